/*
 * Builds one simulation window: a status line, a parameter input area, a car drawing and graphs of
 * theta, x, omega and v. All of these are wired to a General and a DifferentialMethods owned by
 * this frame. Construction runs the field initializers first, then links the two models, lays out
 * the panels and adds the menus. Last, it registers for language changes and selects language 0.
 * Panels receive the frame as controller and take their graph data from general. The frame runs
 * under a WSApplet or on its own through main, in which case no help image is available.
 */
package unnamed;

import DATA.DifferentialMethods;
import DATA.General;
import DATA.Language;
import DATA.LanguageListener;
import DATA.WSController;

import GUI.AboutMenuItem;
import GUI.ButtonPanel;
import GUI.CarCanvas;
import GUI.ChoicePanel;
import GUI.ColorPanel;
import GUI.ConstantsPanel;
import GUI.DefaultMenu;
import GUI.DrawModeMenu;
import GUI.GraphCanvas;
import GUI.GraphsPanel;
import GUI.HelpMenuItem;
import GUI.IterationPanel;
import GUI.LanguageMenu;
import GUI.ParameterPanel;
import GUI.StartvaluesPanel;
import GUI.StatusPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.Panel;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** <pre>The heart of applet.
It organizes all GUI into the right place and forms a wire frame between them.
Every Frame created constructs its own {@link DifferentialMethods} and {@link General}.</pre>
*/
public class WSFrame extends Frame 
					 implements LanguageListener, WSController
{
	// ===========================
	// CLASS VARIABLES
	// ===========================

	// outside info
	public WSApplet parentA;
	String absLink, relLink;
	
	// gui
	private Color BACKGROUNDCOLOR = Color.black;				// color for main backgrounds
	private Color SBACKGROUNDCOLOR = Color.blue;				// color for separating backgrounds
	private int gap = 5;	
	
	// language
	private int currentLanguage = 1;
	
	// parts	
	private CarCanvas carCanvas;
	
	// help
	private Dimension oldSize;
	
	/** Standalone launcher, opens the frame without an applet. */
	public static void main(String args[]) {
		// Null applet and links; getHelpImage then returns null.
		Frame f = new WSFrame(null,null,null);
		f.setBounds(50, 50, 640, 480);
		f.setVisible(true);
	}
	
	/** Constructor. Calls {@link #addLayout()} to fill the frame.*/
	public WSFrame(WSApplet wsa, String aL, String rL) {
		super();
		parentA = wsa;
		absLink = aL;
		relLink = rL;
		// general and differentialMethods are instance initializers, so they already exist here
		// even though they are declared at the end of the class; differentialMethods is created
		// before general.
		general.addIterationListener(differentialMethods);
		addWindowListener(getWindowAdapter());
		// addLayout installs the status panel as general's reporter and builds the graphs from
		// general's variables.
		addLayout();
		
		// add menubars
		setMenuBar(new MenuBar());
		getMenuBar().add(new LanguageMenu(1, this));
		getMenuBar().add(new DrawModeMenu(this));
		Menu helpMenu = new DefaultMenu(23, this);		
		getMenuBar().add(helpMenu);
		helpMenu.add(new HelpMenuItem(this, 21, 21, 22, this));		
		Menu aboutMenu = new DefaultMenu(92, this);
		getMenuBar().add(aboutMenu);
		aboutMenu.add(new AboutMenuItem(this, 93, 93, 94, this, this, aL, rL));
        // The about menu is also set as the menu bar's help menu.
        getMenuBar().setHelpMenu(aboutMenu);
		
      	// Registration comes after the menus and panels exist and before the language is set, so
      	// this frame is already listening when language 0 is selected.
      	general.addLanguageListener(this);			
		general.setCurrentLanguage(0);
	}
	
	/** Returns the help image of the parent applet ({@link WSApplet#getHelpImage()}),
	or null when there is no parent applet. */
	public Image getHelpImage() { if (parentA != null) return parentA.getHelpImage(); else return null; }
	
	/** Calls {@link #setupInputPanel()} for left panel setup and creates the {@link GraphCanvas} graphs.
	Also creates {@link #carCanvas} that has its own function for drawing.*/
	private void addLayout()
	{			
								
		// ================= LAYOUT ===================	
		
		// MAIN FRAME
		Panel mainFrame = new Panel(new BorderLayout(0,0));
			mainFrame.setBackground(BACKGROUNDCOLOR);			
			// All content goes into one BorderLayout panel on the main background: language panel
			// east, status south, inputs and graphs in the center.
			add(mainFrame);

		// ====== LANGUAGE MENU ======

		ColorPanel languageMenu = new ColorPanel(BACKGROUNDCOLOR, Color.white, 0, this);
			mainFrame.add(languageMenu, BorderLayout.EAST);	
					
		// ===== MESSAGE BOX =======
		
		StatusPanel messageField = new StatusPanel(Color.white, Color.black, Color.black);
			// Hands this panel to general as its reporter.
			general.setReporter(messageField);
			mainFrame.add(messageField, BorderLayout.SOUTH);	
	
		// =====================================================
		// CENTER part : parameter panel and simulation output	
		// =====================================================

		Panel north_south = new Panel(new GridLayout(2,1,0,0));
			mainFrame.add(north_south, BorderLayout.CENTER);

				// ===== PARAMETER PANEL ======
		
				Panel parameterPanel_simulationPanel = new Panel(new GridBagLayout());
					north_south.add(parameterPanel_simulationPanel);								
				
						
						Panel parameterPanel = setupInputPanel(); 
							parameterPanel_simulationPanel.add(parameterPanel, General.getBagConstraints(0,0, 0,1, 1,1,  0,0, gap, gap));
					
						// ===== SIMULATION OUTPUT ======
					
						carCanvas = new CarCanvas(this);					
							parameterPanel_simulationPanel.add(carCanvas, General.getBagConstraints(1,0, 1,1, 1,1, 0,0, gap, 0) );
		
				// =====================================
				// SOUTH PART : 3 GRAPH PANELS	
				// ===================================== 
	
				Color parFieldsBackGround = Color.black;
				Color parFieldBackGround = Color.white;
				Color parSelFieldBackGround = Color.white;	
				Color graphButtonsForeGround = Color.lightGray;
		
				Panel coordinatePanels = new Panel(new GridBagLayout());
					// The separating background shows through the gaps between the three graph
					// cells.
					coordinatePanels.setBackground(SBACKGROUNDCOLOR);
					north_south.add(coordinatePanels);
				
				// --- graph panels ---
				
				Panel positionPanel = new Panel(new GridLayout(1,3,gap,gap));
					positionPanel.setBackground(SBACKGROUNDCOLOR);
					coordinatePanels.add(positionPanel, General.getBagConstraints(0,0, 1,1, 1,1, 0,gap,0,gap-1));
		
					// The first cell holds a GraphsPanel given four graphs against time: theta, x,
					// omega and v.
					positionPanel.add(new GraphsPanel(graphButtonsForeGround, BACKGROUNDCOLOR, SBACKGROUNDCOLOR, parFieldsBackGround, null, 
														 new GraphCanvas(general.getTheta(), general.getT(), this), 
														 new GraphCanvas(general.getX(), general.getT(), this), 
														 new GraphCanvas(general.getOmega(), general.getT(), this), 
														 new GraphCanvas(general.getV(), general.getT(), this), 1, this));
	
					// The other two cells are phase plots: v against x here, and omega against
					// theta next.
					positionPanel.add(new GraphCanvas(general.getV(), general.getX(), this));				
				
					positionPanel.add(new GraphCanvas(general.getOmega(), general.getTheta(), this));			
				
	}
		
	// Called from within addLayout to fill up left corner with its panels
	private Panel setupInputPanel() {
	
		Color parFieldsBackGround = Color.black;
		Color parFieldBackGround = Color.white;
		Color parSelFieldBackGround = Color.white;	
		Color graphButtonsForeGround = Color.lightGray;
		
		// ======== PARAMETER PANELS ========	
		
		// Some basic variables needed to create parameter Panels	
	
		ChoicePanel equationType = new ChoicePanel(SBACKGROUNDCOLOR, parFieldsBackGround, parSelFieldBackGround, 5, this);
		ButtonPanel manualPanelButtonPanel = new ButtonPanel(SBACKGROUNDCOLOR, parFieldsBackGround, parSelFieldBackGround, 0, this);
		ButtonPanel startVButtonPanel = new ButtonPanel(SBACKGROUNDCOLOR, parFieldsBackGround, parSelFieldBackGround, 0, this);
		ButtonPanel constantsButtonPanel = new ButtonPanel(SBACKGROUNDCOLOR, parFieldsBackGround, parSelFieldBackGround, 0, this);
		
		//	======= PARAMETER PANEL =======					
		
		IterationPanel manInputPanel = new IterationPanel(manualPanelButtonPanel, equationType, SBACKGROUNDCOLOR, parFieldBackGround, parSelFieldBackGround, 6, this);
		StartvaluesPanel startValuesPanel = new StartvaluesPanel(startVButtonPanel, SBACKGROUNDCOLOR, parFieldBackGround, parSelFieldBackGround, 6, this);	
		ConstantsPanel constantsPanel = new ConstantsPanel(constantsButtonPanel, SBACKGROUNDCOLOR, parFieldBackGround, parSelFieldBackGround, 6, this);		
	
		// Combines the iteration panel with its equation choice, the start values panel and the
		// constants panel, each built with its own ButtonPanel, into one ParameterPanel.
		Panel parameterPanel = new ParameterPanel(graphButtonsForeGround, BACKGROUNDCOLOR, SBACKGROUNDCOLOR, parFieldsBackGround, 
														 null, manInputPanel, startValuesPanel, constantsPanel, 1, this);
									
		return parameterPanel;
	}
	

	
	public void setOldSize() { 
		// Copies the current size so that languageChanged can restore it later.
		oldSize = new Dimension (getSize());
	}
	
	public void languageChanged() {
		// Records the language index and retitles the frame. If the window size differs from the
		// one saved by setOldSize, the size is set back.
		currentLanguage = Language.getCurrentLanguage();
		setTitle(Language.getCurrentLanguageField(29));	
		if (!getSize().equals(oldSize)) setSize(oldSize);
	}
	//------------------------------------
	// SECTION : HELP FUNCTIONS
	//------------------------------------
	
	// Closes the frame when the window is closed
	private WindowAdapter getWindowAdapter() {
		return new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Releases only this frame's native resources, then requests garbage collection.
				dispose(); 
				System.gc();
			}
		};
	}
	
	/**
	 * Each frame creates its own instances, so several frames opened from one applet do not share
	 * them.
	 */
	private DifferentialMethods differentialMethods = new DifferentialMethods(this);
	public DifferentialMethods getDifferentialMethods() { return differentialMethods; }	
	
	public General general = new General(this);
	public General getGeneral() { return general; }
}
