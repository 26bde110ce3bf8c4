package Maths.MatrixDecompositions;

/**
 * Shifted Inverse Power: A method for calculating a set of eigenvalues and eigenvectors
 * of a matrix A.
 */
public class ShiftedInvPower {
    private static double epsilon = 1e-9; // to set precision of algorithm
    private static int maxIter = 1000; // maximum amount of iterations to calculate eigenvalue
    private static boolean done = true;
    private static boolean iterating = false;
    private double shift;
    private int nbOfEigvalues;
    private int dim;
    private int dimM;
    private GaussMoreSystems gaussMoreSystems;
    private boolean state;
    private Matrix eigenvalue;
    private Matrix eigenvector;
    private Matrix invMass;
    /**
     * A is initially set as a matrix for which all of the eigenvalues will be calculated.
     */
    private Matrix A;
    private Matrix A1;
    private double[] X;
    private double[] Y;
    private Matrix M;
    private Matrix B;
    private Matrix H;
    private double lambda;
    private int count;
    private double err;
    private double c1;
    private double dc;
    private double dv;
    private double sum1;
    private int number;
    /**
     * Constructor for the ShiftedInvPower class. Computes the eigenvalues and eigenvectors.
     *
     * @param Mtra mass matrix
     * @param nbOfEigval number of needed eigenvalues
     */
    public ShiftedInvPower(Matrix Mtra, int nbOfEigval) {
        // Setting value to local variable of Class
        nbOfEigvalues = nbOfEigval;
        // Setting value of mass matrix
        M = Mtra;
        // A is a copy that deflation shrinks, while M stays whole for the second pass in compute.
        A = M.copy();
        dim = A.getRowDimension();
        dimM = A.getRowDimension();
        // Setting value to matrixes
        eigenvalue = new Matrix(nbOfEigvalues, 1);
        eigenvector = new Matrix(dim, nbOfEigvalues);

        number = 0;
        // First pass: each round finds the smallest-magnitude eigenvalue of the current A, then
        // removes one row and column. computeEigenvalues must run right before deflation, because
        // deflation builds its reflector from the Y it leaves.
        while (number < nbOfEigvalues) {
            B = A.copy();
            eigenvalue.set(number, 0, computeEigenvalues());
            deflation();
            number++;
        }
        // Computing eigenvectors with given eigenvalues
        dim = dimM;
        number = 0;
        double doubValue;
        boolean bool1;
        boolean bool2;
        while (number < nbOfEigvalues) {
            // Get value of eigenvalue
            shift = eigenvalue.get(number, 0);

            // Second pass: each first-pass value is refined by a shifted solve on M. The
            // first-pass value is a norm ratio and carries no sign.
            compute(shift);
            // Compute eigenvectors for non-NaN, non-INFINITY eigenvalues
            doubValue = lambda;
            bool1 = (!(new Double(doubValue)).isNaN());
            bool2 = (!(new Double(doubValue)).isInfinite());
            int flag = bool1 & bool2 ? 1 : 0;
            // If the shift equals an eigenvalue exactly, the factorization divides by zero. In
            // that case the first-pass value is kept and the eigenvector column is not written.
            if (flag != 0) {
                eigenvalue.set(number, 0, lambda);
                for (int i = 0; i < dim; i++) {
                    eigenvector.set(i, number, X[i]);
                }
            }
            number++;
        }
    }

    public void deflation() {
        Matrix v = new Matrix(dim, 1);
        Matrix t = new Matrix(dim, dim);
        H = new Matrix(dim, dim);
        double d = 1.;
        // Setting value of d
        if (Y[0] < 0.) {
            d = -1.;
        }
        // For Y = (0.6, 0.8), v = (0.894, 0.447) has unit length and H Y = (-1, 0), so the found
        // vector maps onto the first axis.
        v.set(0, 0, Math.sqrt(0.5 * (1. + d * Y[0])));
        for (int i = 1; i < dim; i++) {
            v.set(i, 0, d * 0.5 * Y[i] / v.get(0, 0));
        }
        for (int i = 0; i < dim; i++) {
            for (int j = 0; j < dim; j++) {
                H.set(i, j, -2. * v.get(i, 0) * v.get(j, 0));
            }
            H.set(i, i, H.get(i, i) + 1.);
        }
        // t = A H, then B = H t = H A H. The trailing block of B keeps the remaining eigenvalues.
        for (int i = 0; i < dim; i++) {
            for (int j = 0; j < dim; j++) {
                t.set(i, j, 0.);
                for (int k = 0; k < dim; k++) {
                    t.set(i, j, t.get(i, j) + A.get(i, k) * H.get(k, j));
                }
            }
        }
        for (int i = 0; i < dim; i++) {
            for (int j = 0; j < dim; j++) {
                B.set(i, j, 0.);
                for (int k = 0; k < dim; k++) {
                    B.set(i, j, B.get(i, j) + H.get(i, k) * t.get(k, j));
                }
            }
        }
        // Decrease size of dim on 1
        dim -= 1;
        // The next A is B without its first row and column.
        A = new Matrix(dim, dim);
        for (int i = 0; i < dim; i++) {
            for (int j = 0; j < dim; j++) {
                A.set(i, j, B.get(i + 1, j + 1));
            }
        }
    }

