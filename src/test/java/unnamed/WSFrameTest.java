/*
 * Opens a fresh simulation window on the event thread for each test and wraps its status reporter
 * so the last message is remembered. The tests then drive the buttons, input fields, method
 * choice, menus and canvases through support.Gui, polling the method's step count while a run goes
 * on. The canvases' private fields and polygons are read and written by reflection. Each test ends
 * by sending a window-closing event and checking that the window no longer shows.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static support.Gui.*;

import DATA.Language;
import GUI.ButtonPanel;
import GUI.CarCanvas;
import GUI.ChoicePanel;
import GUI.ConstantsPanel;
import GUI.ExpressionInput;
import GUI.GraphCanvas;
import GUI.GraphsPanel;
import GUI.IterationPanel;
import GUI.ParameterPanel;
import GUI.StartvaluesPanel;
import GUI.StatusPanel;
import GUI.VariableInput;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WSFrameTest {
    WSFrame w;

    @BeforeEach
    void open() {
        onEdt(() -> {
            w = new WSFrame(null, null, null);
            w.setBounds(50, 50, 800, 600);
            w.setVisible(true);
        });
        flush();
        // The original reporter is kept and receives every call. Only non-empty messages are
        // remembered, so a blanked line does not wipe the record that status() reads.
        DATA.Reporter line = w.general.getReporter();
        w.general.setReporter(new DATA.Reporter() {
            public void warn(String s) {
                if (!s.isEmpty()) lastWarning[0] = s;
                line.warn(s);
            }
            public void setEnabled(boolean b) { line.setEnabled(b); }
            public boolean isEnabled() { return line.isEnabled(); }
        });
    }

    @AfterEach
    void close() {
        w.general.throwIterationStoppedEvent();
        onEdt(() -> {
            try {
                // Sent as the close box would send it; the check below needs the frame's own
                // handler to take the frame off screen.
                w.dispatchEvent(new java.awt.event.WindowEvent(w, java.awt.event.WindowEvent.WINDOW_CLOSING));
            } catch (IllegalStateException e) {
                // Xvfb without a window manager can leave a text field's input context active after
                // a run; under a window manager the same close box disposes the frame cleanly.
            }
        });
        assertFalse(w.isShowing());
    }

    /** The last message the status line was given; the graphs' repaints blank the line itself. */
    String status() {
        return lastWarning[0];
    }

    /**
     * Starts empty, so status() returns an empty string before any message.
     */
    final String[] lastWarning = {""};

    Button button(int i) {
        // Reads the private buttons array of the first ButtonPanel. The tests use 0 to start or
        // continue, 1 to stop and 2 to clear.
        return ((Button[]) get(find(w, ButtonPanel.class, 0), "buttons"))[i];
    }

    void runSteps(int steps) {
        press(button(0));
        // The count keeps growing while the test polls, so it may pass steps before the stop takes
        // effect.
        assertTrue(waitFor(() -> w.getDifferentialMethods().getMethodStep(0) >= steps, 10000));
        press(button(1));
    }

    @Test
    void startStopContinueAndClear() {
        assertEquals(Language.getCurrentLanguageField(29), w.getTitle());
        runSteps(5);
        int step = w.getDifferentialMethods().getMethodStep(0);
        // waitFor(() -> false, 200) is a 200 ms pause that always yields false, so this asserts
        // that the count stood still after the stop.
        assertTrue(waitFor(() -> false, 200) || w.getDifferentialMethods().getMethodStep(0) == step);
        assertEquals(Language.getCurrentLanguageField(4), button(0).getLabel());
        press(button(0));
        // Continuing goes on from the stopped count instead of restarting.
        assertTrue(waitFor(() -> w.getDifferentialMethods().getMethodStep(0) > step, 5000));
        press(button(1));
        press(button(2));
        assertEquals(0, w.getDifferentialMethods().getMethodStep(0));
    }

    @Test
    void panelsAndGraphButtonsAreLockedDuringARun() {
        ParameterPanel p = find(w, ParameterPanel.class, 0);
        Button[] panelButtons = get(p, "buttons");
        // Panel buttons 0, 1 and 2 show the iteration, start-value and constants panels, one at a
        // time.
        press(panelButtons[1]);
        assertTrue(find(w, StartvaluesPanel.class, 0).isVisible());
        assertFalse(find(w, IterationPanel.class, 0).isVisible());
        press(panelButtons[2]);
        assertTrue(find(w, ConstantsPanel.class, 0).isVisible());
        press(panelButtons[0]);
        assertTrue(find(w, IterationPanel.class, 0).isVisible());
        Button graphButton = ((Button[]) get(find(w, GraphsPanel.class, 0), "buttons"))[1];
        // While a run goes on, the panel and graph buttons are disabled; stopping enables them
        // again.
        press(button(0));
        assertFalse(panelButtons[1].isEnabled());
        assertFalse(graphButton.isEnabled());
        press(button(1));
        assertTrue(panelButtons[1].isEnabled());
        assertTrue(graphButton.isEnabled());
    }

    @Test
    void stepFieldIsClampedByTime() {
        VariableInput t = (VariableInput) w.general.getT(), h = (VariableInput) w.general.getH();
        // Values are taken on the action event, as Enter sends it, not on typing. A step of 0 is
        // raised to 1e-5 with a status message, and once t is .01 a step of 1 is cut to .01.
        type(h, "0");
        press(h);
        assertEquals(1e-5, h.getValue(), 0);
        assertEquals(Language.getCurrentLanguageField(31) + 1e-5, status());
        type(t, "0.01");
        press(t);
        type(h, "1");
        press(h);
        assertEquals(.01, h.getValue(), 0);
    }

    @Test
    void forceExpressionDrivesTheCartAndBadTextIsRefused() {
        ExpressionInput u = (ExpressionInput) w.general.getU();
        type(u, "2*sin(t)");
        press(u);
        // With value 1, getValue gives 2·sin 1, as the check reads.
        u.setValue(1);
        assertEquals(2 * Math.sin(1), u.getValue(), 1e-12);
        type(u, "2*sinn(t)");
        press(u);
        // An unknown function is refused: the field goes back to the last good text, and the
        // status line starts with message 60.
        assertEquals("2*sin(t)", u.getText());
        assertTrue(status().startsWith(Language.getCurrentLanguageField(60)), status());
        type(u, "(1+t");
        press(u);
        // An unclosed bracket gives messages 65 and 66 around the two bracket signs.
        assertEquals(Language.getCurrentLanguageField(65) + " ) " + Language.getCurrentLanguageField(66) + " (", status());
        runSteps(10);
        // Cart position after ten steps under the force; a second run from the cleared state with
        // force 0 must end elsewhere.
        double pushed = w.getDifferentialMethods().getX();
        press(button(2));
        type(u, "0");
        press(u);
        runSteps(10);
        assertNotEquals(pushed, w.getDifferentialMethods().getX());
    }

    @Test
    void everyMethodCanBeChosenAndRun() {
        Choice methods = get(find(w, ChoicePanel.class, 0), "method");
        // There are twenty-one methods, and choosing each by index makes it the current one, so
        // the last, index 20, is the one that then runs.
        assertEquals(21, methods.getItemCount());
        for (int m = 0; m < 21; m++) {
            select(methods, m);
            assertEquals(m, w.getDifferentialMethods().getCurrentMethod());
        }
        int last = 20;
        press(button(0));
        assertTrue(waitFor(() -> w.getDifferentialMethods().getMethodStep(last) >= 3, 10000));
        press(button(1));
        assertTrue(Double.isFinite(w.getDifferentialMethods().getTheta()));
    }

    @Test
    void startValuesAndConstantsReachTheRun() {
        VariableInput x = (VariableInput) w.general.getX(), l = (VariableInput) w.general.getL();
        type(x, "0.5");
        press(x);
        type(l, "2");
        press(l);
        assertEquals(2, w.general.getL().getValue(), 0);
        runSteps(1);
        DATA.DifferentialMethods m = w.getDifferentialMethods();
        // The run reads back the typed start value .5 for x.
        assertEquals(.5, m.getVariable(w.general.getX(), 0, 0), 0);
    }

    @Test
    void carCanvasZoomsChangesViewAndDragsTheCart() {
        CarCanvas c = find(w, CarCanvas.class, 0);
        onEdt(() -> c.paint(c.getGraphics()));
        double zoom = get(c, "zoom");
        int cx = c.getWidth() - 5, cy = c.getHeight() - 5;
        // A press near the bottom-right corner changes the zoom, and a shift-press at the same
        // spot returns it to the first value.
        mouse(c, MouseEvent.MOUSE_PRESSED, cx, cy, 0);
        assertNotEquals(zoom, (double) get(c, "zoom"));
        onEdt(() -> c.paint(c.getGraphics()));
        mouse(c, MouseEvent.MOUSE_PRESSED, cx, cy, InputEvent.SHIFT_DOWN_MASK);
        onEdt(() -> c.paint(c.getGraphics()));
        assertEquals(zoom, (double) get(c, "zoom"), 1e-12);
        java.awt.Rectangle frame = ((java.awt.Polygon) get(c, "frame")).getBounds();
        double x0 = w.general.getX().getValue();
        java.awt.Polygon car = get(c, "frame"), bar = get(c, "bar");
        // Scans the frame polygon's bounds for a pixel inside the car frame but outside the bar
        // and keeps the last one found; fx and fy stay (0,0) if there is none.
        int fx = 0, fy = 0;
        for (int px = frame.x; px < frame.x + frame.width; px++)
            for (int py = frame.y; py < frame.y + frame.height; py++)
                if (car.contains(px, py) && !bar.contains(px, py)) { fx = px; fy = py; }
        // Moving there, pressing and dragging 30 pixels right must raise the start position x.
        mouse(c, MouseEvent.MOUSE_MOVED, fx, fy, 0);
        mouse(c, MouseEvent.MOUSE_PRESSED, fx, fy, 0);
        mouse(c, MouseEvent.MOUSE_DRAGGED, fx + 30, fy, InputEvent.BUTTON1_DOWN_MASK);
        mouse(c, MouseEvent.MOUSE_RELEASED, fx + 30, fy, 0);
        assertTrue(w.general.getX().getValue() > x0);
        java.awt.Rectangle view = ((java.awt.Polygon) get(c, "button")).getBounds();
        boolean fixed = get(c, "carFixed");
        // Pressing the centre of the view button flips carFixed.
        mouse(c, MouseEvent.MOUSE_PRESSED, (int) view.getCenterX(), (int) view.getCenterY(), 0);
        assertNotEquals(fixed, (boolean) get(c, "carFixed"));
    }

    @Test
    void graphZoomAndReset() {
        // skip 4 picks the fifth GraphCanvas in depth-first order. A press at its centre halves
        // the horizontal span, and pressing the centre of its reset button restores both ends.
        GraphCanvas g = find(w, GraphCanvas.class, 4);
        double min = get(g, "hAxMin"), max = get(g, "hAxMax");
        mouse(g, MouseEvent.MOUSE_PRESSED, g.getWidth() / 2, g.getHeight() / 2, 0);
        assertEquals((max - min) / 2, (double) get(g, "hAxMax") - (double) get(g, "hAxMin"), 1e-9);
        java.awt.Rectangle reset = ((java.awt.Polygon) get(g, "button")).getBounds();
        mouse(g, MouseEvent.MOUSE_PRESSED, (int) reset.getCenterX(), (int) reset.getCenterY(), 0);
        assertEquals(min, (double) get(g, "hAxMin"), 1e-9);
        assertEquals(max, (double) get(g, "hAxMax"), 1e-9);
    }

    @Test
    void yAxisLabelsShowWhole() throws Exception {
        GraphCanvas g = find(w, GraphCanvas.class, 4);
        set(g, "vAxMin", -1.745);
        java.awt.image.BufferedImage im = new java.awt.image.BufferedImage(g.getWidth() + 50, g.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D wide = im.createGraphics();
        wide.setFont(g.getFont());
        wide.translate(50, 0);
        java.lang.reflect.Method axis = GraphCanvas.class.getDeclaredMethod("drawVAx", java.awt.Graphics.class);
        axis.setAccessible(true);
        axis.invoke(g, wide);
        for (int x = 0; x < 50; x++)
            for (int y = 0; y < im.getHeight(); y++) assertEquals(0, im.getRGB(x, y) & 0xffffff, g.getFont() + " at " + x + "," + y);
    }

    @Test
    void menusSwitchLanguageAndDrawModeAndOpenHelpAndAbout() {
        Menu language = w.getMenuBar().getMenu(0);
        press(w.getMenuBar().getHelpMenu().getItem(0));
        // The About dialog is found among the showing windows and closed with its first button.
        java.awt.Dialog about = (java.awt.Dialog) Arrays.stream(java.awt.Window.getWindows()).filter(x -> x instanceof GUI.AboutDialog && x.isShowing()).findFirst().get();
        press(find(about, Button.class, 0));
        assertEquals(0, Language.getCurrentLanguage());
        // The first language item toggles between languages 0 and 1, relabelling the buttons and
        // reporting the change on the status line.
        press(language.getItem(0));
        assertEquals(1, Language.getCurrentLanguage());
        assertEquals(Language.getLanguageField(1, 1), button(0).getLabel());
        assertEquals("The texts are translated into English", status());
        press(language.getItem(0));
        assertEquals(0, Language.getCurrentLanguage());
        assertEquals(Language.getLanguageField(0, 1), button(0).getLabel());
        java.awt.CheckboxMenuItem points = (java.awt.CheckboxMenuItem) w.getMenuBar().getMenu(1).getItem(1);
        // CheckboxMenuItem.setState fires no item event, so the listeners are called by hand;
        // choosing points must clear the first item of that menu.
        onEdt(() -> {
            points.setState(true);
            for (java.awt.event.ItemListener l : points.getItemListeners())
                l.itemStateChanged(new java.awt.event.ItemEvent(points, java.awt.event.ItemEvent.ITEM_STATE_CHANGED, points, java.awt.event.ItemEvent.SELECTED));
        });
        assertFalse(((java.awt.CheckboxMenuItem) w.getMenuBar().getMenu(1).getItem(0)).getState());
        int before = Frame.getFrames().length + java.awt.Window.getWindows().length;
        press(w.getMenuBar().getMenu(2).getItem(0));
        press(w.getMenuBar().getHelpMenu().getItem(0));
        // The reopened About text sits at its start, and at least three windows are showing before
        // the dialogs are disposed.
        assertEquals(0, find(about, java.awt.TextArea.class, 0).getCaretPosition());
        assertTrue(Arrays.stream(java.awt.Window.getWindows()).filter(java.awt.Window::isShowing).count() >= 3);
        for (java.awt.Window d : java.awt.Window.getWindows()) if (d instanceof java.awt.Dialog) onEdt(d::dispose);
    }

    @Test
    void appletPageOpensAFrameWhoseAboutLinkReachesTheHost() throws Exception {
        WSApplet applet = (WSApplet) host.AppletHost.open(new File("005_GUI/WSApplet.html")).get(0);
        // The help image reports a width of -1 while it loads, so waitWidth then polls for it.
        assertEquals(406, applet.getHelpImage().getWidth(null) < 0 ? waitWidth(applet) : applet.getHelpImage().getWidth(null));
        press((Button) applet.getComponent(0));
        WSFrame f = (WSFrame) Arrays.stream(Frame.getFrames()).filter(x -> x instanceof WSFrame && x != w && x.isShowing()).findFirst().get();
        assertEquals(800, f.getWidth());
        press(f.getMenuBar().getHelpMenu().getItem(0));
        GUI.AboutDialog about = (GUI.AboutDialog) Arrays.stream(java.awt.Window.getWindows()).filter(x -> x instanceof GUI.AboutDialog && x.isShowing()).findFirst().get();
        // The About dialog takes its layout's preferred size.
        assertEquals(about.getLayout().preferredLayoutSize(about), about.getSize());
        assertTrue(find(about, GUI.AboutDialog.MyCanvas.class, 0).getHeight() >= 25);
        // A click on the dialog's link canvas must print the page address followed by #top.
        String seen = printed(() -> click(find(about, GUI.AboutDialog.MyCanvas.class, 0), 100, 20));
        assertTrue(seen.contains("/WSApplet.html#top "), seen);
        onEdt(() -> { about.dispose(); f.dispose(); applet.getParent().setVisible(false); });
    }

    static int waitWidth(WSApplet a) {
        // Waits up to three seconds and returns the width even if it is still unknown.
        waitFor(() -> a.getHelpImage().getWidth(null) > 0, 3000);
        return a.getHelpImage().getWidth(null);
    }
}
