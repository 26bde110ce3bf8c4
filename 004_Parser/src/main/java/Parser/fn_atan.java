/*
 * ATAN instruction: replaces the top stack value with its arc tangent.
 */
package Parser;

class fn_atan extends function {
  fn_atan() {
    name=new String("ATAN");
  }

  void eval(Parser p, stack st) {
    st.push(Math.atan(st.pop()));
  }
}
