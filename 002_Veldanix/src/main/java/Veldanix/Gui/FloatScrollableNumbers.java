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
public class FloatScrollableNumbers extends MathBeanPanel {

    float initialValue;
    float currentValue;
    float small;       // smallest adjustment to value
    float large;       // larger adjustment to value
    float increment;
    float lowerLimit;
    float upperLimit;

    // Text for the buttons
    String largeLeftName = "<<";
    String smallLeftName = "<";
    String smallRightName = ">";
    String largeRightName = ">>";

    // The AWT components

    private Button largeLeft;
    private Button smallLeft;
    public VariableInput theText;
    private Button smallRight;
    private Button largeRight;

    // Position of the label relative to the buttons
    // and text field on the screen
    private final static int LEFT = 0;
    private final static int TOP = 1;
    private final static int RIGHT = 2;
    private final static int BOTTOM = 3;

    private Label label;

    private String Name;

    public FloatScrollableNumbers(float inival, float small, float large, float lowerLimit, float upperLimit
                                , int layout, int align, String Label, String Name) {
        super();

        // init creates theText, so the three calls below must follow it or they would hit a null
        // field. inival goes through String.valueOf and back. For example, 0.1F becomes "0.1" and
        // the double 0.1. setValue then replaces that with the widened float, 0.10000000149011612.
        init (String.valueOf(inival), small, large, lowerLimit, upperLimit, layout, align, Label, Name);
        theText.setValue((double) inival);
        theText.setMin((double) lowerLimit);
        theText.setMax((double) upperLimit);
    }

    public FloatScrollableNumbers(float inival, float small, float large, float lowerLimit, float upperLimit
                , int layout, int align, String Label, String Name, Color foreground, Color background) {
        // The colours are applied to the text field only; the buttons and the label keep their
        // defaults.
        this(inival, small, large, lowerLimit, upperLimit, layout, align, Label, Name);
        theText.setForeground(foreground);
        theText.setBackground(background);
    }

