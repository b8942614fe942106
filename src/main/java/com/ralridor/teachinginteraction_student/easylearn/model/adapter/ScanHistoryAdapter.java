/*
 * Shows scan-history entries in a RecyclerView using the same row layout as the exam list. Each
 * row gets a type label, icon and colour chosen from contentType1, the content text in the title
 * and the creation time in the count field. A tap first records a browse for the entry and then,
 * through getPageUrl, requests the detail page address and opens DetailPageActivity with it.
 */
package com.ralridor.teachinginteraction_student.easylearn.model.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.easylearn.model.BrowerNumUtil;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.ScanHistory;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.DetailPageActivity;
import com.ralridor.teachinginteraction_student.utils.ImageUtil;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.ralridor.teachinginteraction_student.utils.TypeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ScanHistoryAdapter extends RecyclerView.Adapter<ScanHistoryAdapter.ViewHolder> {
    ArrayList<ScanHistory.list> arrayList;
    Context context;

    /**
     * The list is kept by reference, so changes to it show only after the caller notifies the
     * adapter.
     */
    public ScanHistoryAdapter(Context context,ArrayList<ScanHistory.list> arrayList) {
        this.context=context;
        this.arrayList=arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_scan_history,parent,false);

        return new ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ScanHistory.list item=arrayList.get(position);
        // contentType1 picks the styling: 5 video, 2 picture, 6 question, and any other value
        // falls back to the material label with the question icon.
        if(item.getContentType1()==5){
            holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.color_type_video));
            holder.typeImg.setBackgroundResource(R.mipmap.img_type_video);
            holder.typeTv.setText("视频");
        }else if (item.getContentType1()==2){
            holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.color_type_queston));
            holder.typeImg.setBackgroundResource(R.mipmap.img_type_pic);
            holder.typeTv.setText("图片");
        }else if(item.getContentType1()==6){
            holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.color_type_queston));
            holder.typeImg.setBackgroundResource(R.mipmap.img_type_question);
            holder.typeTv.setText("题目");
        }else{
            holder.typeView.setBackgroundColor(context.getResources().getColor(R.color.color_type_queston));
            holder.typeImg.setBackgroundResource(R.mipmap.img_type_question);
            holder.typeTv.setText("素材");
        }
        ImageUtil.setTextDrawable(item.getContentText(),arrayList.get(position).getContentText(),holder.titleTv);
        // The count view is reused here for the creation time, turned into text by string
        // concatenation.
        holder.countTv.setText(item.getCreateTime()+"");
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The browse record uses getContentType mapped through TypeUtils, a different
                // getter from the contentType1 used for styling, and the content id narrowed by an
                // int cast.
                BrowerNumUtil.updataBrowerNum(TypeUtils.getContentType(item.getContentType()),(int)item.getContentId());
                getPageUrl(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
    /**
     * Holds the item_scan_history views that onBindViewHolder fills; every field is looked up once
     * when the row is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        LinearLayout view;
        RelativeLayout typeView;
        ImageView typeImg;
        TextView titleTv,typeTv,countTv;
        public ViewHolder(View itemView) {
            super(itemView);
            view=(LinearLayout) itemView.findViewById(R.id.view);
            typeView=(RelativeLayout) itemView.findViewById(R.id.view_type);
            typeImg=(ImageView)itemView.findViewById(R.id.img_type);
            titleTv=(TextView) itemView.findViewById(R.id.tv_context);
            typeTv=(TextView)itemView.findViewById(R.id.tv_type);
            countTv=(TextView)itemView.findViewById(R.id.tv_count);
        }
    }
    /**
     * 请求详情页的地址并打开详情页
     *
     */
    private void getPageUrl(final ScanHistory.list item) {
        // The list id is sent as a string; only the success path is handled here, so the detail
        // page opens only when the request delivers a result.
        RetrofitUtils.getInstance().getApi().getDetailPageUrl(item.getQrProjectListId()+"", item.getQrProjectContent()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                String pageUrl = stringBaseBean.getData();
                // The detail page receives the returned URL, contentType1 as type and the content
                // id as a string, so it gets the styling type rather than the one used for the
                // browse record.
                Intent it = new Intent(context, DetailPageActivity.class);
                //把请求到的路径传到详情页去播放h5
                it.putExtra("pageUrl", pageUrl);
                it.putExtra("type",item.getContentType1());
                it.putExtra("contentId",item.getContentId()+"");
                context.startActivity(it);
            }

        });
    }
}
