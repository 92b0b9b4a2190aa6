/*
 * Checks VersionUtil.compare: parts compare as numbers rather than text, so 1.10 is newer than
 * 1.9, and missing trailing parts count as zero, so 1.0 equals 1.0.0.
 */
package com.fy.utils.common;

import static com.fy.utils.common.VersionUtil.compare;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionUtilTest {
    @Test
    public void compareRules() {
        assertTrue(compare("1.0.1", "1.0") > 0);
        assertEquals(0, compare("1.0", "1.0.0"));
        assertTrue(compare("1.10", "1.9") > 0);
        assertEquals(0, compare("2.3.4", "2.3.4"));
        assertTrue(compare("1.2", "1.3") < 0);
    }
}
