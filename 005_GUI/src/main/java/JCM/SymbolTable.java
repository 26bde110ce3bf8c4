/*
 * Keeps named MathObjects in a Hashtable for one scope and links to an optional parent table, so
 * lookups fall through from inner to outer scopes while add and remove touch only this table. All
 * public methods are synchronized on the table itself.
 */
package JCM;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * A table for storing MathObjects during parsing. 
 * Each table may be allocated to a scope.
 * Nested scopes are implemented by having a symbol table point to the parent scope.
 */
class SymbolTable implements Serializable {

	/** Internal representation. */
	private Hashtable symbols;
	/** A possible enclosing scope. */
	private SymbolTable parent;

	/** Create new symbol table without parent scope. */
	SymbolTable() { this(null); }

	/** Create new symbol table in 'parent' scope. */
	SymbolTable(SymbolTable parent) {
		this.parent = parent;
		symbols = new Hashtable();
	}

	SymbolTable getParent() { return parent; }

	/** Gets symbol by name.
	 * If no symbol with specified name is found in current scope, search parent scope. 
	 * Null is returned if specified name is null or no match can be found. */
	public synchronized MathObject get(String key) {
		if (key == null) return null;
		else {
			// A name defined here shadows the same name in any enclosing scope. The parent is
			// searched only on a miss, recursively, until a table with no parent is reached.
			Object symp = symbols.get(key);
			if (symp != null) return (MathObject) symp;
			else {
				if (parent != null) return parent.get(key);
				else return null;
			}
		}
	}

	/** Put symbol into symboltable.
	 * Uses the name of the symbol as key. */
	public synchronized void add(MathObject sym) {
		if (sym == null) throw new NullPointerException("Can't put a null symbol in SymbolTable.");
		else add(sym.getName(), sym);
	}
	/** Put symbol into symboltable with specified key. */
	public synchronized void add(String key, MathObject sym) {
		// An existing entry under the same key is replaced, not duplicated.
		if (sym == null) throw new NullPointerException("Can't put a null symbol in SymbolTable.");
		else if (key == null) throw new NullPointerException("Can't put unnamed MathObject in SymbolTable.");
		else symbols.put(key, sym);
	}

	/** Remove symbol from symbol table. */
	public synchronized void remove(String key) {
		if (key != null) symbols.remove(key);
	}
}
