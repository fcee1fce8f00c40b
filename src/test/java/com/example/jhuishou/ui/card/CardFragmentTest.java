/*
 * Exercises the Card tab of MainActivity: the left class list and the right grouped grid select
 * and scroll in step, a card row opens the sell screen or the login screen depending on login
 * state, and a failed load shows a message. openCardTab fills the three fields and must run first
 * in each test, since the other helpers read classes and groups.
 */
package com.example.jhuishou.ui.card;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jhuishou.AppTest;
import com.example.jhuishou.LoginActivity;
import com.example.jhuishou.MainActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.view.pinnedheader.PinnedHeaderItemDecoration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Card tab. Rows of the group list: 0 电商礼品卡, 1-3 its cards, 4 话费充值卡, 5-7,
 * 8 游戏点卡, 9-10, 11 加油卡/卡券, 12-14.
 */
public class CardFragmentTest extends AppTest {
    private MainActivity main;
    private RecyclerView classes;
    private RecyclerView groups;

    private void openCardTab() {
        main = start(MainActivity.class);
        click(main, R.id.rbtn_card);
        classes = main.findViewById(R.id.card_class_list_rccView);
        groups = main.findViewById(R.id.card_group_rccView);
        // Waits until the group adapter is attached and rows are laid out, then settles the
        // remaining posted work.
        until(() -> groups.getAdapter() != null && groups.getChildCount() > 0);
        settle();
    }

    private boolean checked(int position) {
        // The selected class is the one whose row checkbox is checked.
        CheckBox box = classes.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_card_class_title);
        return box.isChecked();
    }

    private String groupText(int position, int id) {
        return ((TextView) groups.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void classListAndGroupsFollowEachOther() {
        openCardTab();
        assertEquals(4, classes.getAdapter().getItemCount());
        // 15 rows are the 4 group headers plus 11 cards, as listed in the class comment.
        assertEquals(15, groups.getAdapter().getItemCount());
        assertEquals("电商礼品卡", groupText(0, R.id.item_card_group_title));
        assertEquals("京东E卡", groupText(1, R.id.item_card_content_title));
        assertTrue(checked(0));

        // 点左侧“话费充值卡”：右侧滚到该组头，吸顶的是该组
        classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_card_class_title).performClick();
        settle();
        PinnedHeaderItemDecoration pinned = (PinnedHeaderItemDecoration) groups.getItemDecorationAt(0);
        // Row 4 is the 话费充值卡 header, now the first visible row.
        assertEquals(4, ((GridLayoutManager) groups.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(4, pinned.getPinnedHeaderPosition());
        assertTrue(checked(1));

        // 右侧滚回顶部：左侧跟着选中第一组
        groups.scrollBy(0, -10000);
        settle();
        // After scrolling back to the top, the pinned header returns to row 0 and the left list
        // follows.
        assertEquals(0, pinned.getPinnedHeaderPosition());
        assertTrue(checked(0));
        assertFalse(checked(1));
    }

    @Test
    public void cardOpensSellScreenWhenLoggedInElseLogin() {
        // The logged-out state is set before the tab opens, so the first tap goes to
        // LoginActivity.
        WorkManager.getInstance().setLogin(false);
        openCardTab();
        groups.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login("13800000041");
        // Row 5 is the first card under 话费充值卡, which carries groupId "2" and cardId "21".
        groups.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("from_type"));
        assertEquals("2", intent.getStringExtra("groupId"));
        assertEquals("21", intent.getStringExtra("cardId"));
    }

    /**
     * An HTTP error or a dropped connection when the card list loads: a message, and a card class
     * chosen on Home still switches to the empty tab without a crash.
     */
    @Test
    public void failedLoadIsShown() {
        // Runs the same scenario once for an HTTP 500 and once for status 0, a dropped connection.
        for (int status : new int[]{500, 0}) {
            // Clearing the cached group list makes the tab fetch again rather than reuse earlier
            // data.
            WorkManager.getInstance().setCardGroupModelList(null);
            ShadowToast.reset();
            answering(status, () -> {
                main = start(MainActivity.class);
                // 只让卡券页再取一次，消息就只能是它的
                CardFragment card = (CardFragment) main.getSupportFragmentManager().getFragments().stream()
                        .filter(f -> f instanceof CardFragment).findFirst().get();
                ShadowToast.reset();
                main.getSupportFragmentManager().beginTransaction().detach(card).commitNow();
                // Detaching and reattaching the fragment runs its view setup again, which triggers
                // a new load under the failing answer.
                main.getSupportFragmentManager().beginTransaction().attach(card).commitNow();
                until(() -> "网络请求失败".equals(lastToast()));
                // Choosing a class on the tab with an empty list must not throw.
                card.checkCardClass("2");
            });
        }
    }
}
