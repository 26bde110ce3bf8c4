/*
 * Draws three formulas on a fixed 500 by 80 white canvas, using only line segments and no fonts: a
 * red product of root factors, a green expanded polynomial and a blue nested form of the same
 * coefficients. The constructor and wijzigen store the count aantal and two integer arrays, and
 * paint turns them into rows of glyphs at y 5, 30 and 55. Each row is laid out left to right with
 * a running x coordinate. Glyph methods draw from a given top-left point, and getal_voorstellen
 * returns the x after a number so the next glyph can follow. Digits come in a full size and a
 * smaller superscript size, chosen per call.
 */
package Ixletix;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * Needs aantal of at least 1, wortels with at least aantal entries and veelterm with at least
 * aantal+1 entries, because paint indexes the arrays up to those bounds.
 */
class Letters extends Canvas {
  /**
   * Stored by plain assignment, so later changes the caller makes to these arrays show up on the
   * next repaint.
   */
  int wortels[];
  /**
   * Rebuilt on every paint. It holds the run length of each distinct root at that root's first
   * index, and 0 at later duplicate indices.
   */
  int multi[];
  /**
   * Coefficients from the highest power down: veelterm[k] belongs to x to the power aantal-k, so
   * index aantal is the constant term.
   */
  int veelterm[];
  int aantal;
  Color blauw=new Color(166,166,255);
  Color groen=new Color(43,213,162);

  public Letters(int aantal,int wortels[],int veelterm[]) {
    this.aantal=aantal;
    this.wortels=wortels;
    this.veelterm=veelterm;
    setBackground(Color.white);
    // Fixed size with room for three rows of about 18 pixels, starting at y 5, 30 and 55.
    setSize(500,80);
    }

  public void wijzigen(int aantal,int wortels[],int veelterm[]) {
    this.aantal=aantal;
    this.wortels=wortels;
    this.veelterm=veelterm;
    // Only schedules a redraw; paint reads the new fields when AWT calls it.
    repaint();
    }

