/*
 * Opens the Tortabex frame from its page applet before each test and disposes both afterwards. The
 * tests change the functie, punten and methode choices and check integraal, N, the fout array and
 * its maximum max. They also enter start values in the startpunten window and close the frame
 * through the menu.
 */
package Tortabex;

import static org.junit.jupiter.api.Assertions.*;
import static support.Gui.*;

import java.awt.Button;
import java.io.File;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TortabexTest {
    appletB applet;
    Tortabex t;

    @BeforeEach
    void open() throws Exception {
        applet = (appletB) host.AppletHost.open(new File("004_Parser/Tortabex.html")).get(0);
        press(applet.but);
        t = applet.frame;
    }

    @AfterEach
    void close() {
        onEdt(() -> { t.dispose(); applet.getParent().setVisible(false); });
    }

    @Test
    void choicesRecomputeTheErrors() {
        assertTrue(t.isShowing());
        select(t.panelSouth.functie, 1);
        select(t.panelSouth2.punten, 3);
        assertEquals(1, t.integraal);
        assertEquals(20, t.N);
        select(t.panelSouth2.methode, 1);
        // x[i] = 1/i - 5x[i-1] multiplies the start's rounding error by 5 each step
        assertTrue(t.fout[20] > 1e-5 && t.fout[20] < 1, "" + t.fout[20]);
        // The private aantal of figuur must equal N after the choices.
        assertEquals(20, (int) get(t.figuur, "aantal"));
    }

    @Test
    void maxIsTheLargestErrorOfThisRun() {
        select(t.panelSouth2.methode, 3);
        double largest = Double.NEGATIVE_INFINITY;
        // fout is scanned from index 1 to N, so index 0 takes no part in max.
        for (int i = 1; i <= t.N; i++) largest = Math.max(largest, t.fout[i]);
        assertEquals(largest, t.max, 0);
        // A max below -10 means every error from 1 to N is below -10.
        assertTrue(t.max < -10, "" + t.max);
    }

    @Test
    void startValuesByExpressionUnlockTheMenus() {
        select(t.panelSouth.functie, 2);
        press(t.menuItem2);
        // While startpunten is open, the menu is disabled and sluiten is false. Pressing its
        // button restores both and disposes the window.
        assertFalse(t.menu.isEnabled());
        assertFalse(t.sluiten);
        flush();
        // After the flush, both labels of type X in startpunten must have been laid out with a
        // width.
        for (int i = 0; i < 2; i++) assertTrue(find(t.startpunten, X.class, i).getWidth() > 0, "label x" + i);
        type(t.startpunten.x0, "PI/2 + 0.001");
        press(t.startpunten.but);
        assertEquals(Math.PI / 2 + .001, t.start0, 1e-12);
        assertEquals(-.0005, t.fout[2], 1e-9);
        assertTrue(t.menu.isEnabled() && t.menu2.isEnabled() && t.sluiten);
        assertFalse(t.startpunten.isDisplayable());
    }

    @Test
    void closeItemDisposesTheWindow() {
        press(t.menuItem);
        assertFalse(t.isDisplayable());
    }
}
