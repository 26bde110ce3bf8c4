package Veldanix.Gui;

import java.awt.Choice;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemListener;
import java.util.Vector;

/** This class packages up a Choice and a Label
  * into a single Panel, the label above the choice.
  * The choice is a list from which items can be selected.
  */

public class VerChoicePanel extends Panel {

    // The widgets (apart from the whole Panel)
    public Label label;
    public Choice choice;
    public Panel choicePanel;

    // The Constructor. Expects a string label and a single Vector with
    // the contents of the Choice
    public VerChoicePanel (String label, Vector contents){
        
        setLayout(new GridLayout(2,1,0,0));
                  
        choice= new Choice();
        choicePanel= new Panel();
        // The Choice sits in its own FlowLayout panel, so it keeps its preferred size instead of
        // stretching to fill the grid cell.
        choicePanel.setLayout(new FlowLayout());
        choicePanel.add(choice);
        // Each element's toString becomes the item text. An empty Vector leaves the Choice empty,
        // and a null element throws NullPointerException.
        for(int i=0; i<contents.size();i++){  // place data into the Choice
            choice.add((contents.elementAt(i)).toString());
        }
        // The label is added before choicePanel, so it takes the top grid row.
        this.label= new Label(label,Label.CENTER);  // add the label
        add(this.label);
        add(choicePanel);

    }

    public void addItemListener(ItemListener listen){
        choice.addItemListener(listen);
    }

    // Methods of access to the widgets in this
    // class

    public Choice getChoice() {
        return choice;
    }

    public Label getLabel() {
        return label;
    }
}
