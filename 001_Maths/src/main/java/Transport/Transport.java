/*
 * Animates a numerical solution of a one-dimensional transport problem on the periodic interval
 * [0, 1], shown next to the exact solution, which is the initial profile moved right at constant
 * speed. reset reads the choice boxes, sets the axis range, labels and exact-curve buffers, then
 * initTrans turns the scroll fields into a grid size and the Courant number clambda and loads the
 * t = 0 profile into the canvas. Start launches a thread whose run method picks a scheme code,
 * builds a matrix for the implicit schemes, and calls nextTrans once per step to advance v1 and
 * hand it to MyCanvas.resetpoints. The canvas paints from frame fields such as transPoints, nStep
 * and the exact-curve arrays, and PlotCoord maps world values to pixels.
 */
package Transport;

import Veldanix.Gui.HorChoicePanel;
import Veldanix.Gui.LabelPanel;
import Veldanix.Gui.ScrollableNumbers;
import Veldanix.Gui.ValuePanel;

import Maths.Matrix.Gauss;
import Maths.Matrix.Linspace;
import Maths.Matrix.Matrix;
import Maths.Matrix.Vect;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A frame that holds both the simulation state and the widgets; the canvas, listeners and
 * PlotCoord are nested classes that read and write its fields directly, and run works on these
 * fields from its own thread while AWT paints from them.
 */
