/*
 * Receives the media chosen in the picker, closes the bottom popup and passes the whole selection
 * to CardValueManager.upImage; a cancel does nothing here.
 */
package com.example.jhuishou.tools;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

class CardValueManager$6 implements OnResultCallbackListener<LocalMedia> {
    final CardValueManager outer;

    CardValueManager$6(CardValueManager manager) {
        this.outer = manager;
    }

    public void onResult(ArrayList<LocalMedia> result) {
        this.outer.pop_bottom.dismiss();

        this.outer.upImage(result);
    }

    public void onCancel() {
    }
}