  public void paint(Graphics g) {
    boolean gevonden;
    int xh,xr,xx,xl,xis,xterm;
    int yh=5;
    int xv,xv2,xv3,xv4,xv5,xv6,xb,xb2,xb3,xb4,xb5,xb6,yv,yb;
    // With aantal 0 this write to multi[0] fails, because the array has no elements.
    multi=new int[aantal];
    multi[0]=1;
    for (int k=0;k<aantal;k++) {
      gevonden=false;
      // Folds duplicate roots into their first copy. For wortels 2, -3, 2 the third entry matches
      // index 0, so multi ends as 2, 1, 0. Later copies are set to 0, and the multi[s] test then
      // keeps a value from matching them and being counted twice.
      for (int s=0;s<k;s++)
        if (wortels[k]==wortels[s] && multi[s]!=0) {
          multi[k]=0; multi[s]++; gevonden=true; }
      if (!gevonden) multi[k]=1;
      }
    // Red row: the label, brackets and equals sign sit at fixed offsets from x 10, and after that
    // xterm advances past every glyph drawn.
    g.setColor(Color.red);
    xh=10; h(g,xh,yh);
    xr=xh+10; rechts(g,xr,yh);
    xx=xr+7; x(g,xx,yh);
    xl=xx+10; links(g,xl,yh);
    xis=xl+10; is(g,xis,yh);
    xterm=xis+17;
    for (int s=0;s<aantal;s++) {
      // A multiplicity of 0 marks a duplicate already counted, so nothing is drawn for it.
      if (multi[s]!=0) {
        if (wortels[s]!=0) { // (x-c)
          rechts(g,xterm,yh); xterm+=5;
          }
        x(g,xterm,yh); xterm=xterm+15;
        if (wortels[s]!=0) {
          // The sign is the opposite of the root's sign: root 2 gives x minus 2 and root -3 gives
          // x plus 3. A root of 0 skips brackets and sign and shows as a bare x.
          if (wortels[s]>0) min(g,xterm,yh); else plus(g,xterm,yh);
          xterm=getal_voorstellen(g,xterm+15,yh,Math.abs(wortels[s]),false)+7;
          links(g,xterm,yh); xterm+=7;
          }
        // The exponent uses small digits raised 5 pixels. Root 2 with multi 2 gives (x-2) squared,
        // and root 0 with multi 2 gives x squared.
        if (multi[s]>1) xterm=getal_voorstellen(g,xterm,yh-5,multi[s],true)+7;
        }
      }
    g.setColor(groen);
    xv=10; yv=30; f(g,xv,yv);
    xv2=xv+10; rechts(g,xv2,yv);
    xv3=xv2+7; x(g,xv3,yv);
    xv4=xv3+10; links(g,xv4,yv);
    xv5=xv4+10; is(g,xv5,yv);
    xv6=xv5+17;
    // Green row, over all aantal+1 coefficients. The leading term gets a sign only when it is
    // negative, every later nonzero term gets plus or minus, and a zero coefficient draws nothing
    // at all.
    for (int k=0;k<=aantal;k++) {
      if (veelterm[k]<0 && k==0) { min(g,xv6,yv); xv6+=14; }
      if (veelterm[k]>0 && k!=0) { plus(g,xv6,yv); xv6+=14; }
      if (veelterm[k]<0 && k!=0) { min(g,xv6,yv); xv6+=14; }
      boolean t=true;
      if (veelterm[k]!=0) {
        // A magnitude of 1 is left out before an x but kept for the constant term, so 1 shows as x
        // and -1 as minus x.
        if (Math.abs(veelterm[k])==1 && k!=aantal) t=false;
        if (t) xv6=getal_voorstellen(g,xv6,yv,Math.abs(veelterm[k]),false)+7;
        if (k!=aantal) { x(g,xv6,yv); xv6=xv6+10; }
        // The linear term gets no exponent. For the constant, aantal-k is 0, and getal_voorstellen
        // draws nothing for 0, which leaves only the 7-pixel gap. With aantal 2 and coefficients
        // 1, -3, 2 the row reads x squared, minus 3x, plus 2.
        if (k!=aantal-1) xv6=getal_voorstellen(g,xv6,yv-5,aantal-k,true)+7;
        }
      }
    // Blue row: the same coefficients in nested form, with veelterm[0] not used. It opens aantal-1
    // brackets first, then draws, for each k, an x, the signed coefficient and a closing bracket,
    // except after the last term.
    g.setColor(blauw); xb=10; yb=55; g(g,xb,yb);
    xb2=xb+10; rechts(g,xb2,yb);
    xb3=xb2+7; x(g,xb3,yb);
    xb4=xb3+10; links(g,xb4,yb);
    xb5=xb4+10; is(g,xb5,yb);
    xb6=xb5+17;
    for (int k=1;k<aantal;k++) {
      rechts(g,xb6,yb); xb6+=7;
      }
    // With aantal 3 and coefficients 1, a, b, c this gives ((x+a)x+b)x+c. A zero coefficient
    // leaves just the x and the bracket.
    for (int k=1;k<=aantal;k++) {
      x(g,xb6,yb); xb6=xb6+10;
      if (veelterm[k]!=0) {
        if (veelterm[k]<0) min(g,xb6,yb); else plus(g,xb6,yb);
        xb6=getal_voorstellen(g,xb6+14,yb,Math.abs(veelterm[k]),false)+7;
        }
      if (k!=aantal) { links(g,xb6,yb); xb6+=7; }
      }
    }

