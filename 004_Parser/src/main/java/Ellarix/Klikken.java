/*
 * Mouse handler for a Figuur: a press stores the position in the figure and clears drag, and a
 * release at the same pixel calls nieuw_punt, while a release anywhere else calls zomen with the
 * release position.
 */
package Ellarix;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class Klikken implements MouseListener
{ Figuur f;
      
  public Klikken(Figuur f)
  {this.f=f;}
     
  public void mouseClicked(MouseEvent event){}
  
  public void mouseEntered(MouseEvent event){}
  
  public void mouseExited(MouseEvent event){}
  
  public void mousePressed(MouseEvent event)
  {f.puntx=event.getX();
   f.punty=event.getY();
   f.drag=false;}
  
  public void mouseReleased(MouseEvent event)
  {if ((f.puntx==event.getX())&&(f.punty==event.getY()))
    {f.nieuw_punt();
    }  
   else {f.zomen(event.getX(),event.getY());
        }
  }
}
