/*
 * Checks the Home tab of MainActivity against canned server replies. home() waits until the notice
 * text is filled in before the other views are read. Failures are forced with answering(status,
 * ...) and observed through the last toast. The fragment's view is also rebuilt, and removed,
 * while a request is still pending.
 */
package com.example.jhuishou.ui.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.example.jhuishou.AppTest;
import com.example.jhuishou.MainActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.kf.AgentWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab shows the server's notice, card classes, hot recycling and rolling titles. */
public class HomeFragmentTest extends AppTest {

    /**
     * The non-empty notice marks the first reply as handled. settle() then lets the remaining
     * queued work run, so the other sections can be read straight away.
     */
    private static MainActivity home() {
        MainActivity main = start(MainActivity.class);
        TextView notice = main.findViewById(R.id.home_notice_tv);
        until(() -> notice.getText().length() > 0);
        settle();
        return main;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next launch. It
     * returns null, and getComponent then throws, if nothing was started.
     */
    private static String next(MainActivity main) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void showsServerData() {
        MainActivity main = home();
        assertEquals("平台公告：卡券回收 7x24 小时自动处理，到账后可随时提现。",
                ((TextView) main.findViewById(R.id.home_notice_tv)).getText().toString());
        // 4 个卡类，每页 6 个：一页，一个指示点
        ViewPager banner = main.findViewById(R.id.banner_page);
        assertEquals(1, banner.getAdapter().getCount());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.indicator_group)).getChildCount());
        // The only banner page holds all four card classes.
        assertEquals(4, ((RecyclerView) banner.getChildAt(0)).getAdapter().getItemCount());
        // 5 个热门回收，每行两个：三行，最后一格留空
        ViewGroup hot = main.findViewById(R.id.rm_ll);
        assertEquals(3, hot.getChildCount());
        View first = ((ViewGroup) hot.getChildAt(0)).getChildAt(0);
        assertEquals("京东E卡", ((TextView) first.findViewById(R.id.rm_title)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.rm_info)).getText().toString().startsWith("最高"));
        // Row 2, cell 1 is the sixth slot, which has no item. INVISIBLE rather than GONE means the
        // cell still occupies its space in the row.
        assertEquals(View.INVISIBLE, ((ViewGroup) hot.getChildAt(2)).getChildAt(1).getVisibility());
        ViewPager2 titles = main.findViewById(R.id.top_txt_banner);
        // The titles come in separately, so they are awaited on their own rather than checked at
        // once.
        until(() -> titles.getAdapter().getItemCount() == 3);
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = home();
        click(main, R.id.home_search_tv);
        assertEquals(SearchActivity.class.getName(), next(main));
        click(main, R.id.open_kf);
        assertEquals(AgentWebActivity.class.getName(), next(main));
    }

    /**
     * An HTTP error or a dropped connection leaves Home empty with a message, not a crash; so does
     * a failed fetch of the rolling titles, made again when the last title shows.
     */
    @Test
    public void failedLoadIsShown() {
        // 500 is the HTTP error and 0 the dropped connection, as paired in the doc comment above.
        // The toast is reset each round so the previous message cannot satisfy until.
        for (int status : new int[]{500, 0}) {
            ShadowToast.reset();
            answering(status, () -> {
                start(MainActivity.class);
                until(() -> "网络请求失败".equals(lastToast()));
            });
        }
        // After both failures, a normal load must work again and bring in the three titles.
        ViewPager2 titles = home().findViewById(R.id.top_txt_banner);
        until(() -> titles.getAdapter().getItemCount() == 3);
        answering(500, () -> {
            ShadowToast.reset();
            // Index 2 is the last of the three titles. idleFor advances the main looper a second
            // so delayed work from the page change runs.
            titles.setCurrentItem(2, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            until(() -> "网络请求失败".equals(lastToast()));
        });
    }

    /** Home's view made again loads Home again; leaving Home before its reply comes is no crash. */
    @Test
    public void viewMadeAgainOrLeftBeforeReply() {
        MainActivity main = home();
        FragmentManager fm = main.getSupportFragmentManager();
        // get() throws if MainActivity holds no HomeFragment.
        Fragment home = fm.getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
        // Detach then attach destroys and recreates the fragment's view while the fragment itself
        // stays, so its view is built again.
        fm.beginTransaction().detach(home).commitNow();
        fm.beginTransaction().attach(home).commitNow();
        // The notice is looked up in the new view; a reference into the old view would be stale.
        TextView notice = home.getView().findViewById(R.id.home_notice_tv);
        until(() -> notice.getText().length() > 0);
        settle();

        // 视图再建一次，请求发出后、回复到达前离开首页
        fm.beginTransaction().detach(home).commitNow();
        fm.beginTransaction().attach(home).commitNow();
        // The remove comes right after the attach, with nothing run in between, so the new view's
        // request is still pending. The final settle delivers its reply, and the test passes if
        // nothing throws.
        fm.beginTransaction().remove(home).commitNow();
        settle();
    }
}
