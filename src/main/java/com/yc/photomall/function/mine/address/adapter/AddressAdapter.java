/*
 * Shows the user's shipping addresses as rows with name, phone, detailed address and a default
 * marker, and sends each row's actions back to the owning AddressActivity. Edit opens the editor
 * for that address. Delete drops the address from the local list and asks the activity to delete
 * it by id. A tap on the address area lets the activity select it. updateData swaps in a whole new
 * list.
 */
package com.yc.photomall.function.mine.address.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.photomall.databinding.ItemShouhuoAddressBinding;
import com.yc.photomall.function.mine.address.bean.AddressBean;
import com.yc.photomall.function.mine.address.view.AddressActivity;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    private List<AddressBean> addressBeans;
    /**
     * Every row's click handlers use this reference; AddressViewHolder is an inner class so it can
     * reach this field and the list.
     */
    AddressActivity activity;

    public AddressAdapter(List<AddressBean> addressBeans, AddressActivity activity) {
        this.activity = activity;
        this.addressBeans = addressBeans;
    }

    public void updateData(List<AddressBean> addressBeans) {
        this.addressBeans = addressBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressViewHolder(ItemShouhuoAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        holder.bindData(addressBeans.get(position));
    }

    @Override
    public int getItemCount() {
        return addressBeans.size();
    }

    /**
     * 收货地址Item
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {
        private ItemShouhuoAddressBinding binding;

        public AddressViewHolder(ItemShouhuoAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(AddressBean address) {
            binding.tvName.setText(address.name);
            binding.tvPhone.setText(address.mobile);
            // isDefault decides whether the marker shows; rows that are not the default use GONE,
            // so the marker takes no space.
            binding.btDefault.setVisibility(address.isDefault?View.VISIBLE:View.GONE);
            binding.tvDetailAddress.setText(address.detailedAddress);
            binding.ivEdit.setOnClickListener(view -> {
                activity.startEditorActivity(address);
            });
            binding.btDel.setOnClickListener(view -> {
                // The address leaves the shared list first, so getItemCount already counts one
                // fewer row when notifyDataSetChanged rebinds every row.
                addressBeans.remove(address);
                activity.deleteOneAddress(address.id);
                notifyDataSetChanged();
            });
            // 点击区域
            binding.llAddress.setOnClickListener(view -> {
                activity.selectOnAddress(address);
            });
        }
    }
}
