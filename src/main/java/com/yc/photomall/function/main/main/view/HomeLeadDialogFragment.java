/*
 * A full-screen guide dialog that steps through four images as the user taps. Each tap increments
 * index, swaps in the next image and reports index 1, 2 or 3 to the registered IndexCallback,
 * which HomeFragment uses to scroll its list. The fourth tap dismisses the dialog without a
 * callback.
 */
package com.yc.photomall.function.main.main.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.yc.framework.lib.base.BaseDialog;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentHomeLeadBinding;
import com.yc.photomall.function.main.main.viewmodel.HomeViewModel;

public class HomeLeadDialogFragment extends BaseDialog<FragmentHomeLeadBinding, HomeViewModel> {

    /**
     * Number of taps so far; it is 0 while the first image shows.
     */
    private int index;

    private IndexCallback indexCallback;

    public static HomeLeadDialogFragment newInstance() {
        Bundle args = new Bundle();
        HomeLeadDialogFragment fragment = new HomeLeadDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {

        binding.ivPic.setImageResource(R.mipmap.lead_home_a);
        binding.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the third tap makes index 3, shows lead_home_d and reports 3; the
                // fourth tap makes index 4 and dismisses.
                index ++;
                if (index == 1){
                    binding.ivPic.setImageResource(R.mipmap.lead_home_b);
                }
                if (index == 2){
                    binding.ivPic.setImageResource(R.mipmap.lead_home_c);
                }
                if (index == 3){
                    binding.ivPic.setImageResource(R.mipmap.lead_home_d);
                }
                if (index > 3){
                    dismiss();
                    return;
                }
                // setIndexCallback must be called before the first tap, because the callback is
                // invoked here without a null check.
                indexCallback.indexCallback(index);



            }
        });
    }

    public void setIndexCallback(IndexCallback indexCallback){
        this.indexCallback = indexCallback;
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected int dialogAnimations() {
        return R.style.anim_center_to_center;
    }

    @Override
    protected int dialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int dialogHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Receives the step number, 1 to 3, after each image change.
     */
    public interface IndexCallback{
        void indexCallback(int index);
    }
}
