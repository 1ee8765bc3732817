/*
 * A form screen that creates or edits a customer record: avatar, contact details, address,
 * birthday, appointment date, customer type and a list of relatives. onCreate reads pageType from
 * the intent; in "edit" mode the passed bean fills the views and the relative list, then customer
 * types load from the server and the date and city pickers are prepared. Pickers and dialogs write
 * their choices into text views and into fields such as mProvince, cateId and getHead, which
 * httpSave reads when the confirm button is pressed. After a successful add, the new customer's
 * account joins a chat team: one is created when SPHelper holds no team id, otherwise the account
 * is added to the saved team, and the successful path ends in httpHaveInQun, which finishes with
 * result code 31. A successful edit skips the team steps and finishes at once.
 */
package com.eltavex.usermanage.staffhome;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.oylib.base.BaseActivity;
import com.oylib.bean.BaseBean;
import com.oylib.constant.MeConstant;
import com.oylib.install.GlideApp;
import com.oylib.install.GlideEngine;
import com.oylib.utils.MyUtil;
import com.oylib.utils.SPHelper;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.activity.dialog.TxtListDialog;
import com.eltavex.usermanage.activity.dialog.dialog_bottom.BottomHandlerActivity;
import com.eltavex.usermanage.activity.dialog.dialog_bottom.IDialogBottomListener;
import com.eltavex.usermanage.adapter.StaffCustomerEdtAdapter;
import com.eltavex.usermanage.bean.JYImgBean;
import com.eltavex.usermanage.bean.KeHuDetialBean;
import com.eltavex.usermanage.bean.LabelBean;
import com.eltavex.usermanage.bean.StaffCustomerBean;
import com.eltavex.usermanage.dyh.address.area.CityJsonBean;
import com.eltavex.usermanage.dyh.address.area.CityJsonHandler;
import com.eltavex.usermanage.dyh.myorder.dialog.IDialogListener;
import com.eltavex.usermanage.dyh.myorder.dialog.SureCancleDialog;
import com.eltavex.usermanage.dyh.tool.EventMessage;
import com.eltavex.usermanage.dyh.tool.GlidePictureTool;
import com.eltavex.usermanage.dyh.tool.GridItemDecoration;
import com.eltavex.usermanage.dyh.tool.IfJsonNull;
import com.eltavex.usermanage.dyh.tool.MyLogUtils;
import com.eltavex.usermanage.dyh.tool.ShowToast;
import com.eltavex.usermanage.dyh.tool.TimeUtils;
import com.eltavex.usermanage.wangyi.DemoCache;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the relatives adapter's child-click listener, so delete taps on relative rows
 * arrive in onItemChildClick.
 */
