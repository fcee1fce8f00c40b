/*
 * Builds one of several card-entry forms inside a caller's container, chosen by the model's form
 * type, and later reads that form back into a map of request fields. initCardForm inflates the
 * layout and wires its inputs. Form types 1, 2, 3 and 5 get text boxes with a single/batch switch,
 * 4 and 6 get an image picker with single and grid modes, and 7 pairs a kh box with one image.
 * Picked images are uploaded at once through upImage, and only the returned URLs are kept for
 * submission. The fields activity, model, customView and isSingle are shared by the later calls,
 * so initCardForm must run first; getCommitHm returns null whenever the current input fails its
 * checks.
 */
package com.example.jhuishou.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.jhuishou.R;
import com.example.jhuishou.adapter.ImageAdapter;
import com.example.jhuishou.interfaces.startQrListener;
import com.example.jhuishou.model.ImageModel;
import com.example.jhuishou.model.json.CardValueCheckModel;
import com.example.jhuishou.model.json.UpImgResponseModel;
import com.example.jhuishou.net.NetWorkManager;
import com.example.jhuishou.net.Response;
import com.example.jhuishou.view.EditTextWithScrollView;
import com.example.jhuishou.view.SpaceItemDecoration;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Holds the state of one form at a time: the views found in the inflated layout, the upload
 * results (waitUpImg for single mode, imageModels for the grid) and the single/batch flag that the
 * getForm methods branch on.
 */
public class CardValueManager {
    /**
     * Receives the flag "kh" or "km" when the QR icon of that box is tapped and the camera
     * permission is granted; the scanned text comes back through setQRKH or setQRKM.
     */
    startQrListener startQrListener;
    private CardValueCheckModel model;
    @SuppressLint("StaticFieldLeak")
    PopupWindow pop_bottom;
    @SuppressLint("StaticFieldLeak")
    Activity activity;
    /**
     * Root of the currently inflated form. Each get...View method assigns it before calling the
     * helpers that look up children in it, so those helpers depend on that order.
     */
    private View customView=null;
    /**
     * True while the single-entry tab is chosen. The radio listeners flip it, and both upImage and
     * the getForm methods read it.
     */
    private boolean isSingle=true;
    EditText custom_card_kh,custom_card_km;
    EditTextWithScrollView custom_card_mul_input,custom_card_input;
    SingleTextWatcher singleTextWatcher;
    NormalTextWatcher normalTextWatcher;
    MulTextWatcher textWatcherMul;
    private String digistsNumber = "0123456789";
    private String digistsChar = "abcdefghigklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Digits followed by the letter set; digistsNoCn adds punctuation to this and is the widest
     * set in KeyListenerArr.
     */
    private String digistsBlend = digistsNumber + digistsChar;
    private String digistsNoCn = digistsBlend + "\\,~!@#$%^&*(){}[]:;<.>/?_-|=+";
    /**
     * The empty string at index 0 keeps the indexes aligned with KeyListenerArr. Index 0 there is
     * the widest set of accepted characters, and indexOf returns -1 for an unknown match type, so
     * callers must check the index before using it.
     */
    private ArrayList<String> matchArr = new ArrayList<>(Arrays.asList("","number", "char", "blend"));
    /**
     * Each listener also accepts the newline, so the batch box can hold one entry per line;
     * without it Enter would be rejected there.
     */
    private ArrayList<KeyListener> KeyListenerArr = new ArrayList<>(Arrays.asList(
            DigitsKeyListener.getInstance(digistsNoCn+"\n"),
            DigitsKeyListener.getInstance(digistsNumber+"\n"),
            DigitsKeyListener.getInstance(digistsChar+"\n"),
            DigitsKeyListener.getInstance(digistsBlend+"\n")));

