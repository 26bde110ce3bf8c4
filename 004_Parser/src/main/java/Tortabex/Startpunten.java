/*
 * Shows a small window for editing the starting values of the Tortabex frame passed in: one
 * labelled text field per starting value, a button and a Venster menu, both wired to ButAction
 * with codes 0 and 1. The second row is only laid out when r.integraal is above 1, yet both fields
 * are always built, so wijzigen can update either. Closing the window with its frame button is
 * routed to r.sluiten().
 */
package Tortabex;

import com.borland.jbcl.layout.GridBagConstraints2;
import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.event.WindowEvent;

//*********************************************************************
class Startpunten extends Frame{

   TextField x0,x1;
   Button but;
   Tortabex r;
   Menu menu;
   MenuItem menuItem;
   MenuBar menuBar;

   public Startpunten(double w0,double w1,Tortabex r_){


      r=r_;

      // Needed so processWindowEvent below receives window events without a registered
      // WindowListener.
      enableEvents(AWTEvent.WINDOW_EVENT_MASK);

      setTitle("Startpunten wijzigen");
      setBackground(Color.lightGray);

      x0 =new TextField(String.valueOf(w0));
      x1 =new TextField(String.valueOf(w1));
      x0.setEditable(true);
      x0.setBackground(Color.lightGray);
      x0.setColumns(18);
      x1.setColumns(18);

      
      // Canvas labels drawn in code that put the subscripts 0 and 1 in front of the two fields.
      X x00 =new X(0);
      X x01 =new X(1);

      but =new Button("wijzigen");
      but.addActionListener(new ButAction(r,0));

        //lijst begin punten
      setLayout(new GridBagLayout());
      add(x00   ,new GridBagConstraints2(0,0,1,1,0.0,0.0
                ,GridBagConstraints.WEST, GridBagConstraints.BOTH
                ,new Insets(0, 0, 0,0),0, 0));

      add(x0    ,new GridBagConstraints2(1,0,1,1,0.0,0.0
                ,GridBagConstraints.WEST, GridBagConstraints.BOTH
                ,new Insets(0, 0, 0,0),0, 0));

      // Only one starting value is shown unless integraal is greater than 1; x1 then stays off
      // screen but still holds its text.
      if (r.integraal>1){
         add(x01   ,new GridBagConstraints2(0,1,1,1,0.0,0.0
                   ,GridBagConstraints.WEST, GridBagConstraints.BOTH
                   ,new Insets(0, 0, 0,0),0, 0));

         add(x1    ,new GridBagConstraints2(1,1,1,1,0.0,0.0
                   ,GridBagConstraints.WEST, GridBagConstraints.BOTH
                   ,new Insets(0, 0, 0,0),0, 0));
      }

      add(but   ,new GridBagConstraints2(2,2,1,1,0.0,0.0
                  ,GridBagConstraints.WEST, GridBagConstraints.BOTH
                  ,new Insets(0, 10, 0,0),0, 0));

      menu=new Menu("Venster");
      menuItem =new MenuItem("sluiten");
      menuItem.addActionListener(new ButAction(r,1));
      menu.add(menuItem);
      menuBar=new  MenuBar();
      menuBar.add(menu);
      setMenuBar(menuBar);

   }

   //Called when the close window button is selected
   protected void processWindowEvent(WindowEvent e) {
     // Default handling runs first, then the closing event is handed on to the owner.
     super.processWindowEvent(e);

     if (e.getID() == WindowEvent.WINDOW_CLOSING) {
        r.sluiten();
     }
   }

   public void wijzigen(double n0,double n1,int er){

      x1.setText(String.valueOf(n1));
      x0.setText(String.valueOf(n0));
      
      // er decides which fields can be edited: 3 keeps both editable but greys x0, 2 makes both
      // white, and below 2 locks x1; any other value leaves the previous state as it was.
      if(er==3){
        x0.setEditable(true);
        x0.setBackground(Color.lightGray);
        x1.setEditable(true);
        x1.setBackground(Color.white);
      }
      if(er==2){
        x0.setEditable(true);
        x0.setBackground(Color.white);
        x1.setEditable(true);
        x1.setBackground(Color.white);
      }
      if(er<2){
        x1.setEditable(false);
        x1.setBackground(Color.lightGray);
        x0.setEditable(true);
        x0.setBackground(Color.white);
      }

   }

}
