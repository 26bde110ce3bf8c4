/*
 * Places two centered labels side by side in a two-column grid with 4-pixel gaps; their texts can
 * be replaced after construction.
 */
package Veldanix.Gui;

import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class ValuePanel extends Panel {
    public Label l1,l2;

    public ValuePanel(String text1, String text2) {
        // Zero rows with two columns lets the grid add rows if more components are added.
        this.setLayout(new GridLayout(0, 2, 4, 4));
        l1 = new Label(text1, Label.CENTER);
        l2 = new Label(text2, Label.CENTER);
        this.add(l1); 
        this.add(l2);
    }

    public void setString1(String s){ l1.setText(s); }
    
    public void setString2(String s) { l2.setText(s); }
}
