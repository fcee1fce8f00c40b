/*
 * On the dialog's first button, removes the image at the captured position and refreshes the
 * adapter; the second button changes nothing.
 */
package com.example.jhuishou.tools;

import com.hss01248.dialog.interfaces.MyDialogListener;

class CardValueManager$3 extends MyDialogListener {
    final CardValueManager outer;
    final int       position;

    CardValueManager$3(CardValueManager manager, int position) {
        this.outer = manager;
        this.position = position;
    }

    public void onFirst() {
        this.outer.imageModels.remove(this.position);
        this.outer.imageAdapter.notifyDataSetChanged();
    }

    public void onSecond() {
    }
}
