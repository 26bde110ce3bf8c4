/*
 * Builds a dialog for editing the function, the x and y intervals and the integration bounds. Its
 * fields are pre-filled from the owning Integratie's saved strings. When "wijzigen" is pressed,
 * get_Parameters turns each bound text into a number, replacing every "PI" and evaluating it
 * with Parser. It then hands both the raw texts and the numbers back to Integratie. Every way of
 * leaving the dialog, whether the button, the "sluiten" menu item or the window close box, ends in
 * sluiten(). That method re-enables the owner's menus and its close flag, which Integratie.openen
 * had turned off.
 */
package Galteno;

import com.borland.jbcl.layout.GridBagConstraints2;
import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.event.WindowEvent;

class FunktieFrame extends Frame  {
                /**
                 * Owner window; its str1 to str6 fill the fields here, and its sluiten flag and
                 * menu1/menu2 are reset when this dialog closes.
                 */
                Integratie integratie;
    TextField funktieText = new TextField();
    TextField startx      = new TextField("",4),
              endx        = new TextField("",4),
              starty      = new TextField("",4),
              endy        = new TextField("",4),
              ondertekst  = new TextField("",4),
              boventekst  = new TextField("",4);
    Button    button1     = new Button();

    Menu menu; // Menu op de MenuBar.
    MenuItem menuItem;
    MenuBar menuBar;


