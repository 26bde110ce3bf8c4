/*
 * Panel at the bottom of the Ellarix window: the buttons for one animated step and for all
 * remaining steps, the step counter and the strip with the current iteration points.
 */
package Ellarix;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Panel;

class Gegevens extends Panel
{Button but;
 Button but2;
 Stap stap;
 Stap2 stap2;

 public Gegevens(Ellarix w)
 {setLayout(new BorderLayout());
  setBackground(Color.lightGray);
  but=new Button("Volgende stap");
  but.addActionListener(new ButAction(w, 5));
  but2=new Button("Alle stappen");
  but2.addActionListener(new ButAction(w, 6));
  stap=new Stap(w);
  stap2=new Stap2(w);
  Panel knoppen=new Panel();
  knoppen.setLayout(new FlowLayout(FlowLayout.LEFT));
  knoppen.add(but);
  knoppen.add(but2);
  knoppen.add(stap);
  add("North",knoppen);
  add("Center",stap2);
 }
}
