/*
 * Runs basic real-name verification. The user enters a name, an ID number, a phone number and a
 * code requested with get_yzm, and the form is checked and posted as a "realname" request. A "200"
 * reply writes the entered values into the user info held by WorkManager, returns RESULT_OK and
 * closes the screen. A user who already passes checkBaseCertification sees the stored values
 * locked in place, and the code row and submit button are hidden. A separate link fetches the
 * real-name agreement URL and opens it in UrlWebActivity.
 */
package com.example.jhuishou.ui.viper;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.model.json.UrlResModel;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;
import com.example.jhuishou.tools.DoubleClickHelper;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.ui.UrlWebActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 初级认证
 */
public class PrimaryCertificationActivity extends BaseActivity {
    /**
     * Assigned in initView, which onCreate calls after it wires the click handlers. The handlers
     * read these fields only when tapped, and by then the fields are set.
     */
    private EditText edit_real_name,edit_id,edit_phone_number,edit_yzm;
    private TextView get_yzm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_primary_certification);
        findViewById(R.id.card_back).setOnClickListener(v -> finish());

        // The submit button and the six-character code watcher both start the same validation
        // chain.
        DoubleClickHelper.click(findViewById(R.id.submit_cfc), v -> {
            startCJYZ();

        });
        DoubleClickHelper.click(findViewById(R.id.to_ysgz), v -> {
            HashMap<String, String> permMap = new HashMap<>();
            permMap.put("jhs", "authentication_protocol");//authentication_protocol 实名协议
            NetWorkManager.getRequest().getUrl(NetWorkManager.getInstance().getRequestBody(permMap)).enqueue(new Callback<Response<UrlResModel>>() {
                @Override
                public void onResponse(Call<Response<UrlResModel>> call, retrofit2.Response<Response<UrlResModel>> response) {
                    // When the reply's data has an empty url, the url inside its find object is
                    // used instead.
                    if ("200".equals(response.body().getCode())) {
                        String url = response.body().getData().getUrl();
                        if (TextUtils.isEmpty(url)){
                            url = response.body().getData().getFind().getUrl();
                        }
                        Intent intent = new Intent(mContext, UrlWebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("type", "authentication_protocol");
                        startActivity(intent);
                    } else {
                        toast(response.body().getMsg());
                    }
                }

                @Override
                public void onFailure(Call<Response<UrlResModel>> call, Throwable t) {

                }
            });
        });
        // A code is requested only after the phone number passes checkPhone, and only while
        // canSendYzm is true; otherwise the tap does nothing.
        DoubleClickHelper.click(findViewById(R.id.get_yzm), v -> {
            if (!checkPhone(edit_phone_number.getText().toString())) {
                // 手机号验证失败，不执行后续逻辑
                return;
            }
            if (canSendYzm) {
                sendYzm(edit_phone_number.getText().toString(), get_yzm);
            }

        });
        initView();
    }

    /**
     * Checks run in a fixed order: name, ID, phone, code. The first one that fails stops the
     * chain, so no request is sent until all four pass. Only the empty-name case shows its own
     * message here.
     */
    private void startCJYZ() {
        if (TextUtils.isEmpty(edit_real_name.getText().toString())){
            toast("请输入姓名");
            return;
        }
        if (!checkId(edit_id.getText().toString())) {
            return;
        }
        if (!checkPhone(edit_phone_number.getText().toString())) {
            return;
        }
        if (!checkYzm(edit_yzm.getText().toString())) {
            return;
        }
        primaryCertification();
    }

    /**
     * showDialog is matched by dismissDialog on the success, refusal and failure paths.
     */
    private void primaryCertification() {
        showDialog();
        HashMap<String, String> userMap = new HashMap<>();
        userMap.put("jhs", "realname");
        userMap.put("method", "realname");
        userMap.put("realname", edit_real_name.getText().toString());
        userMap.put("id_card", edit_id.getText().toString());
        userMap.put("phone", edit_phone_number.getText().toString());
        userMap.put("code", edit_yzm.getText().toString());

        NetWorkManager.getRequest().primaryCertification(NetWorkManager.getInstance().getRequestBody(userMap)).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                if ("200".equals(response.body().getCode())) {
                    toast("验证成功");
                    // The values are read from the fields again when the reply arrives. Each is
                    // stored twice: once through the plain setters and once through the mreal_
                    // setters, which initView reads back for a verified user.
                    WorkManager.getInstance().getUserInfo().setRealname(edit_real_name.getText().toString());
                    WorkManager.getInstance().getUserInfo().setIdcard(edit_id.getText().toString());
                    WorkManager.getInstance().getUserInfo().setMobile(edit_phone_number.getText().toString());
                    WorkManager.getInstance().getUserInfo().setMreal_realname(edit_real_name.getText().toString());
                    WorkManager.getInstance().getUserInfo().setMreal_idcard(edit_id.getText().toString());
                    WorkManager.getInstance().getUserInfo().setMreal_mobile(edit_phone_number.getText().toString());
                    // Set before finish so the calling screen receives RESULT_OK. On a refusal the
                    // screen stays open for another try.
                    PrimaryCertificationActivity.this.setResult(RESULT_OK);
                    finish();

                } else {
                    toast(response.body().getMsg());
                }
                dismissDialog();
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                toast("网络请求失败");
                dismissDialog();
            }
        });
    }

    private void initView() {
        edit_real_name = findViewById(R.id.edit_real_name);
        edit_id = findViewById(R.id.edit_id);
        edit_phone_number = findViewById(R.id.edit_phone_number);
        edit_yzm = findViewById(R.id.edit_yzm);
        get_yzm  = findViewById(R.id.get_yzm);
        // For a user who is already verified, the stored mreal_ values fill the three fields and
        // the fields are disabled. name_desc_tv, yzm_ll, yzm_ll_line and the submit button are
        // hidden.
        if (WorkManager.getInstance().checkBaseCertification()){
            edit_real_name.setText(WorkManager.getInstance().getUserInfo().getMreal_realname());
            edit_real_name.setEnabled(false);
            edit_id.setText(WorkManager.getInstance().getUserInfo().getMreal_idcard());
            edit_id.setEnabled(false);
            edit_phone_number.setText(WorkManager.getInstance().getUserInfo().getMreal_mobile());
            edit_phone_number.setEnabled(false);
            findViewById(R.id.name_desc_tv).setVisibility(View.GONE);
            findViewById(R.id.yzm_ll).setVisibility(View.GONE);
            findViewById(R.id.yzm_ll_line).setVisibility(View.GONE);
            findViewById(R.id.submit_cfc).setVisibility(View.GONE);
        }
        /**
         * 监听验证码输入长度，作自动提交
         */
        edit_yzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submits automatically once the code text is exactly six characters. Typing the
                // sixth digit runs startCJYZ, a paste that gives seven characters does not, and
                // deleting from seven back to six runs it again.
                if (s.toString().length() == 6) {
                    startCJYZ();
                }
            }
        });
    }
}
