/*
 * Checks that Md5.md5 returns the well-known lowercase hex MD5 digest of "hello".
 */
package com.fy.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5Test {
    @Test
    public void md5() {
        assertEquals("5d41402abc4b2a76b9719d911017c592", Md5.md5("hello"));
    }
}
