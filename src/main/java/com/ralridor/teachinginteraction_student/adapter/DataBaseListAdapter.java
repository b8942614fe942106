/*
 * Renders material items in three row layouts chosen by getItemViewType. Items with no outside
 * resources use item_data_base and list their image, video, audio and document attachments. Items
 * with outside resources use science_layout when the constructor's type is 1, and
 * item_data_base_outside otherwise. In the outside layout, when isPermission was true at
 * construction, a tap on the preview opens ScienceActivity: directly with the resource key for
 * free items, or after initText fetches a URL for the rest. Each row caches its holder in the view
 * tag, and getViewTypeCount lets the list recycle a view only into the same type, so each tag cast
 * matches.
 */
package com.ralridor.teachinginteraction_student.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.infos.DataBaseItemInfo;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;
import com.ralridor.teachinginteraction_student.mynews.activity.ScienceActivity;
import com.ralridor.teachinginteraction_student.utils.DensityUtil;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.ralridor.teachinginteraction_student.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class DataBaseListAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater inflater;
    private ArrayList<DataBaseItemInfo> arrayList;
    String flag;
    boolean isPermission;
    /**
     * A value of 1 sends items with outside resources to science_layout; any other value sends
     * them to item_data_base_outside.
     */
    int type;

    public DataBaseListAdapter(Context context, ArrayList<DataBaseItemInfo> arrayList, String flag, boolean isPermission, int type) {
        this.context = context;
        this.arrayList = arrayList;
        inflater = LayoutInflater.from(context);
        this.flag = flag;
        this.isPermission = isPermission;
        this.type = type;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final DataBaseItemInfo item = arrayList.get(i);
        // This local shadows the type field; it holds the row's view type, 0 to 2, not the
        // constructor argument.
        int type = getItemViewType(i);
        switch (type) {
            case 0:
                final HolderView holderView;
                if (view == null) {
                    view = inflater.inflate(R.layout.item_data_base, null);
                    holderView = new HolderView();
                    holderView.titleTv = (TextView) view.findViewById(R.id.tv_title);
                    holderView.typeTv = (TextView) view.findViewById(R.id.tv_type);
                    holderView.timeTv = (TextView) view.findViewById(R.id.tv_time);
                    holderView.heatTv = (TextView) view.findViewById(R.id.tv_heat);
                    holderView.viewImgs = (LinearLayout) view.findViewById(R.id.view_images);
                    holderView.viewVoices = (LinearLayout) view.findViewById(R.id.view_voice);
                    holderView.viewVideos = (LinearLayout) view.findViewById(R.id.view_video);
                    holderView.viewDocs = (LinearLayout) view.findViewById(R.id.view_docs);
                    // The holder is kept in the tag so that a recycled type-0 row skips the
                    // findViewById lookups.
                    view.setTag(holderView);
                } else {
                    holderView = (HolderView) view.getTag();
                }
                holderView.titleTv.setText(item.getMaterialName());
                holderView.typeTv.setText(item.getTypeName());
                holderView.timeTv.setText(TimeUtils.formatTime1(item.getIndate()));
                holderView.heatTv.setText(item.getHeat() + "");
                // Each of these four helpers clears its container first, because a recycled row
                // still holds the child views built for the previous item.
                setImgView(holderView.viewImgs, item.getResImgList());
                setVideoView(holderView.viewVideos, item.getResVideoList());
                setVoiceView(holderView.viewVoices, item.getResAudioList());
                setDocView(holderView.viewDocs, item.getResDocList());
                break;
            case 1:
                HolderView1 holderView1;
                if (view == null) {
                    view = inflater.inflate(R.layout.science_layout, null);
                    holderView1 = new HolderView1();
                    holderView1.titleTv = (TextView) view.findViewById(R.id.tv_title_id);
                    holderView1.previewIv = (ImageView) view.findViewById(R.id.iv_preview_id);
                    view.setTag(holderView1);
                } else {
                    holderView1 = (HolderView1) view.getTag();
                }
                // An empty name is written as "" on purpose, so a recycled row does not keep the
                // previous item's title.
                if (!TextUtils.isEmpty(item.getMaterialName())) {
                    holderView1.titleTv.setText(item.getMaterialName());
                } else {
                    holderView1.titleTv.setText("");
                }
                // Calling get(0) is safe here because type 1 is only chosen when the outside list
                // is non-empty; only the first outside resource is previewed.
                if (!TextUtils.isEmpty(item.getOutsideList().get(0).getThumbnail())) {
                    Glide.with(context).load(item.getOutsideList().get(0).getThumbnail()).into(holderView1.previewIv);
                } else {
                    // Loading a null model still goes through into(), which replaces any earlier
                    // request on this ImageView, so a recycled row does not keep the previous
                    // preview.
                    Glide.with(context).load((String) null).into(holderView1.previewIv);
                }
                break;
            case 2:
                HolderView2 holderView2;
                if (view == null) {
                    view = inflater.inflate(R.layout.item_data_base_outside, null);
                    holderView2 = new HolderView2();
                    holderView2.titleTv = (TextView) view.findViewById(R.id.tv_title);
                    holderView2.typeTv = (TextView) view.findViewById(R.id.tv_type);
                    holderView2.timeTv = (TextView) view.findViewById(R.id.tv_time);
                    holderView2.heatTv = (TextView) view.findViewById(R.id.tv_heat);
                    holderView2.previewIv = (ImageView) view.findViewById(R.id.iv_preview_id);
                    view.setTag(holderView2);
                } else {
                    holderView2 = (HolderView2) view.getTag();
                }
                if (!TextUtils.isEmpty(item.getMaterialName())) {
                    holderView2.titleTv.setText(item.getMaterialName());
                } else {
                    holderView2.titleTv.setText("");
                }
                holderView2.typeTv.setText(item.getTypeName());
                holderView2.timeTv.setText(TimeUtils.formatTime1(item.getIndate()));
                holderView2.heatTv.setText(item.getHeat() + "");
                Glide.with(context).load(item.getOutsideList().get(0).getThumbnail()).into(holderView2.previewIv);
                // A new listener is set on every bind and captures this row's item, replacing the
                // one left by the recycled row's earlier item.
                if (isPermission) {
                    holderView2.previewIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A freeFlag of 1 opens the page with the stored key; any other value
                            // first asks the server for a URL through initText.
                            if (item.getFreeFlag() == 1) {
                                Intent intent = new Intent(context, ScienceActivity.class);
                                intent.putExtra("materialName", item.getMaterialName());
                                intent.putExtra("key", item.getOutsideList().get(0).getKey());
                                context.startActivity(intent);
                            } else {//非免费的情况
                                initText(item.getMaterialName(), item.getOutsideList().get(0).getKey());
                            }
                        }
                    });
                } else {
                    // Without permission the preview is only marked not clickable, and no listener
                    // is set here.
                    holderView2.previewIv.setClickable(false);
                }
                break;
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // The outside list must not be null. For example, two outside resources with type 1 give
        // view type 1, and the same item with type 0 gives 2; an empty outside list gives 0
        // whatever the type is.
        return arrayList.get(position).getOutsideList().size() > 0 ? type == 1 ? 1 : 2 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // This must equal the number of distinct values that getItemViewType returns, 0 to 2, or
        // the list can hand a view to the wrong layout.
        return 3;
    }

    class HolderView {
        TextView titleTv;//标题
        TextView typeTv;//类型
        TextView timeTv;//时间
        TextView heatTv;//热度
        LinearLayout viewImgs;//图片
        LinearLayout viewVoices;//音频
        LinearLayout viewVideos;//视频
        LinearLayout viewDocs;//文档
    }

    class HolderView1 {
        TextView titleTv;//标题
        ImageView previewIv;
    }

    class HolderView2 {
        TextView titleTv;//标题
        TextView typeTv;//类型
        TextView timeTv;//时间
        TextView heatTv;//热度
        ImageView previewIv;
    }



    /**
     * 显示图片
     *
     * @param viewImags
     */
    private void setImgView(final LinearLayout viewImags, ArrayList<ResItemInfo> arrayList) {
        // Children are cleared first so that a reused container does not pile up images from
        // earlier binds.
        viewImags.removeAllViews();
        // A null or empty list hides the whole container, so no space is left for it.
        if (arrayList != null && arrayList.size() > 0) {
            viewImags.setVisibility(View.VISIBLE);
            for (int i = 0; i < arrayList.size(); i++) {
                final ResItemInfo resItemInfo = arrayList.get(i);
                // One ImageView is built in code for each image, so a row grows with its image
                // count.
                ImageView imageView = new ImageView(context);
                // Each image fills the row width. Its height comes from the dp_200 dimension
                // in pixels.
                LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.dp_200));
                imageView.setLayoutParams(lay);
                // The resource key is used directly as the Glide model, with the logo shown while
                // it loads.
                Glide.with(context).load(resItemInfo.getKey()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.logo).into(imageView);
                viewImags.addView(imageView);
            }
        } else {
            viewImags.setVisibility(View.GONE);
        }

    }

    /**
     * 显示视频
     *
     * @param viewVideo
     */

    private void setVideoView(final LinearLayout viewVideo, ArrayList<ResItemInfo> arrayList) {
        viewVideo.removeAllViews();
        if (arrayList != null && arrayList.size() > 0) {
            viewVideo.setVisibility(View.VISIBLE);
            for (int i = 0; i < arrayList.size(); i++) {
                final ResItemInfo resItemInfo = arrayList.get(i);
                // Each video gets its own inflated body, and only the cover image is filled, from
                // the resource thumbnail.
                View view = LayoutInflater.from(context).inflate(R.layout.viewstub_videobody, null);
                ImageView videCover = (ImageView) view.findViewById(R.id.iv_video_frame);
                ImageView view1 = (ImageView) view.findViewById(R.id.iv_video_play);
                Glide.with(context).load(resItemInfo.getThumbnail()).into(videCover);
                viewVideo.addView(view);
            }
        } else {
            viewVideo.setVisibility(View.GONE);
        }
    }

    /**
     * 显示语音
     *
     * @param viewVoice
     */
    private void setVoiceView(final LinearLayout viewVoice, ArrayList<ResItemInfo> arrayList) {

        viewVoice.removeAllViews();
        if (arrayList != null && arrayList.size() > 0) {
            viewVoice.setVisibility(View.VISIBLE);
            for (int i = 0; i < arrayList.size(); i++) {
                final ResItemInfo info = arrayList.get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.viewstub_voice, null);
                ImageView view1 = (ImageView) view.findViewById(R.id.voice_play_id);
                SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekBar_id);
                TextView view2 = (TextView) view.findViewById(R.id.seekBar_time_id);
                // The seek bar is disabled and not focusable, so it displays only and does not
                // take focus or touches away from the list row.
                seekBar.setFocusable(false);
                seekBar.setEnabled(false);
                viewVoice.addView(view);
            }
        } else {
            viewVoice.setVisibility(View.GONE);
        }
    }

    /**
     * 显示文档
     *
     * @param viewDoc
     */
    private void setDocView(final LinearLayout viewDoc, ArrayList<ResItemInfo> arrayList) {
        viewDoc.removeAllViews();
        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                final ResItemInfo resItemInfo = arrayList.get(i);
                View view = LayoutInflater.from(context).inflate(R.layout.viewstub_pdf, null);
                ImageView pdfHead = (ImageView) view.findViewById(R.id.pdf_head_id);
                TextView pdfName = (TextView) view.findViewById(R.id.pdf_name_id);
                String name = resItemInfo.getOriginalName();
                pdfName.setText(name);
                // For example, "notes.docx" has its last dot at index 5, so type is ".docx" and
                // the doc icon is used. "slides.pptx" or a name with no dot gives ".pptx" or "",
                // and the ppt icon is used. The match is case-sensitive, and the name must not be
                // null.
                int dot = name.lastIndexOf(".");
                String type = dot >= 0 ? name.substring(dot) : "";
                if (".docx".equals(type)) {
                    pdfHead.setImageResource(R.mipmap.doc);
                } else {
                    pdfHead.setImageResource(R.mipmap.ppt);
                }
                viewDoc.addView(view);
            }
            viewDoc.setVisibility(View.VISIBLE);
        } else {
            viewDoc.setVisibility(View.GONE);
        }

    }


    /**
     * 解析第三方请求url
     *
     * @param urlPath
     */
    private void initText(final String title, String urlPath) {
        // The request runs on an io thread and its result is delivered on the main thread, so
        // starting the activity in onNext happens on the UI thread.
        RetrofitUtils.getInstance().getApi().otherPermissionUrl(urlPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        String response = stringBaseBean.getData();
                        // The data string of the response is passed on as the page address,
                        // together with the material title.
                        ScienceActivity.startActivity(context, title, response);
                    }
                });
    }


}
