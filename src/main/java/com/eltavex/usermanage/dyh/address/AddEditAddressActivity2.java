/*
 * Address form screen: initNormal binds the fields, hooks the region picker to the sheng, shi and
 * xian boxes, and in edit mode prefills the form from the passed AddressBean. httpSave checks the
 * text fields and posts them. Only a success response sets the result and closes the screen;
 * failures and errors just show a toast and leave the form open.
 */
package com.eltavex.usermanage.dyh.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.HttpParams;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.address.area.CityJsonHandler;
import com.eltavex.usermanage.url.MyUrl;

/**
 * 新增 / 编辑收货地址（pageType "add" / "edit"，编辑时带 "data" 与 "addressId"），保存后返回 2。
 * 省市区从 CityJsonHandler 的三级数据中选择。
 */
public class AddEditAddressActivity2 extends BaseActivity {

    private EditText edtName, edtPhone, edtSheng, edtShi, edtXian, edtAddress;
    private CheckBox cbDefault;
    /**
     * Stays 0 when adding; httpSave sends an id parameter only when this is non-zero.
     */
    private int addressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_address2);
        initNormal();
    }

    @Override
    public void initNormal() {
        edtName = findViewById(R.id.edtName);
        edtPhone = findViewById(R.id.edtPhone);
        edtSheng = findViewById(R.id.edtSheng);
        edtShi = findViewById(R.id.edtShi);
        edtXian = findViewById(R.id.edtXian);
        edtAddress = findViewById(R.id.edtAddress);
        cbDefault = findViewById(R.id.cbDefault);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btnSave).setOnClickListener(v -> httpSave());
        // initJsonData reads the asset synchronously and calls this lambda before it returns. If
        // reading fails, the callback never runs and the region fields stay ordinary editable text
        // boxes.
        CityJsonHandler.create().initJsonData((provinces, cities, areas) -> {
            View.OnClickListener pick = v -> {
                // The picker returns three indexes that select from the parallel nested lists; for
                // example, indexes 2, 0, 3 give provinces[2], cities[2][0] and areas[2][0][3].
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, option2, options3, view) -> {
                    edtSheng.setText(provinces.get(options1).getPickerViewText());
                    edtShi.setText(cities.get(options1).get(option2));
                    edtXian.setText(areas.get(options1).get(option2).get(options3));
                }).setTitleText("城市选择").build();
                pvOptions.setPicker(provinces, cities, areas);
                pvOptions.show();
            };
            for (EditText region : new EditText[]{edtSheng, edtShi, edtXian}) {
                // Made non-focusable so a tap opens the picker instead of the keyboard; the text
                // then comes from picker choices or the edit-mode prefill.
                region.setFocusable(false);
                region.setOnClickListener(pick);
            }
        });
        // Any pageType other than the exact string edit, including a missing extra, is treated as
        // adding.
        boolean edit = "edit".equals(getIntent().getStringExtra("pageType"));
        ((TextView) findViewById(R.id.toolbar_title)).setText(edit ? "编辑收货地址" : "新增收货地址");
        if (edit) {
            addressId = getIntent().getIntExtra("addressId", 0);
            // In edit mode the data extra must be present; a missing one gives a null bean and the
            // next line throws.
            AddressBean bean = (AddressBean) getIntent().getSerializableExtra("data");
            edtName.setText(bean.getName());
            edtPhone.setText(bean.getMobile());
            edtSheng.setText(bean.getSheng());
            edtShi.setText(bean.getShi());
            edtXian.setText(bean.getXian());
            edtAddress.setText(bean.getAddress());
            cbDefault.setChecked(bean.getIs_default() == MyUrl.Address_Default_Yes);
        }
    }

    /**
     * Trims the input, so a field holding only spaces counts as empty in the check in httpSave.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    private void httpSave() {
        // All six text fields must be non-blank; the checkbox needs no value, and the phone number
        // gets no format check.
        if (TextUtils.isEmpty(text(edtName)) || TextUtils.isEmpty(text(edtPhone)) || TextUtils.isEmpty(text(edtSheng))
                || TextUtils.isEmpty(text(edtShi)) || TextUtils.isEmpty(text(edtXian)) || TextUtils.isEmpty(text(edtAddress))) {
            MyUtil.mytoast(this, "请填写完整的收货信息");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
        if (addressId != 0) params.put("id", addressId);
        params.put("name", text(edtName));
        params.put("mobile", text(edtPhone));
        params.put("sheng", text(edtSheng));
        params.put("shi", text(edtShi));
        params.put("xian", text(edtXian));
        params.put("address", text(edtAddress));
        // The checkbox is sent as one of the two MyUrl default-flag constants, not as a boolean.
        params.put("is_default", cbDefault.isChecked() ? MyUrl.Address_Default_Yes : MyUrl.Address_Default_No);
        HpGo.newInstance().HttpGo(this, true, MyUrl.Url_Address_Add_Or_Edit, params, new HpCallback() {
            @Override
            public void onSuccess(String data, String msg) {
                MyUtil.mytoast0(AddEditAddressActivity2.this, msg);
                // Setting the result before finish lets the caller detect the save; leaving
                // through iv_back sets no result, so the default cancelled result is returned.
                setResult(MyUrl.ResultCode_Address_Add_Edit_Back);
                finish();
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                MyUtil.mytoast0(AddEditAddressActivity2.this, msg);
            }

            @Override
            public void onError(int code, String msg) {
                MyUtil.mytoast0(AddEditAddressActivity2.this, code + "," + msg);
            }
        });
    }
}
