/*
 * Stores up to a fixed number of entries in three parallel arrays, each entry a character, a value
 * and a second character, filled in order by add.
 */
package Tortabex;

//********************************************************************
class functie{


   public int add(char tekst,double waarde,char vorm){
      // iCur advances before the bound check, so with capacity 2 the calls return 0, 1, then -1
      // with nothing stored.
      iCur++;
      if (iCur>=iCurMax) return -1;
      cT[iCur]=tekst;
      iV[iCur]=waarde;
      cF[iCur]=vorm;
      return iCur;
   }


   functie(int lengte){
      if(lengte<1) lengte=50;
      cT = new char[lengte];
      iV = new double[lengte];
      cF = new char[lengte];
      iCurMax=lengte;
   }
   public int iCur=-1;
   int iCurMax=0;
   public char cI='+';
   public char[] cT;
   public double[] iV;
   public char[] cF;

}
