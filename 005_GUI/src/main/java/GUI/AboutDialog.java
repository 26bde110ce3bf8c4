/*
 * Shows a modeless about box with a translated title and text, a clickable website link drawn on a
 * canvas, and an OK button that only hides the dialog. At construction the canvas reads the
 * applet's document base. A base starting with http selects the absolute link; anything else
 * selects the relative link appended to that base. Moving the mouse over the link band turns it
 * blue and leaving turns it red, and a press in the band opens the chosen URL in a new browser
 * window. The dialog registers for language changes, so all three texts follow the current
 * language.
 */
package GUI;

import DATA.Language;
import DATA.LanguageListener;
import DATA.WSController;
import unnamed.WSApplet;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

/** This class handled the AboutDialog for the different simulations. 
  * It prints the informations about the realized simulation via an info-field 
  * and a canvas which opens a window in the browser with the desired website
  * where the simulation is accessable online. If the applet was loaded over
  * http, the absolute link absLink is used, otherwise the relative link relLink
  * is appended to the document base.
  */

public class AboutDialog extends Dialog implements LanguageListener {
  /**
   * message to display
   */
  private int aboutTitle, aboutText;
  private TextArea text;
  private Button okButton;
  private WSController controller;
  
  /** 
    * declaration of the objects and functions we need to get the canvas working
    */
  public AboutMenuItem aboutMenuItem;
  MyCanvas canvas;
  Color color;
  String absLink, relLink, beginUrl;
  URL url, url1;
  int type;
  /**
   * These are the values of type. http means absLink is used; other means relLink is appended to
   * the document base.
   */
  static final int http = 0;
  static final int other = 1;

  /**
   * A TextArea displays a canvas and a button in a Dialog
   */
  public AboutDialog(Frame f, int at, int at2, boolean b, WSController s, 
                     AboutMenuItem a, String aL, String rL) 
  {
    // Passing false makes the dialog modeless, so the simulation frame stays usable while it is
    // open.
    super(f, false);
    /** 
      * method to get the informations from the simulation concerning about and
      * homepage to draw them in the infofield
      */
    absLink = aL;
    relLink = rL;
    // Must be set before the canvas is created, because the MyCanvas constructor reaches the
    // applet through aboutMenuItem.
    aboutMenuItem = a;
    aboutTitle = at;
    aboutText = at2;
    controller = s;
    setLayout(new BorderLayout(0, 0));  //inserts a borderlayout to the dialog
    text = new TextArea("", 7, 50, TextArea.SCROLLBARS_NONE); //get an initialized TextArea of size 7x50 without scrollbars to add the informations to
    text.setBackground(Color.lightGray);
    text.setEditable(false);
    add("North", text); //insert the informations as text in the infofield in the dialog
    // The link starts red; the motion listener then switches it between red and blue.
    color =  Color.red;
    canvas = new MyCanvas(this, this); //initialize the canvas
    canvas.addMouseListener(new MouseAction()); //mouselistener for the canvas
    canvas.addMouseMotionListener(new MouseMotionAction()); //mousemotionlistener for the canvas
    add("Center", canvas); // adds the canvas to the dialog
    // Field 24 is the OK label. languageChanged sets it again, so both places must use the same
    // index.
    okButton = new Button(Language.getCurrentLanguageField(24)); //Adds and initializes a button to okButton
    okButton.setBackground(Color.green.brighter().brighter().brighter().brighter()); // sets his color fornt a green tone to a bright tone
    addActionListener(okButton); // add an actionlistener to execute actions by pressing the button
    add("South", okButton); // add the button to south field of the dialog
    languageChanged(); // set the texts in the current language
    controller.getGeneral().addLanguageListener(this); // register as language listener
    addWindowAdapter(); // add an WindowAdapter to the dialog
    // pack sizes the dialog to its components.
    pack(); // pack the dialog and
    if (b) // if requested
      setVisible(true); // show the dialog 
  }

  /**
    * If the languge has changed, show other dialog entries.
    */
  public void languageChanged() {
    setTitle(Language.getCurrentLanguageField(aboutTitle)); //getsthe title of this dialog
    text.setText(Language.getCurrentLanguageField(aboutText)); // displays the informations in the infofield
    text.setCaretPosition(0); // shows the text from its first line
    okButton.setLabel(Language.getCurrentLanguageField(24)); //displays the title of the button
  }

  /**
    * method to close the dialog after pressing the okButton
    */
  private void addActionListener(Button b) {
    b.addActionListener (new ActionListener () {
      public void actionPerformed (ActionEvent e) {
        // The dialog is hidden rather than disposed, so AboutMenuItem can show the same instance
        // again.
        setVisible(false);
      }
    });
  }