    ImageView card_value_single_img;
    /**
     * URL returned by the server for the single-mode image. Empty or null means nothing is
     * uploaded yet, which decides whether a tap adds or previews and whether getForm4_6 and
     * getForm7 succeed.
     */
    String waitUpImg;
    /**
     * Local media behind waitUpImg, used only to preview it.
     */
    ArrayList<LocalMedia> waitUpImgModel;
    RecyclerView card_value_mul_list;
    ImageAdapter imageAdapter;
    /**
     * Grid data for the image forms: element 0 is the add tile (type 0), and uploaded images (type
     * 1) are appended after it.
     */
    List<ImageModel> imageModels;
    /**
     * Removes earlier views first, so calling this again with a new model replaces the form. When
     * the form type is empty, nothing is added to the container.
     */
    public void initCardForm(Activity activity, CardValueCheckModel model, LinearLayout container, startQrListener qrlis){
        this.activity=activity;
        this.model=model;startQrListener=qrlis;
        isSingle=true;// 新表单先显示单张录入
        container.removeAllViews();
        //根据实际情况加载布局
        if(!TextUtils.isEmpty(model.getForm_type())){
            switch (model.getForm_type()){
                case "7":
                    // Each get...View method also stores its root in customView, so this
                    // assignment sets the same view again.
                    customView=getTvAndImgSingleView();
                    break;
                case "6":
                case "4":
                    customView=getSimpleImgView();
                    break;
                case "1":
                case "2":
                case "3":
                case "5":
                    customView=getSimpleTxtView();
                    break;
            }
            container.addView(customView);
        }
    }

    /**
     * Needs customView to be inflated already. Only the text layout and the form 7 layout call it.
     */
    private void initBasicInfo(){
        TextView desc_tv = customView.findViewById(R.id.desc_tv);
        desc_tv.setText(model.getDesc());
    }

