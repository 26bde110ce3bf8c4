/*
 * Plots statistics for the iterates stored in Ellarix, choosing by w.type: 0 a bar chart of
 * |xas[i] - ellarix|, 1 a bar chart of |yas[i]|, and any other value line plots of both. Each paint
 * copies w.index values into fresh arrays and takes the largest as the top of the y range. It then
 * builds a PlotCoord from the ranges and the canvas size. XenY, drawAllTicks and the tick helpers
 * all read that pc, so a drawing method must create it before they run.
 */
package Ellarix;

import Systems.PlotCoord;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

class StatCanvas extends Canvas {
	private int dikte = 2;
	double[] x;
	double[] y;
	double[] f;
	private PlotCoord pc;
	private int aantal;
	private double ellarix;
	int tickHalfLen = 2;
	double xaxisPosy;
	double yaxisPosx;
	Color kleur1 = new Color(0,165,0);
	Ellarix w;

	StatCanvas(Ellarix w) {
		super();
		this.w = w;
		setBackground(Color.white);
		setForeground(Color.green);
		setSize(100,359);
	           }
	/**
	 * The y axis runs from the origin up to lasty and the x axis out to lastx, both in black; the
	 * ticks come after.
	 */
	public void XenY(Graphics g,double lastx,double lasty) {
        	g.setColor(Color.black);
		g.drawLine(pc.xcoord(0.),pc.ycoord(0.),pc.xcoord(0.),pc.ycoord(lasty));
		g.drawLine(pc.xcoord(0.),pc.ycoord(0.),pc.xcoord(lastx),pc.ycoord(0.));
		drawAllTicks(g,lastx, lasty);
			}
	public void circle(Graphics g, int xc,int yc, Color c){
		g.setColor(c);
		// Fills a 4-pixel disc centred on (xc, yc).
		g.fillArc(xc - 2,yc - 2,4,4,0,360);
		}
	void drawAllTicks(Graphics g,double lastx,double lasty) {
		double istep = 0.0 , help,start,stop,d = 0.0,c = 0.0;
		double xaxismin = 0.0;
		double xaxismax = lastx;
		try {
		d = Math.log(xaxismax)/Math.log(10.0);
		}
		catch (ArithmeticException ae){ 
			System.out.println("Got an arithmetic exception in ticks"); 
		}
		// The x tick step comes from the decade of lastx: lastx=10.5 gives im=1 and help=1.05
		// (below 3), so istep=2 and ticks fall at 0, 2, ..., 10; lastx=40 gives help=4, so
		// istep=10.
		double im = Math.floor(d);
		help = xaxismax / Math.pow(10.0,im);
		if (help<3.0) istep = 2.0;
		istep = (istep == 0.0) ? Math.pow(10.0,im) : 2.0 * Math.pow(10.0,im - 1);
		start = Math.ceil(xaxismin / istep) * istep;
		for(double i = start; i <= xaxismax; i += istep) drawXTick(i,g);
		d = lasty;
		c = im;
		try {
			c = Math.log(d)/ Math.log(10.0);
		}
		catch (ArithmeticException ae){
			System.out.println("Got an arithmetic exception in ticks");
		}
		// The major y step is the decade of lasty and the mini step a fifth of it; e.g. lasty=0.37
		// gives step 0.1 and mini step 0.02.
		double step = Math.pow(10.,Math.floor(c));
		double miniStep = step / 5.;
		start = Math.ceil(0. / miniStep) * miniStep;
		stop = Math.ceil(0./ step) * step;
		double beginStart = start;
		int beginOffset = 0;
		for(double k = start; k < stop; k+= miniStep )
		 drawYMiniTick(k + beginOffset * miniStep,g);
		// Major ticks run from zero while they do not pass lasty, and each is followed by up to
		// four mini ticks that stay at or below lasty; with lasty=0.37 the last major tick is 0.3,
		// followed by minis at 0.32, 0.34 and 0.36.
		for(double k = stop; k <= lasty; k+= step) {
			drawYTick(k,g);
			for( int i = 1; i < 5 ; i++ ){
				if (k + i * miniStep <= lasty)
					drawYMiniTick(k + i * miniStep,g);
				}
			}
		}
	void drawXTick(double i,Graphics g) {
		int x = pc.xcoord(i);
		int y = pc.ycoord(xaxisPosy);
	   	g.drawLine(x,y + tickHalfLen,x,y - tickHalfLen);
	   	// The label is shifted 5 pixels left and 15 pixels below the axis.
	   	g.drawString(new Float(i).toString(),x - 5,y + 15);
		}
	
