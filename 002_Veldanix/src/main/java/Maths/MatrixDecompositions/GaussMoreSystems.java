package Maths.MatrixDecompositions;

/**
 * METHODS (FOR FIXED A): * Constructor: Gauss(N) - dimension of System *
 * Factorization of matrix A(LU): void factorize(A) * Solution of system: x =
 * solve(a) - array a from equation Ax = a
 */
public class GaussMoreSystems {
    private double[][] lu;
    private double[] permuted;
    private double[] y;
    private double[] x;
    private double[] rowBuffer;
    private int cols;
    private int size;

    /**
     * Constructor for the Gauss class. Creates a new Gauss solver.
     *
     * @param i dimension of system
     */
    public GaussMoreSystems(int i) {
        size = i;
        // The extra column stores each row's original index as a double, so the row swaps in
        // factorize carry it along; size 3 gives a 3 x 4 array.
        lu = new double[size][size + 1];
        rowBuffer = new double[size + 1];
        permuted = new double[size];
        y = new double[size];
        x = new double[size];
    }

    /**
     * Method factorize A (perform LU-decomposition); performs partial pivoting
     */
    public void factorize(double[][] matrix) {
        cols = size + 1;
        for (int i = 0; i < size; i++) {
            for (int l = 0; l < size; l++) {
                // Only the leading size x size block of matrix is read, and it is copied, so the
                // caller's array is left unchanged.
                lu[i][l] = matrix[i][l];
            }
        }
        // Last column keeps the original row index to track row interchanges
        for (int i = 0; i < size; i++) {
            lu[i][size] = i;
        }
        // Partial pivoting: each column takes as pivot the largest entry at or below the diagonal
        // of the matrix as eliminated so far, and is then eliminated below it (L, U decomposition).
        for (int l = 0; l < size; l++) {
            int pivindex = l;
            double max = Math.abs(lu[l][l]);
            for (int i = l + 1; i < size; i++) {
                if (Math.abs(lu[i][l]) > max) {
                    max = Math.abs(lu[i][l]);
                    pivindex = i;
                }
            }
            // A column with no nonzero entry at or below the diagonal ends the factorisation, and
            // later columns keep their order.
            if (max == 0.0) {
                break;
            }
            if (pivindex != l)
                /* Swap row l with pivindex */
            {
                for (int j = 0; j < cols; j++) {
                    rowBuffer[j] = lu[l][j];
                    lu[l][j] = lu[pivindex][j];
                    lu[pivindex][j] = rowBuffer[j];
                }
            }
            for (int j = l + 1; j < size; j++) {
                lu[j][l] = lu[j][l] / lu[l][l];
                for (int k = l + 1; k < size; k++) {
                    lu[j][k] = lu[j][k] - lu[j][l] * lu[l][k];
                }
            }
        }
    }

    /**
     * Method to calculate the solution of system
     *
     * @param px array for the right hand side of equation Ax = a
     */
    public double[] solve(double[] px) {
        // Row i of lu is the original row recorded in its last column, so it takes that row's
        // right-hand side.
        for (int i = 0; i < size; i++) {
            permuted[i] = px[(int) lu[i][size]];
        }

        // Forward substitution with the unit lower triangle, so no division is needed here.
        for (int i = 0; i < size; i++) {
            y[i] = permuted[i];
            for (int index = i - 1; index >= 0; index--) {
                y[i] = y[i] - lu[i][index] * y[index];
            }
        }

        for (int i = size - 1; i >= 0; i--) {
            x[i] = y[i];
            for (int index = i + 1; index <= size - 1; index++) {
                x[i] = x[i] - lu[i][index] * x[index];
            }
            // Divides by the U diagonal; a zero pivot yields infinity or NaN.
            x[i] = x[i] / lu[i][i];
        }

        // This is the internal buffer, and the next solve overwrites it.
        return x;
    }
}
