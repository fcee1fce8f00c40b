/*
 * Checks the message list screen's system and user tabs: the unread marker on each row, marking
 * one row or a whole tab as read, and how a refused or failed load leaves the list. Rows are read
 * straight from the RecyclerView's laid-out children.
 */
package com.example.jhuishou.ui.viper;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jhuishou.R;
import com.example.jhuishou.tools.SpManager;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.ui.order.SellSteps;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageListActivityTest extends SellSteps {

    /**
     * A row counts as unread while its img_is_read marker is visible. getChildAt only reaches rows
     * that are laid out, which covers the two-row lists used here.
     */
    private static boolean unread(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.img_is_read).getVisibility() == View.VISIBLE;
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.item_message_title)).getText().toString();
    }

    @Test
    public void tabsReadOneAndReadAllOfTheTab() {
        login("13900000021");
        // The two sales give the user tab one success message and one failure message.
        sell(cards(1, '1') + cards(1, '0'));
        MessageListActivity msg = start(MessageListActivity.class);
        RecyclerView list = msg.findViewById(R.id.rcc_message_list);
        // 系统通知：注册时的两条
        assertEquals(2, rows(list));
        assertTrue(unread(list, 0) && unread(list, 1));
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.item_message_value)).getText().length() > 0);
        // Clicking a single row marks only that row as read; the second row must stay unread.
        list.getChildAt(0).performClick();
        until(() -> !unread(list, 0));
        assertTrue(unread(list, 1));

        // 用户消息：卖卡的成功、失败两条，全部已读只读这一tab
        click(msg, R.id.rbtn_user_msg);
        until(() -> "回收失败".equals(title(list, 0)));
        assertEquals("回收成功", title(list, 1));
        assertEquals(2, rows(list));
        assertTrue(unread(list, 0) && unread(list, 1));
        // Read all goes through a confirmation dialog and marks only the current tab's rows.
        click(msg, R.id.msg_reader);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit_btn).performClick();
        until(() -> !unread(list, 0) && !unread(list, 1));
        // The system tab still has one unread row, so the profile's msg_count drops from the
        // earlier unread total to 1.
        until(() -> "1".equals(WorkManager.getInstance().getUserInfo().getMsg_count()));

        click(msg, R.id.rbtn_system_msg);
        // Switching back reloads the system tab, so the test waits for the list to show the row
        // that is still unread.
        until(() -> unread(list, 1));
        assertTrue(!unread(list, 0));
    }

    /** A refused or failed load (no list in the reply) says so and keeps the screen. */
    @Test
    public void refusedOrFailedLoadIsShown() {
        login("13900000022");
        MessageListActivity msg = start(MessageListActivity.class);
        // 登录过期：服务端拒绝，回复里没有列表
        SpManager.getInstance().put("Apptoken", "expired");
        click(msg, R.id.rbtn_user_msg);
        until(() -> "请先登录".equals(lastToast()));
        answering(500, () -> {
            click(msg, R.id.rbtn_system_msg);
            until(() -> "网络请求失败".equals(lastToast()));
        });
        // After the refusal and the failure, the list still holds the two system rows it loaded at
        // start.
        assertEquals(2, rows((RecyclerView) msg.findViewById(R.id.rcc_message_list)));
    }
}
