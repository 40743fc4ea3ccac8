package com.elsarix.extension.adverts.platforms.admob;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.platforms.AdvertPosition;
import com.elsarix.extension.adverts.platforms.events.AdvertEvent;
import com.elsarix.extension.adverts.util.FREUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Owns one AdView and also acts as its listener; the last requested position is kept so an ad that
 * arrives after show is still placed.
 */
public class GoogleAdMobBanner extends AdListener 
{	
    // Debugging identifier
    public static final String TAG 	= GoogleAdMobBanner.class.getSimpleName();
    
    
    
    /**
     * A reference to the context we are running in
     */
    private AdvertsContext _context 	= null;
    private AdView _adView					= null;
    private ViewGroup _layout				= null;
    private AdvertPosition _position		= null;
    
    private String _accountId;
    private String _testDetails;
    
    
    
    
    /**
     * Construct the basic banner object  
     */
    public GoogleAdMobBanner( AdvertsContext context)
    {
		_context = context;
    }
    
    
    /**
     * Load the advert in preparation
     */
    public void load( String accountId, String testDetails )
    {
    	_accountId = accountId;
		_testDetails = testDetails;
    	
    	// The AdView is created once and reused; a later load with another account keeps the first
    	// ad unit id.
    	if (_adView == null)
    	{
    		_adView = new AdView( _context.getActivity() );
    		_adView.setAdSize(AdSize.SMART_BANNER);
    		_adView.setAdUnitId( _accountId );
    	}
    	
    	//build the adview details
    	AdRequest request;
		// A non-empty value adds it and the emulator as test devices.
		if (_testDetails.length() != 0) 
			request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(_testDetails).build();
		else 
			request = new AdRequest.Builder().build();
		
		//register the listener
		_adView.setAdListener(this);
		
		//load the banner
		_adView.loadAd(request);
    }
    
    
    /**
     * Show the banner at the given position
     * @param position
     */
    public void show( AdvertPosition position ) 
    {
    	// Stored before the null check so onAdLoaded can place the view once an ad arrives.
    	_position = position;
    	
    	if (_adView != null)
    	{
    		positionAndResizeView( _position );
    	}
    	else
    	{
    		FREUtils.log(TAG, "AdView not loaded");
    	}
    }

    
    /**
     * Hide the banner
     */
    public void hide() 
    {
    	if (_adView != null)
    	{
    		if (_layout != null) _layout.removeView( _adView );
    		_adView.setVisibility( View.GONE );
    		// Dropping the view means show only logs until the next load builds a new AdView, and a
    		// loaded ad is placed only after show is called again.
    		_adView = null;
    		_position = null;
    	}
    }
    
    
    /**
     * Refresh the current banner (loads a new advert if already loaded)
     */
    public void refresh() 
    {
    	if (_adView != null)
    	{
        	AdRequest request;
    		if (_testDetails.length() != 0) 
    			request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(_testDetails).build();
    		else 
    			request = new AdRequest.Builder().build();
    		_adView.loadAd(request);
    	}
    }
    
    
    
    
    //	POSITION
    
    /**
     * Place the banner view at the desired place given the position
     * @param position
     */
    private ViewGroup positionAndResizeView( AdvertPosition position ) 
    {
		FREUtils.log(TAG, "positionAndResizeView()");
		
		if (_adView != null)
		{
			final ViewGroup contentView = (ViewGroup) _context.getActivity().findViewById( android.R.id.content );

			//move the view through the hierarchy to the correct layout
			if (_layout==null)
				_layout = new RelativeLayout( _context.getActivity() );
			// Checked first because adding a view that already has a parent throws, and this runs
			// on every show and every loaded ad.
			if (_layout.indexOfChild( _adView ) == -1) 
				_layout.addView( _adView );
			
	    	if (contentView.indexOfChild( _layout ) == -1)
	    	{
	    		// The wrapper fills the content view, so the alignment rules below work against
	    		// the whole content area.
	    		contentView.addView( _layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT) );
	    	}			

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			if (params != null) 
			{

				//horizontal align
				switch (position.horizontalAlign)
				{
				
				case 3: // left
					params.addRule( RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
					break;
				case 4: // right
					params.addRule( RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
					break;
				case 5: // center
					params.addRule( RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);			
					break;
				}

				//vertical align
				switch (position.verticalAlign)
				{
				case 1: // top
					params.addRule( RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
					break;
				case 2: // bottom
					params.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
					break;
				case 5: // center
					params.addRule( RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);			
					break;
				}

			    //margins
			    params.setMargins( position.x, position.y, 0, 0 );
						
			    //set the layout params
				_adView.setLayoutParams( params );
			}
		}
		else
	    	FREUtils.log(TAG, "ERROR::adView is null?");
		
		return _adView;
	}	
	
	
    
    /**
     *	Called when the user is about to return to the application after opening an advert 
     */
    @Override
	public void onAdClosed()
	{
		if (_context != null)
		_context.dispatchStatusEventAsync( AdvertEvent.ADVERT_USER_EVENT_DISMISSED, "" );
	}

    
    /**
     * Called when an ad request failed. 
     */
    @Override  
    public void onAdFailedToLoad( int error ) 
    {
        if (_context != null)
    		_context.dispatchStatusEventAsync( AdvertEvent.ADVERT_EVENT_ERROR, String.format("%d",error) );
    }
    
    
    
    
    /**
     * 	Called when an ad leaves the application (e.g., to go to the browser). 
     */
    @Override  
    public void onAdLeftApplication() 
	{
        if (_context != null)
        	_context.dispatchStatusEventAsync( AdvertEvent.ADVERT_USER_EVENT_LEAVE, "" );
    }
    

    /**
     * Called when an Activity is created in front of the app 
     */
    @Override  
    public void onAdOpened() 
	{
        if (_context != null)
        	_context.dispatchStatusEventAsync( AdvertEvent.ADVERT_USER_EVENT_PRESENT, "" );
    }
	
  
    /**
     * Called when an ad is received. 
     */
    @Override  
    public void onAdLoaded() 
	{
    	if (_position != null)
    	{
    		// Re-runs layout for a show that came before the ad was received.
    		positionAndResizeView( _position );
    	}
    	
        if (_context != null)
        	_context.dispatchStatusEventAsync( AdvertEvent.ADVERT_EVENT_RECEIVED_AD, "" );
    }
	
	

	
}
