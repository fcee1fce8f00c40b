/*
 * Runs the profile tab: it shows the user cached in WorkManager and refreshes it with a getuser
 * request, and offers entry points to certification, messages, account settings, promotion,
 * customer service, cooperation, withdrawal and withdrawal history. onCreate registers four result
 * launchers; login and withdrawal results refetch the user, and an OK result from account settings
 * blanks the shown fields. A withdrawal result carrying needPf=YES shows a rating dialog that can
 * open the app market. Actions that need a session send the user to LoginActivity through
 * loginLauncher when isLogin is false.
 */
package com.example.jhuishou.ui.viper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.example.jhuishou.BaseFragment;
import com.example.jhuishou.LoginActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.kf.AgentWebActivity;
import com.example.jhuishou.model.json.UrlResModel;
import com.example.jhuishou.model.json.UserResponseModel;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;
import com.example.jhuishou.tools.DialogManager;
import com.example.jhuishou.tools.DoubleClickHelper;
import com.example.jhuishou.tools.SpManager;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.ui.UrlWebActivity;
import com.example.jhuishou.view.CircleImageView;
import com.hss01248.dialog.interfaces.MyDialogListener;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

public class ViperFragment extends BaseFragment {

    CircleImageView viper_user_img;
    TextView viper_user_id;
    TextView viper_user_dhsr;
    TextView viper_user_tgsr;
    TextView viper_user_ye;
    TextView viper_to_certification;
    TextView viper_un_read_msg;

