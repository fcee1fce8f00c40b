/*
 * Base of the four tab fragments: keeps the host activity as mActivity, offers toast, and carries
 * the callback MainActivity sets so Home can ask for a card class to be shown on the Card tab,
 * where CardFragment overrides checkCardClass to select it.
 */
package com.example.jhuishou;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    public interface CallBack {
        //首页选择了回收类型
        void selectCardClass(String id);
    }

    protected Activity mActivity;
    protected CallBack callback;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    public void toast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    //选中卡类（卡券页重写）
    public void checkCardClass(String cardClassId) {

    }
}
