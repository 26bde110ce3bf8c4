/*
 * Wraps one centered label in a gap-free, centered FlowLayout panel; the label is public so
 * callers can change its text.
 */
package Veldanix.Gui;

import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;

public class LabelPanel extends Panel {
    public Label label;

    public LabelPanel(String s) {
        this.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        label = new Label(s, Label.CENTER);
        this.add(label);
    }
}
