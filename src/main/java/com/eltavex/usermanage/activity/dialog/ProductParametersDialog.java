/*
 * Shows a product's parameter entries in a bottom panel. newInstance stores the GoodsParamBean
 * list in the arguments as a Serializable, and onCreate reads it back. onCreateView binds views,
 * then initRv sets up a vertical RecyclerView with a divider and a ParameterAdapter before the
 * list is handed to that adapter. initRv must therefore run before setNewData. Cancel dismisses,
 * and onStart gives the window full width at the bottom of the screen.
 */
package com.eltavex.usermanage.activity.dialog;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.GoodsParamBean;
import com.eltavex.usermanage.bean.HomeGoodsBean;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.home.ParameterAdapter;

import java.io.Serializable;
import java.util.List;

public class ProductParametersDialog extends DialogFragment {
    private boolean isHaveData;
    private boolean isOk;
    private Unbinder bind;
    @BindView(R.id.txtCancel)
    TextView txtCancel;
    @BindView(R.id.rvPintTuan)
    RecyclerView rvPintTuan;
    /**
     * Stays null when the dialog has no arguments bundle.
     */
    private List<GoodsParamBean> pingtuanData;
    private ParameterAdapter mAdapter;
    private Context mContext;
    private int isGg;

    public ProductParametersDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This unchecked cast returns whatever list newInstance put under the same key.
            pingtuanData = (List<GoodsParamBean>) getArguments().getSerializable("pingtuanData");
        }
    }

    public static ProductParametersDialog newInstance(List<GoodsParamBean> pingtuanData) {
        Bundle args = new Bundle();
        ProductParametersDialog fragment = new ProductParametersDialog();
        // The list must be Serializable at runtime, such as an ArrayList, or this cast throws
        // ClassCastException.
        args.putSerializable("pingtuanData", (Serializable) pingtuanData);

        fragment.setArguments(args);
        return fragment;
    }

    private HomeGoodsBean goods;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_pin_tuan, null, false);
        bind = ButterKnife.bind(this, view);
        // A null list counts as having data and only a non-null empty list does not: null gives
        // true, an empty list gives false, and a list of one gives true.
        if (pingtuanData != null && pingtuanData.size() <= 0) {
            isHaveData = false;
        } else {
            isHaveData = true;
        }
        initView();
        initRv();
        // mAdapter is created inside initRv, so this call depends on initRv having run just above.
        mAdapter.setNewData(pingtuanData);
        return view;
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A vertical linear layout shows one parameter entry per row.
        rvPintTuan.setLayoutManager(linearLayoutManager);

        // 创建分割线实例并设置给 RecyclerView
        RecyclerView.ItemDecoration itemDecoration = new GridItemDecoration(getResources().getDrawable(R.drawable.divider_shape));
        rvPintTuan.addItemDecoration(itemDecoration);
        //规格适配
        mAdapter = new ParameterAdapter(R.layout.item_product_parameters);

        rvPintTuan.setAdapter(mAdapter);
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
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;

            // Add slide-in animation for dialog
            params.windowAnimations = android.R.style.Animation_InputMethod;
            // Writing the attributes back to the window is what applies the width, height, gravity
            // and animation.
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null and the cancel listener is detached.
        bind.unbind();
    }

    private void initView() {

    }

    /**
     * Only the cancel view is routed here, and it just closes the dialog.
     */
    @OnClick(R.id.txtCancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                dismiss();
                break;

        }
    }

    /**
     * Stored through onlisten.
     */
    InterfaceTxtChoose interfaceTxtChoose;

    public void onlisten(InterfaceTxtChoose interfaceTxtChoose) {
        this.interfaceTxtChoose = interfaceTxtChoose;
    }

}
