/*
 * Fills containers with the media rows of resource items, one inflated or created view per
 * ResItemInfo, using each item's key as its URL. The LinearLayout methods clear the container
 * first, so calling them again replaces rows rather than appending, and they hide the container
 * when the list is null or empty. The static player and mediaPaly keep only the most recently
 * built voice row, which stopPlay acts on; once voice rows are rebuilt, earlier players are no
 * longer reachable through stopPlay.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.Player;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;
import com.ralridor.teachinginteraction_student.mynews.activity.ImagePagerActivity;
import com.ralridor.teachinginteraction_student.mynews.activity.MediaActivity;
import com.ralridor.teachinginteraction_student.mynews.activity.PdfShowActivity;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class ResUtils {

    /**
     * Overwritten by every voice row setVoiceView builds, so after three items it refers only to
     * the third row's player.
     */
    static Player player;
    static ImageView mediaPaly;


    /**
     * Unlike the LinearLayout methods, this one clears nothing; it replaces the grid's list with
     * the items' keys and opens the pager at the tapped position.
     */
    public static void setImgView(final Context context, MultiImageView viewImags, ArrayList<ResItemInfo> arrayList) {
        if (arrayList != null && arrayList.size() > 0) {
            viewImags.setVisibility(View.VISIBLE);
            final List<String> list = new ArrayList<>();
            // Keys are copied in list order, so pager positions match the item indexes.
            for (int j = 0; j < arrayList.size(); j++) {
                ResItemInfo resItemInfo = arrayList.get(j);
                list.add(resItemInfo.getKey());
            }
            viewImags.setList(list);
            viewImags.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImagePagerActivity.startActivity(context, list, position);

                }
            });
        } else {
            viewImags.setVisibility(View.GONE);
        }
    }

    public static void setImgView(final Context context, LinearLayout viewImags, final ArrayList<ResItemInfo> arrayList) {
        // Cleared before the empty check, so an empty list also removes old rows.
        viewImags.removeAllViews();
        if (arrayList != null && arrayList.size() > 0) {
            viewImags.setVisibility(View.VISIBLE);
            for (int j = 0; j < arrayList.size(); j++) {
                ResItemInfo resItemInfo = arrayList.get(j);
                ImageView imageView = new ImageView(context);
                // Each image is a new full-width ImageView whose height comes from the dp_200
                // dimension, showing the logo placeholder until Glide loads the key with
                // DiskCacheStrategy.ALL.
                LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.dp_200));
                imageView.setLayoutParams(lay);
                Glide.with(context).load(resItemInfo.getKey()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.logo).into(imageView);
                viewImags.addView(imageView);
            }
        } else {
            viewImags.setVisibility(View.GONE);
        }
    }

    public static void setVideoView(final Context context, LinearLayout viewVideo, final ArrayList<ResItemInfo> resItemInfos) {
        viewVideo.removeAllViews();
        if (resItemInfos != null && resItemInfos.size() > 0) {
            viewVideo.setVisibility(View.VISIBLE);
            for (int k = 0; k < resItemInfos.size(); k++) {
                final ResItemInfo resItemInfo = resItemInfos.get(k);
                View vedioView = LayoutInflater.from(context).inflate(R.layout.viewstub_videobody, null);
                final ImageView imageView = (ImageView) vedioView.findViewById(R.id.iv_video_frame);
                ImageView mediaPaly = (ImageView) vedioView.findViewById(R.id.iv_video_play);
                // The frame shows the item's thumbnail, while the play button opens MediaActivity
                // with the item's key as videoId.
                Glide.with(context).load(resItemInfo.getThumbnail()).into(imageView);
                mediaPaly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, MediaActivity.class);
                        intent.putExtra("videoId", resItemInfo.getKey());
                        context.startActivity(intent);
                    }
                });
                viewVideo.addView(vedioView);
            }
        } else {
            viewVideo.setVisibility(View.GONE);
        }
    }

    public static void setVoiceView(Context context, LinearLayout viewVoice, final ArrayList<ResItemInfo> LocalMedias) {
        viewVoice.removeAllViews();
        if (LocalMedias != null && LocalMedias.size() > 0) {
            viewVoice.setVisibility(View.VISIBLE);
            for (int i = 0; i < LocalMedias.size(); i++) {
                ResItemInfo resItemInfo = LocalMedias.get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.viewstub_voice, null);
                mediaPaly = (ImageView) view.findViewById(R.id.voice_play_id);
                SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar_id);
                Chronometer tvTime = (Chronometer) view.findViewById(R.id.seekBar_time_id);
                // Every row gets its own Player bound to its button, seek bar and timer; only the
                // static reference moves to the newest one.
                player = new Player(mediaPaly, seekBar, tvTime);
                player.setUrl(resItemInfo.getKey());
                viewVoice.addView(view);
            }
        } else {
            viewVoice.setVisibility(View.GONE);
        }
    }

    public static void setDocView(final Context context, LinearLayout viewDoc, ArrayList<ResItemInfo> resItemInfoPDFs) {
        viewDoc.removeAllViews();
        if (resItemInfoPDFs != null && resItemInfoPDFs.size() > 0) {
            for (int i = 0; i < resItemInfoPDFs.size(); i++) {
                final ResItemInfo resItemInfo = resItemInfoPDFs.get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.viewstub_pdf, null);
                ImageView pdfHead = (ImageView) view.findViewById(R.id.pdf_head_id);
                TextView pdfName = (TextView) view.findViewById(R.id.pdf_name_id);
                String name = resItemInfo.getOriginalName();
                pdfName.setText(name);
                String type = "";
                // Same extension rule, the text from the last dot on: "plan.docx" gets the doc
                // icon, while ".doc", ".pdf", an upper-case ".DOCX" or a name without a dot all
                // get the ppt icon.
                if (name.contains(".")) {
                    type = name.substring(name.lastIndexOf("."));
                }
                if (".docx".equals(type)) {
                    pdfHead.setImageResource(R.mipmap.doc);
                } else {
                    pdfHead.setImageResource(R.mipmap.ppt);
                }
                // Only the icon is clickable here; the name text gets no listener.
                pdfHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PdfShowActivity.class);
                        intent.putExtra("pdfUrl", resItemInfo.getKey());
                        context.startActivity(intent);
                    }


                });
                viewDoc.addView(view);
            }
            viewDoc.setVisibility(View.VISIBLE);
        } else {
            viewDoc.setVisibility(View.GONE);
        }
    }

    /**
     * Stops only the player from the last row setVoiceView built and resets that row's button to
     * the play icon; it does nothing before any voice row exists.
     */
    public static void stopPlay() {
        if (null != player) {
            player.stop();
            mediaPaly.setImageResource(R.mipmap.play);
        }
    }


}
