/*
 * A canvas that shows coordinate rectangles: on each paint it fills its background colour, and
 * for every rectangle, in the order added, prepares it, computes it for the whole canvas and
 * draws its items.
 */
package Veldanix.Awt;

import Veldanix.Draw.CoordinateRect;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

public class DisplayCanvas extends Canvas
{
  private Vector coordinateRects = new Vector();

  public void add( CoordinateRect rect )
  {
    coordinateRects.addElement( rect );
    repaint();
  }

  public void update( Graphics g )
  {
    paint( g );
  }

  public void paint( Graphics g )
  {
    Dimension size = getSize();
    g.setColor( getBackground() );
    g.fillRect( 0, 0, size.width, size.height );
    for( int i=0; i<coordinateRects.size(); i++ ) {
      CoordinateRect rect = (CoordinateRect)coordinateRects.elementAt(i);
      rect.prepare();
      rect.compute( 0, 0, size.width, size.height );
      rect.draw( g );
    }
  }
}
