/*
 * Builds the panel for the iteration inputs: the end time t, the step h and an external force u
 * written as an expression in t. Each input is registered on General before the next one is built,
 * so h can read t's value as its maximum, and t can later constrain h. The input rows sit in an
 * inner grid, followed by the plus/minus and footer panels. An empty filler row below them takes
 * all spare height.
 */
package GUI;

import DATA.General;
import DATA.WSController;

import JCM.Parser;
import JCM.Variable;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * Class producing the iteration panel, where iteration parameters are provided.
 */
public class IterationPanel extends Panel {
  protected Color BACKGROUNDCOLOR;
  protected Color INPUTCOLOR;
  protected Color LABELCOLOR;
  protected int INCREMENTBUTTONS = 4;

  protected WSController control;

  public IterationPanel(Panel foot,
      Panel plusMinus, Color bgCol, Color txt, Color inputCol,
      int plusMinusLayout, WSController control) {
    BACKGROUNDCOLOR = bgCol;
    LABELCOLOR = txt;
    INPUTCOLOR = inputCol;
    this.control = control;
    setBackground(BACKGROUNDCOLOR);
    setLayout(new GridBagLayout());

    addLayout(plusMinus, plusMinusLayout, foot);
  }

  private void addLayout(Panel plusMinus,
      int plusMinusLayout, Panel foot) {
    General g = control.getGeneral();
    Panel inputPanel = new Panel(new GridBagLayout());

    // create time input
    VariableInput tInput;
    tInput = new VariableInput("t", "20", "s", INPUTCOLOR, 1.0e-10, Double.MAX_VALUE, control) {
      // the t variable is responsible for (possibly) changing the h variable
      public void checkSetValue(){
        General g = controller.getGeneral();
        super.checkSetValue();
        if (g.getH() != null) {
          DATA.Variable h = g.getH();
          if (h.getValue() > value) {
            h.setValue(value);
          }
          h.setMax(value);
        }
      }

      /**
       * After an iteration error the input stays editable.
       */
      public void iterationError(int response) {
        setEditable(true);
      }
    };
    // set the t variable
    g.setT(tInput);
    new VariableInputPanel(tInput, INCREMENTBUTTONS, 1.0, 10.0, LABELCOLOR,
        0, inputPanel, plusMinusLayout, true, control);

    // create h input
    VariableInput hInput;
    // h's maximum is t's value at this point, which is 20 for the default text.
    hInput = new VariableInput("h", "0.05", "s", INPUTCOLOR, 1.0e-5, g.getT().getValue(), control) {
      /**
       * After an iteration error the input stays editable.
       */
      public void iterationError(int response) {
        setEditable(true);
      }
    };
    // set the h variable
    g.setH(hInput);
    new VariableInputPanel(hInput, INCREMENTBUTTONS, 0.001, 0.01, LABELCOLOR, 1,
        inputPanel, 2, true, control);

    // create external force input U
    Parser parser = new Parser();
    Variable t = new Variable("t");
    parser.add(t);
    ExpressionInput uInput = new ExpressionInput("u:", "0", "N", parser, t, control, INPUTCOLOR);
    g.setU(uInput);
    GridBagConstraints gbc = General.getBagConstraints(0, 2, 1, 1,
        GridBagConstraints.HORIZONTAL, 0, 0, 4);
    gbc.anchor = GridBagConstraints.EAST;
    // The name label in column 0 is right-aligned and anchored east, so it sits next to the field
    // that spans columns 1 to 5.
    Label dummy = new Label(uInput.getName(), Label.RIGHT);
    dummy.setForeground(INPUTCOLOR);
    inputPanel.add(dummy, gbc);
    inputPanel.add(uInput, General.getBagConstraints(1, 2, 5, 1,
        GridBagConstraints.HORIZONTAL, 0, 0, 0));
    gbc = General.getBagConstraints(6, 2, 1, 1,
        GridBagConstraints.HORIZONTAL, 2, 0, 0);
    // The unit label in column 6 takes all extra width, which keeps the name label and the field
    // at their preferred widths.
    gbc.weightx = 1;
    dummy = new Label(uInput.getUnit());
    dummy.setForeground(INPUTCOLOR);
    inputPanel.add(dummy, gbc);
    add(inputPanel, General.getBagConstraints(0, 0, 1.0, 0.0, 1, 1, 0, 0, 0, 0));
    add(plusMinus, General.getBagConstraints(0, 1, 1.0, 0.0, 1, 1, 0, 0, 0, 0));
    add(foot, General.getBagConstraints(0, 2, 1.0, 0.0, 1, 1, 0, 0, 0, 0));

    // A filler with weighty 1.0 pushes the rows above it to the top.
    add(new Panel(), General.getBagConstraints(0, 3, 1.0, 1.0, 1, 1, 0, 0, 0, 0));
  }
}
