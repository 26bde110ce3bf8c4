/*
 * Pops the divisor first, then the dividend, so "6/3" pushes 2.
 */
package Parser;

class op_div extends instruction {
  op_div() {
    name=new String("/");
  }

  void eval(Parser p, stack st) {
    double d=st.pop();
	st.push(st.pop()/d);
  }
}
