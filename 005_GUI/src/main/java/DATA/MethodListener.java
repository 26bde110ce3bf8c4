/*
 * A single callback. ButtonPanel implements it to refresh its start label, its enable state and
 * its time display.
 */
package DATA;

/**
 *	Listener which will be notified of changed method
 */
public interface MethodListener {
	
	public void methodSelected();
}
