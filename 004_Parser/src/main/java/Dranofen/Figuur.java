/*
 * Plots two error series as dots, fout1 in blue and fout2 in red, against their index from 0 to
 * aantal, with axes and ticks. herteken swaps in new data and schedules paint, which builds the
 * coordinate transform pc for the current canvas size, draws the points, then calls XenY to draw
 * axes and tick labels over them. All drawing helpers read pc, so they only work once paint has
 * set it.
 */
package Dranofen;

import Systems.PlotCoord;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

//********************************************************************
class Figuur extends Canvas {

    double[] fout1;
    double[] fout2;
    int aantal;
    /**
     * minx is always 0 and maxx equals aantal; yaxisPosx and xaxisPosy are where the axes cross,
     * set by XenY and read by the tick methods.
     */
    public double maxx,maxy,minx,miny,yaxisPosx,xaxisPosy;
    int tickHalfLen=2;

    PlotCoord pc;


    public Figuur(double[] f1,double[] f2,int aantal_i,double miny_i,double maxy_i) {

        fout1 = f1;
        fout2 = f2;
        aantal   =aantal_i;
        maxx =aantal;
        maxy =maxy_i;
        minx    =0;
        miny    =miny_i;

    }


    //Called by paint
    public void XenY(Graphics g) {

        Color c=g.getColor();
        g.setColor(Color.black);


        double uy=maxx;
        double ly=minx;
        double ux=maxy;
        double lx=miny;

        // An axis passes through zero when the range spans it, otherwise it sits at the range
        // minimum; with miny -3 and maxy 2 the x-axis is at 0, with miny 1 and maxy 4 it is at 1.
        if(minx<0 && maxx>0){
            yaxisPosx=0;
        }else{
            yaxisPosx=minx;
        }
        if(miny<0 && maxy>0){
            xaxisPosy=0;
        }else{
            xaxisPosy=miny;
        }

        g.drawLine( pc.xcoord(uy),pc.ycoord(xaxisPosy),
                pc.xcoord(ly),pc.ycoord(xaxisPosy));
        g.drawLine( pc.xcoord(yaxisPosx),pc.ycoord(ux),
                pc.xcoord(yaxisPosx),pc.ycoord(lx));


        g.setFont(new Font("Dialog", Font.PLAIN, 10));
        drawAllTicks(g);
        g.setColor(c);


    }

    public void drawAllTicks(Graphics g){
        double ux=maxy;
        double lx=miny;
        double uy=maxx;
        double ly=minx;
        double startTicks;
        double norm=0;
        double spacing;

        //Determine X ticks
        double range= uy-ly;
        try {
            norm = Math.log(range) / Math.log(10);
        } catch (ArithmeticException e) {
            System.out.println("Got an arithmetic exception in ticks");
        }
        // Major spacing is 10 to the power floor(log10(range)) and minor spacing a fifth of that;
        // for aantal 37 that gives majors every 10 and minors every 2.
        norm = Math.floor(norm);
        norm = Math.pow(10.0, norm);
        //Five minor ticks per major tick
        spacing=norm/5;
        // Minor ticks start at the first multiple of spacing not below the minimum, majors at the
        // first multiple of norm; with miny -3.7 and spacing 0.2, minors start at -3.6 and majors
        // at -3.
        startTicks = Math.ceil(ly / spacing);
        double xMiniStart = (startTicks * spacing);
        startTicks = Math.ceil(ly / norm );
        double xTickStart = (startTicks * norm);

        int ii=0;
        for (double d=xMiniStart; d < xTickStart; d+=spacing){
            double dd=d+ii*spacing;
            drawXMiniTick(dd,g);
        }
        for (double d=xTickStart; d <= uy; d+= norm) {
            drawXTick(d,g);
            // Up to four minor ticks follow each major one, stopping at the upper bound.
            for (int i=1; (i<5 && (d+i*spacing<=uy)); i++){
                drawXMiniTick(d+i*spacing,g);
            }
        }

        //Determine Y ticks
        range= ux-lx;
        try {
            norm = Math.log(range) / Math.log(10);
        } catch (ArithmeticException e) {
            System.out.println("Got an arithmetic exception in ticks");
        }
        norm = Math.floor(norm);
        norm = Math.pow(10.0, norm);
        //Five minor ticks per major tick
        spacing=norm/5;
        startTicks = Math.ceil(lx / spacing);
        double yMiniStart = (startTicks*spacing);
        startTicks = Math.ceil(lx / norm );
        double yTickStart = (startTicks * norm);

        ii=0;
        for (double d=yMiniStart; d < yTickStart; d+=spacing){
            double dd=d+ii*spacing;
            drawYMiniTick(dd,g);
        }
        for (double d=yTickStart; d <= ux; d+= norm) {
            drawYTick(d,g);
            for (int i=1; (i<5 && (d+i*spacing<=ux)); i++){
                drawYMiniTick(d+i*spacing,g);
            }
        }

    }//drawAllTicks


