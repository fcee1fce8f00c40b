/*
 * Checks the sell-form rules: CardFormatTools cuts typed card text into records, the text watchers
 * tidy the batch box as the user types, and CardValueManager turns a filled form into the
 * submission map. Each form test builds a new manager into a fresh LinearLayout held in box, then
 * writes into that form's views through set() and batchMode(). getCommitHm() returns null while
 * the form is not complete, and otherwise returns "type" ("one" or "batch") plus numbered
 * "batch[i]" entries. Image forms are filled by upload(), which hands the manager a picked file
 * and waits for its loading dialog to close.
 */
package com.example.jhuishou.tools;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jhuishou.AppTest;
import com.example.jhuishou.R;
import com.example.jhuishou.model.json.CardValueCheckModel;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the sell form rests on: cutting card text, the batch box watchers, the submission map. */
public class CardInputRulesTest extends AppTest {
    private Activity activity;
    private LinearLayout box;
    /**
     * Pattern of the URL an uploaded picture gets: any port and a numeric file name. The dots are
     * escaped so that String.matches treats them as literal dots.
     */
    private static final String UPLOAD = "http://127\\.0\\.0\\.1:\\d+/upload/\\d+\\.jpg";

    @Before
    public void setUp() {
        // Runs a bare Activity through setup so that views and dialogs have a live context.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void cardFormatToolsCutRunsByTheLengths() {
        // number 3 + password 2: typed (already cut) and pasted runs give the same records
        assertEquals("abc de\nfgh ", CardFormatTools.formatMulInput("abcdefgh", "3", "2"));
        // Text that is already cut comes out unchanged, so running the formatter again on its own
        // output is harmless.
        assertEquals("abc de\nfgh ", CardFormatTools.formatMulInput("abc de\nfgh ", "3", "2"));
        // On submit each record is "number space password". Ten characters give exactly two
        // records.
        assertEquals(Arrays.asList("abc de", "fgh ij"), CardFormatTools.formatMulFormSubmit("abcdefghij", "3", "2"));
        // CRLF and a trailing newline count as record breaks and add no empty record.
        assertEquals(Arrays.asList("abc de", "fgh ij"), CardFormatTools.formatMulFormSubmit("abc de\r\nfgh ij\n", "3", "2"));
        // one length
        assertEquals("abcd\nefgh\nij", CardFormatTools.formatSingleInput("abcdefghij", "4"));
        assertEquals(Arrays.asList("abcd", "efgh", "ijkl"), CardFormatTools.formatSingleFormSubmit("abcd efgh\nijkl", "4"));
        // A short last run is still submitted ("ij"). Only a length-free batch drops anything, and
        // then only empty lines.
        assertEquals(Arrays.asList("abcd", "efgh", "ij"), CardFormatTools.formatSingleFormSubmit("abcdefghij", "4"));
        // an empty length falls back to the line breaks, empty lines dropped
        assertEquals(Arrays.asList("a 1", "b 2"), CardFormatTools.formatMulFormSubmit("\na 1\n\nb 2\n", "", "2"));
        assertEquals(Arrays.asList("a1", "b2"), CardFormatTools.formatSingleFormSubmit("a1\n\nb2", ""));
    }

    @Test
    public void mulTextWatcherKeepsNumberPasswordLayout() {
        EditText et = new EditText(activity);
        // The watcher attaches itself to the EditText in its constructor, so the instance needs no
        // variable.
        new MulTextWatcher("3", "2", et);
        typeIn(et, "abcdefghi");
        // Nine typed characters give the 3+2 layout. The "i" stays alone because the second
        // password is not yet complete.
        assertEquals("abc de\nfgh i", et.getText().toString());
        // The cursor is pushed to the end after each reformat, so the next character typed by
        // typeIn lands after the inserted space or break.
        assertEquals(et.length(), et.getSelectionStart());
        // a deletion is left as typed
        et.getText().delete(2, 3);
        assertEquals("ab de\nfgh i", et.getText().toString());
        // a pasted run is cut as a whole
        et.setText("abcdefghij");
        // When a whole run is set at once and the last record is complete, the result ends with a
        // line break, which formatMulInput above does not add.
        assertEquals("abc de\nfgh ij\n", et.getText().toString());
    }

