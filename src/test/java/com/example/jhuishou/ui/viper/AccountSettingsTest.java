/*
 * Walks the account settings screen end to end. Payout-account entries are refused until primary
 * certification; then the Alipay and bank forms each refuse a missing field before saving. The
 * saved accounts appear as the alipay and bank rows of TxActivity, where choosing one moves the
 * check icon. The second test follows the user-agreement link, both permission shortcuts to the
 * app's system details page, and logout through its confirm dialog, which empties the stored token
 * and clears the login flag.
 */
package com.example.jhuishou.ui.viper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.example.jhuishou.AppTest;
import com.example.jhuishou.R;
import com.example.jhuishou.tools.SpManager;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.ui.UrlWebActivity;

import org.junit.Test;

import static com.example.jhuishou.ui.viper.CertificationTest.certifyPrimary;
import static com.example.jhuishou.ui.viper.CertificationTest.gap;
import static com.example.jhuishou.ui.viper.CertificationTest.icon;
import static com.example.jhuishou.ui.viper.CertificationTest.next;
import static com.example.jhuishou.ui.viper.WithdrawalTest.row;
import static com.example.jhuishou.ui.viper.WithdrawalTest.tapDialog;
import static com.example.jhuishou.ui.viper.WithdrawalTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account settings, the Alipay and bank payout accounts, agreement and permission pages, logout. */
public class AccountSettingsTest extends AppTest {

    @Test
    public void payoutAccountsAreSetAndThenChosenForWithdrawal() {
        login("13500000001");
        AccountSettingsActivity settings = start(AccountSettingsActivity.class);
        // The phone line shows the number used to log in.
        assertEquals("13500000001", text(settings, R.id.as_phone));
        click(settings, R.id.to_zfb_setting);
        // Before certification the tap only toasts, and next() finds no started activity.
        assertEquals("请先进行初级认证", lastToast());
        assertNull(next(settings));

        certifyPrimary("13500000001");
        gap();
        click(settings, R.id.to_zfb_setting);
        ZfbSettingActivity zfb = start(ZfbSettingActivity.class, next(settings));
        type(zfb, R.id.edit_setting_zfb, "张三");
        // With only the name filled in, saving is refused for the missing account.
        click(zfb, R.id.submit_acc_zfb);
        assertEquals("请输入支付宝账号", lastToast());
        type(zfb, R.id.edit_setting_zfb_acc, "zs@example.com");
        gap();
        click(zfb, R.id.submit_acc_zfb);
        until(zfb::isFinishing);

        click(settings, R.id.to_yl_setting);
        YlSettingActivity yl = start(YlSettingActivity.class, next(settings));
        type(yl, R.id.edit_setting_yl_acc, "6222020000000000001");
        // The bank form gets only the account first, so saving is refused for the missing name.
        click(yl, R.id.submit_acc_yl);
        assertEquals("请输入姓名", lastToast());
        type(yl, R.id.edit_setting_yl, "张三");
        gap();
        click(yl, R.id.submit_acc_yl);
        until(yl::isFinishing);
        assertEquals("设置成功", lastToast());

        // Opened without extras, the withdrawal screen shows each saved account as its row's tip.
        TxActivity tx = start(TxActivity.class);
        assertEquals("zs@example.com", text(row(tx, "alipay"), R.id.item_tx_type_tip));
        assertEquals("6222020000000000001", text(row(tx, "bank"), R.id.item_tx_type_tip));
        row(tx, "bank").performClick();
        // Choosing bank sets its check icon and clears alipay's, so only one payout row is
        // checked.
        assertEquals(R.mipmap.icon_tx_check, icon(row(tx, "bank"), R.id.item_tx_check_img));
        assertEquals(R.mipmap.icon_tx_un_check, icon(row(tx, "alipay"), R.id.item_tx_check_img));
    }

    @Test
    public void agreementAndPermissionPagesThenLogout() {
        login("13500000002");
        AccountSettingsActivity settings = start(AccountSettingsActivity.class);
        click(settings, R.id.to_yhxy_ll);
        // The agreement page starts asynchronously. peekNextStartedActivity leaves the intent in
        // place, so next() below still receives it.
        until(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent page = next(settings);
        assertEquals(UrlWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra("customId"));
        assertTrue(page.getStringExtra("url").endsWith("page/protocol_1"));

        click(settings, R.id.to_xtglqx_ll);
        SystemPermissionsActivity permissions = start(SystemPermissionsActivity.class, next(settings));
        // Both shortcuts open the same application-details settings page for this package.
        for (int id : new int[]{R.id.to_system_camera, R.id.to_system_save}) {
            click(permissions, id);
            Intent open = next(permissions);
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open.getAction());
            assertEquals("package:" + settings.getPackageName(), open.getDataString());
        }

        click(settings, R.id.exit_login);
        // Logout takes effect only after its dialog's positive button.
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // The stored token is emptied rather than removed, and WorkManager's login flag is cleared
        // too.
        assertEquals("", SpManager.getInstance().get("Apptoken"));
        assertFalse(WorkManager.getInstance().isLogin());
    }
}
