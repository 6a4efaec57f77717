/*
 * Portrait-only about screen that shows the host of a configuration URL and the native geo core
 * version. Tapping the contact text sends a plain-text intent addressed to one support mailbox.
 */
package it.brinotor.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.facebook.android.R;

import it.brinotor.NavManager;

import java.net.URI;

public class AboutsActivity extends Activity implements OnClickListener{
	private static final String FILE_CONFIG_URL = "http://store.example/tiles/marine_assets?app_name=ExampleApp&device_id=";
	/**
	 * Rebuilt on every click; it is not read anywhere else.
	 */
	private Intent emailIntent ;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.aboutpage);
        TextView writeToUs = findViewById(R.id.postaBrinotor);
        writeToUs.setOnClickListener(this);
        TextView serverName = findViewById(R.id.serverName);
        // Only the host part of the URL is displayed; the path and query are ignored.
        URI uri = URI.create(FILE_CONFIG_URL);
        serverName.setText(uri.getHost());
        TextView geo = findViewById(R.id.geocoreVersion);
        // Calls the static native method directly, so it does not depend on NavManager.getInstance
        // having been called.
        geo.setText(NavManager.getGeoCoreVersion());
	}
	@Override
	public void onClick(View v) {
		// A new intent is built on every click. startActivity throws ActivityNotFoundException if
		// no installed app accepts the "text/plain" type.
		emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		// EXTRA_EMAIL takes an array of recipient addresses, here a single one.
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { "mobile@store.example"});
		startActivity(emailIntent);
	}

}
