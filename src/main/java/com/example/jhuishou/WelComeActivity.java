/*
 * Launch screen that first sets the login flag from the stored token, then either opens
 * MainActivity after one second, when consent was already stored as "YES", or shows a consent
 * dialog with the privacy text. The dialog text comes from HTML whose anchor spans are swapped for
 * CustomURLSpan, so a tap passes the href value to toUrlWebAc. Both dialog buttons end in toMain,
 * which starts MainActivity and finishes this screen; only the agree button calls agreeYs first.
 */
package com.example.jhuishou;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.jhuishou.tools.DialogManager;
import com.example.jhuishou.tools.SpManager;
import com.example.jhuishou.tools.WorkManager;
import com.umeng.commonsdk.UMConfigure;

public class WelComeActivity extends BaseActivity {
    
    /**
     * The href values are short keys ("1", "2", "4"), not addresses; Html.fromHtml turns each
     * anchor into a URLSpan carrying that key, and the key is what later reaches toUrlWebAc.
     */
    private String html_txt = "请您务必审慎阅读、充分理解<a href=\"1\">《用户协议》</a>和<a href=\"2\">《隐私政策》</a>各条款，" +
            "包括但不限于：为了向您提供网上卡券转让等服务并保障账号的安全，我们需要收集您的设备信息、操作日志等个人信息。" +
            "您可以在“账户设置”中查看、变更、删除个人信息并管理你的授权。<br><br>" +
            "未经您的授权同意，我们不会主动向任何第三方共享您的个人信息。" +
            "您可以通过<a href=\"4\">《个人信息共享清单》</a>了解本软件接入的第三方 SDK 服务商的具体信息以及其他我们与第三方共享信息的情况。<br><br>" +
            "您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。<br><br>" +
            "如您拒绝本<a href=\"2\">《隐私政策》</a>，您仍能够在无注册／登录状态下使用浏览模式的基本功能。您也可以在后续使用服务过程中单独进行授权。<br><br>" +
            "您可阅读<a href=\"1\">《用户协议》</a>、<a href=\"2\">《隐私政策》</a>和<a href=\"4\">《个人信息共享清单》</a>了解详细信息。如您同意，请点击“同意”开始接受我们的服务";
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        
        initStatusBar();
        
        //获取OAID
        UMConfigure.getOaid(mContext, (id) -> Log.i("mob", "oaid" + id));
        
        // Sets the login flag from the stored token before either branch of checkYszc can open
        // MainActivity.
        initBase();
        checkYszc();
    }
    
    private void checkYszc() {
        // With the literal on the left, a missing value from SpManager falls to the dialog branch
        // instead of throwing.
        if ("YES".equals(SpManager.getInstance().get("agree_ys"))) {
            // Waits 1000 ms so the welcome layout stays visible before MainActivity opens.
            new Handler().postDelayed(() -> {
                runOnUiThread(() -> toMain());
            }, 1000);
        } else {
            View cardInputView = View.inflate(this, R.layout.dialog_yszc, null);
            TextView htmlText = cardInputView.findViewById(R.id.html_text);
            // A fully transparent highlight hides the default background drawn on a tapped link.
            htmlText.setHighlightColor(Color.parseColor("#00000000"));
            htmlText.setText(Html.fromHtml(html_txt));
            // Must follow setText, because it reads the spanned text back from the view.
            handleHtmlClickAndStyle(mContext, htmlText);
            Dialog ysDialog = DialogManager.getInstance().getCardCustomInputDialog(cardInputView);
            cardInputView.findViewById(R.id.dialog_submit_btn).setOnClickListener(v -> {
                // Stores consent, so the next launch takes the delayed branch and skips this
                // dialog.
                WorkManager.getInstance().agreeYs(getApplicationContext());
                ysDialog.dismiss();
                toMain();
            });
            // Cancel stores nothing, so the dialog comes back on the next launch, but the app
            // still goes on to MainActivity.
            cardInputView.findViewById(R.id.dialog_cancel_btn).setOnClickListener(v -> {
                ysDialog.dismiss();
                toMain();
            });
            ysDialog.show();
        }
    }
    
    private void initBase() {
        String token = SpManager.getInstance().get("Apptoken");
        if (!TextUtils.isEmpty(token)) {
            WorkManager.getInstance().setLogin(true);
        } else {
            WorkManager.getInstance().setLogin(false);
        }
    }
    
    private void toMain() {
        startActivity(new Intent(mContext, MainActivity.class));
        // Closing this screen means Back from MainActivity does not return to it.
        finish();
    }
}