    public void init(String inival, float small, float large, float lowerLimit, float upperLimit
                 , int layout, int align, String showText, String Name) {
        // inival must be a decimal string. Otherwise the Double constructor throws
        // NumberFormatException before any field below is set.
        Double temp = new Double(inival);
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
        theText.setInputStyle(1);
        smallRight = new Button(smallRightName);
        largeRight = new Button(largeRightName);

        // add the listeners
        largeLeft.addActionListener(new largeLeftAction());
        smallLeft.addActionListener(new smallLeftAction());
        theText.addTextListener(new TextAction());
        smallRight.addActionListener(new smallRightAction());
        largeRight.addActionListener(new largeRightAction());


        // Create a panel to hold the buttons description and text
        Container controls;
        controls = new MathBeanPanel();
        controls.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
        // The "<<" and ">>" buttons are added only when large exceeds small. With equal steps only
        // "<" and ">" appear. This is decided once here, so later setIncrements calls neither add
        // nor remove them.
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

    // these methods can be called from outside to parameterise the GUI

    public void addTextListener(TextListener l) {
        theText.addTextListener(l);
    }

    /**
     * The listener goes on the text field only; clicks on the step buttons do not reach it.
     */
    public void addActionListener(ActionListener l) {
        theText.addActionListener(l);
    }

    // when called returns the number in the box
    public float getText() {
        // Narrowing the double to float drops digits beyond float precision.
        return (float)theText.getValue();
    }

    // sets the number that is displayed in the text field
    public void setText(float value) {
          theText.setValue(value);
    }

    // sets the acceptable limits for the number
    public void setLimits(float lowerLimit, float upperLimit) {
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
        if (lowerLimit > upperLimit) {
            float temp = upperLimit;
            this.upperLimit = lowerLimit;
            this.lowerLimit = temp;
        }
    }

    // when called sets the large and small increment (small = large/10)
    public void setIncrements(float large) {
        this.large = large;
        this.small = this.large/10.0F;
    }

    /**
     * large is a tenth of the range width and small a tenth of that. Limits 0 to 50 give large 5
     * and small 0.5. Math.abs keeps both positive when the limits are reversed.
     */
    public void setIncrements() {
        this.large = Math.abs(upperLimit-lowerLimit)/10.0F;
        this.small = this.large/10.0F;
    }

    // sets whether the number in the text field can be edited
    public void setEditable(boolean b) {
        theText.setEditable(b);
    }

    // Classes to handle the "events". These actually
    // work as listeners.
    

    class largeLeftAction implements ActionListener {
        public void actionPerformed(ActionEvent ev) {
            FloatScrollableNumbers.this.increment = -1 * FloatScrollableNumbers.this.large;
            // The start value is read from the text field, not from currentValue, so a number
            // typed in and not yet stepped is the base. If the field holds NaN, the sum stays NaN
            // and both clamps are skipped, since every comparison with NaN is false.
            FloatScrollableNumbers.this.currentValue = FloatScrollableNumbers.this.getText();
            FloatScrollableNumbers.this.currentValue = FloatScrollableNumbers.this.currentValue + FloatScrollableNumbers.this.increment;
            // The upper clamp runs first and the lower one last. If lowerLimit were above
            // upperLimit, every step would therefore end at lowerLimit.
            if (FloatScrollableNumbers.this.currentValue>FloatScrollableNumbers.this.upperLimit) FloatScrollableNumbers.this.currentValue = FloatScrollableNumbers.this.upperLimit;
            if (FloatScrollableNumbers.this.currentValue<FloatScrollableNumbers.this.lowerLimit) FloatScrollableNumbers.this.currentValue = FloatScrollableNumbers.this.lowerLimit;
            FloatScrollableNumbers.this.theText.setValue(FloatScrollableNumbers.this.currentValue);
        }
    }
    
    class smallLeftAction implements ActionListener {
        public void actionPerformed(ActionEvent ev) {
            FloatScrollableNumbers.this.increment = -FloatScrollableNumbers.this.small;
            FloatScrollableNumbers.this.currentValue = getText();
            FloatScrollableNumbers.this.currentValue = FloatScrollableNumbers.this.currentValue + FloatScrollableNumbers.this.increment;
            if (FloatScrollableNumbers.this.currentValue>FloatScrollableNumbers.this.upperLimit) FloatScrollableNumbers.this.currentValue = FloatScrollableNumbers.this.upperLimit;
            if (FloatScrollableNumbers.this.currentValue<FloatScrollableNumbers.this.lowerLimit) FloatScrollableNumbers.this.currentValue = FloatScrollableNumbers.this.lowerLimit;
            FloatScrollableNumbers.this.theText.setValue(FloatScrollableNumbers.this.currentValue);
        }
    }


    class TextAction implements TextListener {
        /**
         * currentValue keeps its last number whenever getValue returns NaN.
         */
        public void textValueChanged(TextEvent ev) {
            // we check every thing that is entered into the theText with checkInput
            FloatScrollableNumbers.this.theText.checkInput();
            // we try to get the newly entered value
            double temp = theText.getValue();

            // if we got a valid value then every thing is good
            if (!Double.isNaN(temp))
                FloatScrollableNumbers.this.currentValue = (float)temp;
        }
    }


    class smallRightAction implements ActionListener {
        public void actionPerformed(ActionEvent ev) {
            FloatScrollableNumbers.this.increment = FloatScrollableNumbers.this.small;
            FloatScrollableNumbers.this.currentValue = getText();
            FloatScrollableNumbers.this.currentValue = FloatScrollableNumbers.this.currentValue + FloatScrollableNumbers.this.increment;
            if (FloatScrollableNumbers.this.currentValue>FloatScrollableNumbers.this.upperLimit) FloatScrollableNumbers.this.currentValue = FloatScrollableNumbers.this.upperLimit;
            if (FloatScrollableNumbers.this.currentValue<FloatScrollableNumbers.this.lowerLimit) FloatScrollableNumbers.this.currentValue = FloatScrollableNumbers.this.lowerLimit;
            FloatScrollableNumbers.this.theText.setValue(FloatScrollableNumbers.this.currentValue);
        }
    }

    class largeRightAction implements ActionListener {
        public void actionPerformed(ActionEvent ev) {
            FloatScrollableNumbers.this.increment = FloatScrollableNumbers.this.large;
            FloatScrollableNumbers.this.currentValue = getText();
            FloatScrollableNumbers.this.currentValue = FloatScrollableNumbers.this.currentValue + FloatScrollableNumbers.this.increment;
            // Example: value 5, large 2, limits 0 to 6. ">>" gives 7, which is clamped to 6 before
            // being shown.
            if (FloatScrollableNumbers.this.currentValue>FloatScrollableNumbers.this.upperLimit) FloatScrollableNumbers.this.currentValue = FloatScrollableNumbers.this.upperLimit;
            if (FloatScrollableNumbers.this.currentValue<FloatScrollableNumbers.this.lowerLimit) FloatScrollableNumbers.this.currentValue = FloatScrollableNumbers.this.lowerLimit;
            FloatScrollableNumbers.this.theText.setValue(FloatScrollableNumbers.this.currentValue);
        }
      }
    

    // The following methods are "getters" for some
    // of the components

    public TextField getTextField() {
        // The declared type is TextField. Callers that need VariableInput methods can use the
        // public theText field.
        return theText;
    }

    public Label getLabel() {
        return label;
    }
}
