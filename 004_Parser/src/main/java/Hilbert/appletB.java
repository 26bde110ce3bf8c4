package Hilbert;

import java.applet.Applet;
import java.awt.Button;

/**
 * Fills the applet with a single button; every press, through butList, opens a new Hilbert
 * window.
 */
public class appletB extends Applet
{
	Button but;
	Hilbert hilbert;
	
	public void init ()
	{
		setLayout(null);
		but = new Button("Applet start");
		but.addActionListener(new butList(this));
		// With the null layout set above, the button is sized by hand to cover the whole applet
		// area.
		but.setSize(getSize().width,getSize().height);
		add(but);
	}

	public void butAction ()
	{
		hilbert = new Hilbert();
		hilbert.setVisible(true);
	}


}
