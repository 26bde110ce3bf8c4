/*
 * The main window of the earthquake demo: modal analysis of a building of n storeys whose mass is
 * lumped at the floors, 3 m apart, with one horizontal degree of freedom per floor. The input
 * column at the west chooses the mode (free undamped oscillation, loaded system, eigenfrequencies)
 * and its values; the centre shows the building, its mode shapes and modal displacements, the ARS
 * graph, the solutions of the loaded system over time, or the steady-state amplitude against the
 * frequency. Computations run on their own thread while the computing label shows; the
 * animations run on the window's thread.
 */
package Earthquake;

import Maths.MatrixDecompositions.GaussMoreSystems;
import Maths.MatrixDecompositions.Matrix;
import Maths.MatrixDecompositions.ShiftedInvPower;
import Maths.MatrixDecompositions.Subspace;
import Veldanix.Awt.DisplayCanvas;
import Veldanix.Data.Expression;
import Veldanix.Data.Util;
import Veldanix.Draw.CoordinateRect;
import Veldanix.Draw.CoordinateRectWithFrames;
import Veldanix.Draw.DrawBorder;
import Veldanix.Draw.DrawPoints;
import Veldanix.Draw.DrawString;
import Veldanix.Draw.Drawable;
import Veldanix.Gui.DoubleScrollableNumbers;
import Veldanix.Gui.IntScrollableNumbers;
import Veldanix.Gui.VerChoicePanel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

/**
 * Computes and draws the response of a building with one sideways degree of freedom per floor.
 * Stiffness and damping tables become tridiagonal matrices and masses a diagonal one; from these
 * it finds the lowest eigenpairs and the ARS-based modal displacements, the steady and
 * step-by-step response to a sinusoidal ground motion, or a sweep of the top floor's steady
 * amplitude over frequency. A compute button passes the work to a new thread through compute,
 * which fills the result fields and then calls showView on the event thread. showView picks a
 * canvas card and fills its drawables from those fields, and the animation thread steps the
 * building rectangle through the frames that setBuilding installed. setUpScreen must build the
 * views before the input windows, because makeInputFrames can end in showView.
 */
public class Earthquake extends AppFrame implements Runnable {
	/**
	 * Null until initialize has built the screen once; it then blocks a second build and is the
	 * key close passes to AppButton.remove.
	 */
	String className;
	/**
	 * The animation thread; run keeps looping only while this field still names the running
	 * thread, so clearing it is how stop ends the loop.
	 */
	Thread appThread = null;
	/**
	 * True while a computation thread runs; the compute buttons ignore presses meanwhile.
	 */
	volatile boolean computing = false;

	/**
	 * Indices of the selection choice; free and loaded also name the two cards of modePanel as the
	 * strings "0" and "1".
	 */
	public static final int free = 0, loaded = 1, eigenfrequencies = 2;
	/**
	 * Indices of methodChoice; freeCompute treats any index other than wielandt and ql as subspace
	 * iteration.
	 */
	public static final int wielandt = 0, ql = 1, subspace = 2;
	/**
	 * Indices of freeOutput; modeShapes and modalDisplacements both animate a single row, of phi
	 * or of modal.
	 */
	public static final int building = 0, modeShapes = 1, modalDisplacements = 2, arsGraph = 3;
	/**
	 * Indices of loadedOutput; setTimeGraph uses the first three to plot particular, general minus
	 * particular, or general at the top floor.
	 */
	public static final int particular = 0, homogeneous = 1, general = 2, animateBuilding = 3;
	/**
	 * Upper bound for the storeys and eigenvalues inputs and the size of the storey input windows;
	 * storiesChanged ignores counts above it or below 2.
	 */
	static final int MAXSTORIES = 30;
	static final double FLOORHEIGHT = 3;
	/**
	 * Also sets the default ARS table, its upper limit and the vertical range of the ARS graph.
	 */
	static final double G = 981;                          // cm/s/s
	/**
	 * A mode is animated as ANIMATIONFRAMES + 1 frames over one cosine period, so the first and
	 * last frames are equal.
	 */
	static final int ANIMATIONFRAMES = 20;

	// Screen
	Label appletTitle, computingLabel;
	Panel inputs, modePanel, outputs, controls, canvases;
	VerChoicePanel selection, methodChoice, frequencyChoice, freeOutput, loadedOutput;
	IntScrollableNumbers stories, eigenvalues, nbOfTimeSteps, nbOfFrequencySteps;
	DoubleScrollableNumbers amplitude, frequency, timeStep, frequencyStep;
	Button stiffnessButton, massButton, dampingButton, freeButton, loadedButton, multipleButton,
	       startButton, stopButton, arsButton, showButton, closeButton;
	Choice modes;
	InputFrame stiffnessFrame, massFrame, dampingFrame, arsFrame;

	// The four views, each a canvas with one coordinate rectangle.
	DisplayCanvas buildingCanvas, arsCanvas, timeCanvas, sweepCanvas;
	CoordinateRectWithFrames buildingRect;
	CoordinateRect arsRect, timeRect, sweepRect;
	Building buildingDrawing;
	Curve arsCurve, timeCurve, sweepCurve;
	DrawPoints arsPoints, peakPoints;
	DrawString periodString, frequencyString, timeTitle, sweepTitle, arsTitle, arsAxisX, arsAxisY, timeAxis, sweepAxis;
	/**
	 * One label per sweep peak, added to sweepRect when needed and reused afterwards; surplus
	 * labels are blanked, not removed.
	 */
	Vector peakStrings = new Vector();

	// Results of the last computations
	int n;
	double[] lambda;                                      // omega^2 per mode, ascending
	double[][] phi;                                       // phi[mode][floor], largest entry 1
	double[][] modal;                                     // cm; the last row is the max floor displacement
	double[] time;
	double[][] particularSolution, generalSolution;      // [step][floor]
	double[] sweepFrequencies, sweepAmplitudes, peaks;
	/**
	 * Row of phi or modal being shown; in the modal displacements view it may equal phi.length,
	 * which selects the last row of modal.
	 */
	int selectedMode = 0;

	public void initialize() {
		// A reused window keeps the screen it built the first time.
		if (className != null) return;
		// className is set only after the screen is built, laid out and packed.
		setUpScreen();
		validate();
		pack();
		className = getClass().getName();
	}

