/*
 * Shows the condition number of the current order as "K(H" + order + ")=" + value, with the order
 * in a smaller font as a subscript.
 */
package Hilbert;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

class Conditie extends Canvas
{
	Hilbert h;
	
	Conditie(Hilbert ho)
	{
		h = ho;
		setBackground(Color.lightGray);
	}
	
	public void paint(Graphics g)
	{
		g.setColor(Color.white);
		g.fillRect(60,5,200,20);
		g.setColor(Color.black);
		g.setFont(new Font("Courier",Font.PLAIN,15));
		g.drawString("K(H",0,18);
		// A two-digit order is wider, so ")=" moves 8 pixels to the right.
		if (h.orde >= 10 )
		{
			g.drawString(")=",38,18);
		}
		else
		{
			g.drawString(")=",30,18);
		}
		g.drawString(String.valueOf(h.conditiegetal()),60,18);
        g.setFont(new Font("Courier",Font.PLAIN,11));
		g.drawString(String.valueOf(h.orde),25,25);
	}
        
}
