/*
 * Base of all tokens and compiled steps; the plain type marks unrecognised text.
 */
package Parser;

class instruction {
  String name=null;

  instruction() {
    name=new String("");
  }

  instruction(String nm) {
    name=new String(nm);
  }

  void eval(Parser p, stack st) {

    return;
  }
}
