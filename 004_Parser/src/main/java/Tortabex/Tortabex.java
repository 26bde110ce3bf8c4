/*
 * Runs a window that applies a recurrence for one of four integrals, compares each step with a
 * hard-coded exact value and plots the error per step. wijzigen is the central entry point. It
 * reads the chosen integral, error measure and point count from the south panels, optionally takes
 * new start values from the Startpunten dialog, then calls berekenen and hands fout, N, min and
 * max to Figuur. berekenen depends on start0 and start1, which reset fills from waarde.
 * startpunten_wijzigen disables both menus and the close button until sluiten enables them again.
 */
package Tortabex;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Point;
import java.awt.event.WindowEvent;

public class Tortabex  extends Frame{
  /**
   * Highest index computed; x and fout hold 26 entries, so N must stay at 25 or below.
   */
  int N=5;
  /**
   * Results of the recurrence per index, with index 0 being the start value.
   */
  double[] x=new double[26];
  double[] fout=new double[26];
  /**
   * After berekenen, min is the smallest finite error and max the largest error; Figuur uses both
   * as its y bounds.
   */
  double min=0;
  double max;
  /**
   * Selects the error measure in fout(); 5 and above make berekenen store ratios of successive
   * errors.
   */
  int foutvoorstelling=0;
  int integraal=0;
  double start1;
  double start0; //start waarden
  Figuur figuur;
  PanelSouth panelSouth;
  PanelSouth2 panelSouth2;

  Teken1 t;
  Teken2 t2;
  Startpunten startpunten;

  //menu's
  MenuBar menuBar;
  Menu menu,menu2;
  MenuItem menuItem, menuItem2;
  /**
   * While false, the close button does nothing; it is false while the start-value dialog is open.
   */
  boolean sluiten=true;

  public Tortabex() {
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    BorderLayout layout=new BorderLayout();
    this.setLayout(layout);
    this.setSize(500,400);
    // reset and berekenen must run before Figuur is built, because it takes fout, min and max.
    // Figuur keeps the same fout array object, so later berekenen runs write straight into what it
    // draws.
    this.reset();
    this.berekenen();
    this.figuur=new Figuur(fout,N,min,max);
    this.panelSouth=new PanelSouth(this);
    panelSouth.setSize(220,25);
    t=new Teken1();
    t.setSize(33,43);
    t.setLocation(15,5);
    t2=new Teken2();
    t2.setSize(16,12);
    t2.setLocation(275,24);
    panelSouth2=new PanelSouth2(this);
    panelSouth2.setSize(370,25);
    Panel p3=new Panel();
    // With a null layout the children keep exactly the sizes and locations set on them above.
    p3.setLayout(null);
    panelSouth.setLocation(50,17);
    panelSouth2.setLocation(5,50);
    p3.add(panelSouth);
    p3.add(t);
    p3.add(t2);
    p3.add(panelSouth2);
    p3.setSize(100,85);
    p3.setBackground(Color.lightGray);
    this.add("South",p3);
    this.add("Center",figuur);

    // menu's actie
    menuItem=new MenuItem("Sluiten");
    // The listener gets code 0 for the Sluiten item and code 1 for Startpunten.
    menuItem.addActionListener(new actionListener(this,0));
    menuItem2=new MenuItem("Startpunten");
    menuItem2.addActionListener(new actionListener(this,1));
    menu=new Menu("Venster");
    menu2=new Menu("Wijzigen");
    menu.add(menuItem);
    menu2.add(menuItem2);
    menuBar=new MenuBar();
    menuBar.add(menu);
    menuBar.add(menu2);
    this.setMenuBar(menuBar);
    setTitle("Numerieke stabiliteit");
  }
/**
 * Methode om stap voor stap alles te berekenen
 */
  public void berekenen(){
    // Makes the first finite error the starting value of min, so a previous run's min does not
    // linger.
    boolean eerste=true;
    x[0]=start0;
    // Index 0 compares start0 with itself, so its error is 0, or -Infinity under the log measures.
    fout[0]=fout(start0,x[0]);
    // max starts below every error, so it is the largest error of this run.
    max=Double.NEGATIVE_INFINITY;
    for(int i=1;i<=N;i++){
      // integraal 0 with x[0]=1.718281828459045 gives x[1]=e-1*x[0]=1.0; any error in x[i-1] is
      // multiplied by i in x[i].
      if(this.integraal==0) x[i]=Math.E-i*x[i-1]; //Integraal xn*e^x
      // Each step multiplies the previous error by 5.
      if(this.integraal==1) x[i]=1.0/i-5.0*x[i-1]; //integraal xn*(x+5)^-1
      if(this.integraal==2){ //integraal cos(x)^n
	// Integrals 2 and 3 step by two, so x[1] must come from start1 and each later x[i] uses
	// x[i-2].
	if(i>1)
	  x[i]=((double) (i-1))/i*x[i-2];
	else
	  x[i]=this.start1;
      }
      if(this.integraal==3){ //integraal sin(x)/x^n+1
	if(i>1){
	  // Subtract x[i-2] from 1/PI^(i-1), divide by i-1 and add 1/(PI/2)^i, then divide the sum by
	  // i.
	  x[i]=1/Math.pow(Math.PI,i-1)-x[i-2];
	  x[i]=1/Math.pow(Math.PI/2.0,i)+x[i]/(i-1);
	  x[i]=x[i]/i;
	}
	if(i==1) x[i]=this.start1; //start voor i=1
      }
      // Measures 0 to 4 store the error itself. From 5 on, the error is divided by the previous
      // one in the same chain (i-1, or i-2 for integrals 2 and 3), and 0 is stored when that
      // earlier error is zero: errors 0.001 then 0.003 give 3.
      if(this.foutvoorstelling<5)
	fout[i]=fout(x[i],waarde(i));
      else{ // verhouding tot de vorige fout
	double oud;
	if(this.integraal>1){	 //integralen met een stap van 2
	  if(i>1)
	    oud=fout(x[i-2],waarde(i-2));
	  else
	    oud=0;
	}else oud=fout(x[i-1],waarde(i-1));
	if(oud!=0.0)
	  fout[i]=fout(x[i],waarde(i))/oud;
	else
	  fout[i]=0.0;
      }
      // Infinite errors are kept out of min, but max can still take them; Figuur's paint then
      // falls back to the -5 to 5 window.
      if(!Double.isInfinite(fout[i])){
	if(eerste){
	  min=fout[i];
	  eerste=false;
	}else if(fout[i]<min) min=fout[i];
      }
      if(fout[i]>max) max=fout[i];
    }
  }

