/*
 * Bottom-sheet dialog where the user picks a quantity and confirms. For goods whose is_gg flag is
 * 1, the user must also pick one value from each spec group. The GoodsNormalBean passed to
 * newInstance is read back in onCreate. onCreateView then fills the image, price and stock through
 * initView and, for spec goods, loads the groups into a TypeTypeAdapter whose clicks call
 * setCheckedState. That method rebuilds the selection text, the comma-joined guigeStr and the isOk
 * flag. onViewClicked keeps the count between minNum and maxNum and on confirm hands type 2, the
 * count and guigeStr to the StyleImp set through onlisten.
 */
package com.eltavex.usermanage.activity.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.utils.GlideImgUtil;
import com.oylib.utils.MyUtil;
import com.oylib.utils.RvManage;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.adapter.TypeTypeAdapter;
import com.eltavex.usermanage.bean.GoodsNormalBean;
import com.eltavex.usermanage.bean.HomeGoodsBean;
import com.eltavex.usermanage.bean.StylePriceBean;
import com.eltavex.usermanage.bean.StyleTypeBean;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;

import java.util.ArrayList;
import java.util.List;

public class StyleDialog extends DialogFragment {
    @BindView(R.id.imgGoods)
    ImageView imgGoods;
    @BindView(R.id.txtPrice)
    TextView txtPrice;
    @BindView(R.id.txtStock)
    TextView txtStock;
    @BindView(R.id.dgt_tv3)
    TextView dgtTv3;
    @BindView(R.id.txtSelect)
    TextView txtSelect;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.type_rv)
    RecyclerView typeRv;
    @BindView(R.id.view0)
    View view0;
    @BindView(R.id.dgt_tv0)
    TextView dgtTv0;
    @BindView(R.id.txtCartReduce)
    TextView txtCartReduce;
    @BindView(R.id.txtCartCount)
    TextView txtCartCount;
    @BindView(R.id.txtCartAdd)
    TextView txtCartAdd;
    @BindView(R.id.txtSure)
    TextView txtSure;
    private Context mContext;
    private String currentPrice = "0.00";
    private String currentDis;
    /**
     * Updated by the plus and minus buttons; confirm parses the count straight from txtCartCount.
     */
    private int currentNum = 1;
    /**
     * Quantity bounds: plus only increments while the count is below maxNum, and minus only
     * decrements while it is above minNum.
     */
    private int minNum = 1 ;
    private int maxNum = 1 ;

    private Unbinder bind;

    /**
     * isGg holds the goods' is_gg value; 1 turns on the spec list and the all-groups-selected
     * check on confirm.
     */
    private int pos,isGg;
    /**
     * Checked spec titles joined with commas in group order; e.g. Red in the first group and L in
     * the second give "Red,L". Rebuilt by setCheckedState and sent to StyleImp on confirm.
     */
    String guigeStr;
    /***
     * 规格一
     */
    private ArrayList<StyleTypeBean> guiGeOneList;
    /***
     * 规格二
     */
    private ArrayList<StyleTypeBean> guiGeTwoList;
    private HomeGoodsBean goods;
    /**
     * True only when the number of checked values equals the number of groups, as counted in
     * setCheckedState.
     */
    private boolean isOk;
    private boolean isHaveData;
    private TypeTypeAdapter mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Captured here because initView, the adapter and the toasts need it, and onAttach runs
        // before onCreateView.
        mContext = context;
    }

    private GoodsNormalBean goodsBean;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public StyleDialog() {
    }

    @SuppressWarnings("unused")
    public static StyleDialog newInstance(GoodsNormalBean normalBean) {
        Bundle args = new Bundle();
        args.putParcelable("goodsBean", normalBean);
        StyleDialog fragment = new StyleDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read back under the same key newInstance used.
            goodsBean = getArguments().getParcelable("goodsBean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the root's layout params are not applied; onStart sizes
        // the window instead.
        View view = inflater.inflate(R.layout.dialog_goods_type, null, false);
        bind = ButterKnife.bind(this, view);

        List<StyleTypeBean> list = goodsBean.getGuige();
        if(list.isEmpty()){
            isHaveData = false;
        }else {
            isHaveData = true;
        }
        goods = goodsBean.getGoods();
        isGg = goods.getIs_gg();
        initView();
        if(isGg == 1){

            // Clears the check flag on every value before the adapter gets the list, so the dialog
            // opens with nothing selected whatever flags the beans arrived with.
            for (StyleTypeBean bean : list) {
                List<StyleTypeBean> gg_List = bean.getGg_value();
                for (StyleTypeBean styleTypeBean : gg_List) {
                    styleTypeBean.setCheck(false);
                }
            }
            // initRv creates mAdapter and so must precede addData; for goods without specs
            // mAdapter stays null and the list stays empty.
            initRv();
            mAdapter.addData(list);
        }
        return view;
    }

    private void initView() {
        HomeGoodsBean goods = goodsBean.getGoods();
        List<String> images = goodsBean.getImages();
        // Only the first image is shown.
        GlideImgUtil.glidePicNo(mContext, images.get(0), imgGoods);

        txtPrice.setText("¥"+goods.getPrice());
        // The count starts at 1 and the upper bound is the stock; e.g. num 5 lets plus raise the
        // count from 1 up to 5.
        minNum = 1;
        txtCartCount.setText("" + minNum);
        maxNum = goods.getNum();
        txtStock.setText("库存："+goods.getNum());
    }

    private void initRv() {
        mAdapter = new TypeTypeAdapter(mContext);
        RvManage.setLm(mContext, typeRv, mAdapter);

        // Every value click inside the adapter recomputes the whole selection; the position
        // arguments are not used here.
        mAdapter.setOnThreeClick(new TypeTypeAdapter.OnThreeClick() {
            @Override
            public void threeClick(int position ,int groupPosition, int childPosition ) {
                setCheckedState();
            }
        });

    }

    // 汇总已选规格，每组都选中后才可确定
    private void setCheckedState(){
        String returnString = "";
        guigeStr = "";
        // Each top-level bean is one spec group, and its gg_value list holds that group's choices.
        List<StyleTypeBean> bean_guige_one = mAdapter.getData();
        int isCheckedPosition = 0;
        for(int i = 0 ; i< bean_guige_one.size(); i++){
            StyleTypeBean bean_guige_two = bean_guige_one.get(i);
            List<StyleTypeBean> gg_two_list = bean_guige_two.getGg_value();
            for (int z = 0; z < gg_two_list.size(); z++) {
                StyleTypeBean bean_detial = gg_two_list.get(z);
                if (bean_detial.getCheck()) {
                    String two_title = bean_detial.getTitle();
                    // The display text separates titles with two spaces, while guigeStr uses
                    // commas.
                    returnString = returnString + two_title +"  ";
                    isCheckedPosition++;
                    if(TextUtils.isEmpty(guigeStr)){
                        guigeStr = bean_detial.getTitle();
                    }else {
                        guigeStr = guigeStr +","+ bean_detial.getTitle();
                    }
                }
            }
        }
        txtSelect.setText(returnString);

        // E.g. two groups with one value checked in each give 2 == 2 and allow confirm; with only
        // one value checked, 1 != 2 blocks it.
        if(bean_guige_one.size() == isCheckedPosition){
            isOk = true;
        }else {
            isOk = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Turns the dialog into a full-width, content-height sheet at the bottom, with a
        // transparent background, no decor padding and the input-method slide animation.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so nothing may touch them after this.
        bind.unbind();
    }

    @OnClick({R.id.imgClose,  R.id.txtCartAdd,  R.id.txtCartReduce, R.id.txtSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.imgClose:
                dismiss();
                break;
            case R.id.txtCartAdd:
                // The displayed text is the source of the count; the new value is written back to
                // it and to currentNum.
                int num = Integer.valueOf(txtCartCount.getText().toString());
                // At the limit the count stays as it is and a toast is shown; e.g. maxNum 3 with
                // count 3 leaves 3.
                if(num < maxNum){
                    num +=1;
                }else {
                    ShowToast.ShowShorttoast(mContext,"不能大于库存数量");
                }

                txtCartCount.setText(String.valueOf(num));
                currentNum = num;
                break;
            case R.id.txtCartReduce:
                int sub = Integer.valueOf(txtCartCount.getText().toString());

                // Minus stops at minNum: count 1 with minNum 1 shows a toast instead of going to
                // 0.
                if(sub > minNum){
                    sub -=1;
                    txtCartCount.setText(String.valueOf(sub));
                    currentNum = sub;
                }else {
                    MyUtil.mytoast(mContext,"不能再少了");
                }

                break;
            case R.id.txtSure:
                // Spec goods need isOk before they can confirm. Goods without specs confirm at
                // once with guigeStr still null, because setCheckedState never runs for them.
                if(isGg == 1){
                    if(isOk){
                        int currnt_num = Integer.parseInt(txtCartCount.getText().toString());
                        // Sends type 2, the count and the spec string to the listener from
                        // onlisten, then closes the dialog.
                        styleImp.stybtn(2, currnt_num, guigeStr );
                        dismiss();
                    }else {
                        MyUtil.mytoast0(mContext,"请选择规格");
                    }
                }else {
                    int currnt_num = Integer.parseInt(txtCartCount.getText().toString());
                    styleImp.stybtn(2,  currnt_num, guigeStr);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Receives the confirm result; it has to be set through onlisten before confirm is pressed.
     */
    StyleImp styleImp;

    /**
     * Posts the goods id and the current guigeStr. On success the price label is updated, minNum
     * becomes the returned qp_count and the count is reset to it, while maxNum stays at the goods
     * stock.
     */
    private void httpPrice() {
        HttpParams params = new HttpParams();
        params.put("gid", goods.getId());
        params.put("guige",guigeStr);

        MyLogUtils.debug("TAG", "------------获取对应规格的价格和存库---params: " + params.toString());
        HpGo.newInstance().HttpGo(getActivity(), false, "http://shop.example//yonghu/goods/guige?", params, new HpCallback() {

            @Override
            public void onSuccess(String data, String msg) {
                StylePriceBean stylePriceBean = new Gson().fromJson(data, StylePriceBean.class);
                StylePriceBean.PriceBean bean =  stylePriceBean.getPrice();

                minNum = bean.getQp_count();
                maxNum = goods.getNum(); // 库存
                txtPrice.setText("¥"+bean.getPrice());
                txtCartCount.setText(""+minNum);
                txtStock.setText("库存："+maxNum);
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


    public void onlisten(StyleImp sl) {
        styleImp = sl;
    }
}
