/*
 * Supplies a ListView-style widget with every ClassRoomWork in its list, one row each, showing a
 * cover, title, publisher, ISBN and view count. Data comes in through setDataList, not the
 * constructor. getView reuses convertView when one is passed and fills the row through a
 * ViewHolder built on that view.
 */
package com.ralridor.teachinginteraction_student.classroom.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomWork;

import java.util.ArrayList;

/**
 * 全部书籍数据适配器
 */

public class ClassRoomHistoryAllAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<ClassRoomWork> arrayList=new ArrayList<>();

    LayoutInflater inflater;

    public ClassRoomHistoryAllAdapter(Context context) {
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference without notifying; the caller must call notifyDataSetChanged for
     * the new rows to appear.
     */
    public void setDataList(ArrayList<ClassRoomWork> list){
        this.arrayList=list;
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
        // Uses the book's own id as the row id rather than its position.
        return arrayList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassRoomWork item = arrayList.get(position);
        // A new row is inflated only when no recycled view is supplied; a recycled row is refilled
        // in full below.
        if (convertView==null){
            convertView=inflater.inflate(R.layout.item_class_room_all_history,null);
        }
        ViewHolder holder=new ViewHolder(convertView);
        holder.titleTv.setText(item.getBookTitle());
        holder.chubansheTv.setText(item.getPublishName());
        // A null or empty ISBN leaves the field blank; otherwise it is prefixed, so "123" shows as
        // "ISBN:123".
        holder.ISBNTv.setText(((TextUtils.isEmpty(item.getCourseISBN()) || "".equals(item.getCourseISBN())) ? "" : "ISBN:" + item.getCourseISBN()));
        holder.countTv.setText("浏览"+item.getBrowerNum()+"次");
        // The cover loads only on the main thread; off it, the recycled image stays as it was.
        if (Util.isOnMainThread()) {
            Glide.with(context).load(item.getBookPreview()).into(holder.img);
        }
        return convertView;
    }


    class ViewHolder{

        ImageView img;
        TextView titleTv;
        TextView chubansheTv;
        TextView ISBNTv;
        TextView countTv;

        public ViewHolder(View view) {
            img= (ImageView) view.findViewById(R.id.img);
            titleTv= (TextView) view.findViewById(R.id.tv_title);
            chubansheTv= (TextView) view.findViewById(R.id.tv_chubanshe);
            ISBNTv= (TextView) view.findViewById(R.id.tv_isbn);
            countTv= (TextView) view.findViewById(R.id.tv_count);

        }
    }
}
