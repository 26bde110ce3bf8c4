/*
 * Control strip with start or continue, stop and clear buttons plus an elapsed-time label, kept in
 * step with the simulation through General's events. A press fires an event through General only
 * when the matching buttonEnabled flag is set. The panel's own listener callbacks then update the
 * labels, enable flags and colors. Disabled buttons stay clickable but are drawn gray and ignored.
 */
package GUI;

import DATA.ClearListener;
import DATA.DifferentialMethods;
import DATA.General;
import DATA.IterationListener;
import DATA.Language;
import DATA.LanguageListener;
import DATA.MethodListener;
import DATA.WSController;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** a panel that holds 3 buttons and the runtime
  * the buttons allows to start stop and reset the simualtion
  * and the automatic implementation of the translation into another
  * language is made possible through the LanguageListener
  */
public class ButtonPanel extends Panel implements LanguageListener, 
                                                  ClearListener,
                                                  IterationListener,
                                                  MethodListener 
{
  protected Color   BACKGROUNDCOLOR, LABELCOLOR, INPUTCOLOR;
  /**
   * Index 0 starts or continues, 1 stops and 2 clears. Button 0 alternates between label fields 1
   * and 4.
   */
  protected Button[]     buttons = new Button[3];
  protected WSController controller;
  protected Label time;

  public ButtonPanel(Color backgroundColor, Color labelColor, Color inputColor,
                     int fontStyle, WSController controller) 
  {
    // save values
    BACKGROUNDCOLOR =  backgroundColor;
    LABELCOLOR      =  labelColor;
    INPUTCOLOR      =  inputColor;
    this.controller =  controller;
    // set layout, and add components
    setLayout(new GridBagLayout());
    setBackground(BACKGROUNDCOLOR);
    addLayout(fontStyle);
    // register for listeners
    General g = controller.getGeneral();
    g.addLanguageListener(this);
    g.addClearListener(this);
    g.addIterationListener(this);
    g.addMethodListener(this);
    enableEvents(AWTEvent.COMPONENT_EVENT_MASK);
  }

  /* If the language is changed, the button labels are updated;
     the first button shows "continue" while a started method is unfinished.
  */
  public void languageChanged() {
    // Picks field 4 when the current method is started but unfinished, and field 1 otherwise.
    int labelID = isContinueButton() ? 4 : 1;
    buttons[0].setLabel(Language.getCurrentLanguageField(labelID));
    buttons[1].setLabel(Language.getCurrentLanguageField(2));
    buttons[2].setLabel(Language.getCurrentLanguageField(3));
  }

  private boolean isContinueButton() {
    DifferentialMethods  m = controller.getDifferentialMethods();
    return (m.isCurrentMethodStarted() && !m.isCurrentMethodFinished());
  }

  /**
   * Shadow enable state. The AWT buttons are never actually disabled, so the action listener
   * checks this array before firing any event.
   */
  private boolean[] buttonEnabled = new boolean[3];

  private void setButtonsEnabled(boolean b0, boolean b1, boolean b2) {
    setButtonEnabled(0,b0);
    setButtonEnabled(1,b1);
    setButtonEnabled(2,b2);
  }

  private void setButtonEnabled(int i, boolean b) {
    Color color =  Color.gray;
    buttonEnabled[i] = b;
    // Enabled buttons use LABELCOLOR and disabled ones gray; the color is the only visible sign of
    // the state.
    buttons[i].setForeground(b ? LABELCOLOR : color);
    buttons[i].repaint();
  }

  public void methodSelected() {
    int labelID = isContinueButton() ? 4 : 1;
    buttons[0].setLabel(Language.getCurrentLanguageField(labelID));
    DifferentialMethods  m = controller.getDifferentialMethods();
    // Button 0 is enabled only if the newly selected method has neither finished nor overflowed;
    // buttons 1 and 2 keep their state.
    boolean b = !m.isCurrentMethodFinished() && !m.isCurrentMethodOverflow();
    setButtonEnabled(0, b);
    String s = controller.getDifferentialMethods().getCurrentMethodVariable(controller.getGeneral().getT())+"";
    // Shows at most five characters of the method's time value, with no rounding. For example,
    // 12.3456 becomes 12.34 and 3.0 stays 3.0.
    time.setText(s.length() < 5 ? s : s.substring(0,5));
  }

  public void cleared() {
    buttons[0].setLabel(Language.getCurrentLanguageField(1));
    // After a clear only start is available.
    setButtonsEnabled(true, false, false);
    time.setText("0     ");
  }

  public void iterationStarted() {
    // While running only stop is accepted.
    setButtonsEnabled(false, true, false);
  }

  public void iterationStopped() {
    // After a stop, button 0 shows field 4 and clear is allowed.
    buttons[0].setLabel(Language.getCurrentLanguageField(4));
    setButtonsEnabled(true, false, true);
  }

  public void iterationEnded() {
    buttons[0].setLabel(Language.getCurrentLanguageField(1));
    setButtonsEnabled(false, false, true);
  }

  public void iterationError(int i) {
    // Code 0 resets the label and disables all three buttons. Codes 1 and 2 leave only clear
    // available, and any other code changes nothing.
    if (i == 0) {
      buttons[0].setLabel(Language.getCurrentLanguageField(1));
      setButtonsEnabled(false, false, false);
    }
    else if (i == 1 || i == 2) {
      setButtonsEnabled(false, false, true);
    }
  }

  public void iterationStep() {
    // Runs on each step event. With MethodIteration's 20 ms sleep, that is at most about 50
    // updates per second.
    String s = controller.getDifferentialMethods().getCurrentMethodVariable(controller.getGeneral().getT())+"";
    time.setText(s.length() < 5 ? s : s.substring(0,5));
  }
  
  private void addLayout(int fontStyle) {
    // add the buttons
    for (int i = 0; i < buttons.length; i++) 
      addButton(i, fontStyle);
    // runtime label
    time = new Label("0     ") {
      // Skipping AWT's background clear before paint reduces flicker when the time text changes
      // every step.
      public void update (Graphics g) {
        paint(g);
      }
    };
    time.setForeground(INPUTCOLOR);
    add(time, General.getBagConstraints(4, 0, 0.0, 0.0, 
                                          1,
                                          1, fontStyle,
                                          10, 0,0));
    // now a label
    Component c = new Label("s");
    c.setForeground(INPUTCOLOR);
    add(c, General.getBagConstraints(5, 0, 0.0, 0.0, 1, 1, fontStyle,
                                     2, 0,0));
    // now a very big panel    
    add(new Panel(), General.getBagConstraints(0, 1, 0.0, 1.0, 6, 1,
                                               GridBagConstraints.NONE, 0,0,0));
  }

  private void addButton(int i, int fontStyle) {
   Button b = new Button() {
      public void update (Graphics g) { 
        paint(g); 
      }
    };
    b.setForeground(LABELCOLOR);
    b.setBackground(Color.lightGray);
    b.addActionListener(lst);
    add(b, General.getBagConstraints(i, 0, 1, 1, fontStyle, 0,0,0));
    buttons[i] = b;
  }

  private ActionListener lst = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      Button   b = (Button) e.getSource();
      General  g  = controller.getGeneral();
      // Each branch needs both a matching source and its enable flag, so a press on a gray button
      // is ignored.
      if (b == buttons[0] && buttonEnabled[0]) 
        g.throwIterationStartedEvent();
      else if (b == buttons[1] && buttonEnabled[1]) 
        g.throwIterationStoppedEvent();
      else if (b == buttons[2] && buttonEnabled[2]) 
        g.throwClearedEvent();
    }
  };
}
