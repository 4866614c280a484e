/*
 * Checks Utils.getTextSize on three width, height and base-size triples; at 2000 wide, the
 * 3000-high screen gets 100 and the square one 60.
 */
package com.valvonia.watchfacetemplate;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void textSizeScalesWithWidthAndShrinksOnWideScreensUpTo2560High() {
        assertEquals(12, Utils.getTextSize(400, 400, 24f));
        assertEquals(60, Utils.getTextSize(2000, 2000, 40f));
        assertEquals(100, Utils.getTextSize(2000, 3000, 40f));
    }
}
