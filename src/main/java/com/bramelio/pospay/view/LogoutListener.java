/*
 * Callback that HeaderMenu invokes when its logout button is clicked, if one is set.
 */
package com.bramelio.pospay.view;

public interface LogoutListener {


    void onLogoutClick();
}
