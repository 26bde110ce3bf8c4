/*
 * Routes a FunktieFrame button or menu event by its actie code: 0 applies the dialog through
 * aanpassen, 1 closes it through sluiten, and any other code does nothing.
 */
package fixed;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButAction2 implements ActionListener {

 FunktieFrame frame;
 int actie = 0;

 public void actionPerformed(ActionEvent event) {
  if (actie==0) {
    frame.aanpassen();
  }
  if (actie==1) {
    frame.sluiten();
  }

 }
 public ButAction2(Frame frame, int actie) {
    this.frame =(FunktieFrame) frame;
    this.actie = actie;
 }
}
