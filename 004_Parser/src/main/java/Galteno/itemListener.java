/*
 * Calls wijzig on the given panel, cast to NewPanel, whenever any item event arrives.
 */
package Galteno;

import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class itemListener implements ItemListener {
  NewPanel panel;
  public itemListener(Panel panel) {
    this.panel = (NewPanel)panel;
  }

  public void itemStateChanged(ItemEvent e) {
    panel.wijzig();
  }
}
