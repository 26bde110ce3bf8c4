/*
 * Drives the Dranofen window opened from its applet page. It checks that the first coefficient
 * starts at 1/3, and that the expressions "1/2" and "PI" reach a1 and a2 as numbers once the
 * second panel's button is pressed. It then checks that the mode choice sets foutvoorstelling and
 * that the menu item disposes the window.
 */
package Dranofen;

import static org.junit.jupiter.api.Assertions.*;
import static support.Gui.*;

import java.io.File;
import org.junit.jupiter.api.Test;

class DranofenTest {
    @Test
    void newCoefficientsAndModeRecompute() throws Exception {
        appletB applet = (appletB) host.AppletHost.open(new File("004_Parser/Dranofen.html")).get(0);
        press(applet.but);
        Dranofen d = applet.frame;
        assertEquals(1 / 3., Double.parseDouble(d.panelSouth.alpha1.getText()), 1e-12);
        type(d.panelSouth.alpha1, "1/2");
        type(d.panelSouth.alpha2, "PI");
        press(d.panelSouth2.but);
        assertEquals(.5, d.a1, 0);
        assertEquals(Math.PI, d.a2, 0);
        select(d.panelSouth2.methode, 2);
        assertEquals(2, d.foutvoorstelling);
        press(d.menuItem);
        assertFalse(d.isDisplayable());
        // Hides the applet's parent container so the page window does not stay up after the test.
        onEdt(() -> applet.getParent().setVisible(false));
    }
}
