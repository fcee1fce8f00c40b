package com.example.jhuishou.ui.card;

import android.content.Intent;
import android.text.TextUtils;

import com.example.jhuishou.model.json.UrlResModel;
import com.example.jhuishou.net.Response;
import com.example.jhuishou.ui.UrlWebActivity;

import retrofit2.Call;
import retrofit2.Callback;

class CardActivityClosure2 implements Callback<Response<UrlResModel>> {

    final CardActivity cardActivity;

    CardActivityClosure2(CardActivity cardActivity) {
        this.cardActivity = cardActivity;
    }

    @Override
    public void onResponse(Call<Response<UrlResModel>> call, retrofit2.Response<Response<UrlResModel>> response) {
        if ("200".equals(response.body().getCode())) {
            String url = response.body().getData().getUrl();
            if (TextUtils.isEmpty(url)) {
                url = response.body().getData().getFind().getUrl();
            }

            Intent intent = new Intent(cardActivity.mContext, UrlWebActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("type", "trade_step");
            cardActivity.startActivity(intent);
        } else {
            cardActivity.toast(response.body().getMsg());
        }
    }

    @Override
    public void onFailure(Call<Response<UrlResModel>> call, Throwable t) {
        cardActivity.toast("网络请求失败");
    }
}
