/*
 * Checks XiaoMiAdFactory.createAdLoader: an empty type name gives an EmptyAd instance, while
 * "splashAd" gives null, so both results must be handled by anything using the factory.
 */
package com.lanrenia.game.channel.ads;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanrenia.game.common.EmptyAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XiaoMiAdFactoryTest {
    @Test
    public void createAdLoader() {
        XiaoMiAdFactory f = new XiaoMiAdFactory();
        assertTrue(f.createAdLoader("") instanceof EmptyAd);
        assertNull(f.createAdLoader("splashAd"));
    }
}
