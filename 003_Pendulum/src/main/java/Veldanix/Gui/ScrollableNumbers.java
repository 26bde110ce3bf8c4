/*
 * Builds a numeric spinner from a text field flanked by arrow buttons, with an optional label on
 * any side. Every constructor passes its arguments to init, which creates and wires the widgets
 * and lays them out; the constructor then sets currentValue. That one value is shared by the four
 * button listeners, the text listener and the getters and setters. A button press adds or
 * subtracts the small or large step, clamps the result to [lowerLimit, upperLimit] and redisplays
 * it through setDoubleText. Typed text is parsed by the text listener and clamped, and
 * out-of-range text is replaced with the nearest limit.
 */
package Veldanix.Gui;

import java.awt.Button;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A class that implements a four arrow button panel and a text field. Pressing
 * on one of the four arrow buttons at the left or the right side of the text
 * field causes the value in the text field to be incremented or
 * decremented.
 */
public class ScrollableNumbers extends Panel {

  /**
   * Only the double constructor sets this. The text listener falls back to it when typed text
   * cannot be parsed, so in the int and float cases the fallback is 0.
   */
  double initialValue;
  double currentValue;
  /**
   * increment holds the signed step of the most recent button press; each handler writes it just
   * before adding it to currentValue.
   */
  double small, large, increment;
  double lowerLimit, upperLimit;

  String largeLeftName = "<<";
  String smallLeftName = "<";
  String smallRightName = ">";
  String largeRightName = ">>";
  private Button largeLeft, smallLeft;
  private TextField theText;
  private Button smallRight, largeRight;

  private int theType;
  /**
   * Tags recording which constructor built the panel; init stores the tag in theType.
   */
  private static int INT = 0, FLOAT = 1, DOUBLE = 2;

  /**
   * Label positions accepted by init; any value other than TOP, RIGHT or BOTTOM places the label
   * on the left.
   */
  public static final int LEFT = 0;
  public static final int TOP = 1;
  public static final int RIGHT = 2;
  public static final int BOTTOM = 3;
  public Label label;

  /**
   * Must run before any other method, because it creates the text field and buttons that the rest
   * dereference. is is the initial text, s and l are the small and large steps, lo and hi are the
   * limits, and size is the field's column count.
   */
  public void init(String is, double s, double l, double lo, double hi, int size,
                   int type, int labelPosition, String labelString) {

    small = s;
    large = l;
    lowerLimit = lo;
    upperLimit = hi;
    theType = type;

    largeLeft = new Button(largeLeftName);
    smallLeft = new Button(smallLeftName);
    theText = new TextField(is, size);
    smallRight = new Button(smallRightName);
    largeRight = new Button(largeRightName);

    largeLeft.addActionListener(new largeLeftAction());
    smallLeft.addActionListener(new smallLeftAction());
    theText.addTextListener(new textAction());
    smallRight.addActionListener(new smallRightAction());
    largeRight.addActionListener(new largeRightAction());

    Container cont;
    cont = new Panel();
    cont.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
    // The large-step buttons are added only when the large step exceeds the small one; for example
    // s=1 and l=1 shows just < and >. A later setIncrements does not add them back.
    if (large > small) cont.add(largeLeft);
    cont.add(smallLeft);
    cont.add(theText);
    cont.add(smallRight);
    if (large > small) cont.add(largeRight);

    switch (labelPosition) {
      case TOP:
        // Two stacked rows put the label above the spinner. If labelString is null, only the
        // spinner cell is filled and label stays null.
        setLayout(new GridLayout(2, 1, 0, 0));
        if (labelString != null) {
          label = new Label(labelString, Label.CENTER);
          add(label);
        }
        add(cont);
        break;
      case RIGHT:
        setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        add(cont);
        if (labelString != null) {
          label = new Label(labelString, Label.LEFT);
          add(label);
        }
        break;
      case BOTTOM:
        setLayout(new GridLayout(2, 1, 0, 0));
        add(cont);
        if (labelString != null) {
          label = new Label(labelString, Label.CENTER);
          add(label);
        }
        break;
      default:
        // The default case, LEFT or any unknown value, puts a right-aligned label on the same line
        // just before the spinner.
        setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        if (labelString != null) {
          label = new Label(labelString, Label.RIGHT);
          add(label);
        }
        add(cont);
        break;
    }
    theText.setText(is);
    validate();
    // Flushes pending drawing so the newly laid-out panel appears at once.
    getToolkit().sync();
  }

