/*
 * Places a launch button in an applet or in a small application window; pressing it shows a frame
 * whose class is chosen by name. The class is resolved once, in init or applicationInit. The
 * button handler reuses a frame stored in a static registry under that name, and creates and
 * registers one only on first use. On every press, the button and link are passed to the frame
 * through setInitValues before it is shown. Formula images are loaded into static fields that
 * other classes can read.
 */
package Pendulum;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

/**
 * Demo program: Pendulum.
 *
 * <p>
 * The applet can
 * be embedded in a Web page. The parameters <code>Name</code>,
 * <code>LABEL</code>, <code>link</code> are accessed to place the button.
 * <code>Name</code> should contain the name of a subclass of AppFrame,
 * <code>LABEL</code> contains the label of the button, <code>link</code>
 * the URL opened from the about dialog.
 *
 */
public class AppButton extends Applet {

  // The window that will appear when the button is pressed.
  AppFrame theWindow;

  // Pointer to this object.
  AppButton appButton;

  // The name of the class whose object will appear when the button is pressed.
  private String name;

  // A button that is to start the demo program.
  private Button theButton;

  // The class object of the frame window whose object will appear when the button is pressed.
  private Class theClass;

  // The URL given by the link parameter.
  String link;

  // The formula images:
  public static Image image1, image2, image3, theta, dottheta;
  
  // The toolkits needed to create the images:
  public Toolkit t1, t2, t3, t4, t5;

//-------------------------------------------------------------------------------------------
// Registry of the frames created so far, keyed by class name. A frame that has been created
// once is reused on the next activation instead of being created again.
//-------------------------------------------------------------------------------------------
  private static Hashtable registry = new Hashtable();

  /**
   * Inner class used to permit closing of the application.
   */
  static class WL extends WindowAdapter {
    /**
     * Closing the application window ends the whole JVM.
     */
    public void windowClosing(WindowEvent e) {
      System.exit(0);
    }
  }

  /**
   * Method used to run the demo program as an application.
   */
  public static void main(String args[]) {
    AppButton button = new AppButton();
    Frame frame = new Frame("AppButton");
    frame.add(button, "Center");
    frame.addWindowListener(new WL());
    frame.setSize(200, 100);
    frame.add(button);
    // Run outside a browser, the applet has no stub, so applicationInit supplies fixed values in
    // place of the page parameters that init reads.
    button.applicationInit();
    button.start();
    frame.setVisible(true);
  }

  /**
   * Method used to run the demo program as an applet.
   */
  public void init() {

    // Stored so the inner listener can hand this applet to the frame it shows.
    appButton = this;

    name = getParameter("Name");
    link = getParameter("link");
    // Without a class name no button is added, so the applet stays empty.
    if (name == null) {
      System.out.println("Exiting: class name is missing");
      return;
    }
    try {
      theClass = Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      System.out.println("Exiting: "+name+" does not refer to a class");
      return;
    }

    String title = getParameter("LABEL");

    // Falls back to a default caption when the page gives no LABEL.
    if (title == null) title = "Launch";
    theButton = new Button(title);
    theButton.setBackground(Color.yellow);
    add(theButton);
    theButton.addActionListener(new buttonAction());

    // Image names come from page parameters and are resolved against the page's base URL. The
    // fields are static, so every instance shares them.
    image1 = getImage(getDocumentBase(),getParameter("image1"));
    image2 = getImage(getDocumentBase(),getParameter("image2"));
    image3 = getImage(getDocumentBase(),getParameter("image3"));
    theta = getImage(getDocumentBase(),getParameter("theta"));
    dottheta = getImage(getDocumentBase(),getParameter("dottheta"));
  }

  /**
   * Method used to run the demo program as an application.
   */
  public void applicationInit() {
    appButton = this;

    name = "Pendulum.Pendulum";
    if (name == null) {
      System.out.println("Exiting: class name is missing");
      return;
    }
    try {
      theClass = Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      System.out.println("Exiting: "+name+" does not refer to a class");
      return;
    }

    String title = "Demo : Pendulum";

    if (title == null) title = "Launch";
    theButton = new Button(title);
    theButton.setBackground(Color.yellow);
    add(theButton);
    theButton.addActionListener(new buttonAction());
    
    // Images are loaded through the default toolkit from local file URLs instead of the document
    // base.
    t1 = Toolkit.getDefaultToolkit();
    t2 = Toolkit.getDefaultToolkit();
    t3 = Toolkit.getDefaultToolkit(); 
    t4 = Toolkit.getDefaultToolkit(); 
    t5 = Toolkit.getDefaultToolkit();
    try {
      image1 = t1.getImage(new URL("file:/home/user/applet/Slinger/Images/formula1yellow.gif"));
      image2 = t2.getImage(new URL("file:/home/user/applet/Slinger/Images/formula2yellow.gif"));
      image3 = t3.getImage(new URL("file:/home/user/applet/Slinger/Images/formula3yellow.gif"));  
      theta = t4.getImage(new URL("file:/home/user/applet/Slinger/Images/thetayellow.gif"));
      dottheta = t5.getImage(new URL("file:/home/user/applet/Slinger/Images/dotthetayellow.gif"));
    } catch (MalformedURLException e) {
    }    
  }

  class buttonAction implements ActionListener {
    public void actionPerformed(ActionEvent evt) {

    // Looks up the frame registered under this class name first, so repeated presses show the same
    // frame instead of creating new ones.
    theWindow = extract(name);
    if (theWindow == null) {
      try {
        // newInstance calls the class's no-argument constructor, and the cast requires the class
        // to extend AppFrame.
        theWindow = (AppFrame) theClass.newInstance();
      }
      catch (InstantiationException e) { System.out.println(e); }
      catch (IllegalAccessException e) { System.out.println(e); }
      catch (ClassCastException e)     { System.out.println(e); }
      if (theWindow == null) return;
      register(theWindow, name);
    }
    // Runs on every press, so initialize is called again even for a reused frame.
    theWindow.setInitValues(appButton,link);
    theWindow.setVisible(true);
    theWindow.toFront();
    }
  }

//-------------------------------------------------------------------------------------------
// Three auxilliary methods are implemented:
//
// register(Object registrant, String key) puts the frame into the registry under the given key
// (the class name), so that it can be called back later.
//
// extract(String key), retrieves the correct object from the registry (if it was created earlier),
// thus avoiding the expense of creating a new one.
//
// remove(String key), removes the frame with this key from the registry, hides and disposes it,
// if such a frame is present in the registry.
//
//-------------------------------------------------------------------------------------------

  private static synchronized void register(Object registrant,String key){
    // Registering again under the same key replaces the frame stored earlier.
    registry.put(key, registrant);
  }

  private static synchronized AppFrame extract(String key) {
    return (AppFrame)registry.get(key);
  }

  /**
   * Once the entry is removed, the next button press for that class builds a fresh frame.
   */
  public synchronized static void remove(String key){
    AppFrame theWindow = extract(key);
    if (theWindow != null) {
      registry.remove(key);
      theWindow.setVisible(false);
      theWindow.dispose();
    }
  }
}
