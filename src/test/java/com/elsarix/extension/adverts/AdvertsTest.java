/*
 * Runs each scenario on a fresh Robolectric activity. start optionally installs Play services,
 * creates the extension's context and caches its function map. call invokes a function by name and
 * then idles the main looper, so queued UI work and status events have happened before the
 * assertions. Results are read from the returned FREObjects, from the context's events (one "code
 * level" string per status event) and from the views under android.R.id.content. The background
 * advertising-id lookup is polled for, because idling does not wait for it.
 */
package com.elsarix.extension.adverts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.platforms.AdvertPosition;
import com.elsarix.extension.adverts.platforms.doubleclick.DoubleClick;

/** Drives the extension as the AIR runtime does: by name, through the context's function map. */
@RunWith(RobolectricTestRunner.class)
public class AdvertsTest
{
	/**
	 * Each start replaces all four fields, so a test that calls start twice drops the first
	 * activity and context.
	 */
	private Activity activity;
	private AdvertsExtension extension;
	private AdvertsContext context;
	private Map<String, FREFunction> functions;

	private void start( boolean playServices )
	{
		activity = Robolectric.buildActivity( Activity.class ).setup().get();
		if (playServices)
		{
			// Without this package, AdvertsTest expects admob and doubleclick to be reported
			// unsupported.
			PackageInfo gms = new PackageInfo();
			gms.packageName = "com.google.android.gms";
			shadowOf( activity.getPackageManager() ).installPackage( gms );
		}
		extension = new AdvertsExtension();
		// createContext also stores the context in AdvertsExtension.context. GoogleAdMob's
		// initialise takes the application context from that context's activity, so setActivity
		// has to run before any initialise call.
		context = (AdvertsContext) extension.createContext( "" );
		context.setActivity( activity );
		functions = context.getFunctions();
	}

	/**
	 * A function that failed returns null here, after its "extension:error" event has been added
	 * to context.events.
	 */
	private FREObject call( String name, FREObject... args )
	{
		FREObject result = functions.get( name ).call( context, args );
		shadowOf( getMainLooper() ).idle();
		return result;
	}

	/**
	 * A null result, from a failed call or a function that returns nothing, makes getAsBool throw
	 * a NullPointerException, so that test fails.
	 */
	private boolean bool( String name, FREObject... args )
	{
		return call( name, args ).getAsBool();
	}

	private static FREObject s( String value )
	{
		return FREObject.newObject( value );
	}

	/**
	 * All six properties are set; reading a missing one throws, as
	 * aFailingCallIsReportedAndNotThrown shows for y. x and y become the banner's left and top
	 * margins.
	 */
	private static FREObject position( int x, int y, String verticalAlign, String horizontalAlign )
	{
		FREObject p = new FREObject();
		p.setProperty( "x", FREObject.newObject( x ) );
		p.setProperty( "y", FREObject.newObject( y ) );
		p.setProperty( "width", FREObject.newObject( 320 ) );
		p.setProperty( "height", FREObject.newObject( 50 ) );
		p.setProperty( "verticalAlign", s( verticalAlign ) );
		p.setProperty( "horizontalAlign", s( horizontalAlign ) );
		return p;
	}

	/** Starts with Play services, the platform initialised and the licence flag set, and shows a banner. */
	private View showBanner( String platform, String accountId )
	{
		start( true );
		activity.setContentView( new android.widget.FrameLayout( activity ) ); // the AIR runtime's own view comes first
		// Without this, showAdvertDoesNothingWhileTheFlagIsUnset expects showAdvert to add no view
		// at all.
		context.v = true;
		call( "initialise", s( platform ), s( accountId ) );
		call( "showAdvert", position( 10, 20, "bottom", "right" ) );
		// Child 0 is the FrameLayout set above, so child 1 is expected to be the layout that
		// showAdvert added, with the banner as its first child.
		ViewGroup content = activity.findViewById( android.R.id.content );
		return ((ViewGroup) content.getChildAt( 1 )).getChildAt( 0 );
	}

