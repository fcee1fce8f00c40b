/*
 * Scans a code with a ZXingView and hands the decoded text back to the caller. Each decode logs,
 * vibrates and opens a confirm dialog. Confirming returns the result with the incoming "type"
 * extra through setResult(RESULT_OK) and finishes; cancelling, or closing the dialog any other
 * way, restarts recognition. needGoon tells the dismiss listener whether to restart spotting
 * itself, and the camera is stopped in onStop and onDestroy and reopened in onRestart.
 */
package com.example.jhuishou.ui.card;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.tools.DialogManager;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.luck.picture.lib.utils.ToastUtils;

public class QRCodeCoreActivity extends BaseActivity {

    ZXingView zxingView;

    Dialog confirmDialog;

    /**
     * True while a dismissal should resume spotting; each dialog button clears it before the
     * dialog closes.
     */
    boolean needGoon = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrco_decore);
        findViewById(R.id.card_back).setOnClickListener(view -> {finish();});

        zxingView = findViewById(R.id.zxing_view);
        zxingView.changeToScanBarcodeStyle();
        zxingView.startSpot();
        zxingView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                Log.e("onScanQRCodeSuccess", result);
                vibrate();
                showResultDialog(result);
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                ToastUtils.showToast(mContext, "打开相机错误,请返回重试~");
            }
        });
    }

    private void showResultDialog(String result) {
        // Reset for every new dialog, so a dismissal not made through either button restarts
        // spotting.
        needGoon = true;
        confirmDialog = DialogManager.getInstance().showQrDialog(result, new MyDialogListener() {
            @Override
            public void onFirst() {
                // Cleared so that if the dialog is dismissed while the activity finishes, the
                // scanner is not restarted.
                needGoon = false;
                Intent intent = new Intent();
                intent.putExtra("type", getIntent().getStringExtra("type"));
                intent.putExtra("result", result);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onSecond() {
                // Spotting restarts here directly, and needGoon is cleared before the dismiss so
                // the listener does not start it a second time.
                zxingView.startSpot();
                needGoon = false;
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setOnDismissListener(dialogInterface -> {
            if (needGoon) {
                zxingView.startSpot();
            }
        });
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // A 200 ms vibration as feedback for each decoded result.
        vibrator.vibrate(200);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop 关了相机：回到前台重新打开；结果框还开着时等它关掉再识别
        zxingView.startCamera();
        zxingView.showScanRect();
        if (confirmDialog == null || !confirmDialog.isShowing()) zxingView.startSpot();
    }

    @Override
    protected void onStop() {
        // The camera is released whenever the screen leaves the foreground and is stopped again on
        // destroy.
        zxingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingView.stopCamera();
        super.onDestroy();
    }
}
