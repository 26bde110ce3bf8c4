/*
 * Simulates a damped pendulum with angle x, angular velocity y, x' = y and y' = -(g/l)·sin x -
 * (c/(m·l))·y, in an AWT window. The chooser selects one of four explicit Runge-Kutta schemes.
 * Start launches a thread whose run() first fills the x, y and t arrays for the whole time span
 * with rungeKutta, then animates. The animation steps the shared frame index nmb and repaints the
 * canvas once per frame. MyCanvas splits its area into four panels: phase plane (x against y), y
 * against time, x against time, and the swinging pendulum. PlotCoord maps model values to pixels
 * for each panel, and plotType tells the canvas's update which of five drawing modes to use.
 */
package Pendulum;

import Veldanix.Awt.SimpleFrame;
import Veldanix.Gui.Label3Panel;
import Veldanix.Gui.LabelPanel;
import Veldanix.Gui.ScrollableNumbers;
import Veldanix.Gui.VerChoicePanel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The frame owns the simulation state and the input widgets; the canvas reads the arrays, nmb,
 * plotType and the panel sizes directly from it. appThread is the only worker thread, and it is
 * null whenever no run is active.
 */
public class Pendulum extends AppFrame implements Runnable {
		public final String version = "v1.0";
		/**
		 * Set in initialize; quitAction hands it to AppButton.remove.
		 */
		String className;
		/**
		 * Canvas size, refreshed by MyCanvas.update on every paint.
		 */
		Dimension d;
		volatile Thread appThread = null;
		Label appletTitle;
		Panel inputs;
		Panel outputs;
		// Klasse MyCanvas
		public MyCanvas plot;
		// Panels
		Panel selectionPanel;
		Panel scrollPanel;
		Label dummy;
		Panel buttonPanel;
		ImagePanel imagePanel1;
		ImagePanel imagePanel2;
		ImagePanel imagePanel3;
		// Afbeeldingen
		Image image1;
		Image image2;
		Image image3;
		Image theta;
		Image dotTheta;
		// Invoercomponenten
		public VerChoicePanel method;
		ScrollableNumbers x0;
		ScrollableNumbers y0;
		ScrollableNumbers h;
		ScrollableNumbers tMax;
		Button startButton;
		Button stopButton;
		Button clearButton;
		Button quitButton;
		// Uitvoercomponenten
		LabelPanel rk1;
		LabelPanel rk2;
		LabelPanel rk3;
		LabelPanel rk4;
		LabelPanel length;
		LabelPanel constantc;
		LabelPanel mass;
		Label3Panel position;
		Label3Panel velocity;
		Label3Panel time;
		// Layout managers 
		GridBagConstraints gbc;
		GridBagLayout gb;
		// Kleuren
		Color backColor = new Color((float)0.0,(float)0.0,(float)0.6);
		Color backColor1 = new Color((float)0.2,(float)0.2,(float)0.7);
		Color foreColor = Color.yellow;
		// Constanten
		public static final int rungekutta1 = 0;
		public static final int rungekutta2 = 1;
		public static final int rungekutta3 = 2;
		public static final int rungekutta4 = 3;
		private static final double pi = 3.14159265358979;
		private static final double g = 9.81;
		private static final double m = 1.0;
		private static final double l = 1.0;
		private static final double c = 0.1;
		// Variabelen
		private double gl;
		private double cml;
		private double ghl;
		private double chml;
		private double h2;
		private double h1;
		private int aantalStappen;
		/**
		 * Angle in radians for each time step, from index 0 at t = 0. Before the first run it has
		 * length 1, so that only x[0] exists for the constructor of MyCanvas and the mouse
		 * handler.
		 */
		public double[] x;
		/**
		 * Angular velocity in rad/s for each step, indexed in parallel with x.
		 */
		public double[] y;
		/**
		 * Time of each step, t[i] = i·h.
		 */
		public double[] t;
		/**
		 * Runge-Kutta stage values: row s holds the slopes of (x, y) for stage s. run() allocates
		 * (method index + 1) rows, so RK1 gets a row it never uses and RK4 gets the four rows it
		 * needs.
		 */
		public double[][] k;
		/**
		 * Animation frame index, written by the worker thread and the listeners and read by the
		 * painting code. The drawing methods show the data up to x[nmb], y[nmb], t[nmb].
		 */
		public volatile int nmb;
		/**
		 * Step currently being filled by rungeKutta; it reads index-1 and writes index.
		 */
		private int index;
		/**
		 * Drawing mode read by update: 0 clear and show start state, 1 add one segment per frame,
		 * 2 axes only, 3 pendulum panel only, 4 full trajectory up to nmb.
		 */
		private volatile int plotType;
		/**
		 * Method index used to pick the plot colour, in the same order as rungekutta1..4.
		 */
		public int currentMethod;
		// Afmetingen canvas
		double xmin;
		double xmax;
		double ymax;
		double ymin;
		double tmin;
		double tmax;
		double pmin;
		double pmax;
		// Schermen
		int scherm1breedte;
		int scherm1hoogte;
		int scherm2breedte;
		int scherm2hoogte;
		int scherm3breedte;
		int scherm3hoogte;
		int scherm4breedte;
		int scherm4hoogte;
		// Tijd voor de plot
		private int tijd = 5;
		/**
		 * True when update draws whole polylines (mode 4), false when it draws only the newest
		 * segment (mode 1).
		 */
		private volatile boolean status;
		
		// Initialisatie van gegevens
		public void initialize() {
			// A reused window keeps the screen it built the first time.
			if (className != null) return;
			// Must run before anything else. The arrays are given length 1 before setUpScreen
			// because the MyCanvas constructor, called there, writes x[0]. currentMethod is read
			// last because the method chooser only exists after setUpScreen.
			xmin = -4;
			xmax = 24;
			ymax = 10;
			ymin = -10;
			tmin = 0;
			pmin = -1;
			pmax = 1;
			// g/l and c/(m·l) are the two coefficients of the equation of motion; with the
			// constants above they are 9.81 and 0.1.
			gl = g/l;
			cml = c/(m*l);
			x = new double[1];
			y = new double[1];
			t = new double[1];
			setUpScreen();
			validate();
			pack();
			className = getClass().getName();
			nmb = 0;
			currentMethod = method.choice.getSelectedIndex();
		}
		
