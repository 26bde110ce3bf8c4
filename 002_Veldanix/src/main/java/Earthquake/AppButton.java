/*
 * Launches one shared window per class name. A yellow button is built either from applet
 * parameters in init or from fixed values in applicationInit when the program runs through main,
 * and it loads the named class. On each click it reuses the window stored under that name in a
 * static registry, or else creates one and registers it. It then hands the window this applet and
 * the link and brings it to the front. The registry is a synchronized static Hashtable shared by
 * all instances, and remove closes and forgets a window so the next click builds a fresh one.
 */
package Earthquake;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

public class AppButton extends Applet{
      	 
    /**
     * Holds this applet so the inner listener can pass it to the window, which reaches the applet
     * context through it.
     */
    AppButton appButton;
    private String name;
    private Button theButton;
    private Class theClass;
    String link;
    
    
    /**
     * Runs the applet inside a Frame as a standalone program; applicationInit replaces init here
     * because no applet parameters exist outside a browser.
     */
    public static void main(String args[]) {
// Applet live application
        AppButton applet = new AppButton();
        Frame frame = new Frame("AppButton");
        frame.add(applet,"Center");
        frame.addWindowListener(new WL());
        frame.setSize(200, 100);
        frame.add(applet);
        applet.applicationInit();
        applet.start();
        frame.setVisible(true);
    }
    /**
     * Ends the whole JVM when the standalone frame closes.
     */
    static class WL extends WindowAdapter {
        public void windowClosing(WindowEvent e) {
            System.exit(0);
        }
     }  
      	    	
    /**
     * Reads Name as a fully qualified class name such as Earthquake.Earthquake and keeps link for
     * the window; the button label falls back to Launch when LABEL is absent.
     */
    public void init(){
        appButton = this;
    	name = getParameter("Name");
        link = getParameter("link");
        try {       		
            theClass = Class.forName(name); 
        } 
        catch (ClassNotFoundException e) { 
          System.out.println("Exiting: " + name + " does not refer to a class");
          return;
        }
		 // initialize buttons and labels
        String label;
        label = getParameter("LABEL");
 
        if (label == null) label = "Launch";
        theButton = new Button(label);  
        theButton.setBackground(Color.yellow);
        add(theButton);
        theButton.addActionListener(new buttonAction());
       
  	} //end init()

  	public void applicationInit(){
  		appButton = this;
  		name = "Earthquake.Earthquake";
  		try {       		
            theClass = Class.forName(name); 
        } 
        catch (ClassNotFoundException e) { 
          System.out.println("Exiting: " + name + " does not refer to a class");
          return;  	
        }
		 // initialize buttons and labels
        theButton = new Button("Demo: Earthquake");
        theButton.setBackground(Color.yellow);
        add(theButton);
        theButton.addActionListener(new buttonAction());

  	}
  	
  	AppFrame theWindow;
  	class buttonAction implements ActionListener {
	    public void actionPerformed(ActionEvent e) {
	    	// The registry key is the class name, so every click naming the same class gets the
	    	// same window instead of another one.
	    	theWindow = extract(name);
	        if (theWindow == null) {
	            try {   
	            	theWindow = (AppFrame)theClass.newInstance();    
             
                } catch (InstantiationException ix) {
                    System.out.println(ix);
                } catch (IllegalAccessException ax) {
                    System.out.println(ax);
                } catch (ClassCastException cel) {
                	System.out.println(cel);
                }
                if (theWindow == null) return;
                // Stores the new window so later clicks and remove can find it.
                register(theWindow,name);                       
            }
	        // Runs on every click, not only after creation, so an existing window is given the
	        // current applet and link and runs initialize again.
	        theWindow.setInitValues(appButton,link);
	        theWindow.setVisible(true);
     	    theWindow.toFront();     	      
        }
    } // end buttonAction
	 
    /**
     *	The static  interface to the registry
     */
    
     private static synchronized void register(Object w, String name){
	    registry.put(name,w);
	 }
    
    private static synchronized AppFrame extract(String name){
    	
        return (AppFrame)registry.get(name);
    }

    /**
     * Hides and disposes the registered window and drops its entry; an unknown name changes
     * nothing.
     */
    public static synchronized void remove(String name){
        AppFrame theFrame = extract(name);
        if (theFrame  != null){
            registry.remove(name);
            theFrame.setVisible(false);
            theFrame.dispose();
        }
    }
    /**
     * Static so the map is shared by every button; keys are class names and values are the
     * windows.
     */
    private static Hashtable<String,Object > registry = new Hashtable<>();

} // AppButton
