/*
 * Builds one scrolling list of picture history: an optional theme banner row at the top, then, for
 * each date, a header row followed by that date's pictures in a three-column grid. setupSize turns
 * the ordered date-to-pictures map into row positions and records each header's position in
 * titlePosition. Every bind maps a row back to its date and picture through that table. Selection
 * is kept at two levels: selectedItems for pictures and selectedDates for fully ticked dates.
 * Header clicks, picture clicks and selectAll keep the two in step and report whole-list selection
 * to the SelectAllCallback. Any call that reruns setupSize also clears both selections.
 */
package com.yc.photomall.function.mine.picmanager.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.ItemPicHistoryDateBinding;
import com.yc.photomall.databinding.ItemPicHistoryPicBinding;
import com.yc.photomall.databinding.ItemPicHistoryThemeBinding;
import com.yc.photomall.function.mine.picmanager.bean.ThemesDto;
import com.yc.photomall.function.mine.picmanager.callback.SelectAllCallback;
import com.yc.photomall.function.mine.picmanager.view.ScanOnlinePicActivity;
import com.yc.photomall.function.mine.picmanager.view.ThemeBannerFrag;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PicHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType: theme banner, date header and picture.
     */
    public static final int TYPE_THEME = 0;
    public static final int TYPE_DATE = 1;
    public static final int TYPE_NORMAL = 2;
    /**
     * Number of pictures across all non-empty dates, rebuilt by setupSize; isEmptyPic reads it.
     */
    public int picSize;
    /**
     * Total row count, including the theme row and the date headers.
     */
    private int size;
    private FragmentActivity fragAct;
    // 是否是编辑状态
    private boolean isEditStatus = false;
    // 图片数据
    private final LinkedHashMap<String, List<ImageItemDto>> data = new LinkedHashMap<>();
    // 标题对应的索引显示
    private final Map<Integer, String> titlePosition = new LinkedHashMap<>();
    // 已经选择的数据
    public final LinkedList<ImageItemDto> selectedItems = new LinkedList<>();
    public final LinkedList<String> selectedDates = new LinkedList<>();

    private final ArrayList<ThemesDto> themesDtos = new ArrayList<>();
    /**
     * All pictures flattened in display order; a picture's index here is where the viewer opens.
     */
    private final ArrayList<ImageItemDto> allPicsList = new ArrayList<>();
    /**
     * Passed to the viewer screen; it stays empty until setThemeName is called.
     */
    private String themeName = "";

    private final SelectAllCallback selectAllCallback;

    public PicHistoryAdapter(FragmentActivity fragActivity, LinkedHashMap<String, List<ImageItemDto>> data, SelectAllCallback cb) {
        fragAct = fragActivity;
        this.data.putAll(data);
        selectAllCallback = cb;
        // themesDtos is still empty here, so the first layout has no theme row until updateThemes
        // runs.
        setupSize();
    }

    public void setThemeName(String name) {
        themeName = name;
    }

    /*修改编辑状态*/
    @SuppressLint("NotifyDataSetChanged")
    public void updateEditState(boolean isEditStatus) {
        this.isEditStatus = isEditStatus;
        if (!isEditStatus) {
            selectedItems.clear();
            selectedDates.clear();
        }
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(Map<String, List<ImageItemDto>> data) {
        this.data.clear();
        this.data.putAll(data);
        setupSize();
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void loadMore(Map<String, List<ImageItemDto>> data) {
        // putAll replaces the list of a date that is already present rather than merging into it,
        // and it keeps that date's place in the order; a new date goes after the existing ones.
        this.data.putAll(data);
        setupSize();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the row layout from data. With themes present and dates A (3 pictures) and B (2
     * pictures): theme at 0, header A at 1, A's pictures at 2 to 4, header B at 5, B's pictures at
     * 6 and 7, so size is 8 and picSize is 5. Dates with an empty or null list get no header.
     */
    private void setupSize() {
        titlePosition.clear();
        // Row positions can shift on every rebuild, so old selections are cleared rather than
        // carried over.
        selectedItems.clear();
        selectedDates.clear();
        if (Tools.isEmpty(themesDtos)) {
            size = 0;
        } else {
            // 主题
            size = 1;
        }

        picSize = 0;
        allPicsList.clear();
        //提取标题的位置
        for (Map.Entry<String, List<ImageItemDto>> entry : data.entrySet()) {
            String key = entry.getKey();
            List<ImageItemDto> value = entry.getValue();
            if (!Tools.isEmpty(value)) {
                for (int i = 0; i < value.size(); i++) {
                    // Stamps each picture with its date key; removeSelected and the selection
                    // logic find a picture's group through this field.
                    value.get(i).date = key;
                }
                // size++ gives the current value to the header and then moves past it, and the
                // next line skips over the pictures.
                titlePosition.put(size++, key);
                size += value.size();
                picSize += value.size();
                allPicsList.addAll(value);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The theme row exists only while themes are loaded. Position 0 is then never a header,
        // because setupSize started counting at 1.
        if (position == 0 && !Tools.isEmpty(themesDtos)) {
            return TYPE_THEME;
        } else if (titlePosition.containsKey(position)) {
            return TYPE_DATE;
        }
        return TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 日期标题
        if (viewType == TYPE_DATE) {
            ItemPicHistoryDateBinding binding = ItemPicHistoryDateBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new DateViewHolder(binding);
        } else if (viewType == TYPE_THEME) {
            ItemPicHistoryThemeBinding binding = ItemPicHistoryThemeBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            return new ThemeViewHolder(binding);
        }
        // 普通文件
        ItemPicHistoryPicBinding binding = ItemPicHistoryPicBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        // Picture cell side is a third of the screen width less 12 dp.
        int screenWidth = (int) ((NumberUtil.getScreenWidth() - NumberUtil.toPx(12)) / 3f);
        params.height = screenWidth;
        params.width = screenWidth;
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DateViewHolder) {
            // 这部分是日期类型的holder
            // 设置标题的文字
            ((DateViewHolder) holder).bindData(titlePosition.get(position));
        } else if (holder instanceof ThemeViewHolder) {
            ((ThemeViewHolder) holder).bindData();
        } else {
            // 这部分是一张图片类型的holder
            int lastPosition = 0;
            String lastTitle = null;
            // Finds the nearest header at or above this row. titlePosition keeps insertion order,
            // which is ascending, so the scan stops at the first larger key. For row 7 in the
            // setupSize example, headers 1 and 5 qualify, which gives date B and index 7 - 5 - 1 =
            // 1.
            for (Map.Entry<Integer, String> entry : titlePosition.entrySet()) {
                Integer key = entry.getKey();
                if (position < key) {
                    break;
                } else {
                    lastTitle = entry.getValue();
                    lastPosition = key;
                }
            }

            List<ImageItemDto> itemDtoList = data.get(lastTitle);
            // 崩溃
            if (itemDtoList == null) {
                // When no header comes before this row, lastTitle stays null and the lookup gives
                // no list, so the row is left unbound.
                return;
            }
            int index = position - lastPosition - 1;
            ImageItemDto itemDto = itemDtoList.get(index);
            ((ViewHolder) holder).bindData(itemDto, selectedItems, this::notifyDataSetChanged, allPicsList.indexOf(itemDto));
        }
    }

    @Override
    public int getItemCount() {
        return size;
    }

    public boolean isEmptyPic() {
        // True when no date holds a picture, even if the theme row is still shown.
        return picSize == 0;
    }

    /*全选*/
    @SuppressLint("NotifyDataSetChanged")
    public void selectAll() {
        // Marks every date and adds each of its pictures that is not yet selected.
        for (Map.Entry<Integer, String> entry : titlePosition.entrySet()) {
            // The duplicate checks let selectAll run over a partial selection without adding a
            // date or a picture twice.
            String title = entry.getValue();
            if (!selectedDates.contains(title)) {
                selectedDates.add(title);
            }
            List<ImageItemDto> itemDtoList = data.get(title);
            if (!Tools.isEmpty(itemDtoList)) {
                for (ImageItemDto itemDto : itemDtoList) {
                    if (!selectedItems.contains(itemDto)) {
                        selectedItems.add(itemDto);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /*取消全选*/
    @SuppressLint("NotifyDataSetChanged")
    public void unselectAll() {
        this.selectedDates.clear();
        this.selectedItems.clear();
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public boolean removeSelected() {
        // Each picture is removed from the list of its stamped date; requireNonNull throws if that
        // date is no longer in data. setupSize then rebuilds the positions and clears both
        // selections.
        for (ImageItemDto itemDto : selectedItems) {
            List<ImageItemDto> dtos = data.get(itemDto.date);
            Objects.requireNonNull(dtos).remove(itemDto);
        }
        setupSize();
        notifyDataSetChanged();
        // The count includes the theme row, so this stays true while themes are loaded, even with
        // no pictures left.
        return getItemCount() > 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateThemes(ArrayList<ThemesDto> list) {
        themesDtos.clear();
        themesDtos.addAll(list);
        // Adding or removing the theme row shifts every position by one, so the layout is rebuilt;
        // this also clears the selection.
        setupSize();
        notifyDataSetChanged();
    }

    class ThemeViewHolder extends RecyclerView.ViewHolder {
        private ItemPicHistoryThemeBinding binding;

        public ThemeViewHolder(ItemPicHistoryThemeBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bindData() {
            // Each bind installs a new pager adapter over the current themesDtos, backed by the
            // activity passed to the constructor.
            binding.pagerTheme.setAdapter(new FragmentStateAdapter(fragAct) {
                @Override
                public Fragment createFragment(int position) {
                    return ThemeBannerFrag.newInstance(themesDtos.get(position));
                }

                @Override
                public int getItemCount() {
                    return themesDtos.size();
                }
            });
            binding.pagerTheme.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Shows a 1-based counter; for example, the first of four themes reads 1/4.
                    binding.tvCount.setText((position + 1) + "/" + themesDtos.size());
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemPicHistoryPicBinding binding;

        public ViewHolder(ItemPicHistoryPicBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bindData(ImageItemDto itemDto, LinkedList<ImageItemDto> selectedItems, VoidCallback voidCallback, int position) {
            // 图片加载
            ImageUtil.load(binding.ivThumb, itemDto.imagePath);
            int index = selectedItems.indexOf(itemDto);
            // A picture in a fully selected date is added to selectedItems when it is bound, if it
            // is not already there.
            if (selectedDates.contains(itemDto.date) && index == -1) {
                selectedItems.add(itemDto);
                // index is read again so that the tick and mask below show the picture that was
                // just added.
                index = selectedItems.indexOf(itemDto);
            }
            // The tick mark shows only in edit mode; the mask follows the selection in either
            // mode.
            binding.ivSelect.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
            if (index == -1) {
                binding.ivSelect.setSelected(false);
                binding.viewMask.setVisibility(View.GONE);
            } else {
                binding.ivSelect.setSelected(true);
                binding.viewMask.setVisibility(View.VISIBLE);
            }
            binding.getRoot().setOnClickListener(v -> {
                if (isEditStatus) {
                    // Unticking a picture means neither its date nor the whole list is fully
                    // ticked any more, so the date is dropped and false is reported.
                    if (selectedItems.remove(itemDto)) {
                        selectedDates.remove(itemDto.date);
                        selectAllCallback.onSelectAll(false);
                    } else {
                        selectedItems.add(itemDto);

                        // After a tick, the date is marked fully ticked only when every one of its
                        // pictures is now in selectedItems; for example, ticking the last of three
                        // pictures under a date marks that date.
                        if (!selectedDates.contains(itemDto.date)) {
                            List<ImageItemDto> list = data.get(itemDto.date);
                            if (!Tools.isEmpty(list)) {
                                boolean isAllSelect = true;
                                for (ImageItemDto imageItemDto : list) {
                                    if (!selectedItems.contains(imageItemDto)) {
                                        isAllSelect = false;
                                        break;
                                    }
                                }
                                // 当前单元的数据全部选中
                                if (isAllSelect) {
                                    selectedDates.add(itemDto.date);
                                }
                            }
                        }
                        // Whole-list selection is judged by dates: all headers ticked means every
                        // picture is ticked.
                        if (selectedDates.size() == titlePosition.size()) {
                            selectAllCallback.onSelectAll(true);
                        }
                    }
                    // voidCallback is the adapter's notifyDataSetChanged, which also redraws any
                    // header whose tick changed.
                    voidCallback.voidCallback();
                } else {
                    // Outside edit mode, opens the viewer over all pictures at this picture's flat
                    // index.
                    ScanOnlinePicActivity.startActivity(binding.getRoot().getContext(), allPicsList, position, themeName, themesDtos);
                }
            });
        }
    }

    class DateViewHolder extends RecyclerView.ViewHolder {

        private final ItemPicHistoryDateBinding binding;

        public DateViewHolder(ItemPicHistoryDateBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        @SuppressLint("NotifyDataSetChanged")
        private void bindData(String title) {
            binding.tvDate.setText(title);
            binding.ivSelect.setVisibility(isEditStatus ? View.VISIBLE : View.GONE);
            // The header tick reflects selectedDates only, not a count of ticked pictures.
            binding.ivSelect.setSelected(selectedDates.contains(title));
            binding.ivSelect.setOnClickListener(v -> {
                // remove returns true when the date was ticked, so this branch unticks it.
                if (selectedDates.remove(title)) {
                    // 取消选中，移除该日期下已选的图片
                    for (int i = selectedItems.size() - 1; i >= 0; i--) {
                        // Goes from the end so that removing by index does not skip the next
                        // entry; the match uses the date stamped by setupSize.
                        ImageItemDto imageItemDto = selectedItems.get(i);
                        if (imageItemDto.date.equals(title)) {
                            selectedItems.remove(i);
                        }
                    }
                    selectAllCallback.onSelectAll(false);
                } else {
                    selectedDates.add(title);
                    // Reports whole-list selection when this was the last unticked date; the
                    // date's pictures are then added without duplicates.
                    if (selectedDates.size() == titlePosition.size()) {
                        selectAllCallback.onSelectAll(true);
                    }
                    List<ImageItemDto> itemDtoList = data.get(title);
                    if (!Tools.isEmpty(itemDtoList)) {
                        for (int i = 0; i < itemDtoList.size(); i++) {
                            // 没有包括的情况进行添加
                            if (!selectedItems.contains(itemDtoList.get(i)))
                                selectedItems.add(itemDtoList.get(i));
                        }
                    }
                }
                // A full redraw so the pictures under this header show their new tick state.
                notifyDataSetChanged();
            });
        }
    }
}
