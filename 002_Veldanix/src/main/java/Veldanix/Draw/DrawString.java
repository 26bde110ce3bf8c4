package Veldanix.Draw;

import Veldanix.Data.Expression;
import Veldanix.Data.Util;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.StringTokenizer;

/**
DrawString is a class containing a string that is drawn either at one of the
fixed positions of the <i>CoordinateRect</i> or at an x, y coordinate given in
the coordinate system of the <i>CoordinateRect</i>. Each newline causes a
succeeding string.
<P>
This class also implements the simple substitution routines to allow static
text and substituted values inside one text string for the user. The user
specifies the form of the string to draw. The form contains static text with
#'s embedded to indicate where values are to be substituted. To place a # in the
text the user specifies two #'s together.
<pre>
        String string = "The value for t is #, so is x: #,## y:#";
</pre>
Each single # will be replaced by one value from the expressions
array. Null can be passed for this array.
<P>
<b>Example</b>
<pre>
   DrawString string = new DrawString( "Name", 7 );
   string.setColor( Color.yellow );
</pre>
<p>Where the string <code>Name</code> is a static string
placed in the bottom left corner.
@see	Expression
@see	Util
@see	Drawable#draw
*/

public class DrawString extends Drawable
{
// Position Constants
/**
Top left is the position of the first character at the top-left corner of the
coordinate system.
*/
public static final int TOP_LEFT      = 1;
/**
Top center is the said position at the top-center.
*/
public static final int TOP_CENTER    = 2;
/**
Top right is the above position at the top-right corner of the coordinate system.
*/
public static final int TOP_RIGHT     = 3;
/**
Center left is the above position at the center-left location of the coordinate
system.
*/
public static final int CENTER_LEFT   = 4;
/**
Center center is the above position at the center-center location of the
coordinate system.
*/
public static final int CENTER_CENTER = 5;
/**
Center is the above position at the center location of the coordinate system.
*/
public static final int CENTER        = 5;
/**
Center right is the above position at the center-right location of the
coordinate system.
*/
public static final int CENTER_RIGHT  = 6;
/**
Bottom left is the above position at the bottom-left corner of the coordinate
system.
*/
public static final int BOTTOM_LEFT   = 7;
/**
Bottom center is the above position at the bottom-center location of the
coordinate system.
*/
public static final int BOTTOM_CENTER = 8;
/**
Bottom right is the above position at the right-bottom corner of the
coordinate system.
*/
public static final int BOTTOM_RIGHT  = 9;
/**
USE_POINT is fixed at the <em>x</em>, <em>y</em> location.
*/
protected static final int USE_POINT  = 0;

// Data Members
/**
The base string as set by the user.
*/
protected String      baseString;
/**
The array of strings to display.
*/
protected String[]    strings;
/**
* The expressions when substituting values.
*/
protected Expression[]  expressions;
/**
* The position in the coordinate rectangle to place the string.
*/
protected int         position;
/**
* The x-coordinate for placing text at a point.
*/
protected double         xPos;
/**
* The y-coordinate for placing text at a point.
*/
protected double         yPos;
/**
* The color to use when drawing this string.
*/
protected Color       color;
/**
* The font to use for drawing the string.
*/
protected Font        font;
/**
* The border around the string's outline.
*/
protected int         border = 7;

// Constructors
/**
Construct a string placed at the top-left position.
<P>
@param  string  text to draw
*/
public DrawString(String string)
{
  this(string, TOP_LEFT, (Expression[])null);
}

  /**
  Construct a <USE_POINT> based string with the given <em>string</em>.
  <P>
  @param  abString  text to draw at <em>x</em>, <em>y</em> location
  @param  x       x-coordinate location
  @param  y       y-coordinate location
  */
  public DrawString( String abString, double x, double y )
  {
    // setPosition(int) rejects USE_POINT, which lies outside 1..9, so the point mode and
    // coordinates come from setPosition(double, double).
    this( abString, USE_POINT, (Expression[])null );
    this.setPosition( x, y );
  }///end constructor()

/**
Consruct a <em>position</em> based string.
<P>
@param  string   text to draw
@param  loc      position value to draw the string
*/
  public DrawString( String string, int loc )
  {
    this(string, loc, (Expression[])null);
  }

  /**
  Consruct a <USE_POINT> based string.
  <P>
  @param  string   text to draw at <em>x</em>, <em>y</em> location
  @param  xValue   x-coordinate location
  @param  yValue   y-coordinate location
  @param  abExpression  substitution expression
  */
  public DrawString( String string, double xValue, double yValue, Expression abExpression )
  {
    // Even a null expression gives a non-null array, so the substitution path is used. Evaluating
    // the null element throws and is caught, producing "undefined".
    this( string, USE_POINT, new Expression[]{abExpression} );
    this.setPosition( xValue, yValue );
  }

