/*
 * Lists photo folders in a two-column grid and, in edit mode, lets the user tick folders for bulk
 * removal. folderList holds the rows and selectedItems the ticked folders. Each tick change
 * redraws the whole list and tells the SelectAllCallback whether every folder is now ticked.
 * updateEditState shows or hides the tick marks and clears ticks on leaving edit mode, and
 * removeSelected drops the ticked folders from the list. Outside edit mode a click opens the
 * folder detail screen.
 */
package com.yc.photomall.function.mine.picmanager.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.R;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.ItemFolderBinding;
import com.yc.photomall.function.mine.picmanager.bean.FolderBean;
import com.yc.photomall.function.mine.picmanager.callback.SelectAllCallback;
import com.yc.photomall.function.mine.picmanager.view.FolderDetailActivity;

import java.util.ArrayList;
import java.util.LinkedList;

public class PhotoFoldAdapter extends RecyclerView.Adapter<PhotoFoldAdapter.ViewHolder> {

    /**
     * Row source for the grid; it is public, so a caller that changes it directly must also notify
     * the adapter.
     */
    public ArrayList<FolderBean> folderList = new ArrayList<>();
    private boolean isEditStatus;

    public final LinkedList<FolderBean> selectedItems = new LinkedList<>();
    private final SelectAllCallback selectAllCallback;

    public PhotoFoldAdapter(SelectAllCallback callback) {
        this.selectAllCallback = callback;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refresh(ArrayList<FolderBean> list) {
        folderList.clear();
        // A null or empty list just empties the grid; loadMore, by contrast, appends without that
        // check.
        if (!Tools.isEmpty(list)) folderList.addAll(list);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void loadMore(ArrayList<FolderBean> list) {
        folderList.addAll(list);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void selectAll() {
        selectedItems.clear();
        // Ticks only the folders loaded so far; folders appended later by loadMore start unticked.
        selectedItems.addAll(folderList);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void unselectAll() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFolderBinding binding = ItemFolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivThumb.getLayoutParams();
        // Thumbnail side is half of the screen width less 92 dp and is set on the image only, not
        // the whole cell; for a 1080 px screen and a toPx(92) of 276 px it is (1080 - 276) / 2 =
        // 402 px.
        int width = (int) ((NumberUtil.getScreenWidth() - NumberUtil.toPx(92)) / 2f);
        layoutParams.height = width;
        layoutParams.width = width;
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoFoldAdapter.ViewHolder holder, int position) {
        FolderBean folderBean = folderList.get(position);
        // The holder gets notifyDataSetChanged as its callback, so a tick redraws every row; the
        // bound position is passed on for the detail screen.
        holder.bind(folderBean, this::notifyDataSetChanged, position);
    }

    @Override
    public int getItemCount() {
        return folderList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateEditState(boolean isEditStatus) {
        this.isEditStatus = isEditStatus;
        // Leaving edit mode drops every tick, so the next edit session starts with nothing
        // selected.
        if (!isEditStatus) selectedItems.clear();
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public boolean removeSelected() {
        // remove matches by equals and drops only the first equal folder; the return value tells
        // the caller whether any folders remain.
        for (FolderBean itemDto : selectedItems) {
            folderList.remove(itemDto);
        }
        selectedItems.clear();
        notifyDataSetChanged();
        return getItemCount() > 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemFolderBinding binding;

        public ViewHolder(ItemFolderBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(FolderBean folderBean, VoidCallback voidCallback, int position) {
            // Falls back to the default folder icon when the folder has no images or its first
            // image has an empty thumbnail URL; otherwise the first image's thumbnail stands for
            // the folder.
            if (Tools.isEmpty(folderBean.imgList) || Tools.isEmpty(folderBean.imgList.get(0).thumbnailUrl)) {
                binding.ivThumb.setImageResource(R.mipmap.icon_folder);
            } else {
                ImageUtil.load(binding.ivThumb, folderBean.imgList.get(0).thumbnailUrl);
            }
            binding.tvName.setText(folderBean.folderName);
            binding.tvCount.setText(String.format(binding.getRoot().getContext().getString(R.string.str_picture_count), folderBean.num));
            int index = selectedItems.indexOf(folderBean);
            // The tick mark shows only in edit mode, while the mask follows the tick state in
            // either mode.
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
                    // Unticking always reports false to the callback. Ticking reports true only
                    // once the tick count reaches the row count, for example on the fifth tick
                    // among five folders.
                    if (selectedItems.remove(folderBean)) {
                        selectAllCallback.onSelectAll(false);
                    } else {
                        selectedItems.add(folderBean);
                        if (selectedItems.size() == folderList.size()) {
                            selectAllCallback.onSelectAll(true);
                        }
                    }
                    voidCallback.voidCallback();
                } else {
                    // position is the value captured when this row was last bound.
                    FolderDetailActivity.startActivity(binding.getRoot().getContext(), folderBean.folderId, folderBean.folderName, position);
                }
            });
        }
    }
}
