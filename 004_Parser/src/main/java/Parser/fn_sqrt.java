/*
 * SQRT instruction: replaces the top stack value with its square root.
 */
package Parser;

class fn_sqrt extends function {
  fn_sqrt() {
    name=new String("SQRT");
  }

  void eval(Parser p, stack st) {
    st.push(Math.sqrt(st.pop()));
  }
}
