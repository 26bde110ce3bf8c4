/*
 * Menu item whose label follows the current language and which opens a help dialog when selected.
 * The dialog is created lazily on the first click and then kept, so later clicks only make the
 * same window visible again.
 */
package GUI;

import DATA.Language;
import DATA.LanguageListener;
import DATA.WSController;

import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Menu item opening a dialog with help information.
 */
public class HelpMenuItem extends MenuItem implements LanguageListener {
  // language field number of menu title text
  private int menuTitle;
  // language field number of dialog title text
  private int aboutTitle;
  // language field number of dialog text
  private int aboutText;
  // parent frame
  private Frame frame;
  // controller object
  private WSController controller;

  public HelpMenuItem(Frame parent, int menuTitle, int aboutTitle,
      int aboutText, WSController controller) {
    this.controller = controller;
    this.frame = parent;
    this.menuTitle = menuTitle;
    this.aboutTitle = aboutTitle;
    this.aboutText = aboutText;

    languageChanged();
    // lst is set by a field initializer, which runs before this constructor body, so it is already
    // non-null here.
    addActionListener(lst);
    controller.getGeneral().addLanguageListener(this);
  }

  public void languageChanged() {
    setLabel(Language.getCurrentLanguageField(menuTitle));
  }

  private HelpDialog about = null;
  private ActionListener lst = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      // The first click builds the dialog with show set to true; after that, the hidden instance
      // is reused.
      if (about == null) {
        about = new HelpDialog(frame, aboutTitle, aboutText, true, controller);
      } else {
        about.setVisible(true);
      }
    }
  };
}
