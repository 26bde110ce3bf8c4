/*
 * Draws a function from the Ellarix object over the window [startx,endx] by [starty,endy],
 * together with axes, ticks, the markers of the chosen root-finding method and a result box.
 * update is the centre: it copies the bounds from w, rebuilds the PlotCoord, plots the curve, then
 * calls XenY, teken_specifiek and gevonden or niet_gevonden. cirkel, lijn, lijny, teken_kader and
 * teken_specifiek draw straight onto getGraphics(), so they use whatever PlotCoord the last update
 * built. Many of them draw in XOR mode, so drawing the same shape twice removes it. zomen writes
 * new bounds back into w and repaints.
 */
package Ellarix;

import Systems.PlotCoord;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

public class Figuur extends Canvas {
    /**
     * Shared state: the canvas reads the bounds, methode, points, step counters and parsers from
     * it, and writes the zoomed bounds back to it.
     */
    Ellarix w;
    
    /**
     * update samples the function at this many points, with step (endx-startx)/aantal, and joins
     * them with aantal-1 line segments.
     */
    int aantal=500; // aantal punten for function plot
    PlotCoord pc;
    /**
     * The bounds are copied from w at the start of every update. yaxisPosx and xaxisPosy are set
     * by XenY and then read by the tick methods, so XenY must run before drawAllTicks.
     */
    public double maxx,maxy,minx,miny,yaxisPosx,xaxisPosy;
    int tickHalfLen=2;//  length of the ticks on axis divided by 2
    /**
     * update passes this to teken_specifiek. It is false here, so a normal repaint draws the
     * method markers in paint mode.
     */
    boolean overwrite=false;
    /**
     * Corners of the rectangle that teken_kader drew last, kept so the next call can XOR over it
     * and erase it.
     */
    int v1x,v2x,v1y,v2y;
    Color kleur1=new Color(255,131,6);
    Color kleur2=Color.red;
    Color kleur3=Color.magenta;
    Color kleur4=new Color(5,145,35);
    /**
     * Pixel position that serves as the fixed corner for teken_kader and zomen, and as the clicked
     * pixel for nieuw_punt.
     */
    public int puntx=0,punty=0;
    /**
     * When false, teken_kader skips erasing a previous rectangle and sets this back to true, so
     * the first rectangle of a drag does not XOR stale corners.
     */
    boolean drag=true;
    public Figuur(Ellarix w) {
       addMouseListener(new Klikken(this));
       addMouseMotionListener(new Bewegen(this));
       this.w = w;
       setBackground(Color.white);
    }
    public void XenY(Graphics g){
        //teken assen
        Color c=g.getColor();
        g.setColor(Color.black);

        double linAssenx=maxx;
        double nlinAssenx=minx;
        double linAsseny=maxy;
        double nlinAsseny=miny;
        // An axis sits at zero only when the range strictly spans zero. Otherwise it sits at the
        // low edge: for minx=2 and maxx=5 the y-axis is drawn at x=2.
        if ((minx<0.0) && (maxx>0.0)) yaxisPosx=0;
            else yaxisPosx=minx;
        if ((miny<0.0) && (maxy>0.0)) xaxisPosy=0;
            else xaxisPosy=miny;
        // The x-axis runs across the full x range at height xaxisPosy, and the y-axis runs across
        // the full y range at xaxisPosy's counterpart yaxisPosx.
        g.drawLine(pc.xcoord(linAssenx),pc.ycoord(xaxisPosy),pc.xcoord(nlinAssenx),pc.ycoord(xaxisPosy));
        g.drawLine(pc.xcoord(yaxisPosx),pc.ycoord(linAsseny),pc.xcoord(yaxisPosx),pc.ycoord(nlinAsseny));
        // draw labels
        g.setFont(new Font("Dialog",Font.PLAIN,10));
        drawAllTicks(g);
        g.setColor(c);
    }

