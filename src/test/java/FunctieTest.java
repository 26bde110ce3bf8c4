/*
 * Drives the four Functie applet pages and three console programs. For each page, a degree is
 * entered with Enter, the canvas is painted into an off-screen image, and waarde is called by
 * reflection. Its value at 5 is compared with a fixed figure on the first three pages. Text that
 * is not a number must become 0, and 30 must be cut to 25, or to 10 on the fourth page. The
 * console programs' output is captured, and its lines are counted or compared.
 */
import static org.junit.jupiter.api.Assertions.*;
import static support.Gui.*;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import java.io.File;
import org.junit.jupiter.api.Test;

class FunctieTest {
    static void enter(TextField t, String text) {
        // Sets the text, then calls each key listener's keyPressed directly with an Enter event,
        // on the event thread.
        onEdt(() -> {
            t.setText(text);
            KeyEvent e = new KeyEvent(t, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n');
            for (KeyListener l : t.getKeyListeners()) l.keyPressed(e);
        });
        flush();
    }

    static Applet open(String page) throws Exception {
        return host.AppletHost.open(new File("004_Parser/" + page + ".html")).get(0);
    }

    @Test
    void everyPageGraphsTheDegreeTyped() throws Exception {
        double[] expected = {0.3955995478020096, 0.02846835222512642, 0.533333333333333, 0};
        for (int n = 1; n <= 4; n++) {
            Applet a = open("Functie" + n);
            TextField field = get(a, "graadTekst");
            Canvas teken = get(a, "teken");
            enter(field, "5");
            assertEquals(5, (int) get(teken, "graad"), "Functie" + n);
            onEdt(() -> teken.paint(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB).getGraphics()));
            double value = (double) teken.getClass().getMethod("waarde", int.class).invoke(teken, 5);
            if (n < 4) assertEquals(expected[n - 1], value, 1e-7, "Functie" + n);
            enter(field, "abc");
            assertEquals("0", field.getText());
            enter(field, "30");
            assertEquals(n == 4 ? "10" : "25", field.getText());
            onEdt(() -> a.getParent().setVisible(false));
        }
    }

    @Test
    void commandLineProgramsPrintTheirTables() {
        String correct = printed(() -> Correct.main(new String[0]));
        assertEquals(21, correct.trim().split("\n").length);
        assertTrue(correct.startsWith("1.718281828459045"));
        assertTrue(printed(() -> vb2.main(new String[0])).trim().split("\n").length > 10);
        assertEquals("x^2+1\n10.0\n", printed(() -> Parser.test.main(new String[] {"x#2+1"})));
    }
}
