/*
 * COS instruction: replaces the top stack value, in radians, with its cosine.
 */
package Parser;

class fn_cos extends function {
  fn_cos() {
    name=new String("COS");
  }

  void eval(Parser p, stack st) {
    st.push(Math.cos(st.pop()));
  }
}
