/*
 * Lists exam items in a RecyclerView: each row shows the HTML title with inline images, a type
 * label and icon, and a view or play count, and a tap fetches a detail URL and then opens the
 * analysis screen. Title images load asynchronously through Glide into drawableMap, which all rows
 * share. Until an image arrives, its getter returns null. Once it loads, the title is re-rendered
 * only if the row's tag still holds the same title. For that check to work, the tag must be set
 * before the first Html.fromHtml call.
 */
package com.ralridor.teachinginteraction_student.easylearn.model.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.base.MyApp;
import com.ralridor.teachinginteraction_student.easylearn.model.BrowerNumUtil;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.ExamsUnder;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectAnalysisActivity;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamsUnderAdapter extends RecyclerView.Adapter<ExamsUnderAdapter.ViewHolder> {
    private Activity activity;
    private List<ExamsUnder> examsUnders;
    private int h5ImageHeight;
    /**
     * Loaded title images keyed by their URL, shared across every row and only ever added to in
     * this class; a URL found here is drawn at once without a new Glide request.
     */
    private Map<String, Drawable> drawableMap = new HashMap<>();
    private boolean isCollection;
    private long bookId;

    public ExamsUnderAdapter(Activity activity, List<ExamsUnder> examsUnders, boolean isCollection, long bookId) {
        this.activity = activity;
        this.examsUnders = examsUnders;
        this.isCollection = isCollection;
        this.bookId = bookId;
        // getDimension already returns pixels and COMPLEX_UNIT_PX returns its value unchanged, so
        // this is dp_25 in pixels truncated to int; at density 2.0 that gives 50.
        h5ImageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen.dp_25), activity.getResources().getDisplayMetrics());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_scan_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The tag records which title this recycled row currently shows; initDrawable compares it
        // before re-rendering, so a late image cannot overwrite another item's title.
        holder.titleTv.setTag(R.id.tv_context, examsUnders.get(position).getExamTitle());
        holder.titleTv.setText(Html.fromHtml(examsUnders.get(position).getExamTitle(), new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String s) {
                Drawable d;
                //如果有本地的Drawable就从本地加载
                if (drawableMap.get(s) != null) {
                    d= drawableMap.get(s);
                } else {
                    // A missing image starts a Glide load and returns null, so this first render
                    // leaves it out; the same URL met again before the load finishes starts
                    // another request, because the map is filled only on completion.
                    initDrawable(s, examsUnders.get(position).getExamTitle(), holder.titleTv);
                    d = null;
                }
                return d;
            }
        }, null));
        // An examType outside 1 to 10 leaves the label empty.
        String type = "";
        switch (examsUnders.get(position).getExamType()) {
            case 1:
                type = "单选题";
                break;
            case 2:
                type = "多选题";
                break;
            case 3:
                type = "填空题 ";
                break;
            case 4:
                type = "判断题  ";
                break;
            case 5:
                type = "问答题  ";
                break;
            case 6:
                type = "双选题  ";
                break;
            case 7:
                type = "匹配题  ";
                break;
            case 8:
                type = "排序题  ";
                break;
            case 9:
                type = "听力题  ";
                break;
            case 10:
                type = "综合题 ";
                break;
        }
        // Only contentType 6 keeps the exam-type label; every other content type replaces it with
        // a content label: 5 is video with a play count, 2 is picture, and anything else is
        // material.
        if (examsUnders.get(position).getContentType() != 6) {
            if (examsUnders.get(position).getContentType() == 5) {
                type = "视频";
                holder.typeView.setBackgroundColor(activity.getResources().getColor(R.color.color_type_video));
                holder.typeImg.setBackgroundResource(R.mipmap.img_type_video);
                holder.countTv.setText("播放" + examsUnders.get(position).getBrowerNum() + "次");
            } else if (examsUnders.get(position).getContentType() == 2) {
                type = "图片";
                holder.typeView.setBackgroundColor(activity.getResources().getColor(R.color.color_type_queston));
                holder.typeImg.setBackgroundResource(R.mipmap.img_type_pic);
                holder.countTv.setText("浏览" + examsUnders.get(position).getBrowerNum() + "次");
            } else {
                type = "素材";
                holder.typeView.setBackgroundColor(activity.getResources().getColor(R.color.color_type_queston));
                holder.typeImg.setBackgroundResource(R.mipmap.img_type_question);
                holder.countTv.setText("浏览" + examsUnders.get(position).getBrowerNum() + "次");
            }
            holder.typeTv.setText(type);
        } else {
            holder.typeView.setBackgroundColor(activity.getResources().getColor(R.color.color_type_queston));
            holder.typeImg.setBackgroundResource(R.mipmap.img_type_question);
            holder.typeTv.setText(type);
            holder.countTv.setText("浏览" + examsUnders.get(position).getBrowerNum() + "次");
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the item at the position captured at bind time and requests the
                // detail URL for this exam, content type and book; only the success path is
                // handled here.
                RetrofitUtils.getInstance().getApi().examDetail(examsUnders.get(position).getExamId(), examsUnders.get(position).getContentType(), bookId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        String url = stringBaseBean.getData();
                        String contentType = "";
                        // The browse record is tagged FILE for content type 5 and EXAMDATA
                        // otherwise, and it is sent before the analysis screen opens.
                        if (examsUnders.get(position).getContentType() == 5) {
                            contentType = "FILE";
                        } else {
                            contentType = "EXAMDATA";
                        }
                        BrowerNumUtil.updataBrowerNum(contentType, examsUnders.get(position).getExamId());
                        SubjectAnalysisActivity.startActivity(activity, url, examsUnders.get(position).getExamId(), isCollection, examsUnders.get(position).getContentType());
                    }
                });

            }
        });

    }

    @Override
    public int getItemCount() {
        return examsUnders.size();
    }

    /**
     * 加载图片并缓存为本地Drawable，高度超过h5ImageHeight时按比例缩放，加载完成后刷新textview
     *
     * @param url 图片url
     */
    private void initDrawable(final String url, final String text,final TextView textview) {
        // Glide is given the application context, so the request follows the application lifecycle
        // rather than this activity's.
        Glide.with(MyApp.getContext()).load(url).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> arg1) {
                // Example with h5ImageHeight 50: a 200x100 image gets bounds 100x50, while a 40x30
                // image keeps 40x30; bounds must be set before fromHtml uses the drawable, since a
                // drawable's default bounds are empty.
                if (drawable != null) {
                    //图片高度超过h5ImageHeight时按比例缩放到该高度
                    if (drawable.getIntrinsicHeight() > h5ImageHeight)
                        drawable.setBounds(0, 0,
                                (int) (drawable.getIntrinsicWidth() * ((float) h5ImageHeight / drawable.getIntrinsicHeight())),
                                h5ImageHeight);
                    else
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // The image is cached before the tag check, so even when the row has moved on
                    // to another item, the image is ready for the next bind of this title.
                    drawableMap.put(url, drawable);
                    if (!text.equals(textview.getTag(R.id.tv_context))) {
                        return;
                    }
                    // Re-rendering runs the getter again: this URL now comes from the map, and any
                    // other image in the title that is still missing starts its own load the same
                    // way.
                    textview.setText(Html.fromHtml(text, new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String s) {
                            Drawable d;
                            //如果有本地的Drawable就从本地加载
                            if (drawableMap.get(s) != null) {
                                d= drawableMap.get(s);
                            } else {
                                initDrawable(s,  text,textview);
                                d=null;
                            }
                            return d;
                        }
                    }, null));
                }
            }
        });
    }

    /**
     * Holds the views of item_scan_history, the same row layout ScanHistoryAdapter inflates,
     * looked up once per created row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout view;
        RelativeLayout typeView;
        ImageView typeImg;
        TextView titleTv, typeTv, countTv;

        public ViewHolder(View itemView) {
            super(itemView);
            view = (LinearLayout) itemView.findViewById(R.id.view);
            typeView = (RelativeLayout) itemView.findViewById(R.id.view_type);
            typeImg = (ImageView) itemView.findViewById(R.id.img_type);
            titleTv = (TextView) itemView.findViewById(R.id.tv_context);
            typeTv = (TextView) itemView.findViewById(R.id.tv_type);
            countTv = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
