/*
 * Native function "interstitials_load": passes the placement string in the first argument to the
 * manager and returns null.
 */
package com.elsarix.extension.adverts.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.util.FREUtils;

public class AdvertsInterstitialsLoadFunction implements FREFunction
{
	public static String TAG = AdvertsExtension.ID + "::" + AdvertsInterstitialsLoadFunction.class.getSimpleName();
	
	
	@Override
	public FREObject call( FREContext c, FREObject[] args )
	{
		try
		{
			// The outcome arrives later as a status event: on admob, AdvertsTest sees
			// "interstitial:error 1:" for an empty placement and "interstitial:loaded" for a
			// non-empty one.
			String placement = args[0].getAsString();
			((AdvertsContext)c).getManager().interstitials_load( placement );
		}
		catch (Exception e)
		{
			FREUtils.handleException(c, e);
		}
		return null;
	}
	
	
}
