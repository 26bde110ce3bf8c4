/*
 * Menu entry whose label follows the current language. It opens a single about dialog, created on
 * the first selection and shown again afterwards.
 */
package GUI;

import DATA.Language;
import DATA.LanguageListener;
import DATA.WSController;

import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.WSFrame;

/** the menu entry for the Aboutdialog:
  * it gets the controller and a frame to create the Aboutdialog
  * when selected and to show it
  * to get the automatic translation the AboutMenuItem implements LanguageListener
  */
public class AboutMenuItem extends MenuItem implements LanguageListener {
  private int menuTitle, aboutTitle, aboutText;
  private Frame frame;
  private WSController controller;
  public  WSFrame   wsFrame;
  /**
   * Keeps this item because inside the anonymous listener "this" refers to the listener. The
   * dialog needs the item to reach wsFrame.
   */
  private AboutMenuItem ami;
  String absLink, relLink;

  public AboutMenuItem(Frame f, int m, int a, int a2, WSController c, 
                       WSFrame w, String aL, String rL)
  
  { ami = this;
    wsFrame = w;
    controller = c;
    frame = f;
    menuTitle = m;
    aboutTitle = a;
    aboutText = a2;
    absLink = aL;
    relLink = rL;
    languageChanged();
    // lst is already set here, because field initializers run before the constructor body.
    addActionListener(lst);
    controller.getGeneral().addLanguageListener(this);
  }

  /* If the language is changed, the menu label is updated.
   */
  public void languageChanged() {
    setLabel(Language.getCurrentLanguageField(menuTitle));
  }

  private AboutDialog about = null;

  public ActionListener lst = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      if (about == null)
        about = new AboutDialog(frame, aboutTitle, aboutText, true, controller, ami, absLink, relLink);
      else
        about.setVisible(true);
    }
  };
}
