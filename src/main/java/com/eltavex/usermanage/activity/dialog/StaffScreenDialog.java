/*
 * A bottom sheet that filters staff by labels and by two date ranges, one for creation and one for
 * last order follow-up, and reports the choice through StaffScreenInterface. newInstance stores
 * the label list in the arguments, and onCreate reads it back. onCreateView then binds the views,
 * builds one shared date picker and fills the tag layout with label titles. Tapping a date field
 * records which of the four dates is being edited and shows the picker; the picker's callback
 * writes the chosen day into that field's text and string. Confirm turns the selected tag
 * positions into a comma-separated id string and sends it with the four dates. Clear resets
 * everything and sends empty values, and both end by dismissing.
 */
package com.eltavex.usermanage.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.LabelBean;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.flow.FlowLayout;
import com.eltavex.usermanage.dyh.tool.flow.TagAdapter;
import com.eltavex.usermanage.dyh.tool.flow.TagFlowLayout;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 员工筛选
 */
public class StaffScreenDialog extends DialogFragment {


    @BindView(R.id.viewNull)
    View viewNull;
    @BindView(R.id.flowLabel)
    TagFlowLayout flowLabel;
    @BindView(R.id.txtCreateBegin)
    TextView txtCreateBegin;
    @BindView(R.id.txtCreateEnd)
    TextView txtCreateEnd;
    @BindView(R.id.txtOrderBegin)
    TextView txtOrderBegin;
    @BindView(R.id.txtOrderEnd)
    TextView txtOrderEnd;

    private Unbinder bind;

    /**
     * The label list comes from the arguments. setLabelData iterates it without a null check, so
     * newInstance must be given a non-null list.
     */
    private List<LabelBean> labelBean;
    private Context mContext;
    /**
     * Set through onlisten. Clear and Confirm call it directly, so it must be set before either is
     * tapped.
     */
    StaffScreenInterface screenInterface;//筛选回调接口

