/*
 * Forwards button presses to appletB.butAction; the constructor casts its Panel argument, so
 * anything but an appletB fails there.
 */
package Galteno;

import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class butList implements ActionListener{
	appletB applet;
	public butList(Panel oldapplet){
	this.applet=(appletB) oldapplet;
	}
	public void actionPerformed(ActionEvent ae){
	applet.butAction();
	}
}