	/**
	 * Order matters here: makeInputFrames can call showView, and changeColorSet recolours the
	 * input windows, so both need all panels, views and choices to exist before they run.
	 */
	void setUpScreen() {
		setLayout(new BorderLayout(4, 4));
		setFont(new Font("Dialog", Font.BOLD, 11));

		appletTitle = new Label(language.title, Label.CENTER);
		add("North", appletTitle);

		// ---- input column ----
		inputs = new Panel(new BorderLayout(2, 2));
		Panel common = new Panel(new GridLayout(0, 1, 2, 2));
		selection = new VerChoicePanel("", language.selectionNames);
		selection.addItemListener(new choiceEvent());
		stories = new IntScrollableNumbers(5, 1, 5, 2, MAXSTORIES, 0, 1, language.stories, "n");
		stories.addTextListener(new storiesEvent());
		stiffnessButton = new Button(language.stiffnesses);
		massButton = new Button(language.masses);
		stiffnessButton.addActionListener(new buttonAction());
		massButton.addActionListener(new buttonAction());
		common.add(selection);
		common.add(stories);
		common.add(stiffnessButton);
		common.add(massButton);

		modePanel = new Panel(new CardLayout());
		Panel freeInputs = new Panel(new GridLayout(0, 1, 2, 2));
		methodChoice = new VerChoicePanel(language.method, language.methodNames);
		eigenvalues = new IntScrollableNumbers(2, 1, 5, 1, MAXSTORIES, 0, 1, language.eigenvalues, "m");
		freeButton = new Button(language.freeCompute);
		freeButton.addActionListener(new buttonAction());
		freeInputs.add(methodChoice);
		freeInputs.add(eigenvalues);
		freeInputs.add(freeButton);

		Panel loadedInputs = new Panel(new GridLayout(0, 1, 2, 2));
		dampingButton = new Button(language.dampings);
		dampingButton.addActionListener(new buttonAction());
		amplitude = new DoubleScrollableNumbers(0.01, 0.01, 0.1, 1.4013E-45, 5, 0, 1, language.amplitude, "a");
		frequencyChoice = new VerChoicePanel("", language.eigenfrequencyNames);
		frequency = new DoubleScrollableNumbers(0.5, 0.01, 0.1, 1e-9, 1000, 0, 1, language.frequency, "f");
		nbOfTimeSteps = new IntScrollableNumbers(400, 10, 100, 1, 10000, 0, 1, language.nbOfTimeSteps, "nt");
		timeStep = new DoubleScrollableNumbers(0.05, 0.01, 0.1, 1e-4, 10, 0, 1, language.timeStep, "dt");
		nbOfFrequencySteps = new IntScrollableNumbers(200, 10, 100, 1, 10000, 0, 1, language.nbOfFrequencySteps, "nf");
		frequencyStep = new DoubleScrollableNumbers(0.01, 0.001, 0.01, 1e-4, 10, 0, 1, language.frequencyStep, "df");
		loadedButton = new Button(language.loadedCompute);
		loadedButton.addActionListener(new buttonAction());
		multipleButton = new Button(language.multipleCompute);
		multipleButton.addActionListener(new buttonAction());
		frequencyChoice.addItemListener(new choiceEvent());
		loadedInputs.add(dampingButton);
		loadedInputs.add(amplitude);
		loadedInputs.add(frequencyChoice);
		loadedInputs.add(frequency);
		loadedInputs.add(nbOfTimeSteps);
		loadedInputs.add(timeStep);
		loadedInputs.add(nbOfFrequencySteps);
		loadedInputs.add(frequencyStep);
		loadedInputs.add(loadedButton);
		loadedInputs.add(multipleButton);

		// Each card keeps its rows at their own height, at the top of the column.
		Panel freeCard = new Panel(new BorderLayout()), loadedCard = new Panel(new BorderLayout());
		freeCard.add("North", freeInputs);
		loadedCard.add("North", loadedInputs);
		// The card names are the mode constants as strings; showMode shows cards by the same
		// strings.
		modePanel.add(freeCard, "" + free);
		modePanel.add(loadedCard, "" + loaded);
		closeButton = new Button(language.close);
		closeButton.addActionListener(new buttonAction());
		Panel column = new Panel(new BorderLayout(2, 2));
		column.add("North", common);
		column.add("Center", modePanel);
		inputs.add("North", column);
		inputs.add("South", closeButton);
		add("West", inputs);

		// ---- output controls and views ----
		outputs = new Panel(new BorderLayout(2, 2));
		controls = new Panel(new FlowLayout(FlowLayout.LEFT, 4, 2));
		freeOutput = new VerChoicePanel("", language.freeOutputNames);
		freeOutput.addItemListener(new choiceEvent());
		loadedOutput = new VerChoicePanel("", language.loadedOutputNames);
		loadedOutput.addItemListener(new choiceEvent());
		modes = new Choice();
		modes.addItemListener(new choiceEvent());
		startButton = new Button(language.startanimation);
		startButton.addActionListener(new buttonAction());
		stopButton = new Button(language.stopanimation);
		stopButton.addActionListener(new buttonAction());
		arsButton = new Button("ARS (cm/sec/sec)");
		arsButton.addActionListener(new buttonAction());
		showButton = new Button(language.showLoadedBuilding);
		showButton.addActionListener(new buttonAction());
		computingLabel = new Label(language.computing);
		// compute shows this label, and it is hidden again on the event thread when the
		// computation ends.
		computingLabel.setVisible(false);
		controls.add(freeOutput);
		controls.add(loadedOutput);
		controls.add(modes);
		controls.add(startButton);
		controls.add(stopButton);
		controls.add(arsButton);
		controls.add(showButton);
		controls.add(computingLabel);

		canvases = new Panel(new CardLayout());
		setUpViews();
		outputs.add("North", controls);
		outputs.add("Center", canvases);
		add("Center", outputs);

		// ---- input windows, sized for the largest building ----
		makeInputFrames(null);

		// Closing the window runs close, which stops the animation and disposes the input windows.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
		changeColorSet(Colors.ColorSet1);
		// Sets the inputs, outputs and buttons for the initial mode and shows the first view.
		showMode();
		setSize(980, 700);
	}

