/*
 * Dialog for changing the iterated function, the x and y plot intervals and the start point of an
 * interApplet. Its text fields start from the parent's str1 to str5 strings and the given function
 * text. The Wijzigen button reaches aanpassen through ButAction2, which reads every field, hands
 * raw text and parsed values back to the parent and then closes. Every way of closing, whether the
 * button, the Venster menu item or the window's close box, ends in sluiten.
 */
package fixed;

import com.borland.jbcl.layout.GridBagConstraints2;
import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.event.WindowEvent;

class FunktieFrame extends Frame {

 interApplet frame;
 TextField funktieText;
 TextField startx;
 TextField endx;
 TextField starty;
 TextField endy;
 TextField startpunt;
 Button button1;
 Menu menu;
 MenuItem menuItem;
 MenuBar menuBar;

 public FunktieFrame(interApplet frame, double ax, double bx, double ay, double by, String functie, double startps) {

  // Turning on window events lets processWindowEvent below receive WINDOW_CLOSING without a
  // registered WindowListener; without this the close box would never reach sluiten.
  enableEvents(AWTEvent.WINDOW_EVENT_MASK);

  this.frame = frame;

  Label label = new Label();
  Label label1 = new Label();
  Label label2 = new Label();
  Label label3 = new Label();
  Label label4 = new Label();
  Label label5 = new Label();
  Label label6 = new Label();
  Label label7 = new Label();
  Label label8 = new Label();

  // The interval and start point fields are filled from the parent's str1 to str5 strings rather
  // than from the numeric constructor arguments.
  startx = new TextField(this.frame.str1,4);
  endx = new TextField(this.frame.str2,4);
  starty = new TextField(this.frame.str3,4);
  endy = new TextField(this.frame.str4,4);
  startpunt = new TextField(this.frame.str5,4);

  funktieText = new TextField();

  GridBagLayout gridBagLayout1 = new GridBagLayout();

  this.setBackground(Color.lightGray);

  label.setText("Functie : x = ");

  funktieText.setText(functie);

  label1.setText("Interval x :");
  label2.setText("van");
  label3.setText("    tot");
  label4.setText("Interval y :");
  label5.setText("van");
  label6.setText("    tot");
  label7.setText("Startpunt");
  label8.setText("x :");

  button1 = new Button("Wijzigen");
  // Action code 0 makes ButAction2 call aanpassen, so one click applies all fields and closes the
  // dialog.
  button1.addActionListener(new ButAction2(this,0));

  this.setLayout(gridBagLayout1);

  this.add(label,            new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,  GridBagConstraints.BOTH,       new Insets(0, 0, 0, 0), 0, 0));
  this.add(funktieText,      new GridBagConstraints2(1, 0, 4, 1, 0.0, 0.0, GridBagConstraints.CENTER,  GridBagConstraints.NONE,       new Insets(1, 1, 0, 2), 206, 1));
  this.add(label1,           new GridBagConstraints2(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,        new Insets(0, 0, 0, 0), 0, 0));
  this.add(label2,           new GridBagConstraints2(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,        new Insets(0, 0, 0, 0), 0, 0));
  this.add(startx,           new GridBagConstraints2(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,     new Insets(1, 1, 0, 0), 0, 0));
  this.add(label3,           new GridBagConstraints2(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,        new Insets(0, 0, 0, 0), -10, 0));
  this.add(endx,             new GridBagConstraints2(4, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,  GridBagConstraints.NONE,     new Insets(1, 1, 0, 124), 0, 0));
  this.add(label4,           new GridBagConstraints2(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,        new Insets(0, 0, 0, 0), 0, 0));
  this.add(label5,           new GridBagConstraints2(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,        new Insets(0, 0, 0, 0), 0, 0));
  this.add(starty,           new GridBagConstraints2(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,  new Insets(1, 1, 0, 0), 0, 0));
  this.add(label6,           new GridBagConstraints2(3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,        new Insets(0, 0, 0, 0), -10, 0));
  this.add(endy,             new GridBagConstraints2(4, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,  new Insets(1, 1, 0, 124), 0, 0));
  this.add(label7,           new GridBagConstraints2(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,        new Insets(0, 0, 0, 0), 0, 0));
  this.add(label8,           new GridBagConstraints2(1, 3, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,        new Insets(0, 0, 0, 0), 0, 0));
  this.add(startpunt,        new GridBagConstraints2(2, 3, 1, 3, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,        new Insets(1, 1, 0, 0), 0, 0));
  this.add(button1,          new GridBagConstraints2(4, 3, 1, 4, 0.0, 0.0, GridBagConstraints.EAST,   GridBagConstraints.NONE,        new Insets(0, 0, 0, 0), 37, 1));


