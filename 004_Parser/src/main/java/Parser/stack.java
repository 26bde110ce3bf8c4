/*
 * Fixed-size array stack of doubles; popping when empty returns 0.0 and leaves it empty.
 */
package Parser;

class stack {
  double x[]=null;
  int sp=-1;

  stack(int size) {
    x=new double[size];
    sp=-1;
  }

  double pop() {
    double d=0.0;
	if(sp>-1) d=x[sp];
	sp--;
	if(sp<-1) sp=-1;
	return d;
  }

  void push(double d) {
    x[++sp]=d;
  }

  void reset() {
    sp=-1;
  }
}
