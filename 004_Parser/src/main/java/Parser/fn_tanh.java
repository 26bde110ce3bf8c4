/*
 * TANH instruction: pops v and pushes tanh(v).
 */
package Parser;

class fn_tanh extends function {
  fn_tanh() {
    name=new String("TANH");
  }

  void eval(Parser p, stack st) {
    // Math.tanh, since (e^(2v)-1)/(e^(2v)+1) overflows to NaN for large v.
    st.push(Math.tanh(st.pop()));
  }
}
