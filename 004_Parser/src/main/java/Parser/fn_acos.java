/*
 * ACOS instruction: replaces the top stack value with its arc cosine.
 */
package Parser;

class fn_acos extends function {
  fn_acos() {
    name=new String("ACOS");
  }

  void eval(Parser p, stack st) {
    st.push(Math.acos(st.pop()));
  }
}
