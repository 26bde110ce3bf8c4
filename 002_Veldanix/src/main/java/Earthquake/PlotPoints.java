/*
 * Holds one plotted point as a mutable x, y pair of doubles.
 */
package Earthquake;

public class PlotPoints 
{
  double x;
  double y;

PlotPoints() 
{
  x = 0.0;
  y = 0.0;
}

PlotPoints(PlotPoints pPoints) 
{
  x = pPoints.x;
  y = pPoints.y;
}

PlotPoints(double x,double y) 
{
  this.x = x;
  this.y = y;
}

}
