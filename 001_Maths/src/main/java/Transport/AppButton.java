/*
 * Launches a simulation window, an AppFrame subclass loaded by class name, from a button: in a
 * browser through init(), or standalone through main(). Windows sit in a static table keyed by
 * class name, so repeated presses reuse one window. Each press re-sends the start values and shows
 * the window, and remove() drops and disposes an entry.
 */
package Transport;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

public class AppButton extends Applet{
    AppFrame theWindow;

    /**
     * Kept as this so the inner listener can hand the applet to the window, which reads the
     * applet's document base and applet context.
     */
    AppButton appButton;

    private String name;
    private Button theButton;
    private Class theClass;

    /**
     * Start values are read once in init() and handed to the window on every press.
     */
    int initFuncInit;
    int spaceDiffInit;
    int timeDiffInit;
    double spaceStepInit;
    double timeStepInit;
    double velocityInit;
    int numberOfTimeInit;
    String edit;
    String absLink;
    String relLink;

   /****************************************************************/

    static class WL extends WindowAdapter {
	public void windowClosing(WindowEvent wevt) {
	    // Closing the standalone frame ends the whole JVM.
	    System.exit(0);
	}
    }

   /****************************************************************/

    public static void main(String[] args) {
	AppButton appbut = new AppButton();
	Frame f = new Frame("AppButton");
	f.add(appbut, BorderLayout.CENTER);
	f.addWindowListener(new WL());
	f.setSize(200, 100);
	f.add(appbut);
	// applicationInit is used instead of init outside a browser, where there are no applet
	// parameters, so the start values stay zero or null.
	appbut.applicationInit();
	appbut.start();
	f.setVisible(true);
    }

   /****************************************************************/

    public void init(){
	appButton = this;

	// Integer.valueOf and Double.valueOf throw on a missing or non-numeric parameter, so init
	// stops before the button is added.
	initFuncInit = Integer.valueOf(getParameter("initFuncInit")).intValue();
	spaceDiffInit = Integer.valueOf(getParameter("spaceDiffInit")).intValue();
	timeDiffInit = Integer.valueOf(getParameter("timeDiffInit")).intValue();
	spaceStepInit = Double.valueOf(getParameter("spaceStepInit")).doubleValue();
	timeStepInit = Double.valueOf(getParameter("timeStepInit")).doubleValue();
	velocityInit = Double.valueOf(getParameter("velocityInit")).doubleValue();
	numberOfTimeInit = Integer.valueOf(getParameter("numberOfTimeInit")).intValue();
	edit = getParameter("edit");
	absLink = getParameter("absLink");
	relLink = getParameter("relLink");

 	name = getParameter("Name");
	try {
	    theClass = Class.forName(name);
	} catch (ClassNotFoundException ex) {
	    System.out.println("Exiting: "+name+" does not refer to a class");
	    return;
	}
	String s = getParameter("LABEL");
	if(s==null){
	    // Without a LABEL parameter the button reads Launch.
	    s = "Launch";
	}
    	theButton = new Button(s);
    	theButton.setBackground(Color.yellow);
    	add(theButton);
    	theButton.addActionListener(new buttonAction());
    }

   /****************************************************************/

    public void applicationInit(){
	appButton = this;
 	name = "Transport.Transport";
	try {
	    theClass = Class.forName(name);
	} catch (ClassNotFoundException ex) {
	    System.out.println("Exiting: "+name+" does not refer to a class");
	    return;
	}
    	theButton = new Button("Demo: Transportvergelijking");
    	theButton.setBackground(Color.yellow);
    	add(theButton);
    	theButton.addActionListener(new buttonAction());
    }

   /****************************************************************/

    class buttonAction implements ActionListener {
	public void actionPerformed(ActionEvent evt) {
            theWindow = extract(name);
	    if(theWindow == null){
		try {
		    // newInstance needs a public no-argument constructor, which AppFrame has; failures are
		    // only printed.
		    theWindow = (AppFrame)theClass.newInstance();
		} catch (InstantiationException ex) {
		    System.out.println(ex);
		} catch (IllegalAccessException ex) {
		    System.out.println(ex);
		} catch (ClassCastException ex) {
		    System.out.println(ex);
		}
		if(theWindow == null) return;
     	        register(theWindow, name);
	    }

	    // The values are re-sent on every press, and setInitValues ends by calling initialize(),
	    // so a reused window is set up again too.
	    theWindow.setInitValues(initFuncInit, spaceDiffInit, timeDiffInit, spaceStepInit, timeStepInit, velocityInit, numberOfTimeInit, edit, absLink, relLink,appButton);
            theWindow.setVisible(true);
            theWindow.toFront();
    	}
    }

   /****************************************************************/
   
    private static Hashtable registry = new Hashtable();

    private static synchronized void register(Object o, String key){
	registry.put(key, o);
    }

   /****************************************************************/
   
    private static synchronized AppFrame extract(String key){
	return (AppFrame)registry.get(key);
    }

   /****************************************************************/

    public static synchronized void remove(String key){
	AppFrame candidate = extract(key);
	if(candidate != null) {
	    registry.remove(key);
	    // Hides and disposes the window after removing it, so later extract calls return null and
	    // the next press builds a fresh window.
	    candidate.setVisible(false);
	    candidate.dispose();
	}
    }

   /****************************************************************/
  
}
