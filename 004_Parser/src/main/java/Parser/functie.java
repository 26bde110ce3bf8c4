/*
 * Fixed-capacity parallel arrays holding a type character, a value and a function character per
 * entry; a capacity below 1 becomes 50.
 */
package Parser;

class functie {
  public int iCur = -1;
  int iCurMax;
  public char cI='+';
  public char[] cT;
  public double[] iV;
  public char[] cF;

  functie(int curMax) {
    if (curMax < 1) {
      curMax = 50;
    }
    cT = new char[curMax];
    iV = new double[curMax];
    cF = new char[curMax];
    iCurMax = curMax;
  }

  public int add(char type, double value, char func) {
    // Returns the new entry's index, or -1 without storing anything once capacity is reached.
    iCur++;
    if (iCur >= iCurMax) return -1;
    cT[iCur] = type;
    iV[iCur] = value;
    cF[iCur] = func;
    return iCur;
  }
}
