/*
 * Turns an Enter key press into a call to Functie3.nieuweGraad and ignores all other keys.
 */
import java.applet.Applet;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class keyl3 implements KeyListener
{
	Functie3 applet;
	public keyl3 (Applet p1)
	{
		// The cast fails with ClassCastException for any applet that is not a Functie3.
		applet = (Functie3) p1;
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
