/*
 * Collects one top-dressing record for a plot of land and posts it to the server. When the
 * launching Intent has pageType "edit", the form is first filled from a serialized
 * LandDetialBean.ZhuiFeiBean; otherwise it starts empty. onCreate binds the views, sets up the
 * numeric inputs and builds one date picker that both date labels share. onViewClicked either
 * opens that picker for a chosen label, recording which one in timeType, or checks every input and
 * hands the values to httpSave. If the server answers with code 1, the activity returns result
 * code 35 to its caller and finishes.
 */
package com.eltavex.usermanage.staffhome;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.base.BaseActivity;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.LandDetialBean;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.dyh.tool.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 描述：添加土地-添加追肥
 */
public class LandAddTopdressingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.edtTitle)
    EditText edtTitle;
    @BindView(R.id.edtFertilization)
    EditText edtFertilization;
    @BindView(R.id.edtLastQuantity)
    EditText edtLastQuantity;
    @BindView(R.id.edtThisInvestment)
    EditText edtThisInvestment;
    @BindView(R.id.edtFeedback)
    EditText edtFeedback;
    @BindView(R.id.edtDrugMoney)
    EditText edtDrugMoney;
    @BindView(R.id.edtDrugDetial)
    EditText edtDrugDetial;
    @BindView(R.id.txtTimeFertilizer)
    TextView txtTimeFertilizer;
    @BindView(R.id.txtTimeTopdressing)
    TextView txtTimeTopdressing;
    @BindView(R.id.btnSend)
    Button btnSend;

    //变量
    private String getTitle = "";
    /**
     * These hold the submitted values. onViewClicked reads each one again from its view before
     * httpSave, so any value copied from mData in edit mode is only a starting value.
     */
    private String getFertilization = "";
    private String getLastQuantity = "";
    private String getThisInvestment = "";
    private String getFeedback = "";
    private String getTimeFertilizer = "";
    private String getTimeTopdressing = "";
    private String getDrugMoney = "";
    private String getDrugDetial = "";
    //获取上下文
    private LandAddTopdressingActivity mContext = null;
    // 页面标识 edit：编辑
    private String pageType = "";
    //获取土地id
    private int getId = -1;
    /**
     * Record id sent as the "id" parameter. It is read only in edit mode and stays 0 otherwise,
     * and in that case httpSave leaves it out.
     */
    private int getGrowthId = 0;
    //追肥详情
    private LandDetialBean.ZhuiFeiBean mData = null;
    /**
     * Zero-based index of the record. The header shows it plus one, so index 2 is shown as the
     * third top dressing. It is 0 when the extra is absent.
     */
    private int positionItem = -1;//查看的追肥项

    //type区分是施肥时间还是追肥时间
    private String timeType = "";
    /**
     * Each of these strings is both the picker title and the key that onTimeSelect compares
     * timeType against, so the two must stay distinct.
     */
    private String Time_Type_Fertilizer = "请选择施肥时间";
    private String Time_Type_Topdressing = "请选择追肥时间";
    /**
     * One picker serves both date labels. It is built by showTimePicker during onCreate, so it
     * exists before any click can reach onViewClicked.
     */
    private TimePickerView pvTime;//时间选择器


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set and bound before initNormal and showTimePicker run, because both
        // use bound views.
        setContentView(R.layout.activity_land_topdressing);
        ButterKnife.bind(this);

        //变量
        mContext = this;
        pageType = getIntent().getStringExtra("pageType");
        getId = getIntent().getIntExtra("getId", -1);
        positionItem = getIntent().getIntExtra("positionItem", 0);
        initNormal();

        showTimePicker();


        //设置置顶标题
        txtTitle.setText("第" + (positionItem + 1) + "次追肥");

        //是编辑还是新增
        if ("edit".equals(pageType)) {
            //获取施肥信息id
            getGrowthId = getIntent().getIntExtra("getGrowthId", 0);
            // The extra is cast straight to ZhuiFeiBean. Its two time values go through
            // TimeUtils.transForDate1 with the same yyyy-MM-dd pattern that getTime uses, so
            // prefilled dates and newly picked dates look the same.
            mData = (LandDetialBean.ZhuiFeiBean) getIntent().getSerializableExtra("mData");
            //获取传过来的施肥信息
            getFertilization = mData.getShifei();//种植作物
            getLastQuantity = mData.getChanliang();//上次量产
            getThisInvestment = mData.getTouzi();//本次投资
            getFeedback = mData.getFankui();//本次反馈
            getTimeFertilizer = TimeUtils.transForDate1(mData.getSf_time(), "yyyy-MM-dd");//施肥时间
            getTimeTopdressing = TimeUtils.transForDate1(mData.getZf_time(), "yyyy-MM-dd");//追肥时间

            //显示追肥信息
            edtFertilization.setText(mData.getShifei());
            // The drug money and drug detail values are only shown here. They reach getDrugMoney
            // and getDrugDetial when a send reads the views again.
            edtLastQuantity.setText(mData.getChanliang());
            edtThisInvestment.setText(mData.getTouzi());
            edtFeedback.setText(mData.getFankui());
            edtDrugMoney.setText(mData.getYy_money());
            edtDrugDetial.setText(mData.getYy_content());
            txtTimeFertilizer.setText(getTimeFertilizer);
            txtTimeTopdressing.setText(getTimeTopdressing);
        }
    }


    /**
     * Gives the quantity and money fields a decimal number keyboard, each with a two-place limit
     * set by ShowToast.MoneyAfterDot. It is called from onCreate after binding.
     */
    @Override
    public void initNormal() {
        //设置置定标题
        toolbarTitle.setText("追肥方案");

        //切换键盘
        edtLastQuantity.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ShowToast.MoneyAfterDot(edtLastQuantity, 2);        //输入框小数点位置控制
        edtThisInvestment.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ShowToast.MoneyAfterDot(edtThisInvestment, 2);        //输入框小数点位置控制
        edtDrugMoney.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ShowToast.MoneyAfterDot(edtDrugMoney, 2);        //输入框小数点位置控制
    }

    /**
     * The generated binding class sends clicks from these four ids to this method.
     */
    @OnClick({R.id.iv_back, R.id.txtTimeFertilizer, R.id.txtTimeTopdressing, R.id.btnSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnSend:
                //输入框判空
                getFertilization = edtFertilization.getText().toString();
                // The checks run in a fixed order and stop at the first empty input, each with its
                // own toast, so httpSave runs only when all eight values are non-empty. For
                // example, an empty feedback field stops the send at that check even if both dates
                // are also blank.
                if (TextUtils.isEmpty(getFertilization)) {
                    ShowToast.ShowShorttoast(LandAddTopdressingActivity.this, "请输入种植作物！");
                    return;
                }
                getLastQuantity = edtLastQuantity.getText().toString();
                if (TextUtils.isEmpty(getLastQuantity)) {
                    ShowToast.ShowShorttoast(LandAddTopdressingActivity.this, "请输入上次量产（斤）！");
                    return;
                }
                getThisInvestment = edtThisInvestment.getText().toString();
                if (TextUtils.isEmpty(getThisInvestment)) {
                    ShowToast.ShowShorttoast(LandAddTopdressingActivity.this, "请输入本次投资（¥）！");
                    return;
                }
                getFeedback = edtFeedback.getText().toString();
                if (TextUtils.isEmpty(getFeedback)) {
                    ShowToast.ShowShorttoast(LandAddTopdressingActivity.this, "请输入本次反馈！");
                    return;
                }
                // The dates are read from the label text. That text stays empty until a pick in
                // the picker or the edit-mode prefill fills it in.
                getTimeFertilizer = txtTimeFertilizer.getText().toString();
                if (TextUtils.isEmpty(getTimeFertilizer)) {
                    ShowToast.ShowShorttoast(LandAddTopdressingActivity.this, "请选择施肥时间！");
                    return;
                }
                getTimeTopdressing = txtTimeTopdressing.getText().toString();
                if (TextUtils.isEmpty(getTimeTopdressing)) {
                    ShowToast.ShowShorttoast(LandAddTopdressingActivity.this, "请选择追肥时间！");
                    return;
                }
                getDrugMoney = edtDrugMoney.getText().toString();
                if (TextUtils.isEmpty(getDrugMoney)) {
                    ShowToast.ShowShorttoast(LandAddTopdressingActivity.this, "请输入用药投资（¥）！");
                    return;
                }
                getDrugDetial = edtDrugDetial.getText().toString();
                if (TextUtils.isEmpty(getDrugDetial)) {
                    ShowToast.ShowShorttoast(LandAddTopdressingActivity.this, "请输入用药详情！");
                    return;
                }
                httpSave();
                break;
            case R.id.txtTimeFertilizer:
                // timeType is set before show so that onTimeSelect knows which label to fill. The
                // title is set again because the same picker serves both labels.
                timeType = Time_Type_Fertilizer;
                pvTime.setTitleText(timeType);
                pvTime.show();
                break;
            case R.id.txtTimeTopdressing:
                timeType = Time_Type_Topdressing;
                pvTime.setTitleText(timeType);
                pvTime.show();
                break;
        }
    }


    //    调用添加追肥方案接口
    private void httpSave() {
        HttpParams params = new HttpParams();
        // yid is the user id stored under MeConstant.UID, or 0 when none is stored.
        params.put("yid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("tid", getId);//土地id
        // The "id" field is added only in edit mode, so new records are posted without it.
        if ("edit".equals(pageType)) {
            params.put("id", getGrowthId);//培育方案id
        }
        params.put("shifei", getFertilization);//种植作物
        params.put("chanliang", getLastQuantity);//上次量产
        params.put("touzi", getThisInvestment);//本次投资
        params.put("fankui", getFeedback);//本次反馈
        params.put("sf_time", getTimeFertilizer);//施肥时间
        params.put("zf_time", getTimeTopdressing);//追肥时间
        params.put("yy_money", getDrugMoney);//用药投资
        params.put("yy_content", getDrugDetial);//用药详情

        OkGo.<String>post("http://api.example//yonghu/kehu/add_zhuifei").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "-------------追肥方案---body：" + body);
                // The body is parsed into a BaseBean, and only its code and msg decide what
                // happens next.
                BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                int code = baseBean.getCode();
                String msg = baseBean.getMsg();

                // Code 1 counts as success: the server message is shown, result code 35 is set on
                // an empty Intent for the caller, and the page closes. Any other code only shows
                // the message and leaves the form open.
                if (code == 1) {
                    MyUtil.mytoast(LandAddTopdressingActivity.this.mContext, msg);
                    //关闭当前页面
                    Intent intent = new Intent();
                    setResult(35, intent); // 关闭上页面之跳转并回传值
                    finish();
                } else {
                    MyUtil.mytoast(LandAddTopdressingActivity.this, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request shows the Response's toString as a toast and keeps the form as
                // it is.
                Toast.makeText(LandAddTopdressingActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Builds the shared picker with year, month and day wheels only. Each pick is sent to one
     * label according to timeType.
     */
    private void showTimePicker() {
        // selectedDate is left at the current time, so the picker opens on today.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        //设置时间开始范围
        startDate.set(1900, 0, 1);
        //设置时间结束范围
        endDate.set(2050, 11, 31);
        // Calendar months are zero-based, so set(1900, 0, 1) and set(2050, 11, 31) limit the
        // wheels to the first day of 1900 through the last day of 2050.
        pvTime = new TimePickerBuilder(LandAddTopdressingActivity.this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // If timeType matches neither constant, for example while it is still empty, the
                // pick is ignored.
                if (timeType.equals(Time_Type_Fertilizer)) {
                    txtTimeFertilizer.setText(getTime(date));
                } else if (timeType.equals(Time_Type_Topdressing)) {
                    txtTimeTopdressing.setText(getTime(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("") //取消按钮文字
                .setSubmitText("") //确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText(timeType)//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(ContextCompat.getColor(this, R.color.black))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.black))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(this, R.color.black))//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .setTextColorCenter(ContextCompat.getColor(this, R.color.main))
                .setTextColorOut(ContextCompat.getColor(this, R.color.txt_black_66))
                .build();

        // This setup runs only when the picker has a dialog, which isDialog(true) asked for. The
        // container is stretched to full width and placed at the bottom, and the window gets
        // bottom gravity, a slide animation and a light 0.1 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        MyLogUtils.debug("getTime()", "------choice date millis: " + date.getTime());
        // The pattern pads month and day to two digits, so month 3 and day 5 give "-03-05" after
        // the year. It uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

}
