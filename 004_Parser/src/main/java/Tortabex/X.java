/*
 * Draws a small label on a 35 by 25 canvas: a fixed base glyph, a subscript chosen by type, and
 * two horizontal strokes to its right; Startpunten uses it with types 0 and 1 to label its fields.
 */
package Tortabex;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

//********************************************************************
class X extends Canvas {
   int type;

   public X(int type_) {
      type = type_;
      setSize(35, 25);
   }

   public void paint(Graphics g) {
      // Every stroke is offset by y, so changing this one value moves the whole label up or down.
      int y=7;
      g.setColor(Color.black);

      g.drawLine(2,y,3,y); //x

      g.drawLine(0,y+1,1,y+1);
      g.drawLine(0,y+2,0,y+1);
      g.drawLine(4,y+1,4,y+3);

      g.drawLine(5,y, 7,y);
      g.drawLine(7,y, 7,y+1);
      g.drawLine(3,y+4,3,y+7);
      g.drawLine(6,y+5,6,y+6);
      g.drawLine(0,y+6,0,y+7);
      g.drawLine(0,y+7,5,y+7);


      // Types 0, 1 and 2 each add a subscript digit; any other type draws the base glyph and
      // strokes with no subscript.
      if (type == 0) { //x0
         g.drawLine(11,y+3, 12,y+3);
         g.drawLine(10,y+4,10,y+9);
         g.drawLine(11,y+10, 12,y+10);
         g.drawLine(13,y+4,13,y+9);
      }

      if (type == 1) { //x1

         g.drawLine(12,y+3,12,y+10);
         g.drawLine(10,y+4, 12,y+4);
         g.drawLine(10,y+10, 13,y+10);

      }

      if (type == 2) {  //x2

         g.drawLine(10,y+3,10,y+5);
         g.drawLine(10,y+3,12,y+3);
         g.drawLine(13,y+4,13,y+6);

         g.drawLine(13,y+9,13,y+10);
         g.drawLine(10,y+10,13,y+10);
         g.drawLine(10,y+9,13,y+6);

      }
      //-------
      g.drawLine(20,y+1,30,y+1);
      g.drawLine(20,y+5,30,y+5);
   }

}
