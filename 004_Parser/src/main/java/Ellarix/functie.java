/*
 * Fixed-capacity token store kept in three parallel arrays, cT, iV and cF; add writes the next
 * slot and returns its index, or -1 when the store is full.
 */
package Ellarix;

class functie {
public int add(char t, double v,char f){
    // iCur is increased before the check, so it keeps growing past iCurMax on every failed call.
    iCur += 1;
    if (iCur >= iCurMax) 
	return -1;
    else {
        cT[iCur] = t;
        iV[iCur] = v;
	cF[iCur] = f;
	
	return iCur;
    	}
   }
functie(int maxTokens){
	// A capacity below 1 is replaced by 50.
	if (maxTokens < 1) maxTokens = 50;
	cT = new char[maxTokens];
	iV = new double[maxTokens];
	cF = new char[maxTokens];
	iCurMax = maxTokens;
	}
public int iCur = -1;
int iCurMax;
public char cI = '+' ;
public char[] cT ;
public double[] iV;
public char[] cF;
	
	}
