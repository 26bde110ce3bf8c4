package Veldanix.Draw;

import Veldanix.Awt.DisplayCanvas;

import java.awt.Color;
import java.awt.Graphics;

/**
<p>This class draws a set of given points.  Since a <i>Drawable</i> is associated
with a <i>CoordinateRect</i> the extent of which can be outside the
<i>DisplayCanvas</i>, not all of the points may be visible.
<p>In order to use this class the user must instantiate a <i>DrawPoints</i> object
and call <i>set( )</i>
<pre>
        DrawPoints dpObj = new DrawPoints( displayCanvasObj );
        dpObj.set( displayCanvasObj, xArray, yArray, numpnts );
</pre>
*/

public class DrawPoints extends Drawable
{
// Data Members

  protected  double pos[ ]  = new double[ 1 ];
  protected  Color     color    = Color.yellow;
  protected  DisplayCanvas   canvas;

  double xPoints[ ], yPoints[ ];
  /**
   * Stays 0 until set() is called, so draw() before set() draws nothing.
   */
  int number;

// Constructor
/**
Construct a DrawPoints object with the default color (yellow).
<P>
@param  obj  display canvas causing the redraw
*/
  public DrawPoints( DisplayCanvas obj )
  {
    canvas = obj;
    pos[ 0 ] = Double.NaN;
  }///end constructor()

// Methods

  public void set( DisplayCanvas obj, double x[ ], double y[ ], int numpnts )
  {
    canvas = obj;
    xPoints = x;
    yPoints = y;
    number = numpnts;
   }///end set()

  /**
  Set the color of the points.
  <P>
  @param  c   new point color
  */
  public void setColor( Color c )
  {
    if( c != null )
      color = c;
    }

  /* Implement Drawable */
  public void reset() { }///end reset()

  /**
  Draw a marker at each of the previously set x, y positions.
  <P>
  @param  g   graphics context to draw with
  @param  coord  coordinate rectangle for world coordinate mapping
  */
  public void draw( Graphics g, CoordinateRect coord )
  {
    int i, sx, sy;

    // number must not exceed the length of either array.
    for( i=0; i<number; ++i ) {
      sx = coord.xToPixel( xPoints[i] );
      sy = coord.yToPixel( yPoints[i] );

      g.setColor( color );
      // Two concentric circles, 6 and 4 pixels across and centred on the point, make a two-pixel
      // ring.
      g.drawOval( sx - 3, sy - 3, 6, 6 );
      g.drawOval( sx - 2, sy - 2, 4, 4 );
     }///end for i
    }///end draw()

  //---------------------------------------------------------------------------

}///end class DrawPoints
