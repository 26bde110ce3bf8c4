/*
 * Mutable real-valued (x, y) pair; the third constructor copies another point.
 */
package fixed;

public class PlotPoints {
  double x;
  double y;
  
  PlotPoints() { x = 0; y = 0; }

  PlotPoints(double a, double b) { x = a; y = b; }

  PlotPoints(PlotPoints temp) {x = temp.x; y = temp.y; }

}
