/*
 * Central event hub and shared state for the car and pendulum simulation. Each add method appends
 * a listener to its own Vector, and each throw method first does its own work through the
 * controller's DifferentialMethods or the Reporter, then calls every listener of that kind in the
 * order they were added. Iteration control is split over start, step, stop, end and error events,
 * tied together by the running and cleared flags: starting an iteration arms the next variable
 * change so that it clears the method data first. The class also stores the physical Variables
 * handed to it, fixed drawing sizes and gravity, a GridBagConstraints builder, a palette of curve
 * colours, and shortenDouble, which squeezes a double's text into a given number of characters.
 */
package DATA;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

/**
 * The class General owns global methods for throwing events, notifying listeners
 * and for handling listeners. The system properties of the graphical user interface are
 * handled and listeners are added such as LanguageListeners and VariableListeners.
 */
public class General{

    /**
     * The constructor creates a GENERAL object and links it to its superordinated <i>controller</i>.
     * @param controller is the superordinated controller of all internal WS objects
     * @see WSController
     */
    public General(WSController controller){
        this.controller = controller;
    }

    /**
     * Used by clear, method selection, iteration start and step to reach DifferentialMethods, and
     * by setCurrentLanguage for setOldSize. It is never null-checked, so the constructor argument
     * must be a live controller.
     */
    protected WSController controller; // superordinated controller

    /**
     * Set only by throwIterationStartedEvent and reset by the stop and end events. Its only effect
     * in this class is whether throwIterationStoppedEvent writes its message, so a stop without a
     * running iteration stays silent.
     */
    private boolean running = false; // processing is true if iteration is running

    /**
     * Each list is a synchronized Vector and is notified front to back in the order listeners were
     * added. A listener added twice hears each event twice. Only iteration listeners can be
     * removed again.
     */
    protected Vector variableListeners = new Vector(); // all listeners to variables
    protected Vector methodListeners = new Vector(); // all listeners to methods
    protected Vector clearListeners = new Vector(); // all listeners to "clear"
    protected Vector iterationListeners = new Vector(); // all listeners to iteration process
    protected Vector syncListeners = new Vector(); // all listeners to "sync" operation
    protected Vector drawModeListeners = new Vector(); // all listeners to draw mode
    protected Vector languageListeners = new Vector(); // all listeners to language

    /**
     * Method addVariableListener() adds a VariableListener to the VectorList of variableListeners.
     * @param vl VariableListener is to be added
     * @see VariableListener
     */
    public void addVariableListener(VariableListener vl){
        variableListeners.addElement(vl);
    }

    // true if the WorldSpace is cleared
    private boolean cleared = false;

    /**
     * Method throwVariableChangedEvent() throws an event if a variable has been changed. All
     * VariableListeners obtaining information about this event.
     * @param variable Variable which owns a new value and the API Variable format
     * @see VariableListener#variableChanged(Variable)
     * @see Variable
     */
    public void throwVariableChangedEvent(Variable variable){
        // The first variable change since construction, or since the last iteration start, clears
        // the method data and fires the clear event before any VariableListener hears of it. The
        // flag then stays true, so later changes go straight to the listeners. Example: start,
        // change h, then change l; only the change of h triggers throwClearedEvent.
        if(!cleared) throwClearedEvent();
        cleared = true;
        
        for(int i = 0; i < variableListeners.size(); ++i)
            ((VariableListener)variableListeners.elementAt(i)).variableChanged(variable);
    }

    /**
     * Method addMethodListener() adds a MethodListener to the VectorList of methodListeners.
     * @param ml MethodListener is to be added
     * @see MethodListener
     */
    public void addMethodListener(MethodListener ml){
        methodListeners.addElement(ml);
    }

    /**
     * Method throwMethodSelectedEvent() throws an event if a numerical method has been selected.
     * All MethodListeners obtaining information about this selection.
     * @param index int is the index of the selected algorithm
     * @see DifferentialMethods#setCurrentMethod(int)
     * @see Language#getMethodNames()
     * @see Language#getCurrentLanguageField(int)
     * @see MethodListener#methodSelected()
     */
    public void throwMethodSelectedEvent(int index){
        // The name lookup runs before the method is switched. An index outside the array from
        // getMethodNames() therefore throws ArrayIndexOutOfBoundsException and leaves both the
        // current method and the listeners untouched.
        reporter.warn(Language.getMethodNames()[index] + Language.getCurrentLanguageField(15));
        controller.getDifferentialMethods().setCurrentMethod(index);

        // Listeners run only after setCurrentMethod has been called with the new index.
        for(int i = 0; i < methodListeners.size(); ++i)
            ((MethodListener)methodListeners.elementAt(i)).methodSelected();
    }

