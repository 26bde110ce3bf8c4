/*
 * On every key release it calls get_Parameters(0) on its FunktieFrame. Key presses and typed keys
 * are ignored.
 */
package fixed;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class keyl implements KeyListener {
	FunktieFrame frame;

	public keyl(FunktieFrame frameTemp) {
		frame = frameTemp;
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
		frame.get_Parameters(0);
	}

	public void keyTyped(KeyEvent e) {
	}
}
