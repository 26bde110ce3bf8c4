/*
 * Panel showing the function text and the integral value on one line; aanpassen replaces both and
 * repaints.
 */
package Galteno;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;

class Teksten extends Panel{
   String funktie;
   double I;

	public Teksten(String fur,double IV)
              {
              I=IV;
              funktie=fur;
              }


    public void aanpassen(String fur,double IV)
               {
               I=IV;
               funktie=fur;
   	           repaint();
               }

	public void paint(Graphics g)
  	{
         String s= new String("f(x) = "+funktie);
         // s2 starts with s, which lets the red redraw line up exactly with the function part.
         String s2= new String(s+"    I ="+String.valueOf(I));


		 g.setColor(Color.blue);


       g.drawString(s2,110,10);

        // redraw the function part in red over the full line
        g.setColor(Color.red);
	    g.drawString(s,110,10);

	}
 }//end class
