/*
 * Passes every change of a Choice to frame.wijzigen, tagged with the soort code given at
 * construction, so one frame method can serve several choices.
 */
package Tortabex;

import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**************************************************************************/
/**************************************************************************/
class itemListener implements ItemListener {

   Tortabex frame;
   int soort;

   public itemListener(Frame f,int soort){
      frame=(Tortabex) f;
      this.soort = soort;
   }

   //Called by the Choice
   public void itemStateChanged(ItemEvent e) {
      frame.wijzigen(soort);
   }

} //class itemListener
