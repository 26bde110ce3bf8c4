/*
 * Keeps one double array that vect() allocates and fills with a constant. The replace and element
 * methods change that array in place, so vect() must run first and every returned array is the
 * stored one.
 */
package Maths.Matrix;

public class Vect{
    private double[] vec;
    private int      rows;

/*************************************************************************************/

    public double[] vect(int r,double ag){
	vec = new double[r];
	rows = r;
	for(int i=0;i<rows;i++){
	    vec[i] = ag;}
	return vec; 
    }

/*************************************************************************************/

    public int getRows() {
	return rows;}
	
 /*************************************************************************************/

    public double[] replaceFirstElements(double[] v , int r) {
	for(int i=0;i<r;i++){
	// Copies v[0..r-1] over the start of the vector, so both arrays need at least r entries.
	vec[i] = v[i];}
	return vec;}
	
/*************************************************************************************/

    public double[] replaceFromRowToRow(double[] v, int cols,int r0,int r1) {
	for(int i = r0;i<r1;i++){
	    // Element i takes v[i-r0]; for example, r0=3, r1=5 copies v[0] and v[1] into positions 3
	    // and 4.
	    vec[i] = v[i-r0];}
	return vec;}

/*************************************************************************************/
	
    public void setElementAt(int r,double ag) {
	vec[r] = ag;}

/*************************************************************************************/

    public double getElementAt(int r) {
	return vec[r];}
	
/*************************************************************************************/
}