    // teken kleine cirkel op punt (px,py)
    public synchronized void cirkel(double px,double py,Color kleur){
        // The filled circle is 12 pixels across, centred on the point. XOR with white over a white
        // background paints it in kleur, and a second identical call restores the background.
        Graphics g = getGraphics();
        int x=pc.xcoord(px);
        int y=pc.ycoord(py);
        g.setXORMode(kleur);
        g.setColor(Color.white);
        g.fillArc(x-6,y-6,12,12,0,360);
        g.setPaintMode();
        g.dispose();
    }
    /**
     * Major ticks fall on multiples of the largest power of ten not above the range, and there are
     * five minor steps per major step. For minx=-3 and maxx=7: n=10, so pwr=1, interval_size=10
     * and interval=2. The while loop draws a minor tick at -2 and stops at 0. The for loop then
     * draws a major tick at 0, minor ticks at 2, 4 and 6, breaks at 8 because 8>7, and ends
     * because 10>7.
     */
    public void drawAllTicks(Graphics g) {
        double interval=0;
        double interval_size;
        double pwr = 0;
        int nsteps = 0;
        
        //ticks per interval
        int ticks=5;
        int i;
        double n;
        n=maxx-minx;
        try {
            interval = Math.log(n)/Math.log(10);
        }
        catch (ArithmeticException ae){
            System.out.println("Got an arithmetic exception in ticks");}
        pwr=Math.floor(interval);
        interval_size=Math.pow(10,pwr);
        interval=interval_size/ticks;  // interval size
        double firstminitick_x;
        double lastminitick_x;
        // First minor multiple at or above minx, and first major multiple at or above minx. The
        // minor ticks between them are drawn before the major loop starts.
        firstminitick_x=interval*Math.ceil(minx/interval);
        lastminitick_x=interval_size*Math.ceil(minx/interval_size);
        int grootte=0;
        double cijfers=0;
        i=0;
        // i is still 0 here, so each tick is drawn at firstminitick_x itself as that value
        // advances.
        while (firstminitick_x < lastminitick_x){
            drawXMiniTick(firstminitick_x+i*interval,g);//draw mini tick
            firstminitick_x+=interval;
        }
        firstminitick_x=interval_size*Math.ceil(minx/interval_size);
        // Each major tick is followed by up to four minor ticks, cut off at maxx.
        for(double tickstep=firstminitick_x;tickstep<=maxx;tickstep+=interval_size){// draw Ticks
            drawXTick(tickstep,g);
            for(i=1;i<ticks;i++){//draw mini Ticks
                if (tickstep+i*interval>maxx) break;
                drawXMiniTick(tickstep+i*interval,g);
            }
        }
        double interval_sizey,intervaly;
        // Same computation for the y range, using intervaly and interval_sizey so the x spacing is
        // kept intact.
        n=maxy-miny;
        try {
            interval = Math.log(n)/Math.log(10);
        }
        catch (ArithmeticException ae){
            System.out.println("Got an arithmetic exception in ticks");}
        pwr=Math.floor(interval);
        interval_sizey=Math.pow(10,pwr);
        intervaly=interval_sizey/ticks;  // interval size
        double firstminitick_y;
        double lastminitick_y;
        firstminitick_y=intervaly*Math.ceil(miny/intervaly);
        lastminitick_y=interval_sizey*Math.ceil(miny/interval_sizey);
        grootte=0;
        cijfers=0;
        i=0;
        while (firstminitick_y < lastminitick_y){
            drawYMiniTick(firstminitick_y+i*intervaly,g);//draw mini tick
            firstminitick_y+=intervaly;
        }
        firstminitick_y=interval_sizey*Math.ceil(miny/interval_sizey);
        for(double tickstep=firstminitick_y;tickstep<=maxy;tickstep+=interval_sizey){// draw ticks
            drawYTick(tickstep,g);
            for(i=1;i<ticks;i++){//draw mini ticks
                if (tickstep+i*intervaly>maxy) break;
                drawYMiniTick(tickstep+i*intervaly,g);
            }
        }
    }
    public void drawXMiniTick(double value,Graphics g) {//draw mini tick at value on x-axes
        int x=pc.xcoord(value);
        int y=pc.ycoord(xaxisPosy);
        // tickHalfLen/2 is integer division, 2/2=1, so minor ticks span 2 pixels against 4 for
        // major ticks.
        g.drawLine(x,y+tickHalfLen/2, x,y-tickHalfLen/2);
    }
    public void drawXTick(double value,Graphics g) {//draw tick en tekst at value on x-axes
        int x=pc.xcoord(value);
        int y=pc.ycoord(xaxisPosy);
        g.drawLine(x,y+tickHalfLen,x,y-tickHalfLen);
        // The label is placed 15 pixels below the axis, starting at the tick.
        g.drawString(new Float(value).toString(),x,y+15);
    }
    public void drawYMiniTick(double value,Graphics g) {//draw mini tick at value on y-axes
        int y=pc.ycoord(value);
        int x=pc.xcoord(yaxisPosx);
        g.drawLine(x+tickHalfLen/2,y,x-tickHalfLen/2,y);
    }
    public void drawYTick(double value,Graphics g) {//draw tick at value on y-axes
        int y=pc.ycoord(value);
        int x = pc.xcoord(yaxisPosx);
        int ypos;
        // The label for 0 is pushed 10 pixels down instead of 5.
        if (value==0) ypos = 10; else ypos = 5;
        g.drawLine(x+tickHalfLen,y,x-tickHalfLen,y);
        g.drawString(new Float(value).toString(),x+5,y+ypos);
    }
    /**
     * Paints over a 180x65 box in the top-left corner, then marks the final point with a solid red
     * disc in paint mode, so an XOR redraw does not remove it.
     */
    public void gevonden(){//schrijf dat de ellarix gevonden is in rechthoek
        Graphics g=getGraphics();
        Dimension d=getSize();
        g.setColor(Color.white);
        g.fillRect(0,0,180,65);
        g.setColor(Color.red);
        g.drawRect(0,0,180,65);
        g.drawString("De ellarix is gevonden na",5,20);
        // This is true only for exactly 1 or a negative count, and picks the singular wording. 0
        // steps gives "0 stappen.".
        if (w.stapnummer<=1 && w.stapnummer!=0) g.drawString("1 stap.",5,40);
            else g.drawString(w.stapnummer+" stappen.",5,40);
        g.drawString("Met tolerantie "+w.tolerantie+".",5,60);
        double px=0,py=0;
        // The reported point depends on methode: midden for 0 and 1, punt1 for 2 and 3, punt2 for
        // 4. Any other value marks (0,0).
        if (w.methode < 2){
            px=w.midden;
            py=w.fmidden;
        }
        if (w.methode == 2 || w.methode ==3){
            px=w.punt1; //punt1 is huidige x value
            py=w.fpunt1;
        }
        if (w.methode == 4){
            px=w.punt2;
            py=w.fpunt2;
        }
        g.fillArc(pc.xcoord(px)-6,pc.ycoord(py)-6,12,12,0,360);
        g.dispose();
    }
    /**
     * Draws the four sides between two opposite corners, so it works whichever corner is top-left.
     */
    synchronized void kader(int v1x,int v1y,int v2x,int v2y,Graphics g) {//teken rechthoek met hoekpunten v1,v2
        g.drawLine(v1x,v1y,v1x,v2y);
        g.drawLine(v1x,v2y,v2x,v2y);
        g.drawLine(v2x,v2y,v2x,v1y);
        g.drawLine(v2x,v1y,v1x,v1y);
    }
    /**
     * Clips the line y = fpunt + afgeleide*(x-punt) to the window. At each end it uses the x-bound
     * unless y leaves [miny,maxy], in which case it solves for x at that y-bound. Example with
     * punt=0, fpunt=0, afgeleide=2 in x[-5,5], y[-4,4]: at x=-5, y=-10<-4, so the left end becomes
     * (-2,-4); at x=5, y=10>4, so the right end becomes (2,4).
     */
    public synchronized void lijn(double punt, double fpunt, double afgeleide,Color kleur,boolean overwrite) {//teken lijn door (punt,fpunt) met helling afgeleide
        Graphics g=getGraphics();
        int x1,x2,y1,y2;
        if (afgeleide != 0.0){
            // The division by afgeleide below is safe only inside this branch, where afgeleide is
            // nonzero.
            double y=afgeleide*(minx-punt)+fpunt;
            if(y<miny){
                y1 = pc.ycoord(miny);
                x1 = pc.xcoord((miny - fpunt) / afgeleide + punt);
            }
            else if(y>maxy) {
                y1 = pc.ycoord(maxy);
                x1 = pc.xcoord((maxy - fpunt) / afgeleide + punt);
            }
            else {
                x1 = pc.xcoord(minx);
                y1 = pc.ycoord(y);
            }
            // The right end tests maxy first, because a line with positive slope leaves the window
            // at the top.
            y=afgeleide*(maxx-punt)+fpunt;
            if(y>maxy){
                y2 = pc.ycoord(maxy);
                x2 = pc.xcoord((maxy - fpunt) / afgeleide + punt);
            }
            else if(y<miny) {
                y2 = pc.ycoord(miny);
                x2 = pc.xcoord((miny - fpunt) / afgeleide + punt);
            }
            else {
                x2 = pc.xcoord(maxx);
                y2 = pc.ycoord(y);
            }
        }
        else{
            x1 = pc.xcoord(minx);
            y1 = pc.ycoord(fpunt);
            x2 = pc.xcoord(maxx);
            y2 = y1;
        }
        // When overwrite is true, XOR mode lets a later identical call erase the line. Otherwise
        // the line is drawn in kleur permanently.
        if(overwrite){
            g.setXORMode(kleur);
            g.setColor(Color.white);
        }
        else g.setColor(kleur);
        g.drawLine(x1,y1,x2,y2);
        g.dispose();
    }
    /**
     * Always XOR, so calling it twice with the same px leaves the canvas unchanged.
     */
    public synchronized void lijny(double px,Color kleur) {//teken verticale lijn op x=px
        Graphics g=getGraphics();
        int py1=pc.ycoord(miny);
        int py2=pc.ycoord(maxy);
        int x=pc.xcoord(px);
        g.setXORMode(kleur);
        g.setColor(Color.white);
        g.drawLine(x,py1,x,py2);
        g.setPaintMode();
        g.dispose();
    }
    public void niet_gevonden(){//schrijf dat de ellarix niet is gevonden in rechthoek
        Graphics g=getGraphics();
        Dimension d=getSize();
        g.setColor(Color.white);
        g.fillRect(0,0,180,65);
        g.setColor(Color.red);
        g.drawRect(0,0,180,65);
        g.drawString("De ellarix is niet gevonden na",5,20);
        g.drawString(w.stapnummer+" stappen.",5,40);
        g.drawString("Met tolerantie "+w.tolerantie+".",5,60);
        g.dispose();
    }
    /**
     * Converts the clicked pixel column back to an x value and passes it to w.
     */
    public void nieuw_punt(){//geef de x-waarde van het aangeklikte punt door
        double px=pc.coordToX(puntx);
        w.nieuw_punt(px);
    }
    /**
     * update clears and redraws everything itself, so paint just delegates to it.
     */
    public void paint(Graphics g){update(g);}