	/**
	 * Each view is a DisplayCanvas holding one coordinate rectangle and its drawables; the card
	 * names given here are the ones showView and the show button select.
	 */
	void setUpViews() {
		buildingCanvas = new DisplayCanvas();
		// Limits for the default 5 storeys: height FLOORHEIGHT * (5 + 1) = 18, the same rule
		// setBuilding uses.
		buildingRect = new CoordinateRectWithFrames(-8, 8, -1, FLOORHEIGHT * 6, 0);
		buildingDrawing = new Building();
		buildingRect.add(new DrawBorder());
		buildingRect.add(buildingDrawing);
		// Period 2 pi / omega of the selected mode, with the index clamped to the last eigenvalue.
		// For lambda = 39.48, omega is about 6.28, which gives a period of 1 s here and a
		// frequency of 1 Hz in the string on the right. Both are NaN before any free computation.
		periodString = new DrawString(language.period + "#", DrawString.TOP_LEFT, new Expression() {
			public double value() { return lambda == null ? Double.NaN : 2 * Math.PI / Math.sqrt(lambda[Math.min(selectedMode, lambda.length - 1)]); }
		});
		frequencyString = new DrawString(language.eigenfrequency + "#", DrawString.TOP_RIGHT, new Expression() {
			public double value() { return lambda == null ? Double.NaN : Math.sqrt(lambda[Math.min(selectedMode, lambda.length - 1)]) / (2 * Math.PI); }
		});
		buildingRect.add(periodString);
		buildingRect.add(frequencyString);
		buildingCanvas.add(buildingRect);

		arsCanvas = new DisplayCanvas();
		// Periods 0 to 4 s and accelerations -0.1 G to 1.1 G, each with a margin around the ARS
		// table and its upper limit G.
		arsRect = new CoordinateRect(-0.2, 4.2, -0.1 * G, 1.1 * G);
		arsCurve = new Curve();
		arsPoints = new DrawPoints(arsCanvas);
		arsTitle = new DrawString(language.accelerationresponse, DrawString.TOP_CENTER);
		arsAxisX = new DrawString(language.naturalperiod, DrawString.BOTTOM_CENTER);
		arsAxisY = new DrawString(language.spectralacceleration, DrawString.TOP_LEFT);
		arsRect.add(new DrawBorder());
		arsRect.add(arsCurve);
		arsRect.add(arsPoints);
		arsRect.add(arsTitle);
		arsRect.add(arsAxisX);
		arsRect.add(arsAxisY);
		arsCanvas.add(arsRect);

		timeCanvas = new DisplayCanvas();
		timeRect = new CoordinateRect(0, 1, -1, 1);
		timeCurve = new Curve();
		timeTitle = new DrawString(" ", DrawString.TOP_CENTER);
		timeAxis = new DrawString("t (s)", DrawString.BOTTOM_RIGHT);
		timeRect.add(new DrawBorder());
		timeRect.add(timeCurve);
		timeRect.add(timeTitle);
		timeRect.add(timeAxis);
		timeCanvas.add(timeRect);

		sweepCanvas = new DisplayCanvas();
		sweepRect = new CoordinateRect(0, 1, 0, 1);
		sweepCurve = new Curve();
		peakPoints = new DrawPoints(sweepCanvas);
		sweepTitle = new DrawString(" ", DrawString.TOP_CENTER);
		sweepAxis = new DrawString(language.frequencies, DrawString.BOTTOM_RIGHT);
		sweepRect.add(new DrawBorder());
		sweepRect.add(sweepCurve);
		sweepRect.add(peakPoints);
		sweepRect.add(sweepTitle);
		sweepRect.add(sweepAxis);
		sweepCanvas.add(sweepRect);

		canvases.add(buildingCanvas, "building");
		canvases.add(arsCanvas, "ars");
		canvases.add(timeCanvas, "time");
		canvases.add(sweepCanvas, "sweep");
	}

	/**
	 * Builds the stiffness, mass, damping and ARS windows with the labels of the current language;
	 * the values of the old windows, when given, are kept.
	 */
	void makeInputFrames(InputFrame[] old) {
		// Floor labels 1..MAXSTORIES for the storey windows, and periods 0, 0.25, ... 4 s (17
		// entries) for the ARS window.
		int[] floors = new int[MAXSTORIES];
		for (int i = 0; i < MAXSTORIES; i++) floors[i] = i + 1;
		double[] periods = new double[17];
		for (int i = 0; i < periods.length; i++) periods[i] = 0.25 * i;
		stiffnessFrame = new InputFrame(language.stiffnesses, floors, MAXSTORIES, 700, 400, color.bgColor1, color.fgColor1, color.stiffnessColor);
		massFrame = new InputFrame(language.masses, floors, MAXSTORIES, 700, 400, color.bgColor1, color.fgColor1, color.massColor);
		dampingFrame = new InputFrame(language.dampings, floors, MAXSTORIES, 700, 400, color.bgColor1, color.fgColor1, color.dampingColor);
		arsFrame = new InputFrame("ARS (cm/sec/sec)", periods, periods.length, 700, 300, color.bgColor1, color.fgColor1, color.canvasBgColor2);
		InputFrame[] frames = {stiffnessFrame, massFrame, dampingFrame, arsFrame};
		for (int f = 0; f < frames.length; f++) {
			// Stiffness and mass (frames 0 and 1) must stay at least 1e-3; damping and ARS may be
			// 0.
			frames[f].setMin(f <= 1 ? 1e-3 : 0);
			for (int i = 0; i < frames[f].number; i++) {
				// Defaults are stiffness 10000, mass 100, damping 20, and an ARS of G * min(1, 0.4
				// + 2.4 T, 0.5 / T). At T = 0 the 0.5 / T term is infinite, giving 0.4 G = 392.4;
				// at T = 0.25 the result is 981, at T = 1 it is 490.5, and at T = 4 it is 122.625.
				double value = f == 0 ? 10000 : f == 1 ? 100 : f == 2 ? 20
				               : G * Math.min(1, Math.min(0.4 + 2.4 * periods[i], 0.5 / periods[i]));
				// When old windows are given, their values replace the defaults entry by entry;
				// they are read here, so the old windows must still exist.
				frames[f].setElementAt(i, old == null ? value : old[f].getElementAt(i));
			}
		}
		arsFrame.setMax(G);
		arsFrame.setTitle("ARS (cm/sec/sec)");
		// The ARS window always holds all 17 periods, whatever the storey count.
		arsFrame.setNumberOfStories(periods.length);
		arsFrame.pack();
		stiffnessFrame.setTitle(language.stiffnesses);
		massFrame.setTitle(language.masses);
		dampingFrame.setTitle(language.dampings);
		// Sizes the storey windows from the stories input on the first build, or from the storey
		// count of the old stiffness window on a rebuild.
		storiesChanged(old == null ? stories.getText() : old[0].number);
	}

	void show(InputFrame f) {
		f.setVisible(true);
		f.toFront();
	}

	/**
	 * Gives the building and the input windows number storeys, when it is a number of storeys.
	 */
	void storiesChanged(int number) {
		// Counts outside 2..MAXSTORIES, such as 1 or 31, change nothing. Otherwise the three
		// storey windows are resized and the view is redrawn, which for the plain building means
		// the new number of floors.
		if (number < 2 || number > MAXSTORIES) return;
		stiffnessFrame.setNumberOfStories(number);
		massFrame.setNumberOfStories(number);
		dampingFrame.setNumberOfStories(number);
		stiffnessFrame.pack();
		massFrame.pack();
		dampingFrame.pack();
		showView();
	}

	// ---------------------------------------------------------------------------------------
	// Rules the window rests on

	/**
	 * K[i][i] = k_i + k_{i+1} (k_{n+1} = 0), K[i][i+1] = K[i+1][i] = -k_{i+1}; the damping matrix
	 * is built from the c_i the same way.
	 */
	static double[][] tridiagonal(double[] k) {
		// Example: k = {10000, 10000} gives [[20000, -10000], [-10000, 10000]]; the top floor's
		// diagonal has only its own storey term, since nothing lies above it.
		int n = k.length;
		double[][] a = new double[n][n];
		for (int i = 0; i < n; i++) {
			a[i][i] = k[i] + (i + 1 < n ? k[i + 1] : 0);
			if (i + 1 < n) {
				a[i][i + 1] = -k[i + 1];
				a[i + 1][i] = -k[i + 1];
			}
		}
		return a;
	}

	static double[][] diagonal(double[] m) {
		double[][] a = new double[m.length][m.length];
		for (int i = 0; i < m.length; i++) a[i][i] = m[i];
		return a;
	}

