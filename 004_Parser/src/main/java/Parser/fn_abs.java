/*
 * ABS instruction: replaces the top stack value with its absolute value.
 */
package Parser;

class fn_abs extends function {
  fn_abs() {
    name=new String("ABS");
  }

  void eval(Parser p, stack st) {
    st.push(Math.abs(st.pop()));
  }
}
