/*
 * Shows a window of numeric input fields, one VariableInput per element, each labelled with the
 * title and that element of the given vector, plus an OK button that hides the window. Both
 * constructors build the fields and then call InputFrame2 to lay out the frame. setNumberOfStories
 * must be called before any field appears in the grid panel. Values are read back with
 * getElementAt or getElements and written with setElementAt, with indexes from 0 to number minus
 * 1.
 */
package Earthquake;

import Veldanix.Awt.MathBeanPanel;
import Veldanix.Awt.VariableInput;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class InputFrame extends Frame {

    private Button okButton;
    private VariableInput[] input;
    public double[] currentValues;
    private MathBeanPanel inputPanel;
    private MathBeanPanel actionPanel;
    public int number;
    boolean goodMatrix;
    Color bgColor;
    Color fgColor;

    /**
     * vector only supplies label text and needs at least number entries; every field starts at
     * 0.0. For example, title Mass with vector[0] equal to 2.5 gives the label "Mass ( 2.5 ) ".
     */
    public InputFrame(String title, double[] vector, int number, int x, int y,
                    Color bgColor, Color fgColor, Color inputBgColor) {
 
        this.number = number;
        input = new VariableInput[this.number];
        this.bgColor = bgColor;
        this.fgColor = fgColor;
        for(int i=0;i< this.number;i++){
            input[i] = new VariableInput(title+" ( "+vector[i]+" ) " ,0.0);
            input[i].setInputStyle(1);
            input[i].setBackGround(inputBgColor);
            input[i].setForeGround(this.fgColor);
        }
        // Called last because the layout reads bgColor, fgColor and number, which are set above.
        InputFrame2( title,  number,  x,  y);
    }
    public InputFrame(String title, int[] intVector, int number,int x,int y,
                    Color bgColor, Color fgColor, Color inputBgColor) {
 
        this.number = number;
        input = new VariableInput[this.number];
        this.bgColor = bgColor;
        this.fgColor = fgColor;
        for(int i=0;i< this.number;i++){
            input[i] = new VariableInput(title+" ( "+intVector[i]+" ) " ,0.0);
            input[i].setInputStyle(1);
            input[i].setBackGround(inputBgColor);
            input[i].setForeGround(this.fgColor);
        }
        InputFrame2( title,  number,  x,  y);
    }
 
    /**
     * An ordinary method despite its name; currentValues is sized from the number field.
     */
    public void InputFrame2(String title, int number1, int x, int y) {

        setSize(x,y);
        setLayout(new BorderLayout(5,5));

        actionPanel = new MathBeanPanel();
        actionPanel.setLayout(new FlowLayout(1,8,8));

        inputPanel = new MathBeanPanel();
        // Eight rows by five columns with 5-pixel gaps, holding the fields that setNumberOfStories
        // adds.
        inputPanel.setLayout(new GridLayout(8,5,5,5));

        setBackground(bgColor);
        setForeground(fgColor);

        currentValues = new double[number];

        okButton = new Button("OK");
        okButton.setForeground(Color.black);
        okButton.setBackground(Color.green.brighter().brighter().brighter().brighter());
        okButton.addActionListener(new stopAction());

        // The grid sits inside the flow-laid action panel at the north, with OK at the south.
        actionPanel.add(inputPanel);
        add("North",actionPanel);
        add("South",okButton);
        addWindowListener(new WindowCloser());
    }
    
    public void changeColors(Color bgColor, Color fgColor, Color inputBgColor ){
        this.bgColor = bgColor;
        this.fgColor = fgColor;
        setBackground(this.bgColor);
        setForeground(this.fgColor);
        for(int i = 0; i < number; i++){
            input[i].setBackGround(inputBgColor);
            input[i].setForeGround(this.fgColor);
        }
        okButton.setForeground(Color.black);
        okButton.setBackground(Color.green.brighter().brighter().brighter().brighter());
    }

    /**
     * Rebuilds the grid from the first number fields; the input array keeps its constructed size,
     * so number must not exceed it, and the later loops also use this new count.
     */
    public void setNumberOfStories(int number){
        
        this.number = number;
        inputPanel.removeAll();
        for(int i=0;i< this.number;i++){
           inputPanel.add(input[i].withLabel(bgColor, fgColor));
        }
    }

    public MathBeanPanel getActionPanel() {
        return actionPanel;
    }
    public void setMin(double min){
        for(int i = 0; i < number; i++){
 
            input[i].setMin(min);
        }
    
    }
    public void setMax(double max){
        for(int i = 0; i < number; i++){
 
            input[i].setMax(max);
        }
    
    }

    /**
     * i must be below the array length fixed at construction.
     */
    public void setElementAt(int i, double element){
 
        input[i].setValue(element);    
    }
   
    public double getElementAt(int i){
        return input[i].getValue();    
    }

    public double[] getElements(){
       double[]  result  = new double[number];
        for(int i = 0; i < number; i++){
 
            result[i] = input[i].getValue();
        }
        return result;
    }

    /**
     * Hides rather than disposes, so the same frame and its field values can be shown again.
     */
    class stopAction implements ActionListener {
        public void actionPerformed(ActionEvent e) {

            double[] dummy = new double[number];
            for(int i = 0; i < number; i++){
                 
                dummy[i] = input[i].getValue();
            }      
            setVisible(false);
        }

    }
    

     /**
      * Closing from the title bar disposes the frame, unlike OK, which only hides it.
      */
     static class WindowCloser extends WindowAdapter {
        public void windowClosing(WindowEvent e) {
            Window w = (Window) e.getSource();
            w.dispose();
           
        }
    }
}