    /**
     * The previous rectangle is XORed again to erase it, the new one is drawn from the fixed
     * corner (puntx,punty), and its corners are stored for the next call.
     */
    public void teken_kader(int nieuwx,int nieuwy){//teken rechthoek in XOR-mode, vorige rechthoek wordt gewist
        Graphics g=getGraphics();
        g.setXORMode(Color.cyan);
        if(drag==true)kader(v1x,v1y,v2x,v2y,g);
        else drag=true;
        kader(puntx,punty,nieuwx,nieuwy,g);
        v1x=puntx;
        v1y=punty;
        v2x=nieuwx;
        v2y=nieuwy;
        g.setPaintMode();
        g.dispose();
    }
    /**
     * Draws the markers for w.methode. With overwrite=true every part is XORed, so a second call
     * with the same state erases them. Each part ends with setPaintMode so the next part starts
     * clean.
     */
    public synchronized void teken_specifiek(boolean overwrite){//teken de onderdelen die bij de gekozen methode horen
        Graphics g=getGraphics();
        int x,y,x1,y1;
        // Method 0 shows punt1 and punt2 on the curve in two colours. Method 1 adds the chord
        // between them.
        if (w.methode == 0){
            x = pc.xcoord(w.punt1);
            y = pc.ycoord(w.parser.doFun(w.punt1));
            if (overwrite){
                g.setXORMode(kleur1);
                g.setColor(Color.white);
            }
            else g.setColor(kleur1);
            g.fillArc(x-6,y-6,12,12,0,360);
            g.setPaintMode();
            x = pc.xcoord(w.punt2);
            y = pc.ycoord(w.parser.doFun(w.punt2));
            if (overwrite){
                g.setXORMode(kleur3);
                g.setColor(Color.white);
            }
            else g.setColor(kleur3);
            g.fillArc(x-6,y-6,12,12,0,360);
            g.setPaintMode();
        }
        if (w.methode == 1){
            x1 = pc.xcoord(w.punt1);
            y1 = pc.ycoord(w.parser.doFun(w.punt1));
            if (overwrite){
                g.setXORMode(kleur1);
                g.setColor(Color.white);
            }
            else g.setColor(kleur1);
            g.fillArc(x1-6,y1-6,12,12,0,360);
            g.setPaintMode();
            x = pc.xcoord(w.punt2);
            y = pc.ycoord(w.parser.doFun(w.punt2));
            if (overwrite){
                g.setXORMode(kleur3);
                g.setColor(Color.white);
            }
            else g.setColor(kleur3);
            g.fillArc(x-6,y-6,12,12,0,360);
            g.setPaintMode();
            // The chord uses the pixel positions just computed, so it runs exactly between the two
            // discs.
            if (overwrite){
                g.setXORMode(kleur4);
                g.setColor(Color.white);
            }
            else g.setColor(kleur4);
            g.drawLine(x1,y1,x,y);
            g.setPaintMode();
        }
        // Method 2 draws the tangent at punt1. Its ends are where it meets y=miny and y=maxy, so
        // their x values can lie outside the window.
        if (w.methode == 2){
            double fy=w.parser.doFun(w.punt1);
            x = pc.xcoord(w.punt1);
            y = pc.ycoord(fy);
            if (overwrite){
                g.setXORMode(kleur1);
                g.setColor(Color.white);
            }
            else g.setColor(kleur1);
            g.fillArc(x-6,y-6,12,12,0,360);
            g.setPaintMode();
            if (overwrite){
                g.setXORMode(kleur4);
                g.setColor(Color.white);
            }
            else g.setColor(kleur4);
            int x2,y2;
            double afg=w.afgeleide.doFun(w.punt1);
            // A zero slope has no crossing with miny or maxy, so a horizontal line across the x
            // range is drawn instead.
            if (afg != 0.0){
                x=pc.xcoord((miny-fy)/afg+w.punt1);
                x2=pc.xcoord((maxy-fy)/afg+w.punt1);
                y=pc.ycoord(miny);
                y2=pc.ycoord(maxy);
            }
            else{
                x=pc.xcoord(minx);
                y=pc.ycoord(fy);
                x2=pc.xcoord(maxx);
                y2=y;
            }
            g.drawLine(x,y,x2,y2);
            g.setPaintMode();
        }
        if (w.methode == 3){
            double fy=w.parser.doFun(w.punt1);
            x = pc.xcoord(w.punt1);
            y = pc.ycoord(fy);
            if (overwrite){
                g.setXORMode(kleur1);
                g.setColor(Color.white);
            }
            else g.setColor(kleur1);
            g.fillArc(x-6,y-6,12,12,0,360);
            g.setPaintMode();
            if (overwrite){
                g.setXORMode(kleur4);
                g.setColor(Color.white);
            }
            else g.setColor(kleur4);
            int x2,y2;
            // Method 3 takes the slope at begin1 but anchors the line at (punt1, f(punt1)).
            double afg=w.afgeleide.doFun(w.begin1);
            if (afg != 0.0){
                x=pc.xcoord((miny-fy)/afg+w.punt1);
                x2=pc.xcoord((maxy-fy)/afg+w.punt1);
                y=pc.ycoord(miny);
                y2=pc.ycoord(maxy);
            }
            else{
                x=pc.xcoord(minx);
                y=pc.ycoord(fy);
                x2=pc.xcoord(maxx);
                y2=y;
            }
            g.drawLine(x,y,x2,y2);
            g.setPaintMode();
        }
        // Method 4 draws both points and the secant through them, and clips that secant through
        // lijn.
        if (w.methode == 4){
            x = pc.xcoord(w.punt1);
            y = pc.ycoord(w.parser.doFun(w.punt1));
            Color k1,k2;
            // The two colours swap each step: at stapnummer 0 punt1 gets kleur1, at stapnummer 1
            // it gets kleur3.
            if (w.stapnummer % 2==0){
                k1=kleur1;
                k2=kleur3;
            }
            else{
                k1=kleur3;
                k2=kleur1;
            }
            if (overwrite){
                g.setXORMode(k1);
                g.setColor(Color.white);
            }
            else g.setColor(k1);
            g.fillArc(x-6,y-6,12,12,0,360);
            g.setPaintMode();
            x = pc.xcoord(w.punt2);
            y = pc.ycoord(w.parser.doFun(w.punt2));
            if (overwrite){
                g.setXORMode(k2);
                g.setColor(Color.white);
            }
            else g.setColor(k2);
            g.fillArc(x-6,y-6,12,12,0,360);
            g.setPaintMode();
            // Slope of the secant through (punt1,f(punt1)) and (punt2,f(punt2)).
            double afg=(w.parser.doFun(w.punt2)-w.parser.doFun(w.punt1))/(w.punt2-w.punt1);
            lijn(w.punt1,w.parser.doFun(w.punt1),afg,kleur4,overwrite);

        }
        g.dispose();
    }
    /**
     * The order matters: bounds are copied and the PlotCoord is rebuilt before anything uses them,
     * and the overlays are drawn last so they sit on top of the curve and axes.
     */
    public synchronized void update(Graphics g) {//op de paint layer wordt de x-axes, y-axes en functie getekent/geupdated 
        maxx = w.endx;
        maxy = w.endy;
        minx = w.startx;
        miny = w.starty;
        Dimension size=getSize();
        g.clearRect(0,0,size.width,size.height);
        g.setPaintMode();
        // A fresh PlotCoord is built from the current bounds and canvas size, so zooming or
        // resizing takes effect on the next repaint.
        pc=new PlotCoord(w.endx,w.endy,w.startx,w.starty,size.width,size.height,15);
        //draw function
        double px;
        double step=(w.endx-w.startx)/aantal;
        int x,y,xo,yo,i;
        xo=pc.xcoord(w.startx);
        // The first endpoint comes from doFun at startx. The segments then use eval's samples from
        // index 1 to aantal-1.
        yo=pc.ycoord(w.parser.doFun(w.startx));
        g.setColor(Color.blue);
        double d[]=w.parser.eval(w.startx,w.endx,aantal);
        px=w.startx;
        // px advances by step, so segment i ends at startx+i*step.
        for (i=1; i<aantal;i++) {
            px+=step;
            x=pc.xcoord(px);
            y=pc.ycoord(d[i]);
            g.drawLine(x,y,xo,yo);
            xo=x;
            yo=y;
        }
        // The frame is drawn one pixel inside the size so the right and bottom edges stay visible.
        XenY(g);
        g.setColor(Color.black);
        g.drawRect(0,0,size.width-1,size.height-1);
        teken_specifiek(overwrite);
        // Once the step count reaches max_stappen without a result, the failure box is shown and
        // both gegevens buttons are disabled.
        if (w.gevonden == true) gevonden();
        else if (w.stapnummer == w.max_stappen) {
            niet_gevonden();
            w.gegevens.but.setEnabled(false);
            w.gegevens.but2.setEnabled(false);
        }
    }
    /**
     * Converts both pixel corners to world values and orders them so start is the lower value on
     * each axis. The ordering is needed because the drag can run in any direction. repaint then
     * calls update, which reads the new bounds from w.
     */
    public void zomen(int nieuwx,int nieuwy){//zoom op de rechthoek tussen (puntx,punty) en (nieuwx,nieuwy)
        double punt1x,punt2x,punt1y,punt2y;
        punt1x=pc.coordToX(puntx);
        punt2x=pc.coordToX(nieuwx);
        if (punt2x < punt1x){
            w.startx=punt2x;
            w.endx=punt1x;
        }
        else{
            w.startx=punt1x;
            w.endx=punt2x;
        }
        // Y values are converted and ordered on their own, independent of the x ordering.
        punt1y=pc.coordToY(punty);
        punt2y=pc.coordToY(nieuwy);
        if (punt2y < punt1y){
            w.starty=punt2y;
            w.endy=punt1y;
        }
        else{
            w.starty=punt1y;
            w.endy=punt2y;
        }
        repaint();
    }
}
