/*
 * Native function "refreshAdvert": tells the manager to refresh the banner and returns null.
 */
package com.elsarix.extension.adverts.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.util.FREUtils;

public class AdvertsRefreshAdvertFunction implements FREFunction
{
	public static String TAG = AdvertsExtension.ID + "::" + AdvertsRefreshAdvertFunction.class.getSimpleName();
	
	
	@Override
	public FREObject call( FREContext c, FREObject[] args )
	{
		// AdvertsTest expects a second "advert:received" event after refreshing a shown admob
		// banner; failures become "extension:error" events.
		try
		{
			((AdvertsContext)c).getManager().refreshAdvert();
		}
		catch (Exception e)
		{
			FREUtils.handleException(c, e);
		}
		return null;
	}
	
	
}
