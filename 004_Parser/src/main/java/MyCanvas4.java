import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

class MyCanvas4 extends Canvas
{
	/**
	 * Side length in pixels, fixed by the constructor; getint measures y upward from hoogte-20, so
	 * this value sets where the bottom axis sits.
	 */
	int hoogte;
	/**
	 * Read on every paint, so a new value shows only after repaint.
	 */
	public int graad;

	
   public MyCanvas4(int grootte)
   {
		hoogte = grootte;
		this.setSize(hoogte,hoogte);
   }
   
   public void paint (Graphics g)
   {
	   // Axes and grid are drawn first so the bars are painted over them.
	   teken_assen(g);
	   Point P1 = new Point(0,0);
	   Point P2 = new Point(0,0);
	   double pi = Math.PI/2;
	   // waarde van de integrand in x = PI/2
	   double y = 1/Math.pow(Math.PI/2,graad + 1);
	   double a = 0.005609986881410345;
	   double b;
	   for (int x = 1; x <= 280; x++)
	   {
		   // b starts one step past PI/2 and grows by a for 280 steps; one step is a*152.94 ≈ 0.86
		   // pixel in getint, so neighbouring bars can round to the same column.
		   b = pi+x*a;
		   // integrand
		   double y1 = Math.sin(b)/Math.pow(b,graad + 1);
		   P1 = getint(b, y1);
		   // lijn van de x-as tot de grafiek
		   g.setColor(Color.blue);

		   // Foot of the bar: same b, y = 0, so the line runs from the axis up to the curve.
		   Point p0 = getint(b,0);
		   g.drawLine(p0.x, p0.y, P1.x,P1.y);
		   P2 = P1;

	   }
	   // With graad 0 this shows waarde(1); for graad outside -1..10, waarde falls through its
	   // switch and shows 0.
	   g.drawString("I = " + String.valueOf(waarde(graad + 1)),100,18);
   }
	   void teken_assen(Graphics g)
	   {
       	   // Frame corner at plot point (1.5, 1.1); its side is hoogte-21 pixels.
       	   Point P = getint(1.5,1.1);
       	   g.setColor(Color.black);
    	   g.drawRect(P.x, P.y, hoogte - 21, hoogte - 21);
       	   g.setColor(Color.gray);

       	   Point p = getint(1.5, 1.0);
       	   Point P1 = getint(3.2,1.0);
		   g.drawLine(p.x,p.y,P1.x,P1.y);

       	   Point l = getint(1.5, 0.0);
       	   P1 = getint(3.2,0.0);
		   g.drawLine(l.x,l.y,P1.x,P1.y);

       	   l = getint(1.5, 0.5);
       	   P1 = getint(3.2,0.5);
		   g.drawLine(l.x,l.y,P1.x,P1.y);

       	   l = getint(1.5, 3.0);
       	   P1 = getint(3.2,3.0);
		   g.drawLine(l.x,l.y,P1.x,P1.y);


       	   //verticale lijnen
       	   l = getint(2.0, -0.1);
       	   P1 = getint(2.0,1.1);
		   g.drawLine(l.x,l.y,P1.x,P1.y);
       	   l = getint(3.0, -0.1);
       	   P1 = getint(3.0,1.1);
		   g.drawLine(l.x,l.y,P1.x,P1.y);
		   l = getint(Math.PI/2,-0.1);
       	   P1 = getint(Math.PI/2,1.1);
		   g.drawLine(l.x,l.y,P1.x,P1.y);
		   l = getint(Math.PI,-0.1);
       	   P1 = getint(Math.PI,1.1);
		   g.drawLine(l.x,l.y,P1.x,P1.y);
		   
		   //benamingen
		   g.setFont(new Font("courier",Font.PLAIN,12));
		   g.setColor(Color.black);
		   P = getint(2.0,-0.16);
		   g.drawString("2",P.x, P.y);
		   P = getint(3.0,-0.16);
		   g.drawString("3",P.x, P.y);
		   // A glyph built from single strokes at pixel x = 20, 10 pixels above the row of the
		   // tick labels.
		   int x = 20, y = P.y - 10;
		   g.drawLine(x+1, y+1, x+7, y+1);
		   g.drawLine(x, y+2, x, y+3);
		   g.drawLine(x+2, y+1, x+2, y+6);
		   g.drawLine(x+1, y+7, x+1, y+8);
		   g.drawLine(x+4, y+1, x+4, y+6);
		   g.drawLine(x+5, y+7, x+5, y+8);
		   g.drawLine(x+8, y+9, x+8, y+10);
		   g.drawLine(x+9, y+7, x+9, y+8);
		   g.drawLine(x+10, y+4, x+10, y+6);
		   g.drawLine(x+11, y+2, x+11, y+3);
		   g.drawLine(x+12, y, x+12, y+1);
		   g.drawLine(x+15, y+1, x+16, y+2);
		   g.drawLine(x+16, y, x+18, y);
		   g.drawLine(x+19, y+1, x+19,y+3);
		   g.drawLine(x+18, y+4, x+18,y+5);
		   g.drawLine(x+17, y+6, x+15,y+8);
		   g.drawLine(x+15, y+8, x+19,y+8);
		   
		   P = getint(Math.PI,-0.16);
		   // The first six strokes of that glyph are repeated under the PI tick.
		   x = P.x; y = P.y - 10;
		   g.drawLine(x+1, y+1, x+7, y+1);
		   g.drawLine(x, y+2, x, y+3);
		   g.drawLine(x+2, y+1, x+2, y+6);
		   g.drawLine(x+1, y+7, x+1, y+8);
		   g.drawLine(x+4, y+1, x+4, y+6);
		   g.drawLine(x+5, y+7, x+5, y+8);

		   
		   P = getint(1.45,0.0);
		   g.drawString("0",P.x, P.y);
		   P = getint(1.38,0.5);
		   g.drawString("0.5",P.x, P.y);
		   P = getint(1.45,1.0);
		   g.drawString("1",P.x, P.y);
	   }

       /**
        * Linear map from plot to pixels: x = 20 + 152.94·(b-1.5) and y = hoogte-20 -
        * 216.67·(yas+0.1). For example, (1.5, -0.1) gives (20, hoogte-20), and (1.5, 0) gives y =
        * round(hoogte-41.67) = hoogte-42.
        */
       Point getint(double b, double yas)
       {
   	   double nw_b,nw_y;
   	   nw_b = 20+152.94117647058823*(b-1.5);
   	   nw_y = hoogte-20 - 216.66666666666669*(yas+0.1);
   		   
   	   Point P = new Point(0,0);
   	   P.x = (int)Math.round(nw_b); P.y = (int)Math.round(nw_y);
   	   return P;
       }
       
      public double waarde(int n)
      {
    	  double I = 0;
    	  switch (n)
      	  {
    	  case 0: I = 1; break;
    	  case 1: I = 0.48117488; break;
    	  case 2: I = 0.23828703; break;
    	  case 3: I = 0.12120987; break;
    	  case 4: I = 0.06317645; break;
    	  case 5: I = 0.03365073; break;
    	  case 6: I = 0.01826816; break;
    	  case 7: I = 0.01008229; break;
    	  case 8: I = 0.00564409; break;
    	  case 9: I = 0.00319836; break;
    	  case 10: I = 0.00183151; break;
    	  case 11: I = 0.00105829; break;
      	  }
    	  return I;
      }
}