  /**
  Consruct a <USE_POINT> based string.
  <P>
  @param  string   text to draw at <em>x</em>, <em>y</em> location
  @param  xValue   x-coordinate location
  @param  yValue   y-coordinate location
  @param  values   an array of substitution expressions
  */
  public DrawString( String string, double xValue, double yValue, Expression[] values )
  {
    this( string, USE_POINT, values );
    this.setPosition( xValue, yValue );
  }

    /**
    Consruct a <em>position</em> based string and set expression.
    <P>
    @param  string   text to draw
    @param  loc      position value to draw the string
    @param  abExpression  substitution expression
    */
 public DrawString( String string, int loc, Expression abExpression )
 { 
   this( string, loc, new Expression[]{abExpression} ); 
 }

  /**
  Consruct a <em>position</em> based string and set expressions.
  <P>
  @param  string   text to draw
  @param  loc      position value to draw the string
  @param  values   an array of substitution expressions
  */
  public DrawString( String string, int loc, Expression[] values )
  {
    // Expressions must be set before the string, because setString() runs compute(), which picks
    // static or substituted text by whether expressions is null.
    super( );
    this.setPosition( loc );
    this.setExpressions( values );
    this.setString( string );

   }///end constructor() 

  //----------------------------------------------------------------------------------
  // Public Methods
/**
Set the color of the text if drawn.
<P>
@param  c  the color to use when drawing string
*/
public void setColor( Color c )  { color = c; }

  /**
  Set the font of the text if drawn.
  <P>
  @param  f  the font to use when drawing string
  */
  public void setFont( Font f )   
  { 
    font = f; 
}///end setFont

/**
To set expressions as an array.
*/
public void setExpressions( Expression[] values )  
{ expressions = values; }

  /**
  Set the position for placing a string.
  <P>
  @param  loc  the position for placing a string
  @see	#BOTTOM_CENTER
  @see	#BOTTOM_RIGHT
  @see	#CENTER_CENTER
  @see	#BOTTOM_LEFT
  @see	#CENTER_RIGHT
  @see	#CENTER_LEFT
  @see	#TOP_RIGHT
  @see	#TOP_CENTER
  @see	#TOP_LEFT
  */
  public void setPosition( int loc )
  {
    // Out-of-range values are ignored and the previous position is kept. The initial position is
    // 0, which is USE_POINT at (0, 0).
    if( loc >= TOP_LEFT && loc <= BOTTOM_RIGHT )
       position = loc;
  }

  /**
  Set the point for placing a string.
  <P>
  @param  x  new x-coordinate for placing point
  @param  y  new y-coordinate for placing point
  */
 public void setPosition( double x, double y )
 {
   xPos = x;
   yPos = y;
   position = USE_POINT;


}///end setPosition( double, double ) 

/**
Set the string to draw.
<P>
@param  aString  the new <em>string</em> to display every redraw
*/
public void setString( String aString )
{
  this.baseString = aString;
  // Clearing strings makes compute() split again. Otherwise its early return for static text would
  // keep the old lines.
  this.strings = (String [])null;
  this.compute( null );
}

  /**
  Set the border around string.
  <P>
  @param  w  border around string
  */  
  public void setBorder( int w )     { border = w; }

 //----------------------------------------------------------------------------------
 // Public Methods

 /**
 Reset.
 */
 public void reset() {}///end reset()

   /* Split the base string into lines. Without expressions this is done
      only once; with expressions the substituted values are evaluated
      again on every call. */
	public double[] compute( CoordinateRect rect )
	{
	  /* Get out if we haven't been initialised. */
	  if( baseString == null )
	    return null;

	  /* Static text is already split. */
	  if( expressions == null && strings != null )
	    return null;

	  /* If no expressions then evaluate base once and init array. */
	  if( expressions == null ) {
	    int           k;
	    // StringTokenizer skips empty tokens, so "a\n\nb" gives two lines and an empty string
	    // gives none.
	    StringTokenizer  tokenizer = new StringTokenizer( baseString, "\n" );
	    int              nTokens = tokenizer.countTokens( );

	    /* Allocate the strings arrays.  */
	  strings = new String[nTokens];
	  for( k=0; k<nTokens; k++ )
	        strings[ k ] = tokenizer.nextToken( );

	    return (double [])null;
	   }///end if static text
 
	   /* Evaluate the substituted values. */
	   getSubstitutedText( );

	   return null; }///end compute( CoordinateRect )


/**
Internally used to replace the substitution characters with text.
*/
void getSubstitutedText( )
{
  // j is not reset per line, so # markers across all lines consume the expressions in order.
  int				i = 0, j = 0, k, len;
  StringTokenizer	tokenizer = new StringTokenizer( baseString, "\n" );
  int				nTokens = tokenizer.countTokens( );

  /* Allocate the strings arrays. */
  strings = new String[nTokens];

  /* Get each token and replace its # symbols. */
  StringBuffer    str = new StringBuffer();
  for( k=0; k<nTokens; k++ ) {
    String token  = tokenizer.nextToken( );
	  len           = token.length( );

	  /* Add substituted values into result. */
	  for( i=0; i<len; i++ ) {
	    if( token.charAt( i ) == '#' ) {
		  // "##" becomes one literal # and skips the second character. A single # at the end of a
		  // line is a substitution.
		  if( i != (len-1) && token.charAt( i+1 ) == '#' ) {
	        str.append('#');
	        i++;
		  } else {
            // A # with no expression left gives "undefined". An expression that throws also gives
            // "undefined" but still uses up its slot.
            if( j < expressions.length ) {
              try {
                str.append( Util.realToString( expressions[ j ].value( ) ) );
            } catch(Exception ignored ) {
	            str.append( "undefined" ); }
			  j++;
		    } else
              str.append( "undefined" );
			}///end if # then j substitute expression
		  } else
		      str.append( token.charAt( i ) );
	    }///end for each character replace any substituted values
	    strings[k] = str.toString();
        // The buffer is reused for each line and must be emptied before the next one.
        str.setLength(0);
      }///end for each token
    }///end getSubstitutedText()

