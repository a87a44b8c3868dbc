/*
 * Hosts the personal info screen as four fragments stacked in one container: the main info view
 * and three UserInfoEditFragment editors for tag, nickname and intro. Each changeTo method
 * prefills one editor and shows it while hiding the other three. changeToUserInfoFragmnet passes
 * the edited text back into UserInfoFragment and then shows the main view again. The editors reach
 * these methods by casting their host activity, so they must run inside this activity.
 */
package com.yc.photomall.function.mine.userinfo.view;

import android.content.Context;
import android.content.Intent;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivitySimpleMultifragmentBinding;
import com.yc.photomall.function.mine.userinfo.viewmodel.UserInfoViewModel;

/**
 * 个人信息
 */
@ImmersionBar(statusBarColor = "#00000000")
public class UserInfoActivity extends BaseActivity<ActivitySimpleMultifragmentBinding, UserInfoViewModel> {
    
    /**
     * These four fragments are created once in initView, or taken back from the fragment manager
     * after the activity is recreated, and are never replaced. Switching only
     * shows or hides them, so each one keeps its view and text.
     */
    private UserInfoFragment userInfoFragment;
    private UserInfoEditFragment tag;
    private UserInfoEditFragment nickName;
    private UserInfoEditFragment intro;
    
    public static String USER_DETAIL="USER_DETAIL";
    
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        return intent;
    }
    
    @Override
    protected void initView() {
        // After recreation the fragment manager already holds all four fragments. Finding the main
        // one by tag means the others exist too, so they are fetched again and no second set is
        // added.
        userInfoFragment = (UserInfoFragment) getSupportFragmentManager().findFragmentByTag("userInfo");
        if (userInfoFragment != null) {
            tag = (UserInfoEditFragment) getSupportFragmentManager().findFragmentByTag("tag");
            nickName = (UserInfoEditFragment) getSupportFragmentManager().findFragmentByTag("nickName");
            intro = (UserInfoEditFragment) getSupportFragmentManager().findFragmentByTag("intro");
            return;
        }
        userInfoFragment = UserInfoFragment.newInstance();
        tag = UserInfoEditFragment.newInstance(UserInfoEditFragment.TAG);
        intro= UserInfoEditFragment.newInstance(UserInfoEditFragment.INTRO);
        nickName = UserInfoEditFragment.newInstance(UserInfoEditFragment.NICKNAME);
        
        // All four fragments go into the same fl_content container in one transaction, and only
        // the main view starts visible.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, userInfoFragment, "userInfo")
                .add(R.id.fl_content, tag, "tag")
                .add(R.id.fl_content, nickName, "nickName")
                .add(R.id.fl_content, intro, "intro")
                .show(userInfoFragment)
                .hide(tag)
                .hide(nickName)
                .hide(intro)
                .commit();
        
    }
    
    @Override
    protected void initObservables() {

    }
    
    public void changeToUserInfoFragmnet(String s, int type) {
        // The type picks the setter. NICKNAME (2) goes to setNickName and INTRO goes to setIntro.
        // TAG, or any other value, falls through to setTag.
        if(type==(UserInfoEditFragment.NICKNAME)){
            //设置昵称
            userInfoFragment.setNickName(s);
        }else if(type==UserInfoEditFragment.INTRO){
            //简介
            userInfoFragment.setIntro(s);
        }else{
            //设置标签
            userInfoFragment.setTag(s);
        }
        
        // This uses the same show/hide set as changeToUserInfoFragmnetWithoutContent, but runs
        // only after the text has been handed over.
        getSupportFragmentManager().beginTransaction()
                .show(userInfoFragment)
                .hide(tag)
                .hide(nickName)
                .hide(intro)
                .commit();
    }
    
    /**
     * Called by the editors' back button. It returns to the main view and leaves UserInfoFragment
     * unchanged.
     */
    public void changeToUserInfoFragmnetWithoutContent() {
        getSupportFragmentManager().beginTransaction()
                .show(userInfoFragment)
                .hide(tag)
                .hide(nickName)
                .hide(intro)
                .commit();
    }
    
    public void changeToTagFragmnet(String tagName) {
        // The text is set before the editor is shown. Because the editors are reused, an empty or
        // placeholder value leaves whatever text the editor held before.
        tag.setEtContent(tagName);
        getSupportFragmentManager().beginTransaction()
                .show(tag)
                .hide(userInfoFragment)
                .hide(nickName)
                .hide(intro)
                .commit();
    }
    
    public void changeToIntroFragmnet(String tagName) {
        intro.setEtContent(tagName);
        getSupportFragmentManager().beginTransaction()
                .show(intro)
                .hide(userInfoFragment)
                .hide(nickName)
                .hide(tag)
                .commit();
    }
    
    public void changeToNickNameFragmnet(String tagName) {
        nickName.setEtContent(tagName);
        getSupportFragmentManager().beginTransaction()
                .show(nickName)
                .hide(userInfoFragment)
                .hide(intro)
                .hide(tag)
                .commit();
    }
}