    String chooseLabelIdChild = "";
    String chooseLabelChild = "";
    /**
     * Parallel lists built in setLabelData: index i holds the title and the id of the same label,
     * and tag positions from the layout index both lists.
     */
    private List<String> getLabelChild;
    private List<String> getLabelIdChild;
    private boolean isHaveData;
    private TimePickerView pvTime;
    /**
     * Names which of the four date fields the next picker result belongs to. The click handler
     * sets it just before showing the picker.
     */
    private String timeType = "";
    private String Time_Create_Begin = "createBegin";
    private String Time_Create_End = "createEnd";
    private String Time_Order_Begin = "orderBegin";
    private String Time_Order_End = "orderEnd";
    /**
     * Chosen dates as yyyy-MM-dd strings. They are null until picked and become empty strings
     * after Clear.
     */
    private String getCreateBegin;
    private String getCreateEnd;
    private String getOrderBegin;
    private String getOrderEnd;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the picker builder and the tag inflation, both of which run later in
        // onCreateView.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // An unchecked cast back to the list stored by newInstance.
            labelBean = (List<LabelBean>) getArguments().getSerializable("labelBean");

        }
    }

    public static StaffScreenDialog newInstance(List<LabelBean> order) {
        Bundle args = new Bundle();
        // The cast requires a Serializable list implementation, such as ArrayList; any other list
        // type throws a ClassCastException here.
        args.putSerializable("labelBean", (Serializable) order);
        StaffScreenDialog fragment = new StaffScreenDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = inflater.inflate(R.layout.dialog_staff_screen, null, false);
        // Binding must come first, because setLabelData and the picker callback use the bound
        // views.
        bind = ButterKnife.bind(this, inflate);

        initView();
        // The picker is built once here and reused for all four date fields.
        showTimePicker();
        setLabelData();//展示标签筛选数据
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            View decor = window.getDecorView();
            decor.setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full width, content height, anchored to the bottom, with the input-method slide
            // animation.
            attributes.gravity = Gravity.BOTTOM;
            attributes.windowAnimations = android.R.style.Animation_InputMethod;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws on a second call, so it must stay paired with the single bind in
        // onCreateView.
        bind.unbind();
    }


    private void initView() {

    }

    @OnClick({R.id.viewNull, R.id.txtClear, R.id.txtCreateBegin, R.id.txtCreateEnd, R.id.txtOrderBegin, R.id.txtOrderEnd, R.id.txtSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.viewNull://关闭
                dismiss();
                break;
            case R.id.txtClear://清除
                // Both the shown text and the stored strings are reset, so the values sent below
                // are empty rather than the old dates.
                txtCreateBegin.setText("");
                txtCreateEnd.setText("");
                txtOrderBegin.setText("");
                txtOrderEnd.setText("");
                getCreateBegin = "";
                getCreateEnd = "";
                getOrderBegin = "";
                getOrderEnd = "";
                if (flowLabel != null) {
                    if (flowLabel.getAdapter() != null) {
                        if (labelBean != null && labelBean.size() > 0) {
                            // Runs only when the adapter exists and there are labels. -1 is the
                            // value getSelectLabelChild reads as nothing selected.
                            flowLabel.getAdapter().setSelectedList(-1);
                        }
                    }
                }
                chooseLabelIdChild = "";
                chooseLabelChild = "";
                // Reports the cleared state at once, with an empty id string and empty dates,
                // without waiting for Confirm.
                screenInterface.screenInfer("", getCreateBegin, getCreateEnd, getOrderBegin, getOrderEnd);
                dismiss();
                break;
            case R.id.txtCreateBegin://创建开始时间
                // The field is recorded before the picker is shown, because the shared callback
                // reads timeType to know which date to fill.
                timeType = Time_Create_Begin;
                pvTime.show();
                break;
            case R.id.txtCreateEnd://创建结束时间
                timeType = Time_Create_End;
                pvTime.show();
                break;
            case R.id.txtOrderBegin://最后跟单开始时间
                timeType = Time_Order_Begin;
                pvTime.show();
                break;
            case R.id.txtOrderEnd://最后跟单结束时间
                timeType = Time_Order_End;
                pvTime.show();
                break;
            case R.id.txtSure://确定直接筛选
                // Collects the selected labels, reports them and dismisses.
                getSelectLabelChild();
                break;
        }
    }

    /**
     * 回调事件
     *
     * @param onlishListen
     */
    public void onlisten(StaffScreenInterface onlishListen) {
        // Replaces any earlier listener; only one receiver is kept.
        this.screenInterface = onlishListen;
    }

    //-----------------------------标签筛选------------------------------------------------------------------------------
    //设置标签数据
    private void setLabelData() {
        getLabelChild = new ArrayList<>();
        getLabelIdChild = new ArrayList<>();
        // Each label adds one title and one id at the same index, so the two lists stay aligned.
        // An empty list gives an empty tag layout.
        for (int i = 0; i < labelBean.size(); i++) {
            getLabelChild.add(labelBean.get(i).getTitle());
            getLabelIdChild.add(String.valueOf(labelBean.get(i).getId()));
        }

        TagAdapter tagAdapterChild = new TagAdapter<String>(getLabelChild) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated against flowLabel without being attached, so its layout
                // parameters are resolved from that parent.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.label_item_select_main, flowLabel, false);
                tv.setText(s);
                return tv;
            }
        };
        flowLabel.setAdapter(tagAdapterChild);
    }

    //--------------提交筛选-----------------
    List<String> labelListIdChild;
    List<String> labelListChild;

    //获取标签数据
    private void getSelectLabelChild() {
        // Fresh lists are made on every confirm, so earlier selections never carry over.
        labelListIdChild = new ArrayList<>();
        labelListChild = new ArrayList<>();
        // The selected positions are read through their string form, for example "[0, 2]".
        // Removing the brackets and spaces gives "0,2", which splits into positions 0 and 2.
        String valueSelectChild = flowLabel.getSelectedList().toString();
        String values = valueSelectChild.substring(1, valueSelectChild.length() - 1);
        String s = values.replace(" ", "");
        String[] split = s.split(",");
        // An empty selection gives an empty string here, and a first entry of -1 is the cleared
        // state set by Clear. Both cases leave the lists empty, so an empty id string is sent.
        if (TextUtils.isEmpty(s) || split[0].equals("-1")) {//没选择

        } else {
            for (int i = 0; i < split.length; i++) {
                // Each position picks the id and title at the same index. With positions 0 and 2
                // and ids 5, 8 and 9, the id list becomes 5 and 9.
                labelListIdChild.add(getLabelIdChild.get(Integer.parseInt(split[i])));
                labelListChild.add(getLabelChild.get(Integer.parseInt(split[i])));
            }
        }
        chooseLabelIdChild = getList(labelListIdChild);
        chooseLabelChild = getList(labelListChild);
        // Only the id string is reported, together with the four dates; a date that was never
        // picked is still null here.
        screenInterface.screenInfer(chooseLabelIdChild, getCreateBegin, getCreateEnd, getOrderBegin, getOrderEnd);
        dismiss();
    }


    /**
     * Joins the non-empty entries with commas and skips null or empty ones. For example, entries
     * 3, empty and 7 give "3,7", and an empty list gives an empty string.
     */
    private String getList(List<String> list) {
        String branchNumber;
        String branchNumbers = "";
        // Counts the entries already appended, so a comma goes before every kept entry but the
        // first, even when leading entries were skipped.
        int is = 0;//第一次添加
        int size = list.size();
        StringBuilder authorBuilder = new StringBuilder(branchNumbers);
        for (int i = 0; i < size; i++) {
            String getNumberFormat = list.get(i);
            if (!TextUtils.isEmpty(getNumberFormat)) {
                if (is == 0) {//第一次添加
                    authorBuilder.append(getNumberFormat);
                } else {
                    authorBuilder.append(",").append(getNumberFormat);
                }
                is++;
            }

        }
        branchNumber = authorBuilder.toString();
        Log.d("TAG", "---------2-提交: " + branchNumber);
        return branchNumber;
    }
