/*
 * Opens the Ixletix frame and checks the starting coefficients in figuur.veelterm. It then enters
 * two roots and an x range in the Interval window and checks that the polynomial, the range, the
 * root count and the menus follow.
 */
package Ixletix;

import static org.junit.jupiter.api.Assertions.*;
import static support.Gui.*;

import java.io.File;
import org.junit.jupiter.api.Test;

class IxletixTest {
    @Test
    void newRootsAndWindowAreDrawnAndTheMenusUnlock() throws Exception {
        appletB applet = (appletB) host.AppletHost.open(new File("004_Parser/Ixletix.html")).get(0);
        press(applet.but);
        Ixletix x = applet.frame;
        // These coefficients are those of (x - 1)^8, highest power first.
        assertArrayEquals(new int[] {1, -8, 28, -56, 70, -56, 28, -8, 1}, x.figuur.veelterm);
        press(x.menuItem2);
        Interval i = x.interval;
        assertTrue(i.isShowing());
        // While Interval is open the menu stays disabled, and pressing overnemen enables it again.
        assertFalse(x.menu.isEnabled());
        type(i.wortel[0], "2");
        type(i.wortel[1], "3");
        // The other eight root fields are emptied so that only 2 and 3 count, and {1, -5, 6} is
        // then (x - 2)(x - 3).
        for (int k = 2; k < 10; k++) type(i.wortel[k], "");
        type(i.startx, "0");
        type(i.endx, "4");
        press(i.overnemen);
        assertArrayEquals(new int[] {1, -5, 6}, x.figuur.veelterm);
        assertEquals(0, x.figuur.minx, 0);
        assertEquals(2, x.aantalwortels);
        assertEquals(2, (int) get(x.letters, "aantal"));
        assertFalse(i.isDisplayable());
        assertTrue(x.menu.isEnabled() && x.menu2.isEnabled() && x.sluiten);
        press(x.menuItem);
        assertFalse(x.isDisplayable());
        onEdt(() -> applet.getParent().setVisible(false));
    }
}
