/*
 * Pushes a fixed value; literals are named by their numeric text, while constants such as PI use
 * the supplied name, which find_const matches.
 */
package Parser;

class op_pushv extends instruction {
  double val=0.0;

  op_pushv(double v) {
    val=v;

    // convert to a string representation...
    name=(new Double(v)).toString();
  }

  op_pushv(double v,String nm) {
    val=v;

    // name is provided
    name=new String(nm);
  }

  void eval(Parser p, stack st) {
    st.push(val);
  }
}
