/*
 * Draws and animates iterative solvers for a system of two equations in x and y on an AWT canvas.
 * In linear mode the user types the coefficients of two lines, and Gauss-Seidel or Jacobi steps
 * walk toward their intersection. In nonlinear mode the fixed curves xy = 1 and x^2 + y^2 = 4 are
 * approached by Newton-Raphson, total-step or single-step iteration. Every input change goes
 * through calcFunc. It parses the fields, picks the view bounds, resets the point histories in
 * PlotInfo, samples the curves and repaints. Each Step click runs one iteration on a fresh thread
 * (run), which animates from the last stored point and appends the new one. MyCanvas.update later
 * redraws everything from PlotInfo through a PlotCoord built for the current bounds. Zooming
 * changes the bounds in place and calls miniCalcFunc, which keeps the histories.
 */
package Systems;

import Veldanix.Awt.SimpleFrame;
import Veldanix.Gui.EquationPanel;
import Veldanix.Gui.HorChoicePanel;
import Veldanix.Gui.LabelPanel;
import Veldanix.Gui.StartValuePanel;
import Veldanix.Gui.ValuePanel;
import Veldanix.Gui.ZoomPanel;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.CardLayout;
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
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.Vector;

/**
 * The frame is its own Runnable: start hands this to a new Thread, so run becomes the animation
 * body. The fields below are therefore read and written both by the AWT event thread and by that
 * animation thread.
 */
public class Systems extends AppFrame implements Runnable{  
  public final String version = "v1.0";

  /**
   * Set at the end of initialize to the runtime class name; quitAction passes it to
   * AppButton.remove.
   */
  String className;
  //Method options
  public static final int linear = 0;
  public static final int nLinear = 1;
  /**
   * Chooses the branch taken in calcFunc, miniCalcFunc, run and MyCanvas.update; typeEvent sets it
   * from the index of typePanel's choice, so the constants must match the order of
   * language.typeNames.
   */
  public int type = linear;

  //Type-independent global variables 
  Dimension canvasSize;
  /**
   * Milliseconds slept between the 61 frames of one animated step, so a step lasts roughly 61 * 10
   * ms plus the 200 ms pause at its end.
   */
  int animDelay = 10; //smaller number: faster animation
  /**
   * Non-null while an animation thread may be running; start creates a new thread only when this
   * is null, and stop always clears it.
   */
  Thread appThread = null;
  /**
   * The same PlotInfo object is handed to MyCanvas, so the bounds, curves and histories stored
   * here are exactly what update draws.
   */
  PlotInfo plotInfo;
  public MyCanvas plot;
  /**
   * One shared object: calcFunc and miniCalcFunc overwrite its fields in place, and
   * calcFnSet/calcFnSet2 store it by reference as PlotInfo.guess and as the first element of every
   * history vector.
   */
  PlotPoints guess = new PlotPoints(); //x and y of guessed intersection

  /**
   * A new window is created every time parsing fails; earlier windows are not reused.
   */
  SimpleFrame noNumberFrame;
     
  //general GUI initialisations
  Label appletTitle;
  /**
   * A single GridBagLayout and a single constraints object serve the outer column and all four
   * card panels; GridBagLayout.setConstraints stores a copy, so gbc can be changed after each call
   * without affecting components already placed.
   */
  GridBagConstraints gbc;
  GridBagLayout gb;
  Panel inputs;
  HorChoicePanel typePanel;
  Panel inputPanel, executionPanel;
  //end of general GUI init's
  
  //Type-dependent global variables and GUI initialisations

  //linear
  public static final int xDirection = 0;
  public static final int yDirection = 1;
  public static final int gaussSeidel = 0;
  public static final int jacobi = 1;
  /**
   * Holds the index chosen in linearMethodPanel; it starts at 0, which is gaussSeidel.
   */
  public int method1; //default gaussSeidel method

  /**
   * Coefficients of a11 x + a12 y = b1 and a21 x + a22 y = b2, read from the two equation panels
   * by calcFunc and miniCalcFunc and used by computeX, computeY, calculateX and calculateY.
   */
  double a11, a12, a21, a22, b1, b2;
  double determinant;
  SimpleFrame infinityFrame;

  /**
   * Each array holds the two endpoints of the segment drawn for one line; func() fills them, and
   * they are the objects created once in initialize.
   */
  PlotPoints[] func1 = new PlotPoints[2], func2 = new PlotPoints[2];
  PlotPoints exact = new PlotPoints();

  Panel linearInputPanel;
              HorChoicePanel linearMethodPanel;
              EquationPanel equationPanel1, equationPanel2;
              Button switchButton1;
              StartValuePanel startValuePanel1;
	      ValuePanel exactXValuePanel1, exactYValuePanel1, computedXValuePanel1, computedYValuePanel1;

  Panel linearExecutionPanel;
              ZoomPanel zoomOutPanel1, zoomInPanel1;
              Panel buttonPanel1;
              public Button stepButton1, clearButton1, quitButton1;
	      
  //linear end
  
  //nonlinear
  public static final int normal = 0;
  public static final int reversed = 1;
  /**
   * Toggled between normal and reversed by switchAction2; it decides which equation totalStep and
   * singleStep solve for x and which for y, and update swaps the two curve colours to match.
   */
  int order = normal;
  
  public static final int newtonRaphson = 0;
  public static final int totalStep = 1;
  public static final int singleStep = 2;
  /**
   * Index chosen in nLinearMethodPanel: 0 Newton-Raphson, 1 total step, 2 single step.
   */
  public int method2;
  
  /**
   * These lengths both size the arrays below and set how many samples function() takes across the
   * sampled range, so changing one changes both.
   */
  int function1length = 1000;
  int function2length = 1000;
  
  /**
   * function1 holds samples of the hyperbola xy = 1, while function2 and function3 hold the upper
   * and lower halves of the circle of radius 2. function3 is sized by function2length because
   * function() fills both in the same loop.
   */
  PlotPoints[] function1 = new PlotPoints[function1length];
  PlotPoints[] function2 = new PlotPoints[function2length];
  PlotPoints[] function3 = new PlotPoints[function2length];
 
 Panel nonLinearInputPanel;
              HorChoicePanel nLinearMethodPanel;
	      LabelPanel labelPanel1, labelPanel2;
              Button switchButton2;
              StartValuePanel startValuePanel2;
	      LabelPanel exact1ValuePanel2, exact2ValuePanel2, exact3ValuePanel2, exact4ValuePanel2;
	      ValuePanel computedXValuePanel2, computedYValuePanel2;

  Panel nonLinearExecutionPanel;
              ZoomPanel zoomOutPanel2, zoomInPanel2;
              Panel buttonPanel2;
              public Button stepButton2, clearButton2, quitButton2;
  //nonlinear end
    
  
      public void initialize()
      {
          // A reused window keeps the screen it built the first time.
          if (className != null) return;
          // The arrays are filled with point objects only here; func() and function() later mutate
          // these objects and never allocate new ones, so initialize must run before any calcFunc.
          for (int i=0; i<2; i++)
	  {
	    func1[i] = new PlotPoints();
	    func2[i] = new PlotPoints();
	  }
	  for (int i=0; i<function1length; i++)
	  {
	    function1[i] = new PlotPoints();
	  }
	  for (int i=0; i<function2length; i++)
	  {
	    function2[i] = new PlotPoints();
	    function3[i] = new PlotPoints();
	  }
	  
	  // setUpScreen must come first because it creates plotInfo, the panels and the canvas that
	  // calcFunc reads and writes; calcFunc then fills PlotInfo before the first paint needs it.
	  setUpScreen();
	  validate(); //update layout
	  pack(); // the window will be shown in default size!
	  calcFunc(); //calculate values
	  className = getClass().getName();
      }//end init
      