    // compute value and vector for smallest eigenvalue
    public double computeEigenvalues() {
        // Assigning value to variables
        X = new double[dim];
        Y = new double[dim];
        gaussMoreSystems = new GaussMoreSystems(dim);
        for (int i = 0; i < dim; i++) {
            X[i] = 1.;
        }
        double l = 0;
        count = 0;
        err = 1.;
        // Factorizing matrix B
        gaussMoreSystems.factorize(B.getArray());
        state = iterating;
        // Each solve with B amplifies the smallest-magnitude eigenvalue's component. The loop
        // stops once successive unit vectors differ by at most epsilon, or after maxIter rounds;
        // the last estimate is returned either way.
        while (count < maxIter && state == iterating) {
            // Solving system; getting Y array
            Y = gaussMoreSystems.solve(X);
            normalise(Y, dim);
            // From the second round on X has unit length, so 1/|B^-1 X| approaches the smallest
            // absolute eigenvalue.
            l = 1. / sum1;
            // Getting error value
            err = dist(X, Y, dim);
            // Making X array equal to Y (without link)
            for (int i = 0; i < dim; i++) {
                X[i] = Y[i];
            }
            state = done;
            // Setting iteration state
            if (err > epsilon) {
                state = iterating;
            }
            count++;
        }
        return l;
    }

    /**
     * Method compute - calculates the eigenpair nearest to the guessed value mu for the
     * matrix M.
     */
    public void compute(double mu) {
        shift = mu;
        X = new double[dim];
        Y = new double[dim];
        gaussMoreSystems = new GaussMoreSystems(dim);
        for (int i = 0; i < dim; i++) {
            X[i] = 1.;
        }
        A1 = M.copy();
        // Subtracting mu from main diagonal elements
        for (int i = 0; i < dim; i++) {
            double tempValue = A1.get(i, i);
            tempValue = tempValue - shift;
            A1.set(i, i, tempValue);
        }
        lambda = 0.;
        count = 0;
        err = 1.;
        // Factorizing matrix A1
        gaussMoreSystems.factorize(A1.getArray());
        state = iterating;
        while (count < maxIter && state == iterating) {
            // Getting solution Y of system with right hand side X
            Y = gaussMoreSystems.solve(X);
            // Getting maximum element with sign
            c1 = xMaxEle(Y, dim);
            dc = Math.abs(lambda - c1);
            // Perform normalizing step
            for (int i = 0; i < dim; i++) {
                // Scaling by the signed largest entry makes that entry 1; an all-zero Y gives c1 =
                // 0 and infinity here.
                Y[i] = 1. / c1 * Y[i];
            }
            dv = dist(X, Y, dim);
            // Getting max value of dc and dv
            err = Math.max(dc, dv);

            for (int i = 0; i < dim; i++) {
                X[i] = Y[i];
            }
            lambda = c1;
            state = done;
            if (err > epsilon) {
                state = iterating;
            }
            count++;
            // c1 approximates 1/(lambda - mu), so lambda = mu + 1/c1; for example, mu = 2 and c1 =
            // 4 give 2.25.
            lambda = shift + 1. / c1;
        }
    }

    /**
     * Stores the norm in sum1 as a side effect that computeEigenvalues reads; a zero vector gives
     * NaN.
     */
    public double[] normalise(double[] xArray, int dim) {
        sum1 = 0.;
        for (int i = 0; i < dim; i++) {
            sum1 += xArray[i] * xArray[i];
        }
        sum1 = Math.sqrt(sum1);
        for (int i = 0; i < dim; i++) {
            xArray[i] /= sum1;
        }
        return xArray;
    }

    public double dist(double[] xArray, double[] yArray, int dim) {
        double c = 0.;
        for (int i = 0; i < dim; i++) {
            c += (yArray[i] - xArray[i]) * (yArray[i] - xArray[i]);
        }
        return Math.sqrt(c);
    }

    public double xMaxEle(double[] xArray, int dim) {
        double a = 0.;
        for (int i = 0; i < dim; i++) {
            // The strict comparison keeps the first of equal magnitudes and returns it signed; (3,
            // -5, 5) gives -5.
            if (Math.abs(xArray[i]) > Math.abs(a)) {
                a = xArray[i];
            }
        }
        return a;
    }

    public Matrix getEigenValues() {
        return eigenvalue;
    }

    public Matrix getEigenVectors() {
        return eigenvector;
    }
}