    /**
     * Method addClearListener() adds a ClearListener to the VectorList of clearListeners.
     * @param cl ClearListener is to be added
     * @see ClearListener
     */
    public void addClearListener(ClearListener cl){
        clearListeners.addElement(cl);
    }

    /**
     * Method throwClearedEvent() throws an event if the WorldSpace is cleared including
     * all ClearListeners.
     * @see DifferentialMethods#clear()
     * @see ClearListener#cleared()
     */
    public synchronized void throwClearedEvent(){
        // The method data is cleared before any ClearListener runs. The whole event holds this
        // object's lock, so it cannot interleave with the other synchronized throw methods, such
        // as a step.
        controller.getDifferentialMethods().clear();
        reporter.warn(Language.getCurrentLanguageField(16));

        for(int i = 0; i < clearListeners.size(); ++i)
            ((ClearListener)clearListeners.elementAt(i)).cleared();
    }

    /**
     * Method addIterationListener() adds an IterationListener to the VectorList of iterationListeners.
     * @param iL IterationListener is to be added
     * @see IterationListener
     */
    public void addIterationListener(IterationListener iL){
        iterationListeners.addElement(iL);
    }

    /**
     * Method removeIterationListener() removes an IterationListener from the VectorList of iterationListeners.
     * @param iL IterationListener is to be removed
     */
    public void removeIterationListener(IterationListener iL){
        iterationListeners.removeElement(iL);
    }

    /**
     * Method throwIterationStartedEvent() throws an event if the iteration starts including
     * all IterationListeners.
     * If an error occurs an iteration error event is thrown.
     * @see MethodIteration
     * @see IterationListener#iterationStarted()
     * @see Language#getCurrentLanguageField(int)
     */
    public synchronized void throwIterationStartedEvent(){
        // Resetting cleared here makes the next throwVariableChangedEvent clear the method data
        // again. Setting running marks the iteration, so a later stop writes its message.
        running = true;
        cleared = false;
        reporter.warn(Language.getCurrentLanguageField(88));

        // The new MethodIteration is not kept in any field here. Whatever it does is set up by its
        // constructor with the controller, and this happens before any listener hears
        // iterationStarted.
        new MethodIteration(controller);
        int count = 0;

        // The inner catch turns an Error from a listener, such as OutOfMemoryError, into a memory
        // error event; the outer catch does the same for any Exception. In both cases the
        // remaining listeners are skipped and the started message is not written.
        try{
            try{
                for(count = 0; count < iterationListeners.size(); ++count)
                    ((IterationListener)iterationListeners.elementAt(count)).iterationStarted();
                reporter.warn(Language.getCurrentLanguageField(17));
            }catch(Error err){ throwIterationErrorEvent(ITERATIONMEMORYERROR); // actually memory error
            }
        }catch(Exception ex){ throwIterationErrorEvent(ITERATIONMEMORYERROR); }
    }

    /**
     * Method throwIterationStoppedEvent() throws an event if the iteration stops including
     * all IterationListeners.
     * @see IterationListener#iterationStopped()
     */
    public synchronized void throwIterationStoppedEvent(){
        // Listeners are notified even when no iteration was running. Only the message depends on
        // running, which is reset afterwards.
        if(running) reporter.warn(Language.getCurrentLanguageField(18));

        for(int i = 0; i < iterationListeners.size(); ++i)
            ((IterationListener)iterationListeners.elementAt(i)).iterationStopped();

        running = false;
    }

    /**
     * Method throwIterationEndedEvent() throws an event if the iteration ends including
     * all IterationListeners.
     * @see IterationListener#iterationEnded()
     */
    public synchronized void throwIterationEndedEvent(){
        // Unlike stop, the end event always writes its message and clears running before listeners
        // run, so a stop fired afterwards stays silent.
        running = false;
        reporter.warn(Language.getCurrentLanguageField(19));

        for(int i = 0; i < iterationListeners.size(); ++i)
            ((IterationListener)iterationListeners.elementAt(i)).iterationEnded();
    }

