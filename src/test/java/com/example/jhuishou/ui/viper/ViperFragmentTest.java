/*
 * Tests the mine tab of MainActivity: the entries that need login, the profile shown after login,
 * entries whose requests fail, replies that arrive after the activity is gone, and the rating
 * prompt that follows a withdrawal. Entries are tapped, and the started intent is taken with
 * getNextStartedActivityForResult, so these entries are expected to start their screens for a
 * result. Results are fed back by hand with receiveResult.
 */
package com.example.jhuishou.ui.viper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.jhuishou.LoginActivity;
import com.example.jhuishou.MainActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.ui.order.SellSteps;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ViperFragmentTest extends SellSteps {

    @Before
    public void loggedOut() {
        // WorkManager 是进程内单例，每个测试从未登录开始
        WorkManager.getInstance().setLogin(false);
        // The cached profile is cleared as well as the login flag, so nothing from an earlier test
        // shows on the tab.
        WorkManager.getInstance().setUserInfo(null);
    }

    private static MainActivity mineTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rbtn_viper);
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent tap(MainActivity main, int id) {
        click(main, id);
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        // Returns null when the tap started nothing for a result, so a caller can tell an entry
        // that opened no screen.
        return next == null ? null : next.intent;
    }

    @Test
    public void entriesNeedLoginThenProfileShows() {
        MainActivity main = mineTab();
        Intent login = null;
        // While logged out, every one of these entries must open the login screen. The last login
        // intent is kept so that RESULT_OK can be returned through it.
        for (int id : new int[]{R.id.viper_to_certification, R.id.viper_to_message, R.id.viper_to_user_setting,
                R.id.viper_to_tg, R.id.viper_to_tx, R.id.viper_to_tx_jl}) {
            login = tap(main, id);
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        }

        login("13900000031");
        // After login, returning RESULT_OK from the login screen makes the tab load the profile.
        // The wait ends once a numeric uid is shown.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        until(() -> text(main, R.id.viper_user_id).matches("\\d+"));
        assertEquals("0.00", text(main, R.id.viper_user_ye));
        assertEquals("未认证", text(main, R.id.viper_to_certification));
        // A new user has two unread notices, and the badge must show that count.
        assertEquals("2", text(main, R.id.viper_un_read_msg));
        assertEquals(View.VISIBLE, main.findViewById(R.id.viper_un_read_msg).getVisibility());
        assertEquals(MessageListActivity.class.getName(), tap(main, R.id.viper_to_message).getComponent().getClassName());
    }

    /** Failed entries say so; replies that come after the app has been left open nothing and crash nothing. */
    @Test
    public void failedEntriesAndLateReplies() {
        login("13900000033");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        click(main, R.id.rbtn_viper);
        until(() -> text(main, R.id.viper_user_id).matches("\\d+"));
        answering(500, () -> {
            click(main, R.id.viper_to_tg);
            until(() -> "网络请求失败".equals(lastToast()));
            ShadowToast.reset();
            click(main, R.id.viper_to_zz);
            until(() -> "网络请求失败".equals(lastToast()));
            // Pausing and resuming while requests fail must neither crash nor clear the profile,
            // as the check after the block confirms.
            screen.pause().resume();
            settle();
        });
        assertTrue(text(main, R.id.viper_user_id).matches("\\d+"));

        CertificationTest.gap();
        screen.pause().resume();
        main.findViewById(R.id.viper_to_tg).performClick();
        main.findViewById(R.id.viper_to_zz).performClick();
        // The activity is destroyed right after the taps and before settle lets the replies
        // through, which is what makes the replies late.
        screen.pause().stop().destroy();
        settle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void ratingPromptOnlyAfterAWithdrawal() {
        login("13900000032");
        sell(cards(1, '1'));
        MainActivity main = mineTab();
        Intent tx = tap(main, R.id.viper_to_tx);
        assertEquals(TxActivity.class.getName(), tx.getComponent().getClassName());
        shadowOf(main).receiveResult(tx, Activity.RESULT_CANCELED, null);
        // idleFor runs one second of main-looper time, so any delayed prompt would have appeared
        // by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        until(() -> text(main, R.id.viper_user_ye).matches("[\\d.]+"));
        String balance = text(main, R.id.viper_user_ye);
        // Waits past one second of real time before tapping viper_to_tx again, the same guard that
        // gap covers in CertificationTest.
        long later = System.currentTimeMillis() + 1100;
        until(() -> System.currentTimeMillis() > later);
        tx = tap(main, R.id.viper_to_tx);
        TxActivity done = withdraw(tx, "5");
        // The withdrawal screen's own result code and intent are relayed, so the prompt decision
        // sees the extras it set, such as needPf.
        shadowOf(main).receiveResult(tx, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AlertDialog pf = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(pf.isShowing());
        assertEquals("提现成功", shadowOf(pf).getTitle().toString());
        until(() -> !text(main, R.id.viper_user_ye).equals(balance));
        // BigDecimal.equals also compares scale, so the shown balance must keep two decimals; for
        // example, 96.50 − 5 gives 91.50.
        assertEquals(new BigDecimal(balance).subtract(new BigDecimal("5")), new BigDecimal(text(main, R.id.viper_user_ye)));
    }
}
