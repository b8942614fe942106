/*
 * Binds a list of group homework items to RecyclerView rows and opens a detail screen when a row
 * is tapped. onCreateViewHolder inflates group_work_type_item, and ButterKnife fills the holder's
 * views. onBindViewHolder compares each item's publish month with its neighbours to decide whether
 * the row shows a month header and whether it closes its month with a rounded bottom and extra
 * margin. The same list and one shared LayoutParams object are read on every bind, so the list
 * order decides how rows are grouped. A tap builds a Bundle from the item and picks the target
 * activity from its state and work type.
 */
package com.ralridor.teachinginteraction_student.group.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.GrouphomeworkList;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.homework.HomeWorkDetailActivity;
import com.ralridor.teachinginteraction_student.homework.HomeWorkDetailGroupActivity;
import com.ralridor.teachinginteraction_student.homework.HomeWorkDetailStemAcivity;
import com.ralridor.teachinginteraction_student.homework.HomeWorkMoreInfoActivity;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.MyDate;
import com.ralridor.teachinginteraction_student.utils.TimeUtils;

import java.util.List;

public class MyGroupWorkAdapter extends RecyclerView.Adapter<MyGroupWorkAdapter.ViewHolder> {
    private Context context;
    private List<GrouphomeworkList.ItemsBean> itemsBeen;
    /**
     * One instance is reused for every row: each bind rewrites its margins and then sets it on the
     * item view.
     */
    private LinearLayout.LayoutParams params;

