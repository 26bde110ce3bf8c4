/*
 * Turns an Enter key press into a call to Functie2.nieuweGraad and ignores all other keys.
 */
import java.applet.Applet;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class keyl2 implements KeyListener
{
	Functie2 applet;
	public keyl2 (Applet p1)
	{
		// The cast fails with ClassCastException for any applet that is not a Functie2.
		applet = (Functie2) p1;
	}
	
	public void keyPressed(KeyEvent e) 
	{ 
		if (e.getKeyCode()==KeyEvent.VK_ENTER)
		{
			applet.nieuweGraad();
		}
	}
	 
	public void keyReleased(KeyEvent e) 
	{
	}
	 
	public void keyTyped(KeyEvent e) 
	{
	}
}
