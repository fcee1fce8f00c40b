/*
 * App-wide state held for the running process: the login flag, the cached user from "getuser",
 * the card groups of the Card tab (fetched once), and the flag that tells the Order tab a new order
 * was submitted. Also holds the shared Glide options and stores the privacy consent.
 */
package com.example.jhuishou.tools;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.request.RequestOptions;
import com.example.jhuishou.R;
import com.example.jhuishou.model.json.CardGroupModel;
import com.example.jhuishou.model.json.UserResponseModel;

import java.util.List;

public class WorkManager {
    /**
     * Created lazily on the first getInstance. Its state lasts only for the process, except the
     * consent flag, which agreeYs writes through SpManager.
     */
    private static WorkManager sInstance;

    /**
     * isLogin and userInfo are set separately, and nothing here keeps them in step.
     */
    private boolean isLogin = false;
    /**
     * Read by both certification checks; when it is null, both return false.
     */
    private UserResponseModel.FindBean userInfo;
    /**
     * Null until first set; once set, the list is returned as is on every get.
     */
    private List<CardGroupModel> cardGroupModelList;
    private boolean hasNewOrder = false;
    private RequestOptions glideOpt;
    private RequestOptions glideHeadOpt;

    public static WorkManager getInstance() {
        if (sInstance == null) {
            sInstance = new WorkManager();
        }
        return sInstance;
    }

    private WorkManager() {

    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public UserResponseModel.FindBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserResponseModel.FindBean userInfo) {
        this.userInfo = userInfo;
    }

    //初级认证：已保存实名身份证号
    public boolean checkBaseCertification() {
        // TextUtils.isEmpty treats both null and "" as not verified, so an empty mreal_idcard
        // fails as well.
        return userInfo != null && !TextUtils.isEmpty(userInfo.getMreal_idcard());
    }

    //高级认证：支付宝或人脸认证状态为 "3"（已通过）
    public boolean checkAdvancedCertification() {
        // The literal comes first in equals, so a null status returns false instead of throwing.
        // One passed method is enough.
        return userInfo != null && ("3".equals(userInfo.getAlipay_certify()) || "3".equals(userInfo.getWx_certify()));
    }

    public RequestOptions getGlideOpt() {
        // Built once and then reused; add_img_icon shows both while loading and on error.
        if (glideOpt == null) {
            glideOpt = new RequestOptions()
                    .placeholder(R.mipmap.add_img_icon)
                    .error(R.mipmap.add_img_icon);
        }
        return glideOpt;
    }

    //头像：CircleImageView 自己裁圆，不做过渡动画
    public RequestOptions getGlideHeadOpt() {
        if (glideHeadOpt == null) {
            glideHeadOpt = new RequestOptions()
                    .placeholder(R.mipmap.add_img_icon)
                    .error(R.mipmap.add_img_icon)
                    .dontAnimate();
        }
        return glideHeadOpt;
    }

    public List<CardGroupModel> getCardGroupModelList() {
        return cardGroupModelList;
    }

    public void setCardGroupModelList(List<CardGroupModel> cardGroupModelList) {
        this.cardGroupModelList = cardGroupModelList;
    }

    public boolean isHasNewOrder() {
        return hasNewOrder;
    }

    public void setHasNewOrder(boolean hasNewOrder) {
        this.hasNewOrder = hasNewOrder;
    }

    //同意隐私政策，下次启动不再弹窗
    public void agreeYs(Context context) {
        // Writes through SpManager, so SpManager.init must already have run, or getInstance
        // returns null and this call throws.
        SpManager.getInstance().put("agree_ys", "YES");
    }
}
