// Stand-in for the Adobe AIR runtime's FREObject: an ActionScript value (int, String, Boolean) or an
// object with named properties. Reading a property the object lacks throws, as in the runtime.
package com.adobe.fre;

import java.util.HashMap;
import java.util.Map;

public class FREObject
{
	private final Object _value;
	private final Map<String, FREObject> _properties = new HashMap<String, FREObject>();

	/** An empty ActionScript Object; the host side fills it with setProperty. */
	public FREObject()
	{
		this( null );
	}

	private FREObject( Object value )
	{
		_value = value;
	}

	public static FREObject newObject( int value )
	{
		return new FREObject( value );
	}

	public static FREObject newObject( String value )
	{
		return new FREObject( value );
	}

	public static FREObject newObject( boolean value )
	{
		return new FREObject( value );
	}

	public FREObject getProperty( String name )
	{
		FREObject property = _properties.get( name );
		if (property == null)
			throw new IllegalStateException( "no property " + name );
		return property;
	}

	public void setProperty( String name, FREObject value )
	{
		_properties.put( name, value );
	}

	public int getAsInt()
	{
		return (Integer) _value;
	}

	public String getAsString()
	{
		return (String) _value;
	}

	public boolean getAsBool()
	{
		return (Boolean) _value;
	}

	@Override
	public String toString()
	{
		return _properties.isEmpty() ? String.valueOf( _value ) : _properties.toString();
	}
}