public class StaffDetialEdtActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
	@BindView(R.id.toolbar_menu)
	TextView toolbarMenu;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.edtName)
	EditText edtName;
	@BindView(R.id.edtPhone)
	EditText edtPhone;
	@BindView(R.id.edtWechat)
	EditText edtWechat;
	@BindView(R.id.edtFixedTelephone)
	EditText edtFixedTelephone;
	@BindView(R.id.txtTime)
	TextView txtTime;
	@BindView(R.id.txtAddress)
	TextView txtAddress;
	@BindView(R.id.btnSure)
	Button btnSure;
	@BindView(R.id.imgHead)
	ImageView imgHead;
	@BindView(R.id.recyclerview)
	RecyclerView mRecyclerView;
	@BindView(R.id.edtPersonCharge)
	EditText edtPersonCharge;
	@BindView(R.id.txtAdd)
	TextView txtAdd;
	@BindView(R.id.txtBirthday)
	TextView txtBirthday;
	@BindView(R.id.txtUserType)
	TextView txtUserType;
	@BindView(R.id.txtSex)
	TextView txtSex;


	/**
	 * The activity itself, used as the Context for toasts, dialogs, the picture selector and the
	 * team calls.
	 */
	private StaffDetialEdtActivity mContext = null;
	//请求后台，设置字段
	private String getHead;//头像
	private String getName;//名称
	/**
	 * Written by the sex dialog, but httpSave reads txtSex's text rather than this field.
	 */
	private String getSex;//性别
	private String getPhone;//联系方式
	private String getFixedTelephone;//固定电话
	private String getWechat;//微信
	/**
	 * Only shown in txtAddress; the request sends the three parts mProvince, mCity and mArea
	 * instead.
	 */
	private String getAddress;//所在地址
	private String getBirthday;//生日
	private String getUserType;//客户类型
	private String getTime;//约时间
	private String getPersonCharge;//负责人人员
	private StaffCustomerEdtAdapter mAdapter;//适配器
	/**
	 * Stays -1 unless the edit branch reads the "getId" extra; any pageType other than "add" sends
	 * this value as "id".
	 */
	private int getId = -1;  //用户ID
	/**
	 * Customer type id sent as "type"; set from mData.getType() in edit mode or from the type
	 * dialog's choice.
	 */
	private int cateId = -1;//类型ID
	/**
	 * Same list object the adapter is given, so row edits and deletions done through the adapter
	 * are what btnSure later reads.
	 */
	private List<StaffCustomerBean> mDataList = null;//亲属数据
	private KeHuDetialBean.KeHuBean mData = null;
	/**
	 * Compared only as "edit".equals(...) and "add".equals(...), so a missing extra (null) is
	 * handled like neither mode.
	 */
	private String pageType = "";

	//地址数组
	private ArrayList<CityJsonBean> options1Items;
	/**
	 * Three parallel levels for the address picker: provinces, cities per province, and areas per
	 * city per province; they stay null until CityJsonHandler calls back.
	 */
	private ArrayList<ArrayList<String>> options2Items;
	private ArrayList<ArrayList<ArrayList<String>>> options3Items;
	private String mProvince, mCity, mArea;
	/**
	 * One picker serves both the birthday and the appointment fields; timeType tells its select
	 * callback which text view to fill.
	 */
	private TimePickerView pvTime;
	private String timeType = "";
	/**
	 * These two strings are both the picker titles and the tags compared in onTimeSelect, so
	 * changing one changes both roles.
	 */
	private String Time_Type_Birthday = "请选择出生年月";
	private String Time_Type_OrderTime = "请选择预约时间";
	/**
	 * Null until the customer-type request returns at least one type; until then tapping
	 * txtUserType does nothing.
	 */
	private TxtListDialog cdialog;
	/**
	 * Only used to fill the over-capacity message when team creation fails.
	 */
	private final static int DEFAULT_TEAM_CAPACITY = 200;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_staff_detial_edt);
		ButterKnife.bind(StaffDetialEdtActivity.this);
		mContext = StaffDetialEdtActivity.this;

		// In edit mode the relatives come from the passed bean; in any other mode an empty list is
		// started.
		pageType = getIntent().getStringExtra("pageType");
		if ("edit".equals(pageType)) {
			getId = getIntent().getIntExtra("getId", -1);
			mData = (KeHuDetialBean.KeHuBean) getIntent().getSerializableExtra("mData");
			mDataList = mData.getQinshu();
		} else {
			mDataList = new ArrayList<>();
		}

		// initRecyclerView must run before setData, because setData calls mAdapter.setNewData and
		// the adapter is created there.
		initNormal();

		initRecyclerView();

		if (mData != null) {
			setData();
		}
		// Runs asynchronously; cdialog becomes available only after this request succeeds.
		httpKeHuType();
		// Builds pvTime now so the birthday and appointment taps can show it directly.
		showTimePicker();
		// City data arrives through a callback; until it does, showPickerView only shows a "not
		// ready" toast.
		CityJsonHandler.create().initJsonData(new CityJsonHandler.ICityJsonListener() {
			@Override
			public void onCityList(ArrayList<CityJsonBean> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
				StaffDetialEdtActivity.this.options1Items = options1Items;
				StaffDetialEdtActivity.this.options2Items = options2Items;
				StaffDetialEdtActivity.this.options3Items = options3Items;
			}
		});
	}

	/**
	 * Vertical list of relative rows, each holding a name and mobile number that are edited in
	 * place.
	 */
	private void initRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.addItemDecoration(new GridItemDecoration(getResources().getDrawable(R.drawable.divider_shape)));

		mAdapter = new StaffCustomerEdtAdapter(R.layout.item_staff_customer_edt, mDataList);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnItemChildClickListener(this);
		mAdapter.setNewData(mDataList);
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		switch (view.getId()) {
			case R.id.imgDelete:
				SureCancleDialog.create(mContext).beginShow("", "取消", "确认", "确定要删除该客户亲属？", new IDialogListener() {
					@Override
					public void onSure() {
						MyLogUtils.debug("TAG", "---------------1: " + mAdapter.getData().size());
						// Uses the position captured when the icon was tapped, so the row at that
						// index at confirm time is the one removed.
						mAdapter.remove(position);
						mAdapter.notifyDataSetChanged();
						ShowToast.ShowShorttoast(mContext, "删除成功");
						MyLogUtils.debug("TAG", "---------------2: " + mAdapter.getData().size());
					}
				});

				break;
		}
	}

	@Override
	public void initNormal() {
		toolbarTitle.setText("编辑客户");
	}

	/**
	 * Copies the edit bean into the fields that httpSave sends and into the visible views.
	 */
	private void setData() {
		getHead = mData.getAvatar();
		// Province, city and area are kept separately because httpSave sends them as three params,
		// while txtAddress shows them joined.
		mProvince = mData.getSheng();
		mCity = mData.getShi();
		mArea = mData.getXian();
		cateId = mData.getType();
		GlidePictureTool.glideImageHead(mContext, mData.getAvatar(), imgHead);
		edtName.setText(mData.getName());
		txtSex.setText(mData.getSex());
		edtPhone.setText(mData.getMobile());
		edtFixedTelephone.setText(mData.getTel());
		edtWechat.setText(mData.getWeixin());
		txtAddress.setText(mData.getSheng() + mData.getShi() + mData.getXian());
		// Both dates are shown as yyyy-MM-dd, and that shown text is exactly what httpSave sends
		// back as "shengri" and "yygj_time".
		String time1 = TimeUtils.transForDate1(mData.getShengri(), "yyyy-MM-dd");
		txtBirthday.setText(time1);
		txtUserType.setText(mData.getKehu_type());
		String time = TimeUtils.transForDate1(mData.getYygj_time(), "yyyy-MM-dd");
		txtTime.setText(time);
		edtPersonCharge.setText(mData.getFuzename());

		// Replaces the list given in onCreate with the bean's list; in edit mode it is the same
		// source, mData.getQinshu().
		mDataList = mData.getQinshu();
		mAdapter.setNewData(mDataList);
	}

	@OnClick({R.id.btnSure, R.id.imgHead, R.id.iv_back, R.id.txtAdd, R.id.txtAddress, R.id.txtBirthday, R.id.txtSex, R.id.txtTime, R.id.txtUserType, 2131297526})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btnSure:
				//点击确定
				//创建亲属字符串数组
				int position = 0;
				String qinshu = "";
				while (position < mAdapter.getData().size()) {
					String name = mAdapter.getData().get(position).getName();
					String mobile = mAdapter.getData().get(position).getMobile();
					position++;
					if (TextUtils.isEmpty(name)) {
						ShowToast.ShowShorttoast(mContext, "请输入客户亲属" + position + "的姓名");
						return;
					}
					if (TextUtils.isEmpty(mobile)) {
						ShowToast.ShowShorttoast(mContext, "请输入客户亲属" + position + "的联系电话");
						return;
					}
					if (TextUtils.isEmpty(qinshu)) {
						qinshu = name + "|||" + mobile;
					} else {
						qinshu = qinshu + "," + name + "|||" + mobile;
					}
				}
				MyLogUtils.debug("TAG", "--------------qinshu: " + qinshu);
				//取出存的网易群ID
				String wagnyiQunId = SPHelper.getString("wagnyiQunId", "");
				MyLogUtils.debug("TAG", "--------------wagnyiQunId: " + wagnyiQunId);
				httpSave(qinshu, wagnyiQunId);
				break;
			case R.id.imgHead:
				//修改头像
				httpUpImg(true);
				break;
			case R.id.iv_back:
				//返回
				finish();
				break;
			case R.id.txtAdd:
				//添加亲属
				StaffCustomerBean staffCustomerBean = new StaffCustomerBean();
				staffCustomerBean.setName("");
				staffCustomerBean.setMobile("");
				mAdapter.addData(staffCustomerBean);
				break;
			case R.id.txtAddress:
				//所在地址
				showPickerView();//弹出选择器
				break;
			case R.id.txtBirthday:  //选择生日
				// timeType is set before show() so the select callback writes into the right text
				// view.
				timeType = Time_Type_Birthday;
				pvTime.setTitleText(timeType);
				pvTime.show();   //弹出时间选择器
				break;
			case R.id.txtSex:
				//点击性别
				BottomHandlerActivity.create(mContext).beginDialog("男", "女", "", new IDialogBottomListener() {
					@Override
					public void onOne() {
						//男
						getSex = "男";
						txtSex.setText(getSex);
					}

					@Override
					public void onTwo() {
						//女
						getSex = "女";
						txtSex.setText(getSex);
					}

					@Override
					public void onThree() {

					}
				});

				break;
			case R.id.txtTime: //选择预约时间
				timeType = Time_Type_OrderTime;
				pvTime.setTitleText(timeType);
				pvTime.show();  //弹出时间选择器
				break;
			case R.id.txtUserType:
				//点击客户类型
				if (cdialog != null) {
					cdialog.show(getSupportFragmentManager(), "");
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Posts the whole form; on code 1 an add goes on to the chat-team steps, and an edit finishes
	 * with result code 31.
	 */
	private void httpSave(String qinshu, String wagnyiQunId) {
		HttpParams params = new HttpParams();
		// Current user id from preferences, defaulting to 0 when none is stored.
		int yid = SPHelper.getInt(MeConstant.UID, 0);
		params.put("yid", yid);
		// id 0 marks a new customer; otherwise the id read in edit mode is sent.
		if ("add".equals(pageType)) {
			params.put("id", 0);  //添加
		} else {
			params.put("id", getId);  //编辑
		}

		params.put("avatar", getHead);//头像
		params.put("name", edtName.getText().toString().trim());//名称
		params.put("sex", txtSex.getText().toString().trim());//性别
		params.put("mobile", edtPhone.getText().toString().trim());//联系方式
		params.put("tel", edtFixedTelephone.getText().toString().trim());//固定电话
		params.put("weixin", edtWechat.getText().toString().trim());//微信
		params.put("sheng", mProvince);
		params.put("shi", mCity);
		params.put("xian", mArea);//所在地址
		// Dates are the text shown in the views, so a date never chosen in add mode is sent as an
		// empty string.
		params.put("shengri", txtBirthday.getText().toString().trim());//生日
		params.put("type", cateId);//客户类型
		params.put("yygj_time", txtTime.getText().toString().trim());//约时间
		params.put("fuzename", edtPersonCharge.getText().toString().trim());
		params.put("qinshu", qinshu);//客户亲属
		MyLogUtils.debug("TAG", "------------添加/编辑客户 ---params: " + params.toString());
		PostRequest<String> request = OkGo.<String>post("http://api.example//yonghu/kehu/add").params(params);
		request.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				String body = response.body();
				MyLogUtils.debug("TAG", "------------添加/编辑客户 ---body: " + body.toString());
				JSONObject object = JSON.parseObject(body);
				int code = IfJsonNull.isObjectEmptyInt(object, "code");
				String msg = IfJsonNull.isObjectEmpty(object, "msg");
				// Only code 1 counts as success; any other code just toasts the server's msg and
				// keeps the form open.
				if (code == 1) {
					MyUtil.mytoast(mContext, msg);
					// Tells subscribers listening for "kehuEdit" that customer data changed.
					EventMessage eventMessage = new EventMessage(1, "kehuEdit");
					EventBus.getDefault().post(eventMessage);
					if ("add".equals(pageType)) {
						// The add response carries the new customer's chat account and id, both
						// needed for the team steps.
						JSONObject jsonObject = JSON.parseObject(body).getJSONObject("data");
						//客户账户
						String account = IfJsonNull.isObjectEmpty(jsonObject, "account");
						//客户ID
						int otherId = IfJsonNull.isObjectEmptyInt(jsonObject, "id");

						toAddWangYiQun(wagnyiQunId, account, otherId);
					} else {
						Intent intent = new Intent();
						setResult(31, intent);
						finish();
					}
				} else {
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

	/**
	 * Reports a newly created team id to the server; otherId is not sent but is forwarded to
	 * httpHaveInQun on success.
	 */
	private void httpSaveTeamId(String teamId, int otherId) {
		HttpParams params = new HttpParams();
		int yid = SPHelper.getInt(MeConstant.UID, 0);
		params.put("yid", yid);
		params.put("qun_id", teamId);
		MyLogUtils.debug("TAG", "------------添加网易群ID ---params: " + params.toString());
		PostRequest<String> request = OkGo.<String>post("http://api.example//yonghu/kehu/qun").params(params);
		request.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				String body = response.body();
				MyLogUtils.debug("TAG", "------------添加网易群ID ---body: " + body.toString());
				JSONObject object = JSON.parseObject(body);
				int code = IfJsonNull.isObjectEmptyInt(object, "code");
				String msg = IfJsonNull.isObjectEmpty(object, "msg");
				if (code == 1) {
					//保存当前群ID
					SPHelper.applyString("wagnyiQunId", teamId);
					httpHaveInQun(otherId);
				} else {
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

	/**
	 * Puts the single new account into a list because both team calls take a list of accounts.
	 */
	private void toAddWangYiQun(String wagnyiQunId, String account, int otherId) {
		ArrayList<String> list = new ArrayList<>();
		list.add(account);
		// With no saved team id a new team is created with the account as its first invitee;
		// otherwise the account is added to the saved team.
		if (TextUtils.isEmpty(wagnyiQunId)) {
			createNormalTeam(mContext, list, true, new RequestCallback<CreateTeamResult>() {
				@Override
				public void onSuccess(CreateTeamResult result) {
					ShowToast.ShowShorttoast(mContext, "已加入聊天室");
					String teamId = result.getTeam().getId();
					MyLogUtils.debug("TAG", "------------9---teamId: " + teamId);
					//保存当前群ID
					SPHelper.applyString("wagnyiQunId", teamId);
					httpSaveTeamId(teamId, otherId);
				}

				@Override
				public void onFailed(int code) {
					ShowToast.ShowShorttoast(mContext, "网络异常，加入群聊失败");
					MyLogUtils.debug("TAG", "----------create team error: " + code);
					Intent intent = new Intent();
					setResult(31, intent);
					finish();
				}

				@Override
				public void onException(Throwable exception) {
					ShowToast.ShowShorttoast(mContext, "网络异常，加入群聊失败");
					Intent intent = new Intent();
					setResult(31, intent);
					finish();
				}
			});
		} else {
			addMembersToTeam(list, wagnyiQunId, otherId);
		}
	}

	//获取客户类型
	private void httpKeHuType() {
		HttpParams params = new HttpParams();
		int yid = SPHelper.getInt(MeConstant.UID, 0);
		params.put("yid", yid);
		PostRequest<String> request = OkGo.<String>post("http://api.example//yonghu/kehu/usertype").params(params);
		request.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				String body = response.body();
				MyLogUtils.debug("TAG", "------ 客户类型获取 ： " + body);
				// Gson reads only code and msg here; the type array is then read with fastjson
				// from the same body.
				BaseBean bean = new Gson().fromJson(body, BaseBean.class);
				int code = bean.getCode();
				String msg = bean.getMsg();
				if (code == 1) {
					JSONObject jsonObject = JSON.parseObject(body);
					JSONObject data = jsonObject.getJSONObject("data");
					JSONArray array = data.getJSONArray("type");
					List<LabelBean> list = new ArrayList<>();
					if (array != null && array.size() > 0) {
						for (int i = 0; i < array.size(); i++) {
							// Each array element is re-parsed from its string form and becomes a
							// LabelBean holding id and title.
							JSONObject object = JSON.parseObject(array.getString(i));
							LabelBean bean1 = new LabelBean();
							bean1.setId(IfJsonNull.isObjectEmptyInt(object, "id"));
							bean1.setTitle(IfJsonNull.isObjectEmpty(object, "title"));
							list.add(bean1);
						}
					}

					if (list.size() > 0) {
						cdialog = TxtListDialog.newInstance(list, "客户类型");
						// A choice sets both cateId, which is sent, and the shown title.
						cdialog.setOnlisten(position -> {
							cateId = list.get(position).getId();
							txtUserType.setText(list.get(position).getTitle());
						});
					}
				} else {
					MyUtil.mytoast(mContext, msg);
				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				ShowToast.ShowShorttoast(mContext, response.toString());
			}
		});
	}

	//加入网易群聊
	private void httpHaveInQun(int otherId) {
		HttpParams params = new HttpParams();
		int yid = SPHelper.getInt(MeConstant.UID, 0);
		params.put("yid", yid);
		params.put("id", otherId);
		PostRequest<String> request = OkGo.<String>post("http://api.example//yonghu/kehu/kehu").params(params);
		request.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				String body = response.body();
				MyLogUtils.debug("TAG", "------------客户加入群聊执行---body: " + body.toString());
				JSONObject object = JSON.parseObject(body);
				int code = IfJsonNull.isObjectEmptyInt(object, "code");
				String msg = IfJsonNull.isObjectEmpty(object, "msg");
				if (code == 1) {
					EventMessage eventMessage = new EventMessage(1, "kehuEdit");
					EventBus.getDefault().post(eventMessage);
					Intent intent = new Intent();
					setResult(31, intent);
					finish();
				} else {
					MyUtil.mytoast(mContext, msg);
				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				MyUtil.mytoast(mContext, response.toString());
			}
		});
	}

	/**
	 * 弹出时间选择器
	 */
	private void showTimePicker() {
		Calendar selectedDate = Calendar.getInstance();//系统当前时间
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		// Calendar months are zero-based, so (1900, 0, 1) is 1 January 1900 and (2050, 11, 31) is
		// 31 December 2050.
		startDate.set(1900, 0, 1);
		endDate.set(2050, 11, 31);
		pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {//选中事件回调
				if (timeType.equals(Time_Type_Birthday)) {
					txtBirthday.setText(getTime(date));
				} else if (timeType.equals(Time_Type_OrderTime)) {
					txtTime.setText(getTime(date));
				}
			}
		})
				.setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
				.setCancelText("")//取消按钮文字
				.setSubmitText("")//确认按钮文字
				.setContentTextSize(16)//滚轮文字大小
				.setTitleSize(16)//标题文字大小
				.setTitleText(timeType)//标题文字
				.setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
				.isCyclic(false)//是否循环滚动
				.setTitleColor(ContextCompat.getColor(this, R.color.black))//标题文字颜色
				.setSubmitColor(ContextCompat.getColor(this, R.color.black))//确定按钮文字颜色
				.setCancelColor(ContextCompat.getColor(this, R.color.black))//取消按钮文字颜色
				.setTitleBgColor(Color.WHITE)//标题背景颜色
				.setBgColor(Color.WHITE)//滚轮背景颜色
				.setDate(selectedDate)// 默认选中当前时间
				.setRangDate(startDate, endDate)//起始终止年月日设定
				.setLabel("年", "月", "日", "时", "分", "秒")
				.isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
				.isDialog(true)//是否显示为对话框样式
				.setTextColorCenter(ContextCompat.getColor(this, R.color.main))
				.setTextColorOut(ContextCompat.getColor(this, R.color.txt_black_66))
				.build();

		// Makes the dialog content full width at the bottom of the screen, slides it in and dims
		// the page behind it lightly (0.1).
		Dialog dialog = pvTime.getDialog();
		if (dialog != null) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM);
			params.leftMargin = 0;
			params.rightMargin = 0;
			pvTime.getDialogContainerLayout().setLayoutParams(params);
			Window dialogWindow = dialog.getWindow();
			if (dialogWindow != null) {
				dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
				dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
				dialogWindow.setDimAmount(0.1f);//设置灰度
			}
		}
	}

	//将选中时间格式化为 yyyy-MM-dd
	private String getTime(Date date) {
		MyLogUtils.debug("getTime()", "------choice date millis: " + date.getTime());
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}

	/**
	 * Builds a new picker on each call, and only once all three city levels have loaded.
	 */
	private void showPickerView() {// 弹出选择器

		if (options1Items != null && options2Items != null && options3Items != null) {
			OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int options1, int option2, int options3, View v) {
					//返回的分别是三个级别的选中位置
					mProvince = options1Items.get(options1).getPickerViewText();
					mCity = options2Items.get(options1).get(option2);
					mArea = options3Items.get(options1).get(option2).get(options3);
					// Joined with no separator, matching the format setData uses for txtAddress.
					getAddress = options1Items.get(options1).getPickerViewText()
							+ options2Items.get(options1).get(option2)
							+ options3Items.get(options1).get(option2).get(options3);
					txtAddress.setText(getAddress);
				}
			})

					.setTitleText("城市选择")
					.setDividerColor(Color.BLACK)
					.setTextColorCenter(Color.BLACK) //设置选中项文字颜色
					.setContentTextSize(20)
					.build();

			pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
			pvOptions.show();
		} else {
			ShowToast.ShowShorttoast(mContext, "城市数据尚未初始化完毕");
		}
	}

	/**
	 * 选择头像图片
	 */
	private void httpUpImg(boolean isCrop) {
		PictureSelector.create(mContext)
				.openGallery(PictureMimeType.ofImage())
				.loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
				.maxSelectNum(1)// 最大图片选择数量
				.imageSpanCount(3)// 每行显示个数
				.isCamera(true)//是否显示拍照按钮
				.enableCrop(isCrop)//是否裁剪
				.imageFormat(".png")// 拍照保存图片格式后缀
				.compress(true)// 是否压缩
				.minimumCompressSize(100)// 小于100kb的图片不压缩
				.withAspectRatio(1, 1)//裁切长宽比例 1*1
				.rotateEnabled(false) // 裁剪是否可旋转图片
				.forResult(272);
	}

	/**
	 * 调用上传图片接口保存选择的图
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 272:
					// 图片选择结果回调
					List<LocalMedia> picList = PictureSelector.obtainMultipleResult(data);
					String file = picList.get(0).getCompressPath();// 压缩后路径
					// The local file is previewed at once, but getHead changes only when the
					// upload returns code 1, so confirming earlier sends the previous avatar.
					GlideApp.with(mContext).load(new File(file))
							.error(R.mipmap.iocn_default)
							.into(imgHead);
					// 压缩上传
					httpUpImgMulti(file);
					break;
			}
		}
	}

	/**
	 * 图片上传请求
	 */
	private void httpUpImgMulti(String mCompressPath) {
		PostRequest<String> upImgRequest = OkGo.<String>post("http://api.example//yonghu/upload/uploadImg");
		upImgRequest.params("file", new File(mCompressPath));

		upImgRequest.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				String body = response.body();
				MyLogUtils.debug("TAG", "-------------------------" + body);
				BaseBean bean = new Gson().fromJson(body, BaseBean.class);
				int code = bean.getCode();
				String msg = bean.getMsg();
				if (code == 1) {
					// The body is parsed a second time into JYImgBean to reach data.image.
					JYImgBean imgBean = new Gson().fromJson(body, JYImgBean.class);
					getHead = imgBean.getData().getImage();
				} else {
					MyUtil.mytoast(mContext, msg);
				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				MyUtil.mytoast(mContext, response.toString());
			}

		});
	}

	/**
	 * Create a normal team
	 */
	public static void createNormalTeam(final Context context, List<String> account, final boolean ope, final RequestCallback<CreateTeamResult> callback) {
		String teamName = "讨论组";
		final String announcement = "";
		TeamTypeEnum type = TeamTypeEnum.Normal;
		DialogMaker.showProgressDialog(context, "请求中。。。", true);
		HashMap<TeamFieldEnum, Serializable> fields = new HashMap<TeamFieldEnum, Serializable>();
		fields.put(TeamFieldEnum.Name, teamName);
		NIMClient.getService(TeamService.class).createTeam(fields, type, announcement, account).setCallback(new RequestCallback<CreateTeamResult>() {
			@Override
			public void onSuccess(CreateTeamResult result) {
				// 拉人
				DialogMaker.dismissProgressDialog();
				// Accounts that could not be invited are reported through TeamHelper; otherwise a
				// success toast is shown.
				List<String> failedList = result.getFailedInviteAccounts();
				if (failedList != null && !failedList.isEmpty()) {
					TeamHelper.onMemberTeamNumOverrun(failedList, context);
				} else {
					ToastHelper.showToast(DemoCache.getContext(), R.string.create_team_success);
				}
				MyLogUtils.debug("TAG", "------------8---teamId: " + result.getTeam().getId());

				if (callback != null) {
					callback.onSuccess(result);
				}
			}

			@Override
			public void onFailed(int code) {
				DialogMaker.dismissProgressDialog();
				// Code 801 selects the over-capacity message filled with DEFAULT_TEAM_CAPACITY
				// (200); other codes show the generic failure text.
				if (code == 801) {
					String tip = context.getString(R.string.over_team_member_capacity, DEFAULT_TEAM_CAPACITY);
					ToastHelper.showToast(DemoCache.getContext(), tip);
				} else {
					ToastHelper.showToast(DemoCache.getContext(), R.string.create_team_failed);
				}
				MyLogUtils.debug("TAG", "----------create team error: " + code);
				if (callback != null) {
					callback.onFailed(code);
				}
			}

			@Override
			public void onException(Throwable exception) {
				DialogMaker.dismissProgressDialog();
				if (callback != null) {
					callback.onException(exception);
				}
			}
		});
	}

	/**
	 * Adds the selected accounts to an existing team; toAddWangYiQun always passes a one-item
	 * list, which the log line reading selected.get(0) relies on.
	 */
	private void addMembersToTeam(ArrayList<String> selected, String teamId, int otherId) {
		MyLogUtils.debug("TAG", "---------------7---teamId: " + teamId);
		MyLogUtils.debug("TAG", "----------------8---selected: " + selected.get(0));
		DialogMaker.showProgressDialog(StaffDetialEdtActivity.this, getString(R.string.empty), true);

		NIMClient.getService(TeamService.class).addMembers(teamId, selected)
				.setCallback(new RequestCallback<List<String>>() {
					@Override
					public void onSuccess(List<String> failedAccounts) {
						DialogMaker.dismissProgressDialog();
						// Accounts that failed to join are reported, but the flow still goes on to
						// httpHaveInQun.
						if (failedAccounts != null && !failedAccounts.isEmpty()) {
							TeamHelper.onMemberTeamNumOverrun(failedAccounts, mContext);
						} else {
							ToastHelper.showToast(mContext, R.string.invite_member_success);
						}
						httpHaveInQun(otherId);
					}

					@Override
					public void onFailed(int code) {
						// Failure and exception both finish with result code 31, because the
						// customer record was already saved.
						DialogMaker.dismissProgressDialog();
						MyLogUtils.debug("TAG", "----------create team error: " + code);
						ShowToast.ShowShorttoast(mContext, "网络异常，加入群聊失败");
						Intent intent = new Intent();
						setResult(31, intent);
						finish();
					}

					@Override
					public void onException(Throwable exception) {
						DialogMaker.dismissProgressDialog();
						ShowToast.ShowShorttoast(mContext, "网络异常，加入群聊失败");
						Intent intent = new Intent();
						setResult(31, intent);
						finish();
					}
				});
	}
}
