// Stand-in for the ads SDK's DoubleClick request: an AdRequest that keeps its test devices.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class PublisherAdRequest extends AdRequest
{
	private PublisherAdRequest( List<String> testDevices )
	{
		super( testDevices );
	}

	public static class Builder
	{
		private final List<String> _testDevices = new ArrayList<String>();

		public Builder addTestDevice( String deviceId )
		{
			_testDevices.add( deviceId );
			return this;
		}

		public PublisherAdRequest build()
		{
			return new PublisherAdRequest( _testDevices );
		}
	}
}
