/*
 * Adapter that keeps its own copy of the H5 entries given to setData and binds one entry per row.
 * Binding a row loads the banner, sets the title and attaches a click that passes the entry's link
 * to SkipUtil.homeSkip with the row's context. The list changes only through setData, which always
 * refreshes every row.
 */
package com.yc.photomall.function.works.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemWorksH5Binding;
import com.yc.photomall.function.works.main.bean.ProductCategoryH5Bean;
import com.yc.photomall.utils.SkipUtil;

import java.util.ArrayList;

/**
 * H5 entries of the chosen category: a banner and a title each; a tap opens the entry's page.
 */
public class WorksH5ListAdapter extends RecyclerView.Adapter<WorksH5ListAdapter.ViewHolder> {

    /**
     * Owned by the adapter: setData copies the caller's items in, so later changes to the caller's
     * list are not seen until setData is called again.
     */
    private final ArrayList<ProductCategoryH5Bean> data = new ArrayList<>();

    /**
     * A category without H5 entries comes with a null list, which empties this one.
     */
    public void setData(ArrayList<ProductCategoryH5Bean> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        // A full refresh, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemWorksH5Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemWorksH5Binding binding;

        ViewHolder(ItemWorksH5Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindData(ProductCategoryH5Bean bean) {
            ImageUtil.load(binding.ivBanner, bean.appBannerUrl);
            binding.tvTitle.setText(bean.title);
            // h5AllLink is the complete address; homeSkip opens web links in the H5 page.
            binding.getRoot().setOnClickListener(v -> SkipUtil.homeSkip(v.getContext(), bean.h5AllLink));
        }
    }
}
