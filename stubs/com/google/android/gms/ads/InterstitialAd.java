// Stand-in for the ads SDK's InterstitialAd. loadAd answers later on the main thread, as AdView's
// does; once loaded, show reports the ad opened, then closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd
{
	private final Handler _handler = new Handler( Looper.getMainLooper() );
	private String _adUnitId;
	private AdListener _listener = new AdListener() {};
	private boolean _loaded = false;

	public InterstitialAd( Context context )
	{
	}

	public void setAdUnitId( String adUnitId )
	{
		_adUnitId = adUnitId;
	}

	public void setAdListener( AdListener listener )
	{
		_listener = listener;
	}

	public void loadAd( AdRequest request )
	{
		Log.d( "InterstitialAd", "loadAd( " + _adUnitId + ", " + request + " )" );
		_handler.post( () -> {
			_loaded = _adUnitId != null && !_adUnitId.isEmpty();
			if (_loaded)
				_listener.onAdLoaded();
			else
				_listener.onAdFailedToLoad( AdRequest.ERROR_CODE_INVALID_REQUEST );
		} );
	}

	public boolean isLoaded()
	{
		return _loaded;
	}

	public void show()
	{
		Log.d( "InterstitialAd", "show()" );
		_handler.post( () -> {
			_listener.onAdOpened();
			_listener.onAdClosed();
		} );
	}
}
