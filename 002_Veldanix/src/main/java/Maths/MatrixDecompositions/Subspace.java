package Maths.MatrixDecompositions;

public class Subspace {

	static double TOLERANCE = 1.3e-16;
	static double SUBSPACE_TOLERANCE = 0.00001;
	/**
	 * Set by MatrixLU and read by MatrixFB. Being static, it is shared by all instances, so
	 * MatrixFB only matches the factorization most recently produced by MatrixLU.
	 */
	static int[] spPivot=null; 
	//global variable
	public Matrix mass;
	public Matrix invMass;
	public Matrix stiff;
	public int no_eigen;
	public Matrix eigenvalue;
	public Matrix eigenvector;

	public Subspace(
			Matrix stiff, Matrix mass,
			int no_eigen)
	{
		int i;
		this.stiff=stiff;
		this.mass=mass;
		this.no_eigen=no_eigen;

		//Solve the eigen vector problem
		Matrix eigenMatrix=Solve_Eigen(this.stiff,this.mass,this.no_eigen);
		this.eigenvalue=Extract_Eigenvalue(eigenMatrix);
		this.eigenvector=Extract_Eigenvector(eigenMatrix);

		//Calculate Frequencies
		Matrix frequencies=new Matrix(this.no_eigen,1);
		for(i=0;i<this.no_eigen;i++)
		{
			// Each entry is 2*pi/sqrt(lambda); lambda = 4*pi^2 gives 1. A negative eigenvalue
			// yields NaN.
			frequencies.set(i,0, 2*Math.PI/Math.sqrt(this.eigenvalue.get(i,0)));
		}

	}

	//This function assumes that the matrix solutions are sorted in descending order and returns them reversed
	public Matrix Extract_Eigenvalue(Matrix solution)
	{
		int i;
		Matrix eigenvalue=new Matrix(solution.getColumnDimension(),1);
		// Reverses the order: row 0 [9,4,1] gives [1,4,9].
		for(i=1;i<=solution.getColumnDimension();i++)
		{
			eigenvalue.set(i-1, 0, solution.get(0,solution.getColumnDimension()-i));
		}
		return eigenvalue;
	}

	public Matrix Extract_Eigenvector(Matrix solution)
	{
		int i,j;
		Matrix eigenvector=new Matrix(solution.getRowDimension()-1,solution.getColumnDimension());

		for(i=1;i<=eigenvector.getRowDimension();i++)
		{
			for(j=1;j<=eigenvector.getColumnDimension();j++)
			{
				// Drops row 0 and reverses the columns so each vector stays aligned with its
				// reversed eigenvalue.
				eigenvector.set(i-1,j-1, solution.get(i,eigenvector.getColumnDimension()-j));
			}
		}
		return eigenvector;
	}

	//===============================================================================================================//
	//============================================public functions===================================================//
	//===============================================================================================================//

	//This function uses LU Matrix factors and performs a forward-backward substitution.
	//X = a.MatrixFB(b);
	//X --> MatrixSolution object
	//a --> MatrixFactorization object
	//b --> Load Matrix.
	public Matrix LUSubstitutionIndirect(int[] pivot,Matrix LUMatrix,Matrix b)
	{
		int i,j, column;
		Matrix X=new Matrix(LUMatrix.getRowDimension(),1);
		double sum;
		// pivot holds 1-based row numbers: row pivot[i-1] of LUMatrix stores row i of the factors,
		// and L includes its diagonal.
		column=pivot[0];
		X.set(0,0,b.get(column-1,0)/LUMatrix.get(column-1,0) );
		//forward cycle of the forward-backward substitutions
		for(i=2;i<=LUMatrix.getRowDimension();i++)
		{
			column=pivot[i-1];
			sum=0.0;
			for(j=1;j<=i-1;j++)
				sum+=LUMatrix.get(column-1,j-1)*X.get(j-1,0);
			X.set(i-1, 0, (b.get(column-1,0)-sum)/LUMatrix.get(column-1,i-1) );
		}
		//backward cycle
		for(i=LUMatrix.getRowDimension()-1 ; i>=1 ; i--)
		{
			column=pivot[i-1];
			sum=0.0;
			for(j=i+1;j<=LUMatrix.getRowDimension();j++)
				sum+=LUMatrix.get(column-1,j-1)*X.get(j-1,0);
			// U has a unit diagonal, so no division is needed. X[n-1] is already final from the
			// forward cycle, so this loop starts at n-1.
			X.set(i-1, 0, (X.get(i-1,0)-sum)/1);
		}
		return X;
	}


