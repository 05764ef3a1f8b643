/*
 * Stands in for Nokia's UI API, which no registry serves: a Canvas that takes the whole display.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {
	/**
	 * Unlike Nokia's FullCanvas, adding a command here does not throw.
	 */
	public FullCanvas(){
		super();
		setFullScreenMode(true);
	}
}
