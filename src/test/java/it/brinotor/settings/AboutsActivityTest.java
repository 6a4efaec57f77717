/*
 * Drives the About screen under Robolectric: it must lock to portrait, show the server host and
 * the engine version NavManager reports, and its mail button must start a plain-text send intent
 * to the support mailbox.
 */
package it.brinotor.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import it.brinotor.NavManager;
import it.brinotor.usaWest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutsActivityTest {
    /**
     * JUnit builds a new test object per test, so each test gets its own freshly created, started
     * and resumed activity.
     */
    private final AboutsActivity activity = Robolectric.buildActivity(AboutsActivity.class).setup().get();

    @Test
    public void showsServerHostAndEngineVersion() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals("store.example", ((TextView) activity.findViewById(R.id.serverName)).getText().toString());
        assertEquals(NavManager.getGeoCoreVersion(),
                ((TextView) activity.findViewById(R.id.geocoreVersion)).getText().toString());
    }

    @Test
    public void writeToUsStartsMailIntent() throws Exception {
        // A mail app that takes plain text sends; started activities must resolve to an installed app.
        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(mailApp);
        IntentFilter sends = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        // The filter needs CATEGORY_DEFAULT as well as action and type, because implicit intents
        // given to startActivity only resolve to activities that declare it.
        sends.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(mailApp, sends);
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.postaBrinotor).performClick();
        // The click's intent is read back from the shadow's queue of started activities rather
        // than launching anything.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertArrayEquals(new String[] {"mobile@store.example"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
