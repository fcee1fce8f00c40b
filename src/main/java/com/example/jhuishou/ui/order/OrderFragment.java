/*
 * Shows a paged order list under three tabs ("all", "success", "error"), keeping rows in dataMap
 * and page state in pageMap, both keyed by the tab string held in operate. Switching tabs, pulling
 * to refresh, scrolling to the last row and resuming with the new-order flag set all end in
 * loadData. loadData requests the current tab's page and appends the reply to that tab's list,
 * then redraws the shared adapter. Both maps are created in initView, so the tab, refresh and
 * resume paths depend on onViewCreated having run first. Tapping a row opens OrderInfoActivity
 * with the order's id.
 */
package com.example.jhuishou.ui.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.jhuishou.BaseFragment;
import com.example.jhuishou.R;
import com.example.jhuishou.adapter.OrderListAdapter;
import com.example.jhuishou.model.PageModel;
import com.example.jhuishou.model.json.OrderListModel;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;
import com.example.jhuishou.tools.WorkManager;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

public class OrderFragment extends BaseFragment {
    private RadioGroup order_type_group;
    private SwipeRefreshLayout refresh_layout;
    RecyclerView order_list;
    /**
     * Key of the selected tab. It picks the entries in both maps and is also sent to the server as
     * the state parameter.
     */
    private String operate = "all";
    /**
     * Rows fetched so far for each tab. It stays null until initView fills it, and each list only
     * grows by appending pages.
     */
    private HashMap<String, ArrayList<OrderListModel.ListBean>> dataMap = null;
    /**
     * Per-tab page number p, page size row and the total count reported by the server.
     */
    private HashMap<String, PageModel> pageMap;
    private OrderListAdapter orderListAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container,false);
        order_list = view.findViewById(R.id.order_list);
        return view;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void changeData(){
        //没有数据重新加载数据
        if(dataMap.get(operate).size() < 1){
            loadData();
        }
        // The adapter gets the tab's list before any request returns. Because loadData appends
        // into this same list object and then calls notifyDataSetChanged, the rows appear once the
        // reply arrives.
        orderListAdapter.refreshData(dataMap.get(operate));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before acting on it, so one new order causes only one reset.
        if(WorkManager.getInstance().isHasNewOrder()){
            WorkManager.getInstance().setHasNewOrder(false);
            // Calling check from another tab fires the tab listener, which sets operate and calls
            // changeData; with the "all" list empty that already fetches page 1, so the loadData
            // below is left out then.
            boolean loading = order_type_group.getCheckedRadioButtonId() != R.id.rbtn_order_all && dataMap.get("all").isEmpty();
            order_type_group.check(R.id.rbtn_order_all);
            operate = "all";
            // Every tab is reset, not just "all". The other tabs are left empty and refetch page 1
            // through changeData the next time they are selected.
            for(String opera:pageMap.keySet()){
                pageMap.get(opera).setP(1);
                dataMap.get(opera).clear();
            }
            if (!loading) loadData();
        }
 }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initView(View view){
        order_type_group = view.findViewById(R.id.order_type_group);
        // The listener also runs when check is called from code, as onResume does. The three ids
        // are tested separately, and an unmatched id leaves operate unchanged.
        order_type_group.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbtn_order_all){
                operate = "all";
            }
            if(checkedId == R.id.rbtn_order_success){
                operate = "success";
            }
            if(checkedId == R.id.rbtn_order_failed){
                operate = "error";
            }
            changeData();
        });
        refresh_layout = view.findViewById(R.id.refresh_layout);
        refresh_layout.setEnabled(true);
        refresh_layout.setOnRefreshListener(() -> {
            // Only the current tab is reset. The other tabs keep their pages and rows.
            pageMap.get(operate).setP(1);
            dataMap.get(operate).clear();
            loadData();
        });

        // Both maps must exist before the adapter is built below and before the first loadData,
        // because both read entries by operate.
        dataMap = new HashMap<>();
        dataMap.put("all", new ArrayList<>());
        dataMap.put("success", new ArrayList<>());
        dataMap.put("error", new ArrayList<>());

        pageMap = new HashMap<>();
        pageMap.put("all", new PageModel());
        pageMap.put("success", new PageModel());
        pageMap.put("error", new PageModel());

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        order_list.setLayoutManager(manager);
        // The adapter starts out wrapping the "all" list, since operate still has its default
        // value here.
        orderListAdapter = new OrderListAdapter(dataMap.get(operate), (position, bean) -> {
            Intent intent = new Intent(mActivity, OrderInfoActivity.class);
            intent.putExtra("id",bean.getId());
            startActivity(intent);
        });
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getActivity().getDrawable(R.drawable.card_divider_shape));
        order_list.addItemDecoration(divider);
        order_list.setAdapter(orderListAdapter);
        order_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // Suppose the page size is 10 and the total is 25. After page 1, count is 10.
                    // When the list comes to rest with position 9 fully visible, 10 < 25, so page
                    // 2 loads. At count 20, page 3 loads. At count 25, the check 25 < 25 fails and
                    // loading stops.
                    int lastPosition = manager.findLastCompletelyVisibleItemPosition();
                    int count = manager.getItemCount();
                    if (lastPosition == count - 1 && count < pageMap.get(operate).getTotal()){
                        Log.e("onScrollStateChanged: ", "到底了加载");
                        // The page number goes up before the request is sent. onFailure steps it
                        // back, so a failed page can be requested again.
                        pageMap.get(operate).setP(pageMap.get(operate).getP() + 1);
                        loadData();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        loadData();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void loadData(){
        // 回复归请求时的tab，不归回复到达时选中的tab
        final String state = operate;
        // p is captured so that onFailure can roll back to exactly the page that was requested.
        final int p = pageMap.get(state).getP();
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("jhs","sel_order");
        hashMap.put("p", pageMap.get(operate).getP() + "");
        hashMap.put("row", pageMap.get(operate).getRow() + "");
        hashMap.put("state", operate);
        NetWorkManager.getRequest().selOrder(NetWorkManager.getInstance().getRequestBody(hashMap))
                .enqueue(new Callback<Response<OrderListModel>>() {
                    @Override
                    public void onResponse(Call<Response<OrderListModel>> call, retrofit2.Response<Response<OrderListModel>> response) {
                        refresh_layout.setRefreshing(false);
                        // A non-200 code appends nothing and leaves total unchanged, but the list
                        // is still redrawn below.
                        if("200".equals(response.body().getCode())){
                            dataMap.get(state).addAll(response.body().getData().getList());
                            // The scroll listener compares this total against the item count to
                            // decide whether another page exists.
                            pageMap.get(state).setTotal(response.body().getData().getCount());
                        }
                        // 下拉刷新已清空了行，没取到也要让列表跟上
                        orderListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<Response<OrderListModel>> call, Throwable t) {
                        refresh_layout.setRefreshing(false);
                        // 下一页没取到：页码退回，再滑到底时重取这一页
                        if (p > 1) pageMap.get(state).setP(p - 1);
                        orderListAdapter.notifyDataSetChanged();
                        toast("网络请求失败");
                    }
                });
    }
}