  /**
   * Draws the non-negative value getal digit by digit from x and returns the x just past it, to
   * which callers add their own gap. A value of 0 or below draws nothing and returns x unchanged.
   * klein selects the small glyphs with a 6-pixel step instead of 8.
   */
  public int getal_voorstellen(Graphics g,int x,int y,int getal,boolean klein) {
    int getal2=getal,x2=x,dag=0;
    // Finds the digit count dag as the first power of ten above getal: 305 gives dag 3, since 305
    // is less than 1000.
    if (getal2>0) for (dag=1;getal2>=Math.pow(10,dag);dag++);
    // Takes off the leading digits by dividing by the matching power of ten. For 305 this gives 3
    // with 5 left over, then 0 with 5 left over.
    for (int k=1;k<dag;k++) {
      int deling=getal2/(int)Math.pow(10,dag-k);
      getal2=getal2-(deling*(int)Math.pow(10,dag-k));
      if (!klein) { cijfer(g,x2,y,deling); x2=x2+8; }
      else { cijfer2(g,x2,y,deling); x2=x2+6; }
      }
    if (dag>=1) {
      // The last digit needs no division. Afterwards the position moves only 2 past that digit's
      // left edge, and callers add 7 more to clear it.
      int deling=getal2%10;
      if (!klein) cijfer(g,x2,y,deling);
      else cijfer2(g,x2,y,deling);
      x2+=2;
      }
    return x2;
    }

  /**
   * Maps a digit from 0 to 9 to its full-size glyph, about 7 wide and 12 tall from the given
   * top-left corner; any other value draws nothing.
   */
  public void cijfer(Graphics g,int xk,int yk,int cijfer) {
    switch(cijfer) {
      case 0 : nul(g,xk,yk); break;
      case 1 : een(g,xk,yk); break;
      case 2 : twee(g,xk,yk); break;
      case 3 : drie(g,xk,yk); break;
      case 4 : vier(g,xk,yk); break;
      case 5 : vijf(g,xk,yk); break;
      case 6 : zes(g,xk,yk); break;
      case 7 : zeven(g,xk,yk); break;
      case 8 : acht(g,xk,yk); break;
      case 9 : negen(g,xk,yk); break;
      } 
    }

  /**
   * Small superscript set, about 5 wide and 8 tall; like cijfer, it ignores values outside 0 to 9.
   */
  public void cijfer2(Graphics g,int xk,int yk,int cijfer) {
    switch(cijfer) {
      case 0 : nul2(g,xk,yk); break;
      case 1 : een2(g,xk,yk); break;
      case 2 : twee2(g,xk,yk); break;
      case 3 : drie2(g,xk,yk); break;
      case 4 : vier2(g,xk,yk); break;
      case 5 : vijf2(g,xk,yk); break;
      case 6 : zes2(g,xk,yk); break;
      case 7 : zeven2(g,xk,yk); break;
      case 8 : acht2(g,xk,yk); break;
      case 9 : negen2(g,xk,yk); break;
      } 
    }

  /**
   * Each glyph is a fixed set of lines relative to (xk, yk), so moving a glyph only needs a new
   * origin, and changing its shape never affects layout unless callers' steps change too.
   */
  public void nul(Graphics g,int xk,int yk) {
    g.drawLine(xk+2,yk,xk+4,yk);
    g.drawLine(xk+4,yk,xk+6,yk+2);
    g.drawLine(xk+6,yk+2,xk+6,yk+9);
    g.drawLine(xk+6,yk+9,xk+4,yk+11);
    g.drawLine(xk+2,yk+11,xk+4,yk+11);
    g.drawLine(xk+2,yk+11,xk,yk+9);
    g.drawLine(xk,yk+2,xk,yk+9);
    g.drawLine(xk,yk+2,xk+2,yk);
    }

  public void een(Graphics g,int xk,int yk) {
    g.drawLine(xk,yk+1,xk+2,yk+1);
    g.drawLine(xk+2,yk,xk+2,yk+11);
    g.drawLine(xk,yk+11,xk+4,yk+11);
    }

  public void twee(Graphics g,int xk,int yk) {
    g.drawLine(xk,yk+1,xk,yk+3);
    g.drawLine(xk,yk+3,xk+1,yk+3);
    g.drawLine(xk,yk+1,xk+1,yk+1);
    g.drawLine(xk+1,yk,xk+4,yk);
    g.drawLine(xk+4,yk,xk+6,yk+2);
    g.drawLine(xk+6,yk+2,xk+6,yk+4);
    g.drawLine(xk+6,yk+4,xk+1,yk+9);
    g.drawLine(xk+1,yk+10,xk+6,yk+10);
    g.drawLine(xk,yk+11,xk+6,yk+11);
    g.drawLine(xk+6,yk+11,xk+6,yk+8);
    }

