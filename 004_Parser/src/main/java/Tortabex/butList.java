/*
 * Forwards the start button press to appletB.butAction().
 */
package Tortabex;

import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//********************************************************************
class butList implements ActionListener {

   appletB j;

   public butList(Panel g){
      // The panel must be an appletB, otherwise the cast fails when the listener is created.
      j = (appletB) g;
   }

   //Called when the start button is pushed
   public void actionPerformed(ActionEvent e) {
      j.butAction();
   }

} //class butList
