/*
 * Shows works two per row: each WorkBean carries a first and a second slot, and both are bound
 * into one ItemWork2in1Binding row. Tapping a filled slot asks the hosting fragment to start
 * APhotoEditActivity for that work's id. updateData either replaces the list or appends a further
 * page to it.
 */
package com.yc.photomall.function.mine.userhome.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemWork2in1Binding;
import com.yc.photomall.function.mine.userhome.bean.WorkBean;
import com.yc.photomall.function.mine.userhome.view.UserHomeWorkFragment;
import com.yc.photomall.function.photoedit.view.APhotoEditActivity;

import java.util.List;

public class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.WorkViewHolder> {

    private List<WorkBean> workBeans;
    /**
     * Supplies the Context and starts the edit activity when a slot is tapped.
     */
    private UserHomeWorkFragment fragment;

    public WorkAdapter(List<WorkBean> workBeans, UserHomeWorkFragment fragment) {
        this.workBeans = workBeans;
        this.fragment = fragment;
    }

    /**
     * When isNewList is false, the new items are added to the current list in place, so that list
     * must be mutable, and the list given to the constructor changes too.
     */
    public void updateData(boolean isNewList, List<WorkBean> workBeans) {
        if (isNewList){
            this.workBeans = workBeans;
        } else {
            this.workBeans.addAll(workBeans);
        }
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public WorkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkViewHolder(ItemWork2in1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WorkViewHolder holder, int position) {
        holder.bindData(workBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return workBeans.size();
    }

    class WorkViewHolder extends RecyclerView.ViewHolder {

        private ItemWork2in1Binding binding;

        public WorkViewHolder(ItemWork2in1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(WorkBean workBean) {
            // An id of zero or less marks an empty slot.
            if (workBean.worksId1 > 0){
                ImageUtil.load(binding.ivThumb1, workBean.pic1);
                binding.tvName1.setText(workBean.name1);
                // Opens the editor for this slot's work id, passing true as newIntent's third
                // argument.
                binding.llWork1.setOnClickListener(v -> fragment.startActivity(APhotoEditActivity.newIntent(fragment.getContext(),
                        workBean.worksId1, true)));
            }
            if (workBean.worksId2 > 0){
                ImageUtil.load(binding.ivThumb2, workBean.pic2);
                binding.tvName2.setText(workBean.name2);
                binding.llWork2.setOnClickListener(v -> fragment.startActivity(APhotoEditActivity.newIntent(fragment.getContext(),
                        workBean.worksId2, true)));
            } else {
                binding.ivThumb2.setImageDrawable(null);
                binding.tvName2.setText(null);
                binding.llWork2.setOnClickListener(null);
            }
        }
    }

}
