/*
 * Passes button presses on to the appletB it was built with, through butAction.
 */
package fixed;

import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class butList implements ActionListener {
	appletB j;

	public butList(Panel p) {
		// The cast requires the panel to be an appletB; any other Panel throws ClassCastException
		// here.
		j = (appletB) p;
	}

	public void actionPerformed(ActionEvent e) {
		j.butAction();
	}
}