	//This function returns a zero-filled scale factor array, one entry per row, for use with the pivot function
	// s=a.SetupScaleFactors();
	// s --> Matrix object
	// a --> Matrix object
	public double[] SetupScaleFactors(Matrix a)
	{
		double[] s=null;
		s=new double[a.getRowDimension()];//sets up return array
		return s;
	}
	//This function pivots the rows of a based on the current value of the pivot array
	// a.Pivot(s,pivot,column);
	// a --> MatrixFactorization object
	// s --> Scale factor array produced by SetupScaleFactoes() function
	// pivot --> pivot array which is probably set up with the SetupPivotVector() function
	public void Pivot(Matrix a,double[] s,int pivot[],int column)
	{
		int i,temp;
		double big,dummy;
		int ibig=column;

		big=Math.abs(a.get(pivot[column-1]-1,column-1)/ s[pivot[column-1]-1]);//sets big to the first element

		//puts the largest element in the column to the second index of loop
		for (i=column+1;i<=a.getColumnDimension();i++)
		{
			dummy=Math.abs(a.get(pivot[i-1]-1,column-1)/ s[pivot[i-1]-1]);
			if(dummy>big)
			{
				big=dummy;
				ibig=i;
			}
		}

		//switches indices to put largest element on the diagonal

		temp=pivot[ibig-1];
		pivot[ibig-1]=pivot[column-1];
		pivot[column-1]=temp;
	}


	//This function returns a copy of the one sent
	//b=a.MatrixCopyIndirectDouble();
	//b --> Matrix object
	//a --> Matrix object
	public Matrix MatrixCopyIndirectDouble(Matrix a)
	{
		int i,j;
		Matrix b=new Matrix(a.getRowDimension(),a.getColumnDimension());

		for(i=1;i<=a.getRowDimension();i++)
		{
			for(j=1;j<=a.getColumnDimension();j++)
			{
				b.set(i-1, j-1, a.get(i-1,j-1) );
			}
		}

		return b;
	}

