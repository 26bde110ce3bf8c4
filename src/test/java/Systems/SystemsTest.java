/*
 * Drives the Systems window for two equations. launch opens it through an AppButton and waits
 * until the plot has its coordinate mapper pc; close stops it and removes it from the launcher.
 * step presses a step button, waits until the worker thread is gone and then flushes the event
 * queue, so the point lists in plotInfo can be read. Tests cover Gauss-Seidel and Jacobi steps,
 * every non-linear method, swapping equations, the zero-diagonal and non-number messages, zooming,
 * clicking and dragging on the plot, the drawn balls, the trunc helper, language switching and the
 * page link.
 */
package Systems;

import static org.junit.jupiter.api.Assertions.*;
import static support.Gui.*;

import java.awt.Button;
import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Vector;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SystemsTest {
    AppButton launcher;
    Systems w;

    @BeforeEach
    void launch() {
        launcher = new AppButton();
        onEdt(launcher::applicationInit);
        press((Button) launcher.getComponent(0));
        w = (Systems) launcher.theWindow;
        assertTrue(waitFor(() -> w.plot.pc != null, 5000));
    }

    @AfterEach
    void close() {
        w.stop();
        onEdt(() -> AppButton.remove("Systems.Systems"));
    }

    void step(Button b) {
        press(b);
        // Either a null thread or a dead one counts as finished, because the step may end before
        // or after appThread is cleared.
        assertTrue(waitFor(() -> w.appThread == null || !w.appThread.isAlive(), 10000));
        flush();
    }

    static PlotPoints last(Vector v) {
        // Each method keeps its iterates in its own Vector, and the last element is the newest
        // point.
        return (PlotPoints) v.lastElement();
    }

    @Test
    void launcherBringsTheSameWindowForward() {
        assertTrue(w.isShowing());
        int widgets = count(w);
        press((Button) launcher.getComponent(0));
        assertSame(w, launcher.theWindow);
        assertEquals(widgets, count(w));
    }

    @Test
    void gaussSeidelStepsFromAStartOnTheFirstLine() {
        type(w.startValuePanel1.getTextField1(), "0");
        type(w.startValuePanel1.getTextField2(), "1");
        // Two Gauss-Seidel steps from (0, 1) must reach (0, -2) without opening the infinity
        // message.
        step(w.stepButton1);
        step(w.stepButton1);
        assertNull(w.infinityFrame);
        assertEquals(0, last(w.plotInfo.gsPoints).x, 1e-12);
        assertEquals(-2, last(w.plotInfo.gsPoints).y, 1e-12);
    }

    @Test
    void jacobiMovesBothCoordinatesFromTheOldPoint() {
        // One Jacobi step from the default start gives (-0.5, 0), because both coordinates are
        // computed from the old point.
        select(w.linearMethodPanel.getChoice(), Systems.jacobi);
        step(w.stepButton1);
        PlotPoints p = last(w.plotInfo.jPoints);
        assertEquals(-.5, p.x, 1e-9);
        assertEquals(0, p.y, 1e-9);
    }

    @Test
    void zeroDiagonalCoefficientShowsItsMessage() {
        // A 0 as the first equation's first coefficient makes the step open infinityFrame, whose
        // text must be language.xInfinity.
        type(w.equationPanel1.getTextField1(), "0");
        step(w.stepButton1);
        assertNotNull(w.infinityFrame);
        assertEquals(w.language.xInfinity, ((java.awt.TextArea) get(w.infinityFrame, "text")).getText());
        onEdt(w.infinityFrame::dispose);
    }

    @Test
    void aFieldThatIsNoNumberDisablesStep() {
        // A non-number in an equation field disables the step button and shows noNumberFrame.
        // Typing a number enables the button again.
        type(w.equationPanel2.getTextField3(), "x");
        assertFalse(w.stepButton1.isEnabled());
        assertTrue(w.noNumberFrame.isShowing());
        onEdt(w.noNumberFrame::dispose);
        type(w.equationPanel2.getTextField3(), "2");
        assertTrue(w.stepButton1.isEnabled());
    }

    @Test
    void swapExchangesTheEquations() {
        press(w.switchButton1);
        // After the swap, the first equation holds the coefficients that were in the second. For
        // the non-linear type, switchButton2 sets order to reversed.
        assertEquals(1, w.equationPanel1.getdouble(1), 0);
        assertEquals(-1, w.equationPanel1.getdouble(2), 0);
        assertEquals(2, w.equationPanel2.getdouble(1), 0);
        select(w.typePanel.getChoice(), Systems.nLinear);
        assertEquals(Systems.nLinear, w.type);
        press(w.switchButton2);
        assertEquals(Systems.reversed, w.order);
    }

    @Test
    void everyNonLinearMethodSteps() {
        select(w.typePanel.getChoice(), Systems.nLinear);
        for (int m = 0; m < 3; m++) {
            select(w.nLinearMethodPanel.getChoice(), m);
            // Methods 0, 1 and 2 write to nrPoints, tPoints and sPoints in that order, and each
            // step must add one finite point.
            Vector h = m == 0 ? w.plotInfo.nrPoints : m == 1 ? w.plotInfo.tPoints : w.plotInfo.sPoints;
            int before = h.size();
            step(w.stepButton2);
            assertTrue(h.size() > before, "method " + m);
            PlotPoints p = last(h);
            assertTrue(Double.isFinite(p.x) && Double.isFinite(p.y));
        }
    }

    @Test
    void clearReturnsToTheStartValue() {
        step(w.stepButton1);
        press(w.clearButton1);
        // Clear leaves only one point, the start, whose x is 2.
        assertEquals(1, w.plotInfo.gsPoints.size());
        assertEquals(2, last(w.plotInfo.gsPoints).x, 0);
    }

    @Test
    void quitDropsTheWindowAlsoDuringAStep() throws Exception {
        select(w.linearMethodPanel.getChoice(), Systems.jacobi);
        press(w.stepButton1);
        // The sleep lets the Jacobi step get under way, so quit is pressed while it runs. The
        // preemptive timeout fails the test if quit waits 20 seconds.
        Thread.sleep(300);
        assertTimeoutPreemptively(java.time.Duration.ofSeconds(20), () -> press(w.quitButton1));
        assertFalse(w.isDisplayable());
        press((Button) launcher.getComponent(0));
        assertNotSame(w, launcher.theWindow);
        w = (Systems) launcher.theWindow;
    }

    @Test
    void zoomDragAndClearKeepGoingWhenAFieldIsNoNumber() {
        type(w.equationPanel2.getTextField3(), "x");
        press(w.zoomInPanel1.getButton1());
        // One paint on the plot's own Graphics makes pc match the zoomed range before any pixel
        // coordinates are taken.
        onEdt(() -> w.plot.update(w.plot.getGraphics()));
        // Dragging from (0, 0) to (2, -2) must still zoom to that box while a field holds x.
        drag(w.plot, w.plot.pc.xcoord(0), w.plot.pc.ycoord(0), w.plot.pc.xcoord(2), w.plot.pc.ycoord(-2));
        assertEquals(2, w.plot.pi.max.x, .05);
        type(w.startValuePanel1.getTextField1(), "y");
        press(w.clearButton1);
        // Clear with a non-number start field still shows 2.0 as the computed x.
        assertEquals("2.0", w.computedXValuePanel1.l2.getText());
        select(w.typePanel.getChoice(), Systems.nLinear);
        type(w.startValuePanel2.getTextField1(), "y");
        press(w.zoomInPanel1.getButton1());
        press(w.clearButton2);
        assertFalse(w.stepButton2.isEnabled());
        // Any SimpleFrame left open, such as the message windows, is disposed here.
        onEdt(() -> { for (java.awt.Frame f : java.awt.Frame.getFrames()) if (f instanceof Veldanix.Awt.SimpleFrame) f.dispose(); });
    }

    /** The pixels of the current-iterate colour in the 13 x 13 square around (x, y) on the screen. */
    int ballPixels(double x, double y) throws Exception {
        // The screen capture needs the plot's position on screen. pc gives the pixel of (x, y),
        // and the offset of 6 centres the 13 x 13 square on it.
        java.awt.Point o = w.plot.getLocationOnScreen();
        java.awt.image.BufferedImage im = new java.awt.Robot().createScreenCapture(
            new java.awt.Rectangle(o.x + w.plot.pc.xcoord(x) - 6, o.y + w.plot.pc.ycoord(y) - 6, 13, 13));
        int n = 0;
        // Only pixels exactly equal to guessColor are counted.
        for (int i = 0; i < 13; i++) for (int j = 0; j < 13; j++) if (im.getRGB(i, j) == w.plotInfo.guessColor.getRGB()) n++;
        return n;
    }

    @Test
    void theBallsStayAfterAStepOfLengthZero() throws Exception {
        type(w.startValuePanel1.getTextField1(), "0");
        type(w.startValuePanel1.getTextField2(), "1");
        step(w.stepButton1);
        // More than 30 matching pixels in the square means a ball is drawn at that point.
        assertTrue(ballPixels(0, 1) > 30);
        select(w.linearMethodPanel.getChoice(), Systems.jacobi);
        Thread.sleep(300);
        step(w.stepButton1);
        assertTrue(ballPixels(0, 1) > 30);
        // After the Jacobi step, balls must show at both (0, 1) and (0, -2).
        assertTrue(ballPixels(0, -2) > 30);
    }

    @Test
    void zoomButtonsScaleAboutTheCentre() {
        double width = w.plot.pi.max.x - w.plot.pi.min.x;
        press(w.zoomOutPanel1.getButton1());
        // Zoom-out button 1 doubles the width and zoom-in button 3 then brings it to 0.2 of the
        // start. The remaining four presses must together multiply it by 5.
        assertEquals(2 * width, w.plot.pi.max.x - w.plot.pi.min.x, 1e-9);
        press(w.zoomInPanel1.getButton3());
        assertEquals(.2 * width, w.plot.pi.max.x - w.plot.pi.min.x, 1e-9);
        press(w.zoomOutPanel1.getButton2());
        press(w.zoomOutPanel1.getButton3());
        press(w.zoomInPanel1.getButton1());
        press(w.zoomInPanel1.getButton2());
        assertEquals(width, w.plot.pi.max.x - w.plot.pi.min.x, 1e-9);
    }

    @Test
    void clickSetsTheStartAndDragZooms() {
        onEdt(() -> w.plot.update(w.plot.getGraphics()));
        // Clicking the pixel of (1, -1) must set the start fields to those values within 0.05,
        // allowing for pixel rounding.
        int x = w.plot.pc.xcoord(1), y = w.plot.pc.ycoord(-1);
        click(w.plot, x, y);
        assertEquals(1, w.startValuePanel1.getdouble(1), .05);
        assertEquals(-1, w.startValuePanel1.getdouble(2), .05);
        onEdt(() -> w.plot.update(w.plot.getGraphics()));
        drag(w.plot, w.plot.pc.xcoord(0), w.plot.pc.ycoord(0), w.plot.pc.xcoord(2), w.plot.pc.ycoord(-2));
        assertEquals(0, w.plot.pi.min.x, .05);
        assertEquals(2, w.plot.pi.max.x, .05);
        assertEquals(-2, w.plot.pi.min.y, .05);
    }

    @Test
    void startValueTextKeepsItsMagnitude() throws Exception {
        // trunc is private and is called by reflection. Each value must come back within 5
        // percent, so small, negative and large numbers keep their magnitude as text.
        Method trunc = Systems.class.getDeclaredMethod("trunc", double.class);
        trunc.setAccessible(true);
        for (double d : new double[] {1.2345E-4, -12345.6, 123456.7, .375}) {
            assertEquals(d, Double.parseDouble((String) trunc.invoke(w, d)), Math.abs(d) * .05, "" + d);
        }
    }

    @Test
    void englishRelabelsAndKeepsTheMethod() {
        select(w.linearMethodPanel.getChoice(), Systems.jacobi);
        press(w.englishButton);
        assertEquals(new Languages(1).title, w.appletTitle.getText());
        assertEquals(Systems.jacobi, w.linearMethodPanel.getChoice().getSelectedIndex());
        press(w.helpButton);
        assertTrue(w.helpFrame.isShowing());
        press(w.authorButton);
        assertTrue(w.aboutDialog.isShowing());
        click(w.aboutDialog.getCanvas(), 100, 20);
        onEdt(() -> { w.helpFrame.dispose(); w.aboutDialog.dispose(); });
    }

    @Test
    void pageLauncherLinksThroughTheHost() throws Exception {
        List<java.applet.Applet> applets = host.AppletHost.open(new File("006_Veldanix/Systems.html"));
        AppButton page = (AppButton) applets.get(0);
        press((Button) page.getComponent(0));
        Systems s = (Systems) page.theWindow;
        press(s.authorButton);
        String seen = printed(() -> click(s.aboutDialog.getCanvas(), 100, 20));
        // Because the launcher is hosted, the about click must reach showDocument with the systems
        // index address.
        assertTrue(seen.contains("showDocument http://localhost/systems/index.html"), seen);
        onEdt(() -> { s.aboutDialog.dispose(); page.getParent().setVisible(false); });
    }
}
