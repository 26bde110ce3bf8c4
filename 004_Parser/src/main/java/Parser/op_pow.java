/*
 * Pops the exponent first, then the base, so "2^3" pushes 8.
 */
package Parser;

class op_pow extends instruction {
  op_pow() {
    name=new String("^");
  }

  void eval(Parser p, stack st) {
    double d=st.pop();
	st.push(Math.pow(st.pop(),d));
  }
}
