/*
 * Shows a bottom-panel filter that collects a creation date range and a min/max pair, then passes
 * all four strings to the registered LandScreenInterface. onCreateView inflates the layout, binds
 * views through ButterKnife and builds one wheel date picker, which both date labels share.
 * Tapping a date label first stores a marker in timeType, and the picker's callback reads that
 * marker to decide which label gets the chosen date. onStart turns the window into a full-width
 * panel at the bottom of the screen. The clear and confirm buttons call screenInterface directly,
 * so onlisten must be called before the user can tap them.
 */
package com.eltavex.usermanage.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.eltavex.usermanage.dyh.tool.MyLogUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Create it through newInstance so the fragment carries an arguments bundle.
 */
public class LandScreenDialog extends DialogFragment {
    @BindView(R.id.viewNull)
    View viewNull;
    @BindView(R.id.txtCreateBegin)
    TextView txtCreateBegin;
    @BindView(R.id.txtCreateEnd)
    TextView txtCreateEnd;
    private boolean isHaveData;
    private TimePickerView pvTime;
    /**
     * Starts empty, and an empty value matches neither marker below, so a date picked before any
     * label tap changes neither label.
     */
    private String timeType = "";
    /**
     * The marker values only need to differ from each other, because the picker callback compares
     * them with equals.
     */
    private String Time_Create_Begin = "createBegin";
    private String Time_Create_End = "createEnd";
    @BindView(R.id.edtMin)
    EditText edtMin;
    @BindView(R.id.edtMax)
    EditText edtMax;

    /**
     * Holds the unbinder returned by ButterKnife.bind in onCreateView and is released in
     * onDestroyView.
     */
    private Unbinder bind;
    /**
     * These four fields hold the last values sent to the listener and are overwritten on every
     * clear or confirm.
     */
    private String getCreateBegin;
    private String getCreateEnd;
    private String getMin;
    private String getMax;
    /**
     * Set in onAttach, which runs before onCreateView, so showTimePicker always has a context when
     * it builds the picker.
     */
    private Context mContext;

    public LandScreenDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * The bundle is empty, because this dialog takes no input values.
     */
    public static LandScreenDialog newInstance() {
        Bundle args = new Bundle();
        LandScreenDialog fragment = new LandScreenDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the content view is set on the dialog, which is why it comes before
        // inflation.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the window size comes from the attributes set in onStart
        // rather than from container layout params.
        View view = inflater.inflate(R.layout.dialog_land_screen, null, false);
        // Binding fills the @BindView fields and attaches the click handlers that onViewClicked
        // relies on.
        bind = ButterKnife.bind(this, view);
        initView();
        // The picker is built once for each view creation and shown again for each date label tap.
        showTimePicker();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // Remove default padding
            window.getDecorView().setPadding(0, 0, 0, 0);

            // Set transparent background
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Set dialog to be at the bottom
            window.setGravity(Gravity.BOTTOM);

            // Make the dialog take the full width of the screen
            WindowManager.LayoutParams params = window.getAttributes();
            // Width matches the screen and height wraps the content, which together with bottom
            // gravity makes a bottom sheet.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;

            // Add slide-in animation for dialog
            params.windowAnimations = android.R.style.Animation_InputMethod;
            // The edited attributes only take effect once they are set back on the window.
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null and the click listeners are detached.
        bind.unbind();
    }

    private void initView() {

    }

    /**
     * One handler serves five views, and the switch picks the action by view id.
     */
    @OnClick({R.id.txtClear, R.id.txtCreateBegin, R.id.txtCreateEnd, R.id.txtSure, R.id.viewNull})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtClear:
                // Clear empties every input and reports four empty strings, then closes, so the
                // listener receives the values "", "", "", "".
                txtCreateBegin.setText("");
                txtCreateEnd.setText("");
                edtMin.setText("");
                edtMax.setText("");
                getCreateBegin = "";
                getCreateEnd = "";
                getMin = "";
                getMax = "";
                screenInterface.screenInfer(getCreateBegin, getCreateEnd, getMin, getMax);
                dismiss();
                break;
            // Tapping the empty area above the panel closes the dialog without notifying the
            // listener.
            case R.id.viewNull:
                dismiss();
                break;
            case R.id.txtCreateBegin:
                // Record which label the next picked date should fill before showing the shared
                // picker.
                timeType = Time_Create_Begin;
                pvTime.show();
                break;
            case R.id.txtCreateEnd:
                timeType = Time_Create_End;
                pvTime.show();
                break;
            case R.id.txtSure:
                // Confirm reads the current text trimmed of surrounding spaces, so a field left
                // blank or holding only spaces reaches the listener as "".
                getCreateBegin = txtCreateBegin.getText().toString().trim();
                getCreateEnd = txtCreateEnd.getText().toString().trim();
                getMin = edtMin.getText().toString().trim();
                getMax = edtMax.getText().toString().trim();
                screenInterface.screenInfer(getCreateBegin, getCreateEnd, getMin, getMax);
                dismiss();
                break;
        }
    }

    /**
     * Set through onlisten, and used by both clear and confirm.
     */
    LandScreenInterface screenInterface;

    public void onlisten(LandScreenInterface screenInterface) {
        this.screenInterface = screenInterface;
    }

    /**
     * The boolean type array turns on year, month and day and turns off hour, minute and second,
     * so only a date is picked.
     */
    private void showTimePicker() {//时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January and 11 is December, which gives a range
        // from the first day of 1900 to the last day of 2050.
        startDate.set(1900, 0, 1);
        endDate.set(2050, 11, 31);

        TimePickerBuilder pvBuilder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // timeType is read when the date is selected, not when the picker is built, so the
                // most recent label tap decides the target.
                if (timeType.equals(Time_Create_Begin)) {
                    txtCreateBegin.setText(getTime(date));
                } else if (timeType.equals(Time_Create_End)) {
                    txtCreateEnd.setText(getTime(date));
                }

            }
        });

        // The title takes timeType's value at build time; later changes to timeType do not update
        // it.
        pvTime = pvBuilder.setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("")
                .setSubmitText("")
                .setContentTextSize(16)
                .setTitleSize(16)
                .setTitleText(timeType)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(ContextCompat.getColor(mContext, R.color.black))     //标题文字颜色
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.black))     //确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(mContext, R.color.black))      //取消按钮文字颜色
                .setTitleBgColor(Color.WHITE) //标题背景颜色
                .setBgColor(Color.WHITE)       //滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的lable文字，false则每项item全部都带有lable。
                .isDialog(true)  //是否开启可显示Dialog。
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.main))   //中间文字颜色
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.txt_black_66))

                .build();


        //下面设置dialog弹出框在底部
        Dialog dialog = pvTime.getDialog();
        // The content container is pinned to the bottom at full width with no side margins.
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            //设置左右边距
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);


            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // A dim amount of 0.1 leaves the screen behind the picker only lightly darkened.
                window.setDimAmount(0.1f);//改变黑色背景，在这里改
            }
        }

    }

    /**
     * Formats the date as a four-digit year, a two-digit month and a two-digit day joined by
     * hyphens, using a new formatter on each call.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        MyLogUtils.debug("getTime()", "------choice date millis: " + date.getTime());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
}
