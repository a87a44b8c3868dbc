/*
 * Shows a list of image URLs as an endlessly looping ViewPager2 carousel with a "current/total"
 * counter, advancing one page every delayTime milliseconds. setData builds the adapter, which
 * reports Integer.MAX_VALUE pages and maps each page to an image by taking the position modulo the
 * list size. The page callback, the looping task and startLooper all read the shared adapter
 * field, so the counter and auto-advance do nothing until setData has run. Touching the banner
 * pauses the loop and lifting or cancelling restarts it, and image clicks reach the optional
 * listener with the real list index.
 */
package com.yc.photomall.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.callback.ValueSelectCallback;
import com.yc.photomall.databinding.ItemBannerImageBinding;
import com.yc.photomall.databinding.LayoutHomeBannerBinding;

import java.util.List;

public class HomeBanner extends LinearLayout {

    private LayoutHomeBannerBinding binding;
    private PageBannerAdapter adapter = null;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Default interval of 5 * 10 * 100 = 5000 ms between automatic advances; setDelayTime changes
     * it for every later scheduled step.
     */
    private long delayTime = 5 * 10 * 100;

    public HomeBanner(Context context) {
        super(context);
        init();
    }

    public HomeBanner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = LayoutHomeBannerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Keeps three pages on each side of the current one laid out, so neighbouring images are
        // bound before they scroll in.
        binding.vpContent.setOffscreenPageLimit(3);
        initEvent();
    }

    public void setData(List<String> data) {
        // Replaces any earlier adapter; the lambda reads mOnItemClickListener at click time, so a
        // listener set after setData is still used. Looping is not started here but on the next
        // attach or touch release.
        adapter = new PageBannerAdapter(data, integer -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(integer);
            }
        });
        binding.vpContent.setAdapter(adapter);
    }

    private void initEvent() {
        binding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (null == adapter) return;
                // Pages are virtual: with 4 images, page 9 gives 9 % 4 = 1 and the counter reads
                // 2/4.
                int curPage = position % adapter.getDataSize();
                binding.tvCount.setText((curPage + 1) + "/" + adapter.getDataSize());
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Pauses auto-advance while a finger is down or moving so the timer does not scroll under
        // the user, and schedules a full new delay once the gesture ends or is cancelled.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                stopLooper();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                startLooper();
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }


    //--------------------------------------
    //---------------轮播相关-------------------
    //--------------------------------------

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setDelayTime(long delayTime) {
        this.delayTime = delayTime;
    }

    // post一个延时消息，再跳转
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto-advance each time the view enters a window, pairing with the stop in
        // onDetachedFromWindow.
        startLooper();
    }

    private void startLooper() {
        // With zero or one image there is nothing to rotate, so no task is posted. Removing first
        // keeps at most one pending task, so repeated attach and touch-up calls never stack into
        // faster advances.
        if (null != adapter && adapter.getDataSize() > 1) {
            removeCallbacks(mTask);
            postDelayed(mTask, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending advance so the self-reposting task stops once the view leaves the
        // window.
        stopLooper();
    }

    private void stopLooper() {
        removeCallbacks(mTask);
    }

    /**
     * 设置跳转的任务
     */
    private final Runnable mTask = new Runnable() {
        @Override
        public void run() {
            // Moves one virtual page forward; with Integer.MAX_VALUE pages the index keeps growing
            // instead of wrapping, and the adapter's modulo picks the image. The task then reposts
            // itself, so each run schedules the next until stopLooper removes it.
            int nextPosition = binding.vpContent.getCurrentItem() + 1;
            binding.vpContent.setCurrentItem(nextPosition);
            // 通过延时消息一直跳转
            postDelayed(this, delayTime);
        }
    };

    public static class PageBannerAdapter extends RecyclerView.Adapter<PageBannerAdapter.ViewHolder> {
        private final List<String> picList;
        private final ValueSelectCallback<Integer> voidCallback;

        public int getDataSize() {
            return picList.size();
        }

        public PageBannerAdapter(List<String> picList, ValueSelectCallback<Integer> voidCallback) {
            this.picList = picList;
            this.voidCallback = voidCallback;
        }

        @NonNull
        @Override
        public PageBannerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemBannerImageBinding binding = ItemBannerImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull PageBannerAdapter.ViewHolder holder, int position) {
            // Same modulo mapping as the counter: position 5 over 3 images binds picList.get(2),
            // and a click reports 2 rather than 5.
            int curPage = position % getDataSize();
            String picUrl = picList.get(curPage);
            holder.bindData(picUrl, curPage, voidCallback);
        }

        @Override
        public int getItemCount() {
            // 无限循环轮播，空数据时不显示任何页
            return picList.isEmpty() ? 0 : Integer.MAX_VALUE;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            private final ItemBannerImageBinding binding;

            public ViewHolder(@NonNull ItemBannerImageBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bindData(String path, int position, ValueSelectCallback<Integer> voidCallback) {
                ImageUtil.load(binding.ivContent, path);
                binding.ivContent.setOnClickListener(view -> voidCallback.valueSelected(position));
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

}
