/*
 * Operations an ad platform provides. GoogleAdMob sends the banner_ calls to its banner and the
 * interstitials_ calls to its interstitial, and its advertisingId stays empty until a background
 * lookup finishes.
 */
package com.elsarix.extension.adverts.platforms;

public interface AdvertPlatform
{
	public String advertisingId();
	
	public void initialise( String accountId );
	
	public void banner_show( AdvertPosition position, String testDetails );
	
	public void banner_hide();
	
	public void banner_refresh();
	
	public boolean interstitials_isSupported();
	
	public void interstitials_load( String accountId, String testDetails );
	
	public boolean interstitials_isReady();
	
	public boolean interstitials_show();
	
	public boolean interstitials_hide();
}
