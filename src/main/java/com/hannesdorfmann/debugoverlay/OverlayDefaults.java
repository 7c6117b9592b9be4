package com.hannesdorfmann.debugoverlay;

import com.bramelio.pospay.R;

/**
 * Drawable and layout resource ids used by the overlay
 */
public final class OverlayDefaults {

    /**
     * The resources packaged with the app.
     */
    public static final class DefaultDrawableIds {

        public static final int ic_close_circle = R.drawable.ic_close_circle;
        public static final int ic_close = R.drawable.ic_close;
        public static final int ic_launcher = R.drawable.ic_launcher;
    }

    public static final class DefaultLayoutIds {

        public static final int item_logmsg = R.layout.item_logmsg; // The layout id of the list item in ListView
    }
}
