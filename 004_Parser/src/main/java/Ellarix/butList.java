/*
 * Passes button presses on to appletB.butAction; the panel given must be an appletB, or the cast
 * throws ClassCastException.
 */
package Ellarix;

import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class butList implements ActionListener{
appletB applet;

	public butList(Panel panel){
		applet = (appletB) panel;		
		}
	public void actionPerformed(ActionEvent e){
		applet.butAction();
		}
	}
