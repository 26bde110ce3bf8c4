/*
 * Applet with a single button that opens a new Ixletix frame through butList. stop hides and
 * disposes that frame and any open Interval window.
 */
package Ixletix;

import java.applet.Applet;
import java.awt.Button;

public class appletB extends Applet
{
	Button but;
    Ixletix frame;

	public void init()
  	{
		// With no layout manager, the button is sized by hand to fill the applet.
		setLayout(null);

		but=new Button("Applet start");
		but.addActionListener(new butList(this));
		but.setSize( getSize().width, getSize().height );
		add(but);
  	}

  	public void stop()
  	{
		if (frame!=null)
  		{
	  		frame.setVisible(false);
	  		if (frame.interval!=null)
	  		{
			    frame.interval.setVisible(false);
			    frame.interval.dispose();
	  		}
		    frame.dispose();
			frame=null;
		}
  	}

  	public void butAction()
  	{
  		// Each press makes a new frame and replaces the reference, so stop only closes the latest
  		// one.
  		frame=new Ixletix();
  		frame.setVisible(true);
    }
}
