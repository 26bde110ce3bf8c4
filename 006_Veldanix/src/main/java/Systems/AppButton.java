/*
 * Launches an AppFrame subclass from a yellow button. It runs either as an applet, taking the
 * class name, link and label from applet parameters, or standalone through main with fixed values.
 * The button handler looks up a window in a static Hashtable registry keyed by class name; on
 * first use it creates and registers one by reflection. It then hands this applet and the link to
 * the window and brings the window to the front. Each class name therefore maps to at most one
 * window until remove disposes it.
 */
package Systems;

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

public class AppButton extends Applet {
    AppFrame theWindow;
    AppButton appButton;
    private String name;
    private Button theButton;
    private Class theClass;
    String link;
   
    /**
     * Closing the standalone frame ends the whole JVM.
     */
    static class WL extends WindowAdapter {
        public void windowClosing(WindowEvent e) {
            System.exit(0);
        }
    }
   
    public static void main(String arg[]) {
        AppButton applet= new AppButton();
        Frame f = new Frame("AppButton");
        f.add(applet, BorderLayout.CENTER);
        f.addWindowListener(new WL());
        f.setSize(200,100);
        f.add(applet);
        // init reads applet parameters, which need a stub that a browser supplies; standalone
        // there is none, so applicationInit with fixed values is called instead.
        applet.applicationInit();
        applet.start();
        f.setVisible(true);
    }
   
    /**
     * If the Name parameter is missing, or names no loadable class, init returns before adding any
     * button and the applet stays empty. If LABEL is missing, the button reads "Launch".
     */
    public void init() {
        appButton = this;
        name = this.getParameter("Name");
        link = this.getParameter("link");
        if (name == null) {
            System.out.println("Exiting: class name is missing");
            return;
        } else {
            try {
                theClass = Class.forName(name);
            } catch (ClassNotFoundException e) {
                System.out.println("Exiting: " + name + " does not refer to a class");
                return;
            }
        }
        String label = this.getParameter("LABEL");
        if (label == null) label = "Launch";
        theButton = new Button(label);
        theButton.setBackground(Color.yellow);
        add(theButton);
        theButton.addActionListener(new buttonAction());
    }

    /**
     * Standalone version of init with the class name and label fixed; link is never set here, so
     * it stays null.
     */
    public void applicationInit() {
        appButton = this;
        name = "Systems.Systems";
        if (name == null) {
            System.out.println("Exiting: class name is missing");
            return;
        } else {
             try {
                 theClass = Class.forName(name);
             } catch (ClassNotFoundException e) {
                 System.out.println("Exiting: " + name + " does not refer to a class");
                 return;
             }
        }
        String label="Demo : Stelsels";
        if (label == null) label = "Launch";
        theButton = new Button(label);
        theButton.setBackground(Color.yellow);
        add(theButton);
        theButton.addActionListener(new buttonAction());
    }
   
    class buttonAction implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // extract returns null the first time a name is seen, which sends control into the
            // creation below; later presses reuse the registered window.
            theWindow = extract(name);
            // Record the frame in the registry if new...
            if (theWindow == null) {
                try {
                    // newInstance calls the public no-argument constructor, so the named class
                    // must have one.
                    theWindow = (AppFrame) theClass.newInstance();
                } catch (InstantiationException ex) {
                System.out.println(ex);
                } catch (IllegalAccessException ex) {
                System.out.println(ex);
                } catch (ClassCastException ex) {
                    System.out.println(ex);
                }
                if (theWindow == null) return;
                register(theWindow, name);
            }
            // This runs on every press, not only when the window is first created.
            theWindow.setInitValues(appButton, link);
            theWindow.setVisible(true);
            theWindow.toFront();
        }
    }

    /**
     *  Records the frame into the registry...
     */
    private static synchronized void  register(Object w, String n) {
        // These static methods are synchronized because the registry is shared by every instance
        // of this class.
        registry.put( n, w );
    }
    
    /**
    * Finds the frame in the registry
    */
    
    private static synchronized AppFrame extract( String n) {
        return (AppFrame) registry.get( n );
    }
    
    /**
    * Removes the frame from the registry and terminates it
    */
    
    public static synchronized void remove (String n) {
        // After a window is removed and disposed, the next button press for that name builds a new
        // instance.
        AppFrame w = extract( n );
        if ( w!= null) {
            registry.remove( n );
            w.setVisible(false);
            w.dispose();
        }
    }
    
    /**
    * The registry
    */
    private static Hashtable registry = new Hashtable();
}
