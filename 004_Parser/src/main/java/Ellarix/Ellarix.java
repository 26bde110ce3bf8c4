/*
 * Searches for a root of a parsed function with one of five iterative methods, chosen by methode
 * (0 to 4), and animates each approximation step in an AWT window. The fields punt1, punt2 and
 * midden, with their function values fpunt1, fpunt2 and fmidden, hold the state of the current
 * step. initialiseer builds the first approximation from the start points. oplossing then runs the
 * remaining steps at once, while run, started on its own thread through lopen, animates one step
 * on figuur. Every step appends a point to xas/yas at index, increments stapnummer and refreshes
 * gevonden via controleer_tol, which decides whether the step buttons in gegevens stay enabled.
 * Separately, ellarix_bepalen computes a reference root into ellarix with a fixed-iteration solver
 * started from begin1/begin2.
 */
package Ellarix;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.WindowEvent;

/**
 *     Ellarix
 *     Heeft als doel een ellarix van een functie te bepalen, en de
 *     opeenvolgende aproximatiestappen te visualiseren.
 *     Ter controle en uitvoer van de opgave is er ook een statContoller
 *     die statistics bijhoudt.
 *     De methodes die de ellarix bepalen verschillen nogal dus
 *     dubbele code is onvermijdelijk.
 */

public class Ellarix extends Frame implements Runnable {
 

  //kleuren
  Color
   kleur1 = new Color(255,131,6), //oranje
   kleur2 = Color.red,
   kleur3 = Color.magenta;
  
  //kan 0 (bisectie), 1(regula falsi), 2(newton), 3 (pseudo-newton) of 4 (secans) zijn.
  int methode = 0;
  
  /**
   * Default function text; the parser field below is built from it at construction, and
   * veranderen_waarden later replaces both together.
   */
  String functieTekst = new String ("x^2-2");
  
  
  
  //de gegeven punten
  double punt1 = 0, //punt1 is altijd startpunt
  punt2 = 2,
  
  //de oorspronkelijke punten voor het interval
  begin1 = 0, //punt1 is altijd startpunt
  begin2 = 2,
  
  
  startx = -3,
  endx = 3,
  starty = -3,
  endy = 3;
  
  /**
   * Text forms matching the defaults of startx, endx, starty, endy, punt1 and punt2; in the shown
   * code only bewaren writes them.
   */
  String
  str1 = new String ("-3.0"),
  str2 = new String ("3.0"),
  str3 = new String ("-3.0"),
  str4 = new String ("3.0"),
  str5 = new String ("0.0"),
  str6 = new String ("2.0");
  
  //een nieuwe parser voor de functieFrame.
  Parser.Parser parser = new Parser.Parser (functieTekst);
  //en een parser voor de afgeleide
  Parser.Parser afgeleide;
  
  /**
   * stapnummer counts the steps taken since the last initialiseer and bounds oplossing; type
   * remembers the last statistics choice passed to statistieken.
   */
  int stapnummer = 0,
  
  type = 0;
  //votum: oplossing is 1.414213562~
  double ellarix = Math.sqrt(2);
  
  /**
   * convergentie is written only by the ellarix_* solvers: true when they stop within tolerance,
   * false when they hit their iteration limit or a zero derivative (they then return 0). gevonden
   * is written by initialiseer, oplossing and run from controleer_tol.
   */
  boolean convergentie = true,
  //valt de functie uberhaupt te convergeren? Bij newton,
  //niet als een afgeleide nul word.
  
  gevonden = false;
  /**
   * index is the next free slot in xas and yas; initialiseer resets it to 0 and fills one or two
   * slots, and each later step adds one.
   */
  int index = 0, //teller steeds de xas (halfr) en yas (y-waardes)
  max_punten = 100; //maximale hoeveelheid punten
 
    
  /**
   * x-coordinate of each plotted approximation, paired by position with yas.
   */
  double [] xas = new double [max_punten];

  double [] yas = new double [max_punten];
  
 

  //variabelen voor de methodes

  double 
  
  midden = 0,
  fmidden = 0,

  
  fpunt1 = 0,
  fpunt2 = 0,
  
  tolerantie = Math.pow (10,-15);

  //de exponent voor de tolerantie
  int tolint = -15,
  
  //maximaal aantal stappen per oplossing, default is 20.
  max_stappen=20;
  
  //de coordinaten!
  double s1 = -3, s2 = -3, t1 = 3, t2 = 3, b1 = 0, b2 = (double) 2;


  Menu menu1, menu2, menu3;
  MenuItem menuItem11, menuItem21, menuItem31, menuItem32, menuItem33;
  MenuBar menuBar;

  /**
   * figuur, info and gegevens are created in the constructor; functieFrame is created by
   * methode_openen and statCalc lazily by statistieken.
   */
  Figuur figuur;
  Info info;
  FunctieFrame functieFrame;
  Message message;
  Gegevens gegevens;

  StatCalc statCalc;


  
  /**
   * A Thread can only be started once, so stop sets this to null and start creates a fresh one,
   * which lets every lopen call animate a new step.
   */
  Thread thread = null;
  /**
   * While false, closing the window does nothing; methode_openen and statistieken clear it while
   * their extra windows are open.
   */
  boolean sluiten = true;

