/*
 * Platform names the app passes as the platformType argument of initialise and
 * isPlatformSupported.
 */
package com.elsarix.extension.adverts.platforms;

public class AdvertPlatforms
{
	public static final String ADVERT_PLATFORM_ADMOB			= "admob";
	public static final String ADVERT_PLATFORM_DOUBLECLICK		= "doubleclick";
	public static final String ADVERT_PLATFORM_IAD				= "iad";
}
