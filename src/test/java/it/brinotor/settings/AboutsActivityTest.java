package it.brinotor.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
    private final AboutsActivity activity = Robolectric.buildActivity(AboutsActivity.class).setup().get();

    @Test
    public void showsServerHostAndEngineVersion() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals("store.example", ((TextView) activity.findViewById(R.id.serverName)).getText().toString());
        assertEquals(NavManager.getGeoCoreVersion(),
                ((TextView) activity.findViewById(R.id.geocoreVersion)).getText().toString());
    }

    @Test
    public void writeToUsStartsMailIntent() {
        activity.findViewById(R.id.postaBrinotor).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("plain/text", sent.getType());
        assertArrayEquals(new String[] {"mobile@store.example"}, sent.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
