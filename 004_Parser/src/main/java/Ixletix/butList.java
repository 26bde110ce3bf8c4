/*
 * Forwards a button press to appletB.butAction; the constructor's cast accepts only an appletB.
 */
package Ixletix;

import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class butList implements ActionListener
{
	appletB applet;

	public butList(Panel f)
  	{
		applet=(appletB)f;
	}

	public void actionPerformed(ActionEvent e)
	{
		applet.butAction();
	}
}
