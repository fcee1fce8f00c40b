/*
 * Tidies the batch input box while the user types, one card per line: a leading line break is
 * dropped and a double line break at the end becomes one. Used by CardValueManager.initMulEdit
 * when no lengths are known; SingleTextWatcher extends it to cut the text by one length. Rewriting
 * the text fires afterTextChanged again, so selfChange tells the own rewrite apart from user edits.
 * The constructor registers the watcher.
 */
package com.example.jhuishou.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class NormalTextWatcher implements TextWatcher {

    protected EditText editText;
    private boolean selfChange = false;
    private String lastStr = "";

    public NormalTextWatcher(EditText editText) {
        this.editText = editText;
        editText.addTextChangedListener(this);
    }

    //整理输入：去掉开头的换行，末尾两个换行合成一个
    protected String format(String str) {
        if (str.startsWith("\n")) {
            str = str.substring(1);
        }
        if (str.endsWith("\n\n")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (selfChange) {
            return;
        }
        String str = editable.toString();
        String s1 = format(str);
        // Unchanged text, or a deletion (formatted text shorter than before), is left as typed so
        // formatting does not put back what was just deleted.
        if (s1.equals(str) || s1.length() < lastStr.length()) {
            lastStr = str;
            return;
        }
        lastStr = s1;
        // The cursor moves by as many characters as formatting added or removed.
        int position = editText.getSelectionStart() + s1.length() - str.length();
        selfChange = true;
        editText.setText(s1);
        editText.setSelection(Math.max(0, Math.min(position, s1.length())));
        selfChange = false;
    }
}
