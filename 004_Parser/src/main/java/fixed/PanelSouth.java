/*
 * Bottom panel holding the Volgende iteratiestap button, which triggers the applet's next step
 * through ButAction, and showing the step number, x and the difference |x - y| beside it. The
 * applet pushes new values with volgende_stap, which stores them and repaints.
 */
package fixed;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

class PanelSouth extends Panel {

 Button stap;
 int aantal_stappen = 0;
 double x = 0d;
 double y = 0d;


 public PanelSouth(interApplet frame)
 {
  // With a null layout the button keeps the fixed 200 by 20 bounds set below, and paint's text
  // from x = 210 sits just to its right.
  this.setLayout(null);

  stap = new Button("Volgende iteratiestap");
  stap.setLocation(0,0);
  stap.setSize(200,20);
  stap.addActionListener(new ButAction(frame));

  this.add(stap);

        this.setSize(200,60);
 }

 public void paint(Graphics g3) {
  String s1 = new String("Stap = ");
  s1 = new StringBuffer(String.valueOf(s1)).append(String.valueOf(aantal_stappen)).toString();
  String s2 = new String("x = ");
  s2 = new StringBuffer(String.valueOf(s2)).append(String.valueOf(x)).toString();

  g3.setFont(new Font("Courier",Font.PLAIN,15));
  g3.setColor(Color.blue);
  g3.drawString(s1,210,15);
  g3.drawString(s2,210,35);

  g3.setColor(Color.red);
  double xy = Math.abs(x - y);
  String s3 = new String("|x-g(x)| = ");
  s3 = new StringBuffer(String.valueOf(s3)).append(String.valueOf(xy)).toString();
  g3.drawString(s3,210,55);

 }

 public void volgende_stap(int aantal, double x, double y) {
  this.x = x;
  this.y = y;
  aantal_stappen = aantal;
  repaint();
 }

}
