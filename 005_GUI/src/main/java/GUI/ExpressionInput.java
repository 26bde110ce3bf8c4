/*
 * Text field that holds the external force u as an expression in the time t. Enter or losing the
 * focus parses the text; a valid new expression replaces the old one and fires a variable-changed
 * event on General, while a parse error is reported in the current language and the old
 * expression and its text stay. getValue evaluates the expression at the time last given to
 * setValue. The field is read-only while an iteration runs.
 */
package GUI;

import DATA.General;
import DATA.IterationListener;
import DATA.Language;
import DATA.Variable;
import DATA.WSController;

import JCM.ExpressionProgram;
import JCM.ParseError;
import JCM.Parser;

import java.awt.Color;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public class ExpressionInput extends TextField
    implements Variable, IterationListener {
  protected Parser parser;
  protected JCM.Variable t;
  protected ExpressionProgram expression;
  protected String expressionText;
  protected String unit;
  protected WSController controller;

  public ExpressionInput(String name, String val, String unit, Parser parser,
                         JCM.Variable t, WSController controller, Color input) {
    super(val, 20);
    super.setName(name);
    this.unit = unit;
    this.parser = parser;
    this.t = t;
    this.controller = controller;
    if (input != null) {
      setBackground(input);
    }
    // The starting text must parse; it is the first valid expression.
    expression = parser.parse(val);
    expressionText = val;
    addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        checkSetExpression();
      }
    });
    addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        checkSetExpression();
      }
    });
    controller.getGeneral().addIterationListener(this);
  }

  protected void checkSetExpression() {
    General g = controller.getGeneral();
    String text = getText().trim();
    if (text.equals(expressionText)) {
      return;
    }
    try {
      expression = parser.parse(text);
      expressionText = text;
      g.getReporter().warn("");
      g.throwVariableChangedEvent(this);
    } catch (ParseError e) {
      g.getReporter().warn(translate(e.getMessage()));
      setText(expressionText);
    }
  }

  /**
   * The parser's messages are the English texts of the parse-error fields (38 to 66); each is
   * replaced by the same field in the current language.
   */
  private static String translate(String message) {
    for (int i = Language.PARSEERRORNULL; i <= Language.PARSEERRORMATCH; i++) {
      message = message.replace(Language.getLanguageField(1, i),
          Language.getCurrentLanguageField(i));
    }
    return message;
  }

  /**
   * The value of the expression at the time last set.
   */
  public double getValue() {
    return expression.getVal();
  }

  /**
   * Only moves the time at which the expression is evaluated; the run is not disturbed.
   */
  public void setValue(double time) {
    t.setVal(time);
  }

  public String getUnit() {
    return unit;
  }

  public double getMax() {
    return Double.MAX_VALUE;
  }

  public double getMin() {
    return -Double.MAX_VALUE;
  }

  public void setMax(double max) {
  }

  public void setMin(double min) {
  }

  public void iterationStarted() {
    setEditable(false);
  }

  public void iterationStopped() {
    setEditable(true);
  }

  public void iterationStep() {
  }

  public void iterationEnded() {
    setEditable(true);
  }

  public void iterationError(int response) {
    setEditable(response != 0);
  }
}
