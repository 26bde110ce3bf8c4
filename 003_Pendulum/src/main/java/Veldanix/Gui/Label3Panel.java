/*
 * Lays out three centered labels side by side in a single row, the outer two at their own widths
 * and the middle one over the rest, and lets callers replace each label's text afterwards.
 */
package Veldanix.Gui;

import java.awt.BorderLayout;
import java.awt.Label;
import java.awt.Panel;

/**
 * A label panel with three labels next to each other.
 */
public class Label3Panel extends Panel {

  public Label l1, l2, l3;

  public Label3Panel(String s1, String s2, String s3) {
    // The middle label, whose text is set later, gets all the room the outer two leave, with
    // 4-pixel gaps.
    setLayout(new BorderLayout(4, 4));
    l1 = new Label(s1, Label.CENTER);
    l2 = new Label(s2, Label.CENTER);
    l3 = new Label(s3, Label.CENTER);
    add("West", l1);
    add("Center", l2);
    add("East", l3);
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
