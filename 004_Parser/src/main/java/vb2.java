/**
 * Runs the recurrence Pi[i] = 10/3·Pi[i-1] - Pi[i-2] from 1 and 1/3, which (1/3)^i solves exactly,
 * and prints the relative deviation q for each i.
 */
public class vb2
{
	public static void main(String[] args)
	{
		double [] Pi = new double[20];
		Pi[0] = 1;
		Pi[1] = 1.0/3;
		double d = 1.0/3;
		for (int i = 2; i < 20; i++)
		{
			Pi[i] = 10.0/3*Pi[i - 1] - Pi[i - 2];
			double q = Math.abs((Pi[i] - Math.pow(d, i))/Math.pow(d, i));
			System.out.println(Math.pow(d,i) + " " + Pi[i] + " " + q);
		}
	}
}
