// Stand-in for the Adobe AIR runtime's FREExtension: the interface that the runtime loads an extension through.
package com.adobe.fre;

public interface FREExtension
{
	void initialize();

	FREContext createContext( String contextType );

	void dispose();
}
