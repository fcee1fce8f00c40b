/*
 * Shows the signed-in user's account flow as a paged list split into four tabs, keyed "all", "1",
 * "2" and "3". Each tab keeps its own rows in dataMap and its own page state in pageMap, so
 * switching tabs shows rows already loaded instead of fetching them again. Switching tabs, pulling
 * to refresh and scrolling to the bottom all go through loadData. loadData appends each page to
 * the list of the tab that asked for it and then tells the single shared adapter to redraw.
 * Tapping a row opens AccountFlowInfoActivity with that row's id.
 */
package com.example.jhuishou.ui.viper;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.adapter.AccountFlowAdapter;
import com.example.jhuishou.model.PageModel;
import com.example.jhuishou.model.json.AccountWaterModel;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

public class AccountFlowActivity extends BaseActivity {

    private SwipeRefreshLayout refresh_layout;

    private RecyclerView af_recycle;
    private TextView item_af_ck_all;
    private TextView item_af_ck_dk;
    private TextView item_af_ck_pl;
    private TextView item_af_ck_tx;
    /**
     * Index order here and in img_list (all, dk, pl, tx) must match the 0 to 3 indexes that
     * checkType receives from the tab click handlers.
     */
    private ArrayList<TextView> ck_list = new ArrayList<>();
    private ImageView item_af_all;
    private ImageView item_af_dk;
    private ImageView item_af_pl;
    private ImageView item_af_tx;
    private ArrayList<ImageView> img_list = new ArrayList<>();

