/*
 * Implements AdvertPlatform by passing banner calls to a GoogleAdMobBanner and interstitial calls
 * to a GoogleAdMobInterstitial, both built over the same AdvertsContext. initialise stores the
 * account id for later banner loads and starts a thread that asks Play services for the
 * advertising id; advertisingId only reads the field that thread writes. A failed lookup becomes
 * an "extension:error" event and leaves the field unchanged.
 */
package com.elsarix.extension.adverts.platforms.admob;

import android.content.Context;
import android.util.Log;

import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.platforms.AdvertPlatform;
import com.elsarix.extension.adverts.platforms.AdvertPosition;
import com.elsarix.extension.adverts.util.FREUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class GoogleAdMob implements AdvertPlatform
{
	
	public static String TAG					= AdvertsExtension.ID + "::" + GoogleAdMob.class.getSimpleName();
	
	private AdvertsContext			_context;
	private GoogleAdMobBanner		_banner;
	private GoogleAdMobInterstitial	_interstitial;

	private String	_accountId			= "";
	/**
	 * volatile, so that a read on the calling thread sees the value once the lookup thread has
	 * written it.
	 */
	private volatile String	_advertisingId		= "";

	public GoogleAdMob( AdvertsContext context )
	{
		_context = context;
		_banner = new GoogleAdMobBanner( _context );
		_interstitial = new GoogleAdMobInterstitial( _context );
	}
	
	
	//	----------------------------------------------------------------------------------------------------------
	//	A D V E R T S I N T E R F A C E
	//	
	
	@Override
	public String advertisingId( )
	{
		// Empty until the lookup started by initialise finishes, and stays empty if it failed.
		return _advertisingId;
	}

	
	@Override
	public void initialise( String accountId ) 
	{
		Log.d( TAG, "initialise"  );	
		_accountId = accountId;
		
		// This reads the activity of AdvertsExtension.context, so the extension must already have
		// created a context and given it an activity; otherwise this line throws.
		final Context context = AdvertsExtension.context.getActivity().getApplicationContext();	
		
		(new Thread( new Runnable()
		{ public void run()
		{
			// The caller has already returned by the time this runs, so an exception is reported
			// through _context instead of being thrown.
			try
			{	
				// getAdvertisingIdInfo blocks, so it runs off the main thread.
				_advertisingId = AdvertisingIdClient.getAdvertisingIdInfo( context ).getId();
				FREUtils.log( TAG, String.format( "advertisingId=%s", _advertisingId ) );
			}
			catch (Exception e)
			{
				FREUtils.handleException( _context, e );
			}
			
		} } ) ).start();
	}

	
	@Override
	public void banner_show( AdvertPosition position, String testDetails )
	{
		FREUtils.log( TAG, String.format( "banner_show( %s, %s )", position.toString(), testDetails ) );
		// Every show starts a new load with the account id stored by initialise; before
		// initialise, that id is the empty string.
		_banner.load( _accountId, testDetails );
		_banner.show( position );
	}
	
	
	@Override
	public void banner_hide( )
	{
		FREUtils.log( TAG, "banner_hide()" );
		_banner.hide();
	}
	
	
	@Override
	public void banner_refresh( )
	{
		FREUtils.log( TAG, "banner_refresh()" );
		_banner.refresh();
	}

	
	@Override
	public boolean interstitials_isSupported( )
	{
		return _interstitial.isSupported();
	}
	
	
	@Override
	public void interstitials_load( String accountId, String testDetails )
	{
		// The account id comes from this call, not from the one stored by initialise.
		FREUtils.log( TAG, String.format( "interstitials_load( %s, %s )", accountId, testDetails ) );
		_interstitial.load( accountId, testDetails );
	}
	
	
	@Override
	public boolean interstitials_isReady( )
	{
		return _interstitial.isReady();
	}
	
	
	@Override
	public boolean interstitials_show( ) 
	{
		return _interstitial.show();
	}

	
	@Override
	public boolean interstitials_hide( )
	{
		return _interstitial.hide();
	}
	
}
