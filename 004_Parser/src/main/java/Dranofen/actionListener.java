/*
 * Closes the Dranofen frame given at construction when its menu item fires with action code 0;
 * any other code does nothing.
 */
package Dranofen;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class actionListener  implements ActionListener {
  Dranofen frame;
  int actie;
// constructor
  public actionListener (Frame f, int i){
  frame = (Dranofen )f;
  actie = i;
  }

  public void  actionPerformed (ActionEvent e){
    switch (actie) {
      case 0: frame.setVisible(false);frame.dispose();// Sluiten
    }
  }
}
