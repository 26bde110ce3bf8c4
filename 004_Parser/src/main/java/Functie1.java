import java.applet.Applet;
import java.awt.Color;
import java.awt.TextField;

/**
 * Applet that shows a graph for a degree the user types. init places a text field with a keyl1
 * listener, which is given this applet, next to a MyCanvas1. nieuweGraad reads the field, clamps
 * the degree to 0..25 and, when it changed, copies it into the canvas's graad and repaints the
 * canvas.
 */
public class Functie1 extends Applet {
    /** Preparing global variables to use everywhere  */
    
    Color kleur=Color.lightGray;
    TextField graadTekst;
    MyCanvas1 teken;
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
        graadTekst.addKeyListener(new keyl1(this));
        add(graadTekst);
        
        // canvas voor de grafiek
        teken = new MyCanvas1(hoogte);
        teken.setSize(hoogte, hoogte);
        teken.setLocation(70,20);
        
        add(teken);
    }
    
    /** nieuwe graad:
        * checken van de ingetoetste graad
        * en aanpassen van de grafiek.
        */
    
    
    public void nieuweGraad() {
        int tgraad=0;
        // ingetoetste graad ophalen
        String graadStr= graadTekst.getText();
        try {
            // Text that is not a whole number throws and leaves tgraad at 0, so "abc" resets the
            // degree to 0; "30" is clamped to 25 and "-4" to 0.
            tgraad = new Integer(graadStr).intValue();
            if (tgraad < 0) tgraad=0;
            if (tgraad >25) tgraad=25;
        }
        catch (Exception e) {}
        if (tgraad!=graad) {
            // nieuwe graad doorgeven aan het canvas
            graad=tgraad;
            teken.graad = graad;
            teken.repaint();
        }
        // Runs even when nothing changed, so the field always shows the degree that was accepted,
        // e.g. "30" is replaced by "25".
        graadTekst.setText(String.valueOf(graad));
    }
    
    
}
