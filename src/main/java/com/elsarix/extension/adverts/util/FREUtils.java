package com.elsarix.extension.adverts.util;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.elsarix.extension.adverts.AdvertsExtension;

public class FREUtils
{
	public static String TAG = AdvertsExtension.ID + "::" + FREUtils.class.getSimpleName();
	
	
	public static void log( String tag, String message )
	{
		Log.d( tag, message );
	}
	
	
	/**
	 * Logs the exception and reports it to the app as an "extension:error" status event
	 */
	public static void handleException( FREContext context, Exception e )
	{
		Log.e( TAG, "exception", e );
		context.dispatchStatusEventAsync( "extension:error", e.toString() );
	}
	
}
