/*
 * Shows the signed-in user's id, nickname, phone and balance, taken from WorkManager's cached user
 * info. It also offers links to payout account setup, several document pages, system permissions,
 * and logout. Logout confirmed in the dialog clears the stored login data and WorkManager's state,
 * then returns RESULT_OK to the screen that opened this one.
 */
package com.example.jhuishou.ui.viper;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.tools.DialogManager;
import com.example.jhuishou.tools.DoubleClickHelper;
import com.example.jhuishou.tools.SpManager;
import com.example.jhuishou.tools.WorkManager;
import com.hss01248.dialog.interfaces.MyDialogListener;



public class AccountSettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_settings);
        findViewById(R.id.card_back).setOnClickListener(v->finish());
        DoubleClickHelper.click(findViewById(R.id.exit_login), v-> DialogManager.getInstance().showLogoutDialog(new MyDialogListener() {
            @Override
            public void onFirst() {
                // The stored token, WeChat user info and the "agree_ys" flag are removed, so all
                // three must be set up again at the next login.
                SpManager.getInstance().delete("Apptoken");
                SpManager.getInstance().delete("wx_user_info");
                SpManager.getInstance().delete("agree_ys");
                WorkManager.getInstance().setLogin(false);
                // The cached user is set to null after the stored keys are removed; screens that
                // read getUserInfo() must not run until the user logs in again.
                WorkManager.getInstance().setUserInfo(null);
                // RESULT_OK lets the launching screen tell a logout apart from a plain back press,
                // which sets no result.
                setResult(RESULT_OK);
                finish();



            }

            @Override
            public void onSecond() {

            }
        }));
        initView();
    }

    TextView as_id;
    TextView as_nick;
    TextView as_phone;
    TextView as_ye;

    private void initView() {
        as_id = findViewById(R.id.as_id);
        as_nick = findViewById(R.id.as_nick);
        as_phone = findViewById(R.id.as_phone);
        as_ye = findViewById(R.id.as_ye);
        // This requires WorkManager to already hold user info, because each call reads
        // getUserInfo() directly.
        as_id.setText(WorkManager.getInstance().getUserInfo().getUid());
        as_nick.setText(WorkManager.getInstance().getUserInfo().getNickname());
        as_phone.setText(WorkManager.getInstance().getUserInfo().getMobile());
        as_ye.setText(WorkManager.getInstance().getUserInfo().getCredit2());

        DoubleClickHelper.click(findViewById(R.id.to_zfb_setting),v->{
            // Both payout account screens open only after the basic certification check passes;
            // otherwise a toast is shown.
            if(WorkManager.getInstance().checkBaseCertification()){
                startActivity(new Intent(mContext,ZfbSettingActivity.class));
            }else{
                toast("请先进行初级认证");
            }

        });

        DoubleClickHelper.click(findViewById(R.id.to_yl_setting),v->{
            if(WorkManager.getInstance().checkBaseCertification()){
                startActivity(new Intent(mContext,YlSettingActivity.class));
            }else{
                toast("请先进行初级认证");
            }
        });

        DoubleClickHelper.click(findViewById(R.id.to_yhxy_ll),v->{
            // Each document row passes its own code to toUrlWebAc. The codes do not follow row
            // order: the personal info collection row passes "6" and the sharing row after it
            // passes "4".
            toUrlWebAc("1");
        });

        DoubleClickHelper.click(findViewById(R.id.to_yszc_ll),v->{
            toUrlWebAc("2");
        });
        DoubleClickHelper.click(findViewById(R.id.to_yszcjy_ll),v->{
            toUrlWebAc("3");
        });
        DoubleClickHelper.click(findViewById(R.id.to_grxxsjqd_ll),v->{
            toUrlWebAc("6");
        });
        DoubleClickHelper.click(findViewById(R.id.to_grxxgxqd_ll),v->{
            toUrlWebAc("4");
        });
        DoubleClickHelper.click(findViewById(R.id.to_qxlb_ll),v->{
            toUrlWebAc("5");
        });

        DoubleClickHelper.click(findViewById(R.id.to_xtglqx_ll),v->{
            startActivity(new Intent(mContext,SystemPermissionsActivity.class));
        });


    }


}
