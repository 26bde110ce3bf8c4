/*
 * Plots a sampled function, the line y = x and the staircase path of the parent's iteration steps.
 * The parent calls set with the points, colour and bounds; paint copies those bounds into minx,
 * maxx, miny and maxy, rebuilds the PlotCoord mapper for the current size, then draws axes with
 * ticks, the diagonal, the clipped curve and one vertical-then-horizontal step per entry of
 * frame.punten up to frame.stap.
 */
package fixed;

import Systems.PlotCoord;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

public class InterCalc extends Canvas {

 interApplet frame;

 PlotPoints funktie[]; // de punten bepaald door de functie

 Color kleur_funktie;
 Color kleur_rechte = new Color(64,128,128);

 int aantal = 0;   // het aantal punten

 public double maxx,maxy,minx,miny;
 public double yaxisPosx, xaxisPosy;
 int tickHalfLen = 2;
 /**
  * Rebuilt on every paint, so volgende_stap calls made outside paint use the pixel mapping of the
  * last paint.
  */
 public PlotCoord pc;

 public double bgrensx = 0.0;
 public double ogrensx = 0.0;
 public double bgrensy = 0.0;
 public double ogrensy = 0.0;

 /**
  * Constructor
  */
 public InterCalc(double i1, double i2, double j1, double j2, interApplet frame) {

  this.setBackground(Color.white);
  this.frame = frame;

  minx = i1;
  maxx = i2;
  maxy = j2;
  miny = j1;

  Dimension size = this.getSize();

  // Create a plot coordinate object.  I use this to map screen and real
  // coordinates.  Units convert real to screen coordinate units.
  pc = new PlotCoord(maxx, maxy, minx, miny, size.width, size.height, 20);

 }

 /**
  * Plot x- and y-axis
  */

 public void XenY(Graphics g) {

  //! Plot the two big axis lines.
  Color tempcolor = g.getColor();
  g.setColor(Color.black);
  double xlow = maxx;
  double xhigh = minx;
  double ylow = maxy;
  double yhigh = miny;

  // An axis passes through zero only when the range strictly contains zero, otherwise it sits at
  // the lower bound; x from 2 to 8 puts the y-axis at x = 2.
  if (minx < 0 && maxx > 0) yaxisPosx = 0d;
  else yaxisPosx = minx;
  if (miny <0 && maxy > 0) xaxisPosy = 0d;
  else xaxisPosy = miny;

  g.drawLine(pc.xcoord(xlow), pc.ycoord(xaxisPosy), pc.xcoord(xhigh),
     pc.ycoord(xaxisPosy));
  g.drawLine(pc.xcoord(yaxisPosx), pc.ycoord(ylow),
     pc.xcoord(yaxisPosx), pc.ycoord(yhigh));

  g.setFont(new Font("Dialog", Font.PLAIN, 10));
  drawAllTicks(g);

  g.setColor(tempcolor);

 }

 /**
 * draw ticks for x- and y-axis
 */

 public void drawAllTicks(Graphics g) {
  // Tick spacing is taken in user coordinates so it does not vary
  // with resize
  double diff;
  double logdiff = 0d;
  int ticks = 5;
  double lincr = 0d;
  double start_majort_real = 0d;
  double diffreal = 0d;
  int i = 0;

  // X ticks
  diff = (maxx - minx);
  // Major spacing is the largest power of ten not above the range width, minor spacing a fifth of
  // it. For minx = -3, maxx = 7: diff 10, major 10, minor 2, minors start at -2 and majors at 0,
  // giving a minor at -2, a labelled tick at 0 and minors at 2, 4 and 6, while 8 and 10 lie beyond
  // maxx.
  try { logdiff = Math.log(diff) / Math.log(10); }
  catch (ArithmeticException e)
  { System.out.println("Got an arithmetic exception in ticks"); }
  logdiff = Math.floor(logdiff);

  diffreal = Math.pow(10, logdiff);
  lincr = diffreal/5d;

  double start_minort_real =
   Math.ceil(minx/lincr) * lincr;
  start_majort_real =
   Math.ceil(minx/diffreal) * diffreal;

  for (double draw_pos = start_minort_real;
      draw_pos < start_majort_real;
      draw_pos = draw_pos + lincr) {
   drawXMiniTick(draw_pos + i * lincr, g);
  }

  for (double draw_pos = start_majort_real;
    draw_pos <= maxx;
    draw_pos = draw_pos + diffreal) {
      drawXTick(draw_pos, g);
      // At most four minors follow each major, since a fifth would land on the next major, and
      // none is drawn past maxx.
      for (int j = 1; (j < ticks)
       && (draw_pos + j * lincr <= maxx); j++) {
       drawXMiniTick(draw_pos + j * lincr, g);
      }

  }

  diff = (maxy - miny);
  try { logdiff = Math.log(diff) / Math.log(10); }
  catch (ArithmeticException e)
  { System.out.println("Got an arithmetic exception in ticks"); }
  logdiff = Math.floor(logdiff);

  diffreal = Math.pow(10, logdiff);
  lincr = diffreal/5d;

  double start_minort_realy =
   Math.ceil(miny/lincr) * lincr;
  double start_majort_realy =
   Math.ceil(miny/diffreal) * diffreal;

  for (double draw_pos = start_minort_realy;
      draw_pos < start_majort_realy;
      draw_pos = draw_pos + lincr) {
   drawYMiniTick(draw_pos + i * lincr, g);
  }

  for (double draw_pos = start_majort_realy;
     draw_pos <= maxy;
     draw_pos = draw_pos + diffreal) {
   drawYTick(draw_pos, g);
   for (int j = 1; (j < ticks)
    && (draw_pos + j * lincr <= maxy); j++) {
    drawYMiniTick(draw_pos + j * lincr, g);
   }

  }

 }

