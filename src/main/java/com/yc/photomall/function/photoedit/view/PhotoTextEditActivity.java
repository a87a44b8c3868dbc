/*
 * Starts from newIntent's three extras. initView builds a PhotoBookTextEditView for the page and
 * registers a fragment lifecycle hook before any tab fragment exists. Each focus change arrives in
 * onFocusChanged, which always informs the page view. On a gain it records currentEditText and
 * either creates the tabs, on the first gain, or rebinds the live fragments. bindEditText hands
 * currentEditText to a fragment when its view is created or when focus moves, so every tab with a
 * view edits the focused box.
 */
package com.yc.photomall.function.photoedit.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.SimpleViewModel;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.databinding.ActivityPhotoTextEditBinding;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.widget.book.PhotoBookEditText;
import com.yc.photomall.function.photoedit.widget.book.PhotoBookTextEditView;

/**
 * 制作-文字编辑: shows one page with its text boxes editable, the tapped box focused, and the
 * size, colour and spacing tabs working on whichever box has focus. Confirming returns the edited
 * page (an EditInfoDto) to APhotoEditActivity.toTextEdit; leaving any other way drops the edits.
 */
@ImmersionBar(statusBarColor = "#00000000", statusBarDarkFont = false)
public class PhotoTextEditActivity extends BaseActivity<ActivityPhotoTextEditBinding, SimpleViewModel> {
    private static final String KEY_DATA = "key_data";
    private static final String KEY_ITEM = "key_item";
    private static final String KEY_INDEX = "key_index";
    /**
     * The order must match createFragment: position 0 is size, 1 is colour and 2 is spacing. The
     * array's length is the tab count.
     */
    private static final String[] TAB_TITLES = {"字号", "颜色", "间距"};

    /**
     * data is the page, item the text box to focus first and index the page's place in the book.
     */
    public static Intent newIntent(Context context, EditInfoDto data, EditTextDto item, int index) {
        Intent intent = new Intent(context, PhotoTextEditActivity.class);
        intent.putExtra(KEY_DATA, data);
        intent.putExtra(KEY_ITEM, item);
        intent.putExtra(KEY_INDEX, index);
        return intent;
    }

    private PhotoBookTextEditView textEditView;
    /**
     * The box the tabs edit. It is null until the first focus gain and is never cleared on a loss,
     * so the tabs keep editing the last focused box.
     */
    private PhotoBookEditText currentEditText;

    @Override
    protected void initView() {
        // The page arrives through the parcel, so the edits below change a copy until confirmed.
        EditInfoDto data = getIntent().getParcelableExtra(KEY_DATA);
        EditTextDto item = getIntent().getParcelableExtra(KEY_ITEM);
        // Falls back to 0 when the extra is missing.
        int index = getIntent().getIntExtra(KEY_INDEX, 0);
        binding.layoutAppBar.tvTitle.setText("文字编辑");
        binding.layoutAppBar.btnBack.setOnClickListener(v -> finish());
        binding.layoutAppBar.btnProjection.setVisibility(View.GONE);
        binding.tvSure.setOnClickListener(v -> setResult(data));
        // The tabs appear once a text box has focus; their fragments are bound to it as soon as
        // their views exist, before their first data load.
        binding.layoutTabParent.setVisibility(View.GONE);
        // Registered before the view pager has an adapter, so no tab fragment can create its view
        // unseen. The false argument limits the hook to fragments of this activity's own manager,
        // which is where FragmentStateAdapter(this) places the tabs.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                bindEditText(f);
            }
        }, false);
        // onFocusChanged is the focus callback, through which the page view reports each text
        // box's gain and loss.
        textEditView = new PhotoBookTextEditView(this, data, index, item, this::onFocusChanged, null);
        binding.layoutContent.addView(textEditView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A focused box becomes the one the tabs edit. A box losing focus lets the page turn a vertical
     * text back into its drawn form.
     */
    private void onFocusChanged(Pair<PhotoBookEditText, Boolean> pair) {
        // Passed on for gains and losses alike, before the loss check below.
        textEditView.valueChanged(pair.second);
        if (!pair.second) return;
        currentEditText = pair.first;
        // No adapter means this is the first focus gain: setupTabs shows and builds the tabs, and
        // the lifecycle hook binds their fragments as their views appear.
        if (binding.vpContent.getAdapter() == null) {
            setupTabs();
        } else {
            // Later gains rebind the tabs that already have views; tabs not yet created are bound
            // by the hook when their views appear.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                bindEditText(fragment);
            }
        }
    }

    private void setupTabs() {
        binding.layoutTabParent.setVisibility(View.VISIBLE);
        // Tab fragments are created by this adapter as the pager needs them, not all at once.
        binding.vpContent.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return PhotoTextSizeEditFragment.newInstance();
                } else if (position == 1) {
                    return PhotoTextColorEditFragment.newInstance();
                }
                return PhotoTextSpaceEditFragment.newInstance();
            }

            @Override
            public int getItemCount() {
                return TAB_TITLES.length;
            }
        });
        // attach needs the adapter to be set first and throws IllegalStateException otherwise.
        new TabLayoutMediator(binding.layoutTab, binding.vpContent, (tab, position) -> tab.setText(TAB_TITLES[position])).attach();
    }

    private void bindEditText(Fragment fragment) {
        // Before the first focus there is nothing to bind, and a fragment without a view is bound
        // by the lifecycle hook once its view exists. Fragments of any other type are left
        // untouched.
        if (currentEditText == null || fragment.getView() == null) return;
        if (fragment instanceof PhotoTextSizeEditFragment) {
            ((PhotoTextSizeEditFragment) fragment).bindEditText(currentEditText);
        } else if (fragment instanceof PhotoTextColorEditFragment) {
            ((PhotoTextColorEditFragment) fragment).bindEditText(currentEditText);
        } else if (fragment instanceof PhotoTextSpaceEditFragment) {
            ((PhotoTextSpaceEditFragment) fragment).bindEditText(currentEditText);
        }
    }
}