      /**
       * Builds the west column (type chooser, an input card panel and an execution card panel,
       * each with a linear and a nonlinear card), the title at the north and the plot canvas in
       * the centre, and wires every listener to calcFunc, zoom or the step thread.
       */
      void setUpScreen()
      {
          plotInfo = new PlotInfo();

          setLayout(new BorderLayout(4,4));
          setFont(new Font("Dialog", Font.BOLD, 11));
          setForeground(plotInfo.foreColor);
          setBackground(new Color(0f,0f,0.6f));
	  
	  //WEST INPUT PANEL
          inputs = new Panel();
	  gb = new GridBagLayout();
          inputs.setLayout(gb);
	  gbc = new GridBagConstraints();
	  
	  typePanel = new HorChoicePanel(language.type, language.typeNames);
	  typePanel.addItemListener(new Systems.typeEvent());
	  typePanel.setBackground(plotInfo.backColor);
	  typePanel.setForeground(plotInfo.foreColor);
	  
	  // All components are stacked in one column at gridx 0 and three cells wide, stretched both
	  // ways; only gridy changes from here on, and it restarts at 0 for each panel.
	  gbc.insets = new Insets(0,0,0,0);
	  gbc.gridx = 0;
	  gbc.gridwidth = 3;
          gbc.gridheight = 1;
	  gbc.weightx = 1.0d;
	  gbc.weighty = 1.0d;
	  gbc.ipadx = 10;
	  gbc.ipady = 10;
	  gbc.fill = GridBagConstraints.BOTH;
	  gbc.anchor = GridBagConstraints.CENTER;
	  
	  //LINEAR
	  linearInputPanel = new Panel(); //panel waar alle dingetjes voor methode x nodig aan vast gaan     
	  linearInputPanel.setLayout(gb);
          gbc.gridy = 0;
	  linearMethodPanel = new HorChoicePanel(language.method, language.methodNames);
	  linearMethodPanel.addItemListener(new Systems.linearMethodEvent());
	  linearMethodPanel.setBackground(plotInfo.backColor);
	  linearMethodPanel.setForeground(plotInfo.foreColor);
	  gb.setConstraints(linearMethodPanel, gbc);
	  
          gbc.gridy = 1;
	  // The six defaults give 2x + y = 1 and x - y = 2, whose intersection calcFunc computes as
	  // (1, -1).
	  equationPanel1 = new EquationPanel(2.0D, "x +", 1.0D, "y =", 1.0D);
	  // Every keystroke in any coefficient field reruns calcFunc, which reparses all fields and
	  // discards the iteration history, so editing restarts the picture.
	  equationPanel1.getTextField1().addTextListener(new Systems.textFieldAction());
	  equationPanel1.getTextField2().addTextListener(new Systems.textFieldAction());
	  equationPanel1.getTextField3().addTextListener(new Systems.textFieldAction());
	  equationPanel1.setForeground(plotInfo.function1Color);
	  equationPanel1.getTextField1().setBackground(plotInfo.backColor);
	  equationPanel1.getTextField2().setBackground(plotInfo.backColor);
	  equationPanel1.getTextField3().setBackground(plotInfo.backColor);
	  gb.setConstraints(equationPanel1, gbc);
	  
	  gbc.gridy = 2;
	  equationPanel2 = new EquationPanel(1.0D, "x +", -1.0D, "y =", 2.0D);
	  equationPanel2.getTextField1().addTextListener(new Systems.textFieldAction());
	  equationPanel2.getTextField2().addTextListener(new Systems.textFieldAction());
	  equationPanel2.getTextField3().addTextListener(new Systems.textFieldAction());
          equationPanel2.setForeground(plotInfo.function2Color);
	  equationPanel2.getTextField1().setBackground(plotInfo.backColor);
	  equationPanel2.getTextField2().setBackground(plotInfo.backColor);
	  equationPanel2.getTextField3().setBackground(plotInfo.backColor);
	  gb.setConstraints(equationPanel2, gbc);
	  
	  gbc.gridy = 3;
	  // switchAction exchanges the two equation rows, which changes which equation Gauss-Seidel
	  // and Jacobi solve for x and which for y.
	  switchButton1 = new Button(language.switchButton);
	  switchButton1.setBackground(plotInfo.backColor);
	  switchButton1.setForeground(plotInfo.foreColor);
	  switchButton1.addActionListener(new Systems.switchAction());
	  gb.setConstraints(switchButton1, gbc);
	  
	  gbc.gridy = 4;
	  startValuePanel1 = new StartValuePanel(language.startValue, " x0 =", 2.0D, " y0 =", 2.0D);
	  startValuePanel1.setForeground(plotInfo.guessColor);
	  startValuePanel1.tf1.setBackground(plotInfo.backColor);
	  startValuePanel1.tf2.setBackground(plotInfo.backColor);
	  startValuePanel1.getTextField1().addTextListener(new Systems.startValueAction());
	  startValuePanel1.getTextField2().addTextListener(new Systems.startValueAction());
	  gb.setConstraints(startValuePanel1, gbc);
	  
	  gbc.gridy = 5;
	  exactXValuePanel1 = new ValuePanel(language.exactX, "");
	  gb.setConstraints(exactXValuePanel1, gbc);
	  
	  gbc.gridy = 6;
	  exactYValuePanel1 = new ValuePanel(language.exactY, "");
	  gb.setConstraints(exactYValuePanel1, gbc);
	  
	  gbc.gridy = 7;
	  // The initial text "2" matches the default start value x0 so that the panel agrees with the
	  // guess before the first step.
	  computedXValuePanel1 = new ValuePanel(language.computedX, "2");
	  gb.setConstraints(computedXValuePanel1, gbc);
	  
	  gbc.gridy = 8;
	  computedYValuePanel1 = new ValuePanel(language.computedY, "2");
	  gb.setConstraints(computedYValuePanel1, gbc);
	  
	  linearInputPanel.add(linearMethodPanel);
	  linearInputPanel.add(equationPanel1);
	  linearInputPanel.add(equationPanel2);
	  linearInputPanel.add(switchButton1);
	  linearInputPanel.add(startValuePanel1);
	  linearInputPanel.add(exactXValuePanel1);
	  linearInputPanel.add(exactYValuePanel1);
	  linearInputPanel.add(computedXValuePanel1);
	  linearInputPanel.add(computedYValuePanel1);
	  linearInputPanel.setBackground(plotInfo.backColor);
	  
	  
	  
	  //LINEAR EXECUTION PANEL
	  linearExecutionPanel = new Panel();
	  linearExecutionPanel.setLayout(gb);
	  
	  gbc.gridy = 0;
	  // Zoom-out buttons pass factors 2, 5 and 10 to MyCanvas.zoom, which multiplies the view's
	  // half-width and half-height around its centre; the zoom-in panel passes 0.5, 0.2 and 0.1.
	  zoomOutPanel1 = new ZoomPanel(language.zoomOut, language.zoom2, language.zoom5, language.zoom10);
	  zoomOutPanel1.getButton1().addActionListener(new Systems.zoomOutAction1());
	  zoomOutPanel1.getButton2().addActionListener(new Systems.zoomOutAction2());
	  zoomOutPanel1.getButton3().addActionListener(new Systems.zoomOutAction3());
	  gb.setConstraints(zoomOutPanel1, gbc);
	  	  
	  gbc.gridy = 1;
	  zoomInPanel1 = new ZoomPanel(language.zoomIn, language.zoom2, language.zoom5, language.zoom10);
	  zoomInPanel1.getButton1().addActionListener(new Systems.zoomInAction1());
	  zoomInPanel1.getButton2().addActionListener(new Systems.zoomInAction2());
	  zoomInPanel1.getButton3().addActionListener(new Systems.zoomInAction3());
	  gb.setConstraints(zoomInPanel1, gbc);
	  
	  gbc.gridy = 2;
	  buttonPanel1 = new Panel();
	  // One row of three buttons with 20 px horizontal and 15 px vertical gaps.
	  buttonPanel1.setLayout(new GridLayout(1, 3, 20, 15));
     
	  stepButton1 = new Button(language.step);
	  clearButton1 = new Button(language.clear);
	  quitButton1 = new Button(language.quit);
	  
	  stepButton1.setBackground(new Color(0.2F, 0.2F, 0.6F));
	  clearButton1.setBackground(new Color(0.2F, 0.2F, 0.6F) );
	  quitButton1.setBackground(new Color(0.2F, 0.2F, 0.6F));
	  
	  buttonPanel1.add(stepButton1);
	  buttonPanel1.add(clearButton1);
	  buttonPanel1.add(quitButton1);
	  
	  stepButton1.addActionListener(new Systems.stepAction());
	  clearButton1.addActionListener(new Systems.clearAction());
	  quitButton1.addActionListener(new Systems.quitAction());
	  
	  gb.setConstraints(buttonPanel1, gbc);
	  
	  // The zoom-in panel is added before the zoom-out panel, but the stored gridy values
	  // (zoom-out 0, zoom-in 1) decide their vertical order, not the order of adding.
	  linearExecutionPanel.add(zoomInPanel1);
	  linearExecutionPanel.add(zoomOutPanel1);
	  linearExecutionPanel.add(buttonPanel1);
	  linearExecutionPanel.setBackground(plotInfo.backColor);  
	  
	  
	  //NONLINEAR
	  nonLinearInputPanel = new Panel(); //panel waar alle dingetjes voor methode x nodig aan vast gaan
	  nonLinearInputPanel.setLayout(gb);
	  
	  gbc.gridy = 0;
	  nLinearMethodPanel = new HorChoicePanel(language.method2, language.methodNames2);
	  nLinearMethodPanel.addItemListener(new Systems.nonLinearMethodEvent());
	  nLinearMethodPanel.setBackground(plotInfo.backColor);
	  nLinearMethodPanel.setForeground(plotInfo.foreColor);
	  gb.setConstraints(nLinearMethodPanel, gbc);
	  
	  gbc.gridy = 1;
	  // The label text is only a caption; the functions actually used are hard-coded in
	  // function(), newtonRaphson, totalStep and singleStep, and switchAction2 just swaps these
	  // two captions.
	  labelPanel1 = new LabelPanel("    u(x,y) = xy - 1      ");
	  labelPanel1.setForeground(plotInfo.function1Color);
	  gb.setConstraints(labelPanel1, gbc);
	  
	  gbc.gridy = 2;
	  labelPanel2 = new LabelPanel("v(x,y) = x^2 + y^2 - 4");
	  labelPanel2.setForeground(plotInfo.function2Color);
	  gb.setConstraints(labelPanel2, gbc);
	  
	  gbc.gridy = 3;
	  switchButton2 = new Button(language.switchButton);
	  switchButton2.setBackground(plotInfo.backColor);
	  switchButton2.setForeground(plotInfo.foreColor);
	  switchButton2.addActionListener(new Systems.switchAction2());
	  gb.setConstraints(switchButton2, gbc);
	  
	  gbc.gridy = 4;
	  // Default start (2, 0.6), which lies near the intersection of the two curves with x > 0 and
	  // y > 0; the computed-value panels below start with the same numbers.
	  startValuePanel2 = new StartValuePanel(language.startValue, " x0 =", 2.0D, "y0 =", 0.6D);
	  startValuePanel2.setForeground(plotInfo.guessColor);
	  startValuePanel2.tf1.setBackground(plotInfo.backColor);
	  startValuePanel2.tf2.setBackground(plotInfo.backColor);
	  startValuePanel2.getTextField1().addTextListener(new Systems.startValueAction());
	  startValuePanel2.getTextField2().addTextListener(new Systems.startValueAction());
	  gb.setConstraints(startValuePanel2, gbc);
	  
	  gbc.gridy = 5;
	  // These four panels show fixed text from language; nothing in this class computes or writes
	  // intersection values into them.
	  exact1ValuePanel2 = new LabelPanel(language.exact1);
	  gb.setConstraints(exact1ValuePanel2, gbc);
	  
	  gbc.gridy = 6;
	  exact2ValuePanel2 = new LabelPanel(language.exact2);
	  gb.setConstraints(exact2ValuePanel2, gbc);
	  
	  gbc.gridy = 7;
	  exact3ValuePanel2 = new LabelPanel(language.exact3);
	  gb.setConstraints(exact3ValuePanel2, gbc);
	  
	  gbc.gridy = 8;
	  exact4ValuePanel2 = new LabelPanel(language.exact4);
	  gb.setConstraints(exact4ValuePanel2, gbc);
	  
	  gbc.gridy = 9;
	  computedXValuePanel2 = new ValuePanel(language.computedX, "2");
	  gb.setConstraints(computedXValuePanel2, gbc);
	  
	  gbc.gridy = 10;
	  computedYValuePanel2 = new ValuePanel(language.computedY, "0.6");
	  gb.setConstraints(computedYValuePanel2, gbc);
	  
	  nonLinearInputPanel.add(nLinearMethodPanel);
	  nonLinearInputPanel.add(labelPanel1);
	  nonLinearInputPanel.add(labelPanel2);
	  nonLinearInputPanel.add(switchButton2);
	  nonLinearInputPanel.add(startValuePanel2);
	  nonLinearInputPanel.add(exact1ValuePanel2);
	  nonLinearInputPanel.add(exact2ValuePanel2);
	  nonLinearInputPanel.add(exact3ValuePanel2);
	  nonLinearInputPanel.add(exact4ValuePanel2);
	  nonLinearInputPanel.add(computedXValuePanel2);
	  nonLinearInputPanel.add(computedYValuePanel2);
	  nonLinearInputPanel.setBackground(plotInfo.backColor);
	  
	  
	  
	  //NON LINEAR EXECUTION PANEL
	  nonLinearExecutionPanel = new Panel();
	  nonLinearExecutionPanel.setLayout(gb);
	  
	  gbc.gridy = 0;
	  zoomOutPanel2 = new ZoomPanel(language.zoomOut, language.zoom2, language.zoom5, language.zoom10);
	  zoomOutPanel2.getButton1().addActionListener(new Systems.zoomOutAction1());
	  zoomOutPanel2.getButton2().addActionListener(new Systems.zoomOutAction2());
	  zoomOutPanel2.getButton3().addActionListener(new Systems.zoomOutAction3());
	  gb.setConstraints(zoomOutPanel2, gbc);
	  
	  gbc.gridy = 1;
	  zoomInPanel2 = new ZoomPanel(language.zoomIn, language.zoom2, language.zoom5, language.zoom10);
	  zoomInPanel2.getButton1().addActionListener(new Systems.zoomInAction1());
	  zoomInPanel2.getButton2().addActionListener(new Systems.zoomInAction2());
	  zoomInPanel2.getButton3().addActionListener(new Systems.zoomInAction3());
	  gb.setConstraints(zoomInPanel2, gbc);
	  
	  gbc.gridy = 2;
	  buttonPanel2 = new Panel();
	  buttonPanel2.setLayout(new GridLayout(1, 3, 20, 15));
     
	  stepButton2 = new Button(language.step);
	  clearButton2 = new Button(language.clear);
	  quitButton2 = new Button(language.quit);
	  
	  stepButton2.setBackground(new Color(0.2F, 0.2F, 0.6F));
	  clearButton2.setBackground(new Color(0.2F, 0.2F, 0.6F));
	  quitButton2.setBackground(new Color(0.2F, 0.2F, 0.6F));
	  
	  buttonPanel2.add(stepButton2);
	  buttonPanel2.add(clearButton2);
	  buttonPanel2.add(quitButton2);
	  
	  gb.setConstraints(buttonPanel2, gbc);
	  
	  stepButton2.addActionListener(new Systems.stepAction2());
	  clearButton2.addActionListener(new Systems.clearAction2());
	  quitButton2.addActionListener(new Systems.quitAction());
	  
	  nonLinearExecutionPanel.add(zoomInPanel2);
	  nonLinearExecutionPanel.add(zoomOutPanel2);
	  nonLinearExecutionPanel.add(buttonPanel2);
	  nonLinearExecutionPanel.setBackground(plotInfo.backColor); 	  
	  
	  inputPanel = new Panel();
	  // Card names "lip"/"nlip" and "lep"/"nlep" must match the names calcFunc passes to show,
	  // which is how switching type swaps both card panels.
	  inputPanel.setLayout(new CardLayout());
	  inputPanel.add(linearInputPanel, "lip");
	  inputPanel.add(nonLinearInputPanel, "nlip");
	  ((CardLayout)inputPanel.getLayout()).show(inputPanel, "lip");
	  
	  executionPanel = new Panel();
	  executionPanel.setLayout(new CardLayout());
	  executionPanel.add(linearExecutionPanel, "lep");
	  executionPanel.add(nonLinearExecutionPanel, "nlep");
	  ((CardLayout)executionPanel.getLayout()).show(executionPanel, "lep");
	  
	  // Only the three top-level blocks get a 5 px bottom gap; the panels configured earlier were
	  // placed with zero insets.
	  gbc.insets = new Insets(0,0, 5, 0);
	  gbc.gridy = 0;
	  gb.setConstraints(typePanel, gbc);
	  gbc.gridy = 1;
	  gb.setConstraints(inputPanel, gbc);
	  
	  gbc.gridy = 2;
	  gb.setConstraints(executionPanel, gbc);
	  
	  inputs.add(typePanel);
	  inputs.add(inputPanel); // input block, all the boxes to write in
	  inputs.add(executionPanel);
	  
	  //END WEST INPUT PANEL
           
	  
	  //CENTER PLOT AREA
          appletTitle = new Label(language.title, Label.CENTER);
	  
          // The canvas receives the same plotInfo, so calcFunc and zoom change what it draws
          // without any further calls.
          plot = new MyCanvas(this, plotInfo, this); //plot area; MyCanvas extends Canvas and so is a Component
          
	  plot.setForeground(Color.yellow);
          plot.setBackground(Color.black);
	  
          // Dragging draws a rubber-band box and zooms to it on release; a click moves the start
          // value to the clicked point.
          plot.addMouseListener(new Systems.MouseAction());
          plot.addMouseMotionListener(new Systems.MouseMotionAction());

          add("North", appletTitle);
          add("West", inputs);
          add("Center", plot);
	  
	  
	  // Closing the window stops the animation thread before the JVM exits.
	  addWindowListener(new WindowCloser(this));
      }
      //...................................................................................................
      
      
      //type EVENT
      public class typeEvent implements ItemListener
      {
          typeEvent()
	  {
	  }
          		  
	  /**
	   * stop comes before calcFunc so that no animation keeps stepping from a history that
	   * calcFunc is about to replace; calcFunc also shows the card panels that match the new type.
	   */
	  public void itemStateChanged(ItemEvent evt)
          {
	      type = typePanel.getChoice().getSelectedIndex();
	      stop(); //stop current animation
	      calcFunc(); //calculate function values
	  }
      }
	    
      //linear METHOD EVENT
      public class linearMethodEvent implements ItemListener
      {
          linearMethodEvent()
	  {
	  }
          		  
	  public void itemStateChanged(ItemEvent evt)
          {
	      // Changing the method only changes which history run extends and update draws, but
	      // calcFunc still resets both histories to the start value.
	      method1 = linearMethodPanel.getChoice().getSelectedIndex();
	      stop(); 
	      calcFunc();
          }
      }//linear METHOD EVENT END
      
      //nonLinear METHOD EVENT
      public class nonLinearMethodEvent implements ItemListener
      {
          nonLinearMethodEvent()
	  {
	  }
          		  
	  public void itemStateChanged(ItemEvent evt)
          {
	      method2 = nLinearMethodPanel.getChoice().getSelectedIndex();
	      stop();
	      calcFunc();
	  }
      }//nonLinear METHOD EVENT END
      
      
      class zoomOutAction1 implements ActionListener
      {
          zoomOutAction1()
	  {
	  }
          		  
	  public void actionPerformed(ActionEvent evt)
          {
	      // A factor above 1 widens the view: with x in [-4, 4], zoom(2) gives [-8, 8].
	      plot.zoom(2);
          }
      }
      
      class zoomOutAction2 implements ActionListener
      {
          zoomOutAction2()
	  {
	  }
          		  
	  public void actionPerformed(ActionEvent evt)
          {
	      plot.zoom(5);
	  }
      }
      
      class zoomOutAction3 implements ActionListener
      {
          zoomOutAction3()
	  {
	  }
          		  
	  public void actionPerformed(ActionEvent evt)
          {
	      plot.zoom(10);
          }
      }
      
      class zoomInAction1 implements ActionListener
      {
          zoomInAction1()
	  {
	  }
          		  
	  public void actionPerformed(ActionEvent evt)
          {
	      // A factor below 1 narrows the view: with x in [-4, 4], zoom(0.5) gives [-2, 2].
	      plot.zoom(0.5);
          }
      }
      
      class zoomInAction3 implements ActionListener
      {
          zoomInAction3()
	  {
	  }
          		  
	  public void actionPerformed(ActionEvent evt)
          {
	      plot.zoom(0.1);
          }
      }
      
      class zoomInAction2 implements ActionListener
      {
          zoomInAction2()
	  {
	  }
          		  
	  public void actionPerformed(ActionEvent evt)
          {
	      plot.zoom(0.2);
          }
      }
      
      class startValueAction implements TextListener
      {
          startValueAction()
	  {
	  }
	  
