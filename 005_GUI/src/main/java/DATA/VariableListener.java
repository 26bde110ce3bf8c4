/*
 * Passes the changed Variable itself, so one listener can serve several variables.
 */
package DATA;

/**
 *	Listener which will be notified of changed value of variable
 */
public interface VariableListener {
	
	public void variableChanged(Variable var);
}
