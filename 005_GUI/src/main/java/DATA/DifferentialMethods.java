/*
 * Integrates a cart-and-pendulum model with 21 numerical schemes side by side, each keeping its
 * own time history of the angle theta, the cart position x, the angular rate omega and the cart
 * velocity v. A caller selects a method index, and each useMethodOnce call advances that one
 * method by a single step h. updateResultingValues then copies the new point into res_pars for the
 * getters and checks it against the ranges held by the General object. Every method uses the same
 * right-hand side f, the same Jacobian and one set of scratch fields, so stepping is synchronized.
 * State is rebuilt by init, which runs when a method is chosen before any start, or when
 * iterationStarted finds a pending clear.
 */
package DATA;

import Maths.MatrixDecompositions.Gauss;
import Maths.MatrixDecompositions.Matrix;

/**
 * Listens to iteration events only to rebuild its arrays when an iteration starts after a clear;
 * the stop, error, end and step callbacks do nothing.
 */
public class DifferentialMethods implements IterationListener {
	/**
	 * Source of the General object, which supplies the initial values, the physical parameters,
	 * the variable bounds and the error event.
	 */
	private WSController controller;
	
	private static final int THETA = 0;
	private static final int X = 1;
	private static final int OMEGA = 2;
	private static final int V = 3;
	private static final int T = 4;

	/**
	 * Upper bound on Newton corrections per implicit step in the BDF2opt, BDF3opt and BDF4opt
	 * branches; a step that has not met the epsilon test after 20 corrections keeps its last
	 * iterate.
	 */
	private static final int nbOfIterations = 20;
	/**
	 * Relative stopping tolerance for Newton: iteration continues while the norm of the latest
	 * correction divided by the norm of the current iterate exceeds this value.
	 */
	private static final double epsilon = 0.000000001;
	public DifferentialMethods(WSController controller) {
		this.controller = controller;
				
		// Stage buffers shared by every scheme. Six slots cover the largest scheme, which has six
		// stages, and f writes stage k into slot k.
		k_theta    = new double[6];
		k_x   = new double[6];
		k_omega = new double[6];
		k_v    = new double[6];		
		
		// History buffers for the multistep schemes, one per method and state variable, each
		// holding as many earlier slopes as that formula needs beyond the current one. They are
		// allocated only here, so clear and init do not reset them; each method's starting steps
		// refill them before its multistep formula reads them.
		AB1k_theta    = new double[1];
		AB1k_x    = new double[1];
		AB1k_omega    = new double[1];
		AB1k_v    = new double[1];
		AB2k_theta    = new double[2];
		AB2k_x    = new double[2];
		AB2k_omega    = new double[2];
		AB2k_v    = new double[2];
		AB3k_theta    = new double[3];
		AB3k_x    = new double[3];
		AB3k_omega    = new double[3];
		AB3k_v    = new double[3];
		AM2k_theta    = new double[1];
		AM2k_x    = new double[1];
		AM2k_omega    = new double[1];
		AM2k_v    = new double[1];
		AM3k_theta    = new double[2];
		AM3k_x    = new double[2];
		AM3k_omega    = new double[2];
		AM3k_v    = new double[2];
		AM4k_theta    = new double[3];
		AM4k_x    = new double[3];
		AM4k_omega    = new double[3];
		AM4k_v    = new double[3];
		
		BDF2k_theta    = new double[1];
		BDF2k_x    = new double[1];
		BDF2k_omega    = new double[1];
		BDF2k_v    = new double[1];
		BDF3k_theta    = new double[2];
		BDF3k_x    = new double[2];
		BDF3k_omega    = new double[2];
		BDF3k_v    = new double[2];
		BDF4k_theta    = new double[3];
		BDF4k_x    = new double[3];
		BDF4k_omega    = new double[3];
		BDF4k_v    = new double[3];
		BDF2optk_theta    = new double[1];
		BDF2optk_x    = new double[1];
		BDF2optk_omega    = new double[1];
		BDF2optk_v    = new double[1];
		BDF3optk_theta    = new double[2];
		BDF3optk_x    = new double[2];
		BDF3optk_omega    = new double[2];
		BDF3optk_v    = new double[2];
		BDF4optk_theta    = new double[3];
		BDF4optk_x    = new double[3];
		BDF4optk_omega    = new double[3];
		BDF4optk_v    = new double[3];
	}

	/**
	 * Number of method indices; valid indices run from 0 to 20, and every per-method array is
	 * sized by it.
	 */
	public final int nmbOfMethods = 21;
	
	/**
	 * Index used by the current-method helpers, and by overflow to mark which method failed.
	 */
	private int currentMethod = 0;
	/**
	 * Stays true until either a method is chosen or an iteration starts, so the first
	 * setCurrentMethod builds the arrays it is about to read.
	 */
	private  boolean methodSetBeforeStart = true;
	/**
	 * Per-method flag set by overflow and reset only when clear or init allocates a fresh array.
	 */
	private boolean[] methodOverflow;
	
	/**
	 * Selects the method whose values the getters report. Because it reads step and the state
	 * arrays, it runs init first if nothing has been set up yet. After that it only refreshes
	 * res_pars to the method's latest point, so switching methods never advances any integration.
	 */
	protected void setCurrentMethod(int method) {
		if (method < 0 || method >= nmbOfMethods) throw new RuntimeException("method does not exist");

		currentMethod = method;
		
		if (methodSetBeforeStart) {
			init();
			methodSetBeforeStart = false;
		}
		
		updateResultingValues(method);
		
		// The time of the reported point is the method's step count times h; for example, step 40
		// with h = 0.025 gives t = 1.0.
		res_pars[4]    = step[method] * h;
	}
	
	public int getCurrentMethod() {
		return currentMethod;
	}
	
	/**
	 * Copies the point at the method's current step into res_pars and checks it. Theta is checked
	 * only for NaN; x, omega and v must also lie within the min and max of their General
	 * variables. The checks form an else-if chain, so at most one overflow is raised per call. The
	 * values are copied even when a check fails, so the getters still show the offending point.
	 */
	private synchronized void updateResultingValues(int method) {
		double th = theta[method][step[method]];
		double xx = x[method][step[method]];
		double om = omega[method][step[method]];
		double vv = v[method][step[method]];
		General general = controller.getGeneral();
			
		if (Double.isNaN(th)) { System.out.println("theta overflow:"+th); overflow(); }
		else if (Double.isNaN(xx) || xx > general.getX().getMax() || xx < general.getX().getMin()) { System.out.println("x overflow:"+xx); overflow(); }
		else if (Double.isNaN(om) || om > general.getOmega().getMax() || om < general.getOmega().getMin()) { System.out.println("omega overflow:"+om); overflow(); }
		else if (Double.isNaN(vv) || vv > general.getV().getMax() || vv < general.getV().getMin()) { System.out.println("v overflow:"+vv); overflow(); }
		
		res_pars[0] = th;
		res_pars[1] = xx;		
		res_pars[2] = om; 		
		res_pars[3]    = vv;
	}
	
	/**
	 * Marks the selected method, not necessarily the one just stepped, and raises error code 1
	 * through General.
	 */
	private void overflow() {
	  	methodOverflow[currentMethod]=true;
		controller.getGeneral().throwIterationErrorEvent(1);
	}
	
	public boolean isCurrentMethodOverflow() {
		return isMethodOverflow(currentMethod);
	}
	public boolean isCurrentMethodStarted() {
		return isMethodStarted(currentMethod);
	}
	public boolean isCurrentMethodFinished() {
		return isMethodFinished(currentMethod);
	}
	/**
	 * Steps whichever method is selected; it is synchronized like useMethodOnce because both use
	 * the shared scratch fields.
	 */
	public synchronized void useCurrentMethodOnce() {
		useMethodOnce(currentMethod);
	}
	
	public boolean isMethodOverflow(int method) {
		if (method < 0 || method >= nmbOfMethods) throw new RuntimeException("method does not exist");
		return methodOverflow[method];	
	}
	/**
	 * A method is finished once its step count reaches the last index of its arrays. With T = 1
	 * and h = 0.25, init makes numberOfSteps = 5, so the method is finished at step 4, which is t
	 * = 1.0.
	 */
	public boolean isMethodFinished(int method) {
		if (method < 0 || method >= nmbOfMethods) throw new RuntimeException("method does not exist");
		return step[method] >= numberOfSteps-1;	
	}
	/**
	 * True once the method has taken at least one step; a fresh or cleared method sits at step 0.
	 */
	public boolean isMethodStarted(int method) {
		if (method < 0 || method >= nmbOfMethods) throw new RuntimeException("method does not exist");
		return step[method] != 0;
	}
	
	/**
	 * Last reported point of the selected method, laid out as theta, x, omega, v, time.
	 */
	private double[] res_pars = new double[5];

	public double getTheta() {
		return res_pars[0];
	}
	public double getX() {
		return res_pars[1];
	}
	
	/**
	 * Matches the variable by object identity against the instances General hands out, so an equal
	 * but different object falls through to NaN.
	 */
	public double getCurrentMethodVariable(Variable variable) {
		General general = controller.getGeneral();
		if (variable == general.getTheta()) return res_pars[0];
		if (variable == general.getX()) return res_pars[1];
		if (variable == general.getOmega()) return res_pars[2];
		if (variable == general.getV()) return res_pars[3];
		if (variable == general.getT()) return res_pars[4];
		return Double.NaN;
	}
	
	/**
	 * Reads any stored point of any method; the time is rebuilt as step * h rather than stored.
	 * Indices are not checked against progress, so a step the method has not reached yet returns
	 * zero from the freshly allocated table.
	 */
	public double getVariable(Variable variable, int method, int step) {
		General general = controller.getGeneral();		
		if (variable == general.getTheta()) return theta[method][step];
		if (variable == general.getX()) return x[method][step];
		if (variable == general.getOmega()) return omega[method][step];
		if (variable == general.getV()) return v[method][step];
		if (variable == general.getT()) return step * h;
		return Double.NaN;
	}

	public int getMethodStep(int method) {
		return step[method];
	}

	/**
	 * True while a reset is pending. It starts true so that the first iterationStarted builds the
	 * arrays, and isCleared reports this pending flag.
	 */
	private boolean needsclear = true;
	public boolean isCleared() {
		return needsclear;
	}
	/**
	 * Zeroes every method's step count and overflow flag at once. The state tables are rebuilt
	 * only on the next iterationStarted, which sees needsclear and calls init with the current
	 * General values.
	 */
	public void clear() {
		needsclear = true;
		step = new int[nmbOfMethods];
		methodOverflow = new boolean[nmbOfMethods];
	}
	
	/**
	 * Clears methodSetBeforeStart, so a later setCurrentMethod no longer reinitializes, and runs
	 * init only when a clear is pending. Starting again without a clear keeps every method's
	 * progress, so each method continues from where it stopped.
	 */
	public void iterationStarted() {
		methodSetBeforeStart = false;
		if (needsclear) {
			init();
			needsclear = false;
		}
	}
	public void iterationStopped() { }
	public void iterationError(int errorcode) { }
	public void iterationEnded() { }
	public void iterationStep() { }

