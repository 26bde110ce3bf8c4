/*
 * The matrix class of DifferentialMethods (005) and the eigenvalue solvers (002): JAMA's matrix,
 * with a column constructor and copy, transpose and a static product that give this type back.
 */
package Maths.MatrixDecompositions;

public class Matrix extends Jama.Matrix {

	public Matrix(int m, int n) {
		super(m, n);
	}

	public Matrix(double[][] a) {
		super(a);
	}

	/**
	 * A column of the values of v.
	 */
	public Matrix(double[] v) {
		super(v, v.length);
	}

	public Matrix copy() {
		return new Matrix(getArrayCopy());
	}

	public Matrix transpose() {
		return new Matrix(super.transpose().getArray());
	}

	public static Matrix times(Matrix a, Matrix b) {
		return new Matrix(a.times(b).getArray());
	}
}
