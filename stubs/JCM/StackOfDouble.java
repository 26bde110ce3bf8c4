/*
 * Stand-in for the stack of numbers on which an ExpressionProgram runs its commands.
 */
package JCM;

public class StackOfDouble {
	private double[] data = new double[8];
	private int top = 0;

	public void push(double d) {
		if (top == data.length) data = java.util.Arrays.copyOf(data, 2 * top);
		data[top++] = d;
	}

	public double pop() { return data[--top]; }

	public int size() { return top; }

	public void makeEmpty() { top = 0; }
}
