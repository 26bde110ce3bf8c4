/*
 * Declares functions that take a fixed number of double arguments. They can be evaluated,
 * optionally while recording cases, and differentiated either by argument index or by Variable,
 * and each derivative is returned as a Function.
 */
package JCM;

/**
 * The interface that represents functions.
 */

public interface Function extends MathObject {

	/**
	 * Returns the number of arguments required by the function.
	 */
	public int getArity();

	/**
	 * Returns the value at the given arguments.
	 */
	public double getVal(double[] arguments);

	/**
	 * Returns the value at the given arguments, recording the cases that
	 * were encountered.
	 */
	public double getValueWithCases(double[] arguments, Cases cases);

	/**
	 * Returns the derivative with respect to the given argument.
	 */
	public Function derivative(int arg);

	/**
	 * Returns the derivative with respect to the given variable.
	 */
	public Function derivative(Variable v);

	/**
	 * Tells whether the function's value may change when v changes.
	 */
	public boolean dependsOn(Variable v);

}
