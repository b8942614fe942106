/*
 * Plays one video. startActivity puts the source and the title into the intent. onCreate finds its
 * views by id without ButterKnife, shows the title and starts playback with a standard control
 * bar, and onDestroy stops it.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;

/**
 * 视频播放。extra "videoId" 是视频的地址（资源 key，或本地录制的文件路径），"title" 是标题。
 */
public class MediaActivity extends BaseAcivity {

    private VideoView videoView;

    public static void startActivity(Context context, String videoKey, String title) {
        Intent intent = new Intent(context, MediaActivity.class);
        intent.putExtra("videoId", videoKey);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media);
        // The activity itself is the click listener, so the back icon's click arrives in onClick
        // below.
        findViewById(R.id.img_left).setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(title == null ? "视频播放" : title);
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("videoId"));
        // start is requested right after setting the path; VideoView holds it until the media is
        // prepared.
        videoView.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy, so the player is released while the view is
        // still in place.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
