/*
 * Maps world coordinates to pixels and back for a plot with an inset margin on every side; used by
 * Systems and by the applets of 004_Parser.
 */
package Systems;

public class PlotCoord
{
   /**
    * Maps world coordinates to pixels with an inset margin on every side, flipping y so that
    * larger values are drawn higher.
    */
   double xstretch=1,
          ystretch=1,
          xshift=0,
          yshift=0,
          ywholeScreen; //for conversions from screen-screen coordinates

   int inset; //margin

   public PlotCoord(double xmax_, double ymax_, double xmin_, double ymin_,
	        int xscreen, int yscreen, int ins)
   {
       inset=ins;
       // The pixels between the insets divided by the world range. For a 500 px wide canvas,
       // inset 30 and x in [-4, 4]: (500 - 60)/8 = 55 px per unit.
       xstretch = (xscreen-2*inset)/(xmax_ - xmin_);
       ystretch = (yscreen-2*inset)/(ymax_ - ymin_);
       xshift= -1*xmin_;
       yshift= -1*ymin_;
       ywholeScreen=ymax_-ymin_; //used in comp ycoord
   }
   

   public int xcoord(double x) //converts to screencoordinate
   {
      // (x - xmin) * xstretch + inset, cast to int. With the numbers above, x = 0 gives 4*55 +
      // 30 = 250, x = -4 gives 30 and x = 4 gives 470.
      return (int)((x+xshift)*xstretch +inset);
   }
   public int ycoord(double y)
   {
      // ywholeScreen - (y + yshift) equals ymax - y, so ymax maps to the top inset and ymin to
      // the bottom one.
      return (int)((ywholeScreen -(y+yshift))*ystretch+ inset);
   }


   //screen to coord (inverse)

   public double coordToX(int x) //converts screencoordinate to coordinate
   {
       // Inverse of xcoord apart from the int truncation: 250 gives 220/55 - 4 = 0.
       return (x-inset)/xstretch-xshift;
   }
   public double coordToY(int y)
   {
     // Simplifies to ymax - (y - inset)/ystretch, the inverse of ycoord.
     return -1*((y-inset)/ystretch -ywholeScreen+ yshift);
   }
 }//class PlotCoord
