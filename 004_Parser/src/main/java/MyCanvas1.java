import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Plots x^graad · e^x on [0,1] as 280 blue vertical lines from the axis up to the curve, over a
 * gray grid, and prints waarde(graad) as "I = ..." near the top. paint draws the frame and grid
 * first through teken_assen, then the lines, so the lines lie on top of the grid. Every position
 * goes through getint, which maps the value window x in -0.1..1.1, y in -0.1..3.1 onto canvas
 * pixels. graad is public and is set by the applet before it repaints.
 */
class MyCanvas1 extends Canvas  {
    public int graad;
    int hoogte;
    
    // constructor
    public MyCanvas1(int hoogte) {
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
        
        if(graad>0) pt2 = getint(x,y);
            else pt2=getint(x,1);
         
        // 280 stappen over het interval [0,1]
        h = 1.0/280;
        // j runs 1..280, so x = j/280 goes from about 0.0036 up to exactly 1; x = 0 itself is
        // never drawn.
        for (j=1; j<=280; j++) {
        
            x = j*h;
            // For x in (0,1], x^graad ≤ 1 and e^x < 3, so every line stays below the top grid line
            // at y = 3 for any degree.
            g2=Math.pow(x,graad)*Math.exp(x);
            pt2 = getint(x,g2);
            g.setColor(Color.blue);
            pt1=getint(x,0);
            g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
            pt1 = pt2;
        }
        // Drawn after the loop, so it uses the blue colour and the courier font left set by the
        // loop and by teken_assen.
        g.drawString("I = "+String.valueOf(waarde(graad)), 50,25);
    }
    
    // Teken de assen en het rooster
    void teken_assen(Graphics g) {
        
        Point pt1,pt2;
        // getint(-0.1,3.1) is the top-left corner (20,0), and the 259-pixel square reaches to
        // (279,259), just inside the window's far edges at 280 and 260.
        pt2 = getint(-0.1,3.1);
        g.setColor(Color.black);
        g.drawRect(pt2.x,pt2.y,hoogte-21,hoogte-21);
        
        // horizontale lijnen
        g.setColor(Color.gray);
        pt1 = getint(-0.1,1); pt2 = getint(1.1,1);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        pt1 = getint(-0.1,2); pt2 = getint(1.1,2);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        pt1 = getint(-0.1,0); pt2 = getint(1.1,0);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        
        pt1 = getint(-0.1,3); pt2 = getint(1.1,3);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        
        // verticale lijnen
        pt1 = getint(1,-0.1); pt2 = getint(1,3+0.1);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        pt1 = getint(0,-0.1); pt2 = getint(0,3+0.1);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        
        
        Font f=new Font("courier",Font.PLAIN,12);
        g.setFont(f);
        
        g.setColor(Color.black);
        pt1 = getint(0,-0.3);
        g.drawString("0",pt1.x,pt1.y);
        
        pt1 = getint(1,-0.3);
        g.drawString("1",pt1.x,pt1.y);
        
        
        pt1 = getint(-0.16,0);
        g.drawString("0",pt1.x,pt1.y);
        pt1 = getint(-0.16,1);
        g.drawString("1",pt1.x,pt1.y);
        pt1 = getint(-0.16,2);
        g.drawString("2",pt1.x,pt1.y);
        pt1 = getint(-0.16,3);
        // The "3" is moved down 3 pixels, below its line near the top of the frame.
        g.drawString("3",pt1.x,pt1.y+3);
        
    }
    
    /**
     * Fixed constant per degree for 0..25, the same range that Functie1 clamps to; any other
     * degree gives 0.
     */
    public double waarde(int graad) 
    {
      double uit;
      switch (graad)
        {
          case 0: uit = 1.71828183;break;
          case 1: uit = 1.00000000;break;
          case 2: uit = 0.71828183;break;
          case 3: uit = 0.56343634;break;
          case 4: uit = 0.46453646;break;
          case 5: uit = 0.39559955;break;
          case 6: uit = 0.34468454;break;
          case 7: uit = 0.30549004;break;
          case 8: uit = 0.27436153;break;
          case 9: uit = 0.24902803;break;
          case 10: uit = 0.22800152;break;
          case 11: uit = 0.21026516;break;
          case 12: uit = 0.19509993;break;
          case 13: uit = 0.18198272;break;
          case 14: uit = 0.17052370;break;
          case 15: uit = 0.16042631;break;
          case 16: uit = 0.15146089;break;
          case 17: uit = 0.14344677;break;
          case 18: uit = 0.13623990;break;
          case 19: uit = 0.12972390;break;
          case 20: uit = 0.12380383;break;
          case 21: uit = 0.11840138;break;
          case 22: uit = 0.11345141;break;
          case 23: uit = 0.10889929;break;
          case 24: uit = 0.10469884;break;
          case 25: uit = 0.10081078;break;
          default: uit = 0
         ;break;
        }
      return uit;
    }
    
    
    
    // vertaling van de fysische coordinaten vx, vy naar pixelcoordinaten
    Point getint(double vx, double vy) {
        
        // x from -0.1..1.1 maps to pixels 20..280 (216.67 × 1.2 = 260), and y from -0.1..3.1 maps
        // to hoogte-20..0 (81.25 × 3.2 = 260), flipped so larger values go up. Example with hoogte
        // 280: (1,1) gives 20 + 238.33 = 258.33 → 258 and 260 − 89.375 = 170.625 → 171. The x
        // scale is fixed while y is offset from hoogte, so another hoogte shifts only the y
        // mapping.
        double beta = 20.0+(216.66666666666669)*(vx+0.1);
        double rho  = (hoogte-20)-(81.25)*(vy+0.1);
        Point pi=new Point(0,0);
        pi.x = (int)Math.round(beta);
        pi.y = (int)Math.round(rho);
        
        return pi;
    }
    
    
}
