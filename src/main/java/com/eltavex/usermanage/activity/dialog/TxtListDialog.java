/*
 * Shows a list of LabelBean items as a bottom sheet and reports which row the user taps.
 * newInstance packs the list and title into arguments, and onCreate reads them back. onCreateView
 * binds the views, builds the RecyclerView with a TxtAdapter and loads the list into it. A tapped
 * row's position goes to the listener set through setOnlisten, then the dialog closes; the cancel
 * text only closes it.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.bean.LabelBean;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.home.TxtAdapter;

import java.io.Serializable;
import java.util.List;

public class TxtListDialog extends DialogFragment implements BaseQuickAdapter.OnItemClickListener {
    private Unbinder bind;
    private Context mContext;

    @BindView(R.id.rvPintTuan)
    RecyclerView rvPintTuan;

    @BindView(R.id.txtCancel)
    TextView txtCancel;

    private TxtAdapter mAdapter;
    private List<LabelBean> pingtuanData;
    private boolean isHaveData;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    //标题
    private String getTitle = "";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // newInstance casts the list to Serializable, so a list class that isn't Serializable
            // fails there with ClassCastException; this cast restores it as List<LabelBean>.
            pingtuanData = (List<LabelBean>) getArguments().getSerializable("data");
            getTitle = getArguments().getString("getTitle");

        }
    }

    public static TxtListDialog newInstance(List<LabelBean> data, String getTitle) {

        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) data);
        args.putString("getTitle", getTitle);
        TxtListDialog fragment = new TxtListDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_pin_tuan, null, false);
        bind = ButterKnife.bind(this, view);
        // isHaveData becomes false only for a non-null empty list; a null list and a list with
        // items both set it true.
        if (pingtuanData != null && pingtuanData.size() <= 0) {
            isHaveData = false;
        } else {
            isHaveData = true;
        }
        initView();
        txtTitle.setText(getTitle);
        initRv();
        // Must follow initRv, which creates mAdapter; the list from the arguments, possibly null,
        // becomes the adapter's data.
        mAdapter.setNewData(pingtuanData);
        return view;
    }

    private void initView() {

    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvPintTuan.setLayoutManager(manager);
        // Rows are separated by the divider_shape drawable through GridItemDecoration.
        rvPintTuan.addItemDecoration(new GridItemDecoration(getResources().getDrawable(R.drawable.divider_shape)));
        mAdapter = new TxtAdapter(R.layout.item_txt);
        rvPintTuan.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists once the dialog has started, so the layout is set here: no padding,
        // transparent background, full width, content height, pinned to the bottom with the
        // input-method slide animation.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams param = window.getAttributes();
            param.width = WindowManager.LayoutParams.MATCH_PARENT;
            param.height = WindowManager.LayoutParams.WRAP_CONTENT;
            param.gravity = Gravity.BOTTOM;
            param.windowAnimations = android.R.style.Animation_InputMethod;
            window.setAttributes(param);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView, which nulls the view fields; it
        // must not run twice for one bind.
        bind.unbind();
    }


    @OnClick({R.id.txtCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txtCancel:
                dismiss();

                break;
        }
    }

    InterfaceTxtChoose interfaceTxtChoose;


    public void setOnlisten(InterfaceTxtChoose interfaceTxtChoose) {
        this.interfaceTxtChoose = interfaceTxtChoose;
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // setOnlisten must have been called before any row is tapped, since the callback is used
        // without a null check; position is the tapped row's index in the adapter's list.
        interfaceTxtChoose.choosetxt(position);
        dismiss();
    }
}
