/*
 * Fixed-capacity table of parallel arrays holding a char, a double and a char per entry, with iCur
 * as the last used index.
 */
package Galteno;

class functie{
public int add(char t,double v,char f)
   {
   // t=T value; v=V value; f=F value(usually function i.e. name)

   iCur++;
   // iCur is raised before the check, so the first entry lands at 0; once full, -1 comes back and
   // nothing is stored.
   if (iCur>=iCurMax) return -1; //-1 means reached maximum size for the dataTable
   cT[iCur]=t;
   iV[iCur]=v;
   cF[iCur]=f;
   return iCur;
   }

 functie(int iTableSize)
    {
    // Sizes below 1 fall back to 50.
    if(iTableSize<1)iTableSize=50;
    cT = new char[iTableSize];
    iV = new double[iTableSize];
    cF = new char[iTableSize];
    iCurMax=iTableSize;
    }

 public int    iCur=-1;
 int    iCurMax;
 public char   cI = ('+');
 public char[] cT;
 public double[] iV;
 public char[] cF;
}//einde klas functie
