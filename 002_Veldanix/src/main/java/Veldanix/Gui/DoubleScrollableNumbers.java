package Veldanix.Gui;

import Veldanix.Awt.MathBeanPanel;
import Veldanix.Awt.VariableInput;

import java.awt.Button;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
* <p>This class provides a double input version of Scrollable Numbers
*
* The constructors take parameters that set up an input component to accept double numbers
* in a specific range. In addition, the component has buttons (two small, and two large
* when the large increment exceeds the small one) that increment the input value either
* up or down by a specific amount.
* The button features keep the input within the limits set: a number that would exceed
* a limit is set to that limit.
*
*/
public class DoubleScrollableNumbers extends MathBeanPanel{

  double initialValue;
  double currentValue;
  double small;
  double large;
  double increment;
  double lowerLimit;
  double upperLimit;
  /**
   * These labels are read only in init, so changing them after construction leaves the existing
   * buttons unchanged.
   */
  String largeLeftName = "<<"; // labels on buttons - left
  String smallLeftName = "<";
  String smallRightName = ">"; // right
  String largeRightName = ">>";


  private Button largeLeft;
  private Button smallLeft;
  private VariableInput theText;
  private Button smallRight;
  private Button largeRight;

  private static final int LEFT = 0;
  private static final int TOP = 1;
  private static final int RIGHT = 2;
  private static final int BOTTOM = 3;

