/*
 * Keeps one number, always held as a double in currentValue, and shows it in a text field between
 * arrow buttons that step it by a small or large increment and clamp it to two limits. The int,
 * float and double constructors all route through init, which builds the controls, wires their
 * listeners and lays out an optional label. Arrow presses rewrite the field through setDoubleText,
 * while typing updates currentValue through textAction. The typed getters only cast the stored
 * double.
 */
package Veldanix.Gui;

import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * This class is a GUI component for handling integer, float, 
 * or double values. It formats left arrows, a text field,
 * and right arrows. You can specify a small and large
 * increment, the arrow buttons make the values
 * increase and decrease.
 */
public class ScrollableNumbers extends Panel {
    /**
     * initialValue is assigned only by the double constructor and is the text restored after
     * unreadable input, so int and float instances restore 0.0.
     */
    double initialValue, currentValue, small, large,
            increment, lowerLimit, upperLimit;
    String largeLeftName = "<<";
    String smallLeftName = "<";
    String smallRightName = ">";
    String largeRightName = ">>";
    private Button largeLeft, smallLeft, smallRight,largeRight;
    private TextField theText;
    private int theType;
    private static int INT = 0;
    private static int FLOAT = 1;
    private static int DOUBLE = 2;
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;
    public Label label;

    public ScrollableNumbers(double iValue, double sinc, double linc,
                             double llim, double ulim, int col, int align, String str) {
        String s = String.valueOf(iValue);
        initialValue = iValue;
        init(s, sinc, linc, llim, ulim, col, DOUBLE, align, str);
        currentValue = iValue;
    }

    public ScrollableNumbers(int sValue, int sinc, int linc,
                             int llim, int ulim, int col, int align, String str) {
        init(String.valueOf(sValue), sinc, linc, llim, ulim, col, INT, align, str);
        currentValue = sValue;
    }

    public ScrollableNumbers(float sValue, float sinc, float linc,
                             float llim, float ulim, int col, int align, String str) {
        init(String.valueOf(sValue), sinc, linc, llim, ulim, col, FLOAT, align, str);
        currentValue = sValue;
    }

    public void init(String sValue, double sinc, double linc,
                     double llim, double ulim, int col, int theType, int align, String str) {
        small = sinc;
        large = linc;
        lowerLimit = llim;
        upperLimit = ulim;
        this.theType = theType;

        largeLeft = new Button (largeLeftName);
        smallLeft = new Button (smallLeftName);
        theText = new TextField (sValue, col);
        smallRight = new Button (smallRightName);
        largeRight = new Button (largeRightName);
        largeLeft.addActionListener (new largeLeftAction());
        smallLeft.addActionListener (new smallLeftAction());
        theText.addTextListener (new textAction());
        smallRight.addActionListener(new smallRightAction());
        largeRight.addActionListener(new largeRightAction());
        Panel p = new Panel();
        p.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
        // The large arrows appear only when the large increment exceeds the small one; steps of 1
        // and 1 give just the small arrows, and a later setIncrements call does not add them.
        if(linc > sinc) p.add(largeLeft);
        p.add(smallLeft);
        p.add(theText);
        p.add(smallRight);
        if(linc > sinc) p.add(largeRight);
        // LEFT and any unknown align value take the default branch, a right-aligned label before
        // the controls; TOP and BOTTOM stack label and controls in a two-row grid. A null str adds
        // no label.
        switch (align) { //layout of labels
            case TOP:
                setLayout(new GridLayout (2,1,0,0));
                if(str != null){
                    label = new Label(str, Label.CENTER);
                    add(label);
                }
                add(p);
                break;
            case BOTTOM:
                setLayout(new GridLayout (2,1,0,0));
                add(p);
				if(str != null){
					label = new Label(str, Label.CENTER);
		            add(label);
				}
                break;
            case RIGHT:
                setLayout(new FlowLayout (FlowLayout.CENTER,0,0));
                add(p);
				if(str != null){
		            label = new Label(str, Label.LEFT);
					add(label);
				}
                break;
            default:
                setLayout(new FlowLayout (FlowLayout.CENTER,0,0));
				if(str != null){ 
					label = new Label(str, Label.RIGHT);
					add(label);
				} 
                add(p);
                break;
        }
        theText.setText(sValue);
        this.validate();
        getToolkit().sync();
    }

    /**
     * Parses the raw field text; text that is not a number throws NumberFormatException, which
     * textAction catches.
     */
    public double readText(){
        return Double.valueOf(theText.getText()).doubleValue();
    }
    public String getText(){
        return String.valueOf(currentValue);
    }
    /**
     * Casting truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
     */
    public int    getIntText(){
        return (int)currentValue;
    }
    public float  getFloatText(){
        return (float)currentValue;
    }
    public double getDoubleText(){
        return (double)currentValue;
    }

    /**
     * The field shows str as given; if it is not a number, currentValue becomes 0.0 while the
     * field still shows str.
     */
    public void setText(String str){
        theText.setText(str);
        try {
            currentValue = Double.valueOf(str).doubleValue();
        } catch (NumberFormatException nnfe) {
            currentValue = (double)0.0;
        }
    }

