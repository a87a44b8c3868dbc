/*
 * Shows a user's works as grid cards in a RecyclerView and turns card taps into calls on the
 * owning WorkFragment or into launches of the photo editor. The adapter keeps one list, which
 * WorkFragment either swaps out or extends through updateData. Each ViewHolder binds one UserWork
 * to its card and wires copy, delete, share and edit actions to that work. The work's saveType
 * decides whether the delete button shows and which editor intent is built.
 */
package com.yc.photomall.function.mine.work.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemWorkBinding;
import com.yc.photomall.function.mine.work.bean.UserWork;
import com.yc.photomall.function.mine.work.view.WorkFragment;
import com.yc.photomall.function.photoedit.view.APhotoEditActivity;

import java.util.List;

public class UserWorkAdapter extends RecyclerView.Adapter<UserWorkAdapter.WorkViewHolder> {
    /**
     * Owned by the adapter once passed in: updateData appends to it in place, so the list handed
     * over must be mutable.
     */
    private List<UserWork> workInfoBeans ;
    private WorkFragment fragment ;

    public UserWorkAdapter(List<UserWork> workInfoBeans , WorkFragment fragment) {
        this.workInfoBeans = workInfoBeans ;
        this.fragment = fragment ;
    }

    /**
     * Refresh results replace the list reference, and load-more results are appended to it.
     * notifyDataSetChanged then rebinds every visible card, because no changed range is tracked.
     */
    public void updateData(boolean isNewList , List<UserWork> workInfoBeanArrayList){
            if(isNewList){
                workInfoBeans = workInfoBeanArrayList;
            }else{
                workInfoBeans.addAll(workInfoBeanArrayList);
            }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public WorkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkViewHolder(ItemWorkBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull WorkViewHolder holder, int position) {
        holder.bindData(workInfoBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return workInfoBeans.size();
    }

    class WorkViewHolder extends RecyclerView.ViewHolder{

        private ItemWorkBinding binding ;
        /**
         * Tracks whether this holder's llEdit menu is open; each tap on ivTip flips this flag and
         * the menu's visibility together.
         */
        private boolean isClick = false ;

        public WorkViewHolder(@NonNull ItemWorkBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView ;
        }

        public void bindData(UserWork work){
            binding.tvName.setText(work.name);
            binding.tvSpec.setText(work.skuName);
            ImageUtil.load(binding.ivWork,work.thumbnailUrl);
            binding.llWholeWorkEdit.setOnClickListener((view)->{
                if(work.saveType == 1){
                    fragment.toEdit(work);
                }
            });
            binding.ivTip.setOnClickListener((view)->{
                if(!isClick){
                    binding.llEdit.setVisibility(View.VISIBLE);
                    isClick = true ;
                }else{
                    binding.llEdit.setVisibility(View.GONE);
                    isClick = false ;
                }
            });
            binding.tvCopy.setOnClickListener((view)->{
                fragment.copyWork(work);
            });
            binding.tvDel.setOnClickListener((view)->{
                fragment.delWork(work);
            });
            // Copy is hidden for every work, while delete is hidden only for saveType 3, so a work
            // with saveType 1 or 2 shows delete.
            binding.tvCopy.setVisibility(View.GONE);
            if(work.saveType == 3){
                binding.tvDel.setVisibility(View.GONE);
            }else{
                binding.tvDel.setVisibility(View.VISIBLE);
            }
            binding.tvShare.setOnClickListener((view -> {
                fragment.shareWork(work);
            }));
            // A work with saveType 3 opens the editor through newIntent with the flag set to true.
            // Any other saveType opens it through newDraftIntent. Both are keyed by worksId.
            binding.llWholeWorkEdit.setOnClickListener((view -> {

                if(work.saveType == 3){
                    fragment.startActivity(APhotoEditActivity.newIntent(fragment.getContext(),
                            work.worksId,true));
                }else {
                    fragment.startActivity(APhotoEditActivity.newDraftIntent(fragment.getContext(),
                            work.worksId));
                }
            }));
        }
    }
}
