/*
 * Stand-in for the parse state a ParseError carries: the text being parsed and the position
 * where the error was found.
 */
package JCM;

import java.io.Serializable;

public class ParserContext implements Serializable {
	public String data;
	public int pos;

	public ParserContext(String data, int pos) {
		this.data = data;
		this.pos = pos;
	}
}
