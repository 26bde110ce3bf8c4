/*
 * Main frame that starts with eight roots all equal to 1 and a narrow window around x=1 with y
 * within ±1e-13. It places a Figuur in the centre and a Letters panel below it. Its two menu items
 * go through actionListener with codes 0 and 1, for closing and for opening the Interval window.
 * While that window is open, the menus are disabled and window closing is ignored.
 */
package Ixletix;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.WindowEvent;

public class Ixletix extends Frame
{
	Letters letters;
	public Figuur figuur;
	public Interval interval;
	/**
	 * Fixed capacity of ten roots.
	 */
	int wortels[] = new int[10];
	int aantalwortels;
	double startx=0.99,starty=-1.E-13,endx=1.01,endy=1.E-13;
	MenuBar menuBar;
	Menu menu,menu2;
	MenuItem menuItem,menuItem2;
	boolean sluiten=true;

	public static void main(String args[])
	{
		Ixletix frame =new Ixletix();
		frame.setVisible(true);
	}

	public Ixletix()
	{
		aantalwortels=8;
		
		//wortels ingeven in array
		for (int i=0;i<aantalwortels;i++)
	    {
			wortels[i]=1;
	    }
	    // Needed so processWindowEvent receives window events without a registered listener.
	    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
	    setLayout(new BorderLayout());
	    setBackground(Color.lightGray);
	    figuur=new Figuur(wortels,aantalwortels,startx,endx,starty,endy);
	    figuur.setSize(500,480);
	    // Letters gets the coefficient array that Figuur has just built.
	    letters=new Letters(aantalwortels,wortels,figuur.veelterm);
	    add("Center",figuur);add("South",letters);
	    setSize(500,480);
	    menuItem=new MenuItem("Sluiten");
	    menuItem.addActionListener(new actionListener(this,0));
	    menuItem2=new MenuItem("Interval & wortels");
	    menuItem2.addActionListener(new actionListener(this,1));
	    menu=new Menu("Venster");
	    menu2=new Menu("Wijzigen");
	    menu.add(menuItem);menu2.add(menuItem2);
	    menuBar=new MenuBar();
	    menuBar.add(menu);menuBar.add(menu2);
	    setMenuBar(menuBar);
	    setTitle("Numerieke stabiliteit");
	}

	public void interval_oproepen()
	{
		interval=new Interval(wortels,startx,endx,starty,endy,this);
		interval.setSize(320,480);
		interval.setVisible(true);
		// Blocks closing through processWindowEvent while the Interval window is open.
		sluiten=false;
		menu.setEnabled(false);menu2.setEnabled(false);
	}

	/**
	 * Only stores the new roots and window on this frame; the Figuur is not updated here.
	 */
	public void gegevens(int wortelsi[], int aantalwortels,double starti,double endi,double startyi,double endyi)
	{
		this.aantalwortels=aantalwortels;
		wortels=wortelsi;
		startx=starti;endx=endi;
		starty=startyi;endy=endyi;
	}

	protected void processWindowEvent(WindowEvent e)
	{
		super.processWindowEvent(e);
	    if (e.getID()==WindowEvent.WINDOW_CLOSING)
	    {
	    	// A close request has no effect while sluiten is false.
	    	if (sluiten)
	    	{
				setVisible(false);
			    dispose();
		    }
		}
	}
}
