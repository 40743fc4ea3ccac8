/*
 * Implements the advert platform interface for Google publisher ads, supporting banners but not
 * interstitials. initialise stores the account id and looks up the device advertising ID on a
 * background thread. Every banner call goes to the single DoubleClickBanner made in the
 * constructor. banner_show requests a new ad with the account id kept from initialise or
 * banner_load before it positions the banner.
 */
package com.elsarix.extension.adverts.platforms.doubleclick;

import android.content.Context;
import android.util.Log;

import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.platforms.AdvertPlatform;
import com.elsarix.extension.adverts.platforms.AdvertPosition;
import com.elsarix.extension.adverts.util.FREUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class DoubleClick implements AdvertPlatform
{
	
	public static String TAG					= AdvertsExtension.ID + "::" + DoubleClick.class.getSimpleName();
	
	private AdvertsContext	_context;
	private DoubleClickBanner	_banner;

	private String	_accountId			= "";
	/**
	 * Volatile because the worker thread in initialise writes it while advertisingId may read it
	 * from another thread; it stays empty until the lookup succeeds, and also if the lookup fails.
	 */
	private volatile String	_advertisingId		= "";

	public DoubleClick( AdvertsContext context )
	{
		_context = context;
		_banner = new DoubleClickBanner( _context );
	}
	
	
	//	----------------------------------------------------------------------------------------------------------
	//	A D V E R T S I N T E R F A C E
	//	
	
	@Override
	public String advertisingId( )
	{
		return _advertisingId;
	}

	
	@Override
	public void initialise( String accountId ) 
	{
		Log.d( TAG, "initialise"  );	
		_accountId = accountId;
		
		// The application context is captured here and handed to the worker thread, because the
		// advertising ID lookup blocks and must not run on the main thread.
		final Context context = AdvertsExtension.context.getActivity().getApplicationContext();	
		
		(new Thread( new Runnable()
		{ public void run()
		{
			try
			{	
				_advertisingId = AdvertisingIdClient.getAdvertisingIdInfo( context ).getId();
				FREUtils.log( TAG, String.format( "advertisingId=%s", _advertisingId ) );
			}
			catch (Exception e)
			{
				// A failed lookup goes to the shared handler and leaves _advertisingId unchanged.
				FREUtils.handleException( _context, e );
			}
			
		} } ) ).start();
	}
	
	
	public void banner_load( String accountId, String testDetails )
	{
		FREUtils.log( TAG, String.format( "banner_load( %s, %s )", accountId, testDetails ) );
		_accountId = accountId;
		_banner.load( accountId, testDetails );
	}

	
	@Override
	public void banner_show( AdvertPosition position, String testDetails )
	{
		FREUtils.log( TAG, String.format( "banner_show( %s, %s )", position.toString(), testDetails ) );
		// If neither initialise nor banner_load has run, this loads with an empty account id.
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
		// The interstitial methods here do nothing and report false.
		return false;
	}
	
	
	@Override
	public void interstitials_load( String accountId, String testDetails )
	{

	}
	
	
	@Override
	public boolean interstitials_isReady( )
	{
		return  false;
	}
	
	
	@Override
	public boolean interstitials_show( ) 
	{
		return false;
	}

	
	@Override
	public boolean interstitials_hide( )
	{
		return false;
	}

	
	
}
