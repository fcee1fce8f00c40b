/*
 * On a picker result, dismisses the bottom popup and hands every selected item to
 * CardValueManager.upImage; cancelling triggers no action.
 */
package com.example.jhuishou.tools;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

class CardValueManager$7 implements OnResultCallbackListener<LocalMedia> {
    final CardValueManager outer;

    CardValueManager$7(CardValueManager manager) {
        this.outer = manager;
    }

    public void onResult(ArrayList<LocalMedia> result) {
        this.outer.pop_bottom.dismiss();

        this.outer.upImage(result);
    }

    public void onCancel() {
    }
}
