/*
 * Lets the user fill in or edit a delivery address: name, phone, a default switch, a
 * province/city/district chosen from a three-level picker, and a free-text street line. On start
 * it copies any address passed in the intent into the form and loads a region tree from the
 * province.json asset, splitting it into three index-aligned lists that the picker walks by
 * province, then city, then district. A pick stores the chosen region objects. Saving copies the
 * form fields and chosen ids into the address, checks them, and hands the address to the view
 * model, whose result event closes the screen on success.
 */
package com.yc.photomall.function.mine.address.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityUserEditorAddressBinding;
import com.yc.photomall.function.mine.address.bean.AddressBean;
import com.yc.photomall.function.mine.address.bean.AreaBean;
import com.yc.photomall.function.mine.address.bean.CityBean;
import com.yc.photomall.function.mine.address.bean.Province;
import com.yc.photomall.function.mine.address.viewmodel.AddressViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 编辑收货地址
 */
@ImmersionBar(statusBarColor = "#00000000")
public class AddressEditorActivity extends BaseActivity<ActivityUserEditorAddressBinding, AddressViewModel> {
    /**
     * Address being edited; null means a new one, which the save handler creates on first click.
     * It is filled from the intent extra in initView.
     */
    AddressBean address;
    public static String KEY_ADDRESS = "KEY_ADDRESS";

    /**
     * Picker data: options2Items.get(i) holds the cities of province i and
     * options3Items.get(i).get(j) the districts of city j in that province, so all three lists
     * must stay index-aligned.
     */
    private List<Province> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaBean>>> options3Items = new ArrayList<>();


    /**
     * Last picker choice, null until the user picks; while null, save leaves the address's
     * existing region ids untouched.
     */
    private Province selectedProvince;
    private CityBean selectedCity;
    private AreaBean selectedArea;

    /**
     * Omits the extra when address is null, so the screen opens empty and save builds a new bean.
     */
    public static Intent newIntent(Context context, AddressBean address) {
        Intent intent = new Intent(context, AddressEditorActivity.class);
        if (address != null) {
            intent.putExtra(KEY_ADDRESS, address);
        }
        return intent;
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText(R.string.str_shouhuo_address);
        binding.title.btnBack.setOnClickListener(view -> finish());
        binding.title.tvOk.setVisibility(View.INVISIBLE);
        binding.llSelectAddress.setOnClickListener(view -> {
            //选择省、市、区地址
            showPickerView();
        });
        // Form text always overwrites the bean, but region ids are overwritten only when a picker
        // choice exists, so an edited address keeps its ids if the picker is never used.
        binding.btSave.setOnClickListener(view -> {
            if (address == null) {
                address = new AddressBean();
            }
            address.name = binding.etName.getText().toString();
            address.address = binding.etAddress.getText().toString();
            address.mobile = binding.etPhone.getText().toString();
            address.isDefault = binding.svDefault.isOpened();
            if (selectedProvince != null) address.provinceId = selectedProvince.id;
            if (selectedCity != null) address.cityId = selectedCity.id;
            if (selectedArea != null) address.areaId = selectedArea.id;
            if (VerifiedAddress(address)) {
                viewModel.saveAddress(address);
            }
        });

        // An intent without the extra leaves address null and the form empty.
        address = getIntent().getParcelableExtra(KEY_ADDRESS);
        if (address != null) {
            initViewByValue(address);
        }

        // Calling run() rather than start() executes initJsonData on this thread, so the picker
        // lists are filled before initView returns.
        new Thread(() -> initJsonData()).run();

    }

    @Override
    protected void initObservables() {
        super.initObservables();


        // Only value 1, posted after a successful save or delete, closes the screen with a true
        // result; 0 leaves the form open for another try.
        viewModel.getAddressEvent().observe(this, obj -> {
            if (obj == 1) {
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                setResult(new BooleanDto(true));
                finish();
            }
        });
    }

    private void initViewByValue(AddressBean address) {


        binding.etName.setText(address.name);

        binding.etPhone.setText(address.mobile);
        binding.svDefault.setOpened(address.isDefault);

        // detailedAddress is split at its first space: the part before it goes to the region
        // label, and the rest, space included, goes to the street field. For example "ProvCityArea
        // Road 1" gives the label "ProvCityArea" and the street " Road 1".
        int indexOf = address.detailedAddress.indexOf(" ");
        binding.tvAddress.setText(address.detailedAddress.substring(0, indexOf));
        binding.tvAddress.setTextColor(viewModel.color(R.color.color_1d1d1f));
        binding.etAddress.setText(address.detailedAddress.substring(indexOf));

    }


