/*
 * Test helpers that run code on the AWT event thread and imitate user input: they build the
 * matching event and call the component's listeners directly, then flush the queue so follow-on
 * events are handled before the test reads state. Other helpers poll for a condition, capture
 * printed output, read or write fields by reflection and search container trees.
 */
package support;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Drives AWT widgets the way a user's press, choice, typing or click reaches their listeners. */
public final class Gui {
    private Gui() { }

    /**
     * Blocks until r has run on the event thread. invokeAndWait wraps a failure of r, and its
     * cause is rethrown inside a RuntimeException. Calling this from the event thread itself fails
     * with an Error, which is not caught here.
     */
    public static void onEdt(Runnable r) {
        try {
            EventQueue.invokeAndWait(r);
        } catch (Exception e) {
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }

    /** Lets the events already queued (repaints, text events) be handled. */
    public static void flush() {
        // The first empty task waits out the events queued before it, and the second waits for any
        // events that those handlers queued in turn.
        onEdt(() -> { });
        onEdt(() -> { });
    }

    public static void press(Button b) {
        onEdt(() -> {
            // Listeners run even when the button is disabled or hidden, unlike a real press; the
            // action command is the label.
            for (ActionListener l : b.getActionListeners()) l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
        });
        flush();
    }

    public static void press(MenuItem m) {
        onEdt(() -> {
            for (ActionListener l : m.getActionListeners()) l.actionPerformed(new ActionEvent(m, ActionEvent.ACTION_PERFORMED, m.getLabel()));
        });
        flush();
    }

    public static void press(TextField t) {
        onEdt(() -> {
            for (ActionListener l : t.getActionListeners()) l.actionPerformed(new ActionEvent(t, ActionEvent.ACTION_PERFORMED, t.getText()));
        });
        flush();
    }

    public static void select(Choice c, int index) {
        onEdt(() -> {
            // Choice.select fires no item event, so the listeners are called by hand.
            c.select(index);
            for (ItemListener l : c.getItemListeners()) l.itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getItem(index), ItemEvent.SELECTED));
        });
        flush();
    }

    public static void check(Checkbox c, boolean state) {
        onEdt(() -> {
            // setState fires no item event either.
            c.setState(state);
            for (ItemListener l : c.getItemListeners()) l.itemStateChanged(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
        });
        flush();
    }

    /** Replaces the text as typing does: the text listeners hear of it once. */
    public static void type(TextField t, String text) {
        onEdt(() -> {
            t.setText(text);
            for (TextListener l : t.getTextListeners()) l.textValueChanged(new TextEvent(t, TextEvent.TEXT_VALUE_CHANGED));
        });
        flush();
    }

    public static void mouse(Component c, int id, int x, int y, int modifiers) {
        onEdt(() -> {
            // Every event uses button 1, click count 1 and the current time; an id other than the
            // five handled below reaches no listener.
            MouseEvent e = new MouseEvent(c, id, System.currentTimeMillis(), modifiers, x, y, 1, false, MouseEvent.BUTTON1);
            for (MouseListener l : c.getMouseListeners()) {
                if (id == MouseEvent.MOUSE_PRESSED) l.mousePressed(e);
                if (id == MouseEvent.MOUSE_RELEASED) l.mouseReleased(e);
                if (id == MouseEvent.MOUSE_CLICKED) l.mouseClicked(e);
            }
            for (MouseMotionListener l : c.getMouseMotionListeners()) {
                if (id == MouseEvent.MOUSE_DRAGGED) l.mouseDragged(e);
                if (id == MouseEvent.MOUSE_MOVED) l.mouseMoved(e);
            }
        });
        flush();
    }

    public static void click(Component c, int x, int y) {
        mouse(c, MouseEvent.MOUSE_PRESSED, x, y, 0);
        mouse(c, MouseEvent.MOUSE_RELEASED, x, y, 0);
        mouse(c, MouseEvent.MOUSE_CLICKED, x, y, 0);
    }

    public static void drag(Component c, int x0, int y0, int x1, int y1) {
        mouse(c, MouseEvent.MOUSE_PRESSED, x0, y0, 0);
        // Drags pass through the midpoint with button 1 held: from (0,0) to (10,4), that is (5,2).
        mouse(c, MouseEvent.MOUSE_DRAGGED, (x0 + x1) / 2, (y0 + y1) / 2, MouseEvent.BUTTON1_DOWN_MASK);
        mouse(c, MouseEvent.MOUSE_DRAGGED, x1, y1, MouseEvent.BUTTON1_DOWN_MASK);
        mouse(c, MouseEvent.MOUSE_RELEASED, x1, y1, 0);
    }

    /** What r prints on System.out. */
    public static String printed(Runnable r) {
        java.io.PrintStream out = System.out;
        java.io.ByteArrayOutputStream seen = new java.io.ByteArrayOutputStream();
        // The old stream is restored in finally, so output returns to it even if r throws.
        System.setOut(new java.io.PrintStream(seen));
        try {
            r.run();
        } finally {
            System.setOut(out);
        }
        return seen.toString();
    }

    /**
     * Checks every 20 ms and once more after the deadline, so a condition that turns true at the
     * end still counts and a wait of 0 checks once; an interrupt ends the wait with false.
     */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { return false; }
        }
        return condition.getAsBoolean();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object o, String name) {
        // Starts at the runtime class and climbs through the superclasses, so the nearest
        // declaring class wins and private inherited fields can be reached; a wrong T only fails
        // where the result is assigned.
        Class<?> c = o.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(o);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    public static void set(Object o, String name, Object value) {
        Class<?> c = o.getClass();
        while (c != null) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // A primitive field needs a boxed value of its type here, or Field.set throws
                // IllegalArgumentException.
                f.set(o, value);
                return;
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Counts the components in a container tree. */
    public static int count(Container c) {
        int n = c.getComponentCount();
        // The container itself is not counted.
        for (Component k : c.getComponents()) if (k instanceof Container) n += count((Container) k);
        return n;
    }

    /** The first component of the given class in a container tree, in depth-first order. */
    public static <T extends Component> T find(Container c, Class<T> type, int skip) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) {
                // skip is the number of matches to pass over, so 0 gives the first, and a match is
                // checked before its own children. With a Button followed by a Panel that holds a
                // Button, skip 1 passes the first one and the Panel's subtree returns the second.
                if (skip-- == 0) return type.cast(k);
            }
            if (k instanceof Container) {
                int before = countOf((Container) k, type);
                T t = find((Container) k, type, skip);
                if (t != null) return t;
                // A subtree with too few matches is charged for all of them before the next
                // sibling is searched.
                skip -= before;
            }
        }
        return null;
    }

    private static int countOf(Container c, Class<?> type) {
        int n = 0;
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) n++;
            if (k instanceof Container) n += countOf((Container) k, type);
        }
        return n;
    }
}
