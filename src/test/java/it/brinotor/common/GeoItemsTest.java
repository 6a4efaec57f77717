/*
 * Exercises GeoItems persistence through the app's content resolver: commitOnDb inserts an unsaved
 * item and records the new row id in dbId, later commits update that row, and removeFromDb deletes
 * it. A minimal subclass supplies name, icon, extended text, type and subtype so every stored
 * column can be checked.
 */
package it.brinotor.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import it.brinotor.common.GeoItems.GeoItem;
import it.brinotor.usaWest.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GeoItemsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static class Marina extends GeoItems {
        Marina(int x, int y) {
            // Starts with db id -1; the first commitOnDb replaces it with the positive row id.
            super(x, y, -1);
        }

        @Override
        public String getName() {
            return "Marina";
        }

        @Override
        public int getIconId() {
            return R.drawable.icon;
        }

        @Override
        protected String serialize() {
            return "berths=40";
        }

        @Override
        protected int getType() {
            return Types.NAVITEM;
        }

        @Override
        protected int getSubType() {
            return SubTypes.NAVMARINA;
        }
    }

    private Cursor rows() {
        return context.getContentResolver().query(GeoItem.CONTENT_URI, null, null, null, null);
    }

    private static String stored(Cursor row, String column) {
        return row.getString(row.getColumnIndexOrThrow(column));
    }

    @Test
    public void commitInsertsThenUpdatesTheSameRow() {
        Marina marina = new Marina(100, -200);
        assertTrue(marina.commitOnDb(context));
        int id = marina.dbId;
        assertTrue(id > 0);
        marina.setXY(300, 400);
        assertTrue(marina.commitOnDb(context));
        assertEquals(id, marina.dbId);
        Cursor row = rows();
        // A single row shows the second commit updated in place; this relies on each test starting
        // from an empty table.
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("" + id, stored(row, GeoItem._ID));
        assertEquals("Marina", stored(row, GeoItem.NAME));
        // The icon column holds the drawable's resource entry name, not its numeric id.
        assertEquals("icon", stored(row, GeoItem.ICON_NAME));
        assertEquals("300", stored(row, GeoItem.X));
        assertEquals("400", stored(row, GeoItem.Y));
        assertEquals("berths=40", stored(row, GeoItem.EXTENDED_INFOS));
        assertEquals("" + GeoItems.Types.NAVITEM, stored(row, GeoItem.TYPE));
        assertEquals("" + GeoItems.SubTypes.NAVMARINA, stored(row, GeoItem.SUB_TYPE));
    }

    @Test
    public void removeFromDbDeletesTheRowOnce() {
        GeoItems item = new GeoItems(1, 2, -1);
        // Removing an item that was never committed still reports true.
        assertTrue(item.removeFromDb(context));
        assertTrue(item.commitOnDb(context));
        Cursor row = rows();
        row.moveToFirst();
        // The base class, with no icon of its own, is stored with an empty icon name.
        assertEquals("", stored(row, GeoItem.ICON_NAME));
        assertTrue(item.removeFromDb(context));
        assertEquals(0, rows().getCount());
        // Once the row is gone a second removal reports false.
        assertFalse(item.removeFromDb(context));
    }
}
