/*
 * Compiles an infix expression in x into a postfix list of instruction objects, then evaluates
 * that list on a value stack. The constructor runs a recursive-descent parser, parse_add down to
 * parse_push, which pulls tokens from get_token and returns unwanted ones through the pushback
 * list. It appends each operator to code after its operands. The eval overloads set curr_x, run
 * every instruction in order against st, and pop the one remaining value. A parse failure sets err
 * and is_err and discards code, so later evals return 0.0 or null.
 */
package Parser;

import java.util.Vector;

public class Parser {
	/**
	 * Message returned by last_err; set_err replaces it when parsing fails.
	 */
	String err=new String("No error.                         ");
	/**
	 * Compiled postfix program; null after a failed parse, which every eval checks first.
	 */
	Vector code=null;
	/**
	 * The x value that op_pushx reads during the current evaluation.
	 */
	double curr_x=0.0;
	/**
	 * Value stack: the batch evals keep one stack for all points, otherwise eval(double) makes a
	 * temporary one.
	 */
	stack st=null;
	boolean is_err=false;
	/**
	 * Tokens handed back during parsing; get_token returns them last-in first-out before reading
	 * more text.
	 */
	Vector pb=null;
	String eq=null;
	/**
	 * Read position in eq; get_token advances it and steps back one when it read a character past
	 * a token.
	 */
	int index=0;
	/**
	 * Built-in functions matched by upper-case name; the same instance is emitted each time that
	 * name appears.
	 */
	Vector fns=null;
	/**
	 * Named constants, searched only after no function of that name matches.
	 */
	Vector consts=null;
	
	public Parser(String fun) {
		// intialize "error not set" string
		err=new String("No error.                         ");
		is_err=false;

		// initialize instruction vector
		code=new Vector();
		pb=new Vector();
		eq=new String(fun);
		index=0;

		// initialize function vector
		fns=new Vector();
		fns.addElement((Object)new fn_sin());
		fns.addElement((Object)new fn_cos());
		fns.addElement((Object)new fn_tan());
		fns.addElement((Object)new fn_asin());
		fns.addElement((Object)new fn_acos());
		fns.addElement((Object)new fn_atan());
		fns.addElement((Object)new fn_ln());
		fns.addElement((Object)new fn_log());
		fns.addElement((Object)new fn_exp());
		fns.addElement((Object)new fn_abs());
		fns.addElement((Object)new fn_int());
		fns.addElement((Object)new fn_sqr());
		fns.addElement((Object)new fn_sqrt());
		fns.addElement((Object)new fn_sinh());
		fns.addElement((Object)new fn_cosh());
		fns.addElement((Object)new fn_tanh());
		fns.addElement((Object)new fn_round());

		// initialize constant vector
		consts=new Vector();
		consts.addElement((Object) (new op_pushv(3.1415926535897932384626433832795,"PI")));
		consts.addElement((Object) (new op_pushv(2.718281828459045235360287,"E")));

		// Parse the whole text as one addition-level expression; a token left over afterwards,
		// such as the ')' in "X)", means the text did not fully match.
		parse_add();
		if(!is_err) {
			if(get_token()!=null) set_err("Invalid input function.               ");
		}
		// On failure no program is kept, so eval returns 0.0 and the array forms return null; pb
		// is dropped because parsing is over.
		if(is_err) code=null;
		pb=null;

	}

	public double doFun(double x) {
		return eval(x);
	}

	public double eval(double x) {
		double d=0.0;

		if(code==null) return d;

		int i=0;
		// Reuse a stack already set up by a batch eval; otherwise make one and mark it with i=1 so
		// it is dropped afterwards.
		if(st==null) {
			st=new stack(1000);
			i=1;
		}

		curr_x=x;

		// loop through instruction vector
		for(int ii=0;ii<code.size();ii++) {
			((instruction)code.elementAt(ii)).eval(this,st);
		}

		// A well-formed program leaves exactly one value; popping an empty stack yields 0.0.
		d=st.pop();

		// delete stack obj if one was created for this eval
		if(i==1) st=null;

		return d;

	}

