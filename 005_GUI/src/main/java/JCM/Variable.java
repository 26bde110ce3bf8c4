/*
 * A Constant whose value can be changed after creation, and which is the only variable it depends
 * on when differentiating.
 */
package JCM;

/**
 * JCM representation of a variable.
 * Class is the same as {@link Constant}, but with a public {@link #setVal(double)}-method.
 */
public class Variable extends Constant {

	/** Creates a new, unnamed variable with value 0. */
	public Variable() { super(0); }
	/** Creates a new variable with specified name and value 0. */
	public Variable(String name) { super(name, 0); }
	/** Creates a new variable with specified name and initial value. */
	public Variable(String name, double val) { super(name, val); }

	/** Sets the internal value of this Variable. */
	public void setVal(double val) {
		value = val;
	}
    /** Returns 1 if parameter is 'this' and 0 otherwise. */
	public Expression derivative(Variable v) {
		// Identity, not name, decides the result: another Variable with the same name still yields
		// derivative 0.
		return new Constant(v == this ? 1.0 : 0.0);
	}

	public void compileDerivative(ExpressionProgram subParentProg, int subEndAdress,
								  ExpressionProgram code, Variable t) {
		// Emits the same 1 or 0 that derivative returns, directly as a constant in the compiled
		// program; the other arguments are not used.
		code.addConstant(t == this ? 1.0 : 0.0);
	}

    /** Returns true if specified parameter is 'this' Variable. */
	public boolean dependsOn(Variable v) {
		return this == v;
	}

	public String toString() {
		String s = getName();
		return (s==null) ? "(unnamed variable)" : s;
	}
}
