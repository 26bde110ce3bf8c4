/*
 * TANH instruction: pops v and pushes tanh(v).
 */
package Parser;

class fn_tanh extends function {
  fn_tanh() {
    name=new String("TANH");
  }

  void eval(Parser p, stack st) {
    st.push(Math.tanh(st.pop()));
  }
}
