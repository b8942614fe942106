/*
 * Lists ClassRoomWork books using the same row layout as the history adapter, showing every item;
 * the grade text view is reused for the view count. A tap first checks for a stored user token.
 * With a token, a usable URL opens ClassRoomWorkDetailActivity and records the view, except for
 * localhost URLs, which show a toast. With no usable URL, the book opens in
 * SubjectDetailsActivity. Without a token, AndroidUtils.needLogin is called with the item id.
 */
package com.ralridor.teachinginteraction_student.classroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomWorkDetailActivity;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomWork;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.easylearn.model.BrowerNumUtil;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectDetailsActivity;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;

import java.util.ArrayList;

public class ClassRoomWorkAdapter extends RecyclerView.Adapter<ClassRoomWorkAdapter.ViewHolder>{

    private LayoutInflater inflater;

    /**
     * Replaced by the constructor's list, which the adapter then reads directly.
     */
    private ArrayList<ClassRoomWork> arrayList=new ArrayList<>();

    private boolean isLogin;

    private Context context;

    public ClassRoomWorkAdapter(Context context,ArrayList<ClassRoomWork> arrayList){
        this.context=context;
        this.arrayList=arrayList;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as ClassRoomHistoryAdapter, so the ViewHolder ids match.
        View view=inflater.inflate(R.layout.item_class_room_history,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClassRoomWork item = arrayList.get(position);
        if (Util.isOnMainThread()) {
            Glide.with(context).load(item.getBookPreview()).into(holder.img);
        }
        holder.nameTv.setText(item.getBookTitle());
        // The grade view shows the count instead, for example "浏览12次" when the count is 12, and is
        // made visible on every bind.
        holder.gradeTv.setText("浏览"+item.getBrowerNum()+"次");
        holder.gradeTv.setVisibility(View.VISIBLE);
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A stored token means the user is logged in
                if (AppSharedPreferences.getInstance(context).get(MySpKey.SP_USER_TOKEN_KEY).length() > 0) {
                    if(item.getUrl()!=null&&item.getUrl().length()>0&&!item.getUrl().equals("null")){
                        if(!item.getUrl().startsWith("http://localhost:")){
                            ClassRoomWorkDetailActivity.startActivity(context, item.getUrl(), item.getBookTitle());
                            // The view is recorded after the screen starts; the id is narrowed to
                            // int.
                            BrowerNumUtil.bookWithUrl((int) item.getId());
                        }else{
                            AndroidUtils.Toast(context,"网址无效，无法访问");
                        }
                    }else{
                        // A missing, empty or "null" URL falls back to the subject details screen.
                        SubjectDetailsActivity.startActivity(context, (int) item.getId(), item.getBookTitle());
                    }

                } else {
                    // Without a token, nothing opens; the item id is passed to needLogin instead.
                    AndroidUtils.needLogin(context, item.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Every item is shown; there is no three-row cap here.
        return arrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout view;
        ImageView img;
        TextView nameTv;
        TextView gradeTv;


        public ViewHolder(View itemView) {
            super(itemView);
            view= (LinearLayout) itemView.findViewById(R.id.view);
            img= (ImageView) itemView.findViewById(R.id.img);
            nameTv= (TextView) itemView.findViewById(R.id.tv_name);
            gradeTv= (TextView) itemView.findViewById(R.id.tv_grade);


        }
    }
}
