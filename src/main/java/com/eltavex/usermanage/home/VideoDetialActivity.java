/*
 * Shows a video detail screen. onCreate sets the layout, binds views, and stores a fixed cover URL
 * and play URL in fields before calling setVideo. The back image closes the screen.
 */
package com.eltavex.usermanage.home;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oylib.base.BaseActivity;
import com.eltavex.usermanage.R;

public class VideoDetialActivity extends BaseActivity {

    @BindView(R.id.imgLeftBack)
    ImageView imgLeftBack;

    private VideoDetialActivity mContext;
    private String videoImage = "";
    private String videoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detial);
        ButterKnife.bind(this);
        mContext=this;
        initNormal();
    }

    /**
     * Both URLs are fixed here rather than read from the intent.
     */
    @Override
    public void initNormal() {
        videoImage="https://video.example/cover/sample-video.mp4?x-oss-process=video/snapshot,t_10000,m_fast";
        videoUrl="https://video.example/play/sample-video.mp4";

        setVideo();
    }

    private void setVideo() {

    }

    @OnClick(R.id.imgLeftBack)
    public void onViewClicked() {
        // Closes this activity directly.
        finish();
    }
}
