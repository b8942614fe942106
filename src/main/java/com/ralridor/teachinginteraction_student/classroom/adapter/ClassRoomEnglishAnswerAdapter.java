/*
 * Shows one numbered marker per answer in the list. Each marker's background colour comes from
 * that answer's rightFlag.
 */
package com.ralridor.teachinginteraction_student.classroom.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishQuestionMineAnswer;

import java.util.ArrayList;

/**
 * 英语的回答界面
 */

public class ClassRoomEnglishAnswerAdapter extends RecyclerView.Adapter<ClassRoomEnglishAnswerAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ClassRoomEnglishQuestionMineAnswer> arrayList = new ArrayList<>();

    public ClassRoomEnglishAnswerAdapter(Context context, ArrayList<ClassRoomEnglishQuestionMineAnswer> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_class_room_english_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Shows the 1-based question number, e.g. position 0 shows "1".
        holder.indexTv.setText("" + (position + 1));
        // Backgrounds are set only on API 16 and above; older devices keep the layout's default
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // A rightFlag of 1 picks the red shape; any other value, including 0, picks green.
            if (arrayList.get(position).getRightFlag() == 1) {
                holder.indexTv.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_classroom_answer_red));

            } else {
                holder.indexTv.setBackground(context.getResources().getDrawable(R.drawable.shape_bg_classroom_answer_green));

            }
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView indexTv;

        public ViewHolder(View itemView) {
            super(itemView);
            indexTv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }
}
