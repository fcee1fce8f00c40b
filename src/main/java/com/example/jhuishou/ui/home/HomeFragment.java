/*
 * Builds the home screen. After the view is created it requests the home data once, then fills the
 * notice text and icon, a scrolling title ticker, a paged grid of card categories with
 * radio-button indicators, and two-column hot recycling rows. A single Timer fires every 2
 * seconds, but it moves the ticker only while the fragment is resumed, flag isRun. When the ticker
 * reaches its last title, the titles are fetched again a second later and the ticker returns to
 * the first one, so it loops on fresh data. isScheduled stops the one TimerTask from being
 * scheduled twice when the view is made again, and onDestroy cancels the timer.
 */
package com.example.jhuishou.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.example.jhuishou.BaseFragment;
import com.example.jhuishou.LoginActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.adapter.BannerAdapter;
import com.example.jhuishou.adapter.BannerPageAdapter;
import com.example.jhuishou.adapter.BannerTextAdapter;
import com.example.jhuishou.interfaces.OnRccItemClickListener;
import com.example.jhuishou.kf.AgentWebActivity;
import com.example.jhuishou.model.json.HomeDateModel;
import com.example.jhuishou.model.json.HomeRollTitleModel;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.tools.DimensionConvert;
import com.example.jhuishou.tools.DoubleClickHelper;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.ui.card.CardActivity;
import com.example.jhuishou.view.MarqueeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;

/*
 * 首页
 * */
public class HomeFragment extends BaseFragment {
    /**
     * Number of category entries per banner page, which is two rows in the 3-column grid. It is
     * passed with each page index to BannerAdapter. For example, 7 categories give ceil(7 / 6) = 2
     * pages.
     */
    public static final int HOME_ENTRANCE_PAGE_SIZE = 6;

    private ViewPager2 top_txt_banner;//顶部滚动
    private BannerTextAdapter bannerTextAdapter;
    /**
     * Titles handed to BannerTextAdapter. loadTopBanner clears and refills this same list and then
     * notifies the adapter, so the list object must never be replaced.
     */
    private ArrayList<String> txtList = new ArrayList<>();
    private ViewPager banner_page;//顶部banner
    private RadioGroup indicator_group;//banner滚动指示器
    private ImageView home_notice_img;
    private MarqueeTextView home_notice_tv;
    /**
     * Assigned in loadHomeDate's response. initBannerPage and initHot read it without checks, so
     * they may run only after that assignment.
     */
    private HomeDateModel homeDateModel;//首页数据
    private LinearLayout rm_ll;//热门回收

