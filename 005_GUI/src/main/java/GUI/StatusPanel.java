/*
 * Status line that acts as the Reporter: warn writes a message into a single label, but only after
 * setEnabled(true), so earlier warnings are dropped.
 */
package GUI;

import DATA.General;
import DATA.Reporter;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;

public class StatusPanel extends Panel implements Reporter {
  protected Color BORDERCOLOR;
  protected Color LABELCOLOR;
  protected Color BACKGROUNDCOLOR;
  protected Label text;
  protected boolean enabled = false;

  public StatusPanel(Color bgCol, Color txt, Color border) {
    BORDERCOLOR = border;
    LABELCOLOR = txt;
    BACKGROUNDCOLOR = bgCol;
    setBackground(BORDERCOLOR);
    setLayout(new GridBagLayout());

    addLayout();
  }

  private void addLayout() {
    text = new Label("");
    text.setBackground(BACKGROUNDCOLOR);
    text.setForeground(LABELCOLOR);
    add(text, General.getBagConstraints(0, 0, 1.0, 0.0, 1, 1, 1, 1, 1, 1));
  }

  public void warn(String txt) {
    if (enabled) {
      text.setText(txt);
      // sync flushes the toolkit so the new message is pushed to the display at once.
      getToolkit().sync();
    }
  }

  /**
   * Overrides Component.setEnabled and only stores the flag; the panel's own AWT enabled state is
   * left unchanged.
   */
  public void setEnabled(boolean status) {
    enabled = status;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
