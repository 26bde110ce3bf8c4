/*
 * Stand-in for the expression parser of the math-expression library: parse compiles text into an
 * ExpressionProgram, with + - * / ^ (right to left), unary + and -, brackets, numbers in E
 * notation, the MathObjects added with add (such as the variable t) and the functions sin cos tan
 * cot sec csc arcsin arccos arctan exp ln log2 log10 sqrt cubert abs round floor ceiling trunc.
 * Faulty text throws a ParseError whose message is one of the library's English parse messages.
 */
package JCM;

import java.util.Locale;

public class Parser {
	private static final String FUNCTIONS = " sin cos tan cot sec csc arcsin arccos arctan exp ln log2 log10 sqrt cubert abs round floor ceiling trunc ";

	private final SymbolTable symbols = new SymbolTable();
	private String text;
	private int pos;
	private ExpressionProgram prog;

	public void add(MathObject object) {
		symbols.add(object);
	}

	public ExpressionProgram parse(String s) {
		if (s == null) throw new ParseError("Can't parse a null function-string", new ParserContext(s, 0));
		text = s;
		pos = 0;
		prog = new ExpressionProgram();
		prog.setSource(s.trim());
		if (s.trim().length() == 0) throw error("Can't parse an empty function-string");
		sum();
		if (peek() == ')') throw error("Misplaced right parenthesis with no matching left parenthesis");
		if (peek() != 0) throw error("Extra data found after the end of a complete legal expression");
		return prog;
	}

	private ParseError error(String message) {
		return new ParseError(message, new ParserContext(text, pos));
	}

	/** The next character that is not white space, or 0 at the end. */
	private char peek() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
		return pos < text.length() ? text.charAt(pos) : 0;
	}

	private void sum() {
		product();
		for (char c = peek(); c == '+' || c == '-'; c = peek()) {
			pos++;
			product();
			prog.addCommand(new Operation(String.valueOf(c)));
		}
	}

	private void product() {
		factor();
		for (char c = peek(); c == '*' || c == '/'; c = peek()) {
			pos++;
			factor();
			prog.addCommand(new Operation(String.valueOf(c)));
		}
	}

	// A unary sign binds looser than ^, so -2^2 is -4.
	private void factor() {
		char c = peek();
		if (c == '-' || c == '+') {
			pos++;
			factor();
			if (c == '-') prog.addCommand(new Operation("neg"));
			return;
		}
		primary();
		if (peek() == '^') {
			pos++;
			factor();
			prog.addCommand(new Operation("^"));
		}
	}

	private void primary() {
		char c = peek();
		if (c == 0) throw error("Data ended in the middle of an incomplete expression");
		if (c == '(') {
			pos++;
			sum();
			if (peek() != ')') {
				if (peek() == 0) throw error("Missing ) to match a previous (");
				throw error("Illegal or misplaced character");
			}
			pos++;
			return;
		}
		int start = pos;
		if (Character.isDigit(c) || c == '.') {
			while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) pos++;
			if (pos < text.length() && (text.charAt(pos) == 'e' || text.charAt(pos) == 'E')) {
				int e = pos + 1;
				if (e < text.length() && (text.charAt(e) == '+' || text.charAt(e) == '-')) e++;
				if (e < text.length() && Character.isDigit(text.charAt(e))) {
					pos = e;
					while (pos < text.length() && Character.isDigit(text.charAt(pos))) pos++;
				}
			}
			try {
				prog.addConstant(Double.parseDouble(text.substring(start, pos)));
			} catch (NumberFormatException ex) {
				pos = start;
				throw error("Illegal or misplaced character");
			}
			return;
		}
		if (!Character.isLetter(c)) {
			if (c == ')') throw error("Misplaced right parenthesis with no matching left parenthesis");
			throw error("Illegal or misplaced character");
		}
		while (pos < text.length() && Character.isLetterOrDigit(text.charAt(pos))) pos++;
		String word = text.substring(start, pos);
		MathObject object = symbols.get(word);
		if (object instanceof ExpressionCommand) {
			prog.addCommand((ExpressionCommand) object);
			return;
		}
		String name = word.toLowerCase(Locale.ROOT);
		if (FUNCTIONS.indexOf(" " + name + " ") < 0) {
			pos = start;
			throw error("Unknown word");
		}
		if (peek() != '(') throw error("Parentheses required around argument of standard function");
		primary();
		prog.addCommand(new Operation(name));
	}

	/** An operator or standard function of a compiled program. */
	static class Operation implements ExpressionCommand {
		private final String name;

		Operation(String name) {
			this.name = name;
		}

		public void apply(StackOfDouble stack, Cases cases) {
			double y = stack.pop();
			switch (name) {
				case "+": stack.push(stack.pop() + y); return;
				case "-": stack.push(stack.pop() - y); return;
				case "*": stack.push(stack.pop() * y); return;
				case "/": stack.push(stack.pop() / y); return;
				case "^": stack.push(Math.pow(stack.pop(), y)); return;
				case "neg": stack.push(-y); return;
				case "sin": stack.push(Math.sin(y)); return;
				case "cos": stack.push(Math.cos(y)); return;
				case "tan": stack.push(Math.tan(y)); return;
				case "cot": stack.push(1 / Math.tan(y)); return;
				case "sec": stack.push(1 / Math.cos(y)); return;
				case "csc": stack.push(1 / Math.sin(y)); return;
				case "arcsin": stack.push(Math.asin(y)); return;
				case "arccos": stack.push(Math.acos(y)); return;
				case "arctan": stack.push(Math.atan(y)); return;
				case "exp": stack.push(Math.exp(y)); return;
				case "ln": stack.push(Math.log(y)); return;
				case "log2": stack.push(Math.log(y) / Math.log(2)); return;
				case "log10": stack.push(Math.log10(y)); return;
				case "sqrt": stack.push(Math.sqrt(y)); return;
				case "cubert": stack.push(Math.cbrt(y)); return;
				case "abs": stack.push(Math.abs(y)); return;
				case "round": stack.push(Math.round(y)); return;
				case "floor": stack.push(Math.floor(y)); return;
				case "ceiling": stack.push(Math.ceil(y)); return;
				default: stack.push(y < 0 ? Math.ceil(y) : Math.floor(y)); return;
			}
		}

		/**
		 * The library's commands compile a derivative, but this stub's operations throw instead,
		 * so no derivative of a parsed program can be taken.
		 */
		public void compileDerivative(ExpressionProgram p, int pos, ExpressionProgram deriv, Variable v) {
			throw new UnsupportedOperationException("derivative");
		}

		public int extent(ExpressionProgram p, int pos) {
			throw new UnsupportedOperationException("extent");
		}

		public boolean dependsOn(Variable v) { return false; }

		public void appendOutputString(ExpressionProgram p, int pos, StringBuffer sb) { sb.append(name); }
	}
}
