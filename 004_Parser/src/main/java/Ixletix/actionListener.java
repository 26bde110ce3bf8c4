/*
 * Dispatches menu and button actions by code. Codes below 10 act on a Ixletix and the rest on
 * an Interval, so the constructor's cast depends on that split.
 */
package Ixletix;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class actionListener implements ActionListener
{
	Ixletix frame;
	Interval frame2;
	int actie;
	//0=hoofdframe=afsluiten
	//1=interval,wortels opvragen van hoofdframe
	//10=interval afsluiten
	//11=wortels overnemen

	public actionListener(Frame f,int i)
  	{
		if (i<10)
	 		frame=(Ixletix)f;
		else
	  		frame2=(Interval)f;

		actie=i;
	}
	public void actionPerformed(ActionEvent e)
	{
	  	if (actie==0)
	  	{
		  	// Also closes an open Interval window before closing the main frame.
		  	if (frame.interval!=null)
		  	{
		   		frame.interval.setVisible(false);
		   		frame.interval.dispose();
		  	}
		  	frame.setVisible(false);
		  	frame.dispose();
	  	}
	  	if (actie==1)
		  	frame.interval_oproepen();

	  	if (actie==10)
	   		frame2.sluiten();
	  	if (actie==11)
	  	{
		  	// Parameters are read before the window is closed.
		  	frame2.parameters();
		  	frame2.sluiten();
	  	}
	}
}
