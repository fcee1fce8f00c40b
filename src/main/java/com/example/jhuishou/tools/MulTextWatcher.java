/*
 * Keeps an EditText in the number/password layout of CardFormatTools.formatMulInput as the user
 * types. Rewriting the text with setText fires afterTextChanged again, so INPUT_MODE tells the
 * watcher's own rewrite apart from user edits. The constructor registers the watcher and destory
 * detaches it.
 */
package com.example.jhuishou.tools;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

public class MulTextWatcher implements TextWatcher {

    /**
     * DEFAULT_INPUT means the next change is the user's; AUTO_INPUT means it is expected from this
     * watcher's own setText.
     */
    private int INPUT_MODE = 0, AUTO_INPUT = 1, DEFAULT_INPUT = 0;
    private String noMax, passMax, lastStr = "";
    private EditText editText;
    private int lastPosition;

    public MulTextWatcher(String noMax, String passMax, EditText editText) {
        this.noMax = noMax;
        this.passMax = passMax;
        this.editText = editText;
        editText.addTextChangedListener(this);
    }

    public void destory() {
        editText.removeTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Without both lengths there is no chunking: a leading newline is stripped, and a double
        // newline is collapsed when the text ends with one.
        if (TextUtils.isEmpty(noMax) || TextUtils.isEmpty(passMax)) {
            if (INPUT_MODE == DEFAULT_INPUT) {
                INPUT_MODE = AUTO_INPUT;
                String string = editable.toString();
                if (string.startsWith("\n")) {
                    string = string.replaceFirst("\n", "");
                    editText.setText(string);
                    editText.setSelection(string.length());
                }
                if (string.endsWith("\n\n")) {
                    string = string.replaceFirst("\n\n", "\n");
                    editText.setText(string);
                    editText.setSelection(string.length());
                }
                lastStr = editable.toString();
                INPUT_MODE = DEFAULT_INPUT;
            } else if (INPUT_MODE == AUTO_INPUT) {
                INPUT_MODE = DEFAULT_INPUT;
                lastStr = editable.toString();
            }
            return;
        }
        if (INPUT_MODE == DEFAULT_INPUT) {
            //按卡号和卡密长度自动分段
            String s1 = CardFormatTools.formatMulInput(editable.toString(), noMax, passMax);
            INPUT_MODE = AUTO_INPUT;
            // Shorter formatted text means a deletion; it is left as typed so formatting does not
            // put back the separator just deleted.
            if (!TextUtils.isEmpty(lastStr) && s1.length() < lastStr.length()) {
                lastStr = s1;
                INPUT_MODE = DEFAULT_INPUT;
                return;
            }
            lastStr = s1;
            lastPosition = editText.getSelectionStart();
            char[] chars = s1.toCharArray();
            // Moves the cursor past a separator that formatting placed just before it; with noMax
            // "3", typing "d" at 3 in "abc " gives "abc d", and the cursor read as 4 becomes 5.
            if (chars.length > 0 && lastPosition < chars.length) {
                if (lastPosition == 0) {
                    int l = lastStr.length() - lastPosition;
                    if (l > 1) {
                        lastPosition = lastStr.length();
                    }
                } else {
                    if (chars[lastPosition - 1] == '\n' || chars[lastPosition - 1] == ' ') {
                        lastPosition += 1;
                    }
                }
            }
            editText.setText(s1);
            editText.setSelection(Math.min(lastPosition, s1.length()));
        } else if (INPUT_MODE == AUTO_INPUT) {
            INPUT_MODE = DEFAULT_INPUT;
            lastStr = editable.toString();
        }
    }

}
