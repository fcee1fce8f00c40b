/*
 * Hosts the four tab fragments in a pager driven by a bottom radio group, and gives all of them
 * one callback so the home tab can jump to the card tab with a chosen card class. Radio ids map to
 * fixed pager indexes 0 to 3, matching the order the fragments are added.
 */
package com.example.jhuishou;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.jhuishou.ui.card.CardFragment;
import com.example.jhuishou.ui.home.HomeFragment;
import com.example.jhuishou.ui.order.OrderFragment;
import com.example.jhuishou.ui.viper.ViperFragment;
import com.example.jhuishou.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页：首页 / 卡券 / 订单 / 我的 四个tab
 */
public class MainActivity extends BaseActivity {

    private MyViewPager fragment_pager;
    private RadioGroup nav_group;
    private RadioButton rbtn_card;

    /**
     * The list order is the page index: Home 0, Card 1, Order 2, Viper 3, which the radio listener
     * relies on.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private CardFragment cardFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
    }

    private void initView() {
        fragment_pager = findViewById(R.id.fragment_pager);
        nav_group = findViewById(R.id.nav_group);
        rbtn_card = findViewById(R.id.rbtn_card);

        // 首页选择回收类型后切到卡券tab并选中该类型
        BaseFragment.CallBack callBack = id -> {
            // Checking the card button fires the group listener, which moves the pager to page 1
            // before the class is selected.
            rbtn_card.setChecked(true);
            cardFragment.checkCardClass(id);
        };
        // Kept in a field so the callback, which runs only on a later user action, can reach it.
        cardFragment = new CardFragment();
        fragments.add(new HomeFragment());
        fragments.add(cardFragment);
        fragments.add(new OrderFragment());
        fragments.add(new ViperFragment());
        for (BaseFragment fragment : fragments) {
            fragment.setCallback(callBack);
        }

        // A limit of size minus one, 3 here, keeps every page alive once it is created, so
        // switching tabs does not rebuild fragments.
        fragment_pager.setOffscreenPageLimit(fragments.size() - 1);
        // With this behaviour only the shown page is resumed; the others stay started.
        fragment_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        // Passing false switches pages without the scroll animation.
        nav_group.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbtn_home) {
                fragment_pager.setCurrentItem(0, false);
            } else if (checkedId == R.id.rbtn_card) {
                fragment_pager.setCurrentItem(1, false);
            } else if (checkedId == R.id.rbtn_order) {
                fragment_pager.setCurrentItem(2, false);
            } else if (checkedId == R.id.rbtn_viper) {
                fragment_pager.setCurrentItem(3, false);
            }
        });
        ((RadioButton) findViewById(R.id.rbtn_home)).setChecked(true);
    }
}
