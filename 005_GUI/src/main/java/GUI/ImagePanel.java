/*
 * Panel that reports a fixed preferred size and paints one image at a fixed offset, passing itself
 * as the image observer so AWT repaints it while the image loads.
 */
package GUI;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;

public class ImagePanel extends Panel {
  protected Image image;
  private Dimension panelSize;
  private int x;
  private int y;

  public ImagePanel(Image image, int x, int y, int w, int h) {
    panelSize = new Dimension(w, h);
    enableEvents(AWTEvent.COMPONENT_EVENT_MASK);

    this.image = image;
    this.x = x;
    this.y = y;
  }

  public Dimension getPreferredSize() {
    return panelSize;
  }

  private boolean ok = false;

  public void paint(Graphics g) {
    g.drawImage(image, x, y, this);
  }

}
