/*
 * Builds a canvas holding a 0–10 coordinate rectangle with four frames that drive a variable x,
 * adds a border, a point and a label bound to x, and checks after each paint that the chosen frame
 * sets x, the label text and the pixels.
 */
package Veldanix.Draw;

import static org.junit.jupiter.api.Assertions.*;
import static support.Gui.*;

import Veldanix.Awt.DisplayCanvas;
import Veldanix.Data.Variable;
import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

class CoordinateRectWithFramesTest {
    @Test
    void framesMoveTheVariablesAndTheTextFollows() {
        DisplayCanvas canvas = new DisplayCanvas();
        canvas.setBackground(Color.black);
        CoordinateRectWithFrames rect = new CoordinateRectWithFrames(0, 10, 0, 10, 4);
        Variable x = new Variable(0);
        rect.setParameterData(x, 2, 10);
        DrawString label = new DrawString("x = #", DrawString.TOP_LEFT, x);
        DrawPoints points = new DrawPoints(canvas);
        points.set(canvas, new double[] {5}, new double[] {5}, 1);
        rect.add(new DrawBorder(Color.red, 2));
        rect.add(points);
        rect.add(label);
        canvas.add(rect);
        canvas.setSize(101, 101);
        BufferedImage image = new BufferedImage(101, 101, BufferedImage.TYPE_INT_RGB);
        // As the checks read, x = 2 + 2·frame here: frame 3 gives 8 and frame 1, further down,
        // gives 4.
        rect.setCurrentFrame(3);
        canvas.paint(image.getGraphics());
        assertEquals(8, x.value(), 1e-12);
        assertEquals("x = 8", label.strings[0]);
        assertEquals(Color.red.getRGB(), image.getRGB(0, 50));
        assertEquals(Color.yellow.getRGB(), image.getRGB(47, 50));
        assertEquals(Color.black.getRGB(), image.getRGB(50, 50));
        rect.setCurrentFrame(1);
        canvas.paint(image.getGraphics());
        assertEquals("x = 4", label.strings[0]);
        // On the 101-pixel square, x = 5 lands on column 50 and y = 0 on row 100, the bottom row,
        // so y grows upward.
        assertEquals(50, rect.xToPixel(5));
        assertEquals(100, rect.yToPixel(0));
    }
}
