/*
 * Applet holding a single start button; each press creates and shows a new Tortabex window.
 */
package Tortabex;

import java.applet.Applet;
import java.awt.Button;

//****************************************************************
//This is the applet method which is called by the browser or appletviewer
//When the start button is pushed the frame method butAction is called

public class appletB extends Applet {

   Button but;  //Start
   Tortabex frame=null;  //Hoofdvenster

   //Called when the start button is pushed
   public void butAction(){

      // The field is overwritten on every press, so earlier windows stay open but are no longer
      // referenced here.
      frame= new Tortabex();
      frame.setVisible(true);

   }

   //Called (automatically) when the applet is starting up
   public void init(){

      // With no layout manager the button keeps the size set below, which is the applet size at
      // init time.
      this.setLayout(null);
      but=new Button("Applet start");
      but.addActionListener(new butList(this));
      but.setSize(getSize().width,getSize().height);
      this.add(but);

   }//init

}   //class appletB
