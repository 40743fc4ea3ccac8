/*
 * Native function "interstitials_isReady": wraps the manager's readiness check as an ActionScript
 * Boolean.
 */
package com.elsarix.extension.adverts.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.util.FREUtils;

public class AdvertsInterstitialsIsReadyFunction implements FREFunction
{
	public static String TAG = AdvertsExtension.ID + "::" + AdvertsInterstitialsIsReadyFunction.class.getSimpleName();
	
	
	@Override
	public FREObject call( FREContext c, FREObject[] args )
	{
		FREObject result = null;
		try
		{
			// AdvertsTest expects true after a successful admob load and false again once the
			// shown interstitial is dismissed; if the call throws, null is returned.
			result = FREObject.newObject( ((AdvertsContext)c).getManager().interstitials_isReady() );
		}
		catch (Exception e)
		{
			FREUtils.handleException(c, e);
		}
		return result;
	}
	
	
}
