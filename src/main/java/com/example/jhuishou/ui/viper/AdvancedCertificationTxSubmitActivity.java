/*
 * Collects a real name and ID number, gets runtime permissions, asks the server for a
 * face-verification URL, opens it in TxFaceVerifyActivity, and on an OK result asks the server
 * whether the check passed. A click on start_cfc runs askForPermission. That method either calls
 * startTx at once or goes through the system prompt and onRequestPermissionsResult, which calls
 * startTx when all four are granted. startTx posts the form with type "2" and hands the returned
 * URL to cfiLauncher, whose callback runs checkYz. On status 3, checkYz stores the name, ID and
 * wx_certify "3" in WorkManager's shared user info, sets RESULT_OK and closes.
 */
package com.example.jhuishou.ui.viper;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.model.json.FaceRecognitionModel;
import com.example.jhuishou.model.json.RegetRv;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;
import com.example.jhuishou.tools.DoubleClickHelper;
import com.example.jhuishou.tools.WorkManager;
import com.example.jhuishou.txface.TxFaceVerifyActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;

public class AdvancedCertificationTxSubmitActivity extends BaseActivity {
    private EditText edit_real_name;
    private EditText edit_id;
    private TextView start_cfc;
    private TextView ac_title;
    /**
     * Registered in initView during onCreate, which is before the activity starts, as the result
     * API requires; startTx only launches through it after that.
     */
    private ActivityResultLauncher<Intent> cfiLauncher;

