/*
 * Shows one land plot's details for a chosen year and lets the user add or edit the plot's
 * records. The plot id comes from the launching intent, and the year defaults to the current one.
 * Both go with the stored user id to a detail endpoint. The JSON reply fills the header text
 * views, six RecyclerView lists and a topdressing total. Every add link and every list's edit
 * button opens an editor with request code 34, and a result of 35 reloads the same year. Picking a
 * year also reloads. Tapping the address checks location permission and then offers the installed
 * map apps for navigating to the plot's coordinates.
 */
package com.eltavex.usermanage.staffhome;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import com.eltavex.usermanage.util.bga.BGANinePhotoLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.oylib.base.BaseActivity;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.activity.dialog.dialog_bottom.BottomHandlerActivity;
import com.eltavex.usermanage.activity.dialog.dialog_bottom.IDialogBottomListener;
import com.eltavex.usermanage.adapter.LandGongSiAdapter;
import com.eltavex.usermanage.adapter.LandGrowthAdapter;
import com.eltavex.usermanage.adapter.LandTongHangAdapter;
import com.eltavex.usermanage.adapter.LandYearSummaryAdapter;
import com.eltavex.usermanage.adapter.LandZhongZhiAdapter;
import com.eltavex.usermanage.adapter.LandZhuiFeiAdapter;
import com.eltavex.usermanage.bean.LandDetialBean;
import com.eltavex.usermanage.dyh.tool.MapUtil;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 土地详情
 */
