/*
 * Opens a "Statistieken" window that holds a StatCanvas for the given Ellarix. Both the
 * Bestand/Sluiten menu item and the window's close box lead to sluiten.
 */
package Ellarix;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.WindowEvent;

public class StatCalc extends Frame {
	StatCanvas c;
	Ellarix w;
	Menu menu;
	MenuItem menuItem;
	MenuBar menuBar;

	public StatCalc(Ellarix w) {
		super();
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		this.setTitle("Statistieken");
		this.w = w;
		c = new StatCanvas(w);
		setLayout(new BorderLayout());
		add("Center",c);
		menu = new Menu("Bestand");
		menuItem = new MenuItem("Sluiten");
		// ButAction receives this frame and the code 30 for the Sluiten item.
		menuItem.addActionListener(new ButAction(this,30));
		menu.add(menuItem);
		menuBar = new MenuBar();
		menuBar.add(menu);
		setMenuBar(menuBar);
		setSize(250,350);
		}			
	protected void processWindowEvent(WindowEvent e){
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
			sluiten();
		}
	public void sluiten(){
		this.setVisible(false);
		this.dispose();
		// The window is hidden and disposed first. Only if w.functieFrame is absent or not visible
		// does it set w.sluiten and re-enable w.menu1, so that happens only when neither window is
		// left open.
		if (w.functieFrame == null){
			w.sluiten = true;
			w.menu1.setEnabled(true);
			}
		else if (!w.functieFrame.isVisible()){
			w.sluiten = true;
			w.menu1.setEnabled(true);
			}
		}
	}
