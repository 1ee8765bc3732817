/*
 * Builds the home screen: two image carousels, a rolling notice line, a two-column grid of
 * recommended goods and shortcut buttons to other screens. One index request fills all of these.
 * It runs once from onCreateView and again on every pull-to-refresh, and only the first run may
 * show the birthday dialog. The callbacks write newsData, mNoticeStr and haveSignIn, and the click
 * handlers later read them. haveSignIn decides whether the check-in button sends the sign request
 * or only shows a toast.
 */
package com.eltavex.usermanage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.lzj.gallery.views.BannerViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.activity.WebActivity;
import com.oylib.base.BaseFragment;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.install.GlideImageLoader;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.activity.dialog.HomeBirthdayDialog;
import com.eltavex.usermanage.activity.dialog.HomeSignDialog;
import com.eltavex.usermanage.bean.BannerBean;
import com.eltavex.usermanage.bean.HomeBean;
import com.eltavex.usermanage.bean.HomeShopBean;
import com.eltavex.usermanage.bean.NewsBean;
import com.eltavex.usermanage.dyh.jinhuo.TypeActivity;
import com.eltavex.usermanage.dyh.myorder.dialog.IDialogListener;
import com.eltavex.usermanage.dyh.tool.EventMessage;
import com.eltavex.usermanage.dyh.tool.GoTopScrollview;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.RecycleGridSpaceDecoration;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.home.AiPhotographySkillsActivity;
import com.eltavex.usermanage.home.GoodsDetailNormalActivity;
import com.eltavex.usermanage.home.GoodsListActivity;
import com.eltavex.usermanage.home.MessageActivity;
import com.eltavex.usermanage.home.SearchNewActivity;
import com.eltavex.usermanage.home.VideoListGsyActivity;
import com.eltavex.usermanage.my.MyMsgActivity;
import com.xiaosu.view.text.DataSetAdapter;
import com.xiaosu.view.text.VerticalRollingTextView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主页面
 */
