/*
 * Drives AmountInputFilter.filter the way an EditText would: the typed text replaces the range
 * dstart..dend of the current field, and the result is "" when the edit is refused or the input
 * itself when it is accepted. The rules checked are digits only, no leading zero, and a result
 * that fits in an int.
 */
package com.lanrenia.sdk.market.demo;

import static org.junit.Assert.assertEquals;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmountInputFilterTest {
    /**
     * Types at the end of the field, where the cursor normally is.
     */
    private static String type(String input, String field) {
        return typeOver(input, field, field.length(), field.length());
    }

    private static String typeOver(String input, String field, int dstart, int dend) {
        return new AmountInputFilter().filter(input, 0, input.length(), new SpannedString(field), dstart, dend).toString();
    }

    @Test
    public void acceptsOnlyDigitsWithoutLeadingZeroWithinIntRange() {
        assertEquals("", type("a", ""));
        assertEquals("", type("1a", "12"));
        assertEquals("", type("0", ""));
        assertEquals("0", type("0", "1"));
        // 214748364 followed by 8 would be 2147483648, one more than Integer.MAX_VALUE 2147483647,
        // so it is refused, while 7 reaches exactly the maximum.
        assertEquals("", type("8", "214748364"));
        assertEquals("7", type("7", "214748364"));
        assertEquals("123", type("123", ""));
    }

    @Test
    public void checksTheTextAsEditedAtCursorOrSelection() {
        // Typing 3 before 214748364 would give 3214748364, beyond the int range; replacing "34" in
        // "1234" with 5 gives 125, which is accepted.
        assertEquals("", typeOver("3", "214748364", 0, 0));
        assertEquals("5", typeOver("5", "1234", 2, 4));
    }
}
