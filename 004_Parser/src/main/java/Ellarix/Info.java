/*
 * Panel with a single label giving the method name and function text of Ellarix; veranderen
 * rebuilds it.
 */
package Ellarix;

import java.awt.Color;
import java.awt.Label;
import java.awt.Panel;

class Info extends Panel
{Ellarix w;
 Label lab;
 
 public Info(Ellarix w)
 {this.w=w;
  setBackground(Color.lightGray);
  veranderen();
  setSize(100,20);
 }
 
 /**
  * removeAll keeps only one label. The return value estimates width at 6 per character, so a
  * 40-character text returns 240.
  */
 public int veranderen()
 {int par;
  removeAll();
  String meth=w.get_methode();
  String str=new StringBuffer("methode: ").append(meth).append("   functie: ").append(w.functieTekst).toString();
   
  lab=new Label(str);
  
  par=str.length()*6;
  add(lab);
  validate();
  return par;
 }
}
