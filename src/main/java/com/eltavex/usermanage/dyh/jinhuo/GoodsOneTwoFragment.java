/*
 * Drives a two-level category browser: a vertical list of top-level categories beside a
 * three-column grid of the selected category's children. On creation it fetches the top-level list
 * with pid "0", flags the first entry as selected and at once fetches that entry's children.
 * Tapping a top-level row moves the flag and fetches that row's children. Tapping a child opens
 * the goods list with both category ids and the child's title. The callbacks share selectIndex,
 * cateDataOne and cateDataTwo, so a child tap depends on the earlier loads having filled them in.
 */
package com.eltavex.usermanage.dyh.jinhuo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.constant.MeConstant;
import com.oylib.loader.NaturalLoader;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.RecycleGridSpaceDecoration;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.fragment.HomeTypeAdapter;
import com.eltavex.usermanage.home.GoodsListActivity;
import com.eltavex.usermanage.dyh.tool.flow.FlowLayout;
import com.eltavex.usermanage.dyh.tool.flow.TagAdapter;
import com.eltavex.usermanage.dyh.tool.flow.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * 商品分类
 */
public class GoodsOneTwoFragment extends Fragment implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    /**
     * Header views are looked up in initHeadView, which sets the page title and hides the back
     * button and the right-hand area.
     */
    private View includeTitle;
    private ImageView imgLeftBack;
    private TextView txtTitle;
    private RelativeLayout rlRight;
    private ImageView imgRight;
    private TextView txtRight;
    private View viewTop;

    /**
     * Shown when the top-level list comes back empty, when a child request returns no items, a
     * non-success code or an error. It is hidden again once a non-empty child list arrives.
     */
    private TextView txtEmpty;

    private Context mContext;

    // 第一级
    private RecyclerView recyclerviewOne;
    /**
     * Holds the same list object as cateDataOne, so the setSfxz calls in onItemClick take effect
     * once notifyDataSetChanged runs.
     */
    private GoodsOneAdapter mAdapterOne;
    // 第二级
    private RecyclerView recyclerviewTwo;
    private HomeTypeAdapter mAdapterTwo;

    private TagFlowLayout mFlowLayout;
    /**
     * Rebuilt on each successful child response, in the same order as cateDataTwo, so label i and
     * grid item i describe the same child.
     */
    private List<String> getLabel;
    private List<Integer> getLabelId;

    /**
     * Replaced wholesale by each successful top-level response rather than refilled in place.
     */
    private List<GoodsOneBean.CateBean> cateDataOne = new ArrayList<>();
    private List<GoodsOneBean.CateBean> cateDataTwo = new ArrayList<>();

    /**
     * Stays -1 until the first non-empty top-level response sets it to 0. Both child-tap paths
     * index cateDataOne with it.
     */
    private int selectIndex = -1;
    private String getSelfId;
    private WeakHashMap<String, Object> weakHashMap;

    public static GoodsOneTwoFragment newInstance() {
        Bundle args = new Bundle();
        GoodsOneTwoFragment fragment = new GoodsOneTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_home_goods_onetwo, container, false);
        // The stored int becomes a string, so a uid of 42 gives "42" and a missing value gives "0"
        // through the default.
        getSelfId = "" + SPHelper.getInt(MeConstant.UID, 0);

        mContext = getActivity();
        initHeadView(rootView);
        viewTop = rootView.findViewById(R.id.viewTop);
        viewTop.setVisibility(View.GONE);
        recyclerviewOne = (RecyclerView) rootView.findViewById(R.id.recyclerviewOne);
        recyclerviewTwo = (RecyclerView) rootView.findViewById(R.id.recyclerviewTwo);
        recyclerviewTwo.setVisibility(View.VISIBLE);
        txtEmpty = (TextView) rootView.findViewById(R.id.txtEmpty);
        txtEmpty.setOnClickListener(this);

        mFlowLayout = (TagFlowLayout) rootView.findViewById(R.id.mFlowLayout);
        // At most one tag can be selected, but the flow layout starts hidden and the grid is what
        // shows the children.
        mFlowLayout.setMaxSelectCount(1);
        mFlowLayout.setVisibility(View.GONE);
        initRecyclerViewOne();
        initRecyclerViewTwo();

        // Starts the load chain: the top-level response in turn requests the children of its first
        // entry.
        httpGetTitle(false);
        return rootView;
    }

    private void initHeadView(View view) {
        includeTitle = view.findViewById(R.id.includeTitle);
        imgLeftBack = (ImageView) includeTitle.findViewById(R.id.imgLeftBack);
        txtTitle = (TextView) includeTitle.findViewById(R.id.txtTitle);
        rlRight = (RelativeLayout) includeTitle.findViewById(R.id.rlRight);
        imgRight = (ImageView) includeTitle.findViewById(R.id.imgRight);
        txtRight = (TextView) includeTitle.findViewById(R.id.txtRight);

        txtTitle.setText("商品分类");
        imgLeftBack.setVisibility(View.GONE);
        rlRight.setVisibility(View.GONE);
    }

    private void initRecyclerViewOne() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerviewOne.setLayoutManager(linearLayoutManager);
        recyclerviewOne.addItemDecoration(new GridItemDecoration(getResources().getDrawable(R.drawable.divider_shape)));
        mAdapterOne = new GoodsOneAdapter(R.layout.item_txt_left);
        recyclerviewOne.setAdapter(mAdapterOne);
        mAdapterOne.setOnItemClickListener(this);
        mAdapterOne.setOnItemChildClickListener(this);
    }

    private void initRecyclerViewTwo() {
        // A three-column vertical grid. The spacing decoration is given the same column count so
        // that its gaps line up with the columns.
        recyclerviewTwo.setLayoutManager(new GridLayoutManager(recyclerviewTwo.getContext(), 3,
                GridLayoutManager.VERTICAL, false));
        int spar = getResources().getDimensionPixelSize(R.dimen.dp_3);
        recyclerviewTwo.addItemDecoration(new RecycleGridSpaceDecoration(spar, 3));
        mAdapterTwo = new HomeTypeAdapter(R.layout.item_home_type);
        recyclerviewTwo.setAdapter(mAdapterTwo);
        // Only item clicks are registered on the grid, so onItemClick tells the two lists apart by
        // comparing adapter identity.
        mAdapterTwo.setOnItemClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyLogUtils.debug("TAG", "----------  adapter" + adapter);
        // Clears every flag and then sets only the tapped one, so a single row is drawn as
        // selected. For example, tapping position 2 of 5 sets rows 0, 1, 3 and 4 to "0", sets row
        // 2 to "1", makes selectIndex 2 and requests row 2's children.
        if (adapter == mAdapterOne) {// 一级
            MyLogUtils.debug("TAG", "----------  一级");
            for (int i = 0; i < cateDataOne.size(); i++) {
                cateDataOne.get(i).setSfxz("0");
            }
            cateDataOne.get(position).setSfxz("1");
            selectIndex = position;
            mAdapterOne.notifyDataSetChanged();

            // No earlier child request is cancelled, so after quick taps the grid shows whichever
            // response arrives last.
            httpGetTwo(cateDataOne.get(selectIndex).getId());

        } else if (adapter == mAdapterTwo) {// 二级
            MyLogUtils.debug("TAG", "---------- 二级");
            // Passes the selected parent id as cid, the tapped child id as cid2, and the child's
            // title as the page title.
            Intent mIntent = new Intent(mContext, GoodsListActivity.class);
            mIntent.putExtra("cid", cateDataOne.get(selectIndex).getId());
            mIntent.putExtra("cid2", cateDataTwo.get(position).getId());
            mIntent.putExtra("pageTitle", cateDataTwo.get(position).getTitle());
            startActivity(mIntent);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    private void httpGetTitle(boolean isShowLoading) {
        NaturalLoader.showLoading(mContext);
        final HttpParams paraPost = new HttpParams();
        paraPost.put("pid", "0");
        // The top-level request always sends pid "0". A loading indicator is shown first and is
        // stopped in both onSuccess and onError.
        OkGo.<String>post("http://shop.example//yonghu/goods/cate?")
                .params(paraPost)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        NaturalLoader.stopLoading();
                        MyLogUtils.debug("TAG", "--------goods one----body: " + body);
                        //创建fastjson对象
                        com.alibaba.fastjson.JSONObject json = JSON.parseObject(body);
                        // Only a code of 1 counts as success. Any other code shows the server's
                        // msg in a toast.
                        int code = IfJsonNull.isObjectEmptyInt(json, "code");
                        IfJsonNull.isObjectEmpty(json, "msg");
                        List<GoodsOneBean.CateBean> getData = null;
                        if (code == 1) {
                            // Gson builds the bean list from the body. The same body is then
                            // parsed again with fastjson, and id and title are written back by
                            // index, which assumes both parses yield the cate array in the same
                            // order and length.
                            getData = new Gson().fromJson(body, GoodsOneBean.class).getData().getCate();
                            com.alibaba.fastjson.JSONObject jsonStr = JSON.parseObject(body);
                            JSONArray ureaList = jsonStr.getJSONObject("data").getJSONArray("cate");
                            if (ureaList != null && ureaList.size() > 0) {
                                for (int i = 0; i < ureaList.size(); i++) {
                                    com.alibaba.fastjson.JSONObject jb = JSON.parseObject(ureaList.getString(i));
                                    int id = IfJsonNull.isObjectEmptyInt(jb, "id");
                                    String title = IfJsonNull.isObjectEmpty(jb, "title");

                                    getData.get(i).setId(id);
                                    getData.get(i).setTitle(title);

                                    // Each entry starts unselected, so only the entry flagged next
                                    // is drawn as selected.
                                    getData.get(i).setSfxz("0");
                                }

                                // The child request is sent before the adapter receives the list.
                                // Because the response comes back asynchronously, the list is
                                // bound before the grid can fill.
                                selectIndex = 0;
                                getData.get(selectIndex).setSfxz("1");
                                httpGetTwo(getData.get(selectIndex).getId());

                                cateDataOne = getData;
                                mAdapterOne.setNewData(cateDataOne);
                            } else {
                                // An empty or absent cate array only reveals the empty text.
                                // cateDataOne and the list keep their earlier contents, and
                                // selectIndex is left unchanged.
                                txtEmpty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ShowToast.ShowShorttoast(getActivity(), json.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The toast shows the response object's string form, and the loading
                        // indicator is stopped here as well.
                        ShowToast.ShowShorttoast(getActivity(), response.toString());
                        NaturalLoader.stopLoading();
                    }
                });
    }

    /**
     * Fetches the children of the top-level category with the given id, using the same endpoint as
     * the top-level request.
     */
    private void httpGetTwo(int pid) {
        NaturalLoader.showLoading(mContext);
        final HttpParams paraPost = new HttpParams();
        paraPost.put("pid", pid);
        MyLogUtils.debug("TAG", "--------goods two----params: " + paraPost.toString());
        OkGo.<String>post("http://shop.example//yonghu/goods/cate?")
                .params(paraPost)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        NaturalLoader.stopLoading();
                        MyLogUtils.debug("TAG", "--------goods two----body: " + body);
                        //创建fastjson对象
                        com.alibaba.fastjson.JSONObject json = JSON.parseObject(body);
                        int code = IfJsonNull.isObjectEmptyInt(json, "code");
                        IfJsonNull.isObjectEmpty(json, "msg");
                        List<GoodsOneBean.CateBean> getData = null;
                        if (code == 1) {
                            getData = new Gson().fromJson(body, GoodsOneBean.class).getData().getCate();
                            // New label lists are created only on a success code, so after a
                            // failure the previous labels stay in place.
                            getLabel = new ArrayList<>();
                            getLabelId = new ArrayList<>();
                            com.alibaba.fastjson.JSONObject jsonStr = JSON.parseObject(body);
                            JSONArray ureaList = jsonStr.getJSONObject("data").getJSONArray("cate");
                            if (ureaList != null && ureaList.size() > 0) {
                                for (int i = 0; i < ureaList.size(); i++) {
                                    com.alibaba.fastjson.JSONObject jb = JSON.parseObject(ureaList.getString(i));
                                    int id = IfJsonNull.isObjectEmptyInt(jb, "id");
                                    String title = IfJsonNull.isObjectEmpty(jb, "title");

                                    getData.get(i).setId(id);
                                    getData.get(i).setTitle(title);

                                    // Labels and ids are collected in step with the grid items for
                                    // the tag layout.
                                    getLabel.add(title);
                                    getLabelId.add(id);
                                }

                                // The empty text is hidden only when it is currently visible or
                                // invisible, which avoids setting the same state again.
                                if (txtEmpty.getVisibility() != View.GONE) {
                                    txtEmpty.setVisibility(View.GONE);
                                }
                                mAdapterTwo.setNewData(getData);

                            } else {
                                // With no children, the empty text is shown and the grid is
                                // emptied as well.
                                txtEmpty.setVisibility(View.VISIBLE);
                                mAdapterTwo.setNewData(getData);
                            }

                            // Set in both branches, so the positions that a grid tap reads from
                            // cateDataTwo always match what the grid was last given.
                            cateDataTwo = getData;
                        } else {
                            // On a non-success code the grid and cateDataTwo keep the previous
                            // children while the empty text is shown over them.
                            txtEmpty.setVisibility(View.VISIBLE);
                            ShowToast.ShowShorttoast(getActivity(), json.getString("msg"));
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        NaturalLoader.stopLoading();
                        // A failed child request leaves the grid and cateDataTwo as they were and
                        // only shows the empty text and a toast.
                        txtEmpty.setVisibility(View.VISIBLE);
                        ShowToast.ShowShorttoast(getActivity(), response.toString());
                    }
                });
    }

    //给标签flowlayout绑定数据展示
    private void setDataFlowLayout() {
        // Makes one TextView tag per entry in getLabel, so it needs a successful child response
        // first or the list is null or stale.
        mFlowLayout.setAdapter(new TagAdapter<String>(getLabel) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(getActivity())
                        .inflate(R.layout.label_show_hui, mFlowLayout, false);
                tv.setText(o);
                return tv;
            }
        });
        //设置view的标签点击监听
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A tag's position indexes cateDataTwo, relying on getLabel and cateDataTwo having
                // been built from the same response. It sends the same extras as a grid tap.
                Intent mIntent = new Intent(mContext, GoodsListActivity.class);
                mIntent.putExtra("cid", cateDataOne.get(selectIndex).getId());
                mIntent.putExtra("cid2", cateDataTwo.get(position).getId());
                mIntent.putExtra("pageTitle", cateDataTwo.get(position).getTitle());
                startActivity(mIntent);

                // Returning true marks the tag click as handled.
                return true;
            }
        });

    }

}
