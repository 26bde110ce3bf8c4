/*
 * SIN instruction: replaces the top stack value, in radians, with its sine.
 */
package Parser;

class fn_sin extends function {
  fn_sin() {
    name=new String("SIN");
  }

  void eval(Parser p, stack st) {
    st.push(Math.sin(st.pop()));
  }
}
