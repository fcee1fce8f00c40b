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
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageListActivityTest extends SellSteps {

    private static boolean unread(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.img_is_read).getVisibility() == View.VISIBLE;
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.item_message_title)).getText().toString();
    }

    @Test
    public void tabsReadOneAndReadAllOfTheTab() {
        login("13900000021");
        sell(cards(1, '1') + cards(1, '0'));
        MessageListActivity msg = start(MessageListActivity.class);
        RecyclerView list = msg.findViewById(R.id.rcc_message_list);
        // 系统通知：注册时的两条
        assertEquals(2, rows(list));
        assertTrue(unread(list, 0) && unread(list, 1));
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.item_message_value)).getText().length() > 0);
        list.getChildAt(0).performClick();
        until(() -> !unread(list, 0));
        assertTrue(unread(list, 1));

        // 用户消息：卖卡的成功、失败两条，全部已读只读这一tab
        click(msg, R.id.rbtn_user_msg);
        until(() -> "回收失败".equals(title(list, 0)));
        assertEquals("回收成功", title(list, 1));
        assertEquals(2, rows(list));
        assertTrue(unread(list, 0) && unread(list, 1));
        click(msg, R.id.msg_reader);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit_btn).performClick();
        until(() -> !unread(list, 0) && !unread(list, 1));
        until(() -> "1".equals(WorkManager.getInstance().getUserInfo().getMsg_count()));

        click(msg, R.id.rbtn_system_msg);
        until(() -> unread(list, 1));
        assertTrue(!unread(list, 0));
    }

    /** Failed or refused calls leave the rows as the server has them and say why. */
    @Test
    public void failuresRefusalsAndLateRepliesChangeNoRow() throws Exception {
        login("13900000022");
        sell(cards(1, '1'));
        MessageListActivity msg = start(MessageListActivity.class);
        RecyclerView list = msg.findViewById(R.id.rcc_message_list);
        assertEquals(2, rows(list));
        // 登录过期：服务端拒绝已读和列表
        String token = SpManager.getInstance().get("Apptoken");
        SpManager.getInstance().put("Apptoken", "expired");
        list.getChildAt(0).performClick();
        until(() -> "请先登录".equals(lastToast()));
        assertTrue(unread(list, 0));
        ShadowToast.reset();
        click(msg, R.id.rbtn_user_msg);
        until(() -> "请先登录".equals(lastToast()));
        SpManager.getInstance().put("Apptoken", token);
        answering(0, () -> {
            click(msg, R.id.rbtn_system_msg);
            until(() -> "网络请求失败".equals(lastToast()));
            ShadowToast.reset();
            list.getChildAt(0).performClick();
            until(() -> "网络请求失败".equals(lastToast()));
        });
        assertTrue(unread(list, 0));

        // the user tab's replies come late: each must not land on the system tab chosen since
        slowUserTab(() -> {
            click(msg, R.id.rbtn_user_msg);
            until(() -> rows(list) == 1);
            click(msg, R.id.msg_reader);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_submit_btn).performClick();
            msg.findViewById(R.id.rbtn_system_msg).performClick();
            msg.findViewById(R.id.rbtn_user_msg).performClick();
            msg.findViewById(R.id.rbtn_system_msg).performClick();
            long end = System.currentTimeMillis() + 2000;
            until(() -> System.currentTimeMillis() > end);
        });
        assertEquals(2, rows(list));
        assertTrue(unread(list, 0) && unread(list, 1));
    }

    /** Runs the steps with the backend's replies to the user tab (type "1") held back half a second. */
    private static void slowUserTab(Runnable steps) throws IOException {
        String host = System.getProperty("jhuishou.host");
        OkHttpClient client = new OkHttpClient();
        HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        slow.setExecutor(Executors.newCachedThreadPool());
        slow.createContext("/", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (new String(body, StandardCharsets.UTF_8).contains("\"type\":\"1\"")) pause(500);
            Request.Builder ask = new Request.Builder().url(host + ex.getRequestURI().toString().substring(1))
                    .post(RequestBody.create(MediaType.parse("application/json"), body));
            String token = ex.getRequestHeaders().getFirst("Apptoken");
            if (token != null) ask.header("Apptoken", token);
            try (okhttp3.Response r = client.newCall(ask.build()).execute()) {
                byte[] out = r.body().bytes();
                ex.sendResponseHeaders(r.code(), out.length);
                ex.getResponseBody().write(out);
            }
            ex.close();
        });
        slow.start();
        System.setProperty("jhuishou.host", "http://127.0.0.1:" + slow.getAddress().getPort() + "/");
        try {
            steps.run();
        } finally {
            System.setProperty("jhuishou.host", host);
            slow.stop(0);
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
