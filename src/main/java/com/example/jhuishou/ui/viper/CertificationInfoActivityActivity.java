/*
 * Shows the user's basic and advanced certification state as icons and opens the matching
 * certification screen. Both entry buttons launch through cfiLauncher, whose callback reruns
 * initView for any result, so the icons are redrawn from WorkManager's user info on return.
 * initView maps the wx_certify and alipay_certify values to the advanced icon and, for a value of
 * "1", also starts checkYz for that kind. checkYz sets the certified icon when the server reports
 * status 3.
 */
package com.example.jhuishou.ui.viper;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.model.json.RegetRv;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;
import com.example.jhuishou.tools.DoubleClickHelper;
import com.example.jhuishou.tools.WorkManager;

import retrofit2.Call;
import retrofit2.Callback;

public class CertificationInfoActivityActivity extends BaseActivity {
    private ImageView img_cf_state;
    private ImageView img_cf_state_adv;
    /**
     * Registered in onCreate before the activity starts; the click lambdas read it only at click
     * time, so registering after setting the listeners is fine.
     */
    ActivityResultLauncher<Intent> cfiLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_info_activity);
        img_cf_state = findViewById(R.id.img_cf_state);
        img_cf_state_adv = findViewById(R.id.img_cf_state_adv);
        findViewById(R.id.card_back).setOnClickListener(view -> {
            finish();
        });
        DoubleClickHelper.click(findViewById(R.id.to_primary_certification), view -> {
            //初级认证
            cfiLauncher.launch(new Intent(mContext, PrimaryCertificationActivity.class));
        });
        // The advanced button first requires basic certification.
        DoubleClickHelper.click(findViewById(R.id.to_adv_certification), view -> {
            //高级认证
            if (!WorkManager.getInstance().checkBaseCertification()) {
                toast("请先进行初级认证");
            } else {
                // alipay_certify "3" takes priority over wx_certify "3". For example, alipay "1"
                // with wx "3" opens the Tx screen, and neither at "3" opens
                // AdvancedCertificationActivity.
                if ("3".equals(WorkManager.getInstance().getUserInfo().getAlipay_certify())) {
                    cfiLauncher.launch(new Intent(mContext, AdvancedCertificationZfbSubmitActivity.class));
                } else if ("3".equals(WorkManager.getInstance().getUserInfo().getWx_certify())) {
                    cfiLauncher.launch(new Intent(mContext, AdvancedCertificationTxSubmitActivity.class));
                } else
                    cfiLauncher.launch(new Intent(mContext, AdvancedCertificationActivity.class));
            }
        });
        //认证跳转
        cfiLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The result code is ignored, so any return redraws the icons.
            initView();
        });
        initView();
    }

    private void initView() {
        if (WorkManager.getInstance().checkBaseCertification()) {
            img_cf_state.setImageResource(R.mipmap.icon_certification);
        } else img_cf_state.setImageResource(R.mipmap.icon_un_certification);
        // The checks for "0" to "3" run in that order, and later ones overwrite the icon. For
        // example, wx "1" with alipay "2" sends a type "2" check but ends on the uncertified icon.
        // With neither field in "0" to "3", the icon keeps its previous image.
        if ("0".equals(WorkManager.getInstance().getUserInfo().getWx_certify()) || "0".equals(WorkManager.getInstance().getUserInfo().getAlipay_certify())) {
            img_cf_state_adv.setImageResource(R.mipmap.icon_un_certification);
        }
        if ("1".equals(WorkManager.getInstance().getUserInfo().getWx_certify()) || "1".equals(WorkManager.getInstance().getUserInfo().getAlipay_certify())) {
            img_cf_state_adv.setImageResource(R.mipmap.icon_in_certification);
            // Each redraw while a status is "1" sends another server check, one for each pending
            // kind: type "1" for Alipay, type "2" for the face check (wx_certify).
            if ("1".equals(WorkManager.getInstance().getUserInfo().getAlipay_certify())) checkYz("1");//刷新页面时需要检查
            if ("1".equals(WorkManager.getInstance().getUserInfo().getWx_certify())) checkYz("2");
        }
        if ("2".equals(WorkManager.getInstance().getUserInfo().getWx_certify()) || "2".equals(WorkManager.getInstance().getUserInfo().getAlipay_certify())) {
            img_cf_state_adv.setImageResource(R.mipmap.icon_un_certification);
        }
        if ("3".equals(WorkManager.getInstance().getUserInfo().getWx_certify()) || "3".equals(WorkManager.getInstance().getUserInfo().getAlipay_certify())) {
            img_cf_state_adv.setImageResource(R.mipmap.icon_certification);
        }
    }


    /**
     * Runs silently, with no loading indicator or toast; failures, non-200 codes and statuses
     * other than 3 leave the icon as initView set it.
     */
    private void checkYz(String type) {
        //验证认证
        NetWorkManager.getRequest().regetRv("reget_rv", "reget_rv", type).enqueue(new Callback<Response<RegetRv>>() {
            @Override
            public void onResponse(Call<Response<RegetRv>> call, retrofit2.Response<Response<RegetRv>> response) {
                if ("200".equals(response.body().getCode())) {
                    if (response.body().getData().getFind().getStatus() == 3) {
                        // The icon is set directly here because initView is not rerun after this
                        // check.
                        refreshUserInfo();
                        img_cf_state_adv.setImageResource(R.mipmap.icon_certification);
                    }
                }
            }

            @Override
            public void onFailure(Call<Response<RegetRv>> call, Throwable t) {
            }
        });
    }
}
