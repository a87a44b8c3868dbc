/*
 * Pull-down refresh header that plays a frame animation from its own inflated layout. Every
 * constructor inflates the layout and takes the AnimationDrawable from its image view. Reaching
 * ReleaseToRefresh starts the animation, and onFinish stops it before the refresh layout's own
 * finish handling runs.
 */
package com.yc.framework.lib.base.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.yc.framework.lib.base.R;

/**
 * 公共下拉刷新头
 */
public class MyRefreshHeader extends SimpleComponent implements RefreshHeader {

    /**
     * 下拉头，自定义动画
     */
    private ImageView animIv;
    /**
     * Set once in initView and shared by onStateChanged and onFinish; the layout must give iv_anim
     * an AnimationDrawable background, or the cast in initView throws.
     */
    private AnimationDrawable animationDrawable;

    public MyRefreshHeader(Context context){
        this(context,null);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The other two constructors chain here, so initView runs once per instance, after the
     * superclass is set up.
     */
    public MyRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    private void initView(){
        // attachToRoot is true, so the inflated views are added to this header, and the id lookup
        // searches those new children.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_refresh_header, this, true);
        animIv = v.findViewById(R.id.iv_anim);
        animationDrawable = (AnimationDrawable) animIv.getBackground();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Stops the animation first so it does not keep running after the refresh ends; the
        // superclass result is passed through unchanged.
        animationDrawable.stop();
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only entering ReleaseToRefresh starts the animation; later states such as Refreshing
        // leave it running until onFinish.
        if(newState == RefreshState.ReleaseToRefresh){
            animationDrawable.start();
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
