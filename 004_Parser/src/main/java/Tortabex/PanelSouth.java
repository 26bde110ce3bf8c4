/*
 * Builds the drop-down that selects the integral; Tortabex reads its index as integraal, and
 * changes go to itemListener with code 0.
 */
package Tortabex;

import com.borland.jbcl.layout.GridBagConstraints2;
import java.awt.Choice;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;

class PanelSouth extends Panel {
  Choice functie;
  Tortabex r;
  public  PanelSouth(Tortabex r)
  {
    GridBagConstraints2 gridBagConstraints;
    this.setSize(180,25);
    this.r=r;
    this.setLayout(new GridBagLayout());

    functie=new Choice();
    // Item order must match cases 0 to 3 of integraal in berekenen and waarde.
    functie.add("x^n*e^x met a=0 en b=1");
    functie.add("x^n*(x+5)^-1 met a=0 en b=1");
    functie.add("(cos(x))^n met a=0 en b =Pi/2");
    functie.add("sin(x)/x^(n+1) met a=Pi/2 en b=Pi");
    functie.addItemListener(new itemListener(this.r,0));
    // anchor 17 = WEST, fill 1 = BOTH
    gridBagConstraints = new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0, 17, 1, new Insets(0, 0, 0, 0), 0, 0);
    this.add(functie,gridBagConstraints);
  }

}
