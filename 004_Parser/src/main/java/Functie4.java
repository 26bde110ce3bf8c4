import java.applet.Applet;
import java.awt.Color;
import java.awt.TextField;

/**
 * Same text-field-and-canvas applet as the others, wired to a MyCanvas4 and a keyl4 listener that
 * receives this applet. nieuweGraad reads the typed value, clamps it to 0..10 and, on a change,
 * sets the canvas's graad and repaints. The field is then rewritten with the accepted value.
 */
public class Functie4 extends Applet {
    /** Preparing global variables to use everywhere  */
    
    Color kleur=Color.lightGray;
    TextField graadTekst;
    MyCanvas4 teken;
    int hoogte=280;
    int graad;
    
    /** Init zorgt voor de basis layout van de applet
        * oftewel het vullen van de window van onze applet
    */
    
    public void init() {
        // niet automatisch layout
        setLayout(null);
        setBackground(kleur);
        
        // tekstbox voor de graad
        graadTekst=new TextField("0");
        graadTekst.setSize(40,20);
        graadTekst.setLocation(10,20);
        graadTekst.setBackground(kleur);
        graadTekst.setEditable(true);
        graadTekst.addKeyListener(new keyl4(this));
        add(graadTekst);
        
        // canvas voor de grafiek
        teken = new MyCanvas4(hoogte);
        teken.setSize(hoogte, hoogte);
        teken.setLocation(70,20);
        
        add(teken);
    }
    
    
    public void nieuweGraad() {
        int tgraad=0;
        // grootte ophalen
        String graadStr= graadTekst.getText();
        try {
            tgraad = new Integer(graadStr).intValue();
            if (tgraad < 0) tgraad=0;
            // The upper bound here is 10, not 25 as in the other applets, so "15" is stored and
            // shown as 10.
            if (tgraad >10) tgraad=10;
        }
        catch (Exception e) {}
        // Unparsable text leaves tgraad at 0, so it can reset a nonzero degree.
        if (tgraad!=graad) {
            // nieuwe graad doorgeven aan het canvas
            graad=tgraad;
            teken.graad = graad;
            teken.repaint();
        }
        graadTekst.setText(String.valueOf(graad));
    }
    
    
}
