/*
 * Stands in for Nokia's UI API, which no registry serves: drawing beyond MIDP's Graphics.
 */
package com.nokia.mid.ui;

public interface DirectGraphics {
	/**
	 * Fills the convex polygon of nPoints points, read from xPoints at xOffset and from yPoints at
	 * yOffset, in an opaque color given as 0xAARRGGBB.
	 */
	public void fillPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset, int nPoints, int argbColor);
}
