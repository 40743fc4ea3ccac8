package com.elsarix.extension.adverts.functions;

import android.graphics.Rect;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.adverts.AdvertsContext;
import com.elsarix.extension.adverts.AdvertsExtension;
import com.elsarix.extension.adverts.util.FREUtils;

public class AdvertsShowAdvertFunction implements FREFunction
{
	public static String TAG = AdvertsExtension.ID + "::" + AdvertsShowAdvertFunction.class.getSimpleName();
	
	
	@Override
	public FREObject call( FREContext c, FREObject[] args )
	{
		try
		{
			if (((AdvertsContext)c).v)
			{
				// Rect takes left, top, right, bottom, so right and bottom here hold the width and
				// height, not edge coordinates.
				Rect rect = new Rect( 
						args[0].getProperty("x").getAsInt(),
						args[0].getProperty("y").getAsInt(),
						args[0].getProperty("width").getAsInt(),
						args[0].getProperty("height").getAsInt()
					);
				String verticalAlign 	= args[0].getProperty("verticalAlign").getAsString();
				String horizontalAlign 	= args[0].getProperty("horizontalAlign").getAsString();
				
				((AdvertsContext)c).getManager().showAdvert( rect, verticalAlign, horizontalAlign );
			}

		}
		catch (Exception e)
		{
			// Any failure, including a missing property, goes to the context instead of being
			// thrown; the function always returns null.
			FREUtils.handleException(c, e);
		}
		return null;
	}
	
	
}
