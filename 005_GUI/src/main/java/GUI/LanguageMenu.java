/*
 * Menu with one item that switches the application language. Both labels come from language fields
 * 86 and 87 and are refreshed whenever General reports a language change.
 */
package GUI;

import DATA.Language;
import DATA.LanguageListener;
import DATA.WSController;

import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class for producing the Language menu item.
 */
public class LanguageMenu extends Menu implements LanguageListener {
  private MenuItem item;
  private WSController controller;

  public LanguageMenu(int title, WSController controller) {
    super(Language.getCurrentLanguageField(86));

    this.controller = controller;
    item = new MenuItem(Language.getCurrentLanguageField(87));
    item.addActionListener(menuListener);
    add(item);
    controller.getGeneral().addLanguageListener(this);
  }

  private ActionListener menuListener = new ActionListener() {
    public void actionPerformed(ActionEvent e) {
      // Subtracting the current index from 1 flips between languages 0 and 1: 0 becomes 1 and 1
      // becomes 0.
      controller.getGeneral().setCurrentLanguage(1 - Language.getCurrentLanguage());
    }
  };

  public void languageChanged() {
    setLabel(Language.getCurrentLanguageField(86));
    item.setLabel(Language.getCurrentLanguageField(87));
  }
}
