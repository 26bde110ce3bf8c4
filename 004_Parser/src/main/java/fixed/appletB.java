/*
 * Shows one applet-sized button that opens a new interApplet window on every press.
 */
package fixed;

import java.applet.Applet;
import java.awt.Button;

public class appletB extends Applet {
	Button but;
	interApplet frame;

	public void butAction() {
		frame = new interApplet();
		frame.setVisible(true);
	}

	public void init() {
		// With no layout manager, only the setSize call below fixes the button's bounds.
		setLayout(null);
		but = new Button("Applet start");
		but.addActionListener(new butList(this));
		but.setSize(getSize().width, getSize().height);
		add(but);
	}
}
