/*
 * Checks MainActivity's bottom tabs against the ViewPager's pages. It also checks that tapping a
 * card class in Home's banner moves to the Card tab, with that class checked and its group
 * scrolled to the top. AppTest's until and settle wait for the home data and layout before views
 * are read.
 */
package com.example.jhuishou;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.jhuishou.ui.card.CardFragment;
import com.example.jhuishou.ui.home.HomeFragment;
import com.example.jhuishou.ui.order.OrderFragment;
import com.example.jhuishou.ui.viper.ViperFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The bottom tabs over the pager, and a card class chosen on Home shown on the Card tab. */
public class MainActivityTest extends AppTest {

    @Test
    public void tabsSwitchPages() {
        MainActivity main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.fragment_pager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        // Tabs and fragment classes are paired by index. Each click must leave the pager on the
        // page whose fragment has the matching class.
        int[] tabs = {R.id.rbtn_card, R.id.rbtn_order, R.id.rbtn_viper, R.id.rbtn_home};
        Class<?>[] pages = {CardFragment.class, OrderFragment.class, ViperFragment.class, HomeFragment.class};
        assertEquals(0, pager.getCurrentItem());
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            // Only the fragment class is compared, not the instance.
            assertEquals(pages[i], adapter.getItem(pager.getCurrentItem()).getClass());
        }
    }

    @Test
    public void homeCardClassShownOnCardTab() {
        MainActivity main = start(MainActivity.class);
        ViewPager banner = main.findViewById(R.id.banner_page);
        RecyclerView classes = main.findViewById(R.id.card_class_list_rccView);
        // Both the banner and the class list fill from a request, so the test waits for both.
        // settle then lets their rows lay out.
        until(() -> banner.getChildCount() > 0 && classes.getAdapter() != null);
        settle();
        // The banner's first page is a RecyclerView, and child 1 is its second entry, expected to
        // be the phone top-up class.
        View phoneCards = ((RecyclerView) banner.getChildAt(0)).getChildAt(1);
        assertEquals("话费充值卡", ((TextView) phoneCards.findViewById(R.id.item_banner_txt)).getText().toString());
        phoneCards.performClick();
        settle();

        // Page 1 is the one shown for the Card tab.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.fragment_pager)).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rbtn_card)).isChecked());
        // The chosen class, position 1, is checked in the class list, and position 0 is not.
        assertTrue(checkBox(classes, 1).isChecked());
        assertFalse(checkBox(classes, 0).isChecked());
        RecyclerView groups = main.findViewById(R.id.card_group_rccView);
        // 行 0 为第一组头，1-3 为其卡种，4 为话费充值卡的组头
        assertEquals(4, ((GridLayoutManager) groups.getLayoutManager()).findFirstVisibleItemPosition());
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row not laid out, so this only works for
     * visible positions.
     */
    static CheckBox checkBox(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_card_class_title);
    }
}
