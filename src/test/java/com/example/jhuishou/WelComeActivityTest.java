/*
 * Checks the privacy consent dialog WelComeActivity shows at launch. Cancel stores no flag but
 * still opens MainActivity. Agree stores "YES" under "agree_ys". Once the flag is stored, a launch
 * shows no dialog and opens MainActivity only after the looper advances. The second test follows a
 * consent link to UrlWebActivity and checks its title and loaded page. The stored flag carries
 * over between the launches within one test, which the first test depends on.
 */
package com.example.jhuishou;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.jhuishou.tools.CustomURLSpan;
import com.example.jhuishou.tools.SpManager;
import com.example.jhuishou.ui.UrlWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The privacy consent on launch and the consent flag rule. */
public class WelComeActivityTest extends AppTest {

    /**
     * getNextStartedActivity removes the start it returns, so each call sees a newer start or
     * null.
     */
    private static Intent next(WelComeActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Cancel stores nothing (the dialog comes back); agree stores the flag; then launches skip it. */
    @Test
    public void consentFlag() {
        WelComeActivity first = start(WelComeActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel_btn).performClick();
        assertEquals("", SpManager.getInstance().get("agree_ys"));
        // Even without consent the screen goes on to MainActivity.
        assertEquals(MainActivity.class.getName(), next(first).getComponent().getClassName());

        // Resetting forgets earlier dialogs, so getLatestDialog only shows what this launch
        // opened, and null means no dialog.
        ShadowDialog.reset();
        WelComeActivity second = start(WelComeActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_submit_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("YES", SpManager.getInstance().get("agree_ys"));
        assertEquals(MainActivity.class.getName(), next(second).getComponent().getClassName());
        // Agreeing closes the dialog and also finishes the welcome screen.
        assertTrue(second.isFinishing());

        ShadowDialog.reset();
        WelComeActivity later = start(WelComeActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // With the flag stored, nothing starts at once. MainActivity starts once the main looper
        // runs one second ahead, so the start is posted with a delay of at most a second.
        assertNull(next(later));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), next(later).getComponent().getClassName());
    }

    /** A link in the consent text opens its agreement page (titled, and the page loads). */
    @Test
    public void linkOpensAgreementPage() {
        WelComeActivity activity = start(WelComeActivity.class);
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.html_text);
        Spanned spanned = (Spanned) text.getText();
        CustomURLSpan[] links = spanned.getSpans(0, spanned.length(), CustomURLSpan.class);
        // links[1] is the second link in the consent text, the privacy policy.
        assertEquals("《隐私政策》", spanned.subSequence(spanned.getSpanStart(links[1]), spanned.getSpanEnd(links[1])).toString());
        links[1].onClick(text);
        Intent[] page = new Intent[1];
        // The page opens asynchronously, and until keeps running the looper meanwhile. The intent
        // is caught in a one-element array because a lambda can only assign through an effectively
        // final reference.
        until(() -> (page[0] = next(activity)) != null);
        assertEquals(UrlWebActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("2", page[0].getStringExtra("customId"));

        UrlWebActivity web = start(UrlWebActivity.class, page[0]);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.title_tv)).getText().toString());
        WebView webView = web.findViewById(R.id.web_view);
        // The url extra ends with the same number as customId "2". The next check shows the
        // WebView loads exactly that url.
        assertTrue(page[0].getStringExtra("url").endsWith("page/protocol_2"));
        assertEquals(page[0].getStringExtra("url"), shadowOf(webView).getLastLoadedUrl());
    }
}
