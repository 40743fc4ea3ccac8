package com.elsarix.extension.adverts.events;

public class InterstitialEvent
{
	
	/**
	 * The data of the "interstitial:error" event: the error code, a colon and the message
	 */
	public static String formatErrorForEvent( int errorCode, String message )
	{
		return String.format( "%d:%s", errorCode, message );
	}
	
}
