// Stand-in for the ads SDK's banner view. loadAd answers later on the main thread: onAdLoaded, or
// onAdFailedToLoad with ERROR_CODE_INVALID_REQUEST when no ad unit id was set.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout
{
	private String _adUnitId;
	private AdListener _listener = new AdListener() {};

	public AdView( Context context )
	{
		super( context );
	}

	public void setAdSize( AdSize size )
	{
		Log.d( "AdView", "setAdSize( " + size + " )" );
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
		Log.d( "AdView", "loadAd( " + _adUnitId + ", " + request + " )" );
		new Handler( Looper.getMainLooper() ).post( () -> {
			if (_adUnitId == null || _adUnitId.isEmpty())
				_listener.onAdFailedToLoad( AdRequest.ERROR_CODE_INVALID_REQUEST );
			else
				_listener.onAdLoaded();
		} );
	}
}
