/*
 * A number that may change, read with value().
 */
package Veldanix.Data;

public abstract class Expression
{
  public abstract double value();

  /**
  An expression that always has the value c.
  */
  public static Expression makeConstantExpression( final double c )
  {
    return new Expression() {
      public double value() { return c; }
    };
  }
}