    /**
     * Used by both requestPermissions calls; onRequestPermissionsResult acts only on this code.
     */
    private static final int PERMISSION_QUEST_FACE_VERIFY = 12;
    /**
     * Created on the first rationale and reused on later ones; each show makes a new dialog, kept
     * in dialog so askPermissionError can dismiss it.
     */
    private AlertDialog.Builder builder = null;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_certification_tx_submit);
        // Closes without calling setResult, so the caller receives the default RESULT_CANCELED.
        findViewById(R.id.card_back).setOnClickListener(view -> {
            finish();
        });
        initView();
    }

    private void initView() {
        edit_real_name = findViewById(R.id.edit_real_name);
        ac_title = findViewById(R.id.ac_title);
        edit_id = findViewById(R.id.edit_id);
        start_cfc = findViewById(R.id.start_cfc);
        // On API levels below M the click does nothing, because askForPermission is the only entry
        // to the flow.
        DoubleClickHelper.click(start_cfc, view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                askForPermission();
            }
        });
        // Basic-certification values are filled in first. When advanced certification is also
        // done, the block below overwrites them with the advanced values and locks the fields, so
        // these two blocks must stay in this order.
        if (WorkManager.getInstance().checkBaseCertification()) {
            edit_real_name.setText(WorkManager.getInstance().getUserInfo().getMreal_realname());
            edit_id.setText(WorkManager.getInstance().getUserInfo().getMreal_idcard());
        }

        if (WorkManager.getInstance().checkAdvancedCertification()) {
            edit_real_name.setText(WorkManager.getInstance().getUserInfo().getHreal_realname());
            edit_id.setText(WorkManager.getInstance().getUserInfo().getHreal_idcard());
            edit_real_name.setEnabled(false);
            edit_id.setEnabled(false);
            findViewById(R.id.cfc_tip).setVisibility(View.GONE);
            findViewById(R.id.start_cfc).setVisibility(View.GONE);
            ac_title.setText("高级认证结果");
        }
        // Only RESULT_OK from the verify screen triggers the server check; any other code leaves
        // the form as it is so the user can try again.
        cfiLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                checkYz();
            }
        });
    }

    /**
     * Shows the base-class progress dialog before the request, and both callbacks dismiss it,
     * whatever the reply.
     */
    private void checkYz() {
        //验证认证
        showDialog();
        NetWorkManager.getRequest().regetRv("reget_rv", "reget_rv", "2").enqueue(new Callback<Response<RegetRv>>() {
            @Override
            public void onResponse(Call<Response<RegetRv>> call, retrofit2.Response<Response<RegetRv>> response) {
                // A non-2xx reply has no parsed body; it goes to onFailure, not here.
                if ("200".equals(response.body().getCode())) {
                    // Only status 3 counts as passed; a reply with code "200" and status 1, for
                    // example, shows the retry toast and stays on this screen.
                    if (response.body().getData().getFind().getStatus() == 3) {
                        toast("认证成功");
                        // The stored name and ID are read from the edit fields when the reply
                        // arrives, not taken from the request that was sent.
                        WorkManager.getInstance().getUserInfo().setHreal_realname(edit_real_name.getText().toString());
                        WorkManager.getInstance().getUserInfo().setHreal_idcard(edit_id.getText().toString());
                        WorkManager.getInstance().getUserInfo().setWx_certify("3");
                        refreshUserInfo();
                        // The result is set before finish so that the launching screen's result
                        // callback receives RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        toast("验证失败，请重试");
                    }
                } else {
                    toast(response.body().getMsg());
                }
                // Runs for every parsed reply, so both the success and the retry branches close
                // the progress dialog.
                dismissDialog();
            }

            @Override
            public void onFailure(Call<Response<RegetRv>> call, Throwable t) {
                toast("网络请求失败");
                dismissDialog();
            }
        });
    }

    /**
     * TextUtils.isEmpty rejects only null or zero-length text, so a name of "  " passes this
     * check.
     */
    private boolean checkRealName(String text) {
        if (TextUtils.isEmpty(text)) {
            toast("请输入真实姓名");
            return false;
        }
        return true;
    }

    private void startTx() {
        // The || short-circuits, so an empty name stops here before checkId runs, and only one
        // error toast is shown.
        if (!checkRealName(edit_real_name.getText().toString()) || !checkId(edit_id.getText().toString())) {
            return;
        } else {
            // Form fields for the check request; type "2" is also the value checkYz sends for this
            // flow.
            HashMap<String, String> map = new HashMap<>();
            map.put("jhs", "face_recognition");
            map.put("type", "2");
            map.put("method", "check");
            map.put("realname", edit_real_name.getText().toString());
            map.put("id_card", edit_id.getText().toString());
            // NetWorkManager wraps the map into the request body; no progress dialog is shown for
            // this request.
            NetWorkManager.getRequest().faceRecognition(NetWorkManager.getInstance().getRequestBody(map)).enqueue(new Callback<Response<FaceRecognitionModel>>() {
                @Override
                public void onResponse(Call<Response<FaceRecognitionModel>> call, retrofit2.Response<Response<FaceRecognitionModel>> response) {
                    if ("200".equals(response.body().getCode())) {
                        String url = response.body().getData().getUrl();
                        Intent intent = new Intent(mContext, TxFaceVerifyActivity.class);
                        intent.putExtra("url", url);
                        // The verify screen's result comes back in the callback registered in
                        // initView.
                        cfiLauncher.launch(intent);
                    } else toast(response.body().getMsg());
                }

                @Override
                public void onFailure(Call<Response<FaceRecognitionModel>> call, Throwable t) {
                    toast("提交认证失败，请检查网络");
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void askForPermission() {
        // All four must already be granted to skip the prompt and call startTx directly.
        int op1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int op2 = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int op3 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int op4 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        if (op1 == PackageManager.PERMISSION_GRANTED
                && op2 == PackageManager.PERMISSION_GRANTED
                && op3 == PackageManager.PERMISSION_GRANTED
                && op4 == PackageManager.PERMISSION_GRANTED
        ) {
            // 已获取权限
            startTx();
        } else {
            //第一次请求权限  或者 用户勾选了不在提示的权限
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)
            ) {
                // 开启权限请求
                // Permissions have not been granted yet. Request them directly.
                ActivityCompat.requestPermissions(this,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                        },
                        PERMISSION_QUEST_FACE_VERIFY);
                // When no permission needs a rationale, the system prompt is shown directly and
                // the rationale dialog is skipped. The answer arrives in
                // onRequestPermissionsResult.
                return;
            }
            //显示对话框提示用户授予权限
            if (builder == null) {
                builder = new AlertDialog.Builder(this);
            }
            // Reached when at least one permission needs a rationale; the title, message and
            // buttons are set again on each call before the dialog is shown.
            builder.setTitle("温馨提示")
                    .setMessage("完成H5刷脸需要相应权限")
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Requests the same four permissions in the same order under the same
                            // code, so onRequestPermissionsResult can read them by index.
                            ActivityCompat.requestPermissions(AdvancedCertificationTxSubmitActivity.this,
                                    new String[]{
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.RECORD_AUDIO,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_PHONE_STATE,
                                    },
                                    PERMISSION_QUEST_FACE_VERIFY);
                            if (null != dialog) {
                                dialog.dismiss();
                            }
                        }
                    })
                    .setNegativeButton("取消", (dialog1, which) -> {
                        // Cancelling the rationale closes the dialog and then the whole screen.
                        if (null != dialog1) {
                            dialog1.dismiss();
                        }
                        // isFinishing guards against calling finish a second time.
                        if (!isFinishing()) {
                            finish();
                        }
                    });

            // The shown dialog is kept so askPermissionError can dismiss it later.
            dialog = builder.show();
        }
    }

    /**
     * Any denied permission ends this screen: the rationale dialog is dismissed and cleared if one
     * is open, then the activity finishes unless it is already finishing.
     */
    private void askPermissionError() {//权限缺失
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_QUEST_FACE_VERIFY: {
                // An empty results array, as Android delivers for an interrupted request, does
                // nothing and leaves the screen open.
                if (grantResults.length > 0) {
                    // Indexes follow the requested order: camera, audio, storage, phone state. The
                    // first denied one calls askPermissionError; for example, camera granted and
                    // audio denied ends the screen without startTx.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                            if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                                if (grantResults[3] == PackageManager.PERMISSION_GRANTED) {
                                    startTx();
                                } else {
                                    askPermissionError();
                                }
                            } else {
                                askPermissionError();
                            }
                        } else {
                            askPermissionError();
                        }
                    } else {
                        askPermissionError();
                    }
                }
            }
            break;
            default: {
            }
        }
        // The base class gets every result, including codes this switch ignores.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