    /**
     * True between onResume and onPause. The timer keeps firing while the fragment is paused, but
     * the task then does nothing.
     */
    private boolean isRun = false;
    /** The task is scheduled once; the view may be made again and load the data again. */
    private boolean isScheduled = false;
    Timer timer = new Timer();
    /**
     * Runs on the Timer's own background thread, so the drag on the ViewPager2 is posted to the UI
     * thread through runOnUiThread.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {

            if (isRun) {
                getActivity().runOnUiThread(() -> {
                    top_txt_banner.beginFakeDrag();
                    //拖拽banner的像素数
                    top_txt_banner.fakeDragBy(-top_txt_banner.getHeight() / 3);
                    top_txt_banner.endFakeDrag();
                });
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        isRun = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isRun = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        banner_page = root.findViewById(R.id.banner_page);
        indicator_group = root.findViewById(R.id.indicator_group);
        top_txt_banner = root.findViewById(R.id.top_txt_banner);
        // Selecting the last title schedules a reload one second later, and loadTopBanner then
        // resets the ticker to item 0. With 5 titles, position 4 triggers it. An empty list gives
        // size - 1 = -1, which no position matches.
        top_txt_banner.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == txtList.size() - 1) {
                    new Handler().postDelayed(() -> loadTopBanner(), 1000);
                }
            }
        });
        rm_ll = root.findViewById(R.id.rm_ll);
        home_notice_tv = root.findViewById(R.id.home_notice_tv);
        home_notice_img = root.findViewById(R.id.home_notice_img);
        /*搜索*/
        DoubleClickHelper.click(root.findViewById(R.id.home_search_tv), (view) -> startActivity(new Intent(getActivity(), SearchActivity.class)));
        DoubleClickHelper.click(root.findViewById(R.id.open_kf), v -> startActivity(new Intent(getActivity(), AgentWebActivity.class)));
        return root;
    }

    /**
     * 加载首页数据
     */
    private void loadHomeDate() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("jhs", "home");
        // The request body is built from the params map, with "jhs" naming the action. Retrofit on
        // Android delivers these callbacks on the main thread, so the views can be touched
        // directly.
        NetWorkManager.getRequest().getHomeDate(NetWorkManager.getInstance().getRequestBody(params)).enqueue(new Callback<com.example.jhuishou.net.Response<HomeDateModel>>() {
            @Override
            public void onResponse(Call<com.example.jhuishou.net.Response<HomeDateModel>> call, retrofit2.Response<com.example.jhuishou.net.Response<HomeDateModel>> response) {
                // 回复到达前已离开首页（已 detach，没有 Context）就不再填界面
                if (getContext() == null) return;
                // Reads the body and each nested field directly (an HTTP error goes to onFailure);
                // a missing field throws here instead of being skipped.
                homeDateModel = response.body().getData();
                //顶部通知
                home_notice_tv.setText(homeDateModel.getHome_notice().getNotice_content());
                // The notice icon comes from the first img_type entry; an empty list throws here.
                // After that the three init steps run in order, and each of them reads
                // homeDateModel.
                HomeDateModel.ImgTypeBean.DataBeanX dataBeanX = homeDateModel.getImg_type().getData().get(0);
                Glide.with(getContext()).load(dataBeanX.getImg_url()).apply(WorkManager.getInstance().getGlideOpt()).into(home_notice_img);
                //初始化滚动条
                initTopBanner();
                //初始化轮播
                initBannerPage();
                //初始化热门回收
                initHot();
            }

            @Override
            public void onFailure(Call<com.example.jhuishou.net.Response<HomeDateModel>> call, Throwable t) {
                toast("网络请求失败");
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called for every new view. rm_ll and indicator_group belong to the new view, so rows and
        // indicators are never appended twice.
        loadHomeDate();
    }

    /**
     * Lays out the hot items two per row. The row count is size / 2 rounded up; for example, 5
     * items give 3 rows, pairs (0,1), (2,3) and (4,5). Index 5 becomes an invisible placeholder,
     * so the last real item keeps half width.
     */
    private void initHot() {
        List<HomeDateModel.HotRecyclingBean.DataBeanXX> data = homeDateModel.getHot_recycling().getData();
        int size = data.size();
        int count = size % 2 == 0 ? data.size() / 2 : data.size() / 2 + 1;
        for (int i = 0; i < count; i++) {
            //线性
            LinearLayout linearLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams ll_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ll_params.topMargin = DimensionConvert.dip2px(getContext(),15f);
            linearLayout.setLayoutParams(ll_params);

            for (int j = 0; j < 2; j++) {
                //热门回收
                int index = i * 2 + j;
                // Inflated with no parent, so the layout params are set by hand below.
                View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_rm_ll, null);
                // Width 0 with weight 1 splits each row evenly between its two items.
                LinearLayout.LayoutParams vi_params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                vi_params.leftMargin = DimensionConvert.dip2px(getContext(),10f);
                vi_params.rightMargin = DimensionConvert.dip2px(getContext(),10f);
                viewItem.setLayoutParams(vi_params);

                if (index < data.size()) {
                    TextView rm_title = viewItem.findViewById(R.id.rm_title);
                    rm_title.setText(data.get(index).getCard_name());
                    TextView rm_info = viewItem.findViewById(R.id.rm_info);
                    rm_info.setText(data.get(index).getCard_discount());
                    ImageView rm_img = viewItem.findViewById(R.id.rm_img);
                    Glide.with(getContext()).load(data.get(index).getImg_url()).apply(WorkManager.getInstance().getGlideOpt()).into(rm_img);
                } else {
                    viewItem.setVisibility(View.INVISIBLE);
                }
                // index is a fresh variable in each pass, so every listener keeps its own item. A
                // logged-in user goes to CardActivity with from_type "3" and the card_code; anyone
                // else goes to the login screen.
                DoubleClickHelper.click(viewItem, view -> {
                    if (WorkManager.getInstance().isLogin()) {
                        Intent intent = new Intent(getContext(), CardActivity.class);
                        intent.putExtra("from_type", "3");//从本页面跳转
                        intent.putExtra("card_code", data.get(index).getCard_code());
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                });
                linearLayout.addView(viewItem);
            }

            rm_ll.addView(linearLayout);
        }
    }

    /**
     * 顶部banner滚动
     */
    private void initTopBanner() {
        // A new adapter is made over txtList on each call. User swiping is turned off, so only the
        // timer moves the ticker.
        bannerTextAdapter = new BannerTextAdapter(txtList);
        top_txt_banner.setAdapter(bannerTextAdapter);
        top_txt_banner.setUserInputEnabled(false);
        // Task and timer are single fields, and a TimerTask can only be scheduled once, while this
        // method runs again each time the view is made again.
        if (!isScheduled) {
            // The first run comes after 1.5 s and later runs follow every 2 s.
            timer.schedule(task, 1500, 2000);
            isScheduled = true;
        }
        loadTopBanner();
    }

    private void loadTopBanner() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("jhs", "home_roll_titles");
        NetWorkManager.getRequest().getHomeRollTitle(NetWorkManager.getInstance().getRequestBody(params)).enqueue(new Callback<com.example.jhuishou.net.Response<HomeRollTitleModel>>() {
            @Override
            public void onResponse(Call<com.example.jhuishou.net.Response<HomeRollTitleModel>> call, retrofit2.Response<com.example.jhuishou.net.Response<HomeRollTitleModel>> response) {
                // The list is replaced in place, and the position is reset to item 0 before the
                // adapter is notified.
                txtList.clear();
                txtList.addAll(response.body().getData().getRoll_titles());
                top_txt_banner.setCurrentItem(0);
                bannerTextAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<com.example.jhuishou.net.Response<HomeRollTitleModel>> call, Throwable t) {
                toast("网络请求失败");
            }
        });
    }

    /**
     * 首页滚动
     */
    private void initBannerPage() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Page count is ceil(categories / 6). For example, 13 categories give 3 pages, and 0
        // categories give no pages and no indicators.
        int page_count = (int) Math.ceil(homeDateModel.getCard_class().getData().size() * 1.0 / HOME_ENTRANCE_PAGE_SIZE);
        List<View> rccList = new ArrayList<>();
        for (int i = 0; i < page_count; i++) {
            RecyclerView view = (RecyclerView) layoutInflater.inflate(R.layout.item_banner_page, banner_page, false);
            view.setLayoutManager(new GridLayoutManager(getContext(), 3));
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Each page gets the whole category list along with its page index and the page size.
            BannerAdapter bannerAdapter = new BannerAdapter(homeDateModel.getCard_class().getData(), i, HOME_ENTRANCE_PAGE_SIZE, new OnRccItemClickListener<HomeDateModel.CardClassBean.DataBean>() {
                @Override
                public void itemClick(int position, HomeDateModel.CardClassBean.DataBean bean) {//点击选择的回收类型
                    // Passes the chosen category's id on to callback.selectCardClass.
                    callback.selectCardClass(bean.getId());
                }
            });
            view.setAdapter(bannerAdapter);
            // One indicator is added per page, in page order. This lets onPageSelected look up the
            // indicator by the page position.
            indicator_group.addView(getIndicator(i));
            rccList.add(view);
        }
        BannerPageAdapter bannerPageAdapter = new BannerPageAdapter(rccList);
        banner_page.setAdapter(bannerPageAdapter);
        banner_page.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((RadioButton) indicator_group.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Makes a 15 × 3 dp bar with a 10 dp left gap for every indicator except the first. The
     * selector background replaces the radio circle, and only page 0 starts checked.
     */
    private RadioButton getIndicator(int position) {
        RadioButton radioButton = new RadioButton(getContext());
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(DimensionConvert.dip2px(getContext(), 15), DimensionConvert.dip2px(getContext(), 3));
        if (position != 0) {
            layoutParams.leftMargin = DimensionConvert.dip2px(getContext(), 10);
        }
        radioButton.setLayoutParams(layoutParams);
        radioButton.setBackgroundResource(R.drawable.indicator_selector);
        radioButton.setButtonDrawable(null);
        radioButton.setTag(position);
        // RadioGroup tracks its checked child by id, so each indicator gets a distinct id equal to
        // its page index.
        radioButton.setId(position);
        radioButton.setChecked(position == 0);
        return radioButton;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops all later runs of the task. A cancelled Timer cannot schedule again.
        timer.cancel();
    }
}
