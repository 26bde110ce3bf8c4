/*
 * Text field that holds one bounded numeric variable. Every change, whether by setText, Enter or
 * losing focus, goes through checkSetValue. That method parses the text, clamps it to [minValue,
 * maxValue], stores it in value, reports warnings and fires a variable-changed event on General.
 * The field is read-only while an iteration runs and becomes editable again when it stops or ends.
 */
package GUI;

import DATA.General;
import DATA.IterationListener;
import DATA.Language;
import DATA.Reporter;
import DATA.Variable;
import DATA.WSController;

import java.awt.Color;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

public class VariableInput extends TextField
    implements Variable, IterationListener {
  protected double minValue = -Double.MAX_VALUE;
  protected double maxValue = Double.MAX_VALUE;
  protected double value;
  protected String unit;
  protected WSController controller;
  protected int maxDigits = 9;

  public VariableInput(WSController controller) {
    // All-null arguments give the text "0", no unit, no name and the default colour.
    this(null, null, null, null, controller);
  }

  public VariableInput(String name, String val, String unit, Color input,
                       double min, double max, WSController controller) {
    this(name, val, unit, input, controller);
    // The bounds are set after the initial text has been checked against the unbounded defaults;
    // setMin and setMax do not recheck the current value, so it is checked again here.
    setMin(min);
    setMax(max);
    checkSetValue();
  }

  public VariableInput(String name, String val, String unit, Color input,
      WSController controller) {
    super(val == null ? "0" : val, 20);
    this.controller = controller;
    if (input != null) {
      setBackground(input);
    }
    if (unit != null) {
      setUnit(unit);
    }
    if (name != null) {
      super.setName(name);
    }
    if (val != null) {
      // Goes through the overridden setText, so the starting text is already parsed into value and
      // may fire a change event.
      setText(val);
    }
    addActionListener(getActionListener());
    addFocusListener(getFocusListener());
    controller.getGeneral().addIterationListener(this);
  }

  public void iterationStarted() {
    setEditable(false);
  }

  public void iterationStopped() {
    setEditable(true);
  }

  public void iterationStep() {
    return;
  }

  public void iterationEnded() {
    setEditable(true);
  }

  public void iterationError(int response) {
    // A response of 0 keeps the field read-only; any other response makes it editable again.
    if (response == 0) {
      setEditable(false);
    } else {
      iterationStopped();
    }
  }

  public double getValue() {
    return value;
  }

  /**
   * Goes through setText, so the value is clamped and events fire exactly as for typed input.
   */
  public void setValue(double newValue) {
    setText("" + newValue);
  }

  public void setMin(double lowest) {
    // A NaN bound is ignored and the previous bound is kept.
    if (!Double.isNaN(lowest)) {
      minValue = lowest;
    }
  }

  public double getMin() {
    return minValue;
  }

  public void setMax(double highest) {
    if (!Double.isNaN(highest)) {
      maxValue = highest;
    }
  }

  public double getMax() {
    return maxValue;
  }

  public void setUnit(String measure) {
    unit = measure;
  }

  public String getUnit() {
    return unit;
  }

  private String checkInput() {
    double doubleValue;
    try {
      doubleValue = readValue();
      if (doubleValue < minValue) {
        return Language.getCurrentLanguageField(31) +
            minValue;
      }
      if (doubleValue > maxValue) {
        return Language.getCurrentLanguageField(32) +
            maxValue;
      }
    } catch (NumberFormatException e) {
      return Language.getCurrentLanguageField(33);
    }
    return null;
  }

  private double readValue() {
    return new Double(getText()).doubleValue();
  }

  protected void checkSetValue() {
    General g = controller.getGeneral();
    Reporter reporter = g.getReporter();
    double doubleValue = Double.NaN;
    String formatted;

    // Example with min 1.0e-10: the text "0" parses to 0.0, which is below the minimum. value
    // becomes 1.0E-10, the text is replaced, field 31 plus the bound is reported, and a change
    // event is fired.
    try {
      doubleValue = readValue();
      if (doubleValue < minValue) {
        value = getMin();
        super.setText(new Double(getMin()).toString());
        reporter.warn(Language.getCurrentLanguageField(31) +
            minValue);
        g.throwVariableChangedEvent(this);
      } else if (doubleValue > maxValue) {
        value = getMax();
        super.setText(new Double(getMax()).toString());
        reporter.warn(Language.getCurrentLanguageField(32) +
            maxValue);
        g.throwVariableChangedEvent(this);
      } else if (doubleValue != value) {
        value = doubleValue;
        reporter.warn("");
        g.throwVariableChangedEvent(this);
      }

    } catch (NumberFormatException e) {
      // Unparsable text is replaced by the last valid value, which stays unchanged, and no event
      // is fired.
      super.setText(new Double(value).toString());
      reporter.warn(Language.getCurrentLanguageField(33));
    }
    // super.setText is used here and above so that rewriting the text does not re-enter this
    // method.
    formatted = General.shortenDouble(value, maxDigits);
    if (!getText().equals(formatted)) {
      super.setText(formatted);
    }
  }

  /**
   * Every caller, including the constructor and setValue, triggers a full check, which updates
   * value as a side effect.
   */
  public void setText(String text) {
    super.setText(text);
    checkSetValue();
  }

  private ActionListener getActionListener() {
    return new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        checkSetValue();
      }
    };
  }

  private FocusListener getFocusListener() {
    return new FocusAdapter() {
      // Checking on focus loss as well as on Enter means leaving the field either commits or
      // rejects the edit.
      public void focusLost(FocusEvent e) {
        checkSetValue();
      }
    };
  }
}
