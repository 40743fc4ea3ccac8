// Stand-in for Google Play services' GooglePlayServicesUtil: Play services counts as available when
// its package, com.google.android.gms, is installed on the device.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class GooglePlayServicesUtil
{
	public static int isGooglePlayServicesAvailable( Context context )
	{
		int result = ConnectionResult.SUCCESS;
		try
		{
			context.getPackageManager().getPackageInfo( "com.google.android.gms", 0 );
		}
		catch (PackageManager.NameNotFoundException e)
		{
			result = ConnectionResult.SERVICE_MISSING;
		}
		Log.d( "GooglePlayServicesUtil", "isGooglePlayServicesAvailable() " + result );
		return result;
	}
}
