/*
 * Feeds an AdapterView one row per DiscussList entry, showing the group's avatar, name, course and
 * creating teacher. The caller's list is held by reference, so the count and the rows follow
 * whatever it contains when the widget next asks. getView inflates a row only when no recycled
 * view is given; otherwise it reuses the ViewHolder kept in the view's tag.
 */
package com.ralridor.teachinginteraction_student.group.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.DiscussList;
import com.ralridor.teachinginteraction_student.utils.GlideCircleTransform;

import java.util.List;

public class MyClusteredListingAdapter extends BaseAdapter{

    private Context context;
    private List<DiscussList> discussLists;

    public MyClusteredListingAdapter(Context context, List<DiscussList> discussLists) {
        this.context = context;
        this.discussLists = discussLists;
    }

    @Override
    public int getCount() {
        return discussLists.size();
    }

    @Override
    public Object getItem(int position) {
        return discussLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids are not stable across changes to the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means no row is available for reuse. The holder caches the child
        // lookups so that recycled rows skip findViewById.
        if (convertView == null){
            convertView = View.inflate(context, R.layout.myclustere_listing_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        DiscussList discussList = discussLists.get(position);

        if (discussList.getHeaderUrl() != null && !"".equals(discussList.getHeaderUrl())) {
            Glide.with(context)
                    .load(discussList.getHeaderUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//类型
                    .placeholder(R.color.color_white)
                    .transform(new GlideCircleTransform(context))//装换
                    .into(holder.head);
        } else {
            // A recycled row may still have a Glide load pending from its previous item; clearing
            // it stops that image from landing on top of the default avatar.
            Glide.clear(holder.head);
            holder.head.setImageResource(R.mipmap.banqun);
        }
        holder.name.setText(discussList.getName());
        holder.lession.setText(discussList.getCourseName());
        // This view shows a fixed label, and the creator's name goes into workNum beside it.
        holder.personNum.setText("老师:");
        holder.workNum.setText(discussList.getCreateUserName()+"");

        return convertView;
    }

    class ViewHolder {

        private ImageView head;
        private TextView name;
        private TextView lession;
        private TextView personNum;
        private TextView workNum;

        public ViewHolder(View convertView) {

            head = (ImageView) convertView.findViewById(R.id.clustered_listing_user_head_id);
            name = (TextView) convertView.findViewById(R.id.clustered_listing_name_id);
            lession = (TextView) convertView.findViewById(R.id.lesson_name_id);
            personNum = (TextView) convertView.findViewById(R.id.personNum_id);
            workNum = (TextView) convertView.findViewById(R.id.workNum_id);

        }

    }
}
