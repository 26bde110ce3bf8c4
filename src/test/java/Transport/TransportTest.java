/*
 * Drives the Transport window from an AppButton launcher. launch waits until the private field d
 * is set, and close removes the window from the launcher after each test. Tests read the private
 * array v1 and the counter nStep by reflection, choose start profiles and difference schemes, run,
 * stop and reset the stepping, and paint the plot off-screen. They also check the arrow buttons,
 * the exact sine curve's position, language switching, the about dialog and its hosted link, and
 * Gauss elimination with a zero leading entry.
 */
package Transport;

import static org.junit.jupiter.api.Assertions.*;
import static support.Gui.*;

import Maths.Matrix.Gauss;
import Veldanix.Gui.ScrollableNumbers;
import java.awt.Button;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TransportTest {
    AppButton launcher;
    Transport w;

    @BeforeEach
    void launch() {
        launcher = new AppButton();
        onEdt(launcher::applicationInit);
        press((Button) launcher.getComponent(0));
        w = (Transport) launcher.theWindow;
        // A non-null d is the sign that the window has finished setting up.
        assertTrue(waitFor(() -> get(w, "d") != null, 5000));
    }

    @AfterEach
    void close() {
        onEdt(() -> AppButton.remove("Transport.Transport"));
    }

    double[] profile() {
        return get(w, "v1");
    }

    void paint() {
        Graphics g = new BufferedImage(900, 600, BufferedImage.TYPE_INT_RGB).getGraphics();
        onEdt(() -> w.plot.update(g));
    }

    @Test
    void launcherBringsTheSameWindowForward() {
        assertTrue(w.isShowing());
        int widgets = count(w);
        press((Button) launcher.getComponent(0));
        assertSame(w, launcher.theWindow);
        assertEquals(widgets, count(w));
        assertTrue(w.plot.isShowing());
    }

    @Test
    void choosingPulseGivesEqualHalves() {
        select(w.initFunc.getChoice(), Transport.pulse);
        // The pulse must have exactly ten entries equal to 0.5 and ten equal to -0.5, compared
        // with ==.
        long plus = java.util.Arrays.stream(profile()).filter(v -> v == .5).count();
        long minus = java.util.Arrays.stream(profile()).filter(v -> v == -.5).count();
        assertEquals(10, plus);
        assertEquals(10, minus);
    }

    @Test
    void tentPeaksAtATenthAndEndsAtAFifth() {
        select(w.initFunc.getChoice(), Transport.tent);
        double[] v = profile();
        // The tent rises from 0 at row 0 to 1 at row 10 and falls back to 0 at row 20; for
        // example, rows 3 and 17 both hold 0.3.
        for (int i = 0; i <= 20; i++) assertEquals(1 - Math.abs(i - 10) / 10., v[i], 1e-12, "row " + i);
        assertEquals(0, v[21], 0);
    }

    @Test
    void arrowsShowTheNearestFiveCharacterNumber() {
        // Five presses of arrow 2 must show .0150, which is five characters. One press of arrow 1
        // and one of arrow 2 must then return exactly to 0.015.
        for (int i = 0; i < 5; i++) press(find(w.spaceStep, Button.class, 2));
        assertEquals(".0150", w.spaceStep.getTextField().getText());
        press(find(w.spaceStep, Button.class, 1));
        press(find(w.spaceStep, Button.class, 2));
        assertEquals(.015, w.spaceStep.getDoubleText(), 1e-12);
    }

    @Test
    void theLastStepIsPainted() {
        onEdt(() -> w.numberOfTime.setIntText(10));
        press(w.startButton);
        // The thread must be gone and nStep must be 10; then the step label must read 10, so the
        // final step reaches the screen.
        assertTrue(waitFor(() -> w.appThread == null && (int) get(w, "nStep") == 10, 10000));
        assertTrue(waitFor(() -> w.stepNumber.l2.getText().equals("10"), 3000), w.stepNumber.l2.getText());
    }

    @Test
    void manyStartStopAndResetPairsKeepTheWindowAnswering() {
        assertTimeoutPreemptively(Duration.ofSeconds(60), () -> {
            for (int i = 0; i < 300; i++) {
                press(w.startButton);
                // Even passes pair start with stop and odd passes pair it with reset. The
                // 60-second preemptive timeout catches any press that blocks.
                press(i % 2 == 0 ? w.stopButton : w.resetButton);
            }
        });
        assertNull(w.appThread);
    }

    @Test
    void smallArrowKeepsASmallVelocity() {
        onEdt(() -> w.velocity.setDoubleText(.0015));
        flush();
        // Button 1 takes 0.0015 to 0.0005, so the arrow step at this size is 0.001.
        press((Button) find(w.velocity, Button.class, 1));
        assertEquals(.0005, w.velocity.getDoubleText(), 1e-12);
    }

    @Test
    void startRunsImplicitForwardStably() {
        select(w.timeDiff.getChoice(), 0);
        select(w.spaceDiff.getChoice(), Transport.forward);
        onEdt(() -> { w.velocity.setDoubleText(.1); w.numberOfTime.setIntText(1); });
        press(w.resetButton);
        press(w.startButton);
        assertTrue(waitFor(() -> (int) get(w, "nStep") == 1 && w.appThread == null, 5000));
        // With time scheme 0, forward space differences, velocity 0.1 and one time step, every
        // value of v1 must stay below 1.2 in size.
        for (double x : (double[]) get(w, "v1")) assertTrue(Math.abs(x) < 1.2, "" + x);
    }

    @Test
    void stopHoldsAndResetRewinds() {
        press(w.startButton);
        assertTrue(waitFor(() -> (int) get(w, "nStep") >= 2, 5000));
        press(w.stopButton);
        int step = get(w, "nStep");
        assertNull(w.appThread);
        // waitFor with a condition that is never true just waits 700 ms. nStep must then still
        // equal the value read at the stop.
        assertTrue(waitFor(() -> false, 700) || (int) get(w, "nStep") == step);
        press(w.resetButton);
        assertEquals(0, (int) get(w, "nStep"));
    }

    @Test
    void quitDropsTheWindow() {
        press(w.quitButton);
        assertFalse(w.isDisplayable());
        press((Button) launcher.getComponent(0));
        assertNotSame(w, launcher.theWindow);
        w = (Transport) launcher.theWindow;
        assertTrue(w.isShowing());
    }

    @Test
    void englishRelabelsAndKeepsChoices() {
        select(w.initFunc.getChoice(), Transport.sine);
        press(w.englishButton);
        assertEquals(new Languages(Languages.English).title, w.appletTitle.getText());
        assertEquals(new Languages(Languages.English).start, w.startButton.getLabel());
        assertEquals(Transport.sine, w.initFunc.getChoice().getSelectedIndex());
        // English must keep yellow as the computed curve's colour and in its legend text.
        assertEquals(java.awt.Color.yellow, w.computed.getForeground());
        assertTrue(w.computed.label.getText().startsWith("Yellow"));
    }

    @Test
    void helpAndAboutOpenStandalone() {
        press(w.helpButton);
        assertTrue(w.helpFrame.isShowing());
        press(w.authorButton);
        assertTrue(w.aboutDialog.isShowing());
        // The about dialog must have its layout's preferred size, and its canvas must be at least
        // 25 pixels tall so the click at y = 20 lands inside it.
        assertEquals(w.aboutDialog.getLayout().preferredLayoutSize(w.aboutDialog), w.aboutDialog.getSize());
        assertTrue(w.aboutDialog.getCanvas().getHeight() >= 25);
        click(w.aboutDialog.getCanvas(), 100, 20);
        paint();
        onEdt(() -> { w.helpFrame.dispose(); w.aboutDialog.dispose(); });
    }

    @Test
    void exactSineMovesWithTheStepNotThePaint() {
        select(w.initFunc.getChoice(), Transport.sine);
        for (int i = 0; i < 10; i++) paint();
        // Ten paints at step 0 leave the exact sine peak at index 250. Setting nStep to 10 moves
        // it to 340, so the curve follows the step count, not the number of paints.
        assertEquals(250, peak(get(w, "exact_sinus_plot")));
        set(w, "nStep", 10);
        paint();
        assertEquals(340, peak(get(w, "exact_sinus_plot")));
    }

    static int peak(double[] v) {
        int m = 0;
        // Returns the first index of the largest value, because a tie keeps the earlier index.
        for (int i = 1; i < v.length; i++) if (v[i] > v[m]) m = i;
        return m;
    }

    @Test
    void gaussPivotsOnTheRowItEliminatesWith() {
        // a[0][0] is 0, so a row swap is needed before dividing. The answer {1, 2, 3} checks as 4
        // + 3 = 7, 1 + 2 + 3 = 6 and 4 + 9 = 13.
        double[][] a = {{0, 2, 1}, {1, 1, 1}, {4, 0, 3}};
        double[] x = new Gauss().gauss(a, new double[] {7, 6, 13}, 3);
        assertArrayEquals(new double[] {1, 2, 3}, x, 1e-12);
    }

    @Test
    void pageLauncherLinksThroughTheHost() throws Exception {
        List<java.applet.Applet> applets = host.AppletHost.open(new File("001_Maths/Transport.html"));
        AppButton page = (AppButton) applets.get(0);
        press((Button) page.getComponent(0));
        Transport t = (Transport) page.theWindow;
        press(t.authorButton);
        String seen = printed(() -> click(t.aboutDialog.getCanvas(), 100, 20));
        // The Transport page link must be a file address ending in Transport.html#top.
        assertTrue(seen.contains("showDocument file:"), seen);
        assertTrue(seen.contains("/Transport.html#top "), seen);
        onEdt(() -> { t.aboutDialog.dispose(); page.getParent().setVisible(false); });
    }
}
