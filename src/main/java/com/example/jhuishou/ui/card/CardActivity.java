/*
 * Runs the sell-card screen. Launches with from_type "3" first turn a card code into groupId and
 * cardId through card_product; other launches read both ids from the intent. Then loadCardClass
 * fetches every card type and picks the selected one, and loadCardValue fetches the denominations
 * for cardId and selects the first usable one. checkValue builds the entry form through a fresh
 * CardValueManager, which submit later reads. State flows only forward through the shared fields
 * cardId, valueResponse, checkValueModel, customValue and cardValueManager, so each step relies on
 * the one before it having succeeded.
 */
package com.example.jhuishou.ui.card;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.adapter.CardClassCheckAdapter;
import com.example.jhuishou.adapter.CardTypeAdapter;
import com.example.jhuishou.adapter.CardValueCheckAdapter;
import com.example.jhuishou.kf.AgentWebActivity;
import com.example.jhuishou.model.json.CardClassModel;
import com.example.jhuishou.model.json.CardProductResponse;
import com.example.jhuishou.model.json.CardValueCheckModel;
import com.example.jhuishou.model.json.CardValueCheckResponse;
import com.example.jhuishou.model.json.UrlResModel;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;
import com.example.jhuishou.tools.CardValueManager;
import com.example.jhuishou.tools.DialogManager;
import com.example.jhuishou.tools.DoubleClickHelper;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.ui.UrlWebActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hss01248.dialog.StyledDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/*
 * 卖卡：选择卡种、卡类、面值，填写表单后提交
 * from_type "1" 卡券页(groupId + cardId)，"2" 搜索页(cardId)，"3" 首页热门回收(card_code)
 * */
public class CardActivity extends BaseActivity {

    private RecyclerView card_type_list;
    private TextView card_type_tv, card_value_tv, card_notice_tv, speed_desc_tv, term_tv, recycling_price_tv;
    private LinearLayout card_notice_ll, term_ll, custom_card_ll;

    /**
     * Replaced as a whole by each card_class response, and typePosition is recomputed right after.
     */
    private List<CardClassModel.ListBean> typeList = new ArrayList<>();//卡种
    /**
     * Index into typeList; showCardClassPop reads typeList.get(typePosition), so it must stay
     * within the current list.
     */
    private int typePosition = 0;//选中的卡种
    /**
     * Comes from the intent or the card_product response and is only used to choose the initially
     * selected type.
     */
    private String groupId;
    /**
     * Sent as card_id both when loading denominations and on submit; it changes when a class is
     * picked in the pop-up.
     */
    private String cardId;//选中的卡类
    /**
     * Null until the first successful card_value response; the value pop-up does nothing while it
     * is null, and submit reads its find block.
     */
    private CardValueCheckResponse valueResponse;//卡类的面值
    /**
     * Set back to null on every card_value response before a default is chosen; submit refuses to
     * go on while it is null.
     */
    private CardValueCheckModel checkValueModel;//选中的面值
    /**
     * Non-null only when the amount came from the custom-amount dialog. Every other checkValue
     * call passes null and clears it.
     */
    private String customValue;//自定义面值
    /**
     * Rebuilt by each checkValue call, so it always belongs to the most recently chosen
     * denomination.
     */
    private CardValueManager cardValueManager;
    /**
     * Registered in onCreate because the Activity Result API needs registration before the
     * activity starts. The scanner returns a "type" and the scanned text in "result".
     */
    private ActivityResultLauncher<Intent> qrLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        initStatusBar();
        findViewById(R.id.card_back).setOnClickListener(v -> finish());
        card_type_list = findViewById(R.id.card_type_list);
        card_type_tv = findViewById(R.id.card_type_tv);
        card_value_tv = findViewById(R.id.card_value_tv);
        card_notice_ll = findViewById(R.id.card_notice_ll);
        card_notice_tv = findViewById(R.id.card_notice_tv);
        speed_desc_tv = findViewById(R.id.speed_desc_tv);
        term_ll = findViewById(R.id.term_ll);
        term_tv = findViewById(R.id.term_tv);
        recycling_price_tv = findViewById(R.id.recycling_price_tv);
        custom_card_ll = findViewById(R.id.custom_card_ll);
        // Three-column grid of card types.
        card_type_list.setLayoutManager(new GridLayoutManager(this, 3));

