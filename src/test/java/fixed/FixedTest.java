/*
 * Opens the fixed-point page through the applet host, presses the applet's button to open its
 * window and waits until the plot is ready. The tests then step the iteration, click a start point
 * and enter a new function, checking the points, the step count and the distance shown.
 */
package fixed;

import static org.junit.jupiter.api.Assertions.*;
import static support.Gui.*;

import java.io.File;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FixedTest {
    appletB applet;
    interApplet f;

    @BeforeEach
    void open() throws Exception {
        applet = (appletB) host.AppletHost.open(new File("004_Parser/fixed.html")).get(0);
        press(applet.but);
        f = applet.frame;
        // Polls for up to five seconds, because the plotting object is only set some time after
        // the press.
        assertTrue(waitFor(() -> f.interCalc.pc != null, 5000));
    }

    @AfterEach
    void close() {
        onEdt(() -> { f.dispose(); applet.getParent().setVisible(false); });
    }

    @Test
    void stepsCobwebTowardsTheFixedPoint() {
        press(f.panelSouth.stap);
        press(f.panelSouth.stap);
        assertEquals(2, f.panelSouth.aantal_stappen);
        // The point after two steps is cos(cos .5), so the checks take cos as the default map and
        // .5 as the start.
        assertEquals(Math.cos(Math.cos(.5)), f.punten[2].x, 1e-12);
        assertEquals(Math.abs(f.panelSouth.x - Math.cos(f.panelSouth.x)), Math.abs(f.panelSouth.x - f.panelSouth.y), 1e-12);
        for (int i = 2; i < 120; i++) press(f.panelSouth.stap);
        assertEquals(120, f.panelSouth.aantal_stappen);
    }

    @Test
    void clickSetsTheStartPoint() {
        onEdt(() -> f.interCalc.paint(f.interCalc.getGraphics()));
        // Clicking at the pixel for x = 1 moves the start to about 1 and resets the step count.
        click(f.interCalc, f.interCalc.pc.xcoord(1), 100);
        assertEquals(1, f.punten[0].x, .02);
        assertEquals(0, f.panelSouth.aantal_stappen);
    }

    @Test
    void newFunctionIsUsedForTheFirstDistance() {
        press(f.menuFunktie);
        FunktieFrame d = f.funktieFrame;
        assertFalse(f.menu.isEnabled());
        type(d.funktieText, "sin(x)+0.5");
        type(d.startpunt, "1");
        type(d.startx, "-PI");
        onEdt(d::aanpassen);
        assertEquals(-Math.PI, f.startx, 1e-12);
        // The distance now uses the new function at start 1: |1 − (sin 1 + .5)|.
        assertEquals(Math.abs(1 - (Math.sin(1) + .5)), Math.abs(f.panelSouth.x - f.panelSouth.y), 1e-9);
        assertTrue(f.menu.isEnabled());
        press(f.panelSouth.stap);
        press(f.menuRefresh);
        assertEquals(0, f.stap);
        press(f.menuItem);
        assertFalse(f.isDisplayable());
    }
}
