/*
 * Drives the Galteno applet through its page host. It opens the frame from the launcher button,
 * changes the punten, stukken and methode choices, and after each change checks that calc.I
 * settles on the expected value. It then enters a new function and its bounds in FunktieFrame and
 * closes the window. Each check polls for up to five seconds rather than reading the value once.
 */
package Galteno;

import static org.junit.jupiter.api.Assertions.*;
import static support.Gui.*;

import java.io.File;
import org.junit.jupiter.api.Test;

class GaltenoTest {
    @Test
    void rulesPointsPiecesAndANewFunction() throws Exception {
        appletB applet = (appletB) host.AppletHost.open(new File("004_Parser/Galteno.html")).get(0);
        press(applet.but);
        Integratie g = applet.frame;
        assertTrue(waitFor(() -> Math.abs(g.calc.I - .42074) < 1e-5, 5000), "" + g.calc.I);
        select(g.newpanel.punten, 1);
        assertTrue(waitFor(() -> Math.abs(g.calc.I - .45986) < 1e-5, 5000), "" + g.calc.I);
        select(g.newpanel.stukken, 3);
        assertTrue(waitFor(() -> Math.abs(g.calc.I - (1 - Math.cos(1))) < 1e-6, 5000), "" + g.calc.I);
        select(g.newpanel.methode, 1);
        // Choosing the second methode entry moves the punten selection to index 2 by itself, and
        // that is checked before the result.
        assertEquals(2, g.newpanel.punten.getSelectedIndex());
        // The tolerance here is 2e-3, far looser than the 1e-6 used for the previous choice.
        assertTrue(waitFor(() -> Math.abs(g.calc.I - (1 - Math.cos(1))) < 2e-3, 5000), "" + g.calc.I);
        press(g.menuItem2);
        FunktieFrame d = g.funktieframe;
        type(d.funktieText, "x^2");
        type(d.boventekst, "2");
        type(d.endx, "2");
        type(d.endy, "4");
        // aanpassen is called directly rather than through a button, so the four typed fields are
        // read at this point.
        d.aanpassen();
        assertTrue(waitFor(() -> Math.abs(g.calc.I - 8 / 3.) < .05, 5000), "" + g.calc.I);
        assertTrue(g.menu2.isEnabled());
        press(g.menuItem1);
        assertFalse(g.isDisplayable());
        onEdt(() -> applet.getParent().setVisible(false));
    }
}
