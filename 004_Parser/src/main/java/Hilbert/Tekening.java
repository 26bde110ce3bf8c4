package Hilbert;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Lists i, x(i) and 1-x(i) for rows start..orde-1 below a grey header, up to 12 rows per page.
 * wijzigen switches start between 0 and 12 and relabels the page button.
 */
class Tekening extends Canvas
{
	Hilbert h;
	int start;
	
	public Tekening(Hilbert ho)
	{
		h = ho;
		setBackground(Color.white);
	}
	
	public void wijzigen () 
	{
		if (start > 0)
		{
			start = 0;
			h.volgende.setLabel("Volgende");
		}
		else
		{
			start = 12;
			h.volgende.setLabel("Vorige");
		}
		repaint();
	}
	
	public void paint(Graphics g)
	{
		g.setColor(Color.lightGray);
		int height = getSize().height - 1;
		int width = getSize().width;
		width = 475;
		g.fillRect(0,0,width,25);
		g.setColor(Color.black);
		g.setFont(new Font("Courier",Font.BOLD,15));
		int i = 8;
		g.drawString("i",i,20); 
		int x = 30;
		g.drawLine(x - 5, 0, x - 5, height);
		int y= 255;
		g.drawLine(y - 5, 0, y - 5, height);
		g.drawLine(width, 0, width, height);	
		g.drawLine(00,25,width, 25);
		g.drawString("x(i)",x + 65, 20); 
		g.drawString("1-x(i)",y + 55, 20); 		
		// omkadering
		g.drawRect(0,0,width - 1, height);
		
		int swi;
		g.setFont(new Font("Courier",Font.PLAIN,13));
		g.setColor(Color.blue);
		double [] a = h.oplossing;
		double [] b = h.fout;
		for (int t = start; t < h.orde; t++)
		{
			// The row baseline is 25 pixels per row; the first listed row lands at 50, just below
			// the header line at 25.
			swi = (t + 2 - start)*25;
			// i is not reset inside the loop, so from number 10 on the numbers move 4 pixels left
			// just once, to fit two digits.
			if ( t == Math.max(9, start) ) i = i - 4;
			g.drawString(String.valueOf(t + 1),i,swi); 
			g.drawString(String.valueOf(a[t]),x,swi); 
			g.drawString(String.valueOf(b[t]),y,swi);
		}
		// Paging is only needed when there are more than 12 rows.
		if (h.orde > 12)
		{
			h.volgende.setEnabled(true);
		}
		else 
		{
			h.volgende.setEnabled(false);
		}
	}
		
}
