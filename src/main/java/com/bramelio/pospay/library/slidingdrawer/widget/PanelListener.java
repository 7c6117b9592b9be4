/*
 * Both callbacks receive the Panel itself, so one listener can serve several panels.
 */
package com.bramelio.pospay.library.slidingdrawer.widget;

/**
 * Told when a Panel opens or closes its content.
 */
public interface PanelListener {

	void onPanelOpen(Panel panel);

	void onPanelClose(Panel panel);
}
