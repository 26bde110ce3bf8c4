import java.applet.Applet;
import java.awt.Color;
import java.awt.TextField;

/**
 * Lets the user pick a degree in a text field and shows the matching MyCanvas3 graph beside it;
 * the keyl3 listener is handed this applet. nieuweGraad clamps the typed degree to 0..25, which
 * matches the table in MyCanvas3.waarde. It stores the degree both in graad and in the canvas,
 * then repaints.
 */
public class Functie3 extends Applet {
    /** Preparing global variables to use everywhere  */
    
    Color kleur=Color.lightGray;
    TextField graadTekst;
    MyCanvas3 teken;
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
        graadTekst.addKeyListener(new keyl3(this));
        add(graadTekst);
        
        // canvas voor de grafiek
        teken = new MyCanvas3(hoogte);
        teken.setSize(hoogte, hoogte);
        teken.setLocation(70,20);
        
        add(teken);
    }
    
    
    public void nieuweGraad() {
        int tgraad=0;
        // ingetoetste graad ophalen
        String graadStr= graadTekst.getText();
        try {
            tgraad = new Integer(graadStr).intValue();
            if (tgraad < 0) tgraad=0;
            if (tgraad >25) tgraad=25;
        }
        catch (Exception e) {}
        // graad starts at 0, so entering "0" first causes no repaint. A failed parse also yields
        // 0, e.g. "1x" while graad is 4 switches the graph back to degree 0.
        if (tgraad!=graad) {
            // nieuwe graad doorgeven aan het canvas
            graad=tgraad;
            teken.graad = graad;
            teken.repaint();
        }
        graadTekst.setText(String.valueOf(graad));
    }
    
    
}
