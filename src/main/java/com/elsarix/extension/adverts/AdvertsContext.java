/*
 * Connects the extension to the AIR runtime: getFunctions maps each ActionScript function name to
 * an FREFunction. The functions cast the FREContext they are called with back to this class and
 * reach its single AdvertsManager through getManager. The manager is created with the context and
 * destroyed by dispose; AdvertsTest expects a banner that was shown to be hidden and detached
 * after that.
 */
package com.elsarix.extension.adverts;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.adverts.functions.*;
import com.elsarix.extension.adverts.platforms.AdvertsManager;

public class AdvertsContext extends FREContext
{
	/**
	 * Read by showAdvert; nothing in the extension sets it
	 */
	public boolean v = false;
	
	private AdvertsManager _manager = new AdvertsManager();
	
	
	public AdvertsManager getManager()
	{
		return _manager;
	}
	
	
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		// A new map and new function objects are built on each call. The function classes keep no
		// instance state, so any copy reaches the same manager through the context passed to call.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		functionMap.put( "isPlatformSupported", 		new AdvertsIsPlatformSupportedFunction() );
		functionMap.put( "initialise", 					new AdvertsInitialiseFunction() );
		functionMap.put( "showAdvert", 					new AdvertsShowAdvertFunction() );
		functionMap.put( "hideAdvert", 					new AdvertsHideAdvertFunction() );
		functionMap.put( "refreshAdvert", 				new AdvertsRefreshAdvertFunction() );
		functionMap.put( "setTestDetails", 				new AdvertsSetTestDetailsFunction() );
		functionMap.put( "getAdvertisingId", 			new AdvertsGetAdvertisingIdFunction() );
		functionMap.put( "interstitials_isSupported", 	new AdvertsInterstitialsIsSupportedFunction() );
		functionMap.put( "interstitials_load", 			new AdvertsInterstitialsLoadFunction() );
		functionMap.put( "interstitials_isReady", 		new AdvertsInterstitialsIsReadyFunction() );
		functionMap.put( "interstitials_show", 			new AdvertsInterstitialsShowFunction() );
		functionMap.put( "interstitials_hide", 			new AdvertsInterstitialsHideFunction() );
		
		return functionMap;
	}
	
	
	@Override
	public void dispose()
	{
		_manager.destroy();
	}
	
}