    /**
     * Method throwIterationStepEvent() throws an event if the iteration executes a step including
     * all IterationListeners.
     * @see DifferentialMethods#useCurrentMethodOnce()
     * @see IterationListener#iterationStep()
     */
    public synchronized void throwIterationStepEvent(){

        // Exactly one step of the current method is computed before any listener is notified, so
        // every iterationStep call in this round follows the same advance.
        controller.getDifferentialMethods().useCurrentMethodOnce();
        IterationListener listener;

        for(int i = 0; i < iterationListeners.size(); ++i){
        	listener = (IterationListener)iterationListeners.elementAt(i); 

            // Each call holds two monitors, this General first and then the listener. Code that
            // locks a listener elsewhere therefore waits until that listener's step notification
            // returns.
            synchronized(listener){ // each step runs while holding the listener's lock

                listener.iterationStep();
            }
        }
    }

    /**
     * Codes accepted by throwIterationErrorEvent. Each code selects its message there, and the
     * same number is passed unchanged to iterationError.
     */
    public static final int ITERATIONMEMORYERROR = 0;
    public static final int VARIABLEOVERFLOW = 1;
    public static final int IMAGEMEMORYERROR = 2;
    
    /**
     * Method throwIterationErrorEvent() throws an event if an iteration error occurs including
     * all IterationListeners.
     * @see IterationListener#iterationError(int)
     * @see Language#getCurrentLanguageField(int)
     * @param errorType int is 0 (memory error), 1 (variable overflow) and 2 (not enough memory for displaying image)
     */
    public synchronized void throwIterationErrorEvent(int errorType){
        int count = 0;

        // All listeners hear the error before the message is written. A code other than 0, 1 or 2
        // still reaches the listeners but produces no message.
        for(count = 0; count < iterationListeners.size(); ++count)
            ((IterationListener)iterationListeners.elementAt(count)).iterationError(errorType);

        if(errorType == 0) reporter.warn(Language.getCurrentLanguageField(5)); // memory error
        else if(errorType == 1) reporter.warn(Language.getCurrentLanguageField(14)); // values diverge
        else if(errorType == 2) reporter.warn(Language.getCurrentLanguageField(30)); // image memory error
    }

    /**
     * Method addSyncListener() adds a component to the VectorList of syncListeners.
     * @param c Component is to be added
     */
    public synchronized void addSyncListener(Component c){
        // Sync listeners are plain AWT Components rather than an interface, since only their
        // Toolkit is used.
        syncListeners.addElement(c);
    }

    /**
     * Method throwSyncEvent() throws an event if a graphics object should be redrawn including
     * all Components.
     * @see java.awt.Toolkit#sync()
     */
    public synchronized void throwSyncEvent(){

        // Toolkit.sync flushes the toolkit's pending graphics output. Components sharing one
        // Toolkit cause it to be synced once per component.
        for(int i = 0; i < syncListeners.size(); ++i)
            ((Component)syncListeners.elementAt(i)).getToolkit().sync();
    }

    /**
     * Method addDrawModeListener() adds a DrawModeListener to the VectorList of drawModeListeners.
     * @param dmL DrawModeListener is to be added
     */
    public void addDrawModeListener(DrawModeListener dmL){
        drawModeListeners.addElement(dmL);
    }

    /**
     * Method throwDrawModeSetEvent() throws an event if the draw mode is set including
     * all DrawModeListeners.
     * @see Language#getCurrentLanguageField(int)
     * @param mode int is the new draw mode
     */
    public synchronized void throwDrawModeSetEvent(int mode){
        // The message is written before any listener switches mode. The mode value is forwarded
        // unchanged and is not range-checked here.
        getReporter().warn(Language.getCurrentLanguageField(72));

        for(int i = 0; i < drawModeListeners.size(); ++i)
            ((DrawModeListener)drawModeListeners.elementAt(i)).drawModeSet(mode);
    }

    /**
     * Method addLanguageListener() adds a LanguageListener to the VectorList of languageListeners.
     * @param lL LanguageListener is to be added
     */
    public void addLanguageListener(LanguageListener lL){
        languageListeners.addElement(lL);
    }

    /**
     * Method setCurrentLanguage() executes an event if the language has changed including
     * all LanguageListeners.
     * @see WSController#setOldSize()
     * @see Language#restoreCurrentLanguage(int)
     * @see Language#getCurrentLanguageField(int)
     * @see Reporter#warn(String)
     * @param languageIndex int is the index of the new language
     */
    public void setCurrentLanguage(int languageIndex){
        // setOldSize runs while the old language is still active, and only then is the language
        // swapped. The message is built afterwards from fields 20 and 0, so it appears in the
        // newly chosen language.
        controller.setOldSize();
        Language.restoreCurrentLanguage(languageIndex);
        getReporter().warn(Language.getCurrentLanguageField(20) + Language.getCurrentLanguageField(0));

        // The reporter is enabled only after that first message. The default reporter below prints
        // regardless of this flag.
        getReporter().setEnabled(true);

        // Listeners run last, once the language and reporter state are final. Unlike the throw
        // methods, this method is not synchronized.
        for(int i = 0; i < languageListeners.size(); ++i)
            ((LanguageListener)languageListeners.elementAt(i)).languageChanged();
    }

