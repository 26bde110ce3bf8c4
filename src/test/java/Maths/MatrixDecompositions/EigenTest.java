/*
 * Checks the generalized eigenproblem solvers on a five-storey building model, and Gaussian
 * elimination that reuses one factorisation. building makes a tridiagonal stiffness matrix and a
 * diagonal mass matrix. assertModes compares the eigenvalues with EXACT, requires each eigenvector
 * to have +1 as its largest-magnitude entry, and checks K phi = lambda M phi row by row. Subspace,
 * ShiftedInvPower on M^-1 K and the GeneralizedEigen route must give the same spectrum. The last
 * three tests factorize once with GaussMoreSystems and then solve one or more right-hand sides.
 */
package Maths.MatrixDecompositions;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class EigenTest {
    /** A 5-storey building: k_i = 1000(1+0.1i), m_i = 100 0.3^i, i = 0..4. */
    static Matrix[] building() {
        int n = 5;
        // k has n + 1 entries so that k[i + 1] exists for the top storey; k[5] stays 0, which
        // makes the last diagonal k[4] = 1400.
        double[] k = new double[n + 1], m = new double[n];
        for (int i = 0; i < n; i++) { k[i] = 1000 * (1 + .1 * i); m[i] = 100 * Math.pow(.3, i); }
        Matrix stiff = new Matrix(n, n), mass = new Matrix(n, n);
        for (int i = 0; i < n; i++) {
            stiff.set(i, i, k[i] + k[i + 1]);
            // Storeys i and i + 1 are coupled by the spring above storey i, mirrored to keep the
            // matrix symmetric. For example, row 0 gets diagonal 1000 + 1100 = 2100 and
            // off-diagonal -1100.
            if (i + 1 < n) { stiff.set(i, i + 1, -k[i + 1]); stiff.set(i + 1, i, -k[i + 1]); }
            mass.set(i, i, m[i]);
        }
        return new Matrix[] {stiff, mass};
    }

    static final double[] EXACT = {6.3304, 36.579, 137.71, 534.02, 2389.2};

    static void assertModes(Matrix values, Matrix vectors, Matrix stiff, Matrix mass) {
        for (int j = 0; j < 5; j++) {
            assertEquals(EXACT[j], values.get(j, 0), EXACT[j] * 1e-4, "eigenvalue " + j);
            double largest = 0;
            // largest keeps its sign, so a vector whose biggest entry is -1 fails the check below.
            for (int i = 0; i < 5; i++) if (Math.abs(vectors.get(i, j)) > Math.abs(largest)) largest = vectors.get(i, j);
            assertEquals(1, largest, 1e-9);
            for (int i = 0; i < 5; i++) {
                double kphi = 0;
                for (int l = 0; l < 5; l++) kphi += stiff.get(i, l) * vectors.get(l, j);
                // The tolerance scales with the row's diagonal stiffness, because K phi is of that
                // order.
                assertEquals(kphi, values.get(j, 0) * mass.get(i, i) * vectors.get(i, j), 1e-6 * Math.abs(stiff.get(i, i)));
            }
        }
    }

    @Test
    void subspaceGivesTheModesOfTheBuilding() {
        Matrix[] b = building();
        Subspace s = new Subspace(b[0], b[1], 5);
        assertModes(s.getEigenValues(), s.getEigenVectors(), b[0], b[1]);
    }

    @Test
    void wielandtWithDeflationAgreesWithSubspace() {
        Matrix[] b = building();
        // M^-1 K has the same eigenvalues as K phi = lambda M phi; the product is built from the
        // inverse's array.
        Matrix a = Matrix.times(new Matrix(b[1].inverse().getArray()), b[0]);
        ShiftedInvPower w = new ShiftedInvPower(a, 5);
        assertModes(w.getEigenValues(), w.getEigenVectors(), b[0], b[1]);
    }

    @Test
    void qlPathGivesTheSameEigenvalues() {
        Matrix[] b = building();
        Matrix values = new Matrix(5, 1), vectors = new Matrix(5, 5);
        new Subspace(b[0], b[1], 5).GeneralizedEigen(b[0], b[1], values, vectors);
        // This route returns the eigenvalues largest first, so EXACT is read in reverse.
        for (int j = 0; j < 5; j++) assertEquals(EXACT[4 - j], values.get(j, 0), EXACT[4 - j] * 1e-4);
    }

    @Test
    void oneFactorisationSolvesSeveralSystems() {
        GaussMoreSystems g = new GaussMoreSystems(3);
        g.factorize(new double[][] {{1, 0, 3}, {2, 1, 1}, {1, 5, 2}});
        // 1 + 9 = 10, 2 + 2 + 3 = 7 and 1 + 10 + 6 = 17 confirm {1, 2, 3}.
        assertArrayEquals(new double[] {1, 2, 3}, g.solve(new double[] {10, 7, 17}).clone(), 1e-12);
        // This right-hand side is the matrix's first column, so the solution is the first unit
        // vector.
        assertArrayEquals(new double[] {1, 0, 0}, g.solve(new double[] {1, 2, 1}).clone(), 1e-12);
    }

    @Test
    void pivotsAreChosenAsTheEliminationGoes() {
        // after the first column is eliminated the second diagonal entry is 0
        GaussMoreSystems g = new GaussMoreSystems(3);
        g.factorize(new double[][] {{1, 1, 0}, {1, 1, 1}, {0, 1, 1}});
        assertArrayEquals(new double[] {1, 2, 3}, g.solve(new double[] {3, 6, 5}), 1e-12);
    }

    @Test
    void aZeroPivotColumnEndsTheFactorisation() {
        GaussMoreSystems g = new GaussMoreSystems(2);
        g.factorize(new double[][] {{0, 1}, {0, 2}});
        // The first column is all zero, so the system is singular. Only x[1] is checked: x[1] = 1
        // satisfies both rows whatever x[0] is.
        assertEquals(1, g.solve(new double[] {1, 2})[1], 0);
    }
}
