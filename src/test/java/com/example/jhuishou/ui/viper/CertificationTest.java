/*
 * Drives the certification screens end to end under Robolectric. It covers the status screen,
 * primary certification with an SMS code, and advanced certification through the Alipay submit
 * screen or the face-check submit screen with its WebView page. Each test logs in its own phone
 * number and walks the screens by clicking views. It takes each started intent with next and
 * starts that activity itself. Results go back up by hand with receiveResult, because Robolectric
 * never launches the activities an app starts. The face page is fetched with OkHttp, so the test
 * plays the browser, and the static helpers gap, next, icon and certifyPrimary are also used by
 * other tests of this package.
 */
package com.example.jhuishou.ui.viper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.jhuishou.AppTest;
import com.example.jhuishou.R;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.txface.TxFaceVerifyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Primary certification, advanced by Alipay or by the Tencent H5 face check, status icons. */
public class CertificationTest extends AppTest {
    /**
     * These are the four permissions the face-check submit screen asks for. assertArrayEquals
     * compares order, so they must be listed in the order the screen requests them; other tests
     * grant them up front so no request is involved.
     */
    private static final String[] FACE_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Test
    public void primaryCertificationTurnsItsIconOn() {
        login("13700000001");
        CertificationInfoActivityActivity info = start(CertificationInfoActivityActivity.class);
        // Before any certification the primary icon shows the un-certified image, and the advanced
        // entry refuses with a toast instead of starting a screen.
        assertEquals(R.mipmap.icon_un_certification, icon(info, R.id.img_cf_state));
        click(info, R.id.to_adv_certification);
        assertEquals("请先进行初级认证", lastToast());

        click(info, R.id.to_primary_certification);
        Intent toPrimary = next(info);
        PrimaryCertificationActivity primary = start(PrimaryCertificationActivity.class, toPrimary);
        fillPrimary(primary, "13700000001");
        // The primary screen finishes with RESULT_OK on its own. The test passes that result back
        // to the status screen by hand, after which only the primary icon may switch on.
        assertEquals(Activity.RESULT_OK, shadowOf(primary).getResultCode());
        shadowOf(info).receiveResult(toPrimary, Activity.RESULT_OK, null);
        assertEquals(R.mipmap.icon_certification, icon(info, R.id.img_cf_state));
        assertEquals(R.mipmap.icon_un_certification, icon(info, R.id.img_cf_state_adv));
    }

    @Test
    public void advancedByAlipayShowsPassed() {
        login("13700000002");
        certifyPrimary("13700000002");
        CertificationInfoActivityActivity info = start(CertificationInfoActivityActivity.class);
        click(info, R.id.to_adv_certification);
        Intent toAdv = next(info);
        AdvancedCertificationActivity adv = start(AdvancedCertificationActivity.class, toAdv);
        click(adv, R.id.to_zfb_certification);
        Intent toZfb = next(adv);
        AdvancedCertificationZfbSubmitActivity zfb = start(AdvancedCertificationZfbSubmitActivity.class, toZfb);
        // The Alipay submit screen pre-fills the ID number entered by fillPrimary during primary
        // certification.
        assertEquals("11010519491231002X", ((TextView) zfb.findViewById(R.id.edit_id)).getText().toString());
        click(zfb, R.id.start_cfc);
        // The submission finishes the screen asynchronously, so the test waits for that before
        // reading the last toast.
        until(zfb::isFinishing);
        assertEquals("认证成功", lastToast());

        // Both submit screens end the same way, so passResults replays RESULT_OK up the chain of
        // screens.
        passResults(info, toAdv, adv, toZfb);
    }

    @Test
    public void advancedByFaceCheckShowsPassed() throws Exception {
        login("13700000003");
        certifyPrimary("13700000003");
        CertificationInfoActivityActivity info = start(CertificationInfoActivityActivity.class);
        click(info, R.id.to_adv_certification);
        Intent toAdv = next(info);
        AdvancedCertificationActivity adv = start(AdvancedCertificationActivity.class, toAdv);
        click(adv, R.id.to_txy_certification);
        Intent toTx = next(adv);
        AdvancedCertificationTxSubmitActivity tx = start(AdvancedCertificationTxSubmitActivity.class, toTx);
        // the system asks for the four permissions; the user grants them
        click(tx, R.id.start_cfc);
        // The click only requests permissions; the request is read from the shadow so its code and
        // names can be echoed back as the system would.
        ShadowActivity.PermissionsRequest asked = shadowOf(tx).getLastRequestedPermission();
        assertArrayEquals(FACE_PERMISSIONS, asked.requestedPermissions);
        tx.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[4]); // 0 = granted
        // Granting starts the check request over the network, so the looper is settled and then
        // polled until the face intent exists.
        settle();
        until(() -> shadowOf(tx).peekNextStartedActivity() != null);

