/*
 * Draws one series of error values as dots on a canvas, with axes and labelled ticks. The
 * constructor or herteken stores the array, point count and y range. paint then builds a fresh
 * PlotCoord for the current size, plots indices 0 to aantal and calls XenY, which places the axes
 * and hands over to drawAllTicks. The tick helpers share pc and the axis positions, so they only
 * work during a paint, after XenY has set those.
 */
package Tortabex;

import Systems.PlotCoord;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

class Figuur extends Canvas{
  /**
   * Must hold at least aantal+1 entries, because paint reads indices 0 through aantal inclusive.
   */
  double[] fout;
  int aantal;
  int type=1;
   public double maxx,maxy;
  public double minx,miny;
  public double yaxisPosx ;
  public double xaxisPosy ;
  int tickHalfLen = 2;	// Size of tick marks.

  PlotCoord pc;

  public Figuur(double[] fout, int aantal,double miny,double maxy){
    this.fout=fout;
    this.aantal=aantal;
    // The x range runs from 0 to the point count, so each index gets its own x position.
    this.maxx=(double) this.aantal;
    this.maxy=maxy;
    this.minx=0.0;
    this.miny=miny;
  }
public void XenY(Graphics g){
      Color scol = g.getColor();
      g.setColor(Color.black);
      double maxx1=maxx;
      double minx1=minx;
      double maxy1=maxy;
      double miny1=miny;
       // An axis sits at zero when zero lies strictly inside the range and at the lower bound
       // otherwise: miny=-3, maxy=7 puts the x axis at y=0, while miny=2 puts it at y=2.
       if(minx < 0.0f && maxx > 0.0f)
                    yaxisPosx = 0;
                else
                    yaxisPosx = minx;
                if(miny < 0 && maxy > 0)
                    xaxisPosy = 0;
                else
                    xaxisPosy = miny;
      // Plot the x axis.

    g.drawLine(pc.xcoord(maxx1),pc.ycoord( this.xaxisPosy),
          pc.xcoord(minx1), pc.ycoord(this.xaxisPosy));

      // Plot the y axis.
    g.drawLine(pc.xcoord(this.yaxisPosx), pc.ycoord(maxy1),
          pc.xcoord(this.yaxisPosx),
          pc.ycoord(miny1));
      Font font=new Font("Dialog",Font.PLAIN,10);
      g.setFont(font);
      drawAllTicks(g);
      g.setColor(scol);
}
 public void drawAllTicks(Graphics g) {
      double range = 0.0f;

      // 'base' is the order of magnitude of the range in whole base 10.
      double base = 0.0f;

      // 'factor' is 10 to the power 'base'.
      double factor = 0.0f;
      int baseInt =0,mini = 0;
      double inc;

      // Get the range of the x-axis.
      range = maxx - minx;

      // Calculate the base of the range.
       base = 0.0f;

      try {
	 base = Math.log(range)/Math.log(10.0f);
      } catch (ArithmeticException ex) {
	 System.out.println("Got an arithmetic exception in ticks");
      }
      // Tick spacing comes from the decimal order of the range: range 25 gives log10 about 1.4,
      // floor 1, factor 10 and inc 2, so there is a major tick every 10 with four minor ticks
      // between.
      base = Math.floor(base);

      // Set 'factor'.
      factor = Math.pow(10.0f, base);
      baseInt = 0;

      inc = factor/5;
	     // Calculate the starting tic marks on x axis.
      double start1=inc*(Math.ceil(minx/inc));

	    // Print the starting minor tick marks.
      double first1=factor * Math.ceil((minx/ factor));
      for (double i = start1; i < first1; i +=inc) {
	 drawXMiniTick(i + mini*inc, g);
      }

      // Each major tick gets a label and up to four minor ticks after it, and minor ticks past
      // maxx are dropped.
      for (double i = first1; i <= maxx; i += factor) {
	 drawXTick(i, g);
	 for (int j = 1; j < 5; j++) {
	    if (i + j*inc <= maxx)
	       drawXMiniTick(i + j*inc, g);
	 }
      }

      range = maxy - miny;
      base = 0.0f;

      try {
	 base = Math.log(range)/Math.log(10.0f);
      } catch (ArithmeticException ex) {
	 System.out.println("Got an arithmetic exception in ticks");
      }

      base = Math.floor(base);
      factor = Math.pow(10.0f, base);
      inc = factor/5;


      // Calculate the starting tic marks on y axis.
      start1=inc*(Math.ceil(miny/inc));


	    // Print the starting minor tick marks.
      first1=factor * Math.ceil((miny/ factor));
      for (double i = start1; i < first1; i +=inc) {
	 drawYMiniTick(i + mini*inc, g);
      }

      for (double i = first1; i <= maxy; i += factor) {
	 drawYTick(i, g);
	 for (int j = 1; j < 5; j++) {
	    if (i + j*inc <= maxy)
	       drawYMiniTick(i + j*inc, g);
	 }
      }
  }
public void drawXMiniTick(double x, Graphics g){
      int pixX, pixY;

      pixX = pc.xcoord(x);
      pixY = pc.ycoord(this.xaxisPosy);

      g.drawLine(pixX, pixY + tickHalfLen/2,
		       pixX, pixY - tickHalfLen/2);
}
public void drawXTick(double x, Graphics g) {
      int pixX, pixY;

      pixX = pc.xcoord(x);
      pixY = pc.ycoord(this.xaxisPosy);
      g.drawLine(pixX, pixY + tickHalfLen,
		       pixX, pixY - tickHalfLen);
      // The label goes 15 pixels below the axis, printed from the value narrowed to float.
      g.drawString(new Float(x).toString(),pixX,pixY+15);
}
public void drawYMiniTick(double y, Graphics g) {
      double y2=y;
      int pixX,pixY;

      pixY = pc.ycoord(y2);
      pixX = pc.xcoord(this.yaxisPosx);
       g.drawLine(pixX + tickHalfLen/2, pixY,
		       pixX - tickHalfLen/2, pixY);

}
public void drawYTick(double y, Graphics g) {
      double y2=y;
      int pixX, pixY;
      int sigFig;
      pixY = pc.ycoord(y2);
      pixX = pc.xcoord(this.yaxisPosx);

      // The label at zero is placed lower.
      sigFig = 5;
      if (y==0.0){
	sigFig = 10;
      }

      g.drawLine(pixX + tickHalfLen, pixY, pixX - tickHalfLen, pixY);

      g.drawString(new Float(y).toString(),pixX+5,pixY+sigFig);
}
/**
 * Always resets minx to 0 and asks AWT to repaint; type only affects colouring in paint.
 */
public void herteken(double[] fout, int aantal,double miny, double maxy, int type){
  this.fout=fout;
  this.aantal=aantal;
  this.maxx=(double) this.aantal;
  this.maxy=maxy;
  this.minx=0;
  this.miny=miny;
  this.type=type;

  this.repaint();
}
public  void paint(Graphics g) {
      Dimension dim=this.getSize();
      // A zero-height or infinite y range cannot be scaled, so a fixed window from -5 to 5
      // replaces the stored range.
      if(Double.isInfinite(maxy)||miny==maxy){
	 maxy=5;
	 miny=-5;
      }
      // Rebuilt on every paint from the current canvas size, so resizing the window rescales the
      // plot.
      pc=new PlotCoord(maxx,maxy,minx,miny,dim.width,dim.height,10);
      for (int i=0;i<=aantal;i++){
	 if(type!=5||i>=2){
	    g.setColor(Color.blue);
	    // Infinite values are skipped, and type 5 also skips indices 0 and 1. Every other point
	    // becomes a 5-pixel dot centred on its mapped position.
	    if(!Double.isInfinite(fout[i])){
	       if(type==1||type==5){
		  if(fout[i]<0){
		     g.setColor(Color.blue);
		  }else{
		     g.setColor(Color.red);
		  }
	       }
	       int y=pc.ycoord(fout[i]);

	       g.fillArc(pc.xcoord(i)-2, y-2, 5, 5, 0, 400);
	    }
	 }
      }
      XenY(g);
   }
}
