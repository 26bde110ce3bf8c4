/*
 * Common contract for an adjustable, named value that has a unit and settable upper and lower
 * bounds, read and written as a double.
 */
package DATA;

/**
 *	Interface for all changeable values like states and parameters of systems o ordinary differential equations
 */
public interface Variable {

	public double getValue();
	public void setValue( double d );
	
	public String getName();
	public String getUnit();
	
	public double getMax();
	public double getMin();
	
	public void setMax(double max);
	public void setMin(double min);
}
