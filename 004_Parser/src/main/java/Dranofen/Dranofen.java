/*
 * Demonstrates numerical instability of the recurrence x(n) = (alfa+beta)x(n-1) - alfa*beta
 * x(n-2), whose runs from 1, alfa and from 1, beta equal alfa^n and beta^n in exact arithmetic.
 * berekenen stores each run's error against Math.pow in fout1 and fout2 and tracks their range for
 * the Figuur. wijzigen parses new coefficients from the panels, reads the error mode, recomputes
 * and redraws.
 */
package Dranofen;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.WindowEvent;

public class Dranofen extends Frame {

  int macht = 20;
  double[] x1 = new double[macht+1];
  double[] x2 = new double[macht+1];
  double[] fout1 = new double[macht+1];
  double[] fout2 = new double[macht+1];
  double min = 0;
  double max;
  Figuur figuur;
  int foutvoorstelling = 0;

  PanelSouth panelSouth;
  PanelSouth2 panelSouth2;

  double a1;
  double a2;

  MenuBar menuBar;
  Menu menu;
  MenuItem menuItem;

  public Dranofen() {
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    setLayout(new BorderLayout());
    setSize(500, 400);
    a1 = 1.0/3.0;
    a2 = 3;
    // Must come before the Figuur is built, because the figure receives max and min as computed
    // here.
    berekenen (a1,a2);

    figuur = new Figuur(fout1, fout2, macht, min, max);

    panelSouth = new PanelSouth(a1, a2);
    panelSouth.setSize(330, 25);
    panelSouth2 = new PanelSouth2(this);
    panelSouth2.setSize(300, 25);

    Panel p = new Panel();
    p.setLayout(null);
    panelSouth.setLocation(5, 5);
    panelSouth2.setLocation(5, 35);
    p.add(panelSouth);
    p.add(panelSouth2);
    p.setSize(100,65);
    p.setBackground(Color.lightGray);
    add("South", p);

    add("Center", figuur);

//    menu
    menuItem = new MenuItem("Sluiten");
    menuItem.addActionListener(new actionListener(this,0));

    menu = new Menu("Venster");
    menu.add(menuItem);
    menuBar = new MenuBar();
    menuBar.add(menu);
    setMenuBar(menuBar);
    setTitle("Numerieke stabiliteit");

  }


  public void berekenen (double alfa, double beta) {
   double som = alfa+beta; // dit is de coefficient van x1(n-1)
   double product = -1*alfa*beta; // dit is de coefficient van x1(n-2)
   boolean initie = true;

    // With alfa 1/3 the stored start is rounded, and the small part of it along the beta 3
    // solution triples every step, so the error in x1 grows.
    x1[0] = 1;
    x1[1] = alfa;
    x2[0] = 1;
    x2[1] = beta;

    fout1[0] = fout(1,1);
    fout1[1] = fout(alfa, alfa);
    fout2[0] = fout(1,1);
    fout2[1] = fout(beta, beta);

    // max starts from the step-1 error, while min is seeded by the first finite error from step 2
    // on.
    max = fout1[1];

    for (int n = 2; n <= macht; n++) {
      x1[n] = som * x1[n-1] + product * x1[n-2];
      x2[n] = som * x2[n-1] + product * x2[n-2];
      double macht_alfa = Math.pow(alfa,n);
      fout1[n] = fout(x1[n], macht_alfa);
      double macht_beta = Math.pow(beta,n);
      fout2[n] = fout(x2[n], macht_beta);
      // In the log modes a zero error gives negative infinity, and such values are kept out of
      // min.
      if (Double.isInfinite(fout1[n])) {
      } else {
        if (initie) {
          min = fout1[n];
          initie = false;
        } else if (fout1[n] < min) {
          min = fout1[n];
        }
      }
      if (fout1[n] > max) {max = fout1[n];}
      if (Double.isInfinite(fout2[n])) {
      } else {
        if (initie) {
          min = fout2[n];
          initie = false;
        } else if (fout2[n] < min) {
          min = fout2[n];
        }
      }
      if (fout2[n] > max) {max = fout2[n];}
      } // for
  }


  public double fout(double waarde, double exact) {
  double res;
    switch (foutvoorstelling){
      case 0: res = Math.abs(waarde-exact);break; // absoluut
      case 1: res = Math.abs((waarde-exact)/exact);break; // relatief
      case 2: res = log(Math.abs(waarde-exact));break; // log abs
      case 3: res = log(Math.abs((waarde-exact)/exact));break; // log rel
      default: res = Math.abs((waarde-exact)/exact);break; // relatief
    }
  return res;
  }

  public double log(double getal) {
   double nul = 0;
   // Change of base: log(1000) gives 3, and an argument of 0 gives negative infinity.
   return Math.log(getal) / Math.log(10);
  }

  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    // Window events reach this method because of the enableEvents call in the constructor.
    if(e.getID() == WindowEvent.WINDOW_CLOSING) {setVisible(false);dispose();}
   }

   public void wijzigen(){
   int j = -1;
   String s1 = panelSouth.alpha1.getText();
   s1 = s1.trim();
   // Each "PI" is replaced by the decimal text of Math.PI, so "2*PI" turns into
   // "2*3.141592653589793"; the loop ends because that text contains no "PI".
   while ((j = s1.indexOf("PI")) > -1 ) {
      s1 = s1.substring(0,j) + Math.PI + s1.substring(j+2);
    }
   Parser.Parser p = new Parser.Parser(s1);
   a1 = p.doFun(0);
   String s2 = panelSouth.alpha2.getText();
   s2 = s2.trim();
   while ((j = s2.indexOf("PI")) > -1 ) {
      s2 = s2.substring(0,j) + Math.PI + s2.substring(j+2);
    }
   p = new Parser.Parser(s2);
   a2 = p.doFun(0);
  // Read before berekenen, since fout applies this mode to every error it computes.
  foutvoorstelling = panelSouth2.methode.getSelectedIndex();
  berekenen(a1,a2);
  figuur.herteken (fout1, fout2, macht, min, max);
  }

}
