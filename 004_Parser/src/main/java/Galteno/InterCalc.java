package Galteno;

import Systems.PlotCoord;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Polygon;

public class InterCalc extends Canvas
{
   Parser.Parser parser;
   int aantal=1000;

   /**
    * Plot bounds, copied from the ogrens and bgrens fields at the start of every paint.
    */
   public double maxx, maxy, minx, miny;
   public double yaxisPosx,xaxisPosy;         // Position of x and y axes in x- and y coordinates

  int tickHalfLen=2;
   public PlotCoord pc;         // The Plot Coordinator
   public double bgrensx=3,ogrensx=-3;
   public double bgrensy=1,ogrensy=-1;
   /**
    * aantali is the number of subintervals and aantalp the number of equally spaced points per
    * subinterval; methode 0 picks closed formulas, 1 open ones.
    */
   int aantali=1;
   int aantalp=2;
   double starti;
   double endi;
   int methode;
   /**
    * Integral estimate, reset and rebuilt on each paint.
    */
   public double I;
   Integratie integratie;

   
   /**
    * Filled by opstellen: gesloten[n][j] is the share of a piece's width given to point j when n+2
    * points are used, open[n][j] the share for interior point j+1 when n+4 points are laid out;
    * geslotenv and openv hold the matching basis polynomials in units of the point spacing from
    * the piece's left end.
    */
   double gesloten[][];
   double open[][];
   Polynomial geslotenv[][];
   Polynomial openv[][];

   public InterCalc(int methodev, int aantaliv,int aantalpv,Parser.Parser parserv,double bgrensxv,double ogrensxv,double bgrensyv,double ogrensyv,double starti2,double endi2,Integratie integratiev)
   {
   // Tables must exist before the first paint; counts are taken as given here, while set adds
   // offsets.
   opstellen();
   integratie=integratiev;
   aantali=aantaliv;
   aantalp=aantalpv;
   methode=methodev;
   parser=parserv;
   bgrensx=bgrensxv;
   bgrensy=bgrensyv;
   ogrensy=ogrensyv;
   ogrensx=ogrensxv;
   starti=starti2;
   endi=endi2;
   this.setBackground(Color.white);
	}

