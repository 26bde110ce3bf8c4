/*
 * Keeps one double array that matrix() allocates and fills with a constant. The setters write into
 * that same array and return it, so matrix() must run first and every caller shares one array.
 */
package Maths.Matrix;

public class Matrix{
    private double[][] matrix;
    private int        rows;
    private int        cols;

/*************************************************************************************/
   
    public void Matrix(){
    }

/*************************************************************************************/

    public double[][] matrix(int r,int c,double ag){
	matrix = new double[r][c];
	rows = r;
	cols = c;
	for(int w=0;w<rows;w++){
	    for(int k=0;k<cols;k++){
			matrix[w][k] = ag;}}
		return matrix;
    }
   
/*************************************************************************************/

    public int getRows() {
	return rows;}

/*************************************************************************************/

    public int getCols() {
	return cols;}

/*************************************************************************************/

    public double[][] replaceFromRowToRow(double[][] a, int rw, int cl,int r0,int r1) {
	//replace row r0 to r1 from a
	for(int r=r0;r<r1;r++){
	    for(int k=0;k<cl;k++){
		// Row r of the stored matrix takes row r-r0 of a, first cl columns only: r0=2, r1=4 copies
		// a[0] and a[1] into rows 2 and 3.
		matrix[r][k] = a[r-r0][k];}}
	return matrix;
    }
   
/*************************************************************************************/

    public void setElement(int r,int c,double val) {
	matrix[r][c] = val;}
	
/*************************************************************************************/

    public double[][] setSpdiags(double[] vl, int k,int m,int n) {
    	for(int i=0;i<m;i++){
    	    for( int j=0;j<n;j++){
    		// Cells with j-i equal to k form diagonal k, which is filled from the start of vl: for
    		// k=1, cells (0,1) and (1,2) get vl[0] and vl[1]; for k=-1, cells (1,0) and (2,1) get
    		// vl[0] and vl[1].
    		if( (j-i-k) == 0 ){
   		   if(k < 0){
						matrix[i][j]=vl[i+k];
					}else{
						matrix[i][j]=vl[i];
					}
		 }
			}
		}
		return matrix;
	}
	
/*************************************************************************************/
	
}
