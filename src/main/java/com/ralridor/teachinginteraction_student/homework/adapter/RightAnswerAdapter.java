/*
 * Shows a list of image resources as thumbnail rows, one per ResItemInfo, loading each key with
 * the thumbnail size suffix appended. The constructor copies every key into phones, so tapping a
 * row opens the full-screen pager over all the images at that row's index. Rows are numbered from
 * 1 only when workType is 202.
 */
package com.ralridor.teachinginteraction_student.homework.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;
import com.ralridor.teachinginteraction_student.mynews.activity.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 结果展示卡片适配器   ---用来展示图片
 */
public class RightAnswerAdapter extends RecyclerView.Adapter<RightAnswerAdapter.ViewHolder> {
    Context context;
    ArrayList<ResItemInfo> arrayList;
    private LayoutInflater inflater;
    /**
     * Image keys in the same order as arrayList, so a row's position is also its pager index.
     */
    List<String>  phones;
    private long workType;

    public RightAnswerAdapter(Context context, ArrayList<ResItemInfo> arrayList, long workType){
        this.context = context;
        this.arrayList = arrayList;
        this.workType = workType;
        inflater = LayoutInflater.from(context);
        phones = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            ResItemInfo resItemInfo = arrayList.get(i);
            phones.add(resItemInfo.getKey());
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same image-list layout, so viewType is ignored.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_homework_group_img_list,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ResItemInfo item = arrayList.get(position);
        // The placeholder image shows until Glide finishes loading the thumbnail.
        Glide.with(context).load(item.getKey() + CommonData.THUMBNAIL_SIZE).placeholder(R.mipmap.btn_add_img).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time and passed as the index into phones.
                ImagePagerActivity.startActivity(context,  phones, position);
            }
        });
        if (workType == 202L) {
            // Rows are numbered from 1 because there is no header: position 0 shows "1.".
            holder.tvNumber.setText((position+1) + ".");
        } else {
            holder.tvNumber.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // One row per resource item; an empty list shows nothing.
        return arrayList.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView tvNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
        }
    }

}
