/*
 * Dense polynomial with coefficients in ascending powers and degree graad, so coef has graad+1
 * entries. The no-argument form is the exception, with graad -1 and one zero coefficient.
 * Arithmetic methods return new polynomials; setConstantPolynomial changes this one in place.
 */
package Galteno;

public class Polynomial{
public double coef[];
public int graad;



public Polynomial()
 {
     graad=-1;
    coef=new double[1];
     coef[0]=0;}


 public Polynomial(int le)
 {
    graad=le;
    coef=new double[le+1];
    for(int i=0;i<(le+1);i++)
		    	coef[i]=0;
	}

// Copy Constructor
public Polynomial(Polynomial post)
   {
  	graad=post.graad;
     	coef=new double[Math.max(graad+1,1)];
     	for(int i=0;i<(graad+1);i++)
       	     		coef[i]=post.coef[i];
}

public void setConstantPolynomial(double constant)
   {   coef[0]=constant;
  	    graad=0;
   }

public double evaluateIn(int point){int i;
                           double X=0,res=0;

    res=0;
   for(i=0;i<graad+1;i++)
    		{
     			X=Math.pow(point,i);
     			res+=X*coef[i];
    		}
   // The result is limited to -10..1000; NaN fails every test and yields 0.
   if(res<1000 && res>-10)
   return(res);
   else if (res>=1000)
   return 1000;
   else if (res<=-10)
   return -10;
   else return 0;
}

public double evaluateIn(double point){int i;
                           double X=0,res=0;

   for(i=0;i<graad+1;i++)
    		{
     			X=Math.pow(point,i);
     			res+=X*coef[i];
    		}
  return(res);
}

    public Polynomial timesConstant(double constant)
    {
    Polynomial p=new Polynomial(graad);
    for(int i=0;i<graad+1;i++)
    p.coef[i]=constant*coef[i];
     return p;
}

 //plus


public Polynomial plus(Polynomial p)
    {
    // The sum's degree is the larger one, and each operand is added over its own length.
    int max2;
    if (p.graad>graad)
    max2=p.graad;
    else
    max2=graad;

   Polynomial summ=new Polynomial(max2);


    for (int i1=0;i1<graad+1;i1++)
	summ.coef[i1]+=coef[i1];

    for (int i2=0;i2<(p.graad)+1;i2++)
	summ.coef[i2]+=p.coef[i2];
    return summ;
}

public Polynomial timesX()
    {
    Polynomial a=new Polynomial(graad+1);
    for(int i=1;i<graad+2;i++)
      a.coef[i]=coef[i-1];
      a.coef[0]=0;
    return a;
}
// timesXminC
public Polynomial timesXminC(double c)
{
    // Returns (x-c) times this polynomial: timesX shifts coefficients up, then c times each old
    // coefficient is subtracted; 1 becomes x, then coef[0] becomes -1.
    Polynomial l=new Polynomial(1);
    l=timesX();
    for(int i=0;i<l.graad;i++)
    l.coef[i]-=c*coef[i];
return l;
}

public String toString(){
   String plus=new String("");
   String min=new String("-");
   String name=new String();
   // Terms run from the highest power down, zeros skipped, values rounded down to three decimals;
   // the first term gets no " + " and a bare "-", and a zero polynomial gives an empty string.
   for (int i=graad; i>0; i--)
    	if(coef[i]>0){
    		name=name+plus+(Math.floor(coef[i]*1000)/1000)+" x^"+i;
    		min=" - ";
    		plus=" + ";
		}
   		else {
   			if(coef[i]<0){
    			name=name+min+(-1*Math.floor(coef[i]*1000)/1000)+" x^"+i;
    			min=" - ";
			    plus=" + ";  }   }
     	if(coef[0]<0)   name=name+min+(-1*Math.floor(coef[0]*1000)/1000);
     	else
     	if(coef[0]>0)  name=name+plus+(Math.floor(coef[0]*1000)/1000);
     	return name;
}

}//einde klas