public class Transport
extends AppFrame
                 implements Runnable {
	// Version number
	public final String version = "v1.0";
	String className;

	/**
	 * Canvas size, assigned only in MyCanvas.update; nextTrans and PlotPoints read it, so the
	 * canvas must have painted once before the first step.
	 */
	Dimension d;					// canvas internal size
	int animDelay = 10;
 
	/**
	 * Non-null while a simulation thread exists; stop, stopAction and quitAction stop it and set
	 * it back to null, and begin checks it before starting a new one.
	 */
	Thread appThread = null;		// animation thread

	Panel               titlePanel;
	public MyCanvas   plot;			// Canvas for the picture

	Panel               inputs;
	Label               appletTitle;

	Panel               outputs;
 
	LabelPanel          computing,
	                    exact,
	                    computed;
	ValuePanel			stepNumber;

	GridBagConstraints  gbc; 
	GridBagLayout       gb; 

	Panel               buttonPanel,
	                    selectionPanel,
	                    scrollPanel;

	Button              resetButton,
	                    startButton,
	                    stopButton,
	                    quitButton;

	HorChoicePanel      initFunc, 
                        spaceDiff, 
                        timeDiff;

	/**
	 * initTrans reads spaceStep, timeStep and velocity once per reset, while run reads
	 * numberOfTime on every loop pass, so only the step count takes effect without a reset.
	 */
	ScrollableNumbers   spaceStep,	
	                    timeStep, 
	                    velocity,                             
	                    numberOfTime;
 
	// colors used in this applet

	Color backColor1 = new Color(0.0f, 0.0f, .6f), 
		  backColor = new Color(0.2f, 0.2f, .7f),
          foreColor = Color.yellow;

	// selectable initial functions

	public static final int step      = 0,
                            pulse     = 1,
                            sine      = 2,
                            doubleSine= 3,
                            tent      = 4;

	// select space-derivative discretization
	public static final  int    backward   = 0,
                                forward    = 1,
	                            central    = 2;
	                            

	/**
	 * Selected indices copied by currentChoices; currentInitFunc is compared with the step..tent
	 * constants, and run combines the other two into soort.
	 */
	int currentInitFunc,
	    currentSpaceDiff,
	    currentTimeDiff;              

			
	// andere globale onderdelen:
	
	private static final int MAXSIZE = 11;
	/**
	 * Number of grid cells, 1/spaceStep rounded; the solution arrays and the matrix all have this
	 * length. spaceStep 0.01 gives 100.
	 */
	private int aantalIntervallen;
	/**
	 * dAantalIntervallen is the unrounded 1/spaceStep, used to size the initial pieces; lambda =
	 * timeStep/spaceStep; clambda = velocity*lambda is the Courant number in every scheme
	 * coefficient; xVelocity = timeStep*velocity is how far the exact solution moves per step.
	 * With the defaults 0.01, 0.01 and 0.9 these are about 1, 0.9 and 0.009.
	 */
	private double dAantalIntervallen,
	               lambda,
	               clambda,
	               xVelocity;               
	private int    nIntervalExact;               
    private double xInterval;               
	private double[] points;            
                
	/**
	 * Last completed step: resetpoints writes it, PlotPoints shows it and uses it to place the
	 * exact step, pulse and tent shapes, and begin treats 0 as a fresh start.
	 */
	private int nStep;		// number of current step
	private Gauss opl;
	private Linspace l;
	private Vect p, p0, p1, p2, p3;
	private double[] v, v0, v1, v2, v3,
	                 exactPlot, hulpVec, exac, hulp, b;
	/**
	 * matr is the scheme matrix built by tr_matr; m0 is scratch that holds one diagonal at a time
	 * before it is added to or subtracted from matr.
	 */
	private Matrix pm, pm1;
	private double[][] matr, m0;
	/**
	 * Values as drawn, written by resetpoints: clamped copies of the solution, or all 10 at step
	 * 0.
	 */
	private double[] transPoints;
	private double[][] exact_step ;
	private double[] exact_step_plot,
	                 exact_pulse_plot,
	                 exact_sinus_plot,
	                 hulp_sinus_plot,
	                 exact_doublesinus_plot,
	                 hulp_doublesinus_plot,
	                 exact_tent_plot ;

 
	/**
	 * World bounds of the plot; reset sets ymin and ymax per initial function and the MyCanvas
	 * constructor fixes x to [0, 1].
	 */
	double  ymax = 0., 
	        ymin = 0., 
	        xmax = 0., 
	        xmin = 0.;

	/**
	 * Scheme code set in run as currentTimeDiff*4 + currentSpaceDiff. Codes 0 to 2 go through
	 * tr_matr and opl.gauss, codes 4 to 6 through tr_rlid; within each group the order is
	 * backward, forward, central.
	 */
	int     soort    = 0;                 
	private boolean plotOnlyPoints;
	/**
	 * While true, every repaint shows the computing label; run sets it for the matrix schemes and
	 * clears it at the end, and stopAction and initTrans clear it.
	 */
	public boolean symbol;
        
	/**
	 * Initialize, calls setupScreen to do construction of panel. 
	 */
	public void initialize() {
		// A reused window keeps the screen it built the first time.
		if (className != null) return;
		// setUpScreen must come first: reset reads the choice boxes and scroll fields it creates,
		// and initTrans passes the profile to the canvas it creates.
		setUpScreen();
		validate();
		pack();
		reset();
		// Kept so quitAction can pass this class's name to AppButton.remove.
		className = this.getClass().getName();
	}

	
	/**
	 * The user has clicked the reset button or otherwise wants to start the algorithm
	 * from scratch.
	 */
	public void reset() {
		// The selections are read first so the branches below and initTrans use the current
		// initial function.
		currentChoices();
		// Y-axis label values; DrawNumbers prints the first 9, 7 or 11 of them depending on the
		// function, so their spacing must equal (ymax - ymin) divided by 8, 6 or 10.
		points = new double[MAXSIZE];

		// Each branch sets the range, the labels and only the exact-curve arrays that PlotPoints
		// reads for that function; the arrays of other functions are not touched.
		if (currentInitFunc == step) {
			ymin = -.5;
			ymax = 1.5;

			// y-axis labels:
			for (int i = 0; i < MAXSIZE ; i++) {
				// i = 0..8 give -0.5 to 1.5 in steps of 0.25, which is the range of 2 split into 8
				// tick intervals.
				points[i] = -.5 + i * .25;
			}	
			// Exact plot for step:
			// voor t = 0: 
			
			exact_step = new double[4][2] ;
			// Corners (x, y) of the exact step at t = 0: it rises at x = 0 to height 1 and drops
			// back at x = 0.2, the same width as the round(n/5) ones set by initTrans. PlotPoints
			// moves only the x values.
			exact_step_plot = new double[4];

			// y = 0.
			exact_step[0][0] = 0.;
			exact_step[0][1] = 0.;
			// y = 1.
			exact_step[1][0] = 0.;
			exact_step[1][1] = 1.;
			// y = 1.
			exact_step[2][0] = .2;
			exact_step[2][1] = 1.;
			// y = 0.
			exact_step[3][0] = .2;
			exact_step[3][1] = 0.;
		}
			
		// Pulse: +0.5 on [0, 0.1] and -0.5 on [0.1, 0.2]; exact_pulse_plot holds the moved x of
		// its three vertical edges, two entries per edge. The labels -0.8 to 0.8 in steps of 0.2
		// fill indices 0 to 8.
		if (currentInitFunc == pulse) {
			ymin = -.8;
			ymax = .8;

			exact_pulse_plot = new double[6];

			// y-axis labels
			points[0] = -.8;
			points[1] = -.6;
			points[2] = -.4;
			points[3] = -.2;
			points[4] = .0;
			points[5] = .2;
			points[6] = .4;
			points[7] = .6;
			points[8] = .8;			
		}
		if (currentInitFunc == sine) {
			ymin = -1.5;
			ymax = 1.5;

			// 1000 samples of sin(2*pi*x) at x = i/1000; PlotPoints draws them and rotates them in
			// place, using hulp_sinus_plot as the copy for the rotation.
			exact_sinus_plot = new double[1000];
			hulp_sinus_plot = new double[1000];
			p = new Vect();
			v = p.vect(1000, 0.);

			for(int i=0; i < 1000; i++){
				p.setElementAt(i,Math.sin(i * 2 * Math.PI / 1000.));
				exact_sinus_plot[i] = p.getElementAt(i);
			}
			for (int i = 0; i < MAXSIZE ;i++) {
					points[i] = -1.5 + i * .5;
			}
		}
		// Same setup as the sine case for sin(2*pi*x) + cos(14*pi*x); its values stay within [-2,
		// 2], inside the range [-2.5, 2.5].
		if (currentInitFunc == doubleSine) {
			ymin = -2.5;
			ymax = 2.5;

			exact_doublesinus_plot = new double[1000];
			hulp_doublesinus_plot = new double[1000];
			p = new Vect();
			v = p.vect(1000, 0.);

			for(int i=0; i < 1000; i++){
				p.setElementAt(i,(Math.sin(i * 2 * Math.PI / 1000.) + 
								  Math.cos(i * 2 * 7 * Math.PI / 1000.)));
				exact_doublesinus_plot[i] = p.getElementAt(i);
			}
			for (int i = 0; i < MAXSIZE ;i++) {
					points[i] = -2.5 + i * .5;
			}
		}

		// Tent: rises from 0 to 1 over a width of 0.1 and falls back over the next 0.1;
		// exact_tent_plot holds the moved x of its start, peak and end.
		if (currentInitFunc == tent) {
			ymin = -.5;
			ymax = 1.5;

			exact_tent_plot = new double[3];

			// y-axis labels
			for (int i = 0; i < MAXSIZE;i++) {
				points[i] = -.5 + i * .25;
			}
		}

		plotOnlyPoints = false;

		// Rebuilds the grid from the scroll fields and loads the t = 0 profile; through
		// resetpoints this also sets nStep back to 0.
		initTrans();
	}

	
	/**
	 * Initialize the screen layout.
	 * 
	 * This consists of a Panel in the North corner (titlePanel) containing the Title
	 * of the application, a Panel hosting the calculating data and the output info
	 * and a Canvas in which we plot the data.
	 */
	void setUpScreen() {
		// Title and outputs go North, the canvas Center and the three input panels South, all
		// added at the end of this method.
		setLayout(new BorderLayout(4, 4));
        setFont(new Font("Dialog", Font.BOLD, 11));
		setForeground(foreColor);
		setBackground(backColor1);

		// div. panels
    
		titlePanel = new Panel();	// Application title, North, to contain:
		titlePanel.setLayout(new GridLayout(2, 1, 4, 4));
		titlePanel.setBackground(backColor1);
    
		appletTitle = new Label(language.title, Label.CENTER);

		outputs = new Panel();
		outputs.setLayout(new GridLayout(1, 4, 4, 4));
		outputs.setBackground(backColor);

		computing = new LabelPanel(language.computing);
		// Shown only while a matrix scheme runs; update shows or hides it from symbol on every
		// paint.
		computing.setVisible(false);                    //initially invisible

		exact = new LabelPanel(language.exact);
		exact.setForeground(Color.green);
        
		computed = new LabelPanel(language.computed);
		computed.setForeground(Color.yellow);
    
		stepNumber = new ValuePanel(language.stepNumber, "0");
     
		outputs.add(computing);
		outputs.add(exact);
		outputs.add(computed);
		outputs.add(stepNumber);

		titlePanel.add(appletTitle);
		titlePanel.add(outputs);

		validate();
		pack();
		getToolkit().sync();

        // continue with input panel, to be located on southside

		inputs = new Panel();       // Inputs panel, contains three panels
		gb = new GridBagLayout();
		inputs.setLayout(gb);
		gbc = new GridBagConstraints();
		gbc.insets = new Insets(3, 3, 3, 3);

		selectionPanel = new Panel();
		selectionPanel.setLayout(new GridLayout(3, 1, 4, 4));
		selectionPanel.setBackground(backColor);

		// Make the choice panels:
		
		initFunc      = new HorChoicePanel(language.init, language.initNames);
		// The listeners are attached only after the first selection is made, so setting up the
		// boxes does not call reset.
		initFunc.getChoice().select(initFuncInit);

		initFunc.addItemListener(new initFuncEvent());
                
		spaceDiff = new HorChoicePanel(language.space, language.spaceNames);
		spaceDiff.getChoice().select(spaceDiffInit);
		spaceDiff.addItemListener(new spacedDiffEvent());
		
		timeDiff = new HorChoicePanel(language.time, language.timeNames);
		timeDiff.getChoice().select(timeDiffInit);
		timeDiff.addItemListener(new timeDiffEvent());	

        // edit choices
		
		if (edit != null) {
			// A choice is enabled only when its character in edit is a one.
			initFunc.getChoice().setEnabled(new Integer("" + edit.charAt(0)).intValue() == 1);
			// Characters 0, 1 and 2 of edit control the three choice boxes in order; a non-digit
			// character makes new Integer throw NumberFormatException, and edit must have at least
			// 7 characters for the reads here and below.
			spaceDiff.getChoice().setEnabled(new Integer("" + edit.charAt(1)).intValue() == 1);
			timeDiff.getChoice().setEnabled(new Integer("" + edit.charAt(2)).intValue() == 1);
		}

		initFunc.setBackground(backColor);
		spaceDiff.setBackground(backColor);
		timeDiff.setBackground(backColor);

		validate();
		pack();
		getToolkit().sync();

		selectionPanel.add(initFunc);

		validate();
		pack();
		getToolkit().sync();

		selectionPanel.add(spaceDiff);
		validate();
		pack();
		getToolkit().sync();

		selectionPanel.add(timeDiff);
		validate();
		pack();
		getToolkit().sync();

        // ok, these are the selection boxes

		gbc.gridx = 0;
		// One GridBagConstraints object serves all three input panels; setConstraints stores a
		// copy, so later changes to gridx or gridwidth affect only panels registered after them.
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		// gridheight 0 is GridBagConstraints.REMAINDER, so each panel spans the remaining rows,
		// and with weights 1 and fill BOTH the panels share any extra space.
		gbc.gridheight = 0;        
		gbc.weightx = 1;
		gbc.weighty = 1;        
		gbc.ipadx = 20;
		gbc.ipady = 20;    
		gbc.fill = gbc.BOTH;                        // expandable
		gbc.anchor = gbc.CENTER;

		gb.setConstraints(selectionPanel, gbc);            
		validate();
		pack();
		getToolkit().sync();


        //*************** Buttonpanel ****************

		buttonPanel = new Panel();
		buttonPanel.setLayout(new GridLayout(2, 2, 4, 4));
		buttonPanel.setBackground(backColor);

		startButton = new Button(language.start);
		stopButton = new Button(language.stop);
        
		resetButton = new Button(language.reset);
		quitButton = new Button(language.quit);

		resetButton.setBackground(backColor);
		startButton.setBackground(backColor);
		stopButton.setBackground(backColor);
		quitButton.setBackground(backColor);

		buttonPanel.add(startButton);
		buttonPanel.add(stopButton);


		buttonPanel.add(resetButton);
		buttonPanel.add(quitButton);


		startButton.addActionListener(new startAction());
		stopButton.addActionListener(new stopAction());
		resetButton.addActionListener(new resetAction());
		quitButton.addActionListener(new quitAction());
        
		// Only gridx changes, so the buttons sit in column 1 with every other constraint taken
		// over from the selection panel.
		gbc.gridx = 1;
		gb.setConstraints(buttonPanel, gbc);

		// Closing the window stops the simulation thread, disposes of the window and ends the JVM.
		addWindowListener (new WindowCloser(this));
		validate();
		pack();
		getToolkit().sync();

        //********* ...and the scrollable input panel ****************

		scrollPanel = new Panel();
		scrollPanel.setLayout(new GridLayout(2, 2, 4, 4));
		scrollPanel.setBackground( backColor);

             // Default start values when no edit string is given:
			if (edit == null) {
				// These assignments run before the fields below are built, so without an edit
				// string the inputs always start at spaceStep 0.01, velocity 0.9, timeStep 0.01
				// and 100 steps.
				spaceStepInit = .01;
				velocityInit  = .9;
				timeStepInit  = .01;           
				numberOfTimeInit = 100;     
			}
		spaceStep = new ScrollableNumbers(spaceStepInit, .001, .01, .001, .05, 12, 3, language.spaceStep);

		velocity = new ScrollableNumbers(velocityInit, .001, .01, .0001, 10., 12, 3, language.velocity);

		timeStep = new ScrollableNumbers(timeStepInit, .01, .1, .001, 10., 12, 3, language.timeStep);

		numberOfTime = new ScrollableNumbers(numberOfTimeInit, 1, 10, 1, 1000, 12, 3, language.numberOfTimeSteps);

		// Characters 3 to 6 of edit make the four numeric fields editable when they are 1, in the
		// order the fields are added below.
		if (edit != null) {
			spaceStep.setEditable(new Integer("" + edit.charAt(3)).intValue() == 1);
			velocity.setEditable(new Integer("" + edit.charAt(4)).intValue() == 1);
			timeStep.setEditable(new Integer("" + edit.charAt(5)).intValue() == 1);            
			numberOfTime.setEditable(new Integer("" + edit.charAt(6)).intValue() == 1);            
		}

		scrollPanel.add(spaceStep);
		scrollPanel.add(velocity);
		scrollPanel.add(timeStep);                                   
		scrollPanel.add(numberOfTime);

		gbc.gridx = 2;
		// gridwidth 0 (REMAINDER) makes the scroll panel the last cell in its row.
		gbc.gridwidth = 0;

		gb.setConstraints(scrollPanel, gbc);
            
		validate();
		pack();
		getToolkit().sync();

		inputs.add(selectionPanel);
		validate();
		pack();
		getToolkit().sync();

		inputs.add(buttonPanel);
		inputs.add(scrollPanel);           

		//Finally make the canvas where to draw
		plot = new MyCanvas(this, this);
		plot.setForeground(Color.yellow);
		plot.setBackground( Color.black);
        
		add("North", titlePanel);	// add to Frame level
		add("Center", plot);
		add("South", inputs);
        
		// getPreferredSize is overridden to 850 x 550, so the frame takes that size before the
		// final pack.
		setSize(this.getPreferredSize());

		validate();
		pack();
		getToolkit().sync();
	}

	/**
	 * Turns the current scroll values into grid and scheme parameters, builds the t = 0 profile in
	 * v1 with the Vect helpers and hands it to the canvas. It must run after any change of
	 * spaceStep, timeStep or velocity, since tr_matr, tr_rlid and PlotPoints use only the values
	 * stored here.
	 */
	public void initTrans ()  {           
	    
		// The cell count sizes the arrays, while the unrounded value sizes the initial pieces;
		// spaceStep 0.03 gives 33 cells but 33.33 for the pieces.
		aantalIntervallen = (int) Math.round(1./spaceStep.getDoubleText());	
		dAantalIntervallen =  1./spaceStep.getDoubleText();
        lambda = timeStep.getDoubleText() / spaceStep.getDoubleText();
		clambda = velocity.getDoubleText() * lambda;	
		xVelocity = timeStep.getDoubleText() * velocity.getDoubleText();
		nIntervalExact = ((int) (1. / (timeStep.getDoubleText() * velocity.getDoubleText())));
               
        p1 = new Vect();
        p2 = new Vect();
        p3 = new Vect();
        
        //***************** tie up initial conditions*********
        
        if (currentInitFunc == step) {
        	// Step: n zeros with the first round(n/5) entries set to 1. With 100 cells, cells 0 to
        	// 19 are 1, matching the exact step that ends at x = 0.2.
        	v1 = p1.vect(aantalIntervallen, 0.);
        	v2 = p2.vect((int) Math.round(dAantalIntervallen/5.), 1.);
        	v1 = p1.replaceFirstElements(v2, p2.getRows());          
        	plot.resetpoints(v1, 0);
        } else if (currentInitFunc == pulse) {
        	// Pulse: n zeros, then round(n/10) entries of 0.5 at the start and as many of -0.5 in
        	// rows round(n/10) to 2*round(n/10)-1. With 100 cells rows 0 to 9 hold 0.5 and rows 10
        	// to 19 hold -0.5.
        	v1 = p1.vect(aantalIntervallen, 0.);
            v2 = p2.vect((int) Math.round(dAantalIntervallen/10.), 0.5);
            v1 = p1.replaceFirstElements(v2, p2.getRows());       	        	
            v2 = p3.vect((int) Math.round(dAantalIntervallen/10.), -0.5);
            v1 = p1.replaceFromRowToRow(v2, p3.getRows(),
            	 (int) Math.round(dAantalIntervallen/10.),2 *
            	 (int) Math.round(dAantalIntervallen/10.));                        	        	
        	plot.resetpoints(v1, 0);               
        } else if (currentInitFunc == sine) {
        	v1 = p1.vect(aantalIntervallen, 0.);
        	// Samples sin(2*pi*i/n) at x = i/n for i = 0..n-1, exactly one period, so the profile
        	// joins up across the periodic boundary.
        	for(int i=0; i < aantalIntervallen; i++){
				p1.setElementAt(i,Math.sin(i * 2 * Math.PI / aantalIntervallen));
			}
        	plot.resetpoints(v1, 0); 
        } else if (currentInitFunc == doubleSine) {
        	v1 = p1.vect(aantalIntervallen, 0.);
        	for(int i=0; i < aantalIntervallen; i++){
				p1.setElementAt(i,(Math.sin(i * 2 * Math.PI / aantalIntervallen) + 
								 Math.cos(i * 2 * 7 * Math.PI / aantalIntervallen)));
			}
        	plot.resetpoints(v1, 0);
        } else if (currentInitFunc == tent) {
        	v1 = p1.vect(aantalIntervallen, 0.);
        	// The first Linspace fills rows 0 to round(n/10); the second, from 1 to 0, goes into
        	// rows round(n/10) to 2*round(n/10), so both write the peak row. With 100 cells these
        	// are rows 0 to 10 and 10 to 20, so the tent peaks at 0.1 and ends at 0.2 like the exact
        	// one.
        	l = new Linspace(0.,1.,(int) Math.round(dAantalIntervallen/10.) + 1);
        	v1 = p1.replaceFirstElements(l.getLinspace(), l.getRows());       	     
        	l = new Linspace(1.,0.,(int) Math.round(dAantalIntervallen/10.) + 1);

            v1 = p1.replaceFromRowToRow(l.getLinspace(), l.getRows(),
            	 (int) Math.round(dAantalIntervallen/10.),2*
            	 (int) Math.round(dAantalIntervallen/10.) + 1);            

        	plot.resetpoints(v1, 0);        
        }
        // A new profile is not being computed, so the computing label is hidden on the repaint
        // that follows.
        symbol = false;
		plot.repaint();
    }  

	/**
	 * All three choice listeners act like the reset button: stop the thread, rewind to step 0 and
	 * rebuild the profile, since a new function or scheme makes the current profile meaningless
	 * for it.
	 */
	class initFuncEvent implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
				stop();
				nStep = 0; 
				reset();
		}
	}
        
	class spacedDiffEvent implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
				stop();
				nStep = 0; 
				reset();
		}
	}

	class timeDiffEvent implements ItemListener {
		public void itemStateChanged(ItemEvent event) {
				stop();
				nStep = 0; 
				reset();
		}
	}

	/**
	 * Advances the solution one time step and records it as step i. The repaint at the end only
	 * queues a paint of the area inside the insets; that paint reads transPoints, which
	 * resetpoints has just replaced.
	 */
	public void nextTrans (int i)  {
        // Matrix schemes: opl.gauss receives the matrix from tr_matr and the current values, and
        // its result becomes the new v1.
        if (soort == 0 || soort == 1 || soort == 2) {
            v1 = opl.gauss(matr, v1, aantalIntervallen);       
        }
        // Explicit schemes: each new value is a fixed mix of old neighbours, computed by tr_rlid.
        if (soort == 4 || soort == 5 || soort == 6) {
            v1 = tr_rlid(v1,aantalIntervallen,soort);    
        }

			// Clamps the new values for display and sets nStep to i.
			plot.resetpoints(v1,i); 
        plot.repaint(2 * plot.inset + 1, plot.inset + 1,
                d.width - 3 * plot.inset,
                d.height - 2 * plot.inset);
    }              
   
   	/**
   	 * Builds the n x n matrix matr for scheme codes 0, 1 and 2 with periodic wrap-around.
   	 * Diagonals are placed by setSpdiags at the given offset, and a corner entry links cell 0 and
   	 * cell n-1 as neighbours.
   	 */
   	public void tr_matr ( )  {              
   	
   		pm = new Matrix();
    
   		matr = new double[aantalIntervallen][aantalIntervallen];
   		matr = pm.matrix(aantalIntervallen,aantalIntervallen,0.);

   		p3 = new Vect();
   		// n-1 off-diagonal coefficients, all equal to clambda; the backward and forward schemes
   		// use them directly, the central scheme uses halves of them in v2.
   		hulp = p3.vect(aantalIntervallen-1,clambda);
           
   		if (soort == 0) {
   			//Backward scheme:
   			p1 = new Vect();

   			// Backward: row i reads (1+c)u_i - c*u_(i-1) with c = clambda; subtracting m0 puts -c
   			// just left of the diagonal. With c = 0.9 each row holds 1.9 on the diagonal and -0.9
   			// to its left.
   			v0 = p1.vect(aantalIntervallen, 1.+clambda);
   			matr = pm.setSpdiags(v0, 0, aantalIntervallen, aantalIntervallen);
               
   			pm1 = new Matrix();
   			m0 = pm1.matrix(aantalIntervallen,aantalIntervallen,0.);                    
               
   			m0 = pm1.setSpdiags(hulp, -1, aantalIntervallen, aantalIntervallen);
               
   			for (int i = 0; i < aantalIntervallen; i++)
   			{
   				for (int j = 0; j < aantalIntervallen;  j++)
   				{
   					matr[i][j] = matr[i][j] - m0[i][j];
   				}
   			}
               
   			// Row 0 has no left neighbour inside the matrix, so its coefficient -c goes to the
   			// last column, making cell n-1 the left neighbour of cell 0.
   			matr[0][aantalIntervallen-1] = (-clambda);                                      

   		} else if (soort == 1) {
			//forward scheme
			p1 = new Vect();

			// Forward: row i reads (1-c)u_i + c*u_(i+1); the corner in the last row makes cell 0
			// the right neighbour of cell n-1.
			v0 = p1.vect(aantalIntervallen, 1.-clambda);
		   	matr = pm.setSpdiags(v0, 0, aantalIntervallen, aantalIntervallen);
           
		   	pm1 = new Matrix();
			m0 = pm1.matrix(aantalIntervallen,aantalIntervallen,0.);
                    
			m0 = pm1.setSpdiags(hulp, 1, aantalIntervallen, aantalIntervallen);
                   
		    for (int i = 0; i < aantalIntervallen; i++)
		    {
			    for (int j = 0; j < aantalIntervallen;  j++)
			    {
			 	   matr[i][j] = matr[i][j] + m0[i][j];
			    }
		    }
               
		    matr[aantalIntervallen-1][0] = clambda;                                                                
		} else if (soort == 2) {
			//central scheme
			p1 = new Vect();

			// Central: 1 on the diagonal, +c/2 to the right and -c/2 to the left, with corners
			// matr[n-1][0] = c/2 and matr[0][n-1] = -c/2. With c = 0.9 a row reads -0.45, 1, 0.45.
			v0 = p1.vect(aantalIntervallen, 1.);
		    matr = pm.setSpdiags(v0, 0, aantalIntervallen, aantalIntervallen);
           
		    pm1 = new Matrix();
			m0 = pm1.matrix(aantalIntervallen,aantalIntervallen,0.);

			p2 = new Vect();

        	v2 = p2.vect(aantalIntervallen-1, .5*clambda);                   
			m0 = pm1.setSpdiags(v2, 1, aantalIntervallen, aantalIntervallen);

			for (int i = 0; i < aantalIntervallen; i++)
		    {
			   for (int j = 0; j < aantalIntervallen;  j++)
			   {
			   	  	matr[i][j] = matr[i][j] + m0[i][j];
			   }
		    }
		    matr[aantalIntervallen-1][0] = .5 * clambda;                                        

		    // m0 is refilled before the second diagonal so the +c/2 entries already added are not
		    // subtracted again.
		    m0 = pm1.matrix(aantalIntervallen,aantalIntervallen,0.);

			m0 = pm1.setSpdiags(v2, -1, aantalIntervallen, aantalIntervallen);

			for (int i = 0; i < (aantalIntervallen); i++)
			{
			    for (int j = 0; j < aantalIntervallen;  j++)
				{
				   	matr[i][j] = matr[i][j] - m0[i][j];
				} 
			}

			matr[0][aantalIntervallen-1] = -.5 * clambda;                                                      
		}                
	}
   
    /**
     * One explicit step: returns a new array b of length ww from the old values g, with periodic
     * wrap so neighbour -1 is ww-1 and neighbour ww is 0. The branch comes from the field soort (4
     * backward, 5 forward, anything else central); g needs ww entries and the central branch needs
     * ww of at least 2.
     */
    public double[] tr_rlid (double g[],int ww,int mode)  {
  
    	p1 = new Vect();

    	b = p1.vect(ww,0.);
    	hulp = new double[3];

    	if (soort == 4) {
    	//Backward scheme:
    	
        	hulp[0] = clambda ;
        	hulp[1] = 1. - clambda;        
        
        	// Backward: b_i = c*g_(i-1) + (1-c)*g_i, and cell 0 takes g[ww-1] as its left
        	// neighbour. With c = 0.9 and a step edge g[19] = 1, g[20] = 0, b[20] = 0.9, so the
        	// edge moves right by most of a cell.
        	b[0] =  clambda * g[ww-1] + (1.- clambda) * g[0];

        	for (int i = 1; i < ww; i++)
			{
				b[i] = hulp[0] * g[i-1] + hulp[1] * g[i];
			}
			                   
        } else if (soort == 5) {
    	//Forward scheme:
    	
        	hulp[0] = 1. + clambda;
        	hulp[1] = -clambda;
        
			// Forward: b_i = (1+c)*g_i - c*g_(i+1). At the same edge b[19] = 1.9*1 - 0.9*0 = 1.9,
			// above the step height.
			for (int i = 0; i < ww - 1; i++)
			{
				b[i] = hulp[0] * g[i] + hulp[1] * g[i+1];
			}
			// The last cell takes g[0] as its right neighbour.
			b[ww-1] = (1. + clambda) * g[ww-1] - clambda * g[0];     
        } else {
    	//Centraal difference scheme:
    
        	hulp[0] = .5 * clambda;
        	hulp[1] = 1. ;    
        	hulp[2] = -.5 * clambda;        
        
        	// Central: b_i = (c/2)*g_(i-1) + g_i - (c/2)*g_(i+1); the first and last rows are
        	// written out to take their missing neighbour from the other end.
        	b[0] = .5 * clambda * g[ww-1] + hulp[1] * g[0] + hulp[2] * g[1];
			for (int i = 1; i < ww-1 ; i++)
			{
				b[i] = hulp[0] * g[i-1] + hulp[1] * g[i]  + hulp[2] * g[i+1];
			}
			b[ww-1] =  hulp[0] * g[ww-2] + hulp[1] * g[ww-1] - .5 * clambda * g[0];          
        }        
		return b;
    }

  /**
   * Essential methodes.
   */
	public Dimension getPreferredSize() {return (new Dimension(850, 550));}
	public Dimension getMinimumSize() {return (new Dimension(850, 550));}
      
	/**
	 * Reads the indices straight from the choice fields; run combines the last two into soort when
	 * a thread starts.
	 */
	public void currentChoices() {
		currentInitFunc   = initFunc.choice.getSelectedIndex();
		currentSpaceDiff  = spaceDiff.choice.getSelectedIndex();
		currentTimeDiff   = timeDiff.choice.getSelectedIndex();
	}

  //***********************************************************
  //  Button Listeners
	class startAction implements ActionListener {
		/**
		 * stop runs first so begin always finds appThread null and starts a new thread; nStep is
		 * kept, so a run stopped midway continues from the step it reached.
		 */
		public void actionPerformed(ActionEvent event) {
				stop();
				begin();
		}
	}

	class stopAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
                // stop(), then symbol is cleared so the repaint hides the computing label; the step
                // counter and profile stay.
                stop();
				symbol = false;
				plot.repaint();
		}
	}

	class resetAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
				stop();
				nStep = 0; 
				reset();
		}
	}

	class quitAction implements ActionListener {
		public void actionPerformed(ActionEvent event) {
                stop();
                // className was set at the end of initialize.
                AppButton.remove(className); 
		}
	}

	/**
	 * Starts run on a new thread when the simulation is at step 0 or no thread exists. When nStep
	 * is 0 the first test already stores a new thread, so the second test does not start another.
	 */
	public void begin() {
        
		if (nStep == 0) {
				appThread = new Thread(this);
				appThread.start();
		}
		if (appThread == null) {
				appThread = new Thread(this);
				appThread.start();
		}       
	}

	/**
	 * Runs on appThread. It takes the scheme code from the current selections, builds the matrix
	 * once for the implicit codes, then computes the steps from nStep up to the requested count,
	 * pausing 300 ms after each so it can be painted. The grid and clambda come from the last
	 * initTrans, so scroll changes after a reset reach this loop only for numberOfTime.
	 */
	public void run() {
    	// Initialize
    	Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
		plot.setPaintMethod(MyCanvas.DIFFERENCE);
		// Example: time choice 1 and space choice 2 give 1*4 + 2 = 6, the explicit central scheme
		// in tr_rlid; time 0 with space 0 gives 0, the implicit backward matrix.
		soort = currentTimeDiff * 4 + currentSpaceDiff;
               
		if (soort == 0 || soort == 1 || soort == 2) {
			// Implicit schemes: build the system matrix
		    computing.setBackground(Color.orange);
		    computing.setForeground(Color.magenta);
		    computing.setVisible(true);
		    symbol = true;
			opl = new Gauss ();
            tr_matr ();
		}

        //******  Start van integraal ****
                
        for (int i = nStep; i <= numberOfTime.getIntText(); i++) {                      
        	// The loop makes one pass more than the step count; the last pass, with i equal to the
        	// count, only hides the label. With 100 steps from nStep 0, passes 0 to 99 compute
        	// steps 1 to 100.
        	if (i < numberOfTime.getIntText()) {
                // nStep holds i while the step is computed and i+1 once it is done, so a resumed
                // run begins at the first step not completed.
                nStep = i;
                nextTrans(i + 1);
                nStep = i + 1;
        		try {
						// An interrupt during the pause ends the loop early; the cleanup after the
						// loop still runs.
						Thread.sleep(300);        
						Thread.yield();
					} 
				catch (InterruptedException e) {
						break;
				}
        	} else {  
               computing.setVisible(false);
        	}
        }
                
        // Clearing appThread lets the next begin start a thread; nStep keeps the final step, so
        // Start without a reset finds no step left to compute.
        appThread = null; 
        
        symbol = false;       
        plot.setPaintMethod(MyCanvas.DECLINING);
	} 
      
    /**
     * Switches every visible text to language x. The choice boxes are emptied and refilled, so
     * their selected indices are read first and selected again afterwards; the frame size is saved
     * and restored after the packs.
     */
    public void changeLanguage(int x) {
      int cInitFunc = initFunc.choice.getSelectedIndex();
      int cSpaceDiff = spaceDiff.choice.getSelectedIndex();
      int cTimeDiff = timeDiff.choice.getSelectedIndex();      
      
      Dimension dim = getSize();

      language = new Languages(x);

      langMenu.setLabel(language.langua);
      englishButton.setLabel(language.english);
      dutchButton.setLabel(language.dutch);
      helpMenu.setLabel(language.help);
      helpButton.setLabel(language.helpWith);
      aboutMenu.setLabel(language.about);
      authorButton.setLabel(language.author);

      if (helpFrame != null) {
          helpFrame.setText(language.helpText);
          helpFrame.repaint();
      }
      if (aboutDialog != null) {
          aboutDialog.setTitle(language.author);
          aboutDialog.textArea.setText(language.authorText);
      }
      appletTitle.setText(language.title);

      //***************************************************************
      initFunc.label.setText(language.init);

      initFunc.choice.removeAll();
      initFunc.choice.add(language.initNames.elementAt(0).toString());
      initFunc.choice.add(language.initNames.elementAt(1).toString());
      initFunc.choice.add(language.initNames.elementAt(2).toString());
      initFunc.choice.add(language.initNames.elementAt(3).toString());
      initFunc.choice.add(language.initNames.elementAt(4).toString());
      initFunc.choice.select(cInitFunc);      
      
      validate();
      pack();
      getToolkit().sync();

      //***************************************************************
      spaceDiff.label.setText(language.space);

      spaceDiff.choice.removeAll();
      spaceDiff.choice.add(language.spaceNames.elementAt(0).toString());
      spaceDiff.choice.add(language.spaceNames.elementAt(1).toString());
      spaceDiff.choice.add(language.spaceNames.elementAt(2).toString());
      spaceDiff.choice.select(cSpaceDiff);      

      validate();
      pack();
      getToolkit().sync();

      //***************************************************************
      timeDiff.label.setText(language.time);

      timeDiff.choice.removeAll();
      timeDiff.choice.add(language.timeNames.elementAt(0).toString());
      timeDiff.choice.add(language.timeNames.elementAt(1).toString());
      timeDiff.choice.select(cTimeDiff);      

      validate();
      pack();
      getToolkit().sync();

      startButton.setLabel(language.start);
      stopButton.setLabel(language.stop);
      resetButton.setLabel(language.reset);
      quitButton.setLabel(language.quit);

      spaceStep.label.setText(language.spaceStep);
      velocity.label.setText(language.velocity);
      timeStep.label.setText(language.timeStep);
      numberOfTime.label.setText(language.numberOfTimeSteps);

      appletTitle.setText(language.title);
      computing.label.setText(language.computing);
      exact.label.setText(language.exact);
      computed.label.setText(language.computed);

      stepNumber.l1.setText(language.stepNumber);

      validate();
      pack();
      getToolkit().sync();
      setSize(dim);
   }



	/**
	 * Stops the simulation thread if one exists; the step counter and profile stay as they are.
	 * The worker is interrupted, ends its loop at the pause, and is waited for.
	 */
	public void stop() {
		if (appThread != null) {
				Thread worker = appThread;
				appThread = null;
				worker.interrupt();
				try {
					worker.join();
				} catch (InterruptedException e) { }
		}
	}

	/**
	 * Formats a value as five characters for the axis labels: leading '0' characters of
	 * Double.toString are dropped, the next five characters kept and the rest padded with '0'.
	 * Examples: 0.1 gives ".1000", 1.0 gives "1.000", -0.5 gives "-0.50", and 0.30000000000000004
	 * from 0.1*3 gives ".3000".
	 */
	private String trunc(double value) {
		String str = Double.toString(value);
		char[] x = new char[5];
		int intValue = (int) value;
		int index = 0;
		boolean transferred = false;

		// Starting content ".0000", returned unchanged for zero and kept in any position the copy
		// below does not reach.
		x[index] = '.';
		for (int i = 1; i < 5; i++) 
			x[i] = '0';

		if (value == 0)
			return new String(x);

		int begin = 0;

		while (begin < str.length() && str.charAt(begin) == '0')
			begin ++;
		// A short string ends the copy with StringIndexOutOfBoundsException, caught here so the
		// remaining positions keep their padding.
		try {
			for (int i = begin; i < begin + 5; i++)
				x[i - begin] = str.charAt(i);
		}
		catch (StringIndexOutOfBoundsException e){}

		for (int i = 0; i < 5 && transferred == false; i++)
			if (x[i] == '.')
				transferred = true;

		if (transferred == false) { // No . found,number is big.
			index = 0;
			while((intValue / 10) != 0) {
				intValue = intValue / 10;
				index++; 
			}    
			x[index + 1] = '.';
		}

		return new String(x);
	}         

    public static class WindowCloser extends WindowAdapter{
		private final Transport owner;
        
        public WindowCloser(Transport owner){
            this.owner = owner;
        }
        
        public void windowClosing(WindowEvent we){
			owner.stop();
			((Window)we.getSource()).dispose();
			System.exit(0);
        }
    }
	
	
	// canvas, environment to draw the graphics
	
	public static class MyCanvas extends Canvas {
		/**
		 * Margin in pixels: the plot area starts 2*inset from the left and inset from the top and
		 * ends inset from the right and bottom, as PlotCoord computes.
		 */
		int              inset;
		Transport            transport;
		PlotCoord        pc;
		
		private final Transport owner;

		/**
		 * setUpScreen passes the same frame for both parameters; owner serves the simulation
		 * fields and transport the colours. The x range is fixed to [0, 1] here, which span and
		 * the exact-curve shifts in PlotPoints rely on.
		 */
		public MyCanvas(Transport owner, Transport transport) {
			this.owner = owner;
			
			inset = 30;
			owner.xmin = 0.;
			owner.xmax = 1.;            

			this.transport = transport;                     
		}

		/**
		 * Copies a solution into owner.transPoints, the array PlotPoints draws, and records step
		 * as owner.nStep. For step above 0 values are clamped to [-20, 20], so a growing solution
		 * still maps to a bounded pixel range; g needs at least aantalIntervallen entries.
		 */
		public void resetpoints(double g[], int step) {
			double[] pts = new double[owner.aantalIntervallen];
			if (step != 0)
			{
				for (int i = 0;i < owner.aantalIntervallen;i++)
				{               
					if (g[i] > 20.)	
						pts[i] = 20.;
					else if (g[i] < -20.)
						pts[i] = -20.;
					else pts[i] = g[i];
				}
			}
			else
			{               
				// At step 0 the values in g are not copied: every point is 10, above ymax of every
				// initial function, so only the exact curve shows inside the plot until the first
				// step.
				for (int i = 0;i < owner.aantalIntervallen;i++)
				{               
					pts[i] = 10.;
				}      
			}
			owner.transPoints = pts;
			owner.nStep = step;                         
		}

		/**
		 * Writes x labels 0 to 1 in tenths below the bottom axis and y labels from owner.points
		 * left of the left axis. The y labels number 9 over 8 intervals for step, pulse and tent,
		 * 7 over 6 for sine and 11 over 10 for doubleSine; for sine's range [-1.5, 1.5] the
		 * spacing is 3/6 = 0.5, matching points.
		 */
		private void DrawNumbers(Graphics gc) {
			for (int i = 0; i < MAXSIZE; i++)
			{
				// pc must exist already; update builds it just before calling this.
				gc.drawString(owner.trunc(.1*i),pc.xcoord(owner.xmin +
					i*(owner.xmax/10.)) - 15, pc.ycoord(owner.ymin) + 15);
			}
			if (owner.currentInitFunc == step)
			{
				for (int i = 0; i < MAXSIZE - 2; i++)
				{
					gc.drawString(owner.trunc(owner.points[i]),pc.xcoord
						(owner.xmin) - 40, pc.ycoord(owner.ymin +
						i*(owner.ymax-owner.ymin)/(MAXSIZE-3)) + 4);
				}
			}
			if (owner.currentInitFunc == pulse)
			{
				for (int i = 0; i < MAXSIZE - 2; i++)
				{
					gc.drawString(owner.trunc(owner.points[i]),pc.xcoord
						(owner.xmin) - 40, pc.ycoord(owner.ymin +
						i*(owner.ymax-owner.ymin)/(MAXSIZE-3)) + 4);
				}
			}               
			if (owner.currentInitFunc == sine)
			{
				for (int i = 0; i < MAXSIZE - 4; i++)
				{
					gc.drawString(owner.trunc(owner.points[i]),pc.xcoord
						(owner.xmin) - 40, pc.ycoord(owner.ymin +
						i*(owner.ymax-owner.ymin)/(MAXSIZE-5)) + 4);
				}
			}
			if (owner.currentInitFunc == doubleSine)
			{
				for (int i = 0; i < MAXSIZE; i++)
				{
					gc.drawString(owner.trunc(owner.points[i]),pc.xcoord
						(owner.xmin) - 40, pc.ycoord(owner.ymin +
						i*(owner.ymax-owner.ymin)/(MAXSIZE-1)) + 4);
				}
			}
			if (owner.currentInitFunc == tent)
			{
				for (int i = 0; i < MAXSIZE - 2; i++)
				{
					gc.drawString(owner.trunc(owner.points[i]),pc.xcoord
						(owner.xmin) - 40, pc.ycoord(owner.ymin +
						i*(owner.ymax-owner.ymin)/(MAXSIZE-3)) + 4);
				}
			}
		}

		/**
		 * Draws a rectangle along the four world bounds.
		 */
		private void DrawAxis(Graphics gc) {
			gc.setColor(Color.yellow);
			gc.drawLine(pc.xcoord(owner.xmin), pc.ycoord(owner.ymin),
			     pc.xcoord(owner.xmax), pc.ycoord(owner.ymin));
			gc.drawLine(pc.xcoord(owner.xmin), pc.ycoord(owner.ymax),
			     pc.xcoord(owner.xmax), pc.ycoord(owner.ymax));
			gc.drawLine(pc.xcoord(owner.xmin), pc.ycoord(owner.ymin),
			     pc.xcoord(owner.xmin), pc.ycoord(owner.ymax));
			gc.drawLine(pc.xcoord(owner.xmax), pc.ycoord(owner.ymin),
			     pc.xcoord(owner.xmax), pc.ycoord(owner.ymax));
		}

		/**
		 * Adds 5-pixel ticks: ten on the top and bottom edges at x = 0.1 to 1.0, and on both sides
		 * at the y positions of the DrawNumbers labels, chosen here by the numeric codes of the
		 * initial functions.
		 */
		private void DrawAxisMin(Graphics gc) {
			for (int i = 1; i < MAXSIZE;i++)
			{
				gc.drawLine(pc.xcoord(owner.xmin + i*(owner.xmax/10.)),
					pc.ycoord(owner.ymax),pc.xcoord(owner.xmin + 
					i*(owner.xmax/10.)),pc.ycoord(owner.ymax) + 5);
			}
			for (int i = 1;i < MAXSIZE;i++)
			{
				gc.drawLine(pc.xcoord(owner.xmin + i*(owner.xmax/10.)),
					pc.ycoord(owner.ymin),pc.xcoord(owner.xmin + 
					i*(owner.xmax/10.)),pc.ycoord(owner.ymin) - 5);
			}

			if (owner.currentInitFunc == 0)
			{
				for (int i=0;i < MAXSIZE - 2;i++)
				{
					gc.drawLine(pc.xcoord(owner.xmin),pc.ycoord(owner.ymin +
						i*(owner.ymax-owner.ymin)/(MAXSIZE-3)),
						pc.xcoord(owner.xmin)+5,pc.ycoord(owner.ymin +
						i*(owner.ymax - owner.ymin)/(MAXSIZE-3)));
					gc.drawLine(pc.xcoord(owner.xmax),pc.ycoord(owner.ymin +
						i*(owner.ymax-owner.ymin)/(MAXSIZE-3)),
						pc.xcoord(owner.xmax)-5,pc.ycoord(owner.ymin +
						i*(owner.ymax - owner.ymin)/(MAXSIZE-3)));
				}
			}
			if (owner.currentInitFunc == 1)
			{
				for (int i=0;i < MAXSIZE - 2;i++)
				{
					gc.drawLine(pc.xcoord(owner.xmin),pc.ycoord(owner.ymin +
						i*(owner.ymax-owner.ymin)/(MAXSIZE-3)),
						pc.xcoord(owner.xmin)+5,pc.ycoord(owner.ymin +
						i*(owner.ymax - owner.ymin)/(MAXSIZE-3)));
					gc.drawLine(pc.xcoord(owner.xmax),pc.ycoord(owner.ymin +
						i*(owner.ymax-owner.ymin)/(MAXSIZE-3)),
						pc.xcoord(owner.xmax)-5,pc.ycoord(owner.ymin +
						i*(owner.ymax - owner.ymin)/(MAXSIZE-3)));
				}
			}
			if (owner.currentInitFunc == 2)
			{
				for (int i=0;i < MAXSIZE - 4;i++)
				{
					gc.drawLine(pc.xcoord(owner.xmin),pc.ycoord(owner.ymin +
						i*(owner.ymax-owner.ymin)/(MAXSIZE-5)),
						pc.xcoord(owner.xmin)+5,pc.ycoord(owner.ymin +
						i*(owner.ymax - owner.ymin)/(MAXSIZE-5)));
					gc.drawLine(pc.xcoord(owner.xmax),pc.ycoord(owner.ymin +
						i*(owner.ymax-owner.ymin)/(MAXSIZE-5)),
						pc.xcoord(owner.xmax)-5,pc.ycoord(owner.ymin +
						i*(owner.ymax - owner.ymin)/(MAXSIZE-5)));
				}
			}
			if (owner.currentInitFunc == 3)
			{
				for (int i=0;i < MAXSIZE;i++)
				{
					gc.drawLine(pc.xcoord(owner.xmin),pc.ycoord(owner.ymin +
						i*(owner.ymax-owner.ymin)/(MAXSIZE-1)),
						pc.xcoord(owner.xmin)+5,pc.ycoord(owner.ymin +
						i*(owner.ymax - owner.ymin)/(MAXSIZE-1)));
					gc.drawLine(pc.xcoord(owner.xmax),pc.ycoord(owner.ymin +
						i*(owner.ymax-owner.ymin)/(MAXSIZE-1)),
						pc.xcoord(owner.xmax)-5,pc.ycoord(owner.ymin +
						i*(owner.ymax - owner.ymin)/(MAXSIZE-1)));
				}
			}
			if (owner.currentInitFunc == 4)
			{
				for (int i=0;i < MAXSIZE - 2;i++)
				{
					gc.drawLine(pc.xcoord(owner.xmin),pc.ycoord(owner.ymin +
						i*(owner.ymax-owner.ymin)/(MAXSIZE-3)),
						pc.xcoord(owner.xmin)+5,pc.ycoord(owner.ymin +
						i*(owner.ymax - owner.ymin)/(MAXSIZE-3)));
					gc.drawLine(pc.xcoord(owner.xmax),pc.ycoord(owner.ymin +
						i*(owner.ymax-owner.ymin)/(MAXSIZE-3)),
						pc.xcoord(owner.xmax)-5,pc.ycoord(owner.ymin +
						i*(owner.ymax - owner.ymin)/(MAXSIZE-3)));
				}
			}
		}

		/**
		 * Draws the computed curve in yellow and the exact solution in green for the current
		 * function. The computed curve links cells at x = i/n, plus a segment from the last cell
		 * to x = 1 at the value of cell 0 to show the periodic wrap. The exact step, pulse and
		 * tent are rebuilt from nStep on each call, while the sine curves are rotated on each
		 * call.
		 */
		private void PlotPoints(Graphics gc) {
           // draw boundary of the plotting area

			double span = owner.xmax - owner.xmin;
 			
 			// Limits drawing to the area inside the insets so clamped points far outside the range
 			// stay off the labels.
 			gc.clipRect(2 * inset + 1, inset + 1,
                        owner.d.width - 3 * inset - 1,
                        owner.d.height - 2 * inset - 1);

			// Cell width over the x range [0, 1]; 100 cells give 0.01.
			owner.xInterval = (owner.xmax-owner.xmin)/owner.aantalIntervallen; 

			// The step label is refreshed from nStep on each paint, not by run.
			owner.stepNumber.l2.setText(Integer.toString(owner.nStep));                                               

			if (owner.currentInitFunc == step) {
               		
				gc.setColor(Color.yellow);

				gc.drawLine(pc.xcoord((owner.aantalIntervallen-1)*owner.xInterval), 
					pc.ycoord(owner.transPoints[owner.aantalIntervallen-1]),
					pc.xcoord((owner.aantalIntervallen)*owner.xInterval), 
					pc.ycoord(owner.transPoints[0]));                    
				for (int i = 1; i < owner.aantalIntervallen; i++) {
					gc.setColor(Color.yellow);
					gc.drawLine(pc.xcoord((i-1)*owner.xInterval), 
			             pc.ycoord(owner.transPoints[i-1]),
			          	 pc.xcoord((i)*owner.xInterval), 
			     		 pc.ycoord(owner.transPoints[i]));
				}                               

				// plot exact solution here 
				owner.exact_step_plot[0] = owner.exact_step[0][0] + owner.xVelocity*owner.nStep*span;
				// Each corner moves right by xVelocity*nStep*span. With xVelocity 0.009 and nStep
				// 100 the shift is about 0.9, giving about 0.9, 0.9, 1.1 and 1.1 before wrapping.
				owner.exact_step_plot[1] = owner.exact_step[1][0] + owner.xVelocity*owner.nStep*span;
				owner.exact_step_plot[2] = owner.exact_step[2][0] + owner.xVelocity*owner.nStep*span;
				owner.exact_step_plot[3] = owner.exact_step[2][0] + owner.xVelocity*owner.nStep*span;

				// Positions beyond span are pulled back by subtracting span until inside, so 1.1
				// becomes 0.1; a position exactly at span is left alone.
				for (int i = 0; i < 4; i++) {
					if (owner.exact_step_plot[i] > span) {
					while (owner.exact_step_plot[i] > span)
						owner.exact_step_plot[i] = owner.exact_step_plot[i] - span;
					}
				                   
				}

				gc.setColor(Color.green);

				// The rising edge still lies left of the falling edge, so the step is one piece:
				// zero, rise, top, drop, zero up to x = 1.
				if (owner.exact_step_plot[1] < owner.exact_step_plot[2]) {

					 gc.drawLine(pc.xcoord(0.), pc.ycoord(0.),
						pc.xcoord(owner.exact_step_plot[0]), 
						pc.ycoord(owner.exact_step[0][1]));

					 gc.drawLine(pc.xcoord(owner.exact_step_plot[0]), 
							 		 pc.ycoord(owner.exact_step[0][1]),
							 pc.xcoord(owner.exact_step_plot[1]), 
							 		 pc.ycoord(owner.exact_step[1][1]));		     

					 gc.drawLine(pc.xcoord(owner.exact_step_plot[1]), 
								 	 pc.ycoord(owner.exact_step[1][1]),
							 pc.xcoord(owner.exact_step_plot[2]), 
							 		 pc.ycoord(owner.exact_step[2][1]));              

					 gc.drawLine(pc.xcoord(owner.exact_step_plot[2]), 
							 		 pc.ycoord(owner.exact_step[2][1]),
							 pc.xcoord(owner.exact_step_plot[3]), 
							 		 pc.ycoord(owner.exact_step[3][1]));              

					 gc.drawLine(pc.xcoord(owner.exact_step_plot[3]),
					 			     pc.ycoord(owner.exact_step[3][1]), 
					 pc.xcoord(span), 		 pc.ycoord(0.));                                             
				} else {
					 // Otherwise the falling edge has wrapped past x = 1: the top runs from 0 to
					 // the falling edge and again from the rising edge to x = 1, with zero in
					 // between. In the example above that is 1 on [0, 0.1], 0 on [0.1, 0.9] and 1
					 // on [0.9, 1].
					 gc.drawLine(pc.xcoord(0.), pc.ycoord(1.),
							 pc.xcoord(owner.exact_step_plot[2]), 
							 		 pc.ycoord(owner.exact_step[1][1]));       

					 gc.drawLine(pc.xcoord(owner.exact_step_plot[2]),
							 		 pc.ycoord(owner.exact_step[2][1]), 
							 pc.xcoord(owner.exact_step_plot[3]), 
							 		 pc.ycoord(owner.exact_step[3][1]));              

					 gc.drawLine(pc.xcoord(owner.exact_step_plot[3]),
                                      pc.ycoord(0.),
        					 pc.xcoord(owner.exact_step_plot[0]),      
        					 pc.ycoord(0.));           

					 gc.drawLine(pc.xcoord(owner.exact_step_plot[0]), 
			                      pc.ycoord(owner.exact_step[0][1]), 
					 pc.xcoord(owner.exact_step_plot[1]), 
					 		 pc.ycoord(owner.exact_step[1][1]));

					 gc.drawLine(pc.xcoord(owner.exact_step_plot[1]),pc.ycoord(1.), 
					 pc.xcoord(span),pc.ycoord(1.));                         
					}
			}

				if (owner.currentInitFunc == pulse) {
					 
					gc.setColor(Color.yellow);

					gc.drawLine(pc.xcoord((owner.aantalIntervallen-1)*owner.xInterval), 
						pc.ycoord(owner.transPoints[owner.aantalIntervallen-1]),
						pc.xcoord((owner.aantalIntervallen)*owner.xInterval), 
						pc.ycoord(owner.transPoints[0]));  
              
					for (int i=1; i < owner.aantalIntervallen; i++) {
						gc.setColor(Color.yellow);
						gc.drawLine(pc.xcoord((i-1)*owner.xInterval), pc.ycoord(owner.transPoints[i-1]),
			         				pc.xcoord((i)*owner.xInterval), pc.ycoord(owner.transPoints[i]));
			    	}         

					// Pulse edges at 0, 0.1 and 0.2 moved like the step; each edge has two equal
					// entries because it is drawn as a vertical line.
					owner.exact_pulse_plot[0] = owner.xVelocity*owner.nStep*span;
					owner.exact_pulse_plot[1] = owner.xVelocity*owner.nStep*span;
					owner.exact_pulse_plot[2] = .1*span + owner.xVelocity*owner.nStep*span;
					owner.exact_pulse_plot[3] = .1*span + owner.xVelocity*owner.nStep*span;
					owner.exact_pulse_plot[4] = .2*span + owner.xVelocity*owner.nStep*span;
					owner.exact_pulse_plot[5] = .2*span + owner.xVelocity*owner.nStep*span;

					for ( int i = 0; i < 6; i++) {
						if (owner.exact_pulse_plot[i] > span) {
							while (owner.exact_pulse_plot[i] > span) {
								owner.exact_pulse_plot[i] = owner.exact_pulse_plot[i] - span;
							}
						}
					                   
					}
					gc.setColor(Color.green);
                                             
					// The three vertical edges are drawn the same way in every case; only the
					// horizontal pieces below depend on which edges wrapped.
					gc.drawLine(pc.xcoord(owner.exact_pulse_plot[0]), pc.ycoord(0.), 
				 				pc.xcoord(owner.exact_pulse_plot[1]), pc.ycoord(.5));        
                 
             		 gc.drawLine(pc.xcoord(owner.exact_pulse_plot[2]), pc.ycoord(.5),
                 	 			 pc.xcoord(owner.exact_pulse_plot[3]), pc.ycoord(- .5));                 
                 
        	         gc.drawLine(pc.xcoord(owner.exact_pulse_plot[4]), pc.ycoord(- .5),
                 	   			 pc.xcoord(owner.exact_pulse_plot[5]), pc.ycoord(0.));                                                  
                 
                 			//Plot bit by bit:
                 
				     if ((owner.exact_pulse_plot[3] < owner.exact_pulse_plot[4]) &&
				     	(owner.exact_pulse_plot[1] < owner.exact_pulse_plot[2])) {
					               								                 
	                    		// No edge has wrapped: zero up to the first edge, +0.5 and -0.5
	                    		// between the edges and zero after the last.
	                    		gc.drawLine(pc.xcoord(0.), pc.ycoord(0.),
				         			pc.xcoord(owner.exact_pulse_plot[0]),pc.ycoord(0.));                
                     
            	         		gc.drawLine(pc.xcoord(owner.exact_pulse_plot[1]), pc.ycoord(.5), 
	                                    pc.xcoord(owner.exact_pulse_plot[2]), pc.ycoord(.5));        
                     
                     			gc.drawLine(pc.xcoord(owner.exact_pulse_plot[3]), pc.ycoord(- .5),
				                            pc.xcoord(owner.exact_pulse_plot[4]), pc.ycoord(- .5));                                                          
                                       		                     
				                 gc.drawLine(pc.xcoord(owner.exact_pulse_plot[5]),pc.ycoord(0.),pc.xcoord(span),
				 		         pc.ycoord(0.));       
                 
					} else if ((owner.exact_pulse_plot[4] <= owner.exact_pulse_plot[3]) &&
						      (owner.exact_pulse_plot[1] <= owner.exact_pulse_plot[2])){
             		       	// Only the last edge has wrapped: -0.5 on [0, last edge] and on
             		       	// [middle edge, 1], with zero from the last edge to the first.
             		       	gc.drawLine(pc.xcoord(0.), pc.ycoord(- .5),pc.xcoord(owner.exact_pulse_plot[4]),
             				            pc.ycoord(- .5));                                                          

				            gc.drawLine(pc.xcoord(owner.exact_pulse_plot[5]),pc.ycoord(0.),
				            		    pc.xcoord(owner.exact_pulse_plot[0]),pc.ycoord(0.));                

             		        gc.drawLine(pc.xcoord(owner.exact_pulse_plot[1]), pc.ycoord(.5), 
                                        pc.xcoord(owner.exact_pulse_plot[2]), pc.ycoord(.5));        
                 
             				gc.drawLine(pc.xcoord(owner.exact_pulse_plot[3]), pc.ycoord(- .5),
				             			pc.xcoord(span), pc.ycoord(- .5));    
					} else {
						// Otherwise the middle and last edges have wrapped: +0.5 on [0, middle
						// edge] and on [first edge, 1], -0.5 between middle and last, zero from
						// last to first.
						gc.drawLine(pc.xcoord(0.), pc.ycoord(.5),pc.xcoord(owner.exact_pulse_plot[2]),
								pc.ycoord(.5));              

						gc.drawLine(pc.xcoord(owner.exact_pulse_plot[3]), pc.ycoord(- .5),
								    pc.xcoord(owner.exact_pulse_plot[4]), pc.ycoord(- .5));  

						gc.drawLine(pc.xcoord(owner.exact_pulse_plot[5]),pc.ycoord(0.),
								    pc.xcoord(owner.exact_pulse_plot[0]),pc.ycoord(0.));                

						gc.drawLine(pc.xcoord(owner.exact_pulse_plot[1]),pc.ycoord(.5),
								    pc.xcoord(span),pc.ycoord(.5));       
					}
				}
                
				if (owner.currentInitFunc == sine) {
                		 
					gc.setColor(Color.yellow);

					gc.drawLine(pc.xcoord((owner.aantalIntervallen-1)*owner.xInterval), 
							    pc.ycoord(owner.transPoints[owner.aantalIntervallen-1]),
							    pc.xcoord((owner.aantalIntervallen)*owner.xInterval), 
							    pc.ycoord(owner.transPoints[0]));  
					gc.setColor(Color.yellow);
					for (int i=1; i < owner.aantalIntervallen; i++) {
						gc.drawLine(pc.xcoord((i-1)*owner.xInterval), pc.ycoord(owner.transPoints[i-1]),
							pc.xcoord((i)*owner.xInterval), pc.ycoord(owner.transPoints[i])); 
					}      

					gc.setColor(Color.green);

					// The exact curve is sin(2*pi*x) moved by xVelocity per completed step, sampled at
					// x = i/1000 and drawn as a polyline.
					for (int i = 0; i < 1000; i++) {
						owner.exact_sinus_plot[i] = Math.sin(2 * Math.PI * (i * .001 - owner.xVelocity * owner.nStep));
					}
					for (int i=1; i < 1000; i++) {
						gc.drawLine(pc.xcoord((i-1) * .001), pc.ycoord(owner.exact_sinus_plot[i-1]),
							        pc.xcoord((i) * .001), 	 pc.ycoord(owner.exact_sinus_plot[i]));				     	

					}
				}

				// Same drawing as the sine case, for sin(2*pi*x) + cos(14*pi*x).
				if (owner.currentInitFunc == doubleSine) {
                		 
						gc.setColor(Color.yellow);

						gc.drawLine(pc.xcoord((owner.aantalIntervallen-1)*owner.xInterval), 
								    pc.ycoord(owner.transPoints[owner.aantalIntervallen-1]),
								    pc.xcoord((owner.aantalIntervallen)*owner.xInterval), 
								    pc.ycoord(owner.transPoints[0]));  
						gc.setColor(Color.yellow);
						for (int i=1; i < owner.aantalIntervallen; i++) {
							gc.drawLine(pc.xcoord((i-1)*owner.xInterval), pc.ycoord(owner.transPoints[i-1]),
								pc.xcoord((i)*owner.xInterval), pc.ycoord(owner.transPoints[i])); 
						}      

						gc.setColor(Color.green);

						for (int i = 0; i < 1000; i++) {
							double x = i * .001 - owner.xVelocity * owner.nStep;
							owner.exact_doublesinus_plot[i] = Math.sin(2 * Math.PI * x) + Math.cos(14 * Math.PI * x);
						}
						for (int i=1; i < 1000; i++) {
							gc.drawLine(pc.xcoord((i-1) * .001), pc.ycoord(owner.exact_doublesinus_plot[i-1]),
								        pc.xcoord((i) * .001), 	 pc.ycoord(owner.exact_doublesinus_plot[i]));				     	

						}
				}               

				if (owner.currentInitFunc == tent)
				{
                		 
						gc.setColor(Color.yellow);

						gc.drawLine(pc.xcoord((owner.aantalIntervallen-1)*owner.xInterval), 
								    pc.ycoord(owner.transPoints[owner.aantalIntervallen-1]),
								    pc.xcoord((owner.aantalIntervallen)*owner.xInterval), 
								    pc.ycoord(owner.transPoints[0]));  
              
						for (int i=1; i < owner.aantalIntervallen; i++) {
							
							gc.drawLine(pc.xcoord((i-1)*owner.xInterval), pc.ycoord(owner.transPoints[i-1]),
								    	pc.xcoord((i)*owner.xInterval), pc.ycoord(owner.transPoints[i]));
						}         
						// Start, peak and end of the tent at 0, 0.1 and 0.2, moved and wrapped
						// like the step.
						owner.exact_tent_plot[0] = owner.xVelocity *owner.nStep* span;
						owner.exact_tent_plot[1] = .1*span + owner.xVelocity*owner.nStep* span;
						owner.exact_tent_plot[2] = .2*span + owner.xVelocity*owner.nStep* span;

						for (int i = 0; i < 3; i++) {
							if (owner.exact_tent_plot[i] > span) {
							while (owner.exact_tent_plot[i] > span)
								owner.exact_tent_plot[i] = owner.exact_tent_plot[i] - span;
							}
						                   
						}
						gc.setColor(Color.green);

						// All three in order, so nothing has wrapped: the tent is drawn whole with
						// zero on both sides.
						if (owner.exact_tent_plot[0] < owner.exact_tent_plot[1] && owner.exact_tent_plot[1] < owner.exact_tent_plot[2])

						{
							gc.drawLine(pc.xcoord(0.), pc.ycoord(0.),
								pc.xcoord(owner.exact_tent_plot[0]), pc.ycoord(0.));

							gc.drawLine(pc.xcoord(owner.exact_tent_plot[0]), 
										pc.ycoord(0.),pc.xcoord(owner.exact_tent_plot[1]),
										pc.ycoord(1.));

							gc.drawLine(pc.xcoord(owner.exact_tent_plot[1]), 
													pc.ycoord(1.),pc.xcoord(owner.exact_tent_plot[2]),
													pc.ycoord(0.));                

							gc.drawLine(pc.xcoord(owner.exact_tent_plot[2]), 
													  pc.ycoord(0.),pc.xcoord(span), pc.ycoord(0.));                            
						}
						else if (owner.exact_tent_plot[0] < owner.exact_tent_plot[1] && owner.exact_tent_plot[2] < owner.exact_tent_plot[1])
						{
							// Only the end has wrapped: the falling side is drawn as two lines,
							// from the peak toward x = peak + 0.1 and from x = end - 0.1 down to
							// the end, each running past the plot edge where the clip cuts it; 0.1
							// equals 0.1*span because span is 1.
							gc.drawLine(pc.xcoord(owner.exact_tent_plot[0]), pc.ycoord(0.),pc.xcoord(owner.exact_tent_plot[1]),
								   pc.ycoord(1.));                                   

							gc.drawLine(pc.xcoord(owner.exact_tent_plot[1]), pc.ycoord(1.),pc.xcoord(owner.exact_tent_plot[1] + .1),
											pc.ycoord(0.));                                  

							gc.drawLine(pc.xcoord(owner.exact_tent_plot[2] - .1), pc.ycoord(1.),pc.xcoord(owner.exact_tent_plot[2])   ,
								pc.ycoord(0.));                                    

							gc.drawLine(pc.xcoord(owner.exact_tent_plot[2]), pc.ycoord(0.),pc.xcoord(owner.exact_tent_plot[0]), pc.ycoord(0.));                            
						}
						else
						{
							// Otherwise peak and end have wrapped: the rising side is drawn from x
							// = peak - 0.1 and from the start toward start + 0.1, both cut at the
							// plot edges, with zero from the end back to the start.
							gc.drawLine(pc.xcoord(owner.exact_tent_plot[1] - .1), pc.ycoord(0.),
										pc.xcoord(owner.exact_tent_plot[1]), pc.ycoord(1.));                                   

							gc.drawLine(pc.xcoord(owner.exact_tent_plot[1]),pc.ycoord(1.), 
						                pc.xcoord(owner.exact_tent_plot[2]),
						                pc.ycoord(0.));                                  

							gc.drawLine(pc.xcoord(owner.exact_tent_plot[2]),pc.ycoord(0.), 
									    pc.xcoord(owner.exact_tent_plot[0]),
									    pc.ycoord(0.));                

							gc.drawLine(pc.xcoord(owner.exact_tent_plot[0]), pc.ycoord(0.),
									    pc.xcoord(owner.exact_tent_plot[0] + .1), pc.ycoord(1.));                            
						}                            

				}
			}
               
			public static final short DECLINING  = 0;
			public static final short DIFFERENCE = 1;
 
			/**
			 * DECLINING clears plotOnlyPoints and DIFFERENCE sets it; any other value leaves it
			 * unchanged.
			 */
			public void setPaintMethod(short pType) {
					switch(pType)
					{
							case DECLINING  : owner.plotOnlyPoints = false;
											  break;
							case DIFFERENCE : owner.plotOnlyPoints = true;
											  break;
					}
			}     

			/**
			 * Overrides Component.update, which would clear the canvas first, and paint calls it.
			 * It records the current size in owner.d, builds pc for that size so a resize rescales
			 * the plot, fills the background, draws a frame, labels and axis box, then clips and
			 * draws ticks and curves. The computing label is shown or hidden here from
			 * owner.symbol, so it follows the next repaint.
			 */
			public void update(Graphics gc) {
        
					owner.d = this.getSize();

					// Canvas d.width and   d.height
					pc = owner.new PlotCoord(owner.xmax, owner.ymax, owner.xmin, owner.ymin, owner.d.width, owner.d.height, inset);

					// clean up of canvas
					gc.setColor( getBackground());       
					gc.fillRect( 0, 0, owner.d.width, owner.d.height);
					gc.setColor(getForeground());
					gc.setColor(transport.backColor1);
					gc.drawRect( 0,0,  owner.d.width-1, owner.d.height-1); 
					gc.drawRect( 1,1,  owner.d.width-3, owner.d.height-3); 
					gc.drawRect( 2,2,  owner.d.width-5, owner.d.height-5); 
					gc.drawRect( 3,3,  owner.d.width-7, owner.d.height-7); 
					gc.setColor( transport.foreColor);
					gc.drawRect( 5,5,  owner.d.width-11, owner.d.height-11);                                

					DrawNumbers(gc);
					DrawAxis(gc);
                        
					// Everything after this is limited to the plot area; the labels and outer
					// frame were drawn before the clip.
					gc.setClip(2 * inset + 1, inset + 1,owner.d.width - 3 * inset,owner.d.height - 2 * inset); 
                 
					if (owner.symbol) {
						owner.computing.setBackground(Color.orange);
						owner.computing.setForeground(Color.magenta);
						owner.computing.setVisible(true);
					} else {
						owner.computing.setVisible(false);
					}
                                
					DrawAxisMin(gc);
					PlotPoints(gc);
			}
			/**
			 * Sends paint through update so exposures and requested repaints draw the same way.
			 */
			public void paint(Graphics gc) {
					update(gc);
			}
	}