	/**
	 * Rebuilds all per-run state from General: the step counts, the overflow flags, the four state
	 * tables and the cached physical constants. Every earlier result is discarded.
	 */
	private void init() {
		// Newton correction buffer; the implicit branches read its norm before their first solve,
		// so it must already exist with four entries.
		dh = new double[4];
		
		System.gc();
		
		General g = controller.getGeneral();
		
		step =			new int[nmbOfMethods];
		methodOverflow = new boolean[nmbOfMethods];
		// Count of stored points, including the initial one, rounded up so the last point reaches
		// at least T. With T = 1 and h = 0.3, 1/0.3 is about 3.33 and ceil gives 4, so there are 5
		// points and the last lies at t = 1.2.
		numberOfSteps =	(int) Math.ceil(g.getT().getValue() / g.getH().getValue()) + 1;
		
		x =	new double[nmbOfMethods][numberOfSteps];
		v =	new double[nmbOfMethods][numberOfSteps];
		theta =	new double[nmbOfMethods][numberOfSteps];
		omega =	new double[nmbOfMethods][numberOfSteps];
		
		// Every method starts from the same point, column 0, read from the current values of the
		// General variables.
		for (int i=0; i< nmbOfMethods; i++) {
			x[i][0]	   = g.getX().getValue();
			v[i][0]	   = g.getV().getValue();
			theta[i][0]	   = g.getTheta().getValue();
			omega[i][0]	   = g.getOmega().getValue();
		}
		
		// The local General is also named g and shadows this double field, so the field has to be
		// written through this.
		this.g	   = g.getG();		
		// Half the value of the L variable, taken as the rod length.
		l	   = g.getL().getValue() / 2;
		h	   = g.getH().getValue();
		// Step fractions are cached once so that the update formulas need no division on each
		// step; h720 serves the AM4 corrector.
		h2	   = h/2;
		h3	   = h/3;
		h4	   = h/4;
		h6	   = h/6;
		h12    = h/12;
		h24    = h/24;
		h23	   = 2*h/3;
		h720   = h / 720;
		b	   = g.getB().getValue();
		
		mp	   = g.getMBar().getValue();
		mt	   = g.getMCar().getValue();
		m      = mp + mt;
		// mpl is the bar mass times half the length. mplg, mplgm and the I-based terms below are
		// products that f and jacobian reuse on every call.
		mpl	   = mp * g.getL().getValue() / 2;
		mplg   = mpl * g.getG();
		mplgm  = mplg * m;
		Impll  = g.getI() + mpl * g.getL().getValue() / 2;
		mImpll = m * Impll;
		
		System.gc();

		// Four-by-four identity used to form I - c*J, the Newton matrix of the implicit BDF
		// branches.
		eye4   = new Matrix(4,4);
		// Newton iterate in the order theta, x, omega, v.
		nieuw      = new double[4];
			
		for (int i=0; i<4; i++) 
			eye4.set(i,i,1.0); 
	}

	/**
	 * Method indices, used as the first index of the state tables and as the switch labels in
	 * useMethodOnce.
	 */
	private final int EULER  = 0;
	private final int CAUCHY = 1;
	private final int HEUN   = 2;
	private final int HEUNRK3= 3;
	private final int RK3    = 4;
	private final int RK4    = 5;
	private final int AB1    = 6;
	private final int AB2    = 7;
	private final int AB3    = 8;
	private final int AM0    = 9;
	private final int AM1    = 10;
	private final int AM2    = 11;
	private final int AM3    = 12;
	private final int AM4    = 13;
	private final int BDF2   = 14;
	private final int BDF3   = 15;
	private final int BDF4   = 16;
	private final int RK5    = 17;	
	private final int BDF2opt= 18; 	
	private final int BDF3opt= 19;
	private final int BDF4opt= 20;
	
	/**
	 * Points per method, including the initial one; set by init.
	 */
	private int numberOfSteps;
	/**
	 * stepm is the index written in the current call, and pstepm is the index of the point it
	 * starts from, always stepm - 1.
	 */
	private int stepm;
	private int pstepm;
	/**
	 * Per-method count of completed steps, which is also the index of that method's newest point.
	 */
	private int[] step;
	
	/**
	 * State tables indexed [method][step]; column 0 holds the initial point.
	 */
	private double[][] x;
	private double[][] v;
	private double[][] theta;
	private double[][] omega;
	
	/**
	 * Slopes from f at each stage: k_theta holds omega and k_x holds v at the stage state. In the
	 * RK5 and AM4 start-up code they are multiplied by h in place after each call.
	 */
	private double[] k_x ;
	private double[] k_v ;
	private double[] k_theta ;
	private double[] k_omega ;
	
	private double[] AB1k_theta;
	private double[] AB1k_x;
	private double[] AB1k_omega;
	private double[] AB1k_v;
	
	private double[] AB2k_theta;
	private double[] AB2k_x;
	private double[] AB2k_omega;
	private double[] AB2k_v;
	
	private double[] AB3k_theta;
	private double[] AB3k_x;
	private double[] AB3k_omega;
	private double[] AB3k_v;
	private double[] AM2k_theta;
	private double[] AM2k_x;
	private double[] AM2k_omega;
	private double[] AM2k_v;
	private double[] AM3k_theta;
	private double[] AM3k_x;
	private double[] AM3k_omega;
	private double[] AM3k_v;
	private double[] AM4k_theta;
	private double[] AM4k_x;
	private double[] AM4k_omega;
	private double[] AM4k_v;
	private double[] BDF2k_theta;
	private double[] BDF2k_x;
	private double[] BDF2k_omega;
	private double[] BDF2k_v;
	private double[] BDF3k_theta;
	private double[] BDF3k_x;
	private double[] BDF3k_omega;
	private double[] BDF3k_v;
	private double[] BDF4k_theta;
	private double[] BDF4k_x;
	private double[] BDF4k_omega;
	private double[] BDF4k_v;
	private double[] BDF2optk_theta;
	private double[] BDF2optk_x;
	private double[] BDF2optk_omega;
	private double[] BDF2optk_v;
	private double[] BDF3optk_theta;
	private double[] BDF3optk_x;
	private double[] BDF3optk_omega;
	private double[] BDF3optk_v;
	private double[] BDF4optk_theta;
	private double[] BDF4optk_x;
	private double[] BDF4optk_omega;
	private double[] BDF4optk_v;

	private double theta_nieuw, x_nieuw, omega_nieuw, v_nieuw;
	private double l, g, b;
	private double mp, mt, m;
	private double mpl, mplg, mplgm;
	private double h;
	private double h2, h3, h4, h6, h12, h24, h23, h720;
	private double Impll, mImpll;
	private double mplco;
	/**
	 * Intermediate terms shared by f and jacobian. Each call sets them before use, so their
	 * earlier values never matter.
	 */
	private double term1, denom;
	private double sin,si,co,nom1,nom2;
	/**
	 * Slope at the Newton iterate, written by f when called with k = 10 so that the stage buffers
	 * keep their values.
	 */
	private double ftheta, fx, fomega, fv;
	private double[][] jacob;
	private Matrix eye4;
	private double[] dh;
	/**
	 * Input fed into f; it stays fixed for all stages of one step and is read from the U variable
	 * after the new time has been written to it.
	 */
	private double u;
	private Gauss gauss;
	private double[] fx0;
	private double[] nieuw;
	
