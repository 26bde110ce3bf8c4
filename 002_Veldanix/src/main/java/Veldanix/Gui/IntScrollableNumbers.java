/*
 * Builds an AWT panel for editing one integer: a text field between step buttons, with an optional
 * label on one of four sides. The constructor runs init, which stores the step sizes and limits,
 * creates the VariableInput and the buttons, and gives each control its own listener. The
 * constructor then sets the field's value, minimum and maximum. Each button handler reads the
 * field, adds a signed small or large step, clamps the result to lowerLimit and upperLimit and
 * writes it back. setLimits and setIncrements change the fields that the handlers read on their
 * next click.
 */
package Veldanix.Gui;

import Veldanix.Awt.MathBeanPanel;
import Veldanix.Awt.VariableInput;

import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/** This class is a set of buttons and textfield with which you 
  * can increment and decrement numbers. 
  */
public class IntScrollableNumbers extends MathBeanPanel {

    int initialValue;
    /**
     * Shared by all four button handlers and the text listener; each writes its latest result
     * here.
     */
    int currentValue;
    int small;       // smallest adjustment to value
    int large;       // larger adjustment to value
    /**
     * Holds the signed step of the most recent button click: negative for the left buttons,
     * positive for the right ones.
     */
    int increment;
    int lowerLimit;
    int upperLimit;

    // Text for the buttons
    String largeLeftName = "<<";
    String smallLeftName = "<";
    String smallRightName = ">";
    String largeRightName = ">>";

    // The AWT components

    private Button largeLeft;
    private Button smallLeft;
    private VariableInput theText;
    private Button smallRight;
    private Button largeRight;

    // Position of the label relative to the buttons
    // and textfield on the screen
    private final static int LEFT = 0;
    private final static int TOP = 1;
    private final static int RIGHT = 2;
    private final static int BOTTOM = 3;

    private Label label;

    private String Name;

    /**
     * init must run first because it creates theText; the three calls after it depend on that
     * field existing.
     */
    public IntScrollableNumbers(int inival, int small, int large, int lowerLimit, int upperLimit
                                , int layout, int align, String Label, String Name) {
        super();

        init (String.valueOf(inival), small, large, lowerLimit, upperLimit, layout, align, Label, Name);
        theText.setValue((double) inival);
        theText.setMin((double) lowerLimit);
        theText.setMax((double) upperLimit);
    }

    public IntScrollableNumbers(int inival, int small, int large, int lowerLimit, int upperLimit 
                , int layout, int align, String Label, String Name, Color foreground) {
        this(inival, small, large, lowerLimit, upperLimit, layout, align, Label, Name);
        theText.setForeground(foreground);
    }

    public IntScrollableNumbers(int inival, int small, int large, int lowerLimit, int upperLimit 
                , int layout, int align, String Label, String Name, Color foreground, Color background) {
        this(inival, small, large, lowerLimit, upperLimit, layout, align, Label, Name);
        theText.setForeground(foreground);
        theText.setBackground(background);
    }

    public void init(String inival, int small, int large, int lowerLimit, int upperLimit 
                 , int layout, int align, String showText, String Name) {
        // The string always comes from String.valueOf of an int, so it parses back to the same
        // number before widening to double.
        Integer temp = new Integer(inival);
        double inivalue = temp.doubleValue();
        // set the passed properties
        this.small = small;
        this.large = large;
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;

        // Create the buttons and the text field
        largeLeft = new Button(largeLeftName);
        smallLeft = new Button(smallLeftName);
        theText = new VariableInput(Name,inivalue);
        theText.setInputStyle(2);
        smallRight = new Button(smallRightName);
        largeRight = new Button(largeRightName);

        // add listeners
        largeLeft.addActionListener(new largeLeftAction());
        smallLeft.addActionListener(new smallLeftAction());
        

        theText.addTextListener(new TextAction());
        smallRight.addActionListener(new smallRightAction());
        largeRight.addActionListener(new largeRightAction());


        // Create a panel to hold the buttons description and text
        Container controls;
        controls = new MathBeanPanel();
        controls.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
        // The large-step buttons are only added when large exceeds small. For example, small 5 and
        // large 5 give a row of just "<", the field and ">".
        if(large > small)
            controls.add(largeLeft);
        controls.add(smallLeft);
        controls.add(theText);
        controls.add(smallRight);
        if(large > small)
            controls.add(largeRight);

        // Now arrange the label and the row of controls
        switch(align) {
            case TOP :
                setLayout(new GridLayout(2,1,0,0));
                if (showText != null) {
                    label= new Label(showText,Label.CENTER);
                    add(label);
                }
                add(controls);
                break;
            case BOTTOM :
                setLayout(new GridLayout(2,1,0,0));
                add(controls);
                if (showText != null) {
                    label = new Label(showText,Label.CENTER);
                    add(label);
                }
                break;
            case RIGHT :
                setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
                add(controls);
                if (showText != null) {
                    label = new Label(showText,Label.LEFT);
                    add(label);
                }
                break;
            case LEFT :
            default:
                setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
                if(showText != null) {
                    label = new Label(showText,Label.RIGHT);
                    add(label);
                }
                add(controls);
                break;

        } // end of choice of layout
    }

