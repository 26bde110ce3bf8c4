/*
 * Close-parenthesis token, consumed by parse_paren and never added to the program.
 */
package Parser;

class op_paren2 extends instruction {
  op_paren2() {
    name=new String(")");
  }

  void eval(Parser p, stack st) {
    return;
  }
}
