/*
 * Runs SearchActivity against canned replies. Hot labels fill a LabelsView; tapping one, or
 * sending the keyword box with the keyboard's search action, fills the results list and the count
 * line. Tapping a result goes to LoginActivity while logged out, and to CardActivity with the
 * card's extras once logged in. An empty keyword and HTTP errors are checked for their toast and
 * the loading dialog.
 */
package com.example.jhuishou.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.labels.LabelsView;
import com.example.jhuishou.AppTest;
import com.example.jhuishou.LoginActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.ui.card.CardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Hot labels, keyword search (empty refused), a result opens the sell screen. */
public class SearchActivityTest extends AppTest {

    /**
     * findViewHolderForAdapterPosition returns null for rows not yet laid out, which is why
     * callers settle before reading titles.
     */
    private static String title(RecyclerView results, int position) {
        View row = results.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.item_search_card_title)).getText().toString();
    }

    @Test
    public void searchesAndResultOpensSellScreenOrLogin() {
        // Starting logged out makes the first result tap go to login.
        WorkManager.getInstance().setLogin(false);
        SearchActivity search = start(SearchActivity.class);
        LabelsView labels = search.findViewById(R.id.hot_labels);
        RecyclerView results = search.findViewById(R.id.search_rcc);
        until(() -> labels.getChildCount() == 6);
        assertEquals("京东", ((TextView) labels.getChildAt(0)).getText().toString());
        // The first label's text, used as the keyword, finds exactly one card.
        labels.getChildAt(0).performClick();
        until(() -> results.getAdapter().getItemCount() == 1);
        settle();
        assertEquals("京东E卡", title(results, 0));
        TextView info = search.findViewById(R.id.search_info_tv);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("“京东”共找到1个卡种", info.getText().toString());

        EditText edit = search.findViewById(R.id.edit_search);
        edit.setText("话费");
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for pressing the keyboard's
        // search key.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> results.getAdapter().getItemCount() == 3);
        settle();
        assertEquals("移动充值卡", title(results, 0));
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        // After logging in, a different row is tapped: row 1 carries from_type "2" and cardId "22"
        // to the sell screen.
        login("13800000031");
        results.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(CardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("from_type"));
        assertEquals("22", intent.getStringExtra("cardId"));
    }

    /** An empty keyword is refused on the spot: no loading dialog, no request, no result title. */
    @Test
    public void emptyKeywordRefused() {
        SearchActivity search = start(SearchActivity.class);
        // The reset clears any dialog shown during start, so a null latest dialog proves the empty
        // search opened none.
        ShadowDialog.reset();
        ((EditText) search.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", lastToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Settling before the check gives any late work the chance to show the info line; it must
        // stay GONE.
        settle();
        assertEquals(View.GONE, search.findViewById(R.id.search_info_tv).getVisibility());
    }

    /** An HTTP error on the hot labels or on a search says so, and the loading dialog closes. */
    @Test
    public void failedRequestsAreShown() {
        // Both the hot-label request made at start and the later search get a 500.
        answering(500, () -> {
            ShadowToast.reset();
            SearchActivity search = start(SearchActivity.class);
            until(() -> "网络请求失败".equals(lastToast()));
            ShadowToast.reset();
            EditText edit = search.findViewById(R.id.edit_search);
            edit.setText("京东");
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The dialog is taken right after submitting, before the reply is handled, so it can
            // be shown closed once the failure arrives.
            Dialog loading = ShadowDialog.getLatestDialog();
            until(() -> "网络请求失败".equals(lastToast()));
            assertFalse(loading.isShowing());
        });
    }
}