 public void drawXMiniTick(double x, Graphics g) {
  int x_coord = pc.xcoord(x);
  int y_coord = pc.ycoord(xaxisPosy);
  g.drawLine(x_coord, y_coord + tickHalfLen/2, x_coord, y_coord - tickHalfLen/2);
 }

 public void drawXTick(double x, Graphics g) {
  int x_coord = pc.xcoord(x);
  int y_coord = pc.ycoord(xaxisPosy);
  g.drawLine(x_coord, y_coord + tickHalfLen, x_coord, y_coord - tickHalfLen);
  g.drawString(new Float(x).toString(), x_coord, y_coord + 15);
 }

 public void drawYMiniTick(double y, Graphics g) {
  int y_coord = pc.ycoord(y);
  int x_coord = pc.xcoord(yaxisPosx);
  g.drawLine(x_coord + tickHalfLen/2, y_coord, x_coord - tickHalfLen/2,y_coord);
 }

 public void drawYTick(double y, Graphics g) {
  int y_coord = pc.ycoord(y);
  int x_coord = pc.xcoord(yaxisPosx);
  int k = 0;
  // The label for 0 is placed 10 pixels lower instead of 5, away from the x-axis line that passes
  // there when the y-range straddles zero.
  if (y==0) k = 10; else k = 5;
  g.drawLine(x_coord + tickHalfLen, y_coord, x_coord - tickHalfLen,y_coord);
  g.drawString(new Float(y).toString(), x_coord + 5, y_coord + k);
 }

 public void paint(Graphics g) {
  // Bounds given to set take effect only here, at the next paint.
  minx = ogrensx;
  maxx = bgrensx;
  maxy = bgrensy;
  miny = ogrensy;

  Dimension size = this.getSize();
  // Create a plot coordinate object.  I use this to map screen and real
  // coordinates.  Units convert real to screen coordinate units.
  pc = new PlotCoord(maxx, maxy, minx, miny, size.width, size.height, 20);

  XenY(g);
  rechte(g);

  // Consecutive points are joined by lines; y1 holds the previous point's real y and y1b its pixel
  // row, so clipping compares real values while drawing in pixels.
  if ( aantal > 0) {
   int i2 = 1; // startindex is 0
   double y1 = funktie[0].y;
   int x1 = pc.xcoord(funktie[0].x);
   int y1b = pc.ycoord(funktie[0].y);
   int ymaxy = pc.ycoord(maxy);
   int yminy = pc.ycoord(miny);

   while (i2 < aantal)
    {
     // Convert to screen coordinates and draw the line.
     int x2 = pc.xcoord(funktie[i2].x);
     int y2b = pc.ycoord(funktie[i2].y);
     int y2 = y2b;
     int y1b2 = y1b;

     int draw = 1;
     // A segment rising above maxy is cut at the maxy row, one lying wholly above is skipped, and
     // one coming back down starts at the maxy row; miny is handled the same way. With maxy = 2, a
     // step from y = 0.5 to y = 3 is drawn from the first point up to the maxy row.
     if (funktie[i2].y > maxy)
     {
      if (y1 < maxy)
      y2 = ymaxy; else draw = 0;
     }

     if (funktie[i2].y < maxy)
     { if (y1 > maxy)
       y1b2 = ymaxy;
     }
     if (funktie[i2].y < miny)
       { if (y1 > miny) y2 = yminy; else draw = 0; }
     if (funktie[i2].y > miny)
     { if (y1 < miny)
      y1b2 = yminy;
     }

     if (draw == 1) {
      if (kleur_funktie == Color.red) {
       g.setColor(Color.red);
      }
      else {
        g.setColor(kleur_funktie);
      }
      g.drawLine(x1,y1b2,x2,y2);
     }

     // Pass the current point to the last point and repeat loop.
     x1 = x2;
     y1b = y2b;
     y1 = funktie[i2].y;
     i2++;

    } // einde while
   } // einde if
   g.setColor(Color.black);
   g.drawRect(0,0,size.width-1,size.height -1);

    // mogelijkheid tot plotten van de iteratiestappen
   if (frame.stap > 0)
   { volgende_stap(new PlotPoints(frame.punten[0].x,xaxisPosy), frame.punten[1], Color.red); }
   // The first step starts on the x-axis at punten[0].x and goes to punten[1]; later steps join
   // punten[i] to punten[i+1], so punten needs at least stap + 1 entries.
   for (int i = 1; i < frame.stap; i++) {
    volgende_stap(frame.punten[i], frame.punten[i+1], Color.red);
   }
 }