   /**
    * The parameters shadow the fields of the same names, so the this. prefix is needed for the
    * assignments to reach the fields.
    */
   public void bewaren (String str1, String str2, String str3,
   String str4, String str5,String str6) {
    this.str1 = str1;
    this.str2 = str2;
    this.str3 = str3;
    this.str4 = str4;
    this.str5 = str5;
    this.str6 = str6;
    }
    
  
//Konstruktor
  /**
   * Konstruktor
   * Maakt alle komponenten aan: kleuren, printpanelen, ...
   *
   */
public Ellarix() {
    // Enabling window events lets processWindowEvent see the closing request without a separate
    // listener.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    // Runs before the panels exist, which is fine because it only touches numeric fields and the
    // parser. With the default methode 0 it never reaches afgeleide, which is still null here.
    initialiseer();
    
    setLayout(new BorderLayout());

    //VoorBlad
    info = new Info(this);
    add("North", info);
        //Box
        figuur = new Figuur(this);
    add("Center", figuur);
    
    gegevens = new Gegevens(this);
    add("South", gegevens);
   
    
    //Menubar
    menuBar=new MenuBar();
    
    menu1=new Menu("Venster");
    menuItem11 = new MenuItem("sluiten");
    // The menu items are told apart only by the integer code passed to their ButAction, 0 to 4.
    menuItem11.addActionListener(new ButAction(this, 0));

    menu2=new Menu("Wijzigen");        
    menuItem21 = new MenuItem("Methode, functie en interval");
    menuItem21.addActionListener(new ButAction(this, 1));

    menu3 = new Menu("Statistieken");
    menuItem31 = new MenuItem("|alpha-x(n)|");
    menuItem31.addActionListener(new ButAction(this, 2));
    menuItem32 = new MenuItem("|f(x)|");
    menuItem32.addActionListener(new ButAction(this, 3));
    menuItem33 = new MenuItem("beide");
    menuItem33.addActionListener(new ButAction(this, 4));

    //Voeg alles samen...    
    menu1.add(menuItem11); 
    menu2.add(menuItem21);
    
    menu3.add(menuItem31);
    menu3.add(menuItem32);
    menu3.add(menuItem33);

        
    menuBar.add(menu1);
    menuBar.add(menu2);
    menuBar.add(menu3);

    this.setMenuBar(menuBar);
    
    this.setTitle("Wortelbepaling");
    this.setSize(650,480);
  
    // If the default start points already meet the tolerance, stepping is disabled from the start;
    // for x^2-2 on 0 and 2 the first midden is 1 with f = -1, so the buttons stay enabled.
    if (gevonden) {
      gegevens.but.setEnabled(false);
      gegevens.but2.setEnabled(false);
    }  


  }

//Public methods

  public boolean controleer_tol(){
  //controleert of de tolerantie is behaald.
  //checkt de absolute verschillen.
  
  double verschil = 0;
  
  // Bisection stops when either the residual at midden or the bracket width drops below
  // tolerantie. Regula falsi below tests only the residual, since one endpoint of its bracket can
  // stay fixed while the other creeps toward the root.
  if ((methode == 0) && 
    ((Math.abs(fmidden) < tolerantie) ||
    (Math.abs(punt1 - punt2) < tolerantie))) return true;
    
    if ((methode == 1) &&(Math.abs(fmidden) < tolerantie)) return true;
      
    // For Newton variants punt2 holds the previous iterate only after a step has been taken, so
    // the distance test is guarded by stapnummer > 0.
    if (methode == 2 || methode == 3){
      
      //het gegeven punt is zelf al een oplossing
      
      if (Math.abs(fpunt1) < tolerantie) return true;
    //dit test de convergentie
    
      else if (stapnummer > 0)  if (Math.abs(punt1-punt2)<tolerantie) return true;
      }
    
      // Secant stops when either of the last two function values is small or the two points have
      // come within tolerantie of each other.
      if (methode == 4 && ((Math.abs(fpunt1) < tolerantie) || (Math.abs(punt1 - punt2) < tolerantie)
      || (Math.abs(fpunt2) < tolerantie))) return true;
    
        return false;

      }
  
  /**
   * Maps the method code to its display name; any code outside 0 to 4 yields null.
   */
  public String get_methode(){
  switch (methode){
    case 0: return "Halveringsmethode";
    case 1: return "Regula-Falsi";
    case 2: return "Newton-Raphson";
    case 3: return "Pseudo-Newton-Raphson";
    case 4: return "Secans";
    
    default: return null;
}
}
    
