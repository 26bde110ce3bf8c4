/*
 * Checks InputFrame on its own: built with four values, shown for three storeys and limited to 0
 * to 5000. Labels must show the constructor value and the fourth field must stay hidden. A typed
 * value above the maximum is stored as 5000, and OK hides the frame, leaving three values.
 * changeColors reaches the fields, and four storeys bring the fourth field back.
 */
package Earthquake;

import static org.junit.jupiter.api.Assertions.*;
import static support.Gui.*;

import java.awt.Button;
import java.awt.Color;
import java.awt.Label;
import java.awt.TextField;
import org.junit.jupiter.api.Test;

class InputFrameTest {
    @Test
    void fieldsPerStoreyKeepTheirValuesWithinTheLimits() {
        InputFrame[] f = new InputFrame[1];
        onEdt(() -> {
            // Frames are built and changed on the event thread; the one-element array carries the
            // frame out of the lambda.
            f[0] = new InputFrame("k", new double[] {1, 2, 3, 4}, 4, 400, 300, Color.blue, Color.yellow, Color.white);
            f[0].setNumberOfStories(3);
            f[0].setMin(0);
            f[0].setMax(5000);
            f[0].setVisible(true);
        });
        assertEquals("k ( 2.0 ) ", find(f[0], Label.class, 1).getText());
        assertNull(find(f[0], TextField.class, 3));
        onEdt(() -> { f[0].setElementAt(0, 1000); f[0].setElementAt(1, 1100); f[0].setElementAt(2, 1200); });
        TextField third = find(f[0], TextField.class, 2);
        type(third, "9000");
        assertEquals(5000, f[0].getElementAt(2), 0);
        press(find(f[0], Button.class, 0));
        assertFalse(f[0].isVisible());
        assertArrayEquals(new double[] {1000, 1100, 5000}, f[0].getElements(), 0);
        onEdt(() -> f[0].changeColors(Color.black, Color.green, Color.gray));
        assertEquals(Color.gray, third.getBackground());
        assertEquals(Color.green, third.getForeground());
        onEdt(() -> f[0].setNumberOfStories(4));
        assertNotNull(find(f[0], TextField.class, 3));
        onEdt(f[0]::dispose);
    }
}
