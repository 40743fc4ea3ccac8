// Stand-in for the ads SDK's AdRequest: a request keeps the test devices it was built with.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest
{
	public static final String DEVICE_ID_EMULATOR			= "emulator";
	public static final int ERROR_CODE_INVALID_REQUEST		= 1;

	private final List<String> _testDevices;

	protected AdRequest( List<String> testDevices )
	{
		_testDevices = new ArrayList<String>( testDevices );
	}

	@Override
	public String toString()
	{
		return "testDevices=" + _testDevices;
	}

	public static class Builder
	{
		private final List<String> _testDevices = new ArrayList<String>();

		public Builder addTestDevice( String deviceId )
		{
			_testDevices.add( deviceId );
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest( _testDevices );
		}
	}
}
