/*
 * SINH instruction: pops d, then pushes (e^d - e^-d)/2.
 */
package Parser;

class fn_sinh extends function {
  fn_sinh() {
    name=new String("SINH");
  }

  void eval(Parser p, stack st) {
    double d=st.pop();
    st.push(((Math.exp(d))-(Math.exp(-1*d)))/2);
  }
}
