import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Plots x^graad / (5 + x) on [0,1] in the same way as the other canvases. teken_assen draws the
 * frame, the gray grid and the labels; then paint draws 280 blue vertical lines from y = 0 to the
 * curve and prints waarde(graad) as "I = ...". All positions go through getint, whose vertical
 * window, -0.01..0.21, is much narrower than in MyCanvas1 because these values are small.
 */
class MyCanvas2 extends Canvas  {
    public int graad;
    int hoogte;
    
    // constructor
    public MyCanvas2(int hoogte) {
        // init hoogte en breedte van canvas
        this.hoogte = hoogte;
        setSize(this.hoogte,this.hoogte);
    }
    public void paint(Graphics g) {
            
        double g2,h,x,y;
        int j;
        Point pt1 = new Point(0,0);
        Point pt2=new Point(0,0);
        
        teken_assen(g);
        
        x = 0;
        y = 0;
        pt2 = getint(x,y);
        
        
        // Set once before the loop, so both the lines and the "I = " text come out blue.
        g.setColor(Color.blue);
      
        // 280 stappen over het interval [0,1]
        h = 1.0/280;
        for (j=1; j<=280; j++) {
        
            x = j*h;
            // The largest value occurs at graad 0 with x near 0, just under 1/5 = 0.2, so the
            // lines fit under the window top of 0.21. For graad ≥ 1 the curve rises to its maximum
            // of 1/6 at x = 1.
            g2=Math.pow(x,graad)/(5+x);
            pt2 = getint(x,g2);
            pt1=getint(x,0);
            g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
            pt1 = pt2;
        }
        // String.valueOf prints the double in full, e.g. "I = 0.18232156" for degree 0.
        g.drawString("I = "+String.valueOf(waarde(graad)), 150,25);
    }
    
    // Teken de assen en het rooster
    void teken_assen(Graphics g) {
        
        Point pt1,pt2;
        // getint(-0.1,0.21) is (20, 260 − 1181.82 × 0.22) = (20,0), the top-left corner of the
        // frame.
        pt2 = getint(-0.1,0.21);
        g.setColor(Color.black);
        g.drawRect(pt2.x,pt2.y,hoogte-21,hoogte-21);
        
        // horizontale lijnen
        g.setColor(Color.gray);
        pt1 = getint(-0.1,0.1); pt2 = getint(1.1,0.1);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        pt1 = getint(-0.1,0.2); pt2 = getint(1.1,0.2);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        pt1 = getint(-0.1,0); pt2 = getint(1.1,0);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        
        
        // verticale lijnen
        pt1 = getint(1,-0.01); pt2 = getint(1,0.21);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        pt1 = getint(0,-0.01); pt2 = getint(0,0.21);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        
        Font f=new Font("courier",Font.PLAIN,12);
        g.setFont(f);
        
        g.setColor(Color.black);
        pt1 = getint(0,-0.02);
        g.drawString("0",pt1.x,pt1.y);
        
        pt1 = getint(1,-0.02);
        g.drawString("1",pt1.x,pt1.y);
        
        pt1 = getint(-0.16,0);
        g.drawString("0",pt1.x,pt1.y);
        
        // These labels start further left, at -0.195, than the "0" at -0.16, which leaves room for
        // their three characters.
        pt1 = getint(-0.195,0.1);
        g.drawString("0.1",pt1.x,pt1.y);
        pt1 = getint(-0.195,0.2);
        g.drawString("0.2",pt1.x,pt1.y);
        
    }
    
    
    
    /**
     * Constant per degree for 0..25, matching the clamp range in Functie2; any other degree gives
     * 0.
     */
    public double waarde(int graad) 
    {
      double uit;
      switch (graad)
        {
          case 0: uit = 0.18232156;break;
          case 1: uit = 0.08839221;break;
          case 2: uit = 0.05803892;break;
          case 3: uit = 0.04313873;break;
          case 4: uit = 0.03430633;break;
          case 5: uit = 0.02846835;break;
          case 6: uit = 0.02432491;break;
          case 7: uit = 0.02123262;break;
          case 8: uit = 0.01883692;break;
          case 9: uit = 0.01692649;break;
          case 10: uit = 0.01536755;break;
          case 11: uit = 0.01407134;break;
          case 12: uit = 0.01297664;break;
          case 13: uit = 0.01203988;break;
          case 14: uit = 0.01122919;break;
          case 15: uit = 0.01052073;break;
          case 16: uit = 0.00989633;break;
          case 17: uit = 0.00934187;break;
          case 18: uit = 0.00884622;break;
          case 19: uit = 0.00840050;break;
          case 20: uit = 0.00799752;break;
          case 21: uit = 0.00763143;break;
          case 22: uit = 0.00729738;break;
          case 23: uit = 0.00699135;break;
          case 24: uit = 0.00670994;break;
          case 25: uit = 0.00645031;break;
          default: uit = 0
         ;break;
        }
      return uit;
    }
    
    
    // vertaling van de fysische coordinaten vx, vy naar pixelcoordinaten
    Point getint(double vx, double vy) {
        
        double beta = 20.0+(216.66666666666669)*(vx+0.1);
        // y from -0.01..0.21 maps to hoogte-20..0, since 1181.82 × 0.22 = 260. Example with hoogte
        // 280: vy = 0.1 gives 260 − 1181.82 × 0.11 = 130, so pixel row 130. The x mapping is the
        // same as in MyCanvas1.
        double rho  = (hoogte-20)-(1181.8181818181818)*(vy+0.01);
        Point pi=new Point(0,0);
        pi.x = (int)Math.round(beta);
        pi.y = (int)Math.round(rho);
        
        return pi;
    }
    
    
}
