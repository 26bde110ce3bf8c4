/*
 * Plots the monic polynomial whose integer roots are in wortels three ways: as a sum of powers of
 * x (green), by Horner's scheme (light blue) and as a product of factors (red). This lets the
 * three evaluations of the same polynomial be compared on one canvas. The constructor and gegevens
 * fill the coefficient array veelterm through the recursive veelterm method and then negate the
 * odd-index terms. paint rebuilds pc from the current size and draws the axes with XenY, then the
 * three curves, then the ticks through labels. XenY must run first because it sets yaxisPosx and
 * xaxisPosy, which every tick method reads.
 */
package Ixletix;

import Systems.PlotCoord;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

class Figuur extends Canvas
{
	/**
	 * Root values; only the first aantalwortels entries are used.
	 */
	int[] wortels;
	public double maxx;
	public double maxy;
	public double minx;
	public double miny;
	public double yaxisPosx, xaxisPosy;
	/**
	 * Half the length of a major tick in pixels; minor ticks use the integer half of this, which
	 * is 1.
	 */
	int tickHalfLen = 2;
	PlotCoord pc;
	/**
	 * Number of sample points per curve across the x-range.
	 */
	final int aantal=500;
	int aantalwortels;
	/**
	 * Coefficients from the highest power down: veelterm[0] belongs to x^n and veelterm[n] is the
	 * constant term.
	 */
	public int[] veelterm;
	Color blauw=new Color(166,166,255);
	Color groen=new Color(43,213,162);

	public Figuur(int wort[], int aantal,double minx,double maxx,double miny,double maxy)
	{
		wortels=wort;
	    aantalwortels=aantal;
	    this.maxx=maxx;
	    this.maxy=maxy;
	    this.minx=minx;
	    this.miny=miny;
	    setBackground(Color.white);
	    // The array must be fresh and zeroed, because the recursion only adds into it.
	    veelterm=new int[aantalwortels+1];
	    veelterm(0,-1,1);
	    // Set after the recursion, which never writes index 0; the leading coefficient of the
	    // monic product is 1.
	    veelterm[0]=1;
	    //de termen met oneven index krijgen een minteken
	    for (int i=0;i<=aantalwortels;i++)
	    {
			// Turns the elementary symmetric sums into coefficients of the product of (x-w)
			// factors, e.g. [1,3,2] becomes [1,-3,2] for roots 1 and 2.
			if (i%2==1)
				veelterm[i]=veelterm[i]*(-1);
	    }
	}
	
	//berekent de coefficienten van het productpolynoom (x-w1)(x-w2)...(x-wn):
	//veelterm[k] wordt de som van alle producten van k verschillende wortels
	//vb (x-1)(x-2)(x-3)(x-4) = x^4 -10x^3 +35x^2 -50x +24
	//de mintekens worden nadien aangebracht
	
	//parameters: index van de vorige term, index van de laatst gebruikte ellarix, product tot nu toe
	public void veelterm(int x, int m, int nAnd)
	{
		// Each call extends a product by one more root with a higher index, so every subset of
		// roots is added exactly once into the slot for its size. For roots 1 and 2 the first pass
		// adds 1 to veelterm[1] and then 2 to veelterm[2]; the next pass adds 2 to veelterm[1],
		// giving [0,3,2].
		int j,i,nd;
		for(j=m+1;j<aantalwortels;j++)
	    {
			i=x;
			nd=wortels[j]*nAnd;
			veelterm[i+1]=veelterm[i+1]+nd;
			i++;
			veelterm(i,j,nd);
	    }
	}
	
