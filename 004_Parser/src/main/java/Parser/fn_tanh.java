/*
 * TANH instruction: pops v, sets d = e^(2v), and pushes (d-1)/(d+1).
 */
package Parser;

class fn_tanh extends function {
  fn_tanh() {
    name=new String("TANH");
  }

  void eval(Parser p, stack st) {
    double d=Math.exp(2*st.pop());
    st.push((d-1) / (d+1));
  }
}