    public MyGroupWorkAdapter(Context context, List<GrouphomeworkList.ItemsBean> itemsBeen) {
        this.context = context;
        this.itemsBeen = itemsBeen;
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.group_work_type_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain adapter positions, so an item's id follows its index rather than the item.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GrouphomeworkList.ItemsBean itemsBeans = itemsBeen.get(position);
        // The month header is shown for the first row and whenever the publish month differs from
        // the previous item's, and hidden otherwise. For publish months March, March, April, rows
        // 0 and 2 show the header and row 1 hides it.
        if (position == 0) {
            holder.flDate.setVisibility(View.VISIBLE);
        } else if (TimeUtils.getYear_Month(itemsBeans.getPublishTime()).equals(TimeUtils.getYear_Month(itemsBeen.get(position - 1).getPublishTime()))) {
            holder.flDate.setVisibility(View.GONE);
        } else {
            holder.flDate.setVisibility(View.VISIBLE);
        }
        // When the next item is in another month, this row ends its group and gets the rounded
        // drawable plus a dp_16 bottom margin. When the next item shares the month, and also for
        // the last row, it gets the plain background and no bottom margin. With March, March,
        // April, only row 1 is rounded.
        if (position + 1 < itemsBeen.size()) {
            if (TimeUtils.getYear_Month(itemsBeans.getPublishTime()).equals(TimeUtils.getYear_Month(itemsBeen.get(position + 1).getPublishTime()))) {
                holder.bottomRadius.setBackgroundResource(R.color.background);
                params.setMargins((int) context.getResources().getDimension(R.dimen.dp_16), 0, (int) context.getResources().getDimension(R.dimen.dp_16), 0);
            } else {
                holder.bottomRadius.setBackgroundResource(R.drawable.discuss_work_radius);
                params.setMargins((int) context.getResources().getDimension(R.dimen.dp_16), 0, (int) context.getResources().getDimension(R.dimen.dp_16), (int) context.getResources().getDimension(R.dimen.dp_16));
            }
        } else {
            holder.bottomRadius.setBackgroundResource(R.color.background);
            params.setMargins((int) context.getResources().getDimension(R.dimen.dp_16), 0, (int) context.getResources().getDimension(R.dimen.dp_16), 0);
        }
        // This must run after the margin branches, because params is filled in there.
        holder.itemView.setLayoutParams(params);
        // States 1 to 4 each get their own label and background; other states leave both
        // untouched.
        switch (itemsBeans.getState()) {
            case 1:
                holder.groupTypeId.setBackgroundResource(R.drawable.group_work_type1_bg);
                holder.groupTypeId.setText("未提交");
                break;
            case 2:
                holder.groupTypeId.setBackgroundResource(R.drawable.group_work_type2_bg);
                holder.groupTypeId.setText("待批改");
                break;
            case 3:
                holder.groupTypeId.setBackgroundResource(R.drawable.group_month_bg);
                holder.groupTypeId.setText("已批改");
                break;
            case 4:
                holder.groupTypeId.setBackgroundResource(R.drawable.group_type_bg);
                holder.groupTypeId.setText("已截止");
                break;
        }
        holder.groupSubjectId.setText(itemsBeans.getCourseName());
        holder.groupWorkTitleId.setText(itemsBeans.getWorkName());
        // Work type 2 always shows a count of one question; every other type shows the item's
        // question count.
        if (itemsBeans.getWorkType()==2){
            holder.groupWorkCount.setText("共"+1+"题");
        }else {
            holder.groupWorkCount.setText("共"+itemsBeans.getQuestionCount()+"题");
        }

        // An end time equal to this fixed constant is shown as a dash placeholder instead of a
        // formatted time.
        if (itemsBeans.getEndTime()==Long.valueOf("253402185600000")){
            holder.groupEndTimeId.setText("截止时间:--");
        }else {
            holder.groupEndTimeId.setText("截止时间:" + MyDate.getTime(itemsBeans.getEndTime()));
        }

        holder.groupWorkTimeId.setText(MyDate.getTime(itemsBeans.getPublishTime()));
        holder.groupWorkPinglunId.setText(itemsBeans.getCommentCount() + "");
        holder.groupHomeworkMonthId.setText(TimeUtils.getYear_Month(itemsBeans.getPublishTime()));
        // The listener captures the bound position and reads the item back from the list at tap
        // time, so it sees the list's contents at that moment, not at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every destination receives the same keys; workType is widened and stored as a
                // long.
                Bundle bundle = new Bundle();
                bundle.putInt("state", itemsBeen.get(position).getState());
                bundle.putString("workName", itemsBeen.get(position).getWorkName());
                bundle.putLong("endTime", itemsBeen.get(position).getEndTime());
                bundle.putLong("publishTime", itemsBeen.get(position).getPublishTime());
                bundle.putString("remark", itemsBeen.get(position).getRemarks());
                bundle.putLong("studentWorkId", itemsBeen.get(position).getStudentWorkId());
                bundle.putLong("homeworkId", itemsBeen.get(position).getHomeworkId());
                bundle.putLong("workType", itemsBeen.get(position).getWorkType());
                bundle.putString("className", itemsBeen.get(position).getGroupName());
                // Items in either of the two CommonData states go to a detail screen chosen by
                // work type: above 200 the group detail, above 100 the stem detail, otherwise the
                // standard detail. A work type of 150, for example, opens
                // HomeWorkDetailStemAcivity. All other states open HomeWorkMoreInfoActivity.
                if (itemsBeen.get(position).getState() == CommonData.COMMON_HOMEWORK_STATE_2) {
                    if (itemsBeen.get(position).getWorkType() > 200){
                        AndroidUtils.gotoActivity(context, HomeWorkDetailGroupActivity.class, true, bundle);
                    }else if (itemsBeen.get(position).getWorkType() > 100){
                        AndroidUtils.gotoActivity(context, HomeWorkDetailStemAcivity.class, true, bundle);
                    }else {
                        AndroidUtils.gotoActivity(context, HomeWorkDetailActivity.class, true, bundle);
                    }

                } else if (itemsBeen.get(position).getState() == CommonData.COMMON_HOMEWORK_STATE_3) {
                    // Only this state adds the score to the bundle before the same work-type
                    // dispatch as above.
                    bundle.putInt("score", itemsBeen.get(position).getScore());

                    if (itemsBeen.get(position).getWorkType() > 200){
                        AndroidUtils.gotoActivity(context, HomeWorkDetailGroupActivity.class, true, bundle);
                    }else if (itemsBeen.get(position).getWorkType() > 100){
                        AndroidUtils.gotoActivity(context, HomeWorkDetailStemAcivity.class, true, bundle);
                    }else {
                        AndroidUtils.gotoActivity(context, HomeWorkDetailActivity.class, true, bundle);
                    }

                } else {
                    AndroidUtils.gotoActivity(context, HomeWorkMoreInfoActivity.class, true, bundle);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemsBeen.size();
    }

    /**
     * Row holder whose annotated fields are filled by the generated
     * MyGroupWorkAdapter$ViewHolder_ViewBinding when the constructor calls ButterKnife.bind. Each
     * field's id must exist in group_work_type_item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_date)
        FrameLayout flDate;
        @BindView(R.id.group_homework_month_id)
        TextView groupHomeworkMonthId;
        @BindView(R.id.group_work_title_id)
        TextView groupWorkTitleId;
        @BindView(R.id.group_subject_id)
        TextView groupSubjectId;
        @BindView(R.id.group_type_id)
        TextView groupTypeId;
        @BindView(R.id.group_work_count)
        TextView groupWorkCount;
        @BindView(R.id.group_end_time_id)
        TextView groupEndTimeId;
        @BindView(R.id.group_work_time_id)
        TextView groupWorkTimeId;
        @BindView(R.id.group_work_pinglun_id)
        TextView groupWorkPinglunId;
        @BindView(R.id.relativeLayout)
        RelativeLayout relativeLayout;
        @BindView(R.id.bottom_radius)
        View bottomRadius;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
