/*
 * Gives every component the shared General, whose listener lists carry language, iteration and
 * clear events, and the DifferentialMethods state.
 */
package DATA;

import java.awt.Image;

/**
 *	Common controller for the single simulations platform held by every component
 */
public interface WSController {
 
  public General getGeneral();

  public DifferentialMethods getDifferentialMethods();
  
  public void setOldSize();
  
  public Image getHelpImage();
}
