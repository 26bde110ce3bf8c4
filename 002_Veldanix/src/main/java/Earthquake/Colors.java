/*
 * Holds one palette of named AWT colours, chosen by index when the object is built. Index 0
 * (ColorSet1) gives a darker scheme with a black first canvas background. Index 1 (ColorSet2)
 * gives a lighter one with white canvases and mostly black foregrounds. Callers read the public
 * fields directly, so switching palettes means building a new Colors and reading from that object.
 */
package Earthquake;

import java.awt.Color;
import java.util.Vector;

/*
 * A class to define general colors and color sets to be
 * used in different instances of an applet or application
 */

public class Colors {
    /**
     * Initial capacity 2, growing by 1; it is filled with the palette names in index order, so
     * each position matches its ColorSet constant.
     */
    public Vector<String> ColorList =  new Vector<String> (2,1);
    public final static int ColorSet1 = 0;
    public final static int ColorSet2 = 1;

    public  Color bgColor1;
    public  Color bgColor2;
    public  Color bgColor3;
    public  Color bgColor4;

    public  Color fgColor1;
    public  Color fgColor2;
    public  Color fgColor3;
    public  Color fgColor4;
    public  Color fgColor5;

    public  Color particularColor;
    public  Color homogeneousColor;
    public  Color generalColor;

    public  Color canvasBgColor1;
    public  Color canvasBgColor2;

    public  Color stiffnessColor;
    public  Color massColor;
    public  Color dampingColor;

    public  Color buildingColor1;
    public  Color buildingColor2;

    public Colors(int colorSet) {

        ColorList.addElement("ColorSet1");
        ColorList.addElement("ColorSet2");

        // Any index other than 0 or 1 matches no case and leaves every colour field null.
        switch(colorSet){

            case ColorSet1:
            	
            	// Float components run from 0 to 1 and are scaled by 255 with rounding, so this
            	// colour is (51, 51, 179).
            	bgColor1 = new Color(0.2f,0.2f,0.7f);
            	bgColor2 = new Color(0.0f,0.0f,0.6f);
            	bgColor3 = Color.blue;
                bgColor4 = new Color(0.7f,0.7f,0.7f);

                fgColor1 = Color.yellow;
                fgColor2 = Color.cyan;
                fgColor3 = Color.green;
                fgColor4 = Color.white;
                fgColor5 = Color.red;

                particularColor = Color.green;
                homogeneousColor = Color.cyan;
                generalColor = Color.red;

                canvasBgColor1 = Color.black;
                canvasBgColor2 = Color.white;

                stiffnessColor = Color.orange;
                massColor = Color.pink;
                dampingColor = Color.white;

                buildingColor1 = Color.red;
                // Each darker() multiplies every component by 0.7 and truncates, so red 255
                // becomes 178, then 124, then 86.
                buildingColor2 = Color.red.darker().darker().darker();
            	
            	break;

            case ColorSet2:

            	bgColor1 = new Color(0.0f,0.0f,0.7f);
            	bgColor2 = new Color(0.0f,0.0f,0.8f);
            	// bgColor3, bgColor4 and both building colours are the same in both sets.
            	bgColor3 = Color.blue;
                bgColor4 = new Color(0.7f,0.7f,0.7f);

                fgColor1 = Color.black;
                fgColor2 = Color.cyan;
                fgColor3 = Color.blue;
                fgColor4 = Color.black;
                fgColor5 = Color.black;

                canvasBgColor1 = Color.white;
                canvasBgColor2 = Color.white;

                stiffnessColor = Color.red;
                massColor = Color.green;
                dampingColor = Color.pink;
                
                particularColor = Color.blue;
                homogeneousColor = Color.orange;
                generalColor = Color.yellow;

                buildingColor1 = Color.red;
                buildingColor2 = Color.red.darker().darker().darker();
            	
            	break;           	
        }
    }
}
