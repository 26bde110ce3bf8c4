/*
 * Base for named functions; when parse_fn meets one, it requires a parenthesised argument.
 */
package Parser;

class function extends instruction {
  function() {
    name=new String("fn()");
  }

  void eval(Parser p, stack st) {
    return;
  }
}
