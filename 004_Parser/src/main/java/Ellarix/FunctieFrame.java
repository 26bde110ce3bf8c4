/*
 * Dialog window for editing the root-finding setup held by a Ellarix: the function text, the
 * method, one or two start points, the x and y plot intervals, a tolerance exponent and a step
 * count. The constructor fills every field from Ellarix and lays them out in a grid. The method
 * Choice calls wijzigen through Listener, which relabels the point fields, locks or unlocks the
 * second point and records the choice in vorige_methode. parameters_lezen validates the fields in
 * a fixed order, marks the first bad one yellow and stops there; only when every check passes does
 * it hand the values to Ellarix.
 */
package Ellarix;

import com.borland.jbcl.layout.GridBagConstraints2;
import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.event.WindowEvent;

import lundin.SymbolicMath.Derive;

class FunctieFrame extends Frame
{ boolean sluiten=true; 
  Ellarix w;
  Choice methode;
  TextField functie,punt1,punt2,startx,endx,starty,endy,tol,stappen;
  Label label1,label2;
  /**
   * Index of the method currently chosen (0 Halveringsmethode to 4 Secans methode);
   * parameters_lezen reads this instead of the Choice, so wijzigen must keep it in step.
   */
  int vorige_methode;
  Button but;
  /**
   * Second line of the last error from parameters_lezen, or an empty string when the message has
   * only one line.
   */
  String str;
  Menu menu;
  MenuItem menuItem;
  MenuBar menuBar;
  