	//This function performs an LU decomposition on the input matrix using implicits.
	//LUMatrix=a.LUDecompositionIndirect(pivot);
	//LUMatrix --> MatrixFactorization object
	//a --> matrix object
	//pivot --> pivot array that was set up with SetupPivotVector()
	public Matrix LUDecompositionIndirect(Matrix a,int[] pivot)
	{
		int i, j, k, dummyRow;
		double sum;
		if(a.getRowDimension()!=a.getColumnDimension())
			System.out.println("Matrix is not square");
		Matrix LUMatrix=MatrixCopyIndirectDouble(a);
		double temp[] = SetupScaleFactors(LUMatrix);// set up the scaling factors
		// Only the first column is pivoted; later columns keep whatever order the pivot array
		// already has.
		Pivot(LUMatrix,temp,pivot,1); //Pivot the first column

		// Crout form: L keeps its diagonal and each U row is divided by it, which gives U a unit
		// diagonal. Example with a = [[4,2],[2,3]] and pivot left as [1,2]: U row 1 becomes [1,
		// 0.5], then the last entry is 3 - 2*0.5 = 2, so L = [[4,0],[2,2]].
		for(j=2;j<=LUMatrix.getColumnDimension();j++)//divide elements in first row of U by an element
		{
			dummyRow=pivot[0];
			LUMatrix.set(dummyRow-1,j-1, LUMatrix.get(dummyRow-1,j-1) / LUMatrix.get(dummyRow-1,0));
		}

		for(i=2;i<=LUMatrix.getColumnDimension()-1;i++)//main loop to reduce the matrix
		{
			//update return matrix
			for(j=i;j<=LUMatrix.getColumnDimension();j++)//loop over rows
			{
				sum=0.0;
				for(k=1;k<=i-1;k++) //loop to be subtracted from each element in current column
				{
					dummyRow=pivot[k-1];
					sum+= LUMatrix.get(pivot[j-1]-1,k-1)* LUMatrix.get(dummyRow-1,i-1);
				}
				LUMatrix.set(pivot[j-1]-1,i-1, LUMatrix.get(pivot[j-1]-1,i-1)- sum);
			}



			for(j=i+1;j<=LUMatrix.getColumnDimension();j++)//i+1<=j<=n
			{
				//subtract the sum of the previous columns times the values in the current row
				sum=0.0;
				for(k=1;k<=i-1;k++)
				{
					dummyRow=pivot[k-1];
					sum+=LUMatrix.get(pivot[i-1]-1,k-1)*LUMatrix.get(dummyRow-1,j-1);
				}
				LUMatrix.set(pivot[i-1]-1,j-1,(LUMatrix.get(pivot[i-1]-1,j-1)-sum)/LUMatrix.get(pivot[i-1]-1,i-1));


			}
		}


		int lastRow=pivot[LUMatrix.getColumnDimension()-1];
		sum=0.0;
		for(k=1;k<=LUMatrix.getColumnDimension()-1;k++)
		{
			dummyRow=pivot[k-1];
			sum+= LUMatrix.get(lastRow-1,k-1)* LUMatrix.get(dummyRow-1,LUMatrix.getColumnDimension()-1);
		}
		LUMatrix.set(lastRow-1,LUMatrix.getColumnDimension()-1, LUMatrix.get(lastRow-1,LUMatrix.getColumnDimension()-1)- sum);
		return LUMatrix;
	}



	//This function uses LU Matrix factors and performs a forward-backward substitution.
	//X = a.MatrixFB(b);
	//X --> MatrixSolution object
	//a --> MatrixFactorization object
	//b --> Load Matrix.
	public Matrix MatrixFB(Matrix LUMatrix,Matrix b)
	{
		Matrix X=LUSubstitutionIndirect(spPivot, LUMatrix, b);
		return X;
	}


	//This function sets up a vector of integers in ascending order
	//pivot = a.SetupPivotVector();
	//pivot --> pivot array
	//a --> Matrix object
	public int[] SetupPivotVector(Matrix a)
	{
		int i;
		int pivot[]=new int[a.getRowDimension()];
		for(i=1;i<=a.getRowDimension();i++)
		{
			pivot[i-1] = i;
		}
		return pivot;
	}


	//This function performs LU decomposition on a matrix
	public Matrix MatrixLU(Matrix a)
	{
		spPivot=SetupPivotVector(a);
		return LUDecompositionIndirect(a,spPivot);
	}


	//This function returns a Cholesky Decomposed Matrix stored in the lower triangle and mirrored to the upper triangle.
	//LowerLeft=a.CholeskDecopositionIndirect();
	//LowerLeft --> Matrix object
	//a --> Matrix object
	public Matrix CholeskyDecompositionIndirect(Matrix a)
	{
		int i,j,k;
		double sum;

		for(j=1;j<=a.getColumnDimension();j++)//columns
		{
			//diagonal values
			for(i=j;i<=a.getRowDimension();i++)//rows
			{


				if(i==j)
				{
					sum=0;
					for(k=1;k<i;k++)
					{
						sum+= a.get(i-1,k-1)*a.get(i-1,k-1);
					}
					if(a.get(i-1,i-1)>sum)
						a.set(i-1, i-1,Math.sqrt(a.get(i-1,i-1)-sum));
					else
						throw new ArithmeticException("Matrix is not positive definite");
				}
				if(i>j)
				{
					sum=0;
					for(k=1;k<j;k++)
						sum+= a.get(i-1,k-1)*a.get(j-1,k-1);
					a.set(i-1, j-1,(a.get(i-1,j-1)-sum)/a.get(j-1,j-1));
					// Mirrors each factor entry into the upper triangle so callers can read L^T
					// without transposing. The diagonal of column j is set first, since i == j is
					// the first row visited, before the rows below divide by it.
					a.set(j-1, i-1,a.get(i-1, j-1));

				}


			}//end rows

		}//end columns
		return a;
	}


