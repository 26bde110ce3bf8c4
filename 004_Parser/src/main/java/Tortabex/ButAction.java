/*
 * Routes a button press to the frame passed in: code 0 applies the typed start values through
 * wijzigen(2), and code 1 calls sluiten.
 */
package Tortabex;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButAction implements ActionListener {
  Tortabex frame;
  int actie;
  public ButAction(Frame frame, int actie) {
    this.frame = (Tortabex) frame;
    this.actie = actie;
  }

  public void actionPerformed(ActionEvent e) {
    if (actie==0)
      this.frame.wijzigen(2);
    if (actie==1) this.frame.sluiten();
  }
}
