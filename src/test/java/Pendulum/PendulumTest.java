/*
 * Drives the Pendulum window from an AppButton launcher, with one fresh window per test. launch
 * presses the launcher's button, and close stops the window and removes the name Pendulum.Pendulum
 * from the launcher. Tests press the start, stop, clear and quit buttons, read the frame counter
 * nmb and the private angle array x by reflection, and paint the plot into off-screen images. They
 * cover running and pausing, rewinding after field edits, arrow buttons, repaints that catch up
 * over skipped frames, dragging the start angle, language switching and the about link through the
 * page host.
 */
package Pendulum;

import static org.junit.jupiter.api.Assertions.*;
import static support.Gui.*;

import java.awt.Button;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PendulumTest {
    AppButton launcher;
    Pendulum w;

    @BeforeEach
    void launch() {
        launcher = new AppButton();
        // applicationInit runs on the event dispatch thread, and the launcher's button is read
        // only after it returns.
        onEdt(launcher::applicationInit);
        press((Button) launcher.getComponent(0));
        w = (Pendulum) launcher.theWindow;
    }

    @AfterEach
    void close() {
        // Removing the registered name makes the next launch build a new window instead of
        // bringing this one forward.
        onEdt(() -> { w.stop(); AppButton.remove("Pendulum.Pendulum"); });
    }

    void paint() {
        Graphics g = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics();
        // Passing an image's Graphics to update lets the plot paint without depending on the
        // screen.
        onEdt(() -> w.plot.update(g));
    }

    void runTo(int frame) {
        press(w.startButton);
        // The loop polls nmb, the frame counter, for up to ten seconds.
        assertTrue(waitFor(() -> w.nmb >= frame, 10000));
    }

    double[] angles() {
        // get reads the private field x reflectively. Index 0 holds the start angle and later
        // indices follow the frames.
        return get(w, "x");
    }

    @Test
    void launcherBringsTheSameWindowForward() {
        assertTrue(w.isShowing());
        // The widget count is compared so that bringing the window forward is shown not to add a
        // second set of components.
        int widgets = count(w);
        press((Button) launcher.getComponent(0));
        assertSame(w, launcher.theWindow);
        assertEquals(widgets, count(w));
    }

    @Test
    void choosingAMethodBeforeARunKeepsThePendulum() {
        select(w.method.choice, Pendulum.rungekutta4);
        // Choosing a method before any run must leave the frame counter at 0, and painting
        // afterwards must still succeed.
        assertEquals(0, w.nmb);
        paint();
    }

    @Test
    void startPlaysTheRunAndShowsTheValues() {
        runTo(5);
        assertFalse(w.method.choice.isEnabled());
        assertFalse(w.time.l2.getText().isBlank());
        double[] x = angles();
        // After five frames from the default start, the angle is small and positive.
        assertTrue(x[5] > 0 && x[5] < .1, "" + x[5]);
    }

    int[] curve(int... frames) {
        BufferedImage img = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        // Each listed frame is painted into the same image with setPaintMethod(1). The image
        // therefore builds up like a window whose repaints arrived only at those frames.
        for (int f : frames) onEdt(() -> { w.nmb = f; w.plot.setPaintMethod(1); w.plot.update(img.getGraphics()); });
        return img.getRGB(0, 0, 800, 600, null, 0, 800);
    }

    @Test
    void aLateRepaintDrawsEverySegmentSinceTheLastOne() {
        type(w.tMax.getTextField(), "0.5");
        press(w.startButton);
        assertTrue(waitFor(() -> !w.appThread.isAlive(), 5000));
        // With tMax 0.5 the run finishes first. Painting frames 0, 1 and 8 must leave the same
        // pixels as painting every frame from 0 to 8, so a late repaint draws every segment it
        // skipped.
        assertArrayEquals(curve(0, 1, 2, 3, 4, 5, 6, 7, 8), curve(0, 1, 8));
    }

    @Test
    void stopHoldsAndStartResumes() {
        runTo(5);
        press(w.stopButton);
        // Stopping sets appThread to null, and the next start must continue past the held frame
        // instead of restarting.
        assertNull(w.appThread);
        int frame = w.nmb;
        assertTrue(w.method.choice.isEnabled());
        press(w.startButton);
        assertTrue(waitFor(() -> w.nmb > frame + 2, 5000));
        assertTrue(angles().length > 1000);
    }

    @Test
    void manyStartStopCyclesKeepTheWindowAnswering() {
        // The preemptive timeout fails the test if 40 quick start/stop pairs, followed by a start
        // and a quit, block for 30 seconds.
        assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
            for (int i = 0; i < 40; i++) {
                press(w.startButton);
                Thread.sleep(15);
                press(w.stopButton);
            }
            press(w.startButton);
            press(w.quitButton);
        });
        assertFalse(w.isDisplayable());
    }

    @Test
    void startAfterAFinishedRunLeavesTheChooserUsable() {
        type(w.tMax.getTextField(), "0.1");
        // Twenty short runs with tMax 0.1 are each left to finish. After the event queue is
        // flushed, the method chooser must be enabled again every time.
        for (int i = 0; i < 20; i++) {
            press(w.startButton);
            assertTrue(waitFor(() -> w.appThread == null || !w.appThread.isAlive(), 5000));
            flush();
            assertTrue(w.method.choice.isEnabled(), "try " + i);
        }
    }

    @Test
    void timeTicksAndTheTimeShowTheirValuesRounded() {
        type(w.tMax.getTextField(), "3.3");
        java.io.ByteArrayOutputStream log = new java.io.ByteArrayOutputStream();
        // DebugGraphics with LOG_OPTION writes each drawing call, including drawString text, to
        // the log stream, so the tick labels can be read from the captured output.
        javax.swing.DebugGraphics.setLogStream(new java.io.PrintStream(log));
        javax.swing.DebugGraphics g = new javax.swing.DebugGraphics(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB).getGraphics());
        g.setDebugOptions(javax.swing.DebugGraphics.LOG_OPTION);
        onEdt(() -> w.plot.update(g));
        // The log stream is set back to System.out so that later drawing does not write into this
        // buffer.
        javax.swing.DebugGraphics.setLogStream(System.out);
        // With tMax 3.3 the labels must read .330, .660 and 3.30. Seeing .329 or .659 would mean
        // the value was cut off rather than rounded.
        for (String tick : new String[] {"\".330\"", "\".660\"", "\"3.30\""}) assertTrue(log.toString().contains(tick), tick);
        assertFalse(log.toString().contains("\".329\"") || log.toString().contains("\".659\""));
        type(w.tMax.getTextField(), "0.5");
        press(w.startButton);
        assertTrue(waitFor(() -> w.appThread == null || !w.appThread.isAlive(), 5000));
        flush();
        // A 0.5 run ends with the time label at .480000, which is below the 0.5 limit.
        assertEquals(".480000", w.time.l2.getText());
    }

    @Test
    void arrowsComeBackToTheSameValue() {
        // Pressing the third button once and the first button twice must land exactly on 1.800,
        // both in the text and in the parsed value.
        press((Button) find(w.y0, Button.class, 3));
        press((Button) find(w.y0, Button.class, 1));
        press((Button) find(w.y0, Button.class, 1));
        assertEquals("1.800", w.y0.getTextField().getText());
        assertEquals(1.8, w.y0.getDoubleText(), 0);
    }

    @Test
    void aFieldChangeAfterARunRewindsToTheNewAngle() {
        runTo(5);
        type(w.x0.getTextField(), "0.1");
        // Editing x0 after a run rewinds nmb to 0, drops the thread and puts the new angle at
        // x[0].
        assertEquals(0, w.nmb);
        assertEquals(.1, angles()[0], 1e-12);
        assertNull(w.appThread);
        type(w.tMax.getTextField(), "5.0");
        assertEquals(5.0, (double) get(w, "tmax"), 0);
        press(w.startButton);
        assertTrue(waitFor(() -> angles().length == 501, 10000));
    }

    @Test
    void arrowsChangeTheStep() {
        press((Button) find(w.h, Button.class, 2));
        assertEquals(.011, w.h.getDoubleText(), 1e-12);
    }

    @Test
    void dragWhileIdleSetsTheStartAngle() {
        paint();
        flush();
        // pcoordhor and pcoordver give the pixel of plot coordinate 0, which is valid only after
        // the paint and flush above.
        int cx = w.plot.pc.pcoordhor(0), cy = w.plot.pc.pcoordver(0);
        mouse(w.plot, java.awt.event.MouseEvent.MOUSE_DRAGGED, cx + 50, cy + 50, 0);
        // A drag 50 pixels right of and 50 below that point sets x0 to about 7π/4; the mirrored
        // drag to the left, made after a finished run, gives about π/4.
        assertEquals(Math.PI * 7 / 4, w.x0.getDoubleText(), .02);
        type(w.tMax.getTextField(), "0.1");
        press(w.startButton);
        assertTrue(waitFor(() -> !w.appThread.isAlive(), 5000));
        mouse(w.plot, java.awt.event.MouseEvent.MOUSE_DRAGGED, cx - 50, cy + 50, 0);
        assertEquals(Math.PI / 4, w.x0.getDoubleText(), .02);
    }

    @Test
    void clearRewinds() {
        runTo(3);
        press(w.clearButton);
        assertEquals(0, w.nmb);
        assertNull(w.appThread);
    }

    @Test
    void quitDropsTheWindow() {
        press(w.quitButton);
        assertFalse(w.isDisplayable());
        press((Button) launcher.getComponent(0));
        // After quit, the launcher builds a new window. w is reassigned so that close stops and
        // removes that new window.
        assertNotSame(w, launcher.theWindow);
        w = (Pendulum) launcher.theWindow;
    }

    @Test
    void englishHelpAndAbout() {
        select(w.method.choice, Pendulum.rungekutta3);
        press(w.englishButton);
        assertEquals(new Languages(1).position1, w.position.l1.getText());
        // Switching language relabels the widgets but keeps the chosen method index.
        assertEquals(Pendulum.rungekutta3, w.method.choice.getSelectedIndex());
        assertTrue(w.rk1.label.getText().startsWith("Yellow") && w.rk2.label.getText().startsWith("Cyan"));
        press(w.helpButton);
        assertTrue(w.helpFrame.isShowing());
        press(w.authorButton);
        assertTrue(w.aboutDialog.isShowing());
        click(w.aboutDialog.getCanvas(), 100, 20);
        onEdt(() -> { w.helpFrame.dispose(); w.aboutDialog.dispose(); });
    }

    @Test
    void pageLauncherLinksThroughTheHost() throws Exception {
        List<java.applet.Applet> applets = host.AppletHost.open(new File("003_Pendulum/Pendulum.html"));
        AppButton page = (AppButton) applets.get(0);
        assertNotNull(AppButton.image1);
        press((Button) page.getComponent(0));
        Pendulum p = (Pendulum) page.theWindow;
        press(p.authorButton);
        // printed captures console output. The hosted page launcher must make the about canvas
        // click request showDocument with the pendulum index address.
        String seen = printed(() -> click(p.aboutDialog.getCanvas(), 100, 20));
        assertTrue(seen.contains("showDocument http://localhost/pendulum/index.html"), seen);
        onEdt(() -> { p.aboutDialog.dispose(); page.getParent().setVisible(false); });
    }
}
