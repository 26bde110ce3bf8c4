package Systems;

// Holds a pair of x and y coordinates
public class PlotPoints
{
	double x;
	double y;
	
	/**
	 * Starts the point at the origin.
	 */
	PlotPoints()
	{
		x=0;
		y=0;
	}
	  /**
	   * Copies p's coordinates; a null p throws NullPointerException.
	   */
	  PlotPoints( PlotPoints p ) 
	 {
		 x = p.x;
		 y = p.y;
	 }
	 PlotPoints( double x, double y ) 
	 {
		 this.x = x;
		 this.y = y;
	 }
}
