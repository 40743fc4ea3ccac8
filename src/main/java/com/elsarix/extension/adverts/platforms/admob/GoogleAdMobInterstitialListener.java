package com.elsarix.extension.adverts.platforms.admob;

import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.events.InterstitialEvent;
import com.google.android.gms.ads.AdListener;

/**
 * Forwards interstitial events as status strings; close and load failure also release the held ad.
 */
public class GoogleAdMobInterstitialListener extends AdListener
{

	private AdvertsContext 						_context 		= null;
	private GoogleAdMobInterstitial 			_interstitial	= null;
	

	
	public GoogleAdMobInterstitialListener( GoogleAdMobInterstitial interstitial, AdvertsContext context )
	{
		_interstitial = interstitial;
		_context = context;
	}
	
	

	@Override
	public void onAdClosed()
	{
		if (_context != null)
		{
			// Releasing lets the next load create a new ad; without it load would ignore the
			// request.
			_interstitial.handleDismiss();
			_context.dispatchStatusEventAsync( "interstitial:dismissed", "" );
		}		
	}
	
	
	@Override
	public void onAdFailedToLoad( int error )
	{
		if (_context != null)
		{
			_interstitial.handleDismiss();
			_context.dispatchStatusEventAsync( "interstitial:error", InterstitialEvent.formatErrorForEvent(error, "") );
		}
	}

	
	@Override
	public void onAdLeftApplication()
	{}

	
	@Override
	public void onAdOpened()
	{}

	
	@Override
	public void onAdLoaded()
	{
		if (_context != null)
		{
			_context.dispatchStatusEventAsync( "interstitial:loaded", "" );
		}
	}

	
	
}
