/*
 * Forwards every press of the button it listens to to volgende_stap on the interApplet that the
 * constructor casts its Frame argument to.
 */
package fixed;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButAction implements ActionListener {

 interApplet frame;

 public void actionPerformed(ActionEvent event) {
    frame.volgende_stap();
 }
 public ButAction(Frame frame) {
    this.frame =(interApplet) frame;
 }
}
