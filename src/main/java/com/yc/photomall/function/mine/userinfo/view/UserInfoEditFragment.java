/*
 * Provides one reusable single-field editor whose title, box height, length cap, hint and counter
 * depend on the type read from its arguments. Typing updates a length/cap counter and the confirm
 * button's colour and clickability. Confirm sends non-empty text, together with the type, to the
 * host UserInfoActivity; it then posts true on the key_update_userDetail event and hides the
 * keyboard. The activity prefills the field through setEtContent before showing the editor.
 */
package com.yc.photomall.function.mine.userinfo.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.common.utils.ViewUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.FragmentEditUserInfoBinding;
import com.yc.photomall.function.mine.userinfo.viewmodel.UserInfoViewModel;
import com.yc.photomall.function.photoedit.widget.EmojiInputFilter;

/**
 * 用户信息编辑
 */
@ImmersionBar(statusBarColor = "#00000000")
public class UserInfoEditFragment extends BaseFragment<FragmentEditUserInfoBinding, UserInfoViewModel> {
    
    public static int TAG=1;
    public static int NICKNAME=2;
    /**
     * INTRO has no initializer, so it is 0, the same value initView falls back to when no type
     * argument is present.
     */
    public static int INTRO;
    
    public static String KEY_TYPE="key_type";
    /**
     * Copied from the arguments in initView so that the listeners can branch on it later.
     */
    int type=0;
    
    public static UserInfoEditFragment newInstance(int type) {
        UserInfoEditFragment fragment = new UserInfoEditFragment();
        Bundle bundle=new Bundle();
        bundle.putInt(KEY_TYPE,type);
        fragment.setArguments(bundle);
        return fragment;
    }
    
    @Override
    protected void initView() {
        // Example: newInstance(NICKNAME) stores 2 under KEY_TYPE, which selects the nickname
        // branch with a 10-character cap.
        int fragmentType = getArguments().getInt(KEY_TYPE,0);
        type=fragmentType;
        if (fragmentType==INTRO) {
            binding.title.tvTitleName.setText("简介");
            binding.flContent.getLayoutParams().height= (int) NumberUtil.toPx(100);
            binding.tvIndicator.setText("0/80");
            binding.et.setHint(R.string.str_hint_user_intro);
            // The LengthFilter caps input at the same number the counter shows, here 80.
            // EmojiInputFilter runs alongside it on every edit.
            binding.et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80),new EmojiInputFilter()});
        } else if (fragmentType==TAG) {
            binding.title.tvTitleName.setText("标签");
            binding.flContent.getLayoutParams().height= (int) NumberUtil.toPx(100);
            binding.tvIndicator.setText("0/20");
            binding.et.setHint(R.string.str_hint_user_tag);
            binding.et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20),new EmojiInputFilter()});
        } else if (fragmentType==NICKNAME) {
            binding.title.tvTitleName.setText("昵称");
            binding.flContent.getLayoutParams().height= (int) NumberUtil.toPx(50);
            binding.tvIndicator.setText("0/10");
            binding.et.setHint(R.string.str_hint_user_nickname);
            binding.et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10),new EmojiInputFilter()});
        }
    
        binding.title.btnBack.setOnClickListener(view -> {
            // The cast requires this fragment to be hosted by UserInfoActivity.
            UserInfoActivity activity = (UserInfoActivity) getActivity();
            activity.changeToUserInfoFragmnetWithoutContent();
        });
        
        // setOnClickListener makes the button clickable, so until afterTextChanged first runs, it
        // accepts taps even when the field is empty.
        binding.title.tvOk.setOnClickListener(view -> {
            UserInfoActivity activity = (UserInfoActivity) getActivity();
            // Empty text skips the hand-back, so the editor stays shown, but the update event is
            // still posted and the keyboard is still hidden.
            if(binding.et.getText().toString().length()>0){
                activity.changeToUserInfoFragmnet(binding.et.getText().toString(),type);
            }
            LiveEventBus.get("key_update_userDetail").post(true);
            ViewUtil.hideSoftInputWindow(binding.title.tvOk);
        });
    
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
            }
    
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
            }
    
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // A non-empty field makes confirm dark and clickable; clearing the field greys the
                // button and blocks taps.
                if(length>0){
                    binding.title.tvOk.setTextColor(viewModel.color(R.color.color_1d1d1f));
                    binding.title.tvOk.setClickable(true);
                }else{
                    binding.title.tvOk.setTextColor(viewModel.color(R.color.color_949497));
                    binding.title.tvOk.setClickable(false);
                }
                // The counter uses the String length, so typing abc as a nickname shows 3/10.
                if(type==TAG){
                    binding.tvIndicator.setText(length+"/20");
                }else if(type==NICKNAME){
                    binding.tvIndicator.setText(length+"/10");
                }else if(type==INTRO){
                    binding.tvIndicator.setText(length+"/80");
                }
            }
        });
    }
    
    @Override
    protected void tryLoadData() {
    
    }
    
    public void setEtContent(String s) {
        // Null, empty or the literal placeholder text is ignored, which keeps the field's current
        // text and hint. binding must already exist, so this works only after initView has run.
        if(TextUtils.isEmpty(s)|| s.equals("请输入")){
            return;
        }
        binding.et.setText(s);
    }
}