public class LandDetialActivity extends BaseActivity implements LandGrowthAdapter.IOnItemImagePreviewClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * This activity itself, used as the Context for intents, toasts and colours. It is set in
     * onCreate before any click or callback can run.
     */
    private LandDetialActivity mContext = null;
    /**
     * Plot id from the "getId" extra, or -1 when the extra is absent. It is sent unchanged to the
     * server and to every editor screen.
     */
    private int getId = -1;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_menu)
    TextView toolbarMenu;
    @BindView(R.id.txtLandName)
    TextView txtLandName;
    @BindView(R.id.txtLandArea)
    TextView txtLandArea;
    @BindView(R.id.txtLandCrops)
    TextView txtLandCrops;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtTotalOutput)
    TextView txtTotalOutput;
    @BindView(R.id.txtTimeScreen)
    TextView txtTimeScreen;
    /**
     * Built once by showTimePicker in onCreate. The year text's click handler only calls show(),
     * so it depends on that earlier build.
     */
    private TimePickerView pvTime;
    @BindView(R.id.txtAddGrowthRecord)
    TextView txtAddGrowthRecord;
    @BindView(R.id.recyclerviewGrowthRecord)
    RecyclerView recyclerviewGrowthRecord;
    private LandGrowthAdapter mAdapterGrowth;
    @BindView(R.id.txtAddPlantSituation)
    TextView txtAddPlantSituation;
    @BindView(R.id.recyclerviewPlantSituation)
    RecyclerView recyclerviewPlantSituation;
    private LandZhongZhiAdapter mAdapterZhongZhi;
    @BindView(R.id.txtAddFertilizer)
    TextView txtAddFertilizer;
    @BindView(R.id.recyclerviewFertilizer)
    RecyclerView recyclerviewFertilizer;
    private LandGongSiAdapter mAdapterGongSi;

    @BindView(R.id.txtAddFertilizerSame)
    TextView txtAddFertilizerSame;
    @BindView(R.id.recyclerviewFertilizerSame)
    RecyclerView recyclerviewFertilizerSame;
    private LandTongHangAdapter mAdapterTongHang;
    @BindView(R.id.txtAddTopdressing)
    TextView txtAddTopdressing;
    @BindView(R.id.recyclerviewTopdressing)
    RecyclerView recyclerviewTopdressing;
    private LandZhuiFeiAdapter mAdapterZhuiFei;
    @BindView(R.id.txtTopdressingMoney)
    TextView txtTopdressingMoney;

    @BindView(R.id.txtAddYearEndSummary)
    TextView txtAddYearEndSummary;
    @BindView(R.id.recyclerviewYearEndSummary)
    RecyclerView recyclerviewYearEndSummary;
    private LandYearSummaryAdapter mAdapterYearSummary;

    /**
     * Four-digit year string shared by the picker callback, the reload after an editor returns,
     * and each detail request. initNormal fills it before the first request; otherwise that
     * request would send an empty year.
     */
    private String getYear = "";
    /**
     * latitude, longitude and address form the navigation target. setData overwrites them after
     * each successful load, and a result of 39 on request 38 overwrites them too.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    String address = "";
    /**
     * The plot header bean. Each successful load replaces it, and setData reads the header texts
     * and coordinates from it.
     */
    LandDetialBean.LandBean mDataLand = new LandDetialBean.LandBean();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_detial);
        ButterKnife.bind(this);

        mContext = this;
        // The id has to be read before the first request below, because httpDataDetial sends it as
        // "id".
        getId = getIntent().getIntExtra("getId", -1);

        // Must run before httpDataDetial, because it is what sets getYear to the current year.
        initNormal();
        // All six adapters must exist before the response arrives, since the success callback
        // calls setNewData on each of them.
        initRecyclerViewGrowth();
        initRecyclerViewZhongZhi();
        initRecyclerViewGongSi();
        initRecyclerViewTongHang();
        initRecyclerViewZhuiFei();
        initRecyclerViewYearSummary();
        // Builds the year picker up front so the first tap on the year text can show it.
        showTimePicker();
        httpDataDetial(getYear);
    }

    @Override
    public void initNormal() {
        toolbarTitle.setText("土地详情");
        // Calendar.getInstance uses the device's default time zone, so the starting year is the
        // local current year.
        Calendar calendar = Calendar.getInstance();
        int getCurrentYear = calendar.get(Calendar.YEAR);
        getYear = getCurrentYear + "";
        txtTimeScreen.setText(getYear);
    }


    /**
     * Each list gets a vertical LinearLayoutManager and an adapter built with its row layout. This
     * activity registers as the child-click listener, so onItemChildClick can tell the lists apart
     * by adapter identity.
     */
    private void initRecyclerViewGrowth() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewGrowthRecord.setLayoutManager(layoutManager);//给RecyclerView设置布局管理器

        mAdapterGrowth = new LandGrowthAdapter(R.layout.item_land_growth_record);
        recyclerviewGrowthRecord.setAdapter(mAdapterGrowth);
        // Only the growth adapter also reports image taps, and those are routed to onPreview.
        mAdapterGrowth.setOnItemImagePreviewListener(this);
        mAdapterGrowth.setOnItemChildClickListener(this);
    }

    private void initRecyclerViewZhongZhi() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewPlantSituation.setLayoutManager(layoutManager);//给RecyclerView设置布局管理器

        mAdapterZhongZhi = new LandZhongZhiAdapter(R.layout.item_land_plant_situation);
        recyclerviewPlantSituation.setAdapter(mAdapterZhongZhi);
        // Planting rows route their edit button through the same onItemChildClick as the other
        // lists.
        mAdapterZhongZhi.setOnItemChildClickListener(this);
    }

    private void initRecyclerViewGongSi() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewFertilizer.setLayoutManager(layoutManager);//给RecyclerView设置布局管理器

        // The company and peer fertilizer lists both use the item_land_fertilizer row layout but
        // have separate adapters and editors.
        mAdapterGongSi = new LandGongSiAdapter(R.layout.item_land_fertilizer);
        recyclerviewFertilizer.setAdapter(mAdapterGongSi);
        mAdapterGongSi.setOnItemChildClickListener(this);
    }

    private void initRecyclerViewTongHang() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewFertilizerSame.setLayoutManager(layoutManager);//给RecyclerView设置布局管理器

        mAdapterTongHang = new LandTongHangAdapter(R.layout.item_land_fertilizer);
        recyclerviewFertilizerSame.setAdapter(mAdapterTongHang);
        mAdapterTongHang.setOnItemChildClickListener(this);
    }

    private void initRecyclerViewZhuiFei() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewTopdressing.setLayoutManager(layoutManager);//给RecyclerView设置布局管理器

        // Topdressing rows, whose sum is shown separately in txtTopdressingMoney after each load.
        mAdapterZhuiFei = new LandZhuiFeiAdapter(R.layout.item_land_topdressing);
        recyclerviewTopdressing.setAdapter(mAdapterZhuiFei);
        mAdapterZhuiFei.setOnItemChildClickListener(this);
    }

    private void initRecyclerViewYearSummary() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerviewYearEndSummary.setLayoutManager(layoutManager);//给RecyclerView设置布局管理器

        // Year-end summary rows; their edit button also passes the row index to the editor.
        mAdapterYearSummary = new LandYearSummaryAdapter(R.layout.item_land_year_summary);
        recyclerviewYearEndSummary.setAdapter(mAdapterYearSummary);
        mAdapterYearSummary.setOnItemChildClickListener(this);
    }

    @OnClick({R.id.iv_back, R.id.txtAddress, R.id.txtAddGrowthRecord,
            R.id.txtAddPlantSituation, R.id.txtAddFertilizer, R.id.txtAddFertilizerSame,
            R.id.txtAddTopdressing, R.id.txtAddYearEndSummary, R.id.txtTimeScreen})
    public void onViewClicked(View view) {
        Intent intent;
        // Every add case starts its editor with pageType "add", the plot id and request code 34,
        // so onActivityResult reloads when the editor finishes with 35.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txtAddress:
                // With fine-location permission already granted, this goes straight to the map
                // chooser. Otherwise it requests the permission with code 200, and
                // onRequestPermissionsResult handles the answer.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {//先判断有没有权限
                    //没有权限,则向用户申请该权限
                    ActivityCompat.requestPermissions(mContext,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                } else {
                    //有权限则
                    setAddress();
                }
                break;
            case R.id.txtTimeScreen:
                // Shows the year-only picker; its select callback reloads the data.
                pvTime.show();
                break;
            case R.id.txtAddGrowthRecord:
                intent = new Intent(mContext, LandAddGrowthRecordActivity.class);
                intent.putExtra("pageType", "add");
                intent.putExtra("getId", getId);
                startActivityForResult(intent, 34);
                break;
            case R.id.txtAddPlantSituation:
                intent = new Intent(mContext, LandAddPlantSituationActivity.class);
                intent.putExtra("pageType", "add");
                intent.putExtra("getId", getId);
                startActivityForResult(intent, 34);
                break;
            case R.id.txtAddFertilizer://新增工司定肥
                intent = new Intent(mContext, LandAddFertilizerActivity.class);
                intent.putExtra("pageType", "add");
                intent.putExtra("getId", getId);
                startActivityForResult(intent, 34);
                break;
            case R.id.txtAddFertilizerSame://新增同行定肥
                intent = new Intent(mContext, LandAddFertilizerSameActivity.class);
                intent.putExtra("pageType", "add");
                intent.putExtra("getId", getId);
                startActivityForResult(intent, 34);
                break;
            case R.id.txtAddTopdressing:
                intent = new Intent(mContext, LandAddTopdressingActivity.class);
                intent.putExtra("pageType", "add");
                intent.putExtra("getId", getId);
                // For a new topdressing row, positionItem is the current list size, which is the
                // index the new row would take. With three rows it sends 3.
                intent.putExtra("positionItem", mAdapterZhuiFei.getData().size());
                startActivityForResult(intent, 34);
                break;
            case R.id.txtAddYearEndSummary:
                intent = new Intent(mContext, LandAddYearEndSummaryActivity.class);
                intent.putExtra("pageType", "add");
                intent.putExtra("getId", getId);
                startActivityForResult(intent, 34);
                break;
            default:
                break;
        }
    }

    /**
     * 选择时间
     */
    private void showTimePicker() {//弹出时间选择器
        // selectedDate opens the picker on today. startDate and endDate bound the selectable
        // range.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 and 11 are the first and last months of the range's
        // start and end years.
        startDate.set(1900, 0, 1);
        endDate.set(2050, 11, 31);

        // On selection, the callback turns the date into its year, shows it and requests that
        // year's data. setType shows only the year column, and the cancel and submit texts are set
        // empty.
        pvTime = new TimePickerBuilder(LandDetialActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                getYear = getTimeYear(date);
                txtTimeScreen.setText(getYear);
                httpDataDetial(getYear);
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText("")
                .setSubmitText("")
                .setContentTextSize(16)
                .setTitleSize(16)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setTitleColor(ContextCompat.getColor(mContext, R.color.black))
                .setSubmitColor(ContextCompat.getColor(mContext, R.color.black))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.black))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.main))
                .setTextColorOut(ContextCompat.getColor(mContext, R.color.txt_black_66))
                .build();


        // The picker is built in dialog mode. Its content container is laid out full width and
        // bottom-gravity, while the dialog window itself is centred with the slide animation and a
        // 0.7 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setDimAmount(0.7f);
            }
        }

    }

    /**
     * 获取时间年
     */
    private String getTimeYear(Date date) {//可根据需要自行截取数据显示
        // Logs the chosen time in milliseconds before formatting.
        MyLogUtils.debug("getTime()", "------choice date millis: " + date.getTime());
        // The "yyyy" pattern keeps only the four-digit year, using the default locale and time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code 200 request from the address click is handled here. Since a single
        // permission was requested, only the first grant result is checked, and an empty result
        // array counts as a denial.
        if (requestCode == 200) {//权限返回
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意了权限则弹出地图选择
                setAddress();
            } else {
                //拒绝了权限
                ShowToast.ShowShorttoast(mContext, "未开启定位权限,请手动到设置去开启权限");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Editors return 35 after a change, and the reload reuses the year currently shown so the
        // lists stay on that year.
        if (requestCode == 34) {
            if (resultCode == 35) {
                httpDataDetial(getYear);
            }
        } else if (requestCode == 38) {
            // Result 39 on request 38 carries latitude, longitude and address as extras. The map
            // chooser opens only when the returned address is non-empty.
            if (resultCode == 39) {
                //获取位置
                Bundle bundle = data.getExtras();
                latitude = bundle.getDouble("latitude");
                longitude = bundle.getDouble("longitude");
                address = bundle.getString("address");

                MyLogUtils.debug("TAG", "-------高德-------返回位置信息--- address: " + address);
                if (TextUtils.isEmpty(address)) {
                    ShowToast.ShowShorttoast(mContext, "请打开定位权限");
                } else {
                    setAddress();
                }
            }
        }
    }

    private void setAddress() {//弹出地图选择对话框
        // Each label is empty when its map app is missing, and the empty string is still passed to
        // the chooser for that slot.
        String gdMapStr = MapUtil.isGdMapInstalled() ? "高德地图" : "";
        String bdMapStr = MapUtil.isBaiduMapInstalled() ? "百度地图" : "";
        String txMapStr = MapUtil.isTencentMapInstalled() ? "腾讯地图" : "";
        // When no map app is installed, it shows a toast and stops without opening the chooser.
        if (TextUtils.isEmpty(gdMapStr) && TextUtils.isEmpty(bdMapStr) && TextUtils.isEmpty(txMapStr)) {
            ShowToast.ShowShorttoast(mContext, "请安装地图软件");
            return;
        }
        // onOne, onTwo and onThree match the first, second and third labels. Each one re-checks
        // installation at tap time, then opens navigation to the current latitude, longitude and
        // address, passing 0, 0 and null for the first three arguments.
        BottomHandlerActivity.create(mContext).beginDialog(gdMapStr, bdMapStr, txMapStr, new IDialogBottomListener() {
            @Override
            public void onOne() {
                if (MapUtil.isGdMapInstalled()) {
                    MapUtil.openGaoDeNavi(mContext, 0, 0, null,
                            latitude, longitude, address);
                } else {
                    ShowToast.ShowShorttoast(mContext, "尚未安装高德地图");
                }
            }

            @Override
            public void onTwo() {
                if (MapUtil.isBaiduMapInstalled()) {
                    MapUtil.openBaiDuNavi(mContext, 0, 0, null,
                            latitude, longitude, address);
                } else {
                    ShowToast.ShowShorttoast(mContext, "尚未安装百度地图");
                }
            }

            @Override
            public void onThree() {
                if (MapUtil.isTencentMapInstalled()) {
                    MapUtil.openTencentMap(mContext, 0, 0, null,
                            latitude, longitude, address);
                } else {
                    ShowToast.ShowShorttoast(mContext, "尚未安装腾讯地图");
                }
            }
        });
    }


    /**
     * 接口
     * 土地详情
     */
    private void httpDataDetial(String getYear) {
        // The user id comes from shared preferences and defaults to 0 when none is stored.
        int getUserId = SPHelper.getInt(MeConstant.UID, 0);

        // Sends yid, id and year. The year parameter shadows the getYear field, so a caller can
        // request any year string.
        HttpParams params = new HttpParams();
        params.put("yid", getUserId);
        params.put("id", getId);
        params.put("year", getYear);
        MyLogUtils.debug("TAG", "-------------土地详情 ---params：" + params.toString());
        // The request is asynchronous; the screen is filled only when onSuccess runs.
        OkGo.<String>post("http://farm-service.example//yonghu/kehu/tudi_detail")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        MyLogUtils.debug("TAG", "-------------土地详情 ---body：" + body);

                        // The body is parsed twice: first into BaseBean to read code and msg, then
                        // into the full LandDetialBean only when code is 1.
                        BaseBean baseBean = new Gson().fromJson(body, BaseBean.class);
                        int code = baseBean.getCode();
                        String msg = baseBean.getMsg();
                        if (code == 1) {
                            LandDetialBean landDetialBean = new Gson().fromJson(body, LandDetialBean.class);
                            mDataLand = landDetialBean.getData().getTudi();

                            // The six lists, the topdressing total and the plot header all come
                            // from the same data object of the reply.
                            List<LandDetialBean.ShengzhangBean> spoorRecord = landDetialBean.getData().getShengzhang();
                            List<LandDetialBean.ZhongzhiBean> zzData = landDetialBean.getData().getZhongzhi();
                            List<LandDetialBean.GongSiDiFeiBean> gongsiData = landDetialBean.getData().getGongsidifei();
                            List<LandDetialBean.TongHangDiFeiBean> tongData = landDetialBean.getData().getTonghangdifei();
                            List<LandDetialBean.ZhuiFeiBean> topdressingData = landDetialBean.getData().getZhuifei();
                            String topdressingTotal = landDetialBean.getData().getZhuifei_total();
                            List<LandDetialBean.NianZhongBean> yearSummary = landDetialBean.getData().getNianzhong();

                            // The header is written first, then setNewData replaces the whole
                            // contents of each list, so rows from a previously loaded year do not
                            // remain.
                            setData();
                            mAdapterGrowth.setNewData(spoorRecord);
                            mAdapterZhongZhi.setNewData(zzData);
                            mAdapterGongSi.setNewData(gongsiData);
                            mAdapterTongHang.setNewData(tongData);
                            mAdapterZhuiFei.setNewData(topdressingData);
                            mAdapterYearSummary.setNewData(yearSummary);
                            // The total string is parsed as a double and formatted to two decimals
                            // with the default locale. For example, "1234.5" is displayed as
                            // ¥1234.50 after the label.
                            txtTopdressingMoney.setText("追肥总投资："+"¥" + String.format("%.2f", Double.parseDouble(topdressingTotal)));
                        } else {
                            // Any code other than 1 shows the server's message and leaves the
                            // current screen data unchanged.
                            MyUtil.mytoast(mContext, msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(mContext, response.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void setData() {
        txtLandName.setText("土地名称：" + mDataLand.getTitle());
        txtLandArea.setText("土地亩数：" + mDataLand.getTd_amount() + "亩");
        txtLandCrops.setText("作物类型：" + mDataLand.getNongzuowu_type());
        // Storing the server's coordinates here is what makes the map chooser navigate to this
        // plot after a load.
        address = mDataLand.getAddress();
        latitude = mDataLand.getLat();
        longitude = mDataLand.getLng();

        txtAddress.setText("土地位置：" + address);
        // Shows the plot's total output from the bean's chanliang value.
        txtTotalOutput.setText("土地总产量：" + mDataLand.getChanliang() + "斤");
    }

    @Override
    public void onPreview(BGANinePhotoLayout ninePhotoLayout, View itemView, int position, String model,
                          List<String> models) {
        // Preview images that get saved go to a BGAPhotoPickerDownload folder under external
        // storage.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext)
                .saveImgDir(downloadDir); // 保存图片的目录
        // With one image, it previews the clicked item alone. With more, it previews the whole
        // list, starting at the clicked position.
        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
        }
        // The preview is started with startActivity rather than for a result, so returning from it
        // does not reload the data.
        startActivity(photoPreviewIntentBuilder.build());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent;
        // The adapter is matched by reference identity, and only taps on the row's txtChange view
        // are handled. Each edit passes pageType "edit", the plot id, the row's id as getGrowthId,
        // and the row bean itself as the Serializable "mData", all with request code 34.
        if (adapter == mAdapterGrowth) {
            if (view.getId() == R.id.txtChange) {
                intent = new Intent(mContext, LandAddGrowthRecordActivity.class);
                intent.putExtra("pageType", "edit");
                intent.putExtra("getId", getId);
                intent.putExtra("getGrowthId", mAdapterGrowth.getData().get(position).getId());
                intent.putExtra("mData", mAdapterGrowth.getData().get(position));//Serializable序列化传值
                startActivityForResult(intent, 34);
            }
        } else if (adapter == mAdapterZhongZhi) {
            if (view.getId() == R.id.txtChange) {
                intent = new Intent(mContext, LandAddPlantSituationActivity.class);
                intent.putExtra("pageType", "edit");
                intent.putExtra("getId", getId);
                intent.putExtra("getGrowthId", mAdapterZhongZhi.getData().get(position).getId());
                intent.putExtra("mData", mAdapterZhongZhi.getData().get(position));//Serializable序列化传值
                startActivityForResult(intent, 34);
            }
        } else if (adapter == mAdapterGongSi) {
            if (view.getId() == R.id.txtChange) {
                intent = new Intent(mContext, LandAddFertilizerActivity.class);
                intent.putExtra("pageType", "edit");
                intent.putExtra("getId", getId);
                intent.putExtra("getGrowthId", mAdapterGongSi.getData().get(position).getId());
                intent.putExtra("mData", mAdapterGongSi.getData().get(position));//Serializable序列化传值
                startActivityForResult(intent, 34);
            }
        } else if (adapter == mAdapterTongHang) {
            if (view.getId() == R.id.txtChange) {
                intent = new Intent(mContext, LandAddFertilizerSameActivity.class);
                intent.putExtra("pageType", "edit");
                intent.putExtra("getId", getId);
                intent.putExtra("getGrowthId", mAdapterTongHang.getData().get(position).getId());
                intent.putExtra("mData", mAdapterTongHang.getData().get(position));//Serializable序列化传值
                startActivityForResult(intent, 34);
            }
        } else if (adapter == mAdapterZhuiFei) {
            if (view.getId() == R.id.txtChange) {
                intent = new Intent(mContext, LandAddTopdressingActivity.class);
                intent.putExtra("pageType", "edit");
                intent.putExtra("getId", getId);
                intent.putExtra("getGrowthId", mAdapterZhuiFei.getData().get(position).getId());
                intent.putExtra("mData", mAdapterZhuiFei.getData().get(position));//Serializable序列化传值
                // Topdressing edits, like year-summary edits, also pass the tapped row's index as
                // positionItem.
                intent.putExtra("positionItem", position);
                startActivityForResult(intent, 34);
            }
        } else if (adapter == mAdapterYearSummary) {
            if (view.getId() == R.id.txtChange) {
                intent = new Intent(mContext, LandAddYearEndSummaryActivity.class);
                intent.putExtra("pageType", "edit");
                intent.putExtra("getId", getId);
                intent.putExtra("getGrowthId", mAdapterYearSummary.getData().get(position).getId());
                intent.putExtra("mData", mAdapterYearSummary.getData().get(position));//Serializable序列化传值
                // Passes the year-summary row's index, matching the topdressing editor's use of
                // positionItem.
                intent.putExtra("positionItem", position);
                startActivityForResult(intent, 34);
            }
        }
    }

}
