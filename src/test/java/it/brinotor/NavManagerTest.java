/*
 * Tests the NavManager singleton: setParams stores screen size, key, folders and the UGC flag, and
 * the first getInstance hands them to the engine, whose commands appear as lines on standard
 * error. The tests capture that stream and compare its text, and also check the lat/long to
 * millimetre-point conversion both ways.
 */
package it.brinotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.location.Location;

import it.brinotor.quickInfo.ugc.UgcNetManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavManagerTest {
    /**
     * Collects everything written to System.err during a test, which is where the engine's
     * commands are read from.
     */
    private final ByteArrayOutputStream engine = new ByteArrayOutputStream();
    private final PrintStream err = System.err;
    private final Locale locale = Locale.getDefault();

    @Before
    public void forgetInstance() throws Exception {
        // Clearing the private static instance makes each test's getInstance build a new manager
        // and send that test's setParams values again.
        Field instance = NavManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        System.setErr(new PrintStream(engine, true));
    }

    @After
    public void restore() {
        System.setErr(err);
        // Replays the captured output to the real stream so it still shows in the test log.
        err.print(engine);
        Locale.setDefault(locale);
    }

    @Test
    public void startHandsLanguageSizePathsAndUgcToEngine() {
        Locale.setDefault(Locale.ITALY);
        NavManager.setParams(480, 800, "key", "/doc", "/cache", true);
        assertSame(NavManager.getInstance(), NavManager.getInstance());
        String got = engine.toString();
        assertTrue(got, got.contains("setLanguage IT\n"));
        // The chart path is the app folder plus the shared charts folder name, for example
        // UsaWest/charts with the default setting.
        assertTrue(got, got.contains("initNav 480 800 key /doc /cache UsaWest/" + CommonBase.chartsDir + "\n"));
        assertTrue(got, got.contains("activateUGC true"));
        assertTrue(UgcNetManager.active);
    }

    @Test
    public void otherLanguagesFallBackToEnglish() {
        Locale.setDefault(Locale.JAPAN);
        NavManager.setParams(480, 800, "key", "/doc", "/cache", false);
        NavManager.getInstance();
        assertTrue(engine.toString().contains("setLanguage EN\n"));
        assertFalse(UgcNetManager.active);
    }

    @Test
    public void zeroWidthOrHeightIsRefused() {
        NavManager.setParams(0, 800, "key", "/doc", "/cache", false);
        // Each dimension is checked on its own; a zero in either makes getInstance throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, NavManager::getInstance);
        NavManager.setParams(480, 0, "key", "/doc", "/cache", false);
        assertThrows(IllegalArgumentException.class, NavManager::getInstance);
    }

    @Test
    public void conversionRoundTripsInEveryQuadrant() {
        // One point per sign combination of latitude and longitude, so a sign error on either axis
        // fails the x or y assertion.
        for (double[] latLon : new double[][] {{45.46, 9.19}, {-33.87, 151.21}, {37.77, -122.42}, {-22.91, -43.17}}) {
            Location start = new Location("test");
            start.setLatitude(latLon[0]);
            start.setLongitude(latLon[1]);
            Point mm = NavManager.latLongToMm(start);
            Point filled = new Point();
            NavManager.latLongToMm(start, filled);
            assertEquals(mm, filled);
            assertEquals(latLon[1] > 0, mm.x > 0);
            assertEquals(latLon[0] > 0, mm.y > 0);
            // Converting back must land within one metre of the start, since distanceTo measures
            // in metres.
            assertTrue(NavManager.mMtoLatLong(mm).distanceTo(start) < 1);
        }
    }
}