	public double [] eval(double low, double high,int steps) {
		if(code==null) return null;

		double d[]=new double[steps];                                
		// Points run from low to high inclusive: for low 0, high 1 and steps 5 the increment is
		// 0.25, giving x = 0, 0.25, 0.5, 0.75, 1.
		double increment=(high-low)/(steps-1);

		st=new stack(1000);

		for(int i=0;i<steps;i++) {
			// special case for first and last step
			double x;
			// The ends are assigned exactly rather than computed, so rounding in increment cannot
			// shift them; with steps 1 only low is evaluated.
			if(i==0) {
				x=low; 
			} else if(i==steps-1) {
				x=high;
			} else {
				x=low+(i*increment);
			}

			// Clear values left by the previous point before reusing the shared stack.
			st.reset();

			d[i]=eval(x);

		}

		// Drop the shared stack so a later single eval makes its own.
		st=null;

		return d;

	}

	public double [] eval(double [] x) {   
		if(code==null) return null;

		double d[]=new double[x.length];

		// One stack serves every element, and it is reset before each point.
		st=new stack(1000);

		for(int i=0;i<x.length;i++) {
			st.reset();

			d[i]=eval(x[i]);
		}

		st=null;

		return d;

	}

	/**
	 * Linear search by exact name; input words are already upper-cased, so "pi" finds PI.
	 */
	instruction find_const(String nm) {
		if(consts==null) return null;
		for(int i=0;i<consts.size();i++) {
			instruction p=(instruction)consts.elementAt(i);
			if(p.name.equals(nm)) return p;
		}
		return null;
	}

	instruction find_fn(String nm) {
		if(fns==null) return null;
		for(int i=0;i<fns.size();i++) {
			instruction p=(instruction)fns.elementAt(i);
			if(p.name.equals(nm)) return p;
		}
		return null;
	}

	/**
	 * Returns the next token, taking a pushed-back one first; null means the text is used up, even
	 * when only white space remains.
	 */
	instruction get_token() {
		char c;
		boolean is_full_number=true;

		if(pb.size()>0) {
			instruction p=(instruction)pb.elementAt(pb.size()-1);
			pb.removeElementAt(pb.size()-1);
			return p;
		}

		if(index>=eq.length()) return null;
		// Upper-casing makes names case-insensitive, so "sin(x)" matches SIN and "x" matches X.
		c=Character.toUpperCase(eq.charAt(index++));

		// skip white space
		while(Character.isSpace(c)) {
			if(index>=eq.length()) return null;
			c=Character.toUpperCase(eq.charAt(index++));
		}

		// return operators
		if(c=='+') return new op_add();      
		// Operator characters return here at once, so a '-' is always a subtraction token and
		// parse_neg decides when it is unary.
		if(c=='-') return new op_sub();
		if(c=='*') return new op_mul();
		if(c=='/') return new op_div();
		if(c=='^') return new op_pow();
		if(c=='(') return new op_paren1();
		if(c==')') return new op_paren2();

		// is it x?
		if(c=='X') return new op_pushx();

		// is it a number?
		if(Character.isDigit(c) || (c=='-') || (c=='.')) {
			String s="";
			double d;
			is_full_number=true;

			// read digits before (optional) decimal point

			// check for minus sign.. if leading minus, then must be followed by a digit
			if(c=='-') {
				s+=c;
				if(index>=eq.length()) return new instruction(s);
				c=Character.toUpperCase(eq.charAt(index++));
			}

			// Digits are collected into s; the loop stops on the first non-digit, which has
			// already been consumed.
			while(Character.isDigit(c)) {
				s+=c;
				if(index>=eq.length()) {
					is_full_number=false;
					break;
				}
				c=Character.toUpperCase(eq.charAt(index++));
			}

			// if decimal point, pick up following digits (if any)
			if(c=='.') {
				s+=c;
				if(index<eq.length()) {

					c=Character.toUpperCase(eq.charAt(index++));
					while(Character.isDigit(c)) {
						s+=c;
						if(index>=eq.length()) { 
							is_full_number=false;
							break;
						}
						c=Character.toUpperCase(eq.charAt(index++));
					}

					// check for  E or e  exponent
					if(c=='E') {
						s+=c;
						if(index>=eq.length()) return new instruction(s);
						c=Character.toUpperCase(eq.charAt(index++));

						// is the  - or + sign following the e|E ?
						if((c=='+') || (c=='-')) {
							s+=c;
							if(index>=eq.length()) return new instruction(s);
							c=Character.toUpperCase(eq.charAt(index++));
						}

						// pick up exponent digits
						while(Character.isDigit(c)) {
							s+=c;
							if(index>=eq.length()) { 
								is_full_number=false;
								break;
							}
							c=Character.toUpperCase(eq.charAt(index++));
						}
					}
				} else is_full_number=false;
			}

			if(s.equals("-")) return new instruction(s);

			d=0.0;

			// Text that Double.valueOf rejects becomes a plain instruction, which parse_push then
			// reports as an error.
			try {
				d=(Double.valueOf(s)).doubleValue();
			} catch (NumberFormatException e) {
				return new instruction(s);
			}

			// The loops read one character past the number, so stepping back lets the next call
			// see it, as with the '*' in "2.5*X". When the text ended inside the number nothing
			// was over-read, so there is no step back, as with "3." at the end.
			if(is_full_number) index--;
			return new op_pushv(d);


		}

		// is this a function? or unknown symbol?
		if(Character.isLetter(c)) {
			String s="";
			is_full_number=true;

			// pick up sequence of letters
			while(Character.isLetter(c)) {
				s+=c;
				if(index>=eq.length()) {
					is_full_number=false;
					break;
				}
				c=Character.toUpperCase(eq.charAt(index++));
			}

			// Same one-character step back as for numbers: in "SIN(X)" the '(' is read, then
			// returned to the stream.
			if(is_full_number) index--;

			// is this a function?
			instruction p=find_fn(s);
			if(p!=null) return p;

			// is this a constant?
			p=find_const(s);
			if(p!=null) return p;

			// An unknown word becomes a plain instruction, which the parser rejects, setting an
			// error.
			return new instruction(s);

		}

		// unknown symbol
		return new instruction(new Character(c).toString());

	}

