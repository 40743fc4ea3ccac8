package com.elsarix.extension.adverts;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AdvertsExtension implements FREExtension
{
	public static final String ID = "com.elsarix.extension.adverts";
	
	/**
	 * The context the platforms run in; set when the runtime creates it
	 */
	public static AdvertsContext context = null;
	
	
	@Override
	public void initialize()
	{
	}
	
	
	@Override
	public FREContext createContext( String contextType )
	{
		context = new AdvertsContext();
		return context;
	}
	
	
	@Override
	public void dispose()
	{
		context = null;
	}
	
}
