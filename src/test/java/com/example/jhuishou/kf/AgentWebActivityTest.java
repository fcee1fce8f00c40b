package com.example.jhuishou.kf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.jhuishou.AppTest;
import com.example.jhuishou.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 16: the customer-service page, its JavaScript bridge and its file chooser. */
public class AgentWebActivityTest extends AppTest {

    /** The stand-in's WebView: first child of the box AgentWeb puts into ll_root. */
    private static WebView webView(AgentWebActivity kf) {
        return (WebView) ((ViewGroup) ((ViewGroup) kf.findViewById(R.id.ll_root)).getChildAt(0)).getChildAt(0);
    }

    @Test
    public void customerServiceWithJsBridgeAndFileChooser() throws Exception {
        AgentWebActivity kf = start(AgentWebActivity.class);
        WebView web = webView(kf);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://tb.53kf.com/code/app/"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        JSAndroid js = (JSAndroid) shadowOf(web).getJavascriptInterface("Android");
        js.writeData("订单 20240101");
        assertEquals("订单 20240101", js.giveInformation(""));

        // 页面里的文件选择：选“相册”，打开图库，选中的图片交回页面
        shadowOf(kf.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        assertTrue(chrome instanceof ReWebChromeClient);
        Uri[][] given = new Uri[1][];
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
        shadowOf(options).clickOnItem(0);
        Intent picker = shadowOf(kf).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals("image/*", picker.getType());

        File image = new File(kf.getCacheDir(), "shot.png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        shadowOf(kf).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertArrayEquals(new Uri[]{Uri.fromFile(image)}, given[0]);
        js.openAndroid("");
        assertTrue(kf.isFinishing());
    }
}
