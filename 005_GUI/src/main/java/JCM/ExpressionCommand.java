package JCM;

import java.io.Serializable;

/**
 * A class that represents an instruction in an expression program.
 */

public interface ExpressionCommand extends Serializable {

	/**
	 * Applies this command to the given stack, popping its arguments and
	 * pushing its result. Cases encountered are recorded in cases.
	 */

	public void apply(StackOfDouble stack, Cases cases);

	/**
	 * Compiles the derivative of this ExpressionCommand.
	 * 
	 * @param p
	 *            The program that contains this ExpressionCommand
	 * @param pos
	 *            The position of this ExpressionCommand in p
	 * @param deriv
	 *            The program where the derivative should be compiled
	 * @param v
	 *            The variable with respect to which this ExpressionCommand is
	 *            being differentiated.
	 */
	public void compileDerivative(ExpressionProgram p, int pos,
			ExpressionProgram deriv, Variable v);

	/**
	 * Computes the number of commands in the program p, starting with the
	 * command at position pos, that represent this ExpressionCommand.
	 * 
	 * @param p
	 *            The program that contains this ExpressionCommand
	 * @param pos
	 *            The position of this ExpressionCommand in p
	 */
	public int extent(ExpressionProgram p, int pos);

	/**
	 * Returns true iff this ExpressionCommand is directly or indirectly
	 * dependent on the given variable.
	 */
	public boolean dependsOn(Variable v);

	/**
	 * Appends a string description of this ExpressionCommand to the given
	 * StringBuffer.
	 * 
	 * @param p
	 *            The program that contains this ExpressionCommand
	 * @param pos
	 *            The position of this ExpressionCommand in p
	 */

	public void appendOutputString(ExpressionProgram p, int pos,
			StringBuffer sb);
}
