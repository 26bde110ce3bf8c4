/*
 * LN instruction: replaces the top stack value with its natural logarithm.
 */
package Parser;

class fn_ln extends function {
  fn_ln() {
    name=new String("LN");
  }

  void eval(Parser p, stack st) {
    st.push(Math.log(st.pop()));
  }
}
