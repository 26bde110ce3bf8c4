/*
 * Shows the list of differential methods in a drop-down that is filled, and refilled, on each
 * language change, laid out with a filler panel below it. It follows iteration events so that
 * picking a different method during a running iteration first sends a stop event and then the
 * method-selected event. An error with code 0 disables the choice until a clear re-enables it.
 */
package GUI;

import DATA.ClearListener;
import DATA.General;
import DATA.IterationListener;
import DATA.Language;
import DATA.LanguageListener;
import DATA.WSController;

import java.awt.Choice;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ChoicePanel extends Panel 
	implements LanguageListener, IterationListener, ClearListener 
{
	//constants
	protected Color BACKGROUNDCOLOR;
	protected Color LABELCOLOR;
	protected Color INPUTCOLOR;
	
	protected Choice method;
	protected WSController controller;
		
	/**
	*  Constructor ChoicePanel.	
	*/
	public ChoicePanel(Color background, Color color, Color input, 
		int labelWidth, WSController controller)
	{ 
		BACKGROUNDCOLOR = background;
		LABELCOLOR = color;
		INPUTCOLOR = input;
		this.controller = controller;
		
		setLayout(new GridBagLayout());
		setBackground(BACKGROUNDCOLOR);

		// Must run before the listener and colours are set below, since it creates the Choice.
		addLayout(labelWidth);
		
		method.addItemListener(lst);
		method.setForeground(LABELCOLOR);
		method.setBackground(INPUTCOLOR);
		
		General general = controller.getGeneral();
		general.addLanguageListener(this);
		general.addIterationListener(this);
		general.addClearListener(this);
	}
	
	/**
	 * The choice is empty until this first runs; after refilling it reselects the solver's current
	 * method index.
	 */
	public void languageChanged(){
		method.removeAll();
		String[] methodNames = Language.getMethodNames();
		for(int i = 0; i < methodNames.length; i++){
			method.add(methodNames[i]);
		}
		method.select(controller.getDifferentialMethods().getCurrentMethod());
	}
	
	/**
	 * True only while an iteration is running; it decides whether a method change must first stop
	 * it.
	 */
	boolean needStop = false;
	public void iterationStarted(){
		needStop = true;
	}
	public void iterationStopped(){
		needStop = false;
	}
	public void iterationEnded(){
		needStop = false;
	}
	public void iterationError(int error){
		// error code 0: disable the method choice
		if(error == 0)
			method.setEnabled(false);
		// Every error, whatever its code, is handled as a stop.
		iterationStopped();
	}
	public void iterationStep(){}
	
	public void cleared(){
		method.setEnabled(true);
		needStop = false;
	}
		
	// Methods
	
	private void addLayout(int labelWidth){
		GridBagConstraints c; 
		method = new Choice();
		c = General.getBagConstraints(0, 0, 1, 1, labelWidth, 0, 0, 0);
		add(method, c);
		
		Panel p = new Panel();
		c = General.getBagConstraints(0, 1, 1, 1, 0, 0, 0, 0);
		// The filler takes all spare vertical space, keeping the choice at the top.
		c.weighty = 1;
			
		add(p, c);	
		
	}

	private ItemListener lst = new ItemListener(){
		public void itemStateChanged(ItemEvent evt){
			// Only a real change of index is forwarded, and the stop event goes first so the
			// running iteration ends before the method switches.
			if(method.getSelectedIndex() 
				!= controller.getDifferentialMethods().getCurrentMethod())
			{
				if(needStop) 
					controller.getGeneral().throwIterationStoppedEvent();
				controller.getGeneral().throwMethodSelectedEvent(method.getSelectedIndex());
			}
		}
	};
}