	//This function performs a full Householder reduction to create a tridiagonal matrix
	//a --> MATRIX, replaced by the accumulated transformation
	//d --> diagonal elements of the tridiagonal matrix
	//b --> off-diagonal elements of the tridiagonal matrix
	public void HouseHolderTransformation(Matrix a,double[] d,double[] b,int n)
	{
		int l, k, j, i;
		double scale, hh, h, g, f;


		// Runs i from n-1 down to 1.
		for(i=n;--i>0;)//reverse loop
		{
			l=i-2;
			f=a.get(i,i-1);
			//sum of squares of the row left of the subdiagonal element
			scale=0.0;
			for(k=0;k<=l;k++)
			{
				scale+=a.get(i,k)*a.get(i,k);
			}
			h=scale+f*f;
			// The row has nothing left of the subdiagonal to eliminate, so no reflection is built.
			if(scale<TOLERANCE)
			{
				b[i]=f;
				h=0.0;
			}
			else
			{
				l++;
				g= (f>=0 ? -Math.sqrt(h) : Math.sqrt(h));
				b[i]=g;
				h-=f*g;
				a.set(i,i-1, f-g);
				f=0;

				for(j=0;j<=l;j++)
				{
					a.set(j,i,a.get(i,j)/h);
					g=0;
					for(k=0;k<=j;k++)
						g+=a.get(j,k)*a.get(i,k);
					for(k=j+1;k<=l;k++)
						g+=a.get(k,j)*a.get(i,k);
					// b[0..l] serves as scratch here. Those entries receive their final
					// off-diagonal values on later passes with smaller i.
					b[j]=g/h;
					f+=g*a.get(j,i);
				}// end loop on j

				hh=f/(h+h);

				for(j=0;j<=l;j++)
				{
					f=a.get(i,j);
					g=b[j]-hh*f;
					b[j]=g;
					for(k=0;k<=j;k++)
					{
						a.set(j,k,a.get(j,k)-f*b[k]-g*a.get(i,k));
					}
				}//end loop on j

			}// end if scale<TOLERANCE
			// d[i] temporarily holds h. Zero marks a row that needed no reflection, and the
			// accumulation loop below tests this before d[i] is overwritten with the diagonal.
			d[i]=h;

		}// end loop on i
		d[0]=0;
		b[0]=0;

		for (i=0;i<n;i++)
		{
			l=i-1;
			if(d[i]!=0)
			{
				for(j=0;j<=l;j++)
				{
					g=0;
					for(k=0;k<=l;k++)
					{
						g+=a.get(i,k)*a.get(k,j);
					}
					for(k=0;k<=l;k++)
					{
						a.set(k,j,a.get(k,j)-g*a.get(k,i));
					}
				}
			}
			d[i]=a.get(i,i);
			a.set(i,i,1.0);
			for(j=0;j<=l;j++)
			{
				a.set(i,j, 0);
				a.set(j,i, 0);
			}
		}
	}


