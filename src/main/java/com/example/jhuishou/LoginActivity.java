/*
 * Signs the user in with either a phone number and SMS code or a WeChat authorisation, and both
 * paths end in the same "login" request. On success the returned token is stored, the session is
 * marked logged in, and "getuser" is fetched before the screen finishes with RESULT_OK. The WeChat
 * path spans a pause: the button sets wait_WX and opens WeChat, and the next onResume reads
 * "wx_user_info" from SpManager to log in by openid.
 */
package com.example.jhuishou;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jhuishou.model.json.LoginResModel;
import com.example.jhuishou.model.json.UserResponseModel;
import com.example.jhuishou.model.json.WxUserInfo;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;
import com.example.jhuishou.tools.DoubleClickHelper;
import com.example.jhuishou.tools.SpManager;
import com.example.jhuishou.tools.WorkManager;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 登录：手机号+验证码，或微信登录
 */
public class LoginActivity extends BaseActivity {
    private EditText edit_phone, edit_yzm;
    private TextView btn_send;

    /**
     * 协议链接，href 为 toUrlWebAc 的类型（1 用户协议，2 隐私政策）
     */
    private String agreement_txt = "登录即代表同意<a href=\"1\">《用户协议》</a>和<a href=\"2\">《隐私政策》</a>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
    }

    private void initView() {
        findViewById(R.id.lt_icon).setOnClickListener(v -> finish());
        edit_phone = findViewById(R.id.edit_phone);
        edit_yzm = findViewById(R.id.edit_yzm);
        btn_send = findViewById(R.id.btn_send);

        // The phone is checked first, then canSendYzm blocks a second request while one is pending
        // or the countdown runs, since sendYzm clears it and only a failure or the countdown's end
        // sets it back.
        DoubleClickHelper.click(btn_send, v -> {
            if (!checkPhone(edit_phone.getText().toString())) {
                return;
            }
            if (canSendYzm) {
                sendYzm(edit_phone.getText().toString(), btn_send);
            }
        });
        DoubleClickHelper.click(findViewById(R.id.login_btn), v -> {
            if (!checkPhone(edit_phone.getText().toString())) {
                return;
            }
            if (!checkYzm(edit_yzm.getText().toString())) {
                return;
            }
            // The phone path sends "login" with phone and code; the WeChat path sends the same
            // action with openid instead.
            HashMap<String, String> map = new HashMap<>();
            map.put("jhs", "login");
            map.put("phone", edit_phone.getText().toString());
            map.put("code", edit_yzm.getText().toString());
            login(map);
        });
        DoubleClickHelper.click(findViewById(R.id.login_wx_btn), v -> {
            if (!MyApplication.getApi().isWXAppInstalled())
                toast("您的设备未安装微信客户端");
            else {
                // Set before WeChat opens, so the onResume that follows the return knows to look
                // for the stored user info; when WeChat is missing it stays false.
                wait_WX = true;
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_jhs";
                MyApplication.getApi().sendReq(req);
            }
        });
        initAgreement();
    }

    /**
     * 协议文字中的《用户协议》《隐私政策》可点击打开对应页面
     */
    private void initAgreement() {
        TextView confirm_agreement = findViewById(R.id.confirm_agreement);
        // A fully transparent highlight hides the background LinkMovementMethod would otherwise
        // paint on a tapped link.
        confirm_agreement.setHighlightColor(Color.parseColor("#00000000"));
        confirm_agreement.setText(Html.fromHtml(agreement_txt));
        // This must run after setText, because it rewrites the link spans of the text already
        // shown.
        handleHtmlClickAndStyle(mContext, confirm_agreement);
    }

    private void login(HashMap<String, String> map) {
        // The loading dialog is shown here and dismissed in both callbacks, so every outcome
        // closes it.
        showDialog();
        NetWorkManager.getRequest().login(NetWorkManager.getInstance().getRequestBody(map)).enqueue(new Callback<Response<LoginResModel>>() {
            @Override
            public void onResponse(Call<Response<LoginResModel>> call, retrofit2.Response<Response<LoginResModel>> response) {
                dismissDialog();
                if ("200".equals(response.body().getCode())) {
                    // The token is saved and the logged-in flag set before getUserInfo runs, so a
                    // failing user fetch does not undo them.
                    SpManager.getInstance().put("Apptoken", response.body().getData().getApp_token());
                    WorkManager.getInstance().setLogin(true);
                    getUserInfo();
                } else {
                    toast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<Response<LoginResModel>> call, Throwable t) {
                dismissDialog();
                toast("网络请求失败");
            }
        });
    }

    /**
     * 登录成功后获取用户信息，然后返回
     */
    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("jhs", "getuser");
        NetWorkManager.getRequest().getUserInfo(NetWorkManager.getInstance().getRequestBody(map)).enqueue(new Callback<Response<UserResponseModel>>() {
            @Override
            public void onResponse(Call<Response<UserResponseModel>> call, retrofit2.Response<Response<UserResponseModel>> response) {
                if ("200".equals(response.body().getCode())) {
                    WorkManager.getInstance().setUserInfo(response.body().getData().getFind());
                }
                // The screen finishes with RESULT_OK whatever code getuser returns; only a 200
                // updates the stored user.
                toast("登录成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(Call<Response<UserResponseModel>> call, Throwable t) {
                // A network failure still finishes as logged in, with the user left unset and no
                // toast.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 发起微信授权后置为 true，回到本页时用授权得到的 openid 登录
     */
    boolean wait_WX = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (wait_WX) {
            // Cleared at once so later resumes of this activity do not repeat the login.
            wait_WX = false;
            String wx = SpManager.getInstance().get("wx_user_info");
            // An empty stored value means no WeChat user info was saved, so no login is attempted.
            if (TextUtils.isEmpty(wx)) {
                toast("微信登录失败,请重试");
            } else {
                WxUserInfo wxUserInfo = new Gson().fromJson(wx, WxUserInfo.class);
                HashMap<String, String> map = new HashMap<>();
                map.put("jhs", "login");
                map.put("openid", wxUserInfo.getOpenid());
                login(map);
            }
        }
    }
}
