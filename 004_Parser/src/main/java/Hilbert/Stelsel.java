/*
 * Solves a linear system by Gaussian elimination on a copied augmented matrix. Each call to stap
 * clears one column below the pivot, stores the multipliers in l and can first sort the rows by
 * pivot size. geef_oplossing runs the steps still needed, then back-substitutes, and leaves a code
 * in bepaald and a zero vector on failure. determinant expands the current a along its first
 * column.
 */
package Hilbert;

public class Stelsel 
{
	public double [][] a;				// uitgebreide matrix; wordt in driehoeksvorm gebracht
	public double [][] l;				// geeft L_i in matrixvorm
	public double [][] matrix;			// kopie van de coefficientenmatrix
	public int stap = 0;				// aantal uitgevoerde eliminatiestappen
	public int bepaald;					
	// 1: nulpivot bij eliminatie; 2: strijdig stelsel; 3: onbepaald stelsel
	int n;								// dimensie stelsel

	public Stelsel (double [][] A, int dim)// opstellen van klasse 
	{
		n = dim;
		l = new double[n][n];
		matrix = new double[n][n];
		a = new double[n][n + 1]; 
		for (int i = 0; i < n; i++)
		{
			for (int j = 0; j <= n; j++)
			{
				// Copies the values, so elimination never changes the caller's A.
				a[i][j] = A[i][j];
				if (j != n) matrix[i][j] = a[i][j];
			}
		}
	}		
	
	public boolean stap(boolean elim) 
	//als elim is true wordt eerst gepivoteerd
	{
		if (elim)
			{
				pivoteren();
			}
		// A zero pivot stops the step without advancing stap, so the caller can detect it.
		if (a[stap][stap] == 0) return false;
		for (int i = stap + 1; i < n; i++) 
		{
			l[i][stap] = a[i][stap]/a[stap][stap];
			a[i][stap] = 0;
			for (int j = stap + 1; j <= n; j++) 
			{
				a[i][j] = a[i][j] - l[i][stap] * a[stap][j];
			}
		}
		stap++;
		return true;
	}
	
	/**
	 * Bubble-sorts rows stap..n-1 by falling |a[j][stap]|, swapping whole rows including the
	 * right-hand side, so the largest value ends up as the pivot.
	 */
	void pivoteren()	// rij omwisselen voor de stap
	{
		double r = 0;
		for (int i = 1; i < n - stap; i++)
		{
			for (int j = stap; j < n - i; j++)
			{
				if ( Math.abs(a[j][stap]) < Math.abs(a[j + 1][stap]) )
				//rijen omzetten
				{
					for (int k = 0; k <= n; k++)
					{
						r = a[j][k];
						a[j][k] = a[j + 1][k];
						a[j + 1][k] = r;
					}
				}
			}
		}
	}
	
	public double [] geef_oplossing(boolean elim)	
	{
		double [] x = new double[n];
		
		// n-1-stap further steps bring a to triangular form; the last row needs no elimination.
		int m = n - stap;
		for (int t = 1; t < m; t++)
		{
			if (!stap(elim))	//geeft onmiddelijke oplossing
			{
				bepaald = 1;
				return x;
			}
		}					//stelsel in driehoeksvorm
		double S;
		for (int t = 0; t < 1; t++)
		{
			// A zero last pivot gives code 3 when its right-hand side is 0 and code 2 otherwise.
			if (a[n - 1][n - 1] == 0)
			{
				if (a[n - 1][n] == 0) bepaald = 3;
				else bepaald = 2;
				return x;
			}
		}

		// Back substitution from the bottom row: x[t] = (a[t][n] - Σ a[t][l]·x[l]) / a[t][t].
		for (int t = n - 1; t >= 0; t--)
		{
			if (t == n - 1)
			{
				x[n - 1] = a[n - 1][n]/a[n - 1][n - 1];
			}
			else
			{
				S = 0;
				for (int l = t + 1; l < n; l++)
				{
					S = S + x[l]*a[t][l];
				}
				x[t] = (a[t][n] - S)/a[t][t];
			}		
		}
		return x;
	}
		
		
	/**
	 * Uses the current a, so after elimination this is the determinant of the triangular form.
	 */
	public double determinant() // berekent determinant via ontwikkeling naar de eerste kolom
	{
		double d = 0;
		double [][] B = new double[n][n];
		for (int i = 0; i < n; i++)
		{
			for (int j = 0; j < n; j++)
			{
				B[i][j] = a[i][j];
			}
		}
		d = determinant(n, B);
		return d;
	}

	/**
	 * Recursive cofactor expansion: for each row c, the minor drops row c and column 0; the cost
	 * grows factorially with n.
	 */
	double determinant(int n, double [][] b)
	{
		if (n == 1) return b[0][0]; 
		double d = 0;
		double [][] B = new double[n - 1][n - 1];
		double t;
		for (int c = 0; c < n; c++)
		{
			for (int i = 0; i < n; i++)
			{
				for (int j = 1; j < n; j++)
				{
					if (c == i) continue;
					if (i < c) B[i][j - 1] = b[i][j];
					else B[i - 1][j - 1] = b[i][j];
				}
			}
			t = Math.pow(-1,c)*determinant(n - 1, B);
			d = d + t*b[c][0];
		}
		return d;
	}
}
