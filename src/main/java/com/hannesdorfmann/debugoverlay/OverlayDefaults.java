package com.hannesdorfmann.debugoverlay;

/**
 * Drawable and layout resource ids used by the overlay
 */
public final class OverlayDefaults {

    /**
     * Fixed integers used as resource ids; they must match the resources packaged with the app.
     */
    public static final class DefaultDrawableIds {

        public static final int ic_close_circle = 2130837615;
        public static final int ic_close = 2130837614;
        public static final int ic_launcher = 2130837616;
    }

    public static final class DefaultLayoutIds {

        public static final int item_logmsg = 2130903087; // The layout id of the list item in ListView
    }
}
