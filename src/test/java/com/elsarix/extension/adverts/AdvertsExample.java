/*
 * Runs one session in order and prints every step without asserting: support checks, initialise
 * with admob, test details, a pause for the advertising-id lookup, the interstitial calls, the
 * banner calls, then both disposals. run sets the context and functions fields that call needs.
 */
package com.elsarix.extension.adverts;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * The extension's start (README): does the AIR runtime's part on a Robolectric Activity that has Google
 * Play services, calls the functions by name and prints each result and each event. It leaves the
 * licence flag alone, so showAdvert shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertsExample
{
	private FREContext context;
	private Map<String, FREFunction> functions;

	/**
	 * Prints the name, the arguments and the returned FREObject ("null" when a function returns
	 * nothing). It then idles the main looper so queued work and its events run, and clears events
	 * so each call lists only its own.
	 */
	private void call( String name, FREObject... args )
	{
		System.out.println( name + java.util.Arrays.toString( args ) + " -> " + functions.get( name ).call( context, args ) );
		shadowOf( getMainLooper() ).idle();
		for (String event : context.events)
			System.out.println( "  event: " + event );
		context.events.clear();
	}

	@Test
	public void run() throws Exception
	{
		Activity activity = Robolectric.buildActivity( Activity.class ).setup().get();
		// Registering com.google.android.gms lets the Play services check pass; AdvertsTest shows
		// that without it admob and doubleclick are unsupported.
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		shadowOf( activity.getPackageManager() ).installPackage( gms );

		FREExtension extension = new AdvertsExtension();
		extension.initialize();
		// createContext also stores the context in AdvertsExtension.context, and GoogleAdMob's
		// initialise reads the activity from there, so setActivity must come before initialise.
		context = extension.createContext( "" );
		context.setActivity( activity );
		functions = context.getFunctions();

		for (String platform : new String[] { "admob", "doubleclick", "iad" })
			call( "isPlatformSupported", FREObject.newObject( platform ) );
		call( "initialise", FREObject.newObject( "admob" ), FREObject.newObject( "example-banner-unit" ) );
		call( "setTestDetails", FREObject.newObject( "example-device" ) );
		// Idling does not wait for the background lookup thread; if 500 ms is not enough, the id
		// printed next is still empty.
		Thread.sleep( 500 );
		call( "getAdvertisingId" );
		call( "interstitials_isSupported" );
		call( "interstitials_load", FREObject.newObject( "example-interstitial-unit" ) );
		call( "interstitials_isReady" );
		call( "interstitials_show" );
		call( "interstitials_isReady" );
		FREObject position = new FREObject();
		for (String property : new String[] { "x", "y", "width", "height" })
			position.setProperty( property, FREObject.newObject( 0 ) );
		position.setProperty( "verticalAlign", FREObject.newObject( "bottom" ) );
		position.setProperty( "horizontalAlign", FREObject.newObject( "center" ) );
		call( "showAdvert", position );
		call( "refreshAdvert" );
		call( "hideAdvert" );
		// The context is disposed first, which destroys the manager; extension.dispose then only
		// clears the static context.
		context.dispose();
		extension.dispose();
		System.out.println( "disposed" );
	}
}