	//This function performs the QL transformation of a Householder reduced matrix.
	//Returns 1 if an eigenvalue does not converge within 30 iterations, 0 otherwise.
	//z --> MatrixFactorization Object
	//d --> Vector used to store the eigenvalues from the Householder Decomposition
	//e --> off-diagonal elements from the Householder Decomposition
	public int QlAlgorithm(Matrix z,double[] d,double[] e,int n)
	{
		int m, l, iter, i, k, ii;
		double s, r, p, g, f, dd, c, b, h, t;

		final double EPS=1e-10;

		// Shifts the off-diagonal down so e[i] couples d[i] and d[i+1]; the last entry becomes
		// zero.
		for(i=2;i<=n;i++)
		{
			e[i-2]=e[i-1];
		}
		e[n-1]=0;
		f=0;//convergence threshold
		dd=0;//accumulated shift
		for(l=1;l<=n;l++)
		{
			iter=0;
			// f only grows, so the negligibility threshold is the largest one seen so far.
			b=EPS*(Math.abs(d[l-1]) + Math.abs(e[l-1]));
			if(b>f)
				f=b;
			for(m=l;m<=n;m++)
			{
				if(Math.abs(e[m-1])<=f)
					break;
			}
			if(m!=l)
			{
				do
				{

					if(iter++==30)
					{
						return 1;
					}
					g=d[l-1];
					p=(d[l+1-1]-g)/(e[l-1]+e[l-1]);
					r=Math.sqrt(p*p+1);
					d[l-1]= (p<0 ? e[l-1]/(p-r) : e[l-1]/(p+r));
					h=g-d[l-1];
					for(i=l+1;i<=n;i++)
					{
						d[i-1]=d[i-1]-h;
					}
					dd+=h;
					p=d[m-1];
					c=1;
					s=0;
					for(i=1;i<=m-l;i++)
					{
						k=m-i;
						h=c*e[k-1];
						g=c*p;
						if( Math.abs(p) >= Math.abs(e[k-1]))
						{
							t=e[k-1]/p;
							r=Math.sqrt(t*t+1);
							e[k]=s*p*r;
							s=t/r;
							c=1/r;

						}
						else
						{
							t=p/e[k-1];
							r=Math.sqrt(t*t+1);
							e[k]=s*e[k-1]*r;
							s=1/r;
							c=t*s;
						}
						p=c*d[k-1]-s*h;
						d[k]=g+s*(c*h+s*d[k-1]);
						// Each plane rotation is also applied to columns k-1 and k of z, so z's
						// columns accumulate into the eigenvectors.
						for(ii=1;ii<=n;ii++)
						{
							t=z.get(ii-1,k);
							z.set(ii-1, k, s*z.get(ii-1,k-1)+c*t);
							z.set(ii-1, k-1, c*z.get(ii-1,k-1)-s*t);
						}
					}
					e[l-1]=s*p;
					d[l-1]=c*p;

				}while(!(Math.abs(e[l-1])<=f));
			}
			// Adds back the total shift that was subtracted from the remaining diagonal.
			d[l-1]=d[l-1]+dd;
		}


		//sort the eigenvalues and eigenvectors by descending magnitude
		for(i=2; i<=n; i++)
		{
			int dummyIndex;
			double dummy;
			k=i-1;
			dummyIndex=k;
			dummy=d[k-1];
			while(k<n)
			{
				k=k+1;
				if(Math.abs(d[k-1])>Math.abs(dummy))
				{
					dummyIndex=k;
					dummy=d[k-1];
				}
			}
			if(dummyIndex!=i-1)
			{
				d[dummyIndex-1]=d[i-1-1];
				d[i-1-1]=dummy;
				for(k=1;k<=n;k++)
				{
					dummy=z.get(k-1,i-1-1);
					z.set(k-1,i-1-1, z.get(k-1,dummyIndex-1));
					z.set(k-1,dummyIndex-1, dummy);
				}
			}
		}

		return 0;
	}



	//This function is a wrapper function that calls House Holder Transformation and QLAlgortihm to achieve an Eigen System decomposition
	//a->Matrix that will be reduced to Vector b via Householder and QLAlgorithm
	//b->Reduced Vector of Matrix a
	//results->eigenvectors of Matrix a
	public void Householder(Matrix a, Matrix b,Matrix results)
	{
		int i,j;
		int n=a.getRowDimension();
		double[] d=new double[n];
		double[] e=new double[n];


		for(i=1;i<=n;i++)//loop over columns
		{
			for(j=1;j<=n;j++)//loop over rows
			{
				// Copies a into results, which the transformation then overwrites with the
				// eigenvectors.
				results.set(i-1, j-1, a.get(i-1, j-1));

			}
		}

		//reduce matrix to Householder tridiagonal matrix
		HouseHolderTransformation(results,d,e,n);
		//Perform the QL Decomposition
		if(QlAlgorithm(results,d,e,n)!=0)
			throw new ArithmeticException("Eigenvalues did not converge");

		for(j=1;j<=n;j++)
		{
			b.set(j-1, 0, d[j-1]);
		}
	}


