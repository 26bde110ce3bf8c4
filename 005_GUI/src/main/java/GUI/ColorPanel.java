/*
 * Builds a two-column legend with one row per iteration method: the abbreviation from
 * Language.methodAbr next to a blank label filled with that method's color from General. The panel
 * registers with General for iteration and clear events and recolors the abbreviation text as they
 * arrive. The text turns green when the current method starts, red when it ends, stops or fails,
 * and white on every row after a clear. The handlers find a row through the index returned by
 * getCurrentMethod.
 */
package GUI;

import DATA.ClearListener;
import DATA.General;
import DATA.IterationListener;
import DATA.Language;
import DATA.WSController;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.util.Vector;

//Dieses Panel zeigt f체r jede Iterationsmethode dessen Kurzbezeichnung,
//sowie die jeweilige Farbe in der zugeh철rigen Wandgrafik an

//Der Text der Beschriftung der Methoden wird in rot ausgegeben, 
//wenn die jeweilige Methode nicht gerade iteriert
//bzw. gr체n, wenn die jewilige Methode iteriert

//This panel shows for each iterration method their abbreviation
//and their color, which is shown in the wallCurve

//The text of the description of the method will be shown in red,
//if the method is not currently running (iteration)
//or green, if it is running
public class ColorPanel extends Panel
		implements IterationListener, ClearListener {

	protected Color BACKGROUNDCOLOR, LABELCOLOR;
	protected WSController controller;
	/**
	 * Holds only the abbreviation labels, not the color swatches, so element i belongs to method
	 * i.
	 */
	protected Vector labels = new Vector();

	//Konstruktor
	//constructor
	public ColorPanel(Color background, Color labels, int mode,
			WSController controller) {
		BACKGROUNDCOLOR = background;
		LABELCOLOR = labels;
		this.controller = controller;
		setBackground(BACKGROUNDCOLOR);
		setLayout(new GridBagLayout());
		addLayout(mode);
		// Registration comes last, after every label exists, because the event handlers index into
		// labels.
		General generalData = controller.getGeneral();
		generalData.addClearListener(this);
		generalData.addIterationListener(this);
	}

	//Layout des Colorpanels wird eingef체gt
	//Layout of the ColorPanel will be implemented
	private void addLayout(int mode) {
		String text = null;
		Label text2 = null;
		for (int i = 0, max = Language.methodAbr.length; i < max; i++) {
			text = Language.methodAbr[i];
			text2 = new Label(text) {

				public void update(Graphics g) {
					this.paint(g);
				}
			};
			text2.setForeground(LABELCOLOR);
			add(text2, General.getBagConstraints(0, i, 1.0, 1.0, 1, 1, 0, 0, 0, 0));
			labels.addElement(text2);
			// The swatch is a blank label whose only visible content is its background color; it
			// is not stored in labels.
			text2 = new Label(" ");
			Color c = controller.getGeneral().getMethodColor(i);
			text2.setBackground(c);
			add(text2, General.getBagConstraints(1, i, 1.0, 1.0, 1, 1, 0, 0, 0, 0));
		}
	}

	//********************************************************************

	//Wenn die Iteration startet,
	//soll der Text der Beschriftung gr체n dargestellt werden
	public void iterationStarted() {
		// The row is chosen by the method index that getDifferentialMethods reports as current; it
		// must be below Language.methodAbr.length, or elementAt throws.
		Label l = (Label) labels.elementAt(
				controller.getDifferentialMethods().getCurrentMethod());
		l.setForeground(Color.green);
		l.repaint(0L);
	}

	public void iterationStopped() {
		for (int i = 0, max = labels.size(); i < max; i++) {
			Label l = (Label) labels.elementAt(i);
			if (Color.green.equals(l.getForeground())) {
				l.setForeground(Color.red);
				l.repaint(0L);
			}
		}
	}

	//Wenn die Iteration beendet wurde, soll der Text der Beschriftung
	//wieder rot dargestellt werden
	public void iterationEnded() {
		Label l = (Label) labels.elementAt(
				controller.getDifferentialMethods().getCurrentMethod());
		l.setForeground(Color.red);
		l.repaint(0L);
	}

	public void iterationError(int error) {
		iterationStopped();
	};

	public void iterationStep() {
	};

	//********************************************************************

	//Wenn ein Clear-Event aufgetreten ist, sollten alle Label weiss gefaerbt werden
	public void cleared() {
		// The loop bound equals labels.size() because addLayout adds exactly one label per
		// abbreviation.
		for (int i = 0, max = Language.methodAbr.length; i < max; i++) {
			Label l = (Label) labels.elementAt(i);
			l.setForeground(Color.white);
			l.repaint(0L);
		}
	}
}
