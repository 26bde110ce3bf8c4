/*
 * Paints a fixed black symbol on a light gray canvas from hard-coded line segments, in the same
 * style as Teken1 but smaller.
 */
package Tortabex;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

class Teken2 extends Canvas{

    public Teken2() {
        setBackground(Color.lightGray);
    }

    /**
     * Positions are absolute pixels reaching x 15 and y 11, so a 16 by 12 canvas shows the whole
     * drawing; a drawLine with equal end points sets one pixel.
     */
    public void paint(Graphics g) {

        g.setColor(Color.black);

        g.drawLine(5,0,7,0);
        g.drawLine(6,0,6,4);
        g.drawLine(2,4,4,4);
        g.drawLine(1,5,2,5);
        g.drawLine(1,5,1,7);
        g.drawLine(0,7,0,11);
        g.drawLine(0,11,7,11);

        g.drawLine(6,10,6,11);
        g.drawLine(7,9,7,9);
        g.drawLine(4,9,4,11);

        g.drawLine(5,5,5,8);

        g.drawLine(9,6,9,6);
        g.drawLine(10,5,10,5);
        g.drawLine(11,4,12,4);
        g.drawLine(12,5,13,5);
        g.drawLine(14,4,15,4);

        g.drawLine(15,4,15,6);
        g.drawLine(12,4,12,11);

        g.drawLine(9,10,9,11);
        g.drawLine(9,11,13,9);
        g.drawLine(13,11,15,9);


    }

}//class Teken2
