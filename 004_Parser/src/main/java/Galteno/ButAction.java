/*
 * Forwards a button or menu action to its FunktieFrame: code 0 applies the entered values, code 1
 * only closes.
 */
package Galteno;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButAction implements ActionListener {
  FunktieFrame frame;
  int actie;
  public ButAction(Frame frame, int actie) {
    this.frame = (FunktieFrame)frame;
    this.actie = actie;
  }
  public void actionPerformed(ActionEvent e) {
    if( actie == 0 ) frame.aanpassen();
    if( actie == 1 ) frame.sluiten();
  }
}
