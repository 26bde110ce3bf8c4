/*
 * Fills rg evenly spaced values from t0 to t1 inclusive and stores them as a one-column vector.
 */
package Maths.Matrix;

public class Linspace{
    private double[] vector;
    private int      rows;
    private int      cols;
	
/*******************************************************/	
	
    public Linspace(double t0,double t1,int rg){
	vector = new double[rg];
	rows = rg;
	cols = 1;
	double step;
	if (rows >1){
	    for(int i=0;i<rows;i++){
		// The step is (t1-t0)/(rg-1), so t0=0, t1=1, rg=5 gives 0, 0.25, 0.5, 0.75, 1; with rg of
		// 0 or 1 the array stays all zero.
		step = (t1-t0)/(rows-1);
		vector[i] = step*i+t0;
	    }
	}else {
		return ;
	}
    }
	
/*******************************************************/

    public double[] getLinspace() {
	return vector;}
	
/*******************************************************/
	
    public int getRows() {
	return rows;}
	
/*******************************************************/
	
    public int getCols() {
	return cols;}
	
/*******************************************************/	
	
	
}
