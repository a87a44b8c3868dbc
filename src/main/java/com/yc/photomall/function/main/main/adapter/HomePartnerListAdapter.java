/*
 * Shows partner images for one AppTemplateListDto in a RecyclerView. The constructor trims the
 * row's modules to a multiple of three, and getItemCount shows at most nine of them. Each holder
 * loads its image and reports an event on bind; on tap it reports again and jumps through
 * SkipUtil.homeSkip to the module's jumpPage. The template is kept so every event can carry its
 * name, id and sort.
 */
package com.yc.photomall.function.main.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.photomall.databinding.ItemHomePartnerBinding;
import com.yc.photomall.function.main.main.bean.AppTemplateListDto;
import com.yc.photomall.function.main.main.bean.ModuleListDto;
import com.yc.photomall.utils.SkipUtil;
import com.yc.photomall.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePartnerListAdapter extends RecyclerView.Adapter<HomePartnerListAdapter.ViewHolder> {

    private final List<ModuleListDto> data;
    private AppTemplateListDto dto;

    public HomePartnerListAdapter(AppTemplateListDto dto) {
        this.dto = dto;
        ArrayList<ModuleListDto> moduleList = dto.moduleList;

        // Drops the remainder so only full groups of three remain. For example, 8 modules give
        // mode 2 and keep the first 6, while 2 modules keep none.
        int mode = moduleList.size() % 3;
        // subList returns a view over the template's moduleList, so a structural change to that
        // list after construction invalidates data.
        data = moduleList.subList(0, moduleList.size() - mode);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomePartnerBinding binding = ItemHomePartnerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(data.get(position), dto);
    }

    @Override
    public int getItemCount() {
        // Caps the display at nine: 14 modules trim to 12, and only the first 9 are shown.
        return Math.min(data.size(), 9);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemHomePartnerBinding binding;

        public ViewHolder(@NonNull ItemHomePartnerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(ModuleListDto itemDto, AppTemplateListDto dto) {
            ImageUtil.load(binding.ivContent, itemDto.imageUrl);
            // The tap reports an event with the same fields and event name as the bind-time one
            // below, then navigates.
            binding.ivContent.setOnClickListener(view -> {
                final Map<String, String> map1 = new HashMap<>();
                map1.put("unit_name", dto.name);
                map1.put("unit_id", dto.id + "");
                map1.put("home_unit_location", dto.sort + "");
                map1.put("unit_ad_id", itemDto.id + "");
                map1.put("unit_location", itemDto.componentPlace + "");
                Utils.umengCommonEvent(binding.getRoot().getContext(), "home_unit5_pageview", map1);
                SkipUtil.homeSkip(binding.ivContent.getContext(), itemDto.jumpPage);
            });
            final Map<String, String> map = new HashMap<>();
            map.put("unit_name", dto.name);
            map.put("unit_id", dto.id + "");
            map.put("home_unit_location", dto.sort + "");
            map.put("unit_ad_id", itemDto.id + "");
            map.put("unit_location", itemDto.componentPlace + "");
            Utils.umengCommonEvent(binding.getRoot().getContext(), "home_unit5_pageview", map);
        }
    }
}
