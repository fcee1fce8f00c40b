/*
 * Keeps the batch input box cut into lines of noMax characters (CardFormatTools.formatSingleInput)
 * while the user types, for forms with only a card number or only a password. Without a length
 * (form type 5, or no length from the server) it only tidies line breaks like NormalTextWatcher.
 */
package com.example.jhuishou.tools;

import android.text.TextUtils;
import android.widget.EditText;

public class SingleTextWatcher extends NormalTextWatcher {

    private String noMax;

    public SingleTextWatcher(String noMax, EditText editText) {
        super(editText);
        this.noMax = noMax;
    }

    //按长度自动分行
    @Override
    protected String format(String str) {
        if (TextUtils.isEmpty(noMax)) {
            return super.format(str);
        }
        return CardFormatTools.formatSingleInput(str, noMax);
    }
}
