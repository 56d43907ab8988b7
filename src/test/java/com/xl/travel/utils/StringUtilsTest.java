/*
 * Tests two StringUtils helpers under Robolectric: isMobile accepts only eleven-digit strings
 * whose first digit is 1 and second is 3 to 9, and filterEmoji removes emoji but keeps other text.
 */
package com.xl.travel.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void mobileIsElevenDigitsStartingOneThenThreeToNine() {
        assertTrue(StringUtils.isMobile("13812345678"));
        assertTrue(StringUtils.isMobile("19912345678"));
        // A second digit of 2 is outside 3 to 9, so this is refused although the length is right.
        assertFalse(StringUtils.isMobile("12812345678"));
        assertFalse(StringUtils.isMobile("23812345678"));
        // Ten and twelve digits are both refused; the length must be exactly eleven.
        assertFalse(StringUtils.isMobile("1381234567"));
        assertFalse(StringUtils.isMobile("138123456789"));
        assertFalse(StringUtils.isMobile("138 1234 5678"));
        assertFalse(StringUtils.isMobile(""));
        // Empty and null input give false rather than an exception.
        assertFalse(StringUtils.isMobile(null));
    }

    @Test
    public void filterEmojiDropsEmojiOnly() {
        assertEquals("小明", StringUtils.filterEmoji("小\uD83D\uDE00明"));
        assertEquals("好", StringUtils.filterEmoji("\u2764\uFE0F好"));
        assertEquals("", StringUtils.filterEmoji("\uD83C\uDFF4\uDB40\uDC67\uDB40\uDC62\uDB40\uDC7F"));
        assertEquals("", StringUtils.filterEmoji("\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67"));
        // a name with a CJK character outside the basic plane keeps it
        assertEquals("\uD842\uDFB7野家 Ann-1", StringUtils.filterEmoji("\uD842\uDFB7野家 Ann-1"));
        assertEquals("", StringUtils.filterEmoji(""));
        // Null input comes back as null, not as an empty string.
        assertNull(StringUtils.filterEmoji(null));
    }
}