	  /**
	   * Shared by both start-value panels; every edit reruns calcFunc, which rereads the guess and
	   * restarts the iteration history from it.
	   */
	  public void textValueChanged(TextEvent evt)
          {
	      stop();
	      calcFunc();
	  }
      }
      
      
      class textFieldAction implements TextListener
      {
          textFieldAction()
	  {
	  }
	  
	  public void textValueChanged(TextEvent evt)
          {
	    stop();
	    calcFunc();
	  }
      }
      
      class switchAction implements ActionListener
      {
	 switchAction()
	 {
	 }
	 
	 /**
	  * Swaps the three values of the two rows one column at a time; afterwards equation 1 is the
	  * old equation 2, so computeX and computeY work on the other line.
	  */
	 public void actionPerformed(ActionEvent evt)
         {
	   double temp = equationPanel1.getdouble(1); 
	   equationPanel1.setDouble(1, equationPanel2.getdouble(1));
	   equationPanel2.setDouble(1, temp);
	     
	   
	   temp    = equationPanel1.getdouble(2); 
	   equationPanel1.setDouble(2, equationPanel2.getdouble(2));
	   equationPanel2.setDouble(2, temp);
	   
	   temp    = equationPanel1.getdouble(3); 
	   equationPanel1.setDouble(3, equationPanel2.getdouble(3));
	   equationPanel2.setDouble(3, temp);
	   
	   // The swapped coefficients invalidate any history, so the animation is stopped and calcFunc
	   // rebuilds everything.
	   stop();
	   calcFunc();
	 }
      }
      
      class stepAction implements ActionListener
      {
	 stepAction()
	 {
	 }
	 
	 public void actionPerformed(ActionEvent evt)
         {
	   nextStep();
	 }
      }
      
      
      class clearAction implements ActionListener
      {
	 clearAction()
	 {
	 } 
	 
	 /**
	  * stop and calcFunc reset the history to the start value; the computed panels are then
	  * rewritten from the start value that calcFunc last parsed.
	  */
	 public void actionPerformed(ActionEvent evt)
         {
	   stop();
           calcFunc();
	   computedXValuePanel1.setString2(Double.toString(guess.x));
	   computedYValuePanel1.setString2(Double.toString(guess.y));
	 }
      }
            
      
      class quitAction implements ActionListener
      {
	 quitAction()
	 {
	 } 
	 
	 public void actionPerformed(ActionEvent evt)
         {
	   stop();
	   AppButton.remove(className);
	 }
      }
      
      
   public class MouseAction implements MouseListener
   {
     /**
      * Clears prevSet so that the next drag does not XOR-erase a box from this one. Releases
      * within 5 px of the press count as clicks, not zooms: a press at (100,100) and release at
      * (103,102) changes nothing here. A box narrower than 1e-10 in world units on either axis is
      * refused. Otherwise min and max are ordered whichever way the box was dragged, and
      * miniCalcFunc redraws while keeping the iteration history.
      */
     public void mouseReleased(MouseEvent evt)
     {
       plot.prevSet = false;
       double xRatio, yRatio;
       double xTo2 = plot.pc.coordToX(evt.getX()); 
       double yTo2 = plot.pc.coordToY(evt.getY());
       if(Math.abs(evt.getX() - plot.xFrom)>5 || Math.abs(evt.getY() - plot.yFrom)>5 )
       {
	 xRatio = Math.abs(xTo2-plot.mouseDownX);
	 yRatio = Math.abs(yTo2-plot.mouseDownY);  
	 if((xRatio < Math.pow(10,-10)) || (yRatio < Math.pow(10,-10)))
	 {
	   System.err.println("Cannot zoom smaller");
	   plot.repaint();
	 }
	 else
	 {
	   if(plot.mouseDownX < xTo2) 
	   {
	     plot.pi.min.x = plot.mouseDownX; 
	     plot.pi.max.x = xTo2;
	   }
           else
	   {
	     plot.pi.min.x = xTo2; 
	     plot.pi.max.x = plot.mouseDownX;
	   }

           if(plot.mouseDownY < yTo2)
	   {
	     plot.pi.min.y = plot.mouseDownY;
	     plot.pi.max.y = yTo2;
           }
	   else
	   {
	     plot.pi.min.y = yTo2;
	     plot.pi.max.y = plot.mouseDownY;
          }
	  // miniCalcFunc re-reads the inputs for the new bounds and repaints, while the history
	  // vectors stay intact.
	  miniCalcFunc();
	 }
       }
     }

     /**
      * plot.pc is built during paint, so the pixel-to-world conversion uses the bounds and size of
      * the last repaint. The start value is written as text shortened by trunc, and the computed
      * panels then show that text parsed back.
      */
     public void mouseClicked(MouseEvent evt) 
     {
       int x = evt.getX();
       int y = evt.getY();
       if(type == linear)
       {
	 startValuePanel1.setString1(trunc(plot.pc.coordToX(x)));
         startValuePanel1.setString2(trunc(plot.pc.coordToY(y)));
      	 computedXValuePanel1.setString2(Double.toString(startValuePanel1.getdouble(1)));
      	 computedYValuePanel1.setString2(Double.toString(startValuePanel1.getdouble(2)));
       }
       else if(type == nLinear)
       {
	 startValuePanel2.setString1(trunc(plot.pc.coordToX(x)));
         startValuePanel2.setString2(trunc(plot.pc.coordToY(y)));
	 computedXValuePanel2.setString2(Double.toString(startValuePanel2.getdouble(1)));
  	 computedYValuePanel2.setString2(Double.toString(startValuePanel2.getdouble(2)));
       }
     }

    /**
     * Records the press both in pixels, for drawing the box, and in world coordinates, for the
     * zoom bounds; both are read by mouseDragged and mouseReleased.
     */
    public synchronized void mousePressed(MouseEvent evt) 
    {
      plot.xFrom = evt.getX(); 
      plot.yFrom = evt.getY();
      plot.mouseDownX = plot.pc.coordToX(evt.getX());  
      plot.mouseDownY = plot.pc.coordToY(evt.getY()); 
    }

      public void mouseEntered(MouseEvent evt)
      {
      }

      public void mouseExited(MouseEvent evt)
      {
      }
     } //end MouseAction***************************************************
            
        
     public class MouseMotionAction implements MouseMotionListener
      {
        /**
         * The box is drawn in XOR mode, where drawing the same box twice restores the pixels. So
         * the previous box is drawn again to erase it before the new one appears; prevSet is false
         * on the first drag event, when there is nothing to erase.
         */
        public void mouseDragged(MouseEvent evt) 
        {
	  Graphics g = plot.getGraphics(); 
	  
	  plot.xTo = evt.getX(); 
	  plot.yTo = evt.getY();

	  g.setXORMode(Color.blue);
	  if (plot.prevSet) 
	  {
	    plot.drawBox(plot.xFrom, plot.xPrev, plot.yFrom, plot.yPrev, g);
	  }
	  plot.drawBox(plot.xFrom, plot.xTo, plot.yFrom, plot.yTo, g);
          plot.xPrev = plot.xTo; 
	  plot.yPrev = plot.yTo;
          plot.prevSet = true;
          g.setPaintMode();
          g.dispose();
        }

     public void mouseMoved(MouseEvent evt)
     {
     }
   }//end mouseMotionAction***********************************************
   
   class switchAction2 implements ActionListener
    {
      switchAction2()
      {
      }
	 
      /**
       * Swaps the two captions and flips order with |order - 1|, turning 0 into 1 and 1 into 0,
       * then restarts the iteration from the start value.
       */
      public void actionPerformed(ActionEvent evt)
      {
	String temp = labelPanel1.label.getText();
        labelPanel1.label.setText(labelPanel2.label.getText());
	labelPanel2.label.setText(temp);
	order=Math.abs(order-1);
        stop();
        calcFunc();
      }
    }
    
      
      class stepAction2 implements ActionListener
      {
	 stepAction2()
	 {
	 }
	 
	 public void actionPerformed(ActionEvent evt)
         {
	   nextStep();
	 }
      }
      
      
      class clearAction2 implements ActionListener
      {
	 clearAction2()
	 {
	 } 
	 
	 public void actionPerformed(ActionEvent evt)
         {
	   stop();
           calcFunc();
	   computedXValuePanel2.setString2(Double.toString(guess.x));
	   computedYValuePanel2.setString2(Double.toString(guess.y));
	 }
      }
      
      //****************************************************************************************
      // set dimensions
      //****************************************************************************************
      public Dimension getPreferredSize()
      {
	// Preferred and minimum size are the same fixed 750 by 550 pixels.
	return new Dimension(750,550);
      }

    public Dimension getMinimumSize()
    {
	return new Dimension(750,550);
    }

  
  /**
   * Returns a12/|a21| when |a11| > |a12|, otherwise a11/|a22|; the parameters arrive with a22
   * before a21. For a11=2, a12=1, a21=1, a22=-1: |2| > |1| gives 1/|1| = 1.
   */
  public double calculateCoef(double a11, double a12, double a22, double a21)
  {
    double result;
    if (Math.abs(a11) > Math.abs(a12))
    {
      result = a12/Math.abs(a21);
    }
    else
    {
      result = a11/Math.abs(a22);
    }
    return result;
  }
  
 

   //****************************************************************************************
   // calculate function coordinates
   //****************************************************************************************

   public void calcFunc()
   {
     // Fresh objects on each call become plotInfo.min and plotInfo.max by reference, and zoom
     // later mutates them; so every calcFunc discards any zoom and returns to the computed default
     // view.
     PlotPoints origin = new PlotPoints(); 
     PlotPoints outside = new PlotPoints();

     //--------------------------------------------------------------------------------------
     // linear type
     //--------------------------------------------------------------------------------------
     if (type == linear)
     {
      ((CardLayout)inputPanel.getLayout()).show(inputPanel, "lip");
      ((CardLayout)executionPanel.getLayout()).show(executionPanel, "lep");

      // If a field does not parse, the Step button is disabled and a message window opens. Fields
      // read before the bad one keep their new values, later ones keep their previous values, and
      // the method still goes on to plot with them.
      try{
	a11 = equationPanel1.getdouble(1);
	a12 = equationPanel1.getdouble(2);
	b1 = equationPanel1.getdouble(3);
	a21 = equationPanel2.getdouble(1);
	a22 = equationPanel2.getdouble(2);
	b2 = equationPanel2.getdouble(3);
	guess.x = startValuePanel1.getdouble(1);
	guess.y = startValuePanel1.getdouble(2);
	stepButton1.setEnabled(true);
	computedXValuePanel1.setString2(Double.toString(guess.x));
	computedYValuePanel1.setString2(Double.toString(guess.y));

      }
      catch (NumberFormatException e)
      {
	noNumber(stepButton1);
      }
      
      
      // determinant: needed to see if D=0, then the eqs represent parallel lines
      determinant = a12*a21 - a22*a11;
       
      // The stored determinant is the negative of a11 a22 - a12 a21, and so is the numerator, so
      // this is Cramer's rule for x. With a11=2, a12=1, b1=1, a21=1, a22=-1, b2=2: determinant =
      // 1*1 - (-1)*2 = 3, and x = (2*1 - 1*(-1))/3 = 1. A zero determinant (parallel lines) puts
      // 5.0 in as a value to plot, and the exact-value panels are left blank below.
      if(determinant != 0)
	exact.x = (b2*a12 - b1*a22)/determinant;
      else
	exact.x = 5.0;
      
      if(determinant != 0)
	exact.x = (b2*a12 - b1*a22)/determinant;
      else
	exact.x = 5.0;
      
      // y comes from equation 1 unless a12 is 0, then from equation 2, and 5.0 when both y
      // coefficients are 0. With the numbers above, y = (1 - 2*1)/1 = -1.
      if (a12 == 0)
      {
	if (a22!=0)
	  exact.y = (b2 - a21 * exact.x) / a22;
	else
	  exact.y = 5.0;
      }
      else
	exact.y = (b1 - a11 * exact.x) / a12;
	
      
      // Each half-axis spans twice the larger of |exact| and |guess| on that axis. With exact (1,
      // -1) and guess (2, 2): outside.x = max(2, 4) = 4 and outside.y = max(2, 4) = 4, so the view
      // is [-4, 4] on both axes.
      outside.x = 2*Math.abs(exact.x);
      if(2*Math.abs(guess.x)>outside.x)
	outside.x = 2*Math.abs(guess.x);
      
      outside.y = 2*Math.abs(exact.y);
      if(2*Math.abs(guess.y)>outside.y)
	outside.y = 2*Math.abs(guess.y);
      
      // The view is symmetric about the origin, so both axes always appear when the range is not
      // zero.
      origin.x = -Math.abs(outside.x);
      origin.y = -Math.abs(outside.y);

      // calcFnSet must come before func(), because func reads the new plotInfo.min and max; it
      // also resets both histories to the guess alone and the Gauss-Seidel direction to x.
      plotInfo.calcFnSet(func1, func2, exact, guess, origin, outside);
      if(determinant != 0)
      {
	exactXValuePanel1.setString2(Double.toString(exact.x));
	exactYValuePanel1.setString2(Double.toString(exact.y));
      }
      else
      {
	exactXValuePanel1.setString2("");
	exactYValuePanel1.setString2("");
      }
      
      // Computes the visible segment endpoints of both lines for the bounds just set.
      func();
     }//linear type end
     //--------------------------------------------------------------------------------------
     // nonlinear type
     //--------------------------------------------------------------------------------------
    else if (type == nLinear)
    {
      ((CardLayout)inputPanel.getLayout()).show(inputPanel, "nlip");
      ((CardLayout)executionPanel.getLayout()).show(executionPanel, "nlep");
      
      // Only the start value is read in nonlinear mode; the curves themselves never change.
      try{
	  guess.x = startValuePanel2.getdouble(1);
	  guess.y = startValuePanel2.getdouble(2);
	  stepButton2.setEnabled(true);
	  computedXValuePanel2.setString2(Double.toString(guess.x));
	  computedYValuePanel2.setString2(Double.toString(guess.y));
      }
      catch (NumberFormatException e)
      {
	noNumber(stepButton2);
      }
      
      // A base half-size of 4 keeps the radius-2 circle and the hyperbola's central branches in
      // view, and it grows to twice the guess when needed. With guess (2, 0.6): 2*2 = 4 and 2*0.6
      // = 1.2 do not exceed 4, so the view stays [-4, 4].
      outside.x = 4.0;
      outside.y = 4.0;
      
      if(2*Math.abs(guess.x)>outside.x)
	  outside.x = 2*Math.abs(guess.x);

      if(2*Math.abs(guess.y)>outside.y)
	  outside.y = 2*Math.abs(guess.y);
	
      origin.x = -Math.abs(outside.x);
      origin.y = -Math.abs(outside.y);
      
      // Resets the three nonlinear histories to the guess alone before the curves are resampled.
      plotInfo.calcFnSet2(function1, function2, function3, guess, origin, outside);
      
      function();
    }

    // Both branches end here, so the canvas is redrawn after any change of type, method, input or
    // view.
    plot.repaint();
  }//calcFunc
//************************************************************************************************************
   public void miniCalcFunc()//*************
   {
     // Like calcFunc but without touching plotInfo.min/max or the histories; zoom and box-zoom
     // call it so that the iteration path survives a change of view. An unparsable field is
     // handled as in calcFunc.
     if(type == linear)
     {
      try{
      a11 = equationPanel1.getdouble(1);
      a12 = equationPanel1.getdouble(2);
      b1 = equationPanel1.getdouble(3);
      a21 = equationPanel2.getdouble(1);
      a22 = equationPanel2.getdouble(2);
      b2 = equationPanel2.getdouble(3);
      guess.x = startValuePanel1.getdouble(1);
      guess.y = startValuePanel1.getdouble(2);
      }
      catch (NumberFormatException e)
      {
	noNumber(stepButton1);
      }
      
      // Same determinant, Cramer's x and y fallbacks as in calcFunc, recomputed because the fields
      // may have changed since.
      determinant = a12*a21 - a22*a11;
       
      if(determinant != 0)
	exact.x = (b2*a12 - b1*a22)/determinant;
      else
	exact.x = 5.0;

      if (a12 == 0)
      {
	if (a22!=0)
	  exact.y = (b2 - a21 * exact.x) / a22;
	else
	  exact.y = 5.0;
      }
      else
	exact.y = (b1 - a11 * exact.x) / a12;
	
      if(determinant != 0)
      {
	exactXValuePanel1.setString2(Double.toString(exact.x));
	exactYValuePanel1.setString2(Double.toString(exact.y));
      }
      else
      {
	exactXValuePanel1.setString2("");
	exactYValuePanel1.setString2("");
      }    
      func(); 
     }
     else if (type == nLinear)
     {
       // Only the guess and the sampled curves depend on the view in nonlinear mode, so nothing
       // else is recomputed.
       try{
       guess.x = startValuePanel2.getdouble(1);
       guess.y = startValuePanel2.getdouble(2);
       }
       catch (NumberFormatException e)
       {
	 noNumber(stepButton2);
       }
      
       function(); 
     }
    
    plot.repaint();
  }

