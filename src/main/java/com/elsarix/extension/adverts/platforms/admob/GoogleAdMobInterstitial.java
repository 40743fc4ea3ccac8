package com.elsarix.extension.adverts.platforms.admob;

import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.platforms.Interstitial;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds at most one InterstitialAd; it is cleared on close or load failure, so the next load makes
 * a fresh request.
 */
public class GoogleAdMobInterstitial implements Interstitial
{

	/**
	 * The interstitial object
	 */
	private InterstitialAd 								_interstitial		= null;

	private AdvertsContext 								_context			= null;
	private GoogleAdMobInterstitialListener 			_listener 			= null;
	
	
	
	
	public GoogleAdMobInterstitial( AdvertsContext context )
	{
		_context = context;
		_listener = new GoogleAdMobInterstitialListener( this, _context );
	}
	
	
	
	/* (non-Javadoc)
	 * @see com.elsarix.extension.adverts.platforms.Interstitial#isSupported()
	 */
	@Override
	public boolean isSupported()
	{
		return true;
	}
	
	
	
	/* (non-Javadoc)
	 * @see com.elsarix.extension.adverts.platforms.Interstitial#load(java.lang.String, java.lang.String)
	 */
	@Override
	public void load( String accountId, String testDetails )
	{
		// While an ad is loading or loaded, further loads are ignored, including a new account or
		// test setting.
		if (_interstitial == null)
		{
			_interstitial = new InterstitialAd( _context.getActivity() );
			_interstitial.setAdUnitId( accountId );
			_interstitial.setAdListener( _listener );
			
	    	AdRequest request;
			if (testDetails.length() != 0) 
				request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(testDetails).build();
			else 
				request = new AdRequest.Builder().build();
			
			_interstitial.loadAd(request);
		}
	}

	
	
	/* (non-Javadoc)
	 * @see com.elsarix.extension.adverts.platforms.Interstitial#isReady()
	 */
	@Override
	public boolean isReady()
	{
		if (_interstitial != null)
			return _interstitial.isLoaded();
		return false;
	}

	
	
	/* (non-Javadoc)
	 * @see com.elsarix.extension.adverts.platforms.Interstitial#show()
	 */
	@Override
	public boolean show()
	{
		// Shows only once loaded; otherwise nothing happens.
		if (isReady())
		{
			_interstitial.show();
			return true;
		}
		return false;
	}

	
	/* (non-Javadoc)
	 * @see com.elsarix.extension.adverts.platforms.Interstitial#hide()
	 */
	@Override
	public boolean hide()
	{
		return false;
	}
	
	
	
	public void handleDismiss()
	{
		if (_interstitial != null)
			_interstitial = null;
	}
	
	

	
}