    public void drawXMiniTick(double x,Graphics g) {
        int col   =pc.xcoord(x);
        int row   =pc.ycoord(xaxisPosy);
        // Integer division makes minor ticks 2 pixels long against 4 for major ticks.
        g.drawLine(col, row+(tickHalfLen)/2,col,row-(tickHalfLen)/2);
    }

    public void drawXTick(double x,Graphics g) {
        int col   =pc.xcoord(x);
        int row   =pc.ycoord(xaxisPosy);
        g.drawLine(col,row+tickHalfLen,col,row-tickHalfLen);
        g.drawString(new Float(x).toString(),col,row+15);
    }


    public void drawYMiniTick(double x,Graphics g) {
        int row   =pc.ycoord(x);
        int col   =pc.xcoord(yaxisPosx);
        g.drawLine(col+(tickHalfLen)/2, row,col-(tickHalfLen)/2, row);
    }
    public void drawYTick(double x,Graphics g) {
        int row   =pc.ycoord(x);
        int col   =pc.xcoord(yaxisPosx);
        int off=5;
        if(x==0) off=10;//bij 0 is er geen ruimte
        g.drawLine(col+tickHalfLen,row,col-tickHalfLen,row);
        g.drawString(new Float(x).toString(),col+5,row+off);
    }


    //--------
    //Fills up the arrays with new values fout1[] and fout2[] and redraws
    public void herteken( double[] f1,double[] f2,int aantal_i,double miny_i,double maxy_i){

        fout1 = f1;
        fout2 = f2;
        aantal   =aantal_i;
        maxx =aantal;
        maxy =maxy_i;
        minx    =0;
        miny    =miny_i;
        //Vraagt aan paint om paint(graph) te doen
        repaint();

    }

    //Called by AWT when the canvas needs to be redrawn
    public void paint(Graphics g) {

        //Set the variables up for the coordinate transform calculations
        Dimension d = getSize();

        // A zero or infinite y-range would break the scale and tick spacing, so it is replaced by
        // -5 to 5; the fields keep these values until the next herteken.
        if(Double.isInfinite(maxy) || miny==maxy){
            maxy=5;
            miny=-5;
        }

        // Rebuilt on every paint so the transform follows the current canvas size.
        pc = new PlotCoord(maxx,maxy,minx,miny,d.width,d.height,20 );

        // The loop runs to aantal inclusive, so both arrays need at least aantal + 1 entries;
        // infinite values are skipped rather than plotted.
        for (int i = 0; i <= aantal; i++){

            if (!Double.isInfinite(fout1[i])) {
                g.setColor(Color.blue);  //err1
                int row =pc.ycoord(fout1[i]);
                int col =pc.xcoord(i);
                g.fillArc(col-2,row-2,5,5,0,400);
            }

            if (!Double.isInfinite(fout2[i])) {
                g.setColor(Color.red);  //err2
                int row =pc.ycoord(fout2[i]);
                int col =pc.xcoord(i);
                g.fillArc(col-2,row-2,5,5,0,400);
            }

        }

        XenY(g);

    }//paint

}//class Figuur