  /**
   * Disables the step button and opens the message window for a field that is no number.
   */
  void noNumber(Button stepButton)
  {
    stepButton.setEnabled(false);
    noNumberFrame = new SimpleFrame(language.noNumber, 400, 200);
    noNumberFrame.setBackground(new Color(0.7F, 0.7F, 0.7F));
    noNumberFrame.setVisible(true);
  }
    
  public void func()
  {
    // The line segments are extended to the box [xMin - xRatio, xMax + xRatio] x [yMin - yRatio,
    // yMax + yRatio], three times the view in each direction, so that their ends stay off screen
    // after zooming out by a small factor.
    double xMin = plotInfo.min.x;
    double xMax = plotInfo.max.x;
    double yMin = plotInfo.min.y;
    double yMax = plotInfo.max.y;
    double xRatio = xMax-xMin; 
    double yRatio = yMax-yMin;

    // The first endpoint is taken from the left edge, else the bottom edge, else the top edge; the
    // later checks then overwrite the second endpoint, so the last edge that matches wins. For
    // view [-4, 4] the box is [-12, 12]. For 2x + y = 1, the left edge gives y = 25, which is out
    // of range. The bottom gives (6.5, -12), and then the top gives (-5.5, 12). If no edge
    // matches, func1 keeps its previous endpoints.
    if(calculateY(1, xMin-xRatio, yMin, yRatio)<= yMax+yRatio && calculateY(1, xMin-xRatio, yMin, yRatio)>=yMin-yRatio)
    {
      func1[0].x = xMin-xRatio; 
      func1[0].y = calculateY(1, xMin-xRatio, yMin, yRatio);	
	 	     
      if(calculateX(1, yMax+yRatio, xMin, xRatio)<=xMax+xRatio && calculateX(1, yMax+yRatio, xMin, xRatio)>=xMin-xRatio)
      {
	func1[1].x = calculateX(1, yMax+yRatio, xMin, xRatio); 
	func1[1].y = yMax+yRatio;
      }
      if(calculateY(1, xMax+xRatio, yMin, yRatio)<=yMax+yRatio && calculateY(1, xMax+xRatio, yMin, yRatio)>=yMin-yRatio)
      {
	func1[1].x = xMax+xRatio; 
        func1[1].y = calculateY(1, xMax+xRatio, yMin, yRatio);
      }
      if(calculateX(1, yMin-yRatio, xMin, xRatio)<=xMax+xRatio && calculateX(1, yMin-yRatio, xMin, xRatio)>=xMin-xRatio)
      {
	func1[1].x = calculateX(1, yMin-yRatio, xMin, xRatio);
        func1[1].y = yMin-yRatio;
      }

    }
	 
    else if(calculateX(1, yMin-yRatio, xMin, xRatio)<=xMax+xRatio && calculateX(1, yMin-yRatio, xMin, xRatio)>=xMin-xRatio)
    {
      func1[0].x = calculateX(1, yMin-yRatio, xMin, xRatio); 
      func1[0].y = yMin-yRatio;

      if(calculateX(1, yMax+yRatio, xMin, xRatio)<=xMax+xRatio && calculateX(1, yMax+yRatio, xMin, xRatio)>=xMin-xRatio)
      {
	func1[1].x = calculateX(1, yMax+yRatio, xMin, xRatio);
	func1[1].y = yMax+yRatio;
      }	      
      if(calculateY(1, xMax+xRatio, yMin, yRatio)<=yMax+yRatio && calculateY(1, xMax+xRatio, yMin, yRatio)>=yMin-yRatio)
      {
	func1[1].x = xMax+xRatio; 
	func1[1].y = calculateY(1, xMax+xRatio, yMin, yRatio);
      }
    }
    else if(calculateX(1, yMax+yRatio, xMin, xRatio)<=xMax+xRatio && calculateX(1, yMax+yRatio, xMin, xRatio)>=xMin-xRatio)
    {
      func1[0].x = calculateX(1, yMax+yRatio, xMin, xRatio);
      func1[0].y = yMax+yRatio;

      if(calculateY(1, xMax+xRatio, yMin, yRatio)<=yMax+yRatio && calculateY(1, xMax+xRatio, yMin, yRatio)>=yMin-yRatio)
      {
	func1[1].x = xMax+xRatio; 
	func1[1].y = calculateY(1, xMax+xRatio, yMin, yRatio);
      }
    }
		 
    //piece 2 **************
    if(calculateY(2, xMin-xRatio, yMin, yRatio)<=yMax+yRatio && calculateY(2, xMin-xRatio, yMin, yRatio)>=yMin-yRatio)
    {
      // Same edge search for equation 2. For x - y = 2 in the box [-12, 12]: the left edge gives y
      // = -14, out of range. The bottom gives (-10, -12); the top gives x = 14, out of range; the
      // right edge gives (12, 10).
      func2[0].x = xMin-xRatio; 
      func2[0].y = calculateY(2, xMin-xRatio, yMin, yRatio);
				     
      if(calculateX(2, yMax+yRatio, xMin, xRatio)<=xMax+xRatio && calculateX(2, yMax+yRatio, xMin, xRatio)>=xMin-xRatio)
      {
	func2[1].x = calculateX(2, yMax+yRatio, xMin, xRatio); 
	func2[1].y = yMax+yRatio;
      }
      if(calculateY(2, xMax+xRatio, yMin, yRatio)<=yMax+yRatio && calculateY(2, xMax+xRatio, yMin, yRatio)>=yMin-yRatio)
      {
	func2[1].x = xMax+xRatio; 
	func2[1].y = calculateY(2, xMax+xRatio, yMin, yRatio);
      }
      if(calculateX(2, yMin-yRatio, xMin, xRatio)<=xMax+xRatio && calculateX(2, yMin-yRatio, xMin, xRatio)>=xMin-xRatio)
      {
	func2[1].x = calculateX(2, yMin-yRatio, xMin, xRatio);
	func2[1].y = yMin-yRatio;
      }

    }

    else if(calculateX(2, yMin-yRatio, xMin, xRatio)<=xMax+xRatio && calculateX(2, yMin-yRatio, xMin, xRatio)>=xMin-xRatio)
    {
      func2[0].x = calculateX(2, yMin-yRatio, xMin, xRatio); 
      func2[0].y = yMin-yRatio;

      if(calculateX(2, yMax+yRatio, xMin, xRatio)<=xMax+xRatio && calculateX(2, yMax+yRatio, xMin, xRatio)>=xMin-xRatio)
      {
	func2[1].x = calculateX(2, yMax+yRatio, xMin, xRatio); 
	func2[1].y = yMax+yRatio;
      }

      if(calculateY(2, xMax+xRatio, yMin, yRatio)<=yMax+yRatio && calculateY(2, xMax+xRatio, yMin, yRatio)>=yMin-yRatio)
      {
	func2[1].x = xMax+xRatio; 
	func2[1].y = calculateY(2, xMax+xRatio, yMin, yRatio);
      }
    }
    else if(calculateX(2, yMax+yRatio, xMin, xRatio)<=xMax+xRatio && calculateX(2, yMax+yRatio, xMin, xRatio)>=xMin-xRatio)
    {
      func2[0].x = calculateX(2, yMax+yRatio, xMin, xRatio); 
      func2[0].y = yMax+yRatio;

      if(calculateY(2, xMax+xRatio, yMin, yRatio)<=yMax+yRatio && calculateY(2, xMax+xRatio, yMin, yRatio)>=yMin-yRatio)
      {
	func2[1].x = xMax+xRatio; 
	func2[1].y = calculateY(2, xMax+xRatio, yMin, yRatio);
      }
    }
    // These arrays are already the ones PlotInfo holds, so the assignment only makes the link
    // explicit.
    plotInfo.func1 = func1;
    plotInfo.func2 = func2;
  }
//**********************************************************************************
  double calculateY(int piece, double min, double yMin, double ratio)
  {
    // Solves the chosen equation for y at x = min. For a vertical line (zero y coefficient) it
    // returns yMin - 2*ratio, which is below the extended box's lower edge yMin - ratio, so every
    // range test in func rejects that edge.
    double result;
    if (piece == 1)
    {
      if (Math.abs(a12) == 0)
        result = yMin-2*ratio;
      else
        result = ((b1-a11*min)/a12);
    }
    else
    {
      if (Math.abs(a22) == 0)
        result = yMin-2*ratio;
      else
        result = ((b2-a21*min)/a22);
    }
    return result;
  }
  double calculateX(int piece, double max, double xMin, double ratio)
  {
    // Solves the chosen equation for x at y = max; a zero x coefficient returns xMin - 2*ratio,
    // outside the extended box, so a horizontal line is never cut at the top or bottom edge.
    double result;
    if (piece == 1)
    {
      if (Math.abs(a11) == 0)
        result = xMin-2*ratio;
      else
        result = ((b1-a12*max)/a11);
    }
    else
    {
      if (Math.abs(a21) == 0)
        result = xMin-2*ratio;
      else
        result = ((b2-a22*max)/a21);
    }
    return result;
  }
    
  //capping helpers for function(): keep values within the drawing bounds
      double get(double value, double cap)
      {
        // Returns the smaller of value and cap, so curve samples never go above the upper edge of
        // the extended box.
        if (value >= cap)
	  return cap;
	else
	  return value;
      }
      /**
       * Returns the larger of value and cap, so curve samples never go below the lower edge of the
       * extended box.
       */
      double let(double value, double cap)
      {
        if (value <= cap)
	  return cap;
	else
	  return value;
      }
      
   public void function()
    {
      double xMin = plotInfo.min.x;
      double xMax = plotInfo.max.x;
      double yMin = plotInfo.min.y;
      double yMax = plotInfo.max.y;
      double xRatio = xMax-xMin; 
      double yRatio = yMax-yMin;
      
      // The curves are sampled along the axis with the smaller range; both modes cover three view
      // widths starting one width before the minimum. With xRatio = 8 the step is 3*8/1000 =
      // 0.024, from -12 up to -12 + 999*0.024 = 11.976.
      if (xRatio <= yRatio)
      {
	double stepFn1 = 3*(xRatio/function1length);
	double stepFn2 = 3*(xRatio/function2length);
	
	double temp1 = xMin-xRatio;
	
	for(int i = 0; i<function1length; i++)
	{
	  function1[i].x = temp1;
	  
	  // y = 1/x for the hyperbola; at x exactly 0, Java's double division gives +Infinity, which
	  // get caps to yMax + yRatio, and negative x gives values capped from below by let.
	  if(function1[i].x >= 0)
	  {
	    try
	    {
	      function1[i].y = get(1/function1[i].x, yMax+yRatio); 
	    }catch (ArithmeticException e)
	    {
	      function1[i].y = yMax+yRatio;
	      
	    }
	  }
	  else if(function1[i].x < 0)
	  {
	    try
	    {
	    function1[i].y = let(1/function1[i].x, yMin-yRatio);
	    } catch (ArithmeticException e)
	    {
	      function1[i].y = yMin-yRatio;
	    }
	  }
	 temp1 += stepFn1;
	}
	temp1 = xMin-xRatio;
	
	for(int i = 0; i<function2length; i++)
	{
	  function2[i].x = temp1;
	  
	  // Outside |x| <= 2 the circle has no points, so y is set to 0 there; update skips any
	  // segment whose two ends both have y == 0, which hides these fillers.
	  if(4-(function2[i].x*function2[i].x) < 0)
	  {
	    function2[i].y = 0;
	  }
	  else
	  {
	    function2[i].y = get(Math.sqrt(4-(function2[i].x * function2[i].x)), yMax+yRatio);
	  }
	  
	  function3[i].x = temp1;
	  
	  if(4-(function3[i].x*function3[i].x) < 0)
	  {
	    function3[i].y = 0;
	    
	  }
	  else
	  {
	    function3[i].y = let(-1*Math.sqrt(4-(function3[i].x * function3[i].x)), yMin-yRatio);
	  }
	  
	  temp1 += stepFn2;
	 }
      } //------------------------------
       ////xRatio <= yRatio end------------------------------------
       
      else if (xRatio > yRatio)
      {
	// In this mode the roles swap: y is sampled, the hyperbola becomes x = 1/y, and the circle
	// halves become x = +/- sqrt(4 - y^2), with 0 as the filler outside |y| <= 2.
	double stepFn1 = 3*(yRatio/function1length);
	double stepFn2 = 3*(yRatio/function2length);
	
	double temp1 = yMin-yRatio;
	
	for(int i = 0; i<function1length; i++)
	{ 
	  function1[i].y = temp1;
	  if(function1[i].y >= 0)
	  {
	    try{
	      function1[i].x = get(1/function1[i].y, xMax+xRatio); 
	    }  catch (ArithmeticException e)
	    {
	      function1[i].x = xMax+xRatio;
	    }
	  }
	  else if(function1[i].y < 0)
	  {
	    try {
	    function1[i].x = let(1/function1[i].y, xMin-xRatio);
	    } catch (ArithmeticException e)
	    {
	      function1[i].x = xMin-xRatio;
	      
	    }
	  }
	  temp1 += stepFn1;
	}
	temp1 = yMin-yRatio;
	
	for(int i = 0; i<function2length; i++)
	{
	  function2[i].y = temp1;
	  
	  //avoid the negative root
	  if(4-(function2[i].y*function2[i].y) < 0)
	  {
	    function2[i].x = 0;
	  }
	  else
	  {
	    function2[i].x = get(Math.sqrt(4-(function2[i].y * function2[i].y)), xMax+xRatio);
	  }
	  function3[i].y = temp1;
	  if(4-(function3[i].y*function3[i].y) < 0)
	  {
	   function3[i].x=0;
	  }
	  else
	  {
	    function3[i].x =let(-1*Math.sqrt(4-(function3[i].y * function3[i].y)), xMin-xRatio);
	  }
	  temp1 += stepFn2;
	 }
      }//---------------------xRatio > yRatio end------------------------------
       
       // Again the same arrays PlotInfo already references; update reads them from there.
       plotInfo.function1 = function1;
       plotInfo.function2 = function2;
       plotInfo.function3 = function3;
    }

