/*
 * Shows homework rows grouped by month. A row shows its month header only when its publish month
 * differs from the row above, so same-month items must sit next to each other to share one header.
 * Each row shows the title, group name, question count with publish time and comment count. It
 * also shows a state label and background picked from the CommonData homework states, and the
 * score panel appears only for the third state.
 */
package com.ralridor.teachinginteraction_student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.HomeworkList;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.utils.TimeUtils;

import java.util.List;

public class HomeworkListAdapter extends BaseAdapter {

    private Context context;
    private List<HomeworkList.ItemsBean> arrayList;
    private LayoutInflater inflater;

    public HomeworkListAdapter(Context context, List<HomeworkList.ItemsBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is rebuilt on every call and never tagged, so all views are looked up again
        // even when a recycled view is passed in.
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_homework, parent, false);
        }
        holder.tvTimeDate = (TextView) convertView.findViewById(R.id.tv_time_date);
        holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        holder.tvClass = (TextView) convertView.findViewById(R.id.tv_class);
        holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
        holder.tvState = (TextView) convertView.findViewById(R.id.tv_state);
        holder.tvSubject = (TextView) convertView.findViewById(R.id.tv_subject);
        holder.view = (LinearLayout) convertView.findViewById(R.id.view);
        holder.tvComment = (TextView) convertView.findViewById(R.id.tv_comment_count);
        holder.tvScore = (TextView) convertView.findViewById(R.id.tv_score);
        holder.viewScore = (LinearLayout) convertView.findViewById(R.id.view_score);
        holder.tvRate = (TextView) convertView.findViewById(R.id.tv_score_rate);
        if (arrayList.size() > 0) {
            HomeworkList.ItemsBean item = arrayList.get(position);
            holder.tvTimeDate.setText(TimeUtils.getYear_Month(item.getPublishTime()));
            // The first row always shows its month, since there is no row above to compare with.
            if (position==0){
                holder.tvTimeDate.setVisibility(View.VISIBLE);
            }else {
                // For example, if rows 3 and 4 return the same text from getYear_Month, row 4
                // hides its header; if the text differs, row 4 shows it.
                if (TimeUtils.getYear_Month(item.getPublishTime()).equals(TimeUtils.getYear_Month(arrayList.get(position-1).getPublishTime()))){
                    holder.tvTimeDate.setVisibility(View.GONE);
                }else {
                    holder.tvTimeDate.setVisibility(View.VISIBLE);
                }
            }
            holder.tvTitle.setText(item.getWorkName());
            holder.tvClass.setText(item.getGroupName());
            holder.tvTime.setText("共" + item.getQuestionCount() + "题    " + TimeUtils.formatTime1(item.getPublishTime()) + "发布");
            holder.tvComment.setText(item.getCommentCount() + "");
            // The score panel is hidden by default so that a recycled row from a corrected item
            // does not keep showing it.
            holder.viewScore.setVisibility(View.GONE);
            //判断对应的状态
            if (item.getState() == CommonData.COMMON_HOMEWORK_STATE_1) {
                holder.view.setBackgroundResource(R.drawable.bg_homework_wwc);
                holder.tvState.setText("未提交");
            } else if (item.getState() == CommonData.COMMON_HOMEWORK_STATE_2) {
                holder.view.setBackgroundResource(R.drawable.bg_homework_dpg);
                holder.tvState.setText("待批改");
            } else if (item.getState() == CommonData.COMMON_HOMEWORK_STATE_3) {
                holder.view.setBackgroundResource(R.drawable.bg_homework_ypg);
                holder.tvState.setText("已批改");
                // A negative average shows as "--", so -1 gives "--" and 85 gives "85".
                holder.tvScore.setText(item.getSubAvg() < 0 ? "--" : item.getSubAvg() + "");
                // The rate gets a percent sign, so 90 gives "90%", and a negative value gives
                // "--".
                holder.tvRate.setText(item.getObjAcy() < 0 ? "--" : item.getObjAcy() + "%");
                holder.viewScore.setVisibility(View.VISIBLE);
            } else {
                // Any state that matches none of the three constants falls through to here and
                // shows the 已截止 label.
                holder.view.setBackgroundResource(R.drawable.bg_homework_yjz);
                holder.tvState.setText("已截止");
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvTimeDate;//月份
        TextView tvTitle;//标题
        TextView tvClass;//班级
        TextView tvTime;//时间
        TextView tvState;//状态
        TextView tvSubject;//科目
        LinearLayout view;
        TextView tvComment;
        LinearLayout viewScore;
        TextView tvScore;//成绩
        TextView tvRate;//正确率
    }
}