    /**
     * Launcher used for LoginActivity. An OK result refetches the user.
     */
    ActivityResultLauncher<Intent> loginLauncher;
    /**
     * Shared by certification and messages. Its results are ignored, since onResume refetches the
     * user anyway.
     */
    ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Launcher for AccountSettingsActivity. An OK result clears the displayed user.
     */
    ActivityResultLauncher<Intent> accLauncher;
    /**
     * Launcher for TxActivity. An OK result refetches the balance and may show the rating dialog.
     */
    ActivityResultLauncher<Intent> txLauncher;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidX requires registerForActivityResult to be called before the fragment is started,
        // which is why all launchers are registered in onCreate.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
        accLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            int resultCode = result.getResultCode();
            if (resultCode == Activity.RESULT_OK)
                clearUser();
        });
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            int resultCode = result.getResultCode();
            if (resultCode == Activity.RESULT_OK) {
                getUserInfo();
            }
        });
        txLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            int resultCode = result.getResultCode();
            if (resultCode == Activity.RESULT_OK) {
                getUserInfo();
                // TxActivity sets needPf to "YES" when a withdrawal succeeds, so this branch
                // follows each successful withdrawal.
                if ("YES".equals(result.getData().getStringExtra("needPf"))) {
                    showPf();
                }
            }
        });
    }

    final void toAppMarket() {
        try {
            Uri uri = Uri.parse("market://details?id=" + mActivity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK starts the market app in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            toast("您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }

    private void showPf() {
        // The Handler is created on the thread running the result callback. The dialog appears
        // about 500 ms after the withdrawal result arrives.
        Handler handler = new Handler();
        handler.postDelayed(() -> mActivity.runOnUiThread(() -> {
            DialogManager.getInstance().showPfDialog(new MyDialogListener() {
                @Override
                public void onFirst() {
                    toAppMarket();
                }

                @Override
                public void onSecond() {

                }
            });
        }), 500);
    }

    private void loadUserInfo() {
        // Expects WorkManager to hold a user. onResume checks for null first, and getUserInfo
        // stores one before calling this.
        Glide.with(mActivity).load(WorkManager.getInstance().getUserInfo().getAvatar()).apply(WorkManager.getInstance().getGlideHeadOpt()).into(viper_user_img);
        viper_user_id.setText(WorkManager.getInstance().getUserInfo().getUid());
        viper_user_dhsr.setText(WorkManager.getInstance().getUserInfo().getIncome());
        viper_user_tgsr.setText(WorkManager.getInstance().getUserInfo().getPromote_income());
        viper_user_ye.setText(WorkManager.getInstance().getUserInfo().getCredit2());

        // The unread badge is hidden when msg_count is empty or "0"; otherwise it shows the count
        // text as given.
        if (TextUtils.isEmpty(WorkManager.getInstance().getUserInfo().getMsg_count()) || "0".equals(WorkManager.getInstance().getUserInfo().getMsg_count())) {
            viper_un_read_msg.setVisibility(View.GONE);
        } else {
            viper_un_read_msg.setVisibility(View.VISIBLE);
            viper_un_read_msg.setText(WorkManager.getInstance().getUserInfo().getMsg_count());
        }
        // The label starts at the default and is then overwritten. The advanced check runs last,
        // so its label wins when both checks pass.
        viper_to_certification.setText(R.string.viper_rz);

        if (WorkManager.getInstance().checkBaseCertification()) {
            viper_to_certification.setText(R.string.viper_base);
        }
        if (WorkManager.getInstance().checkAdvancedCertification()) {
            viper_to_certification.setText(R.string.viper_hight);
        }
    }

    private void clearUser() {
        // Loads an empty address with the same head options to reset the avatar. The text fields
        // get "-" as placeholders.
        Glide.with(mActivity).load("").apply(WorkManager.getInstance().getGlideHeadOpt()).into(viper_user_img);
        viper_user_id.setText("-");
        viper_user_dhsr.setText("-");
        viper_user_tgsr.setText("-");
        viper_user_ye.setText("-");
        viper_to_certification.setText(R.string.viper_rz);
        viper_un_read_msg.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_viper, container, false);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the cached user at once, then asks the server for fresh data, which redraws the
        // fields on success.
        if (WorkManager.getInstance().getUserInfo() != null)
            loadUserInfo();
        getUserInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viper_user_id = view.findViewById(R.id.viper_user_id);
        viper_user_dhsr = view.findViewById(R.id.viper_user_dhsr);
        viper_user_tgsr = view.findViewById(R.id.viper_user_tgsr);
        viper_user_ye = view.findViewById(R.id.viper_user_ye);
        viper_user_img = view.findViewById(R.id.viper_user_img);
        viper_un_read_msg = view.findViewById(R.id.viper_un_read_msg);
        viper_to_certification = view.findViewById(R.id.viper_to_certification);
        // Certification and messages require login; without it they open LoginActivity, whose OK
        // result refetches the user.
        DoubleClickHelper.click(viper_to_certification, v -> {
            if (WorkManager.getInstance().isLogin()) {
                Intent intent = new Intent(getContext(), CertificationInfoActivityActivity.class);
                activityResultLauncher.launch(intent);
            } else startLogin();
        });
        DoubleClickHelper.click(view.findViewById(R.id.viper_to_message), v -> {
            if (WorkManager.getInstance().isLogin()) {
                Intent intent = new Intent(getContext(), MessageListActivity.class);
                activityResultLauncher.launch(intent);
            } else startLogin();
        });

        // Problems and cooperation both go through toUrl; only "mine_problem_often" also sends
        // APP=0.
        DoubleClickHelper.click(view.findViewById(R.id.viper_to_problems), v -> toUrl("mine_problem_often"));
        DoubleClickHelper.click(view.findViewById(R.id.viper_to_user_setting), v -> {
            if (WorkManager.getInstance().isLogin())
                accLauncher.launch(new Intent(mActivity, AccountSettingsActivity.class));
            else startLogin();
        });
        DoubleClickHelper.click(view.findViewById(R.id.viper_to_tg), v -> {
            if (WorkManager.getInstance().isLogin()) {
                HashMap<String, String> dyParamsMap = new HashMap<>();
                dyParamsMap.put("jhs", "promote_profit");
                NetWorkManager.getRequest().getUrl(NetWorkManager.getInstance().getRequestBody(dyParamsMap)).enqueue(new retrofit2.Callback<Response<UrlResModel>>() {
                    @Override
                    public void onResponse(Call<Response<UrlResModel>> call, retrofit2.Response<Response<UrlResModel>> response) {
                        // The URL is taken from data.url, or from data.find.url when the first one
                        // is empty.
                        if ("200".equals(response.body().getCode())) {
                            String url = response.body().getData().getUrl();
                            if (TextUtils.isEmpty(url)) {
                                url = response.body().getData().getFind().getUrl();
                            }
                            Intent intent = new Intent(mActivity, UrlWebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("type", "promote_profit");
                            // 回复晚于离开页面时不再打开（Fragment 已脱离 Activity）
                            if (isAdded()) startActivity(intent);
                        } else
                            toast(response.body().getMsg());
                    }

                    @Override
                    public void onFailure(Call<Response<UrlResModel>> call, Throwable t) {
                        toast("网络请求失败");
                    }
                });
            } else startLogin();
        });
        // Customer service opens directly, with no login check.
        DoubleClickHelper.click(view.findViewById(R.id.viper_to_kf), v -> startActivity(new Intent(getActivity(), AgentWebActivity.class)));
        DoubleClickHelper.click(view.findViewById(R.id.viper_to_zz), v -> toUrl("help_cooperation"));
        DoubleClickHelper.click(view.findViewById(R.id.viper_to_tx), v -> {
            if (WorkManager.getInstance().isLogin())
                txLauncher.launch(new Intent(mActivity, TxActivity.class));
            else startLogin();
        });

        DoubleClickHelper.click(view.findViewById(R.id.viper_to_tx_jl), v -> {
            if (WorkManager.getInstance().isLogin())
                startActivity(new Intent(mActivity, AccountFlowActivity.class));
            else startLogin();
        });
        // Fetches the user when a stored Apptoken exists. onResume, which follows, also calls
        // getUserInfo without checking the token.
        if (!TextUtils.isEmpty(SpManager.getInstance().get("Apptoken"))) {
            getUserInfo();
        }
    }

    private void startLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        loginLauncher.launch(intent);
    }

    /**
     * Posts getuser. On "200" it stores data.find in WorkManager and redraws the fields. Other
     * codes and network failures are ignored without any message.
     */
    private void getUserInfo() {
        HashMap<String, String> dyParamsMap = new HashMap<>();
        dyParamsMap.put("jhs", "getuser");
        NetWorkManager.getRequest().getUserInfo(NetWorkManager.getInstance().getRequestBody(dyParamsMap)).enqueue(new retrofit2.Callback<Response<UserResponseModel>>() {
            @Override
            public void onResponse(@NonNull Call<Response<UserResponseModel>> call, @NonNull retrofit2.Response<Response<UserResponseModel>> response) {
                if ("200".equals(response.body().getCode())) {
                    WorkManager.getInstance().setUserInfo(response.body().getData().getFind());
                    loadUserInfo();
                }
            }

            @Override
            public void onFailure(Call<Response<UserResponseModel>> call, Throwable t) {

            }
        });
    }

    /**
     * Asks the server for the page URL of type, using type as the jhs value, and opens it in
     * UrlWebActivity with type passed on as the "type" extra.
     */
    private void toUrl(String type) {
        HashMap<String, String> dyParamsMap = new HashMap<>();
        dyParamsMap.put("jhs", type);
        if ("mine_problem_often".equals(type)) {
            dyParamsMap.put("APP", "0");
        }
        NetWorkManager.getRequest().getUrl(NetWorkManager.getInstance().getRequestBody(dyParamsMap)).enqueue(new retrofit2.Callback<Response<UrlResModel>>() {
            @Override
            public void onResponse(@NonNull Call<Response<UrlResModel>> call, @NonNull retrofit2.Response<Response<UrlResModel>> response) {
                if ("200".equals(response.body().getCode())) {
                    // Same fallback as the promotion button: data.url first, then data.find.url.
                    String url = response.body().getData().getUrl();
                    if (TextUtils.isEmpty(url)) {
                        url = response.body().getData().getFind().getUrl();
                    }
                    Intent intent = new Intent(mActivity, UrlWebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("type", type);
                    // 回复晚于离开页面时不再打开（Fragment 已脱离 Activity）
                    if (isAdded()) startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<Response<UrlResModel>> call, Throwable t) {
                toast("网络请求失败");
            }
        });
    }
}