    /**
     * Bereken de fout
     * @param echte berekende waarde
     * @param goed exacte waarde
     */
    public double fout(double echte, double goed){
      double fout=0;
      // Computed 0.9 against exact 1.0 gives 0.1 for case 0 (sign kept as exact minus computed),
      // 0.1 for cases 1 and 2, and -1 for cases 3 and 4, which take log10. Values above 4 fall
      // back to the relative error.
      switch(this.foutvoorstelling){
	case 0:{	//Fout
	  fout=goed-echte;
	  break;
	}
	case 1:{ //absolute fout
	  fout=Math.abs(echte-goed);
	  break;
	}
	case 2:{ //relatieve fout
	  fout=Math.abs((echte-goed)/goed);
	  break;
	}
	case 3:{ //Fout log
	  fout=log(Math.abs(echte-goed));
	  break;
	}
	case 4:{ //relatieve fout log
	  fout=log(Math.abs((echte-goed)/goed));
	  break;
	}
	default:{ //rest
	  fout=Math.abs((echte-goed)/goed);
	  break;
	}
      }
    return fout;
  }
    /**
     * Bereken log(x)
     */
  public double log(double x){
    double result=0.0;
    double a=10.0;
    // Change of base to log10; Math.log gives -Infinity for 0 and NaN for negative input.
    result=Math.log(x)/Math.log(a);
    return result;
  }

  protected void processWindowEvent(WindowEvent e) {
    // The super call comes first so registered window listeners still see the event. Window events
    // only reach this method because the constructor enabled WINDOW_EVENT_MASK.
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING&&this.sluiten) {
      setVisible(false);
      dispose();
    }
  }
    /**
     * Reset alles naar de begin toestand
     */
  public void reset(){
    // Start values become the exact values for indices 0 and 1 of the current integral, so
    // berekenen starts with zero error and only the recurrence adds to it.
    this.start0=waarde(0);
    this.start1=waarde(1);
    int xx=0,yy=0;
    Point p=new Point();
    Dimension d;
    boolean blijfzichtbaar=false;
    // An existing dialog is replaced: its location and visibility carry over to the new one, and
    // the size is always set to 310 by 160.
    if(this.startpunten!=null){
      d=this.startpunten.getSize();
      xx=d.width;
      yy=d.height;
      p=this.startpunten.getLocation();
      blijfzichtbaar=this.startpunten.isVisible();
      this.startpunten.setVisible(false);
      this.startpunten.dispose();
      this.startpunten=null;
    }
    int x=0,y=0;
    x=310;
    y=160;
    startpunten=new Startpunten(this.start0,this.start1, this);
    startpunten.setSize(x,y);
    startpunten.setLocation(p.x,p.y);
    startpunten.setVisible(blijfzichtbaar);
  }
