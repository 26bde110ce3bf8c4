/*
 * Dispatches menu and button actions for several frame types, with actie choosing both which frame
 * field is filled and which operation runs.
 */
package Ellarix;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// In deze klasse wordt voor een aantal frames bij het aanklikken van het
// "doorstreepje" de juiste actie uitgevoerd door afhandeling van het
// object waarop geklikt is; deze informatie wordt aan deze klasse
// doorgegeven bij het maken van een object, door middel van een integer

public class ButAction implements ActionListener {
  Ellarix  w;
  FunctieFrame f;
  Message m;
  StatCalc s;
  int actie;

  public ButAction (Frame frame, int i) {
    actie = i;
    // Codes 0 to 9 cast to Ellarix, 10 to 19 to FunctieFrame, 20 to 29 to Message and 30 to 39 to
    // StatCalc; a frame of another type throws ClassCastException here.
    if (actie < 10) {w = (Ellarix ) frame;}
    if (actie < 20 && actie >= 10) {f = (FunctieFrame)frame;}
    if (actie < 30 && actie >= 20) {m = (Message)frame;}
    if (actie < 40 && actie >= 30) {s = (StatCalc)frame;}
  }


  public void actionPerformed(ActionEvent e) {
    switch (actie) {
      case  0: w.sluiten(); break;
      case  1: w.methode_openen(); break;
      case  2: w.statistieken(0); break;
      case  3: w.statistieken(1); break;
      case  4: w.statistieken(2); break;
      case  5: w.lopen(); break;
      case  6: w.oplossing(); break;
      // A null result means the parameters were accepted and the frame closes; otherwise a message
      // window is shown, and the frame's button and menu are disabled.
      case 10: String errorMessage = f.parameters_lezen();
      if (errorMessage != null) {
        m = new Message(f,errorMessage,f.str);
        m.setVisible(true);
        f.sluiten = false;
        f.but.setEnabled(false);
        f.menu.setEnabled(false);
      } else {f.sluiten();}
      break;
      case 11: f.sluiten();
      case 20: if (m!= null) {m.sluiten();} break;
      case 30: if (s!= null) {s.sluiten();} break;

    }
  }
}
