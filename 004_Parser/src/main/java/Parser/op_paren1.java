/*
 * Open-parenthesis token, consumed by parse_paren and never added to the program.
 */
package Parser;

class op_paren1 extends instruction {
  op_paren1() {
    name=new String("(");
  }

  void eval(Parser p, stack st) {
    return;
  }
}
