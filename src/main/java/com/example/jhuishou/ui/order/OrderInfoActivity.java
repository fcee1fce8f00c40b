/*
 * Shows one order's details, using the id passed in the "id" extra. On creation it requests the
 * order details and, on a 200 code, copies the bean's fields into the text views. getHSZT and
 * getZFZT turn status_show into display text. The to_problems button requests a URL and opens it
 * in UrlWebActivity.
 */
package com.example.jhuishou.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.model.json.OrderInfoModel;
import com.example.jhuishou.model.json.UrlResModel;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;
import com.example.jhuishou.ui.UrlWebActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

public class OrderInfoActivity extends BaseActivity {
    /**
     * These are bound in initView and written only by loadData's success branch, so they stay as
     * laid out until a 200 reply arrives.
     */
    private TextView oi_user_id,oi_hszt, io_zfzt, io_zffs,
    oi_id,oi_card_num,oi_card_pwd,oi_tjlx,oi_tjmz,oi_zsmz,oi_sfje, oi_time,oi_do_time, oi_cljg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
        // The back card closes the activity and returns to the list.
        findViewById(R.id.card_back).setOnClickListener(v -> finish());
        initView();
    }

    private void initView(){
        oi_user_id = findViewById(R.id.oi_user_id);
        oi_hszt = findViewById(R.id.oi_hszt);
        io_zfzt = findViewById(R.id.io_zfzt);
        io_zffs = findViewById(R.id.io_zffs);
        oi_id = findViewById(R.id.oi_id);
        oi_card_num = findViewById(R.id.oi_card_num);
        oi_card_pwd = findViewById(R.id.oi_card_pwd);
        oi_tjlx = findViewById(R.id.oi_tjlx);
        oi_tjmz = findViewById(R.id.oi_tjmz);
        oi_zsmz = findViewById(R.id.oi_zsmz);
        oi_sfje = findViewById(R.id.oi_sfje);
        oi_time = findViewById(R.id.oi_time);
        oi_do_time = findViewById(R.id.oi_do_time);
        oi_cljg = findViewById(R.id.oi_cljg);
        // The request sends fixed parameters that do not depend on this order. Each tap sends a
        // fresh request.
        findViewById(R.id.to_problems).setOnClickListener(v -> {
            HashMap<String,String> dataMap = new HashMap<>();
            dataMap.put("jhs","transfer_course");
            dataMap.put("card_type","TELECOM");
            dataMap.put("APP","0");
            NetWorkManager.getRequest().getUrl(NetWorkManager.getInstance().getRequestBody(dataMap))
                    .enqueue(new Callback<Response<UrlResModel>>() {
                        @Override
                        public void onResponse(Call<Response<UrlResModel>> call, retrofit2.Response<Response<UrlResModel>> response) {
                            if("200".equals(response.body().getCode())){
                                String res_url = response.body().getData().getUrl();
                                // TextUtils.isEmpty is true for both null and "". Either case
                                // falls back to the url nested under find.
                                if(TextUtils.isEmpty(res_url)){
                                    res_url = response.body().getData().getFind().getUrl();
                                }
                                Intent intent = new Intent(mContext, UrlWebActivity.class);
                                intent.putExtra("url", res_url);
                                // The type extra is passed to UrlWebActivity together with the
                                // url.
                                intent.putExtra("type","transfer_course");
                                startActivity(intent);
                            }else{
                                // Any code other than "200" shows the server's message instead of
                                // opening the page.
                                toast(response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<Response<UrlResModel>> call, Throwable t) {
                            toast("网络请求失败");
                        }
                    });
        });
        loadData();
    }

    private void loadData(){
        // getStringExtra returns null when no "id" extra was supplied, and that null is then put
        // into the request map.
        String orderId = getIntent().getStringExtra("id");
        HashMap<String, String> dataMap = new HashMap<>();
        dataMap.put("jhs", "order_details");
        dataMap.put("id", orderId);
        NetWorkManager.getRequest().getOrder(NetWorkManager.getInstance().getRequestBody(dataMap))
                .enqueue(new Callback<Response<OrderInfoModel>>() {
                    @Override
                    public void onResponse(Call<Response<OrderInfoModel>> call, retrofit2.Response<Response<OrderInfoModel>> response) {
                        if("200".equals(response.body().getCode())){
                            OrderInfoModel.FindBean bean = response.body().getData().getFind();
                            // The fields are copied as received, with no formatting. Only the two
                            // status views go through the mapping methods.
                            oi_user_id.setText(bean.getUid());
                            oi_hszt.setText(getHSZT(bean.getStatus_show()));
                            io_zfzt.setText(getZFZT(bean));
                            // The payment method is a fixed text, not a value from the reply.
                            io_zffs.setText("存入余额");
                            oi_id.setText(bean.getOrder_no());
                            oi_card_num.setText(bean.getNumber());
                            oi_card_pwd.setText(bean.getPassword());
                            oi_tjlx.setText(bean.getClassName());
                            oi_tjmz.setText(bean.getPrice());
                            oi_zsmz.setText(bean.getReal_price());
                            oi_sfje.setText(bean.getMoney());
                            oi_time.setText(bean.getCreate_time());
                            oi_do_time.setText(bean.getUpdate_time());
                            oi_cljg.setText(bean.getApi_send_result());
                        }else{
                            toast(response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<Response<OrderInfoModel>> call, Throwable t) {
                        toast("网络请求失败");
                    }
                });
    }

    /**
     * Only "wait", "success" and "error" map to text, and any other value gives an empty string.
     * Because this is a switch on a String, a null status_show throws a NullPointerException.
     */
    private String getHSZT(String status_show) {
        String status = "";
        switch (status_show){
            case "wait":
                status = "处理中";
                break;
            case "success":
                status = "成功回收";
                break;
            case "error":
                status = "回收失败";
                break;
        }
        return status;
    }

    /**
     * This reads the same status key as getHSZT. Only the "wait" case uses another field,
     * appending wait_pay_time after the label, and unknown values give an empty string.
     */
    private String getZFZT(OrderInfoModel.FindBean bean){
        String status = "";
        switch (bean.getStatus_show()){
            case "wait":
                status = "待处理时间：" + bean.getWait_pay_time();
                break;
            case "success":
                status = "支付成功";
                break;
            case "error":
                status = "支付失败";
                break;
        }
        return status;
    }
}
