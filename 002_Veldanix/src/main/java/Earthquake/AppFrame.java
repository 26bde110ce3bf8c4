/*
 * Provides a base window for the demos. The constructor builds a menu bar with language, help,
 * colour and about menus whose listeners call changeLanguage and changeColorSet, which are empty
 * hooks for subclasses. initialize is run by setInitValues after the launcher supplies itself and
 * a link. The about dialog is built once and reused. Its canvas treats a strip near the top as the
 * link: the text turns blue under the pointer and red elsewhere, and a press opens the link
 * through the launching applet's context.
 */
package Earthquake;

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

public class AppFrame extends Frame {
    
	/**
	 * Keeps this frame so inner listeners can pass it as the about dialog's owner.
	 */
	private AppFrame appFrame;

    public Languages language;
    public Colors color;

    protected MenuBar menuBar;
    protected Menu helpMenu;
    protected Menu langMenu;
    protected Menu aboutMenu;
    protected Menu colorMenu;
    
    protected MenuItem englishButton; 
    protected MenuItem dutchButton;
    protected MenuItem helpButton;
    protected MenuItem functionDefButton;
    protected MenuItem authorButton;
    protected MenuItem colorSet1Button;
    protected MenuItem colorSet2Button;
    
    SimpleFrame helpFrame;
    SimpleFrame functionDefFrame;
    AboutDialog aboutDialog = null;

    private int frameX;
    private int frameY;
    
    AppButton appButton;
    String link;
    public AppFrame() { 
    	this.appFrame = this;
    	
        // Both start at index 0; menu captions are read from language only here, and nothing in
        // this class relabels them afterwards.
        language = new Languages(0);
        color = new Colors(0);
        
        // construct menu bar
    	
        menuBar     = new MenuBar();
        langMenu    = new Menu(language.langua);
        englishButton  = new MenuItem(language.english);
        dutchButton = new MenuItem(language.dutch);
        
        englishButton.addActionListener(new englishAction());
        dutchButton.addActionListener(new dutchAction());
        
        langMenu.add(englishButton);
        langMenu.add(dutchButton);

        helpMenu    = new Menu(language.help);
        
        helpButton     = new MenuItem(language.helpWith);
        helpButton.addActionListener(new helpAction());
        helpMenu.add(helpButton);
        
        colorMenu   = new Menu(language.colors);
        colorSet1Button = new MenuItem(language.colorSet1);
        colorSet1Button.addActionListener(new colorSet1Action());
        colorSet2Button = new MenuItem(language.colorSet2);
        colorSet2Button.addActionListener(new colorSet2Action());
         colorMenu.add(colorSet1Button);
        colorMenu.add(colorSet2Button);
       
        aboutMenu   = new Menu(language.about);
        
        authorButton   = new MenuItem(language.author);
        authorButton.addActionListener(new authorAction());
        aboutMenu.add(authorButton);
        
        menuBar.add(langMenu);
        menuBar.add(helpMenu);
        menuBar.add(colorMenu);
        // setHelpMenu also adds the menu to the bar, so aboutMenu needs no separate add.
        menuBar.setHelpMenu(aboutMenu);    // last thing to be added
        setMenuBar(menuBar);
        
        pack();       
        
    } 

    /**
     * Must run before the about menu is used, since the dialog and the mouse handler read link and
     * appButton.
     */
    public void setInitValues(AppButton appButton, String link){
    	this.appButton =appButton; 
    	this.link = link;
    	initialize();
    }
    
    /**
     * Empty hook, called once the launcher values are set, for subclasses to build their content.
     */
    public void initialize(){
    }
     
     
	/**
	 * Takes the window from the event source, so one listener class can close any window it is
	 * attached to.
	 */
	static class WindowSetUnVisible extends WindowAdapter {
   	    public void windowClosing(WindowEvent e) {
   	    	
   	        Window w = (Window) e.getSource();
   	        w.dispose();
   	    }
   	 }

   	class englishAction implements ActionListener {
   	    public void actionPerformed(ActionEvent e) {
   	        // The English item passes 1 and the Dutch item 0 to the changeLanguage override.
   	        changeLanguage(1);
   	    }
   	}
   	class dutchAction implements ActionListener {
   	    public void actionPerformed(ActionEvent e) {
   	        changeLanguage(0);
   	    }
   	}
    class helpAction implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // Makes a new help window on every click, sized 600 by 400 and tinted with bgColor4 of
            // the current colour set.
            helpFrame = new SimpleFrame(language.helpText, 600, 400);
            helpFrame.setBackground(color.bgColor4);
            helpFrame.setVisible(true);
        }
    }
   	class colorSet1Action implements ActionListener {
      	    public void actionPerformed(ActionEvent e) {
             	changeColorSet(Colors.ColorSet1);
             }
   	}
    class colorSet2Action implements ActionListener {
        public void actionPerformed(ActionEvent e) {
       	changeColorSet(Colors.ColorSet2);
        }
    }
    class authorAction implements ActionListener {
        public void actionPerformed(ActionEvent e) {
        		// The dialog is built on the first click, so link must already be set; later
        		// clicks only show the same dialog again.
        		if (aboutDialog == null){ 
                aboutDialog = new AboutDialog(appFrame,
                language.author, language.authorText,link);
                aboutDialog.getCanvas().addMouseListener(new MouseAction());
                aboutDialog.getCanvas().addMouseMotionListener(new MouseMotionAction());
        		}
        		aboutDialog.setVisible(true);

        }
    }
    /**
     * Empty hooks; the menus call them with 0 or 1, and subclasses do the actual switching.
     */
    public void changeLanguage(int whichLanguage){
    	       	
   	}
   	public void changeColorSet(int whichColorSet){
  	}
  	
  	public class MouseAction implements MouseListener   {
		public void mouseReleased(MouseEvent e) {}
	    public void mouseClicked(MouseEvent e) {}
	    /**
	     * The link strip is y from 11 to 24 and x from 71 on, in canvas pixels; a press at (100,
	     * 15) opens the link, while one at (100, 30) does nothing.
	     */
	    public void mousePressed(MouseEvent e) {
	        boolean b1,b2,b3;
        	b1 = e.getY()>10;
        	b2 = e.getY()<25;
        	b3 = e.getX()>70;
        	// The non-short-circuit & evaluates all three flags, which gives the same result as &&
        	// here.
        	// Standalone there is no applet context to open the link in.
        	if (b1 & b2 & b3 & appButton.isActive()){
        		URL AddressURL;
		        try {AddressURL = new URL(link);
		        }
		        catch (MalformedURLException me) {return;}
		        // Goes through the launching applet's context, so appButton must have been set
		        // through setInitValues first.
		        appButton.getAppletContext().showDocument(AddressURL,"_blank");
		        // "_blank" opens a new window
	       	}
	    }
	    public void mouseEntered(MouseEvent e) {}
	    public void mouseExited(MouseEvent e) {}
	}
	public class MouseMotionAction implements MouseMotionListener   {
		 public void mouseDragged(MouseEvent e) {
	    }
	    /**
	     * Uses the same strip test as a press, recolouring on every move and repainting so the
	     * hover colour follows the pointer.
	     */
	    public void mouseMoved(MouseEvent e) {
	        boolean b1,b2,b3;
        	b1 = e.getY()>10;
        	b2 = e.getY()<25;
        	b3 = e.getX()>70;
        	if (b1 & b2 & b3){
        		aboutDialog.setColor(Color.blue);       		
        	}
        	else
        		aboutDialog.setColor(Color.red);
        	aboutDialog.getCanvas().repaint();
        }
	}
}
