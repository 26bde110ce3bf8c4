/*
 * Shows one of four GraphCanvas views below a row of buttons, one per graph, each labelled with
 * its top and bottom variable names. All canvases share one grid cell, so clicking a button makes
 * its graph visible and hides the rest. The buttons are disabled when an iteration starts and
 * enabled again when it stops, ends or fails. Resize events give every canvas the panel's full
 * width and the height left under the button row.
 */
package GUI;

import DATA.General;
import DATA.IterationListener;
import DATA.WSController;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;

public class GraphsPanel extends Panel implements IterationListener {

  protected Color BACKGROUNDCOLOR;
  protected Color INPUTCOLOR;
  protected Color LABELCOLOR;
  protected Color GAPCOLOR;
  protected Color MENUCOLOR;

  /**
   * Index i pairs graphs[i] with buttons[i]; the iteration callbacks assume exactly four buttons.
   */
  protected GraphCanvas[] graphs = new GraphCanvas[4];

  protected Button[] buttons = new Button[graphs.length];

  protected Panel  butPanel, dummy;

  public GraphsPanel(Color menucolor,Color gapcolor,Color backgroundcolor,
      Color labelcolor,Color inputcolor,GraphCanvas va,GraphCanvas vb,
      GraphCanvas vc,GraphCanvas vd,int align,WSController c) {
    super();
    BACKGROUNDCOLOR = backgroundcolor;
    LABELCOLOR = labelcolor;
    INPUTCOLOR = inputcolor;
    GAPCOLOR = gapcolor;
    MENUCOLOR = menucolor;
    graphs[0] = va;
    graphs[1] = vb;
    graphs[2] = vc;
    graphs[3] = vd;
    setBackground(BACKGROUNDCOLOR);
    setLayout(new GridBagLayout());
    addLayout(align);
    c.getGeneral().addIterationListener(this);
    // Needed so processComponentEvent receives resize events without a separate listener.
    enableEvents(AWTEvent.COMPONENT_EVENT_MASK);
  }

  // implementation of IterationListener
  public void iterationStarted() {
    // Switching graphs is blocked while an iteration is running.
    buttons[0].setEnabled(false);
    buttons[1].setEnabled(false);
    buttons[2].setEnabled(false);
    buttons[3].setEnabled(false);
  }

  // implementation of IterationListener
  public void iterationStopped() {
    buttons[0].setEnabled(true);
    buttons[1].setEnabled(true);
    buttons[2].setEnabled(true);
    buttons[3].setEnabled(true);
  }

  // implementation of IterationListener
  public void iterationEnded() {
    buttons[0].setEnabled(true);
    buttons[1].setEnabled(true);
    buttons[2].setEnabled(true);
    buttons[3].setEnabled(true);
  }

  // implementation of IterationListener
  public void iterationError(int errorCode) {
    buttons[0].setEnabled(true);
    buttons[1].setEnabled(true);
    buttons[2].setEnabled(true);
    buttons[3].setEnabled(true);
  }

  public void iterationStep() {
  }

  private void addLayout(int align) {
    int i;
    butPanel = new Panel(new GridBagLayout());
    butPanel.setBackground(GAPCOLOR);
    Panel pan;
    // gap before button-panel
    pan = new Panel();
    pan.setBackground(GAPCOLOR);
    // The gap panels on both sides of the buttons share the spare width, which keeps the buttons
    // centred.
    butPanel.add(pan, General.getBagConstraints(0, 0, 0.5, 0, 1, 1, 1, 0, 1, 0));
    for (i = 0; i < buttons.length; i++)
      addButton(butPanel, i, align);
    // gap after button-panel
    pan = new Panel();
    pan.setBackground(GAPCOLOR);
    butPanel.add(pan, General.getBagConstraints(5, 0, 0.5, 0, 1, 1, 1, 0, 1, 0));
    add(butPanel, General.getBagConstraints(0, 0, 0.5, 0, 1, 1, 0, 0, 0, 0));
    for (i = 0; i < graphs.length; i++) {
      // Every canvas gets the same cell, so they overlap and only visibility decides which one is
      // seen.
      add(graphs[i], General.getBagConstraints(0, 1, 0.5, 0.5, 1, 1, 0, 0,0, 0));
    }
  }

  // adds button to buttonPanel
  private void addButton(Panel butpan, int button_num, int align) {
    // The label reads top variable, slash, bottom variable, e.g. "v/x".
    Button b = new Button(graphs[button_num].getTopVariable().getName() + "/"
        + graphs[button_num].getBottomVariable().getName());
    b.setForeground(LABELCOLOR);
    b.setBackground(Color.lightGray);
    b.addActionListener(lst);
    butpan.add(b, General.getBagConstraints(button_num + 1, 0, 1, 1, align,
      0, 0, 0));
    buttons[button_num] = b;
  }

  // sets the graph with index graph_num visible,
  // all others will be hidden
  private void setGraph(int graph_num) {
    // All other graphs are hidden before the chosen one is shown, so only one is visible at a
    // time.
    for (int i = 0; i < graphs.length; i++)
      if (graph_num != i)
        graphs[i].setVisible(false);
    graphs[graph_num].setVisible(true);
  }

  // adjust the sizes of the canvasses when component itself is resized
  public void processComponentEvent(ComponentEvent e) {
    if (e.getID() == ComponentEvent.COMPONENT_RESIZED) {
      for (int i = 0; i < graphs.length; i++)
        graphs[i].setSize(new Dimension(getSize().width, getSize().height - butPanel.getSize().height));
    }
    super.processComponentEvent(e);
  }

  // listens click in buttons
  private ActionListener lst = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      // The clicked button is matched by identity, and its index selects the graph.
      Button sourceButton = (Button) e.getSource();
      for (int i = 0; i < buttons.length; i++)
        if (sourceButton == buttons[i]) {
          setGraph(i);
          break;
        }
    }
  };

}
