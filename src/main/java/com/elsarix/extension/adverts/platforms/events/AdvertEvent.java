/*
 * Status-event codes for banners. AdvertsTest sees "advert:received" when a shown banner's ad
 * loads, and "advert:error" with level "1" when the account id is empty.
 */
package com.elsarix.extension.adverts.platforms.events;

public class AdvertEvent
{
	public static final String ADVERT_EVENT_RECEIVED_AD			= "advert:received";
	public static final String ADVERT_EVENT_ERROR				= "advert:error";
	
	public static final String ADVERT_USER_EVENT_PRESENT		= "advert:present";
	public static final String ADVERT_USER_EVENT_LEAVE			= "advert:leave";
	public static final String ADVERT_USER_EVENT_DISMISSED		= "advert:dismissed";
}
