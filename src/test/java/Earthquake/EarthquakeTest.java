/*
 * Exercises the Earthquake building window end to end. Each test opens a fresh window through an
 * AppButton launcher, drives its fields, choices and buttons, and waits for the computing flag to
 * clear. It then checks the results the window keeps in public fields: eigenvalues, mode shapes,
 * loaded solutions and frequency sweeps. Later tests call the static matrix and response helpers
 * directly with small worked cases. launch and close bracket every test, and close calls
 * AppButton.remove with the window's class name on the event thread.
 */
package Earthquake;

import static org.junit.jupiter.api.Assertions.*;
import static support.Gui.*;

import java.awt.Button;
import java.awt.TextField;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EarthquakeTest {
    /**
     * Launcher whose first component is the button that opens or brings forward the window.
     */
    AppButton launcher;
    /**
     * Window under test; it is read from the launcher after each press and replaced when a test
     * closes it and opens another.
     */
    Earthquake w;

    @BeforeEach
    void launch() {
        launcher = new AppButton();
        // applicationInit runs on the event thread before the launcher's button is pressed, so the
        // button exists when getComponent(0) reads it.
        onEdt(launcher::applicationInit);
        press((Button) launcher.getComponent(0));
        w = (Earthquake) launcher.theWindow;
    }

    @AfterEach
    void close() {
        onEdt(() -> AppButton.remove("Earthquake.Earthquake"));
    }

    /**
     * Presses a compute button and waits up to 20 seconds for computing to turn false, failing the
     * test otherwise. It then flushes the event queue so the caller reads results and widgets
     * after the computation's follow-up events.
     */
    void run(Button compute) {
        press(compute);
        assertTrue(waitFor(() -> !w.computing, 20000));
        flush();
    }

    /**
     * field counts TextFields in the frame from 0, so 0 is the first storey's field.
     */
    void typeInto(InputFrame f, int field, String text) {
        type(find(f, TextField.class, field), text);
    }

    /** Types each character over the selection, first the whole text, as a keystroke does, before the text listeners hear of it. */
    void keys(TextField t, String typed) {
        // With all text selected, the first character replaces the old text. Each later character
        // is inserted at the caret, so keying "30.5" shows "3", "30", "30." and "30.5" in turn.
        onEdt(t::selectAll);
        for (char c : typed.toCharArray())
            onEdt(() -> {
                // Setting the caret after the inserted character clears the selection, so the next
                // character is inserted rather than replacing text.
                int at = t.getSelectionStart();
                t.setText(t.getText().substring(0, at) + c + t.getText().substring(t.getSelectionEnd()));
                t.setCaretPosition(at + 1);
                // The listeners are called directly with a TEXT_VALUE_CHANGED event, so each one
                // sees every intermediate text and can reject it at that step.
                for (java.awt.event.TextListener l : t.getTextListeners()) l.textValueChanged(new java.awt.event.TextEvent(t, java.awt.event.TextEvent.TEXT_VALUE_CHANGED));
            });
        flush();
    }

    @Test
    void launcherBringsTheSameWindowForward() {
        // A second press must return the same window object and must not add widgets, which the
        // equal component counts show.
        assertTrue(w.isShowing());
        int widgets = count(w);
        press((Button) launcher.getComponent(0));
        assertSame(w, launcher.theWindow);
        assertEquals(widgets, count(w));
    }

    @Test
    void numbersCanBeTypedDigitByDigit() {
        // Each prefix must stay as typed, including "0.", so a number can be entered one key at a
        // time without the field rewriting it.
        for (String text : new String[] {"1", "12"}) {
            type(w.stories.getTextField(), text);
            assertEquals(text, w.stories.getTextField().getText());
        }
        for (String text : new String[] {"0", "0.", "0.9", "0.98"}) {
            type(w.frequency.getTextField(), text);
            assertEquals(text, w.frequency.getTextField().getText());
        }
        // 35 storeys is shown as 30, the limit this test expects for stories.
        type(w.stories.getTextField(), "35");
        assertEquals("30", w.stories.getTextField().getText());
        // The stories field refuses the decimal point: keying "30.5" leaves "30".
        keys(w.stories.getTextField(), "30.5");
        assertEquals("30", w.stories.getTextField().getText());
        // A time step below 1e-4 is read back as 1e-4.
        keys(w.timeStep.getTextField(), "0.00005");
        assertEquals(1e-4, w.timeStep.getText(), 0);
        // 1500.5 is brought down to 1000, and the field then shows it as "1000.0".
        keys(w.frequency.getTextField(), "1500.5");
        assertEquals("1000.0", w.frequency.getTextField().getText());
        assertEquals(1000, w.frequency.getText(), 0);
        TextField steps = w.nbOfTimeSteps.getTextField();
        // "-5" is shown as 1. The button at index 2 then raises the value by 10, from 1 to 11.
        keys(steps, "-5");
        assertEquals("1", steps.getText());
        press(find(w.nbOfTimeSteps, Button.class, 2));
        assertEquals("11", steps.getText());
        // After another clamp to 1, keying 150 replaces the whole text, because keys selects all
        // first, and 150 is accepted.
        keys(steps, "-5");
        keys(steps, "150");
        assertEquals(150, w.nbOfTimeSteps.getText());
    }

    @Test
    void inputWindowsShowEveryLabelFieldAndOk() {
        // 30 storeys gives the input frames their largest set of fields. Every Label, TextField
        // and Button in each frame must lie inside the area within the insets and get at least its
        // preferred size.
        type(w.stories.getTextField(), "30");
        for (InputFrame f : new InputFrame[] {w.stiffnessFrame, w.arsFrame}) {
            onEdt(() -> f.setVisible(true));
            flush();
            java.awt.Insets in = f.getInsets();
            java.awt.Rectangle inside = new java.awt.Rectangle(in.left, in.top, f.getWidth() - in.left - in.right, f.getHeight() - in.top - in.bottom);
            for (Class<? extends java.awt.Component> type : List.of(java.awt.Label.class, TextField.class, Button.class))
                for (int i = 0; find(f, type, i) != null; i++) {
                    java.awt.Component c = find(f, type, i);
                    // Bounds are converted to frame coordinates, since components may sit in
                    // nested panels whose bounds are relative to that panel.
                    java.awt.Rectangle r = javax.swing.SwingUtilities.convertRectangle(c.getParent(), c.getBounds(), f);
                    assertTrue(inside.contains(r) && r.width >= c.getPreferredSize().width && r.height >= c.getPreferredSize().height, c + " in " + inside);
                }
            onEdt(() -> f.setVisible(false));
        }
    }

    @Test
    void aMassAndAStiffnessStayPositive() {
        // A typed 0 is read back above zero for both the first mass and the first stiffness. The
        // free compute must then give only finite, positive eigenvalues.
        typeInto(w.massFrame, 0, "0");
        assertTrue(w.massFrame.getElementAt(0) > 0);
        typeInto(w.stiffnessFrame, 0, "0");
        assertTrue(w.stiffnessFrame.getElementAt(0) > 0);
        run(w.freeButton);
        for (double l : w.lambda) assertTrue(l > 0 && l < Double.POSITIVE_INFINITY);
    }

    @Test
    void theThreeMethodsGiveTheSameEigenvalues() {
        // Runs each of the three methods, in choice order, on 30 storeys with 22 eigenvalues. Each
        // mode shape must be scaled so that its largest absolute entry is 1.
        onEdt(() -> { w.stories.setText(30); w.eigenvalues.setText(22); });
        double[][] found = new double[3][];
        for (int m = 0; m < 3; m++) {
            select(w.methodChoice.getChoice(), m);
            run(w.freeButton);
            found[m] = w.lambda.clone();
            for (double[] shape : w.phi) assertEquals(1, java.util.Arrays.stream(shape).map(Math::abs).max().getAsDouble(), 1e-9);
        }
        // Method 0's eigenvalues must rise strictly. Methods 1 and 2 must match them within a
        // relative 1e-6.
        for (int j = 0; j < 22; j++) {
            assertTrue(j == 0 || found[0][j] > found[0][j - 1]);
            assertEquals(found[0][j], found[1][j], found[0][j] * 1e-6);
            assertEquals(found[0][j], found[2][j], found[0][j] * 1e-6);
        }
    }

    @Test
    void storeysAndInputWindowsReachTheNextCompute() {
        // The count is set on the widget and also typed, so the field's listeners hear 3 as well.
        onEdt(() -> w.stories.setText(3));
        type((TextField) w.stories.getTextField(), "3");
        onEdt(() -> w.eigenvalues.setText(3));
        press(w.stiffnessButton);
        assertTrue(w.stiffnessFrame.isShowing());
        // With three storeys, the stiffness frame has no fourth field.
        assertNull(find(w.stiffnessFrame, TextField.class, 3));
        // Only the third stiffness and first mass change. The expected matrices below take the
        // untouched storeys as 10000 stiffness and 100 mass.
        typeInto(w.stiffnessFrame, 2, "5000");
        press(find(w.stiffnessFrame, Button.class, 0));
        press(w.massButton);
        typeInto(w.massFrame, 0, "200");
        press(find(w.massFrame, Button.class, 0));
        run(w.freeButton);
        assertEquals(3, w.phi[0].length);
        double[][] k = Earthquake.tridiagonal(new double[] {10000, 10000, 5000});
        double[] m = {200, 100, 100};
        // Checks K phi_j = lambda_j M phi_j row by row. M is diagonal, so row i of M phi_j is m_i
        // phi_j[i]. The tolerance scales with K's diagonal entry.
        for (int j = 0; j < 3; j++)
            for (int i = 0; i < 3; i++) {
                double kphi = 0;
                for (int l = 0; l < 3; l++) kphi += k[i][l] * w.phi[j][l];
                assertEquals(kphi, w.lambda[j] * m[i] * w.phi[j][i], 1e-6 * k[i][i]);
            }
    }

    @Test
    void freeOutputsShowBuildingModesDisplacementsAndArs() {
        run(w.freeButton);
        // With the default two eigenvalues the modes choice has two items. Item 1 must draw
        // phi[1], so item indexes match mode indexes from 0.
        select(w.freeOutput.getChoice(), Earthquake.modeShapes);
        assertTrue(w.modes.isShowing());
        assertEquals(2, w.modes.getItemCount());
        select(w.modes, 1);
        assertArrayEquals(w.phi[1], w.buildingDrawing.frames[0], 1e-12);
        press(w.startButton);
        assertTrue(waitFor(() -> w.buildingRect.getCurrentFrame() > 2, 5000));
        press(w.stopButton);
        assertNull(w.appThread);
        select(w.freeOutput.getChoice(), Earthquake.modalDisplacements);
        // Modal displacements add a third item. Selecting it draws, for each of the 5 floors, the
        // sum of the absolute displacements of modes 0 and 1.
        assertEquals(w.language.maxfloordisplacement, w.modes.getItem(2));
        select(w.modes, 2);
        for (int i = 0; i < 5; i++) assertEquals(Math.abs(w.modal[0][i]) + Math.abs(w.modal[1][i]), w.buildingDrawing.frames[0][i], 1e-12);
        press(w.arsButton);
        // The ninth ARS field, index 8, feeds arsCurve.y[8] when the ARS graph is shown.
        typeInto(w.arsFrame, 8, "500");
        select(w.freeOutput.getChoice(), Earthquake.arsGraph);
        assertEquals(500, w.arsCurve.y[8], 0);
        select(w.freeOutput.getChoice(), Earthquake.building);
        assertFalse(w.modes.isVisible());
        onEdt(() -> w.buildingCanvas.paint(w.buildingCanvas.getGraphics()));
        // After three eigenvalues are computed, the third mode item reads "3", so items are
        // labelled from 1.
        onEdt(() -> w.eigenvalues.setText(3));
        run(w.freeButton);
        select(w.freeOutput.getChoice(), Earthquake.modeShapes);
        assertEquals("3", w.modes.getItem(2));
    }

    @Test
    void freeComputeUsesTheStoreysShownAndTheModeChoiceShowsTheModeDrawn() {
        // Text that is not a number in stories leaves the compute on the 5 storeys shown.
        type(w.stories.getTextField(), "abc");
        select(w.methodChoice.getChoice(), Earthquake.ql);
        run(w.freeButton);
        assertEquals(5, w.phi[0].length);
        select(w.freeOutput.getChoice(), Earthquake.modalDisplacements);
        select(w.modes, 2);
        // While the combined-displacement item is shown, the period and frequency strings are
        // blank, as no single mode applies.
        assertEquals(" ", get(w.periodString, "baseString"));
        assertEquals(" ", get(w.frequencyString, "baseString"));
        // A new compute sets the mode choice back to 0 and draws modal[0].
        run(w.freeButton);
        assertEquals(0, w.modes.getSelectedIndex());
        assertArrayEquals(w.modal[0], w.buildingDrawing.frames[0], 0);
    }

    @Test
    void aFieldWithNoNumberLeavesTheLastResults() {
        select(w.selection.getChoice(), Earthquake.loaded);
        run(w.loadedButton);
        // A field with no number must leave the previous result arrays in place: the same objects,
        // not equal copies.
        double[][] general = w.generalSolution;
        type(w.amplitude.getTextField(), "x");
        run(w.loadedButton);
        assertSame(general, w.generalSolution);
        select(w.selection.getChoice(), Earthquake.eigenfrequencies);
        run(w.multipleButton);
        double[] sweep = w.sweepAmplitudes;
        // Only the step count is made invalid before the sweep; the amplitude is set to a valid
        // 0.01.
        type(w.frequencyStep.getTextField(), "0.001");
        press(w.colorSet2Button);
        type(w.nbOfFrequencySteps.getTextField(), "x");
        type(w.amplitude.getTextField(), "0.01");
        run(w.multipleButton);
        assertSame(sweep, w.sweepAmplitudes);
    }

    @Test
    void loadedSystemWithOneFrequency() {
        select(w.selection.getChoice(), Earthquake.loaded);
        assertTrue(w.dampingButton.isShowing());
        onEdt(() -> w.nbOfTimeSteps.setText(100));
        run(w.loadedButton);
        // 100 time steps give 101 rows, counting time 0. The system starts at rest, so every
        // floor's value in row 0 is 0.
        assertEquals(101, w.generalSolution.length);
        for (int i = 0; i < 5; i++) assertEquals(0, w.generalSolution[0][i], 0);
        select(w.loadedOutput.getChoice(), Earthquake.homogeneous);
        for (int s = 0; s <= 100; s++)
            assertEquals(w.generalSolution[s][4] - w.particularSolution[s][4], w.timeCurve.y[s], 1e-12);
        select(w.loadedOutput.getChoice(), Earthquake.animateBuilding);
        // The animation draws the generalSolution array itself as its frames.
        assertSame(w.generalSolution, w.buildingDrawing.frames);
        press(w.startButton);
        assertTrue(waitFor(() -> w.buildingRect.getCurrentFrame() > 2, 5000));
        press(w.stopButton);
    }

    @Test
    void multipleFrequenciesMarkTheEigenfrequencies() {
        run(w.freeButton);
        // lambda holds omega squared, so sqrt(lambda[0]) / (2 pi) is the first eigenfrequency in
        // hertz.
        double f1 = Math.sqrt(w.lambda[0]) / (2 * Math.PI);
        select(w.selection.getChoice(), Earthquake.eigenfrequencies);
        assertTrue(w.multipleButton.isShowing());
        // A sweep of 400 steps of 0.005 must put its first peak within one step of f1. peakPoints
        // must hold one point per peak.
        onEdt(() -> { w.frequencyStep.setText(.005); w.nbOfFrequencySteps.setText(400); });
        run(w.multipleButton);
        assertTrue(w.peaks.length >= 2);
        assertEquals(f1, w.peaks[0], .005);
        assertEquals(w.peaks.length, (int) get(w.peakPoints, "number"));
    }

    @Test
    void colourSetsLanguageHelpAboutAndClose() {
        press(w.colorSet2Button);
        // Colour set 2 is Colors(1) and set 1 is Colors(0). The tests check both the canvas and
        // the input frames' field colours.
        assertEquals(new Colors(1).canvasBgColor1, w.buildingCanvas.getBackground());
        assertEquals(new Colors(1).massColor, find(w.massFrame, TextField.class, 0).getBackground());
        press(w.colorSet1Button);
        assertEquals(new Colors(0).canvasBgColor1, w.buildingCanvas.getBackground());
        select(w.methodChoice.getChoice(), Earthquake.subspace);
        // Switching language must relabel the window, its menu and the input frames while keeping
        // the method choice.
        press(w.englishButton);
        Languages english = new Languages(1);
        assertEquals(english.title, w.appletTitle.getText());
        assertEquals(english.freeCompute, w.freeButton.getLabel());
        assertEquals(english.langua, w.langMenu.getLabel());
        assertEquals(Earthquake.subspace, w.methodChoice.getChoice().getSelectedIndex());
        assertEquals(english.masses, w.massFrame.getTitle());
        press(w.helpButton);
        assertTrue(w.helpFrame.isShowing());
        press(w.authorButton);
        assertTrue(w.aboutDialog.isShowing());
        click(w.aboutDialog.getCanvas(), 100, 20);
        onEdt(() -> { w.helpFrame.dispose(); w.aboutDialog.dispose(); });
        press(w.closeButton);
        assertFalse(w.isDisplayable());
        // After close the launcher opens a new window rather than the disposed one. A
        // WINDOW_CLOSING event must dispose the new one too.
        press((Button) launcher.getComponent(0));
        Earthquake again = (Earthquake) launcher.theWindow;
        assertNotSame(w, again);
        w = again;
        onEdt(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
        assertFalse(w.isDisplayable());
    }

    @Test
    void pageLauncherLinksThroughTheHost() throws Exception {
        List<java.applet.Applet> applets = host.AppletHost.open(new File("002_Veldanix/Earthquake.html"));
        AppButton page = (AppButton) applets.get(0);
        press((Button) page.getComponent(0));
        Earthquake e = (Earthquake) page.theWindow;
        press(e.authorButton);
        // The test expects the captured console output to contain the showDocument line for the
        // project page, printed when the about canvas is clicked.
        String seen = printed(() -> click(e.aboutDialog.getCanvas(), 100, 20));
        assertTrue(seen.contains("showDocument http://localhost/earthquake/index.html"), seen);
        onEdt(() -> { e.aboutDialog.dispose(); page.getParent().setVisible(false); });
    }

    @Test
    void stiffnessAndMassMatricesOfThreeStoreys() {
        // Diagonal entry i is k_i + k_(i+1), or k_n for the last storey, and the off-diagonals are
        // -k_(i+1). So {1,2,3} gives 3, 5, 3 and -2, -3.
        assertArrayEquals(new double[][] {{3, -2, 0}, {-2, 5, -3}, {0, -3, 3}}, Earthquake.tridiagonal(new double[] {1, 2, 3}));
        assertArrayEquals(new double[][] {{4, 0}, {0, 5}}, Earthquake.diagonal(new double[] {4, 5}));
    }

    @Test
    void modalDisplacementIsParticipationTimesSpectralAccelerationOverOmegaSquared() {
        // Gamma = (1*1 + 1*0.5)/(1*1 + 1*0.25) = 1.2; u = 1.2 phi 100/4
        assertArrayEquals(new double[] {30, 15}, Earthquake.modalDisplacement(new double[] {1, .5}, new double[] {1, 1}, 4, 100), 1e-12);
        assertEquals(981 * .75, Earthquake.spectralAcceleration(new double[] {0, 981, 490.5}, .375), 1e-9);
    }

    @Test
    void steadyStateAmplitudeAtAnEigenfrequencyOfTwoStoreys() {
        // k1 = k2 = 1000, m1 = m2 = 10, c = 0.02 k: omega1^2 = (3 - sqrt 5)/2 * 100.
        double[][] k = Earthquake.tridiagonal(new double[] {1000, 1000}), c = Earthquake.tridiagonal(new double[] {20, 20});
        double[][] m = Earthquake.diagonal(new double[] {10, 10});
        double w = Math.sqrt((3 - Math.sqrt(5)) / 2 * 100), a = .01;
        double[][] ab = Earthquake.steadyState(k, c, m, a, w / (2 * Math.PI));
        // Z = K - w^2 M + i w C, X = Z^-1 (w^2 a M 1), by Cramer's rule in complex numbers
        double[][] re = new double[2][2], im = new double[2][2];
        for (int i = 0; i < 2; i++) for (int j = 0; j < 2; j++) { re[i][j] = k[i][j] - w * w * m[i][j]; im[i][j] = w * c[i][j]; }
        double dr = re[0][0] * re[1][1] - im[0][0] * im[1][1] - re[0][1] * re[1][0] + im[0][1] * im[1][0];
        double di = re[0][0] * im[1][1] + im[0][0] * re[1][1] - re[0][1] * im[1][0] - im[0][1] * re[1][0];
        // Each floor's load is w squared times a times its mass of 10.
        double f = w * w * a * 10;
        // Cramer's rule for the second unknown replaces column 2 of Z with the load (f, f), giving
        // Z00 f - Z10 f in complex numbers.
        double nr = re[0][0] * f - re[1][0] * f, ni = im[0][0] * f - im[1][0] * f;
        double top = Math.hypot(nr, ni) / Math.hypot(dr, di);
        // The top floor's amplitude is the length of its sine and cosine parts.
        assertEquals(top, Math.hypot(ab[0][1], ab[1][1]), top * 1e-9);
        // at resonance the damped top floor moves far more than the ground
        assertTrue(top > 5 * a);
    }

    @Test
    void generalSolutionFromRestConvergesToTheSteadyState() {
        // Damping of 100 per storey makes the start-up motion die out. 20000 steps of 0.002 reach
        // t = 40, where row 20000 of the general solution must match the steady state to 1e-5.
        double[][] k = Earthquake.tridiagonal(new double[] {1000, 1000}), c = Earthquake.tridiagonal(new double[] {100, 100});
        double[][] m = Earthquake.diagonal(new double[] {10, 10});
        double f = .7, h = .002;
        double[][] x = Earthquake.generalSolution(k, c, m, .01, f, h, 20000);
        double[][] ab = Earthquake.steadyState(k, c, m, .01, f);
        double t = 20000 * h;
        assertEquals(ab[0][1] * Math.sin(2 * Math.PI * f * t) + ab[1][1] * Math.cos(2 * Math.PI * f * t), x[20000][1], 1e-5);
    }
}
