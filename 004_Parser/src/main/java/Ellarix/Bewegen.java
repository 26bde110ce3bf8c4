/*
 * Forwards mouse drags on a Figuur to its teken_kader as raw pixel coordinates.
 */
package Ellarix;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

// Een gesleepte muis veroorzaakt het tekenen van een kader
// op de figuur

class Bewegen  implements MouseMotionListener {
  Figuur f;

  public Bewegen (Figuur figuur) {
    f = figuur;
  }

// de X en Y coordinaten worden zonder omzetten aan de figuur
// doorgegeven; zij geven aan waar het kader getekend wordt
  public void mouseDragged(MouseEvent e) {
    f.teken_kader(e.getX(), e.getY());
  }

  /**
   * Motion without a pressed button draws nothing.
   */
  public void mouseMoved(MouseEvent e) {
  }
}