  /**
   * Resets the step state and computes the first approximation from the current punt1/punt2, then
   * the reference root and the stopping flag. Example with x^2-2, methode 0, punt1 0 and punt2 2:
   * midden = 1, fmidden = -1, xas[0] = 1, yas[0] = -1, index = 1.
   */
  public void initialiseer(){
    
    gevonden = false;

    // tolint is the exponent, so -15 gives 1e-15.
    tolerantie = Math.pow(10, tolint);

    //de eerste punten voor de werkelijke methodes
    index = 0;
    stapnummer = 0;
    
    //eerst het startpunt: dit is altijd punt1.
    
    fpunt1 = parser.doFun(punt1);

    //initialiseert alle variabelen voor de methodes
    if (methode <2) {
      if (methode == 0) midden=  ((punt1 + punt2)/2);
      else {
        fpunt2 = parser.doFun(punt2);
        
        double top = fpunt2 - fpunt1;
          // x-intercept of the chord through (punt1, fpunt1) and (punt2, fpunt2). For x^2-2 on 0
          // and 2: top = 4, midden = (0-2)(-2)/4 + 0 = 1. Equal function values make top zero, and
          // midden becomes infinite or NaN.
          midden = ((punt1 - punt2) *  fpunt1) / (top) + punt1;
      }
      //voor beide methoden
      xas [index] = midden;
      fmidden = parser.doFun (midden);
      yas [index] = fmidden;
      index ++;
    }
    
    // Newton variants plot the start point itself first; midden then holds the next iterate rather
    // than a plotted point. These branches need afgeleide to be set.
    if (methode == 2 || methode == 3){
      
      xas [index] = punt1;
      yas [index] = fpunt1;
      index++;
      
      if (methode == 2) {
         // Example with x^2-2 and punt1 = 2: fpunt1 = 2 and df = 4, so midden = 1.5.
         double df = afgeleide.doFun (punt1);
         midden = punt1 - fpunt1/df;
      }
      //pseudo-Newton ( f'(x0) )
      else {
        // Pseudo-Newton takes the slope at begin1, the original start point, and keeps using that
        // same slope in every later step.
        double df = afgeleide.doFun (begin1);
        fpunt1 = parser.doFun (punt1);
        midden = punt1 - fpunt1/df;
      }
    }
    
      //initialisatie Secans
    
         if (methode == 4) {
        fpunt2 = parser.doFun (punt2);
         
        
         // Secant plots both start points, then midden is where the secant line crosses zero. For
         // x^2-2 on 0 and 2: slope = (2+2)/2 = 2, so midden = 0 - (-2)/2 = 1.
         xas [index] = punt1;
         yas [index] = fpunt1;
         index++;
         
          xas [index] = punt2;

        fpunt2 = parser.doFun (punt2);
        yas [index] = fpunt2;
        index++;
        
        double als = ((fpunt2 - fpunt1)/(punt2 - punt1));
        
        midden = punt1 - (fpunt1/als);
        
        fmidden = parser.doFun (midden);
        
      }
      
    //bereken het eerste punt van de ellarix.
        
    ellarix = ellarix_bepalen ();
    //controleer tolerantie
    gevonden = controleer_tol();
    
    
    }
    
  

    
  /**
   * Restarts the animation thread so run performs exactly one animated step.
   */
  public void lopen(){
    stop();
    start();
    
    }
    
     /**
      * Opens the editing window and locks the Venster and Wijzigen menus and window closing while
      * it is open.
      */
     public void methode_openen(){
    
    functieFrame = new FunctieFrame(this);
  
    sluiten = false;
    
    menu1.setEnabled(false);
    menu2.setEnabled(false);
   
    }
  
  /**
   * Takes a new x as a start point and restarts. For bracketing methods x replaces punt2 when f(x)
   * has the opposite sign to the current fpunt1, otherwise punt1. Example: x^2-2, punt1 = 0 (f =
   * -2) and x = 1.5 (f = 0.25) give a negative product, so punt2 = 1.5.
   */
  public void nieuw_punt (double x){
    //er is een nieuw punt gegeven
    

    if (methode < 2) {
      if (fpunt1 * parser.doFun (x) < 0){
        punt2 = x;
        begin2 = punt2;
      }
      else {
        punt1 = x;
        begin1 = punt1;
      }
 
    }
    if (methode == 2 || methode == 3){
      punt1 = x; 
      begin1 = punt1;
      }

    
    // For secant, punt2 is replaced when punt1 lies farther from x, otherwise punt1. Example:
    // punt1 = 0, punt2 = 2, x = 1.8 gives 1.8 > 0.2, so punt2 = 1.8.
    if (methode == 4){
      //x vervangt het verst gelegen punt
      
      if (Math.abs(punt1 - x) > Math.abs(punt2 - x)) {
        punt2 = x;
        begin2 = punt2;
        }
      else {
        punt1 = x;
        begin1 = punt1;
      }      
    
    }
    // Restarting clears index and stapnummer, so earlier plotted steps are dropped.
    initialiseer ();

   
    // The step buttons follow gevonden, so a start point that already meets the tolerance cannot
    // be stepped.
    if (gevonden) {
      
      gegevens.but.setEnabled(false);
      gegevens.but2.setEnabled(false);
    }
    else {
      gegevens.but.setEnabled(true);
      gegevens.but2.setEnabled(true);
    }
    
    figuur.repaint();
    gegevens.stap2.repaint();
    gegevens.stap.repaint();
    
  }
    