  private Label label;
  private String Name;

public DoubleScrollableNumbers(double initialValue,double small, double large,
double lowerLimit, double upperLimit, int revert,int position, String Name, String max)
{
  // The double is turned into text here because init parses its start value from a String, so the
  // constructor and init build the component the same way.
  init(String.valueOf(initialValue),small,large,lowerLimit,upperLimit,revert,position,
  Name,max);
  // set the value and the limits of the input component
  theText.setValue(initialValue);
  // Only the constructor passes the limits to the input component; setLimits changes only the
  // limits that the buttons use.
  theText.setMin(lowerLimit);
  theText.setMax(upperLimit);
}


/**
* <p>Initialises the component with the specified label, increment values
* and layout position.
*
* @param initialValue A String that contains the starting value for the component
* @param small The small increment value
* @param large The large increment value
* @param position The position of the label relative to the input component
* @param lowerLimit The lowest number that the button features will produce
* @param upperLimit The highest number that the button features will produce
* @param revert Not used
* @param Name The label for the component
* @param max The name of the input variable
*/

public void init(String initialValue,double small, double large, double lowerLimit,
double upperLimit, int revert,int position, String Name, String max)
{

  // new Double throws NumberFormatException if the text is not a number, before any component is
  // built.
  double initVal = new Double(initialValue).doubleValue();

  this.small = small;
  this.large = large;

  this.lowerLimit = lowerLimit;
  this.upperLimit = upperLimit;

  // create the buttons

  largeLeft = new Button(largeLeftName);
  smallLeft = new Button(smallLeftName);
  theText = new VariableInput(max,initVal);
  // input style 1: double values
  theText.setInputStyle(1);
  smallRight = new Button(smallRightName);
  largeRight = new Button(largeRightName);

  // add listeners to the text and buttons

  largeLeft.addActionListener(new largeLeftAction());
  smallLeft.addActionListener(new smallLeftAction());
  theText.addTextListener(new TextAction());
  smallRight.addActionListener(new smallRightAction());
  largeRight.addActionListener(new largeRightAction());

  // now add the objects to their containing panels
  // the text and buttons go in a FlowLayout

  Container innerPanel = new MathBeanPanel();
  innerPanel.setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
  // The large buttons appear only when large exceeds small. Their listeners are attached either
  // way, so a later setIncrements does not show them.
  if(large > small)innerPanel.add(largeLeft);
  innerPanel.add(smallLeft);
  innerPanel.add(theText);
  innerPanel.add(smallRight);
  if( large > small)innerPanel.add(largeRight);

  // now add it to the panel with the label

  switch (position)
  {
    case TOP:
    // This grid always has two rows. Without a label, the input panel fills only the first row.
    setLayout(new GridLayout(2,1,0,0));
    if(Name!= null)
    {
      label = new Label(Name,Label.CENTER);
      add(label);

    }

    add(innerPanel);
    break;

    case RIGHT:
    setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
    add(innerPanel);
    if(Name!= null)
    {
      label = new Label(Name,Label.LEFT);
      add(label);
    }

    break;

    case BOTTOM:
    setLayout(new GridLayout(2,1,0,0));
    add(innerPanel);
    if(Name!= null)
    {
      label = new Label(Name,Label.CENTER);
      add(label);
    }
    break;

    // LEFT and any unrecognised position both put the label before the input.
    case LEFT:
    default:
    setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
    if(Name!= null)
    {
      label = new Label(Name,Label.RIGHT);
      add(label);
    }
    add(innerPanel);

    break;

  }

}


/**
* <p> Allows a listener to be added to the input component
*
* @param listener A <code> TextListener </code> that receives notification
* that the text in the component has been changed
*
*/

public void addTextListener(TextListener listener)
{
	// The listener is registered on the inner input, so event sources are that field rather than
	// this panel.
	theText.addTextListener(listener);
}

public void addActionListener(ActionListener al) {
	theText.addActionListener(al);
}


/**
* <p>Returns the number in the input component.

* @return The number that appears in the input component as a double value
*/

public double getText()
{
  return theText.getValue();
}

/**
* <p> Sets the number that appears in the input component as a double value
*
* @param value The value to show in the input component
*/

public void setText(double value)
{
  theText.setValue(value);
}

/**
* <p>Sets the minimum and maximum limits
*
*/
public void setLimits(double min, double max)
{
  lowerLimit = min;
  upperLimit = max;
  if (min > max) {
    double tt = max;
    upperLimit = min;
    lowerLimit = tt;
  }
}

/**
* <p>Sets the increment values using a number
*
* @param length The large increment; the small increment is a tenth of it
*/
public void setIncrements(double length)
{
	large = length;
  // For example, a length of 5 gives large 5 and small 0.5.
  small = large / 10;
}

/**
* <p>Sets the increment values using the upper and lower bounds
*
*/
public void setIncrements()
{
  // Math.abs makes the result independent of the order of the limits. For example, limits 0 and
  // 100 give large 10 and small 1.
  large = Math.abs(upperLimit - lowerLimit)/10;
	small = large / 10;
}

/**
* <p>Sets whether the input component can accept and modify input via the keyboard
*
*/
public void setEditable(boolean on) {
  theText.setEditable(on);
}

/**
* <p>Gets the actual component that accepts keyboard input
*
*/
public TextField getTextField()
{
  return theText;
}

public Label getLabel()
{
	return label;
}


class largeLeftAction implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    increment = -large;
    // The value is read from the field, so typed text counts even if it never passed TextAction.
    currentValue = getText();
    currentValue = currentValue + increment;
    // The upper limit is applied first and the lower limit last, so a value is never left below
    // lowerLimit.
    if (currentValue > upperLimit) {
      currentValue = upperLimit;
    }
    if (currentValue < lowerLimit) {
      currentValue = lowerLimit;
    }
    theText.setValue(currentValue);
  }
}

class smallLeftAction implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    increment = -small;
    currentValue = getText();
    currentValue = currentValue + increment;
    if (currentValue > upperLimit) {
      currentValue = upperLimit;
    }
    if (currentValue < lowerLimit) {
      currentValue = lowerLimit;
    }
    theText.setValue(currentValue);
  }
}

class TextAction implements TextListener
{
  public void textValueChanged(TextEvent e)
  {
    // check the input
	  theText.checkInput();

    double value = theText.getValue();

    // A NaN value leaves currentValue at the last good number.
    if(!Double.isNaN(value))
    {
      currentValue = value;   // result was okay
    }

  }
}

class smallRightAction implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    increment = small;
    currentValue = getText();
    currentValue = currentValue + increment;
    if (currentValue > upperLimit) {
      currentValue = upperLimit;
    }
    if (currentValue < lowerLimit) {
      currentValue = lowerLimit;
    }
    theText.setValue(currentValue);  }
}

class largeRightAction implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    increment = large;
    currentValue = getText();
    currentValue = currentValue + increment;
    if (currentValue > upperLimit) {
      currentValue = upperLimit;
    }
    if (currentValue < lowerLimit) {
      currentValue = lowerLimit;
    }
    theText.setValue(currentValue);
  }
}

}