	/**
	 * Advances one method by a single step h, then reports its new point. Ignoring a finished
	 * method keeps stepm within the arrays, since the last writable index is numberOfSteps - 1.
	 * Schemes that need older points use a one-step scheme for their first steps. As a result,
	 * every pstepm - j they later read is at least 0, and their history slots have been refilled
	 * during this run.
	 */
	public synchronized void useMethodOnce(int method) {
		if (method < 0 && method >= nmbOfMethods) throw new RuntimeException("method does not exist");
		// isMethodFinished also rejects an index outside 0..20 by throwing a RuntimeException
		// before any state changes.
		if (isMethodFinished(method)) return;
		
		General general = controller.getGeneral();
		
		// The step counter moves before the switch, so every branch writes index stepm from index
		// pstepm.
		pstepm = step[method];
		step[method]++;
		stepm = step[method];
		
		// The new point's time is handed to the U variable, and whatever U then reports becomes u
		// for every f call in this step. The input therefore belongs to the time of the new point,
		// not the start point.
		res_pars[4] = step[method] * h;
		general.getU().setValue(res_pars[4]);
		u = general.getU().getValue();
		
		switch(method) {			
		// Explicit Euler: a single slope taken at the start point.
		case EULER :
		{
			// f takes no x argument because the right-hand side does not depend on x; x advances
			// by the v value stored in k_x.
			f(theta[EULER][pstepm], omega[EULER][pstepm], v[EULER][pstepm],0);
			theta[EULER][stepm] = theta[EULER][pstepm] + h*k_theta[0];
			x[EULER][stepm]     = x[EULER][pstepm]     + h*k_x[0];
			omega[EULER][stepm] = omega[EULER][pstepm] + h*k_omega[0];
			v[EULER][stepm]     = v[EULER][pstepm]     + h*k_v[0];
		break;
		}
		// Midpoint scheme: a half step with the first slope gives the point where the second slope
		// is taken, and only that second slope moves the state.
		case CAUCHY:
		{
			f(theta[CAUCHY][pstepm], omega[CAUCHY][pstepm], v[CAUCHY][pstepm],0);
			f(theta[CAUCHY][pstepm]+h2*k_theta[0], omega[CAUCHY][pstepm]+h2*k_omega[0], v[CAUCHY][pstepm]+h2*k_v[0],1);
			
			theta[CAUCHY][stepm]     = theta[CAUCHY][pstepm]     + h*k_theta[1];
			x[CAUCHY][stepm]     = x[CAUCHY][pstepm]     + h*k_x[1];
			omega[CAUCHY][stepm] = omega[CAUCHY][pstepm] + h*k_omega[1];
			v[CAUCHY][stepm]     = v[CAUCHY][pstepm]     + h*k_v[1];
		break;
		}
		// Two slopes, one at the start and one a full Euler step ahead, averaged with weight h/2
		// each.
		case HEUN:
		{
			f(theta[HEUN][pstepm], omega[HEUN][pstepm], v[HEUN][pstepm],0);
			f(theta[HEUN][pstepm]+h*k_theta[0], omega[HEUN][pstepm]+h*k_omega[0], v[HEUN][pstepm]+h*k_v[0],1);
			
			theta[HEUN][stepm]     = theta[HEUN][pstepm]     + h2*(k_theta[0]+k_theta[1]);
			x[HEUN][stepm]     = x[HEUN][pstepm]     + h2*(k_x[0]+k_x[1]);
			omega[HEUN][stepm] = omega[HEUN][pstepm] + h2*(k_omega[0]+k_omega[1]);
			v[HEUN][stepm]     = v[HEUN][pstepm]     + h2*(k_v[0]+k_v[1]);
		break;
		}
		// Three stages at 0, h/3 and 2h/3; only the first and third are combined, with weights 1/4
		// and 3/4.
		case HEUNRK3:
		{
			f(theta[HEUNRK3][pstepm], omega[HEUNRK3][pstepm], v[HEUNRK3][pstepm],0);
			f(theta[HEUNRK3][pstepm]+h3*k_theta[0], omega[HEUNRK3][pstepm]+h3*k_omega[0], v[HEUNRK3][pstepm]+h3*k_v[0],1);
			f(theta[HEUNRK3][pstepm]+h23*k_theta[1], omega[HEUNRK3][pstepm]+h23*k_omega[1], v[HEUNRK3][pstepm]+h23*k_v[1],2);
			
			theta[HEUNRK3][stepm]     = theta[HEUNRK3][pstepm]     + h4*(k_theta[0]+3*k_theta[2]);
			x[HEUNRK3][stepm]     = x[HEUNRK3][pstepm]     + h4*(k_x[0]+3*k_x[2]);
			omega[HEUNRK3][stepm] = omega[HEUNRK3][pstepm] + h4*(k_omega[0]+3*k_omega[2]);
			v[HEUNRK3][stepm]     = v[HEUNRK3][pstepm]     + h4*(k_v[0]+3*k_v[2]);
		break;
		}
		// Three stages; the third is taken at a full step built as -k0 + 2k1, and the weights 1,
		// 4, 1 over 6 combine them.
		case RK3:
		{
			f(theta[RK3][pstepm], omega[RK3][pstepm], v[RK3][pstepm],0);
			f(theta[RK3][pstepm]+h2*k_theta[0], omega[RK3][pstepm]+h2*k_omega[0], v[RK3][pstepm]+h2*k_v[0],1);
			f(theta[RK3][pstepm]+h*(-k_theta[0]+2*k_theta[1]), omega[RK3][pstepm]+h*(-k_omega[0]+2*k_omega[1]), v[RK3][pstepm]+h*(-k_v[0]+2*k_v[1]),2);
			
			theta[RK3][stepm]     = theta[RK3][pstepm]     + h6*(k_theta[0]+4*k_theta[1]+k_theta[2]);
			x[RK3][stepm]     = x[RK3][pstepm]     + h6*(k_x[0]+4*k_x[1]+k_x[2]);
			omega[RK3][stepm] = omega[RK3][pstepm] + h6*(k_omega[0]+4*k_omega[1]+k_omega[2]);
			v[RK3][stepm]     = v[RK3][pstepm]     + h6*(k_v[0]+4*k_v[1]+k_v[2]);
		break;
		}
		// Four stages at 0, h/2, h/2 and h, weighted 1, 2, 2, 1 over 6.
		case RK4:
		{
			f(theta[RK4][pstepm], omega[RK4][pstepm], v[RK4][pstepm],0);
			f(theta[RK4][pstepm]+h2*k_theta[0], omega[RK4][pstepm]+h2*k_omega[0], v[RK4][pstepm]+h2*k_v[0],1);
			f(theta[RK4][pstepm]+h2*k_theta[1], omega[RK4][pstepm]+h2*k_omega[1], v[RK4][pstepm]+h2*k_v[1],2);
			f(theta[RK4][pstepm]+h*k_theta[2], omega[RK4][pstepm]+h*k_omega[2], v[RK4][pstepm]+h*k_v[2],3);
			
			theta[RK4][stepm]     = theta[RK4][pstepm]     + h6*(k_theta[0]+2*k_theta[1]+2*k_theta[2]+k_theta[3]);
			x[RK4][stepm]     = x[RK4][pstepm]     + h6*(k_x[0]+2*k_x[1]+2*k_x[2]+k_x[3]);
			omega[RK4][stepm] = omega[RK4][pstepm] + h6*(k_omega[0]+2*k_omega[1]+2*k_omega[2]+k_omega[3]);
			v[RK4][stepm]     = v[RK4][pstepm]     + h6*(k_v[0]+2*k_v[1]+2*k_v[2]+k_v[3]);
		break;
		}
		// Two-step explicit Adams formula, with the one-slot history AB1k holding the slope at the
		// point before pstepm. The first step has no such slope, so it uses the midpoint scheme
		// and records its start slope.
		case AB1:
		{
			if (stepm < 2) {
				f(theta[AB1][pstepm], omega[AB1][pstepm], v[AB1][pstepm],0);
				f(theta[AB1][pstepm]+h2*k_theta[0], omega[AB1][pstepm]+h2*k_omega[0], v[AB1][pstepm]+h2*k_v[0],1);
				
				theta[AB1][stepm]     = theta[AB1][pstepm]     + h*k_theta[1];
				x[AB1][stepm]     = x[AB1][pstepm]     + h*k_x[1];
				omega[AB1][stepm] = omega[AB1][pstepm] + h*k_omega[1];
				v[AB1][stepm]     = v[AB1][pstepm]     + h*k_v[1];
				
				AB1k_theta[0] = k_theta[0];    
				AB1k_x[0] = k_x[0];
				AB1k_omega[0] = k_omega[0];
				AB1k_v[0] = k_v[0];
			}
			else
			{
				f(theta[AB1][pstepm], omega[AB1][pstepm], v[AB1][pstepm],0);
								
				// For example, with h = 0.1, a current slope of 2 and a stored slope of 1, theta
				// advances by 0.05*(6 - 1) = 0.25.
				theta[AB1][stepm]     = theta[AB1][pstepm]     + h2*(3*k_theta[0]-AB1k_theta[0]);
				x[AB1][stepm]     = x[AB1][pstepm]     + h2*(3*k_x[0]-AB1k_x[0]);
				omega[AB1][stepm] = omega[AB1][pstepm] + h2*(3*k_omega[0]-AB1k_omega[0]);
				v[AB1][stepm]     = v[AB1][pstepm]     + h2*(3*k_v[0]-AB1k_v[0]);
			}
		    // Runs after either branch, so the slope at pstepm becomes the history for the next
		    // call.
		    AB1k_theta[0] = k_theta[0];    
		    AB1k_x[0] = k_x[0];
		    AB1k_omega[0] = k_omega[0];
		    AB1k_v[0] = k_v[0];
		break;
		}
		// Three-step explicit Adams formula with weights 23, -16, 5 over 12. Steps 1 and 2 use the
		// three-stage scheme of the RK3 case while the history builds up.
		case AB2:
		{
			if (stepm < 3) {
				f(theta[AB2][pstepm], omega[AB2][pstepm], v[AB2][pstepm],0);
				f(theta[AB2][pstepm]+h2*k_theta[0], omega[AB2][pstepm]+h2*k_omega[0], v[AB2][pstepm]+h2*k_v[0],1);
				f(theta[AB2][pstepm]+h*(-k_theta[0]+2*k_theta[1]), omega[AB2][pstepm]+h*(-k_omega[0]+2*k_omega[1]), v[AB2][pstepm]+h*(-k_v[0]+2*k_v[1]),2);
				
				theta[AB2][stepm]     = theta[AB2][pstepm]     + h6*(k_theta[0]+4*k_theta[1]+k_theta[2]);
				x[AB2][stepm]     = x[AB2][pstepm]     + h6*(k_x[0]+4*k_x[1]+k_x[2]);
				omega[AB2][stepm] = omega[AB2][pstepm] + h6*(k_omega[0]+4*k_omega[1]+k_omega[2]);
				v[AB2][stepm]     = v[AB2][pstepm]     + h6*(k_v[0]+4*k_v[1]+k_v[2]);
				
			}
			else
			{
				f(theta[AB2][pstepm], omega[AB2][pstepm], v[AB2][pstepm],0);
								
				// AB2k[0] is the slope at pstepm-1 and AB2k[1] the slope at pstepm-2, as left by
				// the shift below on the two previous calls.
				theta[AB2][stepm]     = theta[AB2][pstepm]     + h12*(23*k_theta[0]-16*AB2k_theta[0]+5*AB2k_theta[1]);
				x[AB2][stepm]     = x[AB2][pstepm]     + h12*(23*k_x[0]-16*AB2k_x[0]+5*AB2k_x[1]);
				omega[AB2][stepm] = omega[AB2][pstepm] + h12*(23*k_omega[0]-16*AB2k_omega[0]+5*AB2k_omega[1]);
				v[AB2][stepm]     = v[AB2][pstepm]     + h12*(23*k_v[0]-16*AB2k_v[0]+5*AB2k_v[1]);
			}
			// Shifts the history back one place and stores the slope at pstepm. After steps 1 and
			// 2, slot 0 holds the slope at point 1 and slot 1 the slope at point 0, which is what
			// step 3 needs.
			AB2k_theta[1] = AB2k_theta[0];    
			AB2k_x[1] = AB2k_x[0];
		    AB2k_omega[1] = AB2k_omega[0];
		    AB2k_v[1] = AB2k_v[0];
		    
		    AB2k_theta[0] = k_theta[0];    
		    AB2k_x[0] = k_x[0];
		    AB2k_omega[0] = k_omega[0];
		    AB2k_v[0] = k_v[0];
		break;
		}
		// Four-step explicit Adams formula with weights 55, -59, 37, -9 over 24. Steps 1 to 3 use
		// the four-stage scheme of the RK4 case while the three history slots fill.
		case AB3:
		{
			if (stepm < 4) {
				f(theta[AB3][pstepm], omega[AB3][pstepm], v[AB3][pstepm],0);
				f(theta[AB3][pstepm]+h2*k_theta[0], omega[AB3][pstepm]+h2*k_omega[0], v[AB3][pstepm]+h2*k_v[0],1);
				f(theta[AB3][pstepm]+h2*k_theta[1], omega[AB3][pstepm]+h2*k_omega[1], v[AB3][pstepm]+h2*k_v[1],2);
				f(theta[AB3][pstepm]+h*k_theta[2], omega[AB3][pstepm]+h*k_omega[2], v[AB3][pstepm]+h*k_v[2],3);
				
				theta[AB3][stepm]     = theta[AB3][pstepm]     + h6*(k_theta[0]+2*k_theta[1]+2*k_theta[2]+k_theta[3]);
				x[AB3][stepm]     = x[AB3][pstepm]     + h6*(k_x[0]+2*k_x[1]+2*k_x[2]+k_x[3]);
				omega[AB3][stepm] = omega[AB3][pstepm] + h6*(k_omega[0]+2*k_omega[1]+2*k_omega[2]+k_omega[3]);
				v[AB3][stepm]     = v[AB3][pstepm]     + h6*(k_v[0]+2*k_v[1]+2*k_v[2]+k_v[3]);
			}
			else
			{
				f(theta[AB3][pstepm], omega[AB3][pstepm], v[AB3][pstepm],0);
								
				theta[AB3][stepm]     = theta[AB3][pstepm]     + h24*(55*k_theta[0]-59*AB3k_theta[0]+37*AB3k_theta[1]-9*AB3k_theta[2]);
				x[AB3][stepm]     = x[AB3][pstepm]     + h24*(55*k_x[0]-59*AB3k_x[0]+37*AB3k_x[1]-9*AB3k_x[2]);
				omega[AB3][stepm] = omega[AB3][pstepm] + h24*(55*k_omega[0]-59*AB3k_omega[0]+37*AB3k_omega[1]-9*AB3k_omega[2]);
				v[AB3][stepm]     = v[AB3][pstepm]     + h24*(55*k_v[0]-59*AB3k_v[0]+37*AB3k_v[1]-9*AB3k_v[2]);				
			}
			// The same shift as in AB2, with three slots. After steps 1 to 3 the slots hold the
			// slopes at points 2, 1 and 0, which step 4 combines with the slope at point 3.
			AB3k_theta[2] = AB3k_theta[1];    
			AB3k_x[2] = AB3k_x[1];
		    AB3k_omega[2] = AB3k_omega[1];
		    AB3k_v[2] = AB3k_v[1];
			
		    AB3k_theta[1] = AB3k_theta[0];    
			AB3k_x[1] = AB3k_x[0];
		    AB3k_omega[1] = AB3k_omega[0];
		    AB3k_v[1] = AB3k_v[0];
		    
		    AB3k_theta[0] = k_theta[0];    
		    AB3k_x[0] = k_x[0];
		    AB3k_omega[0] = k_omega[0];
		    AB3k_v[0] = k_v[0];
		break;
		}
		// Predictor-corrector with one correction: an Euler step predicts the new point, and the
		// slope there alone moves the state. This is a backward Euler step with the implicit slope
		// replaced by the predicted one.
		case AM0:
		{
			f(theta[AM0][pstepm], omega[AM0][pstepm], v[AM0][pstepm],0);
			f(theta[AM0][pstepm]+h*k_theta[0], omega[AM0][pstepm]+h*k_omega[0], v[AM0][pstepm]+h*k_v[0],1);
			
			theta[AM0][stepm]     = theta[AM0][pstepm]     + h*k_theta[1];
			x[AM0][stepm]     = x[AM0][pstepm]     + h*k_x[1];
			omega[AM0][stepm] = omega[AM0][pstepm] + h*k_omega[1];
			v[AM0][stepm]     = v[AM0][pstepm]     + h*k_v[1];
		break;
		}
		// Uses the same Euler predictor, but the correction averages the start slope and the
		// predicted slope, with trapezoidal weights h/2 each.
		case AM1:
		{
			f(theta[AM1][pstepm], omega[AM1][pstepm], v[AM1][pstepm],0);
			f(theta[AM1][pstepm]+h*k_theta[0], omega[AM1][pstepm]+h*k_omega[0], v[AM1][pstepm]+h*k_v[0],1);
			
			theta[AM1][stepm]     = theta[AM1][pstepm]     + h2*(k_theta[1]+k_theta[0]);
			x[AM1][stepm]     = x[AM1][pstepm]     + h2*(k_x[1]+k_x[0]);
			omega[AM1][stepm] = omega[AM1][pstepm] + h2*(k_omega[1]+k_omega[0]);
			v[AM1][stepm]     = v[AM1][pstepm]     + h2*(k_v[1]+k_v[0]);
		break;
		}
		// Two-step implicit Adams corrector (5, 8, -1 over 12) driven by a two-step explicit
		// predictor. The first step uses the three-stage scheme and stores its start slope.
		case AM2:
		{
			if (stepm < 2) {
				f(theta[AM2][pstepm], omega[AM2][pstepm], v[AM2][pstepm],0);
				f(theta[AM2][pstepm]+h2*k_theta[0], omega[AM2][pstepm]+h2*k_omega[0], v[AM2][pstepm]+h2*k_v[0],1);
				f(theta[AM2][pstepm]+h*(-k_theta[0]+2*k_theta[1]), omega[AM2][pstepm]+h*(-k_omega[0]+2*k_omega[1]), v[AM2][pstepm]+h*(-k_v[0]+2*k_v[1]),2);
				
				theta[AM2][stepm]     = theta[AM2][pstepm]     + h6*(k_theta[0]+4*k_theta[1]+k_theta[2]);
				x[AM2][stepm]     = x[AM2][pstepm]     + h6*(k_x[0]+4*k_x[1]+k_x[2]);
				omega[AM2][stepm] = omega[AM2][pstepm] + h6*(k_omega[0]+4*k_omega[1]+k_omega[2]);
				v[AM2][stepm]     = v[AM2][pstepm]     + h6*(k_v[0]+4*k_v[1]+k_v[2]);
				
				AM2k_theta[0] = k_theta[0];
				AM2k_omega[0] = k_omega[0];
				AM2k_v[0] = k_v[0];
			}
			else 
			{
				f(theta[AM2][pstepm], omega[AM2][pstepm], v[AM2][pstepm],0);
				// Predictor: the two-step explicit Adams point, built from the current slope and
				// the stored slope at pstepm-1; the slope at that point lands in k[1].
				f(theta[AM2][pstepm]+h2*(3*k_theta[0]-AM2k_theta[0]), omega[AM2][pstepm]+h2*(3*k_omega[0]-AM2k_omega[0]), v[AM2][pstepm]+h2*(3*k_v[0]-AM2k_v[0]),1);
				
				// Corrector: the predicted slope is weighted 5, the current slope 8 and the
				// earlier slope -1.
				theta[AM2][stepm]     = theta[AM2][pstepm]     + h12*(5*k_theta[1]+8*k_theta[0]-AM2k_theta[0]);
				x[AM2][stepm]     = x[AM2][pstepm]     + h12*(5*k_x[1]+8*k_x[0]-AM2k_x[0]);
				omega[AM2][stepm] = omega[AM2][pstepm] + h12*(5*k_omega[1]+8*k_omega[0]-AM2k_omega[0]);
				v[AM2][stepm]     = v[AM2][pstepm]     + h12*(5*k_v[1]+8*k_v[0]-AM2k_v[0]);
			}
			AM2k_theta[0] = k_theta[0];    
		    AM2k_x[0] = k_x[0];
		    AM2k_omega[0] = k_omega[0];
		    AM2k_v[0] = k_v[0];
		break;
		}
		// Three-step implicit Adams corrector (9, 19, -5, 1 over 24) with a three-step explicit
		// predictor; the first two steps use the four-stage scheme.
		case AM3:
		{
			if (stepm < 3) {
				f(theta[AM3][pstepm], omega[AM3][pstepm], v[AM3][pstepm],0);
				f(theta[AM3][pstepm]+h2*k_theta[0], omega[AM3][pstepm]+h2*k_omega[0], v[AM3][pstepm]+h2*k_v[0],1);
				f(theta[AM3][pstepm]+h2*k_theta[1], omega[AM3][pstepm]+h2*k_omega[1], v[AM3][pstepm]+h2*k_v[1],2);
				f(theta[AM3][pstepm]+h*k_theta[2], omega[AM3][pstepm]+h*k_omega[2], v[AM3][pstepm]+h*k_v[2],3);
				
				theta[AM3][stepm]     = theta[AM3][pstepm]     + h6*(k_theta[0]+2*k_theta[1]+2*k_theta[2]+k_theta[3]);
				x[AM3][stepm]     = x[AM3][pstepm]     + h6*(k_x[0]+2*k_x[1]+2*k_x[2]+k_x[3]);
				omega[AM3][stepm] = omega[AM3][pstepm] + h6*(k_omega[0]+2*k_omega[1]+2*k_omega[2]+k_omega[3]);
				v[AM3][stepm]     = v[AM3][pstepm]     + h6*(k_v[0]+2*k_v[1]+2*k_v[2]+k_v[3]);
				
			}
			else
			{
				f(theta[AM3][pstepm], omega[AM3][pstepm], v[AM3][pstepm],0);
				// Predicted point from the 23, -16, 5 formula, with AM3k[0] at pstepm-1 and
				// AM3k[1] at pstepm-2.
				f(theta[AM3][pstepm]+h12*(23*k_theta[0]-16*AM3k_theta[0]+5*AM3k_theta[1]),
				  omega[AM3][pstepm]+h12*(23*k_omega[0]-16*AM3k_omega[0]+5*AM3k_omega[1]),
				  v[AM3][pstepm]+h12*(23*k_v[0]-16*AM3k_v[0]+5*AM3k_v[1]),1);
				
				theta[AM3][stepm]     = theta[AM3][pstepm]     + h24*(9*k_theta[1]+19*k_theta[0]-5*AM3k_theta[0]+AM3k_theta[1]);
				x[AM3][stepm]     = x[AM3][pstepm]     + h24*(9*k_x[1]+19*k_x[0]-5*AM3k_x[0]+AM3k_x[1]);
				omega[AM3][stepm] = omega[AM3][pstepm] + h24*(9*k_omega[1]+19*k_omega[0]-5*AM3k_omega[0]+AM3k_omega[1]);
				v[AM3][stepm]     = v[AM3][pstepm]     + h24*(9*k_v[1]+19*k_v[0]-5*AM3k_v[0]+AM3k_v[1]);
			}
			// Two-slot shift: slot 1 takes slot 0, then slot 0 takes the slope at pstepm.
			AM3k_theta[1] = AM3k_theta[0];
			AM3k_x[1] = AM3k_x[0];
			AM3k_omega[1] = AM3k_omega[0];
			AM3k_v[1] = AM3k_v[0];
			
			AM3k_theta[0] = k_theta[0];
			AM3k_x[0] = k_x[0];
			AM3k_omega[0] = k_omega[0];
			AM3k_v[0] = k_v[0];					
		break;
		}
		// Four-step implicit Adams corrector (251, 646, -264, 106, -19 over 720) with a four-step
		// explicit predictor. The first three steps use the six-stage scheme of the RK5 case.
		case AM4:
		{
			if (stepm < 4) {
				f(theta[AM4][pstepm], omega[AM4][pstepm], v[AM4][pstepm],0);
				
				// Each stage value is turned into an increment by multiplying it by h right after
				// f returns, so the later stage points and the final sum use it without another
				// factor of h.
				k_theta[0] *= h;
				k_x[0] *= h;
				k_omega[0] *= h;
				k_v[0] *= h;   
				
				f(theta[AM4][pstepm] + k_theta[0]/4 ,
				  omega[AM4][pstepm] + k_omega[0]/4 , 
				  v[AM4][pstepm]     + k_v[0]/4 ,
				  1);
				
				k_theta[1] *= h;
				k_x[1] *= h;
				k_omega[1] *= h;
				k_v[1] *= h; 
				
				f(theta[AM4][pstepm] + 3*k_theta[0]/32 + 9*k_theta[1]/32,
				  omega[AM4][pstepm] + 3*k_omega[0]/32 + 9*k_omega[1]/32 , 
				  v[AM4][pstepm]     + 3*k_v[0]/32     + 9*k_v[1]/32 ,
				  2);
				
				k_theta[2] *= h;
				k_x[2] *= h;
				k_omega[2] *= h;
				k_v[2] *= h; 
				
				f(theta[AM4][pstepm] + 1932*k_theta[0]/2197 - 7200*k_theta[1]/2197 + 7296*k_theta[2]/2197,
				  omega[AM4][pstepm] + 1932*k_omega[0]/2197 - 7200*k_omega[1]/2197 + 7296*k_omega[2]/2197, 
				  v[AM4][pstepm]     + 1932*k_v[0]/2197     - 7200*k_v[1]/2197     + 7296*k_v[2]/2197 ,
				  3);
				
				k_theta[3] *= h;
				k_x[3] *= h;
				k_omega[3] *= h;
				k_v[3] *= h; 
				
				f(theta[AM4][pstepm] + 439*k_theta[0]/216 - 8*k_theta[1] + 3680*k_theta[2]/513 - 845*k_theta[3]/4104,
				  omega[AM4][pstepm] + 439*k_omega[0]/216 - 8*k_omega[1] + 3680*k_omega[2]/513 - 845*k_omega[3]/4104, 
				  v[AM4][pstepm]     + 439*k_v[0]/216     - 8*k_v[1]     + 3680*k_v[2]/513     - 845*k_v[3]/4104 ,
				  4);
				
				k_theta[4] *= h;
				k_x[4] *= h;
				k_omega[4] *= h;
				k_v[4] *= h; 
				
				f(theta[AM4][pstepm] - 8*k_theta[0]/27 + 2*k_theta[1] - 3544*k_theta[2]/2565 + 1859*k_theta[3]/4104 - 11*k_theta[4]/40,
				  omega[AM4][pstepm] - 8*k_omega[0]/27 + 2*k_omega[1] - 3544*k_omega[2]/2565 + 1859*k_omega[3]/4104 - 11*k_omega[4]/40, 
				  v[AM4][pstepm]     - 8*k_v[0]/27     + 2*k_v[1]     - 3544*k_v[2]/2565     + 1859*k_v[3]/4104     - 11*k_v[4]/40 ,
				  5);
				
				k_theta[5] *= h;
				k_x[5] *= h;
				k_omega[5] *= h;
				k_v[5] *= h; 
				
				theta[AM4][stepm] = theta[AM4][pstepm] + (16*k_theta[0]/135 + 6656*k_theta[2]/12825 + 28561*k_theta[3]/56430 - 9*k_theta[4]/50 + 2*k_theta[5]/55);
				x[AM4][stepm]     = x[AM4][pstepm] + (16*k_x[0]/135 + 6656*k_x[2]/12825 + 28561*k_x[3]/56430 - 9*k_x[4]/50 + 2*k_x[5]/55);
				omega[AM4][stepm] = omega[AM4][pstepm] + (16*k_omega[0]/135 + 6656*k_omega[2]/12825 + 28561*k_omega[3]/56430 - 9*k_omega[4]/50 + 2*k_omega[5]/55);
				v[AM4][stepm]     = v[AM4][pstepm] + (16*k_v[0]/135 + 6656*k_v[2]/12825 + 28561*k_v[3]/56430 - 9*k_v[4]/50 + 2*k_v[5]/55);
				
				// The history below holds slopes, so the first stage is turned back from an
				// increment into a slope.
				k_theta[0] /= h;
				k_x[0] /= h;
				k_omega[0] /= h;
				k_v[0] /= h;
				
				
			} else {
			f(theta[AM4][pstepm], omega[AM4][pstepm], v[AM4][pstepm],0);
			// Predicted point from the four-step explicit formula, using the slope at pstepm and
			// the three stored slopes.
			f(theta[AM4][pstepm]+h24*(55*k_theta[0]-59*AM4k_theta[0]+37*AM4k_theta[1]-9*AM4k_theta[2]),
			  omega[AM4][pstepm]+h24*(55*k_omega[0]-59*AM4k_omega[0]+37*AM4k_omega[1]-9*AM4k_omega[2]),
			  v[AM4][pstepm]+h24*(55*k_v[0]-59*AM4k_v[0]+37*AM4k_v[1]-9*AM4k_v[2]),1);
			
			// The coefficients sum to 720 (251 + 646 - 264 + 106 - 19), so a constant slope s
			// gives a step of exactly h*s.
			theta[AM4][stepm]     = theta[AM4][pstepm]     + h720*(251*k_theta[1]+646*k_theta[0]-264*AM4k_theta[0]+106*AM4k_theta[1]-19*AM4k_theta[2]);
			x[AM4][stepm]     = x[AM4][pstepm]     + h720*(251*k_x[1]+646*k_x[0]-264*AM4k_x[0]+106*AM4k_x[1]-19*AM4k_x[2]);
			omega[AM4][stepm] = omega[AM4][pstepm] + h720*(251*k_omega[1]+646*k_omega[0]-264*AM4k_omega[0]+106*AM4k_omega[1]-19*AM4k_omega[2]);
			v[AM4][stepm]     = v[AM4][pstepm]     + h720*(251*k_v[1]+646*k_v[0]-264*AM4k_v[0]+106*AM4k_v[1]-19*AM4k_v[2]);
			}
			// Three-slot shift, with the newest slope going into slot 0.
			AM4k_theta[2] = AM4k_theta[1];
			AM4k_x[2] = AM4k_x[1];
			AM4k_omega[2] = AM4k_omega[1];
			AM4k_v[2] = AM4k_v[1];
		    
		    AM4k_theta[1] = AM4k_theta[0];
			AM4k_x[1] = AM4k_x[0];
			AM4k_omega[1] = AM4k_omega[0];
			AM4k_v[1] = AM4k_v[0];
			
			AM4k_theta[0] = k_theta[0];
			AM4k_x[0] = k_x[0];
			AM4k_omega[0] = k_omega[0];
			AM4k_v[0] = k_v[0];					
		break;
		}
		// Two-step backward differentiation with an explicit predictor standing in for the
		// implicit slope. The first step uses a two-stage single-step update because point
		// pstepm-1 does not exist yet.
		case BDF2:
		{
			if (stepm < 2) {
				f(theta[BDF2][pstepm], omega[BDF2][pstepm], v[BDF2][pstepm],0);
				f(theta[BDF2][pstepm]+h*k_theta[0], omega[BDF2][pstepm]+h*k_omega[0], v[BDF2][pstepm]+h*k_v[0],1);
				
				theta[BDF2][stepm]     = theta[BDF2][pstepm]     + h2*(k_theta[0]+k_theta[1]);
				x[BDF2][stepm]     = x[BDF2][pstepm]     + h2*(k_x[0]+k_x[1]);
				omega[BDF2][stepm] = omega[BDF2][pstepm] + h2*(k_omega[0]+k_omega[1]);
				v[BDF2][stepm]     = v[BDF2][pstepm]     + h2*(k_v[0]+k_v[1]);
				
				BDF2k_theta[0] = k_theta[0];
				BDF2k_omega[0] = k_omega[0];
				BDF2k_v[0] = k_v[0];
			}
			else
			{
				f(theta[BDF2][pstepm], omega[BDF2][pstepm], v[BDF2][pstepm],0);
				// Predicted point from the two-step explicit Adams formula; its slope k[1] stands
				// in for the slope at the new point.
				f(theta[BDF2][pstepm]+h2*(3*k_theta[0]-BDF2k_theta[0]), omega[BDF2][pstepm]+h2*(3*k_omega[0]-BDF2k_omega[0]), v[BDF2][pstepm]+h2*(3*k_v[0]-BDF2k_v[0]),1);
				
				// Computes (4 y_n - y_{n-1} + 2h f)/3. For a constant state the weights give (4 -
				// 1)/3 = 1, so the point is unchanged when f is zero.
				theta[BDF2][stepm]     = (-theta[BDF2][pstepm-1]+4*theta[BDF2][pstepm]+h*2*k_theta[1])/3;
				x[BDF2][stepm]         = (-x[BDF2][pstepm-1]+4*x[BDF2][pstepm]+h*2*k_x[1])/3;
				try {
					omega[BDF2][stepm] = (-omega[BDF2][pstepm-1]+4*omega[BDF2][pstepm]+h*2*k_omega[1])/3;
				}
				catch (NullPointerException e) {}
				v[BDF2][stepm]         = (-v[BDF2][pstepm-1]+4*v[BDF2][pstepm]+h*2*k_v[1])/3;
			}
			// The slope at pstepm becomes the next call's BDF2k[0], which the predictor reads as
			// the slope at pstepm-1.
			BDF2k_theta[0] = k_theta[0];
		    BDF2k_x[0] = k_x[0];
		    BDF2k_omega[0] = k_omega[0];
		    BDF2k_v[0] = k_v[0];
		break;
		}
		// Three-step backward differentiation with a three-step explicit predictor; steps 1 and 2
		// use the three-stage scheme of the RK3 case.
		case BDF3:
		{
			if (stepm < 3) {
				f(theta[BDF3][pstepm], omega[BDF3][pstepm], v[BDF3][pstepm],0);
				f(theta[BDF3][pstepm]+h2*k_theta[0], omega[BDF3][pstepm]+h2*k_omega[0], v[BDF3][pstepm]+h2*k_v[0],1);
				f(theta[BDF3][pstepm]+h*(-k_theta[0]+2*k_theta[1]), omega[BDF3][pstepm]+h*(-k_omega[0]+2*k_omega[1]), v[BDF3][pstepm]+h*(-k_v[0]+2*k_v[1]),2);
				
				theta[BDF3][stepm]     = theta[BDF3][pstepm]     + h6*(k_theta[0]+4*k_theta[1]+k_theta[2]);
				x[BDF3][stepm]     = x[BDF3][pstepm]     + h6*(k_x[0]+4*k_x[1]+k_x[2]);
				omega[BDF3][stepm] = omega[BDF3][pstepm] + h6*(k_omega[0]+4*k_omega[1]+k_omega[2]);
				v[BDF3][stepm]     = v[BDF3][pstepm]     + h6*(k_v[0]+4*k_v[1]+k_v[2]);
			}
			else
			{
				f(theta[BDF3][pstepm], omega[BDF3][pstepm], v[BDF3][pstepm],0);
				f(theta[BDF3][pstepm]+h12*(23*k_theta[0]-16*BDF3k_theta[0]+5*BDF3k_theta[1]),
				  omega[BDF3][pstepm]+h12*(23*k_omega[0]-16*BDF3k_omega[0]+5*BDF3k_omega[1]),
				  v[BDF3][pstepm]+h12*(23*k_v[0]-16*BDF3k_v[0]+5*BDF3k_v[1]),1);
				
				// Computes (18 y_n - 9 y_{n-1} + 2 y_{n-2} + 6h f)/11. The weights sum to 18 - 9 +
				// 2 = 11, so a constant state stays unchanged when f is zero.
				theta[BDF3][stepm]     = (2*theta[BDF3][pstepm-2]-9*theta[BDF3][pstepm-1]+18*theta[BDF3][pstepm]+h*6*k_theta[1])/11;
				x[BDF3][stepm]         = (2*x[BDF3][pstepm-2]-9*x[BDF3][pstepm-1]+18*x[BDF3][pstepm]+h*6*k_x[1])/11;
				try {
					omega[BDF3][stepm] = (2*omega[BDF3][pstepm-2]-9*omega[BDF3][pstepm-1]+18*omega[BDF3][pstepm]+h*6*k_omega[1])/11;
				}
				catch (NullPointerException e) {}
				v[BDF3][stepm]         = (2*v[BDF3][pstepm-2]-9*v[BDF3][pstepm-1]+18*v[BDF3][pstepm]+h*6*k_v[1])/11;
			}
			// Two-slot shift, so that on the next call BDF3k[0] and BDF3k[1] hold the slopes at
			// pstepm-1 and pstepm-2.
			BDF3k_theta[1] = BDF3k_theta[0]; 
			BDF3k_x[1] = BDF3k_x[0];
		    BDF3k_omega[1] = BDF3k_omega[0];
		    BDF3k_v[1] = BDF3k_v[0];
			
		    BDF3k_theta[0] = k_theta[0];
		    BDF3k_x[0] = k_x[0];
		    BDF3k_omega[0] = k_omega[0];
		    BDF3k_v[0] = k_v[0];
		break;
		}
		// Four-step backward differentiation with a four-step explicit predictor; steps 1 to 3 use
		// the four-stage scheme of the RK4 case.
		case BDF4:
		{
			if (stepm < 4) {
				f(theta[BDF4][pstepm], omega[BDF4][pstepm], v[BDF4][pstepm],0);
				f(theta[BDF4][pstepm]+h2*k_theta[0], omega[BDF4][pstepm]+h2*k_omega[0], v[BDF4][pstepm]+h2*k_v[0],1);
				f(theta[BDF4][pstepm]+h2*k_theta[1], omega[BDF4][pstepm]+h2*k_omega[1], v[BDF4][pstepm]+h2*k_v[1],2);
				f(theta[BDF4][pstepm]+h*k_theta[2], omega[BDF4][pstepm]+h*k_omega[2], v[BDF4][pstepm]+h*k_v[2],3);
				
				theta[BDF4][stepm]     = theta[BDF4][pstepm]     + h6*(k_theta[0]+2*k_theta[1]+2*k_theta[2]+k_theta[3]);
				x[BDF4][stepm]     = x[BDF4][pstepm]     + h6*(k_x[0]+2*k_x[1]+2*k_x[2]+k_x[3]);
				omega[BDF4][stepm] = omega[BDF4][pstepm] + h6*(k_omega[0]+2*k_omega[1]+2*k_omega[2]+k_omega[3]);
				v[BDF4][stepm]     = v[BDF4][pstepm]     + h6*(k_v[0]+2*k_v[1]+2*k_v[2]+k_v[3]);
			}
			else
			{
				f(theta[BDF4][pstepm], omega[BDF4][pstepm], v[BDF4][pstepm],0);
				f(theta[BDF4][pstepm]+h24*(55*k_theta[0]-59*BDF4k_theta[0]+37*BDF4k_theta[1]-9*BDF4k_theta[2]),
				  omega[BDF4][pstepm]+h24*(55*k_omega[0]-59*BDF4k_omega[0]+37*BDF4k_omega[1]-9*BDF4k_omega[2]),
				  v[BDF4][pstepm]+h24*(55*k_v[0]-59*BDF4k_v[0]+37*BDF4k_v[1]-9*BDF4k_v[2]),1);
				
				// Computes (48 y_n - 36 y_{n-1} + 16 y_{n-2} - 3 y_{n-3} + 12h f)/25. Since 48 -
				// 36 + 16 - 3 = 25, a zero slope leaves a constant state as it is.
				theta[BDF4][stepm]     = (-3*theta[BDF4][pstepm-3]+16*theta[BDF4][pstepm-2]-36*theta[BDF4][pstepm-1]+48*theta[BDF4][pstepm]+h*12*k_theta[1])/25;
				x[BDF4][stepm]         = (-3*x[BDF4][pstepm-3]+16*x[BDF4][pstepm-2]-36*x[BDF4][pstepm-1]+48*x[BDF4][pstepm]+h*12*k_x[1])/25;
				try {
					omega[BDF4][stepm] = (-3*omega[BDF4][pstepm-3]+16*omega[BDF4][pstepm-2]-36*omega[BDF4][pstepm-1]+48*omega[BDF4][pstepm]+h*12*k_omega[1])/25;
				}
				catch (NullPointerException e) {}
				v[BDF4][stepm]         = (-3*v[BDF4][pstepm-3]+16*v[BDF4][pstepm-2]-36*v[BDF4][pstepm-1]+48*v[BDF4][pstepm]+h*12*k_v[1])/25;
			}
			// Three-slot shift, with the newest slope going into slot 0.
			BDF4k_theta[2] = BDF4k_theta[1]; 
			BDF4k_x[2] = BDF4k_x[1];
		    BDF4k_omega[2] = BDF4k_omega[1];
		    BDF4k_v[2] = BDF4k_v[1];
			
			BDF4k_theta[1] = BDF4k_theta[0]; 
			BDF4k_x[1] = BDF4k_x[0];
		    BDF4k_omega[1] = BDF4k_omega[0];
		    BDF4k_v[1] = BDF4k_v[0];
		    
		    BDF4k_theta[0] = k_theta[0];
		    BDF4k_x[0] = k_x[0];
		    BDF4k_omega[0] = k_omega[0];
		    BDF4k_v[0] = k_v[0];
		break;
		}
		// Six-stage explicit scheme. Each stage is multiplied by h right after f returns, so the
		// stage points and the final weights act on increments directly. The second stage enters
		// only the later stage points, not the final sum.
		case RK5:
		{
			f(theta[RK5][pstepm], omega[RK5][pstepm], v[RK5][pstepm],0);
			
			k_theta[0] *= h;
			k_x[0] *= h;
			k_omega[0] *= h;
			k_v[0] *= h;   
			
			f(theta[RK5][pstepm] + k_theta[0]/4 ,
			  omega[RK5][pstepm] + k_omega[0]/4 , 
			  v[RK5][pstepm]     + k_v[0]/4 ,
			  1);
			
			k_theta[1] *= h;
			k_x[1] *= h;
			k_omega[1] *= h;
			k_v[1] *= h; 
			
			f(theta[RK5][pstepm] + 3*k_theta[0]/32 + 9*k_theta[1]/32,
			  omega[RK5][pstepm] + 3*k_omega[0]/32 + 9*k_omega[1]/32 , 
			  v[RK5][pstepm]     + 3*k_v[0]/32     + 9*k_v[1]/32 ,
			  2);
			
			k_theta[2] *= h;
			k_x[2] *= h;
			k_omega[2] *= h;
			k_v[2] *= h; 
			
			f(theta[RK5][pstepm] + 1932*k_theta[0]/2197 - 7200*k_theta[1]/2197 + 7296*k_theta[2]/2197,
			  omega[RK5][pstepm] + 1932*k_omega[0]/2197 - 7200*k_omega[1]/2197 + 7296*k_omega[2]/2197, 
			  v[RK5][pstepm]     + 1932*k_v[0]/2197     - 7200*k_v[1]/2197     + 7296*k_v[2]/2197 ,
			  3);
			
			k_theta[3] *= h;
			k_x[3] *= h;
			k_omega[3] *= h;
			k_v[3] *= h; 
			
			f(theta[RK5][pstepm] + 439*k_theta[0]/216 - 8*k_theta[1] + 3680*k_theta[2]/513 - 845*k_theta[3]/4104,
			  omega[RK5][pstepm] + 439*k_omega[0]/216 - 8*k_omega[1] + 3680*k_omega[2]/513 - 845*k_omega[3]/4104, 
			  v[RK5][pstepm]     + 439*k_v[0]/216     - 8*k_v[1]     + 3680*k_v[2]/513     - 845*k_v[3]/4104 ,
			  4);
			
			k_theta[4] *= h;
			k_x[4] *= h;
			k_omega[4] *= h;
			k_v[4] *= h; 
			
			f(theta[RK5][pstepm] - 8*k_theta[0]/27 + 2*k_theta[1] - 3544*k_theta[2]/2565 + 1859*k_theta[3]/4104 - 11*k_theta[4]/40,
			  omega[RK5][pstepm] - 8*k_omega[0]/27 + 2*k_omega[1] - 3544*k_omega[2]/2565 + 1859*k_omega[3]/4104 - 11*k_omega[4]/40, 
			  v[RK5][pstepm]     - 8*k_v[0]/27     + 2*k_v[1]     - 3544*k_v[2]/2565     + 1859*k_v[3]/4104     - 11*k_v[4]/40 ,
			  5);
			
			k_theta[5] *= h;
			k_x[5] *= h;
			k_omega[5] *= h;
			k_v[5] *= h; 
			
			theta[RK5][stepm] = theta[RK5][pstepm] + (16*k_theta[0]/135 + 6656*k_theta[2]/12825 + 28561*k_theta[3]/56430 - 9*k_theta[4]/50 + 2*k_theta[5]/55);
			x[RK5][stepm]     = x[RK5][pstepm] + (16*k_x[0]/135 + 6656*k_x[2]/12825 + 28561*k_x[3]/56430 - 9*k_x[4]/50 + 2*k_x[5]/55);
			omega[RK5][stepm] = omega[RK5][pstepm] + (16*k_omega[0]/135 + 6656*k_omega[2]/12825 + 28561*k_omega[3]/56430 - 9*k_omega[4]/50 + 2*k_omega[5]/55);
			v[RK5][stepm]     = v[RK5][pstepm] + (16*k_v[0]/135 + 6656*k_v[2]/12825 + 28561*k_v[3]/56430 - 9*k_v[4]/50 + 2*k_v[5]/55);
		break;
		}
		// Two-step backward differentiation solved by Newton iteration instead of a single
		// predicted slope.
		case BDF2opt:
		{			
			// Only step 1 lacks point pstepm-1, so only step 1 uses the two-stage single-step
			// update and records its start slope.
			if (stepm == 1) {
				f(theta[BDF2opt][pstepm], omega[BDF2opt][pstepm], v[BDF2opt][pstepm],0);
				f(theta[BDF2opt][pstepm]+h*k_theta[0], omega[BDF2opt][pstepm]+h*k_omega[0], v[BDF2opt][pstepm]+h*k_v[0],1);
				
				theta[BDF2opt][stepm]     = theta[BDF2opt][pstepm]     + h2*(k_theta[0] + k_theta[1]);
				x[BDF2opt][stepm]     = x[BDF2opt][pstepm]     + h2*(k_x[0]     + k_x[1]);
				omega[BDF2opt][stepm] = omega[BDF2opt][pstepm] + h2*(k_omega[0] + k_omega[1]);
				v[BDF2opt][stepm]     = v[BDF2opt][pstepm]     + h2*(k_v[0]     + k_v[1]);
				
				BDF2optk_theta[0] = k_theta[0]; 
				BDF2optk_x[0] = k_x[0];
				BDF2optk_omega[0] = k_omega[0];
				BDF2optk_v[0] = k_v[0];
			}
			else
			{
				f(theta[BDF2opt][pstepm], omega[BDF2opt][pstepm], v[BDF2opt][pstepm],0);
				
			    // The two-step explicit Adams prediction becomes the starting Newton iterate; k[1]
			    // here holds a state, not a slope.
			    k_theta[1] = theta[BDF2opt][pstepm]     + h2*(3*k_theta[0]     - BDF2optk_theta[0]);
				k_x[1]     = x[BDF2opt][pstepm]     + h2*(3*k_x[0]     - BDF2optk_x[0]);
				k_omega[1] = omega[BDF2opt][pstepm] + h2*(3*k_omega[0] - BDF2optk_omega[0]);
				k_v[1]     = v[BDF2opt][pstepm]     + h2*(3*k_v[0]     - BDF2optk_v[0]);
				
				nieuw[0] = k_theta[1];
				nieuw[1] = k_x[1];
				nieuw[2] = k_omega[1];
				nieuw[3] = k_v[1];
				
				// Newton iteration on the implicit BDF2 equation
				fx0 = new double[4];
				gauss = new Gauss();
				// dh still holds the last correction of an earlier solve. Setting its first entry
				// near one makes the norm ratio large for an iterate of ordinary size, so at least
				// one correction is normally made; the other three entries keep their earlier
				// values.
				dh[0] = 1.0 + epsilon;
				// Stops after 20 corrections, or once the correction is small relative to the
				// iterate. For example, a correction of norm 1e-12 on an iterate of norm 2 gives
				// 5e-13, which is below epsilon. If the iterate's norm is zero and the correction
				// is not, the ratio is infinite and the loop goes on.
				for (int i = 0; i < nbOfIterations && new Matrix(dh).norm2() / new Matrix(nieuw).norm2() > epsilon; i++)
				{
					// k = 10 sends the slope at the iterate into ftheta..fv. This keeps k[0], the
					// slope at pstepm, which is stored as history after the loop.
					f(nieuw[0], nieuw[2], nieuw[3], 10);
											
					// Negated residual of y = (4 y_n - y_{n-1} + 2h f(y))/3, so the solved
					// correction moves the iterate toward the root.
					fx0[0] = -(nieuw[0] - (-theta[BDF2opt][pstepm-1] + 4*theta[BDF2opt][pstepm] + 2*h*ftheta)   / 3);
					fx0[1] = -(nieuw[1] - (    -x[BDF2opt][pstepm-1] + 4*    x[BDF2opt][pstepm] + 2*h*   fx)   / 3);
					fx0[2] = -(nieuw[2] - (-omega[BDF2opt][pstepm-1] + 4*omega[BDF2opt][pstepm] + 2*h*fomega) / 3);
					fx0[3] = -(nieuw[3] - (    -v[BDF2opt][pstepm-1] + 4*    v[BDF2opt][pstepm] + 2*h*   fv)   / 3);
								
					// Newton matrix I - (2h/3) J, the derivative with respect to y of the residual
					// y - (4 y_n - y_{n-1} + 2h f(y))/3.
					jacob = eye4.minus((new Matrix(jacobian(nieuw[0], nieuw[2], nieuw[3]))).times(h23)).getArray();
					// Solves the 4x4 system for the correction; the result replaces dh and feeds
					// the next stopping test.
					dh = gauss.gauss(jacob, fx0, 4);
								
					nieuw[0] += dh[0];
					nieuw[1] += dh[1];
					nieuw[2] += dh[2];
					nieuw[3] += dh[3];
				}
				theta[BDF2opt][stepm] = nieuw[0];
				x[BDF2opt][stepm]     = nieuw[1];
				omega[BDF2opt][stepm] = nieuw[2];
				v[BDF2opt][stepm]     = nieuw[3];
			}
			// Stores the slope at pstepm for the next predictor.
			BDF2optk_theta[0] = k_theta[0]; 
		    BDF2optk_x[0] = k_x[0];
		    BDF2optk_omega[0] = k_omega[0];
		    BDF2optk_v[0] = k_v[0];
		break;
		}
		// Three-step backward differentiation solved by Newton. Step 1 uses the two-stage
		// single-step update. Step 2 has only two earlier points, so it solves the two-step
		// formula. From step 3 on, the three-step formula is solved.
		case BDF3opt:
		{
			if (stepm == 1) {
				f(theta[BDF3opt][pstepm], omega[BDF3opt][pstepm], v[BDF3opt][pstepm],0);
				f(theta[BDF3opt][pstepm]+h*k_theta[0], omega[BDF3opt][pstepm]+h*k_omega[0], v[BDF3opt][pstepm]+h*k_v[0],1);
				
				theta[BDF3opt][stepm]     = theta[BDF3opt][pstepm]     + h2*(k_theta[0] + k_theta[1]);
				x[BDF3opt][stepm]     = x[BDF3opt][pstepm]     + h2*(k_x[0]     + k_x[1]);
				omega[BDF3opt][stepm] = omega[BDF3opt][pstepm] + h2*(k_omega[0] + k_omega[1]);
				v[BDF3opt][stepm]     = v[BDF3opt][pstepm]     + h2*(k_v[0]     + k_v[1]);
				
				BDF3optk_theta[0] = k_theta[0];
				BDF3optk_x[0]     = k_x[0];      
				BDF3optk_omega[0] = k_omega[0];  
				BDF3optk_v[0]     = k_v[0];         
			}
			else if (stepm == 2) {
				f(theta[BDF3opt][pstepm], omega[BDF3opt][pstepm], v[BDF3opt][pstepm],0);
				
				k_theta[1] = theta[BDF3opt][pstepm]     + h2*(3*k_theta[0]     - BDF3optk_theta[1]);
				k_x[1]     = x[BDF3opt][pstepm]     + h2*(3*k_x[0]     - BDF3optk_x[1]);
				k_omega[1] = omega[BDF3opt][pstepm] + h2*(3*k_omega[0] - BDF3optk_omega[1]);
				k_v[1]     = v[BDF3opt][pstepm]     + h2*(3*k_v[0]     - BDF3optk_v[1]);
				
				nieuw[0] = k_theta[1];
				nieuw[1] = k_x[1];
				nieuw[2] = k_omega[1];
				nieuw[3] = k_v[1];
								
				fx0 = new double[4];
				gauss = new Gauss();
				// As in BDF2opt, the first entry of the previous correction is reset before the
				// stopping test, here to exactly 1.0.
				dh[0] = 1.0;
				for (int i = 0; i < nbOfIterations && new Matrix(dh).norm2() / new Matrix(nieuw).norm2() > epsilon; i++)
				{
					f(nieuw[0], nieuw[2], nieuw[3], 10);
											
					fx0[0] = -(nieuw[0] - (-theta[BDF3opt][pstepm-1] + 4*theta[BDF3opt][pstepm] + 2*h*ftheta)   / 3);
					fx0[1] = -(nieuw[1] - (    -x[BDF3opt][pstepm-1] + 4*    x[BDF3opt][pstepm] + 2*h*   fx)   / 3);
					fx0[2] = -(nieuw[2] - (-omega[BDF3opt][pstepm-1] + 4*omega[BDF3opt][pstepm] + 2*h*fomega) / 3);
					fx0[3] = -(nieuw[3] - (    -v[BDF3opt][pstepm-1] + 4*    v[BDF3opt][pstepm] + 2*h*   fv)   / 3);
								
					// Newton matrix for the two-step formula, I - (2h/3) J.
					jacob = eye4.minus((new Matrix(jacobian(nieuw[0], nieuw[2], nieuw[3]))).times(2*h/3)).getArray();
					dh = gauss.gauss(jacob, fx0, 4);
								
					nieuw[0] += dh[0];
					nieuw[1] += dh[1];
					nieuw[2] += dh[2];
					nieuw[3] += dh[3];
				}
				theta[BDF3opt][stepm] = nieuw[0];
				x[BDF3opt][stepm]     = nieuw[1];
				omega[BDF3opt][stepm] = nieuw[2];
				v[BDF3opt][stepm]     = nieuw[3];
			}					
			else
			{
				f(theta[BDF3opt][pstepm], omega[BDF3opt][pstepm], v[BDF3opt][pstepm],0);
				
				// Starting iterate from the three-step explicit formula, using the two history
				// slots.
				k_theta[1] = theta[BDF3opt][pstepm]     + h12*(23*k_theta[0]     - 16*BDF3optk_theta[0]     + 5*BDF3optk_theta[1]);
				k_x[1]     = x[BDF3opt][pstepm]     + h12*(23*k_x[0]     - 16*BDF3optk_x[0]     + 5*BDF3optk_x[1]);
				k_omega[1] = omega[BDF3opt][pstepm] + h12*(23*k_omega[0] - 16*BDF3optk_omega[0] + 5*BDF3optk_omega[1]);
				k_v[1]     = v[BDF3opt][pstepm]     + h12*(23*k_v[0]     - 16*BDF3optk_v[0]     + 5*BDF3optk_v[1]);
				
				nieuw[0] = k_theta[1];
				nieuw[1] = k_x[1];
				nieuw[2] = k_omega[1];
				nieuw[3] = k_v[1];
								
				fx0 = new double[4];
				gauss = new Gauss();
				dh[0] = 1.0;
				for (int i = 0; i < nbOfIterations && new Matrix(dh).norm2() / new Matrix(nieuw).norm2() > epsilon; i++)
				{
					f(nieuw[0], nieuw[2], nieuw[3], 10);
											
					// Negated residual of y = (18 y_n - 9 y_{n-1} + 2 y_{n-2} + 6h f(y))/11.
					fx0[0] = -(nieuw[0] - (2*theta[BDF3opt][pstepm-2]         - 9*theta[BDF3opt][pstepm-1]         + 18*theta[BDF3opt][pstepm] + 6*h*ftheta)   / 11);
					fx0[1] = -(nieuw[1] - (2*    x[BDF3opt][pstepm-2]         - 9*    x[BDF3opt][pstepm-1]         + 18*    x[BDF3opt][pstepm] + 6*h*   fx)  / 11);
					fx0[2] = -(nieuw[2] - (2*omega[BDF3opt][pstepm-2] - 9*omega[BDF3opt][pstepm-1] + 18*omega[BDF3opt][pstepm] + 6*h*fomega) / 11);
					fx0[3] = -(nieuw[3] - (2*    v[BDF3opt][pstepm-2]         - 9*    v[BDF3opt][pstepm-1]         + 18*    v[BDF3opt][pstepm] + 6*h*   fv)   / 11);
								
					// The implicit slope enters with factor 6h/11, so the Newton matrix is I -
					// (6h/11) J.
					jacob = eye4.minus((new Matrix(jacobian(nieuw[0], nieuw[2], nieuw[3]))).times(6*h/11)).getArray();
					dh = gauss.gauss(jacob, fx0, 4);
								
					nieuw[0] += dh[0];
					nieuw[1] += dh[1];
					nieuw[2] += dh[2];
					nieuw[3] += dh[3];
				}
				theta[BDF3opt][stepm] = nieuw[0];
				x[BDF3opt][stepm]     = nieuw[1];
				omega[BDF3opt][stepm] = nieuw[2];
				v[BDF3opt][stepm]     = nieuw[3];
			}
			// Two-slot shift that runs after every branch, putting the slope at pstepm into slot
			// 0.
			BDF3optk_theta[1] = BDF3optk_theta[0];
			BDF3optk_x[1]     = BDF3optk_x[0];      
			BDF3optk_omega[1] = BDF3optk_omega[0];  
			BDF3optk_v[1]     = BDF3optk_v[0];  
			
			BDF3optk_theta[0] = k_theta[0]; 
		    BDF3optk_x[0] = k_x[0];
		    BDF3optk_omega[0] = k_omega[0];
		    BDF3optk_v[0] = k_v[0];
		break;
		}
		// Four-step backward differentiation solved by Newton. Steps 1 to 3 build up points with
		// the two-stage update, then the two-step formula, then the three-step formula; from step
		// 4 on, the four-step formula is solved.
		case BDF4opt:
		{
			if (stepm == 1) {
				f(theta[BDF4opt][pstepm], omega[BDF4opt][pstepm], v[BDF4opt][pstepm],0);
				f(theta[BDF4opt][pstepm]+h*k_theta[0], omega[BDF4opt][pstepm]+h*k_omega[0], v[BDF4opt][pstepm]+h*k_v[0],1);
				
				theta[BDF4opt][stepm]     = theta[BDF4opt][pstepm]     + h2*(k_theta[0] + k_theta[1]);
				x[BDF4opt][stepm]     = x[BDF4opt][pstepm]     + h2*(k_x[0]     + k_x[1]);
				omega[BDF4opt][stepm] = omega[BDF4opt][pstepm] + h2*(k_omega[0] + k_omega[1]);
				v[BDF4opt][stepm]     = v[BDF4opt][pstepm]     + h2*(k_v[0]     + k_v[1]);
				
				BDF4optk_theta[1] = k_theta[0];
				BDF4optk_x[1]     = k_x[0];      
				BDF4optk_omega[1] = k_omega[0];  
				BDF4optk_v[1]     = k_v[0];         
			}
			else if (stepm == 2) {
				f(theta[BDF4opt][pstepm], omega[BDF4opt][pstepm], v[BDF4opt][pstepm],0);
				
				k_theta[1] = theta[BDF4opt][pstepm]     + h2*(3*k_theta[0]     - BDF4optk_theta[2]);
				k_x[1]     = x[BDF4opt][pstepm]     + h2*(3*k_x[0]     - BDF4optk_x[2]);
				k_omega[1] = omega[BDF4opt][pstepm] + h2*(3*k_omega[0] - BDF4optk_omega[2]);
				k_v[1]     = v[BDF4opt][pstepm]     + h2*(3*k_v[0]     - BDF4optk_v[2]);
				
				nieuw[0] = k_theta[1];
				nieuw[1] = k_x[1];
				nieuw[2] = k_omega[1];
				nieuw[3] = k_v[1];
								
				fx0 = new double[4];
				gauss = new Gauss();
				dh[0] = 1.0;
				for (int i = 0; i < nbOfIterations && new Matrix(dh).norm2() / new Matrix(nieuw).norm2() > epsilon; i++)
				{
					f(nieuw[0], nieuw[2], nieuw[3], 10);
											
					fx0[0] = -(nieuw[0] - (-theta[BDF4opt][pstepm-1] + 4*theta[BDF4opt][pstepm] + 2*h*ftheta)   / 3);
					fx0[1] = -(nieuw[1] - (    -x[BDF4opt][pstepm-1] + 4*    x[BDF4opt][pstepm] + 2*h*   fx)   / 3);
					fx0[2] = -(nieuw[2] - (-omega[BDF4opt][pstepm-1] + 4*omega[BDF4opt][pstepm] + 2*h*fomega) / 3);
					fx0[3] = -(nieuw[3] - (    -v[BDF4opt][pstepm-1] + 4*    v[BDF4opt][pstepm] + 2*h*   fv)   / 3);
								
					jacob = eye4.minus((new Matrix(jacobian(nieuw[0], nieuw[2], nieuw[3]))).times(2*h/3)).getArray();
					dh = gauss.gauss(jacob, fx0, 4);
								
					nieuw[0] += dh[0];
					nieuw[1] += dh[1];
					nieuw[2] += dh[2];
					nieuw[3] += dh[3];
				}
				theta[BDF4opt][stepm] = nieuw[0];
				x[BDF4opt][stepm]     = nieuw[1];
				omega[BDF4opt][stepm] = nieuw[2];
				v[BDF4opt][stepm]     = nieuw[3];
				
				BDF4optk_theta[1] = BDF4optk_theta[0];
				BDF4optk_x[1]     = BDF4optk_x[0]; 
				BDF4optk_omega[1] = BDF4optk_omega[0];
				BDF4optk_v[1]     = BDF4optk_v[0]; 
				BDF4optk_theta[0] = k_theta[0];
				BDF4optk_x[0]     = k_x[0];
				BDF4optk_omega[0] = k_omega[0];
				BDF4optk_v[0]     = k_v[0];
			}					
			else if (stepm == 3)
			{
				f(theta[BDF4opt][pstepm], omega[BDF4opt][pstepm], v[BDF4opt][pstepm],0);
				
				k_theta[1] = theta[BDF4opt][pstepm]     + h12*(23*k_theta[0]     - 16*BDF4optk_theta[1]     + 5*BDF4optk_theta[2]);
				k_x[1]     = x[BDF4opt][pstepm]     + h12*(23*k_x[0]     - 16*BDF4optk_x[1]     + 5*BDF4optk_x[2]);
				k_omega[1] = omega[BDF4opt][pstepm] + h12*(23*k_omega[0] - 16*BDF4optk_omega[1] + 5*BDF4optk_omega[2]);
				k_v[1]     = v[BDF4opt][pstepm]     + h12*(23*k_v[0]     - 16*BDF4optk_v[1]     + 5*BDF4optk_v[2]);
				
				nieuw[0] = k_theta[1];
				nieuw[1] = k_x[1];
				nieuw[2] = k_omega[1];
				nieuw[3] = k_v[1];
								
				fx0 = new double[4];
				gauss = new Gauss();
				dh[0] = 1.0;
				for (int i = 0; i < nbOfIterations && new Matrix(dh).norm2() / new Matrix(nieuw).norm2() > epsilon; i++)
				{
					f(nieuw[0], nieuw[2], nieuw[3], 10);
											
					// Residual of the three-step formula, since only points 0 to 2 exist before
					// point 3.
					fx0[0] = -(nieuw[0] - (2*theta[BDF4opt][pstepm-2]         - 9*theta[BDF4opt][pstepm-1]         + 18*theta[BDF4opt][pstepm] + 6*h*ftheta)   / 11);
					fx0[1] = -(nieuw[1] - (2*    x[BDF4opt][pstepm-2]         - 9*    x[BDF4opt][pstepm-1]         + 18*    x[BDF4opt][pstepm] + 6*h*   fx)  / 11);
					fx0[2] = -(nieuw[2] - (2*omega[BDF4opt][pstepm-2] - 9*omega[BDF4opt][pstepm-1] + 18*omega[BDF4opt][pstepm] + 6*h*fomega) / 11);
					fx0[3] = -(nieuw[3] - (2*    v[BDF4opt][pstepm-2]         - 9*    v[BDF4opt][pstepm-1]         + 18*    v[BDF4opt][pstepm] + 6*h*   fv)   / 11);
								
					jacob = eye4.minus((new Matrix(jacobian(nieuw[0], nieuw[2], nieuw[3]))).times(6*h/11)).getArray();
					dh = gauss.gauss(jacob, fx0, 4);
								
					nieuw[0] += dh[0];
					nieuw[1] += dh[1];
					nieuw[2] += dh[2];
					nieuw[3] += dh[3];
				}
				theta[BDF4opt][stepm] = nieuw[0];
				x[BDF4opt][stepm]     = nieuw[1];
				omega[BDF4opt][stepm] = nieuw[2];
				v[BDF4opt][stepm]     = nieuw[3];
				
				BDF4optk_theta[1] = BDF4optk_theta[2];
				BDF4optk_x[1]     = BDF4optk_x[2]; 
				BDF4optk_omega[1] = BDF4optk_omega[2];
				BDF4optk_v[1]     = BDF4optk_v[2]; 
			}
			else
			{
				f(theta[BDF4opt][pstepm], omega[BDF4opt][pstepm], v[BDF4opt][pstepm],0);
				
				// Starting iterate from the four-step explicit formula, using the three history
				// slots.
				k_theta[1] = theta[BDF4opt][pstepm]     + h24*(55*k_theta[0]     - 59*BDF4optk_theta[0]     + 37*BDF4optk_theta[1]     - 9*BDF4optk_theta[2]);
				k_x[1]     = x[BDF4opt][pstepm]     + h24*(55*k_x[0]     - 59*BDF4optk_x[0]     + 37*BDF4optk_x[1]     - 9*BDF4optk_x[2]);
				k_omega[1] = omega[BDF4opt][pstepm] + h24*(55*k_omega[0] - 59*BDF4optk_omega[0] + 37*BDF4optk_omega[1] - 9*BDF4optk_omega[2]);
				k_v[1]     = v[BDF4opt][pstepm]     + h24*(55*k_v[0]     - 59*BDF4optk_v[0]     + 37*BDF4optk_v[1]     - 9*BDF4optk_v[2]);
				
				nieuw[0] = k_theta[1];
				nieuw[1] = k_x[1];
				nieuw[2] = k_omega[1];
				nieuw[3] = k_v[1];
								
				fx0 = new double[4];
				gauss = new Gauss();
				// Resets the first entry of the previous correction so that the stopping test does
				// not start from an earlier tiny correction.
				dh[0] = 1.0 + epsilon;
				for (int i = 0; i < nbOfIterations && new Matrix(dh).norm2() / new Matrix(nieuw).norm2() > epsilon; i++)
				{
					f(nieuw[0], nieuw[2], nieuw[3], 10);
											
					// Negated residual of y = (48 y_n - 36 y_{n-1} + 16 y_{n-2} - 3 y_{n-3} + 12h
					// f(y))/25, written with the signs of the older terms flipped inside the
					// bracket.
					fx0[0] = -(nieuw[0] + (3*theta[BDF4opt][pstepm-3] - 16*theta[BDF4opt][pstepm-2] + 36*theta[BDF4opt][pstepm-1] - 48*theta[BDF4opt][pstepm] - 12*h*ftheta) / 25);
					fx0[1] = -(nieuw[1] + (3*    x[BDF4opt][pstepm-3] - 16*    x[BDF4opt][pstepm-2] + 36*    x[BDF4opt][pstepm-1] - 48*    x[BDF4opt][pstepm] - 12*h*fx)     / 25);
					fx0[2] = -(nieuw[2] + (3*omega[BDF4opt][pstepm-3] - 16*omega[BDF4opt][pstepm-2] + 36*omega[BDF4opt][pstepm-1] - 48*omega[BDF4opt][pstepm] - 12*h*fomega) / 25);
					fx0[3] = -(nieuw[3] + (3*    v[BDF4opt][pstepm-3] - 16*    v[BDF4opt][pstepm-2] + 36*    v[BDF4opt][pstepm-1] - 48*    v[BDF4opt][pstepm] - 12*h*fv)     / 25);
								
					// Newton matrix I - (12h/25) J, matching the factor on the implicit slope.
					jacob = eye4.minus((new Matrix(jacobian(nieuw[0], nieuw[2], nieuw[3]))).times(12*h/25)).getArray();
					dh = gauss.gauss(jacob, fx0, 4);
								
					nieuw[0] += dh[0];
					nieuw[1] += dh[1];
					nieuw[2] += dh[2];
					nieuw[3] += dh[3];
				}
				theta[BDF4opt][stepm] = nieuw[0];
				x[BDF4opt][stepm]     = nieuw[1];
				omega[BDF4opt][stepm] = nieuw[2];
				v[BDF4opt][stepm]     = nieuw[3];
			}
			
			// Three-slot shift, putting the slope at pstepm into slot 0.
			BDF4optk_theta[2] = BDF4optk_theta[1];
			BDF4optk_x[2]     = BDF4optk_x[1];      
			BDF4optk_omega[2] = BDF4optk_omega[1];  
			BDF4optk_v[2]     = BDF4optk_v[1];
			
			BDF4optk_theta[1] = BDF4optk_theta[0]; 
			BDF4optk_x[1] = BDF4optk_x[0];
		    BDF4optk_omega[1] = BDF4optk_omega[0];
		    BDF4optk_v[1] = BDF4optk_v[0];
		    
		    BDF4optk_theta[0] = k_theta[0]; 
		    BDF4optk_x[0] = k_x[0];
		    BDF4optk_omega[0] = k_omega[0];
		    BDF4optk_v[0] = k_v[0];
		break;
		}
		default:
		break;
		}
		
		// Reports and range-checks the point just written; a NaN or out-of-range value sets the
		// overflow flag of the selected method.
		updateResultingValues(method);
	}

