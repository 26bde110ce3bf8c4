/*
 * Lays out a start-value row in one gap-free FlowLayout: two leading labels, a six-column field
 * for c1, a third label, and a field for c2. Callers read the values back as doubles by index, or
 * replace them as raw strings.
 */
package Veldanix.Gui;

import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

public class StartValuePanel extends Panel {
    public TextField tf1,tf2;
    public Label l1,l2,l3;

    public StartValuePanel(String t1, String t2, double c1, String t3, double c2) {
        this.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
        l1 = new Label(t1, Label.CENTER);
        l2 = new Label(t2, Label.CENTER);
        l3 = new Label(t3, Label.CENTER);
        tf1 = new TextField(Double.toString(c1), 6);
        tf2 = new TextField(Double.toString(c2), 6);
        this.add(l1); 
        this.add(l2);
        this.add(tf1); 
        this.add(l3);
        this.add(tf2); 
    }  
   
    abstract class TextAction implements TextListener{
        public abstract void textValueChanged(TextEvent e);
    }
   
    /**
     * Index 1 or 2 selects a field. Any other index, or text that is not a number, makes
     * Double.valueOf throw NumberFormatException.
     */
    public double getdouble(int i) {
        String s="";
        switch (i){
             case 1: s = tf1.getText();break;
             case 2: s = tf2.getText();break;
             default: ;
         }
        return Double.valueOf(s).doubleValue();
    }
   
    /**
     * Sets the text as given with no check, so a later getdouble on this field throws if the text
     * is not a number.
     */
    public void setString1(String value) { tf1.setText(value); }

    public void setString2(String value) { tf2.setText(value); }

    public TextField getTextField1() { return tf1; }

    public TextField getTextField2() { return tf2; }
}
