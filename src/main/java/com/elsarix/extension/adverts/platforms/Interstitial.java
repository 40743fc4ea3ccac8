/*
 * Operations on an interstitial ad; show and hide report their outcome as a boolean.
 */
package com.elsarix.extension.adverts.platforms;

public interface Interstitial
{
	public boolean isSupported();
	
	public void load( String accountId, String testDetails );
	
	public boolean isReady();
	
	public boolean show();
	
	public boolean hide();
}
