/*
 * Fixed-capacity store of parallel arrays holding a sign, a value and a function character for
 * each entry.
 */
package Dranofen;

class functie {


  public int add(char cTeken, double dWaarde, char cFunc) {
    // iCur advances even when the store is full, so after one -1 every later add also returns -1;
    // with capacity 3, indices 0 to 2 are filled and the fourth add fails.
    iCur++;
    // er is geen plaats meer in de arrays
    if (iCur >= iCurMax) {
      return -1;
    } else {
      cT[iCur] = cTeken;
      iV[iCur] = dWaarde;
      cF[iCur] = cFunc;
    }
    return iCur;
  }

  functie (int macht) {
   if (macht < 1) {macht = 50;} // macht was te klein; standaard dan 50
   cT = new char[macht];
   iV = new double[macht];
   cF = new char[macht];
   iCurMax = macht;
  }

   public int iCur=-1;    // huidige volgnummer
   int iCurMax;           // maximaal aantal elementen
   public char cI = '+';
   public char[] cT;     // array met tekens
   public double[] iV;   // array met waarden
   public char[] cF;
}
