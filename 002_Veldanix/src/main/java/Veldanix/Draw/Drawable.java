/*
 * An item that a CoordinateRect draws in its world coordinates.
 */
package Veldanix.Draw;

import java.awt.Graphics;

public abstract class Drawable
{
  public Drawable()
  {
  }

  public abstract void draw( Graphics g, CoordinateRect rect );

  /**
  Called when the coordinate rectangle is reset.
  */
  public abstract void reset();

  /**
  Told the current animation frame; nothing to do by default.
  */
  public void swapInFrame( int frame )
  {
  }

  /**
  Called on every compute of the coordinate rectangle, before drawing; nothing by default.
  */
  public double[] compute( CoordinateRect rect )
  {
    return null;
  }
}