  /**
    * method to close the dialog for canvas like onclick("x") or alt-f4
    */
  private void addWindowAdapter() {
    addWindowListener (new WindowAdapter () {
      public void windowClosing(WindowEvent we) {
        setVisible(false);
      }
    });
  }
  /** 
    * a Class to implement a canvas where one can paint something - here a string which will
    * colored if moving the mouse on this area without pressing a mousebutton
    */
  public static class MyCanvas extends Canvas {
    private Graphics g;
    private final AboutDialog a;

    public MyCanvas(AboutDialog a_, AboutDialog d) {
      a = a_;
      // here to get the first part of the url (the document base of the applet)
      // and convert it to a classes String
      try {
        // Reads the document base through the menu item's frame and its applet, and beginUrl
        // becomes that base as text. Any text starting with http, including https, then selects
        // the absolute link.
        // Standalone there is no applet, and the links are read as local.
        WSApplet applet = a.aboutMenuItem.wsFrame.parentA;
        a.url1 = new URL(applet == null ? "file:" : applet.getDocumentBase().toString());
        a.beginUrl =  a.url1.toString();
      } catch (MalformedURLException e) {
        a.beginUrl = null;
      }
      // if we could convert the url in a String we can test now if this url
      // points to a site of the "web" using Hypertext Transfer Protocol or to
      // something else
      if (a.beginUrl.startsWith("http"))
        a.type = a.http;
      else
        a.type = a.other;
    }

    /**
     * Room for the link line, so that pack gives it its height.
     */
    public Dimension getPreferredSize() {
      return new Dimension(400, 30);
    }

    /**
     * Calls paint directly, without AWT's usual background clear. The link is redrawn at the same
     * spot, so a color change simply draws over the old text.
     */
    public synchronized void update(Graphics g) {
      paint(g);
    }

    /** function to paint the string in the canvas with which we pass over
      * the website the informations about the simulation which can be found
      * in a link attached in the canvas
      */
    public synchronized void paint(Graphics g) {
	// Draws on the canvas's own graphics context with text baselines at y 20: the label at x 10
	// and the link from x 70. These positions match the hit band used by both mouse listeners.
	this.g = g; 
	this.g.setColor(Color.black); // to set the color of the canvas text
	this.g.drawString("Website:", 10, 20); // to draw a string in the graphics representation of this canvas
	this.g.setColor(a.color); // declare to the string in which color it has to be painted
	// Standalone there are no links, so nothing is drawn after the label.
	if (a.type == a.http && a.absLink != null)
	    this.g.drawString(a.absLink, 70, 20); // draw the absolute link
	else if (a.type != a.http && a.relLink != null)
	  this.g.drawString(a.relLink, 70, 20); // draw the relative link
    }
  }

  /** 
    * checks if the mouse was cklicked inside an specific area of the canvas
    * specified for the string contains the website and if so, than a window
    * with this website opens in the browser
    */
  public class MouseAction implements MouseListener {

    public void mouseReleased(MouseEvent e) {}
    public void mouseClicked(MouseEvent e) {}

    public void mousePressed(MouseEvent e) {
      // The hit band is y strictly between 10 and 25 and x beyond 70, with no right limit. Any
      // press right of the link's start on that row counts; for example, y 18 and x 300 opens the
      // link.
      // Standalone there is no applet context to open the link in.
      if ( e.getY() > 10 & e.getY() < 25 & e.getX()  > 70 & aboutMenuItem.wsFrame.parentA != null ) { // to test if the mouse was pressed over the string
	// to jump to a certain entry of the applet after the about dialog 
	if (type == other) {
	  try {
	    // The relative link is concatenated to the full base text, not resolved against it, so
	    // relLink must already fit directly after the base string.
	    url = new URL(beginUrl.toString().concat(relLink));
	  }
	  catch (MalformedURLException me) {
	    return;
	  }
	}
	else {
	  try {
	    url = new URL(absLink);
	  }
	  catch (MalformedURLException me) {
	    return;
	  }
    	}
	// to jump to a certain entry of the applet after the about dialog
	aboutMenuItem.wsFrame.parentA.getAppletContext().showDocument(url, "_blank"); //open a window with the given url in the browser
      }
    }

    public void mouseEntered(MouseEvent e){}
    public void mouseExited(MouseEvent e){}
  }

	/** to change the color of the string in the canvas
	  */
  public class MouseMotionAction implements MouseMotionListener {

    public void mouseDragged(MouseEvent e) {}

    /**
     * Every move repaints, even when the color is unchanged. It uses the same band as the press
     * test, so hover and click agree.
     */
    public void mouseMoved(MouseEvent e) {
      // if the mouse is over the string, paint it blue
      if (e.getY() > 10 & e.getY() < 25 & e.getX()  > 70 ) {
	color = color.blue;
	canvas.repaint(); // repaint this canvas
      }
      // otherwise paint it red
      else{
	color = color.red;
	canvas.repaint(); // repaint this canvas
      }
    }
  }

}
