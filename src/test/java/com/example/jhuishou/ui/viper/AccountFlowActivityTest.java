/*
 * Builds account-flow entries by selling cards and making a withdrawal, then checks
 * AccountFlowActivity. It covers the all, batch, single-card and withdrawal tabs, the detail
 * screen with the balance before and after, a tab chosen before the first reply, ten-entry paging
 * and refresh. A single-card sale makes one single-card entry, and each card sold through the
 * batch box makes one batch entry.
 */
package com.example.jhuishou.ui.viper;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.jhuishou.R;
import com.example.jhuishou.ui.order.SellSteps;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class AccountFlowActivityTest extends SellSteps {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsShowEntriesByKindAndRowOpensDetail() {
        login("13900000011");
        sell(cards(1, '1'));
        sell(cards(2, '2'));
        // Withdraws 5 through TxActivity opened by an empty intent, after an Alipay account is
        // set.
        withdraw(new Intent(), "5");
        AccountFlowActivity flow = start(AccountFlowActivity.class);
        RecyclerView list = flow.findViewById(R.id.af_recycle);
        // 1 single-card entry + 2 batch entries + 1 withdrawal = 4 rows.
        expectRows(list, 4);
        click(flow, R.id.item_af_pl_ll);
        expectRows(list, 2);
        assertEquals("批量兑换到账", text(list.getChildAt(0), R.id.item_af_type));
        click(flow, R.id.item_af_dk_ll);
        expectRows(list, 1);
        assertEquals("单卡兑换到账", text(list.getChildAt(0), R.id.item_af_type));
        click(flow, R.id.item_af_tx_ll);
        expectRows(list, 1);
        // Withdrawals show as negative amounts with two decimals.
        assertEquals("-5.00", text(list.getChildAt(0), R.id.item_af_value));

        list.getChildAt(0).performClick();
        Intent detail = shadowOf(flow).getNextStartedActivity();
        assertEquals(AccountFlowInfoActivity.class.getName(), detail.getComponent().getClassName());
        View info = start(AccountFlowInfoActivity.class, detail).getWindow().getDecorView();
        until(() -> text(info, R.id.afi_type).length() > 0);
        assertEquals("提现处理", text(info, R.id.afi_type));
        assertEquals("-5.00", text(info, R.id.afi_je));
        BigDecimal before = new BigDecimal(text(info, R.id.afi_before));
        // BigDecimal.equals compares scale as well as value, so both texts need the same number of
        // decimals. For example, 10.00 − 5 = 5.00 matches "5.00".
        assertEquals(before.subtract(new BigDecimal("5")), new BigDecimal(text(info, R.id.afi_after)));
        // The same detail, reopened under a 500, must report the failure.
        answering(500, () -> {
            start(AccountFlowInfoActivity.class, detail);
            until(() -> "网络请求失败".equals(lastToast()));
        });

        // a tab chosen before the first page has come: each reply goes to the tab that asked
        AccountFlowActivity quick = Robolectric.buildActivity(AccountFlowActivity.class).create().get();
        // The activity is only created, not started or resumed, and the tab is switched before the
        // first page's reply is handled.
        quick.findViewById(R.id.item_af_dk_ll).performClick();
        RecyclerView rows = quick.findViewById(R.id.af_recycle);
        settle();
        // Only the one single-card entry shows, even though the all tab's request was still
        // pending.
        assertEquals(1, rows(rows));
        quick.findViewById(R.id.item_af_all_ll).performClick();
        // The all tab's reply went to that tab, so its 4 rows are there at once.
        assertEquals(4, rows(rows));
    }

    /** Ten entries a page: the end of the list asks for the next page until the total, refresh starts over. */
    @Test
    public void pagingAppendsUntilTotalAndRefreshRestarts() {
        login("13900000012");
        // Twelve cards in one batch give twelve batch entries, paged ten at a time.
        sell(cards(12, '1'));
        AccountFlowActivity flow = start(AccountFlowActivity.class);
        RecyclerView list = flow.findViewById(R.id.af_recycle);
        SwipeRefreshLayout refresh = flow.findViewById(R.id.refresh_layout);
        expectRows(list, 10);
        scrollToEnd(list);
        expectRows(list, 12);

        // The batch tab loads its own first page of 10 out of the 12.
        click(flow, R.id.item_af_pl_ll);
        expectRows(list, 10);
        click(flow, R.id.item_af_all_ll);
        assertEquals(12, rows(list));

        pullToRefresh(refresh);
        expectRows(list, 10);
        // a failed refresh stops its spinner
        answering(0, () -> {
            pullToRefresh(refresh);
            until(() -> "网络请求失败".equals(lastToast()));
        });
        // Checked once the failing block has run, after the failure toast.
        assertFalse(refresh.isRefreshing());
    }
}
