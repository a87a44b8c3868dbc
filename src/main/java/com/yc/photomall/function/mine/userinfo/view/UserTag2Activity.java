/*
 * Lets the user pick photography-equipment tags as one step of filling in their profile tags, then
 * saves the picks and moves on to the completeness screen. initView reads the hide-back flag,
 * wires the buttons and calls tryLoadData, which requests the equipment options and the user's
 * extended profile at the same time. Each response reaches its own observer, and both observers
 * call initViewByUser, because either response can arrive first. On save, the selected positions
 * are turned into option values and written into the loaded UserExt. When the save succeeds, the
 * activity posts an update notice and opens UserTag3Activity with the returned completeness and
 * the same hide-back flag.
 */
package com.yc.photomall.function.mine.userinfo.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.databinding.ActivityUserEditorTag2Binding;
import com.yc.photomall.function.mine.userinfo.adapter.UserTagAdapter;
import com.yc.photomall.function.mine.userinfo.bean.SelectionItem;
import com.yc.photomall.function.mine.userinfo.bean.UserExt;
import com.yc.photomall.function.mine.userinfo.viewmodel.UserInfoViewModel;
import com.yc.photomall.main.view.MainActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/***
 *  完善标签弹窗
 */
@ImmersionBar(statusBarColor = "#00000000")
public class UserTag2Activity  extends BaseActivity<ActivityUserEditorTag2Binding, UserInfoViewModel> {

    /**
     * Extra key for the hide-back flag. UserTag3Activity uses the same string, so the flag can be
     * passed straight on.
     */
    public static String HIDE_BACK = "HIDE_BACK";

    /**
     * Without the extra, initView reads hideBack as true.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, UserTag2Activity.class);
        return intent;
    }
    public static Intent newIntent(Context context,boolean hideBack) {
        Intent intent = new Intent(context, UserTag2Activity.class);
        intent.putExtra(HIDE_BACK,hideBack);
        return intent;
    }

    /**
     * When true, the title back button is invisible and the bottom skip row is shown; when false,
     * the reverse. It is also forwarded to UserTag3Activity after a save.
     */
    private boolean hideBack = true;

    @Override
    protected void initView() {
        hideBack = getIntent().getBooleanExtra(HIDE_BACK,true);
        //返回
        binding.title.btnBack.setOnClickListener(view -> finish());
        binding.title.tvOk.setVisibility(View.GONE);
        if(hideBack){
            binding.title.btnBack.setVisibility(View.INVISIBLE);
            //底部的关闭
            binding.llJump.setVisibility(View.VISIBLE);
        }else{
            binding.title.btnBack.setVisibility(View.VISIBLE);
            binding.llJump.setVisibility(View.GONE);
        }
        binding.btPrev.setOnClickListener(view -> {
            finish();
        });
        binding.btSave.setOnClickListener(view -> {
            //保存数据 -继续 按钮
            Set<Integer> set = binding.flQicai.getSelectedList();
            // userExt is set only once getUserExtEvent has delivered, so tapping save before then
            // does nothing.
            if(userExt!=null){
                // A fresh list replaces the loaded one, so deselected tags are dropped; with
                // nothing selected, an empty list is saved.
                userExt.photographyEquipmentList = new ArrayList<>();
                userExt.photographyEquipment = "";
                if(set.size()>0){
                    for (Integer s:set ) {
                        // Selected positions index into the current equipment options, and the
                        // option's value is saved rather than its shown name: position 2 saves
                        // options[2].value.
                        userExt.photographyEquipmentList.add(viewModel.getEquipmentEvent().getValue().get(s).value);
                    }
                }
                viewModel.saveUserExt(userExt);
            }

        });
        // Opens the main screen without finishing this one.
        binding.tvJump.setOnClickListener(view -> {
            startActivity(new Intent(this, MainActivity.class));
        });
        tryLoadData();

    }
    UserTagAdapter equimentAdapter;
    /**
     * Both requests are asynchronous; their results arrive only through the observers registered
     * in initObservables.
     */
    protected void tryLoadData(){
        viewModel.getSelectItems("photography_equipment");
        //再拉取一次标签
        viewModel.getUserExt();
    }
    @Override
    protected void initObservables() {
        // The adapter is rebuilt each time options arrive. It lists names in server order, so
        // adapter position i matches option index i, which save and getEquipmentIndex both depend
        // on.
        viewModel.getEquipmentEvent().observe(this, items -> {
            //拍摄器材标签
            List<String> strings = new ArrayList<>();
            for (int i = 0; i <items.size() ; i++) {
                strings.add(items.get(i).name);
            }
            equimentAdapter = new UserTagAdapter(this,strings);
            binding.flQicai.setAdapter(equimentAdapter);
            initViewByUser();
        });
        viewModel.getUserExtEvent().observe(this, userExt1 -> {
            userExt = userExt1;
            initViewByUser();
        });
        // integer is the completeness value from the save response.
        viewModel.getUserSaveEvent().observe(this, integer -> {
            //发送通知 修改
            LiveEventBus.get("key_update_userDetail").post(true);
            //跳转 三 成功界面
            startActivity(UserTag3Activity.newIntent(this,integer,hideBack));

        });
    }
    private UserExt userExt;
    /**
     * Preselection needs both the adapter and userExt, so whichever of the two responses arrives
     * second does the work. The first call returns early or skips.
     */
    private void initViewByUser(){
        if(userExt == null) {return;}
        // An empty saved list leaves every tag unselected.
        if(equimentAdapter!=null&&userExt.photographyEquipmentList.size()>0){
            //拍摄器材 标签
            Set<Integer> set = getEquipmentIndex( userExt.photographyEquipmentList);
            for (int i = 0; i <set.size() ; i++) {
                equimentAdapter.setSelectedList(set);
            }
        }
    }

    /**
     * Maps saved values back to option positions by comparing every option's value with every
     * saved entry. Example: option values [a, b, c] and saved [c, a] give {0, 2}. Saved entries
     * with no matching option are skipped. The equipment options must already have been posted.
     */
    public Set<Integer> getEquipmentIndex(List<String> list){
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i <viewModel.getEquipmentEvent().getValue().size() ; i++) {
            for (int j = 0; j <list.size() ; j++) {
                if(viewModel.getEquipmentEvent().getValue().get(i).value.equals(list.get(j))){
                    set.add(i);
                }
            }
        }
        return set;
    }
}
