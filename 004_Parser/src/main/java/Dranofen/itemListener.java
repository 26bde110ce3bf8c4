/*
 * Any item change on the component it is registered with makes the frame re-read its inputs and
 * redraw.
 */
package Dranofen;

import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class itemListener  implements ItemListener {
  Dranofen frame;

  public itemListener(Frame f){
    frame = (Dranofen)f;
  }
  public void itemStateChanged(ItemEvent e) {
    frame.wijzigen();
  }

}