	/**
	 * The floor displacements of one mode under the spectral acceleration sa: its participation
	 * (phi' M 1)/(phi' M phi) times phi times sa over omega^2.
	 */
	static double[] modalDisplacement(double[] phi, double[] m, double lambda, double sa) {
		// upper is phi' M 1 and lower is phi' M phi for the diagonal masses m; their ratio makes
		// the result independent of how phi is scaled.
		double upper = 0, lower = 0;
		for (int i = 0; i < phi.length; i++) {
			upper += m[i] * phi[i];
			lower += m[i] * phi[i] * phi[i];
		}
		double[] u = new double[phi.length];
		// Example: one floor with m = 100, phi = 1, lambda = 100 and sa = 490.5 gives u = 1 * 1 *
		// 490.5 / 100 = 4.905 cm.
		for (int i = 0; i < phi.length; i++) u[i] = upper / lower * phi[i] * sa / lambda;
		return u;
	}

	/**
	 * The spectral acceleration at period t, linear between the table entries at 0, 0.25, ... 4 s
	 * and the last entry beyond.
	 */
	static double spectralAcceleration(double[] ars, double t) {
		// The table step is 0.25 s, so index is the fractional table position, capped at the last
		// entry; t = 0.6 gives index 2.4, a value 40 % of the way from ars[2] to ars[3].
		double index = Math.min(t / 0.25, ars.length - 1);
		// Capping i at length - 2 keeps i + 1 inside the table: t = 5 gives index 16, i = 15 and
		// exactly ars[16]. The table therefore needs at least two entries.
		int i = (int) Math.min(Math.floor(index), ars.length - 2);
		return ars[i] + (index - i) * (ars[i + 1] - ars[i]);
	}

