package Veldanix.Draw;

import Veldanix.Data.Expression;
import Veldanix.Data.Variable;

import java.util.Vector;

/**
This class is a coordinate rectangle with animation frames. The current frame
ranges from <em>0</em> to the interval count. Each parameter variable that is
registered with <em>setParameterData</em> varies linearly from its start value
to its finish value as the frame goes from <em>0</em> to the interval count:
<pre>
       p = start + (frame / intervalCount) * (finish - start)
</pre>
When the rectangle is prepared, each drawable item is told the current frame.
<P>
@see		Drawable#swapInFrame
*/

public class CoordinateRectWithFrames extends CoordinateRect
{
// Constants

  //----------------------------------------
  // Event Constants
  //----------------------------------------
  public static final String FRAME = "FRAME";
  public static final String INTERVALS = "INTERVALS";

// Inner Classes

  /**
  Contains all aspects of a parameter. It may vary between two <I>Expression</I>
  defined values.
  */
  private static class ParamData
  {
    Expression   start;
    Expression   finish;
    Variable  variable;
  }

// Data Members

  private Vector  paramData = new Vector();
  private int     intervalCount = 0;
  /**
   * Starts at -1 so the first prepare() never takes the early return, since newCurrentFrame starts
   * at 0.
   */
  private int     currentFrame = -1;
  private int     newCurrentFrame = 0;

// Constructors
/**
Construct the coordinate rectangle of dimension
(-5, -5) (5, 5).  Standard interval count is <em>0</em>.
*/
  public CoordinateRectWithFrames()
  {
    super( -5, 5, -5, 5 );
  }

  /**
  Construct the coordinate rectangle with the given limits.
  Standard interval count is <em>0</em>.
  */
  public CoordinateRectWithFrames( double left, double right,
                       double bottom, double top )
  {
    super( left, right, bottom, top );
  }

/**
Construct the coordinate rectangle of dimension
(-5, -5) (5, 5).  Standard interval count is <em>i</em>.
<P>
@param  i   interval count
*/
  public CoordinateRectWithFrames( int i )
  {
    super( -5, 5, -5, 5 );
    setIntervalCount( i );
  }

  /**
  Construct the coordinate rectangle with the given limits.
  Standard interval count is <em>i</em>.
  <P>
  @param  i   interval count
  */
    public CoordinateRectWithFrames( double left, double right,
                         double bottom, double top, int i )
    {
      super( left, right, bottom, top );
      setIntervalCount( i );
    }

  //-----------------------------------------------------------------------------
  // Utilities

  // -- Frame Management -------------------------------------------------------
  /**
  Get the number of intervals for animation.
  */
   public int getIntervalCount()  { return intervalCount; }

 /**
  Set the number of intervals using a non-negative integer.
  */
  public void setIntervalCount( int i)
  {
    // Negative or unchanged counts are ignored. needsReset makes the next prepare() run even if
    // the frame has not changed. The current frame is not clamped here; prepare() does that.
    if( i >= 0 && intervalCount != i ) {
      needsReset = true;
      int old = intervalCount;
      intervalCount = i;
      if( propChange != null )
        propChange.firePropertyChange( INTERVALS, new Integer(old),
 					 			 		 new Integer(i) );
  	}///end set new intervals
  }

   /* User induced frame number */
   public int getCurrentFrame()              { return newCurrentFrame; }

  /**
  Set the current frame to inspect for animation . The frame ranges from zero
  to the number of intervals.
  <P>
  @param  f   animation frame number
  */
  public void setCurrentFrame( int f )
  {
    // An out-of-range or unchanged f is ignored, but the parameters are still recomputed from
    // newCurrentFrame and the FRAME event may still fire.
    if( f >= 0 && f <= intervalCount && newCurrentFrame != f )
      newCurrentFrame = f;

    // A zero interval count gives a factor of 0, so every parameter sits at its start value and no
    // division by zero occurs. Example: frame 3 of 4 gives 0.75, so start 2 and finish 10 give 2 +
    // 0.75 * 8 = 8.
    double interval = (intervalCount == 0) ? 0.0
                       : ((double)newCurrentFrame)/((double)intervalCount);

    int         i;
    double   variableValue;
    ParamData   item;
    double   difference;

    for( i=0; i<paramData.size(); i++ ) {
      item = (ParamData)paramData.elementAt(i);
      variableValue = item.start.value();
      difference = variableValue + interval
                    * (item.finish.value() - variableValue );

      item.variable.setValue( difference );
          }///end for each varying parameter

        /* Fire property change. */
   if( propChange != null && newCurrentFrame != currentFrame )
          propChange.firePropertyChange( FRAME, new Integer(currentFrame),
 	 			 		 			   new Integer(newCurrentFrame) );
  }///end setCurrentFrame

