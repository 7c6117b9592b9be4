package com.bramelio.pospay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hannesdorfmann.debugoverlay.LogAdapter;
import com.hannesdorfmann.debugoverlay.OverlayDefaults.DefaultDrawableIds;
import com.hannesdorfmann.debugoverlay.OverlayDefaults.DefaultLayoutIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 3: the resource numbers the debug overlay hard-codes name the app's own resources. */
@RunWith(RobolectricTestRunner.class)
public class OverlayIdsTest {

    @Test
    public void overlayDefaultsResolveToTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        int[] ids = {DefaultDrawableIds.ic_close, DefaultDrawableIds.ic_close_circle, DefaultDrawableIds.ic_launcher,
                DefaultLayoutIds.item_logmsg};
        String[] names = {"drawable/ic_close", "drawable/ic_close_circle", "drawable/ic_launcher", "layout/item_logmsg"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals("com.bramelio.pospay:" + names[i], context.getResources().getResourceName(ids[i]));
        }
        for (int i = 0; i < 3; i++) {
            assertNotNull(context.getDrawable(ids[i]));
        }
        LogAdapter rows = new LogAdapter(context);
        rows.getItems().add("request LOGIN");
        TextView row = (TextView) rows.getView(0, null, new FrameLayout(context));
        assertEquals("request LOGIN", row.getText().toString());
    }
}