public class HomeFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * ButterKnife assigns these fields in onCreateView and clears them in onDestroyView, so they
     * are usable only between those two calls.
     */
    @BindView(R.id.hf_tosearch_tv)
    TextView hfTosearchTv;
    @BindView(R.id.hf_message_tv)
    ImageView hfMessageTv;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.nestedScrollView)
    GoTopScrollview nestedScrollView;
    @BindView(R.id.bannerHome)
    Banner bannerHome;
    @BindView(R.id.verticalRollingView)
    VerticalRollingTextView verticalRollingView;
    @BindView(R.id.llNotice)
    LinearLayout llNotice;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.txtType)
    TextView txtType;
    @BindView(R.id.txtSign)
    TextView txtSign;
    @BindView(R.id.recyclerviewRecommend)
    RecyclerView recyclerviewRecommend;
    @BindView(R.id.title_llt)
    LinearLayout titleLlt;
    @BindView(R.id.bannerGallery)
    BannerViewPager bannerGallery;

    @BindView(R.id.txtCompanyProfile)
    TextView txtCompanyProfile;
    @BindView(R.id.txtCompanyStyle)
    TextView txtCompanyStyle;
    @BindView(R.id.txtAi)
    TextView txtAi;

    @BindView(R.id.floatingBtn)
    FloatingActionButton floatingBtn;
    private ArrayList<String> titleList = new ArrayList<>();
    private Unbinder bind;
    private Context mContext;
    /**
     * Backing list for the rolling notice adapter; it is cleared and refilled on each successful
     * load.
     */
    private List<CharSequence> mNoticeStr = new ArrayList<>();

    private HomeTypeAdapter mAdapterType;

    /**
     * Replaced by each response's news list and passed whole to MessageActivity; until the first
     * response it is the empty initial list.
     */
    private List<NewsBean> newsData = new ArrayList<>();

    /**
     * Set from the user's is_sign on every load, and set to true after a successful sign request.
     */
    private boolean haveSignIn = false;     //判断签到日期

    public static HomeFragment newInstance() {
        // The arguments bundle is empty, so the fragment carries no start-up parameters.
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, null, false);
        // Must run before any bound field is used; the returned Unbinder is released in
        // onDestroyView.
        bind = ButterKnife.bind(this, view);

        mContext = getContext();

        initNormal();
        initRecyclerViewRecommend();

        //回到顶部,悬浮按钮
        nestedScrollView.setImgeViewOnClickListener(floatingBtn);
        nestedScrollView.setHeight(800); // 设置响应高度

        // Passing true marks this as the first load, which is the only load allowed to show the
        // birthday dialog.
        httpData(true);
        return view;
    }


    @Override
    public void initNormal() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
                // The refresh indicator closes after 1500 ms whatever the request returns; the
                // reload passes false so the birthday dialog is not shown again.
                refreshLayout.finishRefresh(1500);
                httpData(false);
        }).setEnableLoadMore(false);
    }


    //热销推荐
    private HomeGoodsAdapter mAdapterRecommend;
    private void initRecyclerViewRecommend() {
        // Two columns with vertical scrolling; the decoration below is also given a span of 2, and
        // the two values must stay equal for the spacing to line up.
        recyclerviewRecommend.setLayoutManager(new GridLayoutManager(recyclerviewRecommend.getContext(), 2, GridLayoutManager.VERTICAL, false));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        recyclerviewRecommend.addItemDecoration(new RecycleGridSpaceDecoration(spacingInPixels,2));
        // Nested scrolling is off so the grid scrolls together with the outer GoTopScrollview
        // instead of on its own.
        recyclerviewRecommend.setNestedScrollingEnabled(false);
        mAdapterRecommend = new HomeGoodsAdapter(R.layout.item_goods_home, "");
        recyclerviewRecommend.setAdapter(mAdapterRecommend);
        // The fragment itself handles item clicks; onItemClick tells the adapters apart by
        // reference.
        mAdapterRecommend.setOnItemClickListener(this);
    }

    @OnClick(value = {R.id.hf_message_tv, R.id.hf_tosearch_tv, R.id.llNotice, R.id.txtType, R.id.txtSign, R.id.txtCompanyProfile,
            R.id.txtCompanyStyle, R.id.floatingBtn, R.id.txtAi})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick needs a case here; with no default branch, any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.llNotice:
                startActivity(new Intent(getActivity(), MyMsgActivity.class));
                break;
            case R.id.hf_tosearch_tv:
                Intent search = new Intent(mContext, SearchNewActivity.class);
                search.putExtra("pageType", "homeSearch");
                startActivity(search);
                break;
            case R.id.hf_message_tv:
                Intent intent = new Intent(mContext, MessageActivity.class);
                intent.putExtra("pageType", "userHome");
                // Sends the news list from the last successful load; before any response it is the
                // empty list.
                intent.putExtra("data", (Serializable) newsData);
                startActivity(intent);
                break;

            case R.id.txtCompanyProfile:
                Intent intent1 = new Intent(mContext, WebActivity.class);
                intent1.putExtra("title", "公司简介");
                intent1.putExtra("url", "http://shop.example//yonghu/article/about");
                startActivity(intent1);
                break;
            case R.id.txtCompanyStyle:
                Intent intent2 = new Intent(mContext, VideoListGsyActivity.class);
                startActivity(intent2);
                break;
            case R.id.txtAi:
                Intent intent3 = new Intent(getActivity(), AiPhotographySkillsActivity.class);
                startActivity(intent3);
                break;
            case R.id.txtType:
                startActivity(new Intent(mContext, TypeActivity.class));
                break;
            case R.id.txtSign:
                // Uses the state from the last index response or the last successful sign request,
                // so the toast appears without a network call.
                if (haveSignIn){
                    ShowToast.ShowShorttoast(mContext,"您今天已签到过了");
                }else {
                    httpSignIn();
                }
                break;
        }
    }

    /**
     * Requests the home data for the stored uid, using 0 when none is stored. On success it fills
     * the carousels, the grid, the notices and haveSignIn. When ifFirst is true it may also show
     * the birthday greeting.
     */
    private void httpData(boolean ifFirst) {
        HttpParams params = new HttpParams();
        params.put("uid", SPHelper.getInt(MeConstant.UID, 0));
        MyLogUtils.debug("TAG","----------------params: "+params);
        HpGo.newInstance().HttpGo(getActivity(), true, "http://shop.example//yonghu/index/index", params, new HpCallback() {
            @Override
            public void onSuccess(String body, String msg) {
                MyLogUtils.debug("TAG","----------------body: "+body);
                Gson gson = new Gson();
                // The whole body is parsed into HomeBean; advert, goods, news and user are then
                // read from it.
                HomeBean picbean = gson.fromJson(body, HomeBean.class);
                List<BannerBean> advert = picbean.getAdvert();
                List<HomeShopBean> goods1 = picbean.getGoods();
                List<NewsBean> news = picbean.getNews();
                HomeBean.UserBean user = picbean.getUser();

                // The same advert list drives both carousels, so positions in either carousel
                // index the same entries.
                SetBannerGallery(advert);
                initBanner(bannerHome, advert);
                //热卖推荐
                if (goods1 != null && goods1.size() > 0) {
                    mAdapterRecommend.setNewData(goods1);
                }
                //滚动公告
                newsData = news;
                List<String> arrTitle = new ArrayList<>();
                // Cleared before refilling, so titles from earlier refreshes do not pile up.
                mNoticeStr.clear();

                // The adapter is rebuilt and rolling restarted only when there is at least one
                // notice.
                if (news.size() > 0) {
                    for (int i = 0; i < news.size(); i++) {
                        String title = news.get(i).getTitle();
                        arrTitle.add(title);
                    }
                    mNoticeStr.addAll(arrTitle);
                    setData();
                }

                // Only is_sign == 1 counts as signed; any other value re-enables the sign request.
                if (user.getIs_sign() == 1){    //已签到
                    haveSignIn = true;
                }else {     //未签到
                    haveSignIn = false;
                }

                // ifFirst is true only for the call from onCreateView, so a refresh never repeats
                // the birthday greeting.
                if (ifFirst){
                    if (user.getIs_shengri() == 1){
                        HomeBirthdayDialog.create(getActivity()).beginShow(
                                "生日快乐",
                                "尊敬的"+user.getName()+"客户,您好!今天是您的生日,星河示例公司衷心的祝您生日快乐,为了感谢您对本公司的支持与信任,特送上精美礼品一份,我们将一如既往地为您提供优质的服务。",
                                "好的", getActivity(), new IDialogListener() {
                                    @Override
                                    public void onSure() {
                                    }
                                });
                    }
                }

            }

            @Override
            public void onFailed(int code, String msg, String str) {
                // A server-reported failure shows the server's message unchanged.
                MyUtil.mytoast0(mContext, msg);
            }

            @Override
            public void onError(int code, String msg) {
                // A transport or parse error shows the code and message joined by a comma, for
                // example "500,msg".
                MyUtil.mytoast0(mContext, code + "," + msg);
            }
        });
    }

    /**
     * Builds the banner's image list in the order of banlist, so a click position indexes straight
     * into banlist.
     */
    private void initBanner(Banner banner, final List<BannerBean> banlist) {
        final List<String> list = new ArrayList<>();
        for (BannerBean i : banlist) {
            String image = i.getImage();
            list.add(image);
        }
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Auto-play moves to the next page every 2000 ms.
        banner.setDelayTime(2000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only entries with is_tz == 1 open their h5 address in WebActivity; clicks on
                // other entries are ignored.
                int is_tz = banlist.get(position).getIs_tz();
                if (is_tz == 1) {
                    Intent intent2 = new Intent(getActivity(), WebActivity.class);
                    intent2.putExtra("title", "轮播图详情");
                    intent2.putExtra("url", banlist.get(position).getH5());
                    startActivity(intent2);
                }
            }
        });
        banner.start();
    }

    /**
     * Loads the gallery carousel with the advert images. A click opens the entry's h5 address when
     * it is non-empty, and unlike the banner it does not check is_tz.
     */
    private void SetBannerGallery(List<BannerBean> banlist) {
        ArrayList<String> blist = new ArrayList<>();
        for (BannerBean i : banlist) {
            String image = i.getImage();
            blist.add(image);
        }
        bannerGallery.initBanner(getActivity(), blist, true)
                .addPageMargin(-10, 30)
                .addPointBottom(7)
                .addStartTimer(3)
                .addRoundCorners(5)
                .finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int position) {
                        String h5 = banlist.get(position).getH5();
                        if (!TextUtils.isEmpty(h5)) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), WebActivity.class);
                            intent.putExtra("title", "");
                            intent.putExtra("url", h5);
                            startActivity(intent);
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind stays null if the view was never created, so unbinding is skipped in that case.
        if (bind != null)
            bind.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapters are compared by reference, not by content.
        if (adapter == mAdapterType) {
            Intent intent = new Intent(mContext, GoodsListActivity.class);
            intent.putExtra("cid", mAdapterType.getData().get(position).getId());
            intent.putExtra("pageTitle", mAdapterType.getData().get(position).getTitle());
            startActivity(intent);
        } else if (adapter == mAdapterRecommend) {
            // Opens the goods detail for the tapped recommendation, passing its id and a page type
            // that marks the home page as the source.
            Intent intent = new Intent(mContext, GoodsDetailNormalActivity.class);
            intent.putExtra("pageType", "goodsHome");
            intent.putExtra("gId", mAdapterRecommend.getData().get(position).getId());
            startActivityForResult(intent, 45);
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the text color, wraps mNoticeStr in a new adapter that shows each entry as is, and
     * starts rolling; the method is called again on each load that has notices.
     */
    private void setData() {
        //设置可以滚动view上下颜色
        verticalRollingView.setTextColor(getActivity().getResources().getColor(R.color.txt_black_66));
        verticalRollingView.setDataSetAdapter(new DataSetAdapter<CharSequence>(mNoticeStr) {
            @Override
            protected CharSequence text(CharSequence data) {
                return data;
            }
        });
        verticalRollingView.run();
    }

    //签到
    private void httpSignIn() {
        HttpParams params = new HttpParams();
        params.put("uid",SPHelper.getInt(MeConstant.UID,0));
        OkGo.<String>post("http://shop.example//yonghu/index/sign")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG","------------- 签到 ---body："+body);
                        Gson gson = new Gson();
                        // Only code and msg are read through BaseBean; the points values are read
                        // afterwards from the raw JSON.
                        BaseBean bean = gson.fromJson(body, BaseBean.class);
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        if (code == 1) {
                            // Set before the dialog opens, so a later tap on the check-in button
                            // is blocked even if the dialog is dismissed.
                            haveSignIn = true;
                            JSONObject jsobj = JSON.parseObject(body);
                            // jifen and user_jifen are read as strings from the data object and
                            // passed to the dialog without further change.
                            JSONObject data = jsobj.getJSONObject("data");
                            String jifen = data.getString("jifen");
                            String user_jifen = data.getString("user_jifen");

                            HomeSignDialog.create(getActivity()).beginShow(jifen, user_jifen, "确定", getActivity(), new IDialogListener() {
                                @Override
                                public void onSure() {
                                    // Confirming the dialog posts EventMessage(1, "singIn") on the
                                    // default EventBus so that subscribers elsewhere can react to
                                    // the check-in.
                                    EventMessage eventMessage = new EventMessage(1, "singIn");
                                    EventBus.getDefault().post(eventMessage);
                                }
                            });
                        } else {
                            // haveSignIn is left unchanged here, so the user can tap the check-in
                            // button to try again.
                            ShowToast.ShowShorttoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Shows the response's string form, after the superclass has handled the
                        // error.
                        ShowToast.ShowShorttoast(mContext, response.toString());
                    }
                });
    }
}