    /**
     * 显示省市区选择布局
     */
    private void showPickerView() {

        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Each level falls back to an empty string when its list is empty, so the label is
                // the names that exist joined with no separator.
                String address1 = options1Items.size() > 0
                        ? options1Items.get(options1).getPickerViewText() : "";
                String address2 = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2).name : "";
                String address3 = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3).name : "";

                String tx = address1 + address2 + address3;

                binding.tvAddress.setText(tx);
                // A province without cities or a city without districts leaves selectedCity or
                // selectedArea null. The old id is then kept, and for a new address validation
                // stops at the region message.
                selectedArea = options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0
                        ? options3Items.get(options1).get(options2).get(options3) : null;

                selectedProvince = options1Items.get(options1);

                selectedCity = options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(options2) : null;
                binding.tvAddress.setTextColor(viewModel.color(R.color.color_1d1d1f));
            }
        })
                .setTitleText("地址选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16);
        OptionsPickerView pvOptions = builder.build();
        // The lists are passed as they are at click time; if the asset failed to load they are
        // empty.
        pvOptions.setPicker(options1Items, options2Items, options3Items); //三级选择器

        pvOptions.show();
        //强制隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // The keyboard is hidden after the picker is shown so a keyboard opened from the text
        // fields does not cover it.
        View focus = getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }

    }

    /**
     * Reads the asset as one string, parses it to a flat list, groups that list into a province
     * tree, then splits the tree into the three picker lists.
     */
    private void initJsonData() {//解析数据

        String JsonData = getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<AreaBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        ArrayList<Province> provinces = AreaListToProvices(jsonBean);

        //添加省份数据
        options1Items = provinces;

        // For province i, the city list and the list of per-city district lists are filled in the
        // same j order, so index j selects the same city in both.
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<AreaBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）


            for (int j = 0; j < options1Items.get(i).citys.size(); j++) {//遍历该省份的所有城市
                CityList.add(options1Items.get(i).citys.get(j));

                //添加城市
                ArrayList<AreaBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the districts into a fresh list rather than reusing the city's own list.
                City_AreaList.addAll(options1Items.get(i).citys.get(j).areas);

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据

            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * 转换实体
     */
    public ArrayList<AreaBean> parseData(String result) {//Gson 解析
        // Each array element is converted one by one with Gson. Any failure, such as malformed
        // JSON or an empty string, is caught, and the beans parsed so far are returned.
        ArrayList<AreaBean> areaBeans = new ArrayList<>();
        try {
            JSONArray dataArray = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < dataArray.length(); i++) {
                AreaBean areaBean = gson.fromJson(dataArray.optJSONObject(i).toString(), AreaBean.class);
                areaBeans.add(areaBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areaBeans;
    }


    /**
     * Relies on the flat list being ordered depth-first: each type 1 entry opens a province, each
     * type 2 entry after it opens a city in that province, and each type 3 entry goes into the
     * latest city. For example [P1, C1, A1, A2, C2, A3, P2] gives P1 with C1{A1, A2} and C2{A3},
     * then P2 with no cities. A city before any province makes currentProvince - 1 equal to -1;
     * the exception is caught and the provinces built so far are returned.
     */
    public ArrayList<Province> AreaListToProvices(ArrayList<AreaBean> areaBeans) {
        ArrayList<Province> provinces = new ArrayList<>();
        // Each counter is one past the index of the latest province, or of the latest city within
        // it; currentCity resets to 0 on each new province.
        int currentProvince = 0;
        int currentCity = 0;
        try {
            for (int i = 0; i < areaBeans.size(); i++) {
                if (areaBeans.get(i).type == 1) {//省
                    Province province = new Province();
                    province.name = areaBeans.get(i).name;
                    province.id = areaBeans.get(i).id;
                    provinces.add(province);
                    currentProvince++;
                    currentCity = 0;
                }
                if (areaBeans.get(i).type == 2) {//市
                    CityBean cityBean = new CityBean();
                    cityBean.name = areaBeans.get(i).name;
                    cityBean.id = areaBeans.get(i).id;
                    provinces.get(currentProvince - 1).citys.add(cityBean);
                    currentCity++;
                }
                if (areaBeans.get(i).type == 3) {//区
                    provinces.get(currentProvince - 1).citys.get(currentCity - 1).areas.add(areaBeans.get(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinces;
    }


    /**
     * Lines are appended without their line breaks, which JSON tolerates; a missing asset yields
     * an empty string.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    /**
     * Checks run in a fixed order and only the first failure is toasted: street text, then region
     * ids (0 means none chosen), then name, then phone. Text is checked only for empty, so
     * whitespace passes.
     */
    private boolean VerifiedAddress(AddressBean address) {
        if (address.address == null || address.address.isEmpty()) {
            toast("请填写详细地址");
            return false;
        }
        if (address.provinceId == 0 || address.cityId == 0 || address.areaId == 0) {
            toast("请选择省市区");
            return false;
        }
        if (address.name == null || address.name.isEmpty()) {
            toast("请填写姓名");
            return false;
        }
        if (address.mobile == null || address.mobile.isEmpty()) {
            toast("请填写电话");
            return false;
        }
        return true;
    }

}
