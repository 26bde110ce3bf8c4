/*
 * Builds the input area for four physical constants, l, b, mCar and mBar, stacked above a button
 * panel supplied by the caller. Each value is created as a VariableInput and handed to General
 * through its setter, so other code can read it from there. Each one is then given a
 * VariableInputPanel that receives the shared inner panel and a row index from 0 to 3. The inner
 * panel, the buttons and a filler panel are then added one below the other.
 */
package GUI;

import DATA.General;
import DATA.WSController;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Panel;

//Konstantenpanel
//Dieses Panel enthält das Layout für das Panel,
//welches die verschiedenen Bezeichnungen
//und Eigenschaften (l, b, mCar, mBar) enthält
//Darüberhinaus beinhaltet es ein Panel, welches wiederum Buttons enthalten kann
public class ConstantsPanel extends Panel {
	protected Color BACKGROUNDCOLOR, INPUTCOLOR, LABELCOLOR;
	/**
	 * The same value is passed to all four VariableInputPanels.
	 */
	protected int INCREMENTBUTTONS = 4;
	protected WSController controller;
	private Panel dummy = new Panel();

	public ConstantsPanel(Panel buttonpanel,
			Color background, Color labels, Color inputs, int mode,
			WSController controller) {
		BACKGROUNDCOLOR = background;
		LABELCOLOR = labels;
		INPUTCOLOR = inputs;
		this.controller = controller;
		setBackground(BACKGROUNDCOLOR);
		setLayout(new GridBagLayout());
		addLayout(mode, buttonpanel);
	}

	//---------------------------------------------------------------------

	private void addLayout(int mode, Panel buttonpanel) {
		General gen = controller.getGeneral();
		Panel inputpanel = new Panel(new GridBagLayout());
		//->inputpanel is used to align everything in a left side upper coner, even if there is
		//additional space available; GridBagLayout is needed to control left/right layout

		//-----------------------------------------
		//l
		VariableInput l = new VariableInput("l", "" + 0.3,
				"m", INPUTCOLOR, 1E-2, 1.0E1, controller);
		gen.setL(l);
		// The new VariableInputPanel is not kept, but it receives inputpanel and its row index, so
		// its effect must reach the screen through that panel. Only this first row gets the
		// caller's mode; the other three rows always use 2.
		new VariableInputPanel(l, INCREMENTBUTTONS, .1, .5,
				LABELCOLOR, 0, inputpanel, mode, false, controller);

		//-----------------------------------------
		//b
		VariableInput b = new VariableInput("b", "" + 0.1,
				"N*s/m", INPUTCOLOR, 0, 9999, controller);
		gen.setB(b);
		new VariableInputPanel(b, INCREMENTBUTTONS, .1, .5,
				LABELCOLOR, 1, inputpanel, 2, false, controller);

		//-----------------------------------------
		//mCar
		VariableInput mCar = new VariableInput("mt", "" + 0.5,
				"kg", INPUTCOLOR, 1E-3, 9999, controller);
		// The label shown is "mt", but the value is registered through setMCar; likewise mBar is
		// labelled "mp".
		gen.setMCar(mCar);
		new VariableInputPanel(mCar, INCREMENTBUTTONS, .25, 1.0,
				LABELCOLOR, 2, inputpanel, 2, false, controller);

		//-----------------------------------------
		//mBar
		VariableInput mBar = new VariableInput("mp", "" + 0.5,
				"kg", INPUTCOLOR, 1E-3, 9999, controller);
		gen.setMBar(mBar);
		new VariableInputPanel(mBar, INCREMENTBUTTONS, 0.25, 0.5,
				LABELCOLOR, 3, inputpanel, 2, false, controller);

		//-----------------------------------------
		add(inputpanel, General.getBagConstraints(0, 0, 0.0, 0.0, 1, 1, 0, 0, 0, 0));
		add(buttonpanel, General.getBagConstraints(0, 1, 0.0, 0.0, 1, 1, 10, 0, 0, 0));
		add(dummy, General.getBagConstraints(0, 2, 0.0, 1.0, 1, 1, 0, 0, 0, 0));
		//->aligns everything (shift) to the left top corner (dummy... takes the rest of the diagramm)
	}
}
