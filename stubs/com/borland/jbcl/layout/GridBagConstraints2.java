/*
 * Stand-in for the layout helper of an outside GUI builder's library: GridBagConstraints with
 * every field set by one constructor, so GridBagLayout can use it as it is.
 */
package com.borland.jbcl.layout;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBagConstraints2 extends GridBagConstraints {
    public GridBagConstraints2(int gridx, int gridy, int gridwidth, int gridheight, double weightx, double weighty,
                               int anchor, int fill, Insets insets, int ipadx, int ipady) {
        super(gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor, fill, insets, ipadx, ipady);
    }
}