   public void paint(Graphics g)
   {
    minx=ogrensx;
    maxx=bgrensx;
    maxy=bgrensy;
    miny=ogrensy;
    Dimension d = this.getSize();


    // Rebuilt on every paint so the mapping follows the current canvas size.
    pc=new PlotCoord(maxx,maxy,minx,miny,d.width,d.height,20);
    Punten P[]=new Punten[aantalp];
    // Width of one piece; starti=0, endi=2, aantali=4 gives 0.5.
    double stap=(endi-starti)/aantali;
    double som1;
    double dx;
    int xcoord,ycoord,cur,next,ynext,xnext,yAs;
    Polynomial h;
    double x,x2,stap2,xs;
    I=0;
    for(int i=0;i<aantali;i++)
    {
    	h=new Polynomial(aantalp-1);
    	x=stap*i+starti;
    	x2=stap*(i+1)+starti;
    	// With aantalp=3 on width 0.5 the spacing is 0.25, giving points at x, x+0.25 and x2.
    	stap2=(x2-x)/(aantalp-1);
    	int beginp=0;
    	int eindp=aantalp;
    	int eindpv=aantalp;
    	// cor turns aantalp into a table row: closed uses row aantalp-2, open row aantalp-4;
    	// eindpv is the number of coefficients of the interpolant.
    	int cor=2;
    	// open formulas skip both end points
    	if(methode==1){
    		beginp=1;
    		eindp=aantalp-1;
    		eindpv=aantalp-2;
    		cor=4;
    	}
    	som1=0;
    	for(int j=beginp;j<eindp;j++)
    	{
    		// P is filled from index 0 in both modes, so open mode uses only the first aantalp-2
    		// slots.
    		P[j-beginp]=new Punten();
    		P[j-beginp].x=x+stap2*j;
    		P[j-beginp].y=parser.doFun(P[j-beginp].x);
    		// Each row's weights add up to 1, so som1 is a weighted mean height; in open mode with
    		// fewer than 4 points no row exists, so the piece adds 0 and its interpolant stays
    		// zero.
    		if(methode==0)
    			som1+=P[j-beginp].y*gesloten[aantalp-cor][j-beginp];
    		else
    			if(aantalp-cor>-1)
    			som1+=P[j-beginp].y*open[aantalp-cor][j-beginp];
    		// Adds y times the point's basis polynomial, so afterwards h passes through every
    		// sampled point.
    		for(int i1=0;i1<eindpv;i1++)
    		{
     			if(methode==0)
    				h.coef[i1]=h.coef[i1]+geslotenv[aantalp-cor][j-beginp].coef[i1]*P[j-beginp].y;
   			else
   				if(aantalp-cor>-1)
   				h.coef[i1]=h.coef[i1]+openv[aantalp-cor][j-beginp].coef[i1]*P[j-beginp].y;
    	    }
		}
    	// Mean height times width; heights 1 and 3 with the closed two-point weights 1/2 each on
    	// width 0.5 add 1.
    	I+=som1*(x2-x);
      	xcoord=pc.xcoord(x);
      	ycoord=pc.ycoord(doFun(x,h,eindpv,x,stap2));
		yAs=pc.ycoord(0);
       	// The axis row is clamped into the canvas so the fill still has a base when y=0 is off
       	// screen.
       	if(yAs<0) yAs=0;
  	    if(yAs>(d.height)) yAs=d.height;

    	// Fill samples per piece: 500 for one piece, 400 to 100 for two to five, and 500 again
    	// beyond that.
    	int bla=500;
    	if(aantali==2) bla=400;
    	if(aantali==3) bla=300;
     	if(aantali==4) bla=200;
     	if(aantali==5) bla=100;

      	g.setPaintMode();

      	dx=(x2-x)/(bla-1);
     	for(int l=1;l<bla;l++)
     	{
     		xs=x+l*dx;
     		cur=pc.xcoord(xs);
     		next=pc.ycoord(doFun(xs,h,eindpv,x,stap2));
       		if(next<0) next=0;
  	 		if(next>(d.height)) next=d.height;
  	   		// Each quadrilateral fills the strip between two neighbouring interpolant points and
  	   		// the axis row.
  	   		Polygon poly = new Polygon();
    		poly.addPoint(xcoord,ycoord);
    		poly.addPoint(xcoord,yAs);
    		poly.addPoint(cur,yAs);
    		poly.addPoint(cur,next);
    		g.setColor(Color.blue);
     		g.fillPolygon(poly);
   			xcoord=cur;
   			ycoord=next;
    	}
    	//Teken rand
    	g.setColor(Color.red);
    	// The red edges use the true function values at both ends, not the interpolant.
    	ynext=pc.ycoord(parser.doFun(x));
        if(ynext<0) ynext=0;
     	if(ynext>(d.height)) ynext=d.height;

      	g.drawLine(pc.xcoord(x),yAs,pc.xcoord(x),ynext);
    	ycoord=pc.ycoord(parser.doFun(x2));
        if(ycoord<0) ycoord=0;
     	if(ycoord>(d.height)) ycoord=d.height;
       	g.drawLine(pc.xcoord(x2),yAs,pc.xcoord(x2),ycoord);
        // Dots mark all aantalp positions, including end points that open formulas do not sample.
        for(int i2=0;i2<aantalp;i2++)
        {
   		g.setColor(Color.red);
		g.fillArc(pc.xcoord(x+i2*stap2)-2,pc.ycoord(parser.doFun(x+i2*stap2))-2,5,5,0,360);
       }

    }

  	//Teken functie
   	g.setColor(Color.red);
   	xcoord=pc.xcoord(ogrensx);
  	ycoord=pc.ycoord(parser.doFun(ogrensx));
  	double ogrensx2=0;
  	// ed is read as aantal values matching ogrensx+i*dx, hence the division by aantal-1 so both
  	// ends are covered.
  	double ed[]=parser.eval(ogrensx,bgrensx,aantal);
  	dx=(bgrensx-ogrensx)/(aantal-1);
  	ogrensx2=ogrensx;
  	for(int i=1;i<aantal;i++)
  	{
  		ogrensx2=ogrensx2+dx;
   		xnext=pc.xcoord(ogrensx2);
    	ynext=pc.ycoord(ed[i]);
       	// A segment is drawn only when both ends lie inside the canvas height, so far-off points
       	// break the curve instead of being clamped.
       	if ((ynext>=0)&&(ynext<=(d.height))&&(ycoord>=0)&&(ycoord<=(d.height)))
    		g.drawLine(xnext,ynext,xcoord,ycoord);
    	xcoord=xnext;
    	ycoord=ynext;
   	}

    // Draw x and y axes
   	XenY(g);

   	// Draw box around entire thing

	g.setColor(Color.black);
	g.drawRect(0,0,d.width-1,d.height-1);

	// Called after drawing, so the value handed over matches this paint's settings.
	integratie.aanpassen(I);
   }