 public void rechte(Graphics g) {
  // x = y
  g.setColor(kleur_rechte);
  // Both ends use the y bounds for x and y alike, giving the diagonal y = x from (ogrensy,
  // ogrensy) to (bgrensy, bgrensy).
  int ogrx = pc.xcoord(ogrensy);
  int ogry = pc.ycoord(ogrensy);
  int bgrx = pc.xcoord(bgrensy);
  int bgry = pc.ycoord(bgrensy);
  g.drawLine(ogrx,ogry,bgrx,bgry);
 }

 public void set(PlotPoints temp[], Color kleur, int ind,
     double ogr1, double bgr1, double ogr3, double bgr3) {
  funktie = temp;
  kleur_funktie = kleur;
  aantal = ind;
  bgrensx = bgr1;
  bgrensy = bgr3;
  ogrensy = ogr3;
  ogrensx = ogr1;
 }

 public void volgende_stap(PlotPoints P1,
         PlotPoints P2, Color kleur) {
  // Draws one step straight onto the canvas: a vertical line at P1.x from P1.y to P2.y, then a
  // horizontal line at P2.y from P1.x to P2.x. Nothing is stored, so only steps that paint replays
  // from frame.punten survive a repaint.
  Graphics g = getGraphics();
  g.setColor(kleur);
  Dimension size = this.getSize();
  int x1 = pc.xcoord(P1.x);
  int x2 = pc.xcoord(P2.x);
  int y1 = pc.ycoord(P1.y);
  int y2 = pc.ycoord(P2.y);
  // Rows are clamped into a band 20 pixels inside the top and bottom edges, and the vertical line
  // is skipped when P1.x falls in the 20-pixel side margins.
  if (y1 < 20) y1 = 20;
  if (y2 < 20) y2 = 20;
  if (y2 > size.height - 20) y2 = size.height - 20;
  if (y1 > size.height - 20) y1 = size.height - 20;
  if (x1 > 20 && x1 < size.width -20)
  g.drawLine(x1,y1,x1,y2);
  x1 = pc.xcoord(P1.x);
  x2 = pc.xcoord(P2.x);
  y1 = pc.ycoord(P1.y);
  y2 = pc.ycoord(P2.y);
  if (x1 < 20) x1 = 20;
  if (x2 < 20) x2 = 20;
  if (x2 > size.width - 20) x2 = size.width - 20;
  if (x1 > size.width - 20) x1 = size.width - 20;
  if (y2 > 20 && y2 < size.height -20)
    g.drawLine(x1,y2,x2,y2);
  g.dispose();

 }


 public void volgende_stap(PlotPoints P1,
         PlotPoints P2, Color kleur, int i) {
  Graphics g = getGraphics();
  g.setColor(kleur);
  // For the first step (i = 0) the start is moved onto the x-axis, which changes the caller's
  // PlotPoints object.
  if (i==0) P1.y = xaxisPosy;
  int x1 = pc.xcoord(P1.x);
  int x2 = pc.xcoord(P2.x);
  int y1 = pc.ycoord(P1.y);
  int y2 = pc.ycoord(P2.y);

  Dimension size = this.getSize();

  if (y1 < 20) y1 = 20;
  if (y2 < 20) y2 = 20;
  if (y2 > size.height - 20) y2 = size.height - 20;
  if (y1 > size.height - 20) y1 = size.height - 20;

  int y1t=0,y2t=0;
  byte sign = 1;
  if (y1 < y2) { y1t = y1; y2t = y2; sign = 1; }
  else
  { y1t = y2; y2t = y1; sign = 0; }

  // vertical segment drawn pixel by pixel from P1 towards P2
  if (x1 > 20 && x1 < size.width - 20)
    for (int h = y1t; h <= y2t; h=h+1)
  {
  if (sign == 1) g.drawLine(x1,h,x1,h);
  else g.drawLine(x1,y2t-(h-y1t),x1,y2t-(h-y1t));
  }
  x1 = pc.xcoord(P1.x);
  x2 = pc.xcoord(P2.x);
  y1 = pc.ycoord(P1.y);
  y2 = pc.ycoord(P2.y);
  int x1d = x1;
  int x2d = x2;
  if (x1 < 20) x1 = 20;
  if (x2 < 20) x2 = 20;
  if (x2 > size.width) x2 = size.width;
  if (x1 > size.width) x1 = size.width;
  // After this swap x1 is at most x2, so the left-to-right loop is used except when both ends
  // coincide, which the descending loop draws as a single pixel.
  if (x1 >= x2)
  {
   x1d = x2;
   x2d = x1;
   x1 = x1d;
   x2 = x2d;
  }

  if (x1 < x2)
    { if (y2 > 20 && y2 < size.height -20)
         for (int h = x1; h <= x2; h=h+1)
      {
      g.drawLine(h,y2,h,y2);
      }
    }
  else
    { if (y2 > 20 && y2 < size.height -20)
         for (int h = x1; h >= x2; h=h-1)
      {
      g.drawLine(h,y2,h,y2);
      }
    }
  g.dispose();
 }
}