        Intent toFace = next(tx);
        TxFaceVerifyActivity face = start(TxFaceVerifyActivity.class, toFace);
        WebView web = face.findViewById(R.id.face_webView);
        // get asserts a 200 and returns the HTML. The WebView itself only records the URL it was
        // asked to load.
        String page = get(toFace.getStringExtra("url"));
        assertEquals(toFace.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        // the page's link, followed as the browser would, then the page load reported to the client
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        // The page text is the assertion message, so a failure shows what came back.
        assertTrue(page, link.find());
        String done = link.group(1);
        get(done);
        // Robolectric's WebView loads nothing, so the page-finished callback is called by hand
        // with the completion URL, and the face screen must finish with RESULT_OK on it.
        shadowOf(web).getWebViewClient().onPageFinished(web, done);
        assertTrue(face.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());

        shadowOf(tx).receiveResult(toFace, Activity.RESULT_OK, null);
        until(tx::isFinishing);
        assertEquals("认证成功", lastToast());
        passResults(info, toAdv, adv, toTx);
    }

    @Test
    public void leavingTheFacePageLeavesTheCheckInProgress() throws Exception {
        login("13700000004");
        certifyPrimary("13700000004");
        // With the permissions granted up front, the click goes straight to the check request with
        // no permission round trip.
        shadowOf(getApplication()).grantPermissions(FACE_PERMISSIONS);
        AdvancedCertificationTxSubmitActivity tx = start(AdvancedCertificationTxSubmitActivity.class);
        click(tx, R.id.start_cfc);
        until(() -> shadowOf(tx).peekNextStartedActivity() != null);
        Intent toFace = next(tx);
        TxFaceVerifyActivity face = start(TxFaceVerifyActivity.class, toFace);
        click(face, R.id.card_back);
        assertTrue(face.isFinishing());
        // The back control finishes the face page with RESULT_CANCELED, and after that result the
        // submit screen must stay open.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(face).getResultCode());
        shadowOf(tx).receiveResult(toFace, Activity.RESULT_CANCELED, null);
        settle();
        assertFalse(tx.isFinishing());
        // with the profile fetched again, the unfinished check shows as in progress
        tx.refreshUserInfo();
        // A wx_certify of "1" is the unfinished face check, which the status screen must show with
        // the in-progress icon.
        until(() -> "1".equals(WorkManager.getInstance().getUserInfo().getWx_certify()));
        CertificationInfoActivityActivity info = start(CertificationInfoActivityActivity.class);
        assertEquals(R.mipmap.icon_in_certification, icon(info, R.id.img_cf_state_adv));
        // With answering(500, …) around it, a freshly started status screen must still show the
        // in-progress icon.
        answering(500, () -> assertEquals(R.mipmap.icon_in_certification,
                icon(start(CertificationInfoActivityActivity.class), R.id.img_cf_state_adv)));

        // the face check finished later: the status screen asks for the face check's (type 2) result
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(get(toFace.getStringExtra("url")));
        assertTrue(link.find());
        get(link.group(1));
        // Following the link outside the app finishes the check. A new status screen must pick
        // that up by itself, so the test polls for the passed icon rather than asserting at once.
        CertificationInfoActivityActivity later = start(CertificationInfoActivityActivity.class);
        until(() -> icon(later, R.id.img_cf_state_adv) == R.mipmap.icon_certification);
    }