    @Test
    public void singleAndNormalWatchersTidyTheBatchBox() {
        EditText single = new EditText(activity);
        new SingleTextWatcher("4", single);
        typeIn(single, "abcde");
        assertEquals("abcd\ne", single.getText().toString());
        // Position 6 is the end of "abcd\ne", so the cursor follows the inserted break.
        assertEquals(6, single.getSelectionStart());
        single.setText("abcdefghij");
        assertEquals("abcd\nefgh\nij", single.getText().toString());
        single.getText().delete(0, 1);
        // Deleting the first character does not reflow the lines: "bcd" stays short.
        assertEquals("bcd\nefgh\nij", single.getText().toString());

        // no length (form type 5) and the normal watcher: one card per line
        EditText free = new EditText(activity);
        new SingleTextWatcher("", free);
        EditText normal = new EditText(activity);
        new NormalTextWatcher(normal);
        for (EditText et : new EditText[]{free, normal}) {
            // A leading line break is removed on setText as well as while typing.
            et.setText("\nab 1");
            assertEquals("ab 1", et.getText().toString());
            et.setText("");
            typeIn(et, "\nab 1\n\n");
            // Typing "\nab 1\n\n" keeps only the one break after the card. The leading break and
            // the second, empty line are refused.
            assertEquals("ab 1\n", et.getText().toString());
            // 5 is the length of "ab 1\n", so the cursor stays at the end.
            assertEquals(5, et.getSelectionStart());
        }
    }

    @Test
    public void commitMapForEachFormType() throws Exception {
        // 1: number + password
        CardValueManager m = form("{form_type:'1',no_match_type:'blend',no_match_min:'16',no_match_max:'16',"
                + "pass_match_type:'blend',pass_match_min:'16',pass_match_max:'16'}");
        set(R.id.custom_card_kh, "ABCD1234EFGH567");
        set(R.id.custom_card_km, "A1B2C3D4E5F6G7H8");
        // Both fields require 16 characters, and the 15-character number makes the whole form
        // incomplete.
        assertNull(m.getCommitHm());
        set(R.id.custom_card_kh, "ABCD1234EFGH5678");
        assertEquals(map("one", "ABCD1234EFGH5678 A1B2C3D4E5F6G7H8"), m.getCommitHm());
        batchMode();
        // Switching to batch mode drops the single-entry values: the empty batch box gives null.
        assertNull(m.getCommitHm());
        set(R.id.custom_card_mul_input, "ABCD1234EFGH5678A1B2C3D4E5F6G7H8WXYZ1234EFGH5671B1B2C3D4E5F6G7H8");
        // 64 characters are cut into two records of 16 + space + 16.
        assertEquals(map("batch", "ABCD1234EFGH5678 A1B2C3D4E5F6G7H8", "WXYZ1234EFGH5671 B1B2C3D4E5F6G7H8"), m.getCommitHm());

        // 2: number only, 3: password only
        m = form("{form_type:'2',no_match_type:'char',no_match_min:'8',no_match_max:'10',pass_match_type:''}");
        // A form with no number typed is not submittable.
        assertNull(m.getCommitHm());
        set(R.id.custom_card_kh, "ABCDEFGH");
        assertEquals(map("one", "ABCDEFGH"), m.getCommitHm());
        batchMode();
        set(R.id.custom_card_mul_input, "ABCDEFGHIJKLMNOPQRST");
        // Twenty characters are cut into two 10-character records, the value of no_match_max.
        assertEquals(map("batch", "ABCDEFGHIJ", "KLMNOPQRST"), m.getCommitHm());
        m = form("{form_type:'3',no_match_type:'',pass_match_type:'number',pass_match_min:'16',pass_match_max:'16'}");
        set(R.id.custom_card_km, "1234");
        // Four digits fail the 16-digit password rule.
        assertNull(m.getCommitHm());
        set(R.id.custom_card_km, "1234567890123456");
        assertEquals(map("one", "1234567890123456"), m.getCommitHm());

        // 5: free text, batch by lines
        m = form("{form_type:'5',no_match_type:'',pass_match_type:''}");
        assertNull(m.getCommitHm());
        set(R.id.custom_card_input, "NE123 456");
        // For the free-text type the typed line is sent as it stands, inner space included.
        assertEquals(map("one", "NE123 456"), m.getCommitHm());
        batchMode();
        set(R.id.custom_card_mul_input, "a 1\n\nb 2\n");
        assertEquals(map("batch", "a 1", "b 2"), m.getCommitHm());

        // 4 / 6: images; the add tile of the grid leaves no gap in the batch keys
        m = form("{form_type:'6'}");
        // An image form without an image gives null in both modes.
        assertNull(m.getCommitHm());
        batchMode();
        assertNull(m.getCommitHm());
        upload(m);
        upload(m);
        HashMap<String, String> images = m.getCommitHm();
        assertEquals("batch", images.remove("type"));
        assertEquals(2, images.size());
        // The batch keys run 0 and 1 for the two uploads, so the grid's add tile takes no index.
        assertTrue(images.get("batch[0]").matches(UPLOAD));
        assertTrue(images.get("batch[1]").matches(UPLOAD));

        // 7: number plus one image
        m = form("{form_type:'7',no_match_type:'number',no_match_min:'13',no_match_max:'19'}");
        set(R.id.custom_card_kh, "6222021234567");
        // The number alone is not enough for type 7; the image is also required.
        assertNull(m.getCommitHm());
        upload(m);
        assertEquals("one", m.getCommitHm().get("type"));
        // Type 7 joins the number and the image URL with a space in one record, under type "one".
        assertTrue(m.getCommitHm().get("batch[0]").matches("6222021234567 " + UPLOAD));
    }

