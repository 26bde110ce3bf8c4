/*
 * LOG instruction: base-10 logarithm computed as ln(v)/ln(10), so 100 gives 2.
 */
package Parser;

class fn_log extends function {
  fn_log() {
    name=new String("LOG");
  }

  void eval(Parser p, stack st) {
    st.push(Math.log(st.pop())/Math.log(10.0));
  }
}
