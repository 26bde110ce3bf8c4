/*
 * Base window for the simulation: it builds the language, help and about menus from a Languages
 * object, stores the start values passed in by AppButton, and decides how the about dialog's link
 * is opened. setInitValues must run before the window is used, since it sets the link type and
 * then calls initialize(). Both initialize() and changeLanguage() do nothing in this class. The
 * help and about windows are built the first time they are asked for.
 */
package Transport;

import Veldanix.Awt.AboutDialog;
import Veldanix.Awt.SimpleFrame;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

public class AppFrame extends Frame{
	/**
	 * Values of type: http when the applet's document base starts with http, other otherwise.
	 */
	static final int http = 0;
    	static final int other = 1;
    /**
     * Kept as this so the inner listeners can pass the frame as the about dialog's owner.
     */
    private AppFrame appFrame;
    //Taal
    public Languages language;                         //Object dat met de taal te maken heeft.
    //Menu Taal + Help + Over met knoppen
    protected MenuBar menuBar;
    protected Menu helpMenu,langMenu,aboutMenu;
    protected MenuItem englishButton,dutchButton,helpButton,functionDefButton,authorButton;
    /**
     * Created on first use by helpAction.
     */
    SimpleFrame helpFrame;
    protected SimpleFrame functionDefFrame;
    AboutDialog aboutDialog = null;                    //Frame voor over de auteurs

    private int frameX, frameY;
      //De initiële waarden
    int initFuncInit,spaceDiffInit,timeDiffInit,numberOfTimeInit;      
    double spaceStepInit,timeStepInit,velocityInit;
    //om het systeem te kunnen laten weten dat in "edit" modus moet gewerkt worden
    String edit;
    AppButton appButton;                               //Appletbutton met waarin de applet is
    String absLink;                                    //Absolute Link
    String relLink;                                    //Relatieve Link
    /**
     * The document base as text; it is the prefix for relLink when the page is not served over
     * http.
     */
    String beginUrl;
    /**
     * url is rebuilt on each link press, while url1 holds the parsed document base.
     */
    URL url,url1;
    //Variabele die aan de hand van de beginplaats (bv.lokaal, web) bepaalt welke link gebruikt wordt
    int type;   

/*****************************************************************************************************************/    
/*                                      INITIALISATIES                                                           */    
/*****************************************************************************************************************/    
    
    public AppFrame(){
 	appFrame = this;

	// Index 0 is Languages.Dutch, so the menus start with Dutch labels.
	language = new Languages(0);

	//Initialiseren van menu's
 	menuBar = new MenuBar();
       
	//Language-menu
 	langMenu = new Menu(language.langua);
 	// Labels are copied from language once here, so replacing language later does not relabel
 	// these items by itself.
 	englishButton = new MenuItem(language.english);
 	dutchButton = new MenuItem(language.dutch);
 	englishButton.addActionListener(new englishAction());
 	dutchButton.addActionListener(new dutchAction());
 	langMenu.add(englishButton);                   //Engelse button
 	langMenu.add(dutchButton);                     //Nederlandse button
	//Help-menu
	helpMenu = new Menu(language.help);
 	helpButton = new MenuItem(language.helpWith);
 	helpButton.addActionListener(new helpAction());
	helpMenu.add(helpButton);
	//About-menu
	aboutMenu = new Menu(language.about);
 	authorButton = new MenuItem(language.author);
 	authorButton.addActionListener(new authorAction());
	aboutMenu.add(authorButton);
	//Menu-bar opvullen en alles toevoegen aan de frame.
 	menuBar.add(langMenu);
 	menuBar.add(helpMenu);
 	menuBar.add(aboutMenu);
 	// setHelpMenu puts the about menu in the menu bar's help position.
 	menuBar.setHelpMenu(aboutMenu);
 	setMenuBar(menuBar);
	pack();
    }

/*****************************************************************************************************************/

    public void setInitValues(int initFuncInit,int spaceDiffInit,int timeDiffInit,double spaceStepInit, double timeStepInit,double velocityInit,int numberOfTimeInit, String s,String pp,String qq, AppButton appButton){
	this.initFuncInit = initFuncInit;    this.spaceDiffInit = spaceDiffInit;       this.timeDiffInit = timeDiffInit;
	this.spaceStepInit = spaceStepInit;  this.timeStepInit = timeStepInit;         this.velocityInit = velocityInit;
	this.numberOfTimeInit = numberOfTimeInit;
	edit = s;
	this.absLink = pp;
	this.relLink = qq;
	this.appButton = appButton;
	try{
	    // Standalone there is no stub to give a document base, so the links are read as local.
	    url1 = appButton.isActive() ? new URL(appButton.getDocumentBase().toString()) : new URL("file:");
	    beginUrl = url1.toString();}
	catch(MalformedURLException e){
	    beginUrl = null;}
	// A base whose text starts with http, which includes https, gives type http; a file base gives
	// other.
	if(beginUrl.startsWith("http")){
	    type = http;}
	else{
	    type = other;}
    	// initialize() runs last, after the start values and the link type are set, so an override
    	// can rely on them.
    	initialize();
    }

/*****************************************************************************************************************/

