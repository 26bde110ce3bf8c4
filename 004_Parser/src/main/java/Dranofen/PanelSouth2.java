/*
 * Builds a control row for Dranofen: a Choice of four error display modes and a Wijzigen
 * button, side by side in a GridBagLayout. A selection change goes through itemListener and a
 * button press through ButAction, both to the same frame r.
 */
package Dranofen;

import com.borland.jbcl.layout.GridBagConstraints2;
import java.awt.Button;
import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

//****************************************************************

class PanelSouth2 extends Panel {

    public Choice methode;
    Button but=new Button("Wijzigen");

    Dranofen r;


    /*--------------------------------------*/
    public PanelSouth2(Dranofen r_) {

        r=r_;

        this.setLayout(new GridBagLayout());

        // Items keep the order added, so index 0 to 3 means absolute, relative, log absolute and
        // log relative error.
        methode=new Choice();
        methode.addItem("Absolute fout");
        methode.addItem("Relatieve fout");
        methode.addItem("Logaritme van de absolute fout");
        methode.addItem("Logaritme van de relatieve fout");

        methode.addItemListener(new itemListener(r));
        but.addActionListener(new ButAction(r));

        this.add(methode
                , new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.BOTH
                ,new Insets(0, 0, 0,0),0, 0));


        this.add(but
                ,new GridBagConstraints2(1, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.BOTH
                ,new Insets(0, 10, 0,0),0, 0));

    }

}
