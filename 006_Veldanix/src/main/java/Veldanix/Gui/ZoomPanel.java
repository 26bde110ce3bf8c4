/*
 * Lays out one centered label followed by three buttons in a one-row grid with 4-pixel gaps.
 * Callers attach their listeners through the button getters.
 */
package Veldanix.Gui;

import java.awt.Button;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

public class ZoomPanel extends Panel {
    public Label l1;
    public Button btn1, btn2, btn3;
 
    public ZoomPanel(String s, String s1, String s2, String s3) {
        // One row of four columns holds exactly the four components added below.
        this.setLayout(new GridLayout(1, 4, 4, 4));
        l1 = new Label(s, Label.CENTER);
        btn1 = new Button(s1); 
        btn2 = new Button(s2);
        btn3 = new Button(s3);
        this.add(l1); 
        this.add(btn1);
        this.add(btn2);
        this.add(btn3);
    }
  
    public Button getButton1() {return btn1;}
    public Button getButton2() {return btn2;}
    public Button getButton3() {return btn3;}
}