  /**
   * Runs the remaining steps at once without animation. The loop starts at stapnummer, so animated
   * and batch steps together never exceed max_stappen; after 3 animated steps with max_stappen 20,
   * at most 17 more are done.
   */
  public void oplossing(){
    gegevens.but.setEnabled(false);
    gegevens.but2.setEnabled(false);
    
    for (int i = stapnummer; i < max_stappen; i++){
      //zorgt dat je per opdracht maximaal max_stappen doet
    
      if (methode == 0){
      // een stap is een grotere index van de xas
      
        if (fmidden * fpunt1 > 0) punt1 = midden;
        else punt2 = midden;
        
        // Bisection keeps the half whose ends differ in sign: when f(midden) has the same sign as
        // f(punt1), midden replaces punt1. Example: 0 and 2 with midden 1 (f = -1, same sign as
        // -2) give punt1 = 1 and the new midden 1.5.
        fpunt1 = parser.doFun (punt1);
        midden = (punt1 + punt2)/2;
        fmidden = parser.doFun (midden);
        xas [index] = midden;
        yas [index] = fmidden;
  
        index ++;
        
      }
      
      // Same bracket update as bisection, but the new midden is the chord intercept instead of the
      // midpoint.
      if (methode == 1){
        
        if (fmidden * fpunt1 > 0) punt1 = midden;
        else punt2 = midden;
        
        fpunt1 = parser.doFun (punt1);
        double top = parser.doFun (punt2) - fpunt1;
        midden = ((punt1 - punt2) *  fpunt1) / (top) + punt1;
        fmidden = parser.doFun (midden);
        
        xas [index] = midden;
        yas [index] = fmidden;
        index ++;
      }
      
      // punt2 keeps the previous iterate so controleer_tol can measure the step, punt1 advances to
      // midden and is plotted, and midden becomes the next Newton iterate. Example: 2, then 1.5 (f
      // = 0.25, df = 3), then midden = 1.41667.
      if (methode == 2){
      //oude punt1 wordt punt2
      
        double df = afgeleide.doFun (punt1);
        punt2 = punt1;
        //tussenstap
        fpunt2 = parser.doFun (punt2); 
        punt1 = midden;
        fpunt1 = parser.doFun (punt1);
        df = afgeleide.doFun (punt1);
        
        midden = punt1 - fpunt1/df;
        xas [index] = punt1;
        yas [index] = fpunt1;
        index ++;
      } 
      
      // Like Newton, but always divides by the slope at begin1. With begin1 = 2 (df = 4): 2, then
      // 1.5, then 1.5 - 0.25/4 = 1.4375.
      if (methode == 3){
      //oude punt1 wordt punt2

        double df = afgeleide.doFun (begin1);

        //tussenstap
        punt2 = punt1; //oud
        fpunt2 = parser.doFun (punt2);
        
        punt1 = midden;
        
        fpunt1 = parser.doFun (punt1);//nieuw
        
        midden = punt1 - fpunt1/df;
         xas [index] = punt1;
         yas [index] = fpunt1;
        index ++;
      }
      
      // Shifts the pair forward (punt1 takes the old punt2, punt2 takes midden) and intersects the
      // new secant with zero. The plotted point is punt2. Example: 0, 2 and midden 1 give punt1 =
      // 2, punt2 = 1, slope 3 and midden = 2 - 2/3 = 1.3333.
      if (methode == 4){
        
        //voorbereidingen voor de volgende stap
        double als= (fpunt2 - fpunt1)/ (punt2 - punt1);
        double l_punt1 = punt1;
        
        punt1 = punt2;//oude punt2
        punt2 = midden;
        fpunt2 = parser.doFun (punt2);
        fpunt1 = parser.doFun (punt1);
        als = ((fpunt2 - fpunt1)/(punt2 - punt1));
        midden = punt1 - fpunt1/als;
        
        fmidden = parser.doFun (midden);
        xas [index] = punt2;
        yas [index] = fpunt2;
        index++;
        
      }
      
     // Tests after every step; the step that meets the tolerance is still counted before the loop
     // stops.
     gevonden = controleer_tol(); 
     stapnummer ++;
     if (gevonden) break;
    
    }
    
      // Cleared here as at the end of run, before the figure is redrawn with the new points.
      figuur.overwrite = false;

      figuur.repaint();
      
      gegevens.stap.repaint();
      gegevens.stap2.repaint();
  }
    
