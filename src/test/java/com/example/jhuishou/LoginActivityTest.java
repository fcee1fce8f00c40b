/*
 * Drives LoginActivity against the local server: SMS login with the code read from its printed
 * output, a wrong code, a refused phone number, and WeChat login before and after TxActivity binds
 * the account. askWechat replays WeChat's reply through the SDK's message channel, so
 * WXEntryActivity runs its real code exchange. Each test uses its own phone number, because the
 * printed output builds up over the whole class and smsCode takes the last code printed for a
 * number.
 */
package com.example.jhuishou;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.example.jhuishou.tools.SpManager;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.ui.viper.TxActivity;
import com.example.jhuishou.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login by SMS code (token kept as "Apptoken") and by WeChat. */
public class LoginActivityTest extends AppTest {

    /**
     * Waits until the server has printed a code for this phone, so a later smsCode(phone) cannot
     * return null.
     */
    private static LoginActivity sendCode(String phone) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_phone, phone);
        click(login, R.id.btn_send);
        until(() -> smsCode(phone) != null);
        return login;
    }

    @Test
    public void smsCodeLoginKeepsTokenAndGetsUser() {
        // Starting logged out means isLogin being true afterwards proves this login set it.
        WorkManager.getInstance().setLogin(false);
        LoginActivity login = sendCode("13800000011");
        assertEquals("发送成功", lastToast());
        type(login, R.id.edit_yzm, smsCode("13800000011"));
        click(login, R.id.login_btn);
        until(login::isFinishing);
        // LoginActivity reports success to its caller with RESULT_OK before it finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertFalse(SpManager.getInstance().get("Apptoken").isEmpty());
        assertTrue(WorkManager.getInstance().isLogin());
        assertEquals("13800000011", WorkManager.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void wrongCodeRefusedWithServerMessage() {
        LoginActivity login = sendCode("13800000012");
        // Adds one to the real code, wraps modulo 1000000 and pads to six digits. The result is
        // always wrong but still well formed: 999999 gives 000000, 1234 gives 001235.
        type(login, R.id.edit_yzm, String.format("%06d", (Integer.parseInt(smsCode("13800000012")) + 1) % 1000000));
        click(login, R.id.login_btn);
        until(() -> "验证码错误".equals(lastToast()));
        // The screen stays open and no token is stored after the refusal.
        assertFalse(login.isFinishing());
        assertEquals("", SpManager.getInstance().get("Apptoken"));
    }

    /** The phone check answers at once, before any request, and no code is sent. */
    @Test
    public void refusedPhoneSendsNothing() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.edit_phone, "1380000001");
        // performClick is used instead of click, which would settle first. The toast is read at
        // once, so the check must run before any request.
        login.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入正确的手机号", lastToast());
        // Gives any request that was wrongly sent time to reach the server before checking that no
        // code was printed.
        settle();
        assertNull(smsCode("1380000001"));
    }

    /** WeChat sign-in is refused while the WeChat account is unbound, and logs in once TxActivity binds it. */
    @Test
    public void wechatLoginOnceBound() throws Exception {
        // Without the package and signature the SDK checks for, the WeChat button could not start
        // WeChat.
        installWeChat();
        WorkManager.getInstance().setLogin(false);
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        askWechat(first, () -> first.get().findViewById(R.id.login_wx_btn).performClick());
        // In the first round the code exchange works, but the server knows no account for that
        // WeChat user, so the screen refuses and stays open.
        until(() -> "该微信未绑定账号，请先使用手机号登录".equals(lastToast()));
        assertEquals("", SpManager.getInstance().get("Apptoken"));
        assertFalse(first.get().isFinishing());

        // Logs in by phone first, so that TxActivity binds the WeChat account to this user.
        login("13800000013");
        ActivityController<TxActivity> tx = Robolectric.buildActivity(TxActivity.class).setup();
        ViewGroup payTypes = tx.get().findViewById(R.id.tx_type_ll);
        // The payment types load from the server, so the test waits until all three rows exist
        // before tapping one.
        until(() -> payTypes.getChildCount() == 3);
        askWechat(tx, () -> {
            payTypes.getChildAt(2).performClick(); // 微信零钱：未绑定，确认去授权
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        });
        until(() -> "绑定成功".equals(lastToast()));

        // Clearing the token, login flag and user means the final login can only come from the
        // WeChat path.
        SpManager.getInstance().delete("Apptoken");
        WorkManager.getInstance().setLogin(false);
        WorkManager.getInstance().setUserInfo(null);
        ActivityController<LoginActivity> again = Robolectric.buildActivity(LoginActivity.class).setup();
        askWechat(again, () -> again.get().findViewById(R.id.login_wx_btn).performClick());
        // The screen finishing means the server found the bound account. The token and mobile
        // checks then confirm who was logged in.
        until(again.get()::isFinishing);
        assertFalse(SpManager.getInstance().get("Apptoken").isEmpty());
        assertEquals("13800000013", WorkManager.getInstance().getUserInfo().getMobile());
    }

    /** The screen asks WeChat; WeChat answers WXEntryActivity through the SDK's channel; the user comes back. */
    private static void askWechat(ActivityController<?> screen, Runnable tap) {
        Application app = RuntimeEnvironment.getApplication();
        tap.run();
        settle();
        // The tap must have started an activity in WeChat's package. Pausing and stopping the
        // screen then mirrors leaving the app for WeChat.
        assertEquals("com.tencent.mm", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        screen.pause().stop();

        // Builds the authorization reply as a SendAuth.Resp with a code and a state, written into
        // the bundle the SDK channel carries. The token key, target package and content say who
        // the reply is for.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        resp.state = "wechat_sdk_jhs";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=" + MyApplication.WX_APP_ID;
        // The wrapper context reports WeChat's package name, so the message looks as if it came
        // from WeChat.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The old value is deleted before WXEntryActivity runs, so the openid check below can only
        // see what this exchange stored.
        SpManager.getInstance().delete("wx_user_info");
        // send started the app's entry activity. That intent is taken from the shadow and used to
        // build WXEntryActivity as the system would.
        Intent answer = shadowOf(app).getNextStartedActivity();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // Waits for the background exchange to finish, which only then closes the entry activity.
        until(entry::isFinishing);
        assertTrue(SpManager.getInstance().get("wx_user_info").contains("openid"));
        // Brings the screen back to the foreground, as when the user returns from WeChat. The
        // callers then wait for the screen's response.
        screen.restart().start().resume();
    }
}
