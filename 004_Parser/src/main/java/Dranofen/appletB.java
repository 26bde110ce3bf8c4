/*
 * Applet showing one button that fills the applet area; each press opens a new Dranofen_2 window
 * through butList.
 */
package Dranofen;

import java.applet.Applet;
import java.awt.Button;

public class appletB extends Applet {
  Button but;
  Dranofen_2  frame = null;

  public void butAction() {
    frame = new Dranofen_2 ();
    frame.setVisible(true);
   }

   public void init() {
    setLayout(null);
    but = new Button("Applet start");
    but.addActionListener(new butList(this));
    but.setSize(getSize().width,getSize().height);
    add(but);
  }
}