   /**
    * Converts x to t=(x-ogrensx)/stap and sums the first max coefficients as powers of t; with
    * h=1+2t, ogrensx=0, stap=0.25 and x=0.5, t=2 and the result is 5.
    */
   double doFun(double x,Polynomial h,int max,double ogrensx,double stap)
   {
   	double som=0;
   	x=x-ogrensx;
   	x/=stap;
    for(int i=0;i<max;i++)
    	som+=h.coef[i]*Math.pow(x,i);
   	return som;
   }

   public void set(int methodev, int aantaliv,int aantalpv,Parser.Parser parserv,double bgrensxv,double ogrensxv,double bgrensyv,double ogrensyv,double starti2,double endi2)
   {
   	   // Counts arrive offset: aantaliv 0 means one piece and aantalpv 0 means two points; the
   	   // tables cover aantalp up to 11.
   	   aantali=(aantaliv+1);
       methode=methodev;
   	   aantalp=(aantalpv+2);
   	   parser=parserv;
   	   bgrensx=bgrensxv;
   	   bgrensy=bgrensyv;
   	   ogrensy=ogrensyv;
   	   ogrensx=ogrensxv;
   	   starti=starti2;
   	   endi=endi2;
   	   this.repaint();;
   }

/**
 * For m+1 closed points at t=0..m, k is the product of (t-i) over i≠j; its integral over [0,m],
 * divided by m and by the basis denominator (-1)^(m-j) j!(m-j)!, is point j's share of the width.
 * Example m=1, j=0: k=t-1, integral -1/2, times -1 gives 1/2.
 */
public void opstellen(){

int j,n,m;
double p,y;
Polynomial k,l;

gesloten=new double[11][11];
geslotenv=new Polynomial[11][11];
open=new double[11][11];
openv=new Polynomial[11][11];

//Vullen van gesloten
for(n=0;n<10;n++)
    {
        m=n+1;
        for ( j=0;j<(m+1);j++)
        {
         	k=new Polynomial(0);
          	k.coef[0]=1;
         	for (int i=0;i<(m+1);i++)
         	if (i!=j)
           		k=k.timesXminC(i);
         	geslotenv[n][j]=new Polynomial(k);
         	// b1 divides k by that denominator, making it the Lagrange basis polynomial for point
         	// j.
         	double b1=Math.pow(-1,j-m)/fac(j)/fac(m-j);
         	for (int i1=0;i1<(m+1);i1++)
         	geslotenv[n][j].coef[i1]=geslotenv[n][j].coef[i1]*b1;
		// Antiderivative of k with zero constant, so evaluating it at m gives the integral over
		// [0,m].
		l=new Polynomial(m+1);
         	for(int i1=0;i1<(m+1);i1++)
           		l.coef[i1+1]=k.coef[i1]/(i1+1);
	 	l.coef[0]=0;
         	y=0;
         	for(int i1=1;i1<(m+2);i1++)
     	     		y+=(l.coef[i1]*Math.pow(m,i1));
           	p=y*Math.pow(-1,m-j)/m/fac(m-j)/fac(j);
           	gesloten[n][j]=p;
       }
   }


// Open rows: m steps with interior nodes t=1..m-1, integrated over the full [0,m]; row n-3 serves
// aantalp=m+1. For m=3 the weights at t=1 and t=2 are both 1/2.
for(n=3;n<11;n++)
{
 m=n;
 for ( j=1;j<(m);j++)
 {
  k=new Polynomial(0);
  k.coef[0]=1;
  for (int i=1;i<(m);i++)
  if (i!=j)
   k=k.timesXminC(i);
  openv[n-3][j-1]=new Polynomial(k);
  // For nodes 1..m-1 the denominator is (j-1)!(m-1-j)! with sign (-1)^(m-1-j).
  double b1=Math.pow(-1,j-m-1)/fac(j-1)/fac(m-j-1);
  for (int i1=0;i1<(m-1);i1++)
   openv[n-3][j-1].coef[i1]=openv[n-3][j-1].coef[i1]*b1;

  l=new Polynomial(m-1);
  for(int i1=0;i1<(m-1);i1++)
    l.coef[i1+1]=k.coef[i1]/(i1+1);

  l.coef[0]=0;
  y=0;
  for(int i1=1;i1<(m);i1++)
    y+=l.coef[i1]*Math.pow(m,i1);
   p=y*Math.pow(-1,m-j-1)/m/fac(m-j-1)/fac(j-1);
   open[n-3][j-1]=p;
 }
}
}//End opstellen

/**
 * opstellen calls this with arguments up to 10, well inside int range.
 */
public int fac(int n){
 int i,f;
 f=1;
 if (n==0)
  return 1;
 else
  for (i=1;i<=n;i++)
   f=f*(i);
  return f;
 } //End fac