    public void initialize(){
    }

/*****************************************************************************************************************/    
/*                                      LIJST ACTIONS                                                            */
/*****************************************************************************************************************/    
  
    static class WindowSetUnVisible extends WindowAdapter{ 
	/**
	 * Disposes only the window being closed, instead of exiting the JVM as AppButton.WL does.
	 */
	public void windowClosing(WindowEvent evt) {
	    ((Window)evt.getSource()).dispose();
	}
    }
  
/*****************************************************************************************************************/    

    class dutchAction implements ActionListener { 
        public void actionPerformed(ActionEvent evt) {
	    // Menu clicks pass the Languages constants to changeLanguage, which does nothing in this
	    // class.
	    changeLanguage(Languages.Dutch);
	}
    }

/*****************************************************************************************************************/    

    class englishAction implements ActionListener { 
	public void actionPerformed(ActionEvent evt) {
	    changeLanguage(Languages.English);
	}
    }

/*****************************************************************************************************************/    
    
    class helpAction implements ActionListener {      //Bij drukken op Help-knop wordt er 
	public void actionPerformed(ActionEvent evt) {//juiste helpText getoond.
	    // The help window is reused only when edit is set; with edit null, a new one is built on
	    // every click.
	    if (helpFrame == null || edit == null){
		helpFrame = new SimpleFrame(language.helpText,600,400);
  	    	helpFrame.setBackground(new Color(0.7f,0.7f,0.7f));}
   	    // setVisible also brings back a reused window that was hidden.
   	    helpFrame.setVisible(true);
	}
    }

/*****************************************************************************************************************/    

    class authorAction implements ActionListener {
	public void actionPerformed(ActionEvent evt) {
	    if (aboutDialog == null || edit == null){
		// The about dialog follows the same rule as help: with edit null, every click builds a new
		// dialog with new mouse listeners.
		aboutDialog = new AboutDialog(appFrame,language.author,language.authorText,absLink,relLink,type);
		// The listeners go on the dialog's canvas, so mouse coordinates are relative to that
		// canvas.
		aboutDialog.getCanvas().addMouseListener(new MouseAction());
		aboutDialog.getCanvas().addMouseMotionListener(new MouseMotionAction());}
	    aboutDialog.setVisible(true);
	}
    }

/*****************************************************************************************************************/    
/*                                      LIJST OVER METHODEN                                                      */
/*****************************************************************************************************************/    
    
    public void changeLanguage(int lang){
    }
    
/*****************************************************************************************************************/    

    public class MouseAction implements MouseListener{

    	public void mouseReleased(MouseEvent e){
	}

/*****************************************************************************************************************/    
    	
    	public void mouseClicked(MouseEvent e){
     	}
     	
/*****************************************************************************************************************/    
    	
	public void mousePressed(MouseEvent e){
	    // The link zone is 10<y<25 and x>70, with no right edge: (100,20) is inside and (100,30)
	    // is not. mouseMoved uses the same test.
	    boolean k1 = (e.getY() > 10);
	    boolean k2 = (e.getY() < 25);
	    boolean k3 = (e.getX() > 70);
	    // Standalone there is no applet context to open the link in.
	    if( k1 & k2 & k3 & appButton.isActive() ){
		// Off http, the link is beginUrl with relLink appended as text; on http, it is absLink
		// alone.
		if (type == other){        //if not http
		    //before client can come to "http"
		    //go via filesystem
		    try{
			url = new URL(beginUrl.toString().concat(relLink));}
		    catch(MalformedURLException exe){
			return;}}
		else{           
		    try{
			url = new URL(absLink);}
		    catch(MalformedURLException ex){
			return;}}
		// Opens the link in a new browser window through the launching applet's context; appButton
		// comes from setInitValues.
		appButton.getAppletContext().showDocument( url ,"_blank");}
	}

/*****************************************************************************************************************/    

	public void mouseEntered(MouseEvent e){
 	}

/*****************************************************************************************************************/    
    	
	public void mouseExited(MouseEvent e){
	}
    }   
    
/*****************************************************************************************************************/    

    public class MouseMotionAction implements MouseMotionListener{
    	public void mouseDragged(MouseEvent e){
    	}
    	
/*****************************************************************************************************************/    
    	
    	public void mouseMoved(MouseEvent e){
	    boolean k1 = (e.getY() > 10);
	    boolean k2 = (e.getY() < 25);
	    boolean k3 = (e.getX() > 70);	    
	    // Blue inside the link zone and red outside; the canvas is repainted on every move, so the
	    // colour follows the pointer.
	    if( k1 & k2 & k3 ){ aboutDialog.setColor(Color.blue);}
    	    else{ aboutDialog.setColor(Color.red);}
	       aboutDialog.getCanvas().repaint();}
     }   
}
