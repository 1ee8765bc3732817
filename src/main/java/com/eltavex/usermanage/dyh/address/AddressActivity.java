/*
 * Shows the signed-in user's shipping addresses in a refreshable list and, unless opened with
 * pageType "my", hands a tapped address back to the caller. onCreate reads the user id and
 * pageType, wires the header, refresh layout and adapter, then fetches the list. httpGetMes is the
 * one loader, reached from pull-to-refresh, load-more, the empty-text retry, a successful
 * set-default and a returning add/edit screen. Delete and set-default post the row's id with the
 * uid and act on the JSON "code" field, where 1 means success. Row buttons arrive through
 * onItemChildClick with an adapter position, which the network callbacks reuse once the request
 * returns.
 */
package com.eltavex.usermanage.dyh.address;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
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
import com.eltavex.usermanage.dyh.myorder.dialog.IDialogListener;
import com.eltavex.usermanage.dyh.myorder.dialog.SureCancleDialog;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Holds this activity so the HpGo request and its toasts can use it as their context inside
     * anonymous callbacks.
     */
    private AddressActivity mContext;
    private View includeTitle;
    private TextView txtEmpty;
    private TextView txtAddNew;
    private ImageView imgLeftBack;
    private TextView txtTitle;
    private RelativeLayout rlRight;
    private ImageView imgRight;
    private TextView txtRight;
    private RecyclerView mRecyclerView;
    private AddressAdapter mAdapter;
    /**
     * Taken from the launching intent and null when the extra is absent. It is compared as
     * "my".equals(pageType), so a missing extra behaves like picking mode.
     */
    private String pageType = "";

    /**
     * User id sent as "uid" in every request; it is "0" when no UID has been stored.
     */
    private String getSelfId;


    SmartRefreshLayout srlAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        }

        mContext = this;
        getSelfId = SPHelper.getInt(MeConstant.UID, 0) + "";

        Intent intent = getIntent();
        pageType = intent.getStringExtra("pageType");

        initNormal();
        initRecyclerView();


        httpGetMes();
    }


    @Override
    public void initNormal() {
        initHeadView();

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        txtEmpty = (TextView) findViewById(R.id.txtEmpty);

        srlAll = (SmartRefreshLayout) findViewById(R.id.srlAll);


        txtEmpty.setOnClickListener(this);
        txtAddNew = (TextView) findViewById(R.id.txtAddNew);
        txtAddNew.setOnClickListener(this);

        // There is no paging, so load-more refetches the whole list. The indicator is closed after
        // 1500 ms whether or not the response has arrived.
        srlAll.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1500);
            httpGetMes();
        });


        srlAll.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same timing as load-more: the refresh spinner stops after 1500 ms, independent
                // of the request result.
                refreshLayout.finishRefresh(1500);
                httpGetMes();
            }
        });
    }

    private void initHeadView() {
        includeTitle = findViewById(R.id.includeTitle);
        imgLeftBack = (ImageView) includeTitle.findViewById(R.id.imgLeftBack);
        txtTitle = (TextView) includeTitle.findViewById(R.id.txtTitle);
        rlRight = (RelativeLayout) includeTitle.findViewById(R.id.rlRight);
        imgRight = (ImageView) includeTitle.findViewById(R.id.imgRight);
        txtRight = (TextView) includeTitle.findViewById(R.id.txtRight);

        txtTitle.setText("收货地址");
        imgLeftBack.setVisibility(View.VISIBLE);
        // The header's right-hand slot is not used on this screen, so only the back arrow and
        // title remain.
        rlRight.setVisibility(View.GONE);
        imgLeftBack.setOnClickListener(this);
    }

    private void initRecyclerView() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;//获取当前屏幕的宽，单位PX

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);//创建布局管理
        mRecyclerView.setLayoutManager(linearLayoutManager);

        //添加分割线
        mRecyclerView.addItemDecoration(new GridItemDecoration(getResources().getDrawable(R.drawable.divider_shape)));

        // "people" makes the adapter show the edit button on each row. screenWidth is passed in
        // but the adapter only stores it.
        mAdapter = new AddressAdapter(R.layout.item_address, "people", screenWidth);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The adapter registers the llContent, delete, edit and default ids as child clicks, so
        // those taps land in onItemChildClick rather than onItemClick.
        mAdapter.setOnItemChildClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgLeftBack:
                finish();
                break;
            // The empty-state text doubles as a retry button that reloads the list.
            case R.id.txtEmpty:
                httpGetMes();
                break;
            case R.id.txtAddNew:
                Intent addintent = new Intent(this, AddEditAddressActivity2.class);
                addintent.putExtra("pageType", "add");
                // Request code 6. onActivityResult ignores the request code and reloads only when
                // the result code is 2.
                startActivityForResult(addintent, 6);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.llContent:
                // In "my" mode the list is only for managing addresses, so tapping a row returns
                // nothing.
                if ("my".equals(pageType)) return;
                Intent result = new Intent();
                // Every field goes back as a String extra, the numeric id included, under result
                // code 5. The caller must match that code and those keys.
                result.putExtra("addressId", mAdapter.getData().get(position).getId() + "");
                result.putExtra("addressName", mAdapter.getData().get(position).getName());
                result.putExtra("addressMobile", mAdapter.getData().get(position).getMobile());
                result.putExtra("addressProvince", mAdapter.getData().get(position).getSheng());
                result.putExtra("addressCity", mAdapter.getData().get(position).getShi());
                result.putExtra("addressXian", mAdapter.getData().get(position).getXian());
                result.putExtra("address", mAdapter.getData().get(position).getAddress());
                setResult(5, result);
                finish();
                break;
            case R.id.txtDefaul:
                httpDefault(position);
                break;
            case R.id.txtDelete:
                // Deletion runs only after the user confirms. The position captured here is the
                // one the delete request later removes.
                SureCancleDialog.create(this).beginShow("", "", "删除地址", "确认要删除该地址？", new IDialogListener() {
                    @Override
                    public void onSure() {
                        httpDelete(position);
                    }
                });
                break;
            case R.id.txtEditor:
                Intent editIntent = new Intent(this, AddEditAddressActivity2.class);
                editIntent.putExtra("pageType", "edit");
                // The cast requires AddressBean to implement Serializable, or it throws at
                // runtime. The id is also sent separately as an Integer extra. Request code 3.
                editIntent.putExtra("data", (Serializable) mAdapter.getData().get(position));
                editIntent.putExtra("addressId", Integer.valueOf(mAdapter.getData().get(position).getId()));
                startActivityForResult(editIntent, 3);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A whole-row click only shows a toast; selection goes through the llContent child click.
        ShowToast.ShowShorttoast(this, "--------------点击item地址");
    }


    private void httpGetMes() {
        HttpParams params = new HttpParams();
        params.put("uid", getSelfId);
        HpGo.newInstance().HttpGo(mContext, true, "http://shop.example//yonghu/user/address", params, new HpCallback() {
            @Override
            public void onSuccess(String result, String msg) {
                MyLogUtils.debug("TAG", "--------------body: " + result.toString());
                Gson gson = new Gson();
                // The success payload must be a JSON array of address objects.
                List<AddressBean> data = gson.fromJson(result, new TypeToken<List<AddressBean>>() {
                }.getType());
                if (data != null && data.size() > 0) {
                    mAdapter.setNewData(data);
                    if (txtEmpty.getVisibility() != View.GONE) {
                        txtEmpty.setVisibility(View.GONE);
                    }
                } else {
                    // An empty list replaces any old rows, so entries already deleted on the
                    // server disappear and the empty text shows.
                    mAdapter.setNewData(new ArrayList<AddressBean>());
                    txtEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, String result, String msg) {
                // A server-side failure shows the returned result text as a toast.
                MyUtil.mytoast0(mContext, result);
            }

            @Override
            public void onError(int code, String error) {
                // A transport error shows the code and error message joined by a comma.
                MyUtil.mytoast0(mContext, code + "," + error);
            }
        });
    }

    private void httpDelete(final int position) {
        // The id is read before posting. The same position is used again in the callback, so the
        // list should not change in between.
        int id = mAdapter.getData().get(position).getId();
        HttpParams params = new HttpParams();
        params.put("uid", getSelfId);
        params.put("addressid", id);
        OkGo.<String>post("http://shop.example//yonghu/user/del_address").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();//这个就是返回来的结果
                MyLogUtils.debug("TAG", "-------- 删除地址 body: " + body);
                JSONObject baseObject = JSON.parseObject(body);
                // Missing fields are read through IfJsonNull; only code 1 counts as success, and
                // otherwise msg is shown.
                int codeInt = IfJsonNull.isObjectEmptyInt(baseObject, "code");
                String msgStr = IfJsonNull.isObjectEmpty(baseObject, "msg");

                if (codeInt == 1) {
                    // On success the row is removed locally with no refetch. The empty text
                    // reappears once no items remain.
                    mAdapter.remove(position);
                    if (mAdapter.getItemCount() == 0) {
                        txtEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    MyUtil.mytoast(AddressActivity.this, msgStr);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ShowToast.ShowShorttoast(AddressActivity.this, response.toString());
            }
        });
    }


    /**
     * 地址收货设置默认
     */
    private void httpDefault(final int position) {
        int id = mAdapter.getData().get(position).getId();
        HttpParams params = new HttpParams();
        params.put("uid", getSelfId);
        params.put("addressid", id);
        // Same request shape as delete: uid plus the row's addressid, posted to the
        // default-address endpoint.
        OkGo.<String>post("http://shop.example//yonghu/user/moren_address").params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();//这个就是返回来的结果
                MyLogUtils.debug("TAG", "-------- 收货地址设置默认 body: " + body);
                JSONObject baseObject = JSON.parseObject(body);
                int codeInt = IfJsonNull.isObjectEmptyInt(baseObject, "code");
                String msgStr = IfJsonNull.isObjectEmpty(baseObject, "msg");

                if (codeInt == 1) {
                    // The whole list is refetched rather than one row being patched, so every
                    // row's is_default matches the server after the change.
                    httpGetMes();
                } else {
                    MyUtil.mytoast(AddressActivity.this, msgStr);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ShowToast.ShowShorttoast(AddressActivity.this, response.toString());
            }
        });
    }


    /**
     * 返回结果码为2时重新加载地址列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A reload happens for either the add (6) or edit (3) request, as long as the child screen
        // sets result code 2.
        if (resultCode == 2) {
            httpGetMes();
        }
    }


}