	public String last_err() {
		return err;
	}

	// <ADD> ::= <MUL> +-<ADD>
	//       ::= <MUL>
	void parse_add() {
		// Each operator is emitted after its right operand, so "X-1-2" compiles to X 1 - 2 - and
		// evaluates as (X-1)-2.
		instruction token;

		// parse multiply-divide
		parse_mul();
		if(is_err) return;

		// get next token
		token=get_token();

		// null token?
		if(token==null) return;

		// is this an addition or subtraction operator?
		if((token instanceof op_add) || (token instanceof op_sub)) {

			// loop while add-subtract operator exists
			do {

				// make sure this is add or subtract operator
				if((!(token instanceof op_add)) && (!(token instanceof op_sub))) {
					pushback(token);
					return; 
				}

				// parse next multiplication
				parse_mul();
				if(is_err) return;

				// emit add or subtract (depending on operator)
				code.addElement(token);

				// get next token
				token=get_token();

			} while(token!=null);

			return;
		}

		// otherwise, not an add-subtract, push non-add back on stream
		pushback(token);
	}

	// <FN> ::= fn<PAREN>
	//        :: <PUSH>
	void parse_fn() {
		// A function name must be followed directly by '(' and its argument; the function is
		// emitted after that argument so it pops the argument's value.
		instruction token;
		// get token
		token=get_token();

		// null token?
		if(token==null) {
			set_err("Invalid input function.               ");
			return;
		}

		// if a function token, handle appropriately
		if(token instanceof function) {
			instruction fn=token;

			token=get_token();
			if(token==null) {
				set_err("Invalid input function.               ");
				return;
			}

			if(token instanceof op_paren1) {
				pushback(token);
				parse_paren();
				if(is_err) return;
			} else {
				set_err("Invalid input function.               ");
				return;          
			}

			// emit function
			code.addElement(fn);

			return;
		}

		// otherwise, not a function, parse as push
		pushback(token);
		parse_push();
	}

