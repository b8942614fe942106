/*
 * Builds the classroom home list as a fixed set of rows: a banner, a work row, an optional history
 * row and a data row. getItemCount and getItemViewType both depend on isLogin, so the row layout
 * always follows that flag. onCreateViewHolder makes one holder per row kind. Only the banner row
 * is filled at bind time, from bannerContentList. The other rows show their inflated layouts
 * without data from this adapter.
 */
package com.ralridor.teachinginteraction_student.classroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.classroom.bean.BannerContent;
import com.ralridor.teachinginteraction_student.view.FlyBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * 优课正文
 */

public class ClassRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes. getItemViewType returns them, and onCreateViewHolder and onBindViewHolder
     * switch on them, so the four values must stay distinct.
     */
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_WORK = 1;
    public static final int TYPE_HISTORY = 2;
    public static final int TYPE_DATA = 3;

    private Context context;
    private LayoutInflater inflater;

    /**
     * Source of the banner images. It is read when the banner row binds, so the list set before
     * that bind is the one shown; while it is null the banner gets no images or click listener.
     */
    private List<BannerContent> bannerContentList;

    /**
     * Decides both the row count and whether position 2 is the history row or the data row.
     */
    private boolean isLogin;

    public ClassRoomAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setBannerContentList(List<BannerContent> bannerContentList) {
        this.bannerContentList = bannerContentList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        View view = null;
        switch (viewType) {
            case TYPE_BANNER:
                // The banner is built in code rather than inflated. ViewHolder1 casts its itemView
                // to FlyBanner, so this view type must always receive a FlyBanner.
                FlyBanner flyBanner = new FlyBanner(context);
                // Width fills the list. Height is 120dp converted to pixels with the display
                // density, e.g. 240px at density 2.0.
                flyBanner.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, context.getResources().getDisplayMetrics())));
                viewHolder = new ViewHolder1(flyBanner);
                break;
            case TYPE_WORK:
                view = inflater.inflate(R.layout.view_class_room_work, parent, false);
                viewHolder = new ViewHolder2(view);
                break;
            case TYPE_HISTORY:
                view = inflater.inflate(R.layout.view_class_room_history, parent, false);
                viewHolder = new ViewHolder3(view);
                break;
            case TYPE_DATA:
                view = inflater.inflate(R.layout.view_class_room_data, parent, false);
                viewHolder = new ViewHolder4(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the banner row gets data here; the work, history and data rows keep their inflated
        // layouts as they are.
        switch (getItemViewType(position)) {
            case TYPE_BANNER:
                ViewHolder1 viewHolder1 = (ViewHolder1) holder;
                if (bannerContentList != null) {
                    // Collects each banner's cover picture URL in list order, so image i
                    // corresponds to bannerContentList entry i.
                    List<String> images = new ArrayList<>();
                    for (BannerContent bannerContent : bannerContentList) {
                        images.add(bannerContent.getCoverPic());
                    }
                    viewHolder1.flyBanner.setImagesUrl(images);
                    viewHolder1.flyBanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (bannerContentList.size() > 0) {

                            }
                        }
                    });
                }
                break;
        }
    }

    //ViewHolder1
    class ViewHolder1 extends RecyclerView.ViewHolder {

        private FlyBanner flyBanner;

        ViewHolder1(View view) {
            super(view);
            flyBanner = (FlyBanner) view;
        }
    }

    /**
     * Maps positions to row kinds: 0 is the banner, 1 is work, 2 is history when logged in and
     * data otherwise, and 3 or more is data. For example, with isLogin true, position 3 is data.
     */
    @Override
    public int getItemViewType(int position) {
        int type = TYPE_BANNER;
        if (position == 0) {
            type = TYPE_BANNER;
        } else if (position == 1) {
            type = TYPE_WORK;
        } else if (position == 2) {
            if (isLogin) {
                type = TYPE_HISTORY;
            } else {
                type = TYPE_DATA;
            }
        } else {
            type = TYPE_DATA;
        }
        return type;
    }


    //ViewHolder2
    class ViewHolder2 extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        public ViewHolder2(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }

    //ViewHolder3
    class ViewHolder3 extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        public ViewHolder3(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }

    //ViewHolder4
    class ViewHolder4 extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;

        public ViewHolder4(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }


    @Override
    public int getItemCount() {
        // Logged in gives 4 rows (banner, work, history, data); otherwise 3 rows (banner, work,
        // data), matching getItemViewType.
        return isLogin ? 4 : 3;
    }
}
