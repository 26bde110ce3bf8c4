/*
 * Menu handler for an Integratie frame: actie 0 hides and disposes the frame, actie 1 calls its
 * openen method; the constructor casts to Integratie.
 */
package Galteno;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class itemList implements ActionListener{
	Integratie frame;
	int actie;


	public itemList( Frame oldframe,int act){
	 this.frame=(Integratie) oldframe;
	 this.actie=act;
	}
	public void actionPerformed(ActionEvent ae){
	  if (actie==0 && (frame!=null) )
	  {frame.setVisible(false);
	   frame.dispose();}
	  if (actie==1)
	  frame.openen();
	}
}