/**
 * Sluit de startpunten pagina
 */
  public void sluiten(){
    // Enables both menus and the close button again, then hides and disposes the dialog; the
    // startpunten reference stays set, so a later reset disposes it and builds a new one.
    this.sluiten=true;
    this.menu.setEnabled(true);
    this.menu2.setEnabled(true);
    startpunten.setVisible(false);
    startpunten.dispose();
  }
/**
 * Wijzig de startpunten
 */
  public void startpunten_wijzigen(){
    int xx=0,yy=0;
    // Opens a new dialog holding the current start values at location 0,0 with a fixed size, and
    // blocks the menus and the close button while it is open.
    startpunten=new Startpunten(this.start0,this.start1, this);
    xx=0;
    yy=0;
    int x=0,y=0;
    x=310;
    y=160;
    startpunten.setLocation(xx,yy);
    startpunten.setSize(x,y);
    startpunten.setVisible(true);
    this.menu.setEnabled(false);
    this.menu2.setEnabled(false);
    this.sluiten=false;
  }
/**
 * Geef de echte waarde van de integraal
 */
  public double waarde(int n){
    // Returns a hard-coded value for the current integral and an index from 0 to 25; any other
    // index, or an integraal outside 0 to 3, yields 0.0.
    double result=0.0;
    switch(integraal){
      case 0:{
	switch(n){
	  case 0: result=1.718281828459045; break;
	  case 1: result=1;  break;
	  case 2: result=0.7182818284590452;    break;
	  case 3: result=0.5634363430819095;    break;
	  case 4: result=0.4645364561314071;    break;
	  case 5: result=0.3955995478020096;    break;
	  case 6: result=0.3446845416469874;    break;
	  case 7: result=0.3054900369301336;    break;
	  case 8: result=0.2743615330179761;    break;
	  case 9: result=0.2490280312972603;    break;
	  case 10: result=0.2280015154864418;    break;
	  case 11: result=0.2102651581081854;    break;
	  case 12: result=0.1950999311608206;    break;
	  case 13: result=0.181982723368377;    break;
	  case 14: result=0.1705237013017674;    break;
	  case 15: result=0.160426308932534;    break;
	  case 16: result=0.1514608855385012;    break;
	  case 17: result=0.1434467743045253;    break;
	  case 18: result=0.1362398909775906;    break;
	  case 19: result=0.1297238998848238;    break;
	  case 20: result=0.1238038307625699;    break;
	  case 21: result=0.1184013824450763;    break;
	  case 22: result=0.1134514146673664;    break;
	  case 23: result=0.1088992911096191;    break;
	  case 24: result=0.1046988418281864;    break;
	  case 25: result=0.1008107827543861;    break;
	}
	break;}
      case 1: {
	switch(n){
	  case 0: result=0.1823215567939546;    break;
	  case 1: result=0.08839221603022687;    break;
	  case 2: result=0.05803891984886566;    break;
	  case 3: result=0.04313873408900506;    break;
	  case 4: result=0.03430632955497471;    break;
	  case 5: result=0.02846835222512642;    break;
	  case 6: result=0.02432490554103456;    break;
	  case 7: result=0.02123261515197007;    break;
	  case 8: result=0.01883692424014967;    break;
	  case 9: result=0.01692648991036278;    break;
	  case 10: result=0.01536755044818611;    break;
	  case 11: result=0.01407133866816036;    break;
	  case 12: result=0.01297663999253155;    break;
	  case 13: result=0.01203987696041918;    break;
	  case 14: result=0.01122918662647553;    break;
	  case 15: result=0.01052073353428903;    break;
	  case 16: result=0.009896332328554839;    break;
	  case 17: result=0.009341867768990517;    break;
	  case 18: result=0.008846216710602971;    break;
	  case 19: result=0.008400495394353566;    break;
	  case 20: result=0.007997523028232164;    break;
	  case 21: result=0.0076314324778868;    break;
	  case 22: result=0.007297383065111455;    break;
	  case 23: result=0.006991345544007942;    break;
	  case 24: result=0.006709938946626957;    break;
	  case 25: result=0.006450305266865215;    break;
	} break;
      }
      case 2: {
	switch(n){
	  case 0: result=1.570796326794897;    break;
	  case 1: result=1; break;
	  case 2: result=0.785398163397448;    break;
	  case 3: result=0.666666666666667;    break;
	  case 4: result=0.589048622548086;    break;
	  case 5: result=0.533333333333333;    break;
	  case 6: result=0.490873852123405;    break;
	  case 7: result=0.457142857142857;    break;
	  case 8: result=0.429514620607976;    break;
	  case 9: result=0.406349206349206;    break;
	  case 10: result=0.386563158547182;    break;
	  case 11: result=0.369408369408369;    break;
	  case 12: result=0.354349562001583;    break;
	  case 13: result=0.340992340992341;    break;
	  case 14: result=0.32903887900147;    break;
	  case 15: result=0.318259518259518;    break;
	  case 16: result=0.308473949063878;    break;
	  case 17: result=0.299538370126605;    break;
	  case 18: result=0.291336507449218;    break;
	  case 19: result=0.283773192751521;    break;
	  case 20: result=0.276769682076757;    break;
	  case 21: result=0.270260183572877;    break;
	  case 22: result=0.26418924198236;    break;
	  case 23: result=0.258509740808839;    break;
	  case 24: result=0.253181356899761;    break;
	  case 25: result=0.248169351176485;    break;
	}
	break;}
      case 3:{
	// Case 3 looks up n+1, so index 0 reads the entry labelled 1 and index 25 reads entry 26.
	n++;
	switch(n){
	  case 0: result=1; break;
	  case 1: result=0.4811748838279777;    break;
	  case 2: result=0.2382870329744382;    break;
	  case 3: result=0.121209868462582;    break;
	  case 4: result=0.06317645026651524;    break;
	  case 5: result=0.0336507345162888;    break;
	  case 6: result=0.01826816391495012;    break;
	  case 7: result=0.01008229001938124;    break;
	  case 8: result=0.005644093903207548;    break;
	  case 9: result=0.003198364026854589;    break;
	  case 10: result=0.001831513943329461;    break;
	  case 11: result=0.001058291157016371;    break;
	  case 12: result=0.0006162792920771065;    break;
	  case 13: result=0.0003613091767310872;    break;
	  case 14: result=0.0002130756712264443;    break;
	  case 15: result=0.0001263069371777992;    break;
	  case 16: result=0.00007521318444303681;    break;
	  case 17: result=0.00004496869002532844;    break;
	  case 18: result=0.00002698272573204299;    break;
	  case 19: result=0.00001624270614567454;    break;
	  case 20: result=0.000009805925752157331;    break;
	  case 21: result=0.000005935484833522792;    break;
	  case 22: result=0.000003601279549044732;    break;
	  case 23: result=0.000002189774971660460;    break;
	  case 24: result=0.000001334149106059454;    break;
	  case 25: result=0.0000008143314372506990;    break;
	  case 26: result=0.0000004978835722973182;    break;
	}
	break;}
    }
    return result;
  }
