package com.example.jhuishou.ui.card;

import com.example.jhuishou.model.json.CardValueCheckModel;
import com.google.gson.reflect.TypeToken;

class CardActivityClosure6 extends TypeToken<CardValueCheckModel> {

    final CardActivity cardActivity;

    CardActivityClosure6(CardActivity cardActivity) {
        this.cardActivity = cardActivity;
    }
}
