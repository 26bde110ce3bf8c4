/*
 * Applet that shows a single button filling its area; each press, passed on by butList, opens a
 * new visible Ellarix window.
 */
package Ellarix;

import java.applet.Applet;
import java.awt.Button;

public class appletB extends Applet {
Button but;
Ellarix frame;

	public void butAction() {
		frame = new Ellarix();
		frame.setVisible(true);
		}
	public void init() {
		// The null layout keeps the size set on the button.
		setLayout(null);
		but = new Button("Applet start");
		but.addActionListener(new butList(this));
	    	but.setSize(getSize().width,getSize().height);
		add(but);
	      	} 
	}
