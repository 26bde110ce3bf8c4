/*
 * Canvas that paints one stored string in bold Courier at baseline 20.
 */
package Ixletix;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

class Titel extends Canvas
{
	String t;

	public Titel( String s )
	{
   		t=new String(s);
		setSize( 100, 40 );
	}

	public void paint( Graphics g )
	{
		g.setColor( Color.black );
		Font tekst = new Font("Courier",Font.BOLD,12);
		g.setFont(tekst);
		g.drawString( t, 0, 20 );
	}
}
