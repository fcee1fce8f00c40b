/*
 * Exercises AgentWebActivity's customer-service WebView: the loaded page, JavaScript being on, and
 * the "Android" bridge that stores and returns text and closes the screen. It also covers
 * ReWebChromeClient's file chooser. The tests drive each chooser round by hand: the page's
 * callback, the album/camera dialog, permission requests answered through
 * onRequestPermissionsResult, and activity results delivered with receiveResult. The choose,
 * grantAsked and answer helpers let the second test repeat those rounds in single and multiple
 * mode.
 */
package com.example.jhuishou.kf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.jhuishou.AppTest;
import com.example.jhuishou.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer-service page, its JavaScript bridge and its file chooser. */
public class AgentWebActivityTest extends AppTest {

    /** The stand-in's WebView: first child of the box AgentWeb puts into ll_root. */
    private static WebView webView(AgentWebActivity kf) {
        // The cast chain throws ClassCastException if AgentWeb's nesting under ll_root changes.
        return (WebView) ((ViewGroup) ((ViewGroup) kf.findViewById(R.id.ll_root)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void customerServiceWithJsBridgeAndFileChooser() throws Exception {
        AgentWebActivity kf = start(AgentWebActivity.class);
        WebView web = webView(kf);
        // Only the start of the loaded URL is checked, so whatever follows it may vary.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://tb.53kf.com/code/app/"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The bridge object is registered under the JavaScript name "Android".
        JSAndroid js = (JSAndroid) shadowOf(web).getJavascriptInterface("Android");
        js.writeData("订单 20240101");
        // giveInformation must return the last text passed to writeData, whatever its argument.
        assertEquals("订单 20240101", js.giveInformation(""));

        // 页面里的文件选择：选“相册”，打开图库，选中的图片交回页面
        shadowOf(kf.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The read-storage grant just above means choosing the album starts the picker at once,
        // with no permission request.
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        assertTrue(chrome instanceof ReWebChromeClient);
        Uri[][] given = new Uri[1][];
        // The page's callback records what it receives in given[0].
        ValueCallback<Uri[]> page = uris -> given[0] = uris;
        chrome.onShowFileChooser(web, page, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("相册", shadowOf(options).getItems()[0].toString());
        // Item 0 is the album, so clicking it must start an ACTION_PICK for images.
        shadowOf(options).clickOnItem(0);
        // The picker was started for a result. Its intent is kept, so the answer can match that
        // request.
        Intent picker = shadowOf(kf).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals("image/*", picker.getType());

        File image = new File(kf.getCacheDir(), "shot.png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // receiveResult routes the result to the screen's onActivityResult, which must pass the
        // file's Uri to the page callback.
        shadowOf(kf).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertArrayEquals(new Uri[]{Uri.fromFile(image)}, given[0]);
        // openAndroid from the page closes the screen.
        js.openAndroid("");
        assertTrue(kf.isFinishing());
    }

    /**
     * The page's file input keeps its callback while a permission is asked (several files, album,
     * camera), gets the camera's photo when the camera answers with an empty intent, and hears null
     * when a pick can't be read, so it can open again.
     */
    @Test
    public void chooserAnswersThePageAfterPermissionOrFailedPick() throws Exception {
        AgentWebActivity kf = start(AgentWebActivity.class);
        WebView web = webView(kf);
        List<Uri[]> given = new ArrayList<>();
        File image = new File(kf.getCacheDir(), "shot.png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        Intent picked = new Intent().setData(Uri.fromFile(image));

        // Multiple mode shows no album/camera dialog here. It asks for permission, and once that
        // is granted it starts the picker that answer replies to.
        choose(web, WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE, given);
        grantAsked(kf);
        answer(kf, picked);
        assertArrayEquals(new Uri[]{Uri.fromFile(image)}, given.remove(0));

        // Denying the permission again makes the album choice need a request as well.
        shadowOf(kf.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        choose(web, WebChromeClient.FileChooserParams.MODE_OPEN, given);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 相册
        // While the request is pending the page has heard nothing: its callback is held until the
        // grant and the pick.
        assertTrue(given.isEmpty());
        grantAsked(kf);
        answer(kf, picked);
        assertArrayEquals(new Uri[]{Uri.fromFile(image)}, given.remove(0));

        choose(web, WebChromeClient.FileChooserParams.MODE_OPEN, given);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 拍照
        grantAsked(kf);
        // peek leaves the camera start in place for answer. The output Uri is where the camera was
        // told to write the photo.
        Uri photo = shadowOf(kf).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera answers with an empty intent, yet the page must still receive the output Uri.
        answer(kf, new Intent());
        assertArrayEquals(new Uri[]{photo}, given.remove(0));

        // a picked picture or file that can't be read: the page hears null
        Intent unreadable = new Intent().setData(Uri.parse("content://media/none/1"));
        // The content Uri points at nothing readable, so reading the pick fails.
        choose(web, WebChromeClient.FileChooserParams.MODE_OPEN, given);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        answer(kf, unreadable);
        assertNull(given.remove(0));
        // In multiple mode, with the permission now granted, the picker starts at once. The
        // failure shows a toast as well as answering null.
        choose(web, WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE, given);
        answer(kf, unreadable);
        assertEquals("获取文件失败", lastToast());
        assertNull(given.remove(0));
    }

    /** Opens the page's file input in the given mode; its answers go into given. */
    private static void choose(WebView web, int mode, List<Uri[]> given) {
        // given::add records each answer in order, null included, so remove(0) takes the oldest.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, given::add, new WebChromeClient.FileChooserParams() {
            public int getMode() { return mode; }
            public String[] getAcceptTypes() { return new String[]{"*/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
    }

    /** The user allows what the screen last asked for. */
    private static void grantAsked(AgentWebActivity kf) {
        // Answers the screen's last permission request. It grants those permissions in the shadow
        // app and then calls the screen's callback with every result set to granted, as the system
        // does after the user allows.
        ShadowActivity.PermissionsRequest asked = shadowOf(kf).getLastRequestedPermission();
        shadowOf(kf.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        kf.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
    }

    /** The picker or camera the screen started last returns RESULT_OK with the given data. */
    private static void answer(AgentWebActivity kf, Intent data) {
        // getNextStartedActivityForResult removes the start it returns, so each answer uses up one
        // started picker or camera.
        shadowOf(kf).receiveResult(shadowOf(kf).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }
}
