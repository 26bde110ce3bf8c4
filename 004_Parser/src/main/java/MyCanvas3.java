import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Plots cos(x)^graad on [0, pi/2] as 280 blue vertical lines from the axis up to the curve. The
 * frame and gray grid are drawn first by teken_assen, and waarde(graad) is printed as "I = ..." in
 * the top-left corner. getint maps the value window x in -0.1..1.7, y in -0.1..1.1 onto the
 * canvas, so the x interval up to pi/2 ≈ 1.571 fits with margin.
 */
class MyCanvas3 extends Canvas  {
    public int graad;
    int hoogte;
    
    // constructor
    public MyCanvas3(int hoogte) {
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
        
        g.setColor(Color.blue);
         
        // 280 stappen over het interval [0,pi/2]
        h = Math.PI/560;
        for (j=1; j<=280; j++) {
        
            x = j*h;
            // graad 0 gives pow(..., 0) = 1, a flat height of 1 everywhere. Higher degrees stay in
            // 0..1 because cos lies in [0,1] on this interval, so lines never pass the window top
            // of 1.1. Near pi/2, cos is tiny, so high degrees draw lines of zero pixels there.
            g2=Math.pow(Math.cos(x),graad);
            pt2 = getint(x,g2);
            pt1=getint(x,0);
            g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
            pt1 = pt2;
        }
        // Placed at (22,15), inside the top-left of the frame, in the blue colour set before the
        // loop.
        g.drawString("I = "+String.valueOf(waarde(graad)), 22,15);
    }
    
    // Teken de assen en het rooster
    void teken_assen(Graphics g) {
        
        Point pt1,pt2;
        // getint(-0.1,1.1) is (20, 260 − 216.67 × 1.2) = (20,0), the frame's top-left corner.
        pt2 = getint(-0.1,1.1);
        g.setColor(Color.black);
        g.drawRect(pt2.x,pt2.y,hoogte-21,hoogte-21);
        
        // horizontale lijnen
        g.setColor(Color.gray);
        pt1 = getint(-0.1,1); pt2 = getint(1.8,1);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        pt1 = getint(-0.1,0.5); pt2 = getint(1.8,0.5);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        pt1 = getint(-0.1,0); pt2 = getint(1.8,0);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        
        
        // verticale lijnen
        pt1 = getint(1,-0.1); pt2 = getint(1,1+0.1);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        pt1 = getint(0,-0.1); pt2 = getint(0,1+0.1);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        // The vertical grid at x = 0, 0.5, 1 and 1.5 covers the wider x window; pi/2 lies just
        // right of the 1.5 line.
        pt1 = getint(0.5,-0.1); pt2 = getint(0.5,1+0.1);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        pt1 = getint(1.5,-0.1); pt2 = getint(1.5,1+0.1);
        g.drawLine(pt1.x,pt1.y,pt2.x,pt2.y);
        
        Font f=new Font("courier",Font.PLAIN,12);
        g.setFont(f);
        
        g.setColor(Color.black);
        pt1 = getint(0,-0.16);
        g.drawString("0",pt1.x,pt1.y);
        
        pt1 = getint(0.5,-0.16);
        // The three-character labels are moved 7 pixels left so they sit roughly centred under
        // their grid lines.
        g.drawString("0.5",pt1.x-7,pt1.y);
        
        pt1 = getint(1,-0.16);
        g.drawString("1",pt1.x,pt1.y);
        
        pt1 = getint(1.5,-0.16);
        g.drawString("1.5",pt1.x-7,pt1.y);
        
        pt1 = getint(-0.16,0);
        g.drawString("0",pt1.x,pt1.y);
        
        pt1 = getint(-0.16,1);
        g.drawString("1",pt1.x,pt1.y);
        
        pt1 = getint(-0.23,0.5);
        g.drawString("0.5",pt1.x,pt1.y);
        
    }
    
    
    /**
     * Constant per degree for 0..25, the range that Functie3 clamps to; any other degree returns
     * 0.
     */
    public double waarde(int graad) 
    {
      double uit;
      switch (graad)
        {
          case 0: uit = 1.57079633;break;
          case 1: uit = 1.00000000;break;
          case 2: uit = 0.78539816;break;
          case 3: uit = 0.66666667;break;
          case 4: uit = 0.58904862;break;
          case 5: uit = 0.53333333;break;
          case 6: uit = 0.49087385;break;
          case 7: uit = 0.45714286;break;
          case 8: uit = 0.42951462;break;
          case 9: uit = 0.40634921;break;
          case 10: uit = 0.38656316;break;
          case 11: uit = 0.36940837;break;
          case 12: uit = 0.35434956;break;
          case 13: uit = 0.34099234;break;
          case 14: uit = 0.32903888;break;
          case 15: uit = 0.31825952;break;
          case 16: uit = 0.30847395;break;
          case 17: uit = 0.29953837;break;
          case 18: uit = 0.29133651;break;
          case 19: uit = 0.28377319;break;
          case 20: uit = 0.27676968;break;
          case 21: uit = 0.27026018;break;
          case 22: uit = 0.26418924;break;
          case 23: uit = 0.25850974;break;
          case 24: uit = 0.25318136;break;
          case 25: uit = 0.24816935;break;
          default: uit = 0
         ;break;
        }
      return uit;
    }
    
    
    
    
    // vertaling van de fysische coordinaten vx, vy naar pixelcoordinaten
    Point getint(double vx, double vy) {
        
        // x from -0.1..1.7 maps to pixels 20..280 (144.44 × 1.8 = 260), and y from -0.1..1.1 maps
        // to hoogte-20..0 (216.67 × 1.2 = 260). Example: the last line, at x = pi/2 ≈ 1.5708,
        // lands at 20 + 144.44 × 1.6708 ≈ 261.3 → 261.
        double beta = 20.0+(144.44444444444443)*(vx+0.1);
        double rho  = (hoogte-20)-(216.66666666666669)*(vy+0.1);
        Point pi=new Point(0,0);
        pi.x = (int)Math.round(beta);
        pi.y = (int)Math.round(rho);
        
        return pi;
    }
    
    
}
