/*
 * Builds the panel for the initial state: position x, velocity v, angle theta and angular velocity
 * omega. Each input is created with its default text and bounds and registered on General so other
 * code can read it. Each also gets a VariableInputPanel, with indices 0 to 3 in the inner grid.
 * Below the grid come the footer panel and a filler that takes all spare height.
 */
package GUI;

import DATA.General;
import DATA.WSController;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Panel;

/**
 * Class producing the initial values panel, where initial variables are provided.
 */
public class StartvaluesPanel extends Panel {
  protected Color BACKGROUNDCOLOR;
  protected Color INPUTCOLOR;
  protected Color LABELCOLOR;
  protected int INCREMENTBUTTONS = 4;
  protected WSController controller;

  public StartvaluesPanel(Panel foot, Color bgCol,
      Color txt, Color inputCol, int plusMinusLayout,
      WSController controller) {
    BACKGROUNDCOLOR = bgCol;
    LABELCOLOR = txt;
    INPUTCOLOR = inputCol;
    this.controller = controller;
    setBackground(BACKGROUNDCOLOR);
    setLayout(new GridBagLayout());

    addLayout(plusMinusLayout, foot);
  }

  private void addLayout(int plusMinusLayout, Panel foot) {
    General g = controller.getGeneral();
    Panel inputPanel = new Panel(new GridBagLayout());

    // create x variable
    VariableInput xInput;
    // Unbounded in both directions, since -Double.MAX_VALUE is the most negative finite double.
    xInput = new VariableInput("x", "0", "m", INPUTCOLOR, -Double.MAX_VALUE, Double.MAX_VALUE, controller);
    // set the x variable
    g.setX(xInput);
    new VariableInputPanel(xInput, INCREMENTBUTTONS, 0.25, 0.5, LABELCOLOR,
        0, inputPanel, plusMinusLayout, false, controller);

    // create v variable
    VariableInput vInput;
    vInput = new VariableInput("v", "0", "m/s", INPUTCOLOR, -Double.MAX_VALUE, Double.MAX_VALUE, controller);
    // set the v variable
    g.setV(vInput);
    // Only x uses the caller's plus/minus layout; the other rows always use 2.
    new VariableInputPanel(vInput, INCREMENTBUTTONS, 0.1, 0.5, LABELCOLOR,
        1, inputPanel, 2, false, controller);

    // create theta variable
    VariableInput thetaInput;
    // Only theta is bounded, to [0, 2π]. Entering 7 clamps it to 6.283185307179586 with a warning,
    // and entering -1 clamps it to 0.0.
    thetaInput = new VariableInput("theta", "2", "rad", INPUTCOLOR, 0, 2 * Math.PI, controller);
    // set the theta variable
    g.setTheta(thetaInput);
    new VariableInputPanel(thetaInput, INCREMENTBUTTONS, 0.1, 0.5, LABELCOLOR,
        2, inputPanel, 2, false, controller);

    // create omega variable
    VariableInput omegaInput;
    omegaInput = new VariableInput("omega", "0", "rad/s", INPUTCOLOR, -Double.MAX_VALUE, Double.MAX_VALUE, controller);
    // set the omega variable
    g.setOmega(omegaInput);
    new VariableInputPanel(omegaInput, INCREMENTBUTTONS, 0.1, 0.5, LABELCOLOR,
        3, inputPanel, 2, false, controller);

    add(inputPanel, General.getBagConstraints(0, 0, 0.0, 0.0, 1, 1, 0, 0, 0, 0));
    add(foot, General.getBagConstraints(0, 1, 0.0, 0.0, 1, 1, 10, 0, 0, 0));
    // Weighty 1.0 pushes the input rows and the footer to the top.
    add(new Panel(), General.getBagConstraints(0, 2, 0.0, 1.0, 1, 1, 0, 0, 0, 0));
  }
}
