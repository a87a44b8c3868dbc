/*
 * Collects a user's extended profile (name, age, gender, income, education, industry, province and
 * city) and saves it through UserInfoViewModel. initView wires the pickers and then requests the
 * option lists and the saved profile. The observers in initObservables turn each returned
 * SelectionItem list into display names and call initViewByUser, which fills in whatever data has
 * arrived so far. Province and city names come from a local province.json asset, parsed into a
 * tree of Province objects holding CityBean lists. Picker choices write codes or ids into the
 * shared userExt field, and a successful save posts an update event and opens UserTag1Activity.
 */
package com.yc.photomall.function.mine.userinfo.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.databinding.ActivityUserTagBinding;
import com.yc.photomall.function.mine.address.bean.AreaBean;
import com.yc.photomall.function.mine.address.bean.CityBean;
import com.yc.photomall.function.mine.address.bean.Province;
import com.yc.photomall.function.mine.userinfo.adapter.GenderAdapter;
import com.yc.photomall.function.mine.userinfo.bean.SelectionItem;
import com.yc.photomall.function.mine.userinfo.bean.UserExt;
import com.yc.photomall.function.mine.userinfo.viewmodel.UserInfoViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

@ImmersionBar(statusBarColor = "#00000000")
public class UserIntoExtActivity extends BaseActivity<ActivityUserTagBinding, UserInfoViewModel> implements DatePickerDialog.OnDateSetListener {

    /**
     * Gender tag adapter built in initView; the tag position is stored as the gender value, so 0
     * is 男 and 1 is 女, and initViewByUser marks that position again.
     */
    GenderAdapter adapter;

    private ArrayList<String> preference; // 摄影偏好
    /**
     * Display names of the loaded option lists, kept in the same order as the view model's
     * SelectionItem lists so that one picker index addresses both the name here and the code
     * there.
     */
    private ArrayList<String> income;  //收入
    private ArrayList<String> education; //学历
    private ArrayList<String> equipement; //设备
    private ArrayList<String> industry; //行业
    private ArrayList<String> identity;   //摄影身份

    /**
     * Profile being edited; it is replaced by the object delivered through getUserExtEvent, and
     * the pickers and the save button always write into whichever instance is current.
     */
    private UserExt userExt=new UserExt();

    /**
     * Province tree read from the asset; options2Items is the city list of the chosen province and
     * is reloaded each time the city row is tapped.
     */
    private List<Province> options1Items = new ArrayList<>();
    private List<CityBean> options2Items = new ArrayList<>();

    /**
     * -1 means no province chosen yet; it is set by the province picker or by getProvinceId when
     * the saved provinceId is found, and the city row refuses to open while it is below 0.
     */
    private int selectProvincePos=-1;
    /**
     * City position inside the chosen province's city list; reset to -1 whenever a different
     * province is picked.
     */
    private int selelctCityPos=-1;
    /**
     * Intent extra key read in initView; when the extra is absent the page behaves as if it were
     * true.
     */
    public static String HIDE_BACK="HIDE_BACK";

    /***
     * 启动当前页面
     * @param context 上下文
     */
    public static Intent newIntent(Context context) {
        // Without the extra, initView falls back to hideBack = true.
        return new Intent(context, UserIntoExtActivity.class);
    }
    /***
     * 启动当前页面
     * @param context 上下文
     */
    public static Intent newIntent(Context context,boolean hideBack) {
        // true hides the back button and shows the skip row, false does the opposite.
        Intent intent=new Intent(context, UserIntoExtActivity.class);
        intent.putExtra(HIDE_BACK,hideBack);
        return intent;
    }

    private boolean hideBack=true;

