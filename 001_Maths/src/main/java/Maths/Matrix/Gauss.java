/*
 * Solves A x = b for n unknowns by forward elimination with row swaps on an augmented n-by-(n+1)
 * copy, then back substitution; A and b are only read.
 */
package Maths.Matrix;

public class Gauss{
    private double[][] matrix;
    private double[]   oplossing;
    private double     hulp;
    private double[]   hulpvector;
    private double     max;
    private int        rowmax;

/***************************************************/

    public void Gauss(){
    }
    
/***************************************************/

    public double[] gauss(double[][] A,double[] b,int n){
	matrix = new double[n][n+1];
	hulpvector = new double[n+1];

	for(int r=0;r<n;r++){
	    for(int c=0;c<n;c++){
		matrix[r][c] = A[r][c];}}
	for(int r=0;r<n;r++){
	    matrix[r][n] = b[r];}

	for(int k=1;k<n;k++){
	    max=0;
	    rowmax = k-1;
	    // Finds the row from k-1 down whose entry in column k-1 has the largest magnitude, then
	    // swaps it into the pivot row k-1.
	    for(int r=k-1;r<n;r++){
		if (Math.abs(matrix[r][k-1]) > Math.abs(max)){
		    max = matrix[r][k-1];
		    rowmax = r;}}
	    if (k-1 != rowmax){
		for(int c=k-1;c<=n;c++){
		    hulpvector[c] = matrix[k-1][c];
		    matrix[k-1][c] = matrix[rowmax][c];
		    matrix[rowmax][c] = hulpvector[c];}}

	    for(int r=k;r<n;r++){
		// Column k-1 below the pivot is never zeroed, because back substitution only reads the
		// upper triangle and column n.
		hulp = matrix[r][k-1]/ matrix[k-1][k-1];
		for(int c=k;c<=n;c++){
		    matrix[r][c] = matrix[r][c] - hulp * matrix[k-1][c];}}
	}

	//berekening van de vector oplossing

	oplossing = new double[n];
	for(int k=n-1;k>=0;k--){
	    oplossing[k]=matrix[k][n];
	    for(int c=k+1;c<=n-1;c++){
		oplossing[k]=oplossing[k]-matrix[k][c]*oplossing[c];}
	    oplossing[k]=oplossing[k]/matrix[k][k];
	}
	return oplossing;
    }
}