	void drawYMiniTick(double i,Graphics g) {
		int y = pc.ycoord(i);
		int x = pc.xcoord(yaxisPosx);
		g.drawLine(x + tickHalfLen/2,y,x - tickHalfLen/2,y);
		}

	void drawYTick(double i,Graphics g) {
		int y = pc.ycoord(i);
		int x = pc.xcoord(yaxisPosx);
		int wd;
		// The zero label is dropped 10 pixels instead of 5, away from the point where the x axis
		// crosses.
		if(i == 0.)	wd = 10; else wd = 5;
		g.drawLine(x + tickHalfLen,y,x - tickHalfLen,y);
		g.drawString(new Float(i).toString(),x + 5,y + wd);
		}
	public void paint(Graphics g){
		int mode = w.type;
		if (mode == 0)
			tekenx(g);
		else {
			if (mode == 1) 
				tekenf(g);
			else 
				tekenxf(g);
			}
		} 
			
	/**
	 * Bar chart of |f(x(n))| against the index n; it needs w.index of at least 1, because y[0] is
	 * read.
	 */
	public void tekenf(Graphics g){
		setBackground(Color.white);
    		ellarix = w.ellarix;
		double firstx = 0.0,lastx,firsty = Double.MAX_VALUE,lasty = 0.0;
		aantal = w.index;
		x = new double[aantal];
		y = new double[aantal];
    		Dimension screenSize = getSize();
		g.setColor(Color.green);
			//abs f(x(n))
		for(int i=0; i < aantal;i++) {
			y[i] = Math.abs(w.yas[i]);
			}
		x[0] = 0.0;
		lastx = aantal + 0.5;
		lasty = y[0];
		firstx = 0.0;
		firsty = 0.0;
		for(int i = 1;i < aantal;i++) {
			x[i] = i;
			if(y[i] > lasty) lasty = y[i];
			}
		// Short runs still get an x axis out to 10.5, so the bars keep a moderate width.
		if (lastx < 10) lastx = 10.5;
		g.setColor(Color.black);
		g.drawRect(0,0,screenSize.width-1, screenSize.height-1);
		pc = new PlotCoord(lastx,lasty,firstx,firsty,
				screenSize.width,screenSize.height,20);  
      		g.setColor(kleur1);
		g.drawString("|f(x(n))|",pc.xcoord(lastx) - 40, pc.ycoord(lasty));
		int x1 = pc.xcoord(firstx);
		// Pixel width of one index step; when aantal is 1 the loop below does not run and the
		// final bar uses this width.
		dikte = pc.xcoord(1.) - x1;					
		// Each pass draws the bar for value i-1 between the pixels of i-1 and i; the last value's
		// bar is drawn after the loop with the final width.
		for(int i = 1;i < aantal;i++) {
        		int x2 = pc.xcoord(i);
			int y1 = pc.ycoord(y[i-1]);
			int yhoog = Math.abs(y1 - pc.ycoord(0.0));
			dikte = Math.max(2, x2 - x1);
			// The bar reaches from the value down to y=0; the +1 and -1 leave a one-pixel gap
			// between neighbouring bars, and a bar is at least one pixel wide.
			g.fillRect(x1 + 1,y1,dikte -1,yhoog);
			x1 = x2;
			}
		int y1 = pc.ycoord(y[aantal - 1]);
		int yhoog = Math.abs(y1 - pc.ycoord(0.0));
		g.setColor(kleur1);
		g.fillRect(x1 + 1,y1,dikte -1,yhoog);
		XenY(g,lastx,lasty);
		} 
					