    /** A failed request on each certification screen says so and closes its loading dialog. */
    @Test
    public void failedRequestsCloseTheirDialogs() {
        login("13700000005");
        PrimaryCertificationActivity primary = start(PrimaryCertificationActivity.class);
        // No click is needed: the sixth code digit submits by itself, as in fillPrimary. The
        // failure toast must then arrive with the loading dialog closed.
        answering(500, () -> {
            type(primary, R.id.edit_real_name, "张三");
            type(primary, R.id.edit_id, "11010519491231002X");
            type(primary, R.id.edit_phone_number, "13700000005");
            type(primary, R.id.edit_yzm, "123456");
            until(() -> "网络请求失败".equals(lastToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
        assertFalse(primary.isFinishing());

        certifyPrimary("13700000005");
        shadowOf(getApplication()).grantPermissions(FACE_PERMISSIONS);
        AdvancedCertificationTxSubmitActivity tx = start(AdvancedCertificationTxSubmitActivity.class);
        answering(500, () -> {
            click(tx, R.id.start_cfc);
            until(() -> "提交认证失败，请检查网络".equals(lastToast()));
        });
        // start_cfc was just tapped, so gap waits out the one-second double-tap guard before
        // tapping it again.
        gap();
        click(tx, R.id.start_cfc);
        until(() -> shadowOf(tx).peekNextStartedActivity() != null);
        Intent toFace = next(tx);
        answering(500, () -> {
            // Returning RESULT_OK from the face page makes the submit screen ask for the result.
            // That request fails here, and the screen must stay open.
            shadowOf(tx).receiveResult(toFace, Activity.RESULT_OK, null);
            until(() -> "网络请求失败".equals(lastToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
        assertFalse(tx.isFinishing());

        // Toasts are reset so that the earlier 提交认证失败 toast from the face screen cannot satisfy
        // the wait below.
        ShadowToast.reset();
        // The screen is built with a controller rather than start so that the test can deliver a
        // new intent to it later.
        ActivityController<AdvancedCertificationZfbSubmitActivity> zfb =
                Robolectric.buildActivity(AdvancedCertificationZfbSubmitActivity.class).setup();
        answering(500, () -> {
            click(zfb.get(), R.id.start_cfc);
            until(() -> "提交认证失败，请检查网络".equals(lastToast()));
            // back from Alipay by its link, asking for the result
            zfb.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("jhuishou://certify?queryResult=true")));
            until(() -> "网络请求失败".equals(lastToast()));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
        assertFalse(zfb.get().isFinishing());
    }

    /** The submit screen's RESULT_OK closes the chooser; the status screen then shows it passed. */
    private static void passResults(CertificationInfoActivityActivity info, Intent toAdv,
                                    AdvancedCertificationActivity adv, Intent toSubmit) {
        // The chooser must finish on the submit screen's OK. The status screen then receives the
        // chooser's OK, and after settling it must show advanced certification as passed.
        shadowOf(adv).receiveResult(toSubmit, Activity.RESULT_OK, null);
        assertTrue(adv.isFinishing());
        shadowOf(info).receiveResult(toAdv, Activity.RESULT_OK, null);
        settle();
        assertEquals(R.mipmap.icon_certification, icon(info, R.id.img_cf_state_adv));
        // after the refresh from the server, advanced certification opens its result page
        gap();
        click(info, R.id.to_adv_certification);
        // The result page's class is read from the started intent, and the page is started with an
        // empty intent, so it must show its title without any extras.
        Activity result = start(classOf(next(info)), new Intent());
        assertEquals("高级认证结果", ((TextView) result.findViewById(R.id.ac_title)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The class is loaded from the intent's component name. A class that cannot be found
            // fails the test as an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Primary certification through its screen, for tests that need a certified user. */
    static void certifyPrimary(String phone) {
        fillPrimary(start(PrimaryCertificationActivity.class), phone);
    }

    private static void fillPrimary(PrimaryCertificationActivity primary, String phone) {
        type(primary, R.id.edit_real_name, "张三");
        type(primary, R.id.edit_id, "11010519491231002X");
        type(primary, R.id.edit_phone_number, phone);
        // The current code is remembered so that the wait only ends on a new code for this phone;
        // otherwise a code left over from an earlier request could be typed.
        String before = smsCode(phone);
        click(primary, R.id.get_yzm);
        until(() -> smsCode(phone) != null && !Objects.equals(smsCode(phone), before));
        type(primary, R.id.edit_yzm, smsCode(phone)); // six digits submit by themselves
        until(primary::isFinishing);
    }

    /** DoubleClickHelper takes one tap per view and second: wait that long before tapping a view again. */
    static void gap() {
        // Spins on real time through until rather than moving the Robolectric clock; 1100 ms is
        // just past the one-second window.
        long end = System.currentTimeMillis() + 1100;
        until(() -> System.currentTimeMillis() >= end);
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static int icon(Activity activity, int id) {
        return icon(activity.getWindow().getDecorView(), id);
    }

    static int icon(View root, int id) {
        // Reads the resource the ImageView's drawable was created from, so icons are compared as
        // R.mipmap ids rather than as pixels.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static android.app.Application getApplication() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    private static String get(String url) throws Exception {
        // try-with-resources closes the response. Any status other than 200 fails the test before
        // the body is read.
        try (okhttp3.Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            return r.body().string();
        }
    }
}
