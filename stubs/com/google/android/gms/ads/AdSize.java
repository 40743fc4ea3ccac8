// Stand-in for the ads SDK's AdSize: the smart banner, as wide as the screen.
package com.google.android.gms.ads;

public class AdSize
{
	public static final AdSize SMART_BANNER = new AdSize();

	@Override
	public String toString()
	{
		return "SMART_BANNER";
	}
}
