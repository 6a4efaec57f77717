/*
 * Defines the message codes and buffer size used for local banners, the file where cookie data is
 * kept, and builds request URLs for a fixed host.
 */
package it.brinotor.localbanner;

import it.brinotor.ApplicationCommonPaths;

import java.io.File;
import java.util.Locale;

public class LocalBannerCostants {
    static final short GETBANNER = 1;
    static final short GETMOREINFO = 2;
    static final short CANCEL = 3;
    static final short NOBANNER = 4;
    static final short BANNER = 5;
	static final short QUIT = 6;
	/**
	 * 32 * 1024 = 32768 bytes.
	 */
	static final int BUFFER_LEN = 32*1024;
	private static final String mHostName = "store.example";
	private static final String mAppName = "UsaWestAndroid";
	/**
	 * Built at class load from the value chartPath holds at that moment; a later reassignment of
	 * chartPath does not move this file.
	 */
	public static final File SerializeFile = new File(ApplicationCommonPaths.chartPath, "cookie");

	public static String getBannerUrl(String lat,String lon){
        String url;
        // The position is added only when both lat and lon are non-null; the values are inserted
        // as given, without URL encoding.
        if(lat!=null && lon!=null)
        	url = String.format("http://%s/banners/?appname=%s&language=%s&lat=%s&long=%s",mHostName,mAppName,Locale.getDefault().getLanguage(),lat,lon);
        else
        	url = String.format("http://%s/banners/?appname=%s&language=%s",mHostName,mAppName,Locale.getDefault().getLanguage());

        return url;
    }
       
    public static String getPostOrDeleteUrl(String type) {
        return String.format("http://%s/banners/%s",mHostName,type);
    }
}