    /**
     * Keyed by the same strings held in operate; each list is created once in initView and then
     * only cleared or appended to, never replaced.
     */
    private HashMap<String,ArrayList<AccountWaterModel.ListBean>> dataMap;
    /**
     * Holds the current page number and the server's total row count for each tab; the scroll
     * listener compares against this total.
     */
    private HashMap<String,PageModel> pageMap;
    private AccountFlowAdapter accountFlowAdapter;
    /**
     * Key of the selected tab, also sent as the "operate" request parameter; it starts on "all" to
     * match the first tab.
     */
    private String operate = "all";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_flow);
        findViewById(R.id.card_back).setOnClickListener(v-> finish());
        initView();
    }

    private void initView() {

        refresh_layout = findViewById(R.id.refresh_layout);
        refresh_layout.setEnabled(true);

        // Pull to refresh reloads only the tab that is selected at that moment.
        refresh_layout.setOnRefreshListener(this::refresh);

        af_recycle = findViewById(R.id.af_recycle);

        item_af_ck_all = findViewById(R.id.item_af_ck_all);
        item_af_ck_dk = findViewById(R.id.item_af_ck_dk);
        item_af_ck_pl = findViewById(R.id.item_af_ck_pl);
        item_af_ck_tx = findViewById(R.id.item_af_ck_tx);
        ck_list.add(item_af_ck_all);
        ck_list.add(item_af_ck_dk);
        ck_list.add(item_af_ck_pl);
        ck_list.add(item_af_ck_tx);

        item_af_all = findViewById(R.id.item_af_all);
        item_af_dk = findViewById(R.id.item_af_dk);
        item_af_pl = findViewById(R.id.item_af_pl);
        item_af_tx = findViewById(R.id.item_af_tx);
        img_list.add(item_af_all);
        img_list.add(item_af_dk);
        img_list.add(item_af_pl);
        img_list.add(item_af_tx);

        // operate must be set before changeData runs, because changeData and loadData both read it
        // to pick the list and page.
        findViewById(R.id.item_af_all_ll).setOnClickListener(v->{
           checkType(0);
           operate = "all";
           changeData();
        });

        findViewById(R.id.item_af_dk_ll).setOnClickListener(v->{
           checkType(1);
           operate = "1";
            changeData();
        });

        findViewById(R.id.item_af_pl_ll).setOnClickListener(v->{
            checkType(2);
            operate = "2";
            changeData();
        });

        findViewById(R.id.item_af_tx_ll).setOnClickListener(v->{
            checkType(3);
            operate = "3";
            changeData();
        });

        // Both maps must be filled before the adapter is built and before changeData runs, since
        // both look up operate in them.
        dataMap = new HashMap<>();
        dataMap.put("all",new ArrayList<>());
        dataMap.put("1",new ArrayList<>());
        dataMap.put("2",new ArrayList<>());
        dataMap.put("3",new ArrayList<>());

        pageMap = new HashMap<>();
        pageMap.put("all",new PageModel());
        pageMap.put("1",new PageModel());
        pageMap.put("2",new PageModel());
        pageMap.put("3",new PageModel());

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        af_recycle.setLayoutManager(layoutManager);
        // The adapter starts on the "all" list because operate is still "all" at this point.
        accountFlowAdapter = new AccountFlowAdapter(dataMap.get(operate), (pos, item) -> {
            Intent intent = new Intent(mContext,AccountFlowInfoActivity.class);
            intent.putExtra("id",item.getId());
            startActivity(intent);
        });
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext,
                DividerItemDecoration.VERTICAL);
        af_recycle.addItemDecoration(dividerItemDecoration);
        af_recycle.setAdapter(accountFlowAdapter);
        af_recycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // It loads more only when scrolling has stopped, the last row is fully visible and
                // fewer rows are loaded than the total. For example, with total 25 and 10 rows
                // loaded, the last visible position 9 equals count-1 and 10 is less than 25, so
                // page 2 is requested.
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int count = layoutManager.getItemCount();
                    if(lastVisiblePosition == count-1&&count<pageMap.get(operate).getTotal()){
                        Log.e("onScrollStateChanged: ", "到底了加载");
                        // The page number is advanced before the request; loadData moves it back if
                        // the request does not come back with code 200.
                        pageMap.get(operate).setP(pageMap.get(operate).getP()+1);
                        loadData();
                    }
                }
            }
        });

        // First load for the default "all" tab.
        changeData();

    }

    /**
     * i is the selected tab index from 0 to 3; it colours that label and shows only that tab's
     * indicator image.
     */
    private void checkType(int i){
        for (int j = 0; j < 4; j++) {
            ck_list.get(j).setTextColor(getResources().getColor(i==j?R.color.card_class_check:R.color.card_class_un_check));
            img_list.get(j).setVisibility(j==i?View.VISIBLE:View.INVISIBLE);
        }
    }
    private void changeData(){

        // A tab is fetched only while its list is empty. A tab whose server result is empty is
        // therefore requested again each time it is selected.
        if(dataMap.get(operate).size()<1){
            loadData();
        }
        // This runs before any response arrives; the callback later appends into this same list
        // object and calls notifyDataSetChanged.
        accountFlowAdapter.refreshData(dataMap.get(operate));

    }

    /**
     * 下拉刷新
     */
    private void refresh(){

        // The page is reset to 1 and the cached rows are cleared first, so the response replaces
        // the tab's rows instead of adding to them.
        pageMap.get(operate).setP(1);
        dataMap.get(operate).clear();
        loadData();

    }

    /**
     * Requests the page for the current operate. The callback files the rows under the tab that
     * asked, even if the user has switched tabs before the response arrives.
     */
    private void loadData(){
        String tab = operate;
        // p is the page this request asks for, kept so that a failed request can step pageMap back
        // to the page before it.
        int p = pageMap.get(tab).getP();
        HashMap<String,String> map = new HashMap<>();
        map.put("jhs","account_water");
        map.put("p",""+pageMap.get(operate).getP());
        map.put("row",""+pageMap.get(operate).getRow());
        map.put("operate",operate);
        NetWorkManager.getRequest().accountWater(NetWorkManager.getInstance().getRequestBody(map)).enqueue(new Callback<Response<AccountWaterModel>>() {
            @Override
            public void onResponse(Call<Response<AccountWaterModel>> call, retrofit2.Response<Response<AccountWaterModel>> response) {
                // The spinner is stopped in both branches, whether the request came from pull to
                // refresh or not.
                refresh_layout.setRefreshing(false);
                if ("200".equals(response.body().getCode())) {
                    dataMap.get(tab).addAll(response.body().getData().getList());
                    // The total is updated on every successful page; the scroll listener uses it
                    // to decide when to stop asking for more.
                    pageMap.get(tab).setTotal(response.body().getData().getCount());
                    accountFlowAdapter.notifyDataSetChanged();
                } else {
                    toast(response.body().getMsg());
                    // 这一页没拿到，页码退回，下次滑到底再请求这一页
                    if (p > 1) pageMap.get(tab).setP(p - 1);
                }
            }

            @Override
            public void onFailure(Call<Response<AccountWaterModel>> call, Throwable t) {
                refresh_layout.setRefreshing(false);
                toast("网络请求失败");
                // The page is rolled back in the same way on network failure; page 1 is never
                // rolled back, so a failed refresh stays on page 1.
                if (p > 1) pageMap.get(tab).setP(p - 1);
            }
        });
    }

}
