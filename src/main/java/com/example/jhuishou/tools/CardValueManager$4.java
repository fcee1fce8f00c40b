/*
 * First button discards the waiting image and its model and puts the add-image icon back in the
 * single image view; second button does nothing.
 */
package com.example.jhuishou.tools;

import com.example.jhuishou.R;
import com.hss01248.dialog.interfaces.MyDialogListener;

class CardValueManager$4 extends MyDialogListener {
    final CardValueManager outer;

    CardValueManager$4(CardValueManager manager) {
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