  public FunctieFrame(Ellarix w)
  {enableEvents(AWTEvent.WINDOW_EVENT_MASK);
   setBackground(Color.lightGray);
   this.w=w;
   vorige_methode=this.w.methode;
    
   Label labelfunctie=new Label("Functie: ");
   
   Label labelmeth=new Label("Methode: ");
        
   Label labelinterval=new Label("Interval ");
   
   Label labelx1=new Label("x: van");
   
   Label labely1=new Label("y: van");
      
   Label labelx2=new Label("   tot");
   
   Label labely2=new Label("   tot");
      
   Label labeltol=new Label("Tolerantie E");
   
   Label labelstap=new Label("Aantal stappen ");
   
   but=new Button("Wijzigen");
   // ButAction gets code 10 for this button and code 11 for the close menu item.
   but.addActionListener(new ButAction(this,10));
           
   // Fields start with the texts and numbers currently held in Ellarix, so reopening the dialog
   // shows the last accepted entries.
   functie=new TextField(this.w.functieTekst,8);
   punt1=new TextField(this.w.str5,4);
   punt2=new TextField(this.w.str6,4);
   startx=new TextField(this.w.str1,4);
   endx=new TextField(this.w.str2,4);
   starty=new TextField(this.w.str3,4);
   endy=new TextField(this.w.str4,4);
   tol=new TextField(String.valueOf(this.w.tolint),4);
   stappen=new TextField(String.valueOf(this.w.max_stappen),4);
  
   // The bracketing methods 0 and 1 take the start and end of an interval, and the other methods
   // take points; wijzigen switches this wording later.
   if (this.w.methode<2) 
    {label1=new Label("startpunt");
     label2=new Label("eindpunt");
    }
   else 
    {label1=new Label("punt 1   ");
     label2=new Label("punt 2   ");
    }
    
   methode=new Choice();
   methode.addItem("Halveringsmethode");
   methode.addItem("Regula-Falsi methode");
   methode.addItem("Newton-Raphson methode");
   methode.addItem("Pseudo-Newton-Raphson methode");
   methode.addItem("Secans methode");
   methode.addItemListener(new Listener(this));
   // vorige_methode was already set from w.methode, so the Choice and the stored index agree from
   // the start.
   methode.select(this.w.methode);
   // Newton-Raphson and pseudo-Newton-Raphson read only punt1, so punt2 is greyed out and made
   // read-only.
   if ((this.w.methode==2)||(this.w.methode==3))
    {punt2.setBackground(Color.lightGray);
     punt2.setEditable(false);
    } 
   
   // Grid rows run from 0 to 9 with row 1 left empty; the point labels and fields sit in columns 1
   // and 2 below the method row.
   setLayout(new GridBagLayout());
   add(labelfunctie,new GridBagConstraints2(0,0,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
   add(functie,new GridBagConstraints2(1,0,5,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(0,0,0,0),0,0));
    
   add(labelmeth,new GridBagConstraints2(0,2,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(10,0,0,0),0,0));
   add(methode,new GridBagConstraints2(1,2,5,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(10,0,0,0),0,0));
   add(label1,new GridBagConstraints2(1,3,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
   add(punt1,new GridBagConstraints2(2,3,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
   add(label2,new GridBagConstraints2(1,4,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
   add(punt2,new GridBagConstraints2(2,4,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
    
   add(labelinterval,new GridBagConstraints2(0,5,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
   add(labelx1,new GridBagConstraints2(1,5,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(10,0,0,0),0,0));
   add(startx,new GridBagConstraints2(2,5,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(10,0,0,0),0,0));
   add(labelx2,new GridBagConstraints2(3,5,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(10,0,0,0),0,0));
   add(endx,new GridBagConstraints2(4,5,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(10,0,0,0),0,0));
   add(labely1,new GridBagConstraints2(1,6,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
   add(starty,new GridBagConstraints2(2,6,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
   add(labely2,new GridBagConstraints2(3,6,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
   add(endy,new GridBagConstraints2(4,6,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
    
   add(labeltol,new GridBagConstraints2(1,7,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
   add(tol,new GridBagConstraints2(2,7,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
    
   add(labelstap,new GridBagConstraints2(1,8,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
   add(stappen,new GridBagConstraints2(2,8,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0));
    
   add(but,new GridBagConstraints2(7,9,1,1,0.0D,0.0D,17,GridBagConstraints.BOTH,new Insets(5,0,0,0),0,0)); 
     
   menu=new Menu("Venster");
        
   menuItem=new MenuItem("sluiten");
   menuItem.addActionListener(new ButAction(this,11));
        
   menuBar=new MenuBar();
   menu.add(menuItem);
   menuBar.add(menu);
        
   setMenuBar(menuBar);
     
   this.setVisible(true);
   this.setTitle("Methode, functie & interval wijzigen");
   this.setSize(400,340);
  } 
  
  /**
   * Returns null after a successful update, otherwise the first line of an error message, with the
   * second line left in str. Every check returns early, so Ellarix changes only when all fields
   * pass.
   */
  public String parameters_lezen()                          
  {double start=0,eind=0,startx2=0,endx2=0,starty2=0,endy2=0;
   StringBuffer buf;
   Parser.Parser afgel=w.afgeleide;
   String str4=null;
     
   // Clears yellow marks left by an earlier failed attempt; punt2 stays grey when the current
   // method does not read it.
   functie.setBackground(Color.white);
   punt1.setBackground(Color.white);
   if ((vorige_methode<2)||(vorige_methode==4))
    punt2.setBackground(Color.white);
   else punt2.setBackground(Color.lightGray);
   startx.setBackground(Color.white);
   endx.setBackground(Color.white);
   starty.setBackground(Color.white);
   endy.setBackground(Color.white);
   tol.setBackground(Color.white);
   stappen.setBackground(Color.white);
    
   // Each "PI" is replaced by the decimal value of Math.PI before parsing, e.g. "PI/2" becomes
   // "3.141592653589793/2"; the replacement contains no "PI", so the loop ends.
   str4=punt1.getText().trim();
   int p=str4.indexOf("PI");
   while (p>-1)
    {buf=new StringBuffer(str4.substring(0,p));
     buf.append(String.valueOf(Math.PI));
     buf.append(str4.substring(p+2));
     str4=buf.toString();
     p=str4.indexOf("PI");
    }
   Parser.Parser startpunt;
   startpunt=new Parser.Parser(str4);
   // The expression is evaluated with argument 0, so the point is meant to be written as a
   // constant expression.
   start=startpunt.doFun(0);
     
   Parser.Parser eindpunt=null;
   // Methods 0, 1 and 4 need a second point; for methods 2 and 3, eind stays 0 and rico2 is set to
   // 0.
   if ((vorige_methode<2)||(vorige_methode==4))
    {str4=punt2.getText().trim();
     p=str4.indexOf("PI");
     while (p>-1)
      {buf=new StringBuffer(str4.substring(0,p));
       buf.append(String.valueOf(Math.PI));
       buf.append(str4.substring(p+2));
       str4=buf.toString();
       p=str4.indexOf("PI");
      }
     eindpunt=new Parser.Parser(str4);
     eind=eindpunt.doFun(0);
    }
   String str3=functie.getText().trim();
   Parser.Parser functiepar=null;
   double rico1,rico2;
   // A function that fails to parse, or fails to evaluate at the points, is reported as a syntax
   // problem.
   try
    {functiepar=new Parser.Parser(str3);
     // Parser records a syntax error instead of throwing it.
     if (!functiepar.last_err().startsWith("No error")) throw new IllegalArgumentException(functiepar.last_err());
     rico1=functiepar.doFun(start);
     if ((vorige_methode<2)||(vorige_methode==4))
      rico2=functiepar.doFun(eind);
     else rico2=0;
    }
   catch (Exception e){functie.setBackground(Color.yellow);
                       str4=new String("Er is een probleem met de syntax van de functie.");
                       str=new String("");
                       return str4;
                      }
   // Newton-Raphson and pseudo-Newton-Raphson need the derivative, which is taken symbolically in
   // x; its first result is parsed. The other methods keep the derivative already held by
   // Ellarix.
   if ((vorige_methode==2)||(vorige_methode==3))
    {Derive deriv=new Derive();
     String[] str1=new String[1];
     try{str1=deriv.diff(str3,"x");}
     catch (Exception e){functie.setBackground(Color.yellow);
                         str4=new String("Er is een probleem bij het afleiden van de functie.");
                         str=new String("");
                         return str4;
                        }
     afgel=new Parser.Parser(str1[0]);
    }
     
   // An infinite or NaN value at a point is reported using that point's current label, so the
   // wording follows the selected method.
   Double d=new Double(rico1);
   if ((d.isInfinite())||(d.isNaN()))
    {str4=new StringBuffer("De functie is niet continu in het ").append(label1.getText()).append(".").toString();
     str=new String("");
     punt1.setBackground(Color.yellow);
     return str4;
    }
   if ((vorige_methode<2)||(vorige_methode==4))
    {Double d1=new Double(rico2);
     if ((d1.isInfinite())||(d1.isNaN()))
      {str4=new StringBuffer("De functie is niet continu in het ").append(label2.getText()).append(".").toString();
       str=new String("");
       punt2.setBackground(Color.yellow);
       return str4;
      }
    }
   
   // For the bracketing methods the interval must be strictly increasing.
   if ((vorige_methode<2)&&(start>=eind))
    {str4="Het startpunt van het interval moet voor het";
     str=new String("eindpunt komen.");
     punt1.setBackground(Color.yellow);
     punt2.setBackground(Color.yellow);
     return str4;
    }
   // The function must also change sign across the interval: f(1)=-2 and f(3)=4 give a product of
   // -8 and pass, while a zero at either end gives 0 and is rejected.
   if ((rico1*rico2)>=0&&(vorige_methode<2))
    {str4=new String("De functiewaarde in het startpunt en het eindpunt moet");
     str=new String(" een verschillend teken hebben.");
     str=new StringBuffer(str).append("f(startpunt)=").append(String.valueOf(rico1)).toString();
     str=new StringBuffer(str).append(" en f(eindpunt)=").append(String.valueOf(rico2)).append(".").toString();
     punt1.setBackground(Color.yellow);
     punt2.setBackground(Color.yellow);
     return str4;
    } 
   // The secant method needs two distinct points.
   if ((vorige_methode==4)&&(start==eind))
    {str4=new String("Punt1 en punt2 moeten verschillend zijn.");
     str=new String("");
     punt1.setBackground(Color.yellow);
     punt2.setBackground(Color.yellow);
     return str4;
    }
   
   // The plot bounds get the same PI expansion and evaluation as the points, and each interval
   // must be strictly increasing.
   str4=startx.getText().trim();
   p=str4.indexOf("PI");
   while (p>-1)
    {buf=new StringBuffer(str4.substring(0,p));
     buf.append(String.valueOf(Math.PI));
     buf.append(str4.substring(p+2));
     str4=buf.toString();
     p=str4.indexOf("PI");
    }
   Parser.Parser startx_parse=new Parser.Parser(str4);
   startx2=startx_parse.doFun(0);
   str4=endx.getText().trim();
   p=str4.indexOf("PI");
   while (p>-1)
    {buf=new StringBuffer(str4.substring(0,p));
     buf.append(String.valueOf(Math.PI));
     buf.append(str4.substring(p+2));
     str4=buf.toString();
     p=str4.indexOf("PI");
    }
   Parser.Parser endx_parse=new Parser.Parser(str4);
   endx2=endx_parse.doFun(0);
   str4=starty.getText().trim();
   p=str4.indexOf("PI");
   while (p>-1)
    {buf=new StringBuffer(str4.substring(0,p));
     buf.append(String.valueOf(Math.PI));
     buf.append(str4.substring(p+2));
     str4=buf.toString();
     p=str4.indexOf("PI");
    }
   Parser.Parser starty_parse=new Parser.Parser(str4);
   starty2=starty_parse.doFun(0);
   str4=endy.getText().trim();
   p=str4.indexOf("PI");
   while (p>-1)
    {buf=new StringBuffer(str4.substring(0,p));
     buf.append(String.valueOf(Math.PI));
     buf.append(str4.substring(p+2));
     str4=buf.toString();
     p=str4.indexOf("PI");
    }
   Parser.Parser endy_parse=new Parser.Parser(str4);
   endy2=endy_parse.doFun(0);
   if ((startx2>=endx2)||!startx_parse.last_err().startsWith("No error")||!endx_parse.last_err().startsWith("No error"))
    {str4="Het startpunt van het x-interval moet voor het eindpunt komen.";
     str=new String("");
     startx.setBackground(Color.yellow);
     endx.setBackground(Color.yellow);
     return str4;
    }
   if ((starty2>=endy2)||!starty_parse.last_err().startsWith("No error")||!endy_parse.last_err().startsWith("No error"))
    {str4="Het startpunt van het y-interval moet voor het eindpunt komen.";
     str=new String("");
     starty.setBackground(Color.yellow);
     endy.setBackground(Color.yellow);
     return str4;
    }
   // The tolerance must parse as an integer, so "1.5" or an empty field is rejected, and it must
   // lie between -15 and 15 inclusive.
   str4=tol.getText().trim();
   Integer I=new Integer(0);
   try{I=new Integer(str4);}
   catch (Exception e)
    {str4="De tolerantie moet een geheel getal zijn.";
     str=new String("");
     tol.setBackground(Color.yellow);
     return str4;
    }  
   int i=I.intValue();
   if ((i<-15)||(i>15))
    {str4="De tolerantie moet een geheel getal zijn tussen -15 en 15,";
     str=new String("-15 en 15 inbegrepen");
     tol.setBackground(Color.yellow);
     return str4;
    }
    
   // The step count is only checked to be an integer.
   str4=stappen.getText().trim();
   Integer In=new Integer(0);
   try{In=new Integer(str4);}
   catch (Exception e)
    {str4="Het aantal stappen moet een geheel getal zijn.";
     str=new String("");
     stappen.setBackground(Color.yellow);
     return str4;
    }  
   int n=In.intValue();
   // bewaren receives the raw field texts with PI unexpanded, while veranderen_waarden receives
   // the parsed function, the derivative and the evaluated numbers.
   w.bewaren(startx.getText(),endx.getText(),
             starty.getText(),endy.getText(),
             punt1.getText(),punt2.getText());   
   w.veranderen_waarden(vorige_methode,
                        str3,functiepar,afgel,start,eind,
                        startx2,endx2,starty2,endy2,
                        i,n);
   return null;
  }
  
  /**
   * The close request is handed to sluiten after normal window processing.
   */
  protected void processWindowEvent(WindowEvent event)
  {super.processWindowEvent(event);
   if (event.getID()==WindowEvent.WINDOW_CLOSING) sluiten(); 
  }
  
  /**
   * Hides and disposes the dialog and re-enables menu2 on Ellarix; menu1 and w.sluiten are
   * restored only when statCalc does not exist or is not visible.
   */
  public void sluiten()
  {if (sluiten) 
    {setVisible(false);
     dispose();
     w.menu2.setEnabled(true);
     if (w.statCalc==null)
      {w.sluiten=true;
       w.menu1.setEnabled(true);
      }
     else if (!w.statCalc.isVisible())
      {w.sluiten=true;
       w.menu1.setEnabled(true);
       }
    }
  }

  /**
   * Runs on every change of the method Choice and compares the new index with vorige_methode.
   * Moving between the bracketing group (0, 1) and the other methods swaps the labels, and punt2
   * ends up read-only exactly when the new method is 2 or 3. For example, 3 to 4 unlocks punt2, 4
   * to 1 only relabels, and 1 to 2 relabels and locks it.
   */
  public void wijzigen()
  {int i=methode.getSelectedIndex();
   if ((i<2)&&(vorige_methode>1))
    {label1.setText("startpunt");
     label2.setText("eindpunt");
     if (vorige_methode<4) 
      {punt2.setEditable(true);
       punt2.setBackground(Color.white);
      }
    }
   if ((i>1)&&(vorige_methode<2))
    {label1.setText("punt 1");
     label2.setText("punt 2");
     if (i!=4)
      {punt2.setBackground(Color.lightGray);
       punt2.setEditable(false);
      }
    }
   if ((i==4)&&(vorige_methode!=4)&&(vorige_methode>1))
    {punt2.setEditable(true);
     punt2.setBackground(Color.white);
    }
   if ((i>1)&&(i!=4)&&(vorige_methode==4))
    {punt2.setBackground(Color.lightGray);
     punt2.setEditable(false);
    }
   // The new choice is recorded last because every test above compares against the previous one.
   vorige_methode=i;     
  }
  
}
