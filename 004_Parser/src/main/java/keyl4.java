/*
 * Turns an Enter key press into a call to Functie4.nieuweGraad and ignores all other keys.
 */
import java.applet.Applet;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class keyl4 implements KeyListener
{
	Functie4 applet;
	public keyl4 (Applet p1)
	{
		// The cast fails with ClassCastException for any applet that is not a Functie4.
		applet = (Functie4) p1;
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