	/**
	 * Each curve is drawn as segments joining consecutive samples, with its previous pixel y kept
	 * in its own vorig variable.
	 */
	public void paint(Graphics g)
	{
	    g.setColor(Color.blue);
	    Dimension d=getSize();
	  	pc=new PlotCoord(maxx,maxy,minx,miny,d.width,d.height,20);
	  	
	  	XenY(g);
	  	int vorigx=0,vorigyroodg=0,vorigyblauwg=0,vorigycyaang=0;
	  	int tel=0;
	  	double x,y;
	  	double yblauw,yroodg;
	  	int xcoord,ycoord,ycoord2,ycoord3;
	  	// Dividing by aantal-1 puts the first sample at minx and the last at maxx.
	  	double fstapgrootte=(maxx-minx)/(aantal-1);
		for ( tel=0;tel<aantal;tel++)
		{
		  	x=tel*fstapgrootte+minx;
		  	y=0;
	 	 	xcoord=pc.xcoord(x);
	 	 	
	 	 	//groen: rechtstreeks met de machten van x
	 	 	g.setColor(groen);
			for (int j=0;j<=aantalwortels;j++)
			{
				// Sums x^(n-j) times coefficient j directly.
				y+=Math.pow(x,aantalwortels-j) * veelterm[j];
			}
			ycoord2=pc.ycoord(y);
			if (tel>0)
			{
				// A segment is drawn only when both of its ends fall inside the canvas height. The
				// first sample only seeds the previous point.
				if( ((ycoord2>=0) && (ycoord2<=d.height)) && ((vorigycyaang>=0) && (vorigycyaang<=d.height)) )
		 			g.drawLine(xcoord,ycoord2,vorigx,vorigycyaang);
			}
			vorigycyaang=ycoord2;
			
			//blauw: schema van Horner
			yblauw=1;
	 		g.setColor(blauw);
			// Starts from the leading coefficient 1, then for each lower coefficient multiplies by
			// x and adds it.
			for (int i=0;i<aantalwortels;i++)
				yblauw=yblauw*x+veelterm[i+1];
			ycoord3=pc.ycoord(yblauw);
	 		if (tel>0)
	 		{
		 		if( ((ycoord3>=0) && (ycoord3<=d.height)) && ((vorigyblauwg>=0) && (vorigyblauwg<=d.height)) )
		 			g.drawLine(xcoord,ycoord3,vorigx,vorigyblauwg);
	 		}
	 		vorigyblauwg=ycoord3;
	 		
	 		//rood: product van de factoren (x-ellarix)
	 		g.setColor(Color.red);
	 		yroodg=1;
			// Multiplies (x - root) over all roots, with no expanded coefficients involved.
			for (int i=0;i<aantalwortels;i++)
				yroodg*=(x-wortels[i]);
	 	 	ycoord=pc.ycoord(yroodg);
	 	 	
	 	 	if (tel>0)
	 	 	{
	 	 		if( ((ycoord>=0) && (ycoord<=d.height)) && ((vorigyroodg>=0) && (vorigyroodg<=d.height)) )
	 	 			g.drawLine(xcoord,ycoord,vorigx,vorigyroodg);
	 	 	}
	 	 	vorigyroodg=ycoord;vorigx=xcoord;
		}
		labels(g);
	}
	

	/**
	 * Each axis is placed at zero if the range spans zero, otherwise at the lower edge. For x from
	 * 0.99 to 1.01 the y-axis sits at x=0.99.
	 */
	public void XenY(Graphics g)
	{
	  	Color origi=g.getColor();
	  	g.setColor(Color.black);
	  	double maxPosx=maxx,minPosx=minx,maxPosy=maxy,minPosy=miny;

	  	if ((minx<0)&&(maxx>0))
	    	yaxisPosx=0.0;
	  	else
	    	yaxisPosx = minx;
	  	if ((miny<0)&&(maxy>0))
	    	xaxisPosy=0.0;
	  	else
	    	xaxisPosy = miny;
	  	g.drawLine(pc.xcoord(maxPosx),pc.ycoord(xaxisPosy), pc.xcoord(minPosx),pc.ycoord(xaxisPosy));
	  	g.drawLine(pc.xcoord(yaxisPosx),pc.ycoord(maxPosy), pc.xcoord(yaxisPosx),pc.ycoord(minPosy));
	}

	public void labels(Graphics g)
	{
		Color keyc=g.getColor();
		g.setColor(Color.black);

		Font keyf=new Font("Dialog",Font.PLAIN,10);
		g.setFont(keyf);

	  	drawAllTicks(g);
		g.setColor(keyc);
	}

