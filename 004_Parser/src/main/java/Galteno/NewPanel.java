/*
 * Panel with the three choices of the integration: the rule (closed or open Newton-Cotes), the
 * number of points per piece (2 to 11) and the number of pieces (1 to 10). Any change hands the
 * three indices to Integratie.wijzig, which recomputes; the open rule needs at least 4 points.
 */
package Galteno;

import java.awt.Choice;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;

class NewPanel extends Panel {
  Integratie integratie;
  Choice methode = new Choice();
  Choice punten = new Choice();
  Choice stukken = new Choice();

  public NewPanel(Integratie integratie) {
    this.integratie = integratie;
    setLayout(new GridLayout(3, 2, 5, 0));
    methode.add("Gesloten Newton-Cotes");
    methode.add("Open Newton-Cotes");
    // Index 0 is 2 points, index 9 is 11 points.
    for (int i = 2; i <= 11; i++) punten.add(String.valueOf(i));
    // Index 0 is 1 piece.
    for (int i = 1; i <= 10; i++) stukken.add(String.valueOf(i));
    methode.addItemListener(new itemListener(this));
    punten.addItemListener(new itemListener(this));
    stukken.addItemListener(new itemListener(this));
    add(new Label("Methode"));
    add(methode);
    add(new Label("Aantal punten"));
    add(punten);
    add(new Label("Aantal stukken"));
    add(stukken);
  }

  public void wijzig() {
    if (methode.getSelectedIndex() == 1 && punten.getSelectedIndex() < 2) punten.select(2);
    integratie.wijzig(methode.getSelectedIndex(), punten.getSelectedIndex(), stukken.getSelectedIndex());
  }
}