    public synchronized void changeLanguage(int i)
    {
      // The choices are emptied and refilled below, which drops the selection, so the selected
      // indices are saved first and selected again afterwards.
      int currentType = typePanel.choice.getSelectedIndex();
      int currentMethod1 = linearMethodPanel.choice.getSelectedIndex();
      int currentMethod2 = nLinearMethodPanel.choice.getSelectedIndex();

      // pack resizes the frame to its preferred size, so the size from before is restored at the
      // end.
      Dimension s = getSize();
      language = new Languages(i);
      langMenu.setLabel(language.langua);
      englishButton.setLabel(language.english);
      dutchButton.setLabel(language.dutch);
      helpMenu.setLabel(language.help);
      helpButton.setLabel(language.helpWith);
      if(helpFrame != null)
      {
        helpFrame.setText(language.helpText);
        helpFrame.repaint();
      }
      if(aboutDialog != null)
      {
        aboutDialog.setTitle(language.author);
        aboutDialog.textArea.setText(language.authorText);
      }
      appletTitle.setText(language.title);
      
      typePanel.label.setText(language.type);
      // Exactly two type names, two linear method names and three nonlinear method names are read
      // by index, matching the choice indices used by type, method1 and method2.
      typePanel.choice.removeAll();
      typePanel.choice.add(language.typeNames.elementAt(0).toString());
      typePanel.choice.add(language.typeNames.elementAt(1).toString());
      typePanel.choice.select(currentType);
      
      linearMethodPanel.label.setText(language.method);
      linearMethodPanel.choice.removeAll();
      linearMethodPanel.choice.add(language.methodNames.elementAt(0).toString());
      linearMethodPanel.choice.add(language.methodNames.elementAt(1).toString());
      linearMethodPanel.choice.select(currentMethod1);
      validate(); //update layout
      pack();
      getToolkit().sync();
    
      nLinearMethodPanel.label.setText(language.method2);
      nLinearMethodPanel.choice.removeAll();
      nLinearMethodPanel.choice.add(language.methodNames2.elementAt(0).toString());
      nLinearMethodPanel.choice.add(language.methodNames2.elementAt(1).toString());
      nLinearMethodPanel.choice.add(language.methodNames2.elementAt(2).toString());
      nLinearMethodPanel.choice.select(currentMethod2);
      validate(); //update layout
      pack();
      getToolkit().sync();

      switchButton1.setLabel(language.switchButton);
      switchButton2.setLabel(language.switchButton);
      
      startValuePanel1.l1.setText(language.startValue);
      startValuePanel2.l1.setText(language.startValue);
      
      exactXValuePanel1.l1.setText(language.exactX);
      exactYValuePanel1.l1.setText(language.exactY);
      
      exact1ValuePanel2.label.setText(language.exact1);
      exact2ValuePanel2.label.setText(language.exact2);
      exact3ValuePanel2.label.setText(language.exact3);
      exact4ValuePanel2.label.setText(language.exact4);
      
      computedXValuePanel1.l1.setText(language.computedX);
      computedYValuePanel1.l1.setText(language.computedY);
      
      computedXValuePanel2.l1.setText(language.computedX);
      computedYValuePanel2.l1.setText(language.computedY);
      
      zoomInPanel1.l1.setText(language.zoomIn);
      zoomInPanel1.btn1.setLabel(language.zoom2);
      zoomInPanel1.btn2.setLabel(language.zoom5);
      zoomInPanel1.btn3.setLabel(language.zoom10);
      
      zoomInPanel2.l1.setText(language.zoomIn);
      zoomInPanel2.btn1.setLabel(language.zoom2);
      zoomInPanel2.btn2.setLabel(language.zoom5);
      zoomInPanel2.btn3.setLabel(language.zoom10);
      
      zoomOutPanel1.l1.setText(language.zoomOut);
      zoomOutPanel1.btn1.setLabel(language.zoom2);
      zoomOutPanel1.btn2.setLabel(language.zoom5);
      zoomOutPanel1.btn3.setLabel(language.zoom10);
       
      zoomOutPanel2.l1.setText(language.zoomOut);
      zoomOutPanel2.btn1.setLabel(language.zoom2);
      zoomOutPanel2.btn2.setLabel(language.zoom5);
      zoomOutPanel2.btn3.setLabel(language.zoom10);
      
      stepButton1.setLabel(language.step);
      quitButton1.setLabel(language.quit);
      clearButton1.setLabel(language.clear);
      
      stepButton2.setLabel(language.step);
      quitButton2.setLabel(language.quit);
      clearButton2.setLabel(language.clear);
      
      validate(); //update layout
      pack();
      getToolkit().sync();
      
      setSize(s);
    }
    
    void nextStep()
    {
      // The new thread starts from the last point stored in the history, and points are appended
      // only at the end of run, so an animation stopped part-way leaves the history unchanged.
      stop();
      start();
    }
    
    public synchronized void stop()
    {
	// run is synchronized on this same frame, so a call from the event thread waits until any
	// animation in progress returns before it reaches this line.
	if(appThread != null)
	{
          appThread.stop();
	}
	appThread= null;
    }    
    
    public void start()
    {
      // A thread is created only when none is recorded, so two animations never run from one start
      // call.
      if(appThread==null)
      {
        appThread = new Thread(this);
        appThread.start();
      }
    }

