/*
 * PagerAdapter over a ready-made list of page views. Each page's key object is the View itself: it
 * is added to the container when instantiated and removed when destroyed. isViewFromObject
 * compares identity, which holds because instantiateItem returns the same view it added.
 */
package com.example.jhuishou.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BannerPageAdapter extends PagerAdapter {
    
    private List<View> mViewList;
    
    public BannerPageAdapter(List<View> mViewList) {
        this.mViewList = mViewList;
    }
    
    /**
     * 将当前视图添加到ViewGroup容器中
     * 返回一个对象，用这个对象来表示PagerAdapter的当前页面
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }
    
    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        if (mViewList == null) {
            return 0;
        } else {
            return mViewList.size();
        }
    }
    
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes by position from the list, so the list order must stay fixed while the pager
        // shows it.
        container.removeView(mViewList.get(position));
    }
    
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