    class largeLeftAction implements ActionListener {
        public void actionPerformed(ActionEvent ev) {
            increment = -1 * large;
            currentValue = getText();

            currentValue = currentValue + increment;
            // The upper clamp runs before the lower one, so if lowerLimit were above upperLimit
            // the result would end at lowerLimit. Example: a value of 7 with large 5 and
            // lowerLimit 0 becomes 2; the next click gives -3, which is clamped to 0.
            if (currentValue>upperLimit) currentValue = upperLimit;
            if (currentValue<lowerLimit) currentValue = lowerLimit;
            theText.setValue(currentValue);

        }
    }

    class smallLeftAction implements ActionListener {
        public void actionPerformed(ActionEvent ev) {
            increment = -small;
            currentValue = getText();
            currentValue = currentValue + increment;
            if (currentValue>upperLimit) currentValue = upperLimit;
            if (currentValue<lowerLimit) currentValue = lowerLimit;  

            theText.setValue(currentValue);

        }
    }

    class TextAction implements TextListener {
        public void textValueChanged(TextEvent ev) {
            theText.checkInput();
         
            // The field's double is cast to int here, which drops any fraction before the value is
            // stored.
            int temp = (int)theText.getValue();
           
            
            if (!Double.isNaN(temp))
           currentValue = temp;

                
        }
     }

    class smallRightAction implements ActionListener {
        public void actionPerformed(ActionEvent ev) {
            increment = small;
            currentValue = getText();
            currentValue = currentValue + increment;
            if (currentValue>upperLimit) currentValue = upperLimit;
            if (currentValue<lowerLimit) currentValue = lowerLimit;
            
            theText.setValue(currentValue);

        }
      }
    
    class largeRightAction implements ActionListener {
        public void actionPerformed(ActionEvent ev) {
            increment = large;
            currentValue = getText();
            currentValue = currentValue + increment;
            if (currentValue>upperLimit) currentValue = upperLimit;
            if (currentValue<lowerLimit) currentValue = lowerLimit; 
            
            theText.setValue(currentValue);
        } 
     }  
    

    // these methods can be called from outside to parameterise the GUI

    public void addTextListener(TextListener l) {
        theText.addTextListener(l);
    }
    
    public void addActionListener(ActionListener l) {
        theText.addActionListener(l);
    }

    // when called returns the number in the box
    public int getText() {
        // The cast truncates toward zero, so 3.9 reads as 3 and -3.9 as -3.
        return (int)theText.getValue();
    }

    // sets the number that is displayed in the text field
    public void setText(int value) {
         theText.setValue((double)value);
    }

    // sets the acceptable limits for the number  
    public void setLimits(int lowerLimit, int upperLimit) {
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
        if (lowerLimit > upperLimit) {
            int temp = upperLimit;
            this.upperLimit = lowerLimit;
            this.lowerLimit = temp;
        }
    }

   
    // when called sets the large and small increment (small = large/10)
    public void setIncrements(int large) {
        this.large = large;
        // Integer division rounds down for positive steps: large 25 gives small 2, and large 9
        // gives small 0, so the small buttons then leave the value unchanged.
        this.small = this.large/10;
    }

    public void setIncrements() {
        // Derives both steps from the current limits. For example, limits 0 and 250 give large 25
        // and small 2.
        this.large = (Math.abs(upperLimit-lowerLimit))/10;
        this.small = this.large/10;
    }

    // sets whether the number in the text field can be edited
    public void setEditable(boolean b) {
       theText.setEditable(b);
    }

     
    // The following methods are "getters" for some
    // of the components

    public TextField getTextField() {
        // This return compiles only because VariableInput is a TextField, so callers get the same
        // component the panel displays.
        return theText;
    }

    public Label getLabel() {
        return label;
    }
}
