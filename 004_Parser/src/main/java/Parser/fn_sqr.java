/*
 * SQR instruction: pops d and pushes d*d, so 3 gives 9.
 */
package Parser;

class fn_sqr extends function {
  fn_sqr() {
    name=new String("SQR");
  }

  void eval(Parser p, stack st) {
    double d=st.pop(); 
    st.push(d*d);
  }
}
