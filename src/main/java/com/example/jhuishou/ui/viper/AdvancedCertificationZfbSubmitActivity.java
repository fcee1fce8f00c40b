/*
 * Collects a real name and ID number and runs the check through the Alipay verify SDK. startZfb
 * posts the form with type "1", then passes the reply's URL and certify_id, together with the
 * SDK's bizCode, to ServiceFactory.startService. The SDK callback runs checkYz at once for "9000".
 * For "9001" it sets waitForResult, and onResume then runs checkYz when the user comes back; a
 * deep link with queryResult=true, received in onNewIntent, also runs it. On status 3, checkYz
 * stores the name, ID and alipay_certify "3" in WorkManager's user info, sets RESULT_OK and
 * closes.
 */
package com.example.jhuishou.ui.viper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.model.json.FaceRecognitionModel;
import com.example.jhuishou.model.json.RegetRv;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;
import com.example.jhuishou.tools.DialogManager;
import com.example.jhuishou.tools.DoubleClickHelper;
import com.example.jhuishou.tools.WorkManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

public class AdvancedCertificationZfbSubmitActivity extends BaseActivity {
    private EditText edit_real_name;
    private EditText edit_id;
    private TextView start_cfc;
    private TextView ac_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_certification_zfb_submit);
        findViewById(R.id.card_back).setOnClickListener(view -> {
            finish();
        });
        initView();
    }

    private void initView() {
        edit_real_name = findViewById(R.id.edit_real_name);
        ac_title = findViewById(R.id.ac_title);
        edit_id = findViewById(R.id.edit_id);
        start_cfc = findViewById(R.id.start_cfc);
        // No permission step here; the click goes straight to startZfb on every API level.
        DoubleClickHelper.click(start_cfc, view -> {
            startZfb();
        });
        // Basic values are filled in first, and the advanced block below overwrites them, so the
        // order of these blocks matters.
        if (WorkManager.getInstance().checkBaseCertification()) {
            edit_real_name.setText(WorkManager.getInstance().getUserInfo().getMreal_realname());
            edit_id.setText(WorkManager.getInstance().getUserInfo().getMreal_idcard());
        }

        if (WorkManager.getInstance().checkAdvancedCertification()) {
            edit_real_name.setText(WorkManager.getInstance().getUserInfo().getHreal_realname());
            edit_id.setText(WorkManager.getInstance().getUserInfo().getHreal_idcard());
            edit_real_name.setEnabled(false);
            edit_id.setEnabled(false);
            findViewById(R.id.cfc_tip).setVisibility(View.GONE);
            findViewById(R.id.start_cfc).setVisibility(View.GONE);
            ac_title.setText("高级认证结果");
        }
    }

    private boolean checkRealName(String text) {
        if (TextUtils.isEmpty(text)) {
            toast("请输入真实姓名");
            return false;
        }
        return true;
    }

    private void startZfb() {
        // Short-circuits on an empty name, so checkId is not reached and only one toast is shown.
        if (!checkRealName(edit_real_name.getText().toString()) || !checkId(edit_id.getText().toString())) {
            return;
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("jhs", "face_recognition");
            map.put("type", "1");
            map.put("method", "check");
            map.put("realname", edit_real_name.getText().toString());
            map.put("id_card", edit_id.getText().toString());
            // mobile_type is sent only by this screen's request; type "1" matches the value
            // checkYz sends.
            map.put("mobile_type", "1");
            NetWorkManager.getRequest().faceRecognition(NetWorkManager.getInstance().getRequestBody(map)).enqueue(new Callback<Response<FaceRecognitionModel>>() {
                @Override
                public void onResponse(Call<Response<FaceRecognitionModel>> call, retrofit2.Response<Response<FaceRecognitionModel>> response) {
                    if ("200".equals(response.body().getCode())) {
                        // The SDK produces the bizCode on this device; it goes into the JSON with
                        // the server's URL and certify_id.
                        String bizCode = ServiceFactory.build().getBizCode(mContext);
                        String url = response.body().getData().getUrl();
                        String certify_id = response.body().getData().getCertify_id();
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("bizCode", bizCode);
                        jsonObj.put("url", url);
                        jsonObj.put("certifyId", certify_id);
                        ServiceFactory.build().startService(AdvancedCertificationZfbSubmitActivity.this, jsonObj, resultMap -> {
                            // A missing resultStatus gives null, which matches neither literal, so
                            // it falls to the failure toast.
                            String reesultCode = resultMap.get("resultStatus");
                            // 返回码9001表示已提交认证材料，但是检测结果尚未返回。请业务与服务端确认最终状态。
                            if ("9001".equals(reesultCode)) {
                                toast("等待查询验证结果");
                                // The check is deferred to onResume, which runs when this activity
                                // comes back to the front.
                                waitForResult = true;
                            } else if ("9000".equals(reesultCode)) {
                                checkYz();
                            } else {
                                toast("识别失败，请重试");
                            }
                        });
                    } else toast(response.body().getMsg());
                }

                @Override
                public void onFailure(Call<Response<FaceRecognitionModel>> call, Throwable t) {
                    toast("提交认证失败，请检查网络");
                }
            });
        }
    }

    private void checkYz() {
        //验证认证
        DialogManager.getInstance().showLoading();
        // Type "1" queries the result of this SDK flow.
        NetWorkManager.getRequest().regetRv("reget_rv", "reget_rv", "1").enqueue(new Callback<Response<RegetRv>>() {
            @Override
            public void onResponse(Call<Response<RegetRv>> call, retrofit2.Response<Response<RegetRv>> response) {
                if ("200".equals(response.body().getCode())) {
                    // Only status 3 counts as passed; any other status shows the retry toast and
                    // keeps the screen open.
                    if (response.body().getData().getFind().getStatus() == 3) {
                        toast("认证成功");
                        WorkManager.getInstance().getUserInfo().setHreal_realname(edit_real_name.getText().toString());
                        WorkManager.getInstance().getUserInfo().setHreal_idcard(edit_id.getText().toString());
                        WorkManager.getInstance().getUserInfo().setAlipay_certify("3");
                        refreshUserInfo();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        toast("验证失败，请重试");
                    }
                } else {
                    toast(response.body().getMsg());
                }
                // Runs for every parsed reply, so the loading indicator closes on both branches.
                DialogManager.getInstance().dismissLoading(AdvancedCertificationZfbSubmitActivity.this);
            }

            @Override
            public void onFailure(Call<Response<RegetRv>> call, Throwable t) {
                toast("网络请求失败");
                DialogManager.getInstance().dismissLoading(AdvancedCertificationZfbSubmitActivity.this);
            }
        });
    }

    /**
     * Set only by code "9001" and cleared by onResume and queryCertifyResult, so a pending result
     * is queried once per return.
     */
    private boolean waitForResult = false;

    @Override
    protected void onResume() {
        super.onResume();
        // 适用于支付宝返回app事件的方式处理
        if (waitForResult) {
            // Cleared before the request so later resumes do not send the query again.
            waitForResult = false;
            checkYz();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 适用于通过deeplink事件返回app的处理方式
        super.onNewIntent(intent);
        // Android calls onResume after onNewIntent, so clearing waitForResult in
        // queryCertifyResult keeps a deep-link return from sending two checks.
        queryCertifyResult(intent);
    }

    /**
     * 支付宝认证通过deeplink事件返回app的处理
     */
    protected void queryCertifyResult(Intent intent) {
        if (intent == null) {
            return;
        }

        Uri uri = intent.getData();
        // A missing intent or data URI leaves waitForResult unchanged, so onResume can still run
        // the query.
        if (uri == null) {
            return;
        }

        String queryResult = uri.getQueryParameter("queryResult");
        // Any other value, absent or "false", does nothing here.
        if ("true".equals(queryResult)) {
            waitForResult = false;
            checkYz();
        }
    }
}
