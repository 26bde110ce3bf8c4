/*
 * SQRT instruction: replaces the top stack value with its square root.
 */
package Parser;

class fn_sqrt extends function {
  fn_sqrt() {
    name=new String("SQRT");
  }

  void eval(Parser_2 p, stack st) {
    st.push(Math.sqrt(st.pop()));
  }
}