   public synchronized void run()
   {
     // Frames are drawn straight onto the canvas's Graphics and not through repaint, so they sit
     // on top of the last full paint until the next one. The clip matches the inner border drawn
     // by update.
     Graphics g= plot.getGraphics();
     double scale=0;
     Color ballColor = plotInfo.guessColor; 
     Color lColor = plotInfo.movingLineColor;
     int i;
     // Each loop below runs i = 0..60, so 61 frames, each moving by a sixtieth of the distance and
     // ending on the target at i = 60, up to rounding.
     int numSteps = 60;

     g.setClip(6,6,plot.getSize().width-13, plot.getSize().height-13);
     appThread.setPriority(Thread.MIN_PRIORITY);
     
     if (type == linear)
     {
      // Gauss-Seidel takes one half-step per click. In the x direction it moves horizontally to
      // where equation 1 holds for the current y, then flips to y; in the y direction it moves
      // vertically to where equation 2 holds for the current x. From (2, 2) with the default
      // lines: x becomes (1 - 2)/2 = -0.5, and the next click makes y = (2 - (-0.5))/(-1) = -2.5.
      if (method1 == gaussSeidel)
      {
	PlotPoints[] pp = new PlotPoints[2];
	PlotPoints a = new PlotPoints(
	((PlotPoints)plotInfo.gsPoints.lastElement()).x,
	((PlotPoints)plotInfo.gsPoints.lastElement()).y);
	PlotPoints b = new PlotPoints();
	
	// This XOR draw erases the ball that update drew. The first frame draws a and b at the same
	// spot, which cancels out. From then on each frame draws the previous position again and then
	// the new one, so the ball appears to slide, and the start point drawn back by the second frame
	// stays.
	plot.ball(a,g,ballColor, true);

	if(plotInfo.direction == xDirection && a11 != 0)
	{
	  double timeStep = (computeX(a.x, a.y) - a.x)/numSteps;
	  b.y = a.y;
	  
	  pp[0] = new PlotPoints(a);
	  double newXStart = a.x;

	  for(i=0; i<=numSteps; i++)
	  {
	    synchronized(plot)
	    {
	      b.x = newXStart;
	      plot.ball(a, g, ballColor, true);
	      plot.ball(b, g, ballColor, true);
	      getToolkit().sync();
	      pp[1] = new PlotPoints(b);
	      
	      // Trail segments are drawn normally, not XOR, so each frame adds a piece of the path
	      // that stays until the next full repaint.
	      plot.line(pp, g, lColor, false);
	      a = new PlotPoints(b);
	    }
	    try {
	      Thread.sleep(animDelay);
	      Thread.yield();
	    } catch (InterruptedException e){}
	    newXStart += timeStep;
	  }
	  try {
	    Thread.sleep(200);
	    Thread.yield();
	  } catch (InterruptedException e)
	  {
	  }
	  // The next click moves in the other direction; calcFnSet resets this to x whenever calcFunc
	  // runs.
	  plotInfo.direction = yDirection;

	}
	
	else if (plotInfo.direction == yDirection && a22 != 0)
	{
	  double timeStep = (computeY(a.x, a.y) - a.y)/numSteps;
	  b.x = a.x;
  
	  pp[0] = new PlotPoints(a);

	  double newYstart = a.y;
	  
	  for(i=0; i<=numSteps; i++)
	  {
	    synchronized(plot)
	    {
	      b.y = newYstart;
	      plot.ball(a, g, ballColor, true);
	      plot.ball(b, g, ballColor, true);
	      getToolkit().sync();
	      pp[1] = new PlotPoints(b);

	      plot.line(pp, g, lColor, false);
	      a = new PlotPoints(b);
	    }
	    try {
	      Thread.sleep(animDelay);
	      Thread.yield();
	    } catch (InterruptedException e){}
	    newYstart += timeStep;
	  }
	  try {
	    Thread.sleep(200);
	    Thread.yield();
	  } catch (InterruptedException e) { }
	  plotInfo.direction = xDirection;
	}
	else if (plotInfo.direction == xDirection)
	{
	  // Reached when a11 == 0: equation 1 has 0 or infinitely many x for this y; the ball is
	  // drawn back and a message window is opened.
	  plot.ball(a, g, ballColor, true);
	  infinityFrame = new SimpleFrame(language.xInfinity, 400, 200);
	  infinityFrame.setBackground(new Color(0.7F, 0.7F, 0.7F));
	  infinityFrame.setVisible(true);
	  stop();
	  start();
	}
	else if(plotInfo.direction == yDirection)
	{
	  plot.ball(a, g, ballColor, true);
	  infinityFrame = new SimpleFrame(language.yInfinity, 400, 200);
	  infinityFrame.setBackground(new Color(0.7F, 0.7F, 0.7F));
	  infinityFrame.setVisible(true);
	  stop();
	  start();
	}
	
	// Drawn without XOR so the new point stays visible after the XOR frames, also after a
	// half-step of length zero, whose frames each draw the same spot twice.
	plot.ball(a, g, ballColor, false);
	// a equals the final b, so the history gains the end of this half-step and update joins it to
	// the previous point.
	plotInfo.gsPoints.addElement(a);
	computedXValuePanel1.setString2(Double.toString(b.x));
	computedYValuePanel1.setString2(Double.toString(b.y));
      }
      else if (method1 == jacobi)
      {

	// Jacobi computes both new coordinates from the same old point p0 = (x0, y0). In the first
	// phase a slides horizontally to c = (x1, y0) and b slides vertically to d = (x0, y1). In the
	// second phase both slide on to p1 = (x1, y1). Each click appends c, d and p1, so the history
	// reads p0, c, d, p1, c', d', p2 and so on. From (2, 2) with the default lines: c = (-0.5, 2),
	// d = (2, 0), p1 = (-0.5, 0).
	PlotPoints[] pp = new PlotPoints[2], qq = new PlotPoints[2], rr = new PlotPoints[2];
	PlotPoints a = new PlotPoints();
	PlotPoints b = new PlotPoints();
	PlotPoints c = new PlotPoints
	(((PlotPoints)plotInfo.jPoints.elementAt
	(plotInfo.jPoints.size() - 1)).x,
	((PlotPoints)plotInfo.jPoints.elementAt
	(plotInfo.jPoints.size() - 1)).y);
	PlotPoints d = new PlotPoints
	(((PlotPoints)plotInfo.jPoints.elementAt
	(plotInfo.jPoints.size() - 1)).x,
	((PlotPoints)plotInfo.jPoints.elementAt
	(plotInfo.jPoints.size() - 1)).y);
	
	
	//jacobi
	if( a11 != 0 && a22 != 0 )
	{
	  double xStep = (computeX(c.x, c.y) - c.x)/numSteps;
	  
	  double yStep = (computeY(d.x, d.y) - d.y)/numSteps;
	  
	  a.y = c.y;
	  b.x = d.x;

	  pp[0] = new PlotPoints(c);
	  qq[0] = new PlotPoints(d);
	  rr[0] = new PlotPoints(c);
  
	  plot.ball(c, g, ballColor, true);
	  plot.ball(d, g, ballColor, true);

	  // c and d are reassigned every frame, so after the loop they hold the end points (x1, y0)
	  // and (x0, y1) of the two moves.
	  double aStart = c.x;
	  double bStart = d.y;

	  for(i=0; i<=numSteps; i++)
	  {
	    synchronized(plot)
	    {
	      a.x = aStart;
	      b.y = bStart;
	      plot.ball(c, g, ballColor, true);
	      plot.ball(a, g, ballColor, true);
	      getToolkit().sync();
	      plot.ball(d, g, ballColor, true);
	      plot.ball(b, g, ballColor, true);
	      getToolkit().sync();
	     
	      pp[1] = new PlotPoints(a);
	      qq[1] = new PlotPoints(b);
		
	      plot.line(pp, g, lColor, false);
	      plot.line(qq, g, lColor, false);

	      c = new PlotPoints(a);
	      d = new PlotPoints(b);

	    }//END SYNCHRONIZED
		
	    try {
	      Thread.sleep(animDelay);
	      Thread.yield();
	    } catch (InterruptedException e){}

	    aStart += xStep;
	    bStart += yStep;
	  }//END FOR

	  try {
	    Thread.sleep(200);
	    Thread.yield();
	  } catch (InterruptedException e)
	  {
	  }
	  // c then d are appended here, so the last element is d and the one before it is c, which the
	  // next two lines rely on.
	  plotInfo.jPoints.addElement(c);
	  plotInfo.jPoints.addElement(d);
	  
	  // a1 is d and a2 is c. The new point takes its x from c and its y from d, and both markers
	  // slide toward it: a from d horizontally, b from c vertically.
	  PlotPoints a1 = new PlotPoints(((PlotPoints)plotInfo.jPoints.elementAt(plotInfo.jPoints.size() - 1)).x, ((PlotPoints)plotInfo.jPoints.elementAt(plotInfo.jPoints.size() - 1)).y);
	  PlotPoints a2 = new PlotPoints(((PlotPoints)plotInfo.jPoints.elementAt(plotInfo.jPoints.size() - 2)).x, ((PlotPoints)plotInfo.jPoints.elementAt(plotInfo.jPoints.size() - 2)).y);
	
	  double xEnd = a2.x;
	  double yEnd = a1.y;

	  xStep = (xEnd - a1.x)/numSteps;
	  yStep = (yEnd - a2.y)/numSteps;
	
	  a.y = a1.y;
	  b.x = a2.x;

	  pp[0] = new PlotPoints(a1);
	  qq[0] = new PlotPoints(a2);
	  
	  plot.ball(a1, g, ballColor, true);
	  plot.ball(a2, g, ballColor, true);

	  double x = a1.x;
	  double y = a2.y;

	  for(i = 0; i <= numSteps; i++)
	  {
	    synchronized(plot)
	    { 
	      a.x = x;
	      b.y = y;
	      plot.ball(a1, g, ballColor, true);
	      plot.ball(a, g, ballColor, true);
	      getToolkit().sync();
	      plot.ball(a2, g, ballColor, true);
	      plot.ball(b, g, ballColor, true);
	      getToolkit().sync();
	     
	      pp[1] = new PlotPoints(a);
	      qq[1] = new PlotPoints(b);
		
	      plot.line(pp, g, lColor, false);
	      plot.line(qq, g, lColor, false);

	      a1 = new PlotPoints(a);
	      a2 = new PlotPoints(b);
	    }
	    try {
	      Thread.sleep(animDelay);
	      Thread.yield();
	    } catch (InterruptedException e){}
	    x += xStep;
	    y += yStep;
	  }
	  try {
	    Thread.sleep(200);
	    Thread.yield();
	  } catch (InterruptedException e)
	  {
	  }
	  // Drawn without XOR so the new point stays visible after the XOR frames, and so does p0 (in
	  // rr[0]), which a move of length zero leaves erased.
	  plot.ball(a, g, ballColor, false);
	  plot.ball(rr[0], g, ballColor, false);
	  computedXValuePanel1.setString2(Double.toString(a.x));
	  computedYValuePanel1.setString2(Double.toString(a.y));
	  plotInfo.jPoints.addElement(a1);
 
	  // rr[0] still holds p0 from before the first loop, so this draws the diagonal from p0 to p1,
	  // the same segment update draws as ww.
	  rr[1] = new PlotPoints(a);
	  plot.line(rr, g, lColor, false);
	}//jacobi
	else
	{
	  // Reached when a coefficient on the diagonal is 0; a window names the variable that has 0 or
	  // infinitely many solutions.
	  if(a11 == 0)
	  {
	    infinityFrame = new SimpleFrame(language.xInfinity, 400, 200);
	    infinityFrame.setBackground(new Color(0.7F, 0.7F, 0.7F));
	    infinityFrame.setVisible(true);
	    stop();
	    start();
	  }
	  else if(a22 == 0)
	  {
	    infinityFrame = new SimpleFrame(language.yInfinity, 400, 200);
	    infinityFrame.setBackground(new Color(0.7F, 0.7F, 0.7F));
	    infinityFrame.setVisible(true);
	    stop();
	    start();
	  }
	}
      }
     }//end linear method
     
     //nonlinear METHOD
     else if(type == nLinear)
     {
	if (method2 == newtonRaphson)
	{
          PlotPoints[]  pp = new PlotPoints[2];
          // Copies the last history point so that the moving marker does not mutate the stored
          // one.
          PlotPoints a = new PlotPoints( ((PlotPoints)plotInfo.nrPoints.lastElement()).x,((PlotPoints)plotInfo.nrPoints.lastElement()).y);
          PlotPoints b = new PlotPoints();
          PlotPoints c = new PlotPoints();

          plot.ball(a, g, ballColor, true);
	  
	  // The Newton step is evaluated once for x and once for y on the same inputs; both give the
	  // same target.
	  double xEnd = newtonRaphson(a.x,a.y).x;
	  c.x = xEnd;
	    
	  double xStep = (xEnd - a.x)/numSteps;    
	  
          double yEnd = newtonRaphson(a.x, a.y).y;
	  c.y = yEnd;
	  
	  double yStep = (yEnd - a.y)/numSteps;
	  
	  pp[0] = new PlotPoints(a);

	  double xStart = a.x;
	  double yStart = a.y;

          for(i = 0; i<=numSteps; i++)
	  {
            synchronized(plot) 
	    {
              b.x = xStart;
	      b.y = yStart;
	      plot.ball(a, g, ballColor, true);
	      plot.ball(b, g, ballColor, true);
	      getToolkit().sync();
	      pp[1] = new PlotPoints(b);

	      // In the first frame pp[0] and pp[1] coincide, and line2's slope would be 0/0, so that
	      // frame draws no segment.
	      if (i != 0)
                  plot.line2(pp, g, lColor, false);
	      a = new PlotPoints(b);
	    }
      
	   try {
	      Thread.sleep(animDelay);
	      Thread.yield();
	   } catch (InterruptedException e){ }
	   
	   xStart += xStep;
	   yStart += yStep;
	 }
	 
	 try {
	   Thread.sleep(200);
	   Thread.yield();
	 } catch (InterruptedException e)
	 {
	 }
	  
	 // Stores the new iterate; update later joins consecutive points with line2.
	 plotInfo.nrPoints.addElement(a);

         computedXValuePanel2.setString2(Double.toString(b.x));
         computedYValuePanel2.setString2(Double.toString(b.y));
	}
	else if (method2 == totalStep)
	{
          PlotPoints[]  pp = new PlotPoints[2];
          PlotPoints a = new PlotPoints( ((PlotPoints)plotInfo.tPoints.lastElement()).x,((PlotPoints)plotInfo.tPoints.lastElement()).y);
          PlotPoints b = new PlotPoints();
          PlotPoints c = new PlotPoints();

          plot.ball(a, g, ballColor, true);

	  // Same straight-line animation as Newton-Raphson, toward the totalStep result, stored in
	  // tPoints.
	  double xEnd = totalStep(a.x,a.y).x;
	  c.x = xEnd;
	    
	  double xStep = (xEnd - a.x)/numSteps;    
	  
          double yEnd = totalStep(a.x,a.y).y;
	  c.y = yEnd;

	  double yStep = (yEnd - a.y) / numSteps;
	  
	  pp[0] = new PlotPoints(a);

	  double xStart = a.x;
	  double yStart = a.y;
      
          for(i = 0; i<=numSteps; i++)
	  {
            synchronized(plot) 
	    {
	      b.x = xStart;
	      b.y = yStart;
              plot.ball(a, g, ballColor, true);
              plot.ball(b, g, ballColor, true);
              getToolkit().sync();
              pp[1] = new PlotPoints(b);
	      
	      if (i != 0)
		plot.line2(pp, g, lColor, false);

	      a = new PlotPoints(b);
	    }
	    
	   try {
	      Thread.sleep(animDelay);
	      Thread.yield();
	   } catch (InterruptedException e){}
	  
	   xStart += xStep;
	   yStart += yStep;
	 }
	 
	 try {
	   Thread.sleep(200);
	   Thread.yield();
	 } catch (InterruptedException e)
	 {
	 }
	  
	 plotInfo.tPoints.addElement(a);

         computedXValuePanel2.setString2(Double.toString(b.x));
         computedYValuePanel2.setString2(Double.toString(b.y));
	}

	else if (method2 == singleStep)
	{
          PlotPoints[]  pp = new PlotPoints[2];
          PlotPoints a = new PlotPoints( ((PlotPoints)plotInfo.sPoints.lastElement()).x,((PlotPoints)plotInfo.sPoints.lastElement()).y);
          PlotPoints b = new PlotPoints();
          PlotPoints c = new PlotPoints();

          plot.ball(a, g, ballColor, true);

	  // Same animation toward the singleStep result, stored in sPoints.
	  double xEnd = singleStep(a.x,a.y).x;
	  c.x = xEnd;
	    
	  double xStep = (xEnd - a.x)/numSteps;    
	  
          double yEnd = singleStep(a.x,a.y).y;
	  c.y = yEnd;

	  double yStep = (yEnd - a.y) / numSteps;
	  
	  pp[0] = new PlotPoints(a);

	  double xStart = a.x;
	  double yStart = a.y;
      
          for(i = 0; i<=numSteps; i++)
	  {
            synchronized(plot) 
	    {
	      b.x = xStart;
	      b.y = yStart;
              plot.ball(a, g, ballColor, true);
              plot.ball(b, g, ballColor, true);
              getToolkit().sync();
              pp[1] = new PlotPoints(b);
	      
	      if (i != 0)
		plot.line2(pp, g, lColor, false);

	      a = new PlotPoints(b);
	    }
	    
	   try {
	      Thread.sleep(animDelay);
	      Thread.yield();
	   } catch (InterruptedException e){}
	  
	   xStart += xStep;
	   yStart += yStep;
	 }
	 
	 try {
	   Thread.sleep(200);
	   Thread.yield();
	 } catch (InterruptedException e)
	 {
	 }
	  
	 plotInfo.sPoints.addElement(a);

         computedXValuePanel2.setString2(Double.toString(b.x));
         computedYValuePanel2.setString2(Double.toString(b.y));
	}
     }//end nonlinear METHOD
   }//RUN
   
   
   private double computeX(double x, double y)
    {
	// Solves a11 x + a12 y = b1 for x; with a11 == 0 it returns x itself (run then opens the x
	// message window).
	if(a11 == 0)
	    return x;
	else
          return ((b1 - a12 * y) / a11);
    }
   
    private double computeY(double x, double y)
    {
	// Solves a21 x + a22 y = b2 for y; a22 == 0 returns y (run then opens the y message window).
	if(a22 == 0)
	    return y;
	else
	  return ((b2 - a21 * x) / a22);
    }

    private PlotPoints newtonRaphson(double x, double y)
    {
      PlotPoints result = new PlotPoints();

      // Newton's method for u = xy - 1, v = x^2 + y^2 - 4, whose Jacobian determinant is 2(y^2 -
      // x^2); the formulas divide by it, so points with |x| == |y| give infinite or NaN results.
      // From (2, 0.6): u = 0.2, v = 0.36, the determinant is -7.28, and the step gives about
      // (1.9341, 0.5198).
      result.x = x - ((2*(x*y-1)*y - (x*x+y*y-4)*x))/(2*(y*y-x*x));
      result.y = y - (((x*x+y*y-4)*y - 2*(x*y-1)*x))/(2*(y*y-x*x));
      
      return result;
    }
    
    private PlotPoints totalStep(double x, double y)
    {
      PlotPoints result = new PlotPoints();

      if (order == normal)
      {
	// Both new coordinates use only the old point. x = 1/y comes from u = 0, and y is the average
	// of y and (4 - x^2)/y, taken from v = 0. From (2, 0.6): x = 1.6667, y = (0.36 - 4 + 4)/1.2 =
	// 0.3.
	result.x = 1/y;
	result.y = (y*y - x*x + 4 )/(2*y);
      }
      if (order == reversed)
      {
	result.x = (x*x -y*y +4 )/(2*x);
	result.y = 1/x;
      }
      return result;
    }    

    private PlotPoints singleStep(double x, double y)
    {
      PlotPoints result = new PlotPoints();

      if (order == normal)
      {
	// Differs from totalStep by using the new x at once. From (2, 0.6): x = 1.6667, then y = (0.36
	// - 2.7778 + 4)/1.2 = 1.3185; in reversed order x = 7.64/4 = 1.91 and y = 1/1.91 = 0.5236.
	result.x = 1/y;
	result.y = (y*y - result.x*result.x + 4 )/(2*y);
      }
      if (order == reversed)
      {
	result.x = (x*x -y*y + 4 )/(2*x);
	result.y = 1/result.x;
      }
      return result;
    }

    private String trunc(double d)

    {
      // Gives a six-character text for a start-value field, starting from ".00000"; d == 0 returns
      // that string unchanged. Plain notation, so that a small value is not cut inside its
      // exponent.
      String s = BigDecimal.valueOf(d).toPlainString();
      char[] result = new char[6];
      result[0]='.';
      for (int i=1; i<6; i++)
           result[i]='0';
      boolean dot=false;
      int m=0;
      
// special case if value is exactly 0
      
      if(d==0)
	    return new String(result);
      
// trim string s from startposition m (first possible digit) up to length 6   
      
      while(m<s.length() && s.charAt(m)=='0')
	    m++;
      
      // Copies up to six characters after the skipped leading zeros. A shorter string runs off its
      // end, which throws and stops the copy, leaving the filler zeros: 0.375 gives "0.375" and
      // then ".37500", and 123.456 gives "123.45".
      try{
      for(int i=m; i<m+6; i++)
      {
	    result[i-m]=s.charAt(i);
      }
      } catch(StringIndexOutOfBoundsException e)
      {
      }
      
      for(int j=0; j<6 && (dot==false); j++)
      {
         if(result[j]=='.')
	     dot=true;
      }
      // When no dot landed within the six characters, the integer part fills them: the value is
      // shown rounded to a whole number.
      if (dot==false)
	return Long.toString(Math.round(d));

      return new String(result);
      
    }
   /////////automatic window closing////////////////////////////////////////////
  public static class WindowCloser extends WindowAdapter{
    /*reference to applet*/
   private final Systems owner;
   /**
    * Keeps the frame whose animation thread must be stopped when the window closes.
    */
   public  WindowCloser( Systems a){
				     owner=a;
    }
   public void windowClosing(WindowEvent e){
		// Stops the animation first, then disposes of the window and ends the JVM; stop waits for
		// a running step to return, because run holds the frame's lock.
		owner.stop();
		((Window)e.getSource()).dispose();
		System.exit(0);
    }
   }//WindowCloser
//****************************************************************************************
// INNER CLASS PlotInfo
//****************************************************************************************

class PlotInfo
    {
      /**
       * Colours used by the panels and the canvas; backColor is the panel background and foreColor
       * the panel text.
       */
      Color backColor = new Color(0.2F,0.2F,0.7F),
	   //defined: WHITE, BLACK, RED, GREEN, BLUE, CYAN, MAGENTA, YELLOW, DARK_GRAY, GRAY,LIGHTGRAY, ORANGE, PINK
	    guessColor,
	    function1Color,
	    function2Color,
	    foreColor = Color.yellow,
	    movingColor,
	    movingLineColor;