	// Right-hand side of the cart-pendulum system; k == 10 stores into the Newton fields instead of stage k.
	private void f(double theta, double omega, double v,int k) {
		// The sine is kept in a field and reused for both the omega and v derivatives.
		sin = Math.sin(theta);
		// term1 is the input minus the damping term b*v plus mpl*omega^2*sin(theta); at theta = 0
		// it reduces to u - b*v.
		term1 = u - b*v + mpl*omega*omega*sin;
		mplco  = mpl*Math.cos(theta);
		// Shared denominator, positive under the conditions noted where Impll is set. For example,
		// theta = pi/2 gives cos = 0, so denom equals mImpll.
		denom = mImpll - mplco*mplco;
		// Only k = 10 uses the Newton fields; any other k must be 0 to 5, the size of the stage
		// buffers.
		if (k==10) { ftheta=omega; fx=v; fomega=(-mplco*term1 - mplgm*sin)/denom; fv = (Impll*term1 + mplco*mplg*sin)/denom; }
		else {
		  // The theta and x derivatives are simply omega and v, while the omega and v derivatives
		  // share term1 and denom.
		  k_theta[k]=omega; k_x[k]=v; k_omega[k]=(-mplco*term1 - mplgm*sin)/denom; k_v[k] = (Impll*term1 + mplco*mplg*sin)/denom;
		}
	}