  public void drie(Graphics g,int xk,int yk) {
    g.drawLine(xk+1,yk,xk+3,yk);
    g.drawLine(xk,yk+1,xk,yk+2);
    g.drawLine(xk,yk+3,xk+1,yk+3);
    g.drawLine(xk+4,yk+1,xk+5,yk+1);
    g.drawLine(xk+5,yk+1,xk+5,yk+3);
    g.drawLine(xk+5,yk+3,xk+3,yk+5);
    g.drawLine(xk+3,yk+5,xk+2,yk+5);
    g.drawLine(xk+4,yk+6,xk+5,yk+6);
    g.drawLine(xk+6,yk+7,xk+6,yk+9);
    g.drawLine(xk+6,yk+9,xk+4,yk+11);
    g.drawLine(xk+1,yk+11,xk+4,yk+11);
    g.drawLine(xk,yk+8,xk,yk+10);
    g.drawLine(xk,yk+9,xk+1,yk+9);
    }

  public void vier(Graphics g,int xk,int yk) {
    g.drawLine(xk+5,yk,xk+5,yk+11);
    g.drawLine(xk+2,yk+4,xk+5,yk+1);
    g.drawLine(xk,yk+7,xk+2,yk+5);
    g.drawLine(xk,yk+8,xk+7,yk+8);
    g.drawLine(xk+3,yk+11,xk+7,yk+11);
    }

  public void vijf(Graphics g,int xk,int yk) {
    g.drawLine(xk+1,yk,xk+2,yk);
    g.drawLine(xk+5,yk,xk+6,yk);
    g.drawLine(xk+1,yk+1,xk+4,yk+1);
    g.drawLine(xk+1,yk,xk+1,yk+5);
    g.drawLine(xk+1,yk+5,xk+2,yk+5);
    g.drawLine(xk+3,yk+4,xk+4,yk+4);
    g.drawLine(xk+4,yk+4,xk+6,yk+6);
    g.drawLine(xk+6,yk+6,xk+6,yk+9);
    g.drawLine(xk+6,yk+9,xk+4,yk+11);
    g.drawLine(xk+1,yk+11,xk+4,yk+11);
    g.drawLine(xk,yk+8,xk,yk+10);
    g.drawLine(xk+1,yk+8,xk+1,yk+9);
    }

  public void zes(Graphics g,int xk,int yk) {
    g.drawLine(xk+3,yk,xk+5,yk);
    g.drawLine(xk+5,yk,xk+6,yk+1);
    g.drawLine(xk+1,yk+1,xk+2,yk+1);
    g.drawLine(xk+1,yk+1,xk+1,yk+2);
    g.drawLine(xk,yk+3,xk,yk+9);
    g.drawLine(xk+2,yk+4,xk+4,yk+4);
    g.drawLine(xk+2,yk+4,xk,yk+6);
    g.drawLine(xk+4,yk+4,xk+6,yk+6);
    g.drawLine(xk+6,yk+6,xk+6,yk+9);
    g.drawLine(xk+6,yk+9,xk+4,yk+11);
    g.drawLine(xk+2,yk+11,xk+4,yk+11);
    g.drawLine(xk,yk+9,xk+2,yk+11);
    }

  public void zeven(Graphics g,int xk,int yk) {
    g.drawLine(xk,yk,xk,yk+4);
    g.drawLine(xk,yk+1,xk+6,yk+1);
    g.drawLine(xk,yk+2,xk+5,yk+2);
    g.drawLine(xk+5,yk+1,xk+5,yk+3);
    g.drawLine(xk+5,yk+3,xk+3,yk+5);
    g.drawLine(xk+3,yk+5,xk+3,yk+8);
    g.drawLine(xk+2,yk+9,xk+2,yk+12);
    }

