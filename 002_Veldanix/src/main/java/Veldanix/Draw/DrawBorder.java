package Veldanix.Draw;

import java.awt.Color;
import java.awt.Graphics;

/**
<p>This class draws a border.  Since a <i>Drawable</i> is associated with a
<i>CoordinateRect</i> the extent of which can be outside the <i>DisplayCanvas</i>
not all of the border may be visible.
<p>When the short constructor <i>DrawBorder()</i> is used the default color
value is <i>Color.yellow</i> and the default brush width is 1.
*/

public class DrawBorder extends Drawable
{
// Data Members

  protected Color color;
  protected int   width;

// Default Constructor
/**
Construct a default DrawBorder object with the default color and width.
*/
  public DrawBorder( )
  {
    this( Color.yellow, 1 );
  }///end constructor( )

/**
Construct a border object with the given color and width.
<P>
@param  color  the color to use for drawing border
@param  width  the pixel width for borders
*/
  public DrawBorder( Color color, int width )
  {
    super( );
    // A null color in the constructor gives black, not the yellow of the no-argument form. A width
    // below 1 gives 1.
    this.setColor( ( color!=null ) ? color : Color.black );
    this.setWidth( ( width>0 ) ? width : 1 );
  }///end constructor( Color, int )

// Methods

  /**
  Get the color of this border.
  */
  public Color getColor()       { return color; }

  /**
  Set the color of this border.
  <P>
  @param  c   border color
  */
  public void setColor( Color c )
  {
    // The setters ignore a null color or a width below 1 and keep the previous value.
    if( c != null ) 
      color = c;
  }

  /**
  Get the width of this border.
  */
  public int getWidth( )        { return width; }

  /**
  Set the width of this border as an inclusive number of pixels.
  <P>
  @param  w   border width in pixels
  */
  public void setWidth( int w )
  {
    if( w > 0 )
      width = w;
  }

  /* Implement Drawable */
  public void reset( ) { }///end reset()

  /**
  Use given graphics context and coordinate rect to draw an
  inset border, rectangle.
  <P>
  @param  g    graphics context
  @param  rect coordinate rectangle
  */
  public void draw( Graphics g, CoordinateRect rect )
  {
    int l = rect.getLeft( );
    int t = rect.getTop( );
    int w = rect.getWidth( );
    int h = rect.getHeight( );

    g.setColor( color );
    // Each pass insets the rectangle by one more pixel. drawRect covers w+1 pixels, hence the -1.
    // Example: width 3 on 100x50 draws 99x49, 97x47 and 95x45 at offsets 0, 1 and 2.
    for( int i=0; i<width; ++i )
        g.drawRect( l+i, t+i, w-2*i-1, h-2*i-1 );
   }///end draw

  //---------------------------------------------------------------------------

}///end class DrawBorder