    /**
     * Default reporter, used until setReporter replaces it. Every warning goes to standard output;
     * enabled is only stored and returned and is never consulted by warn.
     */
    protected Reporter reporter = new Reporter(){

        private boolean enabled = false;

        public void warn(String warning){ System.out.println(warning); }
        public void setEnabled(boolean enabled){ this.enabled = enabled; }
        public boolean isEnabled(){ return enabled; }
    };

    /**
     * Method setReporter() sets the current reporter.
     * @param reporter Reporter is the current reporter
     */
    public void setReporter(Reporter reporter){ this.reporter = reporter; }

    /**
     * Method getReporter() returns the current reporter.
     * @return Reporter which is the current reporter
     */
    public Reporter getReporter(){ return reporter; }

    // -------- transferred features of WorldSpace as Object-Variables --------

    protected Variable x; // car position
    /**
     * Every Variable field stays null until its setter is called. getI reads mbar and l, so both
     * must be set first. getI returns mbar*l*l/3; for example, mbar 0.5 and l 0.6 give 0.18/3 =
     * 0.06.
     */
    protected Variable v; // car velocity
    protected Variable theta; // pendulum declination angle
    protected Variable omega; // pendulum angular velocity
    protected Variable t; // time
    protected Variable h; // time increment
    protected Variable u; // car velocity control (u = d^2x/dt^2)
    protected Variable l; // distance from pendulum rotation point to pendulum center
    protected Variable mcar; // car mass
    protected Variable mbar; // pendulum mass
    protected Variable b; // wheel friction coefficient

    /**
     * Method getX() gets the x variable.
     * @return Variable on which the car position is stored
     */
    public Variable getX(){ return x; }

    /**
     * Method setX() sets the x variable.
     * @param x Variable on which the car position is stored
     */
    public void setX(Variable x){ this.x = x; }

    /**
     * Method getV() gets the v variable.
     * @return Variable on which the car velocity is stored
     */
    public Variable getV(){ return v; }

    /**
     * Method setV() sets the value to the v variable.
     * @param v Variable on which the car velocity is stored
     */
    public void setV(Variable v){ this.v = v; }

    /**
     * Method getTheta() gets the theta variable.
     * @return Variable on which the pendulum declination angle is stored
     */
    public Variable getTheta(){ return theta; }

    /**
     * Method setTheta() sets the value to the theta variable.
     * @param theta Variable on which the pendulum declination angle is stored
     */
    public void setTheta(Variable theta){ this.theta = theta; }

    /**
     * Method getOmega() gets the omega variable.
     * @return Variable on which the pendulum angular velocity is stored
     */
    public Variable getOmega(){ return omega; }

    /**
     * Method setOmega() sets the value to the omega variable.
     * @param omega Variable on which the pendulum angular velocity is stored
     */
    public void setOmega(Variable omega){ this.omega = omega; }

    /**
     * Method getH() gets the h variable.
     * @return Variable on which the time increment is stored
     */
    public Variable getH(){ return h; }

    /**
     * Method setH() sets the value to the H Variable.
     * @param h Variable on which the time increment is stored
     */
    public void setH(Variable h){ this.h = h; }

    /**
     * Method getT() gets the t Variable.
     * @return Variable on which the time is stored
     */
    public Variable getT(){ return t; }

    /**
     * Method setT() sets the value to the t variable.
     * @param t Variable on which the time is stored
     */
    public void setT(Variable t){ this.t = t; }

    /**
     * Method getU() gets the u variable.
     * @return Variable on which the velocity change is stored
     */
    public Variable getU(){ return u; }

    /**
     * Method setU() sets the value to the u variable.
     * @param u Variable on which the velocity change is stored
     */
    public void setU(Variable u){ this.u = u; }

    /**
     * Method getBarWidth() gets the pendulum bar width.
     * @return double which is the bar width
     */
    public double getBarWidth(){ return 0.03; }

