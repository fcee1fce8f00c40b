/*
 * Drives the sell screen end to end: a card is chosen on the Card tab or opened directly, the form
 * is filled, the agreement is confirmed, and the resulting orders are read back through the same
 * order-list request the Order tab makes. The static helpers open, form, confirm and orders carry
 * that flow. The row, clickRow, type and text helpers reach into RecyclerViews, dialogs and views.
 * Each selling test signs in with its own phone number before any orders are counted.
 */
package com.example.jhuishou.ui.card;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jhuishou.AppTest;
import com.example.jhuishou.MainActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.model.json.OrderListModel;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.ui.UrlWebActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CardActivityTest extends AppTest {

    /** A card chosen on the Card tab is sold and the new order shows on the Order tab. */
    @Test
    public void cardFromCardTabIsSoldAndShowsOnOrderTab() {
        // A number not used by other tests here, so the Order tab and orders() see only this
        // test's order.
        login("13800000601");
        WorkManager.getInstance().setHasNewOrder(false);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rbtn_card);
        RecyclerView groups = main.findViewById(R.id.card_group_rccView);
        // Waits for the group list to load more than its first row, so row 1 exists.
        until(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() > 1);
        clickRow(groups, 1); // 电商礼品卡 > 京东E卡
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CardActivity.class.getName(), intent.getComponent().getClassName());

        // The CardActivity is started with the very intent the tab produced, so its extras are the
        // ones under test.
        CardActivity card = form(start(CardActivity.class, intent));
        assertEquals("京东E卡", text(card, R.id.card_type_tv));
        assertEquals("100元", text(card, R.id.card_value_tv));
        type(card, R.id.custom_card_kh, "ABCD1234EFGH5678");
        type(card, R.id.custom_card_km, "A1B2C3D4E5F6G7H8");
        // confirm returns the toast shown as the screen closes.
        assertEquals("提交成功，共1张", confirm(card));

        click(main, R.id.rbtn_order);
        RecyclerView orders = main.findViewById(R.id.order_list);
        // The order list loads asynchronously; the wait ends once the single new order is bound.
        until(() -> orders.getAdapter().getItemCount() == 1);
        assertEquals("ABCD1234EFGH5678", text(row(orders, 0), R.id.item_order_num));
    }

    /** An empty or too short card number is refused: no agreement pop-up, no order. */
    @Test
    public void emptyOrShortNumberIsRefusedWithoutRequest() {
        login("13800000602");
        // Both the empty number and the eight-character number must fail validation before any
        // request is made.
        for (String number : new String[]{"", "ABCD1234"}) {
            CardActivity card = form(open("1", "11"));
            type(card, R.id.custom_card_kh, number);
            type(card, R.id.custom_card_km, "A1B2C3D4E5F6G7H8");
            // Resetting the dialogs means a null latest dialog proves no agreement pop-up opened.
            ShadowDialog.reset();
            click(card, R.id.submit_card);
            assertEquals("请输入正确的卡号卡密", lastToast());
            assertNull(ShadowDialog.getLatestDialog());
            assertFalse(card.isFinishing());
        }
        // Neither refused attempt created an order for this user.
        assertEquals(0, orders().size());
    }

    /**
     * Face value pop-up: a maintenance value can't be chosen, the custom value is typed in
     * card_custom_input; then a typed batch, cut by the format button, is sold at that value.
     */
    @Test
    public void customValueBatchIsSoldAndMaintenanceValueRefused() {
        login("13800000603");
        CardActivity card = form(open("1", "11"));
        click(card, R.id.card_value_check_ll);
        // The face-value pop-up is a Dialog, and its list is found inside it.
        Dialog pop = ShadowDialog.getLatestDialog();
        RecyclerView values = pop.findViewById(R.id.pop_card_value_list);
        clickRow(values, 2); // 500元，维护中
        assertEquals("该面值维护中，暂不回收", lastToast());
        // A maintenance value keeps the pop-up open and leaves the chosen value at 100元.
        assertTrue(pop.isShowing());
        assertEquals("100元", text(card, R.id.card_value_tv));

        clickRow(values, 3); // 自定义面值
        Dialog input = ShadowDialog.getLatestDialog();
        type(input, R.id.dialog_input, "88");
        // Confirming the input dialog should close it and set the custom value on the screen;
        // settle lets that run.
        input.findViewById(R.id.dialog_submit_btn).performClick();
        settle();
        assertEquals("88元", text(card, R.id.card_value_tv));

        ((RadioButton) card.findViewById(R.id.rbtn_card_mul)).setChecked(true);
        // The input mixes an unbroken run, a space and a line break to show that the format button
        // recuts all of them.
        type(card, R.id.custom_card_mul_input,
                "ABCD1234EFGH5678A1B2C3D4E5F6G7H8 WXYZ1234EFGH5671\nB1B2C3D4E5F6G7H8");
        click(card, R.id.card_format_input);
        assertEquals("ABCD1234EFGH5678 A1B2C3D4E5F6G7H8\nWXYZ1234EFGH5671 B1B2C3D4E5F6G7H8\n",
                text(card, R.id.custom_card_mul_input));
        // The counter reflects the recut records and the custom value.
        assertEquals("已输入2张88元面值的卡，最多100张", text(card, R.id.card_format_tv));
        assertEquals("提交成功，共2张", confirm(card));
        List<OrderListModel.ListBean> orders = orders();
        assertEquals(2, orders.size());
        // The order carries the custom value as its price.
        assertEquals("88.00", orders.get(0).getPrice());
    }

    /**
     * Card type and class chosen on the screen; a photo-upload card (中石化加油卡) and a number
     * plus photo card (沃尔玛购物卡) are sold with the picture the picker returns.
     */
    @Test
    public void photoAndNumberPlusPhotoCardsAreSold() throws Exception {
        login("13800000604");
        // open is not wrapped in form here because chooseClass waits for the form itself.
        CardActivity card = open("1", "11");
        chooseClass(card, 3, 0); // 加油卡/卡券 > 中石化加油卡
        assertEquals("中石化加油卡", text(card, R.id.card_type_tv));
        pickPhoto(card);
        assertEquals("提交成功，共1张", confirm(card));

        card = open("1", "11");
        chooseClass(card, 0, 2); // 电商礼品卡 > 沃尔玛购物卡
        assertEquals("沃尔玛购物卡", text(card, R.id.card_type_tv));
        type(card, R.id.custom_card_kh, "6222021234567");
        pickPhoto(card);
        assertEquals("提交成功，共1张", confirm(card));

        // orders() lists newest first, so index 0 is the 沃尔玛购物卡 order whose number was typed.
        List<OrderListModel.ListBean> orders = orders();
        assertEquals(2, orders.size());
        assertTrue(orders.get(0).getNumber().startsWith("6222021234567"));
    }

    /** 转让教程 and 回收流程 open their pages in UrlWebActivity. */
    @Test
    public void helpLinksOpenWebPages() {
        CardActivity card = form(open("1", "11"));
        // Each link opens the page for its own type key; the until covers the asynchronous request
        // made before the start.
        for (int id : new int[]{R.id.to_zrjc, R.id.to_hslc}) {
            click(card, id);
            until(() -> shadowOf(card).peekNextStartedActivity() != null);
            Intent page = shadowOf(card).getNextStartedActivity();
            assertEquals(UrlWebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(id == R.id.to_zrjc ? "transfer_course" : "trade_step", page.getStringExtra("type"));
            assertTrue(page.getStringExtra("url").startsWith("http://127.0.0.1:"));
        }
    }

    // ------------------------------------------------------------------ helpers

    static CardActivity open(String groupId, String cardId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardActivity.class);
        // from_type "1" matches what the Card tab puts in its intent.
        intent.putExtra("from_type", "1");
        intent.putExtra("groupId", groupId);
        intent.putExtra("cardId", cardId);
        return start(CardActivity.class, intent);
    }

    /** Waits for the face values and the form of the default one. */
    static CardActivity form(CardActivity card) {
        // A form has been built once custom_card_ll has a child view.
        until(() -> ((LinearLayout) card.findViewById(R.id.custom_card_ll)).getChildCount() > 0);
        return card;
    }

    /** Taps a card type, then a class in the class pop-up, and waits for the new form. */
    private static void chooseClass(CardActivity card, int type, int cardClass) {
        form(card);
        RecyclerView types = card.findViewById(R.id.card_type_list);
        row(types, type).findViewById(R.id.item_card_type_title).performClick();
        settle();
        // The current form view is kept so the wait below can tell the rebuilt form apart from the
        // old one.
        View formView = ((LinearLayout) card.findViewById(R.id.custom_card_ll)).getChildAt(0);
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.pop_card_class_list), cardClass);
        // The child must be a different view and also present, because the old form may be removed
        // before the new one is added.
        until(() -> ((LinearLayout) card.findViewById(R.id.custom_card_ll)).getChildAt(0) != formView
                && ((LinearLayout) card.findViewById(R.id.custom_card_ll)).getChildCount() > 0);
    }

    /** Taps the image, then 相册 in the bottom pop-up, and returns a picture as the picker does. */
    private static void pickPhoto(CardActivity card) throws Exception {
        File file = File.createTempFile("card", ".jpg");
        // Four fixed bytes are enough for the upload path; no real image is decoded.
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);

        card.findViewById(R.id.card_value_single_img).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the picker's double-tap guard
        pop.getContentView().findViewById(R.id.photo_btn).performClick();
        // The photo button starts the picker library's activity, which Robolectric records but
        // does not run.
        Intent picker = shadowOf(card).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        // The picker's result listener is invoked directly with the prepared file, which is how a
        // real pick returns its result.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        // The bottom pop-up is closed once a result arrives.
        assertFalse(pop.isShowing());
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waits until the loading dialog of the upload closes.
        until(() -> !loading.isShowing());
    }

    /** Submits, confirms the agreement and returns the reply once the screen closes. */
    static String confirm(CardActivity card) {
        click(card, R.id.submit_card);
        Dialog agreement = ShadowDialog.getLatestDialog();
        // The agreement dialog must show text before it can be confirmed.
        assertNotEquals("", text(agreement.findViewById(R.id.confirm_agreement)));
        // Clearing toasts makes lastToast refer only to the reply to this submission.
        ShadowToast.reset();
        agreement.findViewById(R.id.submit_card).performClick();
        // Stops on whichever comes first, the screen closing or a toast; a toast without finishing
        // means refusal.
        until(() -> card.isFinishing() || lastToast() != null);
        // On failure the assert message is the toast, so the server's reply shows up in the test
        // report.
        assertTrue(lastToast(), card.isFinishing());
        return lastToast();
    }

    /** The signed-in user's orders, newest first, as the Order tab asks for them. */
    static List<OrderListModel.ListBean> orders() {
        HashMap<String, String> map = new HashMap<>();
        // sel_order with page 1, 100 rows and state "all". execute() runs the request
        // synchronously on the test thread.
        map.put("jhs", "sel_order");
        map.put("p", "1");
        map.put("row", "100");
        map.put("state", "all");
        try {
            return NetWorkManager.getRequest().selOrder(NetWorkManager.getInstance().getRequestBody(map))
                    .execute().body().getData().getList();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    static View row(RecyclerView list, int position) {
        // A holder that has not been bound yet is forced by measuring and laying out the list at
        // 1080×4000, which binds the rows that fit in that area.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(4000, EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
        // settle runs whatever the click posted before the caller checks the result.
        settle();
    }

    static void type(Dialog dialog, int id, String value) {
        ((TextView) dialog.findViewById(id)).setText(value);
    }

    static String text(android.app.Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View view, int id) {
        return text(view.findViewById(id));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** An HTTP error on 转让教程 or 回收流程 says so; no page opens. */
    @Test
    public void failedHelpLinkIsShown() {
        CardActivity card = form(open("1", "11"));
        answering(500, () -> {
            for (int id : new int[]{R.id.to_zrjc, R.id.to_hslc}) {
                // Each link starts with no toast, so the wait cannot be satisfied by the previous
                // link's message.
                ShadowToast.reset();
                click(card, id);
                until(() -> "网络请求失败".equals(lastToast()));
                // No page opens after an error.
                assertNull(shadowOf(card).getNextStartedActivity());
            }
        });
    }
}
