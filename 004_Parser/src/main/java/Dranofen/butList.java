/*
 * Forwards button presses to butAction of the appletB passed in; any other panel fails the cast.
 */
package Dranofen;

import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class butList  implements ActionListener {
  appletB j;

  public butList (Panel p){j = (appletB)p;}

  public void actionPerformed(ActionEvent e) {j.butAction();}
}
