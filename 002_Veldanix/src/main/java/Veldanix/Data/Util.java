/*
 * Text forms of numbers for display.
 */
package Veldanix.Data;

import java.util.Locale;

public class Util
{
  /**
  The short form of x: a whole number without decimals, otherwise five significant digits with
  trailing zeros dropped, as in 2, 0.125, 3.1416 or 1.5e+07.
  */
  public static String realToString( double x )
  {
    if( Double.isNaN( x ) || Double.isInfinite( x ) )
      return String.valueOf( x );
    if( x == Math.rint( x ) && Math.abs( x ) < 1e9 )
      return String.valueOf( (long) x );
    String s = String.format( Locale.ROOT, "%.5g", x );
    int e = s.indexOf( 'e' );
    String mantissa = e < 0 ? s : s.substring( 0, e );
    if( mantissa.indexOf( '.' ) >= 0 )
      mantissa = mantissa.replaceAll( "0+$", "" ).replaceAll( "\\.$", "" );
    return e < 0 ? mantissa : mantissa + s.substring( e );
  }
}
