/*
 * Stand-in for the outside symbolic-differentiation library that Ellarix's FunctieFrame calls:
 * diff differentiates an expression in one variable and returns the derivative as text that
 * Parser.Parser reads (+ - * / ^, unary minus, brackets, numbers, PI, E and the functions SIN COS
 * TAN ASIN ACOS ATAN LN LOG EXP ABS SQR SQRT SINH COSH TANH). Text it cannot read or
 * differentiate throws IllegalArgumentException.
 */
package lundin.SymbolicMath;

import java.util.Locale;

public class Derive {
    private String text;
    private int pos;
    private String var;

    /** Returns the derivative of expr with respect to var in element 0. */
    public String[] diff(String expr, String var) {
        this.text = expr.toUpperCase(Locale.ROOT);
        this.var = var.toUpperCase(Locale.ROOT);
        this.pos = 0;
        Node e = sum();
        skip();
        if (pos < text.length()) throw new IllegalArgumentException("unexpected '" + text.charAt(pos) + "'");
        return new String[] {e.derive().toString()};
    }

    private void skip() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) pos++;
    }

    private boolean eat(char c) {
        skip();
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private Node sum() {
        Node a = product();
        while (true) {
            if (eat('+')) a = new Node('+', a, product());
            else if (eat('-')) a = new Node('-', a, product());
            else return a;
        }
    }

    private Node product() {
        Node a = power();
        while (true) {
            if (eat('*')) a = new Node('*', a, power());
            else if (eat('/')) a = new Node('/', a, power());
            else return a;
        }
    }

    // As in Parser: a power groups to the right and binds looser than a unary minus.
    private Node power() {
        Node a = negation();
        return eat('^') ? new Node('^', a, power()) : a;
    }

    private Node negation() {
        return eat('-') ? new Node('~', negation(), null) : primary();
    }

    private Node primary() {
        skip();
        if (eat('(')) {
            Node e = sum();
            if (!eat(')')) throw new IllegalArgumentException("missing ')'");
            return e;
        }
        int start = pos;
        if (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) pos++;
            if (pos + 1 < text.length() && text.charAt(pos) == 'E'
                    && (Character.isDigit(text.charAt(pos + 1)) || text.charAt(pos + 1) == '-' || text.charAt(pos + 1) == '+')) {
                pos += 2;
                while (pos < text.length() && Character.isDigit(text.charAt(pos))) pos++;
            }
            return Node.number(Double.parseDouble(text.substring(start, pos)));
        }
        while (pos < text.length() && Character.isLetterOrDigit(text.charAt(pos))) pos++;
        String name = text.substring(start, pos);
        if (name.isEmpty()) throw new IllegalArgumentException("unexpected end or symbol at " + pos);
        if (name.equals(var)) return new Node('x', null, null);
        if (name.equals("PI")) return Node.number(Math.PI);
        if (name.equals("E")) return Node.number(Math.E);
        if (!eat('(')) throw new IllegalArgumentException("unknown name " + name);
        Node arg = sum();
        if (!eat(')')) throw new IllegalArgumentException("missing ')'");
        return Node.fn(name, arg);
    }

    private static final class Node {
        final char op;
        final Node a, b;
        double value;
        String name;

        Node(char op, Node a, Node b) {
            this.op = op;
            this.a = a;
            this.b = b;
        }

        static Node number(double v) {
            Node n = new Node('n', null, null);
            n.value = v;
            return n;
        }

        static Node fn(String name, Node arg) {
            Node f = new Node('f', arg, null);
            f.name = name;
            return f;
        }

        boolean is(double v) {
            return op == 'n' && value == v;
        }

        boolean hasVariable() {
            return op == 'x' || (a != null && a.hasVariable()) || (b != null && b.hasVariable());
        }

        static Node add(Node p, Node q) {
            if (p.is(0)) return q;
            if (q.is(0)) return p;
            return new Node('+', p, q);
        }

        static Node sub(Node p, Node q) {
            if (q.is(0)) return p;
            if (p.is(0)) return neg(q);
            return new Node('-', p, q);
        }

        static Node mul(Node p, Node q) {
            if (p.is(0) || q.is(0)) return number(0);
            if (p.is(1)) return q;
            if (q.is(1)) return p;
            return new Node('*', p, q);
        }

        static Node div(Node p, Node q) {
            if (p.is(0)) return number(0);
            if (q.is(1)) return p;
            return new Node('/', p, q);
        }

        static Node pow(Node p, Node q) {
            return q.is(1) ? p : new Node('^', p, q);
        }

        static Node neg(Node p) {
            return p.is(0) ? p : new Node('~', p, null);
        }

        Node derive() {
            switch (op) {
                case 'n': return number(0);
                case 'x': return number(1);
                case '+': return add(a.derive(), b.derive());
                case '-': return sub(a.derive(), b.derive());
                case '~': return neg(a.derive());
                case '*': return add(mul(a.derive(), b), mul(a, b.derive()));
                case '/': return div(sub(mul(a.derive(), b), mul(a, b.derive())), pow(b, number(2)));
                case '^':
                    if (!b.hasVariable()) return mul(mul(b, pow(a, sub(b, number(1)))), a.derive());
                    if (!a.hasVariable()) return mul(mul(this, fn("LN", a)), b.derive());
                    return mul(this, add(mul(b.derive(), fn("LN", a)), div(mul(b, a.derive()), a)));
                default: return mul(outer(), a.derive());
            }
        }

        /** The derivative of the function at its argument a. */
        private Node outer() {
            Node one = number(1);
            switch (name) {
                case "SIN": return fn("COS", a);
                case "COS": return neg(fn("SIN", a));
                case "TAN": return div(one, pow(fn("COS", a), number(2)));
                case "ASIN": return div(one, fn("SQRT", sub(one, pow(a, number(2)))));
                case "ACOS": return neg(div(one, fn("SQRT", sub(one, pow(a, number(2))))));
                case "ATAN": return div(one, add(one, pow(a, number(2))));
                case "LN": return div(one, a);
                case "LOG": return div(one, mul(a, fn("LN", number(10))));
                case "EXP": return fn("EXP", a);
                case "ABS": return div(a, fn("ABS", a));
                case "SQR": return mul(number(2), a);
                case "SQRT": return div(one, mul(number(2), fn("SQRT", a)));
                case "SINH": return fn("COSH", a);
                case "COSH": return fn("SINH", a);
                case "TANH": return div(one, pow(fn("COSH", a), number(2)));
                default: throw new IllegalArgumentException("cannot differentiate " + name);
            }
        }

        public String toString() {
            switch (op) {
                case 'n': return value < 0 ? "(-" + (-value) + ")" : String.valueOf(value);
                case 'x': return "X";
                case '~': return "(-" + a + ")";
                case 'f': return name + "(" + a + ")";
                default: return "(" + a + op + b + ")";
            }
        }
    }
}
