/*
 * Pops two values and pushes their sum; operand order does not matter.
 */
package Parser;

class op_add extends instruction {
  op_add() {
    name=new String("+");
  }

  void eval(Parser p, stack st) {
    st.push(st.pop()+st.pop());
  }
}