  public void acht(Graphics g,int xk,int yk) {
    g.drawLine(xk+2,yk,xk+5,yk);
    g.drawLine(xk,yk+1,xk+1,yk+1);
    g.drawLine(xk+5,yk+1,xk+6,yk+1);
    g.drawLine(xk+6,yk+1,xk+6,yk+3);
    g.drawLine(xk+1,yk+4,xk+2,yk+4);
    g.drawLine(xk+6,yk+3,xk+4,yk+5);
    g.drawLine(xk+2,yk+5,xk+4,yk+5);
    g.drawLine(xk+2,yk+5,xk,yk+7);
    g.drawLine(xk,yk+7,xk,yk+10);
    g.drawLine(xk,yk+10,xk+1,yk+10);
    g.drawLine(xk+2,yk+11,xk+4,yk+11);
    g.drawLine(xk+4,yk+6,xk+5,yk+6);
    g.drawLine(xk+5,yk+7,xk+6,yk+7);
    g.drawLine(xk+6,yk+7,xk+6,yk+9);
    g.drawLine(xk+6,yk+9,xk+4,yk+11);
    g.drawLine(xk,yk+1,xk,yk+3);
    }

  public void negen(Graphics g,int xk,int yk) {
    g.drawLine(xk+2,yk,xk+4,yk);
    g.drawLine(xk+4,yk,xk+6,yk+2);
    g.drawLine(xk+6,yk+2,xk+6,yk+8);
    g.drawLine(xk+5,yk+9,xk+5,yk+10);
    g.drawLine(xk,yk+10,xk,yk+11);
    g.drawLine(xk,yk+11,xk+4,yk+11);
    g.drawLine(xk+6,yk+5,xk+3,yk+8);
    g.drawLine(xk+2,yk+8,xk+3,yk+8);
    g.drawLine(xk,yk+6,xk+2,yk+8);
    g.drawLine(xk,yk+2,xk,yk+6);
    g.drawLine(xk+2,yk,xk,yk+2);
    }

  /**
   * Plus and min share the same 11-pixel bar at yk+7, so callers step 14 past either one.
   */
  public void plus(Graphics g,int xk,int yk) {
    g.drawLine(xk,yk+7,xk+10,yk+7);
    g.drawLine(xk+5,yk+2,xk+5,yk+12);
    }

  public void min(Graphics g,int xk,int yk) {
    g.drawLine(xk,yk+7,xk+10,yk+7);
    }

  /**
   * About 8 wide, spanning rows yk+4 to yk+11, so its bottom lines up with the full-size digits;
   * callers step 10 or 15 after it.
   */
  public void x(Graphics g,int xk,int yk) {
    g.drawLine(xk+2,yk+4,xk+3,yk+4);
    g.drawLine(xk+5,yk+4,xk+7,yk+4);
    g.drawLine(xk,yk+5,xk+1,yk+5);
    g.drawLine(xk,yk+5,xk,yk+6);
    g.drawLine(xk+4,yk+5,xk+4,yk+6);
    g.drawLine(xk+7,yk+4,xk+7,yk+5);
    g.drawLine(xk+3,yk+8,xk+3,yk+11);
    g.drawLine(xk,yk+10,xk,yk+11);
    g.drawLine(xk+6,yk+9,xk+6,yk+10);
    g.drawLine(xk,yk+11,xk+5,yk+11);
    }

  /**
   * Shifted up 2 and spanning 18 rows, so the bracket reaches above and below the 12-row digits.
   * Its stem is on the left with the ends curling right, and paint uses it as the opening bracket.
   */
  public void rechts(Graphics g,int xk,int yk) {
    yk-=2;
    g.drawLine(xk+2,yk,xk+3,yk);
    g.drawLine(xk+2,yk,xk+2,yk+1);
    g.drawLine(xk,yk+2,xk,yk+3);
    g.drawLine(xk,yk+4,xk,yk+13);
    g.drawLine(xk+1,yk+14,xk+1,yk+15);
    g.drawLine(xk+2,yk+16,xk+2,yk+17);
    g.drawLine(xk+2,yk+17,xk+3,yk+17);
    }

