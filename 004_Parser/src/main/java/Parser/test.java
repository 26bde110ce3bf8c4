/*
 * Compiles the first argument, with '#' read as '^', and prints its value at x=3.
 */
package Parser;

public class test {
    public static void main(String[] args) {
	String function=args[0].replace('#','^');
	System.out.println(function);
	Parser p = new Parser(function);
	double res=p.doFun(3.0);
	System.out.println(res);
    }
}