  this.setLocation(0,0);
  this.setTitle("Functie,interval en/of startpunt wijzigen");

  menu = new Menu("Venster");
  menuItem = new MenuItem("sluiten");
  // Code 1 sends the menu item straight to sluiten, closing without reading any field.
  menuItem.addActionListener(new ButAction2(this,1));
  menuBar = new MenuBar();

  menu.add(menuItem);
  menuBar.add(menu);
  this.setMenuBar(menuBar);
 }
 /**
  * Passing 1 makes get_Parameters also take the function and start point, not only the intervals,
  * before the dialog closes.
  */
 public void aanpassen() {
   get_Parameters(1);
   sluiten();
 }

 /**
  * Each numeric field is trimmed, every PI is replaced by the decimal text of Math.PI, and the
  * result is evaluated with Parser.Parser's doFun(0d); for example PI/2 becomes
  * 3.141592653589793/2 before parsing. The values then go to the parent, which is asked to
  * recompute and redraw last.
  */
 public void get_Parameters(int i) {

  double ax;
  double bx;
  double ay;
  double by;
  double startp;
  String tekst = startx.getText().trim();
  int k = tekst.indexOf("PI");
  // The loop ends because the inserted digits and dot contain no PI, so each pass removes exactly
  // one occurrence.
  while (k > -1) {
   tekst = new StringBuffer(String.valueOf(tekst.substring(0,k))).append(String.valueOf(Math.PI)).append(tekst.substring(k+2)).toString();
   k = tekst.indexOf("PI");
  }
  ax = new Parser.Parser(tekst).doFun(0d);
  tekst = endx.getText().trim();
  k = tekst.indexOf("PI");
  while (k > -1) {
   tekst = new StringBuffer(String.valueOf(tekst.substring(0,k))).append(String.valueOf(Math.PI)).append(tekst.substring(k+2)).toString();
   k = tekst.indexOf("PI");
  }
  bx = new Parser.Parser(tekst).doFun(0d);
  tekst = starty.getText().trim();
  k = tekst.indexOf("PI");
  while (k > -1) {
   tekst = new StringBuffer(String.valueOf(tekst.substring(0,k))).append(String.valueOf(Math.PI)).append(tekst.substring(k+2)).toString();
   k = tekst.indexOf("PI");
  }
  ay = new Parser.Parser(tekst).doFun(0d);
  tekst = endy.getText().trim();
  k = tekst.indexOf("PI");
  while (k > -1) {
   tekst = new StringBuffer(String.valueOf(tekst.substring(0,k))).append(String.valueOf(Math.PI)).append(tekst.substring(k+2)).toString();
   k = tekst.indexOf("PI");
  }
  by = new Parser.Parser(tekst).doFun(0d);
  // bewaren receives the untrimmed field text, with PI still written as PI, while the numbers
  // computed above reach the parent only through bereken_en_teken.
  frame.bewaren(startx.getText(),endx.getText(),starty.getText(),endy.getText());
  // Any other value of i leaves the parent's function and start point untouched and only changes
  // the plot ranges.
  if (i==1)
   {
    tekst = startpunt.getText().trim();
    k = tekst.indexOf("PI");
    while (k > -1) {
     tekst = new StringBuffer(String.valueOf(tekst.substring(0,k))).append(String.valueOf(Math.PI)).append(tekst.substring(k+2)).toString();
     k = tekst.indexOf("PI");
    }
    startp = new Parser.Parser(tekst).doFun(0d);
    frame.bewaren2(startpunt.getText());
    // The function is installed before bereken_en_teken runs, so the recomputation below already
    // uses the new function and start value.
    frame.setFunktie(funktieText.getText().trim(),startp);
   }

  frame.bereken_en_teken(ax,bx,ay,by);

 }

 public void paint(Graphics g) {
  Dimension size = this.getSize();
  g.setColor(Color.black);
  g.drawRect(0,-1,size.width-1,size.height);
 }
 /**
  * The superclass handles the event first; closing the window is then treated the same as the
  * sluiten menu item.
  */
 protected void processWindowEvent(WindowEvent e) {
  super.processWindowEvent(e);
  if(e.getID() == WindowEvent.WINDOW_CLOSING) {
   sluiten();
  }
 }

 /**
  * Every close path ends here: it re-enables the parent's menuFunktie and menu, raises the
  * parent's sluiten flag, then hides and disposes this window.
  */
 public void sluiten() {
  frame.menuFunktie.setEnabled(true);
  frame.menu.setEnabled(true);
  frame.sluiten = true;
  this.setVisible(false);
  this.dispose();
 }
}
