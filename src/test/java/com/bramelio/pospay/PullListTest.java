package com.bramelio.pospay;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.bramelio.pospay.entity.event.OrderQueryEvent;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import de.greenrobot.event.EventBus;

/** Issue 5: the orders tab's pull list asks for the next page only as its mode allows, once per load. */
public class PullListTest extends GatewayTest {

    @Test
    public void pullFromTheEndAsksForTheNextPageOnlyInPullFromEndModeOncePerLoad() {
        Activity main = login();
        for (int i = 0; i < 11; i++) {
            pay(1250); // one page more than the stand-in's pageSize of 10
        }
        tap(main.findViewById(R.id.indicator).findViewWithTag(1));
        PullToRefreshPinnedSectionListView list = main.findViewById(R.id.orders_list);
        List<?> tabs = ReflectionHelpers.getField(main, "fragments");
        Map<?, ?> asked = ReflectionHelpers.getField(
                ReflectionHelpers.getField(tabs.get(1), "ordersPresenter"), "runningTasks");

        pull(list); // today's orders came from the cache: DISABLED
        assertEquals(0, asked.size());

        EventBus.getDefault().post(new OrderQueryEvent()); // reload: the first page has a cursor
        await(asked::isEmpty);
        pull(list);
        pull(list, false); // again before the page came back
        assertEquals(1, asked.size());
        await(asked::isEmpty); // the last page: DISABLED
        pull(list);
        assertEquals(0, asked.size());

        EventBus.getDefault().post(new OrderQueryEvent());
        await(asked::isEmpty);
        pull(list); // k() came with each page
        assertEquals(1, asked.size());
    }

    private static void pull(PullToRefreshPinnedSectionListView list) {
        pull(list, true);
    }

    /** Drags up past the end of the list, scrolled to its last row first (which runs the main looper). */
    private static void pull(PullToRefreshPinnedSectionListView list, boolean scroll) {
        if (scroll) {
            ListView rows = list.getRefreshableView();
            rows.setSelection(rows.getCount() - 1);
            await(() -> !rows.canScrollVertically(1));
        }
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 150, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, 50, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, 50, 0));
    }
}
