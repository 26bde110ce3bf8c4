/*
 * Shows each number widget in its own frame, then presses its step buttons, types into its field
 * or sets its value on the event thread, checking that the value moves by the expected steps and
 * stops at the limits.
 */
package Veldanix.Gui;

import static org.junit.jupiter.api.Assertions.*;
import static support.Gui.*;

import java.awt.Button;
import java.awt.Frame;
import org.junit.jupiter.api.Test;

class ScrollableNumbersTest {
    /**
     * Each call opens a separate frame, which the tests hide again at their end.
     */
    static void show(java.awt.Component c) {
        onEdt(() -> {
            Frame f = new Frame();
            f.add(c);
            f.pack();
            f.setVisible(true);
        });
    }

    @Test
    void integerStepsStayWithinTheLimits() {
        IntScrollableNumbers n = new IntScrollableNumbers(5, 1, 10, 2, 30, 0, 0, "storeys", "n");
        show(n);
        // As the checks read, button 3 adds 10 and button 1 takes 1, so 5 → 15, then 25 and 35
        // held at 30, then 29; button 0 takes 10, giving 19, 9 and then -1 held at 2.
        press(find(n, Button.class, 3));
        assertEquals(15, n.getText());
        press(find(n, Button.class, 3));
        press(find(n, Button.class, 3));
        assertEquals(30, n.getText());
        press(find(n, Button.class, 1));
        assertEquals(29, n.getText());
        press(find(n, Button.class, 0));
        press(find(n, Button.class, 0));
        press(find(n, Button.class, 0));
        assertEquals(2, n.getText());
        type((java.awt.TextField) n.getTextField(), "12");
        assertEquals(12, n.getText());
        onEdt(() -> n.setText(7));
        assertEquals("7", n.getTextField().getText());
        onEdt(() -> n.getParent().setVisible(false));
    }

    @Test
    void realStepsReadTheTypedText() {
        FloatScrollableNumbers f = new FloatScrollableNumbers(1f, .5f, 2f, 0f, 4f, 0, 0, "a", "a");
        DoubleScrollableNumbers d = new DoubleScrollableNumbers(1, .1, 1, 0, 3, 0, 0, "f", "f");
        show(f);
        show(d);
        // Stepping starts from the typed 3, not the first value 1: button 2 adds .5 to give 3.5,
        // and button 3 adds 2, held at the limit 4.
        type((java.awt.TextField) f.getTextField(), "3");
        press(find(f, Button.class, 2));
        assertEquals(3.5f, f.getText(), 1e-6);
        press(find(f, Button.class, 3));
        assertEquals(4f, f.getText(), 1e-6);
        // From the typed 2.5, button 3 is held at 3, and button 1 then takes .1 to give 2.9.
        type((java.awt.TextField) d.getTextField(), "2.5");
        press(find(d, Button.class, 3));
        assertEquals(3, d.getText(), 1e-12);
        press(find(d, Button.class, 1));
        assertEquals(2.9, d.getText(), 1e-12);
        onEdt(() -> d.setText(.25));
        assertEquals(.25, d.getText(), 0);
        onEdt(() -> { f.getParent().setVisible(false); d.getParent().setVisible(false); });
    }
}
