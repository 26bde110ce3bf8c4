/*
 * Stand-in for the compiled form of an expression: a list of ExpressionCommands in postfix order
 * that, run on a StackOfDouble, leave the expression's value on it.
 */
package JCM;

import java.util.ArrayList;

public class ExpressionProgram implements Expression {
	private final ArrayList<ExpressionCommand> commands = new ArrayList<ExpressionCommand>();
	private String source;

	public void addCommand(ExpressionCommand command) { commands.add(command); }

	public void addConstant(double d) { addCommand(new Constant(d)); }

	void setSource(String source) { this.source = source; }

	public double getVal() { return getValueWithCases(null); }

	public double getValueWithCases(Cases cases) {
		// A stack per evaluation, so the worker thread and the window can evaluate at once.
		StackOfDouble stack = new StackOfDouble();
		for (ExpressionCommand c : commands) c.apply(stack, cases);
		return stack.pop();
	}

	public Expression derivative(Variable v) {
		throw new UnsupportedOperationException("derivative");
	}

	public boolean dependsOn(Variable v) {
		for (ExpressionCommand c : commands) if (c.dependsOn(v)) return true;
		return false;
	}

	public String toString() { return source; }
}
