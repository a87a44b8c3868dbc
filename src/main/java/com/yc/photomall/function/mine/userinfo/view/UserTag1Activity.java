/*
 * Second step of profile editing: shows photography preference and identity as tag lists and saves
 * the choices into the same UserExt through UserInfoViewModel. initView wires the buttons and
 * requests both option lists and the saved profile. Each observer rebuilds its adapter or stores
 * the profile, then calls initViewByUser to mark the saved selections. On save, selected tag
 * positions are mapped back to codes in the view model's lists, and a successful save or the skip
 * row opens UserTag2Activity.
 */
package com.yc.photomall.function.mine.userinfo.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.databinding.ActivityUserEditorTag1Binding;
import com.yc.photomall.function.mine.userinfo.adapter.UserTagAdapter;
import com.yc.photomall.function.mine.userinfo.bean.SelectionItem;
import com.yc.photomall.function.mine.userinfo.bean.UserExt;
import com.yc.photomall.function.mine.userinfo.viewmodel.UserInfoViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@ImmersionBar(statusBarColor = "#00000000")
public class UserTag1Activity extends BaseActivity<ActivityUserEditorTag1Binding, UserInfoViewModel> implements DatePickerDialog.OnDateSetListener {

    private ArrayList<String> preference; // 摄影偏好
    private ArrayList<String> identity;   //摄影身份
    /**
     * Built when their option lists arrive and null until then.
     */
    UserTagAdapter preferencesAdapter;
    UserTagAdapter identityAdapter;
    public static String HIDE_BACK="HIDE_BACK";

    /***
     * 启动当前页面
     * @param context 上下文
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, UserTag1Activity.class);
    }

    public static Intent newIntent(Context context,boolean hideBack) {
        Intent intent=new Intent(context, UserTag1Activity.class);
        intent.putExtra(HIDE_BACK,hideBack);
        return intent;
    }

    /**
     * Null until getUserExtEvent delivers, so the save button does nothing before the profile has
     * loaded.
     */
    private UserExt userExt;
    private boolean hideBack=true;
    @Override
    protected void initView() {

        // The default of true hides back and shows the skip row when no extra was passed.
        hideBack=getIntent().getBooleanExtra(HIDE_BACK,true);

        binding.title.btnBack.setOnClickListener(v -> finish());
        binding.title.tvOk.setVisibility(View.GONE);
        if(hideBack){  //隐藏界面的返回按钮
            binding.title.btnBack.setVisibility(View.INVISIBLE);
            binding.llJump.setVisibility(View.VISIBLE);
        }else {
            binding.title.btnBack.setVisibility(View.VISIBLE);
            binding.llJump.setVisibility(View.GONE);
        }

        binding.btPrev.setOnClickListener(v -> finish());
        binding.btSave.setOnClickListener(v -> {
            // Tag positions index the view model lists directly, because the adapters were built
            // from those lists in the same order.
            Set<Integer> identitySet = binding.flIdentity.getSelectedList();
            //如果传入的对象不为空
            if(userExt!=null){
                // Reset first, so clearing every identity tag saves an empty identity; otherwise
                // it takes the code at a selected position.
                userExt.photographyIdentity="";
                if (identitySet.size()> 0) {
                    for (int index : identitySet) {
                        userExt.photographyIdentity= viewModel.getIdentityEvent().getValue().get(index).value;
                    }
                }
                Set<Integer> preferenceSet = binding.flHobby.getSelectedList();
                // Preferences allow several values: the list is cleared and refilled with the code
                // of every selected tag, and the single-string field is emptied.
                userExt.photographyPreferenceList.clear();
                userExt.photographyPreference="";
                if (preferenceSet.size() > 0) {
                    for (int index : preferenceSet) {
                        userExt.photographyPreferenceList.add(viewModel.getPreferenceEvent().getValue().get(index).value);
                    }
                }
                viewModel.saveUserExt(userExt);
            }
        });
        // Moves on without saving.
        binding.tvJump.setOnClickListener(v -> {
            startActivity(UserTag2Activity.newIntent(UserTag1Activity.this));
        });
        tryLoadData();
    }

    protected void tryLoadData() {
        viewModel.getSelectItems("photography_preference");
        viewModel.getSelectItems("photography_identity");
        viewModel.getUserExt();
    }

    @Override
    protected void initObservables() {
        // Each delivery replaces the adapter, so the saved selection is applied again right after.
        viewModel.getPreferenceEvent().observe(this, (ArrayList<SelectionItem> list) -> {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                stringList.add(list.get(i).name);
            }
            preferencesAdapter = new UserTagAdapter(this, stringList);
            binding.flHobby.setAdapter(preferencesAdapter);
            initViewByUser();
        });
        viewModel.getIdentityEvent().observe(this, (ArrayList<SelectionItem> list) -> {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                stringList.add(list.get(i).name);
            }
            identityAdapter = new UserTagAdapter(this, stringList);
            binding.flIdentity.setAdapter(identityAdapter);
            initViewByUser();
        });

        viewModel.getUserExtEvent().observe(this, (UserExt user) -> {
            this.userExt = user;
            initViewByUser();
        });

        // This listener passes hideBack on to UserTag2Activity; of the two setOnClickListener
        // calls on tvJump, the one that runs last is kept.
        binding.tvJump.setOnClickListener(v -> {
            startActivity(UserTag2Activity.newIntent(UserTag1Activity.this,hideBack));
        });

        // After a save, notifies listeners of key_update_userDetail and opens the next page with
        // the same hideBack.
        viewModel.getUserSaveEvent().observe(this, integer -> {
            LiveEventBus.get("key_update_userDetail").post(true);
            startActivity(UserTag2Activity.newIntent(UserTag1Activity.this,hideBack));
        });
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        Toast.makeText(this, String.format("%sddd%sdd:%s", year, monthOfYear, dayOfMonth), Toast.LENGTH_LONG).show();
    }

    /**
     * Quits until the profile exists, and applies each selection only once its adapter is built,
     * so the three events can arrive in any order.
     */
    private void initViewByUser() {
        if (userExt == null) {
            return;
        }
        if (preferencesAdapter != null && userExt.photographyPreferenceList.size() > 0) {
            Set<Integer> set = getPreferenceIndex(userExt.photographyPreferenceList);
            for (int i = 0; i < set.size(); i++) {
                preferencesAdapter.setSelectedList(set);
            }
        }

        if (identityAdapter != null && !Tools.isEmpty(userExt.photographyIdentity)) {
            // getIdentityIndex returns 0 when the saved code is not found, which marks the first
            // identity tag.
            identityAdapter.setSelectedList(new int[]{getIdentityIndex(userExt.photographyIdentity)});
        }

    }

    /**
     * Collects every list position whose code equals one of the saved codes, with duplicates
     * dropped by the set; for example, saved ["a","c"] over values [a, b, c] gives {0, 2}.
     */
    public Set<Integer> getPreferenceIndex(List<String> list){
        Set<Integer> idList=new HashSet<>();
        for(int i=0;i<viewModel.getPreferenceEvent().getValue().size();i++){
            for(int j=0;j<list.size();j++){
                if(viewModel.getPreferenceEvent().getValue().get(i).value.equals(list.get(j))){
                    idList.add(i);
                }
            }
        }
        return idList;
    }

    /**
     * Exact match on the code; returns 0 when nothing matches.
     */
    public int getIdentityIndex(String listId){
        for(int i=0;i<viewModel.getIdentityEvent().getValue().size();i++){
            if(viewModel.getIdentityEvent().getValue().get(i).value.equals(listId)){
                return i;
            }
        }
        return 0;
    }

}