 public void XenY(Graphics g) // Draws X and Y axes
 {
   Color temp=g.getColor();
   g.setColor(Color.black);


    double lxc=maxx;
    double rxc=minx;
    double upyc=maxy;
    double dnyc=miny;
    // Each axis sits at zero when the range crosses it, otherwise along the lower bound.
    if ((minx<0)&&(maxx>0))
     {yaxisPosx=0;}
     else
     yaxisPosx=minx;
    if ((miny<0)&&(maxy>0))
      {xaxisPosy=0;}
      else
      xaxisPosy=miny;

    g.drawLine(pc.xcoord(lxc),pc.ycoord(xaxisPosy),pc.xcoord(rxc),pc.ycoord(xaxisPosy));
    g.drawLine(pc.xcoord(yaxisPosx),pc.ycoord(upyc),pc.xcoord(yaxisPosx),pc.ycoord(dnyc));


     g.setFont(new Font("Dialog",Font.PLAIN,10));

   drawAllTicks(g);
   g.setColor(temp);

 }

 public void drawAllTicks(Graphics g)
 {
    double a=0, b=0;
    double c=0.0;
    double d;
    int e=0;

   double my=maxx-minx;   //Ticks on X axis.

     try {b=Math.log(my)/Math.log(10);}
     catch (ArithmeticException ae) {System.out.println("Got an arithmetic exception in ticks");}
     // Major spacing c is the largest power of ten not above the range, minor spacing d a fifth of
     // it. For x from -3 to 3 the range 6 gives c=1 and d=0.2; a and b both become -3, so the
     // first loop draws nothing and major ticks run -3..3 with four minor ticks after each.
     a=Math.floor(b);
     c=(Math.pow((double)10,a));
     d = c/5.0;
      // a is the first minor and b the first major position at or above minx; the first loop
      // covers minor ticks before the first major one.
      a=Math.ceil(minx/d)*d;
      b=Math.ceil(minx/c)*c;

      e = 0;
      for (double i=a;i<b;i+=d){
         drawXMiniTick(i + e*d ,g);
      }
      for (double i=b;i<=maxx; i+=c ){
         drawXTick(i,g);
         for(int j=1;j<5;j++){
           e=j;
           if ( i + j*d <= maxx) drawXMiniTick(i + j*d,g);
         }
      }

    double Y=(maxy-miny);   //Ticks on Y axis.

     try {b=Math.log(Y)/Math.log(10);}
     catch (ArithmeticException ae) {System.out.println("Got an arithmetic exception in ticks");}
     a=Math.floor(b);
     c=Math.pow((double)10, a);
     d= c/5.0;
     a= Math.ceil(miny/d)*d;
     b= Math.ceil(miny/c)*c;
     e=0;
     for(double i=a;i<b;i+=d) {
         drawYMiniTick(i + e*d,g);
      }
     for(double i=b;i<=maxy;i+=c){
       drawYTick(i,g);
       for(int j=1;j<5;j++){
        e=j;
        if ( i + j*d <= maxy) drawYMiniTick(i + j*d,g);
       }
     }
 }

 public void drawYTick(double y,Graphics g)
 {
   int YCord = pc.ycoord(y);
   int ZeroCord=pc.xcoord(yaxisPosx);
   int tickLen = 0;
   // The label of 0 sits 10 pixels below its tick, all others 5.
   if (y==0) tickLen = 10;
   else tickLen = 5;
   // Ticks reach tickHalfLen pixels either side of the axis; mini ticks use half of that.
   g.drawLine(ZeroCord+(tickHalfLen), YCord, ZeroCord-(tickHalfLen), YCord);
   g.drawString((new Float(y)).toString(),ZeroCord+5, YCord + tickLen);
 }

 public void drawYMiniTick(double y,Graphics g)
 {
   int YCord = pc.ycoord(y);
   int ZeroCord=pc.xcoord(yaxisPosx);
   g.drawLine(ZeroCord+(tickHalfLen/2), YCord, ZeroCord-(tickHalfLen/2), YCord);
 }

 public void drawXTick(double x,Graphics g)
 {
    int XCord=pc.xcoord(x);
    int YCord=pc.ycoord(xaxisPosy);
    g.drawLine(XCord, YCord+(tickHalfLen), XCord, YCord-(tickHalfLen));
    g.drawString((new Float(x)).toString(), XCord, YCord + 15);
 }

 public void drawXMiniTick(double x, Graphics g)
 {
    int XCord = pc.xcoord(x);
    int YCord = pc.ycoord(xaxisPosy);
    g.drawLine(XCord, YCord+(tickHalfLen/2), XCord, YCord-(tickHalfLen/2));
 }

}// end func