//------------------------------- 时间选择器----------------------------------------------------------------------------------------------------

    private void showTimePicker() {//时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //月份从0开始
        startDate.set(1900, 0, 1);
        // Calendar months start at 0, so 0 and 11 are January and December; the range covers whole
        // years from 1900 through 2050.
        endDate.set(2050, 11, 31);

        // The shared callback fills whichever field timeType names, and a selection is ignored if
        // timeType matches none of the four. The type flags show only year, month and day.
        // timeType is still empty when this builder runs, so the title is fixed at that value.
        pvTime = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (timeType.equals(Time_Create_Begin)) {//创建时间开始时间
                    getCreateBegin = getTime(date);
                    txtCreateBegin.setText(getTime(date));
                } else if (timeType.equals(Time_Create_End)) {//创建时间结束时间
                    getCreateEnd = getTime(date);
                    txtCreateEnd.setText(getTime(date));
                } else if (timeType.equals(Time_Order_Begin)) {//跟单时间开始时间
                    getOrderBegin = getTime(date);
                    txtOrderBegin.setText(getTime(date));
                } else if (timeType.equals(Time_Order_End)) {//跟单时间结束时间
                    getOrderEnd = getTime(date);
                    txtOrderEnd.setText(getTime(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("")//取消按钮文字
                .setSubmitText("")//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText(timeType)//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(ContextCompat.getColor(mContext, R.color.black))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.black))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.black))//取消按钮文字颜色
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setDate(selectedDate)//默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.main))// 设置选中项的字体颜色
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.txt_black_66))
                .build();

        // The picker's dialog is restyled after build: its content container spans the full width
        // at the bottom, and its window slides in from the bottom with a light dim.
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
                dialogWindow.setDimAmount(0.1f);//修改背景暗度
            }
        }
    }

    private String getTime(Date date) {
        // A new formatter is made on each call, using the default locale. It produces a four-digit
        // year, a two-digit month and a two-digit day joined by hyphens, and drops the time of
        // day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        MyLogUtils.debug("getTime()", "------choice date millis: " + date.getTime());
        return format.format(date);
    }

}
