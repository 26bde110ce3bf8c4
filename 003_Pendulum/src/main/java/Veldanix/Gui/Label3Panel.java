/*
 * Lays out three centered labels side by side in a single row of equal-width cells, and lets
 * callers replace each label's text afterwards.
 */
package Veldanix.Gui;

import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * A label panel with three labels next to each other.
 */
public class Label3Panel extends Panel {

  public Label l1, l2, l3;

  public Label3Panel(String s1, String s2, String s3) {
    // Zero rows lets the grid add rows as needed, so three columns put the three labels on one row
    // with 4-pixel gaps.
    setLayout(new GridLayout(0, 3, 4, 4));
    l1 = new Label(s1, Label.CENTER);
    l2 = new Label(s2, Label.CENTER);
    l3 = new Label(s3, Label.CENTER);
    add(l1);
    add(l2);
    add(l3);
  }

  public void setLabel1(String s) {
    l1.setText(s);
  }

  public void setLabel2(String s) {
    l2.setText(s);
  }

  public void setLabel3(String s) {
    l3.setText(s);
  }

}
