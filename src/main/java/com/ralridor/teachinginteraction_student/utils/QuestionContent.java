/*
 * Builds the media rows of a question by inflating one layout per call and appending it to the
 * given container, for images, a video, a voice clip or a document. Nothing clears the container
 * first, so calling a method twice adds two rows. The isActivate flag decides whether taps open
 * the viewer activities and whether the voice player is created; when it is false the row is
 * display-only.
 */
package com.ralridor.teachinginteraction_student.utils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.Player;
import com.ralridor.teachinginteraction_student.mynews.activity.ImagePagerActivity;
import com.ralridor.teachinginteraction_student.mynews.activity.MediaActivity;
import com.ralridor.teachinginteraction_student.mynews.activity.PdfShowActivity;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;

import java.util.List;

public class QuestionContent {

    public static void setImgView(final Context context, LinearLayout viewImags, final List<String> photos, boolean isActivate) {
        View imgView = LayoutInflater.from(context).inflate(R.layout.viewstub_imgbody, null);
        MultiImageView imgView1 = (MultiImageView) imgView.findViewById(R.id.multiImagView);
        // An empty or null photo list still appends the inflated view, with the image grid hidden.
        if (photos != null && photos.size() > 0) {
            imgView1.setVisibility(View.VISIBLE);
            imgView1.setList(photos);
            if (isActivate) {
                imgView1.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Passes the whole list plus the tapped index, so the pager opens on that
                        // photo.
                        ImagePagerActivity.startActivity(context, photos, position);
                    }
                });
            }
        } else {
            imgView1.setVisibility(View.GONE);
        }
        viewImags.addView(imgView);
    }

    public static void setVideoView(final Context context, LinearLayout viewVideo, String key, boolean isActivate) {
        View videoView = LayoutInflater.from(context).inflate(R.layout.viewstub_videobody, null);
        final ImageView imageView = (ImageView) videoView.findViewById(R.id.iv_video_frame);
        ImageView mediaPaly = (ImageView) videoView.findViewById(R.id.iv_video_play);
        final String str = key;
        // The same key is loaded by Glide as the frame image and passed as videoId to
        // MediaActivity.
        Glide.with(context).load(str).into(imageView);
        if (isActivate) {
            mediaPaly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MediaActivity.class);
                    intent.putExtra("videoId", str);
                    context.startActivity(intent);
                }
            });
        }
        viewVideo.addView(videoView);
    }

    public static void setVoiceView(Context context, LinearLayout viewVoice, String key, OnItemPlayer onItemPlayer, boolean isActivate) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewstub_voice, null);
        ImageView mediaPaly = (ImageView) view.findViewById(R.id.voice_play_id);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar_id);
        Chronometer tvTime = (Chronometer) view.findViewById(R.id.seekBar_time_id);
        // The Player is created only when active and is handed to onItemPlayer, so the caller
        // keeps the reference needed to control it. With a null listener it is created but not
        // passed on.
        if (isActivate) {
            Player player = new Player(mediaPaly, seekBar, tvTime);
            player.setUrl(key);
            if (null != onItemPlayer) {
                onItemPlayer.onPlayer(player);
            }
        }
        viewVoice.addView(view);
    }

    public static void setDocView(final Context context, LinearLayout viewDocView, String originalName, String key, boolean isActivate) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewstub_pdf, null);
        final ImageView pdfHead = (ImageView) view.findViewById(R.id.pdf_head_id);
        final TextView pdfName = (TextView) view.findViewById(R.id.pdf_name_id);
        pdfName.setText(originalName);
        // The extension is read back from the TextView and includes the dot, taken after the last
        // one. "notes.v2.docx" gives ".docx" and the doc icon, while "a.pdf" gives ".pdf" and a
        // name with no dot gives an empty type, and both of those get the ppt icon. The match is
        // case-sensitive, so ".DOCX" also gets the ppt icon.
        String name = pdfName.getText().toString();
        String type = "";
        if (name.contains(".")) {
            type = name.substring(name.lastIndexOf("."));
        }
        final String str = key;
        if (".docx".equals(type) || ".doc".equals(type)) {
            pdfHead.setImageResource(R.mipmap.doc);
        } else {
            pdfHead.setImageResource(R.mipmap.ppt);
        }
        if (isActivate) {
            // Both the icon and the name open PdfShowActivity with the key as pdfUrl, whatever the
            // file type.
            pdfHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PdfShowActivity.class);
                    intent.putExtra("pdfUrl", str);
                    context.startActivity(intent);
                }
            });
            pdfName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PdfShowActivity.class);
                    intent.putExtra("pdfUrl", str);
                    context.startActivity(intent);
                }
            });
        }
        viewDocView.addView(view);
    }


    /**
     * Receives each voice Player that setVoiceView builds while active.
     */
    public interface OnItemPlayer {
        void onPlayer(Player player);
    }
}
