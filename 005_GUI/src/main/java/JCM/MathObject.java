package JCM;

import java.io.Serializable;

/**
 * An abstract mathematical object.
 */

public interface MathObject extends Serializable {

	/**
	 * Returns the name of this <code>MathObject</code>.
	 */
	public String getName();

	/**
	 * Changes the name of this <code>MathObject</code>.
	 */
	public void setName(String name);

}
