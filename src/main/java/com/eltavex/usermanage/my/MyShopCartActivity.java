/*
 * Shows the signed-in user's shopping cart as a list and lets them select items, change
 * quantities, delete one or several items, and submit the selected items to start an order.
 * httpData fetches the cart, marks every item unselected and hands the list to the adapter.
 * Selection lives in each CartBean's haveSelect string, and setAllPrice rebuilds the total from
 * those flags after each change. Edit mode swaps the pay bar for the delete bar; both bars read
 * the same per-item flags, so their two select-all toggles are kept equal. Quantity and delete
 * requests change the local list only when the server answers with code 1.
 */
package com.eltavex.usermanage.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.oylib.base.BaseActivity;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.adapter.MyShopCartAdapter;
import com.eltavex.usermanage.dyh.myorder.dialog.IDialogListener;
import com.eltavex.usermanage.dyh.myorder.dialog.SureCancleDialog;
import com.eltavex.usermanage.dyh.shopping.ShoppingCartBean;
import com.eltavex.usermanage.dyh.shopping.ShoppingCartOrderBean;
import com.eltavex.usermanage.dyh.shopping.order.CreateOrderActivity;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.home.GoodsDetailNormalActivity;

import java.util.ArrayList;
import java.util.List;

public class MyShopCartActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * These are the only two values the selection code acts on; itemSelect ignores a tap on an
     * item whose flag is anything else.
     */
    public static final String Select_Yes = "1";
    public static final String Select_No = "0";
    @BindView(R.id.imgLeftBack)
    ImageView imgLeftBack;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtRight)
    TextView txtRight;
    @BindView(R.id.includeTitle)
    View includeTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout srlAll;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.txtToPay)
    TextView txtToPay;
    @BindView(R.id.rlBottomPay)
    RelativeLayout rlBottomPay;
    @BindView(R.id.txtSelectDelete)
    TextView txtSelectDelete;
    @BindView(R.id.txtToDelete)
    TextView txtToDelete;
    @BindView(R.id.rlBottomDelete)
    RelativeLayout rlBottomDelete;
    @BindView(R.id.txtSelectAll)
    TextView txtSelectAll;
    @BindView(R.id.txtSelectPrice)
    TextView txtSelectPrice;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;//空数据时显示的布局
    Unbinder unbinder;
    private String TAG = "MyShopCartActivity";
    private MyShopCartActivity mContext;
    private MyShopCartAdapter mAdapter;
    /**
     * mIsAllSelect backs the pay bar's select-all button and mIsDeleteAll backs the delete bar's;
     * every method that changes one copies the value to the other.
     */
    private boolean mIsAllSelect = false;
    private boolean mIsDeleteAll = false;
    /**
     * True means normal pay mode; false means edit mode, where txtRight reads "完成" and the delete
     * bar is shown.
     */
    private boolean isDeleteFlag = true;
    /**
     * Comma-joined ids of the selected items, rebuilt from scratch by setAllCartId.
     */
    private String mCartIdSelect;
    /**
     * These values go to the cart_amount endpoint unchanged as its "type" parameter, so they must
     * stay 1 and -1.
     */
    private static final int Every_Goods_Count_ADD = 1;
    private static final int Every_Goods_Count_Reduce = -1;
    /**
     * mPriceAll, selectGoodsNum and priceEnd are overwritten on each setAllPrice call and hold the
     * latest selected total, selected count and formatted total.
     */
    private double mPriceAll;
    private int selectGoodsNum = 0;
    private String priceEnd = "";
    /**
     * Emptied at the start of each reload; the rows shown come from the parsed response, which
     * goes straight to the adapter.
     */
    private List<ShoppingCartBean.CartBean> mData = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shoppingcart);
        // Views must be bound before init and httpData touch them, and init must create the
        // adapter before the httpData callback calls setNewData on it.
        ButterKnife.bind(this);
        mContext = this;
        initNormal();
        init();
        initSrl();
        httpData();
    }

    @Override
    public void initNormal() {

    }

    @OnClick({R.id.txtToPay, R.id.txtToDelete, R.id.txtSelectDelete, R.id.txtSelectAll, R.id.txtRight, R.id.imgLeftBack,R.id.txtEmpty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgLeftBack:
                finish();

                break;
            case R.id.txtRight:
                // Either way the mode switches, allCancelSelect then clears every selection, so
                // items picked for paying are not carried into a delete, or the reverse.
                if (isDeleteFlag) {
                    txtRight.setText("完成");
                    isDeleteFlag = false;
                    rlBottomPay.setVisibility(View.GONE);
                    rlBottomDelete.setVisibility(View.VISIBLE);
                } else {
                    txtRight.setText("编辑");
                    isDeleteFlag = true;
                    rlBottomPay.setVisibility(View.VISIBLE);
                    rlBottomDelete.setVisibility(View.GONE);

                }

                allCancelSelect();
                break;
            case R.id.txtSelectAll:
                allSelect();

                break;
            case R.id.txtSelectDelete:
                allSelectDelete();

                break;
            case R.id.txtToDelete:
                deleteAll();

                break;
            case R.id.txtToPay:
                payCreateOrder();

                break;
            // Tapping the empty-cart text doubles as a retry of the load.
            case R.id.txtEmpty:

                httpData();

                break;
        }
    }


    /**
     * Pull-down and pull-up both reload the whole cart; there is no paging. The 1500 ms arguments
     * close the indicators after a fixed delay, whether or not the request has finished by then.
     */
    private void initSrl() {
        //SmartRefreshLayout设置上拉加载下拉刷新
        srlAll.setOnLoadMoreListener(refreshLayout -> {
            //加载完成
            refreshLayout.finishLoadMore(1500);
            httpData();
        });

        srlAll.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1500);
                httpData();
            }
        });
    }


    private void init() {

        txtTitle.setText("购物车");
        txtRight.setText("编辑");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        // Draws divider_shape between rows through the project's item decoration.
        mRecyclerView.addItemDecoration(new GridItemDecoration(getResources().getDrawable(R.drawable.divider_shape)));

        //设置适配器内容
        mAdapter = new MyShopCartAdapter(R.layout.item_shopcart_goods);
        // Nested scrolling is turned off so the list does not scroll separately inside the refresh
        // layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);


    }

    /**
     * Opens the goods detail page for the tapped row. Only request code 16 triggers a reload in
     * onActivityResult, so coming back from this page (code 21) leaves the cart as it was.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(mContext, GoodsDetailNormalActivity.class);
        intent.putExtra("pageType", "shopCart");
        intent.putExtra("gId", mAdapter.getData().get(position).getGid());
        startActivityForResult(intent, 21);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Dispatches on the id of the tapped child view inside a row.
        switch (view.getId()) {

            case R.id.imgCheckBox://点击选择框
                itemSelect(view, position);

                break;

            case R.id.llRight:
                // The position is captured when the dialog opens; after confirmation that row's
                // cart id is sent with type "one", and the callback removes the row at that same
                // position.
                SureCancleDialog.create(mContext)
                        .beginShow("", "取消", "确定", "确定删除吗？", new IDialogListener() {
                            @Override
                            public void onSure() {
                                int itemId = mAdapter.getData().get(position).getId();
                                httpDeleteMore(itemId + "", "one", position);//删除单个
                            }
                        });


                break;
            case R.id.txtCartAdd://加号
                httpAddOrRecude(position, Every_Goods_Count_ADD);

                break;
            case R.id.txtCartReduce://减号
                // With this check, tapping minus at amount 1 does nothing and sends no request.
                if (mAdapter.getData().get(position).getAmount() > 1) {
                    httpAddOrRecude(position, Every_Goods_Count_Reduce);
                }
                break;
        }
    }

    /**
     * Flips the tapped item's flag and sets the checkbox view's selected state directly, without
     * rebinding the row. It then checks whether all items are now selected so both select-all
     * buttons can follow, and re-totals. Example: flags 1,1,0, and the third item is tapped; all
     * flags become 1, so both buttons show as selected.
     */
    private void itemSelect(View view, int position) {
        List<ShoppingCartBean.CartBean> data = mAdapter.getData();
        ShoppingCartBean.CartBean cartBean = data.get(position);
        String type = cartBean.getHaveSelect();
        MyLogUtils.debug("TAG", "--------------type: " + type);
        //“0”存数据里为未选择
        //“1”存数据里为选择
        if (Select_Yes.equals(type)) {//已选
            cartBean.setHaveSelect(Select_No);
            view.setSelected(false);
        } else {
            if (Select_No.equals(type)) {
                cartBean.setHaveSelect(Select_Yes);
                view.setSelected(true);
            } else {
                // An unrecognised flag leaves the item, the buttons and the total untouched.
                return;
            }
        }
        int sizeGoods = data.size();
        boolean allSelectDelete = true;
        // The scan stops at the first unselected item; a single 0 is enough to clear both
        // select-all buttons.
        for (int i = 0; i < sizeGoods; i++) {
            ShoppingCartBean.CartBean cartBeanItem = data.get(i);
            if (cartBeanItem.getHaveSelect().equals(Select_No)) {
                allSelectDelete = false;
                break;
            }
        }
        mIsAllSelect = allSelectDelete;
        txtSelectAll.setSelected(allSelectDelete);
        mIsDeleteAll = allSelectDelete;
        txtSelectDelete.setSelected(allSelectDelete);

        setAllPrice(data);

    }


    //计算选中商品的总价并显示
    private void setAllPrice(List<ShoppingCartBean.CartBean> products) {
        // Sums amount × price over the items whose flag is "1" and counts those items. Example:
        // amount 2 at price "12.50" plus amount 1 at "3" gives 28.0, shown as "28.00". Price is a
        // string, so a value that is not numeric makes Double.parseDouble throw
        // NumberFormatException.
        mPriceAll = 0;
        selectGoodsNum = 0;
        for (int ix = 0, ixLen = products.size(); ix < ixLen; ix++) {
            ShoppingCartBean.CartBean product = products.get(ix);
            if (Select_Yes.equals(product.getHaveSelect())) {
                int counts = product.getAmount();
                double price = Double.parseDouble(product.getPrice());
                double curPrice = counts * price;
                mPriceAll += curPrice;
                selectGoodsNum++;
            }
        }
        // The total is rounded to two decimals only for display; mPriceAll keeps the unrounded
        // sum.
        priceEnd = String.format("%.2f", mPriceAll);
        txtSelectPrice.setText("合计：" + "¥" + priceEnd);
    }

    private void allCancelSelect() {
        //取消全选
        List<ShoppingCartBean.CartBean> products = mAdapter.getData();
        int merchantLen = products.size();
        // Forcing false before the loop means each item gets Select_No, so the total that follows
        // is 0.00.
        mIsAllSelect = false;
        for (int i = 0; i < merchantLen; i++) {
            ShoppingCartBean.CartBean merchant = products.get(i);

            if (mIsAllSelect) {
                merchant.setHaveSelect(Select_Yes);
            } else {
                merchant.setHaveSelect(Select_No);
            }
        }
        txtSelectAll.setSelected(mIsAllSelect);
        mIsDeleteAll = mIsAllSelect;
        txtSelectDelete.setSelected(mIsAllSelect);
        // A full notify is needed because every row's checkbox may have changed.
        mAdapter.notifyDataSetChanged();
        setAllPrice(products);
    }

    private void allSelect() {
        //全选和反全选
        List<ShoppingCartBean.CartBean> products = mAdapter.getData();
        int merchantLen = products.size();

        // Each tap inverts the previous state and applies it to every item, so it selects all or
        // clears all and does not invert items one by one.
        mIsAllSelect = !mIsAllSelect;
        for (int i = 0; i < merchantLen; i++) {
            ShoppingCartBean.CartBean merchant = products.get(i);
            if (mIsAllSelect) {
                merchant.setHaveSelect(Select_Yes);
            } else {
                merchant.setHaveSelect(Select_No);
            }
        }
        txtSelectAll.setSelected(mIsAllSelect);
        mIsDeleteAll = mIsAllSelect;
        txtSelectDelete.setSelected(mIsAllSelect);
        mAdapter.notifyDataSetChanged();
        setAllPrice(products);
    }

    private void allSelectDelete() {
        //全选和反全选
        List<ShoppingCartBean.CartBean> products = mAdapter.getData();
        int merchantLen = products.size();

        // Same toggle as allSelect but driven by the delete bar. It does not re-total: the pay bar
        // with the total is hidden in edit mode, and leaving edit mode runs allCancelSelect, which
        // does re-total.
        mIsDeleteAll = !mIsDeleteAll;
        for (int i = 0; i < merchantLen; i++) {
            ShoppingCartBean.CartBean merchant = products.get(i);
            if (mIsDeleteAll) {
                merchant.setHaveSelect(Select_Yes);
            } else {
                merchant.setHaveSelect(Select_No);
            }
        }
        txtSelectDelete.setSelected(mIsDeleteAll);
        mIsAllSelect = mIsDeleteAll;
        txtSelectAll.setSelected(mIsDeleteAll);
        mAdapter.notifyDataSetChanged();

    }


    /**
     * Joins the ids of the selected items with commas in list order. Example: items with ids 5 and
     * 9 selected give "5,9"; none selected leaves an empty string.
     */
    private void setAllCartId(List<ShoppingCartBean.CartBean> mCartBeanList) {
        mCartIdSelect = "";
        for (int i = 0, n = mCartBeanList.size(); i < n; i++) {
            ShoppingCartBean.CartBean mCartBean = mCartBeanList.get(i);
            if (Select_Yes.equals(mCartBean.getHaveSelect())) {
                if (TextUtils.isEmpty(mCartIdSelect)) {
                    mCartIdSelect = mCartBean.getId() + "";
                } else {
                    mCartIdSelect = mCartIdSelect + "," + mCartBean.getId();
                }
            }
        }
        MyLogUtils.debug("TAG", "-----------mCartIdSelect: " + mCartIdSelect);

    }


    private void deleteAll() {
        List<ShoppingCartBean.CartBean> data = mAdapter.getData();

        StringBuilder builderDelete = new StringBuilder();
        int len = data.size();
        int sumAll = 0;
        // Builds the comma list of selected ids. sumAll counts them and decides whether a comma is
        // needed, so the list never starts with one.
        for (int i = 0; i < len; i++) {
            ShoppingCartBean.CartBean mCartBean = data.get(i);
            if (Select_Yes.equals(mCartBean.getHaveSelect())) {
                int itemIdDelete = mCartBean.getId();
                String itemIdDelete0 = itemIdDelete + "";
                if (sumAll == 0) {
                    builderDelete.append(itemIdDelete0);
                } else {
                    builderDelete.append(",").append(itemIdDelete0);
                }
                sumAll++;
            }
        }

        // With nothing selected a toast is shown and no dialog opens.
        if (sumAll == 0) {
            ShowToast.ShowShorttoast(mContext, "请选择要删除的商品");
            return;
        } else {


            SureCancleDialog.create(mContext)
                    .beginShow("", "取消", "确定", "确定删除吗？", new IDialogListener() {
                        @Override
                        public void onSure() {
                            // Type "more" tells the callback to remove every selected row; the
                            // position -1 is not used on that path.
                            httpDeleteMore(builderDelete.toString(), "more", -1);
                        }
                    });

        }


    }

    private void httpData() {
        // mData is created when the field is declared, so normally this branch runs. It returns
        // the screen to pay mode with a zero total and both select-all buttons off before the
        // request goes out.
        if (mData != null) {
            txtRight.setText("编辑");
            isDeleteFlag = true;
            rlBottomPay.setVisibility(View.VISIBLE);
            rlBottomDelete.setVisibility(View.GONE);
            // This placeholder shows one decimal ("0.0"), while setAllPrice always shows two.
            txtSelectPrice.setText("合计：" + "¥" + 0 + ".0");
            mIsAllSelect = false;
            txtSelectAll.setSelected(false);
            mIsDeleteAll = false;
            txtSelectDelete.setSelected(false);
            mData.clear();
        } else {
            mData = new ArrayList<>();
        }
        HttpParams params = new HttpParams();
        // The user id comes from SharedPreferences, with 0 used when no value is stored.
        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));

        MyLogUtils.debug("TAG", "---------------购物车---params: " + params.toString());
        HpGo.newInstance().HttpGo(mContext, true, "http://shop-api.example//yonghu/goods/cart_lists", params, new HpCallback() {
            @Override
            public void onSuccess(String body, String message) {
                MyLogUtils.debug("TAG", "---------------购物车---body: " + body);
                // This local variable hides the mData field inside the callback; the field is not
                // filled from the response.
                ShoppingCartBean mData = new Gson().fromJson(body, ShoppingCartBean.class);
                List<ShoppingCartBean.CartBean> cart = mData.getCart();
                int sizeCart = cart.size();
                if (sizeCart > 0) {
                    txtEmpty.setVisibility(View.GONE);
                    //给一个标识，表示哪个商品已经选择
                    for (int i = 0; i < cart.size(); i++) {
                        // Every item starts unselected after each load, so selections never
                        // survive a refresh.
                        cart.get(i).setHaveSelect("0");
                    }
                    showShoopingCart();
                } else {
                    //空数据展示
                    txtEmpty.setVisibility(View.VISIBLE);
                    clearShoopingCart();
                }
                // Called for an empty cart as well, so rows left from an earlier load are cleared.
                mAdapter.setNewData(cart);
            }

            @Override
            public void onFailed(int errorCode, String message, String s1) {
                MyUtil.mytoast0(mContext, message);
            }

            @Override
            public void onError(int i, String s) {
                MyUtil.mytoast0(mContext, (i + "," + s));
            }
        });
    }

    /**
     * Sends one id or a comma list as cart_id. Rows are removed locally only when the server
     * returns code 1; any other code only shows its message.
     */
    private void httpDeleteMore(String itemIdDelete, String type, int position) {
        HttpParams params = new HttpParams();
        params.put("cart_id", itemIdDelete);
        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
        PostRequest<String> request = OkGo.<String>post("http://shop-api.example/" + "/yonghu/goods/cart_del").params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "--------------body: " + body);
                JSONObject mResult = JSON.parseObject(body);
                int code = IfJsonNull.isObjectEmptyInt(mResult, "code");
                String msg = IfJsonNull.isObjectEmpty(mResult, "msg");
                if (code == 1) {
                    ShowToast.ShowShorttoast(mContext, msg);
                    List<ShoppingCartBean.CartBean> data = mAdapter.getData();
                    if ("more".equals(type)) {//删除多个商品
                        int allSize = data.size();
                        // Walking backwards means removing index i cannot shift the items still to
                        // be visited; a forward walk would skip the row after each one removed.
                        for (int i = allSize - 1; i >= 0; i--) {//只删除选中的商品
                            ShoppingCartBean.CartBean cartBeanItem = data.get(i);
                            if (Select_Yes.equals(cartBeanItem.getHaveSelect())) {//选中的删除
                                mAdapter.remove(i);
                            }
                        }
                    } else {//删除一个商品
                        mAdapter.remove(position);
                    }

                    // data is the adapter's own list, so after the removals it holds only the
                    // remaining items and the total covers those alone.
                    setAllPrice(data);
                    int dataLen = mAdapter.getData().size();
                    // Removing the last row switches to the empty layout, which also hides the
                    // edit button and both bottom bars.
                    if (dataLen == 0) {
                        //空数据展示
                        clearShoopingCart();
                    }
                } else {
                    ShowToast.ShowShorttoast(mContext, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ShowToast.ShowShorttoast(mContext, response.toString());
            }
        });
    }

    /**
     * getNum is the per-item limit and getAmount the current count. Example: amount 3 with limit 3
     * and plus shows the limit toast and sends nothing; with limit 5 the new count is 4. Only the
     * direction is sent to the server; the new count is applied locally after a code 1 reply.
     */
    private void httpAddOrRecude(int position, int type) {
        int counts = mAdapter.getData().get(position).getNum();//最大数量
        int isAddCount = mAdapter.getData().get(position).getAmount();
        if (type == Every_Goods_Count_ADD) {
            if (isAddCount >= counts) {
                ShowToast.ShowShorttoast(mContext, "数量已达上限");
                return;
            } else {
                isAddCount = isAddCount + 1;
            }
        } else if (type == Every_Goods_Count_Reduce) {
            if (isAddCount <= 1) {
                ShowToast.ShowShorttoast(mContext, "不能再少了");
                return;
            } else {
                isAddCount = isAddCount - 1;
            }
        } else {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("cart_id", mAdapter.getData().get(position).getId());//购物车id
        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));//用户id
        params.put("type", type);//类型1增加，-1减少
        MyLogUtils.debug("TAG", "------------- 购物车数量增减 -params: " + params.toString());
        // The new count and the item itself are captured, so the callback can find the item by
        // identity even if rows were removed while the request was in flight.
        int finalIsAddCount = isAddCount;
        ShoppingCartBean.CartBean cartItem = mAdapter.getData().get(position);
        PostRequest<String> request = OkGo.<String>post("http://shop-api.example//yonghu/goods/cart_amount").params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "------------- 购物车数量增减 -body: " + body);
                JSONObject mResult = JSON.parseObject(body);
                int code = IfJsonNull.isObjectEmptyInt(mResult, "code");
                String msg = IfJsonNull.isObjectEmpty(mResult, "msg");
                if (code == 1) {
                    ShowToast.ShowShorttoast(mContext, msg);
                    List<ShoppingCartBean.CartBean> data = mAdapter.getData();
                    // indexOf returns -1 when the item is gone; then no view is looked up, and
                    // only the detached bean gets the new amount.
                    int curPosition = data.indexOf(cartItem);
                    String isAddCount0 = String.valueOf(finalIsAddCount);

                    //局部刷新当前条目的数量
                    TextView view = curPosition < 0 ? null : (TextView) mAdapter.getViewByPosition(mRecyclerView, curPosition, R.id.txtCartCount);
                    if (view != null) {
                        view.setText(isAddCount0);
                    }
                    cartItem.setAmount(finalIsAddCount);//设置增加还是减少
                    // Re-totals so a selected item's new amount shows in the total at once.
                    setAllPrice(data);
                } else {
                    ShowToast.ShowShorttoast(mContext, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ShowToast.ShowShorttoast(mContext, response.toString());
            }
        });
    }

    /**
     * Puts the screen in its empty state. The visibility checks skip calls whose state already
     * matches.
     */
    private void clearShoopingCart() {
        if (rlBottomPay.getVisibility() != View.GONE) {
            rlBottomPay.setVisibility(View.GONE);
        }
        if (rlBottomDelete.getVisibility() != View.GONE) {
            rlBottomDelete.setVisibility(View.GONE);
        }
        if (txtRight.getVisibility() != View.GONE) {
            txtRight.setVisibility(View.GONE);

        }

        //空数据展示
        txtEmpty.setVisibility(View.VISIBLE);


    }

    /**
     * Undoes clearShoopingCart: it shows the pay bar and edit button and hides the delete bar and
     * empty text, which puts the screen back in pay mode.
     */
    private void showShoopingCart() {
        if (rlBottomPay.getVisibility() != View.VISIBLE) {
            rlBottomPay.setVisibility(View.VISIBLE);
        }

        if (txtRight.getVisibility() != View.VISIBLE) {
            txtRight.setVisibility(View.VISIBLE);

        }
        if (rlBottomDelete.getVisibility() != View.GONE) {
            rlBottomDelete.setVisibility(View.GONE);
        }
        txtEmpty.setVisibility(View.GONE);

    }




    private void payCreateOrder() {
        List<ShoppingCartBean.CartBean> orderproducts = mAdapter.getData();
        StringBuilder payCreateOrder = new StringBuilder();
        int len = orderproducts.size();
        int sumAll = 0;
        // Same comma joining as deleteAll, appending the int ids directly; sumAll decides both the
        // separator and whether anything was selected.
        for (int i = 0; i < len; i++) {
            ShoppingCartBean.CartBean merchant = orderproducts.get(i);
            if (Select_Yes.equals(merchant.getHaveSelect())) {
                if (sumAll == 0) {
                    payCreateOrder.append(merchant.getId());
                } else {
                    payCreateOrder.append(",").append(merchant.getId());
                }
                sumAll++;
            }
        }
        String shopCartId = payCreateOrder.toString();

        if (sumAll <= 0) {
            ShowToast.ShowShorttoast(mContext, "请选择商品");
        } else {
            httpToPay(shopCartId);
        }

    }

    /**
     * Sends the selected cart ids together with fixed gid, amount and guige values. On code 1 it
     * opens the order screen with the parsed order data.
     */
    private void httpToPay(String shopCartId) {
        HttpParams params = new HttpParams();
        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
        params.put("cart_id", shopCartId);//购物车id
        params.put("gid", 0);
        params.put("amount", "0");
        params.put("guige", "0");
        MyLogUtils.debug("TAG", "------------- 提交订单 -params: " + params.toString());
        PostRequest<String> request01 = OkGo.<String>post("http://shop-api.example//yonghu/goods/order").params(params);
        request01.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                MyLogUtils.debug("TAG", "------------- 提交订单 -body: " + body);
                JSONObject mResult = JSON.parseObject(body);
                int code = IfJsonNull.isObjectEmptyInt(mResult, "code");
                String msg = IfJsonNull.isObjectEmpty(mResult, "msg");
                if (code == 1) {
                    ShowToast.ShowShorttoast(mContext, msg);

                    // The body is parsed twice: Gson builds the order bean, and fastjson reads the
                    // address object field by field. When the address is present its fields are
                    // copied onto the bean's address before it is passed on.
                    ShoppingCartOrderBean.DataBean data = new Gson().fromJson(body, ShoppingCartOrderBean.class).getData();
                    ShoppingCartOrderBean.AddressBean address = data.getAddress();
                    JSONObject mJsObjectData = JSON.parseObject(body).getJSONObject("data");
                    JSONObject mJsObjectAddr = mJsObjectData.getJSONObject("address");
                    if (mJsObjectAddr != null) {
                        int addressId = IfJsonNull.isObjectEmptyInt(mJsObjectAddr, "id");
                        String addName = IfJsonNull.isObjectEmpty(mJsObjectAddr, "name");
                        String addMobile = IfJsonNull.isObjectEmpty(mJsObjectAddr, "mobile");
                        String addSheng = IfJsonNull.isObjectEmpty(mJsObjectAddr, "sheng");
                        String addShi = IfJsonNull.isObjectEmpty(mJsObjectAddr, "shi");
                        String addXian = IfJsonNull.isObjectEmpty(mJsObjectAddr, "xian");
                        String address1 = IfJsonNull.isObjectEmpty(mJsObjectAddr, "address");
                        address.setId(addressId);
                        address.setName(addName);
                        address.setMobile(addMobile);
                        address.setSheng(addSheng);
                        address.setShi(addShi);
                        address.setXian(addXian);
                        address.setAddress(address1);
                    }
                    Intent intent = new Intent(mContext, CreateOrderActivity.class);
                    intent.putExtra("orderData", data);
                    intent.putExtra("shopCartId", shopCartId);
                    intent.putExtra("pageType", "shoppingFragment");
                    // Request code 16 is the one onActivityResult uses to reload the cart.
                    startActivityForResult(intent, 16);
                } else {
                    ShowToast.ShowShorttoast(mContext, msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ShowToast.ShowShorttoast(mContext, response.toString());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cart reloads whatever the result code, so items bought or changed on the order
        // screen are shown as the server now has them.
        if (requestCode == 16) {//下单界面返回后重新刷新
            httpData();
        }


    }
}
