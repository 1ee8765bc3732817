/*
 * Shows a screen from activity_shop_state whose views ButterKnife binds into the annotated fields.
 * These are a title bar and two CardView groups, each with five text views and four price text
 * views. onCreate inflates the layout, binds it, then places the title bar below the status bar.
 * The only click handled is the back icon, which leaves the screen. This class writes no text into
 * the card views.
 */
package com.eltavex.usermanage.activity.selfshop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oylib.base.BaseActivity;
import com.oylib.utils.MyUtil;
import com.eltavex.usermanage.R;

public class ShopStateActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.title_llt)
    LinearLayout titleLlt;
    @BindView(R.id.ss_tv0)
    TextView ssTv0;
    @BindView(R.id.ss_tv00)
    TextView ssTv00;
    @BindView(R.id.ss_tv01)
    TextView ssTv01;
    @BindView(R.id.ss_tv02)
    TextView ssTv02;
    @BindView(R.id.ss_tv03)
    TextView ssTv03;
    @BindView(R.id.ss_price_tv00)
    TextView ssPriceTv00;
    @BindView(R.id.ss_price_tv01)
    TextView ssPriceTv01;
    @BindView(R.id.ss_price_tv02)
    TextView ssPriceTv02;
    @BindView(R.id.ss_price_tv03)
    TextView ssPriceTv03;
    @BindView(R.id.ss_cv0)
    CardView ssCv0;
    @BindView(R.id.ss_tv1)
    TextView ssTv1;
    @BindView(R.id.ss_tv10)
    TextView ssTv10;
    @BindView(R.id.ss_tv11)
    TextView ssTv11;
    @BindView(R.id.ss_tv12)
    TextView ssTv12;
    @BindView(R.id.ss_tv13)
    TextView ssTv13;
    @BindView(R.id.ss_price_tv10)
    TextView ssPriceTv10;
    @BindView(R.id.ss_price_tv11)
    TextView ssPriceTv11;
    @BindView(R.id.ss_price_tv12)
    TextView ssPriceTv12;
    @BindView(R.id.ss_price_tv13)
    TextView ssPriceTv13;
    @BindView(R.id.ss_cv1)
    CardView ssCv1;

    /**
     * Holds this activity for helpers that take a context. It is set in onCreate before initNormal
     * runs, because initNormal reads it.
     */
    private ShopStateActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_state);
        // Binding must follow setContentView, because the ids are looked up in the inflated
        // layout. Until this call every bound field is null.
        ButterKnife.bind(this);
        mContext = this;

        initNormal();
    }

    @Override
    public void initNormal() {
        titleLlt.setBackgroundResource(R.color.main);
        MyUtil.setStatusBar(mContext, getWindow(), true, R.color.colorWhite);
        // Pads the title bar's top by the status bar height, so its content starts below the
        // status bar area.
        titleLlt.setPadding(0, MyUtil.getStatusBarHeight(mContext), 0, 0);
    }

    @OnClick({R.id.back_iv, R.id.title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                onBackPressed();
                break;
        }
    }
}
