/*
 * Stand-in for com.zhy:flowlayout (not served here): TagAdapter, the data behind a TagFlowLayout.
 * It makes one view per item, keeps the positions to show as selected when the layout is
 * (re)built, and marks selected views with setSelected so selectors in item layouts show it.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> presetSelected = new HashSet<>();
    /** Set by the TagFlowLayout showing this adapter; rebuilds its views. */
    Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * The library's default only logs. It shows selection by checking a TagView around each item,
     * so its item selectors use state_checked rather than state_selected.
     */
    public void onSelected(int position, View view) {
        view.setSelected(true);
    }

    public void unSelected(int position, View view) {
        view.setSelected(false);
    }

    public void setSelectedList(int... positions) {
        Set<Integer> set = new HashSet<>();
        for (int pos : positions) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> positions) {
        presetSelected.clear();
        presetSelected.addAll(positions);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    Set<Integer> getPresetSelected() {
        return presetSelected;
    }
}