  /**
  Prepare the coordinate rectangle. Here is where the parameters are set to
  their current values and each drawable item is given the current frame.
  */
  public synchronized void prepare()
  {
    // Nothing changed since the last prepare, so the base preparation and the frame swap are
    // skipped.
    if( currentFrame == newCurrentFrame
         && needsReset == false )
      return;

    super.prepare(); 

    // The interval count may have shrunk below the requested frame after it was set.
    if( newCurrentFrame > intervalCount )
      newCurrentFrame = intervalCount;

    // Must be set before the loops below, which use it for both the parameter values and the
    // drawables.
    currentFrame = newCurrentFrame;
    double interval = (intervalCount == 0) ? 0.0
                       : ((double)currentFrame)/((double)intervalCount);

    int         i;
    double   variableValue;
    ParamData   item;
    double   difference;

    for( i=0; i<paramData.size(); i++ ) {
      item = (ParamData)paramData.elementAt(i);
      variableValue = item.start.value();
      difference = variableValue + interval
                    * (item.finish.value() - variableValue );

      item.variable.setValue( difference );

   }///end for each varying parameter

    // Runs after the parameters are set, so each drawable sees the values for the frame it is
    // given.
    for( i=0; i<drawItems.size(); i++ ) {
      Drawable  drawable = (Drawable)drawItems.elementAt(i);

      drawable.swapInFrame( currentFrame );
  }///end for each Drawable

   }///end prepare

  /**
  Compute the rectangle. The parameters are set to their values for the
  current frame before the base class computes.
  <P>
  @param  pixLeft   left pixel of clip rectangle
  @param  pixTop    top pixel of clip rectangle
  @param  width     width pixels of clip rectangle
  @param  height    height pixels of clip rectangle
  */
   public void compute( int pixLeft, int pixTop, int width, int height )
   {
	/* Compute the lerped values. */
    double   factor = (intervalCount == 0) ? 0.0
        	          : ((double)currentFrame) / intervalCount;
    int         i;
    double   variableValue;
    ParamData   item;
    double   difference;

    // Uses currentFrame, the last prepared frame. Values set by setCurrentFrame before prepare()
    // are overwritten here with those of the prepared frame.
    for( i=0; i<paramData.size(); i++ ) {
      item = (ParamData)paramData.elementAt(i);
      variableValue = item.start.value();
      difference = variableValue + factor
                    * (item.finish.value() - variableValue );

      item.variable.setValue( difference );
    }///end for each varying parameter

    // Parameters are set first so the base computation sees this frame's values.
    super.compute( pixLeft, pixTop, width, height );

   }///end compute

  //-----------------------------------------------------------------------------
  // Methods for defining parameter data

  /**
  Set a parameter to vary between <CODE>start</CODE> and <CODE>finish</CODE>
  expressions.
  <P>
  @param  v         parameter independent variable
  @param  start     starting (low) value
  @param  finish    finishing (high) value
  */
  public void setParameterData( Variable v,
                             Expression start, Expression finish )
  {
    // Any null argument makes the call do nothing, and no reset is requested.
    if( v == null || start == null || finish == null )
      return;
    // A reset is requested even when the same expressions are registered again.
    needsReset = true;

    int         i;
    ParamData   item;

    for( i=0; i<paramData.size(); i++ ) {
      item = (ParamData)paramData.elementAt(i);
      // Variables are matched by identity, so each variable has at most one entry. Registering it
      // again replaces its expressions in place.
      if( v == item.variable ) {
        item.start = start;
        item.finish = finish;
        return;
      }///end if already present
    }///end for each varying parameter

    /* This parameter not in vector, so create new one. */
    item = new ParamData();
    item.variable = v;
    item.start         = start;
    item.finish        = finish;
    paramData.addElement( item );
  }///end setParameterData

  /**
  Set a parameter to vary between constant <CODE>start</CODE> and
  <CODE>finish</CODE> values.
  <P>
  @param  v         parameter independent variable
  @param  start     starting (low) value
  @param  finish    finishing (high) value
  */
  public synchronized void setParameterData( Variable v, double start, double finish )
  {
   setParameterData( v, Expression.makeConstantExpression(start),
                			Expression.makeConstantExpression(finish) );

  }///end setParameterData( Variable, double, double )

  /**
  Remove parameter from parameter data.
  */
  public synchronized void removeParam( Variable v )
  {
    int         i;
    ParamData   item;

    // Only one entry can match. An unregistered variable leaves the list and needsReset unchanged.
    for( i=0; i<paramData.size(); i++ ) {
      item = (ParamData)paramData.elementAt(i);
      if( v == item.variable ) {
        paramData.removeElementAt(i);
        needsReset = true;
        return; 
  	  }///end if parameter match
   }///end for each original parameter
   }///end removeParam

  //-----------------------------------------------------------------------------

}///end CoordinateRectWithFrames