  /**
   * A constructor for an integer case.
   *
   *@param is initial value of the scrollable panel
   *@param s small increment
   *@param l large increment
   *@param lo lower limit
   *@param hi upper limit
   *@param size number of columns of the text field
   *@param labelPosition position of the optional label
   *@param labelString string of the optional label
   */
  public ScrollableNumbers(int is, int s, int l, int lo, int hi, int size, int labelPosition, String labelString) {
    // currentValue is assigned only after init returns, so it is still 0 while init runs.
    init(String.valueOf(is), s, l, lo, hi, size, INT, labelPosition, labelString);
    currentValue = (double) is;
  }

  /**
   * A constructor for a float case.
   *
   *@param is initial value of the scrollable panel
   *@param s small increment
   *@param l large increment
   *@param lo lower limit
   *@param hi upper limit
   *@param size number of columns of the text field
   *@param labelPosition position of the optional label
   *@param labelString string of the optional label
   */
  public ScrollableNumbers(float is, float s, float l, float lo, float hi, int size, int labelPosition, String labelString) {
    init(String.valueOf(is), s, l, lo, hi, size, FLOAT, labelPosition, labelString);
    currentValue = (double) is;
  }

  /**
   * Unlike the int and float constructors, this one records initialValue before init; the text
   * listener uses it as its fallback.
   */
  public ScrollableNumbers(double is, double s, double l, double lo, double hi, int size, int labelPosition, String labelString) {
    String temp = String.valueOf(is);
    initialValue = is;
    init(temp, s, l, lo, hi, size, DOUBLE, labelPosition, labelString);
    currentValue = is;
  }

  /**
   * Parses the raw field text without catching, so non-numeric text throws NumberFormatException
   * to the caller.
   */
  public double readText() {
    double v = Double.valueOf(theText.getText()).doubleValue();
    return v;
  }

  public String getText() {
    // Built from currentValue, not the field text, so after setIntText(3) this returns "3.0".
    String temp = String.valueOf(currentValue);
    return temp;
  }

  public int getIntText() {
    // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
    int v = (int) currentValue;
    return v;
  }

  public float getFloatText() {
    float v = (float) currentValue;
    return v;
  }

  public double getDoubleText() {
    return currentValue;
  }

  public void setText(String x) {
    theText.setText(x);
    try {
      // Unparseable text still appears in the field, but currentValue becomes 0.
      currentValue = Double.valueOf(x).doubleValue();
    }
    catch (NumberFormatException err) {
      currentValue = 0;
    }
  }

  public void setIntText(int x) {
    theText.setText(Integer.toString(x));
    currentValue = (double) x;
  }

  public void setFloatText(float x) {
    theText.setText(Float.toString(x));
    currentValue = (double) x;
  }

  public void setDoubleText(double x) {
    // The field shows the five-character form from trunc, while currentValue keeps full precision.
    theText.setText(trunc(x, 5));
    currentValue = x;
  }

  /**
   * Builds an l-character display string from the plain decimal text. Leading zeros are dropped
   * and the next l characters are copied; if no decimal point falls among them, one is placed after
   * the integer digits. When a point falls among them, the value is first rounded to the decimals
   * that fit. For example, 0.25 becomes ".25" padded to ".2500", and 123.456 becomes
   * "123.5".
   */
  private String trunc(double x, int l) {
    // Plain notation, so that a small value is not cut inside its exponent.
    String temp = BigDecimal.valueOf(x).toPlainString();
    int point = temp.indexOf('.') - (temp.startsWith("0") ? 1 : 0);
    if (point >= 0 && point < l - 1)
      temp = BigDecimal.valueOf(x).setScale(l - 1 - point, RoundingMode.HALF_UP).toPlainString();
    char[] aux = new char[l];
    int b, i, k = 0;
    boolean found = false;

    b = (int) x;

    // Presets the buffer to a point followed by zeros (".0000" for l=5). That string is returned
    // for zero and pads any input shorter than l.
    aux[0] = '.';
    for (i = 1; i < l; i++) aux[i] = '0';

    if (x == 0) return new String(aux);

    // Skip leading zeros
    for (i = 0; i < temp.length(); i++) if (temp.charAt(i) != '0') break;

    try {
      // When the source string is shorter than l, the index exception ends the copy early and the
      // preset characters remain as padding.
      for (k = i; k < i + l; k++) aux[k - i] = temp.charAt(k);
    }
    catch (StringIndexOutOfBoundsException e) {
    }

    for (k = 0; k < l; k++)
      if (aux[k] == '.') {
        found = true;
        break;
      }

    // No point among the copied characters: k counts the digits of the integer part after the
    // first one, and the point is written just after them when it fits in the buffer.
    if (!found) {
      k = 0;
      while (b / 10 != 0) {
        b /= 10;
        k++;
      }
      if (k + 1 < l) aux[k + 1] = '.';
    }
    return new String(aux);
  }

