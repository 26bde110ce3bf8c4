/*
 * Builds the second control row for Tortabex: a Choice of the six error measures, in the order
 * of the cases of fout, and a Choice of the number of steps N ("5" to "25"). Both report a change
 * through itemListener with code 1, so the frame recomputes with its current start values.
 */
package Tortabex;

import com.borland.jbcl.layout.GridBagConstraints2;
import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

//****************************************************************

class PanelSouth2 extends Panel {

    public Choice methode;
    public Choice punten;

    Tortabex r;


    /*--------------------------------------*/
    public PanelSouth2(Tortabex r_) {

        r=r_;

        this.setLayout(new GridBagLayout());

        // Index 0 to 5: signed, absolute, relative, log10 absolute and log10 relative error, and
        // the ratio to the previous error.
        methode=new Choice();
        methode.addItem("Fout");
        methode.addItem("Absolute fout");
        methode.addItem("Relatieve fout");
        methode.addItem("Logaritme van de absolute fout");
        methode.addItem("Logaritme van de relatieve fout");
        methode.addItem("Verhouding tot de vorige fout");

        // Index i gives N = (i+1)*5.
        punten=new Choice();
        for(int i=1;i<=5;i++) punten.addItem(String.valueOf(i*5));

        methode.addItemListener(new itemListener(r,1));
        punten.addItemListener(new itemListener(r,1));

        this.add(methode
                , new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.BOTH
                ,new Insets(0, 0, 0,0),0, 0));


        this.add(punten
                ,new GridBagConstraints2(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.BOTH
                ,new Insets(0, 10, 0,0),0, 0));

    }

}
