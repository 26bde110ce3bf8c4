/*
 * Stand-in for the Constant class of the small math-expression library that JCM's files belong
 * to: a named (or unnamed) number that is an Expression, a command of an ExpressionProgram (it
 * pushes its value) and a MathObject. Variable extends it.
 */
package JCM;

public class Constant implements Expression, ExpressionCommand, MathObject {
	private String name;
	protected double value;

	public Constant(double value) {
		this(null, value);
	}

	public Constant(String name, double value) {
		this.name = name;
		this.value = value;
	}

	public String getName() { return name; }

	public void setName(String name) { this.name = name; }

	public double getVal() { return value; }

	public double getValueWithCases(Cases cases) { return getVal(); }

	public Expression derivative(Variable v) { return new Constant(0); }

	public boolean dependsOn(Variable v) { return false; }

	public void apply(StackOfDouble stack, Cases cases) { stack.push(getVal()); }

	public void compileDerivative(ExpressionProgram p, int pos, ExpressionProgram deriv, Variable v) {
		deriv.addConstant(0);
	}

	public int extent(ExpressionProgram p, int pos) { return 1; }

	public void appendOutputString(ExpressionProgram p, int pos, StringBuffer sb) { sb.append(toString()); }

	public String toString() { return name != null ? name : String.valueOf(value); }
}
