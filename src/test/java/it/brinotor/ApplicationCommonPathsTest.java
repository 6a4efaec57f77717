/*
 * Checks that every storage path in ApplicationCommonPaths hangs off one root ending in the
 * Brinotor folder, with data, photo and chart subfolders under it.
 */
package it.brinotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplicationCommonPathsTest {
    @Test
    public void everyPathDerivesFromBrinotorRoot() {
        String root = ApplicationCommonPaths.rootPath;
        assertTrue(root.endsWith("/Brinotor"));
        assertEquals(root + "/data/icons", ApplicationCommonPaths.iconPath);
        assertEquals(root + "/data/kmz", ApplicationCommonPaths.kmzPath);
        assertEquals(root + "/data/tmpPhotos", ApplicationCommonPaths.tmpPhotos);
        assertEquals(root + "/BrinotorPhotos", ApplicationCommonPaths.photosPath);
        // Basemap alone is expected to end with a slash, so changing how it is joined breaks this
        // equality.
        assertEquals(root + "/charts/basemap/", ApplicationCommonPaths.basemap);
        assertEquals(root + "/charts/UsaWest", ApplicationCommonPaths.chartPath);
    }
}
