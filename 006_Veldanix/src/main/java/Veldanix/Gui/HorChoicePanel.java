/*
 * Shows a centered label next to an AWT Choice whose items are the toString of each Vector
 * element, in Vector order. The Choice sits in its own nested FlowLayout panel, and item listeners
 * are forwarded straight to it.
 */
package Veldanix.Gui;

import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemListener;
import java.util.Vector;

public class HorChoicePanel extends Panel {
    public Label label;
    public Choice choice;
    public Panel choicePanel;

    public HorChoicePanel (String lab, Vector desc) {
        this.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
        choice = new Choice();
        choicePanel = new Panel();
        choicePanel.setLayout(new FlowLayout());
        choicePanel.add(choice);
        // An empty Vector gives a Choice with no items.
        for (int i=0; i<desc.size(); i++){
            choice.add(desc.elementAt(i).toString());
        }
        label = new Label(lab, Label.CENTER);
        this.add(label);
        this.add(choicePanel);
    }

    public void addItemListener(ItemListener l) {
        choice.addItemListener(l);
    }

    public Choice getChoice() { return choice; }

    public Label getLabel() { return label; }
}
