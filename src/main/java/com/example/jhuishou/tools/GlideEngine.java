/*
 * PictureSelector's image engine through Glide: the gallery, album covers and the preview load
 * their pictures with it. Requests for a finished activity are skipped.
 */
package com.example.jhuishou.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.jhuishou.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

public class GlideEngine implements ImageEngine {
    /**
     * Created lazily. The constructor is private, so createGlideEngine is the only way to get an
     * instance.
     */
    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    private GlideEngine() {
    }

    //预览大图
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with throws for a destroyed activity, so each load method runs this check before
        // touching Glide.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Decodes at maxWidth × maxHeight instead of the view's measured size, which keeps large
        // pictures bounded in memory.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    //相册封面
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Decodes at 180×180, and sizeMultiplier 0.5 then halves that to 90×90. CenterCrop runs
        // before RoundedCorners(8), so the corners are cut on the cropped square.
        Glide.with(context).asBitmap().load(url).override(180, 180).sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.mipmap.add_img_icon).into(imageView);
    }

    //列表缩略图
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // A fixed 200×200 with centerCrop, so every grid cell gets a square thumbnail whatever the
        // source's aspect ratio.
        Glide.with(context).load(url).override(200, 200).centerCrop()
                .placeholder(R.mipmap.add_img_icon).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pauses only the requests tied to this context's RequestManager; they stay held until
        // resumeRequests is called for the same context.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
