/*
 * Shows the detail of one account flow entry. It reads the "id" extra sent by the list screen,
 * asks the server for that entry, and fills seven text fields from the reply. A numeric operate
 * code is shown as a readable label.
 */
package com.example.jhuishou.ui.viper;

import android.os.Bundle;
import android.widget.TextView;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.model.json.AccountWaterInfoModel;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

public class AccountFlowInfoActivity extends BaseActivity {

    TextView afi_type;
    TextView afi_order_id;
    TextView afi_je;
    TextView afi_before;
    TextView afi_after;
    TextView afi_time;
    TextView afi_mark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_flow_info);
        findViewById(R.id.card_back).setOnClickListener(v-> finish());
        afi_type = findViewById(R.id.afi_type);
        afi_order_id = findViewById(R.id.afi_order_id);
        afi_je = findViewById(R.id.afi_je);
        afi_before = findViewById(R.id.afi_before);
        afi_after = findViewById(R.id.afi_after);
        afi_time = findViewById(R.id.afi_time);
        afi_mark = findViewById(R.id.afi_mark);
        loadData();
    }
    /**
     * This is called once from onCreate, after all text views are bound, because the callback
     * writes to them.
     */
    private void loadData(){
        HashMap<String,String> map = new HashMap<>();
        String id = getIntent().getStringExtra("id");
        map.put("jhs","account_water_desc");
        map.put("id",id);
        NetWorkManager.getRequest().accountWaterInfo(NetWorkManager.getInstance().getRequestBody(map)).enqueue(new Callback<Response<AccountWaterInfoModel>>() {
            @Override
            public void onResponse(Call<Response<AccountWaterInfoModel>> call, retrofit2.Response<Response<AccountWaterInfoModel>> response) {
                if ("200".equals(response.body().getCode())) {
                    // The table maps the server's operate code ("1" to "6") to the label shown; a
                    // code outside this table gets no label.
                    HashMap<String,String> typeMap = new HashMap<>();
                    typeMap.put("1","单卡兑换到账");
                    typeMap.put("2","批量兑换到账");
                    typeMap.put("3","提现处理");
                    typeMap.put("4","充值到账");
                    typeMap.put("5","升级会员扣款");
                    typeMap.put("6","返佣到账");
                    AccountWaterInfoModel.FindBean bean = response.body().getData().getFind();
                    afi_type.setText(typeMap.get(bean.getOperate()));
                    afi_order_id.setText(bean.getTarget_order_no());
                    // The amount, the before and after balances, and the time are shown as the
                    // server's strings with no formatting.
                    afi_je.setText(bean.getOperate_value());
                    afi_before.setText(bean.getOperate_value_before());
                    afi_after.setText(bean.getOperate_value_after());
                    afi_time.setText(bean.getCreate_time());
                    afi_mark.setText(bean.getSketch());
                } else {
                    // On a non-200 code only the server message is shown, and the fields keep
                    // their layout defaults.
                    toast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<Response<AccountWaterInfoModel>> call, Throwable t) {
                toast("网络请求失败");
            }
        });
    }
}
