package JCM;

/**
 * A general expression involving variables.
 */

public interface Expression extends Value {

	/**
	 * Returns the value of the expression, recording the cases that were
	 * encountered in the given Cases object.
	 */

	public double getValueWithCases(Cases cases);

	/**
	 * Returns a newly created Expression that represents the derivative of this
	 * Expression with respect to a given Variable v.
	 */
	public Expression derivative(Variable v);

	/**
	 * Tells whether changes to this value might depend on the given Variable v.
	 */
	public boolean dependsOn(Variable v);

	/**
	 * Returns a string that represents this Value
	 */
	public String toString();

}
