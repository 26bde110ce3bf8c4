/*
 * ROUND instruction: applies Math.round to the top value and pushes it back as a double.
 */
package Parser;

class fn_round extends function {
  fn_round() {
    name=new String("ROUND");
  }

  void eval(Parser p, stack st) {
    st.push(Math.round(st.pop()));
  }
}