        //扫码结果填回卡号/卡密
        qrLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Other result codes, or a type other than "kh" or "km", leave the form as it is.
            if (result.getResultCode() == RESULT_OK) {
                String type = result.getData().getStringExtra("type");
                String qr = result.getData().getStringExtra("result");
                if ("kh".equals(type)) {
                    cardValueManager.setQRKH(qr);
                } else if ("km".equals(type)) {
                    cardValueManager.setQRKM(qr);
                }
            }
        });

        DoubleClickHelper.click(findViewById(R.id.card_value_class_ll), v -> showCardClassPop());
        DoubleClickHelper.click(findViewById(R.id.card_value_check_ll), v -> showCardValuePop());
        DoubleClickHelper.click(findViewById(R.id.submit_card), v -> submit());
        DoubleClickHelper.click(findViewById(R.id.open_kf), v -> startActivity(new Intent(mContext, AgentWebActivity.class)));
        //转让教程
        DoubleClickHelper.click(findViewById(R.id.to_zrjc), v -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("jhs", "transfer_course");
            // An empty card_type is sent if denominations have not loaded yet, so the tutorial can
            // still be requested.
            map.put("card_type", valueResponse == null ? "" : valueResponse.getFind().getCard());
            NetWorkManager.getRequest().getUrl(NetWorkManager.getInstance().getRequestBody(map)).enqueue(new Callback<Response<UrlResModel>>() {
                @Override
                public void onResponse(Call<Response<UrlResModel>> call, retrofit2.Response<Response<UrlResModel>> response) {
                    // Only code "200" counts as success; any other code shows the server's
                    // message.
                    if ("200".equals(response.body().getCode())) {
                        String transferUrl = response.body().getData().getUrl();
                        // Falls back to the nested find url when the top-level url is null or
                        // empty.
                        if (TextUtils.isEmpty(transferUrl)) {
                            transferUrl = response.body().getData().getFind().getUrl();
                        }

                        Intent intent = new Intent(mContext, UrlWebActivity.class);
                        intent.putExtra("url", transferUrl);
                        intent.putExtra("type", "transfer_course");
                        startActivity(intent);
                    } else {
                        toast(response.body().getMsg());
                    }
                }

                @Override
                public void onFailure(Call<Response<UrlResModel>> call, Throwable t) {
                    toast("网络请求失败");
                }
            });
        });
        //回收流程
        DoubleClickHelper.click(findViewById(R.id.to_hslc), v -> {
            HashMap<String, String> map = new HashMap<>();
            // Unlike the tutorial request, trade_step carries no card information.
            map.put("jhs", "trade_step");
            NetWorkManager.getRequest().getUrl(NetWorkManager.getInstance().getRequestBody(map)).enqueue(new Callback<Response<UrlResModel>>() {
                @Override
                public void onResponse(Call<Response<UrlResModel>> call, retrofit2.Response<Response<UrlResModel>> response) {
                    if ("200".equals(response.body().getCode())) {
                        String url = response.body().getData().getUrl();
                        if (TextUtils.isEmpty(url)) {
                            url = response.body().getData().getFind().getUrl();
                        }

                        Intent intent = new Intent(mContext, UrlWebActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("type", "trade_step");
                        startActivity(intent);
                    } else {
                        toast(response.body().getMsg());
                    }
                }

                @Override
                public void onFailure(Call<Response<UrlResModel>> call, Throwable t) {
                    toast("网络请求失败");
                }
            });
        });

        // Only "3" takes the card-code path. Any other from_type, or none, reads groupId and
        // cardId from the intent, and either can be null if that extra is absent.
        if ("3".equals(getIntent().getStringExtra("from_type"))) {
            loadCardProduct(getIntent().getStringExtra("card_code"));
        } else {
            groupId = getIntent().getStringExtra("groupId");
            cardId = getIntent().getStringExtra("cardId");
            loadCardClass();
        }
    }

    /**
     * 首页热门回收：由卡编码查卡种、卡类
     */
    private void loadCardProduct(String cardCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("jhs", "card_product");
        map.put("card_code", cardCode);
        // On success both ids are stored before loadCardClass runs, since it needs them to pick
        // the type and load denominations.
        NetWorkManager.getRequest().getCardProduct(NetWorkManager.getInstance().getRequestBody(map)).enqueue(new Callback<Response<CardProductResponse>>() {
            @Override
            public void onResponse(Call<Response<CardProductResponse>> call, retrofit2.Response<Response<CardProductResponse>> response) {
                if ("200".equals(response.body().getCode())) {
                    groupId = response.body().getData().getGroup_id();
                    cardId = response.body().getData().getCard_id();
                    loadCardClass();
                } else {
                    toast(response.body().getMsg());
                }
            }

            // A network failure shows nothing and stops the loading chain here.
            @Override
            public void onFailure(Call<Response<CardProductResponse>> call, Throwable t) {
            }
        });
    }

    /**
     * 加载卡种及其卡类
     */
    private void loadCardClass() {
        HashMap<String, String> map = new HashMap<>();
        map.put("jhs", "card_class");
        // card_class takes no id: the full type list comes back, and the ids only decide which
        // entry is selected.
        NetWorkManager.getRequest().getCardClass(NetWorkManager.getInstance().getRequestBody(map)).enqueue(new Callback<Response<CardClassModel>>() {
            @Override
            public void onResponse(Call<Response<CardClassModel>> call, retrofit2.Response<Response<CardClassModel>> response) {
                if ("200".equals(response.body().getCode())) {
                    typeList = response.body().getData().getList();
                    // Must run after typeList is replaced and before the adapter is built, because
                    // the adapter receives the initial selection.
                    typePosition = findTypePosition();
                    //点击卡种选择其卡类
                    card_type_list.setAdapter(new CardTypeAdapter(typeList, (position, item) -> {
                        // Tapping a type only moves typePosition and opens its classes. cardId and
                        // the denominations change only once a class is picked.
                        typePosition = position;
                        showCardClassPop();
                    }, typePosition));
                    // Loads denominations for cardId as it stands, whichever type ended up
                    // selected.
                    loadCardValue();
                } else {
                    toast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<Response<CardClassModel>> call, Throwable t) {
            }
        });
    }

    /**
     * 卡种：groupId 相同，或含有 cardId 这个卡类（搜索页只带 cardId）
     */
    private int findTypePosition() {
        // Types are checked in order, each by its own id before its children, and the first hit
        // wins. equals(null) is false, so a launch without groupId matches only through cardId.
        for (int i = 0; i < typeList.size(); i++) {
            if (typeList.get(i).getId().equals(groupId)) {
                return i;
            }
            for (int j = 0; j < typeList.get(i).getChild().size(); j++) {
                if (typeList.get(i).getChild().get(j).getId().equals(cardId)) {
                    return i;
                }
            }
        }
        // No match, or an empty list, falls back to index 0; showCardClassPop guards the empty
        // case.
        return 0;
    }

    /**
     * 加载卡类的面值，默认选中第一个可回收的面值
     */
    private void loadCardValue() {
        HashMap<String, String> map = new HashMap<>();
        map.put("jhs", "card_value");
        map.put("card_id", cardId);
        NetWorkManager.getRequest().getCardValue(NetWorkManager.getInstance().getRequestBody(map)).enqueue(new Callback<Response<CardValueCheckResponse>>() {
            @Override
            public void onResponse(Call<Response<CardValueCheckResponse>> call, retrofit2.Response<Response<CardValueCheckResponse>> response) {
                if ("200".equals(response.body().getCode())) {
                    valueResponse = response.body().getData();
                    card_type_tv.setText(valueResponse.getFind().getNav_name());
                    String notice = "";
                    for (CardValueCheckResponse.CardNoticeBean bean : valueResponse.getCard_notice()) {
                        // Joins the explanations with newlines, so "A" and "B" give "A\nB". If the
                        // text so far is empty, the next explanation is added without a leading
                        // newline.
                        notice += TextUtils.isEmpty(notice) ? bean.getExchange_explain() : "\n" + bean.getExchange_explain();
                    }
                    card_notice_tv.setText(notice);
                    // The notice block is hidden when the joined text is empty.
                    card_notice_ll.setVisibility(TextUtils.isEmpty(notice) ? View.GONE : View.VISIBLE);

                    // Clears the previous choice before a default is picked. If every item is
                    // under maintenance or is the custom entry, nothing stays selected and submit
                    // asks for a value.
                    checkValueModel = null;
                    card_value_tv.setText("");
                    custom_card_ll.removeAllViews();
                    for (CardValueCheckModel model : valueResponse.getList()) {
                        // Status "2" marks maintenance and card_value "0" marks the custom-amount
                        // entry; the first item that is neither becomes the default.
                        if (!"2".equals(model.getStatus()) && !"0".equals(model.getCard_value())) {
                            checkValue(model, null);
                            break;
                        }
                    }
                } else {
                    toast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<Response<CardValueCheckResponse>> call, Throwable t) {
            }
        });
    }

    /**
     * 选中面值：显示说明并加载对应表单
     */
    private void checkValue(CardValueCheckModel model, String custom) {
        checkValueModel = model;
        // A null custom clears any custom amount chosen earlier.
        customValue = custom;
        card_value_tv.setText(model.getCard_value_zh());
        speed_desc_tv.setText(model.getSpeed_desc());
        term_tv.setText(model.getTerm());
        // The term row shows only when the term text is non-empty.
        term_ll.setVisibility(TextUtils.isEmpty(model.getTerm()) ? View.GONE : View.VISIBLE);
        recycling_price_tv.setText(model.getRecycling_price_zh());
        // A new manager per selection means submit reads only the form built for the current
        // denomination.
        cardValueManager = new CardValueManager();
        // The form's requested scan type goes to the scanner and comes back in the result, which
        // sends the text to setQRKH or setQRKM.
        cardValueManager.initCardForm(this, model, custom_card_ll, type -> {
            Intent intent = new Intent(mContext, QRCodeCoreActivity.class);
            intent.putExtra("type", type);
            qrLauncher.launch(intent);
        });
    }

    /**
     * 卡类弹窗：当前卡种下的卡类
     */
    private void showCardClassPop() {
        // Nothing to show before card_class has loaded.
        if (typeList.isEmpty()) return;
        View view = View.inflate(mContext, R.layout.pop_card_class, null);
        Dialog dialog = StyledDialog.buildCustom(view, Gravity.BOTTOM).show();
        view.findViewById(R.id.pop_close_img).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.pop_close_tv).setOnClickListener(v -> dialog.dismiss());
        RecyclerView pop_card_class_list = view.findViewById(R.id.pop_card_class_list);
        pop_card_class_list.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Lists the classes of the selected type. Picking one sets cardId and reloads
        // denominations, which also resets the chosen value.
        pop_card_class_list.setAdapter(new CardClassCheckAdapter(typeList.get(typePosition).getChild(), (position, item) -> {
            dialog.dismiss();
            cardId = item.getId();
            loadCardValue();
        }));
    }

    /**
     * 面值弹窗：维护中的面值不可选，"0" 为自定义面值
     */
    private void showCardValuePop() {
        if (valueResponse == null) return;
        View view = View.inflate(mContext, R.layout.pop_card_value, null);
        Dialog dialog = StyledDialog.buildCustom(view, Gravity.BOTTOM).show();
        view.findViewById(R.id.pop_close_img).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.pop_close_tv).setOnClickListener(v -> dialog.dismiss());
        TextView pop_card_type = view.findViewById(R.id.pop_card_type);
        pop_card_type.setText(valueResponse.getFind().getNav_name());
        RecyclerView pop_card_value_list = view.findViewById(R.id.pop_card_value_list);
        pop_card_value_list.setLayoutManager(new GridLayoutManager(mContext, 3));
        pop_card_value_list.setAdapter(new CardValueCheckAdapter(valueResponse.getList(), (position, item) -> {
            // A maintenance item keeps the pop-up open and changes nothing.
            if ("2".equals(item.getStatus())) {
                toast("该面值维护中，暂不回收");
                return;
            }
            dialog.dismiss();
            // The custom entry goes through an input dialog instead of being selected directly.
            if ("0".equals(item.getCard_value())) {
                showCustomValueDialog(item);
            } else {
                checkValue(item, null);
            }
        }));
    }

    /**
     * 自定义面值：输入面值后以该面值显示表单
     */
    private void showCustomValueDialog(CardValueCheckModel item) {
        View view = View.inflate(mContext, R.layout.card_custom_input, null);
        Dialog dialog = DialogManager.getInstance().getCardCustomInputDialog(view);
        EditText dialog_input = view.findViewById(R.id.dialog_input);
        view.findViewById(R.id.dialog_cancel_btn).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.dialog_submit_btn).setOnClickListener(v -> {
            String value = dialog_input.getText().toString();
            // Only emptiness is checked; the text is used as typed.
            if (TextUtils.isEmpty(value)) {
                toast("请输入面值");
                return;
            }
            //复制一份，列表中的仍为自定义面值
            Gson gson = new Gson();
            // The Gson round trip builds a separate object, so the list item keeps card_value "0"
            // and still opens this dialog next time.
            CardValueCheckModel model = gson.fromJson(gson.toJson(item), new TypeToken<CardValueCheckModel>() {
            }.getType());
            // Typing 50 gives the copy card_value "50" and card_value_zh "50元", and 50 is also
            // passed as the custom amount.
            model.setCard_value(value);
            model.setCard_value_zh(value + "元");
            dialog.dismiss();
            checkValue(model, value);
        });
    }

    /**
     * 提交：表单有效时确认协议后提交
     */
    private void submit() {
        // A denomination must be chosen first, since cardValueManager exists only after
        // checkValue.
        if (checkValueModel == null) {
            toast("请选择面值");
            return;
        }
        // A null map means the form rejected its input; otherwise it becomes the request body once
        // submitCard adds its fields.
        HashMap<String, String> map = cardValueManager.getCommitHm();
        if (map == null) {
            toast("请输入正确的卡号卡密");
            return;
        }
        View view = View.inflate(mContext, R.layout.pop_card_cofirm_agreement, null);
        Dialog dialog = StyledDialog.buildCustom(view, Gravity.BOTTOM).show();
        view.findViewById(R.id.pop_close_img).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.pop_close_tv).setOnClickListener(v -> dialog.dismiss());
        // The layout's default agreement text stays unless the server supplies one.
        if (!TextUtils.isEmpty(valueResponse.getFind().getService_agreement())) {
            TextView confirm_agreement = view.findViewById(R.id.confirm_agreement);
            confirm_agreement.setText(valueResponse.getFind().getService_agreement());
        }
        // The map was read before this dialog opened, so it carries the form as it was when submit
        // was tapped.
        DoubleClickHelper.click(view.findViewById(R.id.submit_card), v -> {
            dialog.dismiss();
            submitCard(map);
        });
    }

    private void submitCard(HashMap<String, String> map) {
        // Request fields are added on top of the form's entries, and a form key with the same name
        // is overwritten.
        map.put("jhs", "submit_card");
        map.put("card_id", cardId);
        map.put("value_id", checkValueModel.getId());
        // custom_value is sent only for an amount typed in the custom dialog.
        if (customValue != null) {
            map.put("custom_value", customValue);
        }
        // The progress dialog is dismissed in both callbacks.
        showDialog();
        NetWorkManager.getRequest().submitCard(NetWorkManager.getInstance().getRequestBody(map)).enqueue(new Callback<Response>() {
            @Override
            public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                dismissDialog();
                if ("200".equals(response.body().getCode())) {
                    //订单页刷新
                    WorkManager.getInstance().setHasNewOrder(true);
                    toast(response.body().getMsg());
                    // The page closes only on success; otherwise the form stays as it is for
                    // another attempt.
                    finish();
                } else {
                    toast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<Response> call, Throwable t) {
                // A network failure only closes the progress dialog, with no message.
                dismissDialog();
            }
        });
    }
}
