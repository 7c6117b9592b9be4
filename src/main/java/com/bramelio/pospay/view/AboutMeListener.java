/*
 * Callback that HeaderMenu invokes when its about-me button is clicked, if one is set.
 */
package com.bramelio.pospay.view;

public interface AboutMeListener {

    void onAboutMeClick();
}