    /**
     * Hides the parts of the shared text layout that the form type doesn't use: type 5 swaps both
     * the kh and km rows for one free box, type 2 keeps only kh, type 3 keeps only km, and type 1
     * keeps both.
     */
    private void initEditLoad(){
        switch (model.getForm_type()){
            case "5":
                customView.findViewById(R.id.card_no_ll).setVisibility(View.GONE);
                customView.findViewById(R.id.card_pwd_ll).setVisibility(View.GONE);
                customView.findViewById(R.id.card_value_divider_img).setVisibility(View.GONE);
                customView.findViewById(R.id.custom_card_input).setVisibility(View.VISIBLE);
                // Only type 5 binds custom_card_input, and getForm5 is its only reader.
                custom_card_input = customView.findViewById(R.id.custom_card_input);
                break;
            case "2":
                customView.findViewById(R.id.card_pwd_ll).setVisibility(View.GONE);
                customView.findViewById(R.id.card_value_divider_img).setVisibility(View.GONE);
                break;
            case "3":
                customView.findViewById(R.id.card_no_ll).setVisibility(View.GONE);
                customView.findViewById(R.id.card_value_divider_img).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Puts the QR icon at the right end of the box and makes a tap on that icon request the camera
     * before flag is passed to startQrListener.
     */
    private void initQR(EditText et, String flag){
        //设置drawableRight重新定义图标
        Drawable drawable = activity.getDrawable(R.mipmap.icon_qr);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first or the
        // icon has no size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        et.setCompoundDrawablePadding(DimensionConvert.dip2px(activity,15));
        et.setCompoundDrawables(null, null, drawable,null);

        et.setOnTouchListener((view, motionEvent) -> {
            // Index 2 of getCompoundDrawables is the right-hand drawable.
            final Drawable drawable2 = et.getCompoundDrawables()[2];
            // A box without a right drawable lets the touch pass through unchanged.
            if (drawable2 == null)  return false;
            // Hit test on release: the touch counts when x lies within one icon width of the right
            // padding edge. For example, with width 600, right padding 30 and a 48-pixel icon, any
            // x above 522 starts the permission request.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                if (motionEvent.getX() > et.getWidth() - et.getPaddingRight() - drawable2.getIntrinsicWidth())
                    XXPermissions.with(activity)
                            .permission(Permission.CAMERA)
                            .request(new OnPermissionCallback(){
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every requested permission was granted, and here
                        // the camera is the only one.
                        if(all){
                            startQrListener.startQr(flag);
                        }else{
                            ToastUtils.showToast(activity, "没有相机权限无法扫一扫哦~");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // After a permanent denial the system prompt can't appear again, so the
                        // permission settings page is opened instead.
                        if (never) {
                            ToastUtils.showToast(activity, "被永久拒绝授权,请手动授予相机权限");
                            XXPermissions.startPermissionActivity(activity, permissions);
                        } else {
                            ToastUtils.showToast(activity, "获取相机权限失败");
                        }
                    }
                });
            // Returning false lets the EditText still handle the touch, so focus and cursor
            // placement keep working even on the icon.
            return false;
        });
    }

    /**
     * Called with a scan result for the "kh" flag. The selection moves the cursor to the end of
     * the new text.
     */
    public void setQRKH(String kh){
        custom_card_kh.setText(kh);
        custom_card_kh.setSelection(custom_card_kh.getText().length());
    }
    public void setQRKM(String km){
        custom_card_km.setText(km);
        custom_card_km.setSelection(custom_card_km.getText().length());
    }

    /**
     * Applies the kh rules from the model: a scan icon when is_scan_k is "1", a length cap from
     * no_match_max and a character set from no_match_type. A type not listed leaves input
     * unrestricted, and a non-numeric max makes parseInt throw NumberFormatException.
     */
    private void initKh(){
        custom_card_kh = customView.findViewById(R.id.custom_card_kh);
        if("1".equals(model.getIs_scan_k())){
            initQR(custom_card_kh,"kh");
        }
        if(!TextUtils.isEmpty(model.getNo_match_max()))
            custom_card_kh.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(model.getNo_match_max()))});
        // The match type must not be null, because switching on a null String throws. "number"
        // switches the keyboard type, while the other cases restrict keys with a digits listener.
        switch (model.getNo_match_type()){
            case "number":
                custom_card_kh.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "char":
                custom_card_kh.setKeyListener(DigitsKeyListener.getInstance(digistsChar));
                break;
            case "blend":
                custom_card_kh.setKeyListener(DigitsKeyListener.getInstance(digistsBlend));
                break;
        }
    }

    /**
     * Same steps as initKh, using is_scan_p, pass_match_max and pass_match_type for the km box.
     */
    private void initKm(){
        custom_card_km = customView.findViewById(R.id.custom_card_km);
        if("1".equals(model.getIs_scan_p())){
            initQR(custom_card_km,"km");
        }
        if(!TextUtils.isEmpty(model.getPass_match_max()))
            custom_card_km.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(model.getPass_match_max()))});
        switch (model.getPass_match_type()){
            case "number":
                custom_card_km.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case "char":
                custom_card_km.setKeyListener(DigitsKeyListener.getInstance(digistsChar));
                break;
            case "blend":
                custom_card_km.setKeyListener(DigitsKeyListener.getInstance(digistsBlend));
                break;
        }
    }

    /**
     * Sets up both boxes for every text form type; rows that initEditLoad hid are still set up.
     */
    private void initEditFormat(){
        initKh();
        initKm();
    }

    /**
     * 需要Kh Km的表单
     * */
    private View getSimpleTxtView(){
        // The layout is assigned to customView before the helpers below run, because they look up
        // their views in it.
        customView = View.inflate(activity,R.layout.layout_custom_card_1,null);
        initBasicInfo();
        initEditLoad();
        initEditFormat();

        RadioGroup group = customView.findViewById(R.id.rg_card);
        // The switch only flips isSingle and the visibility; text typed in the hidden mode stays,
        // and the getForm methods read whichever mode is chosen at submit time.
        group.setOnCheckedChangeListener((radioGroup, i) -> {
            if(i==R.id.rbtn_card_single){
                isSingle=true;
                customView.findViewById(R.id.card_single_ll).setVisibility(View.VISIBLE);
                customView.findViewById(R.id.card_mul_ll).setVisibility(View.GONE);
                customView.findViewById(R.id.card_mul_ex_ll).setVisibility(View.GONE);
            }else{
                isSingle=false;
                customView.findViewById(R.id.card_mul_ll).setVisibility(View.VISIBLE);
                customView.findViewById(R.id.card_mul_ex_ll).setVisibility(View.VISIBLE);
                customView.findViewById(R.id.card_single_ll).setVisibility(View.GONE);
            }
        });
        // Sets up the batch box and its format button, which sit in the multi-entry section.
        initMulEdit();
        return customView;
    }

    /**
     * 需要上传图片的表单
     * */
    private View getSimpleImgView(){
        // Unlike the text layout, this one gets no description from the model and no edit setup.
        customView = View.inflate(activity,R.layout.layout_custom_card_2,null);
        RadioGroup group = customView.findViewById(R.id.rg_card);
        group.setOnCheckedChangeListener((radioGroup, i) -> {
            if(i==R.id.rbtn_card_single){
                isSingle=true;
                customView.findViewById(R.id.card_single_ll).setVisibility(View.VISIBLE);
                customView.findViewById(R.id.card_mul_ll).setVisibility(View.GONE);
            }else{
                isSingle=false;
                customView.findViewById(R.id.card_mul_ll).setVisibility(View.VISIBLE);
                customView.findViewById(R.id.card_single_ll).setVisibility(View.GONE);
            }
        });
        card_value_single_img = customView.findViewById(R.id.card_value_single_img);
        // A tap adds an image when none is uploaded, and otherwise previews the local media behind
        // the current upload.
        card_value_single_img.setOnClickListener(view -> {
            if(TextUtils.isEmpty(waitUpImg))
                addImage();
            else{
                preView(waitUpImgModel);
            }
        });
        // The long press is consumed only when an image exists, so on the empty tile it passes on
        // to the view.
        card_value_single_img.setOnLongClickListener(view -> {
            if(!TextUtils.isEmpty(waitUpImg))
                DialogManager.getInstance().showDeleteImgDialog(new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        // Clearing both fields returns single mode to its empty state, so the next
                        // tap adds again and getForm4_6 returns null.
                        waitUpImg=null;
                        waitUpImgModel=null;
                        card_value_single_img.setImageResource(R.mipmap.add_img_icon);
                    }

                    @Override
                    public void onSecond() {
                    }
                });
            return !TextUtils.isEmpty(waitUpImg);
        });

        card_value_mul_list = customView.findViewById(R.id.card_value_mul_list);

        // Three-column grid with 6 dp spacing between tiles.
        GridLayoutManager manager =  new GridLayoutManager(activity,3);
        card_value_mul_list.setLayoutManager(manager);
        card_value_mul_list.addItemDecoration(new SpaceItemDecoration(DimensionConvert.dip2px(activity,6),3));
        imageModels=new ArrayList<>();
        // The add tile is created first so it sits at position 0, and uploads are appended after
        // it.
        ImageModel addImgModel = new ImageModel();
        addImgModel.setImgType(0);
        imageModels.add(addImgModel);
        imageAdapter = new ImageAdapter(imageModels,
                (postion, item) -> {
                    if(item.getImgType()==0)
                    {
                        // The list always contains the add tile with type 0. Refusing once the
                        // size is above 10 caps the real images at 10 plus that tile, matching
                        // the toast.
                        if(imageModels.size()>10){
                            Toast.makeText(activity,"一次最多只能上传10张图片",Toast.LENGTH_LONG).show();
                            return;
                        }
                        addImage();
                    }else{
                        // Collects the local media of every uploaded tile in grid order; the
                        // preview then opens at the first of them, not at the tapped tile.
                        ArrayList<LocalMedia> results = new ArrayList<>();
                        for(ImageModel m: imageModels)
                            if(m.getImgType()!=0)
                                results.addAll(m.getResult());

                        preView(results);
                    }
                },
                (postion, item) -> {
                    // The add tile can't be deleted; only uploaded tiles open the delete dialog.
                    if(item.getImgType()!=0)
                    {
                        DialogManager.getInstance().
                                showDeleteImgDialog(new MyDialogListener() {
                                    @Override
                                    public void onFirst() {
                                        imageModels.remove(postion);
                                        // notifyDataSetChanged redraws the whole grid after the
                                        // removal.
                                        imageAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onSecond() {
                                    }
                                });
                    }
                });

        card_value_mul_list.setAdapter(imageAdapter);
        // Clears any URL left from an earlier form, since these fields outlive a call to
        // initCardForm.
        waitUpImg=null;
        return customView;
    }

    /**
     * kh 需要上传图片的表单
     * */
    private View getTvAndImgSingleView(){
        // Form 7 layout: a kh box set up by initKh plus one image whose tap and long-press
        // handling matches single mode of the image form. There is no radio switch, so isSingle
        // stays true as initCardForm set it.
        customView = View.inflate(activity,R.layout.layout_custom_card_3,null);
        initBasicInfo();
        initKh();
        card_value_single_img = customView.findViewById(R.id.card_value_single_img);
        card_value_single_img.setOnClickListener(view -> {
            if(TextUtils.isEmpty(waitUpImg))
                addImage();
            else{
                preView(waitUpImgModel);
            }
        });
        card_value_single_img.setOnLongClickListener(view -> {
            if(!TextUtils.isEmpty(waitUpImg))
                DialogManager.getInstance().showDeleteImgDialog(new MyDialogListener() {
                    @Override
                    public void onFirst() {
                        waitUpImg=null;
                        waitUpImgModel=null;
                        card_value_single_img.setImageResource(R.mipmap.add_img_icon);
                    }

                    @Override
                    public void onSecond() {
                    }
                });
            return !TextUtils.isEmpty(waitUpImg);
        });
        return customView;
    }

    /**
     * Opens the picture library's preview on results, starting at the first item. The empty delete
     * and download callbacks leave the lists here unchanged.
     */
    private void preView(ArrayList<LocalMedia> results){
        PictureSelector.create(activity)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {
                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                })
                .startActivityPreview(0, false, results);
    }

    /**
     * Each add, from the single tile or the grid, goes through the source chooser.
     */
    private void addImage(){
        showImageSourcePop();
    }

    /**
     * Builds a new full-screen popup on each call and stores it in pop_bottom, which the close,
     * cancel and result callbacks dismiss. Both the camera and the gallery hand their pick to
     * upImage.
     */
    private void showImageSourcePop() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_bottom_choose, null, false);
        contentView.findViewById(R.id.pop_close_tv).setOnClickListener(view1 -> pop_bottom.dismiss());
        contentView.findViewById(R.id.cancel_btn).setOnClickListener(view12 -> pop_bottom.dismiss());
        contentView.findViewById(R.id.camera_btn).setOnClickListener(view13 -> PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> selectedPicturList) {
                        //上传返回图片路径 存好
                        pop_bottom.dismiss();
                        upImage(selectedPicturList);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
        // Single selection with direct return, so one tap ends the picker and upImage gets a
        // one-item list.
        contentView.findViewById(R.id.photo_btn).setOnClickListener(view14 -> PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isPageStrategy(true)
                .isDisplayCamera(false)
                .isMaxSelectEnabledMask(true)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isDirectReturnSingle(true).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> selectedPicturList) {
                        //上传返回图片路径 存好
                        pop_bottom.dismiss();
                        upImage(selectedPicturList);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));

        pop_bottom = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // A non-null background lets touches outside dismiss the popup together with
        // setOutsideTouchable.
        pop_bottom.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击外部可取消
        pop_bottom.setOutsideTouchable(true);
        pop_bottom.setTouchable(true);
        pop_bottom.setAnimationStyle(R.style.bottom_anim);

        View show = LayoutInflater.from(activity).inflate(R.layout.activity_card, null);
        pop_bottom.showAtLocation(show, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Uploads only the first item of result as the multipart fields jhs, type and file. On code
     * "200" the returned URL goes into waitUpImg when isSingle is true, otherwise into a new grid
     * tile. An empty list does nothing and shows no loading dialog.
     */
    final void upImage(ArrayList<LocalMedia> result){
        if(result.size()>0){
            // The real path is the file on the device that the picker returned.
            String url = result.get(0).getRealPath();
            File file_ = new File(url);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file_);

            MultipartBody.Part jhs =
                    MultipartBody.Part.createFormData( "jhs","ajaxfile");

            MultipartBody.Part type =
                    MultipartBody.Part.createFormData( "type","cardorder");

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file_.getName(), requestFile);
            // The loading dialog is shown before the request is queued and is dismissed in both
            // callbacks.
            DialogManager.getInstance().showLoading();
            NetWorkManager.getRequest()
                    .upLoadImg(
                            jhs,
                            type,
                            body
                    ).enqueue(new Callback<Response<UpImgResponseModel>>() {
                @Override
                public void onResponse(Call<Response<UpImgResponseModel>> call, retrofit2.Response<Response<UpImgResponseModel>> response) {
                    // An HTTP error goes to onFailure, so body() is set here. The loading dialog is
                    // dismissed on both the success path and the failure path.
                    if("200".equals(response.body().getCode())){
                        // isSingle is read when the response arrives, not when the upload started,
                        // so the result goes to whichever tab is shown at that moment.
                        if(isSingle){
                            // This server URL is what getForm4_6 and getForm7 submit; the local
                            // media is kept only for preview.
                            waitUpImg= response.body().getFind().getImage();
                            waitUpImgModel=result;

                            Glide.with(activity).load(waitUpImg)
                                    .apply(WorkManager.getInstance().getGlideOpt())
                                    .into(card_value_single_img);
                        }else{
                            ImageModel m = new ImageModel();
                            m.setImgType(1);
                            m.setImgUrl(response.body().getFind().getImage());
                            m.setResult(result);
                            // Appended after the add tile, so the batch keys in getForm4_6 follow
                            // upload order.
                            imageModels.add(m);
                            imageAdapter.notifyDataSetChanged();
                        }

                    }else{
                        // Other codes show the server message and keep the earlier images
                        // unchanged.
                        Toast.makeText(activity,response.body().getMsg(),Toast.LENGTH_LONG).show();
                    }
                    DialogManager.getInstance().dismissLoading(activity);
                }

                @Override
                public void onFailure(Call<Response<UpImgResponseModel>> call, Throwable t) {
                    Toast.makeText(activity,"网络请求失败",Toast.LENGTH_LONG).show();
                    DialogManager.getInstance().dismissLoading(activity);
                }
            });

        }
    }

    /**
     * Sets the batch box's allowed keys and a text watcher from the form type and match rules,
     * then wires the format button. The indexes come from matchArr, so "number" is 1, "char" 2,
     * "blend" 3 and an empty type 0.
     */
    private void initMulEdit(){
        custom_card_mul_input = customView.findViewById(R.id.custom_card_mul_input);

            String kh_type = model.getNo_match_type();
            String pass_type = model.getPass_match_type();
            int kh_input_index = matchArr.indexOf(kh_type);
            int pass_input_index = matchArr.indexOf(pass_type);
            String kh_max_length =  model.getNo_match_max();
            String km_max_length =  model.getPass_match_max();

            // Horizontal scrolling keeps each entry on one line instead of wrapping it.
            custom_card_mul_input.setHorizontallyScrolling(true);
            switch (model.getForm_type()){
                case "1":
                    // Form 1 uses MulTextWatcher only when both max lengths are set; when either
                    // is empty NormalTextWatcher is used. With both lengths set but an index of 0
                    // or -1, neither a watcher nor a key listener is set.
                    if (!TextUtils.isEmpty(kh_max_length) && !TextUtils.isEmpty(km_max_length)){
                        if (kh_input_index > 0 && pass_input_index > 0){
                            // Equal types keep their own set, and different types fall back to the
                            // blend set at index 3. For example, kh "number" and km "char" give
                            // indexes 1 and 2, so the box accepts the blend set.
                            if (kh_input_index==pass_input_index){
                                custom_card_mul_input.setKeyListener(KeyListenerArr.get(kh_input_index));
                            }else{
                                custom_card_mul_input.setKeyListener(KeyListenerArr.get(3));
                            }
                            textWatcherMul = new MulTextWatcher(kh_max_length,km_max_length, custom_card_mul_input);
                        }
                    }else{
                        normalTextWatcher = new NormalTextWatcher(custom_card_mul_input);
                    }
                    break;
                case "2":
                    singleTextWatcher = new SingleTextWatcher(kh_max_length, custom_card_mul_input);
                    // An empty match type (index 0) takes the widest set; an unknown one (-1), like
                    // the single-entry box, leaves the keyboard unrestricted.
                    if (kh_input_index >= 0)
                        custom_card_mul_input.setKeyListener(KeyListenerArr.get(kh_input_index));
                    break;
                case "3":
                    singleTextWatcher = new SingleTextWatcher(km_max_length, custom_card_mul_input);
                    if (pass_input_index >= 0)
                        custom_card_mul_input.setKeyListener(KeyListenerArr.get(pass_input_index));
                    break;
                case "5":
                    // Type 5 has no length rule, so an empty max is passed.
                    singleTextWatcher = new SingleTextWatcher("", custom_card_mul_input);
                    break;
            }
        customView.findViewById(R.id.card_format_input).setOnClickListener(view -> formatMulInput());
    }

    /**
     * 格式化多输入
     */
    public void formatMulInput(){
        // Reformats the batch box through CardFormatTools with the same max lengths the getForm
        // methods use, writes the entries back one per line and shows the count with the model's
        // card value. Only the text form types fill result.
        ArrayList<String> result = new ArrayList<>();
        switch (model.getForm_type()){
            case "1":
                result.addAll(CardFormatTools.formatMulFormSubmit(custom_card_mul_input.getText().toString(),model.getNo_match_max(),model.getPass_match_max()));
                break;
            case "2":
                result.addAll(CardFormatTools.formatSingleFormSubmit(custom_card_mul_input.getText().toString(),model.getNo_match_max()));
                break;
            case "3":
                result.addAll(CardFormatTools.formatSingleFormSubmit(custom_card_mul_input.getText().toString(),model.getPass_match_max()));
                break;
            case "5":
                result.addAll(CardFormatTools.formatSingleFormSubmit(custom_card_mul_input.getText().toString(),""));
                break;
        }
        String resultStr="";
        // Joins without a trailing newline: ["a", "b"] becomes "a\nb".
        for(int i=0;i<result.size();i++){
            resultStr+=result.get(i);
            if(i<result.size()-1)
                resultStr+="\n";
        }
        custom_card_mul_input.setText(resultStr);
        // Moves the cursor to the end of the rewritten text.
        custom_card_mul_input.setSelection(resultStr.length());

        TextView card_format_tv = customView.findViewById(R.id.card_format_tv);
        // The count is the number of formatted entries; the limit of 100 appears only in this
        // text.
        card_format_tv.setText("已输入"+result.size()+"张"+model.getCard_value()+"元面值的卡，最多100张");

    }

    /**
     * Returns the request fields for the current form: "type" is "one" or "batch", and entries go
     * under "batch[0]", "batch[1]" and so on. Null means the input is missing or invalid, and it
     * is also returned for any form type not listed.
     */
    public HashMap<String,String> getCommitHm(){
        switch (model.getForm_type()){
            case "1":
                return getForm1();
            case "2":
                return getForm2();
            case "3":
                return getForm3();
            case "5":
                return getForm5();
            case "4":
            case "6":
                return getForm4_6();
            case "7":
                return getForm7();
            default:
                return null;
        }
    }

    /**
     * True when the kh box is not empty and its length lies within the model's optional min and
     * max; -1 marks a bound the model leaves empty. For example, with min 10 and max 16, a
     * 9-character entry fails and a 12-character one passes.
     */
    private boolean checkKh(){
        String kh = custom_card_kh.getText().toString();
        if(TextUtils.isEmpty(kh)){
            return false;
        }else{
            int max=-1;
            int min=-1;

            if(!TextUtils.isEmpty(model.getNo_match_max())){
                max = Integer.parseInt(model.getNo_match_max());
            }
            if(max!=-1 && kh.length()>max){
                return false;
            }

            if(!TextUtils.isEmpty(model.getNo_match_min())){
                min = Integer.parseInt(model.getNo_match_min());
            }
            if(min!=-1 && kh.length()<min){
                return false;
            }

            return true;
        }
    }

    /**
     * Same checks as checkKh, applied to the km box against pass_match_max and pass_match_min.
     */
    private boolean checkKm(){
        String kh = custom_card_km.getText().toString();
        if(TextUtils.isEmpty(kh)){
            return false;
        }else{
            int max=-1;
            int min=-1;

            if(!TextUtils.isEmpty(model.getPass_match_max())){
                max = Integer.parseInt(model.getPass_match_max());
            }
            if(max!=-1 && kh.length()>max){
                return false;
            }

            if(!TextUtils.isEmpty(model.getPass_match_min())){
                min = Integer.parseInt(model.getPass_match_min());
            }
            if(min!=-1 && kh.length()<min){
                return false;
            }

            return true;
        }
    }


    /**
     * Single mode joins kh and km with one space into batch[0]. Batch mode submits each formatted
     * line, so an empty box, or one with no line left after formatting, gives null.
     */
    private HashMap<String,String> getForm1(){
        HashMap<String,String> result = new HashMap<>();
        if(isSingle){
            if(checkKh() && checkKm()){
                result.put("type","one");
                result.put("batch[0]",custom_card_kh.getText().toString()+" "+custom_card_km.getText().toString());
            }else{
                return null;
            }
        }
        else{
            ArrayList<String> str =new ArrayList<>();
            str.addAll(CardFormatTools.formatMulFormSubmit(custom_card_mul_input.getText().toString(),model.getNo_match_max(),model.getPass_match_max()));
            if(str.size()<1)
                return null;
            else {
                result.put("type","batch");
                // Keys are numbered from 0 in the order CardFormatTools returns; three lines give
                // batch[0], batch[1] and batch[2].
                for(int i=0;i<str.size();i++){
                    result.put("batch["+i+"]",str.get(i));
                }
            }
        }
        return result;
    }

    /**
     * Like getForm1 but with the kh box alone in single mode, and batch lines formatted against
     * no_match_max.
     */
    private HashMap<String,String> getForm2(){
        HashMap<String,String> result = new HashMap<>();
        if(isSingle){
            if(checkKh()){
                result.put("type","one");
                result.put("batch[0]",custom_card_kh.getText().toString());
            }else{
                return null;
            }
        }
        else{
            ArrayList<String> str =new ArrayList<>();
            str.addAll(CardFormatTools.formatSingleFormSubmit(custom_card_mul_input.getText().toString(),model.getNo_match_max()));
            if(str.size()<1)
                return null;
            else {
                result.put("type","batch");
                for(int i=0;i<str.size();i++){
                    result.put("batch["+i+"]",str.get(i));
                }
            }
        }
        return result;
    }

    /**
     * Like getForm2 but with the km box and pass_match_max.
     */
    private HashMap<String,String> getForm3(){
        HashMap<String,String> result = new HashMap<>();
        if(isSingle){
            if(checkKm()){
                result.put("type","one");
                result.put("batch[0]",custom_card_km.getText().toString());
            }else{
                return null;
            }
        }
        else{
            ArrayList<String> str =new ArrayList<>();
            str.addAll(CardFormatTools.formatSingleFormSubmit(custom_card_mul_input.getText().toString(),model.getPass_match_max()));
            if(str.size()<1)
                return null;
            else {
                result.put("type","batch");
                for(int i=0;i<str.size();i++){
                    result.put("batch["+i+"]",str.get(i));
                }
            }
        }
        return result;
    }

    /**
     * Single mode only needs the free box to be non-empty, with no length check; batch lines are
     * formatted with no max.
     */
    private HashMap<String,String> getForm5(){
        HashMap<String,String> result = new HashMap<>();
        if(isSingle){
            if(!TextUtils.isEmpty(custom_card_input.getText())){
                result.put("type","one");
                result.put("batch[0]",custom_card_input.getText().toString());
            }else{
                return null;
            }
        }
        else{
            ArrayList<String> str =new ArrayList<>();
            str.addAll(CardFormatTools.formatSingleFormSubmit(custom_card_mul_input.getText().toString(),""));
            if(str.size()<1)
                return null;
            else {
                result.put("type","batch");
                for(int i=0;i<str.size();i++){
                    result.put("batch["+i+"]",str.get(i));
                }
            }
        }
        return result;
    }

    /**
     * Single mode submits the uploaded URL. Batch mode needs at least one uploaded tile besides
     * the add tile, so a list size under 2 gives null.
     */
    private HashMap<String,String> getForm4_6(){
        HashMap<String,String> result = new HashMap<>();
        if(isSingle){
            if(!TextUtils.isEmpty(waitUpImg)){
                result.put("type","one");
                result.put("batch[0]",waitUpImg);
            }else{
                return null;
            }
        }
        else{
            if(imageModels.size()<2)
                return null;
            else {
                result.put("type","batch");
                // temp counts only uploaded tiles, so the keys start at batch[0] even though the
                // add tile sits at index 0.
                int temp=0;
                for(ImageModel m : imageModels){
                    if(m.getImgType()!=0)
                    {
                        result.put("batch["+temp+"]",m.getImgUrl());
                        temp++;
                    }

                }
            }
        }
        return result;
    }

    /**
     * Needs both an uploaded image and a valid kh, and submits them joined by a space as the one
     * entry; isSingle isn't read here.
     */
    private HashMap<String,String> getForm7(){
        HashMap<String,String> result = new HashMap<>();
        if((!TextUtils.isEmpty(waitUpImg)) && checkKh()){
            result.put("type","one");
            result.put("batch[0]",custom_card_kh.getText().toString()+" "+waitUpImg);
        }else{
            return null;
        }
        return result;
    }
}