    /** A form built again on the same manager starts in single entry; an unknown match type is no crash. */
    @Test
    public void formRebuiltOnTheSameManager() {
        // Batch mode on this first form must not carry over to the form built next.
        CardValueManager m = form("{form_type:'1',no_match_type:'',pass_match_type:''}");
        batchMode();
        box = new LinearLayout(activity);
        // The form is rebuilt into a fresh box because set() looks up views in box. The unknown
        // match type "all" is handled without an exception.
        m.initCardForm(activity, new Gson().fromJson("{form_type:'2',no_match_type:'all',pass_match_type:''}",
                CardValueCheckModel.class), box, type -> {
        });
        set(R.id.custom_card_kh, "ABCDEFGH");
        // The single-entry number alone produces "one", which shows the rebuilt form starts in
        // single mode.
        assertEquals(map("one", "ABCDEFGH"), m.getCommitHm());
    }

    /** A long press on an uploaded image offers the delete and opens no preview on release. */
    @Test
    public void longPressOnImageOnlyOffersDelete() throws Exception {
        CardValueManager m = form("{form_type:'6'}");
        // The box is attached to the window so that touches and the grid's layout work.
        activity.setContentView(box);
        // The first upload goes to the single image view; the one after batchMode goes into the
        // grid.
        upload(m);
        batchMode();
        upload(m);
        // Idling the main looper lets the RecyclerView bind its rows before getChildAt is used.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = box.findViewById(R.id.card_value_mul_list);
        // Checks the single image and the grid's second child in turn.
        for (View image : new View[]{box.findViewById(R.id.card_value_single_img), grid.getChildAt(1)}) {
            // Clearing recorded dialogs makes getLatestDialog show only what this long press
            // opened.
            ShadowDialog.reset();
            longPress(image);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The release after a long press must not also count as a click that starts a preview
            // activity.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    /** An upload the server fails: the loading goes, the user is told, no image is kept. */
    @Test
    public void failedUploadIsShown() {
        CardValueManager m = form("{form_type:'6'}");
        // The block runs inside answering(500, …); the exception wrapper is needed because upload
        // declares Exception and the block cannot throw it.
        answering(500, () -> {
            try {
                upload(m);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals("网络请求失败", lastToast());
        // After the failure no image is kept, so the form is still incomplete.
        assertNull(m.getCommitHm());
    }

    /** Presses the view past the long-press timeout, then lifts. */
    private static void longPress(View view) {
        long t = SystemClock.uptimeMillis();
        // Down and up share the same down time, which makes them one gesture to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // One second of looper time runs past the long-press timeout, so the long-press callback
        // fires while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        // Idling after the release lets any click or activity start posted on the up event run
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Types the characters one by one at the cursor. */
    private static void typeIn(EditText et, String text) {
        for (char c : text.toCharArray()) {
            // Inserting one character at a time at the current selection fires the watchers once
            // per keystroke and follows any cursor move they make.
            et.getText().insert(et.getSelectionStart(), String.valueOf(c));
        }
    }

    private CardValueManager form(String json) {
        CardValueManager m = new CardValueManager();
        // A new box for each form keeps set() and batchMode() on the views of the latest form. The
        // class-change callback is a no-op.
        box = new LinearLayout(activity);
        m.initCardForm(activity, new Gson().fromJson(json, CardValueCheckModel.class), box, type -> {
        });
        return m;
    }

    private void set(int id, String text) {
        ((TextView) box.findViewById(id)).setText(text);
    }

    private void batchMode() {
        ((RadioButton) box.findViewById(R.id.rbtn_card_mul)).setChecked(true);
    }

    /** Uploads a picture as the picker's result does. */
    private void upload(CardValueManager m) throws Exception {
        // A tiny temporary file of four fixed bytes stands in for the picked picture, which is
        // enough for the upload path.
        File file = File.createTempFile("card", ".jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getPath());
        m.upImage(new ArrayList<>(Arrays.asList(media)));
        // The loading dialog is taken right after upImage returns, so it must be shown
        // synchronously. The wait ends once it is dismissed, on success or failure.
        Dialog loading = ShadowDialog.getLatestDialog();
        until(() -> !loading.isShowing());
    }

    /**
     * Builds the expected commit map: "type" plus "batch[0]", "batch[1]" and so on in argument
     * order.
     */
    private static HashMap<String, String> map(String type, String... batch) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        for (int i = 0; i < batch.length; i++) {
            map.put("batch[" + i + "]", batch[i]);
        }
        return map;
    }
}