	// Jacobian of the right-hand side with respect to (theta, x, omega, v).
	private double[][] jacobian(double theta, double omega, double v) 
	{
        // Rows and columns follow the order theta, x, omega, v, matching nieuw. The x column stays
        // zero because f ignores x.
        double[][] d2x = new double[4][4];
        si = Math.sin(theta);
        co = Math.cos(theta);
        
        // Recomputes the same terms as f at the given point, overwriting the shared fields.
        term1 = u - b*v + mpl*omega*omega*si;
        mplco = mpl*co;
        denom = mImpll - mplco*mplco;
        nom1 = -mplco*term1 - mplgm*si;
        nom2 = Impll*term1 + mplco*mplg*si;
				
		// The first two rows are constant because theta' = omega and x' = v.
		d2x[0][0] = 0;   d2x[0][1] = 0;   d2x[0][2] = 1;   d2x[0][3] = 0;
		d2x[1][0] = 0;   d2x[1][1] = 0;   d2x[1][2] = 0;   d2x[1][3] = 1;		

		// Quotient rule on nom1/denom, with d(denom)/dtheta = 2 mpl^2 cos sin, written as
		// mpl*mplco*2*si.
		d2x[2][0] = (denom*(-mplco*omega*mplco*omega + mpl*term1*si - mplgm*co) - nom1*mpl*mplco*2*si)/(denom*denom);
		d2x[2][1] = 0;
		// Only term1 depends on omega, through mpl*omega^2*sin, which gives d(nom1)/domega =
		// -mplco*2*mpl*omega*sin.
		d2x[2][2] = - mplco*mpl*2*omega*si/denom;
		// term1 falls by b for each unit of v, so nom1 rises by mplco*b.
		d2x[2][3] =  mplco*b/denom;				
		
		// The same quotient rule for nom2/denom, with mpl factored out; the -mplg(si^2 - co^2)
		// part is the derivative of mplco*mplg*si.
		d2x[3][0] = mpl*(denom*(Impll*omega*omega*co - mplg*(si*si - co*co)) - nom2*mplco*2*si)/(denom*denom);
		d2x[3][1] = 0;
		d2x[3][2] = Impll*mpl*2*omega*si/denom;
		// v enters only through -b*v in term1, which nom2 scales by Impll.
		d2x[3][3] = -Impll*b/denom;
		
		return d2x;
	}

}
