/*
 * Tests the withdrawal screen: the balance and the three payout rows it builds, binding WeChat
 * through WXEntryActivity, picking a row and withdrawing, the refusals for a missing amount,
 * method or balance, and failed requests. Each row is found through the TxTypeModel.ListBean it
 * carries as its tag. Bound state is checked on the row itself, through its tip visibility and the
 * account in its tag.
 */
package com.example.jhuishou.ui.viper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jhuishou.AppTest;
import com.example.jhuishou.R;
import com.example.jhuishou.model.json.TxTypeModel;
import com.example.jhuishou.model.json.WxUserInfo;
import com.example.jhuishou.tools.SpManager;
import com.example.jhuishou.ui.card.CardActivity;
import com.example.jhuishou.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static com.example.jhuishou.ui.viper.CertificationTest.gap;
import static com.example.jhuishou.ui.viper.CertificationTest.icon;
import static com.example.jhuishou.ui.viper.CertificationTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The withdrawal screen (TxActivity), WeChat binding through WXEntryActivity, and its refusals. */
public class WithdrawalTest extends AppTest {

    @Test
    public void withdrawToBoundWechatLowersTheBalance() throws Exception {
        login("13600000001");
        sellCard(); // 100 at 96.5%
        ActivityController<TxActivity> screen = Robolectric.buildActivity(TxActivity.class).setup();
        TxActivity tx = screen.get();
        settle();
        // The balance is shown with two decimals: 100 × 96.5 / 100 = 96.5, displayed as 96.50.
        assertEquals("96.50", text(tx, R.id.tx_ye));
        assertEquals(3, ((LinearLayout) tx.findViewById(R.id.tx_type_ll)).getChildCount());
        // Before binding, the WeChat row shows its tip.
        assertEquals(View.VISIBLE, row(tx, "wechat").findViewById(R.id.item_tx_type_tip).getVisibility());

        // bind WeChat: the app asks WeChat, WeChat answers WXEntryActivity, the screen binds on return
        installWeChat();
        row(tx, "wechat").performClick();
        // Accepting the bind prompt is the step that asks WeChat for authorisation.
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        WXEntryActivity entry = start(WXEntryActivity.class);
        // WeChat's answer is built by hand: errCode 0 is success, and WXEntryActivity exchanges
        // the code for the user's profile.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code-1";
        resp.errCode = 0;
        entry.onResp(resp);
        until(entry::isFinishing);
        // WXEntryActivity leaves the WeChat profile JSON in SpManager under wx_user_info, and its
        // openid is what the row must end up holding.
        String openid = new Gson().fromJson(SpManager.getInstance().get("wx_user_info"), WxUserInfo.class).getOpenid();
        assertFalse(openid.isEmpty());
        // On resume the screen binds the stored openid. Binding must hide the tip and put the
        // openid in the row's tag.
        screen.pause().resume();
        until(() -> "绑定成功".equals(lastToast()));
        settle();
        assertEquals(View.GONE, row(tx, "wechat").findViewById(R.id.item_tx_type_tip).getVisibility());
        assertEquals(openid, ((TxTypeModel.ListBean) row(tx, "wechat").getTag()).getAccount());

        row(tx, "wechat").performClick();
        // Clicking a bound row selects it, which shows as the checked image.
        assertEquals(R.mipmap.icon_tx_check, icon(row(tx, "wechat"), R.id.item_tx_check_img));
        type(tx, R.id.tx_je, "50");
        click(tx, R.id.start_tx);
        until(tx::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(tx).getResultCode());
        // needPf of YES in the result is what ViperFragmentTest relays to bring up the rating
        // prompt.
        assertEquals("YES", shadowOf(tx).getResultIntent().getStringExtra("needPf"));
        // A fresh screen reads the balance again: 96.50 − 50 = 46.50.
        assertEquals("46.50", text(start(TxActivity.class), R.id.tx_ye));
    }