	//This function calculates the Eigen solution of the matrix Ax - Mx lambda = 0
	//a --> Stiffness Matrix
	//m --> Mass Matrix
	//b --> Eigenvalue Matrix
	//X --> Eigenvector Matrix

	public void GeneralizedEigen(Matrix a,Matrix m,Matrix b, Matrix X)
	{
		int i, j, k;
		int n=a.getRowDimension();
		Matrix mIt = new Matrix(n,n);
		Matrix amIt = new Matrix(n,n);

		// The Cholesky routine works in place, so a copy is factored and m itself is left intact.
		Matrix L=CholeskyDecompositionIndirect(MatrixCopyIndirectDouble(m));

		//Retrieve mIt
		for(i=1;i<=a.getRowDimension();i++)// forward substitution of L against a, column by column
		{
			for(j=1;j<=a.getColumnDimension();j++)
			{
				double sum=0;
				for(k=1;k<j;k++)
					sum+=L.get(j-1,k-1)*mIt.get(k-1,i-1);
				mIt.set(j-1, i-1,( a.get(j-1,i-1)-sum)/L.get(j-1,j-1));
			}
		}

		// mIt holds L^-1 A. With A symmetric, its transpose is A L^-T, so the next solve gives
		// amIt = L^-1 A L^-T. This turns A x = lambda M x (M = L L^T) into a standard symmetric
		// problem with the same eigenvalues.
		Matrix Ltrans=mIt.transpose();
		for(i=1;i<=a.getRowDimension();i++)// forward substitution of L against the transpose of mIt
		{
			for(j=1;j<=a.getColumnDimension();j++)
			{
				double sum=0;

				for(k=1;k<j;k++)
					sum+=L.get(j-1,k-1)*amIt.get(k-1,i-1);
				amIt.set(j-1, i-1,( Ltrans.get(j-1,i-1)-sum)/L.get(j-1,j-1));
			}
		}
		Matrix temp=new Matrix(amIt.getRowDimension(),amIt.getRowDimension());

		// b receives the eigenvalues in descending magnitude and temp's columns the matching
		// eigenvectors.
		Householder(amIt,b,temp);

		//back substitution to recover the eigenvectors of the original problem
		for(i=amIt.getRowDimension();i>=1;i--)
		{
			for(j=1;j<=amIt.getColumnDimension();j++)
			{
				double sum=0;
				for(k=i+1;k<=amIt.getRowDimension();k++)
				{
					sum+=L.get(i-1,k-1)*X.get(k-1,j-1);
				}
				X.set(i-1, j-1,( temp.get(i-1,j-1)-sum)/L.get(i-1,i-1));

			}
		}

		return;
	}