    public void setIntText(int i){
        theText.setText(Integer.toString(i));
        currentValue = i;
    }

    public void setFloatText(float f){
        theText.setText(Float.toString(f));
        currentValue = f;
    }

    /**
     * The field shows d cut to five characters by trunc, while currentValue keeps the full value.
     */
    public void setDoubleText(double d){
        theText.setText(trunc(d, 5));
        currentValue = d;
    }

    /**
     * Builds a string of exactly m characters: leading '0' characters of Double.toString are
     * dropped, then up to m characters are copied, and slots left over keep their '0' fill. For
     * example 0.25 skips its leading zero and yields ".2500", 3.14159265 gives "3.141", 10.0 gives
     * "10.00", and zero returns a point followed by m-1 zeros.
     */
    private String trunc(double d, int m){
        String str = Double.toString(d);
        char ch[] = new char[m];
        int i, k, dec = (int)d;
        boolean fl = false;
        ch[0] = '.';
        for(k = 1; k < m; k++)
            ch[k] = '0';
        if(d == 0)
            return new String(ch);
        for(i = 0; i < str.length() && str.charAt(i) == '0' ; i++) ;
        try{
            for(k = i; k < i + m; k++)
                ch[k - i] = str.charAt(k);
        }catch(StringIndexOutOfBoundsException e){}
        for(k = 0; k < m && !fl; k++)
            if(ch[k] == '.') fl = true;
        // When no point appeared in the copied characters, the digits of the integer part are
        // counted (c ends one below that count) and a point is written right after them.
        if(!fl){
            int c = 0;
            while(dec/10 != 0){
                dec = dec/10;
                c++;
            }
            if(c + 1 < m) ch[c + 1] = '.';
        }
        return new String(ch);
    }

    public void setLimits (double llim, double ulim) {
        lowerLimit = llim;
        upperLimit = ulim;
        if (llim > ulim) upperLimit = llim;
    }

    public void setIncrements(double linc) {
        large = linc;
        small = large / 10;
    }

    /**
     * Derives both steps from the span of the limits: limits 0 and 50 give a large step of 5 and a
     * small step of 0.5.
     */
    public void setIncrements() {
        large = Math.abs(upperLimit - lowerLimit) / 10;
        small = large / 10;
    }

    /**
     * Turns typing and all four arrows on or off together, including large arrows never added to
     * the layout.
     */
    public void setEditable(boolean fl){
        theText.setEditable(fl);
        largeLeft.setEnabled(fl);
        smallLeft.setEnabled(fl);
        smallRight.setEnabled(fl);
        largeRight.setEnabled(fl);
    }

    /**
     * Each arrow handler adds its signed step, clamps to upperLimit and then lowerLimit, and
     * writes back through setDoubleText. With value 9.5, step 1 and upper limit 10, a right press
     * gives 10.5, clamped to 10, shown as "10.00". The lower clamp runs last, so it wins if the
     * limits cross.
     */
    class largeLeftAction implements ActionListener {
        public void actionPerformed(ActionEvent ev) {
            increment = -large;
            currentValue = currentValue + increment;
            if (currentValue > upperLimit)
                currentValue = upperLimit;
            if (currentValue < lowerLimit)
                currentValue = lowerLimit;
            setDoubleText(currentValue);
        }
    }


    class smallLeftAction implements ActionListener {
        public void actionPerformed(ActionEvent ev) {
            increment = -small;
            currentValue = currentValue + increment;
            if (currentValue > upperLimit)
                currentValue = upperLimit;
            if (currentValue < lowerLimit)
                currentValue = lowerLimit;
            setDoubleText(currentValue);
        }
    }


    class textAction implements TextListener {
        public void textValueChanged(TextEvent ev) {
            try {
                // On unreadable text currentValue keeps its previous value, and the field is reset
                // to initialValue after a beep written as the BEL character to standard output.
                currentValue = readText();
            } catch (NumberFormatException nfe) {
                System.out.print ('\007');
                System.out.flush();
                theText.setText(Double.toString(initialValue));
            }
            if (currentValue < lowerLimit) {
                theText.setText (Double.toString (lowerLimit));;
                currentValue = lowerLimit;
                System.out.print ('\007');
                System.out.flush();
            } else if (currentValue > upperLimit) {
                theText.setText (Double.toString(upperLimit));
                currentValue = upperLimit;
                System.out.print ('\007');
                System.out.flush();
            }
        }
    }

    class smallRightAction implements ActionListener{
        public void actionPerformed(ActionEvent ev) {
            increment = small;
            currentValue = currentValue + increment;
            if (currentValue > upperLimit)
                currentValue = upperLimit;
            if (currentValue < lowerLimit)
                currentValue = lowerLimit;
            setDoubleText(currentValue);
        }
    }

    class largeRightAction implements ActionListener{
        public void actionPerformed(ActionEvent ev) {
            increment = large;
            currentValue = currentValue + increment;
            if (currentValue > upperLimit)
                currentValue = upperLimit;
            if (currentValue < lowerLimit)
                currentValue = lowerLimit;
            setDoubleText(currentValue);
        }
    }
}
