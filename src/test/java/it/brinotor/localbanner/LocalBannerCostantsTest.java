/*
 * Checks the banner service URLs built by LocalBannerCostants and where its cookie file lives.
 */
package it.brinotor.localbanner;

import static org.junit.Assert.assertEquals;

import it.brinotor.ApplicationCommonPaths;

import java.io.File;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalBannerCostantsTest {
    @Test
    public void bannerUrlsCarryLanguageAndCoordinates() {
        // The language parameter follows the default locale, so the expected text is built from it
        // rather than fixed.
        String language = Locale.getDefault().getLanguage();
        assertEquals("http://store.example/banners/?appname=UsaWestAndroid&language=" + language + "&lat=45.1&long=9.2",
                LocalBannerCostants.getBannerUrl("45.1", "9.2"));
        // Without a longitude both coordinates are left off, even though a latitude is given.
        assertEquals("http://store.example/banners/?appname=UsaWestAndroid&language=" + language,
                LocalBannerCostants.getBannerUrl("45.1", null));
        assertEquals("http://store.example/banners/delete", LocalBannerCostants.getPostOrDeleteUrl("delete"));
        assertEquals(new File(ApplicationCommonPaths.chartPath, "cookie"), LocalBannerCostants.SerializeFile);
    }
}
