/*
 * Pops two values and pushes their product; operand order does not matter.
 */
package Parser;

class op_mul extends instruction {
  op_mul() {
    name=new String("*");
  }

  void eval(Parser p, stack st) {
    st.push(st.pop()*st.pop());
  }
}
