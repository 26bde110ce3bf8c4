/*
 * Builds the input row for Dranofen: the coefficients alfa and beta of the recurrence, each in a
 * labelled text field that starts with the value passed in. Dranofen.wijzigen reads both fields
 * with getText.
 */
package Dranofen;

import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

//****************************************************************

class PanelSouth extends Panel {

    public TextField alpha1;
    public TextField alpha2;


    /*--------------------------------------*/
    public PanelSouth(double a1, double a2) {

        this.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));

        alpha1=new TextField(String.valueOf(a1), 12);
        alpha2=new TextField(String.valueOf(a2), 12);

        this.add(new Label("alfa ="));
        this.add(alpha1);
        this.add(new Label("beta ="));
        this.add(alpha2);

    }

}