  /**
  Draw the text if an expression to draw is present.
  <P>
  @param  g       graphics context to draw into
  @param  coord   coordinate rect for coordinate transformation
  */
  public void draw( Graphics g, CoordinateRect coord )
  {
    // Nothing is drawn until compute() has produced lines.
    if( strings == null )           
      return; 

	FontMetrics fontMetric;
    Font        oldFont = null;

	// Set the desired state
    if( font != null ) {
	  // Remember the current font.
      oldFont = g.getFont();

      // Set the new font if not null.
      g.setFont( font );
      fontMetric = g.getFontMetrics( font );
    } else
      fontMetric = g.getFontMetrics( g.getFont() ); 

    int fontHeight = fontMetric.getHeight();
    // With no color set, green is used. Neither the color nor the font is restored for the
    // graphics context's other users.
    if( color != null )
      g.setColor( color );
    else g.setColor( Color.green );
	
	/* Start the whole thing with defaults. */
	int x = 0, y = 0;

	 /* Place at a fixed position or at a point. */
     if( position != USE_POINT ) {
       /* Get coordinate rectangle data. */
       int l = coord.getLeft();
       int w = coord.getWidth();
       int t = coord.getTop();
       int h = coord.getHeight();
       int r = l + w;
       int b = t + h;
       int sx = 0, sy = 0, i;

	   /* Compute horizontal and vertical pixels to place text. */
       for( i=0; i<strings.length; i++ )
    	 sx =  Math.max( sx, fontMetric.stringWidth( strings[i] ) );

       // Block height is lines times height minus one trailing leading. Example: 3 lines, height
       // 15, leading 2 give 43.
       sy = strings.length*fontHeight - fontMetric.getLeading();

	   /* Horizontal position and vertical position. */
	   switch( position ) {
		 // x, y are the top-left of the text block here. The ascent is added after the switch to
		 // reach the first baseline. Centered positions ignore the border.
		 case TOP_LEFT :
	       x = l+border;       y = t+border;          break;
         case TOP_CENTER :
           x = l + (w-sx)/2;   y = t+border;          break;
	     case TOP_RIGHT :
	       x = r-border-sx;    y = t+border;          break;
	     case CENTER_LEFT :
	       x = l+border;       y = t + (h-sy)/2;      break;
	     case CENTER :		// This is the same as CENTER_CENTER
	       x = l + (w-sx)/2;   y = t + (h-sy)/2;      break;
	     case CENTER_RIGHT :
	       x = r-border-sx;    y = t + (h-sy)/2;      break;
	     case BOTTOM_LEFT :
	       // Bottom positions reserve the whole block height, so the last line ends at the
	       // bottom border.
	       x = l+border;       y = b-border-sy;       break;
	     case BOTTOM_CENTER :
	       x = l + (w-sx)/2;   y = b-border-sy;       break;
	     case BOTTOM_RIGHT :
	       x = r-border-sx;    y = b-border-sy;       break;
	     default : break;
	     }///end switch

		/* Get the baseline. */
		y += fontMetric.getAscent();

	   } else {
           // In point mode the point is the left end of the first line's baseline. No ascent is
           // added.
           x =  coord.xToPixel( xPos );
           y =  coord.yToPixel( yPos );
         }///end if use position or point

	    /* Add all lines. */
	    for( int i=0; i<strings.length; i++ ) {
		  /* Draw the string next baseline. */
	      g.drawString( strings[ i ], x, y );
	      // Font height includes leading, so lines are spaced by the full line height.
	      y += fontHeight;
	    }///end for each string

	     /* Set back the old font. */
	        if( font != null ) {
              // The font is restored only when it was replaced. oldFont is null otherwise.
              g.setFont( oldFont );
           }///end if  set back to original font
          }///end draw()

}///end class DrawString
