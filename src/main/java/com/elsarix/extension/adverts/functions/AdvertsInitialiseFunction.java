/*
 * Native function "initialise": reads the platform name and the account id from the first two
 * arguments and passes both to the manager.
 */
package com.elsarix.extension.adverts.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.util.FREUtils;

public class AdvertsInitialiseFunction implements FREFunction
{
	public static String TAG = AdvertsExtension.ID + "::" + AdvertsInitialiseFunction.class.getSimpleName();
	
	
	@Override
	public FREObject call( FREContext c, FREObject[] args )
	{
		try
		{
			// With fewer than two arguments the array index throws before the manager is reached.
			// That failure, like any other, becomes an "extension:error" event.
			String platformType 	= args[0].getAsString();
			String accountId 		= args[1].getAsString();
			((AdvertsContext)c).getManager().initialise( platformType, accountId );
		}
		catch (Exception e)
		{
			FREUtils.handleException(c, e);
		}
		return null;
	}
	
	
}
