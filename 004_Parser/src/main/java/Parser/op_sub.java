/*
 * Pops the subtrahend first, so "5-2" pushes 3.
 */
package Parser;

class op_sub extends instruction {
  op_sub() {
    name=new String("-");
  }

  void eval(Parser p,stack st) {
    double d=st.pop();
	st.push(st.pop()-d);
  }
}
