/*
 * Error window tied to a FunctieFrame, showing one or two lines of text and an OK button. Closing
 * it through sluiten sets the frame's sluiten flag back to true and re-enables the frame's button
 * and menu. Until that happens, the frame's own sluiten does nothing, so the frame cannot be
 * closed while the error is pending.
 */
package Ellarix;

import com.borland.jbcl.layout.GridBagConstraints2;
import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.event.WindowEvent;

class Message extends Frame
{FunctieFrame f;

 public Message(FunctieFrame f,String str1,String str2)
 {enableEvents(AWTEvent.WINDOW_EVENT_MASK);
  this.f=f;
  setLayout(new GridBagLayout());
  setBackground(Color.lightGray);
  
  Label mess1=new Label(str1);
  Label mess2=new Label(str2);
  Button bok=new Button("   OK   ");
  bok.addActionListener(new ButAction(this,20));
           
  add(mess1,new GridBagConstraints2(0,0,3,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
  // An empty second line gets no label, which leaves row 1 empty above the button.
  if (!(str2.equals("")))
   add(mess2,new GridBagConstraints2(0,1,3,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
  add(bok,new GridBagConstraints2(1,2,1,1,0.0D,0.0D,10,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
     
  setTitle("Foutief gegeven");
  setSize(420,130);
  }
  
  /**
   * The close box also goes through sluiten, so the FunctieFrame is restored however the window is
   * dismissed.
   */
  protected void processWindowEvent(WindowEvent event)
  {super.processWindowEvent(event);
   if (event.getID()==WindowEvent.WINDOW_CLOSING) sluiten(); 
  }
  
  public void sluiten()
  { setVisible(false); // hide the Frame
    dispose();
    f.sluiten=true;
    f.but.setEnabled(true);
    f.menu.setEnabled(true);
  }

}
