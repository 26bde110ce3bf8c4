/*
 * Stores up to a fixed number of steps in three parallel arrays, each step being a char, a double
 * and a char, filled in order by add.
 */
package fixed;

class functie {
	public int iCur = -1; // stapcount
	int iCurMax;
	public char cI = '+';
	public char[] cT;
	public double[] iV;
	public char[] cF;

	functie(int iCurMaxTemp) {
		// standaardgrootte bij ongeldige invoer
		if (iCurMaxTemp < 1)
			iCurMaxTemp = 50;
		cT = new char[iCurMaxTemp];
		iV = new double[iCurMaxTemp];
		cF = new char[iCurMaxTemp];
		iCurMax = iCurMaxTemp;
	}

	public int add(char cTemp, double iVal, char cFirst) {
		// add nieuwe stap
		iCur++;
		if (iCur >= iCurMax) {
			return -1;
		}
		cT[iCur] = cTemp;
		iV[iCur] = iVal;
		cF[iCur] = cFirst;
		return iCur;
	}
}
