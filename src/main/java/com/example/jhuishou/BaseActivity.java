/*
 * Base of the app's screens: keeps the activity as mContext, and offers the toast, the loading
 * dialog, the light status bar, the form checks (each says what is wrong and returns false), the
 * user refresh from "getuser", the SMS code with its countdown on the send button, and the
 * agreement pages opened by their type code.
 */
package com.example.jhuishou;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.example.jhuishou.interfaces.urlHrefClickListener;
import com.example.jhuishou.model.json.UrlResModel;
import com.example.jhuishou.model.json.UserResponseModel;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;
import com.example.jhuishou.tools.CustomURLSpan;
import com.example.jhuishou.tools.DialogManager;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.ui.UrlWebActivity;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Each screen subclass gets these helpers; the fields below hold the SMS countdown state that
 * sendYzm, its timer task and onDestroy share.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until onCreate runs; toUrlWebAc builds its Intent from this field, not from the Context
     * that handleHtmlClickAndStyle receives.
     */
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate, so a subclass that calls super.onCreate first can use
        // mContext in the rest of its own onCreate.
        mContext = this;
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    //显示loading
    public void showDialog() {
        DialogManager.getInstance().showLoading();
    }

    //关闭loading
    public void dismissDialog() {
        DialogManager.getInstance().dismissLoading(this);
    }

    //白色状态栏，深色图标
    public void initStatusBar() {
        getWindow().setStatusBarColor(Color.WHITE);
        // This call replaces every system UI flag with the light-status-bar flag alone, so the
        // status bar icons turn dark on the white bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    //身份证号：18位，前17位数字，末位数字或X
    public boolean checkId(String id) {
        if (TextUtils.isEmpty(id)) {
            toast("请输入身份证号");
            return false;
        }
        // matches needs the whole string to fit: "12345678901234567X" and "12345678901234567x"
        // pass, while 17 or 19 characters, or an X before the end, fail.
        if (!id.matches("\\d{17}[\\dXx]")) {
            toast("请输入正确的身份证号");
            return false;
        }
        return true;
    }

    //手机号：1开头的11位数字
    public boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return false;
        }
        // "13800000000" passes; "23800000000" fails on its first digit and "138000000000" fails
        // with 12 digits.
        if (!phone.matches("1\\d{10}")) {
            toast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    //验证码：4到6位数字
    public boolean checkYzm(String yzm) {
        if (TextUtils.isEmpty(yzm)) {
            toast("请输入验证码");
            return false;
        }
        // "1234" through "123456" pass; "123", "1234567" or any letter fail.
        if (!yzm.matches("\\d{4,6}")) {
            toast("请输入正确的验证码");
            return false;
        }
        return true;
    }

    //重新获取用户信息
    public void refreshUserInfo() {
        HashMap<String, String> dyParamsMap = new HashMap<>();
        // The "jhs" entry names the server action; sendYzm and toUrlWebAc send their own actions
        // under the same key.
        dyParamsMap.put("jhs", "getuser");
        // enqueue returns at once; the callback runs later, and only a "200" reply changes the
        // stored user.
        NetWorkManager.getRequest().getUserInfo(NetWorkManager.getInstance().getRequestBody(dyParamsMap)).enqueue(new Callback<Response<UserResponseModel>>() {
            @Override
            public void onResponse(@NonNull Call<Response<UserResponseModel>> call, @NonNull retrofit2.Response<Response<UserResponseModel>> response) {
                // Any other code, like a network failure below, leaves the stored user as it was
                // and shows nothing.
                if ("200".equals(response.body().getCode())) {
                    WorkManager.getInstance().setUserInfo(response.body().getData().getFind());
                }
            }

            @Override
            public void onFailure(Call<Response<UserResponseModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Cleared when sendYzm starts; set back when the server refuses, the request fails, or the
     * countdown reaches zero.
     */
    protected boolean canSendYzm = true;
    /**
     * Seconds left on the button; each successful send sets it back to 60, and only the timer task
     * counts it down.
     */
    private int waitTime = 60;

    //发送验证码，成功后 button 显示倒计时
    protected void sendYzm(String phone, TextView button) {
        // Cleared before the request leaves, so it is already false while the reply is on its way.
        canSendYzm = false;
        HashMap<String, String> userMap = new HashMap<>();
        userMap.put("jhs", "checkMobileCode");
        userMap.put("phone", phone);
        userMap.put("method", "create");
        NetWorkManager.getRequest().sendYzm(NetWorkManager.getInstance().getRequestBody(userMap)).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                if ("200".equals(response.body().getCode())) {
                    toast("发送成功");
                    // Resetting here also restarts a timer that is already running, since that
                    // task keeps going after it reaches zero.
                    waitTime = 60;
                    // Only the first successful send creates the timer, so its task keeps the
                    // button passed on that call.
                    if (timer == null) {
                        timer = new Timer();
                        // With a delay of 0, "(60秒)" shows at once, followed by 59 down to 1; the
                        // tick that finds 0 restores the button text, so the wait lasts about 60
                        // seconds.
                        timer.schedule(newCountdown(button), 0, 1000);//立即执行，1000ms执行一次
                    }
                } else {
                    canSendYzm = true;
                    toast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                toast("发送失败");
                canSendYzm = true;
            }
        });

    }

    /**
     * 定时器 获取验证码
     */
    private Timer timer;

    /**
     * A new task for each timer; it reads and writes the shared waitTime and canSendYzm fields,
     * not copies of them.
     */
    private TimerTask newCountdown(TextView button) {
        return new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the view change and the counter
                // update are posted to the UI thread, where the Retrofit callbacks also reset
                // waitTime.
                runOnUiThread(() -> {
                    if (waitTime > 0) {
                        button.setText("(" + waitTime + "秒)");
                        waitTime--;
                    } else {
                        // After this, each later tick writes the same text and flag again until
                        // the timer is cancelled.
                        button.setText(getString(R.string.get_certification_num));
                        canSendYzm = true;
                    }
                });
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the ticks that would otherwise keep posting updates for the button of a
        // screen that is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    //协议页面：type 为协议编号（1 用户协议，2 隐私政策，4 个人信息共享清单 ...）
    public void toUrlWebAc(String type){
        // The same type code is sent to the server and then handed to the web page as customId.
        HashMap<String ,String> map = new HashMap<>();
        map.put("jhs","authentication_protocol");
        map.put("type",type);
        NetWorkManager.getRequest().getUrl(NetWorkManager.getInstance().getRequestBody(map)).enqueue(new Callback<Response<UrlResModel>>() {
            @Override
            public void onResponse(Call<Response<UrlResModel>> call, retrofit2.Response<Response<UrlResModel>> response) {
                if ("200".equals(response.body().getCode())) {
                    String url = response.body().getData().getUrl();
                    // A reply may carry the link at the top level or under find; the top-level one
                    // wins when it is not empty.
                    if(TextUtils.isEmpty(url)){
                        url = response.body().getData().getFind().getUrl();
                    }

                    // The web page gets the link, the marker "custom" and the type code.
                    Intent intent = new Intent(mContext, UrlWebActivity.class);
                    intent.putExtra("url",url);
                    intent.putExtra("type","custom");
                    intent.putExtra("customId",type);
                    startActivity(intent);


                } else {
                    toast(response.body().getMsg());
                }
            }

            // A network failure opens nothing and shows no message.
            @Override
            public void onFailure(Call<Response<UrlResModel>> call, Throwable t) {

            }
        });
    }

    /**
     * 处理html中的链接
     *
     * @param htmlTextView html格式的文本
     */
    protected void handleHtmlClickAndStyle(Context mContext, TextView htmlTextView) {
        //这句不添加，点击事件监听不会生效(消费不掉，所以要将焦点交回给父控件处理)
        htmlTextView.setMovementMethod(LinkMovementMethod.getInstance());
        
        //处理a标签点击事件
        CharSequence charSequence = htmlTextView.getText();
        // If the text is not Spannable, the links keep their default URLSpan behaviour.
        if (charSequence instanceof Spannable) {
            Spannable spannable = (Spannable) charSequence;
            // If there are no links, the loop does nothing and setText below shows an unchanged
            // copy.
            URLSpan[] urlSpans = spannable.getSpans(0, charSequence.length(), URLSpan.class);
            // Edits go into a copy while the original spannable still supplies each span's start
            // and end.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
            for (URLSpan urlSpan : urlSpans) {
                spannableStringBuilder.removeSpan(urlSpan);
                // The new span covers the same range as the removed URLSpan, so tapping 《隐私政策》
                // calls hrefClick("2") and then toUrlWebAc("2"). EXCLUSIVE_INCLUSIVE means text
                // inserted at the span's end would join the link.
                spannableStringBuilder.setSpan(new CustomURLSpan(mContext, urlSpan.getURL(), new urlHrefClickListener() {
                    @Override
                    public void hrefClick(String url) {
                        // The href of the tapped link is used as the agreement type, so an href of
                        // "1" opens the page for type 1.
                        toUrlWebAc(url);
                    }
                }), spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Replaces the shown text with the copy; the movement method set above stays, so the
            // custom spans get the taps.
            htmlTextView.setText(spannableStringBuilder);
        }
    }
}