	//This function calculates the Eigen solution of the matrix Ax - Mx lambda = 0 by subspace iteration
	//a --> Stiffness Matrix
	//m --> Mass Matrix
	//b --> Eigenvalue Matrix
	//X --> trial eigenvectors, replaced by the normalized eigenvectors
	//no_eigen ->number of eigen vectors of interest
	public void MatrixSolveEigen(Matrix a,Matrix m, Matrix b, Matrix X, int no_eigen)
	{
		int i, ii, k, itt;
		int skip;
		boolean next=false;
		Matrix LUMatrix=new Matrix(1,1);
		Matrix blast=MatrixCopyIndirectDouble(b);

		////get eigenvector guesses////////////////////
		itt=0;
		skip=0;
		Matrix xbar=new Matrix(a.getRowDimension(),no_eigen);

		// Stops after at most 51 passes, because itt is tested before it is incremented, or once
		// the eigenvalues settle.
		while(itt<=50 && skip==0)                // outer loop for sets of vectors
		{
			itt++;
			Matrix utrial =Matrix.times(m,X);
			if(itt==1)
			{
				// A is the same on every pass, so it is factored once and reused through MatrixFB.
				LUMatrix=MatrixLU(a);
			}

			Matrix utrialInd=new Matrix(a.getRowDimension(),1);
			for(k=1;k<=no_eigen;k++)//CYCLE THE VECTORS OF THE xbar trail eigenvectors
			{

				for(ii=1;ii<=a.getRowDimension();ii++)
				{
					utrialInd.set(ii-1,0, utrial.get(ii-1,k-1));
				}


				Matrix solution=MatrixFB(LUMatrix, utrialInd);

				for(ii=1;ii<=a.getRowDimension();ii++)
				{
					xbar.set(ii-1,k-1, solution.get(ii-1,0));
				}

			}
			Matrix xbarTranspose=xbar.transpose();
			// Projects A and M onto the current subspace, giving no_eigen x no_eigen matrices for
			// the reduced problem.
			Matrix atemp=Matrix.times(xbarTranspose,Matrix.times(a,xbar));
			Matrix mtemp=Matrix.times(xbarTranspose,Matrix.times(m,xbar));


			Matrix temp=new Matrix(no_eigen,no_eigen);
			//compute eigenvales for subspace problem


			GeneralizedEigen(atemp,mtemp,b, temp);
			next=true;
			for(ii=1;ii<=b.getRowDimension();ii++)
			{

				// Convergence requires every eigenvalue's relative change to be within
				// SUBSPACE_TOLERANCE. On the first pass blast is a copy of the incoming b, so when
				// b starts at zero each positive eigenvalue shows a change of 1 and iteration
				// continues.
				if((Math.abs(blast.get(ii-1, 0)-b.get(ii-1,0))/b.get(ii-1,0))>SUBSPACE_TOLERANCE)
					next=false;

			}

			if(next)
				skip=1;
			else
			{
				skip=0;
			}
			blast=MatrixCopyIndirectDouble(b);


			//normalize the new trial vectors into X for the next cycle
			utrial=Matrix.times(xbar, temp);
			for(i=1;i<=no_eigen;i++)
			{
				double dummy=0;

				for(ii=1;ii<=a.getRowDimension();ii++)
				{

					// Because of >=, the last entry of largest magnitude wins. Example: column
					// [2,-5,5] picks 5 and becomes [0.4,-1,1], so the chosen entry ends up exactly
					// 1.
					if(Math.abs(utrial.get(ii-1, i-1))>=Math.abs(dummy))
					{
						dummy=utrial.get(ii-1, i-1);
					}
				}
				for(ii=1;ii<=a.getRowDimension();ii++)
				{
					X.set(ii-1,i-1,utrial.get(ii-1,i-1)/dummy);
				}

			}
		}//end subspace iteration

	}

	//This function performs the Eigen decomposition for the eigenvalues and eigenvectors
	//stiff -->The stiffness matrix, size rxr
	//mass --> the mass matrix, size rxr
	//result --> a matrix, size r+1, c, which contains the eigenvalues sorted in descending order and the corresponding eigenvectors
	public Matrix Solve_Eigen(Matrix stiff, Matrix mass,int c)
	{
		int k,n;
		int np=stiff.getRowDimension();
		Matrix result=new Matrix(stiff.getRowDimension()+1,c);
		Matrix value=new Matrix(c,1);
		Matrix vector=new Matrix(stiff.getRowDimension(),c);


		//set up an initial subspace of stored eigenvectors
		for(k=1;k<=c;k++)
		{
			vector.set(k-1,k-1,1);
		}

		//start subspace iteration process
		MatrixSolveEigen(stiff, mass, value, vector, c);

		for(k=1;k<=c;k++)
		{
			// Row 0 holds the eigenvalues and rows 1..np the matching vectors.
			result.set(0, k-1, value.get(k-1,0));

			for(n=1;n<=np;n++)
			{
				result.set(n, k-1, vector.get(n-1,k-1));
			}

		}

		return result;

	}



	//===============================================================================================================//
	//=============================================get global variables==============================================//
	//===============================================================================================================//

	public Matrix getEigenValues()
	{
		return this.eigenvalue;
	}

	public Matrix getEigenVectors()
	{
		return this.eigenvector;
	}

}
