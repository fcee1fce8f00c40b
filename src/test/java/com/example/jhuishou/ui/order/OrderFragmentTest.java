/*
 * Sells cards through SellSteps so the logged-in account has orders, then checks MainActivity's
 * order tab. It covers the all, success and failed tabs, ten-row paging, pull-to-refresh, replies
 * that arrive after a tab change, the order detail screen with its help link, and failed loads.
 * The last digit given to cards() picks the outcome: cards ending in '1' appear under success,
 * those ending in '0' under failed, and those ending in '9' under neither.
 */
package com.example.jhuishou.ui.order;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.jhuishou.MainActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.ui.UrlWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderFragmentTest extends SellSteps {

    /**
     * The order list lives in MainActivity behind the order radio button.
     */
    private static MainActivity orderTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rbtn_order);
        return main;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsFilterOrdersAndRowOpensDetailWithHelpLink() {
        login("13900000001");
        // Four cards: one ending in 1, two ending in 0 and one ending in 9. The tabs then show 4
        // under all, 1 under success and 2 under failed.
        sell(cards(1, '1') + cards(2, '0') + cards(1, '9'));
        MainActivity main = orderTab();
        RecyclerView list = main.findViewById(R.id.order_list);
        expectRows(list, 4);
        click(main, R.id.rbtn_order_success);
        expectRows(list, 1);
        click(main, R.id.rbtn_order_failed);
        expectRows(list, 2);

        // The first row of the failed tab, so the detail must show failure and a password ending
        // in 0.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        OrderInfoActivity info = start(OrderInfoActivity.class, detail);
        // The detail loads asynchronously, so the test waits for the status text before reading
        // any field.
        until(() -> text(info, R.id.oi_hszt).length() > 0);
        assertEquals("回收失败", text(info, R.id.oi_hszt));
        assertEquals("支付失败", text(info, R.id.io_zfzt));
        assertEquals("卡密错误", text(info, R.id.oi_cljg));
        assertTrue(text(info, R.id.oi_card_pwd).endsWith("0"));

        click(info, R.id.to_problems);
        Intent help = shadowOf(info).getNextStartedActivity();
        assertEquals(UrlWebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("transfer_course", help.getStringExtra("type"));
        assertTrue(help.getStringExtra("url").endsWith("page/transfer_course"));
    }

    /** Ten rows a page: the end of the list asks for the next page until the total, refresh starts over. */
    @Test
    public void pagingAppendsUntilTotalAndRefreshRestarts() {
        login("13900000002");
        // Twelve orders at ten per page: the first load shows 10, and one scroll to the end adds
        // the remaining 2.
        sell(cards(12, '1'));
        MainActivity main = orderTab();
        RecyclerView list = main.findViewById(R.id.order_list);
        expectRows(list, 10);
        scrollToEnd(list);
        expectRows(list, 12);

        // 其他tab各自分页，切回来仍是已加载的行
        click(main, R.id.rbtn_order_failed);
        // None of the twelve cards ends in 0, so the failed tab is empty.
        assertEquals(0, rows(list));
        click(main, R.id.rbtn_order_all);
        // Checked at once, without waiting, so the twelve rows must already be held by the all
        // tab.
        assertEquals(12, rows(list));

        pullToRefresh(main.findViewById(R.id.refresh_layout));
        // Refresh drops back to the first page of 10.
        expectRows(list, 10);
    }

    /** Tabs switched while the first tab's page is still on its way: each tab gets its own rows. */
    @Test
    public void replyGoesToTheTabItWasAskedFor() {
        login("13900000003");
        sell(cards(1, '1') + cards(2, '0'));
        MainActivity main = orderTab();
        RecyclerView list = main.findViewById(R.id.order_list);
        expectRows(list, 3);
        // performClick on the views, with nothing run in between, makes both tab changes happen
        // before any reply is handled.
        main.findViewById(R.id.rbtn_order_success).performClick();
        main.findViewById(R.id.rbtn_order_failed).performClick();
        // It waits for at least 2 rows, then settles and requires exactly 2, so a late reply meant
        // for the success tab cannot have landed in the failed list.
        until(() -> rows(list) >= 2);
        settle();
        assertEquals(2, rows(list));
        click(main, R.id.rbtn_order_success);
        // The success tab still holds its own single row.
        assertEquals(1, rows(list));
    }

    /**
     * A dropped connection while paging or refreshing: a message, the spinner stops, the page that
     * didn't come is asked for again at the next scroll to the end, and the list emptied by the
     * refresh scrolls and asks for the next page.
     */
    @Test
    public void failedLoadIsShownAndPageAskedAgain() {
        login("13900000004");
        sell(cards(12, '1'));
        MainActivity main = orderTab();
        RecyclerView list = main.findViewById(R.id.order_list);
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        expectRows(list, 10);
        // The second page fails with a dropped connection.
        answering(0, () -> {
            ShadowToast.reset();
            scrollToEnd(list);
            until(() -> "网络请求失败".equals(lastToast()));
        });
        // Scrolling back to the top and then to the end again triggers the load-more that failed
        // before; it now brings the list to 12.
        list.scrollToPosition(0);
        settle();
        scrollToEnd(list);
        expectRows(list, 12);

        answering(0, () -> {
            ShadowToast.reset();
            // A failed refresh must still stop the spinner.
            pullToRefresh(refresh);
            until(() -> "网络请求失败".equals(lastToast()));
            assertFalse(refresh.isRefreshing());
        });
        list.smoothScrollBy(0, 3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The failed refresh has left the list empty.
        assertEquals(0, list.getChildCount());
        // Scrolling the empty list asks for the next page, which holds the 12 − 10 = 2 remaining
        // orders.
        expectRows(list, 2);
    }

    /** An HTTP error or a dropped connection on an order's detail or its help link says so. */
    @Test
    public void failedDetailOrHelpLinkIsShown() {
        // Only an "id" extra is needed to open a detail; both its own load and the help link must
        // report each failure.
        for (int status : new int[]{500, 0}) {
            answering(status, () -> {
                ShadowToast.reset();
                OrderInfoActivity info = start(OrderInfoActivity.class, new Intent().putExtra("id", "1"));
                until(() -> "网络请求失败".equals(lastToast()));
                ShadowToast.reset();
                click(info, R.id.to_problems);
                until(() -> "网络请求失败".equals(lastToast()));
            });
        }
    }
}
