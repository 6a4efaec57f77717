/*
 * Backs the map-item content URI with one SQLite table, created on first open with columns for id,
 * name, icon name, x, y, extended-info text, type and subtype. Each operation opens the database
 * through the helper made in onCreate and passes selection, values and sort order straight
 * through, whatever URI was asked for. Inserts return the item URI with the new row id appended,
 * which is how callers learn the id.
 */
package it.brinotor.usaWest;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import it.brinotor.common.GeoItems.GeoItem;

/**
 * Serves GeoItem.CONTENT_URI: one SQLite table of map items.
 */
public class GeoItemsContentProvider extends ContentProvider {
    private static final String TABLE = "geoitems";
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // Only the helper is built here; the database file is opened and the table created on the
        // first getReadableDatabase or getWritableDatabase call.
        helper = new SQLiteOpenHelper(getContext(), "geoitems.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (" + GeoItem._ID + " INTEGER PRIMARY KEY, "
                        + GeoItem.NAME + " TEXT, " + GeoItem.ICON_NAME + " TEXT, " + GeoItem.X + " INTEGER, "
                        + GeoItem.Y + " INTEGER, " + GeoItem.EXTENDED_INFOS + " TEXT, "
                        + GeoItem.TYPE + " INTEGER, " + GeoItem.SUB_TYPE + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // insertOrThrow raises an SQLException instead of returning -1 when the row cannot be
        // written, so the returned URI always carries a real row id.
        long id = helper.getWritableDatabase().insertOrThrow(TABLE, null, values);
        return ContentUris.withAppendedId(GeoItem.CONTENT_URI, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }
}
