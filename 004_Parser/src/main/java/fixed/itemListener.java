/*
 * Routes menu clicks to the interApplet by the code it was built with: 0 hides and disposes the
 * window, 1 opens the function dialog through nieuw, and 2 restarts through herstart.
 */
package fixed;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class itemListener implements ActionListener {
	interApplet frame;
	int actie = 0;

	public itemListener(Frame frameTemp, int i) {
		frame = (interApplet) frameTemp;
		actie = i;
	}

	public void actionPerformed(ActionEvent e) {
		if (actie == 0) {
			if (frame != null) {
				frame.setVisible(false);
				frame.dispose();
			}
		}
		if (actie == 1) {
			frame.nieuw();
		}

		if (actie == 2) {
			frame.herstart();
		}
	}
}
