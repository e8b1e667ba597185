/*
 * Checks KeyboardManager's rules for text numbers without Android. A leading 0 is replaced by the
 * first digit, erase falls back to "0", decrease stops at 0, and null or non-numeric text counts
 * as 0.
 */
package co.raldevex.prayercounter;

import static org.junit.Assert.assertEquals;

import co.raldevex.prayercounter.tool.KeyboardManager;

import org.junit.Test;

/** The keyboard's number rules. */
public class KeyboardManagerTest {

    /**
     * JUnit creates a new test object for each method, so every test starts with its own keyboard
     * state.
     */
    private final KeyboardManager keyboard = new KeyboardManager();

    @Test
    public void digitsReplaceZeroThenAppend() {
        assertEquals("0", keyboard.appendNumber(0));
        assertEquals("5", keyboard.appendNumber(5));
        assertEquals("57", keyboard.appendNumber("7"));
    }

    @Test
    public void eraseDropsTheLastDigitDownToZero() {
        keyboard.setNumber("57");
        assertEquals("5", keyboard.eraseLastCharacter());
        assertEquals("0", keyboard.eraseLastCharacter());
    }

    @Test
    public void minusNeverGoesBelowZero() {
        keyboard.setNumber("1");
        assertEquals("0", keyboard.decreaseNumber());
        assertEquals("0", keyboard.decreaseNumber());
        assertEquals("1", keyboard.incraeseNumber());
    }

    @Test
    public void missingOrNonNumericTextStartsAtZero() {
        keyboard.setNumber("abc");
        assertEquals("1", keyboard.incraeseNumber());
        keyboard.setNumber(null);
        assertEquals("1", keyboard.incraeseNumber());
    }
}
