/*
 * Panel that paints one image at a fixed offset, passing itself as the image observer so AWT
 * repaints it while the image loads. Its preferred size stays the Panel's own, so the caller sets
 * its height through the gaps of its layout.
 */
package Pendulum;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

public class ImagePanel extends Panel {
  private Image image;
  private int x;
  private int y;

  public ImagePanel(Image image, int x, int y) {
    this.image = image;
    this.x = x;
    this.y = y;
  }

  public void paint(Graphics g) {
    g.drawImage(image, x, y, this);
  }
}
