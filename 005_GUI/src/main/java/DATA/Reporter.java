/*
 * Lets input-checking code pass on a warning text and switch reporting on or off.
 */
package DATA;

/**
 *	Inteface which will be implemented by the states of the differential equations
 *  to give possability to warn an reporter of an incorrect input
 */
public interface Reporter {

	public void warn(String w);

	public void setEnabled(boolean b);

	public boolean isEnabled();
}