    /**
     * The fields are filled from the owner's stored strings rather than the numeric arguments, so
     * the dialog shows exactly what was last typed, "PI" included.
     */
    public FunktieFrame(Integratie integratie, double startx,double endx,double starty,double endy,String fun,double starti,double endi ) { // CONSTRUCTOR
           this.integratie=integratie;
             setLayout(new GridBagLayout());
             setBackground(Color.lightGray);
             // Window events must be enabled for processWindowEvent to receive the close request,
             // since no WindowListener is registered.
             enableEvents(AWTEvent.WINDOW_EVENT_MASK);  // Building elements, add to content panel
           Label label1         = new Label(),
                 label2         = new Label(),
                 label3         = new Label(),
                 label4         = new Label(),
                 label5         = new Label(),
                 label6         = new Label(),
                 label7         = new Label();

           label1.setText("Functie : ");

           funktieText.setText(fun);

           label2.setText("Interval x: van");
           label3.setText("Interval y: van");
 this.startx.setText(integratie.str1);
             this.starty.setText(integratie.str3);
           label4.setText("  tot");
           label5.setText("  tot");
           this.endx.setText(integratie.str2);
           this.endy.setText(integratie.str4);
           label6.setText("Ondergrens");
           ondertekst.setText(integratie.str5);
           label7.setText(" Bovengrens");
           boventekst.setText(integratie.str6);
           button1.setLabel("wijzigen");
           // Action code 0 routes to aanpassen, which applies the values and then closes the
           // dialog.
           button1.addActionListener(new ButAction(this,0));

           setBackground(Color.lightGray);
           // Place elements: x,y,w,h,wx,wy,anch,fill,insets,ipadx,ipady
           add(label1,        new GridBagConstraints2(0,0,1,1,0.0,0.0,GridBagConstraints2.CENTER,GridBagConstraints2.BOTH, new Insets(0,  0,  0, 12),  0,  0));
           add(funktieText,        new GridBagConstraints2(1,0,8,1,0.0,0.0,GridBagConstraints2.SOUTHWEST,GridBagConstraints2.NONE, new Insets(0,-13,0,77),  122,0));
           add(label2,        new GridBagConstraints2(0,1,2,1,0.0,0.0,GridBagConstraints2.SOUTH,GridBagConstraints2.BOTH, new Insets(0,  0,  0,  0),  0,  0));
           add(this.startx,      new GridBagConstraints2(2,1,1,1,0.0,0.0,GridBagConstraints2.CENTER, GridBagConstraints2.BOTH, new Insets(0,  0,  0,  0),  0,  0));
           add(label5,        new GridBagConstraints2(3,1,1,1,0.0,0.0,GridBagConstraints2.CENTER, GridBagConstraints2.BOTH, new Insets(0,  0,  0,  0),  0,  0));
           add(this.endx,      new GridBagConstraints2(4,1,5,1,0.0,0.0,GridBagConstraints2.CENTER, GridBagConstraints2.BOTH, new Insets(0,  0,  0,  153),  0,  0));
           add(label3,       new GridBagConstraints2(0,3,2,1,0.0,0.0,GridBagConstraints2.CENTER, GridBagConstraints2.BOTH, new Insets(0,  0,  0,  0),  0,  0));
           add(this.starty,     new GridBagConstraints2(2,3,1,1,0.0,0.0,GridBagConstraints2.CENTER,GridBagConstraints2.BOTH, new Insets(0,  0,  0,  0),  0,  0));
           add(label4,       new GridBagConstraints2(3,3,1,1,0.0,0.0,GridBagConstraints2.EAST, GridBagConstraints2.BOTH, new Insets(0,  0,  0,  0),  0,  0));
           add(this.endy,     new GridBagConstraints2(5,3,5,1,0.0,0.0,GridBagConstraints2.CENTER, GridBagConstraints2.BOTH, new Insets(0,  0,  0,  153),  0,  0));
           add(label6,       new GridBagConstraints2(0,4,1,1,0.0,0.0,GridBagConstraints2.CENTER, GridBagConstraints2.BOTH, new Insets(0,  0,  0,  12),  0,-1));
           add(ondertekst,     new GridBagConstraints2(2,4,1,1,0.0,0.0,GridBagConstraints2.CENTER, GridBagConstraints2.BOTH, new Insets(0,  0,0,  0),  0,  0));
           add(label7,       new GridBagConstraints2(5,4,2,1,0.0,0.0,17, GridBagConstraints2.VERTICAL, new Insets(0,  -31,  0, 0),  6,  0));
           add(boventekst,     new GridBagConstraints2(7,4,1,1,0.0,0.0,GridBagConstraints2.CENTER, GridBagConstraints2.BOTH, new Insets(0,  0,  0, 0),  0,  0));
           add(button1,       new GridBagConstraints2(8,4,1,1,0.0,0.0,GridBagConstraints2.CENTER, GridBagConstraints2.BOTH, new Insets(0,  21,  0,  0),  0,  0));

           menu      = new Menu( "Venster" );          // Add menu
           menuItem  = new MenuItem("sluiten" );
           // Action code 1 closes the dialog without reading or applying any field.
           menuItem.addActionListener(new ButAction(this,1));
           menu.add( menuItem );


           menuBar = new MenuBar();
           menuBar.add( menu );
           setMenuBar( menuBar );  // Finish up
           setBackground(Color.lightGray);
           setLocation(0,0);
           setTitle("Functie,interval en/of integratie grenzen wijzigen");
    } // End Frame()

    /**
     * The superclass handling runs first, and a close request then goes through sluiten so the
     * owner's menus and close flag are restored too.
     */
    protected void processWindowEvent( WindowEvent e ) {  
           super.processWindowEvent( e );
           if( e.getID() == WindowEvent.WINDOW_CLOSING ) sluiten();
    }

