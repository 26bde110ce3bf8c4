/*
 * Unary minus emitted by parse_neg; replaces the top value with its negation.
 */
package Parser;

class op_neg extends instruction {
  op_neg() {
    name=new String("-");
  }

  void eval(Parser p, stack st) {
    st.push(-st.pop());
  }
}
