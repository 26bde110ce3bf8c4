/*
 * INT instruction: floors the top value, so -2.5 becomes -3.
 */
package Parser;

class fn_int extends function {
  fn_int() {
    name=new String("INT");
  }

  void eval(Parser p, stack st) {
    st.push(Math.floor(st.pop()));
  }
}
