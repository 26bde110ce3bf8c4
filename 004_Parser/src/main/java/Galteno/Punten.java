/*
 * Plain x and y pair for one sampled point.
 */
package Galteno;

public  class Punten{
double x;
double y;

Punten(){x=0;y=0;}

Punten(Punten p)	{x=p.x;y=p.y;}
Punten(double xx, double yy){x=xx;y=yy;}

}
