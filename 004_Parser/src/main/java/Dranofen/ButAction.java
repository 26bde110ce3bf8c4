/*
 * Forwards the Wijzigen button press to Dranofen_2.wijzigen(), which receives no details of the
 * event.
 */
package Dranofen;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**************************************************************************/
/**************************************************************************/
class ButAction implements ActionListener {

  Dranofen_2 frame;

  public ButAction(Frame f){
    // Any Frame that is not a Dranofen_2 makes this cast throw when the listener is built.
    frame=(Dranofen_2) f;
  }

  /*--------------------------------------*/
  //Called by the Wijzigen button in PanelSouth2.java
  public void actionPerformed(ActionEvent e) {
    frame.wijzigen();
  }

} //class ButAction
