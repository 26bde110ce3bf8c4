package JCM;

import java.io.Serializable;

/**
 * Glue for using JCM classes inside other programs.
 * Classes that implement the Value interface supply a double through getVal().
 * It is perfectly reasonable to have this method return an external variable, for example.
 */
public interface Value extends Serializable {
	/** Get the double that corresponds to this value. */
	public double getVal();
}
