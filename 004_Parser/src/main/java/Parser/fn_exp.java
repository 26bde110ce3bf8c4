/*
 * EXP instruction: replaces the top stack value v with e raised to v.
 */
package Parser;

class fn_exp extends function {
  fn_exp() {
    name=new String("EXP");
  }

  void eval(Parser p, stack st) {
    st.push(Math.exp(st.pop()));
  }
}
