/*
 * Window for new roots (one to ten integers) and a new x/y window of the plot. Overnemen reads
 * the fields and hands them to the owner, its Figuur and its Letters, then closes; Sluiten and
 * the close box only close. Closing unlocks the owner's menus and close box again.
 */
package Ixletix;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.WindowEvent;

public class Interval extends Frame
{
	Ixletix owner;
	TextField wortel[] = new TextField[10];
	TextField startx,endx,starty,endy;
	Button overnemen,sluiten;

	public Interval(int wortels[], double startx, double endx, double starty, double endy, Ixletix owner)
	{
		this.owner=owner;
		// Needed so processWindowEvent receives window events without a registered listener.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		setTitle("Interval & wortels");
		setBackground(Color.lightGray);
		setLayout(new GridLayout(0,2,5,5));

		// The owner's first aantalwortels entries are its roots; the other fields start empty.
		add(new Titel("Wortels"));add(new Label(""));
		for (int i=0;i<10;i++)
		{
			wortel[i]=new TextField(i<owner.aantalwortels ? String.valueOf(wortels[i]) : "");
			add(new Label("wortel "+(i+1)));add(wortel[i]);
		}
		this.startx=new TextField(String.valueOf(startx));
		this.endx=new TextField(String.valueOf(endx));
		this.starty=new TextField(String.valueOf(starty));
		this.endy=new TextField(String.valueOf(endy));
		add(new Titel("Interval"));add(new Label(""));
		add(new Label("x van"));add(this.startx);
		add(new Label("x tot"));add(this.endx);
		add(new Label("y van"));add(this.starty);
		add(new Label("y tot"));add(this.endy);

		overnemen=new Button("Overnemen");
		overnemen.addActionListener(new actionListener(this,11));
		sluiten=new Button("Sluiten");
		sluiten.addActionListener(new actionListener(this,10));
		add(overnemen);add(sluiten);
	}

	/**
	 * Takes the filled root fields in order (text that is not a whole number is skipped) and the
	 * four window bounds (text that is not a number keeps the old bound). Without any root the
	 * owner keeps its data.
	 */
	public void parameters()
	{
		int w[]=new int[10];
		int n=0;
		for (int i=0;i<10;i++)
		{
			try
			{
				w[n]=Integer.parseInt(wortel[i].getText().trim());
				n++;
			}
			catch (NumberFormatException e) {}
		}
		if (n==0) return;
		double sx=getal(startx,owner.startx),ex=getal(endx,owner.endx);
		double sy=getal(starty,owner.starty),ey=getal(endy,owner.endy);
		owner.gegevens(w,n,sx,ex,sy,ey);
		owner.figuur.gegevens(w,n,sx,ex,sy,ey);
		owner.letters.wijzigen(n,w,owner.figuur.veelterm);
	}

	private double getal(TextField t, double oud)
	{
		try
		{
			return Double.parseDouble(t.getText().trim());
		}
		catch (NumberFormatException e)
		{
			return oud;
		}
	}

	public void sluiten()
	{
		setVisible(false);
		dispose();
		owner.sluiten=true;
		owner.menu.setEnabled(true);owner.menu2.setEnabled(true);
	}

	protected void processWindowEvent(WindowEvent e)
	{
		super.processWindowEvent(e);
	    if (e.getID()==WindowEvent.WINDOW_CLOSING)
	    	sluiten();
	}
}
