/*
 * Holds the storage locations the app uses, built as strings under one root folder on external
 * storage, next to the names of two bundled asset files.
 */
package it.brinotor;

import android.os.Environment;

public class ApplicationCommonPaths {
    public static final String appName = "UsaWest";
    public static final String protoCkAssets = "proto.ck";
    public static final String planiAssets = "plani.nv2";
    /**
     * Like photoPath, stagingTiles, downloadedTiles and tilesPath, this has no initial value and
     * stays null until code outside this class assigns it.
     */
    public static String plani;
    /**
     * Evaluated once, at class load, so every path derived from it is fixed to the external
     * storage directory reported at that moment.
     */
    public static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath()+
                                            "/Brinotor";
    public static final String dataPath = rootPath+"/data";
    public static final String iconPath = dataPath+"/icons";
    public static final String kmzPath = dataPath+"/kmz";
    public static final String tmpPhotos = dataPath+"/tmpPhotos";
    public static final String photosPath = rootPath+"/BrinotorPhotos";
    public static String photoPath;
    /**
     * Unlike the other folder paths, this one ends with a slash, so a file name can be appended
     * without a separator.
     */
    public static String basemap = rootPath+"/charts/basemap/"; 
    public static String stagingTiles;
    public static String downloadedTiles;
    public static String chartPath = rootPath+"/charts/"+appName;
    public static String tilesPath;
}
