import java.applet.Applet;
import java.awt.Color;
import java.awt.TextField;

/**
 * Same layout and input handling as the other applets, but paired with a MyCanvas2 and a keyl2
 * listener that receives this applet. nieuweGraad parses the typed degree and keeps it within
 * 0..25, the range MyCanvas2.waarde has entries for. Only when the degree differs from graad does
 * it push the new value into the canvas and ask for a repaint.
 */
public class Functie2 extends Applet {
    /** Preparing global variables to use everywhere  */
    
    Color kleur=Color.lightGray;
    TextField graadTekst;
    MyCanvas2 teken;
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
        // These positions take effect only because the layout was set to null above; the field
        // sits left of the canvas, which starts at x = 70.
        graadTekst.setSize(40,20);
        graadTekst.setLocation(10,20);
        graadTekst.setBackground(kleur);
        graadTekst.setEditable(true);
        graadTekst.addKeyListener(new keyl2(this));
        add(graadTekst);
        
        // canvas voor de grafiek
        teken = new MyCanvas2(hoogte);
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
        if (tgraad!=graad) {
            // nieuwe graad doorgeven aan het canvas
            graad=tgraad;
            teken.graad = graad;
            teken.repaint();
        }
        graadTekst.setText(String.valueOf(graad));
    }
    
    
}
