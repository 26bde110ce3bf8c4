/*
 * Builds a window that solves a Hilbert system whose right-hand side is each row's sum, so the
 * exact solution is all ones. berekenen builds the augmented matrix, solves it with Stelsel and
 * stores both x(i) and the error 1-x(i). Tekening lists these values and Conditie shows the
 * condition number. wijzigen reads a new order, recomputes and repaints both views.
 */
package Hilbert;

import com.borland.jbcl.layout.GridBagConstraints2;
import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.event.WindowEvent;

public class Hilbert extends Frame 
{
	Conditie conditie;
	Tekening tekening;
	Button volgende;
	MenuBar menuBar;
	Menu menu;
	MenuItem menuItem;
	TextField textField;
	double[][] A;
	/**
	 * Start order 13 is above 12, so the "volgende" page button starts out enabled.
	 */
	int orde = 13;
	int max_orde = 20;
	double [] oplossing, fout;

        public Hilbert() 
        {
			// Without this mask, processWindowEvent would not receive window closing events.
			enableEvents(AWTEvent.WINDOW_EVENT_MASK);
			// Runs before the canvases are created because Tekening.paint reads oplossing and
			// fout.
			berekenen();
			setLayout(new BorderLayout());
			Label l = new Label("Orde ");
			Button b = new Button("Wijzigen");
			b.addActionListener(new ButAction(this,2));
			textField = new TextField(String.valueOf(orde),4);
			this.setLayout(new GridBagLayout());
			setBackground(Color.lightGray);
			add(l, new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints2.WEST, GridBagConstraints2.BOTH,
				new Insets(10, 5, 10, 0), 0, 0));
			add(textField, new GridBagConstraints2(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints2.WEST, GridBagConstraints2.BOTH,
				new Insets(10, 0, 10, 0), 0, 0));
			add(b, new GridBagConstraints2(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints2.WEST, GridBagConstraints2.BOTH,
				new Insets(10, 10, 10, 0), 0, 0));
			conditie = new Conditie(this);
			conditie.setSize(180,30);
			add(conditie, new GridBagConstraints2(4, 0, 2, 2, 0.0, 0.0,
				GridBagConstraints2.WEST, GridBagConstraints2.BOTH,
				new Insets(10, 30, 10, 0), 0, 0));
			tekening = new Tekening(this);
			tekening.setSize(475,340);
			add(tekening, new GridBagConstraints2(0, 1, 6, 6, 0.0, 0.0,
				GridBagConstraints2.WEST, GridBagConstraints2.BOTH,
				new Insets(10, 0, 10, 0), 0,0));
			volgende = new Button("volgende");
			volgende.addActionListener(new ButAction(this,1));
			add(volgende, new GridBagConstraints2(4, 7, 1, 1, 0.0, 0.0,
				GridBagConstraints2.WEST, GridBagConstraints2.BOTH,
				new Insets(0, 30, 10, 0), 0, 0));
			setSize(500,510);
			menu = new Menu("Venster");
			menuItem = new MenuItem("sluiten");
			menuItem.addActionListener(new ButAction(this,0));
			menuBar = new MenuBar();
			menu.add(menuItem);
			menuBar.add(menu);
			setMenuBar(menuBar);
        }

    void berekenen()
    {
		// Augmented matrix orde × (orde+1): column orde holds the row sum. For orde 2 the rows are
		// [1, 1/2 | 1.5] and [1/2, 1/3 | 5/6].
		A = new double[orde][orde+1];
		// coefficientenmatrix opstellen
		double Pi = 0;
		for (int i = 0; i < orde; i++)
		{
			for (int j = 0; j < orde; j++)
			{
				A[i][j] = 1.0/(i + j + 1);
				Pi = Pi + A[i][j];
			}
			A[i][orde] = Pi;
			Pi = 0;	
		}
		// oplossing berekenen
		Stelsel s = new Stelsel (A, orde);
		// Solved without pivoting (false).
		oplossing = s.geef_oplossing(false);
		fout = new double[orde];
		for (int i = 0; i < orde; i++)
		{
			// Error against the exact solution, which is 1 in every component.
			fout[i] = 1 - oplossing[i];
		}

    }
    
	public void wijzigen() 
	{
		Integer I;
		try
		{
			int n = new Integer(textField.getText().trim()).intValue();
			I = new Integer(n);
		}
		catch ( Exception e)
		{
			// Text that cannot be parsed becomes 0, which the range check rejects.
			I = new Integer(0);
		}
		int n = I.intValue();
		// Only orders 2..20 are accepted; otherwise orde stays as it was, and the field is reset
		// to it (e.g. "25" shows the old order again).
		if ( n > 1 && n < 21)
		{
			orde = n;
		}
		textField.setText(String.valueOf(orde));
		berekenen();
		// Goes back to the first table page, since the new order may have 12 rows or fewer.
		tekening.start = 0;
		volgende.setLabel("Volgende");
		tekening.repaint();
		conditie.repaint();
	}
	
	double conditiegetal()
	{
		// Fixed values per order; anything outside 1..20 gives 0, although wijzigen keeps orde in
		// 2..20.
		switch (orde)
		{
		   case 1: return 1.0; 
		   case 2: return 27.0;
		   case 3: return 748.0;
		   case 4: return 28375.0;
		   case 5: return 943656.0;
		   case 6: return 2.9070279e7;
		   case 7: return 9.851948865e8;
		   case 8: return 3.38727911e10;
		   case 9: return 1.099654541e12;
		   case 10: return 3.535743925e13;
		   case 11: return 1.233702358e15;
		   case 12: return 4.115445402e16;
		   case 13: return 1.324409009e18;
		   case 14: return 4.5377578439e19;
		   case 15: return 1.539191563e21;
		   case 16: return 5.062774788e22;
		   case 17: return 1.680811135e24;
		   case 18: return 5.766065538e25;
		   case 19: return 1.92577028e27;
		   case 20: return 6.283579684e28;
		}
		return 0;
	}

    protected void processWindowEvent(WindowEvent e) 
    {
		super.processWindowEvent(e);
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
		{
			setVisible(false);
			dispose();
		}
    }
}
