/*
 * TAN instruction: replaces the top stack value, in radians, with its tangent.
 */
package Parser;

class fn_tan extends function {
  fn_tan() {
    name=new String("TAN");
  }

  void eval(Parser p, stack st) {
    st.push(Math.tan(st.pop()));
  }
}