  /**
   * Mirror of rechts with the stem on the right, used by paint as the closing bracket; callers
   * step 7 after it.
   */
  public void links(Graphics g,int xk,int yk) {
    yk-=2;
    g.drawLine(xk,yk,xk+2,yk+2);
    g.drawLine(xk+2,yk+2,xk+2,yk+4);
    g.drawLine(xk+3,yk+5,xk+3,yk+12);
    g.drawLine(xk+2,yk+13,xk+2,yk+15);
    g.drawLine(xk+2,yk+15,xk,yk+17);
    }

  public void nul2(Graphics g,int xk,int yk) {
    g.drawLine(xk+1,yk,xk+2,yk);
    g.drawLine(xk+3,yk+1,xk+3,yk+6);
    g.drawLine(xk+1,yk+7,xk+2,yk+7);
    g.drawLine(xk,yk+1,xk,yk+6);
    }

  public void een2(Graphics g,int xk,int yk) {
    g.drawLine(xk,yk+1,xk+2,yk+1);
    g.drawLine(xk+2,yk,xk+2,yk+7);
    g.drawLine(xk,yk+7,xk+3,yk+7);
    }

  public void twee2(Graphics g,int xk,int yk) {
    g.drawLine(xk,yk,xk+2,yk);
    g.drawLine(xk,yk,xk,yk+2);
    g.drawLine(xk+3,yk+1,xk+3,yk+3);
    g.drawLine(xk+3,yk+3,xk,yk+6);
    g.drawLine(xk,yk+7,xk+3,yk+7);
    g.drawLine(xk+3,yk+6,xk+3,yk+7);
    }

  public void drie2(Graphics g,int xk,int yk) {
    g.drawLine(xk+1,yk,xk+3,yk);
    g.drawLine(xk,yk+1,xk+1,yk);
    g.drawLine(xk+4,yk+1,xk+4,yk+2);
    g.drawLine(xk+3,yk+3,xk+4,yk+4);
    g.drawLine(xk+4,yk+4,xk+4,yk+6);
    g.drawLine(xk+1,yk+7,xk+3,yk+7);
    g.drawLine(xk,yk+6,xk+1,yk+7);
    }

  public void vier2(Graphics g,int xk,int yk) {
    g.drawLine(xk+4,yk,xk+4,yk+7);
    g.drawLine(xk+4,yk,xk,yk+4);
    g.drawLine(xk,yk+5,xk+5,yk+5);
    g.drawLine(xk+2,yk+7,xk+5,yk+7);
    }

  public void vijf2(Graphics g,int xk,int yk) {
    g.drawLine(xk+1,yk,xk+4,yk);
    g.drawLine(xk+1,yk,xk+1,yk+3);
    g.drawLine(xk+1,yk+3,xk+3,yk+3);
    g.drawLine(xk+4,yk+4,xk+4,yk+6);
    g.drawLine(xk+1,yk,xk+1,yk+5);
    g.drawLine(xk,yk+6,xk+1,yk+7);
    g.drawLine(xk+1,yk+7,xk+3,yk+7);
    }

  public void zes2(Graphics g,int xk,int yk) {
    g.drawLine(xk+1,yk,xk+2,yk);
    g.drawLine(xk+2,yk,xk+3,yk+1);
    g.drawLine(xk,yk+1,xk,yk+6);
    g.drawLine(xk,yk+3,xk+2,yk+3);
    g.drawLine(xk+3,yk+4,xk+3,yk+6);
    g.drawLine(xk+1,yk+7,xk+2,yk+7);
    }

  public void zeven2(Graphics g,int xk,int yk) {
    g.drawLine(xk,yk,xk+4,yk);
    g.drawLine(xk,yk,xk,yk+1);
    g.drawLine(xk+3,yk+1,xk+1,yk+3);
    g.drawLine(xk+1,yk+3,xk+1,yk+7);
    }

