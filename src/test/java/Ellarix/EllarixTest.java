/*
 * Drives the Ellarix root-finding window opened from its applet page. Its five method indexes are
 * chosen in FunctieFrame together with the function, start points, tolerance and step limit. Each
 * test acts through menus, buttons and the mouse, then checks the step counter, current points and
 * found flag the window keeps. close stops the window and disposes every other frame, so dialogs
 * and messages do not reach the next test.
 */
package Ellarix;

import static org.junit.jupiter.api.Assertions.*;
import static support.Gui.*;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.File;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EllarixTest {
    appletB applet;
    Ellarix w;

    @BeforeEach
    void open() throws Exception {
        applet = (appletB) host.AppletHost.open(new File("004_Parser/Ellarix.html")).get(0);
        press(applet.but);
        w = applet.frame;
        // Waits up to 5 seconds for the plot's pc, since clicks and drags are placed with pc's
        // coordinate mapping.
        assertTrue(waitFor(() -> w.figuur.pc != null, 5000));
    }

    @AfterEach
    void close() {
        onEdt(() -> {
            w.stop();
            for (Frame f : Frame.getFrames()) if (f != w) f.dispose();
            w.dispose();
        });
    }

    /** Opens Wijzigen, chooses the method and function, and presses Wijzigen; returns the frame. */
    FunctieFrame change(int methode, String functie, String punt1, String punt2) {
        press(w.menuItem21);
        FunctieFrame f = w.functieFrame;
        select(f.methode, methode);
        type(f.functie, functie);
        type(f.punt1, punt1);
        if (punt2 != null) type(f.punt2, punt2);
        type(f.tol, "-6");
        type(f.stappen, "60");
        press(f.but);
        return f;
    }

    @Test
    void everyMethodFindsTheRoot() {
        // Methods 2 and 3 get a single start point, and the others two.
        String[][] starts = {{"0", "2"}, {"0", "2"}, {"1", null}, {"1", null}, {"1", "2"}};
        for (int m = 0; m < 5; m++) {
            FunctieFrame f = change(m, "x^2-2", starts[m][0], starts[m][1]);
            assertFalse(f.isDisplayable(), "method " + m);
            assertEquals(m, w.methode);
            press(w.gegevens.but2);
            assertTrue(w.gevonden, "method " + m);
            double[] residual = new double[1];
            // The residual is read on the event thread. Only the smallest of |f| at midden, punt1
            // and punt2 must be below 1e-5, since each method converges on its own point.
            onEdt(() -> residual[0] = Math.min(Math.abs(w.parser.doFun(w.midden)), Math.min(Math.abs(w.fpunt1), Math.abs(w.fpunt2))));
            assertTrue(residual[0] < 1e-5, "method " + m + ": " + residual[0]);
            assertFalse(w.gegevens.but.isEnabled());
        }
    }

    @Test
    void allStepsGoOnPastAHundred() {
        press(w.menuItem21);
        FunctieFrame f = w.functieFrame;
        select(f.methode, 2);
        type(f.functie, "x^2+1");
        type(f.punt1, "0.5");
        type(f.stappen, "150");
        press(f.but);
        press(w.gegevens.but2);
        assertEquals(150, w.stapnummer);
    }

    @Test
    void aNegativeStepLimitRunsNoStepsAsZeroDoes() {
        // Pairs of method index and negative step limit; each must leave stapnummer at 0 and
        // disable the step button.
        for (int[] c : new int[][] {{2, -5}, {0, -2}, {4, -1}}) {
            press(w.menuItem21);
            select(w.functieFrame.methode, c[0]);
            type(w.functieFrame.stappen, "" + c[1]);
            press(w.functieFrame.but);
            press(w.gegevens.but2);
            assertEquals(0, w.stapnummer);
            assertTrue(waitFor(() -> !w.gegevens.but.isEnabled(), 5000));
        }
    }

    @Test
    void oneAnimatedStepCounts() {
        press(w.gegevens.but);
        // One animated step on the default data ends with stapnummer 1, the button enabled again
        // and punt1 at 1.
        assertTrue(waitFor(() -> w.stapnummer == 1 && w.gegevens.but.isEnabled(), 10000));
        assertEquals(1, w.punt1, 0);
    }

    @Test
    void animatedStepsStopAtTheStepLimit() {
        press(w.menuItem21);
        select(w.functieFrame.methode, 2);
        type(w.functieFrame.functie, "x^2+1");
        type(w.functieFrame.punt1, "0.5");
        type(w.functieFrame.stappen, "2");
        press(w.functieFrame.but);
        // Each press starts a thread for one animated step, which is awaited before the next
        // press. After the second step the limit of 2 disables the button.
        for (int s = 1; s <= 2; s++) {
            press(w.gegevens.but);
            assertTrue(waitFor(() -> !w.thread.isAlive(), 10000));
        }
        flush();
        assertEquals(2, w.stapnummer);
        assertFalse(w.gegevens.but.isEnabled());
    }

    @Test
    void clickSetsAStartPointAndDragZooms() {
        Figuur g = w.figuur;
        onEdt(() -> g.paint(g.getGraphics()));
        // A click at x = 1.5 sets punt2. The drag from (0, 2) to (2, -1) sets the zoom range. The
        // 0.02 tolerance covers rounding to pixels.
        click(g, g.pc.xcoord(1.5), g.pc.ycoord(0));
        assertEquals(1.5, w.punt2, .02);
        drag(g, g.pc.xcoord(0), g.pc.ycoord(2), g.pc.xcoord(2), g.pc.ycoord(-1));
        assertEquals(0, w.startx, .02);
        assertEquals(2, w.endx, .02);
        assertEquals(-1, w.starty, .02);
    }

    @Test
    void aBadFieldTurnsYellowWithItsMessage() {
        // With start points 3 and 2 the first point field turns yellow, OK is disabled and a
        // Message frame is shown.
        FunctieFrame f = change(0, "x^2-2", "3", "2");
        assertEquals(Color.yellow, f.punt1.getBackground());
        assertFalse(f.but.isEnabled());
        assertTrue(java.util.Arrays.stream(Frame.getFrames()).anyMatch(x -> x instanceof Message && x.isShowing()));
    }

    @Test
    void aFunctionThatDoesNotParseIsRefused() {
        // A function that fails to parse marks the field yellow and keeps the dialog open.
        // functieTekst keeps "x^2-2", the function this test expects before the change.
        FunctieFrame f = change(4, "sinn(x)", "1", "2");
        assertEquals(Color.yellow, f.functie.getBackground());
        assertTrue(f.isDisplayable());
        assertEquals("x^2-2", w.functieTekst);
    }

    @Test
    void newtonUsesTheDerivative() {
        change(2, "cos(x)-x", "1", null);
        press(w.gegevens.but2);
        // Newton from 1 must reach the root of cos x = x to within 1e-6.
        assertEquals(0.7390851332, w.punt1, 1e-6);
    }

    @Test
    void statisticsOpenTheirCharts() {
        press(w.gegevens.but2);
        for (int i = 0; i < 3; i++) {
            int type = i;
            // Each statistics type 0 to 2 must show statCalc and set type.
            onEdt(() -> w.statistieken(type));
            flush();
            assertTrue(w.statCalc.isShowing());
            assertEquals(i, w.type);
        }
        press(w.menuItem11);
    }
}