	/**
	 * Steady state of M x'' + C x' + K x = -M 1 u_g'' for the ground motion u_g = a sin(2 pi f t):
	 * x = A sin + B cos, with [[K - w^2 M, -w C], [w C, K - w^2 M]] [A; B] = [w^2 a M 1; 0].
	 * Returns {A, B}.
	 */
	static double[][] steadyState(double[][] k, double[][] c, double[][] m, double a, double f) {
		int n = k.length;
		double w = 2 * Math.PI * f;
		double[][] s = new double[2 * n][2 * n];
		double[] rhs = new double[2 * n];
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				// Matching the sin wt terms (with x' = w (A cos - B sin) and x'' = -w^2 x) gives
				// the upper block row, and matching the cos wt terms gives the lower one.
				s[i][j] = s[n + i][n + j] = k[i][j] - w * w * m[i][j];
				s[i][n + j] = -w * c[i][j];
				s[n + i][j] = w * c[i][j];
				// w^2 a times the row sums of M, which for a diagonal M is each floor mass; the
				// lower n entries stay 0.
				rhs[i] += w * w * a * m[i][j];
			}
		}
		// A new solver of order 2n is built on every call, and multipleCompute calls this once per
		// swept frequency.
		GaussMoreSystems gauss = new GaussMoreSystems(2 * n);
		gauss.factorize(s);
		double[] x = gauss.solve(rhs);
		// The first n unknowns are A and the last n are B; floor i's amplitude is hypot(A[i],
		// B[i]).
		double[][] ab = new double[2][n];
		for (int i = 0; i < n; i++) {
			ab[0][i] = x[i];
			ab[1][i] = x[n + i];
		}
		return ab;
	}

	/**
	 * The general solution from rest, by the implicit average-acceleration (Newmark) steps; the
	 * matrix K + 2C/h + 4M/h^2 is factorised once. Returns x[step][floor] for steps 0..steps.
	 */
	static double[][] generalSolution(double[][] k, double[][] c, double[][] m, double a, double f, double h, int steps) {
		int n = k.length;
		double w = 2 * Math.PI * f;
		// keff and the updates below are Newmark's with gamma = 1/2 and beta = 1/4; for h = 0.05
		// the mass term 4/h^2 is 1600 times M.
		double[][] keff = new double[n][n];
		for (int i = 0; i < n; i++)
			for (int j = 0; j < n; j++)
				keff[i][j] = k[i][j] + 2 / h * c[i][j] + 4 / (h * h) * m[i][j];
		GaussMoreSystems gauss = new GaussMoreSystems(n);
		gauss.factorize(keff);
		double[][] x = new double[steps + 1][n];
		// Starts at rest, with x[0], velocity and acceleration all zero, which matches the load,
		// since sin 0 = 0.
		double[] v = new double[n], acc = new double[n], p = new double[n];
		for (int s = 0; s < steps; s++) {
			// Load per unit mass at the end of the step, t = (s + 1) h; multiplied by each row of
			// M below, it becomes w^2 a sin(w t) M 1.
			double load = w * w * a * Math.sin(w * (s + 1) * h);
			for (int i = 0; i < n; i++) {
				p[i] = 0;
				for (int j = 0; j < n; j++) {
					// Effective right-hand side: the load plus the inertia and damping terms that
					// carry the previous displacement, velocity and acceleration into the implicit
					// step.
					p[i] += m[i][j] * (load + 4 / (h * h) * x[s][j] + 4 / h * v[j] + acc[j])
					        + c[i][j] * (2 / h * x[s][j] + v[j]);
				}
			}
			double[] next = gauss.solve(p);
			for (int i = 0; i < n; i++) {
				x[s + 1][i] = next[i];
				// The new velocity goes into vNext before v changes, because the acceleration
				// update on the next line still needs the old v.
				double vNext = 2 / h * (next[i] - x[s][i]) - v[i];
				// acc is updated in place from the old acc, the old v and the displacement
				// increment; after that, v takes vNext.
				acc[i] = 4 / (h * h) * (next[i] - x[s][i]) - 4 / h * v[i] - acc[i];
				v[i] = vNext;
			}
		}
		return x;
	}

	/**
	 * Scales each column of the eigenvectors so that its largest entry is 1.
	 */
	static double[][] normalised(Matrix vectors, int count) {
		// Returns shapes[mode][floor], the transpose of the column layout of vectors, for the
		// first count columns only.
		double[][] shapes = new double[count][vectors.getRowDimension()];
		for (int j = 0; j < count; j++) {
			// largest keeps its sign and is replaced only on a strictly greater magnitude, so the
			// first entry of largest magnitude becomes exactly +1; the column (0.2, -0.5, 0.4)
			// becomes (-0.4, 1, -0.8).
			double largest = 0;
			for (int i = 0; i < vectors.getRowDimension(); i++)
				if (Math.abs(vectors.get(i, j)) > Math.abs(largest)) largest = vectors.get(i, j);
			for (int i = 0; i < vectors.getRowDimension(); i++) shapes[j][i] = vectors.get(i, j) / largest;
		}
		return shapes;
	}

	// ---------------------------------------------------------------------------------------
	// Computations

	/**
	 * Runs freeCompute, loadedCompute or multipleCompute, as button names, on its own thread.
	 */
	void compute(final Button button) {
		// A second press while a computation runs is ignored.
		if (computing) return;
		// Ends any running animation before computing.
		stop();
		computing = true;
		computingLabel.setVisible(true);
		controls.validate();
		// The new thread writes the result fields; showView reads them only through the runnable
		// queued below, on the event thread.
		new Thread() {
			public void run() {
				try {
					// freeButton and loadedButton are matched by identity; any other button runs
					// the frequency sweep.
					if (button == freeButton) freeCompute();
					else if (button == loadedButton) loadedCompute();
					else multipleCompute();
				} finally {
					// The finally block clears the flag and hides the label even when a
					// computation throws, so the buttons respond again; invokeLater keeps these
					// screen changes and showView on the event thread.
					EventQueue.invokeLater(new Runnable() {
						public void run() {
							computing = false;
							computingLabel.setVisible(false);
							showView();
						}
					});
				}
			}
		}.start();
	}

	/**
	 * Reads the storey count, stiffnesses and masses at the moment of the press; later edits need
	 * a new computation.
	 */
	void freeCompute() {
		n = stiffnessFrame.number;
		double[] k = stiffnessFrame.getElements(), m = massFrame.getElements();
		// Number of modes, clamped to 1..n: 2 with n = 5 stays 2, 8 with n = 5 becomes 5, and 0
		// becomes 1.
		int count = Math.max(1, Math.min(eigenvalues.getText(), n));
		Matrix stiff = new Matrix(tridiagonal(k)), mass = new Matrix(diagonal(m));
		Matrix values, vectors;
		switch (methodChoice.getChoice().getSelectedIndex()) {
			case wielandt: {
				// Inverse iteration on M^-1 K, whose eigenpairs are those of K phi = lambda M phi;
				// the inverse's array is wrapped in a new Matrix before the product.
				ShiftedInvPower w = new ShiftedInvPower(Matrix.times(new Matrix(mass.inverse().getArray()), stiff), count);
				values = w.getEigenValues();
				vectors = w.getEigenVectors();
				break;
			}
			case ql: {
				// GeneralizedEigen gives all n, largest first.
				Matrix all = new Matrix(n, 1), allVectors = new Matrix(n, n);
				// Fills all n eigenvalues and vectors; the loop takes them from the end so that
				// lambda is ascending, so with n = 5, mode j comes from index 4 - j.
				new Subspace(stiff, mass, 1).GeneralizedEigen(stiff, mass, all, allVectors);
				values = new Matrix(count, 1);
				vectors = new Matrix(n, count);
				for (int j = 0; j < count; j++) {
					values.set(j, 0, all.get(n - 1 - j, 0));
					for (int i = 0; i < n; i++) vectors.set(i, j, allVectors.get(i, n - 1 - j));
				}
				break;
			}
			default: {
				// More trial vectors than modes shown let the lowest count settle within its passes.
				Subspace s = new Subspace(stiff, mass, Math.min(n, Math.max(2 * count, count + 8)));
				// For the trial count above, count = 2 gives min(n, max(4, 10)), which is 10 for n
				// = 30 and 5 for n = 5.
				values = s.getEigenValues();
				vectors = s.getEigenVectors();
			}
		}
		// Only the first count eigenvalues and vectors are kept.
		lambda = new double[count];
		for (int j = 0; j < count; j++) lambda[j] = values.get(j, 0);
		phi = normalised(vectors, count);
		double[] ars = arsFrame.getElements();
		// count rows of modal displacements, plus one row for the per-floor maximum.
		modal = new double[count + 1][n];
		for (int j = 0; j < count; j++) {
			// Each mode reads the ARS at its own period 2 pi / sqrt(lambda).
			modal[j] = modalDisplacement(phi[j], m, lambda[j], spectralAcceleration(ars, 2 * Math.PI / Math.sqrt(lambda[j])));
			// The last row sums absolute values over the modes, floor by floor, so mode values 3
			// and -1 at one floor give 4.
			for (int i = 0; i < n; i++) modal[count][i] += Math.abs(modal[j][i]);
		}
		selectedMode = 0;
	}

	/**
	 * Fills time, particularSolution and generalSolution at the same sample times, with K and C
	 * from the tridiagonal rule.
	 */
	void loadedCompute() {
		n = stiffnessFrame.number;
		double[][] k = tridiagonal(stiffnessFrame.getElements()), c = tridiagonal(dampingFrame.getElements()),
		           m = diagonal(massFrame.getElements());
		double a = amplitude.getText(), f = frequency.getText(), h = timeStep.getText();
		int steps = nbOfTimeSteps.getText();
		// When any input is NaN or there are no steps, it returns and the earlier results stay.
		if (Double.isNaN(a + f + h) || steps == 0) return;
		double[][] ab = steadyState(k, c, m, a, f);
		time = new double[steps + 1];
		particularSolution = new double[steps + 1][n];
		// time[s] = s h, so 400 steps of 0.05 s run from 0 to 20 s in 401 samples.
		for (int s = 0; s <= steps; s++) {
			time[s] = s * h;
			for (int i = 0; i < n; i++)
				particularSolution[s][i] = ab[0][i] * Math.sin(2 * Math.PI * f * time[s]) + ab[1][i] * Math.cos(2 * Math.PI * f * time[s]);
		}
		// generalSolution returns steps + 1 rows, matching time and particularSolution.
		generalSolution = generalSolution(k, c, m, a, f, h, steps);
	}

	/**
	 * Solves the steady state at each swept frequency, keeps only the top floor's amplitude, then
	 * marks the local maxima as peaks.
	 */
	void multipleCompute() {
		n = stiffnessFrame.number;
		double[][] k = tridiagonal(stiffnessFrame.getElements()), c = tridiagonal(dampingFrame.getElements()),
		           m = diagonal(massFrame.getElements());
		double a = amplitude.getText(), df = frequencyStep.getText();
		int steps = nbOfFrequencySteps.getText();
		if (Double.isNaN(a + df) || steps == 0) return;
		sweepFrequencies = new double[steps];
		sweepAmplitudes = new double[steps];
		for (int s = 0; s < steps; s++) {
			// The sweep starts at df, not 0: df = 0.01 with 200 steps covers 0.01 to 2 Hz.
			sweepFrequencies[s] = (s + 1) * df;
			double[][] ab = steadyState(k, c, m, a, sweepFrequencies[s]);
			// Top floor amplitude sqrt(A^2 + B^2) of A sin + B cos.
			sweepAmplitudes[s] = Math.hypot(ab[0][n - 1], ab[1][n - 1]);
		}
		Vector found = new Vector();
		// A peak must rise strictly from its left neighbour and be no lower than its right one, so
		// two equal top samples count once, at the first; the first and last samples are never
		// peaks.
		for (int s = 1; s + 1 < steps; s++)
			if (sweepAmplitudes[s] > sweepAmplitudes[s - 1] && sweepAmplitudes[s] >= sweepAmplitudes[s + 1])
				found.addElement(new Integer(s));
		// peaks holds frequencies, not indices; setSweepGraph converts them back into indices.
		peaks = new double[found.size()];
		for (int p = 0; p < peaks.length; p++) peaks[p] = sweepFrequencies[((Integer) found.elementAt(p)).intValue()];
	}

	// ---------------------------------------------------------------------------------------
	// Views

	/**
	 * Shows the inputs and outputs of the chosen mode; the eigenfrequencies mode is the loaded
	 * system with multiple frequencies.
	 */
	void showMode() {
		// In eigenfrequencies mode the frequency choice is set to its second item, the sweep, so
		// the loaded card opens on the sweep inputs.
		int mode = selection.getChoice().getSelectedIndex();
		if (mode == eigenfrequencies) frequencyChoice.getChoice().select(1);
		((CardLayout) modePanel.getLayout()).show(modePanel, "" + (mode == free ? free : loaded));
		showFrequencyInputs();
		freeOutput.setVisible(mode == free);
		loadedOutput.setVisible(mode == loaded);
		arsButton.setVisible(mode == free);
		// The ARS button belongs to free mode, and the show button to the other two modes.
		showButton.setVisible(mode != free);
		// Stops any animation before the view changes.
		stop();
		showView();
	}

	void showFrequencyInputs() {
		// Item 0 is a single frequency with time stepping; the other item is the frequency sweep.
		boolean one = frequencyChoice.getChoice().getSelectedIndex() == 0;
		frequency.setVisible(one);
		nbOfTimeSteps.setVisible(one);
		timeStep.setVisible(one);
		loadedButton.setVisible(one);
		nbOfFrequencySteps.setVisible(!one);
		frequencyStep.setVisible(!one);
		multipleButton.setVisible(!one);
		validate();
	}

	/**
	 * Shows the view the output choices name, with the latest results.
	 */
	void showView() {
		// Works before any computation as well, falling back to the plain building when results
		// are missing.
		int mode = selection.getChoice().getSelectedIndex();
		// The sweep graph is shown both in eigenfrequencies mode and in loaded mode with the
		// second frequency item.
		boolean multiple = mode == eigenfrequencies || (mode == loaded && frequencyChoice.getChoice().getSelectedIndex() == 1);
		String view = "building";
		boolean modeChoice = false, animation = false;
		if (mode == free) {
			int output = freeOutput.getChoice().getSelectedIndex();
			if (output == arsGraph) {
				view = "ars";
				setArsGraph();
			} else if (output == building || phi == null) {
				setBuilding(null);
			} else {
				// This branch runs only when phi is set, so the mode choice and the animation can
				// rely on results.
				modeChoice = animation = true;
				fillModes(output == modalDisplacements);
				double[] shape = output == modeShapes ? phi[Math.min(selectedMode, phi.length - 1)] : modal[Math.min(selectedMode, modal.length - 1)];
				// Frame f scales the row by cos(2 pi f / 20): frames 0, 10 and 20 give 1, -1 and
				// 1, so the floors swing once to each side per cycle.
				double[][] frames = new double[ANIMATIONFRAMES + 1][];
				for (int f = 0; f <= ANIMATIONFRAMES; f++) {
					frames[f] = new double[shape.length];
					for (int i = 0; i < shape.length; i++) frames[f][i] = shape[i] * Math.cos(2 * Math.PI * f / ANIMATIONFRAMES);
				}
				setBuilding(frames);
				// Set after setBuilding, which clears unit; only the modal displacements are
				// labelled in cm.
				buildingDrawing.unit = output == modalDisplacements ? "cm" : null;
			}
		} else if (multiple) {
			view = "sweep";
			setSweepGraph();
		} else {
			int output = loadedOutput.getChoice().getSelectedIndex();
			// Without a general solution, the animate output falls back to the plain building.
			if (output == animateBuilding && generalSolution != null) {
				animation = true;
				setBuilding(generalSolution);
			} else if (output != animateBuilding) {
				view = "time";
				// setTimeGraph keeps the previous curve when there are no results or a computation
				// is running.
				setTimeGraph(output);
			} else setBuilding(null);
		}
		// Period and frequency appear only for a single mode; the maximum row of modal, at index
		// phi.length, has none. phi is read only when modeChoice is set, which requires results.
		boolean ofMode = modeChoice && selectedMode < phi.length;
		periodString.setString(ofMode ? language.period + "#" : " ");
		frequencyString.setString(ofMode ? language.eigenfrequency + "#" : " ");
		// The mode choice and the animation buttons show only for views that use them.
		modes.setVisible(modeChoice);
		startButton.setVisible(animation);
		stopButton.setVisible(animation);
		controls.validate();
		((CardLayout) canvases.getLayout()).show(canvases, view);
		// All four canvases repaint, not only the one shown.
		buildingCanvas.repaint();
		arsCanvas.repaint();
		timeCanvas.repaint();
		sweepCanvas.repaint();
	}

	void fillModes(boolean withMax) {
		int items = phi.length + (withMax ? 1 : 0);
		// The list is rebuilt only when its length or its maximum item differs; the count test
		// comes first, so getItem is reached only when items - 1 is a valid index.
		if (modes.getItemCount() != items || (withMax != modes.getItem(items - 1).equals(language.maxfloordisplacement))) {
			modes.removeAll();
			for (int j = 0; j < phi.length; j++) modes.add("" + (j + 1));
			if (withMax) modes.add(language.maxfloordisplacement);
		}
		// Clamps selectedMode: with 3 modes, going from the maximum item (3) to mode shapes (3
		// items) selects 2.
		selectedMode = Math.min(selectedMode, items - 1);
		modes.select(selectedMode);
	}

	/**
	 * Shows the building of the current number of storeys with the floor displacements of each
	 * frame (none when frames is null).
	 */
	void setBuilding(double[][] frames) {
		// A null frames gives one all-zero frame for the storey count of the stiffness window.
		int floors = frames == null ? stiffnessFrame.number : frames[0].length;
		buildingDrawing.frames = frames == null ? new double[][] {new double[floors]} : frames;
		// Clears the cm labels; showView sets unit again after this call when needed.
		buildingDrawing.unit = null;
		// Height from -1 to FLOORHEIGHT (floors + 1), leaving one storey of space above the roof;
		// 5 floors give 18.
		buildingRect.setLimits(-8, 8, -1, FLOORHEIGHT * (floors + 1));
		// 21 frames give 20 intervals, and run cycles through frames 0..intervalCount.
		buildingRect.setIntervalCount(buildingDrawing.frames.length - 1);
		buildingRect.setCurrentFrame(0);
	}

	void setArsGraph() {
		// Periods are rebuilt at the 0.25 s spacing that makeInputFrames gives the ARS window.
		double[] ars = arsFrame.getElements();
		double[] periods = new double[ars.length];
		for (int i = 0; i < ars.length; i++) periods[i] = 0.25 * i;
		arsCurve.set(periods, ars, color.fgColor2);
		arsPoints.set(arsCanvas, periods, ars, ars.length);
		arsPoints.setColor(color.fgColor5);
	}

	void setTimeGraph(int output) {
		// Returns while a computation runs, because the worker thread may be replacing the result
		// arrays.
		if (generalSolution == null || computing) return;
		// Index of the top floor; only its history is plotted.
		int top = generalSolution[0].length - 1;
		double[] y = new double[time.length];
		// Starting at 1e-12 keeps the vertical limits apart when the curve is all zero.
		double largest = 1e-12;
		for (int s = 0; s < time.length; s++) {
			double p = particularSolution[s][top], g = generalSolution[s][top];
			// The homogeneous part is the general solution minus the particular one.
			y[s] = output == particular ? p : output == homogeneous ? g - p : g;
			largest = Math.max(largest, Math.abs(y[s]));
		}
		Color c = output == particular ? color.particularColor : output == homogeneous ? color.homogeneousColor : color.generalColor;
		timeCurve.set(time, y, c);
		// Time from 0 to the last sample; values padded by 10 % beyond the largest magnitude.
		timeRect.setLimits(0, time[time.length - 1], -1.1 * largest, 1.1 * largest);
		timeTitle.setString((String) language.loadedOutputNames.elementAt(output));
	}

	void setSweepGraph() {
		// Nothing to draw before the first sweep.
		if (sweepAmplitudes == null) return;
		double largest = 1e-12;
		for (int s = 0; s < sweepAmplitudes.length; s++) largest = Math.max(largest, sweepAmplitudes[s]);
		sweepCurve.set(sweepFrequencies, sweepAmplitudes, color.fgColor2);
		sweepRect.setLimits(0, sweepFrequencies[sweepFrequencies.length - 1], 0, 1.2 * largest);
		double[] heights = new double[peaks.length];
		// Frequencies are (s + 1) df, so peak / sweepFrequencies[0] is s + 1, with rounding to
		// absorb floating error; df = 0.01 and a peak at 0.37 give index 36.
		for (int p = 0; p < peaks.length; p++) heights[p] = sweepAmplitudes[(int) Math.round(peaks[p] / sweepFrequencies[0]) - 1];
		peakPoints.set(sweepCanvas, peaks, heights, peaks.length);
		peakPoints.setColor(color.fgColor5);
		// Labels from an earlier sweep are blanked first; then one label is reused or added per
		// peak and placed at the peak with its frequency as a constant expression.
		for (int p = 0; p < peakStrings.size(); p++) ((DrawString) peakStrings.elementAt(p)).setString(" ");
		for (int p = 0; p < peaks.length; p++) {
			if (p == peakStrings.size()) {
				peakStrings.addElement(new DrawString(" ", 0, 0, (Expression) null));
				sweepRect.add((Drawable) peakStrings.elementAt(p));
			}
			DrawString s = (DrawString) peakStrings.elementAt(p);
			s.setExpressions(new Expression[] {Expression.makeConstantExpression(peaks[p])});
			s.setPosition(peaks[p], heights[p]);
			s.setString(language.eigenfrequency + "#");
		}
		sweepTitle.setString(language.frequencies);
	}

	// ---------------------------------------------------------------------------------------
	// Animation

	public void start() {
		// Starts an animation thread only when none is running.
		if (appThread == null) {
			appThread = new Thread(this);
			appThread.start();
		}
	}

	public void stop() {
		// Clearing appThread first ends the loop in run, interrupt wakes it from its sleep, and
		// join waits until run has returned, so no frame changes follow once stop returns.
		Thread worker = appThread;
		appThread = null;
		if (worker != null) {
			worker.interrupt();
			try {
				worker.join();
			} catch (InterruptedException e) { }
		}
	}

	/**
	 * Steps through the frames of the building, over and over, until stopped.
	 */
	public void run() {
		// frame advances before use, so a fresh start shows frame 1 first; the modulo keeps it in
		// 0..intervalCount.
		int frame = 0;
		while (appThread == Thread.currentThread()) {
			frame = (frame + 1) % (buildingRect.getIntervalCount() + 1);
			buildingRect.setCurrentFrame(frame);
			buildingCanvas.repaint();
			try {
				// 50 ms per frame, so 21 frames take about 1.05 s per cycle.
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// An interrupt from stop ends the loop at once.
				break;
			}
		}
	}

	void close() {
		// The animation is stopped before the input windows are disposed.
		stop();
		stiffnessFrame.dispose();
		massFrame.dispose();
		dampingFrame.dispose();
		arsFrame.dispose();
		AppButton.remove(className);
	}

	// ---------------------------------------------------------------------------------------
	// Language and colours

	public void changeLanguage(int lang) {
		// Relabels menus, title, choices, inputs, buttons and graph strings in the new language,
		// then rebuilds the input windows so that their labels follow.
		language = new Languages(lang);
		langMenu.setLabel(language.langua);
		englishButton.setLabel(language.english);
		dutchButton.setLabel(language.dutch);
		helpMenu.setLabel(language.help);
		helpButton.setLabel(language.helpWith);
		colorMenu.setLabel(language.colors);
		colorSet1Button.setLabel(language.colorSet1);
		colorSet2Button.setLabel(language.colorSet2);
		aboutMenu.setLabel(language.about);
		authorButton.setLabel(language.author);
		if (helpFrame != null) helpFrame.setText(language.helpText);
		if (aboutDialog != null) {
			aboutDialog.setTitle(language.author);
			aboutDialog.textArea.setText(language.authorText);
		}
		appletTitle.setText(language.title);
		relabel(selection, language.selectionNames);
		relabel(methodChoice, language.methodNames);
		relabel(frequencyChoice, language.eigenfrequencyNames);
		relabel(freeOutput, language.freeOutputNames);
		relabel(loadedOutput, language.loadedOutputNames);
		methodChoice.getLabel().setText(language.method);
		stories.getLabel().setText(language.stories);
		eigenvalues.getLabel().setText(language.eigenvalues);
		amplitude.getLabel().setText(language.amplitude);
		frequency.getLabel().setText(language.frequency);
		nbOfTimeSteps.getLabel().setText(language.nbOfTimeSteps);
		timeStep.getLabel().setText(language.timeStep);
		nbOfFrequencySteps.getLabel().setText(language.nbOfFrequencySteps);
		frequencyStep.getLabel().setText(language.frequencyStep);
		stiffnessButton.setLabel(language.stiffnesses);
		massButton.setLabel(language.masses);
		dampingButton.setLabel(language.dampings);
		freeButton.setLabel(language.freeCompute);
		loadedButton.setLabel(language.loadedCompute);
		multipleButton.setLabel(language.multipleCompute);
		startButton.setLabel(language.startanimation);
		stopButton.setLabel(language.stopanimation);
		showButton.setLabel(language.showLoadedBuilding);
		closeButton.setLabel(language.close);
		computingLabel.setText(language.computing);
		arsTitle.setString(language.accelerationresponse);
		arsAxisX.setString(language.naturalperiod);
		arsAxisY.setString(language.spectralacceleration);
		sweepAxis.setString(language.frequencies);
		// Empties the mode choice so that fillModes rebuilds it with the new maximum label.
		modes.removeAll();
		InputFrame[] old = {stiffnessFrame, massFrame, dampingFrame, arsFrame};
		// The new windows take the old values; the old ones are disposed only afterwards, because
		// makeInputFrames reads them.
		makeInputFrames(old);
		for (int f = 0; f < old.length; f++) old[f].dispose();
		validate();
		showView();
	}

	/**
	 * Puts the items of names into the choice, keeping the selected index.
	 */
	void relabel(VerChoicePanel panel, Vector names) {
		// The selection is restored by index, so names must list the items in the same order as
		// before.
		int selected = panel.getChoice().getSelectedIndex();
		panel.getChoice().removeAll();
		for (int i = 0; i < names.size(); i++) panel.getChoice().add(names.elementAt(i).toString());
		panel.getChoice().select(selected);
	}

	public void changeColorSet(int set) {
		// Needs the input windows, so it can run only after makeInputFrames.
		color = new Colors(set);
		setBackground(color.bgColor2);
		setForeground(color.fgColor1);
		colour(inputs, color.bgColor1, color.fgColor1);
		colour(controls, color.bgColor1, color.fgColor1);
		appletTitle.setBackground(color.bgColor2);
		appletTitle.setForeground(color.fgColor1);
		buildingCanvas.setBackground(color.canvasBgColor1);
		arsCanvas.setBackground(color.canvasBgColor1);
		timeCanvas.setBackground(color.canvasBgColor1);
		sweepCanvas.setBackground(color.canvasBgColor1);
		stiffnessFrame.changeColors(color.bgColor1, color.fgColor1, color.stiffnessColor);
		massFrame.changeColors(color.bgColor1, color.fgColor1, color.massColor);
		dampingFrame.changeColors(color.bgColor1, color.fgColor1, color.dampingColor);
		arsFrame.changeColors(color.bgColor1, color.fgColor1, color.canvasBgColor2);
		showView();
		repaint();
	}

	/**
	 * Sets the colours of every panel and label in c; buttons, choices and fields keep their own.
	 */
	void colour(Container c, Color bg, Color fg) {
		c.setBackground(bg);
		c.setForeground(fg);
		for (int i = 0; i < c.getComponentCount(); i++) {
			Component k = c.getComponent(i);
			// Nested containers are coloured recursively; other components are left alone unless
			// they are labels.
			if (k instanceof Container && !(k instanceof Button)) colour((Container) k, bg, fg);
			else if (k instanceof Label) {
				k.setBackground(bg);
				k.setForeground(fg);
			}
		}
	}

	// ---------------------------------------------------------------------------------------
	// Listeners

	class buttonAction implements ActionListener {
		/**
		 * One listener class serves all buttons and dispatches on the identity of the source.
		 */
		public void actionPerformed(ActionEvent event) {
			Object b = event.getSource();
			if (b == stiffnessButton) show(stiffnessFrame);
			else if (b == massButton) show(massFrame);
			else if (b == dampingButton) show(dampingFrame);
			else if (b == arsButton) show(arsFrame);
			else if (b == freeButton || b == loadedButton || b == multipleButton) compute((Button) b);
			else if (b == startButton) start();
			else if (b == stopButton) stop();
			else if (b == closeButton) close();
			else if (b == showButton) {
				// Stops the animation and shows the unloaded building without changing the output
				// choices.
				stop();
				setBuilding(null);
				((CardLayout) canvases.getLayout()).show(canvases, "building");
			}
		}
	}

	class choiceEvent implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
			Object c = event.getSource();
			// A mode change resets both inputs and view; a frequency choice change only swaps the
			// inputs and does not redraw the view.
			if (c == selection.getChoice()) showMode();
			else if (c == frequencyChoice.getChoice()) showFrequencyInputs();
			else {
				// The remaining choices (the two output lists and the mode list) redraw the view;
				// only the mode list changes selectedMode.
				if (c == modes) selectedMode = modes.getSelectedIndex();
				showView();
			}
		}
	}

	class storiesEvent implements TextListener {
		public void textValueChanged(TextEvent event) {
			// Every text change is passed on, and storiesChanged ignores counts outside its range.
			storiesChanged(stories.getText());
		}
	}

	// ---------------------------------------------------------------------------------------
	// Drawables

	/**
	 * The building: a column pair per storey, 3 m high, and a floor at each level, moved
	 * sideways by the floor displacements of the current frame, drawn so that the largest
	 * displacement of all frames is 2 m on the screen.
	 */
	class Building extends Drawable {
		/**
		 * Starts with a single frame of five zero displacements, the default storey count.
		 */
		double[][] frames = {new double[5]};
		int frame = 0;
		/**
		 * When set, each floor shows its displacement of the first frame in this unit.
		 */
		String unit;

		public void swapInFrame(int frame) {
			// Clamps the index to the last frame, so a count left from a longer animation cannot
			// index past frames.
			this.frame = Math.min(frame, frames.length - 1);
		}

		public void reset() {
		}

		public void draw(Graphics g, CoordinateRect rect) {
			double largest = 0;
			for (int f = 0; f < frames.length; f++)
				for (int i = 0; i < frames[f].length; i++) largest = Math.max(largest, Math.abs(frames[f][i]));
			// Scales so that the largest displacement of all frames reaches 2 drawing units; a
			// largest of 0.5 gives a scale of 4, and all-zero frames draw a straight building.
			double scale = largest == 0 ? 0 : 2 / largest;
			double[] d = frames[frame];
			g.setColor(color.fgColor3);
			g.drawLine(rect.xToPixel(-8), rect.yToPixel(0), rect.xToPixel(8), rect.yToPixel(0));
			// below is the scaled displacement of the floor under the current storey, 0 at the
			// ground.
			double below = 0;
			for (int i = 0; i < d.length; i++) {
				double x = d[i] * scale;
				double y0 = FLOORHEIGHT * i, y1 = FLOORHEIGHT * (i + 1);
				g.setColor(color.buildingColor1);
				// Columns at x = -3 and 3 lean from the lower floor's offset to this floor's.
				g.drawLine(rect.xToPixel(-3 + below), rect.yToPixel(y0), rect.xToPixel(-3 + x), rect.yToPixel(y1));
				g.drawLine(rect.xToPixel(3 + below), rect.yToPixel(y0), rect.xToPixel(3 + x), rect.yToPixel(y1));
				g.setColor(color.buildingColor2);
				// Floor slab 7 units wide and 5 pixels high, centred on the floor line.
				g.fillRect(rect.xToPixel(-3.5 + x), rect.yToPixel(y1) - 2, rect.xToPixel(3.5 + x) - rect.xToPixel(-3.5 + x), 5);
				if (unit != null) {
					g.setColor(color.fgColor1);
					g.drawString(Util.realToString(frames[0][i]) + " " + unit, rect.xToPixel(4.5), rect.yToPixel(y1) + 4);
				}
				// This floor becomes the base of the next storey's columns.
				below = x;
			}
		}
	}

	/**
	 * A polyline through the points (x[i], y[i]).
	 */
	static class Curve extends Drawable {
		/**
		 * Empty until set; the arrays passed in are held, not copied, so later changes to them
		 * show on the next repaint.
		 */
		double[] x = new double[0], y = new double[0];
		Color color = Color.yellow;

		void set(double[] x, double[] y, Color color) {
			this.x = x;
			this.y = y;
			this.color = color;
		}

		public void reset() {
		}

		public void draw(Graphics g, CoordinateRect rect) {
			g.setColor(color);
			// Joins consecutive points; fewer than two points draw nothing.
			for (int i = 1; i < x.length; i++)
				g.drawLine(rect.xToPixel(x[i - 1]), rect.yToPixel(y[i - 1]), rect.xToPixel(x[i]), rect.yToPixel(y[i]));
		}
	}
}
