package DATA;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Image;
import org.junit.jupiter.api.Test;

/** Runs DifferentialMethods without a window and measures the order of its multistep methods. */
class DifferentialMethodsTest {
    static class Value implements Variable {
        double value;
        Value(double v) { value = v; }
        public double getValue() { return value; }
        public void setValue(double d) { value = d; }
        public String getName() { return ""; }
        public String getUnit() { return ""; }
        public double getMax() { return Double.MAX_VALUE; }
        public double getMin() { return -Double.MAX_VALUE; }
        public void setMax(double max) { }
        public void setMin(double min) { }
    }

    static class Controller implements WSController {
        General general = new General(this);
        DifferentialMethods methods = new DifferentialMethods(this);
        public General getGeneral() { return general; }
        public DifferentialMethods getDifferentialMethods() { return methods; }
        public void setOldSize() { }
        public Image getHelpImage() { return null; }
    }

    /** theta, x, omega, v of the given method at t = 1 with step h. */
    static double[] run(int method, double h) {
        Controller c = new Controller();
        General g = c.general;
        g.setX(new Value(0));
        g.setV(new Value(0));
        g.setTheta(new Value(2.5));
        g.setOmega(new Value(0));
        g.setT(new Value(1));
        g.setH(new Value(h));
        // u = 0; like the u field, setValue only moves the time
        g.setU(new Value(0) { public void setValue(double time) { } });
        g.setB(new Value(.1));
        g.setL(new Value(1));
        g.setMCar(new Value(1));
        g.setMBar(new Value(.5));
        DifferentialMethods m = c.methods;
        m.iterationStarted();
        while (!m.isMethodFinished(method)) m.useMethodOnce(method);
        int s = m.getMethodStep(method);
        return new double[] {m.getVariable(g.getTheta(), method, s), m.getVariable(g.getX(), method, s),
                m.getVariable(g.getOmega(), method, s), m.getVariable(g.getV(), method, s)};
    }

    static double error(double[] a, double[] b) {
        double e = 0;
        for (int i = 0; i < 4; i++) e = Math.max(e, Math.abs(a[i] - b[i]));
        return e;
    }

    /** The order measured between h = 1/128 and 1/256 against an RKF5 reference. */
    static double order(int method) {
        double[] reference = run(17, 1 / 4096.);
        double e1 = error(run(method, 1 / 128.), reference);
        double e2 = error(run(method, 1 / 256.), reference);
        return Math.log(e1 / e2) / Math.log(2);
    }

    @Test
    void multistepMethodsReachTheirNamedOrder() {
        // AB2, AB3, AM3, AM4, BDF3, BDF4, BDF2, BDF2opt, BDF3opt, BDF4opt with the order in their name
        int[] methods = {7, 8, 12, 13, 15, 16, 14, 18, 19, 20};
        int[] orders = {3, 4, 4, 5, 3, 4, 2, 2, 3, 4};
        for (int i = 0; i < methods.length; i++) {
            double measured = order(methods[i]);
            assertTrue(measured > orders[i] - .4, Language.methodAbr[methods[i]] + " measured " + measured);
        }
    }
}