/**
 * Wijzig alles naar de gewenste instellingen
 */
  public void wijzigen(int actie){
    // Code 2 first parses the two start fields. Each "PI" is replaced by the decimal text of
    // Math.PI before Parser evaluates it, so "PI/2" becomes "3.141592653589793/2". The search
    // restarts after each replacement, and the loop ends because the inserted text holds no "PI".
    if(actie==2){
      int i=-1;
      String tekst=this.startpunten.x0.getText().trim();
      i=tekst.indexOf("PI");
      while(i>-1){
	tekst=tekst.substring(0,i)+String.valueOf(Math.PI)+tekst.substring(i+2);
	i=tekst.indexOf("PI");
      }
      Parser.Parser parser=new Parser.Parser(tekst);
      this.start0=parser.doFun(0.0);
      tekst=this.startpunten.x1.getText().trim();
      i=tekst.indexOf("PI");
      while(i>-1){
	tekst=tekst.substring(0,i)+String.valueOf(Math.PI)+tekst.substring(i+2);
	i=tekst.indexOf("PI");
      }
      parser=new Parser.Parser(tekst);
      this.start1=parser.doFun(0.0);
      // Closes the dialog and restores the menus and close button after both values are parsed.
      this.sluiten();
    }
    integraal=panelSouth.functie.getSelectedIndex();
    // Only code 0 resets the start values; code 2 keeps the parsed ones, which reset would
    // overwrite.
    if(actie==0)this.reset();
    foutvoorstelling=panelSouth2.methode.getSelectedIndex();
    // Selected position 0 gives N=5 and position 4 gives N=25; berekenen fills indices 1 to N.
    N=(this.panelSouth2.punten.getSelectedIndex()+1)*5;
    this.berekenen();
    int type=0;
    // Figuur's type is 1 for the signed measure 0 and 0 for every other measure.
    if(this.foutvoorstelling==0) type=1;
    figuur.herteken(fout,N,min,max,type);
  }
}
