/*
 * Builds a non-modal help window with a centred image, a read-only text area and an OK button, all
 * of whose text comes from language fields. The caller supplies the field numbers for the title
 * and the body. languageChanged fills in the title, body and button label during construction, and
 * again whenever General notifies its language listeners. Pressing OK or closing the window only
 * hides it, so the same instance can be shown again later.
 */
package GUI;

import DATA.General;
import DATA.Language;
import DATA.LanguageListener;
import DATA.WSController;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class HelpDialog extends Dialog implements LanguageListener {
  private int aboutTitle;
  private int aboutText;
  private TextArea text;
  private Button okButton;
  private WSController controller;

  public HelpDialog(Frame parent, int aboutTitle, int aboutText, boolean show, WSController controller) {
    super(parent, false);
    this.aboutTitle = aboutTitle;
    this.aboutText = aboutText;
    this.controller = controller;

    setLayout(new BorderLayout(0, 0));
    // Empty panels with weightx 1.0 in columns 0 and 2 share the spare width equally, which keeps
    // the fixed-size image in column 1 centred.
    Panel imagePanel = new Panel(new GridBagLayout());
    imagePanel.add(new Panel(), General.getBagConstraints(0, 0, 1.0, 0.0,
        1, 1, 0, 0, 0, 0));
    imagePanel.add(new ImagePanel(controller.getHelpImage(), 0, 0, 406, 75),
        General.getBagConstraints(1, 0, 0.0, 0.0,
        1, 1, 0, 0, 0, 0));
    imagePanel.add(new Panel(), General.getBagConstraints(2, 0, 1.0, 0.0,
        1, 1, 0, 0, 0, 0));
    add("North", imagePanel);

    text = new TextArea(18, 87);
    text.setBackground(Color.lightGray);
    text.setEditable(false);
    add("Center", text);

    okButton = new Button(Language.getCurrentLanguageField(24));
    okButton.setBackground(Color.green.brighter().brighter().brighter().brighter());
    addActionListener(okButton);
    add("South", okButton);

    // Runs before pack, so the title and text already hold their real contents when the preferred
    // size is computed.
    languageChanged();

    controller.getGeneral().addLanguageListener(this);
    addWindowAdapter();
    // pack sizes the window from the text area's 18 rows by 87 columns and the 406 by 75 image
    // panel; the show flag decides whether the dialog appears at once.
    pack();
    if (show) {
      setVisible(true);
    }
  }

  public void languageChanged() {
    // set title text
    setTitle(Language.getCurrentLanguageField(aboutTitle));
    // set about text
    text.setText(Language.getCurrentLanguageField(aboutText));
    // set ok-button text
    okButton.setLabel(Language.getCurrentLanguageField(24));
  }

  private void addActionListener(Button button) {
    button.addActionListener(
        new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Hides rather than disposes, so the dialog and its language registration stay alive for
        // reuse.
        setVisible(false);
      }
    }
    );
  }

  private void addWindowAdapter() {
    addWindowListener(
        new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        setVisible(false);
      }
    }
    );
  }
}
