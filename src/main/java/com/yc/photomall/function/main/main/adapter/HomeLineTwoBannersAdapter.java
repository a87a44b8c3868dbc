/*
 * Binds slides for a home-page banner carousel built on the youth banner library's BannerAdapter,
 * which supplies the data item for each position. Each bind loads the image and wires a click that
 * logs home_unit3_click and jumps through SkipUtil.homeSkip. It may also run a per-holder
 * countdown, then logs home_unit3_pageview. itemDto describes the enclosing home unit and gives
 * its name, id and sort order to both events, and each ModuleListDto adds its own id and
 * templateId. The timer lives on the holder so that a rebind can cancel the one started for the
 * previous slide.
 */
package com.yc.photomall.function.main.main.adapter;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemBannerTimeImageBinding;
import com.yc.photomall.function.main.main.bean.AppTemplateListDto;
import com.yc.photomall.function.main.main.bean.ModuleListDto;
import com.yc.photomall.utils.SkipUtil;
import com.yc.photomall.utils.Utils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页两栏1/3
 * 适配器
 */
public class HomeLineTwoBannersAdapter extends BannerAdapter<ModuleListDto, HomeLineTwoBannersAdapter.ViewHolder> {

    /**
     * The unit this banner belongs to, shared by the analytics of every slide.
     */
    private AppTemplateListDto itemDto;

    public HomeLineTwoBannersAdapter(List<ModuleListDto> mDatas, AppTemplateListDto itemDto) {
        super(mDatas);
        this.itemDto = itemDto;
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ItemBannerTimeImageBinding binding = ItemBannerTimeImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindView(ViewHolder holder, ModuleListDto data, int position, int size) {
        ImageUtil.load(holder.binding.ivContent, data.imageUrl);
        holder.binding.ivContent.setOnClickListener(view -> {
            Map<String, String> map1 = new HashMap<>();
            map1.put("unit_name", itemDto.name);
            map1.put("unit_id", itemDto.id + "");
            map1.put("home_unit_location", itemDto.sort + "");
            map1.put("unit_ad_id", data.id + "");
            map1.put("unit_location", data.templateId + "");
            Utils.umengCommonEvent(holder.binding.getRoot().getContext(), "home_unit3_click", map1);
            SkipUtil.homeSkip(holder.binding.ivContent.getContext(),
                    data.jumpPage);
        });
        // Cancels the countdown left from the slide this holder showed before, so two timers never
        // write the same text views after recycling.
        if (holder.timer != null) {
            holder.timer.cancel();
            holder.timer = null;
        }
        //是否开启倒计时显示
        if (data.countdown == 1) {
            // The time layout shows only when the countdown is enabled (countdown == 1) and an end
            // time is set. In every other case it is hidden, so a recycled holder never keeps a
            // stale one.
            if (data.showEndTime > 0) {
                holder.binding.layoutTime.setVisibility(View.VISIBLE);
                // endTime is assigned exactly once in each branch, which keeps it effectively
                // final so the timer's callbacks can capture it.
                long endTime;
                if (String.valueOf(data.showEndTime).length() == 10) {
                    //10位为秒级时间,需要*1000转化为毫秒
                    endTime = data.showEndTime * 1000;
                } else {
                    //不是10位时间为毫秒
                    endTime = data.showEndTime;
                }
                //每隔1秒刷新一次剩余时间
                holder.timer = new CountDownTimer(endTime, 1000) {
                    //每次计时间隔时调用
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each tick recomputes the time left from the wall clock to endTime
                        // instead of using millisUntilFinished. The three strings fill hours,
                        // minutes and seconds, and a null result hides the display.
                        String[] duringTime = NumberUtil.getDuringTime(System.currentTimeMillis(), endTime, false);
                        if (duringTime != null) {
                            holder.binding.tvHour.setText(duringTime[0]);
                            holder.binding.tvMinuter.setText(duringTime[1]);
                            holder.binding.tvSecond.setText(duringTime[2]);

                        } else {
                            holder.binding.layoutTime.setVisibility(View.GONE);
                        }
                    }

                    //倒计时结束时调用
                    @Override
                    public void onFinish() {
                        holder.binding.layoutTime.setVisibility(View.GONE);
                    }
                }.start();
            } else {
                holder.binding.layoutTime.setVisibility(View.GONE);
            }

        } else {
            holder.binding.layoutTime.setVisibility(View.GONE);
        }

        // Page-view event with the same fields as the click event, sent each time a slide is
        // bound.
        Map<String, String> map = new HashMap<>();
        map.put("unit_name", itemDto.name);
        map.put("unit_id", itemDto.id + "");
        map.put("home_unit_location", itemDto.sort + "");
        map.put("unit_ad_id", data.id + "");
        map.put("unit_location", data.templateId + "");
        Utils.umengCommonEvent(holder.binding.getRoot().getContext(), "home_unit3_pageview", map);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemBannerTimeImageBinding binding;
        /**
         * Countdown for the slide now bound, or null when none runs.
         */
        private CountDownTimer timer;

        public ViewHolder(@NonNull ItemBannerTimeImageBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