    @Override
    protected void initView() {

        // The default of true means a plain newIntent(context) launch hides back and offers the
        // skip row.
        hideBack=getIntent().getBooleanExtra(HIDE_BACK,true);

        binding.title.btnBack.setOnClickListener(v -> finish());
        binding.title.tvOk.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the back button's space in the title bar.
        if(hideBack){  //隐藏界面的返回按钮
            binding.title.btnBack.setVisibility(View.INVISIBLE);
            binding.llJump.setVisibility(View.VISIBLE);
        }else {
            binding.title.btnBack.setVisibility(View.VISIBLE);
            binding.llJump.setVisibility(View.GONE);
        }

        List<String> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        adapter = new GenderAdapter(this, list);
        binding.flGender.setAdapter(adapter);
        binding.flGender.setOnTagClickListener((view, position, parent) -> {
            userExt.gender=position;
            return false;
        });


        // The picker opens only once the income names have arrived. The chosen name is shown,
        // while the code at the same index of the view model list is stored; for example, picking
        // index 2 stores getIncomeEvent().getValue().get(2).value.
        binding.llIncome.setOnClickListener(v -> {
            if (income != null && income.size() > 0) {
                // 条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, option3, v1) -> {
                    //返回的分别是三个级别的选中位置
                    binding.etUserIncome.setText(income.get(options1));
                    userExt.income = viewModel.getIncomeEvent().getValue().get(options1).value;
                }).build();
                pvOptions.setPicker(income);
                pvOptions.setTitleText("请选择收入");
                pvOptions.show();
            }
        });

        // Same pattern as income, over the education list.
        binding.llEducation.setOnClickListener(v -> {
            if (education != null && education.size() > 0) {
                // 条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, option3, v1) -> {
                    //返回的分别是三个级别的选中位置
                    binding.etUserDegree.setText(education.get(options1));
                    userExt.education = viewModel.getEducationEvent().getValue().get(options1).value;
                }).build();
                pvOptions.setPicker(education);
                pvOptions.setTitleText("请选择学历");
                pvOptions.show();
            }
        });

        // Same pattern as income, over the industry list, storing into engagedIndustry.
        binding.llIndustry.setOnClickListener(v -> {
            if (industry != null && industry.size() > 0) {
                // 条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, option3, v1) -> {
                    //返回的分别是三个级别的选中位置
                    binding.etUserJob.setText(industry.get(options1));
                    userExt.engagedIndustry = viewModel.getIndustryEvent().getValue().get(options1).value;
                }).build();
                pvOptions.setPicker(industry);
                pvOptions.setTitleText("请选择行业");
                pvOptions.show();
            }
        });

        binding.llProvince.setOnClickListener(v -> {
            if (options1Items != null && options1Items.size() > 0) {
                // 条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, option3, v1) -> {
                    //返回的分别是三个级别的选中位置
                    binding.etUserProvice.setText(options1Items.get(options1).name);
                    // Only a different province clears the city. areaId goes to 0 and the text
                    // resets to the placeholder, because the old city id belongs to another
                    // province. Picking the same province again keeps the city.
                    if(selectProvincePos!=options1){  //重新选择省份
                        selectProvincePos=options1;
                        userExt.provinceId=options1Items.get(options1).id;
                        userExt.areaId=0;
                        binding.etUserCity.setText("市");
                        selelctCityPos=-1;
                    }
                }).build();

                // The picker takes plain strings, so names are copied in order; a picker index
                // therefore matches an options1Items index.
                List<String> provinceList=new ArrayList<>();
                for (int i=0;i<options1Items.size();i++){
                    provinceList.add(options1Items.get(i).name);
                }

                pvOptions.setPicker(provinceList);
                // Reopens on the previous choice when there is one.
                if(selectProvincePos>-1){
                    pvOptions.setSelectOptions(selectProvincePos);
                }
                pvOptions.setTitleText("请选择省份");
                pvOptions.show();
            }
        });

        binding.llCity.setOnClickListener(v -> {
            if(selectProvincePos<0){
                toast("请先选择省份");
                return;
            }
            // Read again on every tap so it always matches the province chosen most recently.
            options2Items = options1Items.get(selectProvincePos).citys; //获取城市
            if (options2Items != null && options2Items.size() > 0) {
                // 条件选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, option3, v1) -> {
                    //返回的分别是三个级别的选中位置
                    binding.etUserCity.setText( options2Items.get(options1).name);
                    //保存选择的下标
                    selelctCityPos=options1;
                    // areaId holds the id of the picked CityBean.
                    userExt.areaId=  options2Items.get(options1).id;
                }).build();
                List<String> cityList=new ArrayList<>();
                for (int i=0;i<options2Items.size();i++){
                    cityList.add( options2Items.get(i).name);
                }
                pvOptions.setPicker(cityList);
                if(selelctCityPos>-1){
                    pvOptions.setSelectOptions(selelctCityPos);
                }
                pvOptions.setTitleText("请选择城市");
                pvOptions.show();
            }
        });

        binding.flGender.setMaxSelectCount(1);


        // Name and age are read from the text fields only at save time; an empty age field leaves
        // the earlier age value in place.
        binding.btSave.setOnClickListener(v -> {  //保存数据
             if(userExt!=null){
                 userExt.name=binding.etUserName.getText().toString();
                 String age=binding.etUserAge.getText().toString();
                 if(!TextUtils.isEmpty(age)){
                     userExt.age=Integer.parseInt(age);
                 }

                 viewModel.saveUserExt(userExt);
             }
        });

        // Moves on without saving, passing hideBack to the next page.
        binding.tvJump.setOnClickListener(v -> {
            startActivity(UserTag1Activity.newIntent(UserIntoExtActivity.this,hideBack));
        });


        // The option lists and the profile arrive later through the observers in initObservables,
        // while the province tree is loaded synchronously from assets.
        tryLoadData();
        initJsonData();
    }

    /**
     * Requests the three option categories by key and then the saved profile; the results come
     * back through the view model events observed in initObservables.
     */
    protected void tryLoadData() {
        viewModel.getSelectItems("education");
        viewModel.getSelectItems("income");
        viewModel.getSelectItems("engaged_industry");
        viewModel.getUserExt();
    }

    @Override
    protected void initObservables() {
        // Every observer here calls initViewByUser, so the form is refilled as each piece arrives
        // in any order; a field whose lookup list is not loaded yet shows empty text until that
        // list arrives.
        viewModel.getUserExtEvent().observe(this, (UserExt user) -> {
            this.userExt = user;
            initViewByUser();
        });

        // Keeps only the names, in list order, so a picker index still maps to the view model
        // list.
        viewModel.getIncomeEvent().observe(this, (ArrayList<SelectionItem> list) -> {
            if (list != null) {
                income = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    income.add(list.get(i).name);
                }
                initViewByUser();
            }
        });

        viewModel.getEducationEvent().observe(this, (ArrayList<SelectionItem> list) -> {
            if (list != null) {
                education = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    education.add(list.get(i).name);
                }
                initViewByUser();
            }
        });

        viewModel.getIndustryEvent().observe(this, (ArrayList<SelectionItem> list) -> {
            if (list != null) {
                industry = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    industry.add(list.get(i).name);
                }
                initViewByUser();
            }
        });

        // After a save, notifies listeners of key_update_userDetail and opens the next profile
        // page with the same hideBack.
        viewModel.getUserSaveEvent().observe(this, integer -> {
            LiveEventBus.get("key_update_userDetail").post(true);
            startActivity(UserTag1Activity.newIntent(this,hideBack));
        });

    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

    }

    /**
     * Shows the stored profile values. Text fields are filled only for values that look set: a
     * non-empty name or code, and an age or id above 0.
     */
    private void initViewByUser(){
        if(userExt==null){
            return;
        }
        adapter.setSelectedList(new int[]{userExt.gender});
        adapter.notifyDataChanged();
        if(!TextUtils.isEmpty(userExt.name))
            binding.etUserName.setText(userExt.name);
        if(userExt.age>0)
            binding.etUserAge.setText(""+userExt.age);

        if(!TextUtils.isEmpty(userExt.income))
            binding.etUserIncome.setText(getIncomeString(userExt.income));

        if(!TextUtils.isEmpty(userExt.education))
            binding.etUserDegree.setText(getEducationString(userExt.education));

        if(!TextUtils.isEmpty(userExt.engagedIndustry))
            binding.etUserJob.setText(getIndustryString(userExt.engagedIndustry));
        // getProvinceId also sets selectProvincePos, so the city is looked up only after it. If
        // the saved id is not in the asset list, the position is unchanged and, while it is still
        // -1, the city is skipped.
        if(userExt.provinceId>0){
            binding.etUserProvice.setText(getProvinceId(userExt.provinceId));
            if(userExt.areaId>0 && selectProvincePos>-1){
                binding.etUserCity.setText(getCityId(userExt.areaId));
            }
        }
    }

    /**
     * Maps a stored code to its display name by scanning the loaded list. An item matches when its
     * value contains the code, and the first match wins. Returns an empty string when the list is
     * not loaded or nothing matches.
     */
    public String getIncomeString(String income) {
        if (viewModel.getIncomeEvent().getValue() == null)
            return "";
        for (int i=0;i<viewModel.getIncomeEvent().getValue().size();i++){
            if(viewModel.getIncomeEvent().getValue().get(i).value.contains(income)){
                return viewModel.getIncomeEvent().getValue().get(i).name;
            }
        }
        return "";
    }

    /**
     * Same lookup as getIncomeString, over the education list.
     */
    public String getEducationString(String education) {
        if (viewModel.getEducationEvent().getValue() == null)
            return "";
        for (int i=0;i<viewModel.getEducationEvent().getValue().size();i++){
            if(viewModel.getEducationEvent().getValue().get(i).value.contains(education)){
                return viewModel.getEducationEvent().getValue().get(i).name;
            }
        }
        return "";
    }

    /**
     * Same lookup as getIncomeString, over the industry list.
     */
    public String getIndustryString(String industry) {
        if (viewModel.getIndustryEvent().getValue() == null)
            return "";
        for (int i=0;i<viewModel.getIndustryEvent().getValue().size();i++){
            if(viewModel.getIndustryEvent().getValue().get(i).value.contains(industry)){
                return viewModel.getIndustryEvent().getValue().get(i).name;
            }
        }
        return "";
    }

    /**
     * 初始化数据,  用于实时显示省份选择
     */

    private void initJsonData() {  //jsonArray ---> java实体类
        // Asset text, then a flat AreaBean list, then the nested province tree.
        options1Items = AreaListToProvices(parseData(getJson(this, "province.json"))); //用Gson 转成实体

    }

    // 将从asset目录下获取的json字符串转化为一级实体类集合
    public ArrayList<AreaBean> parseData(String result) {
        // Each array element becomes an AreaBean through Gson. Any failure is printed and the
        // items built so far are returned, so empty or unreadable text yields an empty list.
        ArrayList<AreaBean> listdata  = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AreaBean entity = gson.fromJson(data.optJSONObject(i).toString(), AreaBean.class);
                listdata.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listdata ;
    }
    // 将区域一级集合转化为省市区三级实体类集合
    public  ArrayList<Province> AreaListToProvices(ArrayList<AreaBean> areaList) {
        // Expects a flat list in order, with each province followed by its cities and each city by
        // its areas. Type 1 starts a Province, type 2 appends a CityBean to the latest province,
        // and type 3 appends the AreaBean to the latest city. For example, [1, 2, 3, 2] gives one
        // province with two cities, the first holding one area. A city or area with no parent
        // before it throws, and the catch returns the provinces built so far.
        ArrayList<Province> list = new ArrayList<Province>();
        try {
            int currentprovice = 0;
            int currentcity = 0;
            for (int i = 0; i < areaList.size(); i++) {
                if (areaList.get(i).type == 1) {
                    Province province = new Province();
                    province.name = areaList.get(i).name;
                    province.id = areaList.get(i).id;  //保存省ID
                    list.add(province);
                    currentprovice = currentprovice + 1;
                    currentcity = 0;
                }
                if (areaList.get(i).type == 2) {
                    CityBean city = new CityBean();
                    city.name = areaList.get(i).name;
                    city.id = areaList.get(i).id;   //保存市ID
                    list.get(currentprovice - 1).citys.add(city);
                    currentcity = currentcity + 1;
                }
                if (areaList.get(i).type == 3) {
                    list.get(currentprovice - 1).citys.get(currentcity - 1).areas.add(areaList.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 解析从assets中获取的json文件
     *
     * @param context
     * @param fileName
     */
    public String getJson(Context context, String fileName) {
        // Lines are joined without separators, which JSON tolerates; a missing asset yields an
        // empty string.
        StringBuilder builder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line = null;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Linear search by id that also stores the found index in selectProvincePos, which the city
     * lookup and the picker preselection rely on; returns an empty string when the id is not
     * found.
     */
    public String getProvinceId(int provinceId){  //获取provinceId对应的下标
        for(int i=0;i<options1Items.size();i++){
            if(options1Items.get(i).id==provinceId){
                selectProvincePos=i;
                return options1Items.get(i).name;
            }
        }
        return "";
    }
    /**
     * Searches only the cities of the province at selectProvincePos and records the match in
     * selelctCityPos, so selectProvincePos must already be valid.
     */
    public String getCityId(int cityId){  //获取cityId 对应的下标

        List<CityBean> list=options1Items.get(selectProvincePos).citys;
        for(int i=0;i<list.size();i++){
            if(list.get(i).id==cityId){
                selelctCityPos=i;
                return list.get(i).name;
            }
        }
        return "";
    }

}
