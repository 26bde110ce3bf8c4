/*
 * COSH instruction: pops d, then pushes (e^d + e^-d)/2.
 */
package Parser;

class fn_cosh extends function {
  fn_cosh() {
    name=new String("COSH");
  }

  void eval(Parser p, stack st) {
    double d=st.pop();
    st.push (((Math.exp(d))+(Math.exp(-1*d)))/2);
  }
}
