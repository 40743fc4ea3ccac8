// Stand-in for the ads SDK's DoubleClick banner view: it loads and answers as AdView does.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PublisherAdView extends AdView
{
	public PublisherAdView( Context context )
	{
		super( context );
	}

	public void setAdSizes( AdSize... sizes )
	{
		setAdSize( sizes[0] );
	}
}
