/*
 * Forwards the Wijzigen button press to Dranofen.wijzigen(), which receives no details of the
 * event.
 */
package Dranofen;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**************************************************************************/
/**************************************************************************/
class ButAction implements ActionListener {

  Dranofen frame;

  public ButAction(Frame f){
    // Any Frame that is not a Dranofen makes this cast throw when the listener is built.
    frame=(Dranofen) f;
  }

  /*--------------------------------------*/
  //Called by the Wijzigen button in PanelSouth2.java
  public void actionPerformed(ActionEvent e) {
    frame.wijzigen();
  }

} //class ButAction
