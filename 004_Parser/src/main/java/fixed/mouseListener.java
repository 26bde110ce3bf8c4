/*
 * Hands the pixel column of every click on the plot to nieuw_punt on its interApplet, which makes
 * it the new start point. Other mouse events are ignored.
 */
package fixed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class mouseListener implements MouseListener {
	interApplet frame;

	public mouseListener(interApplet frameTemp) {
		frame = frameTemp;
	}

	public void mouseClicked(MouseEvent e) {
		frame.nieuw_punt(e.getX());
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}
}