      /**
       * min and max are the current view bounds, which zoom mutates in place; guess and exact are
       * the frame's own objects, shared by reference.
       */
      PlotPoints guess,
                 min,
                 max,
		 exact,
                 func1[],
                 func2[];

      //linear iteration variables
      int direction;
      /**
       * Histories of iteration points, each holding the guess first; gsPoints gains one point per
       * click, while jPoints gains three per click in the order described in run.
       */
      Vector gsPoints;
      Vector jPoints;

      // nonlinear function points
      PlotPoints function1[];
      PlotPoints function2[];
      PlotPoints function3[];
      
      // nonlinear iteration points
      
      Vector nrPoints;
      /**
       * nrPoints, tPoints and sPoints keep separate histories for the three nonlinear methods, all
       * starting from the guess.
       */
      Vector tPoints;
      Vector sPoints;
      
      PlotInfo()
      {
          // Fixed colours assigned once; update and run read them on every frame.
          function1Color = Color.green; 
          function2Color = Color.cyan; 
          guessColor = Color.magenta.brighter();
	  movingLineColor = Color.white;
	  movingColor = Color.magenta;
      }
      
      public void calcFnSet(PlotPoints f1[], PlotPoints f2[], PlotPoints e, PlotPoints g, PlotPoints mn, PlotPoints mx)
      {
        // New vectors drop any previous history, and both methods start again from the guess.
        gsPoints = new Vector();
	jPoints  =new Vector();
        func1 = f1;
        func2 = f2;
        exact = e;
        guess = g;
        min = mn;
        max = mx;
	// Gauss-Seidel always begins with a horizontal move after a reset.
	direction = xDirection; //default
	gsPoints.addElement(g);
	jPoints.addElement(g);
      }
      
      public void calcFnSet2(PlotPoints f1[], PlotPoints f2[], PlotPoints f3[], PlotPoints g, PlotPoints mn, PlotPoints mx)
      {
	// Same reset for the nonlinear methods; the linear vectors are left as they were.
	nrPoints = new Vector();
	tPoints  = new Vector();
	sPoints  = new Vector();
	
        function1 = f1;
	function2 = f2;
	function3 = f3;
	guess = g;
	min = mn;
	max = mx;
	
	nrPoints.addElement(g);
	tPoints.addElement(g);
	sPoints.addElement(g);
      }
 }
    
//****************************************************************************************
// INNER CLASS MyCanvas
//****************************************************************************************

public static class MyCanvas extends Canvas
   {

      /**
       * Drag state in pixels: the press point, the current point, the last box corner drawn, and
       * prevSet for whether a box is on screen to be erased.
       */
      int xFrom, yFrom, xTo, yTo, xPrev, yPrev, inset, radius;
      boolean prevSet;

      /**
       * mouseDownX/Y hold the press in world units. xmin..ymax are copied from pi at each update
       * for the axis and tick code, and dydx/dxdy are scratch values for line2.
       */
      double mouseDownX, mouseDownY, ymax, ymin, xmax, xmin , dydx, dxdy;

      Systems system;
      Systems owner;

      PlotInfo pi;
      PlotCoord pc;
      /**
       * Positions of the axes in world units, set by drawAxis and read by the tick methods.
       */
      double xAxisPosY, yAxisPosX; //x value contains y-axis,
				   //y value contains x-axis
				   //needed to draw ticks
      int tickHalfLen; //ticklength/2 (perpendicular to axes)
        
      /**
       * Stores the frame as owner, which line, line2, ball, zoom and update all use to reach the
       * frame's state.
       */
      public MyCanvas(Systems own, PlotInfo p, Systems Systems)
      {
            owner =own; 
            pi=p;
            inset=30; 
            radius=4;
            tickHalfLen=2;
            xmin=0; xmax=0; ymin=0;ymax=0;
	    system = Systems;
      }

      public synchronized void zoom( double factor)
      {
	// Zooms about the centre of the current view, with new half-width = factor * old half-width.
	// For [-4, 4], zoom(0.1) gives [-0.4, 0.4].
	double xRatio = Math.abs(pi.max.x - pi.min.x);
	double yRatio = Math.abs(pi.max.y - pi.min.y);
	double xCenter=pi.min.x+0.5*xRatio;
	double yCenter= pi.min.y+0.5*yRatio;
	// Refuses a result narrower than 1e-10 on either axis and only repaints.
	if((xCenter +factor*(xRatio/2) - (xCenter - factor*(xRatio/2)) < Math.pow(10,-10)) || (yCenter +factor*(yRatio/2) - (yCenter - factor*(yRatio/2)) < Math.pow(10,-10)))
	  {
	    System.err.println("Cannot zoom smaller");
	    repaint(); 
	  }
        else
	  {
	    // The bounds are changed in place on the PlotInfo objects, which are the same objects
	    // calcFunc created.
	    pi.min.x= xCenter -factor*(xRatio/2); 
	    pi.max.x= xCenter +factor*(xRatio/2);
	    pi.min.y= yCenter -factor*(yRatio/2);
	    pi.max.y= yCenter +factor*(yRatio/2);
	    // miniCalcFunc recomputes the line ends and curve samples for the new bounds and repaints,
	    // while the histories stay intact.
	    owner.miniCalcFunc();
	  }
      }

//****************************************************************************************
// drawBox
// used in Mouse-EventHandling
//****************************************************************************************

     synchronized void drawBox(int x1, int x2, int y1, int y2, Graphics g)
     {
         // draw a 1-pixel-wide rectangle using drawLine()s
	g.drawLine(x1,y1,x1,y2);
        g.drawLine(x1,y2,x2,y2);	   
        g.drawLine(x2,y2,x2,y1);	   
        g.drawLine(x2,y1,x1,y1);	   
     }

//****************************************************************************************
// functionLine
// used for given functions
//****************************************************************************************

   synchronized void functionLine(PlotPoints pp[], Graphics g, Color c)
   {
     // Draws without any clamping of its own; the clip set in update confines the segment to the
     // plot frame.
     int x1 = pc.xcoord(pp[0].x);
     int y1 = pc.ycoord(pp[0].y);
     int x2 = pc.xcoord(pp[1].x);
     int y2 = pc.ycoord(pp[1].y);
     g.setColor(c);
     g.drawLine(x1,y1,x2,y2);
   }

//****************************************************************************************
// line
// function to draw lines
//****************************************************************************************

      void line (PlotPoints pp[], Graphics g, Color c, boolean xor)
      //xor used if need to erase and rewrite something (exact soln)
      {
	  // Each endpoint is clamped coordinate by coordinate into the box three view widths wide,
	  // which keeps the pixel values near the canvas. Clamping can change a segment's slope, and
	  // it mutates the passed points, so callers pass copies.
	  double xLow = owner.plotInfo.min.x;
	  double xHigh = owner.plotInfo.max.x;
	  double yLow = owner.plotInfo.min.y;
	  double yHigh = owner.plotInfo.max.y;
	  double xRatio = xHigh-xLow; 
	  double yRatio = yHigh-yLow;

	  for(int i=0; i<2; i++)
	  {
	    if(pp[i].x <= xLow-xRatio) 
	      pp[i].x = xLow-xRatio;
	    if(pp[i].x >= xHigh+xRatio)
	      pp[i].x = xHigh+xRatio;
	    if(pp[i].y <= yLow-yRatio)  
	      pp[i].y = yLow-yRatio;
	    if(pp[i].y >= yHigh+yRatio)  
	      pp[i].y = yHigh+yRatio;
	  }
 
	  int x1 = pc.xcoord(pp[0].x);
	  int y1 = pc.ycoord(pp[0].y);
	  int x2 = pc.xcoord(pp[1].x);
	  int y2 = pc.ycoord(pp[1].y);
	  Color bgCol=getBackground();
	  Color oldCol = g.getColor();
	  // In XOR mode with the background as the current colour, drawing over background pixels
	  // gives c and drawing the same shape again restores the background.
	  if (xor==true)
	  PaintMode: {
	      g.setXORMode(c);
	      g.setColor(bgCol);
	    }
	  else
	  Normal: {
	      g.setColor(c);
	    }
	  g.drawLine(x1,y1,x2,y2);
	  // Restores colour and paint mode so that later drawing on the same Graphics is not in XOR.
	  g.setColor(oldCol);
	  g.setPaintMode();
      }
      
      void line2 (PlotPoints pp[], Graphics g, Color c, boolean xor)
      //xor used if need to erase and rewrite something (exact soln)
      {
	  double xLow = owner.plotInfo.min.x;
	  double xHigh = owner.plotInfo.max.x;
	  double yLow = owner.plotInfo.min.y;
	  double yHigh = owner.plotInfo.max.y;
	  double xRatio = xHigh-xLow; 
	  double yRatio = yHigh-yLow;

          // Instead of clamping each coordinate, an endpoint outside the box is slid along the
          // segment to the box edge, which keeps its direction. From (0, 0) to (30, 15) with a
          // right edge at 12: dydx = 0.5 and the far end becomes (12, 15 - 18*0.5) = (12, 6).
          dydx = (pp[1].y-pp[0].y)/(pp[1].x-pp[0].x);
	  dxdy = 1/dydx;

	  for(int i=0; i<2; i++)
	  {
	    if(pp[i].x <= xLow-xRatio) 
	    {	    
	      double temp= (xLow-xRatio) - pp[i].x;
	      pp[i].x = xLow-xRatio;
	      pp[i].y = pp[i].y + temp*dydx;
	    }
	    if(pp[i].x >= xHigh+xRatio)
	    {
	      double temp= (xHigh+xRatio)  - pp[i].x;
	      pp[i].x = xHigh+xRatio;
	      pp[i].y = pp[i].y + temp*dydx;
	    }
	    if(pp[i].y <= yLow-yRatio)
	    {
	      double temp= (yLow-yRatio) - pp[i].y;
	      pp[i].y = yLow-yRatio;
	      pp[i].x = pp[i].x + temp*dxdy;
	    }
	    if(pp[i].y >= yHigh+yRatio)
	    {
	      double temp= (yHigh+yRatio) - pp[i].y;
	      pp[i].y = yHigh+yRatio;
	      pp[i].x = pp[i].x + temp*dxdy;
	    }
	      
	  }
 
	  int x1 = pc.xcoord(pp[0].x);
	  int y1 = pc.ycoord(pp[0].y);
	  int x2 = pc.xcoord(pp[1].x);
	  int y2 = pc.ycoord(pp[1].y);
	  Color bgCol=getBackground();
	  Color oldCol = g.getColor();
	  if (xor==true)
	  PaintMode: {
	      g.setXORMode(c);
	      g.setColor(bgCol);
	    }
	  else
	  Normal: {
	      g.setColor(c);
	    }
	  g.drawLine(x1,y1,x2,y2);
	  g.setColor(oldCol);
	  g.setPaintMode();
      }

//****************************************************************************************
// ball
// function to draw Ball at point
//****************************************************************************************

      void ball(PlotPoints p, Graphics g, Color c, boolean xor) 
      //xor used if need to erase and rewrite something
      {
	  // Works on a copy, so clamping never changes the caller's point, unlike line.
	  PlotPoints pp = new PlotPoints(p);
          double xLow = owner.plotInfo.min.x;
	  double xHigh = owner.plotInfo.max.x;
	  double yLow = owner.plotInfo.min.y;
	  double yHigh = owner.plotInfo.max.y;

	  double xRatio = xHigh-xLow; 
	  double yRatio = yHigh-yLow;

	  if(pp.x <= xLow-xRatio) 
	    pp.x = xLow-xRatio;
	  if(pp.x >= xHigh+xRatio)
	    pp.x = xHigh+xRatio;
	  if(pp.y <= yLow-yRatio)  
	    pp.y = yLow-yRatio;
          if(pp.y >= yHigh+yRatio)  
	    pp.y = yHigh+yRatio;

          int x = pc.xcoord(pp.x);
          int y = pc.ycoord(pp.y);
          Color bgCol=getBackground();
          Color oldCol = g.getColor();
          if (xor==true)
          PaintMode: {
              g.setXORMode(c);
              g.setColor(bgCol);
          }
          else
          Normal: {
              g.setColor(c);
          }
          // The oval is centred on the point and is 2*radius = 8 px across.
          g.fillOval(x-radius, y-radius, 2*radius,2*radius);
          g.setColor(oldCol);
          g.setPaintMode();
      }


    
//****************************************************************************************
// drawAxis
//****************************************************************************************
  void drawAxis(Graphics g)
  {
     // The y axis sits at x = 0 when the view spans 0, otherwise at the left edge xmin; likewise
     // the x axis sits at y = 0 or at ymin. It relies on update having copied the bounds into
     // xmin..ymax first.
     double xLow=pi.min.x;
     double xHigh=pi.max.x;
     double yLow=pi.min.y;
     double yHigh=pi.max.y;

      // place the y-axis at x = 0 if that lies in range
      if (xmin < 0 && xmax > 0)
        yAxisPosX = 0;
      else
        yAxisPosX = xmin;

      // place the x-axis at y = 0 if that lies in range
      if(ymin < 0 && ymax > 0)
        xAxisPosY = 0;
      else
        xAxisPosY = ymin;

      // to draw the x and y axes with lines
      Color oldCol=g.getColor();
      g.setColor(Color.white);
      g.drawLine(pc.xcoord(xLow),pc.ycoord(xAxisPosY), 
                  pc.xcoord(xHigh), pc.ycoord(xAxisPosY));
      g.drawLine(pc.xcoord(yAxisPosX), pc.ycoord(yLow),
                  pc.xcoord(yAxisPosX), pc.ycoord(yHigh));
	  
      // draw main ticks on the axes
      
      g.setColor(Color.yellow);
      
      drawAllTicks(g);
      g.setColor(oldCol);
   }

