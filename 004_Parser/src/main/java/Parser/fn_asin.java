/*
 * ASIN instruction: replaces the top stack value with its arc sine.
 */
package Parser;

class fn_asin extends function {
  fn_asin() {
    name=new String("ASIN");
  }

  void eval(Parser p, stack st) {
    st.push(Math.asin(st.pop()));
  }
}
