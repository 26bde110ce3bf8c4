/*
 * Paints a fixed black symbol on a light gray canvas, built only from one-pixel-wide line segments
 * at hard-coded pixel positions.
 */
package Tortabex;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

class Teken1 extends Canvas{

    public Teken1() {
        setBackground(Color.lightGray);
    }

    /**
     * Coordinates are absolute from the top-left corner and reach x 19 and y 42, so the canvas
     * must be at least 20 by 43 pixels or the drawing is clipped; nothing scales with the canvas
     * size.
     */
    public void paint(Graphics g) {

        g.setColor(Color.black);

        g.drawLine(12,4,13,4);
        g.drawLine(13,5,14,5);

        g.drawLine(11,5,11,8);
        g.drawLine(10,8,10,13);
        g.drawLine(9,13,9,19);

        g.drawLine(8,17,8,25);
        g.drawLine(7,22,7,29);

        g.drawLine(6,27,6,34);
        g.drawLine(5,32,5,37);

        g.drawLine(4,37,4,40);
        g.drawLine(3,40,3,41);

        g.drawLine(1,42,2,42);
        g.drawLine(0,41,1,41);
        g.drawLine(0,40,0,41);

        g.drawLine(9,42,13,42);
        g.drawLine(9,39,9,42);
        g.drawLine(9,39,10,39);
        g.drawLine(10,38,11,38);
        g.drawLine(12,39,12,42);
        g.drawLine(13,41,13,42);

        g.drawLine(17,0,17,1);
        g.drawLine(17,0,16,8);
        g.drawLine(17,3,18,4);
        g.drawLine(19,3,18,7);
        g.drawLine(18,6,17,8);

    }

}//class Teken1
