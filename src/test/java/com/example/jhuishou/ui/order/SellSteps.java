package com.example.jhuishou.ui.order;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.jhuishou.AppTest;
import com.example.jhuishou.R;
import com.example.jhuishou.ui.card.CardActivity;
import com.example.jhuishou.ui.viper.TxActivity;
import com.example.jhuishou.ui.viper.ZfbSettingActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What a user does before the screens under test have something to show: sell, withdraw, scroll, pull. */
public abstract class SellSteps extends AppTest {

    /** Card numbers for 天猫超市卡 (16 digits, password-only form); the stand-in settles by the last digit. */
    protected static String cards(int n, char last) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(String.format("%015d%c\n", i + 1, last));
        return b.toString();
    }

    /** Sells cards through CardActivity: one card in the single form, several in the batch box. */
    protected static void sell(String cards) {
        Intent intent = new Intent().putExtra("from_type", "2").putExtra("cardId", "12");
        CardActivity card = start(CardActivity.class, intent);
        ViewGroup form = card.findViewById(R.id.custom_card_ll);
        until(() -> form.getChildCount() > 0);
        if (cards.trim().contains("\n")) {
            ((RadioButton) card.findViewById(R.id.rbtn_card_mul)).setChecked(true);
            type(card, R.id.custom_card_mul_input, cards);
        } else {
            type(card, R.id.custom_card_km, cards.trim());
        }
        click(card, R.id.submit_card);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_card).performClick();
        until(card::isFinishing);
    }

    /** Sets an Alipay account and withdraws the amount on the TxActivity the intent opens. */
    protected static TxActivity withdraw(Intent intent, String amount) {
        ZfbSettingActivity zfb = start(ZfbSettingActivity.class);
        type(zfb, R.id.edit_setting_zfb, "张三");
        type(zfb, R.id.edit_setting_zfb_acc, "zhangsan@example.com");
        click(zfb, R.id.submit_acc_zfb);
        until(zfb::isFinishing);
        TxActivity tx = start(TxActivity.class, intent);
        ViewGroup methods = tx.findViewById(R.id.tx_type_ll);
        until(() -> methods.getChildCount() > 0);
        methods.getChildAt(0).performClick();
        type(tx, R.id.tx_je, amount);
        click(tx, R.id.start_tx);
        until(tx::isFinishing);
        return tx;
    }

    /** Drags the list to its end and lets it come to rest, as a user's scroll does. */
    protected static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        settle();
    }

    /**
     * Pull to refresh: the layout calls its listener once the spinner's view animation ends, which
     * needs drawing that Robolectric doesn't do, so the listener is called as that end does.
     */
    protected static void pullToRefresh(SwipeRefreshLayout layout) {
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        layout.setRefreshing(true);
        listener.onRefresh();
        settle();
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Waits for the list to show n rows (fails by timing out). */
    protected static void expectRows(RecyclerView list, int n) {
        until(() -> rows(list) == n);
    }
}