	    // Initialisatie van het scherm
		void setUpScreen() {
			// Builds the window: input column West, title North, value labels South, canvas
			// Center. The number fields must exist before the MyCanvas is created, because its
			// constructor reads tMax and x0.
			setLayout(new BorderLayout(4, 4));
			setFont(new Font("Dialog", Font.BOLD, 11));
			setForeground(foreColor);
			setBackground(backColor);
			appletTitle = new Label(language.title, Label.CENTER);
			inputs = new Panel();
			gb = new GridBagLayout();
			inputs.setLayout(gb);
			gbc = new GridBagConstraints();
			gbc.insets = new Insets(0, 4, 0, 0);
			
			// Methode
			selectionPanel = new Panel();
			selectionPanel.setLayout(new GridLayout(1, 0, 3, 3));
			selectionPanel.setBackground(backColor1);
			method = new VerChoicePanel(language.method, language.methodNames);
			method.addItemListener(new methodEvent());
			selectionPanel.add(method);	
			// One GridBagConstraints object is reused for every cell. setConstraints stores a
			// copy, so each panel keeps the values that were set when it was registered.
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.ipadx = 20;
			gbc.ipady = 20;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.CENTER;
			gb.setConstraints(selectionPanel, gbc);
			
			// Invulling
			scrollPanel = new Panel();
			scrollPanel.setLayout(new GridLayout(4, 0, 2, 2));
			scrollPanel.setBackground(backColor1);
			x0 = new ScrollableNumbers(0.0, 0.1, 1.0, 0.0, 6.3, 8, 1, "x0 (rad) :");
			x0.getTextField().addTextListener(new x0TextEvent());
			x0.getTextField().addActionListener(new x0ActionEvent());
			y0 = new ScrollableNumbers(1.0, 0.1, 1.0, 0.0, 4.0, 8, 1, "y0 (rad/s) :");
			y0.getTextField().addTextListener(new y0TextEvent());
			h = new ScrollableNumbers(0.01, 0.001, 0.01, 0.001, 0.2, 8, 1, "h (s) :");
			h.getTextField().addTextListener(new hTextEvent());
			tMax = new ScrollableNumbers(20.0, 1.0, 10.0, 0.01, 900.0, 8, 1, "t max (s) :");
			tMax.getTextField().addTextListener(new tMaxTextEvent());
			scrollPanel.add(x0);
			scrollPanel.add(y0);
			scrollPanel.add(h);
			scrollPanel.add(tMax);
			gbc.gridx = 0;
			gbc.gridy = 0;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.ipadx = 20;
			gbc.ipady = 20;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.anchor = GridBagConstraints.CENTER;
			// The second registration with gridy 1 replaces the first, so the number fields end up
			// in row 1, below the method chooser in row 0.
			gb.setConstraints(scrollPanel, gbc);
			gbc.gridy = 1;
			gb.setConstraints(scrollPanel, gbc);			
			
			// Labels
			dummy = new Label(" ", Label.CENTER);
			dummy.setBackground(backColor1);
			dummy.setFont(new Font("Helvetica", Font.BOLD, 2));
			gbc.gridy = 2;
			gb.setConstraints(dummy, gbc);

			// Knoppen
			buttonPanel = new Panel();
			buttonPanel.setLayout(new GridLayout(2, 2, 6, 6));
			buttonPanel.setBackground(backColor1);
			startButton = new Button(language.start);
			stopButton = new Button(language.stop);
			clearButton = new Button(language.clear);
			quitButton = new Button(language.quit);
			clearButton.setBackground(backColor);
			startButton.setBackground(backColor);
			stopButton.setBackground(backColor);
			quitButton.setBackground(backColor);
			buttonPanel.add(startButton);
			buttonPanel.add(stopButton);
			buttonPanel.add(clearButton);
			buttonPanel.add(quitButton);
			startButton.addActionListener(new startAction());
			stopButton.addActionListener(new stopAction());
			clearButton.addActionListener(new clearAction());
			quitButton.addActionListener(new quitAction());
			gbc.gridy = 3;
			gbc.gridwidth = 2;
			gb.setConstraints(buttonPanel, gbc);
	
			// ImagePanels
		    image1 = AppButton.image1;
			imagePanel1 = new ImagePanel(image1, 20, 0);				
			imagePanel1.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 18));
			imagePanel1.setBackground(backColor1);
			gbc.gridy = 4;
			gbc.gridwidth = 1;
			gb.setConstraints(imagePanel1, gbc);
			image2 = AppButton.image2;
			imagePanel2 = new ImagePanel(image2, 20, 0);				
			imagePanel2.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 23));
			imagePanel2.setBackground(backColor1);
			gbc.gridy = 5;
			gb.setConstraints(imagePanel2, gbc);
			image3 = AppButton.image3;
			imagePanel3 = new ImagePanel(image3, 20, 0);				
			imagePanel3.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 15));
			imagePanel3.setBackground(backColor1);
			gbc.gridy = 6;
			gb.setConstraints(imagePanel3, gbc);
			
			// Voeg componenten toe
			inputs.add(scrollPanel);
			inputs.add(selectionPanel);
			inputs.add(dummy);
			inputs.add(buttonPanel);
			inputs.add(imagePanel1);
			inputs.add(imagePanel2);
			inputs.add(imagePanel3);
			outputs = new Panel();
			outputs.setLayout(new GridLayout(2, 5, 4, 4));
			outputs.setBackground(backColor1);
			// Each method label is coloured with the same colour the canvas uses for that method's
			// curves and pendulum.
			rk1 = new LabelPanel(language.rk1);
			rk1.setForeground(Color.yellow);
			rk2 = new LabelPanel(language.rk2);
			rk2.setForeground(Color.cyan);
			rk3 = new LabelPanel(language.rk3);
			rk3.setForeground(Color.green);
			rk4 = new LabelPanel(language.rk4);
			rk4.setForeground(Color.magenta);
			position = new Label3Panel(language.position1, "", language.position2);
			length = new LabelPanel(language.length);
			velocity = new Label3Panel(language.velocity1, "", language.velocity2);
			constantc = new LabelPanel(language.constantc);
			time = new Label3Panel(language.time1, "", language.time2);
			mass = new LabelPanel(language.mass);
			// The grid fills row by row, 5 columns wide, so the first row holds RK1, RK3,
			// position, velocity and time, and the second row RK2, RK4, length, c and mass.
			outputs.add(rk1);
			outputs.add(rk3);
			outputs.add(position);		
			outputs.add(velocity);
			outputs.add(time);
			outputs.add(rk2);
			outputs.add(rk4);
			outputs.add(length);
			outputs.add(constantc);
			outputs.add(mass);
			// Symbolen
			theta = AppButton.theta;
			dotTheta = AppButton.dottheta;			
			// Voeg het canvas toe
			plot = new MyCanvas(this, this);
			plot.addMouseMotionListener(new MouseAction());
			// Mode 3 draws only the pendulum panel for the first paint.
			plot.setPaintMethod(3);
			plot.setForeground(Color.yellow);
			plot.setBackground(Color.black);
			add("North", appletTitle);
			add("West", inputs);
			add("South", outputs);
			add("Center", plot);
			// getPreferredSize is overridden below, so the window asks for 750 by 600 pixels.
			setSize(getPreferredSize());
			addWindowListener(new WindowCloser(this));
			validate();
			pack();
			getToolkit().sync();
		}
		
		// Listeners
		
		class x0TextEvent implements TextListener {
			/**
			 * All the parameter listeners follow the same pattern. They stop any running thread
			 * and re-read the chosen method. They rewind nmb to 0 and pass the field value to
			 * setAngle, which writes it at that frame. They then ask for a pendulum-only repaint
			 * (mode 3).
			 */
			public void textValueChanged (TextEvent evt) {
				stop();
				currentMethod = method.choice.getSelectedIndex();
				nmb = 0;
				setAngle();
				plot.setPaintMethod(3);
				// repaint(0, 0, 1, 1) just schedules update. The drawing modes that clip reset the
				// clip with setClip to their own area, so they are not limited to this 1x1
				// rectangle.
				plot.repaint(0, 0, 1, 1);
			}
		}
		
		/**
		 * Same handling as for text changes, but for pressing Enter in the x0 field.
		 */
		class x0ActionEvent implements ActionListener {
			public void actionPerformed (ActionEvent evt) {
				stop();
				currentMethod = method.choice.getSelectedIndex();
				nmb = 0;
				setAngle();
				plot.setPaintMethod(3);
				plot.repaint(0, 0, 1, 1);
			}
		}
		
		class y0TextEvent implements TextListener {
			public void textValueChanged (TextEvent evt) {
				stop();
				currentMethod = method.choice.getSelectedIndex();
				nmb = 0;
				setAngle();
				plot.setPaintMethod(3);
				plot.repaint(0, 0, 1, 1);
			}
		}
		
		class hTextEvent implements TextListener {
			public void textValueChanged (TextEvent evt) {
				stop();
				currentMethod = method.choice.getSelectedIndex();
				nmb = 0;
				setAngle();
				plot.setPaintMethod(3);
				plot.repaint(0, 0, 1, 1);
			}
		}
		
		/**
		 * A new end time also changes the time axis. After the same reset as the other fields,
		 * tmax is stored and the whole canvas is repainted in mode 2, which clears panels 1 to 3
		 * and redraws the scales.
		 */
		class tMaxTextEvent implements TextListener {
			public void textValueChanged (TextEvent evt) {
				stop();
				currentMethod = method.choice.getSelectedIndex();
				nmb = 0;
				setAngle();
				plot.setPaintMethod(3);
				plot.repaint(0, 0, 1, 1);
				setMaxTime(tMax.getDoubleText());
				plot.setPaintMethod(2);
				plot.repaint();
			}
		}
		
		/**
		 * A new method does not stop a running thread. It changes the colour and rewinds nmb to 0
		 * before asking for a pendulum repaint.
		 */
		public class methodEvent implements ItemListener {
			public void itemStateChanged(ItemEvent evt) {
				currentMethod = method.choice.getSelectedIndex();
				nmb = 0;
				setAngle();
				plot.setPaintMethod(3);
				plot.repaint(0, 0, 1, 1);
			}
		}
		
		/**
		 * Dragging on the canvas sets the start angle, but only while no simulation thread runs.
		 */
		public class MouseAction implements MouseMotionListener {
			public void mouseDragged(MouseEvent evt) {
				int x = evt.getX();
				int y = evt.getY();					
				if (appThread == null || ! appThread.isAlive()) {
					// Beginhoek uit de muispositie ten opzichte van het ophangpunt
					Pendulum.this.x[0] = - Math.atan2((x - plot.pc.pcoordhor(0)), (y - plot.pc.pcoordver(0)));
					// atan2 returns values in -π..π, so negative angles are shifted by 2π to keep
					// the start angle in 0..2π.
					if (Pendulum.this.x[0] < 0) { 
						Pendulum.this.x[0] += 2 * pi;
					}
					x0.setDoubleText(Pendulum.this.x[0]);
					clear();
				}
			}
			public void mouseMoved(MouseEvent evt ) {}
		}		
		
		/**
		 * Copies the x0 field into the angle array at the current frame index. It is synchronized
		 * on the frame, like rungeKutta.
		 */
		public synchronized void setAngle() {
			x[nmb] = x0.getDoubleText();
		}

		
		public synchronized void setAngle(double angle) {
			x[nmb] = angle;	
		}
		
		/**
		 * Stores the end of the time axis used by PlotCoord and the scale labels.
		 */
		public synchronized void setMaxTime(double tmax) {
			this.tmax = tmax;
		}
		
		public Dimension getPreferredSize() { 
		    return new Dimension(750, 600); }
		
		public Dimension getMinimumSize() { 
		    	return new Dimension(750, 600); }
		
		/**
		 * Stopping first means start() always finds no live thread and begins a fresh run. The
		 * chooser is disabled because run() sizes k from the selected index and rungeKutta
		 * re-reads that index every step, so both must stay the same for the whole run.
		 */
		class startAction implements ActionListener {
			public void actionPerformed (ActionEvent evt) {
				stop();
			    method.choice.setEnabled(false);
				start();
			}
		}
		
		/**
		 * Stops the run but keeps nmb and the arrays. The full repaint therefore goes through
		 * paint, which redraws the trajectory up to the frame reached in mode 4.
		 */
		class stopAction implements ActionListener {
			public void actionPerformed (ActionEvent evt) {
				stop();
				plot.repaint();
		    	method.choice.setEnabled(true);
			}
		}

		class clearAction implements ActionListener {
			public void actionPerformed (ActionEvent evt) {
				clear();
				method.choice.setEnabled(true);
			}
		}		

		/**
		 * Ends the run and hands this class's name to AppButton.remove; the window itself is not
		 * disposed here.
		 */
		class quitAction implements ActionListener {
			public void actionPerformed (ActionEvent evt) {
				stop();
				AppButton.remove(className);
			}
		}
		
		// Initialisatie
		public void clear() {
			// Stops the run, rewinds to frame 0 and repaints in mode 0. Mode 0 wipes the three
			// plot panels and shows the pendulum at the x0 and y0 field values.
			stop();
			nmb = 0;
			currentMethod = method.choice.getSelectedIndex();
			plot.setPaintMethod(0);
			plot.repaint(0, 0, 1, 1);			
		}

		/**
		 * Puts the start angle back at index 0 with zero velocity and time, then redraws the
		 * trajectory panels in mode 4.
		 */
		public void reset() {
			x[0] = x0.getDoubleText();
			y[0] = 0;
			t[0] = 0;
			plot.setPaintMethod(4);
			plot.repaint();
		}

		/**
		 * A thread that has finished (not alive) is replaced, so start works again after a run
		 * ends on its own.
		 */
		public void start() {
			if (appThread == null || ! appThread.isAlive()) {
				appThread = new Thread(this);
				appThread.start();
			}
		}
		
		/**
		 * Advances the solution one step, from index-1 to index. The shared fields h1, h2, gl,
		 * cml, ghl and chml must already be set by run(). For RK2 to RK4, k must have at least as
		 * many rows as the method has stages.
		 */
		public synchronized void rungeKutta(int i) {	
			// Een stap met de gekozen Runge-Kutta methode
			switch (i) {
				// Explicit Euler: x gains h·y, and y becomes y + h·(-(g/l)·sin x - (c/(m·l))·y),
				// written with the premultiplied ghl and chml. For example, with h = 0.01, x = 0
				// and y = 1: x becomes 0.01 and y becomes 1·(1 - 0.001) = 0.999.
				case rungekutta1: {
					x[index] = x[index-1] + h1 * y[index-1];
					y[index] = -ghl * Math.sin(x[index-1]) + (1 - chml) * y[index-1];
					break;
				}
				// Midpoint scheme: the slope is taken again half a step (h2) ahead along the first
				// slope, and that midpoint slope advances the full step.
				case rungekutta2: {
					k[0][0] = y[index-1];
					k[0][1] = - gl * Math.sin(x[index-1]) - cml * y[index-1];
					k[1][0] = y[index-1] + h2 * k[0][1];
					k[1][1] = - gl * Math.sin(x[index-1] + h2 * k[0][0]) - cml * (y[index-1] + 
						h2 * k[0][1]);
					x[index] = x[index-1] + h1 * k[1][0];
					y[index] = y[index-1] + h1 * k[1][1];
					break;
				}
				// Third-order scheme: stage 3 is taken at a full step along -k1 + 2·k2, and the
				// result weights the three slopes 1, 4, 1 over 6.
				case rungekutta3: {
				k[0][0] = y[index-1];
				k[0][1] = - gl * Math.sin(x[index-1]) - cml * y[index-1];
				k[1][0] = y[index-1] + h2 * k[0][1];
				k[1][1] = - gl * Math.sin(x[index-1] + h2 * k[0][0]) - cml * (y[index-1] + h2
					* k[0][1]);
				k[2][0] = y[index-1] + h1 * (-k[0][1] + 2 * k[1][1]);
				k[2][1] = - gl * Math.sin(x[index-1] + h1 * (-k[0][0] + 2 * k[1][0])) - cml *
					(y[index-1] + h1 * (-k[0][1] + 2 * k[1][1]));
				x[index] = x[index-1] + h1 / 6.0 * (k[0][0] + 4 * k[1][0] + k[2][0]);
				y[index] = y[index-1] + h1 / 6.0 * (k[0][1] + 4 * k[1][1] + k[2][1]);
				break;
			}
			// Classical fourth-order scheme: two half-step stages and one full-step stage,
			// combined with weights 1, 2, 2, 1 over 6.
			case rungekutta4: {
				k[0][0] = y[index-1];
				k[0][1] = - gl * Math.sin(x[index-1]) - cml * y[index-1];
				k[1][0] = y[index-1] + h2 * k[0][1];
				k[1][1] = - gl * Math.sin(x[index-1] + h2 * k[0][0]) - cml * (y[index-1] + h2 *
					k[0][1]);
				k[2][0] = y[index-1] + h2 * k[1][1];
				k[2][1] = - gl * Math.sin(x[index-1] + h2 * k[1][0]) - cml * (y[index-1] + h2 *
					k[1][1]);
				k[3][0] = y[index-1] + h1 * k[2][1];
				k[3][1] = - gl * Math.sin(x[index-1] + h1 * k[2][0]) - cml * (y[index-1] + h1 *
					k[2][1]);
				x[index] = x[index-1] + h1 / 6.0 * (k[0][0] + 2 * k[1][0] + 2 * k[2][0] + k[3][0]);
				y[index] = y[index-1] + h1 / 6.0 * (k[0][1] + 2 * k[1][1] + 2 * k[2][1] + k[3][1]);
				break;
			}
		}	
	}

	/**
	 * Runs on the worker thread. It first computes every step into fresh arrays, then plays them
	 * back one frame at a time. The frame loop begins at the current nmb, so Start after Stop with
	 * unchanged inputs resumes where the animation paused. Any input change or Clear rewinds nmb
	 * to 0 first.
	 */
	public void run() {
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
		h1 = h.getDoubleText();
		// Products with h are formed once per run for the Euler branch of rungeKutta.
		ghl = gl * h1;
		chml = cml * h1;
		h2 = h1/2.0;
		// Number of steps is tMax/h rounded up. For example, tMax 1 and h 0.25 give 4 steps and
		// arrays of 5; the loop below fills indices 1 to 3.
		aantalStappen = (int) Math.ceil(tMax.getDoubleText() / h.getDoubleText());
		try {
			x = new double[aantalStappen + 1];
			y = new double[aantalStappen + 1];
			t = new double[aantalStappen + 1];
			// One row per Runge-Kutta stage of the chosen method, two columns for the x and y
			// slopes.
			k = new double[method.choice.getSelectedIndex() + 1][2];
		} catch (OutOfMemoryError e) {
			// A failed allocation is reported in a separate message frame.
			Component d = new SimpleFrame(language.outOfMemory, 400, 200);
			d.setBackground(new Color((float) 0.7, (float) 0.7, (float) 0.7));
			d.setVisible(true);
			method.choice.setEnabled(true);
			return;
		}
		x[0] = x0.getDoubleText();
		y[0] = y0.getDoubleText();
		t[0] = 0;
		index = 1;
		// Bereken de oplossing met de gekozen Runge-Kutta methode
		while (index < aantalStappen) {
			t[index] = index * h.getDoubleText();
			rungeKutta(method.choice.getSelectedIndex());
			index++;
		}
		// From here on the canvas runs in incremental mode, drawing only the segments since the
		// last repaint.
		plot.setPaintMethod(1);

		for (int i = nmb; (i + 1 < aantalStappen) && appThread == Thread.currentThread(); i++) {
			System.gc();
			// Holding the canvas lock makes the mode change and the storing of frame i a single
			// unit against MyCanvas.update, which is synchronized on the same canvas.
			synchronized (plot) {				
				plot.setPaintMethod(1);
				nmb = i;
				// setRungeKutta writes at index nmb, which was just set to i, so it also refreshes
				// the position, velocity and time labels.
				plot.setRungeKutta(i, x[i], y[i], t[i]);
				getToolkit().sync();
				plot.repaint(0, 0, 1, 1);
				getToolkit().sync();
			}
			try {
				// The pause sets the animation speed, and the interrupt ends the playback early.
				Thread.sleep(tijd);
				Thread.yield();
				// Moving nmb past i after the pause lets a repaint that runs late draw the segment
				// ending at the next frame. The canvas lock keeps nmb fixed while update draws.
				synchronized (plot) { nmb++; }
			} catch (InterruptedException e) { break; }
		}
		// The chooser is re-enabled once the playback has finished.
		method.choice.setEnabled(true);
	}

	// Klasse voor het afhandelen van actie van de gebruikers
	public static class WindowCloser extends WindowAdapter {
		/**
		 * Closing the window stops the worker thread, disposes the window and ends the whole JVM.
		 */
		private final Pendulum outer;
		public WindowCloser(Pendulum outer) { this.outer = outer; }
		public void windowClosing(WindowEvent evt) {
			outer.stop();
			((Window)evt.getSource()).dispose(); 
			System.exit(0);
		}
	}

	// Aanpassen aan de gekozen taal
	public synchronized void changeLanguage(int lang) {
		// Size and selected method are saved first. Rebuilding the chooser with removeAll loses
		// the selection, and pack resizes the window to its preferred size; both are restored
		// afterwards.
		Dimension size = getSize();
		currentMethod = method.choice.getSelectedIndex();
		language = new Languages(lang);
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
		method.label.setText(language.method);
		method.choice.removeAll();
		method.choice.add(language.methodNames.elementAt(0).toString());
		method.choice.add(language.methodNames.elementAt(1).toString());
		method.choice.add(language.methodNames.elementAt(2).toString());
		method.choice.add(language.methodNames.elementAt(3).toString());
		method.choice.select(currentMethod);
		validate();
		pack();
		getToolkit().sync();
		
		startButton.setLabel(language.start);
		stopButton.setLabel(language.stop);
		clearButton.setLabel(language.clear);
		quitButton.setLabel(language.quit);
		rk1.label.setText(language.rk1);
		rk2.label.setText(language.rk2);
		rk3.label.setText(language.rk3);
		rk4.label.setText(language.rk4);
		length.label.setText(language.length);
		constantc.label.setText(language.constantc);
		mass.label.setText(language.mass);
		position.setLabel1(language.position1);
		position.setLabel3(language.position2);
		velocity.setLabel1(language.velocity1);
		velocity.setLabel3(language.velocity2);
		time.setLabel1(language.time1);
		time.setLabel3(language.time2);		
		validate();
		pack();
		getToolkit().sync();
		setSize(size);
	}	

	// Stop functie
	public void stop() {
		// Clears appThread so that start() and the mouse handler treat the simulation as idle; nmb
		// and the arrays are left unchanged. The worker sees that it is no longer appThread, or is
		// interrupted in its pause, ends by itself, and is waited for.
		if (appThread != null) {	    
			Thread worker = appThread;
			appThread = null;
			worker.interrupt();
			try {
				worker.join();
			} catch (InterruptedException e) { }
		}	
	}
	
	// Afkappen van reele getallen tot n tekens
	private String trunc(double getal, int numberOfDigits) {
		// Formats a number into exactly numberOfDigits characters for the axis and value labels,
		// first rounded to the decimals that fit, in plain notation: 0.4099999 with 7 characters
		// gives ".410000" and 1.5E-5 gives ".000015".
		String s1 = BigDecimal.valueOf(getal).toPlainString();
		int point = s1.indexOf('.') - (s1.startsWith("0") ? 1 : 0);
		if (point >= 0 && point < numberOfDigits - 1)
			s1 = BigDecimal.valueOf(getal).setScale(numberOfDigits - 1 - point, RoundingMode.HALF_UP).toPlainString();
		boolean hasPoint = false;
		boolean hasE = false;
		int geheel = (int) getal;		
		int exponent = 0;
		char[] carray = new char[numberOfDigits];
		String truncated = "";
				
		for (int i = 0; i < s1.length(); i++) {
			char c = s1.charAt(i);
			if (c == 'E') {
				hasE = true;
				String s2 = "";
				// The exponent digits are read from two characters past the 'E', which skips the
				// 'E' and the sign.
				for (int j = i + 2; j < s1.length(); j++) {
					char d = s1.charAt(j);
					s2 += d;
				}
				exponent = new Integer(s2).intValue();
			}
			else if (! hasE) {
				truncated += c;
			}
		}
			
		if (hasE) {
			carray[0] = '0';
			carray[1] = '.';
			for (int i = 0; (1 + i) < exponent; i++) {
				if ((2 + i) < numberOfDigits)
				carray[2 + i] = '0';
			}
			int s = 0;
			for (int i = exponent + 1; i < numberOfDigits; i++) {
				if (truncated.charAt(s) == '.') 
					s++;
				carray[i] = truncated.charAt(s);
				s++;
			}
			return (new String(carray));
		}
		// The buffer starts as "." followed by zeros, so positions not overwritten below show as
		// zeros.
		carray[0] = '.';
			
		for (int i = 1; i < numberOfDigits; i++)
			carray[i] = '0';
			
		// Zero is handled apart, because stripping leading '0' characters would leave nothing of
		// "0.0".
		if (getal == 0) {
			return (new String("0.0000"));
		}
		// Leading zeros are dropped, so 0.123456 with 7 characters becomes ".123456". Copying that
		// runs past the end of a short string stops at the caught exception, keeping the zero
		// padding: 2.0 with 4 characters becomes "2.00".
		int s = 0;
		while ((s < s1.length()) && (s1.charAt(s) == '0')) 
			s++;
		try {
			for (int i = s; i < s + numberOfDigits; i++)
				carray[i - s] = s1.charAt(i);
		}
		catch (StringIndexOutOfBoundsException e) {
		}
		for (int i = 0; (i < numberOfDigits) && (! hasPoint); i++) {
			if (carray[i] == '.') {
				hasPoint = true;
			}
		} 
			
		// When no point fits in the width, one is placed right after the integer digits, whose
		// count is found by dividing by 10, unless those digits fill the width.
		if (! hasPoint) {
			int k = 0;
			while ((geheel / 10) != 0) {
				k++;
				geheel /= 10;
			}
			if (k + 1 < numberOfDigits) carray[k + 1] = '.';	
		}
		return (new String(carray));
	}
		// Canvas
	public static class MyCanvas extends Canvas {
		// Constanten
		int inset;
		/**
		 * The drawing surface for all four panels. It keeps no data of its own: it reads the
		 * arrays from pendulum and everything else from outer. pc is rebuilt on every update, so
		 * it always matches the current canvas size.
		 */
		Pendulum pendulum;
		// De afmetingen
		public PlotCoord pc;
		// De klasse voor de outer
		private final Pendulum outer;	
		// Frame tot waar de lijnen getekend zijn, bij het einde van de vorige update
		private int getekend;
		
		/**
		 * Needs the frame's x array and its x0 and tMax fields to exist already, which initialize
		 * and setUpScreen ensure.
		 */
		public MyCanvas(Pendulum outer, Pendulum pendulum) {
			this.outer = outer;
			this.inset = 35;
			outer.tmax = outer.tMax.getDoubleText();
			this.pendulum = pendulum;
			this.pendulum.x[0] = outer.x0.getDoubleText();
		}	
		
		/**
		 * Accepts only modes 0 to 4; any other value leaves plotType unchanged.
		 */
		public synchronized void setPaintMethod(int method) {
			switch (method) {
				case 0: { outer.plotType = 0; break; }
				case 1: { outer.plotType = 1; break; }
				case 2: { outer.plotType = 2; break; }
				case 3: { outer.plotType = 3; break; }
				case 4: { outer.plotType = 4; break; }
			}
		}
			
		/**
		 * Draws the pendulum panel in the p coordinates, where the pivot is at (0, 0) and screen y
		 * grows downward. The rod reaches 0.9 and the bob is centred at 0.93 with radius 0.07, so
		 * the bob spans 0.86 to 1.0. That keeps it inside the -1..1 box at every angle.
		 */
		public synchronized void DrawPendulum(Graphics g) {
			g.clearRect(2 * inset + outer.scherm1breedte + 1, 2 * inset + outer.scherm1hoogte + 1, 
				outer.scherm4breedte - 1, outer.scherm4hoogte - 1);
			g.setColor(Color.yellow);
			g.drawOval(pc.pcoordhor(0) - 1, pc.pcoordver(0) - 1, 2, 2);
			g.fillOval(pc.pcoordhor(0) - 1, pc.pcoordver(0) - 1, 2, 2);
			// The pendulum uses the same per-method colours as the curves and the output labels.
			if (outer.currentMethod == 0)
				g.setColor(Color.yellow);
			if (outer.currentMethod == 1)
				g.setColor(Color.cyan);
			if (outer.currentMethod == 2)
				g.setColor(Color.green);
			if (outer.currentMethod == 3)
				g.setColor(Color.magenta);
			g.drawLine(pc.pcoordhor(0), pc.pcoordver(0), pc.pcoordhor(0.9 * Math.sin(- pendulum.x[outer.nmb])), 
					pc.pcoordver(0.9 * Math.cos(- pendulum.x[outer.nmb])));
			g.drawOval((int) (pc.pcoordhor(0.93 * Math.sin(- pendulum.x[outer.nmb])) - 0.07 * pc.pstretchHor), 
					(int) (pc.pcoordver(0.93 * Math.cos(- pendulum.x[outer.nmb])) - 0.07 * pc.pstretchVer), 
					(int) (0.14 * pc.pstretchHor), (int) (0.14 * pc.pstretchVer));
			g.fillOval((int) (pc.pcoordhor(0.93 * Math.sin(- pendulum.x[outer.nmb])) - 0.07 * pc.pstretchHor), 
					(int) (pc.pcoordver(0.93 * Math.cos(- pendulum.x[outer.nmb])) - 0.07 * pc.pstretchVer), 
					(int) (0.14 * pc.pstretchHor), (int) (0.14 * pc.pstretchVer));
			
		}
			
		// Teken de getallen op de assen van het canvas
		private synchronized void DrawNumbers(Graphics g) {
			// The tick spacing follows from the ranges. For x, (24 - (-4)) / 14 = 2, so the 15
			// labels run -4, -2, ..., 24. For y, 20 / 10 = 2, so the 11 labels run -10 to 10. The
			// wider offsets for two-digit negatives and 10 keep the labels centred on their ticks.
			int xIntervals = 15;
			int yIntervals = 11;
			int tIntervals = 11;		
			g.setColor(Color.yellow);

			// Teken de numerieke waarden in het bovendeel van het canvas
			int xgridWaarde = -4;
			for (int i = 0; i < xIntervals; i++) {
				if (xgridWaarde < -1 )
					g.drawString(Integer.toString(xgridWaarde), pc.xcoord(outer.xmin + i * ((outer.xmax - 
						outer.xmin) / (xIntervals - 1))) - 7, pc.ycoord(outer.ymin) + 13);
				else
					g.drawString(Integer.toString(xgridWaarde), pc.xcoord(outer.xmin + i * ((outer.xmax - 
						outer.xmin) / (xIntervals - 1))) - 4, pc.ycoord(outer.ymin) + 13);
				xgridWaarde += 2;
			}
			
			// Teken de y- waarden in de linker kolom van het canvas
			int ygridWaarde = -10;
			for (int i = 0; i < yIntervals; i++) {
				if (ygridWaarde < 0 || ygridWaarde > 8) {
						g.drawString(Integer.toString(ygridWaarde), pc.xcoord(outer.xmin) - 21, pc.ycoord(outer.ymin + i * ((outer.ymax - 
						outer.ymin) / (yIntervals - 1))) + 3);
				}
				else {	
					g.drawString(Integer.toString(ygridWaarde), pc.xcoord(outer.xmin) - 15, pc.ycoord(outer.ymin + i * ((outer.ymax - 
						outer.ymin) / (yIntervals - 1))) + 3);
				}
				ygridWaarde += 2;
			}
			
			// Teken de t- waarden rond het eerste canvas
			double tgridWaarde = 0;
			g.drawString("0.00", pc.tcoordhor(outer.tmin + 0 * ((outer.tmax - outer.tmin)/(tIntervals -
					1))) - 10, pc.ycoord(outer.ymin) + 13);
			// On the top-right time axis only every second tick is labelled. With tmax 20 the
			// labels are 0.00, 4.00, 8.00, 12.0, 16.0 and 20.0.
			tgridWaarde += 2 * ((outer.tmax - outer.tmin)/(tIntervals - 1));
			for (int i = 1; i <= tIntervals/2; i++) {
				g.drawString(outer.trunc(tgridWaarde, 4), pc.tcoordhor(outer.tmin + 2 * i * ((outer.tmax -
						outer.tmin)/(tIntervals - 1))) - 10, pc.ycoord(outer.ymin) + 13);
				tgridWaarde += 2 * ((outer.tmax - outer.tmin)/(tIntervals - 1));	
			}
			ygridWaarde = -10;
			for (int i = 0; i < yIntervals; i++) {
				if (ygridWaarde < 0 || ygridWaarde > 8) {
						g.drawString(Integer.toString(ygridWaarde), pc.tcoordhor(outer.tmin) - 21, pc.ycoord(outer.ymin + i * ((outer.ymax - 
						outer.ymin) / (yIntervals - 1))) + 3);
				}
				else {	
					g.drawString(Integer.toString(ygridWaarde), pc.tcoordhor(outer.tmin) - 15, pc.ycoord(outer.ymin + i * ((outer.ymax - 
						outer.ymin) / (yIntervals - 1))) + 3);
				}
				ygridWaarde += 2;
			} 
			xgridWaarde = -4;
			for (int i = 0; i < xIntervals; i++) {
				if (xgridWaarde < -1)
					g.drawString(Integer.toString(xgridWaarde), pc.xcoord(outer.xmin + i * ((outer.xmax - 
						outer.xmin) / (xIntervals - 1))) - 7, pc.tcoordver(outer.tmin) - 5);
				else				
					g.drawString(Integer.toString(xgridWaarde), pc.xcoord(outer.xmin + i * ((outer.xmax - 
						outer.xmin) / (xIntervals - 1))) - 4, pc.tcoordver(outer.tmin) - 5);
				xgridWaarde += 2;
			}
			// The vertical time axis of panel 3 labels every tick. With tmax 20 that is every 2 s.
			tgridWaarde = 0;
			g.drawString("0.00", pc.xcoord(outer.xmin) - 29, pc.tcoordver(outer.tmin + 
				0 * ((outer.tmax - outer.tmin)/(tIntervals - 1))) + 5);
			tgridWaarde += (outer.tmax - outer.tmin)/(tIntervals - 1);
			for (int i = 1; i < yIntervals; i++) {
				g.drawString(outer.trunc(tgridWaarde, 4), pc.xcoord(outer.xmin) - 
					29, pc.tcoordver(outer.tmin + i * ((outer.tmax - outer.tmin)/(tIntervals - 1))) + 5);
				tgridWaarde += (outer.tmax - outer.tmin)/(tIntervals - 1);	
			}
			
			// Teken de grootheden

			g.drawString("t", pc.tcoordhor(outer.tmax) + 8, pc.ycoord(outer.ymin));
			g.drawString("t", pc.xcoord(outer.xmin) - 3, pc.tcoordver(outer.tmax) + 17);
			g.drawImage(outer.dotTheta, pc.xcoord(outer.xmin), pc.ycoord(outer.ymax) - 27, 
				new Color((float) 0.0,(float) 0.0,(float) 0.6),
				MyCanvas.this);
			// The "(=y)" and "(=x)" notes link the θ images to the x and y names used for angle
			// and velocity.
			g.drawString("(=y)", pc.xcoord(outer.xmin) + 12, pc.ycoord(outer.ymax) - 10);	
			g.drawImage(outer.dotTheta, pc.tcoordhor(outer.tmin), pc.ycoord(outer.ymax) - 27, 
				new Color((float) 0.0,(float) 0.0,(float) 0.6),
				MyCanvas.this);
			g.drawString("(=y)", pc.tcoordhor(outer.tmin) + 12, pc.ycoord(outer.ymax) - 10);
			g.drawImage(outer.theta, pc.xcoord(outer.xmax) + 5, pc.ycoord(outer.ymin) - 20, 
				new Color((float) 0.0,(float) 0.0,(float) 0.6), 
				MyCanvas.this);
			g.drawImage(outer.theta, pc.xcoord(outer.xmax) + 5, pc.tcoordver(outer.tmin) - 5, 
				new Color((float) 0.0,(float) 0.0,(float) 0.6),
				MyCanvas.this);
			g.drawString("(=x)", pc.xcoord(outer.xmax) + 5, pc.tcoordver(outer.tmin) + 30);
		}

		// Teken de assen van het canvas
		private synchronized void DrawAxis(Graphics g) {
			// Draws the frame rectangles of the four panels. Panel 4 uses the horizontal and
			// vertical time mappings, whose ranges coincide with that panel.
			g.setColor(Color.yellow);
			g.drawLine(pc.xcoord(outer.xmin), pc.ycoord(outer.ymin), pc.xcoord(outer.xmax), 
				pc.ycoord(outer.ymin));
			g.drawLine(pc.xcoord(outer.xmin), pc.ycoord(outer.ymax), pc.xcoord(outer.xmax), 
				pc.ycoord(outer.ymax));
			g.drawLine(pc.xcoord(outer.xmin), pc.ycoord(outer.ymin), pc.xcoord(outer.xmin), 
				pc.ycoord(outer.ymax));
			g.drawLine(pc.xcoord(outer.xmax), pc.ycoord(outer.ymin), pc.xcoord(outer.xmax), 
				pc.ycoord(outer.ymax));
			g.drawLine(pc.tcoordhor(outer.tmin), pc.ycoord(outer.ymin), pc.tcoordhor(outer.tmax), 
				pc.ycoord(outer.ymin));
			g.drawLine(pc.tcoordhor(outer.tmin), pc.ycoord(outer.ymax), pc.tcoordhor(outer.tmax), 
				pc.ycoord(outer.ymax));
			g.drawLine(pc.tcoordhor(outer.tmin), pc.ycoord(outer.ymin), pc.tcoordhor(outer.tmin), 
				pc.ycoord(outer.ymax));
			g.drawLine(pc.tcoordhor(outer.tmax), pc.ycoord(outer.ymin), pc.tcoordhor(outer.tmax), 
				pc.ycoord(outer.ymax));
			g.drawLine(pc.xcoord(outer.xmin), pc.tcoordver(outer.tmin), pc.xcoord(outer.xmax), 
				pc.tcoordver(outer.tmin));
			g.drawLine(pc.xcoord(outer.xmin), pc.tcoordver(outer.tmax), pc.xcoord(outer.xmax), 
				pc.tcoordver(outer.tmax));
			g.drawLine(pc.xcoord(outer.xmin), pc.tcoordver(outer.tmin), pc.xcoord(outer.xmin), 
				pc.tcoordver(outer.tmax));
			g.drawLine(pc.xcoord(outer.xmax), pc.tcoordver(outer.tmin), pc.xcoord(outer.xmax), 
				pc.tcoordver(outer.tmax));
			g.drawLine(pc.tcoordhor(outer.tmin), pc.tcoordver(outer.tmin), pc.tcoordhor(outer.tmax), 
				pc.tcoordver(outer.tmin));
			g.drawLine(pc.tcoordhor(outer.tmin), pc.tcoordver(outer.tmax), pc.tcoordhor(outer.tmax), 
				pc.tcoordver(outer.tmax));
			g.drawLine(pc.tcoordhor(outer.tmin), pc.tcoordver(outer.tmin), pc.tcoordhor(outer.tmin), 
				pc.tcoordver(outer.tmax));
			g.drawLine(pc.tcoordhor(outer.tmax), pc.tcoordver(outer.tmin), pc.tcoordhor(outer.tmax), 
				pc.tcoordver(outer.tmax));
		}	
			
		// Verkleinde assen
		private synchronized void DrawAxisMin(Graphics g) {		
			// Draws 5-pixel tick marks inward from each frame edge, skipping i = 0 because that
			// falls on the corner. The marks lie inside the panels, so update calls this again
			// after clearing a panel.
			int xIntervals = 15;
			int yIntervals = 11;
			int tIntervals = 11;
			
			g.setColor(Color.yellow);

			// Teken de grid rond het eerste canvas
			for (int i = 1; i < xIntervals; i++) {
				g.drawLine(pc.xcoord(outer.xmin + i * ((outer.xmax - outer.xmin) / (xIntervals - 1))), 
					pc.ycoord(outer.ymin), pc.xcoord(outer.xmin + i * ((outer.xmax - outer.xmin) / (xIntervals - 
					1))), pc.ycoord(outer.ymin) - 5);
			}
			for (int i = 1; i < xIntervals; i++) {
				g.drawLine(pc.xcoord(outer.xmin + i * ((outer.xmax - outer.xmin) / (xIntervals - 1))), 
					pc.ycoord(outer.ymax), pc.xcoord(outer.xmin + i * ((outer.xmax - outer.xmin) / (xIntervals - 
					1))), pc.ycoord(outer.ymax) + 5);
			}
			for (int i = 1; i < yIntervals; i++) {
				g.drawLine(pc.xcoord(outer.xmin), pc.ycoord(outer.ymin + i * ((outer.ymax - outer.ymin) / 
					(yIntervals - 1))), pc.xcoord(outer.xmin) + 5, pc.ycoord(outer.ymin + i * ((outer.ymax - 
					outer.ymin) / (yIntervals - 1))));
			}
			for (int i = 1; i < yIntervals; i++) {
				g.drawLine(pc.xcoord(outer.xmax), pc.ycoord(outer.ymin + i * ((outer.ymax - outer.ymin) / 
					(yIntervals - 1))), pc.xcoord(outer.xmax) - 5, pc.ycoord(outer.ymin + i * ((outer.ymax - 
					outer.ymin) / (yIntervals - 1))));
			}

			// Teken de grid van de assen rond het tweede canvas
			for (int i = 1; i < tIntervals; i++) {
				g.drawLine(pc.tcoordhor(outer.tmin + i * ((outer.tmax - outer.tmin)/(tIntervals -
					1))), pc.ycoord(outer.ymin), pc.tcoordhor(outer.tmin + i * ((outer.tmax - 
					outer.tmin)/(tIntervals - 1))), pc.ycoord(outer.ymin) - 5);
			}
			for (int i = 1; i < tIntervals; i++) {
				g.drawLine(pc.tcoordhor(outer.tmin + i * ((outer.tmax - outer.tmin)/(tIntervals -
					1))), pc.ycoord(outer.ymax), pc.tcoordhor(outer.tmin + i * ((outer.tmax - 
					outer.tmin)/(tIntervals - 1))), pc.ycoord(outer.ymax) + 5);
			}
			for (int i = 1; i < yIntervals; i++) {
				g.drawLine(pc.tcoordhor(outer.tmin), pc.ycoord(outer.ymin + i * ((outer.ymax - 
					outer.ymin) / (yIntervals - 1))), pc.tcoordhor(outer.tmin) + 5, pc.ycoord(outer.ymin +
					 i * ((outer.ymax - outer.ymin) / (yIntervals - 1))));
			}
			for (int i = 1; i < yIntervals; i++) {
				g.drawLine(pc.tcoordhor(outer.tmax), pc.ycoord(outer.ymin + i * ((outer.ymax - 
					outer.ymin) / (yIntervals - 1))), pc.tcoordhor(outer.tmax) - 5, pc.ycoord(outer.ymin +
					 i * ((outer.ymax - outer.ymin) / (yIntervals - 1))));
			}
			
			// Derde en vierde canvas
			for (int i = 1; i < xIntervals; i++) {
				g.drawLine(pc.xcoord(outer.xmin + i * ((outer.xmax - outer.xmin) / (xIntervals - 1))), 
					pc.tcoordver(outer.tmax), pc.xcoord(outer.xmin + i * ((outer.xmax - outer.xmin) /
					 (xIntervals - 1))), pc.tcoordver(outer.tmax) - 5);
			}
			for (int i = 1; i < xIntervals; i++) {
				g.drawLine(pc.xcoord(outer.xmin + i * ((outer.xmax - outer.xmin) / (xIntervals - 1))), 
					pc.tcoordver(outer.tmin), pc.xcoord(outer.xmin + i * ((outer.xmax - outer.xmin) /
					 (xIntervals - 1))), pc.tcoordver(outer.tmin) + 5);
			}
			for (int i = 1; i < tIntervals; i++) {
				g.drawLine(pc.xcoord(outer.xmin), pc.tcoordver(outer.tmin + i * ((outer.tmax - outer.tmin)
					/(tIntervals - 1))), pc.xcoord(outer.xmin) + 5, pc.tcoordver(outer.tmin + i * ((outer.tmax - 
					outer.tmin)/(tIntervals - 1))));
			}
			for (int i = 1; i < tIntervals; i++) {
				g.drawLine(pc.xcoord(outer.xmax), pc.tcoordver(outer.tmin + i * ((outer.tmax - outer.tmin)
					/(tIntervals - 1))), pc.xcoord(outer.xmax) - 5, pc.tcoordver(outer.tmin + i * ((outer.tmax -
					 outer.tmin)/(tIntervals - 1))));
			}		

		}
			
		// Teken de 4 Runge-Kutta methoden en pendullen
		public synchronized void drawRungeKutta1(Graphics g, int method, boolean status) {
			// Draws in panel 1 (x against y). With status true it redraws the whole polyline
			// through frames 0 to nmb-1; with status false it adds only the segments from the frame
			// the previous update reached (at most nmb-1) to nmb. That relies on earlier segments
			// still being on screen.
			switch (method) {
				case 0: g.setColor(Color.yellow); break;
				case 1: g.setColor(Color.cyan); break;
				case 2: g.setColor(Color.green); break;
				case 3: g.setColor(Color.magenta); break;
			}
			if (status) {
				for (int i = 0; (i + 1) < outer.nmb; i++) {
					g.drawLine(pc.xcoord(pendulum.x[i]), pc.ycoord(pendulum.y[i]), 
					pc.xcoord(pendulum.x[i + 1]), pc.ycoord(pendulum.y[i + 1]));
				}
			}
			else {
				if (outer.nmb != 0) {
					for (int i = Math.min(getekend, outer.nmb - 1); i < outer.nmb; i++) {
						g.drawLine(pc.xcoord(pendulum.x[i]), pc.ycoord(pendulum.y[i]), 
							pc.xcoord(pendulum.x[i + 1]), pc.ycoord(pendulum.y[i + 1]));			
					}
				}
			}
		}
			
		/**
		 * Same as drawRungeKutta1, but in panel 2 with t horizontal and y vertical.
		 */
		public synchronized void drawRungeKutta2(Graphics g, int method, boolean status) {
			switch (method) {
				case 0: g.setColor(Color.yellow); break;
				case 1: g.setColor(Color.cyan); break;
				case 2: g.setColor(Color.green); break;
				case 3: g.setColor(Color.magenta); break;
			}
			if (status) {
				for (int i = 0; (i + 1) < outer.nmb; i++) {
					g.drawLine(pc.tcoordhor(pendulum.t[i]), pc.ycoord(pendulum.y[i]),
						pc.tcoordhor(pendulum.t[i + 1]), pc.ycoord(pendulum.y[i + 1]));
				}
			}
			else {
				if (outer.nmb != 0){
					for (int i = Math.min(getekend, outer.nmb - 1); i < outer.nmb; i++) {
						g.drawLine(pc.tcoordhor(pendulum.t[i]), pc.ycoord(pendulum.y[i]), 
							pc.tcoordhor(pendulum.t[i + 1]), pc.ycoord(pendulum.y[i + 1]));
					}
				}
			}
		}

		/**
		 * Same as drawRungeKutta1, but in panel 3 with x horizontal and time running downward.
		 */
		public synchronized void drawRungeKutta3(Graphics g, int method, boolean status) {
			switch (method) {
				case 0: g.setColor(Color.yellow); break;
				case 1: g.setColor(Color.cyan); break;
				case 2: g.setColor(Color.green); break;
				case 3: g.setColor(Color.magenta); break;
			}
			if (status) {
				for (int i = 0; (i + 1) < outer.nmb; i++) {
					g.drawLine(pc.xcoord(pendulum.x[i]), pc.tcoordver(pendulum.t[i]),
						pc.xcoord(pendulum.x[i + 1]), pc.tcoordver(pendulum.t[i + 1]));
				}
			}
			else {		
				if (outer.nmb != 0) {
					for (int i = Math.min(getekend, outer.nmb - 1); i < outer.nmb; i++) {
						g.drawLine(pc.xcoord(pendulum.x[i]), pc.tcoordver(pendulum.t[i]),
							pc.xcoord(pendulum.x[i + 1]), pc.tcoordver(pendulum.t[i + 1]));
					}
				}
			}	
		}
		
		/**
		 * Writes the state at the current nmb, not at counter, and shows it in the three value
		 * labels, cut to 7 characters.
		 */
		public synchronized void setRungeKutta(int counter, double x1, double x2, double time) {
			pendulum.x[outer.nmb] = x1;
			pendulum.y[outer.nmb] = x2;
			pendulum.t[outer.nmb] = time;
			outer.position.setLabel2(outer.trunc((float) x1, 7));
			outer.velocity.setLabel2(outer.trunc((float) x2, 7));
			outer.time.setLabel2(outer.trunc((float) time, 7));
		}
		
		/**
		 * Overrides the AWT update, which would otherwise clear the whole canvas first. In mode 1
		 * the earlier curve segments stay on screen and only those since the last update are added,
		 * so repaints that AWT merges into one still draw every frame. The panel sizes and pc are
		 * recomputed from the current size first, so the drawing follows window resizes.
		 */
		public synchronized void update(Graphics g) {
			synchronized (new Integer(outer.nmb)) {
				outer.d = getSize();
				outer.tmax = outer.tMax.getDoubleText();
				pc = outer.new PlotCoord(outer.d.width, outer.d.height, inset);
				// The three insets are gaps left of, between and right of (or above, between and
				// below) the panels. The rest is split 5:6 in width and 4:6 in height. For
				// example, a 655 by 455 canvas with inset 35 leaves 550 by 350: panel 1 is 250 by
				// 140, panel 2 is 300 wide and the lower panels are 210 high.
				int scherm1breedte = (int)(5.0 / 11.0 * (outer.d.width - 3 * inset));
				outer.scherm1breedte = scherm1breedte;
				int scherm1hoogte = (int)(4.0 / 10.0 * (outer.d.height - 3 * inset));
				outer.scherm1hoogte = scherm1hoogte;
				int scherm2breedte = (int)(6.0 / 11.0 * (outer.d.width - 3 * inset));
				outer.scherm2breedte = scherm2breedte;
				int scherm2hoogte = scherm1hoogte;
				outer.scherm2hoogte = scherm1hoogte;
				int scherm3breedte = scherm1breedte;
				outer.scherm3breedte = scherm3breedte;
				int scherm3hoogte = (int)(6.0 / 10.0 * (outer.d.height - 3 * inset));
				outer.scherm3hoogte = scherm3hoogte;
				int scherm4breedte = scherm2breedte;
				outer.scherm4breedte = scherm4breedte;
				int scherm4hoogte = scherm3hoogte;
				outer.scherm4hoogte = scherm4hoogte;					
				// Repaints the inset strips in the window's background colour, so anything drawn
				// over the gaps is covered.
				g.setColor(new Color((float) 0.0, (float) 0.0, (float) 0.6));
				g.fillRect(0, 0, outer.d.width, inset);
				g.fillRect(0, pc.ycoord(outer.ymin), outer.d.width, inset);
				g.fillRect(0, pc.tcoordver(outer.tmax), outer.d.width, inset);
				g.fillRect(0, 0, inset, outer.d.height);
				g.fillRect(pc.xcoord(outer.xmax), 0, inset, outer.d.height);
				g.fillRect(pc.tcoordhor(outer.tmax), 0, inset, outer.d.height);	
				g.setColor(Color.yellow);
				g.drawRect(0, 0, outer.d.width - 4, outer.d.height - 2);
	
				// Teken de componenten van het canvas
				DrawAxis(g);
				DrawAxisMin(g);
				DrawNumbers(g);
				// Mode 0 clears panels 1 to 3 one at a time under a clip and redraws their tick
				// marks. It then stores the x0 and y0 field values at frame nmb and draws the
				// pendulum there.
				if(outer.plotType == 0){	// Leeg
					g.setClip(0, 0, outer.d.width, outer.d.height);
					g.clipRect(inset + 1, inset + 1, 
						scherm1breedte - 1, scherm1hoogte - 1);
					g.clearRect(inset + 1, inset + 1, 
						scherm1breedte - 1, scherm1hoogte - 1);
					DrawAxisMin(g);
					g.setClip(0, 0, outer.d.width, outer.d.height);
					g.clipRect(2 * inset + scherm1breedte + 1, inset + 1, 
						scherm2breedte - 1, scherm2hoogte - 1);
					g.clearRect(2 * inset + scherm1breedte + 1, inset + 1, 
						scherm2breedte - 1, scherm2hoogte - 1);
					DrawAxisMin(g);
					g.setClip(0, 0, outer.d.width, outer.d.height);
					g.clipRect(inset + 1, 2 * inset + scherm1hoogte + 1, 
						scherm3breedte - 1, scherm3hoogte - 1);
					g.clearRect(inset + 1, 2 * inset + scherm1hoogte + 1, 
						scherm3breedte - 1, scherm3hoogte - 1);
					DrawAxisMin(g);
					g.setClip(0, 0, outer.d.width, outer.d.height);
					g.clipRect(2 * inset + scherm1breedte + 1, 2 * inset + scherm1hoogte + 1, 
						scherm4breedte - 1, scherm4hoogte - 1);
					outer.plot.setRungeKutta(0, outer.x0.getDoubleText(), outer.y0.getDoubleText(), 
						0);
					DrawPendulum(g);
				}

				if(outer.plotType == 1) {	// Teken Runge-Kutta schetsen
					outer.status = false;
					g.setClip(0, 0, outer.d.width, outer.d.height);
					g.clipRect(inset + 1, inset + 1, scherm1breedte, scherm1hoogte);
					drawRungeKutta1(g, outer.currentMethod, outer.status);
					g.setClip(0, 0, outer.d.width, outer.d.height);
					g.clipRect(2 * inset + scherm1breedte + 1, inset + 1, scherm2breedte, scherm2hoogte);
					drawRungeKutta2(g, outer.currentMethod, outer.status);
					g.setClip(0, 0, outer.d.width, outer.d.height);
					g.clipRect(inset + 1, 2 * inset + scherm1hoogte + 1, scherm3breedte, scherm3hoogte);
					drawRungeKutta3(g, outer.currentMethod, outer.status);
					g.setClip(0, 0, outer.d.width, outer.d.height);
					g.clipRect(2 * inset + scherm1breedte + 1, 2 * inset + scherm1hoogte + 1, scherm4breedte - 1,
						scherm4hoogte);					
					DrawPendulum(g);
				}
				// Mode 2 clears panels 1 to 3 without setting a clip, then redraws their ticks and
				// the pendulum.
				if(outer.plotType == 2) {	// Herteken alleen de assen
					g.clearRect(inset + 1, inset + 1, scherm1breedte - 1, scherm1hoogte - 1);
					g.clearRect(2 * inset + scherm1breedte + 1, inset + 1, scherm2breedte - 1,
						scherm2hoogte - 1);
					g.clearRect(inset + 1, 2 * inset + scherm1hoogte + 1, scherm3breedte - 1,
						scherm3hoogte - 1);
					DrawAxisMin(g);
					DrawPendulum(g);
				}
				// Mode 3 redraws only the pendulum panel; the second setClip replaces the first.
				if(outer.plotType == 3) {	// Teken pendulum
					g.setClip(0, 0, outer.d.width, outer.d.height);
					g.setClip(2 * inset + scherm1breedte + 1, 2 * inset + scherm1hoogte + 1, scherm4breedte - 1,
						scherm4hoogte - 1);
					DrawPendulum(g);
				}
				if(outer.plotType == 4) {	// Teken Runge-Kutta lijnen
					outer.status = true;
					g.setClip(0, 0, outer.d.width, outer.d.height);
					g.clipRect(inset + 1, inset + 1, scherm1breedte, scherm1hoogte);
					drawRungeKutta1(g, outer.currentMethod, outer.status);
					pendulum.getToolkit().sync();
					g.setClip(0, 0, outer.d.width, outer.d.height);
					g.clipRect(2 * inset + scherm1breedte + 1, inset + 1, scherm2breedte, scherm2hoogte);
					drawRungeKutta2(g, outer.currentMethod, outer.status);
					pendulum.getToolkit().sync();
					g.setClip(0, 0, outer.d.width, outer.d.height);
					g.clipRect(inset + 1, 2 * inset + scherm1hoogte + 1, scherm3breedte, scherm3hoogte);
					drawRungeKutta3(g, outer.currentMethod, outer.status);
					pendulum.getToolkit().sync();
					g.setClip(0, 0, outer.d.width, outer.d.height);
					g.clipRect(2 * inset + scherm1breedte + 1, 2 * inset + scherm1hoogte + 1, 
						scherm4breedte - 1, scherm4hoogte);							
					DrawPendulum(g);
					pendulum.getToolkit().sync();
				}
				getekend = outer.nmb;
			}
			g.dispose();
			pendulum.getToolkit().sync();
		}
			
		/**
		 * A system-triggered repaint, such as after the window is uncovered, has lost all earlier
		 * segments. It therefore redraws the whole trajectory (mode 4) when frames exist, and
		 * otherwise only the axes (mode 2).
		 */
		public void paint(Graphics g) {
			System.gc();
			if (outer.nmb != 0) {
				outer.plot.setPaintMethod(4);
				update(g);
			}
			else {
				outer.plot.setPaintMethod(2);
				update(g);
			}
			g.dispose();
			pendulum.getToolkit().sync();
		}
	}
	
	// De conversiefunctie van schermcoordinaat naar programmacoordinaat
	// (en omgekeerd)
	class PlotCoord {		
		/**
		 * Maps model values to pixels for one canvas size; update builds a new instance on every
		 * paint. Each stretch is pixels per unit, for example 250 / 28 ≈ 8.93 pixels per radian
		 * for x in a 250-pixel-wide panel 1. Each shift moves the range minimum to the panel's
		 * edge.
		 */
		int width;
		int height;
		double xstretch = 1.0;
		double ystretch = 1.0;
		double tstretchHor = 1.0;
		double tstretchVer = 1.0;
		double pstretchVer = 1.0;
		double pstretchHor = 1.0;
		double xshift = 0.0;
		double yshift = 0.0;
		double tshiftHor = 0.0;
		double tshiftVer = 0.0;
		double pshift = 0.0;
		double ywholeScreen;
		double inset;

		PlotCoord(int w, int h, int i) {
			inset = i;
			height = h;
			width = w;
			xstretch = 5.0 / 11.0 * (w - 3 * i) / (xmax - xmin);
			ystretch = 4.0 / 10.0 * (h - 3 * i) / (ymax - ymin);
			tstretchHor = 6.0 / 11.0 * (w - 3 * i) / (tmax - tmin);
			tstretchVer = 6.0 / 10.0 * (h - 3 * i) / (tmax - tmin);
			pstretchHor = 6.0 / 11.0 * (w - 3 * i) / (pmax - pmin);
			pstretchVer = 6.0 / 10.0 * (h - 3 * i) / (pmax - pmin);
			xshift = - xmin;
			yshift = - ymin;
			tshiftHor = - tmin;
			tshiftVer = - tmin;
			pshift = - pmin;
			ywholeScreen = ymax - ymin;
		}

		/**
		 * Panel 1 and 3 horizontal axis: xmin lands on the left inset and xmax 28 units later. The
		 * clamp to ten times the canvas size keeps values far off screen, such as a solution that
		 * grows without bound, inside a bounded pixel range.
		 */
		synchronized int xcoord(double x) {
			double xx = (x + xshift) * xstretch + inset;
			if (xx > 10 * width)
				xx = 10 * width;
			else if (xx < -10 * width)
				xx = -10 * width;
			return (int) xx;
		}

		/**
		 * Vertical y axis for panels 1 and 2, flipped so that larger y is higher. With ystretch 7
		 * and inset 35, ycoord(10) = 35 and ycoord(-10) = 175.
		 */
		synchronized int ycoord(double y) {
			double yy = (ywholeScreen - (y + yshift)) * ystretch + inset;
			if (yy > 10 * height)
				yy = 10 * height;
			else if (yy < -10 * height)
				yy = -10 * height;
			return (int) yy;
		}

		/**
		 * Panel 2 starts after two insets plus the 5/11 share of the width. With the 655-pixel
		 * example, tcoordhor(0) = 70 + 250 = 320.
		 */
		synchronized int tcoordhor(double t){
			double tt = (t + tshiftHor) * tstretchHor + 2.0 * inset + 5.0 / 11.0 * (width - 3.0 * inset);
			if (tt > 10 * width)
				tt = 10 * width;
			else if (tt < -10 * width)
				tt = -10 * width;
			return (int) tt;
		}

		/**
		 * Time runs downward in panel 3, starting below two insets plus the 4/10 share of the
		 * height. tmin and tshiftVer cancel, so the value used is simply t times the stretch.
		 */
		synchronized int tcoordver(double t){
			double tt = (tmin + (t + tshiftVer)) * tstretchVer + 2.0 * inset + 4.0 / 10.0 * (height - 3.0 * inset);
			if (tt > 10 * height)
				tt = 10 * height;
			else if (tt < -10 * height)
				tt = -10 * height;
			return (int) tt;
		}
			
		/**
		 * Panel 4 uses a -1..1 box in both directions, so p = 0 maps to the middle of the panel,
		 * where DrawPendulum puts the pivot.
		 */
		synchronized int pcoordhor(double p){
			double pp = (p + pshift) * pstretchHor + 2.0 * inset + 5.0 / 11.0 * (width - 3.0 * inset);
			if (pp > 10 * width)
				pp = 10 * width;
			else if (pp < -10 * width)
				pp = -10 * width;
			return (int) pp;
		}

		synchronized int pcoordver(double p){
			double pp = (p + pshift) * pstretchVer + 2.0 * inset + 4.0 / 10.0 * (height - 3.0 * inset);
			if (pp > 10 * height)
				pp = 10 * height;
			else if (pp < -10 * height)
				pp = -10 * height;
			return (int) pp;
		}
			
		/**
		 * Inverse of xcoord without the clamp; it maps a pixel column back to x.
		 */
		synchronized double coordToX(int xx) {
			return (xx - inset) / xstretch - xshift;
		}

		/**
		 * Inverse of ycoord without the clamp: solving yy = (ywholeScreen - y - yshift)·ystretch +
		 * inset for y gives this expression.
		 */
		synchronized double coordToY(int yy) {
			return - ((yy - inset) / ystretch - ywholeScreen + yshift);
		}

	}
}
