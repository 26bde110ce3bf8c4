/*
 * One listener class serves three controls through the code actie: 0 hides and disposes the
 * window, 1 flips the table page, and 2 reads in a new order.
 */
package Hilbert;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButAction implements ActionListener 
{
	Hilbert h;
	int actie;
	public ButAction(Hilbert ho, int ac) 
	{
		h = ho;
		actie = ac;
	}

	public void actionPerformed(ActionEvent e) 
	{
		if (actie == 0)
		{
			h.setVisible(false);
			h.dispose();		
		}
		if (actie == 1)
		{
			h.tekening.wijzigen();
		}
		if (actie == 2)
		{
			h.wijzigen();
		}
	}
}
