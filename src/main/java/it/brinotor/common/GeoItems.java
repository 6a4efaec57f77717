/*
 * Base type for items placed on the map: a position in map coordinates plus an optional row id in
 * a content provider. Subclasses supply the name, icon, serialized extra data, type, subtype and
 * view; the base versions return empty strings, -1 or null. commitOnDb gathers those values into
 * one row and inserts it when the item has no id yet, storing the id the provider returns, or
 * updates the existing row otherwise. removeFromDb deletes that row by id.
 */
package it.brinotor.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.graphics.Point;
import android.net.Uri;
import android.provider.BaseColumns;

import it.brinotor.geoViews.GeoItemsView;
import it.brinotor.usaWest.R;

import java.lang.reflect.Field;

public class GeoItems {
    public Point geoPoint;
    /**
     * removeFromDb treats any negative value as not stored, while commitOnDb inserts for any value
     * up to 0.
     */
    public int dbId = -1;//-1 Not on database. Greather than 0: id on database
    private String category;
    private int categoryId;
    private String name;
    
    /**
     * getType returns one of these values, and commitOnDb writes it to the TYPE column.
     */
    public static final class Types {
        public static final int STANDARD = -1;
        public static final int MARKER = 0;
        public static final int PHOTOMARKER = 1;
        public static final int ROUTE = 2;
        public static final int TRACK = 3;
        public static final int NAVITEM = 4;
        public static final int SIGHT = 5;
    }
    
    public static final class SubTypes {
        public static final int PSGID = 214;
        public static final int NAVMARINA = 257;
        public static final int NAVTIDES = 258;
        public static final int NAVCURRENTS = 259;
        public static final int NAVLAKES = 263;
    }
    
    public static final String AUTHORITY = "it.brinotor.usaWest.GeoItemsContentProvider";
    /**
     * Column names for the provider rows; BaseColumns adds _ID, which the selections below filter
     * on.
     */
    public static final class GeoItem implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://"+AUTHORITY);

        public static final String NAME = "NAME";
        public static final String ICON_NAME = "ICON_NAME";
        public static final String X = "X";
        public static final String Y = "Y";
        public static final String EXTENDED_INFOS = "EXTENDED_INFOS";
		public static final String TYPE = "TYPE";
		public static final String SUB_TYPE = "SUB_TYPE";
    }
/**
 * It this item has a link to the db, it's removed. 
 * @param con
 * @return true if item was never been on on db, or if it has been correctly removed
 */
    public boolean removeFromDb(Context con){
    	// An item that was never stored counts as removed, and the provider is not contacted.
    	if(dbId<0) return true;
    	// The provider returns the number of deleted rows, so a missing row gives 0 and the method
    	// returns false.
    	int val = con.getContentResolver().delete(GeoItem.CONTENT_URI, "_ID="+dbId, null);
    	if(val>0)
    		return true;
    	else
    		return false;
    }
    
    public boolean commitOnDb(Context con){
    	boolean retVal;
    	ContentValues contentValues = new ContentValues();
    	contentValues.put(GeoItem.NAME, getName());
    	contentValues.put(GeoItem.X, getPoint().x);
    	contentValues.put(GeoItem.Y, getPoint().y);
    	// The icon is stored as the name of its R.drawable field; when no field holds the id, the
    	// empty string is stored.
    	String iconName = getResourceNameFromClassByID(R.drawable.class,getIconId());
    	contentValues.put(GeoItem.ICON_NAME, iconName);
    	contentValues.put(GeoItem.EXTENDED_INFOS, this.serialize());
    	contentValues.put(GeoItem.TYPE, this.getType());
        contentValues.put(GeoItem.SUB_TYPE, this.getSubType());
        try
    	{
    		if(this.dbId<=0){
    			Uri newItemUri = con.getContentResolver().insert(GeoItem.CONTENT_URI, contentValues);
    			// The new row id is the numeric last segment of the returned URI, for example 42
    			// from ".../42". Only SQLException is caught around this call.
    			this.dbId = Integer.parseInt(newItemUri.getLastPathSegment());
    			retVal = true;
    		}else{
        		int val = con.getContentResolver().update(GeoItem.CONTENT_URI, contentValues, "_ID="+this.dbId, null);
    			// An update that matched no rows returns 0 and still counts as success.
    			retVal = val>=0;
    		}
    	}catch (SQLException sq)
    	{
    		retVal = false;
    	}
    	return retVal;
	}

	/**
	 * Scans public fields and returns the first one whose static int value equals the id; a field
	 * that cannot be read as an int throws, has its stack trace printed, and is skipped.
	 */
	private String getResourceNameFromClassByID(Class<?> aClass, int resourceID) {
        Field[] drawableFields = aClass.getFields();
        for (Field f : drawableFields) {
            try {
                if (resourceID== f.getInt(null)) {
                    return f.getName();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }      
        return "";
    }
    protected String serialize(){
        return "";
    }
    
    public String getName(){
    	return "";
    }
    
    public int getIconId(){
    	return -1;
    }
    
    protected int getType(){
        return Types.STANDARD;
    }

    protected int getSubType(){
        return -1;
    }
    
    public GeoItems(int x, int y, int id) {
        geoPoint = new Point(x,y);
        dbId = id;
    }

    public int getMapId(){
        return dbId;
    }
    
    public GeoItems(Point p, int id){
    	// Copies the Point, so later changes to the caller's object do not move the item.
    	geoPoint = new Point(p);
        dbId = id;
    }
    
    public void setPoint(Point p){
        this.setXY(p.x, p.y);
    }
    
    public Point getPoint(){
        // Returns a copy, so the position can only be changed through setPoint or setXY.
        return new Point(geoPoint);
    }
    
    public int getX() {
    	return geoPoint.x;
    }
    
    public int getY() {
    	return geoPoint.y;
    }
    
    public void setXY(int mapX, int mapY) {
    	geoPoint.x = mapX;
    	geoPoint.y = mapY;
    }

	/**
	 * The base item has no view.
	 */
	public GeoItemsView createView(Context c) {
		return null;
	}
	/**
	 * The category is kept only in memory; commitOnDb does not write it.
	 */
	public void setCategory(String c){ this.category = c; }

	public String getCategory() { return this.category; }

}