   /**
    * Lets the Frame handle the event first; closing itself happens only if sluiten() finds its
    * flag set.
    */
   protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      sluiten();
     }
    }
  
  
  /**
   * Returns the x-intercept of the line through (p1, f(p1)) and (p2, f(p2)). For x^2-2 on 0 and 2:
   * teller = -4 and noemer = -4, giving 1. Equal function values make noemer zero.
   */
  double regula (double p1, double p2){
    //lineare extrapolatie
    double 
    f1 = parser.doFun (p1),
    f2 = parser.doFun (p2),
    teller = (p2 - p1)*f1,
    noemer = f1 - f2;
    
    return teller / noemer + p1;
  } ;

  
 //Runnable interface
  /**
   * Runnable interface
   * Voert een geanimeerde stap van de gekozen methode uit.
   *
   */
  public synchronized void run() {

    // max is the number of animation frames per segment. In each frame cirkel is called at the old
    // position and again at the new one, with a short sleep between frames.
    int max = 100;

    double stap = 0;
    Color kleurx;
    Color kleur = Color.red;



//initialiseer de gegevens
  
    gegevens.but.setEnabled(false);
    gegevens.but2.setEnabled(false);


    // Set while the step is animated and cleared again at the end of run.
    figuur.overwrite = true;
    figuur.repaint();



    // sleep and yield are static and act on the running thread, which is this animation thread.
    try {
      thread.sleep(10);
      thread.yield();
      }
      catch (InterruptedException e) {
      }

        
    //begin met het startpunt.
    
    //BISECTION
    
    // een stap is een grotere index van de xas
      
    if (methode == 0){
      
      //teken oud punt
      figuur.cirkel (midden,fmidden,kleur2);
       //teken een stap naar het middenpunt dat overschreven wordt.
      
        double max1, max2;
        // The endpoint that bisection will replace slides along the curve to the old midden:
        // kleur1 when punt1 moves, kleur3 when punt2 moves. stap = (midden - endpoint)/(max - 1),
        // so the last frame (i = 99) lands exactly on midden.
        if (fmidden * fpunt1 > 0) {
          stap = (midden -punt1)/(max -1);
          kleurx = kleur1;
          max1 = punt1;
          max2 = fpunt1;
          punt1 = midden;
        }
        else {
          stap = (midden -punt2)/(max -1);
          kleurx = kleur3;
          max1 = punt2;
          max2 = parser.doFun (punt2);
          punt2 = midden;
        }

        double x = max1, y = max2;
      for (int i = 0; i < max; i++) {
        //plaats het chalk bollije
        figuur.cirkel (x,y,kleurx);
        x = max1 + i * stap;
        y = parser.doFun (x);
        figuur.cirkel (x,y,kleurx);
        
        try {
          thread.sleep(8);
          thread.yield();
          }
          catch (InterruptedException e) {
          }
      
    }
      
        // After the animation the state update matches the bisection branch of oplossing.
        figuur.cirkel (x,y,kleur2);
        
        
        fpunt1 = parser.doFun (punt1);
        midden = ((punt1 + punt2)/2);
        fmidden = parser.doFun (midden);
        xas [index] = midden;
      yas [index] = fmidden;
      index++;
    }
    
    // Regula falsi draws a vertical line at midden, moves a dot along the chord to (midden, 0),
    // then up or down to f(midden), and finally updates the bracket as in oplossing.
    if (methode == 1){
    
      //once off
      figuur.lijny (midden,kleur2);

        try {
          thread.sleep(100);
          thread.yield();
        }
          catch (InterruptedException e) {
          }
 
        double xval, yval, max1, max2;
        Color kl;
        
        if (fmidden * fpunt1 > 0){
          max1 = punt1;
          max2 = fpunt1;
          stap = (midden - punt1)/(max -1);
          kl = kleur1;
          
          punt1 = midden;
        } 
        else {
          max1 = punt2;
          max2 = parser.doFun (punt2);
          stap = (midden - punt2)/(max -1);
          kl = kleur3;
          punt2 = midden;
        }
        
        xval = max1;
        yval = max2;
      
        for (int i = 0; i < max; i++){
          figuur.cirkel (xval,yval,kl);
          
          // The line falls from max2 at max1 to 0 at midden. Example: max1 = 0, max2 = -2, midden
          // = 1 and xval = 0.5 give -2/1*(0-0.5) - 2 = -1.
          xval = max1 + i * stap;
          
          //lineaire aanvulling door (max1, max2) en (midden, 0)
          yval = max2 / (midden - max1) * (max1 - xval) + max2;
          
          figuur.cirkel (xval,yval,kl);
          
          try {
            thread.sleep(8);
            thread.yield();
          }
            catch (InterruptedException e) {
            }
        
        } //end loop
        
        // The vertical pass runs from 0 to fmidden in max frames at x = midden.
        double dy = fmidden / (max -1); 
        
        for (int i = 0; i < max; i++) {
          figuur.cirkel (xval, yval, kl);
          yval = 0 + i * dy;
          xval = midden;
          figuur.cirkel (xval, yval, kl);
          
          try {
            thread.sleep(8);
            thread.yield();
          }
            catch (InterruptedException e) {
            }
          }

        figuur.lijny (midden,kleur2);
        
        fpunt1 = parser.doFun (punt1);
        double top = parser.doFun (punt2) - fpunt1;
        midden = ((punt1 - punt2) *  fpunt1) / (top) + punt1;
        fmidden = parser.doFun (midden);
        
        xas [index] = midden;
        yas [index] = fmidden;
        index ++;
      }
      
    // Newton animation: the old iterate is saved in punt2/fpunt2 for the tolerance test, a dot
    // follows the tangent from (punt1, fpunt1) to the zero crossing at midden, then drops
    // vertically from 0 to f(midden). Afterwards the next iterate is computed from the new slope.
    if (methode == 2){
    
      
      double dy;
      
      //de helling in punt1
      stap = (midden - punt1)/(max-1);
      kleur = kleur1;
      double df = afgeleide.doFun (punt1);
      //y loopt van f(punt1) naar 0
      
      double max1;
      max1 = punt1;
      punt2 = punt1;
      fpunt2 = parser.doFun (punt2);
      double max2 = fpunt1;
        
      for (int i = 0; i < max; i++){
        //plaats het chalk bollije
        figuur.cirkel (max1,max2,kleur);
        max1 = punt1 + i * stap;
        // Tangent line at punt1; it reaches zero exactly at midden because midden = punt1 -
        // fpunt1/df.
        max2 = df * (max1 - punt1) + fpunt1;
        figuur.cirkel (max1,max2,kleur);
        
        try {
          thread.sleep(8);
          thread.yield();
          }
          catch (InterruptedException e) {
          }
      
    }
    punt1 = midden;
    figuur.lijny (punt1,kleur2); 
    
     try {
          thread.sleep(200);
          thread.yield();
        }
          catch (InterruptedException e) {
          } 
    fpunt1 = parser.doFun (punt1);
    
    //beneden laten gaan...
    dy = fpunt1 / (max -1); 
    for (int i = 0; i < max; i++) {
          figuur.cirkel (max1,max2,kleur);
          max2 = dy * i; //max2 bevat y-waardes
          max1 = punt1;
          figuur.cirkel (max1,max2,kleur);
          
          try {
            thread.sleep(8);
            thread.yield();
            }
            catch (InterruptedException e) {
          }
          }
      figuur.lijny (punt1,kleur2);
     //.... beneden laten gaan.
        //volgend xas = midden
        
        punt1 = midden;
        fpunt1 = parser.doFun (punt1);
        
        //new derivitive
        df = afgeleide.doFun (punt1);
        midden = punt1 - fpunt1/df;
          
          xas [index] = punt1;
          yas [index] = fpunt1;
          index ++;
      
      }
      
  // Same animation as Newton, but df is the slope at begin1 and stays in df for computing the next
  // midden.
  if (methode == 3){
    
      
      double dy;
      
      //de helling in begin1
      stap = (midden - punt1)/(max-1);
      kleur = kleur1;
      double df = afgeleide.doFun (this.begin1);
      //y loopt van f(punt1) naar 0
      
      double max1, max2;
      max1 = punt1;
      max2 = fpunt1;
      punt2 = punt1;
      fpunt2 = parser.doFun (punt2);
        
        
      for (int i = 0; i < max; i++){
        //plaats het chalk bollije
        figuur.cirkel (max1,max2,kleur);
        max1 = punt1 + i * stap;
        max2 = df * (max1 - punt1) + fpunt1;
        figuur.cirkel (max1,max2,kleur);
        
        try {
          thread.sleep(8);
          thread.yield();
          }
          catch (InterruptedException e) {
          }
      
    }
    punt1 = midden;
    figuur.lijny (punt1,kleur2); 
    
     try {
          thread.sleep(200);
          thread.yield();
        }
          catch (InterruptedException e) {
          } 
    fpunt1 = parser.doFun (punt1);
    
    //beneden laten gaan...
    dy = fpunt1 / (max -1); 
    for (int i = 0; i < max; i++) {
          figuur.cirkel (max1,max2,kleur);
          max2 = dy * i; //max2 bevat y-waardes
          max1 = punt1;
          figuur.cirkel (max1,max2,kleur);
          
          try {
            thread.sleep(8);
            thread.yield();
            }
            catch (InterruptedException e) {
          }
          }
      figuur.lijny (punt1,kleur2);
     //.... beneden laten gaan.
        //volgend xas = midden
        
        punt1 = midden;
        fpunt1 = parser.doFun (punt1);
        
        //de afgeleide in begin1 blijft gelijk
        midden = punt1 - fpunt1/df;
          
          xas [index] = punt1;
          yas [index] = fpunt1;
          index ++;
        
      
      }
      
      // Secant animation: a dot runs along the line through the current pair to its zero crossing
      // at midden, then moves vertically from 0 to f(midden). The colour alternates with the
      // parity of stapnummer.
      if (methode == 4){
        
        //begin met de lijn tussen punt1 en punt2
        
        
        double m = (fpunt2 - fpunt1) /(punt2 - punt1);
        
        double max1 = punt1;
        double max2 = fpunt1;
        
        stap = (midden - punt1)/(max-1);

        if (stapnummer % 2 == 0) kleur = kleur1;
        else kleur = kleur3;
        
        for (int i = 0; i < max; i++){
          
        //plaats het chalk bollije
        
        
          figuur.cirkel (max1,max2,kleur);
          max1 = punt1 + i * stap;
          
          max2 = m * (max1 - punt1) + fpunt1;
    
          figuur.cirkel (max1,max2,kleur);
          
          try {
            thread.sleep(8);
            thread.yield();
            }
            catch (InterruptedException e) {
            }
        
      }
      
      //nog de lijn tussen punt1 en de nieuwe
       figuur.lijny (midden,kleur2); 
     
       try {
          thread.sleep(200);
          thread.yield();
        }
          catch (InterruptedException e) {
          } 
          
         //beneden laten gaan...
      double dy = fmidden / (max -1); 
      for (int i = 0; i < max; i++) {
            figuur.cirkel (max1,max2,kleur);
            max2 = 0 + dy * i; //max2 bevat y-waardes
            max1 = midden;
            figuur.cirkel (max1,max2,kleur);
            
            try {
              thread.sleep(8);
              thread.yield();
              }
              catch (InterruptedException e) {
            }
            }
        figuur.lijny (midden,kleur2);
       //.... beneden laten gaan.            
          
          punt1 = punt2;//oude punt2
          punt2 = midden;
          fpunt2 = parser.doFun (punt2);
          fpunt1 = parser.doFun (punt1);
          double als = ((fpunt2 - fpunt1)/(punt2 - punt1));
          midden = punt1 - fpunt1/als;
          fmidden = parser.doFun (midden);
          
          xas [index] = punt2;
          yas [index] = fpunt2;
          index ++;
      }
      
      
    // Bookkeeping after one animated step: count it, refresh the statistics view if it is showing,
    // then test the tolerance before deciding whether to re-enable stepping.
    stapnummer ++;
    gegevens.stap.repaint();
    figuur.overwrite = false;
    
    if (statCalc != null && statCalc.isVisible()) {
         statCalc.c.repaint();
    }
    
    gevonden = controleer_tol();
      
    figuur.repaint();

    if (!gevonden && stapnummer < max_stappen) {
      gegevens.but.setEnabled(true);
      gegevens.but2.setEnabled(true);
    }
      
    
    gegevens.stap2.repaint();
    
  }

   /**
    * Only hides and disposes the window while the sluiten flag is set.
    */
   public void sluiten (){
    if (sluiten) {
      setVisible(false);
      dispose();
    }
   }

