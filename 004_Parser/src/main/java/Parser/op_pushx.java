/*
 * Pushes curr_x, the x value set by the parser's current eval call.
 */
package Parser;

class op_pushx extends instruction {
  op_pushx() {
    name=new String("x");
  }

  void eval(Parser p, stack st) {
    st.push(p.curr_x);
  }
}
