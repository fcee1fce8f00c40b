/*
 * Search screen. On creation it loads up to 10 hot search terms as clickable labels. A search then
 * runs from the keyboard's search action, from a tap on the field's right-hand drawable, or from a
 * label click. Every path goes through startSearch, which rejects empty input, shows a progress
 * dialog and replaces the result list in place. Tapping a result opens CardActivity with from_type
 * "2" and the card id for a logged-in user, and the login screen otherwise.
 */
package com.example.jhuishou.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.LoginActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.adapter.SearchListAdapter;
import com.example.jhuishou.model.json.CardSearchModel;
import com.example.jhuishou.model.json.HotSearchModel;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.ui.card.CardActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * 搜索结果
 */
public class SearchActivity extends BaseActivity {

    private LabelsView hot_labels;//热门搜索标签
    private EditText edit_search;
    private RecyclerView search_rcc;
    private TextView search_info_tv;
    private SearchListAdapter adapter;
    /**
     * Backs SearchListAdapter. It is cleared and refilled in place rather than reassigned, so the
     * adapter keeps seeing the current results.
     */
    private List<CardSearchModel.ListBean> searchList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initStatusBar();
        // 返回
        findViewById(R.id.card_back).setOnClickListener(v -> finish());
        edit_search = findViewById(R.id.edit_search);
        search_rcc = findViewById(R.id.search_rcc);
        search_info_tv = findViewById(R.id.search_info_tv);

        edit_search.requestFocus();
        hot_labels = findViewById(R.id.hot_labels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        search_rcc.setLayoutManager(linearLayoutManager);
        adapter = new SearchListAdapter(searchList, (position, bean) -> {
            if (WorkManager.getInstance().isLogin()){
                Intent intent = new Intent(SearchActivity.this, CardActivity.class);
                intent.putExtra("from_type", "2");//从本页面跳转
                intent.putExtra("cardId", bean.getId());
                startActivity(intent);
            }else{
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        });
        search_rcc.setAdapter(adapter);
        // Returning true only for IME_ACTION_SEARCH consumes that action and leaves every other
        // editor action to the default handling.
        edit_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch(edit_search.getText().toString());
                return true;
            }
            return false;
        });
        //点击搜索按钮
        edit_search.setOnTouchListener((v, event) -> {
            // Index 2 of getCompoundDrawables is the right-hand drawable. With no such drawable
            // the touch is ignored here.
            Drawable drawable = edit_search.getCompoundDrawables()[2];
            if (drawable == null) return false;

            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // The tap counts as hitting the icon when x is inside the drawable's width at the
            // right edge. For example, width 600, right padding 20 and drawable width 40 give x >
            // 540. The listener still returns false, so the EditText handles the touch as usual.
            if (event.getX() > edit_search.getWidth() - edit_search.getPaddingRight()
                    - drawable.getIntrinsicWidth()) {
                //开始搜索
                startSearch(edit_search.getText().toString());
            }
            return false;
        });
        loadSearchHot();
    }

    /**
     * 加载热门搜索
     */
    private void loadSearchHot() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("jhs", "search_hot");
        // Asks for the first page of hot terms, at most 10 rows.
        params.put("row", "10");
        params.put("p", "1");
        NetWorkManager.getRequest().getHotLabel(NetWorkManager.getInstance().getRequestBody(params)).enqueue(new Callback<com.example.jhuishou.net.Response<HotSearchModel>>() {
            @Override
            public void onResponse(Call<com.example.jhuishou.net.Response<HotSearchModel>> call, retrofit2.Response<com.example.jhuishou.net.Response<HotSearchModel>> response) {
                HotSearchModel hotSearch = response.body().getData();
                // Each label shows getHot_name, and a click casts the label's data back to
                // ListBean to search for that name.
                hot_labels.setLabels(hotSearch.getList(), (label, position, data) -> data.getHot_name());
                hot_labels.setOnLabelClickListener((label, data, position) -> {
                    HotSearchModel.ListBean item_data = (HotSearchModel.ListBean) data;
                    startSearch(item_data.getHot_name());
                });
            }

            @Override
            public void onFailure(Call<com.example.jhuishou.net.Response<HotSearchModel>> call, Throwable t) {
                toast("网络请求失败");
            }
        });
    }

    private void startSearch(String keyword) {
        // Catches both null and the empty string before any dialog or request.
        if (TextUtils.isEmpty(keyword)) {
            toast("请输入搜索内容");
            return;
        }
        showDialog();
        final HashMap<String, String> params = new HashMap<>();
        params.put("jhs", "home_search");
        // A row count this large asks for all matches on a single page.
        params.put("row", "100000");
        params.put("keyword", keyword);
        NetWorkManager.getRequest().getSearchData(NetWorkManager.getInstance().getRequestBody(params)).enqueue(new Callback<com.example.jhuishou.net.Response<CardSearchModel>>() {
            @Override
            public void onResponse(Call<com.example.jhuishou.net.Response<CardSearchModel>> call, retrofit2.Response<com.example.jhuishou.net.Response<CardSearchModel>> response) {
                // The dialog is dismissed first in both callbacks, so it closes even if reading
                // the body then throws.
                dismissDialog();
                CardSearchModel searchData = response.body().getData();
                searchList.clear();
                searchList.addAll(searchData.getList());
                adapter.notifyDataSetChanged();
                // The summary title from the response becomes visible above the list only after a
                // successful search.
                search_info_tv.setText(searchData.getTitle());
                search_info_tv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<com.example.jhuishou.net.Response<CardSearchModel>> call, Throwable t) {
                dismissDialog();
                toast("网络请求失败");
            }
        });
    }

}