//Start of thread
   public void start() {
     // Calling start twice without stop would restart a live thread, which Thread rejects with
     // IllegalThreadStateException; lopen always calls stop first.
     if (thread == null) {
       thread = new Thread(this);
     }
     thread.start();
   }

   /**
    * Stores the requested statistics type. A new StatCalc is built when none exists or the old one
    * is hidden; a visible one is only repainted when the type changed. Window closing and the
    * Venster menu stay locked afterwards.
    */
   public void statistieken (int type){
     
    int type_vorig = this.type;
    this.type = type;
      
      if (statCalc == null) {
        statCalc = new StatCalc(this);
      }
      else if (!statCalc.isVisible()) statCalc = new StatCalc(this);     
      else if (type_vorig != type) {
        statCalc.c.repaint();
      }
	    statCalc.setVisible(true);
	    
	    
      sluiten = false;
      menu1.setEnabled(false);
      
   }

//Stop of thread
   public void stop() {
     // Halts any running animation, possibly mid-step, and clears the reference so the next start
     // creates a new thread.
     if (thread != null) {
       thread.stop();
     }
     thread = null;
   }

  /**
   * Applies a new method, function, derivative parser, start points, window, tolerance exponent
   * and step limit, then rebuilds the step state through initialiseer. punt2 is only taken for
   * methods 0, 1 and 4, since the Newton variants use one start point.
   */
  public void veranderen_waarden (int methode, String functieTekst, Parser.Parser parser, Parser.Parser afgeleide, 

    double punt1, double punt2, 
    double startx, double endx, 
    double starty, double endy, 
    int tolint, int max_stappen){

// Stap 1: draag veranderde waarden over.
    gegevens.but2.setEnabled(true);
    gegevens.but.setEnabled(true);
    
    figuur.teken_specifiek (true);
  
    this.methode = methode;
    this.functieTekst = functieTekst;
    this.afgeleide = afgeleide;
    this.parser = parser;
    
    this.punt1 = punt1;
    
    if (this.methode < 2 || this.methode == 4){
      this.punt2 = punt2;
      begin2 = punt2;
    }
  //startx, endx, starty, endy alleen voor het tekenen van figuren.
    this.startx = startx;
    this.endx = endx;
    this.starty = starty;
    this.endy = endy;
    
    
    this.tolint = tolint;
    // A limit below 0 runs no steps, as 0 does.
    this.max_stappen = Math.max(0, max_stappen);
    // xas and yas hold up to two start points and one point per step.
    xas = new double [this.max_stappen + 2];
    yas = new double [this.max_stappen + 2];
      
      //het originele startpunt.
     begin1 = this.punt1;
    //begin1 krijgt de kleinste functiewaarde
     if (this.methode < 2 &&  this.parser.doFun (this.punt1) > this.parser.doFun (this.punt2)) {
        // For bracketing methods begin1 gets the start point with the smaller function value.
        // Example with x^2-2, punt1 = 2 (f = 2) and punt2 = 0 (f = -2): begin1 = 0 and begin2 = 2.
        // punt1 and punt2 themselves are not swapped.
        this.begin1 = this.punt2;
        begin2 = this.punt1;
     }
      
      //window
      s1 = this.startx;
      s2 = this.starty;
      t1 = this.endx;
      t2 = this.endy;
      b1 = begin1;
      b2 = begin2;
      

// Stap 2: doe de initialisatie enzo.
    
    initialiseer();

    
    gegevens.stap.repaint();
    gegevens.stap2.repaint();
    
    figuur.repaint();
    
    // Informs the info panel after the new state and figure are in place.
    info.veranderen();
  
  }
  
  
  /**
   * Reference bisection with at most 100 halvings and a fixed tolerance of 1e-15. It returns m
   * once the bracket or |f(m)| falls below that; otherwise it sets convergentie false and returns
   * 0, so callers must read convergentie to tell that case from a real root at 0. Example on 0 and
   * 2: m = 1, f(0)f(1) > 0, so a = 1 and m becomes 1.5.
   */
  double ellarix_BISECTION (double a, double b){
    //parameters bevatten de waardes.
    
    double hulp = 0;
    
    if (a > b){
      hulp = a;
      a = b;
      b = hulp;
    }
    //a is nu het kleinste getal
    double m = a + (b - a)/2;
    
    int max = 100;
    double tol = Math.pow(10, -15);
    for (int i = 0; i < max; i++){
      if (parser.doFun (a) * parser.doFun (m) < 0) b = m;
      else a = m;
    if (Math.abs(a-b)<tol){
      convergentie = true;
      return m;
    }
    if (Math.abs(parser.doFun(m))<tol) {
      convergentie = true;
      return m;
    }
    m = a + (b - a)/2;
    }
  convergentie = false;
  return 0;
 }
   
    
  /**
   * Reference Newton with at most 100 steps. The start-point test and the step-size test use the
   * field tolerantie, while the residual test uses the fixed 1e-15. A derivative of exactly 0 ends
   * with convergentie false and 0.
   */
  double ellarix_NEWTON (double p0){
    //parameter is het startpunt
    double p = p0;
    int max = 100;
    double tol = Math.pow(10, -15);
    
    double pp = p;
    
    
    if (Math.abs(parser.doFun(p0)) < tolerantie){
        convergentie = true;
        return p0;
      }
    
    
    for (int i = 0; i < max; i++){
    //controleer uitzondering bij afgeleide
    
    if (Math.abs(afgeleide.doFun (p)) == 0){
      convergentie = false;
      return 0;
    }
  
    p -= parser.doFun (p) / afgeleide.doFun (p);
    if (Math.abs(parser.doFun(p)) <= tol ) {
      convergentie = true;
      return p;
    }
    if (i > 0 && Math.abs(pp-p) < tolerantie) {
      convergentie = true;
      return p;
    }
    pp = p;
    }
  convergentie = false;
  return 0;
  }

  /**
   * Variant that computes the slope once at p0 and divides by it in every step. A slope within
   * 1e-15 of zero fails at once with convergentie false and 0.
   */
  double ellarix_NEWTON2 (double p0){
    //parameter is het startpunt.. zie voorgaande functie
    double p = p0;
    double oudp = p;
    int max = 100;
    double tol = Math.pow(10, -15);

    
     if (Math.abs(parser.doFun(p0)) < tolerantie){
        convergentie = true;
        return p0;
      }
    
    double afgeleide = this.afgeleide.doFun (p);
    //controleer... afgeleide mag dan namelijk niet nul zijn!
    if (Math.abs(afgeleide) <= tol){
        convergentie = false;
        return 0;
    }
    
    for (int i = 0; i < max; i++){
  
      p -= parser.doFun (p)/ afgeleide;
      if  (Math.abs(parser.doFun(p)) <= tol){
        convergentie = true;
        return p;
      }
      if (i > 0 && Math.abs(p - oudp) <= tol) {
        convergentie = true;
        return p;
      }
    }
  convergentie = false;
  return 0;
  }  
  

    
  /**
   * Same bracketing loop and stopping rules as ellarix_BISECTION, but each new m is the chord
   * intercept from regula.
   */
  double ellarix_REGULA (double a, double b){
     //parameters bevatten de waardes.
    
    double hulp = 0;
    
    if (a - b > 0){
      hulp = a;
      a = b;
      b = hulp;
    }
    //a is nu het kleinste getal
    double m = regula (a,b);
    
    int max = 100;
    double tol = Math.pow(10, -15);
    for (int i = 0; i < max; i++){
      if (parser.doFun (a) * parser.doFun (m) < 0) b = m;
      else a = m;
    if (Math.abs(a-b)<tol){
      convergentie = true;
      return m;
    }
    if (Math.abs(parser.doFun(m))<tol) {
      convergentie = true;
      return m;
    }
    m = regula (a,b);
    }
  convergentie = false;
  return 0;
  }
  
 
  
  /**
   * Reference secant: p is the current point, oudp the previous one and pp its function value; d
   * is the inverse slope. It stops when two successive points are within 1e-10, or when the
   * residual is at most 1e-15. Example on 0 and 2 with x^2-2: dpp = 2, d = 2/4 = 0.5, p = 2 - 1 =
   * 1.
   */
  double ellarix_SECANS (double p0, double p1){
     //parameter is het startpunt
    double p = p1;
    //de functiewaarde in het vorige punt
    double pp = parser.doFun (p0);
    //het vorige punt
    double oudp = p0;
    
    double d = 0;
    int max = 100;
    double tol = Math.pow(10, -15);
    if (Math.abs(parser.doFun(p)) <= tol) {
      convergentie = true;
      return p;
    }
 
    for (int i = 0; i < max; i++){
     
     
      double dpp = parser.doFun (p);
      d = (p - oudp) / (dpp - pp);//pp wordt vergeleken met dpp.
      if (Math.abs (p - oudp) < Math.pow (10,-10)) {//onderlinge test.
        convergentie = true;
        return p;
      }
      
      oudp = p;
      pp = dpp;
      
      p -= dpp * d;
      if (Math.abs(parser.doFun(p)) <= tol) {
        convergentie = true;
        return p;
      }
    }
  convergentie = false;
  return 0;
  }

  /**
   * Picks the reference solver by methode and starts it from begin1 and begin2. Methods 2 and 3
   * both call ellarix_NEWTON. A code outside 0 to 4 leaves the result at 0.
   */
  public double ellarix_bepalen(){
    
  double resultaat = 0;
   //bepaal ellarix op methode.
   
   if (methode == 0) {
      resultaat = ellarix_BISECTION(begin1, begin2);
   }
   
  if (methode == 1){
    resultaat = ellarix_REGULA(begin1, begin2);
  }
  
  if (methode == 2){
    resultaat = ellarix_NEWTON(begin1);
  }
  
  if (methode == 3){
    resultaat = ellarix_NEWTON(begin1);
  }
  
  if (methode == 4){
    resultaat = ellarix_SECANS(begin1, begin2);
  }
  
  return resultaat;
  }
}
