/*
 * The plain panel that the input components of this library are built from.
 */
package Veldanix.Awt;

import java.awt.Panel;

public class MathBeanPanel extends Panel
{
  public MathBeanPanel()
  {
    super();
  }
}
