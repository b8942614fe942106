/*
 * Binds SystemMessage items to RecyclerView rows. onCreateViewHolder inflates an
 * item_system_message row and caches its three text views in a ViewHolder. onBindViewHolder then
 * fills them from the item at the position, passing the creation time through MyDate.getTime.
 */
package com.ralridor.teachinginteraction_student.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.SystemMessage;
import com.ralridor.teachinginteraction_student.utils.MyDate;

import java.util.List;

/**
 * System messages, newest order as the server sends them. The list is shared with MessageActivity,
 * which fills it and notifies.
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.ViewHolder> {

    private Context context;
    private List<SystemMessage.ItemsBean> itemsBeen;

    public SystemMessageAdapter(Context context, List<SystemMessage.ItemsBean> itemsBeen) {
        this.context = context;
        this.itemsBeen = itemsBeen;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SystemMessage.ItemsBean item = itemsBeen.get(position);
        holder.titleTv.setText(item.getTitle());
        holder.contentTv.setText(item.getContent());
        // Every field is set on each bind, so a reused holder never keeps text from a previous
        // item.
        holder.timeTv.setText(MyDate.getTime(item.getGmtCreate()));
    }

    @Override
    public int getItemCount() {
        return itemsBeen.size();
    }

    /**
     * Looks up the three views once per row, so binding does no view searches.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        TextView contentTv;
        TextView timeTv;

        ViewHolder(View itemView) {
            super(itemView);
            titleTv = (TextView) itemView.findViewById(R.id.tv_title);
            contentTv = (TextView) itemView.findViewById(R.id.tv_content);
            timeTv = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
