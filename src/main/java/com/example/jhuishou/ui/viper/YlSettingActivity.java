/*
 * Collects an account holder name and a bank card number and sends them as a set_bank request.
 * Both fields must be non-empty before anything is sent. The progress dialog shown before the call
 * is dismissed in both callbacks. The page closes only on code "200"; otherwise it shows the
 * server's message or a network error.
 */
package com.example.jhuishou.ui.viper;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;
import com.example.jhuishou.tools.DoubleClickHelper;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 提现银行卡设置
 */
public class YlSettingActivity extends BaseActivity {
    private EditText edit_setting_yl, edit_setting_yl_acc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yl_setting);
        findViewById(R.id.card_back).setOnClickListener(v -> finish());
        edit_setting_yl = findViewById(R.id.edit_setting_yl);
        edit_setting_yl_acc = findViewById(R.id.edit_setting_yl_acc);
        DoubleClickHelper.click(findViewById(R.id.submit_acc_yl), v -> submit());
    }

    private void submit() {
        // Only emptiness is checked, so text of spaces or any card-number format is sent as typed.
        if (TextUtils.isEmpty(edit_setting_yl.getText().toString())) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(edit_setting_yl_acc.getText().toString())) {
            toast("请输入银行卡号");
            return;
        }
        // Shown only after both checks pass, so an early return never leaves it open.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("jhs", "set_bank");
        map.put("name", edit_setting_yl.getText().toString());
        map.put("account", edit_setting_yl_acc.getText().toString());
        NetWorkManager.getRequest().submitYlAcc(NetWorkManager.getInstance().getRequestBody(map)).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                dismissDialog();
                // Any code other than "200" keeps the page open with the input intact.
                if ("200".equals(response.body().getCode())) {
                    toast("设置成功");
                    finish();
                } else {
                    toast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                dismissDialog();
                toast("网络请求失败");
            }
        });
    }
}
