/*
 * Manages one publisher banner view and acts as its ad listener. load creates the view on first
 * use and requests an ad. show records a position and places the view in an overlay layout on top
 * of the activity's content. hide detaches the view and drops it, and refresh requests a new ad
 * into the existing view. Ad callbacks become status events on the context. If show runs before
 * the ad arrives, onAdLoaded places the view again using the stored position.
 */
package com.elsarix.extension.adverts.platforms.doubleclick;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.platforms.AdvertPosition;
import com.elsarix.extension.adverts.platforms.events.AdvertEvent;
import com.elsarix.extension.adverts.util.FREUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class DoubleClickBanner extends AdListener
{
	
	public final static String		TAG	= DoubleClickBanner.class.getSimpleName();	

	private AdvertsContext	_context;

	private PublisherAdView	_adView		= null;
	private ViewGroup		_layout;
	
	private AdvertPosition	_position	= null;
	
	private String			_accountId;
	private String			_testDetails;

	
	public DoubleClickBanner( AdvertsContext context )
	{
		_context = context;
	}
	
	
	//	-- SHOWING / HIDING
	

	public void load( String accountId, String testDetails )
	{
		_accountId = accountId;
		_testDetails = testDetails;
		
		// The ad size and unit id are set only when the view is created, so a later accountId does
		// not change an existing view.
		if (_adView == null) 
		{
			_adView = new PublisherAdView( _context.getActivity() );
			_adView.setAdSizes( AdSize.SMART_BANNER );
			_adView.setAdUnitId( _accountId );
		}
		
		PublisherAdRequest adRequest;
		// testDetails must not be null because its length is read. A non-empty value marks the
		// emulator and that device as test devices.
		if (_testDetails.length() != 0) 
		{
			adRequest = new PublisherAdRequest.Builder()
					.addTestDevice( PublisherAdRequest.DEVICE_ID_EMULATOR )
					.addTestDevice( _testDetails )
					.build();			
		}
		else 
		{
			adRequest = new PublisherAdRequest.Builder().build();
		}

		// The listener is set before loadAd so that the callbacks for this request reach this
		// object.
		_adView.setAdListener( this );
		_adView.loadAd( adRequest );
	}
	
	
	
	public void show( AdvertPosition position )
	{
		_position = position;
		
		if (_adView != null)
		{
			positionAndResizeView(_position);
		}
		else
		{
			// This is reached before any load, or after hide until the next load.
			FREUtils.log( TAG, "PublisherAdRequest not loaded" );
		}
	}
	
	
	public void hide( )
	{
		if (_adView != null)
		{
			// Only the ad view is removed; the overlay layout stays attached to the root and is
			// reused by the next placement.
			if (_layout != null) _layout.removeView( _adView );
			_adView.setVisibility( View.GONE );
			// The next load builds a new view. Until then, show only logs, and a loaded ad is placed
			// only after show is called again.
			_adView = null;
			_position = null;
		}
	}


	public void refresh( )
	{
		if (_adView != null)
		{
			PublisherAdRequest adRequest;
			// The request is built as in load, using the testDetails from the most recent load.
			if (_testDetails.length() != 0) 
			{
				adRequest = new PublisherAdRequest.Builder()
						.addTestDevice( PublisherAdRequest.DEVICE_ID_EMULATOR )
						.addTestDevice( _testDetails )
						.build();			
			}
			else 
			{
				adRequest = new PublisherAdRequest.Builder().build();
			}
			
			_adView.loadAd( adRequest );
		}
	}
	
	
	//	-- INTERNAL
	
	
	private ViewGroup positionAndResizeView( AdvertPosition position )
	{
		FREUtils.log( TAG, "positionAndResizeView()" );

		if (_adView != null)
		{
			ViewGroup root = (ViewGroup) _context.getActivity().findViewById( android.R.id.content );

			// The overlay is created once and kept across hide and show.
			if (_layout == null) _layout = new RelativeLayout( _context.getActivity() );

			// These checks stop the view or the overlay from being added twice, because adding a
			// view that already has a parent throws.
			if (_layout.indexOfChild( _adView ) == -1)
			{
				_layout.addView( _adView );
			}

			if (root.indexOfChild( _layout ) == -1) 
			{
				// FrameLayout params are used to match the content view that holds the overlay,
				// and they fill it so the alignment rules work against the whole screen area.
				root.addView( _layout, new FrameLayout.LayoutParams( 
						FrameLayout.LayoutParams.MATCH_PARENT, 
						FrameLayout.LayoutParams.MATCH_PARENT ) );
			}

			// The params are rebuilt on each call so that alignment rules from an earlier position
			// do not carry over.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( 
					RelativeLayout.LayoutParams.WRAP_CONTENT, 
					RelativeLayout.LayoutParams.WRAP_CONTENT );
			if (params != null)
			{
				// Alignment codes: 3 = left, 4 = right, 5 = centre
				switch (position.horizontalAlign)
				{
					case 3:
					{
						params.addRule( RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE );
						break;
					}
					case 4:
					{
						params.addRule( RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE );
						break;
					}
					case 5:
					{
						params.addRule( RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE );
						break;
					}
				}
				// Alignment codes: 1 = top, 2 = bottom, 5 = centre
				switch (position.verticalAlign)
				{
					case 1:
					{
						params.addRule( RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE );
						break;
					}
					case 2:
					{
						params.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE );
						break;
					}
					case 5:
					{
						params.addRule( RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE );
						break;
					}
				}

				// x and y are applied as left and top margins; the right and bottom margins are
				// zero.
				params.setMargins( position.x, position.y, 0, 0 );

				_adView.setLayoutParams( params );
			}
		}
		else
		{
			FREUtils.log( TAG, "ERROR::adView is null?" );
		}

		return _adView;
	}

	
	//	-- LISTENER METHODS
	
	
	@Override
	public void onAdClosed( )
	{
		if (_context != null)
			_context.dispatchStatusEventAsync( AdvertEvent.ADVERT_USER_EVENT_DISMISSED, "" );
	}

	
	@Override
	public void onAdFailedToLoad( int errorCode )
	{
		// The error code is sent as a decimal string, so 3 becomes "3".
		if (_context != null)
			_context.dispatchStatusEventAsync( AdvertEvent.ADVERT_EVENT_ERROR, String.format( "%d", errorCode ) );
	}

	
	@Override
	public void onAdLeftApplication( )
	{
		if (_context != null)
			_context.dispatchStatusEventAsync( AdvertEvent.ADVERT_USER_EVENT_LEAVE, "" );
	}

	
	@Override
	public void onAdOpened( )
	{
		if (_context != null)
			_context.dispatchStatusEventAsync( AdvertEvent.ADVERT_USER_EVENT_PRESENT, "" );
	}

	@Override
	public void onAdLoaded( )
	{
		// This places an ad that arrives after show. After hide, _position is null, so a late load
		// is not shown.
		if (_position != null)
		{
			positionAndResizeView( _position );
		}
		
		if (_context != null)
			_context.dispatchStatusEventAsync( AdvertEvent.ADVERT_EVENT_RECEIVED_AD, "" );
	}
}
