/*
 * Applet showing one button that fills the applet area; each press opens a new Dranofen window
 * through butList.
 */
package Dranofen;

import java.applet.Applet;
import java.awt.Button;

public class appletB extends Applet {
  Button but;
  Dranofen  frame = null;

  public void butAction() {
    frame = new Dranofen ();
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
