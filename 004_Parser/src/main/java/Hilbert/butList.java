/*
 * Passes button clicks on to appletB.butAction; the constructor cast requires the panel to be an
 * appletB.
 */
package Hilbert;

import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class butList implements ActionListener 
{
	appletB j;
	public butList(Panel p) 
	{
		j = (appletB)p;
	}

	public void actionPerformed(ActionEvent evt) 
	{
		j.butAction();
	}

}
