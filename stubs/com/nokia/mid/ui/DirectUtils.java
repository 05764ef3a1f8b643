/*
 * Stands in for Nokia's UI API, which no registry serves: hands out a DirectGraphics for a Graphics.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public class DirectUtils {
	public static DirectGraphics getDirectGraphics(final Graphics g){
		return new DirectGraphics(){
			public void fillPolygon(int[] xPoints, int xOffset, int[] yPoints, int yOffset, int nPoints, int argbColor){
				int color=g.getColor();
				g.setColor(argbColor&0xffffff);
				// A fan of triangles from the first point covers a convex polygon.
				for(int i=2;i<nPoints;i++){
					g.fillTriangle(xPoints[xOffset], yPoints[yOffset],
							xPoints[xOffset+i-1], yPoints[yOffset+i-1],
							xPoints[xOffset+i], yPoints[yOffset+i]);
				}
				g.setColor(color);
			}
		};
	}
}
