/*
 * Runs the withdrawal screen: each resume either finishes a pending WeChat authorization by
 * binding the stored openid, or fetches the withdrawal page to show the balance and one tappable
 * row per open payout method. A row tap does one of three things: it asks the user to bind WeChat,
 * it opens account settings when no account is set, or it marks that method through chooseType,
 * which stores its pay_type. startTx posts the typed amount and chosen type, and on a "200" code
 * returns RESULT_OK with a needPf extra. The wait_WX flag carries the WeChat auth request over to
 * the next onResume.
 */
package com.example.jhuishou.ui.viper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.MyApplication;
import com.example.jhuishou.R;
import com.example.jhuishou.model.json.TxTypeModel;
import com.example.jhuishou.model.json.WxUserInfo;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;
import com.example.jhuishou.tools.DialogManager;
import com.example.jhuishou.tools.DoubleClickHelper;
import com.example.jhuishou.tools.SpManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Type;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

public class TxActivity extends BaseActivity {

    TextView tx_ye;
    LinearLayout tx_type_ll;
    private EditText tx_je;

    /**
     * Pay type of the selected row. It stays empty until a row tap reaches chooseType, and startTx
     * refuses to submit while it is empty.
     */
    private String chooseType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tx);
        findViewById(R.id.card_back).setOnClickListener(v -> finish());
        DoubleClickHelper.click(findViewById(R.id.start_tx), v -> startTx());
        DoubleClickHelper.click(findViewById(R.id.tx_all), v -> txAll());
        // Views must be bound here, because onResume runs after onCreate and calls loadData, whose
        // callback writes into these views.
        initView();
    }

    private void initView() {
        tx_ye = findViewById(R.id.tx_ye);
        tx_je = findViewById(R.id.tx_je);
        tx_type_ll = findViewById(R.id.tx_type_ll);
    }

    private void txAll() {
        // Copies the balance text exactly as displayed into the amount field. That text is the
        // credit2 value written by loadData, or the layout's text if no load has finished yet.
        tx_je.setText(tx_ye.getText());
    }

    /**
     * Requests the withdrawal_page data, shows the balance, and rebuilds the list of payout rows.
     * It runs on every plain resume and again after a successful WeChat binding.
     */
    private void loadData() {
        HashMap<String, String> dyParamsMap = new HashMap<>();
        dyParamsMap.put("jhs", "withdrawal_page");
        NetWorkManager.getRequest().withDrawalPage(NetWorkManager.getInstance().getRequestBody(dyParamsMap)).enqueue(new retrofit2.Callback<Response<TxTypeModel>>() {
            @Override
            public void onResponse(Call<Response<TxTypeModel>> call, retrofit2.Response<Response<TxTypeModel>> response) {
                // Only the code "200" counts as success. Any other code shows the server's msg as
                // a toast.
                if ("200".equals(response.body().getCode())) {
                    TxTypeModel txModel = response.body().getData();
                    tx_ye.setText(txModel.getFind().getCredit2());
                    // Clearing first matters because loadData runs repeatedly; without it, every
                    // resume would append a second copy of each row.
                    tx_type_ll.removeAllViews();
                    for (int i = 0; i < txModel.getList().size(); i++) {
                        TxTypeModel.ListBean bean = txModel.getList().get(i);
                        // Rows whose is_open is anything other than "1" are skipped entirely.
                        if (bean.getIs_open().equals("1")) {
                            View view = LayoutInflater.from(mContext).inflate(R.layout.item_tx_type, null);

                            ImageView tx_type_img = view.findViewById(R.id.item_tx_type_img);
                            TextView tx_type_name = view.findViewById(R.id.item_tx_type_name);
                            TextView tx_type_desc = view.findViewById(R.id.tx_type_desc);
                            TextView tx_type_tip = view.findViewById(R.id.item_tx_type_tip);

                            if ("wechat".equals(bean.getPay_type())) {
                                tx_type_img.setImageResource(R.mipmap.icon_tx_wx);
                                tx_type_name.setText("微信零钱");
                                // The WeChat tip is hidden only when the account is non-empty and
                                // its length is not 11. For example, an 8-character account hides
                                // the tip, while an empty or 11-character account shows the prompt
                                // to set WeChat.
                                if (!TextUtils.isEmpty(bean.getAccount()) && bean.getAccount().length() != 11) {
                                    tx_type_tip.setVisibility(View.GONE);
                                } else {
                                    tx_type_tip.setText("请先设置提款微信");
                                    tx_type_tip.setVisibility(View.VISIBLE);
                                }
                            }
                            if ("alipay".equals(bean.getPay_type())) {
                                tx_type_img.setImageResource(R.mipmap.icon_tx_zfb);
                                tx_type_name.setText("支付宝");
                                // Alipay and bank rows show the bound account itself in the tip,
                                // or a setup prompt when the account is empty.
                                tx_type_tip.setText(TextUtils.isEmpty(bean.getAccount()) ? "请先设置提款支付宝" : bean.getAccount());
                            }
                            if ("bank".equals(bean.getPay_type())) {
                                tx_type_img.setImageResource(R.mipmap.icon_tx_yl);
                                tx_type_name.setText("银行卡");
                                tx_type_tip.setText(TextUtils.isEmpty(bean.getAccount()) ? "请先设置提款银行卡" : bean.getAccount());
                            }

                            tx_type_desc.setText(bean.getShow_desc());
                            // The bean is stored as the tag so the click handler and chooseType
                            // can read pay_type back from the row view.
                            view.setTag(bean);
                            DoubleClickHelper.click(view, v -> {
                                TxTypeModel.ListBean bean1 = (TxTypeModel.ListBean) v.getTag();
                                // A WeChat row without a usable account opens the binding dialog
                                // and returns without selecting the row.
                                if ("wechat".equals(bean1.getPay_type())) {
                                    // 微信
                                    if (TextUtils.isEmpty(bean1.getAccount()) || bean.getAccount().length() == 11) {
                                        DialogManager.getInstance().showBDWXDialog(new MyDialogListener() {
                                            @Override
                                            public void onFirst() {
                                                if (!MyApplication.getApi().isWXAppInstalled())
                                                    toast("您的设备未安装微信客户端");
                                                else {
                                                    // The flag is set before sendReq, so the onResume
                                                    // that follows the WeChat client takes the binding
                                                    // path instead of reloading.
                                                    wait_WX = true;
                                                    SendAuth.Req req = new SendAuth.Req();
                                                    req.scope = "snsapi_userinfo";
                                                    req.state = "wechat_sdk_jhs";
                                                    MyApplication.getApi().sendReq(req);
                                                }
                                            }

                                            @Override
                                            public void onSecond() {
                                            }
                                        });
                                        return;
                                    }
                                }

                                // Non-WeChat rows with no account send the user to settings. The
                                // onResume on return reloads the rows with any new account.
                                if (!"wechat".equals(bean1.getPay_type()) && TextUtils.isEmpty(bean1.getAccount())) {
                                    startActivity(new Intent(mContext, AccountSettingsActivity.class));
                                    return;
                                }

                                // Reached for a bound WeChat row, or for any other type that
                                // already has an account.
                                chooseType(bean1.getPay_type());
                            });
                            tx_type_ll.addView(view);
                        }
                    }
                } else {
                    toast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<Response<TxTypeModel>> call, Throwable t) {
                toast("网络请求失败");
            }
        });
    }

    /**
     * Walks every row in tx_type_ll and compares each tag's pay_type with type. Matching rows get
     * the checked icon and the rest the unchecked one, so only rows of that type appear selected.
     * Every child needs a ListBean tag, which loadData sets on each row it adds.
     */
    final void chooseType(String type) {
        for (int i = 0; i < tx_type_ll.getChildCount(); i++) {
            View child = tx_type_ll.getChildAt(i);
            TxTypeModel.ListBean bean = (TxTypeModel.ListBean) child.getTag();
            ImageView tx_type_img = child.findViewById(R.id.item_tx_check_img);
            if (type.equals(bean.getPay_type())) {
                tx_type_img.setImageResource(R.mipmap.icon_tx_check);
            } else {
                tx_type_img.setImageResource(R.mipmap.icon_tx_un_check);
            }
        }
        chooseType = type;
    }

    private void startTx() {
        // The amount is only checked for emptiness. Its text is sent to the server unparsed as
        // get_money.
        if (TextUtils.isEmpty(tx_je.getText().toString())) {
            toast("请输入提现金额");
            return;
        }

        if (TextUtils.isEmpty(chooseType)) {
            toast("请选择提现方式");
            return;
        }
        // Both callbacks below dismiss this loading dialog.
        DialogManager.getInstance().showLoading();
        HashMap<String, String> dyParamsMap = new HashMap<>();
        dyParamsMap.put("jhs", "withdrawal");
        dyParamsMap.put("withdrawal_type", chooseType);
        dyParamsMap.put("get_money", tx_je.getText().toString());
        NetWorkManager.getRequest().withDrawal(NetWorkManager.getInstance().getRequestBody(dyParamsMap)).enqueue(new retrofit2.Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                DialogManager.getInstance().dismissLoading(TxActivity.this);
                if ("200".equals(response.body().getCode())) {
                    Intent intent = new Intent();
                    // The caller reads needPf; ViperFragment's txLauncher shows its rating dialog
                    // when the value is "YES".
                    intent.putExtra("needPf", "YES");
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    toast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                DialogManager.getInstance().dismissLoading(TxActivity.this);
                toast("网络请求失败");
            }
        });
    }

    /**
     * True between sending the WeChat auth request and the next onResume.
     */
    boolean wait_WX = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (wait_WX) {
            // Reset first so that any later resume goes back to reloading the list.
            wait_WX = false;
            String wx = SpManager.getInstance().get("wx_user_info");
            // An empty stored wx_user_info value is treated as a failed WeChat login.
            if (TextUtils.isEmpty(wx)) {
                toast("微信登录失败,请重试");
            } else {
                Gson gson = new Gson();
                Type wx_type = new TypeToken<WxUserInfo>() {
                }.getType();
                WxUserInfo wxUserInfo = gson.fromJson(wx, wx_type);
                // Only the openid from the stored WeChat user info is sent to the server.
                bindWx(wxUserInfo.getOpenid());
            }
        } else {
            // This path also refreshes the rows after returning from AccountSettingsActivity.
            loadData();
        }
    }

    /**
     * Posts set_openid with the given openid. On "200" it reloads the list so the WeChat row
     * reflects the new binding; otherwise it shows the server's msg.
     */
    private void bindWx(String openid) {
        HashMap<String, String> dyParamsMap = new HashMap<>();
        dyParamsMap.put("jhs", "set_openid");
        dyParamsMap.put("openid", openid);
        NetWorkManager.getRequest().bindWx(NetWorkManager.getInstance().getRequestBody(dyParamsMap)).enqueue(new retrofit2.Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                DialogManager.getInstance().dismissLoading(TxActivity.this);
                if ("200".equals(response.body().getCode())) {
                    toast("绑定成功");
                    loadData();
                } else {
                    toast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                toast("绑定失败");
            }
        });
    }
}
