/*
 * Serves as the base frame for the demos. Its menu bar has a language menu, a help menu, and an
 * about menu placed as the bar's help menu, all labeled from a Dutch Languages instance. The
 * launching applet and a link arrive through setInitValues, which then calls the initialize hook.
 * The two language items call the changeLanguage hook with the Languages.Dutch or
 * Languages.English code. The about dialog is built once; a strip on its canvas opens the link in
 * a new browser window through the applet context.
 */
package Systems;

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
   private AppFrame appFrame;
   /**
    * Static, so each new frame replaces the single instance that all frames share.
    */
   public static Languages language;
   protected MenuBar menuBar;
   protected Menu helpMenu, langMenu, aboutMenu;
   protected MenuItem englishButton, dutchButton, helpButton, functionDefButton, authorButton;
   SimpleFrame helpFrame, functionDefFrame;
   AboutDialog aboutDialog=null;
   private int frameX, frameY;
   AppButton appButton;
   String link;
  
   public AppFrame() {
       appFrame = this;
 
       // Create a language
       language = new Languages(0);
       
       // Create a menu bar and set this bar to the frame
       menuBar = new MenuBar();
       
       // Create Language menu
       langMenu = new Menu(language.langua);
       
       // Create Choices in Language
       englishButton = new MenuItem(language.english);
       dutchButton = new MenuItem(language.dutch);
       
       // Add actions to this choices
       englishButton.addActionListener(new englishAction());
       dutchButton.addActionListener(new dutchAction());
       
       // Add this choices to the Menu
       langMenu.add(englishButton);
       langMenu.add(dutchButton);
       menuBar.add(langMenu);

       // Create Help menu
       helpMenu = new Menu(language.help);
       
       // Create Choices in Help
       helpButton = new MenuItem(language.helpWith);
       helpButton.addActionListener(new helpAction());
       
       // Add choice to the menu
       helpMenu.add(helpButton);
       
       // Create an About menu
       aboutMenu = new Menu(language.about);
      
       // Create AboutChoice
       authorButton = new MenuItem(language.author);
       authorButton.addActionListener(new authorAction());
       
       // Add this Choice to the aboutMenu
       aboutMenu.add(authorButton);

       // Add all created menus to the menuBar, and make aboutMenu
       //       the actual help menu.
       menuBar.add(langMenu);
       menuBar.add(helpMenu);
       // setHelpMenu puts the about menu in the platform's help-menu position on the bar.
       menuBar.setHelpMenu(aboutMenu);

       setMenuBar(menuBar);
       pack ();    
   }

   /**
    * AppButton calls this on every launch, so initialize can run more than once on the same frame.
    */
   public void setInitValues(AppButton ap, String string) {
       appButton = ap;
       link = string;
       initialize();
   }

   /**
    * Empty here; it runs after appButton and link are set, so code placed in it can use both.
    */
   public void initialize(){
       
   }
  
   /**
    * Disposes whichever window sent the closing event.
    */
   static class WindowSetUnVisible extends WindowAdapter {
       public void windowClosing(WindowEvent event)
       {(( Window )event.getSource()).dispose();}
   }
   
   class helpAction implements ActionListener {
       public void actionPerformed(ActionEvent e){
           // Builds a new help frame on each click, gray at 0.7 on every color channel.
           helpFrame = new SimpleFrame(language.helpText, 600, 400);
           helpFrame.setBackground(new Color((float)0.7, (float)0.7, (float)0.7));
           helpFrame.setVisible(true);
       }
   }
   
   class dutchAction implements ActionListener {
       public void actionPerformed(ActionEvent e){
           // 0 equals Languages.Dutch.
           changeLanguage(0);
       }
   }
   
   class englishAction implements ActionListener {
       public void actionPerformed(ActionEvent e){
           // 1 equals Languages.English.
           changeLanguage(1);
       }
   }

   /**
    * Does nothing in this class, so the language items have no visible effect unless a subclass
    * overrides it.
    */
   public void changeLanguage (int newLang) {
       
   }

   class authorAction implements ActionListener {
       public void actionPerformed(ActionEvent e){
           // The dialog is built on the first click and then reused, so its mouse listeners are
           // attached only once.
           if (aboutDialog==null) {
               aboutDialog = new AboutDialog(appFrame, language.author, language.authorText, link);
               aboutDialog.getCanvas().addMouseListener(new MouseAction());
               aboutDialog.getCanvas().addMouseMotionListener(new MouseMotionAction());
           }
           aboutDialog.setVisible(true);
       }
   }

   public class MouseAction implements MouseListener {
       public void mouseReleased(MouseEvent evt) {}
      
       public void mouseClicked(MouseEvent evt) {}
      
       public void mousePressed(MouseEvent evt) {
           // The active strip is y strictly between 10 and 25 with x above 70, in canvas
           // coordinates. A press at (100, 20) opens the link; one at (60, 20) does not. The
           // non-short-circuit & still gives a plain logical and.
           // Standalone there is no applet context to open the link in.
           if (((evt.getY()>10)&(evt.getY()<25)&(evt.getX()>70)) != false && appButton.isActive()) {
               URL url;
               try {
                   url = new URL(link);
               } catch (MalformedURLException e) {
                   return;
               }
               // appButton must already be set through setInitValues, because it supplies the
               // applet context used here.
               appButton.getAppletContext().showDocument(url,"_blank");
           }
       }
      
       public void mouseEntered(MouseEvent evt) {}
      
       public void mouseExited(MouseEvent evt) {}
   }

   public class MouseMotionAction implements MouseMotionListener {
       public void mouseDragged(MouseEvent evt) {}
      
       public void mouseMoved(MouseEvent evt) {
           // Hovering over the same strip sets the color to blue and anywhere else to red; the
           // canvas is repainted on every move so the change shows.
           if (((evt.getY()>10)&(evt.getY()<25)&(evt.getX()>70)) != false) aboutDialog.setColor(Color.blue);
           else aboutDialog.setColor(Color.red);
           aboutDialog.getCanvas().repaint();
       }
   }
}
