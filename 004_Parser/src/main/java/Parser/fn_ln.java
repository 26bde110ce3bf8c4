/*
 * LN instruction: replaces the top stack value with its natural logarithm.
 */
package Parser;

class fn_ln extends function {
  fn_ln() {
    name=new String("LN");
  }

  void eval(Parser_2 p, stack st) {
    st.push(Math.log(st.pop()));
  }
}