	/**
	 * The major tick step is the power of ten below the range width, and minor ticks come at a
	 * fifth of it. For x from 0.5 to 3.5 the width is 3, so the step is 1 and the minor step is
	 * 0.2. Minor ticks go at 0.6 and 0.8, majors at 1, 2 and 3, and minors follow each major while
	 * they stay at or below 3.5.
	 */
	public void drawAllTicks(Graphics g)
	{
		double r=0.;
	  	try
	  	{
	    	r=Math.log(maxx-minx)/Math.log(10.);
	  	}catch (ArithmeticException ae){System.out.println("Got an arithmetic exception in ticks");}

	  	double base10=Math.floor(r);
	  	double increment=Math.pow(10.,base10);
	  	double mini=increment/5.;
	  	double ticpos=Math.ceil(minx/mini)*mini;
	  	double firstTic=Math.ceil(minx/increment)*increment;
	  	double x=0;
	  	int insertIndex=0;x=ticpos;
	  	// Minor ticks between the first minor multiple and the first major multiple.
	  	while(x < firstTic)
	    {
	      	drawXMiniTick(x+ (insertIndex*mini),g);
	      	x=x+mini;
	    }
	  	x=firstTic;
	  	// After each major tick, up to four minor ticks are drawn, each only if it does not pass
	  	// maxx.
	  	while(x<=maxx)
	    {
	      	drawXTick(x,g);
	      	for (int k=1;k<5;k++)
	      	{
	 	 			if (x+k*mini<=maxx) drawXMiniTick(x+(k*mini),g);
	      	}
	      	x+=increment;
	    }
	  //we use the same algorithm for drawing ticks for y

	  //Y part

	  	double r2=0.;
	  	try
	  	{
	    	r2=Math.log(maxy-miny)/Math.log(10.);
	  	}catch (ArithmeticException ae){System.out.println("Got an arithmetic exception in ticks");}

	  	// Same steps for the y-range, placing ticks on the y-axis.
	  	double base102=Math.floor(r2);
	  	double increment2=Math.pow(10.,base102);

	  	double mini2=increment2/5.;
	  	double ticpos2=Math.ceil(miny/mini2)*mini2;
	  	double firstTic2=Math.ceil(miny/increment2)*increment2;
	  	double y=0;
	  	int insertIndex2=0;y=ticpos2;
	  	while(y < firstTic2)
	    {
	      	drawYMiniTick(y+(insertIndex2*mini2),g);
	      	y=y+mini2;
	    }
	  	y=firstTic2;
	  	while(y<=maxy)
	    {
	      	drawYTick(y,g);
	      	for (int k=1;k<5;k++)
			{
	 	 			if (y+k*mini2<=maxy)  drawYMiniTick(y+(k*mini2),g);
			}
	      	y+=increment2;
	    }
	}

	public void drawYTick(double y, Graphics g)
	{
		int ycoord=pc.ycoord(y);
		int xcoord=pc.xcoord(yaxisPosx);
		int marge=5;
		// The label for zero is shifted lower than the others.
		if (y==0)
	  		marge=10;
		g.drawLine(xcoord + tickHalfLen, ycoord, xcoord - tickHalfLen, ycoord);
		g.drawString((new Float(y)).toString(),xcoord+tickHalfLen+3,ycoord+marge);
	}

	public void drawYMiniTick(double y, Graphics g)
	{
		int ycoord=pc.ycoord(y);
		int xcoord=pc.xcoord(yaxisPosx);
		g.drawLine(xcoord + tickHalfLen / 2, ycoord, xcoord - tickHalfLen / 2, ycoord);

	}

	public void drawXTick(double x, Graphics g)
	{
		int xcoord=pc.xcoord(x);
		int ycoord=pc.ycoord(xaxisPosy);
		g.drawLine(xcoord, ycoord + tickHalfLen, xcoord, ycoord - tickHalfLen);
		// The label is drawn 15 pixels below the x-axis.
		g.drawString((new Float(x)).toString(),xcoord,ycoord+15);
	}

	public void drawXMiniTick(double x, Graphics g)
	{
		int xcoord=pc.xcoord(x);
		int ycoord=pc.ycoord(xaxisPosy);
		g.drawLine(xcoord, ycoord + tickHalfLen / 2, xcoord, ycoord - tickHalfLen / 2);
	}

	/**
	 * Replaces the roots and the window, recomputes veelterm the same way the constructor does,
	 * and schedules a repaint.
	 */
	public void gegevens(int wortels[], int aantalwortels,double minx,double maxx,double miny,double maxy)
	{
		this.wortels=wortels;
	    this.aantalwortels=aantalwortels;
	    this.maxx=maxx;
	    this.maxy=maxy;
	    this.minx=minx;
	    this.miny=miny;
	    veelterm=new int[this.aantalwortels+1];
	    veelterm(0,-1,1);
	    veelterm[0]=1;
	    for (int i=0;i<=aantalwortels;i++)
	    {
			if (i%2==1)
				veelterm[i]=veelterm[i]*(-1);
	    }
	    repaint();
	}
}