// Inner class to calculate screen coordinates for the canvas
	class PlotCoord 
	{
		/**
		 * Linear map from world values to pixels for one canvas size; update builds a new one on
		 * each paint.
		 */
		double xstretch, ystretch, xshift, yshift, ywholeScreen;
		int inset;

		/**
		 * The x scale uses width minus 3*inset (2*inset left, inset right) and the y scale height
		 * minus 2*inset. Example: width 800, inset 30 and x range [0, 1] give xstretch 710, so x =
		 * 0.5 maps to 0.5*710 + 60 = 415.
		 */
		PlotCoord(double xNMax, double yNMax, double xNMin,
			double yNMin, int width, int height, int ist) {
			inset = ist;
			xstretch = 1.;
			ystretch = 1.;
			xshift = 0.;
			yshift = 0.;
			xstretch = (width-3*inset) / (xNMax - xNMin); 
			ystretch = (height-2*inset) / (yNMax - yNMin); 
			xshift = -xNMin; 
			yshift = -yNMin;
			ywholeScreen = yNMax - yNMin;
		}

		int xcoord(double x) {
			return(int)((x + xshift) * xstretch + 2*inset);
		}

		/**
		 * Flips the y axis: ymax maps to inset at the top and ymin to height - inset. With height
		 * 400, inset 30 and the sine range [-1.5, 1.5], ystretch is 340/3 and y = 0 maps to
		 * 1.5*113.3 + 30, about 200.
		 */
		int ycoord(double y) {
			return(int)((ywholeScreen - (y + yshift)) * ystretch + inset);
		}

		/**
		 * Inverse of xcoord, apart from its truncation to int.
		 */
		double coordToX(int x) {
			return ((x - 2.0*inset) / xstretch - xshift);
		}

		/**
		 * Inverse of ycoord, undoing the flip.
		 */
		double coordToY(int y) {
			return -((y-inset) / ystretch - ywholeScreen +  yshift);
		}
	}

}
