/*
 * Exercises the Hilbert window opened from the applet's first component. It covers paging with the
 * volgende button, changing the order through textField and wijzigen, and the condition number for
 * order 14. An order of 25 is refused, which leaves orde, the field text and the fout array at 14.
 */
package Hilbert;

import static org.junit.jupiter.api.Assertions.*;
import static support.Gui.*;

import java.awt.Button;
import java.io.File;
import org.junit.jupiter.api.Test;

class HilbertTest {
    @Test
    void orderPagesAndConditionNumber() throws Exception {
        appletB applet = (appletB) host.AppletHost.open(new File("004_Parser/Hilbert.html")).get(0);
        press((Button) applet.getComponent(0));
        Hilbert h = applet.hilbert;
        // One press moves tekening.start to 12 and flips the button label to Vorige. The order
        // change below resets both.
        press(h.volgende);
        assertEquals(12, h.tekening.start);
        assertEquals("Vorige", h.volgende.getLabel());
        type(h.textField, "14");
        onEdt(h::wijzigen);
        assertEquals(14, h.orde);
        assertEquals(0, h.tekening.start);
        assertEquals("Volgende", h.volgende.getLabel());
        assertEquals(4.5377578439e19, h.conditiegetal(), 1e10);
        type(h.textField, "25");
        onEdt(h::wijzigen);
        assertEquals(14, h.orde);
        assertEquals("14", h.textField.getText());
        assertEquals(14, h.fout.length);
        press(h.menuItem);
        assertFalse(h.isDisplayable());
        onEdt(() -> applet.getParent().setVisible(false));
    }
}
