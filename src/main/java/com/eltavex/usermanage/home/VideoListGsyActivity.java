/*
 * Loads a list of titles and video URLs once from HOME_User_Video and shows the titles in a plain
 * ListView. A tap hands the matching URL to any installed app that can play video.
 */
package com.eltavex.usermanage.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.oylib.base.BaseActivity;
import com.oylib.http.HpCallback;
import com.oylib.http.HpGo;
import com.oylib.utils.MyUtil;
import com.eltavex.usermanage.R;
import com.eltavex.usermanage.url.MyUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司风采：视频列表（/fengcai/lists 的 data.fengcai），点一条用系统播放器播放。
 */
public class VideoListGsyActivity extends BaseActivity {

    /**
     * titles and videos are parallel lists: index i of each comes from the same entry, so a list
     * position picks its URL.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<String> videos = new ArrayList<>();
    /**
     * Backed directly by titles, so adding to titles and then notifying refreshes the list.
     */
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list_gsy);
        initNormal();
        httpData();
    }

    @Override
    public void initNormal() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ListView lvVideo = findViewById(R.id.lvVideo);
        // txtEmpty shows until the first titles arrive, and stays if the list is empty or the
        // request fails.
        lvVideo.setEmptyView(findViewById(R.id.txtEmpty));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles);
        lvVideo.setAdapter(adapter);
        lvVideo.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(videos.get(position)), "video/*");
            // Checking for a handler first shows a toast instead of throwing when no app can open
            // the URL.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                MyUtil.mytoast(this, "没有可播放视频的应用");
            }
        });
    }

    private void httpData() {
        HpGo.newInstance().HttpGo(this, true, MyUrl.HOME_User_Video, new HttpParams(), new HpCallback() {
            @Override
            public void onSuccess(String data, String msg) {
                // data is the response's data object. A missing fengcai array leaves the list
                // empty.
                JSONArray list = JSON.parseObject(data).getJSONArray("fengcai");
                if (list == null) return;
                // Entries are appended without clearing; httpData is called only from onCreate.
                for (int i = 0; i < list.size(); i++) {
                    titles.add(list.getJSONObject(i).getString("title"));
                    videos.add(list.getJSONObject(i).getString("video"));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String msg, String data) {
                MyUtil.mytoast0(VideoListGsyActivity.this, msg);
            }

            @Override
            public void onError(int code, String msg) {
                // Shows the code and message joined by a comma.
                MyUtil.mytoast0(VideoListGsyActivity.this, code + "," + msg);
            }
        });
    }
}
