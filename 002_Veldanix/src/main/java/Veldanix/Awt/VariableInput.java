/*
 * A text field for one named number. The input style says whether real numbers (1) or whole
 * numbers (2) are accepted; getValue reads the current text itself, gives a number outside the
 * limits as the nearest limit and NaN for text that is not such a number. checkInput writes the
 * nearest limit over a number outside the limits that more typed digits cannot bring back within
 * them, and leaves all other text, such as the 1 of 12 below a minimum of 2, as it is typed. Once
 * written, the limit stays against later keystrokes that would turn it into no number or into a
 * number outside the limits; a number within them that begins with the limit ends the hold.
 */
package Veldanix.Awt;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.TextField;

public class VariableInput extends TextField
{
  public static final int REAL = 1;
  public static final int INTEGER = 2;

  private String name;
  private int inputStyle = REAL;
  private double min = -Double.MAX_VALUE;
  private double max = Double.MAX_VALUE;
  private String limitText;

  public VariableInput( String name, double initial )
  {
    super( 10 );
    this.name = name;
    setValue( initial );
  }

  public void setInputStyle( int style )
  {
    inputStyle = style;
  }

  public void setValue( double value )
  {
    setText( inputStyle == INTEGER ? String.valueOf( (long) value ) : String.valueOf( value ) );
  }

  public double getValue()
  {
    try {
      double value = Double.parseDouble( getText().trim() );
      if( inputStyle == INTEGER && value != Math.rint( value ) )
        return Double.NaN;
      return Math.max( min, Math.min( max, value ) );
    } catch( NumberFormatException e ) {
      return Double.NaN;
    }
  }

  /**
  Rewrites the text only when it holds a number outside the limits that stays outside them whatever
  digits follow, so a text listener that calls this method is called at most once more. Those
  digits take the number from what is typed towards the typed text followed by nines. The caret
  then stands after the limit. Characters typed after it are taken away again unless they make a
  number within the limits, such as the 11 that an arrow writes over a minimum of 1.
  */
  public void checkInput()
  {
    try {
      String text = getText().trim();
      if( limitText != null && text.startsWith( limitText ) ) {
        double typed = Double.parseDouble( text );
        if( typed < min || typed > max )
          setText( limitText );
        else if( !text.equals( limitText ) )
          limitText = null;
      } else {
        limitText = null;
        double typed = Double.parseDouble( text ), reach = Double.parseDouble( text + "99999999" );
        if( Math.max( typed, reach ) < min || Math.min( typed, reach ) > max ) {
          setValue( Math.max( min, Math.min( max, typed ) ) );
          limitText = getText();
        }
      }
    } catch( NumberFormatException e ) {
      if( limitText != null )
        setText( limitText );
    }
    if( limitText != null )
      setCaretPosition( limitText.length() );
  }

  public void setMin( double min )
  {
    this.min = min;
  }

  public void setMax( double max )
  {
    this.max = max;
  }

  public void setBackGround( Color color )
  {
    setBackground( color );
  }

  public void setForeGround( Color color )
  {
    setForeground( color );
  }

  /**
  A panel with the name as a label before the field.
  */
  public Component withLabel( Color bg, Color fg )
  {
    MathBeanPanel panel = new MathBeanPanel();
    panel.setLayout( new FlowLayout( FlowLayout.RIGHT, 5, 0 ) );
    panel.setBackground( bg );
    Label label = new Label( name );
    label.setForeground( fg );
    panel.add( label );
    panel.add( this );
    return panel;
  }
}
