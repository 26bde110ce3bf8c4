/*
 * Builds a one-row AWT panel of the form "c1 s1 c2 s2 c3": three six-column numeric text fields
 * separated by two centered labels. Callers read and write the fields as doubles by index 1 to 3.
 */
package Veldanix.Gui;

import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

public class EquationPanel extends Panel {
   private TextField tf1, tf2, tf3;
   public Label l1, l2;

   public EquationPanel(double c1, String s1, double c2, String s2, double c3) {
       this.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
       l1 = new Label(s1, Label.CENTER);
       l2 = new Label(s2, Label.CENTER);
       tf1 = new TextField(Double.toString(c1), 6);
       tf2 = new TextField(Double.toString(c2), 6);
       tf3 = new TextField(Double.toString(c3), 6);
       this.add(tf1); 
       this.add(l1);
       this.add(tf2);
       this.add(l2);
       this.add(tf3);
   }
   
   /**
    * Parses the text of field i (1, 2 or 3) with Double.valueOf. Any other index leaves s empty,
    * and empty or non-numeric text makes the parse throw NumberFormatException, so callers must be
    * ready for it.
    */
   public double getdouble(int i) {
       String s="";
       switch (i) {
           case 1: s = tf1.getText();break; 
           case 2: s = tf2.getText();break; 
           case 3: s = tf3.getText();break;
           default: ;
       }
       double Value = Double.valueOf(s).doubleValue();
       return Value;
   }

   /**
    * Writes value into field i in Double.toString form, so 2 becomes "2.0". Indexes outside 1 to 3
    * change nothing.
    */
   public void setDouble(int i, double value) 
   { 
       switch (i) {
            case 1: tf1.setText(Double.toString(value)); break;
            case 2: tf2.setText(Double.toString(value)); break;
            case 3: tf3.setText(Double.toString(value)); break;
            default: ;
        }
   }

   public TextField getTextField1() {return tf1;}
   public TextField getTextField2() {return tf2;}
   public TextField getTextField3() {return tf3;}
}
