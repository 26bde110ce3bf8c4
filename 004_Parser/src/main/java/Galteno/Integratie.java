/*
 * Runs the main window of a numerical integration view: Teksten shows the function and its
 * integral at the top, InterCalc computes and draws in the centre, and NewPanel sits at the
 * bottom. It keeps the current function, intervals, bounds and method settings, and pushes them to
 * calc through calc.set. openen shows a FunktieFrame and blocks closing and both menus until that
 * dialog calls back through bewaren, bereken_en_teken and its own sluiten.
 */
package Galteno;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.WindowEvent;

public class Integratie extends Frame { // Main

    int gesloten;
    final int open = 1;

    NewPanel newpanel;
    /**
     * Only the end values are initialised to 1, so each range starts as 0 to 1, matching the
     * default strings str1 to str6.
     */
    double startx, endx  = 1;
    double  starty, endy = 1;
    double  starti, endi = 1;

    Parser.Parser parser = new Parser.Parser( "sin(x)" );
    InterCalc calc;
    String fun = new String("sin(x)");
    int aantali, aantalp, methode;
    /**
     * This stays false while the edit dialog is open, and window close requests are ignored during
     * that time.
     */
    boolean sluiten=true;

/**
 * These are the raw texts last entered in the edit dialog, so reopening it shows them as typed.
 */
String str1=new String("0.0");
String str2=new String("1.0");
String str3=new String("0.0");
String str4=new String("1.0");
String str5=new String("0.0");
String str6=new String("1.0");


    MenuBar menuBar; // Menu op de MenuBar.
    Menu menu1,menu2;
    MenuItem menuItem1;
    MenuItem menuItem2;

    FunktieFrame funktieframe;
    Teksten teksten;

    public Integratie() {                  // CONSTRUCTOR
    setBackground(Color.lightGray);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);   // Building elements, add to content panel

  newpanel = new NewPanel(this);
    setLayout(new BorderLayout());
    Panel panel = new Panel();
    Panel panel1 = new Panel();
    panel.setLayout(null);
    panel1.setLayout(null);

    newpanel.setSize(300, 100);
    newpanel.setLocation(5, 5);
    panel.add(newpanel);
    panel.setSize(300, 100);

    teksten = new Teksten(fun,  0.0);
    teksten.setSize(500, 30);
    teksten.setLocation(5, 5);

    // The coordinates are passed end before start, the same order both calc.set calls use, so keep
    // it consistent when changing either.
    calc = new InterCalc( 0,  1,  2,  parser,  endx,  startx,  endy,  starty,  starti, endi,this );

    // Teksten is created after calc so that it can show calc.I.
    teksten = new Teksten( fun,  calc.I);
    teksten.setSize(500, 30);
    teksten.setLocation(5,5);
    panel1.add(teksten);
    panel1.setSize(500,30);
    add("North", panel1);
    add("Center", calc);
    add("South", panel);
    setTitle("Numerieke integratie");

  setSize(500, 400);
  menuItem1 = new MenuItem( "Sluiten" );
  menuItem1.addActionListener(new itemList(this, 0));  //Sluit-menu-item

  menuItem2 = new MenuItem( "Functie en interval" );
  menuItem2.addActionListener(new itemList(this, 1));    //Functie-en-interval menu-item

  menu1 = new Menu( "Venster" );
  menu1.add( menuItem1 );
  menu2 = new Menu( "Wijzigen" );
  menu2.add( menuItem2 );

  menuBar = new MenuBar();
  menuBar.add( menu1 );
  menuBar.add( menu2 );

  setMenuBar( menuBar );
  }

  public void aanpassen(double integral) {
    teksten.aanpassen(fun,  integral);
  }
  /**
   * calc.set receives aantali before aantalp, although this method takes them in the opposite
   * order.
   */
  public void wijzig( int methode, int aantalp, int aantali){
          this.methode = methode;
          this.aantalp = aantalp;
          this.aantali = aantali;
          calc.set( this.methode,  this.aantali,  this.aantalp,  parser,  endx,  startx,  endy,  starty, starti,  endi);
 }

    /**
     * Only the raw texts are stored here; nothing is parsed or recomputed.
     */
    public void bewaren(String str1,String  str2, String str3, String str4,String str5, String str6){
this.str1=str1;this.str2=str2;this.str3=str3;this.str4=str4;this.str5=str5;this.str6=str6;

    }

    /**
     * The parser is rebuilt so that the new function takes effect. methode, aantali and aantalp
     * stay at their last values from wijzig, or at 0 if wijzig has never been called.
     */
    public void bereken_en_teken( double startx,  double endx,  double starty,  double endy, double starti,  double endi,  String fun){
        this.fun=fun;this.startx = startx;this.starty=starty;this.endx = endx; this.endy = endy;this.starti = starti;this.endi = endi;
        parser = new Parser.Parser(this.fun);
        calc.set(methode, aantali, aantalp, parser, this.endx, this.startx, this.endy, this.starty, this.starti, this.endi);
   }

protected void processWindowEvent( WindowEvent e ) {   // sluit venster
    super.processWindowEvent( e );
    if((e.getID() == WindowEvent.WINDOW_CLOSING)&&this.sluiten) {

    setVisible( false );
    dispose();
    }
  } // End processWindowEvent();

  /**
   * Both menus are disabled so that a second dialog cannot be opened. FunktieFrame.sluiten is what
   * re-enables them and the close flag.
   */
  public void openen() { // menu-item
    funktieframe = new FunktieFrame(this,startx,  endx,  starty, endy,  fun,  starti, endi);
    funktieframe.setVisible(true);
    funktieframe.setSize(400, 180);
    sluiten=false;
    menu1.setEnabled(false);
    menu2.setEnabled(false);

  } 
}