   // Put ticks and numbers on both axes
   void drawAllTicks(Graphics g)
   {
     // Tick spacing is a power of ten scaled to the range; on the y axis, sub-ticks are drawn at
     // thirds of the main spacing.
     double lgXRange,
            lgYRange,
            x,
            y;
     int    decadeInRange = 0;
     double increment, subIncrement, bias,
             start, finish;
     // draw the origin if possible
     if (xmin < 0 && xmax > 0)
       drawXTick(0, g);
     
     if (ymin < 0 && ymax > 0)
       drawYTick(0, g);
      
      // draw the main ticks in increments
      // which are a power of 10, but scaled
      // according to the range (as the range
      // gets smaller the tick interval gets
      // smaller.
      lgXRange = Math.log(xmax - xmin)/Math.log(10);
      // When the range is under three times its power of ten, ticks use 4/10 of that power. Range
      // 8: floor(log10 8) = 0 and 8/1 >= 3, so the spacing is 1. Range 2: 2/1 < 3, so the spacing
      // is 0.4. Range 20: 20/10 < 3, so the spacing is 4.
      try{
      if ((xmax - xmin)/Math.pow(10,Math.floor(lgXRange)) < 3)
      {
        decadeInRange = 2;
      }
      } catch (ArithmeticException e) { };
      
      if (decadeInRange == 0)
         increment = Math.pow(10,Math.floor(lgXRange));
      else
         increment = 4*Math.pow(10,Math.floor(lgXRange-1));
      // The first tick is the smallest multiple of the spacing at or above xmin: for xmin = -4 and
      // spacing 1, ticks run from -4 to 4.
      x = Math.ceil(xmin/increment)*increment;
      while (x <= xmax)
      {
         drawXTick(x, g);
         x = x + increment;
      }
      
     lgYRange = Math.log(ymax - ymin)/Math.log(10);
      try{
         lgYRange = Math.log(ymax - ymin)/Math.log(10);
      } catch (ArithmeticException e) { };
      
      // The y axis always uses the plain power of ten, without the 4/10 case of the x axis.
      increment = Math.pow(10,Math.floor(lgYRange));

      // draw sub-ticks in the Y direction
      subIncrement = increment/3;

      // first sub-tick below the first main tick
      start = Math.ceil(ymin/subIncrement)*subIncrement;

      // first main tick
      finish = Math.ceil(ymin/increment)*increment;

      // Sub-ticks below the first main tick start from the first multiple of the sub-spacing at or
      // above ymin. For ymin = -4 and spacing 1, start and finish are both -4, so none are drawn.
      bias = 0;

      y = start;

//    draw sub-ticks below the first main tick

      while (y < finish)
      {
         drawYMiniTick(y+bias*subIncrement, g);
         y = y + subIncrement;
      }
      y = finish;
      // Each main tick is followed by sub-ticks at multiples of the sub-spacing, but only those
      // still at or below ymax.
      while (y <= ymax)
      {
//       draw main tick
         drawYTick(y, g);
//       draw 2 sub-ticks
         for(int i=1; i<3; i++)
         {
            if (y+i*subIncrement <= ymax)
               drawYMiniTick(y+i*subIncrement, g);
         }
         y = y + increment;
      }
   }
   
    // Put ticks and numbers on the X Axis
    void drawXTick(double xPos, Graphics g)
    {
     int x;
     int y;

     x=pc.xcoord(xPos);
     y=pc.ycoord(xAxisPosY);

     g.drawLine(x,y+tickHalfLen,x,y-tickHalfLen);
     // The label is the value as a Float string, 5 px left of and 15 px below the tick.
     g.drawString((new Float(xPos)).toString(), x-5, y+15);
    }
  
    void drawYTick(double yPos, Graphics g)
    {
     int x;
     int y;
     int offset;

     y=pc.ycoord(yPos);
     x=pc.xcoord(yAxisPosX);
     // A zero label is placed 10 px below its tick, other labels 5 px.
     if (yPos == 0)
        offset=10;
     else
        offset=5;

     g.drawLine(x+tickHalfLen,y,x-tickHalfLen,y);
     g.drawString((new Float(yPos)).toString(), x+5, y+offset);
    }
    
    void drawYMiniTick(double yPos, Graphics g)
    {
     int x;
     int y;

     y=pc.ycoord(yPos);
     x=pc.xcoord(yAxisPosX);

     // Half the main tick length, 1 px after integer division.
     g.drawLine(x+(tickHalfLen/2),y,x-(tickHalfLen/2),y);
     g.drawString((new Float(yPos)).toString(), x+5, y+5);
    }
    
//****************************************************************************************
// update
// extends Canvas
//****************************************************************************************

    public synchronized void update(Graphics g)
    {
          // Repaints the whole canvas from PlotInfo. It is synchronized on the canvas, and the
          // animation draws inside synchronized(plot), so a full repaint and an animation frame
          // never interleave.
          owner.canvasSize = getSize(); 
          // get the current size of the drawing area
          xmax = pi.max.x; xmin=pi.min.x; ymax=pi.max.y; ymin= pi.min.y;

      synchronized(pi)
      {
          // reset background and foreground of the drawing surface

          g.setColor(getBackground());
          // Clears the whole canvas, then draws four dark-blue border rectangles and a yellow one
          // 5 px in, and clips to its inside, the same clip run sets.
          g.fillRect(0, 0, owner.canvasSize.width, owner.canvasSize.height);
          g.setColor(getForeground());
          g.setColor(new Color(0.f,0.f,0.6f));
          g.drawRect(0, 0, owner.canvasSize.width-1, owner.canvasSize.height-1);
	  g.drawRect(1, 1, owner.canvasSize.width-3, owner.canvasSize.height-3);
	  g.drawRect(2, 2, owner.canvasSize.width-5, owner.canvasSize.height-5);
	  g.drawRect(3, 3, owner.canvasSize.width-7, owner.canvasSize.height-7);
          g.setColor(Color.yellow);
          g.drawRect(5, 5, owner.canvasSize.width-11, owner.canvasSize.height-11);
          g.setClip(6, 6, owner.canvasSize.width-13, owner.canvasSize.height-13);

          // A new coordinate mapping is built every paint for the current bounds and size; the
          // mouse handlers use whichever one was built last.
          pc = new PlotCoord(pi.max.x,pi.max.y,pi.min.x,pi.min.y, 
		   owner.canvasSize.width, owner.canvasSize.height, inset);

          // Axes are drawn before the curves so that the curves appear on top.
          drawAxis(g);
	  
	 if(owner.type == linear)
         {
	   PlotPoints[] pp = new PlotPoints[2], qq = new PlotPoints[2], rr = new PlotPoints[2], ss = new PlotPoints[2], ww = new PlotPoints[2];	 
	   functionLine(pi.func1, g, pi.function1Color); 
           functionLine(pi.func2, g, pi.function2Color); 
	   // The guess is drawn in XOR mode, and the history loop below redraws the same point
	   // normally, since the history always starts with the guess.
	   ball(pi.guess, g, pi.guessColor, true);

	   if(owner.method1 == gaussSeidel)
	   {
	     // Every stored point is drawn as a ball, and consecutive points are joined to show the
	     // staircase path.
	     for(int i = 0; i < pi.gsPoints.size(); i++ )
	       {
		 ball((PlotPoints)pi.gsPoints.elementAt(i),g,pi.guessColor,false); 
	       }

	     for(int i=1; i < pi.gsPoints.size(); i++ )
	       {
		 pp[0] =new PlotPoints((PlotPoints)pi.gsPoints.elementAt(i-1));
		 pp[1] =new PlotPoints((PlotPoints)pi.gsPoints.elementAt(i));
		
		 line(pp, g, pi.movingLineColor, false);
	       }
	     
	   }  //END GS
	   
	   else if(owner.method1 == jacobi)
	   {
	     for(int i = 0; i < pi.jPoints.size(); i++ )
	     {
	       ball((PlotPoints)pi.jPoints.elementAt(i),g,pi.guessColor,false); 
	     }

	     // Each group of four elements p0, c, d, p1 is drawn as the rectangle p0-c-p1-d plus the
	     // diagonal p0-p1; the step of 3 makes p1 the p0 of the next group. With 4 elements only i
	     // = 0 runs, and a history of just the guess draws nothing.
	     for(int i=0; i < pi.jPoints.size() - 1; i+=3)
	       {
		 pp[0] =new PlotPoints((PlotPoints)pi.jPoints.elementAt(i));
		 pp[1] =new PlotPoints((PlotPoints)pi.jPoints.elementAt(i+1));
		
		 line(pp, g, pi.movingLineColor, false);

		 qq[0] =new PlotPoints((PlotPoints)pi.jPoints.elementAt(i));
		 qq[1] =new PlotPoints((PlotPoints)pi.jPoints.elementAt(i+2));
		 line(qq, g, pi.movingLineColor, false);

		 rr[0] =new PlotPoints((PlotPoints)pi.jPoints.elementAt(i+1));
		 rr[1] =new PlotPoints((PlotPoints)pi.jPoints.elementAt(i+3));

		 line(rr, g, pi.movingLineColor, false);

		 ss[0] =new PlotPoints((PlotPoints)pi.jPoints.elementAt(i+2));
		 ss[1] =new PlotPoints((PlotPoints)pi.jPoints.elementAt(i+3));
		 line(ss, g, pi.movingLineColor, false);

		 ww[0] =new PlotPoints((PlotPoints)pi.jPoints.elementAt(i));
		 ww[1] =new PlotPoints((PlotPoints)pi.jPoints.elementAt(i+3));
		 line(ww, g, pi.movingLineColor, false);
	       }//end jacobi for loop
	 }//end jacobi method
}//END LINEAR TYPE

	 else if(owner.type == nLinear)
         {
	   PlotPoints[] pp = new PlotPoints[2], qq = new PlotPoints[2], rr = new PlotPoints[2];	 
 
	   for(int i=0; i <owner.function1length -1; i++)
	   {
                 pp[0] =pi.function1[i];
	         pp[1] =pi.function1[i+1];
		
		 // A segment is drawn only if its ends share the signs of x and of y, which drops the jump
		 // across the asymptote: samples at x = -0.012 and 0.012 have y of opposite sign and are
		 // skipped.
		 if ((pp[0].y * pp[1].y >= 0) && (pp[0].x * pp[1].x >= 0))
		 {
		   // With order reversed the curve colours swap, matching the swapped captions.
		   if(owner.order == owner.normal)
		       functionLine(pp, g, pi.function1Color);
		   else
		       functionLine(pp, g, pi.function2Color);
		 }
		}

	   for(int i=0; i <owner.function2length -1; i++)
	   {
                 qq[0] =pi.function2[i];
	         qq[1] =pi.function2[i+1];
		 
		 // Segments whose ends are both filler zeros, outside the circle, are skipped; the x test
		 // covers the mode where y is sampled.
		 if( ((qq[0].y == 0) && (qq[1].y == 0)) || ((qq[0].x == 0) && (qq[1].x == 0)) )
		 {
		 } 
		 else 
		 {
		   if(owner.order == owner.normal)
		     functionLine(qq, g, pi.function2Color);
		   else
		     functionLine(qq, g, pi.function1Color);
		 }
                 
		 rr[0] =pi.function3[i];
	         rr[1] =pi.function3[i+1];
		
		 if(((rr[0].y == 0) && (rr[1].y == 0)) || ((rr[0].x == 0) && (rr[1].x == 0)))
		 {
		 }
		 else
		 {
		   if(owner.order == owner.normal)
		     functionLine(rr, g, pi.function2Color);
		   else
		     functionLine(rr, g, pi.function1Color);
		 }
	  }
		
		
		
	   // Nonlinear histories are drawn like the Gauss-Seidel path, but with line2, so segments
	   // reaching past the box keep their direction.
	   ball(pi.guess, g, pi.guessColor, true);
	   
	   if(owner.method2 == newtonRaphson)
	   {
	     for(int i = 0; i < pi.nrPoints.size(); i++ )
	     {
               ball((PlotPoints)pi.nrPoints.elementAt(i),g,pi.guessColor,false); 
	     }
	     // Consecutive iterates are joined with straight segments through copies, because line2
	     // changes the points it is given.
	     for(int i=1; i < pi.nrPoints.size(); i++ )
	     {
              pp[0] =new PlotPoints((PlotPoints)pi.nrPoints.elementAt(i-1));
              pp[1] =new PlotPoints((PlotPoints)pi.nrPoints.elementAt(i));
	     
	     
	      line2(pp, g, pi.movingLineColor, false);
	     }
	  }//END NEWTON RAPHSON TYPE

	  else if (owner.method2 == totalStep)
	  {
	    for(int i = 0; i < pi.tPoints.size(); i++ )
	    {
	      ball((PlotPoints)pi.tPoints.elementAt(i),g,pi.guessColor,false); 
	    }
	    for(int i=1; i < pi.tPoints.size(); i++ )
	    {
	      qq[0] =new PlotPoints((PlotPoints)pi.tPoints.elementAt(i-1));
              qq[1] =new PlotPoints((PlotPoints)pi.tPoints.elementAt(i));
	     
	      line2(qq, g, pi.movingLineColor, false);
	    }
          }//END TOTAL STEP TYPE METHOD

	  else if (owner.method2 == singleStep)
	  {
	    for(int i = 0; i < pi.sPoints.size(); i++ )
	    {
	      ball((PlotPoints)pi.sPoints.elementAt(i),g,pi.guessColor,false); 
	    }
	    for(int i=1; i < pi.sPoints.size(); i++ )
	    {
	      rr[0] =new PlotPoints((PlotPoints)pi.sPoints.elementAt(i-1));
              rr[1] =new PlotPoints((PlotPoints)pi.sPoints.elementAt(i));
	     
	      line2(rr, g, pi.movingLineColor, false);
	    } 
	  }//END SINGLE STEP TYPE METHOD
	}//END NONLINEAR TYPE
	
      }//end synchronized
    }//END UPDATE

    // this simply passes to update the handling of paint events


      public void paint(Graphics g)
      {
          // Painting goes through update, which clears and redraws everything itself.
          update(g);
      }
   }//INNER CLASS MyCanvas
	    
}//end applet************************************************************************
