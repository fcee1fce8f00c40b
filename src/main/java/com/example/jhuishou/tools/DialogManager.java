/*
 * Lazily created singleton that builds and shows the app's dialogs through StyledDialog: a loading
 * indicator, confirm alerts and a custom-view dialog. Alert methods take a MyDialogListener whose
 * onFirst and onSecond receive the first and second button presses, and some return the shown
 * Dialog so callers can close it. The loading dialog is not returned and is closed only through
 * dismissLoading.
 */
package com.example.jhuishou.tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.example.jhuishou.R;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.hss01248.dialog.interfaces.MyDialogListener;

public class DialogManager {
    private static DialogManager sInstance;

    public static DialogManager getInstance() {
        // Created on first use; the class holds no state, so the instance only groups the helpers.
        if (sInstance == null) {
            sInstance = new DialogManager();
        }
        return sInstance;
    }

    private DialogManager() {

    }

    //获取输入表单的dialog
    public Dialog getCardCustomInputDialog(View view) {
        // Shows the caller's view centred; the caller keeps the returned Dialog to dismiss it.
        return StyledDialog.buildCustom(view, Gravity.CENTER).show();
    }

    //显示loading
    public void showLoading() {
        StyledDialog.buildLoading("请稍等").show();
    }

    //退出登录 dialog
    public void showLogoutDialog(MyDialogListener myDialogListener) {
        StyledDialog.buildMdAlert("操作", "是否退出登录", myDialogListener).show();
    }

    //是否删除选中图片 dialog
    public void showDeleteImgDialog(MyDialogListener myDialogListener) {
        StyledDialog.buildMdAlert("操作", "是否删除该图片", myDialogListener).show();
    }

    //隐私政策确认 dialog
    public void showYSConfig(MyDialogListener myDialogListener) {
        StyledDialog.buildMdAlert("提醒",
                "如若继续，代表您已同意示例应用所采取的隐私政策", myDialogListener).setBtnText("继续", "取消", "").show();
    }

    //客服电话 dialog
    public void showKfDhDialog(Activity activity) {
        // The shown number and the dialled number are written separately and must be changed
        // together.
        StyledDialog.buildMdAlert("客服电话", "400-123-4567", new MyDialogListener() {
            @Override
            public void onFirst() {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4001234567"));
                // NEW_TASK lets the dialer start in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }

            @Override
            public void onSecond() {

            }
        }).setMsgSize(24).setMsgColor(R.color.bottom_nav_check).setBtnText("拨号", "取消", "").show();
    }

    public Dialog showBDWXDialog(MyDialogListener listener) {
        //提示未绑定微信
        return StyledDialog.buildMdAlert("提示", "您尚未绑定微信账号，请登录微信授权信息", listener)
                .setMsgSize(14).setMsgColor(R.color.card_class_un_check)
                .setBtnText("确定", "取消", "").show();
    }

    //扫码结果 dialog
    public Dialog showQrDialog(String msg, MyDialogListener listener) {
        return StyledDialog.buildMdAlert("扫描结果", msg,
                listener).setMsgSize(24).setMsgColor(R.color.card_class_un_check).setBtnText("确定", "取消", "").show();
    }

    public Dialog showPfDialog(MyDialogListener listener) {
        //提现成功后邀请好评
        return StyledDialog.buildMdAlert("提现成功", "如果您对我们的服务满意,请给5星好评,谢谢", listener)
                .setMsgSize(16).setBtnSize(16)
                .setMsgColor(R.color.card_class_un_check)
                .setBtnText("去给好评", "残忍拒绝", "").show();
    }

    //销毁loading
    public void dismissLoading(Activity context) {
        // Closes the loading dialog that showLoading opened for this activity.
        StyledDialog.dismissLoading(context);
    }
}
