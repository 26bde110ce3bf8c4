/*
 * Paints a 510x80 strip of text showing the current iteration points of the given Ellarix,
 * evaluating its function through w.parser.doFun. The labels shown depend on w.methode: below 2 a
 * three-column layout (negative point, new point, positive point), 4 two columns x(n-1) and x(n),
 * and any other value above 1 a single x(n) column.
 */
package Ellarix;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

class Stap2 extends Canvas {
	Color kleur1 = new Color(255,131,6);
	Color kleur2 = Color.red;
	Color kleur3 = Color.magenta;
	Ellarix w;
	
	public Stap2(Ellarix w){
	super();
	this.w = w;
	setSize(510,80);
		}
	public void paint(Graphics g){
	double nulpunt = 0.0;
	// y0 is f(punt1); it is used by the chord formula and by the x(n-1) column when methode is 4.
	double y0 = w.parser.doFun(w.punt1);
	
	
	if (w.methode < 2){
		// Method 0 takes the midpoint of the bracket, e.g. punt1=1, punt2=3 gives 2.
		if (w.methode == 0)
			nulpunt = (w.punt1 + w.punt2)/ 2;
		else {
			double yverschil = w.parser.doFun(w.punt2) - y0;
			// Zero of the straight line through (punt1, y0) and (punt2, f(punt2)); e.g. punt1=1,
			// y0=-1, punt2=3, f=3 gives -1*(1-3)/4 + 1 = 1.5.
			nulpunt = y0 * (w.punt1 - w.punt2) / yverschil + w.punt1;
			}
		g.setColor(kleur1);
		g.drawString("Negatief punt",0,20);
		g.drawString("x:" + String.valueOf(w.punt1),0,40);
		g.drawString("y:" + String.valueOf(w.parser.doFun(w.punt1)),0,60);
		g.setColor(kleur2);
		g.drawString("x:" + String.valueOf(nulpunt),170,40);
		g.drawString("y:" + String.valueOf(w.parser.doFun(nulpunt)),170,60);
		g.setColor(kleur3);
		g.drawString("positief punt",340,20);
		g.drawString("x:" + String.valueOf(w.punt2),340,40);
		g.drawString("y:" + String.valueOf(w.parser.doFun(w.punt2)),340,60);
		}
	if (w.methode > 1 && w.methode != 4) {
		// A red x(n) column marks w.gevonden.
		if (w.gevonden)
			g.setColor(Color.red);
		else 
			g.setColor(kleur1);
		g.drawString("x(n)",140,20);
		g.drawString("x:" + String.valueOf(w.punt1),140,40);
		g.drawString("y:" + String.valueOf(w.parser.doFun(w.punt1)),140,60);
		}
	if (w.methode == 4){
		//Even== kleur1 odd == kleur3
		double y1 = w.parser.doFun(w.punt2);
		Color k1;
		Color k2;
		// The colours swap on every step number, so the x(n-1) and x(n) columns alternate between
		// kleur1 and kleur3.
		if (w.stapnummer % 2 == 0) {
			k1 = kleur1;
			k2 = kleur3;
			}
		else {
			k1 = kleur3;
			k2 = kleur1;
			}
		if (w.gevonden) 
			g.setColor(Color.red);
		else 
			g.setColor(k1);
		g.drawString("x(n-1)",85,20);
		g.drawString("x:" + String.valueOf(w.punt1),85,40);
		g.drawString("y:" + String.valueOf(y0),85,60);
		g.setColor(k2);
		g.drawString("x(n)",255,20);
		g.drawString("x:" + String.valueOf(w.punt2),255,40);
		g.drawString("y:" + String.valueOf(y1),255,60);
		}
	}
}
