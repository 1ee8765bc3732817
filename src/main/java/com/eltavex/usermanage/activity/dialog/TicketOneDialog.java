/*
 * Bottom-sheet dialog that lists coupons and claims one when the user taps it. newInstance packs
 * the coupon list and a popup type into arguments, and onCreate reads them back. onCreateView
 * binds the views and calls initView, which builds the adapter through initRv, shows either the OK
 * button or the tip text depending on the popup type, and loads the list. A tap relayed by the
 * adapter posts the coupon id and the stored user id to the claim endpoint; on success that row is
 * refreshed with a "get" payload.
 */
package com.eltavex.usermanage.activity.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.model.HttpParams;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.utils.MyUtil;
import com.oylib.utils.RvManage;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.adapter.OyTicketAdapter;
import com.eltavex.usermanage.bean.OyTicketBean;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;

import java.util.ArrayList;
import java.util.List;

public class TicketOneDialog extends DialogFragment {

    @BindView(R.id.td_rv)
    RecyclerView tdRv;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.txtQuanTip)
    TextView txtQuanTip;

    /**
     * Coupons from the arguments, handed to the adapter as they are.
     */
    private ArrayList<OyTicketBean> ticketList ;

    /**
     * Picks the footer: "goodsDetial" shows okBtn, "shopDetial" shows txtQuanTip, and any other
     * value leaves both as the layout defines them.
     */
    private String popupType = "";
    private OyTicketAdapter atAdapter;
    private Context mContext;
    private Unbinder bind;

    public static TicketOneDialog newInstance(List<OyTicketBean> vipBeanList , String popstr) {
        Bundle args = new Bundle();
        // The cast needs the caller's list to be an ArrayList, otherwise it throws
        // ClassCastException.
        args.putParcelableArrayList("tBean",(ArrayList<? extends Parcelable>)vipBeanList);
        args.putString("popupType", popstr);
        TicketOneDialog fragment = new TicketOneDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            ticketList = getArguments().getParcelableArrayList("tBean");
            popupType = getArguments().getString("popupType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_ticket_one, null, false);
        bind = ButterKnife.bind(this, view);
        // Taken before initView because initRv needs it for the adapter and layout manager.
        mContext = getContext();
        initView();

        return view;
    }

    private void initView() {

        // Must run before addData, since it creates atAdapter.
        initRv();
        if("goodsDetial".equals(popupType)){
            okBtn.setVisibility(View.VISIBLE);
            txtQuanTip.setVisibility(View.GONE);
        }else if("shopDetial".equals(popupType)){
            okBtn.setVisibility(View.GONE);
            txtQuanTip.setVisibility(View.VISIBLE);
        }

        atAdapter.addData(ticketList);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same bottom-sheet setup as StyleDialog: full width, content height, transparent
        // background, anchored at the bottom.
        Window window = getDialog().getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.gravity = Gravity.BOTTOM;
            attributes.windowAnimations = android.R.style.Animation_InputMethod;
            window.setAttributes(attributes);
        }
    }


    private void initRv() {
        atAdapter = new OyTicketAdapter(mContext);
        RvManage.setLm(mContext,tdRv,atAdapter);

        atAdapter.setOnOneClick(new OyTicketAdapter.OnOneClick() {
            @Override
            public void oneClick(int position) {
                // The coupon id comes from the adapter item at the tapped position; the position
                // is passed on so the success callback refreshes that row.
                int myid = atAdapter.getItem(position).getId();
                httpget(myid,position);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }


    @OnClick({R.id.close_iv, R.id.ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both close and OK only dismiss; neither one claims a coupon.
            case R.id.close_iv:
            case R.id.ok_btn:
                dismiss();
                break;
        }
    }

    public OnOneClick onOneClick;
    public void setOnOneClick(OnOneClick cn) {
        onOneClick = cn;
    }

    public interface OnOneClick {
         void oneClick(int position);
    }

    private void httpget(int Myyid,int pos) {
        HttpParams params = new HttpParams();
        params.put("yid", Myyid);
        // The user id comes from SPHelper, with 0 as the default passed to getInt.
        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
        MyLogUtils.debug("TAG", "---------------优惠券领取-----params: " + params.toString());

        HpGo.newInstance().HttpGo(getActivity(), true, "http://shop.example//yonghu/goods/lingqu?", params, new HpCallback() {

            @Override
            public void onSuccess(String data, String msg) {

                MyUtil.mytoast0(mContext, "领取成功");
                // Passing the "get" payload to notifyItemChanged limits the update to this
                // position and hands the payload to the adapter's bind.
                atAdapter.notifyItemChanged(pos,"get");
            }

            @Override
            public void onFailed(int code, String message, String data) {
                // Server failures show its message, and transport errors show the code and message
                // joined by a comma.
                MyUtil.mytoast0(mContext, message);
            }

            @Override
            public void onError(int code, String msg) {
                MyUtil.mytoast0(mContext, code+","+msg);
            }
        });
    }
}
