/*
 * Canvas that draws Ellarix's current iteration count as text; it reads w.stapnummer on each
 * paint, so a new value appears only after a repaint.
 */
package Ellarix;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

class Stap extends Canvas
{Ellarix w;

 public Stap(Ellarix w)
 {this.w=w;
  setBackground(Color.lightGray);
  setSize(200,25);
 }
         
 public void paint(Graphics g)   
 {String str="aantal iteratiestappen: ";
  str=new StringBuffer(str).append(String.valueOf(w.stapnummer)).toString();
  g.drawString(str,10,15);
 }
      
    
}
