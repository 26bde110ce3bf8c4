/*
 * Serves as the base window for a demo, with a menu bar for choosing the language, opening help
 * and showing an about dialog. The constructor builds the menus from a static Languages instance.
 * A launcher must then call setInitValues, which stores the launching button and link and calls
 * the initialize hook that subclasses override. The menu items call the changeLanguage hook. The
 * help frame and about dialog are created on first use and then reused. Mouse listeners on the
 * dialog's canvas highlight the link and open it through the launching applet's context.
 */
package Pendulum;

import Veldanix.Awt.AboutDialog;
import Veldanix.Awt.SimpleFrame;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The frame window that will be associated with the button.
 * The demo program can be adapted via this class to a particular application by
 * adapting the language items, the initial action method and the action methods.
 * This frame sports a menubar that is for a large part implemented in this class.
 * If other characteristics need to be added to the menubar that is advised to do
 * this in a subclass of this class <code>AppFrame</code>.
 *
 */
public class AppFrame extends Frame {

  // A pointer to this object.
  private AppFrame appFrame;

  // The language instance in which text in the menubar will appear.
  public static Languages language;

  // Menubar components.
  protected MenuBar   menuBar;
  protected Menu      helpMenu, langMenu, aboutMenu;
  protected MenuItem  englishButton, dutchButton, helpButton, functionDefButton, authorButton;

  // Frames for the Help menubutton and the menubutton that describes the functions used.
  SimpleFrame helpFrame, functionDefFrame;

  // The about dialog.
  AboutDialog aboutDialog = null;

  // Position of the frame.
  private int frameX, frameY;

  // Reference to the appButton that has produced this frame.
  AppButton appButton;

  // URL as link to the applet and for the web.
  String     link;

  /**
   * The constructor of the <code>AppFrame</code> sets the initial language
   * and the menuBar.
   */
  public AppFrame() {
    appFrame = this;

    // language is static, so each new frame resets the instance shared by all frames to
    // Languages(0).
    language = new Languages(0);

    menuBar  = new MenuBar();

    langMenu = new Menu(language.langua);
    englishButton = new MenuItem(language.english);
    dutchButton = new MenuItem(language.dutch);

    englishButton.addActionListener(new englishAction());
    dutchButton.addActionListener(new dutchAction());

    langMenu.add(englishButton);
    langMenu.add(dutchButton);

    helpMenu = new Menu(language.help);
    helpButton = new MenuItem(language.helpWith);
    helpButton.addActionListener(new helpAction());
    helpMenu.add(helpButton);

    aboutMenu = new Menu(language.about);
    authorButton = new MenuItem(language.author);
    authorButton.addActionListener(new authorAction());
    aboutMenu.add(authorButton);

    menuBar.add(langMenu);
    menuBar.add(helpMenu);
    // setHelpMenu puts the about menu in the platform's help-menu position.
    menuBar.setHelpMenu(aboutMenu);

    setMenuBar(menuBar);
    // pack makes the frame displayable at its preferred size before it is shown.
    pack();
  }

  /**
   * After the AppFrame instance is created this method should be called.
   * @param appButton the appButton that has launched this frame
   * @param link link to applet and for the web
   */         
  public void setInitValues(AppButton appButton, String link) {
    this.appButton = appButton;
    this.link = link;
    // initialize runs on every call, so a frame reused by the launcher is initialized again each
    // time it is shown.
    initialize();
  }

  /**
   * This method determines for a large part the unique properties of this instance.
   * It should therefore be overridden in a subclass of this class.
   */
  public void initialize() {
  }

  /**
   * Inner class used to permit closing of the frame once opened.
   */
  static class WindowSetUnVisible extends WindowAdapter {
    /**
     * dispose releases the window's native resources, and setVisible can show the frame again
     * later.
     */
    public void windowClosing(WindowEvent e) {
      ((Window) e.getSource()).dispose();
    }
  }

  /**
   *  Action listener for the Help button. It launches the SimpleFrame
   *  that contains a description of the program.
   */
  class helpAction implements ActionListener {
    public void actionPerformed(ActionEvent evt) {
      // The help frame is built once from the help text current at that moment; later language
      // changes do not rebuild it here.
      if (helpFrame==null) {
        helpFrame = new SimpleFrame(language.helpText,600,400);
        helpFrame.setBackground(new Color(0.7f,0.7f,0.7f));
      }
      helpFrame.setVisible(true);
    }
  }

  /**
   *  Action listener for the Dutch button. It sets the language to Dutch
   *  by calling <code>changeLanguage(0)</code>.
   */
  class dutchAction implements ActionListener {
    public void actionPerformed(ActionEvent evt) {
      // Code 0 is bound to the Dutch item and code 1 to English, so an overriding changeLanguage
      // must use the same mapping.
      changeLanguage(0);
    }
  }

  /**
   *  Action listener for the English button. It sets the language to English
   *  by calling <code>changeLanguage(1)</code>.
   */
  class englishAction implements ActionListener {
    public void actionPerformed(ActionEvent evt) {
      changeLanguage(1);
    }
  }

  /**
   * Changes the language of the frame; to be overridden in a subclass.
   */
  public void changeLanguage(int lang) {
  }

  /**
   *  Action listener for the Author button. It shows the author information
   *  using the AboutDialog class.
   */
  class authorAction implements ActionListener {
    public void actionPerformed(ActionEvent evt) {
      // The dialog is built once, with the text and link current at first use. Its canvas
      // listeners are added only in this branch, so they are never attached twice.
      if (aboutDialog==null) {
        aboutDialog = new AboutDialog(appFrame,language.author,
                                      language.authorText,link);
        aboutDialog.getCanvas().addMouseListener(new MouseAction());
        aboutDialog.getCanvas().addMouseMotionListener(new MouseMotionAction());
      }
      aboutDialog.setVisible(true);
    }
  }

  /**
   * A click on the link area of the about dialog opens the link in a new browser window.
   */
  public class MouseAction implements MouseListener {
    public void mouseReleased(MouseEvent event) { }

    public void mouseClicked(MouseEvent event) { }

    public void mousePressed(MouseEvent event) {
      // The hit area is a strip of the canvas with y strictly between 10 and 25 and x above 70;
      // for example (100, 20) hits and (100, 30) misses.
      boolean m = (event.getY() > 10) & (event.getY() < 25) & (event.getX() > 70);
      URL newDocument;
      // Standalone there is no applet context to open the link in.
      if (m && appButton.isActive()) {
        try {
          newDocument = new URL(link);
        } catch (MalformedURLException e) {
          return;
        }
        // Opens the link in a new browser window through the launching applet's context, so
        // setInitValues must already have set appButton.
        appButton.getAppletContext().showDocument(newDocument,"_blank");
      }
    }

    public void mouseEntered(MouseEvent event) { }

    public void mouseExited(MouseEvent event) { }

  }

  /**
   * In the about dialog the color of the link string turns blue when
   * the mouse pointer is over the link area and red when the mouse is elsewhere.
   */
  public class MouseMotionAction implements MouseMotionListener {

    public void mouseDragged(MouseEvent event) { }

    public void mouseMoved(MouseEvent event) {
      // Uses the same strip as mousePressed, so the blue colour marks exactly where a press would
      // open the link.
      boolean m = (event.getY() > 10) & (event.getY() < 25) & (event.getX() > 70);
      if (m) {
        aboutDialog.setColor(Color.blue);
      } else {
        aboutDialog.setColor(Color.red);
      }
      // Repainting the canvas makes the new link colour visible.
      aboutDialog.getCanvas().repaint();
    }
  }
}
