/*
 * On the dialog's first button, clears the pending image and its model and restores the add-image
 * icon; the second button changes nothing.
 */
package com.example.jhuishou.tools;

import com.example.jhuishou.R;
import com.hss01248.dialog.interfaces.MyDialogListener;

class CardValueManager$2 extends MyDialogListener {
    final CardValueManager outer;

    CardValueManager$2(CardValueManager manager) {
        this.outer = manager;
    }

    public void onFirst() {
        this.outer.waitUpImg = null;
        this.outer.waitUpImgModel = null;
        this.outer.card_value_single_img.setImageResource(R.mipmap.add_img_icon);
    }

    public void onSecond() {
    }
}
