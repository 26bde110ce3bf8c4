/*
 * Routes a button or menu action to the Tortabex frame according to a code fixed at
 * construction.
 */
package Tortabex;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**************************************************************************/
/**************************************************************************/
class actionListener implements ActionListener {

   Tortabex frame;
   int actie;

   public actionListener(Frame f,int actie_){
      // The cast throws ClassCastException at construction if the frame is not a Tortabex.
      frame=(Tortabex) f;
      actie = actie_;
   }

   //Called by a button or menuitem in frame windows
   public void actionPerformed(ActionEvent e) {

      // Code 0 hides and releases the frame, code 1 opens the starting-value editing; any other
      // code does nothing.
      if (actie==0){
         frame.setVisible(false);
         frame.dispose();
      }

      if (actie==1){
         frame.startpunten_wijzigen();
      }

   }

} //class actionListener