    /**
     * The rectangle starts at y = -1 with the full height, so its top edge lies outside the
     * drawing area and only the left, right and bottom edges show.
     */
    public void paint( Graphics g ) {
           Dimension dim  = getSize();
           g.setColor( Color.black );
           g.drawRect(0,-1,dim.width-1,dim.height);
    }
    /**
     * Reads all six bound fields, evaluates them, stores the raw texts in the owner and asks it to
     * recompute; the same steps repeat for each field.
     */
    public void get_Parameters() {
      String s1,s2,s3,s4,s5,s6;
      double i1,i2,i3,i4,i5,i6;
      int j,k;
      Parser.Parser p;
           s1= new String(startx.getText().trim());
           // Every "PI" is replaced. For example, "2*PI" becomes "2*3.141592653589793",
           // and in "PI/PI" both occurrences are replaced.
           k = s1.indexOf("PI");
           while(k>-1)
             {s1= new StringBuffer(String.valueOf(s1.substring(0,k))).append(String.valueOf(Math.PI)).append(s1.substring(k+2)).toString(); k = s1.indexOf("PI");}
           // The bound is turned into a number by building a Parser from the substituted text
           // and calling doFun with 0.0.
           p=new Parser.Parser(s1);
           i1=p.doFun(0.0);
           s2= new String(endx.getText().trim());
           j = s2.indexOf("PI");
           while(j>-1)
             {s2= new StringBuffer(String.valueOf(s2.substring(0,j))).append(String.valueOf(Math.PI)).append(s2.substring(j+2)).toString(); j = s2.indexOf("PI");}
           p=new Parser.Parser(s2);
           i2=p.doFun(0.0);
           s3= new String(starty.getText().trim());
           j = s3.indexOf("PI");
           while(j>-1)
             {s3= new StringBuffer(String.valueOf(s3.substring(0,j))).append(String.valueOf(Math.PI)).append(s3.substring(j+2)).toString(); j = s3.indexOf("PI");}
           p=new Parser.Parser(s3);
           i3=p.doFun(0.0);
           s4= new String(endy.getText().trim());
           j = s4.indexOf("PI");
           while(j>-1)
             {s4= new StringBuffer(String.valueOf(s4.substring(0,j))).append(String.valueOf(Math.PI)).append(s4.substring(j+2)).toString(); j = s4.indexOf("PI");}
           p=new Parser.Parser(s4);
           i4=p.doFun(0.0);
           // s5 comes from the upper-bound field (boventekst) and s6 from the lower-bound field
           // (ondertekst); the later call swaps them back into order.
           s5= new String(boventekst.getText().trim());
           j = s5.indexOf("PI");
           while(j>-1)
             {s5= new StringBuffer(String.valueOf(s5.substring(0,j))).append(String.valueOf(Math.PI)).append(s5.substring(j+2)).toString(); j = s5.indexOf("PI");}
           p=new Parser.Parser(s5);
           i5=p.doFun(0.0);
           s6= new String(ondertekst.getText().trim());
           j = s6.indexOf("PI");
           while(j>-1)
             {s6= new StringBuffer(String.valueOf(s6.substring(0,j))).append(String.valueOf(Math.PI)).append(s6.substring(j+2)).toString(); j = s6.indexOf("PI");}
           p=new Parser.Parser(s6);
           i6=p.doFun(0.0);

           // The function text is only trimmed, with no "PI" replacement; the owner builds its own
           // parser from it.
           String s=new String(funktieText.getText().trim());

// The untrimmed field texts are saved before recomputing, in the order str5 = lower and str6 =
// upper, matching how the constructor fills ondertekst and boventekst.
integratie.bewaren(startx.getText(),  endx.getText(),  starty.getText(), endy.getText(),   ondertekst.getText(), boventekst.getText());
// The lower bound i6 is passed before the upper bound i5, so it arrives as starti and i5 as endi.
integratie.bereken_en_teken(i1,  i2, i3, i4, i6, i5, s);


    }

    /**
     * The values must be read before sluiten disposes the frame and its fields.
     */
    public void aanpassen() {
      get_Parameters();
      sluiten();
    }

    /**
     * Setting the owner's sluiten back to true lets the main window close again, and the menus
     * disabled by openen are re-enabled, so a new dialog can be opened.
     */
    public void sluiten() {
      integratie.sluiten=true;
      integratie.menu1.setEnabled(true);
      integratie.menu2.setEnabled(true);
      setVisible( false ); // Make the frame disappear
      dispose();           // Free up the system resources
    } 
}
