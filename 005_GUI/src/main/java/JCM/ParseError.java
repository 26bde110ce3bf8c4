/*
 * An unchecked parse failure that carries its message and the ParserContext it was given.
 */
package JCM;

public class ParseError extends RuntimeException {

	public ParserContext context;

	public ParseError(String msg, ParserContext pc) {
		super(msg);
		context = pc;
	}

}
