package com.elsarix.extension.adverts.platforms;

import android.graphics.Rect;

/**
 * Where a banner sits: offset by x and y, and aligned by the codes the banners switch on
 * (1 top, 2 bottom, 3 left, 4 right, 5 center; 0 for any other word, which adds no rule)
 */
public class AdvertPosition
{
	public int x;
	public int y;
	public int verticalAlign;
	public int horizontalAlign;
	
	
	public AdvertPosition( Rect rect, String verticalAlign, String horizontalAlign )
	{
		this.x = rect.left;
		this.y = rect.top;
		this.verticalAlign = alignCode( verticalAlign );
		this.horizontalAlign = alignCode( horizontalAlign );
	}
	
	
	private static int alignCode( String align )
	{
		switch (align)
		{
			case "top":		return 1;
			case "bottom":	return 2;
			case "left":	return 3;
			case "right":	return 4;
			case "center":	return 5;
		}
		return 0;
	}
	
	
	@Override
	public String toString()
	{
		return String.format( "[x=%d, y=%d, verticalAlign=%d, horizontalAlign=%d]", x, y, verticalAlign, horizontalAlign );
	}
}
