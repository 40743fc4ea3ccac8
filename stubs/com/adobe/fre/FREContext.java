// Stand-in for the Adobe AIR runtime's FREContext. The host side hands it the app's Activity
// (setActivity) and reads the status events sent to the app (events, one "code level" string each).
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class FREContext
{
	public final List<String> events = Collections.synchronizedList( new ArrayList<String>() );

	private Activity _activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		return _activity;
	}

	public void setActivity( Activity activity )
	{
		_activity = activity;
	}

	public void dispatchStatusEventAsync( String code, String level )
	{
		Log.d( "FREContext", "dispatchStatusEventAsync( " + code + ", " + level + " )" );
		events.add( (code + " " + level).trim() );
	}
}
