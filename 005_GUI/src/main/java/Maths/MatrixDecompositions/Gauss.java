/*
 * Solves a square linear system by Gaussian elimination with partial pivoting, then back
 * substitution. It works on an augmented copy of the first top rows and columns of a and b, so the
 * caller's arrays are not changed, and each call rebuilds the working fields.
 */
package Maths.MatrixDecompositions;

public class Gauss {
	private double[][] matrix;
	private double[] oplossing;
	private double hulp;
	private double[] hulpvector;
	private double max;
	private int rowmax;
	
	public void Gauss() 
	{	
	}
	
	/** Solves a.x = b
	@param a is the matrix
	@param b contains the results
	@param top is dimension of basis (how many unknowns)*/
	
	public double[] gauss(double[][] a, double[] b,int top) {    // GAUSS ELIMINATION METHOD   	
		matrix=new double[top][top+1];		
		hulpvector = new double[top+1];

		for (int i = 0; i < top;i++){ 
			for (int j = 0;j < top;j++) {
					matrix[i][j]=a[i][j];
			}
		}		
		for (int k = 0; k <top;k++) {
				matrix[k][top]=b[k];
		}		
		// With a={{1,2},{3,4}} and b={5,6}, column 0 pivots on 3, so the rows swap; row 1's
		// remaining entries become 2/3 and 3, and back substitution gives x={-4,4.5}.
		for (int i = 1;i < top; i++){			
			max = 0.0; 		
			for (int m = i; m <= top; m++){
				if (Math.abs(matrix[m-1][i-1])>Math.abs(max)){ 
					max = matrix[m-1][i-1]; 
					rowmax = m-1; 
				}
			}
			if(i != rowmax+1){
				for (int n = i-1;n <  top+1;n++){
					hulpvector[n] = matrix[i-1][n]; 
					matrix[i-1][n] = matrix[rowmax][n]; 
					matrix[rowmax][n] = hulpvector[n]; 
				}
			} 
			for(int t =i; t < top ;t++){
				hulp = matrix[t][i-1]/matrix[i-1][i-1];
				// The entries in column i-1 below the pivot are left as they are, since back
				// substitution only reads entries right of the diagonal.
				for ( int u = i; u < top+1;u++){ 
					matrix[t][u] = matrix[t][u]-hulp*matrix[i-1][u]; 					
				}
			} 
		}
	  	
	  	oplossing = new double[top]; 
	  	
	  	for(int y = top-1; y>=0;y--){    
	     	oplossing[y] = matrix[y][top];
	     	for(int z = y+1; z <= top-1; z++){
	       	oplossing[y] = oplossing[y]-matrix[y][z]*oplossing[z]; 
	       	}
	       	oplossing[y] = oplossing[y]/matrix[y][y]; 
	     }    
	    return oplossing;		   	  
	}
}
