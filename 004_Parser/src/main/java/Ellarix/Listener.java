/*
 * Forwards every item change of the method Choice to FunctieFrame.wijzigen so the point fields
 * follow the selection.
 */
package Ellarix;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class Listener implements ItemListener
{ FunctieFrame f;
      
  public Listener(FunctieFrame f)
  {this.f=f;}
     
  public void itemStateChanged(ItemEvent event)
  {f.wijzigen();}
}
