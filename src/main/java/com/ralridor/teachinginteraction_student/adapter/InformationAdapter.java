/*
 * Shows teaching material items in a RecyclerView, one row per element of the list given to the
 * constructor. Each bind writes the title, type, formatted date and heat count. It then clears the
 * four media containers and fills at most one of them through the QuestionContent helpers. A row
 * tap reports the bound position to the listener set with setOnItemClick. The list is stored
 * without copying, so later changes to it show once the adapter is notified.
 */
package com.ralridor.teachinginteraction_student.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.InformationDetail;
import com.ralridor.teachinginteraction_student.bean.Player;
import com.ralridor.teachinginteraction_student.utils.QuestionContent;
import com.ralridor.teachinginteraction_student.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.ViewHolder> {
    private Context context;
    private List<InformationDetail.ItemsBean> itemsBeanList;

    /**
     * Receives row taps. It has no default, so it should be set before any row can be clicked.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public InformationAdapter(Context context, List<InformationDetail.ItemsBean> itemsBeanList) {
        this.context = context;
        this.itemsBeanList = itemsBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_data_base, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        InformationDetail.ItemsBean itemsBean = itemsBeanList.get(position);
        holder.tvTitle.setText(itemsBean.getMaterialName());
        holder.tvType.setText(itemsBean.getTypeName());
        holder.tvTime.setText(TimeUtils.formatTime1(itemsBean.getIndate()));
        // Heat is turned into a string first, because TextView.setText with an int would treat it
        // as a string resource id.
        holder.tvHeat.setText(itemsBean.getHeat() + "");
        // Rows are recycled, so media views added for an earlier item are cleared before new ones
        // go in.
        holder.viewImages.removeAllViews();
        holder.viewVoice.removeAllViews();
        holder.viewVideo.removeAllViews();
        holder.viewDocs.removeAllViews();

        // Only the first non-empty kind is shown, in the order images, audio, video, documents,
        // outside entries. For example, an item with two images and one video shows just the two
        // images. Apart from images, only the first entry of a list is used.
        if (itemsBean.getMaterialInfo().getResImgList().size() > 0) {
            List<String> photos = new ArrayList<>();
            for (int i = 0; i < itemsBean.getMaterialInfo().getResImgList().size(); i++) {
                photos.add(itemsBean.getMaterialInfo().getResImgList().get(i).getKey());
            }
            QuestionContent.setImgView(context, holder.viewImages, photos, false);
        } else if (itemsBean.getMaterialInfo().getResAudioList().size() > 0) {
            String voice = itemsBean.getMaterialInfo().getResAudioList().get(0).getKey();
            QuestionContent.setVoiceView(context, holder.viewVoice, voice, new QuestionContent.OnItemPlayer() {
                        @Override
                        public void onPlayer(Player player) {

                        }
                    },
                    false);
        } else if (itemsBean.getMaterialInfo().getResVideoList().size() > 0) {
            String video = itemsBean.getMaterialInfo().getResVideoList().get(0).getKey();
            QuestionContent.setVideoView(context, holder.viewVideo, video, false);
        } else if (itemsBean.getMaterialInfo().getResDocList().size() > 0) {
            String docs = itemsBean.getMaterialInfo().getResDocList().get(0).getKey();
            // The document view receives both the original file name and the key of the first
            // document.
            String docsName = itemsBean.getMaterialInfo().getResDocList().get(0).getOriginalName();
            QuestionContent.setDocView(context, holder.viewDocs, docsName, docs, false);
        } else if (itemsBean.getMaterialInfo().getOutsideList().size() > 0) {
            List<String> photos = new ArrayList<>();
            photos.add(itemsBean.getMaterialInfo().getOutsideList().get(0).getKey());
            QuestionContent.setImgView(context, holder.viewImages, photos, false);

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was bound.
                onItemClick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size each time RecyclerView asks.
        return itemsBeanList.size();
    }

    /**
     * Holds one row's views. The fields are package-visible because the binding class assigns them
     * directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.view_images)
        LinearLayout viewImages;
        @BindView(R.id.view_voice)
        LinearLayout viewVoice;
        @BindView(R.id.view_video)
        LinearLayout viewVideo;
        @BindView(R.id.view_docs)
        LinearLayout viewDocs;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_heat)
        TextView tvHeat;

        ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row view, using the matching binding classes
            // for InformationAdapter.ViewHolder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for row taps, given the adapter position of the tapped row.
     */
    public interface OnItemClick {
        void onClick(int position);
    }
}
