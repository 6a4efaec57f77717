/*
 * Wraps the native navigation library as a lazily created singleton, alongside static helpers that
 * convert between latitude/longitude and the library's integer map coordinates. setParams must be
 * called first with a non-zero width and height; getInstance then builds the single instance,
 * whose constructor picks a language, calls initNav with the stored folders, and switches
 * user-generated content on or off both in the native layer and in UgcNetManager. The static
 * initializer loads the library when the class is first initialized, so every native method,
 * static or not, is bound before it can be called.
 */
package it.brinotor;

import android.graphics.Point;
import android.location.Location;
import android.util.Log;

import it.brinotor.quickInfo.ugc.UgcNetManager;

import java.nio.ShortBuffer;
import java.util.Locale;

public class NavManager
{
    /**
     * Stays null until the first successful getInstance call, and is never reset afterwards.
     */
    private static NavManager instance = null;
    private static int n_width, n_height;
    private static String key;
    private static boolean ugc;
    private static String mExternalStorage, mCacheDir;
    public final static int fullSearch = 0;
    public final static int localSearch = 1;
 
    
    /**
     * The folder arguments to initNav are read from the static fields filled by setParams, not
     * from the parameters.
     */
    private NavManager(int width, int height, String key, boolean ugc){
        Locale currentLoc = Locale.getDefault();
        Log.e("LANGUAGE ", currentLoc.getLanguage().toUpperCase());
        // The code is upper-cased before comparison, so a default locale of "it" becomes "IT".
        String lan = currentLoc.getLanguage().toUpperCase();
        // Unsupported languages fall back to English
        if(lan.equals("IT") || lan.equals("FR") || lan.equals("ES") || lan.equals("DE") ) {
            setLanguage(lan);
        }else 
            setLanguage("EN");
          
        initNav(width, height, key, mExternalStorage, mCacheDir, "UsaWest/"+ CommonBase.chartsDir);
        // The same flag reaches both the native layer and the network manager.
        activateUGC(ugc);
        UgcNetManager.activateUgcNetManager(ugc);
    }
    
    
    /**
     * Only stores values; no instance is built here. Because they are read only inside the
     * constructor, calling this after getInstance has succeeded does not change the existing
     * instance.
     */
    public static void setParams(int w, int h, String key, String externalFolder, String cacheFolder, boolean ugc){
    	n_width = w;
    	n_height = h;
    	NavManager.key = key;
    	NavManager.ugc = ugc;
    	mExternalStorage = externalFolder;
    	mCacheDir = cacheFolder;
    }
    
    
    public static NavManager getInstance(){
        if (NavManager.instance == null) {
        	// When width or height is zero, the exception leaves instance null, so a later call
        	// can succeed once setParams has supplied real sizes.
        	if(n_width == 0 || n_height==0)
        		throw new IllegalArgumentException("Widht Height not setted ");
            NavManager.instance = new NavManager(n_width, n_height, key, ugc);
        }

        return NavManager.instance;
    }

    
    public static Point latLongToMm(Location location) {
        // The native result holds x at index 0 and y at index 1.
        int pos[] = latLongToMm(location.getLatitude(), location.getLongitude());
    	return new Point(pos[0], pos[1]);
    }
    
    /**
     * Writes into the caller's Point instead of allocating a new one.
     */
    public static void latLongToMm(Location location, Point mm) {
    	int pos[] = latLongToMm(location.getLatitude(), location.getLongitude());
    	mm.x = pos[0];
    	mm.y = pos[1];
    }
    
    
    public static Location mMtoLatLong(Point mm){
    	// The native result holds latitude at index 0 and longitude at index 1.
    	double pos[] = mMtoLatLong(mm.x, mm.y);
    	// The provider string is only a label; just latitude and longitude are set on the returned
    	// Location.
    	Location location = new Location("Coversion from mm");
    	location.setLatitude(pos[0]);
    	location.setLongitude(pos[1]);
    	return location;
    }
    
    public static native String getVersion();
    
    public static native String getGeoCoreVersion();
    
    private native int initNav(int w, int h, String key, String documentPath, String cachePath, String cryptedTiles);

    public native int draw(ShortBuffer ilRef, boolean forceRedraw);
    
    public native int drawIcon(ShortBuffer ilRef);

    public native int selectMap(int x0, int y0, int x1, int y1);

    public native int[] prepareIcon(int iconId);
    
    public native String quickInfo(int xmm, int ymm, int radius);
    
    public native int search(String query, int searchtype);
    
    public native void setLanguage(String lang);
    
    public native String getDetailForIndex(int index);

    public native String getSearchNameAtIndex(int index);
    
    public native int getMaxSearchResults();
    public native void setMaxSearchResults(int max);
    
    public native int searchInCategoryFrom(String category, String TextSearch);
        
    public native String getCategory();
    
    public native void addUGCitem(String item);
    
    public native void updateUgcTile(String tileID);
    
    public native void activateUGC(boolean doit);

    public native String getDetailedInfoForUrl(String ugcId, String url, int x, int y, boolean isGeo);

    public static native void ugcDelete(String ugcId);

	public static native void ugcUndelete(String ugcId);

    public static native void ugcMove(int x, int y, String ugcId);

    public native void setDeptUnits(int val);
    public native void setSafetyDepth(int val);
    
	public static native void ugcUpdateInfos(String ugcId,
			int contain, int visibility, String postData);
	
	public static native int[] latLongToMm(double lat, double lon);
	
	private static native double[] mMtoLatLong(int x, int y);
	
	public static native String ugcGetEditableAttributes(int id);

	public static native float getDistance(int x0, int y0 , int x1 , int y1);
	public static native float getBearing(int x0, int y0 , int x1 , int y1);
	
	public static native String ugcGetInfosForURL(String uri);
	public static native String ugcGetMetainfoForURL(String uri);

	public static native String ugcGetEmptyInfos(int navtype, int version);
       
    static {
        // Runs during class initialization, so calling a static native method such as
        // getGeoCoreVersion loads the library without needing getInstance.
        System.loadLibrary("navnative");
    }
    
    
}