	// <MUL> ::= <NEG> */<MUL>
	//       ::= <NEG>
	void parse_mul() {
		// Same shape as parse_add one level down: "8/2*X" compiles to 8 2 / X *.
		instruction token;

		// parse exponents
		parse_pow();
		if(is_err) return;

		// get next token
		token=get_token();

		// null token?
		if(token==null) return;

		// is this an multiplication or division operator?
		if((token instanceof op_mul) || (token instanceof op_div)) {

			// loop while mul/div operator exists
			do {

				// make sure this is mul or div operator
				if( (!(token instanceof op_mul)) && (!(token instanceof op_div))) {
					pushback(token);
					return; 
				}

				// parse next exponentiation-processed block
				parse_pow();
				if(is_err) return;

				// emit mul or div (depending on type)
				code.addElement(token);

				// get next token
				token=get_token();

			} while(token!=null);

			return;
		}

		// otherwise, not multiply or divide, push back non-mul/div
		pushback(token);
	}

	// <NEG> ::= -<NEG>
	//       ::= <FN>
	void parse_neg() {
		// A leading '-' negates the negation, function call or operand after it; op_neg is
		// emitted after it so it acts on that value.
		instruction token;

		// get token
		token=get_token();

		// null token?
		if(token==null) {
			set_err("Invalid input function.               ");
		} else if(token instanceof op_sub) {

			// negate the following parsed negation...
			parse_neg();
			if(is_err) return;

			// emit a negate command
			code.addElement(new op_neg());
		} else {
			pushback(token);
			parse_fn();
		}

	}

	// <PAREN> ::= ( <ADD> )
	//         ::= <ADD>
	void parse_paren() {
		// Consumes '(' and requires a matching ')', and the end of the text there is an error;
		// without '(' it parses a plain addition-level expression.
		instruction token;

		// get token
		token=get_token();

		// null token?
		if(token==null) {
			set_err("Invalid input function.               ");
		} else if(token instanceof op_paren1) {

			// parse the expression within the left-right parentheses
			parse_add();
			if(is_err) return;

			// see if next is right-parentheses
			token=get_token();
			if(token==null) {
				set_err("Invalid input function.               ");
				return;
			}
			if(token instanceof op_paren2) return;

			// otherwise, missing a right parentheses error
			set_err("Invalid input function.               ");
		} else {
			pushback(token);
			parse_add();
		}
	}

	// <POW>   ::= <NEG> ^ <POW>
	//         ::= <NEG>
	void parse_pow() {
		// The power on the right is parsed first and '^' is emitted after it, so "2^3^2" is
		// 2^(3^2).
		instruction token;

		// parse negations
		parse_neg();
		if(is_err) return;

		// get next token
		token=get_token();

		// null token?
		if(token==null) return;

		// see if this is an power operator
		if(token instanceof op_pow) {

			// parse the power to the right
			parse_pow();
			if(is_err) return;

			// emit power operation
			code.addElement(token);

			return;
		}

		// push token back on stream
		pushback(token);
	}

	// <PUSH> ::= <PAREN>
	//        ::= <NUM>
	//       ::= X
	void parse_push() {
		// Numbers, constants and X are emitted directly; '(' goes back to the stream for
		// parse_paren; anything else sets an error.
		instruction token;

		// get token
		token=get_token();

		// null token?
		if(token==null) {
			set_err("Invalid input function.               ");
		} else if((token instanceof op_pushv) || (token instanceof op_pushx)) {
			// emit push instruction
			code.addElement(token);
		} else if(token instanceof op_paren1) {
			pushback(token);
			parse_paren();
		} else set_err("Invalid input function.               ");
	}

	// Push a token back on the stream
	void pushback(instruction token) {
		// Appended at the end, which is where get_token takes from.
		pb.addElement(token);
	}

	/**
	 * Each parse level checks is_err after every sub-call and returns at once, so the first error
	 * stops parsing.
	 */
	void set_err(String msg) { 
		err=new String(msg);
		is_err=true;
	}

}