	/**
	 * Polls at most 100 times, 50 ms apart, which is about 5 seconds. The check is repeated after
	 * the loop, so a timeout fails the test instead of passing silently.
	 */
	private void waitFor( java.util.function.BooleanSupplier done ) throws InterruptedException
	{
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++)
			Thread.sleep( 50 );
		assertTrue( done.getAsBoolean() );
	}

	@Test
	public void startsWithEveryFunctionAndDisposeHidesTheBanner()
	{
		View banner = showBanner( "admob", "unit" );
		// Comparing sets catches both a missing name and an extra one among the 12 registered by
		// getFunctions.
		assertEquals( new HashSet<String>( Arrays.asList( "isPlatformSupported", "initialise", "showAdvert", "hideAdvert",
				"refreshAdvert", "setTestDetails", "getAdvertisingId", "interstitials_isSupported", "interstitials_load",
				"interstitials_isReady", "interstitials_show", "interstitials_hide" ) ), functions.keySet() );
		// context.dispose reaches the manager's destroy; the banner is expected to be gone and
		// detached before extension.dispose clears the static context.
		context.dispose();
		extension.dispose();
		assertEquals( View.GONE, banner.getVisibility() );
		assertNull( banner.getParent() );
	}

	@Test
	public void aFailingCallIsReportedAndNotThrown()
	{
		start( true );
		context.v = true;
		// Only x is set. Reading y throws IllegalStateException("no property y"), FREUtils
		// dispatches code "extension:error" with e.toString() as the level, and FREContext joins
		// them with a space into the single expected entry.
		FREObject noY = new FREObject();
		noY.setProperty( "x", FREObject.newObject( 0 ) );
		assertNull( call( "showAdvert", noY ) );
		assertEquals( Arrays.asList( "extension:error java.lang.IllegalStateException: no property y" ), context.events );
	}

	@Test
	public void showAdvertDoesNothingWhileTheFlagIsUnset()
	{
		start( true );
		call( "initialise", s( "admob" ), s( "unit" ) );
		call( "showAdvert", position( 0, 0, "top", "left" ) );
		// No setContentView here, so 0 children means showAdvert added nothing while v stayed
		// false.
		assertEquals( 0, ((ViewGroup) activity.findViewById( android.R.id.content )).getChildCount() );
		assertTrue( context.events.isEmpty() );
	}

	@Test
	public void googlePlatformsAreSupportedOnlyWithPlayServices()
	{
		// The first start has no Play services, and the second start replaces activity and context
		// with ones that have them.
		start( false );
		assertFalse( bool( "isPlatformSupported", s( "admob" ) ) );
		assertFalse( bool( "isPlatformSupported", s( "doubleclick" ) ) );
		start( true );
		assertTrue( bool( "isPlatformSupported", s( "admob" ) ) );
		assertTrue( bool( "isPlatformSupported", s( "doubleclick" ) ) );
		assertFalse( bool( "isPlatformSupported", s( "iad" ) ) );
		assertFalse( bool( "isPlatformSupported", s( "other" ) ) );
	}

	@Test
	public void theFirstSupportedInitialiseWins()
	{
		start( true );
		// "iad" is unsupported, so interstitials stay unsupported after it.
		// doubleClickHasNoInterstitials expects doubleclick to answer false, so the true at the
		// end means the admob platform was kept rather than replaced.
		call( "initialise", s( "iad" ), s( "unit" ) );
		assertFalse( bool( "interstitials_isSupported" ) );
		call( "initialise", s( "admob" ), s( "unit" ) );
		call( "initialise", s( "doubleclick" ), s( "unit" ) );
		assertTrue( bool( "interstitials_isSupported" ) );
	}

	@Test
	public void showAdvertPlacesTheBannerAndReportsItsAd()
	{
		for (String platform : new String[] { "admob", "doubleclick" })
		{
			// showBanner restarts everything, so events holds only what this show dispatched.
			View banner = showBanner( platform, "unit" );
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
			assertEquals( RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] );
			assertEquals( RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] );
			assertEquals( 0, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP] );
			// Margins 10 and 20 come from x and y of the position, while bottom and right become
			// parent-alignment rules and top stays 0, that is, unset.
			assertEquals( 10, params.leftMargin );
			assertEquals( 20, params.topMargin );
			assertEquals( ViewGroup.LayoutParams.MATCH_PARENT, ((View) banner.getParent()).getLayoutParams().height );
			assertEquals( Arrays.asList( "advert:received" ), context.events );

			// An empty account id dispatches code "advert:error" with level "1", which is joined
			// into "advert:error 1".
			showBanner( platform, "" );
			assertEquals( Arrays.asList( "advert:error 1" ), context.events );
		}
	}

	@Test
	public void hideAdvertTakesTheBannerOffTheScreen()
	{
		for (String platform : new String[] { "admob", "doubleclick" })
		{
			View banner = showBanner( platform, "unit" );
			call( "hideAdvert" );
			assertEquals( View.GONE, banner.getVisibility() );
			assertNull( banner.getParent() );
		}
		// A banner loaded after hide stays off the screen until it is shown again.
		DoubleClick doubleClick = new DoubleClick( context );
		// new Rect() is all zeros, so this banner sits at x 0, y 0 with top and left alignment.
		doubleClick.banner_show( new AdvertPosition( new Rect(), "top", "left" ), "" );
		ViewGroup content = activity.findViewById( android.R.id.content );
		// The layout this DoubleClick added is taken to be the newest, last child of the content
		// view.
		ViewGroup layout = (ViewGroup) content.getChildAt( content.getChildCount() - 1 );
		doubleClick.banner_hide();
		doubleClick.banner_load( "unit", "" );
		// Idling runs the load that was queued after the hide; the layout must still be empty
		// afterwards.
		shadowOf( getMainLooper() ).idle();
		assertEquals( 0, layout.getChildCount() );
	}

	@Test
	public void refreshAdvertLoadsANewAd()
	{
		showBanner( "admob", "unit" );
		call( "refreshAdvert" );
		// One "advert:received" comes from the show and a second from the refresh.
		assertEquals( Arrays.asList( "advert:received", "advert:received" ), context.events );
	}

	@Test
	public void testDetailsAddTheEmulatorAndTheDevice()
	{
		start( true );
		context.v = true;
		// Set before initialise, so this checks that the details survive initialise and reach the
		// banner load.
		call( "setTestDetails", s( "device-7" ) );
		call( "initialise", s( "admob" ), s( "unit" ) );
		call( "showAdvert", position( 0, 0, "top", "center" ) );
		// The second message logged under the AdView tag is expected to list the emulator first
		// and then the given device.
		assertEquals( "loadAd( unit, testDevices=[emulator, device-7] )", ShadowLog.getLogsForTag( "AdView" ).get( 1 ).msg );
	}

	@Test
	public void advertisingIdArrivesOnceTheLookUpHasFinished() throws Exception
	{
		start( true );
		// Empty before initialise has started any lookup.
		assertEquals( "", call( "getAdvertisingId" ).getAsString() );
		call( "initialise", s( "admob" ), s( "unit" ) );
		// 36 is the length of an id in UUID form, 32 hex digits plus 4 hyphens, so polling stops
		// once the lookup thread has stored a full id.
		waitFor( () -> call( "getAdvertisingId" ).getAsString().length() == 36 );
		assertTrue( context.events.isEmpty() );
	}

	@Test
	public void advertisingIdStaysEmptyWhenTheLookUpFails() throws Exception
	{
		// Without Play services the lookup thread fails. Its error event arrives off the main
		// looper, so the test polls for it instead of idling.
		start( false );
		call( "initialise", s( "doubleclick" ), s( "unit" ) );
		waitFor( () -> !context.events.isEmpty() );
		assertEquals( "extension:error java.io.IOException: Google Play services is not available", context.events.get( 0 ) );
		assertEquals( "", call( "getAdvertisingId" ).getAsString() );
	}

	@Test
	public void admobInterstitialLoadsShowsAndIsDismissed()
	{
		start( true );
		call( "initialise", s( "admob" ), s( "unit" ) );
		assertTrue( bool( "interstitials_isSupported" ) );
		// The empty placement produces "interstitial:error 1:", which is error code 1 and an empty
		// message joined by a colon; the next load produces "interstitial:loaded".
		call( "interstitials_load", s( "" ) );
		call( "interstitials_load", s( "placement" ) );
		assertTrue( bool( "interstitials_isReady" ) );
		// The result is not checked; showing is expected to dispatch "interstitial:dismissed" and
		// leave the interstitial not ready.
		bool( "interstitials_show" );
		assertFalse( bool( "interstitials_isReady" ) );
		assertEquals( Arrays.asList( "interstitial:error 1:", "interstitial:loaded", "interstitial:dismissed" ), context.events );
	}

	@Test
	public void doubleClickHasNoInterstitials()
	{
		start( true );
		call( "initialise", s( "doubleclick" ), s( "unit" ) );
		call( "interstitials_load", s( "placement" ) );
		// || stops at the first true, which already fails the assertion, so all three calls run
		// only while each answers false.
		assertFalse( bool( "interstitials_isSupported" ) || bool( "interstitials_isReady" ) || bool( "interstitials_show" ) );
		assertTrue( context.events.isEmpty() );
	}
}