    @Test
    public void refusals() {
        login("13600000002");
        TxActivity tx = start(TxActivity.class);
        click(tx, R.id.start_tx);
        assertEquals("请输入提现金额", lastToast());
        type(tx, R.id.tx_je, "10");
        // start_tx was just tapped for the empty-amount refusal, so gap waits out the double-tap
        // guard before the second tap.
        gap();
        click(tx, R.id.start_tx);
        assertEquals("请选择提现方式", lastToast());
        // a method without an account can't be chosen: Alipay/bank open the settings, WeChat asks to bind
        row(tx, "alipay").performClick();
        assertEquals(AccountSettingsActivity.class.getName(), next(tx).getComponent().getClassName());
        row(tx, "wechat").performClick();
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        // WeChat is not installed here, so accepting the prompt ends in the not-installed toast,
        // and no row is selected.
        assertEquals("您的设备未安装微信客户端", lastToast());
        assertEquals(R.mipmap.icon_tx_un_check, icon(row(tx, "alipay"), R.id.item_tx_check_img));

        // above the balance (0.00) with an Alipay account set
        ZfbSettingActivity zfb = start(ZfbSettingActivity.class);
        type(zfb, R.id.edit_setting_zfb, "张三");
        type(zfb, R.id.edit_setting_zfb_acc, "zs@example.com");
        click(zfb, R.id.submit_acc_zfb);
        until(zfb::isFinishing);
        // A new TxActivity is started so that the page loads again with the Alipay account set.
        tx = start(TxActivity.class);
        row(tx, "alipay").performClick();
        type(tx, R.id.tx_je, "10");
        click(tx, R.id.start_tx);
        until(() -> "余额不足".equals(lastToast()));
        assertFalse(tx.isFinishing());
    }

    /** A failed page load, withdrawal or binding says so, closes the loading dialog and keeps the screen. */
    @Test
    public void failuresAreShown() {
        login("13600000003");
        ZfbSettingActivity zfb = start(ZfbSettingActivity.class);
        type(zfb, R.id.edit_setting_zfb, "张三");
        type(zfb, R.id.edit_setting_zfb_acc, "zs@example.com");
        click(zfb, R.id.submit_acc_zfb);
        until(zfb::isFinishing);
        ActivityController<TxActivity> screen = Robolectric.buildActivity(TxActivity.class).setup();
        TxActivity tx = screen.get();
        settle();
        row(tx, "alipay").performClick();
        type(tx, R.id.tx_je, "10");
        answering(500, () -> {
            click(tx, R.id.start_tx);
            until(() -> "网络请求失败".equals(lastToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(tx.isFinishing());
            ShadowToast.reset();
            // Resuming reloads the withdrawal page, and that request fails too.
            screen.pause().resume();
            until(() -> "网络请求失败".equals(lastToast()));
            // A stored WeChat profile, with wait_WX set as it would be after returning from
            // WeChat, makes the next resume try to bind, and that fails with 绑定失败.
            SpManager.getInstance().put("wx_user_info", "{\"openid\":\"o-1\"}");
            tx.wait_WX = true;
            screen.pause().resume();
            until(() -> "绑定失败".equals(lastToast()));
        });
        // The rows built before the failures are still there.
        assertEquals(3, ((LinearLayout) tx.findViewById(R.id.tx_type_ll)).getChildCount());
    }

    /** Sells one card through the sell screen; the stand-in settles it at once. */
    static void sellCard() {
        // groupId 1 and cardId 11 pick the card. The screen is ready once its face value text is
        // filled.
        CardActivity card = start(CardActivity.class, new Intent().putExtra("groupId", "1").putExtra("cardId", "11"));
        until(() -> text(card, R.id.card_value_tv).length() > 0);
        type(card, R.id.custom_card_kh, "ABCD1234EFGH5671");
        type(card, R.id.custom_card_km, "A1B2C3D4E5F6G7H8");
        click(card, R.id.submit_card);
        // The submit button opens a confirmation dialog whose own button reuses the submit_card
        // id.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit_card).performClick();
        until(card::isFinishing);
    }

    static View row(TxActivity tx, String payType) {
        LinearLayout list = tx.findViewById(R.id.tx_type_ll);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are matched by the pay type of the model in their tag. A missing type fails
            // with an AssertionError naming it.
            if (payType.equals(((TxTypeModel.ListBean) list.getChildAt(i).getTag()).getPay_type())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + payType);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a button of the latest alert (its listener runs through the main looper). */
    static void tapDialog(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        settle();
    }
}
