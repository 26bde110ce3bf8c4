/*
 * Records a sequence of integer case codes in an array that doubles when full. clear keeps the
 * capacity, and equals compares only the recorded entries, in order.
 */
package JCM;

public class Cases {
	private int[] cases=new int[1];
	private int caseCt = 0;

	public Cases() {
	}

	public void clear() {
		caseCt=0;
	}

	public void addCase(int i) {
		if (caseCt==cases.length) {
			int[] foo = new int[2*caseCt];
			System.arraycopy(cases,0,foo,0,caseCt);
			cases=foo;
		}
		cases[caseCt++]=i;
	}

	public boolean equals(Cases c) {
		if (c.caseCt!=caseCt) return false;
		for(int i=0; i<caseCt; i++) {
			if (c.cases[i]!=cases[i]) return false;
		}
		return true;
	}
}
