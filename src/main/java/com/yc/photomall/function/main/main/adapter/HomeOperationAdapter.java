/*
 * Builds the home page's operation section in a RecyclerView. Each AppTemplateListDto row picks
 * one of four layouts from its appAssemblyId, and onBindViewHolder hands the row to the matching
 * holder's bindData. Every holder loads module images, sends taps to SkipUtil.homeSkip with a
 * module's jumpPage, and reports analytics events through Utils.umengCommonEvent with the row's
 * name, id and sort plus a module id. Pageview events are sent while binding, so they repeat
 * whenever a row is rebound. Click events are sent from tap listeners just before navigating.
 */
package com.yc.photomall.function.main.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemHomeOperationLeftASecondRightBinding;
import com.yc.photomall.databinding.ItemHomeOperationRowLineMultipleBinding;
import com.yc.photomall.databinding.ItemHomeOperationSingleLineMultipleBinding;
import com.yc.photomall.databinding.ItemHomeOperationSingleLineOperationImageBinding;
import com.yc.photomall.function.main.main.bean.AppTemplateListDto;
import com.yc.photomall.function.main.main.bean.ModuleListDto;
import com.yc.photomall.utils.SkipUtil;
import com.yc.photomall.utils.Utils;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeOperationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each code equals the appAssemblyId that selects its layout, because getItemViewType returns
     * that id unchanged.
     */
    private final int ITEM_TYPE_SINGLE_LINE_IMAGE = 2;
    private final int ITEM_TYPE_SINGLE_LINE_MULTIPLE = 3;
    private final int ITEM_TYPE_ROW_LINE_MULTIPLE = 4;
    private final int ITEM_TYPE_LEFT_A_SECOND_RIGHT = 5;

    /**
     * Kept by reference from the constructor, not copied, so getItemCount and every bind read the
     * caller's list as it currently is.
     */
    private ArrayList<AppTemplateListDto> data;

    @Override
    public int getItemViewType(int position) {
        // The template's own assembly id serves as the view type: appAssemblyId 4 yields a
        // RowLineMultipleViewHolder. RecyclerView only reuses holders between rows whose ids are
        // equal.
        return data.get(position).appAssemblyId;
    }

    public HomeOperationAdapter(ArrayList<AppTemplateListDto> operationList) {
        this.data = operationList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each branch inflates its layout without attaching it to parent, because RecyclerView
        // attaches item views itself.
        if (viewType == ITEM_TYPE_LEFT_A_SECOND_RIGHT) {
            ItemHomeOperationLeftASecondRightBinding binding = ItemHomeOperationLeftASecondRightBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new LeftASecondRightViewHolder(binding);
        }
        if (viewType == ITEM_TYPE_SINGLE_LINE_IMAGE) {
            ItemHomeOperationSingleLineOperationImageBinding binding = ItemHomeOperationSingleLineOperationImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SingleLineImageViewHolder(binding);
        }
        if (viewType == ITEM_TYPE_ROW_LINE_MULTIPLE) {
            ItemHomeOperationRowLineMultipleBinding binding = ItemHomeOperationRowLineMultipleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RowLineMultipleViewHolder(binding);
        }
        if (viewType == ITEM_TYPE_SINGLE_LINE_MULTIPLE) {
            ItemHomeOperationSingleLineMultipleBinding binding = ItemHomeOperationSingleLineMultipleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SingleLineMultipleViewHolder(binding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppTemplateListDto dto = data.get(position);
        // The switch recomputes the same view type onCreateViewHolder received, so each cast
        // matches the holder class built for that type.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_LEFT_A_SECOND_RIGHT:
                LeftASecondRightViewHolder secondRightViewHolder = (LeftASecondRightViewHolder) holder;
                secondRightViewHolder.bindData(dto);
                break;
            case ITEM_TYPE_SINGLE_LINE_IMAGE:
                SingleLineImageViewHolder singleLineImageViewHolder = (SingleLineImageViewHolder) holder;
                singleLineImageViewHolder.bindData(dto);
                break;
            case ITEM_TYPE_ROW_LINE_MULTIPLE: {
                RowLineMultipleViewHolder rowLineMultipleViewHolder = (RowLineMultipleViewHolder) holder;
                rowLineMultipleViewHolder.bindData(dto);
                break;
            }
            case ITEM_TYPE_SINGLE_LINE_MULTIPLE:
                SingleLineMultipleViewHolder singleLineMultipleViewHolder = (SingleLineMultipleViewHolder) holder;
                singleLineMultipleViewHolder.bindData(dto);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Three-image row whose slots are keyed by componentPlace 1, 2 and 3. Jump pages and ids live
     * in fields because the tap listeners read them at click time. A tap therefore uses the values
     * this holder last stored, not values captured when the listener was created.
     */
    public static class LeftASecondRightViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeOperationLeftASecondRightBinding binding;
        private String jumpPage1 = "", jumpPage2 = "", jumpPage3 = "";
        private int id1, id2, id3;

        public LeftASecondRightViewHolder(@NonNull ItemHomeOperationLeftASecondRightBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(AppTemplateListDto itemDto) {
            List<ModuleListDto> moduleList = itemDto.moduleList;
            // When Tools.isEmpty reports no modules, the method returns before any image, listener
            // or pageview is set up.
            if (Tools.isEmpty(moduleList)) return;
            final Map<String, String> map = new HashMap<>();
            map.put("unit_name", itemDto.name);
            map.put("unit_id", itemDto.id + "");
            map.put("home_unit_location", itemDto.sort + "");
            // Modules are routed by componentPlace, and a place outside 1 to 3 loads nothing.
            // Every module still overwrites the map's unit_ad_id and unit_location, so the
            // pageview carries the last module's values; modules at places 1, 2, 3 leave
            // unit_location "3".
            for (ModuleListDto dto : moduleList) {
                if (dto.componentPlace == 1) {
                    ImageUtil.load(binding.ivContent1, dto.imageUrl);
                    jumpPage1 = dto.jumpPage;
                    id1 = dto.id;
                }
                if (dto.componentPlace == 2) {
                    ImageUtil.load(binding.ivContent2, dto.imageUrl);
                    jumpPage2 = dto.jumpPage;
                    id2 = dto.id;
                }
                if (dto.componentPlace == 3) {
                    ImageUtil.load(binding.ivContent3, dto.imageUrl);
                    jumpPage3 = dto.jumpPage;
                    id3 = dto.id;
                }
                map.put("unit_ad_id", dto.id + "");
                map.put("unit_location", dto.componentPlace + "");
            }
            // Each tap builds a fresh map with a fixed slot number rather than reusing the
            // pageview map, whose ad fields hold only the last module.
            binding.ivContent1.setOnClickListener(view -> {
                final Map<String, String> map1 = new HashMap<>();
                map1.put("unit_name", itemDto.name);
                map1.put("unit_id", itemDto.id + "");
                map1.put("home_unit_location", itemDto.sort + "");
                map1.put("unit_ad_id", id1 + "");
                map1.put("unit_location", 1 + "");
                Utils.umengCommonEvent(binding.getRoot().getContext(), "home_unit4_click", map1);
                SkipUtil.homeSkip(binding.ivContent1.getContext(), jumpPage1);
            });
            binding.ivContent2.setOnClickListener(view -> {
                final Map<String, String> map1 = new HashMap<>();
                map1.put("unit_name", itemDto.name);
                map1.put("unit_id", itemDto.id + "");
                map1.put("home_unit_location", itemDto.sort + "");
                map1.put("unit_ad_id", id2 + "");
                map1.put("unit_location", 2 + "");
                Utils.umengCommonEvent(binding.getRoot().getContext(), "home_unit4_click", map1);
                SkipUtil.homeSkip(binding.ivContent2.getContext(), jumpPage2);
            });
            binding.ivContent3.setOnClickListener(view -> {
                final Map<String, String> map1 = new HashMap<>();
                map1.put("unit_name", itemDto.name);
                map1.put("unit_id", itemDto.id + "");
                map1.put("home_unit_location", itemDto.sort + "");
                map1.put("unit_ad_id", id3 + "");
                map1.put("unit_location", 3 + "");
                Utils.umengCommonEvent(binding.getRoot().getContext(), "home_unit4_click", map1);
                SkipUtil.homeSkip(binding.ivContent3.getContext(), jumpPage3);
            });
            // Sent once per bind after the loop, so it describes the whole row rather than each
            // slot.
            Utils.umengCommonEvent(binding.getRoot().getContext(), "home_unit4_pageview", map);
        }

    }

    //单图广告位
    public static class SingleLineImageViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeOperationSingleLineOperationImageBinding binding;

        public SingleLineImageViewHolder(@NonNull ItemHomeOperationSingleLineOperationImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(AppTemplateListDto itemDto) {
            // Only the first module is shown, and any further modules are ignored. The tap
            // listener reads moduleList.get(0) when tapped, not when bound.
            if (Tools.isEmpty(itemDto.moduleList)) return;
            ImageUtil.load(binding.ivContent, itemDto.moduleList.get(0).imageUrl);
            binding.ivContent.setOnClickListener(view -> {
                final Map<String, String> map1 = new HashMap<>();
                map1.put("unit_name", itemDto.name);
                map1.put("unit_id", itemDto.id + "");
                map1.put("home_unit_location", itemDto.sort + "");
                map1.put("unit_ad_id", itemDto.moduleList.get(0).id + "");
                Utils.umengCommonEvent(binding.getRoot().getContext(), "home_unit1_click", map1);
                SkipUtil.homeSkip(binding.ivContent.getContext(), itemDto.moduleList.get(0).jumpPage);
            });
            // The pageview repeats the click event's fields and, like it, carries no
            // unit_location.
            final Map<String, String> map = new HashMap<>();
            map.put("unit_name", itemDto.name);
            map.put("unit_id", itemDto.id + "");
            map.put("home_unit_location", itemDto.sort + "");
            map.put("unit_ad_id", itemDto.moduleList.get(0).id + "");
            Utils.umengCommonEvent(binding.getRoot().getContext(), "home_unit1_pageview", map);
        }

    }

    //一行左右两个轮播广告位
    public static class RowLineMultipleViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeOperationRowLineMultipleBinding binding;

        public RowLineMultipleViewHolder(@NonNull ItemHomeOperationRowLineMultipleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(final AppTemplateListDto itemDto) {
            if (Tools.isEmpty(itemDto.moduleList)) return;
            // Modules are split into a left and a right carousel by componentPlace 1 and 2, and
            // any other place is dropped. Order within each side follows moduleList order.
            final List<ModuleListDto> picLeftList = new ArrayList<>();
            final List<ModuleListDto> picRightList = new ArrayList<>();
            for (ModuleListDto dto : itemDto.moduleList) {
                if (dto.componentPlace == 1) {
                    picLeftList.add(dto);
                }
                if (dto.componentPlace == 2) {
                    picRightList.add(dto);
                }
            }
            // The counter shows only when a side has more than one page. For example, two left
            // modules show "1/2", while a single right module hides its counter.
            binding.tvCountLeft.setVisibility(picLeftList.size() > 1 ? View.VISIBLE : View.GONE);
            binding.tvCountRight.setVisibility(picRightList.size() > 1 ? View.VISIBLE : View.GONE);

            // Each side is set up only when it has modules. Its pager gets a
            // HomeLineTwoBannersAdapter over that side's list plus the row, and the counter starts
            // at page 1.
            if (!Tools.isEmpty(picLeftList)) {
                binding.tvCountLeft.setText("1/" + picLeftList.size());
                binding.pagerLeft.setAdapter(new HomeLineTwoBannersAdapter(picLeftList, itemDto));
                binding.pagerLeft.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Positions are zero-based, so selecting the third of four left pages
                        // shows "3/4".
                        binding.tvCountLeft.setText((position + 1) + "/" + picLeftList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
            if (!Tools.isEmpty(picRightList)) {
                binding.tvCountRight.setText("1/" + picRightList.size());
                binding.pagerRight.setAdapter(new HomeLineTwoBannersAdapter(picRightList, itemDto));
                binding.pagerRight.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Same counting for the right pager, against the size of picRightList.
                        binding.tvCountRight.setText((position + 1) + "/" + picRightList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }

    }

    //轮播广告位
    public static class SingleLineMultipleViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomeOperationSingleLineMultipleBinding binding;
        /**
         * Kept across binds so the callback registered for the previous row can be removed when
         * this holder is reused.
         */
        private ViewPager2.OnPageChangeCallback pageChangeCallback;

        public SingleLineMultipleViewHolder(@NonNull ItemHomeOperationSingleLineMultipleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bindData(final AppTemplateListDto itemDto) {
            if (Tools.isEmpty(itemDto.moduleList)) return;
            // picList is built in moduleList order, so a page index i in the click lambda or the
            // page callback points at the same module in itemDto.moduleList.
            final List<String> picList = new ArrayList<>();
            for (ModuleListDto dto : itemDto.moduleList) {
                picList.add(dto.imageUrl);
            }
            binding.tvCount.setText("1/" + picList.size());
            // HomeMultipleAdapter gets only image URLs plus a lambda called with the tapped index.
            // The lambda reports home_unit2_click with the module's templateId as unit_location,
            // then jumps to that module's jumpPage.
            binding.pagerBanner.setAdapter(new HomeMultipleAdapter(picList, i -> {
                final ModuleListDto dto = itemDto.moduleList.get(i);
                Map<String, String> map = new HashMap<>();
                map.put("unit_name", itemDto.name);
                map.put("unit_id", itemDto.id + "");
                map.put("home_unit_location", itemDto.sort + "");
                map.put("unit_ad_id", dto.id + "");
                map.put("unit_location", dto.templateId + "");
                Utils.umengCommonEvent(binding.pagerBanner.getContext(), "home_unit2_click", map);
                SkipUtil.homeSkip(binding.pagerBanner.getContext(), itemDto.moduleList.get(i).jumpPage);
            }));
            // If the old callback stayed registered, a recycled holder would keep updating tvCount
            // from the previous row's picList and would send pageviews for the previous itemDto.
            if (pageChangeCallback != null) {
                binding.pagerBanner.unregisterOnPageChangeCallback(pageChangeCallback);
            }
            pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    // Each page selection reports a pageview for that page's module, so swiping
                    // through five pages sends five events.
                    binding.tvCount.setText((position + 1) + "/" + picList.size());
                    final ModuleListDto dto = itemDto.moduleList.get(position);
                    Map<String, String> map = new HashMap<>();
                    map.put("unit_name", itemDto.name);
                    map.put("unit_id", itemDto.id + "");
                    map.put("home_unit_location", itemDto.sort + "");
                    map.put("unit_ad_id", dto.id + "");
                    map.put("unit_location", dto.templateId + "");
                    Utils.umengCommonEvent(binding.pagerBanner.getContext(), "home_unit2_pageview", map);
                }
            };
            binding.pagerBanner.registerOnPageChangeCallback(pageChangeCallback);
        }

    }
}
