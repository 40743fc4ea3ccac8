package com.elsarix.extension.adverts.platforms;

import android.graphics.Rect;
import android.util.Log;

import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.platforms.admob.GoogleAdMob;
import com.elsarix.extension.adverts.platforms.doubleclick.DoubleClick;
import com.elsarix.extension.adverts.util.FREUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Sends every advert call to the one platform chosen in initialise; before that, calls only log,
 * return false or an empty id, or do nothing.
 */
public class AdvertsManager
{
	
	
	//	DEBUGGING	
	
	public static String TAG = AdvertsExtension.ID + "::" + AdvertsManager.class.getSimpleName();
	

	
	
	/**	
	 * The current advert platform
	 */
	private AdvertPlatform _platform					= null;	
	/**
	 * Empty means no test device; passed unchanged to every banner and interstitial request.
	 */
	private String _testDetails							= "";
	
	
	
	
	public AdvertsManager()
	{
		
	}
	
	

	
	//	UTIL
	
	
	/**
	 * Is the given platform supported
	 * @param platformType
	 * @return
	 */
	public Boolean isPlatformSupported( String platformType )
	{
		// Unknown types and iAd report false; a null platformType throws NullPointerException.
		Boolean supported = false;
		if (platformType.equals( AdvertPlatforms.ADVERT_PLATFORM_ADMOB))
		{
			// Both Google platforms need Play services; any result other than SUCCESS counts as
			// unsupported.
			int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable( AdvertsExtension.context.getActivity() );
			FREUtils.log(TAG, String.format("isPlatformSupported(%s) %d", platformType, resultCode ));
			supported = (resultCode == ConnectionResult.SUCCESS);
		}
		else if (platformType.equals( AdvertPlatforms.ADVERT_PLATFORM_DOUBLECLICK))
		{
			int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable( AdvertsExtension.context.getActivity() );
			FREUtils.log(TAG, String.format("isPlatformSupported(%s) %d", platformType, resultCode ));
			supported = (resultCode == ConnectionResult.SUCCESS);
		}
		else if (platformType.equals( AdvertPlatforms.ADVERT_PLATFORM_IAD))
		{
			supported = false;
		}
		return supported;
	}

	
	public void initialise( String platformType, String accountId )
	{		
		FREUtils.log(TAG, String.format("initialise(%s,%s)", platformType, accountId));
		// Only the first supported initialise takes effect; later calls, even with another
		// platform or account, are ignored. An unsupported type leaves the platform unset, so a
		// later call can still initialise.
		if (_platform == null)
		{
			if (platformType.equals(AdvertPlatforms.ADVERT_PLATFORM_ADMOB))
			{
				_platform = new GoogleAdMob( AdvertsExtension.context );
				_platform.initialise( accountId );
			}
			else if (platformType.equals(AdvertPlatforms.ADVERT_PLATFORM_DOUBLECLICK))
			{
				_platform = new DoubleClick( AdvertsExtension.context );
				_platform.initialise( accountId );
			}
			else
			{
				FREUtils.log(TAG, "UNSUPPORTED PLATFORM");
			}
		}
	}
	

	public void showAdvert( Rect rect, String verticalAlign, String horizontalAlign )
	{
		FREUtils.log(TAG,String.format("showAdvert(%s,%s,%s)",rect,verticalAlign,horizontalAlign));
		if (_platform != null)
		{
			_platform.banner_show( new AdvertPosition( rect, verticalAlign, horizontalAlign ), _testDetails );
		}
		else
			FREUtils.log(TAG, "PLATFORM NOT INITITIALISED");
		
	}

	
	public void hideAdvert()
	{
		FREUtils.log(TAG,"hideAdvert");
		if (_platform != null)
		{
			_platform.banner_hide();
		}
		else
			FREUtils.log(TAG, "PLATFORM NOT INITITIALISED");		
	}
	

	public void refreshAdvert()
	{
		FREUtils.log(TAG,"refreshAdvert");
		if (_platform != null)
		{
			_platform.banner_refresh();
		}
		else
			Log.e(TAG, "UNSUPPORTED PLATFORM");			
	}
	
	
	/**
	 * Affects only later loads and shows; requests already made keep the old value.
	 */
	public void setTestDetails( String testDetails )
	{
		_testDetails = testDetails;		
	}

	
	public String getAdvertisingId()
	{
		String id = "";
		if (_platform != null)
			id = _platform.advertisingId();
		else
			FREUtils.log(TAG, "Unsupported platform");
		return id;
	}

	
	
	
	//	CLEANUP
	
	
	
	public void destroy()
	{
		// The platform stays set, so adverts can be shown again after destroy.
		if (_platform != null)
		{
			_platform.banner_hide();
			_platform.interstitials_hide();
		}
	}
	
	
	//	INTERSTITIALS
	
	public boolean interstitials_isSupported()
	{
		if (_platform != null)
			return _platform.interstitials_isSupported();
		return false;
	}

	
	public void interstitials_load( String placement )
	{
		if (_platform != null)
			_platform.interstitials_load( placement, _testDetails );
	}

	
	public boolean interstitials_isReady()
	{
		if (_platform != null)
			return _platform.interstitials_isReady();
		return false;
	}

	
	public boolean interstitials_show()
	{
		if (_platform != null)
			return _platform.interstitials_show();
		return false;
	}
	
	
	public boolean interstitials_hide()
	{
		if (_platform != null)
			return _platform.interstitials_hide();
		return false;
	}
	
	
}
