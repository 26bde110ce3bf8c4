/*
 * Applet with one button covering its area; butList forwards clicks to butAction, which opens a
 * new Integratie window on every press.
 */
package Galteno;

import java.applet.Applet;
import java.awt.Button;

public class appletB extends Applet{
	Button but;
	Integratie frame;

	public appletB(){}

	public void init(){

	setLayout(null);
	but= new Button("Applet start");
	but.addActionListener(new butList(this));
	// With no layout manager the button keeps this size, read from the applet at init.
	but.setSize(getSize().width,getSize().height);
	add(but); }

	public void butAction(){

	frame=new Integratie();
	frame.setVisible(true);
	}
	
}