    /**
     * Method getCarWidth() gets the car width.
     * @return double which is the car width
     */
    public double getCarWidth(){ return 0.3; }

    /**
     * Method getCarHeight() gets the car height.
     * @return double which is the car height
     */
    public double getCarHeight(){ return 0.075; }

    /**
     * Method getWheelDiameter() gets the wheel diameter.
     * @return double which is the wheel diameter
     */
    public double getWheelDiameter(){ return 0.09; }

    /**
     * Method getRotationPointDiameter() gets the diameter of the pendulum rotation point.
     * @return double which is the rotation point diameter in meter
     */
    public double getRotationPointDiameter(){ return 0.03; }

    /**
     * Method getB() gets the b Variable.
     * @return Variable on which wheel friction coefficient is stored
     */
    public Variable getB(){ return b; }

    /**
     * Method setB() sets the value to the b variable.
     * @param b Variable on which wheel friction coefficient is stored
     */
    public void setB(Variable b){ this.b = b; }

    /**
     * Method getL() gets the l Variable.
     * @return Variable on which distance from pendulum rotation point to pendulum center of gravity is stored
     */
    public Variable getL(){ return l; }

    /**
     * Method setL() sets the value to the l variable.
     * @param l Variable on which distance from pendulum rotation point to pendulum center of gravity is stored
     */
    public void setL(Variable l){ this.l = l; }

    /**
     * Method getMCar() gets the mcar Variable.
     * @return Variable on which car mass is stored
     */
    public Variable getMCar(){ return mcar; }

    /**
     * Method setMCar() sets the value to the mcar variable.
     * @param mcar Variable on which car mass is stored
     */
    public void setMCar(Variable mcar){ this.mcar = mcar; }

    /**
     * Method getMBar() gets the mbar Variable.
     * @return Variable on which pendulum mass is stored
     */
    public Variable getMBar(){ return mbar; }

    /**
     * Method setMBar() sets the value to the mbar variable.
     * @param mbar Variable on which pendulum mass is stored
     */
    public void setMBar(Variable mbar){ this.mbar = mbar; }

    /**
     * Method getG() gets the gravitational acceleration.
     * @return double which is the gravitational acceleration in m/s^2
     */
    public double getG(){ return 9.81; }

    /**
     * Method getI() gets the moment of inertia.
     * @return double which is the moment of inertia in kg*m^2
     */
    public double getI(){ return getMBar().getValue() * getL().getValue() * getL().getValue() / 3; }

    // -------- methods to avoid redundancy --------