  public TextField getTextField() {
    return theText;
  }

  public void setLimits(double min, double max) {
    // Reversed bounds are swapped, so (10, 2) stores 2 and 10. The current value is not re-clamped
    // until the next button press or edit.
    if (min > max) {
      double temp;
      temp = max;
      max = min;
      min = temp;
    }
    lowerLimit = min;
    upperLimit = max;
  }

  public void setIncrements(double incr) {
    // The large step becomes incr and the small step a tenth of it; 5 gives 5 and 0.5.
    large = incr;
    small = large / 10.;
  }

  public void setIncrements() {
    // Derives both steps from the range: limits 0 and 100 give a large step of 10 and a small step
    // of 1.
    large = Math.abs(upperLimit - lowerLimit) / 10.;
    small = large / 10.;
  }

  public void setEditable(boolean val) {
    theText.setEditable(val);
    largeLeft.setEnabled(val);
    smallLeft.setEnabled(val);
    smallRight.setEnabled(val);
    largeRight.setEnabled(val);
  }

  class largeLeftAction implements ActionListener {
    public void actionPerformed(ActionEvent evt) {
      // Each button applies its step and then clamps both ends. With limits 0 to 10 and a value of
      // 1, a large step of 5 gives -4, which is clamped to 0.
      increment = -large;
      currentValue += increment;

      if (currentValue > upperLimit) currentValue = upperLimit;
      if (currentValue < lowerLimit) currentValue = lowerLimit;
      ScrollableNumbers.this.setDoubleText(currentValue);
    }
  }

  class smallLeftAction implements ActionListener {
    public void actionPerformed(ActionEvent evt) {
      increment = -small;
      currentValue += increment;

      if (currentValue > upperLimit) currentValue = upperLimit;
      if (currentValue < lowerLimit) currentValue = lowerLimit;
      ScrollableNumbers.this.setDoubleText(currentValue);
    }
  }

  class textAction implements TextListener {
    public void textValueChanged(TextEvent evt) {
      try {
        // On a failed parse, currentValue keeps its previous value, a BEL character is written as
        // a beep, and the field is reset to the initial value's text.
        currentValue = ScrollableNumbers.this.readText();
      }
      catch (NumberFormatException e) {
        System.out.print('\007');
        System.out.flush();
        theText.setText(Double.toString(initialValue));
      }
      // check if the new value lies in the interval specified. If not replace the new value with the near limit.
      if (currentValue < lowerLimit) {
        theText.setText(Double.toString(lowerLimit));
        currentValue = lowerLimit;
        System.out.print('\007');
        System.out.flush();
      }
      else if (currentValue > upperLimit) {
        theText.setText(Double.toString(upperLimit));
        currentValue = upperLimit;
        System.out.print('\007');
        System.out.flush();
      }
    }
  }

  class smallRightAction implements ActionListener {
    public void actionPerformed(ActionEvent evt) {
      // The right-hand buttons mirror the left ones with a positive step.
      increment = small;
      currentValue += increment;

      if (currentValue > upperLimit) currentValue = upperLimit;
      if (currentValue < lowerLimit) currentValue = lowerLimit;
      ScrollableNumbers.this.setDoubleText(currentValue);
    }
  }

  class largeRightAction implements ActionListener {
    public void actionPerformed(ActionEvent evt) {
      increment = large;
      currentValue += increment;

      if (currentValue > upperLimit) currentValue = upperLimit;
      if (currentValue < lowerLimit) currentValue = lowerLimit;
      ScrollableNumbers.this.setDoubleText(currentValue);
    }
  }

}
