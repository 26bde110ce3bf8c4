/*
 * Maps world coordinates (xmin..xmax, ymin..ymax) onto the pixel rectangle given by compute, with
 * y growing upwards, and draws its Drawable items there.
 */
package Veldanix.Draw;

import java.awt.Graphics;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

public class CoordinateRect
{
  protected boolean needsReset = true;
  protected PropertyChangeSupport propChange = new PropertyChangeSupport( this );
  protected Vector drawItems = new Vector();

  protected double xmin, xmax, ymin, ymax;
  private int left, top, width, height;

  public CoordinateRect( double xmin, double xmax, double ymin, double ymax )
  {
    setLimits( xmin, xmax, ymin, ymax );
  }

  public void setLimits( double xmin, double xmax, double ymin, double ymax )
  {
    this.xmin = xmin;
    this.xmax = xmax;
    this.ymin = ymin;
    this.ymax = ymax;
    needsReset = true;
  }

  public void add( Drawable d )
  {
    drawItems.addElement( d );
    needsReset = true;
  }

  /**
  Resets the items when something changed since the last preparation.
  */
  public void prepare()
  {
    if( needsReset ) {
      for( int i=0; i<drawItems.size(); i++ )
        ((Drawable)drawItems.elementAt(i)).reset();
      needsReset = false;
    }
  }

  /**
  Takes the pixel rectangle and lets every item compute its values for it.
  */
  public void compute( int left, int top, int width, int height )
  {
    this.left = left;
    this.top = top;
    this.width = width;
    this.height = height;
    for( int i=0; i<drawItems.size(); i++ )
      ((Drawable)drawItems.elementAt(i)).compute( this );
  }

  public void draw( Graphics g )
  {
    for( int i=0; i<drawItems.size(); i++ )
      ((Drawable)drawItems.elementAt(i)).draw( g, this );
  }

  public int getLeft()   { return left; }
  public int getTop()    { return top; }
  public int getWidth()  { return width; }
  public int getHeight() { return height; }

  public int xToPixel( double x )
  {
    return left + (int)Math.round( (x - xmin) / (xmax - xmin) * (width - 1) );
  }

  public int yToPixel( double y )
  {
    return top + (int)Math.round( (ymax - y) / (ymax - ymin) * (height - 1) );
  }
}