	/**
	 * Bar chart of the distance from each x(n) to w.ellarix; without w.convergentie it draws only a
	 * red frame and a message.
	 */
	public void tekenx(Graphics g){
		setBackground(Color.white);
    		ellarix = w.ellarix;
		double firstx = 0.,lastx,firsty =Double.MAX_VALUE,lasty = 0.0;
		aantal = w.index;
		x = new double[aantal];
		y = new double[aantal];
    		Dimension screenSize = getSize();
		if (!w.convergentie){
			g.setColor(Color.red);
			g.drawRect(0,0,screenSize.width-1, screenSize.height-1);
			int x1 = screenSize.width - 50;
			g.drawString("Geen convergentie",20,50);
			}
		else {
			g.setColor(Color.green);
			for(int i=0; i < aantal;i++) 
				y[i] = Math.abs(w.xas[i] - ellarix);
			x[0] = 0.;
			lastx = aantal + 0.5;
			lasty = y[0];
			firstx = 0.;
			firsty = 0.;
			for(int i = 1;i < aantal;i++) {
				x[i] = i;
				if(y[i] > lasty) lasty = y[i];
				}
			if (lastx < 10.) lastx = 10.5;
			if (aantal < 10) dikte = 10;
			else dikte = 90 / aantal;
			g.setColor(Color.black);
			g.drawRect(0,0,screenSize.width-1, screenSize.height-1);
			pc = new PlotCoord(lastx,lasty,firstx,firsty,
					screenSize.width,screenSize.height,20);  
      			g.setColor(kleur1);
			g.drawString("|alpha-x(n)|",pc.xcoord(lastx) - 60, pc.ycoord(lasty));
			int x1 = pc.xcoord(firstx);
			dikte = pc.xcoord(1.) - x1;					
			for(int i = 1;i < aantal;i++) {
        			int x2 = pc.xcoord(i);
				int y1 = pc.ycoord(y[i-1]);
				int yhoog = Math.abs(y1 - pc.ycoord(0.));
				dikte = Math.max(2, x2 - x1);
				g.fillRect(x1 + 1,y1,dikte -1,yhoog);
				x1 = x2;
				}
			int y1 = pc.ycoord(y[aantal - 1]);
			int yhoog = Math.abs(y1 - pc.ycoord(0.));
			g.setColor(kleur1);
			g.fillRect(x1 + 1,y1,dikte -1,yhoog);
			XenY(g,lastx,lasty);
			} 
		} 
					
	/**
	 * Line plots of |alpha-x(n)| (green) and |f(x(n))| (blue) on the same axes; the alpha series
	 * is left out, both from the plot and from the y range, when w.convergentie is false.
	 */
	public void tekenxf(Graphics g){
		setBackground(Color.white);
    		ellarix = w.ellarix;
		double firstx = 0.,lastx,firsty = Double.MAX_VALUE,lasty = Double.MIN_VALUE;
		aantal = w.index;
		x = new double[aantal];
		y = new double[aantal];
		f = new double[aantal];
    		Dimension screenSize = getSize();
		g.setColor(Color.green);
		for(int i=0; i < aantal;i++) {
			y[i] = Math.abs(w.xas[i] - ellarix);
			f[i] = Math.abs(w.yas[i]);
			}
		x[0] = 0.;
		lastx = aantal + 1.;
		// The y range starts from whichever first value is plotted and grows to the largest value
		// of either series.
		if (y[0] > f[0] && w.convergentie) lasty = y[0];
		else lasty = f[0];
		firstx = 0.;
		firsty = 0.;
		for(int i = 1;i < aantal;i++) {
			x[i] = i;
			if(y[i] > lasty && w.convergentie) lasty = y[i];
			if(f[i] > lasty) lasty = f[i];
			}
		if (lastx < 10.) lastx = 11.;
		if (aantal < 10) dikte = 20;
		else dikte = 180 / aantal;
		g.setColor(Color.black);
		g.drawRect(0,0,screenSize.width-1, screenSize.height-1);
		lastx = Math.ceil(lastx);
		pc = new PlotCoord(lastx,lasty,firstx,firsty,
				screenSize.width,screenSize.height,20);
		XenY(g,lastx,lasty);
		Color k2 = Color.blue;
      		g.setColor(kleur1);
		g.drawString("|alpha-x(n)|",pc.xcoord(lastx) - 60, pc.ycoord(lasty));
      		g.setColor(k2);
		g.drawString("|f(x(n))|",pc.xcoord(lastx) - 60, pc.ycoord(lasty) + 15);
		int x1 = pc.xcoord(firstx);
		// y1 and y2 hold the pixel heights of the previous point of each series; every pass draws
		// a segment from it to point i and a dot on it.
		int y1 = pc.ycoord(y[0]);
		int y2 = pc.ycoord(f[0]);
		for(int i = 1;i < aantal;i++) {
			int u1 = pc.xcoord(i);
			int v1 = pc.ycoord(f[i]);
			if (w.convergentie) {
				int u2 = pc.ycoord(y[i]);
				g.setColor(kleur1);
				g.drawLine(x1,y1,u1,u2);
				circle(g,x1,y1,kleur1);
				y1 = u2;
				}
			g.setColor(k2);
			g.drawLine(x1,y2,u1,v1);
			circle(g,x1,y2,k2);
			x1 = u1;
			y2 = v1;
			}
		// The loop dots only earlier points, so the last point of each series is dotted here.
		if (w.convergentie)
			circle(g,x1,y1,kleur1);
		circle(g,x1,y2,k2);
		} 
	}
