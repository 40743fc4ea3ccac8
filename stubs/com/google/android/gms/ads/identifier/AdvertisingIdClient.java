// Stand-in for Google Play services' AdvertisingIdClient: the device's advertising id is a random
// UUID made once; the look-up fails when Play services is missing.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient
{
	private static final String _id = UUID.randomUUID().toString();

	public static Info getAdvertisingIdInfo( Context context ) throws IOException
	{
		Log.d( "AdvertisingIdClient", "getAdvertisingIdInfo()" );
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable( context ) != ConnectionResult.SUCCESS)
			throw new IOException( "Google Play services is not available" );
		return new Info();
	}

	public static class Info
	{
		public String getId()
		{
			return _id;
		}
	}
}