  public void acht2(Graphics g,int xk,int yk) {
    g.drawLine(xk+2,yk,xk+3,yk);
    g.drawLine(xk+1,yk+1,xk+1,yk+2);
    g.drawLine(xk+2,yk+3,xk+4,yk+3);
    g.drawLine(xk+4,yk+1,xk+5,yk+1);
    g.drawLine(xk+5,yk+1,xk+5,yk+2);
    g.drawLine(xk+2,yk+3,xk,yk+5);
    g.drawLine(xk,yk+5,xk,yk+6);
    g.drawLine(xk+1,yk+7,xk+3,yk+7);
    g.drawLine(xk+3,yk+4,xk+4,yk+4);
    g.drawLine(xk+4,yk+3,xk+4,yk+6);
    g.drawLine(xk+1,yk+6,xk+1,yk+7);
    }

  public void negen2(Graphics g,int xk,int yk) {
    g.drawLine(xk+1,yk,xk+2,yk);
    g.drawLine(xk,yk+1,xk,yk+4);
    g.drawLine(xk+3,yk+1,xk+3,yk+4);
    g.drawLine(xk+1,yk+5,xk+3,yk+5);
    g.drawLine(xk+2,yk+5,xk+2,yk+7);
    g.drawLine(xk,yk+7,xk+2,yk+7);
    }

  /**
   * Shifted up 2 like the brackets, so its tail drops below the digit baseline.
   */
  public void f(Graphics g,int xk,int yk) {
    yk-=2;
    g.drawLine(xk,yk+16,xk+1,yk+17);
    g.drawLine(xk+2,yk+15,xk+2,yk+16);
    g.drawLine(xk+3,yk+9,xk+3,yk+14);
    g.drawLine(xk+4,yk+3,xk+4,yk+8);
    g.drawLine(xk+3,yk+5,xk+6,yk+5);
    g.drawLine(xk+5,yk+1,xk+5,yk+2);
    g.drawLine(xk+6,yk,xk+7,yk+1);
    }

  /**
   * Also shifted up 2; the hook at the bottom reaches yk+14 after the shift, below the digits.
   */
  public void g(Graphics g,int xk,int yk) {
    yk-=2;
    g.drawLine(xk,yk+15,xk+1,yk+16);
    g.drawLine(xk+1,yk+16,xk+3,yk+16);
    g.drawLine(xk+3,yk+15,xk+4,yk+15);
    g.drawLine(xk+4,yk+12,xk+4,yk+15);
    g.drawLine(xk+2,yk+13,xk+5,yk+13);
    g.drawLine(xk+1,yk+9,xk+1,yk+12);
    g.drawLine(xk+2,yk+7,xk+2,yk+8);
    g.drawLine(xk+3,yk+6,xk+6,yk+6);
    g.drawLine(xk+5,yk+9,xk+5,yk+13);
    g.drawLine(xk+6,yk+6,xk+6,yk+8);
    }

  /**
   * Shifted up 2 like the other label letters, so the three labels line up with their brackets.
   */
  public void h(Graphics g,int xk,int yk) {
    yk-=2;
    g.drawLine(xk,yk+11,xk,yk+13);
    g.drawLine(xk+1,yk+8,xk+1,yk+11);
    g.drawLine(xk+2,yk+4,xk+2,yk+8);
    g.drawLine(xk+2,yk+8,xk+4,yk+6);
    g.drawLine(xk+4,yk+6,xk+6,yk+6);
    g.drawLine(xk+3,yk+2,xk+3,yk+3);
    g.drawLine(xk+1,yk+2,xk+3,yk+2);
    g.drawLine(xk+6,yk+6,xk+6,yk+9);
    g.drawLine(xk+5,yk+10,xk+5,yk+13);
    g.drawLine(xk+5,yk+13,xk+6,yk+13);
    g.drawLine(xk+7,yk+11,xk+7,yk+12);
    }

  public void is(Graphics g,int xk,int yk) {
    g.drawLine(xk,yk+5,xk+10,yk+5);
    g.drawLine(xk,yk+9,xk+10,yk+9);
    }

  }