    /**
     * Method getBagConstraints(int, int, double, double) gets the bag constraints.
     * @see GridBagConstraints
     * @param xin int
     * @param yin int
     * @param weightxin double
     * @param weightyin double
     * @return GridBagConstraints
     */
    public static GridBagConstraints getBagConstraints(int xin, int yin, double weightxin, double weightyin){

        // Convenience form that spans one cell with no insets and passes the weights through. For
        // example, (2, 0, 1.0, 0.0) places a cell at column 2, row 0 that receives spare width but
        // no spare height.
        return getBagConstraints(xin, yin, weightxin, weightyin, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Method getBagConstraints(int, int, int, int, int, int, int, int) returns a new GridBagConstraints.
     * @see Insets
     * @see GridBagConstraints
     * @param xin int
     * @param yin int
     * @param gridwidthin int
     * @param gridheightin int
     * @param c4in int
     * @param c3in int
     * @param c1in int
     * @param c2in int
     * @return GridBagConstraints
     */
    public static GridBagConstraints getBagConstraints(int xin, int yin, int gridwidthin, int gridheightin, int c4in, int c3in,
                                                       int c1in, int c2in){

        // Uses zero weights, so the cell gets no share of spare space. The four inset values are
        // passed on in a different order than their names suggest: the insets become top c4in,
        // left c3in, bottom c1in, right c2in.
        return getBagConstraints(xin, yin, 0.0, 0.0, gridwidthin, gridheightin, c4in, c3in, c1in, c2in);
    }

    /**
     * Method getBagConstraints(int, int, double, double, int, int, int, int, int, int) returns a new GridBagConstraints.
     * @see Insets
     * @see GridBagConstraints
     * @param xin int
     * @param yin int
     * @param weightxin double
     * @param weightyin double
     * @param gridwidthin int
     * @param gridheightin int
     * @param c3in int
     * @param c1in int
     * @param c4in int
     * @param c2in int
     * @return GridBagConstraints
     */
    public static GridBagConstraints getBagConstraints(int xin, int yin, double weightxin, double weightyin,
                                                       int gridwidthin, int gridheightin,
                                                       int c3in, int c1in,
                                                       int c4in, int c2in){

        // Every call builds a fresh GridBagConstraints, so a caller may change the returned object
        // without affecting other components. Fill BOTH and anchor CENTER are fixed for all
        // overloads.
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = xin;
        c.gridy = yin;
        c.gridwidth = gridwidthin;
        c.gridheight = gridheightin;
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.CENTER;
        c.weightx = weightxin;
        c.weighty = weightyin;
        // Insets takes top, left, bottom, right, so here c3in is the top margin and c4in the
        // bottom margin.
        c.insets = new Insets(c3in, c1in, c4in, c2in);

        return c;
    }
    
    /**
     * Sammlung von 21 vordefinierten Farben, welche die Methodenkurven einfärben.
     */
    private static Color[] colors = {
        new Color(0,0,200), // [0] Dunkelblau
        new Color(25, 200, 40), // [1] Grün
        new Color(210, 210, 210), // [2] Grau
        new Color(247, 170, 80), // [3] Dunkelorange
        new Color(222, 211, 33), // [4] Gelb
        new Color(180, 15, 166), // [5] Lila
        new Color(120, 175, 244), // [6] Hellblau
        new Color(50, 250, 170), // [7] Spring Green
        new Color(100, 0, 156), // [8] Violett
        new Color(255, 255, 0), // [9] Gelb
        new Color(125, 133, 124), // [10] Grau50%
        new Color(172, 69, 79), // [11] Bordeaux
        new Color(0, 100, 50), // [12] Dunkelgrün
        new Color(164, 115, 255), // [13] Amethyst
        new Color(221, 201, 107), // [14] Messing
        new Color(255, 60, 0), // [15] Orange-Rot
        new Color(118, 96, 10), // [16] Bronze
        new Color(0, 148, 153), // [17] Petrol
        new Color(200, 0, 200), // [18] Magenta
        new Color(0, 200, 200), // [19] Türkis
        new Color(0, 255, 0)  // [20] Hellgrün
    };

    /**
     * Returniert eine Farbe nach dem übergebenen Index aus dem Farbarray colors. Dieses
     * Array enthält 21 Farben, welche für die Methodenkurven verwendet werden.
     * @param index aktuelles Array-Feld, gibt Weiß zurück, sobald der Index die Arraylänge erreicht
     * @return Color befindlich im kompilierten Array namens colors
     * @see #colors
     */
    public static Color getMethodColor(int index){
    	// Indices 0 to 20 pick a palette entry. Index 21 and above all return white, so curves
    	// beyond the palette share one colour.
    	if(index < colors.length) return colors[index];
    	return Color.white;
   }
    
    /**
     * Returniert einen Double-String, welcher nur noch eine gewisse Anzahl an Stellen besitzt.<br>
     * Hinweis: In dieser Methode werden auch Trivial-Fälle wie "2.0" --> "2" verarbeitet.
     * @param value Double-Wert z.B. "4.23"
     * @param stellen Anzahl an gewünschten Stellen
     * @return Double-String entsprechend der Anzahl an Stellen
     */
    public static String shortenDouble(double value, int stellen){
    	// Double.toString gives plain notation for magnitudes from 1e-3 up to below 1e7 and 'E'
    	// notation otherwise, e.g. 0.0005 becomes "5.0E-4". The branches below split on exactly
    	// these forms.
    	String wert = value+""; // z.B. "0.002345" oder "2354235.32"
    	int len = wert.length();
    	if(len > 2){
    		// Only a trailing ".0" is dropped, so "-2.0" becomes "-2", while "1.0E10" keeps its
    		// text.
    		if(wert.charAt(len-2)=='.'&&wert.charAt(len-1)=='0'){
    			wert = wert.substring(0, len-2); // z.B. "2.0" bzw. "0.0" zu "2" bzw. "0" reduziert
    		}
    	}
    	// maxLen is the allowed text length: stellen digits plus one for a point and one for a
    	// minus sign. For example, stellen 8 and "-204354.15678" give 10.
    	int maxLen = stellen; // wird für Punkt und Vorzeichen erhöht
    	int punktIndex = wert.indexOf('.'); // z.B. "0.00234" bzw. "2364907345238475" --> 1 bzw. -1
    	int addition = 0; // Option für negative Zahlen
    	
    	if(wert.charAt(0)=='-') addition++; // Vorzeichen ergibt mehr Lenge (und wird daher berücksichtigt)
    	if(punktIndex!=-1) maxLen++; // Punkt ergibt mehr Lenge
    	maxLen += addition;
    	
    	// Matches "NaN", "Infinity" and "-Infinity", which are returned whole whatever stellen is.
    	if(wert.indexOf('N')>-1||wert.indexOf('n')>-1) return wert; // z.B. "NaN" oder "Infinity"
    	
    	// Text that already fits is returned as is, e.g. "2" from 2.0 for any stellen of 1 or
    	// more.
    	if(wert.length()<=maxLen){
    		return wert; // leigt unter Parametergrenze
    	}
    	
    	String zusatz = "";
    	
    	// Scientific text keeps its exponent, and the mantissa is trimmed so the result is exactly
    	// maxLen long. For example, "2.355123456E-40" with stellen 8 has maxLen 9 and exponent
    	// text "-40"; substring(0, 5) gives "2.355", so the result is "2.355E-40". The mantissa is
    	// cut, not rounded.
    	if(wert.indexOf('E')>-1){ // z.B. "2.355E-40"
    		zusatz = wert.substring(wert.indexOf('E')+1);
    		int n2 = 0;
    		if(zusatz.indexOf('-')>0) n2++;
    		int exp2 = (new Integer(zusatz)).intValue();
    		return wert.substring(0, maxLen-zusatz.length()-1-n2) + 'E' + exp2; // z.B. String "2.345647E-105"
    	}
    	if(punktIndex>-1){ // z.B. "0.002 ..." bzw. "2364907.34 ..."
    		// Plain text above 1 in magnitude: if the integer part fits in stellen digits, only
    		// the fraction is cut; otherwise the text switches to E notation.
    		if(Math.abs(value)>1){ // z.B. value "204354.15"
    			// Example: "204354.15678" with stellen 8 has punktIndex 6, which fits, so
    			// substring(0, 9) returns "204354.15", eight digits plus the point.
    			if(addition==0&&punktIndex<=stellen){
    				// With stellen 6 the same value has punktIndex equal to stellen, so only the
    				// integer part "204354" is returned, without a dangling point.
    				if(punktIndex==stellen){ // z.B. stellen = 7 und punktIndex = 7, z.B. value "134564     .1" (Lücke nur imaginär)
    					return wert.substring(0, punktIndex);
    				}
    				else return wert.substring(0, stellen+1);
    			}
    			// The same logic with a leading minus, which shifts every index by one. For
    			// example, "-204354.15678" with stellen 8 returns substring(0, 10), which is
    			// "-204354.15".
    			if(addition!=0&&punktIndex-1<=stellen){ // z.B. stellen = 8 und punktIndex - 1 = 8, z.B. value "-12345678     .91" (Lücke nur imaginär)
    				if(punktIndex-1==stellen) { // siehe oberes if (zuvor)
    					return wert.substring(0, punktIndex);
    				}
    				else return wert.substring(0, stellen+2);
    			}
        		// When the integer part is longer than stellen, exp is its digit count minus one.
        		// For example, "1234567.891" with stellen 5 gives exp 6 and returns "1" + "." +
        		// "23" + "E6", i.e. "1.23E6", which is maxLen 6 characters long.
        		int exp = punktIndex-1;
        		
        		if(addition!=0)exp--;
        		
    			int prozess = 0;
    			// A two- or three-digit exponent takes one or two more characters, so the mantissa
    			// is shortened by that much.
    			if(exp > 99){ // z.B. 100, ergibt zwei zusätzliche Zeichen
    				prozess += 2;
    			}
    			else if(exp > 9) { // z.B. 10, ergibt ein zusätzliches Zeichen
    				prozess++;
    			}
    			// Example: "-1234567.891" with stellen 5 gives exp 6 and returns "-1.23E6", which
    			// is maxLen 7 characters long.
    			if(addition!=0) return wert.substring(0, 2) + "." + wert.substring(2, stellen - prozess - 1) + 'E' + exp; // z.B. "-2.3456E5"
    			return wert.substring(0, 1) + "." + wert.substring(1, stellen - prozess - 2) + 'E' + exp; // z.B. "2.3456E5"
    		} // endif Math.abs
    		else{ // z.B. value <= 1, "0.0012345"/ "-0.0024325"
    			// n becomes the index of the first significant digit, skipping zeros, the sign and
    			// the point. That digit stays in aktuellesZeichen for the E form below. For
    			// example, "0.0012345678" gives n 4, and "-0.0012345678" gives n 5.
    			int n = 0; // z.B. "0.0042" findet Index 4 (z.B. "-0.0042" findet mit addition Index 5)
    			char aktuellesZeichen = 'X';
    			for(int i = 0; i < wert.length(); ++i){
    				aktuellesZeichen = wert.charAt(i);
    				if(aktuellesZeichen !='0'&&aktuellesZeichen !='-'&&aktuellesZeichen !='.'&&aktuellesZeichen !='E'){
    					n = i;
    					break;
    				}
    			} // endfor
    			// Reached when no nonzero digit exists; the text is then returned untouched.
    			if(n==0) return wert; // keine von Null verschiedene Ziffer gefunden
    			// If stellen reaches past the leading zeros, the text is cut to stellen digits,
    			// with the zeros counted. For example, "-0.0012345678" with stellen 6 gives
    			// substring(0, 8), which is "-0.00123".
    			if(addition!=0 && stellen > n - 1){ // z.B. "-0.0012345"
    			    if(wert.length() > stellen + 1) return wert.substring(0, stellen + 2);
    			    return wert.substring(0, wert.length());
    			}
    			else if(addition == 0 && stellen > n){ // z.B. "0.0012345"
    			    if(wert.length() > stellen) return wert.substring(0, stellen + 1);
    			    return wert.substring(0, wert.length());
    			}
        		// Otherwise the first significant digit moves in front of the point, and exp
        		// counts the places it moves. For example, n 4 gives exp 3 for "0.0012345678".
        		int exp = n-1;
        		
        		if(addition!=0)exp--;
        		
        		// hilfsindex is the number of exponent digits, reserved from the stellen budget.
        		int hilfsindex = 1; // Platz für den Einer bei Exponent
    			if(exp > 99){ // z.B. 100, ergibt zwei zusätzliche Zeichen
    				hilfsindex = hilfsindex + 2;
    			}
    			else if(exp > 9) { // z.B. 10, ergibt ein zusätzliches Zeichen
    				hilfsindex++;
    			}	
    			
    			// A fraction after the lead digit is shown only if stellen leaves room beyond the
    			// point, the 'E' and the exponent. The end index is capped at the text length.
    			if(n+1 < wert.length() && stellen > 3 + hilfsindex){ // 3 für die Zeichen '.', 'E' und die Ziffer vor dem '.'
    				int endindex = 0;
    				if(n + stellen - hilfsindex - 3 <= wert.length()){ // Sichern vor Überlauf
    					endindex = n + stellen - hilfsindex - 3;
    				}
    				else endindex = wert.length();
				    return (addition!=0?"-":"") + aktuellesZeichen + '.' + wert.substring(n + 1, endindex + 1) + "E-" + exp; // z.B. "-2.5E-3"
    			}
    			else{
    				// With too little room, only the lead digit and the exponent remain. For
    				// example, "0.0012345678" with stellen 4 fails stellen > n, and 4 is not above
    				// 3 + 1, so the method returns "1E-3".
    				return (addition!=0?"-":"") + aktuellesZeichen + "E-" + exp; // z.B. "-3E-3"
    			}
    		} // endelse Math.abs
    	} // endif Punktindex
    	// No point and no 'E' means integer text left over after the ".0" strip. prozess is its
    	// digit count minus one and is used as the exponent. For example, "1234567" from 1234567.0
    	// with stellen 5 (maxLen 5) gives prozess 6.
    	int prozess = wert.length() - 1;
    	
    	if(addition!=0)prozess--;
    	
    	int hilfsindex = 0;
    	
    	if(prozess > 99){ // z.B. 100, ergibt zwei zusätzliche Zeichen
			hilfsindex = hilfsindex + 2;
		}
		else if(prozess > 9){ // z.B. 10, ergibt ein zusätzliches Zeichen
			hilfsindex++;
		}
    	
    	// Example: "-1234567" with stellen 5 returns "-1" + "." + "23" + "E6", i.e. "-1.23E6".
    	if(addition!=0) return wert.substring(0, 2) + "." + wert.substring(2, stellen - hilfsindex - 1) + 'E' + prozess; // z.B. "-1.23E4"
		// Example: "1234567" with stellen 5 returns "1.23E6". As in the other branches, the digits
		// are cut, not rounded.
		return wert.substring(0, 1) + "." + wert.substring(1, stellen - hilfsindex - 2) + 'E' + prozess; // z.B. "1.23E4"
	} // endof Methode
}
