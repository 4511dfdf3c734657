/*
 * Receives the banner height in pixels and the connectivity state.
 */
package com.cynovio.studio.rakrok;

public interface AdSizeListener {
	public void setAdHeight(float height);

	public void setInternetConnected(boolean connected);
}
