/*
 * Opens a window that plots a function over an x interval and steps a fixed-point iteration from a
 * start point, each new x being f of the previous x. The function text is parsed by
 * Parser.Parser, sampled at 500 points into funktie and handed to InterCalc to draw. The
 * iteration points live in punten, with stap as the index of the newest one. Menu items, mouse
 * clicks on the plot and FunktieFrame call back into herstart, nieuw, nieuw_punt and setFunktie,
 * which reset stap to 0 and report the current point to PanelSouth. parser is only created in
 * bereken_funktie, so that must run, as the constructor does, before any doFun call.
 */
package fixed;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.WindowEvent;
import java.util.Arrays;

/* **************************************************************************

   Dit venster berekent de vast punt iteratie van
   een funktie f(x) in een bepaald interval.

****************************************************************************/

public class interApplet extends Frame {
	/**
	 * Number of sample points used to draw the curve.
	 */
	final int aantal = 500;
	PlotPoints[] funktie = new PlotPoints[aantal];
	InterCalc interCalc;
	int breedte; // plotvenster
	int hoogte;
	String funktieTekst = "cos(x)";
	double startx = -3.0; // grenzen van x
	double endx = 3.0;
	double starty = 0.0; // grenzen van y
	double endy = 1.0;
	/**
	 * Dialog field texts, kept as strings and overwritten by bewaren and bewaren2.
	 */
	String str1 = new String("-3.0"); // variabelen voor dialoogvenster
	String str2 = new String("3.0");
	String str3 = new String("0.0");
	String str4 = new String("1.0");
	String str5 = new String("1/2"); // accuraatheid
	Parser.Parser parser;
	PanelSouth panelSouth;
	FunktieFrame funktieFrame;
	/**
	 * While false, closing the window from its title bar is ignored.
	 */
	boolean sluiten = true;
	public int stap = 0; // stapcount
	/**
	 * punten[0] is the start point. Each later entry has y equal to x, a point on the diagonal
	 * reached after applying f.
	 */
	public PlotPoints[] punten = new PlotPoints[100]; // iteratiepunten

	Menu menu, menuNieuw;
	MenuItem menuItem, menuFunktie, menuRefresh;
	MenuBar menuBar;

	public interApplet() {
		super();
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		setBackground(Color.lightGray);
		setLayout(new BorderLayout());
		for (int i = 0; i < aantal; i++) {
			funktie[i] = new PlotPoints();
		}

		punten[0] = new PlotPoints(0.5, 0.0); // startpunt
		interCalc = new InterCalc(startx, endx, starty, endy, this); // plotvenster

		interCalc.addMouseListener(new mouseListener(this));

		// Builds parser and fills funktie before the panels and menus are added.
		bereken_en_teken(startx, endx, starty, endy);

		panelSouth = new PanelSouth(this);

		add("Center", interCalc);
		add("South", panelSouth);

		menu = new Menu("Venster");
		menuItem = new MenuItem("Sluiten");
		menuItem.addActionListener(new itemListener(this, 0));
		menu.add(menuItem);

		menuNieuw = new Menu("Nieuw");
		menuFunktie = new MenuItem("Functie en interval");
		menuFunktie.addActionListener(new itemListener(this, 1));
		menuNieuw.add(menuFunktie);
		menuRefresh = new MenuItem("Herstarten");
		menuRefresh.addActionListener(new itemListener(this, 2));
		menuNieuw.add(menuRefresh);

		menuBar = new MenuBar();
		menuBar.add(menu);
		menuBar.add(menuNieuw);
		setMenuBar(menuBar);

		setLocation(0, 0);
		setSize(600, 450);

		setTitle("Vast-punt-iteratie");
	}

	public void bereken_en_teken(double startxTemp, double endxTemp,
			double startyTemp, double endyTemp) {
		startx = startxTemp;
		endx = endxTemp;
		starty = startyTemp;
		endy = endyTemp;
		bereken_funktie();
		interCalc.set(funktie, Color.blue, aantal, startx, endx, starty, endy);
		interCalc.repaint();
	}

	public void bereken_funktie() {
		double dy;
		parser = new Parser.Parser(funktieTekst);
		// With 500 samples over [-3, 3] the spacing is 6/499, about 0.012, so sample 499 lands on
		// endx.
		dy = (endx - startx) / (double) (aantal - 1); // stap
		for (int i = 0; i < aantal; i++) {
			funktie[i].x = (double) i * dy + startx;
			funktie[i].y = parser.doFun(funktie[i].x);
			funktie[i].y = parser.doFun(funktie[i].x);
		}
	}

	public void bewaren(String sTemp, String eTemp, String beginTemp,
			String acuurTemp) {
		// sla waarden tijdelijk op
		str1 = sTemp;
		str2 = eTemp;
		str3 = beginTemp;
		str4 = acuurTemp;
	}

	public void bewaren2(String acuurTemp) {
		// sla accuraatheid tijdelijk op
		str5 = acuurTemp;
	}

	public void herstart() {
		// punten[0] is kept, so the iteration restarts from the same start x.
		stap = 0;
		bereken_en_teken(startx, endx, starty, endy);
		panelSouth.volgende_stap(0, punten[0].x, parser.doFun(punten[0].x));
	}

	public void nieuw() { // bij nieuw invullen vaules
		funktieFrame = new FunktieFrame(this, startx, endx, starty, endy,
				funktieTekst, punten[0].x);
		funktieFrame.setVisible(true);
		funktieFrame.setSize(425, 190);
		// While the dialog is open, close requests are ignored and the Venster menu and the
		// function item are disabled.
		sluiten = false;
		menu.setEnabled(false);
		menuFunktie.setEnabled(false);
	}

	public void nieuw_punt(int xcoord) {
		// Converts the clicked pixel column to an x value through interCalc's coordinate mapping.
		// The new start point has y 0.
		double tX = interCalc.pc.coordToX(xcoord);
		punten[0] = new PlotPoints(tX, 0.0);
		stap = 0;
		panelSouth.volgende_stap(0, punten[0].x, parser.doFun(punten[0].x));
		interCalc.repaint();
	}

	// afsluiter
	protected void processWindowEvent(WindowEvent e) {
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING && sluiten) {
			setVisible(false);
			dispose();
		}
	}

	public void setFunktie(String a, double pTemp) { // nieuwe funktie en nieuw startpunt
		funktieTekst = a;
		// The new function is parsed here, so the step-0 value below already uses it.
		parser = new Parser.Parser(funktieTekst);
		punten[0] = new PlotPoints(pTemp, 0.0);
		stap = 0;
		panelSouth.volgende_stap(0, punten[0].x, parser.doFun(punten[0].x));
	}

	public void volgende_stap() { // tekenen van rechte wwn punten bijwerken
		// Example: from x 0.5 with cos(x), punten[1] becomes about (0.878, 0.878), and interCalc
		// draws from punten[0] to it with step index 0.
		stap++;
		if (stap >= punten.length) {
			punten = Arrays.copyOf(punten, punten.length * 2);
		}
		// new object punten punten[stap]
		punten[stap] = new PlotPoints();
		punten[stap].x = parser.doFun(punten[stap - 1].x);
		punten[stap].y = punten[stap].x;
		interCalc.volgende_stap(punten[stap - 1], punten[stap], Color.red,
				stap - 1);
		// PanelSouth receives the step number, the new x, and f of that x, which is where the next
		// step will go.
		panelSouth.volgende_stap(stap, punten[stap].x,
				parser.doFun(punten[stap].x));
	}
}
