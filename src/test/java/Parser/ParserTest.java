/*
 * Checks three evaluation rules of Parser, with doFun taking the value of x: right-to-left
 * grouping of ^, minus binding looser than the power, nested negation, and tanh returning ±1 for
 * large arguments.
 */
package Parser;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ParserTest {
    @Test
    void powersGroupFromTheRight() {
        // 2^(3^2) = 2^9 = 512; grouping from the left would give 8^2 = 64.
        assertEquals(512.0, new Parser("2^3^2").doFun(0), 0);
        assertEquals(-8.0, new Parser("-x^3").doFun(2), 0);
    }

    @Test
    void negationNests() {
        assertEquals(3.0, new Parser("--x").doFun(3), 0);
        assertEquals(-3.0, new Parser("---x").doFun(3), 0);
    }

    @Test
    void tanhSaturatesInsteadOfOverflowing() {
        assertEquals(1.0, new Parser("tanh(400)").doFun(0), 0);
        assertEquals(-1.0, new Parser("tanh(-400)").doFun(0), 0);
    }
}
