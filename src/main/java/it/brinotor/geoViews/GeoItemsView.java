/*
 * A plain Android view with only the context constructor and no drawing.
 */
package it.brinotor.geoViews;

import android.content.Context;
import android.view.View;

public class GeoItemsView extends View {
    public GeoItemsView(Context context) {
        super(context);
    }
}
