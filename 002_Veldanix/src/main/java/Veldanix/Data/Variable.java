/*
 * An expression whose value is set from outside, for instance by the frames of a
 * CoordinateRectWithFrames.
 */
package Veldanix.Data;

public class Variable extends Expression
{
  private double value;

  public Variable( double value )
  {
    this.value = value;
  }

  public double value()
  {
    return value;
  }

  public void setValue( double value )
  {
    this.value = value;
  }
}
