/*
 * Builds the Mine page list: a fixed count of ten rows, where row 0 is a header and rows 1 to 9
 * are menu entries. getItemViewType marks only position 0 as HEAD, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder casts back to that holder. The header reads the
 * avatar, user name and token from AppSharedPreferences and shows a login entry only when the
 * token is empty. Each menu row takes its title, icon and target screen from position minus one,
 * through two switches that must keep the same order.
 */
package com.ralridor.teachinginteraction_student.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomHistoryListActivity;
import com.ralridor.teachinginteraction_student.classroom.activity.DownLoadHistoryActivity;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.login_register.LoginActivityNew;
import com.ralridor.teachinginteraction_student.main.fragment.ClusteredActivity;
import com.ralridor.teachinginteraction_student.main.fragment.HomeWorkActivity;
import com.ralridor.teachinginteraction_student.main.fragment.TeachersShareActivity;
import com.ralridor.teachinginteraction_student.mine.MessageActivity;
import com.ralridor.teachinginteraction_student.mine.MineClooectionListActivity;
import com.ralridor.teachinginteraction_student.mine.MineFixActivity;
import com.ralridor.teachinginteraction_student.mine.MineMoreActivity;
import com.ralridor.teachinginteraction_student.mine.MineSetActivity;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.GlideCircleTransform;

public class MineAdapter extends RecyclerView.Adapter {

    private Context context;
    private final LayoutInflater layoutInflater;
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder and
     * onBindViewHolder.
     */
    public final static int HEAD = 0;
    public final static int ITEM = 1;

    public MineAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder1 holder;
        ViewHolder2 holder_item;
        // Any type other than HEAD gets the menu row layout.
        if (viewType == HEAD) {
            holder = new ViewHolder1(layoutInflater.inflate(R.layout.mine_head_item, parent, false));
            return holder;
        } else {
            holder_item = new ViewHolder2(layoutInflater.inflate(R.layout.mine_item, parent, false));
            return holder_item;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case HEAD:
                // The cast holds because getItemViewType gave HEAD for this position, the same
                // answer that chose ViewHolder1 in onCreateViewHolder.
                ViewHolder1 holder_item = (ViewHolder1) holder;

                // Loads the stored avatar address, shows R.mipmap.img if the load fails, and crops
                // the image to a circle through GlideCircleTransform.
                Glide.with(context).load(AppSharedPreferences.getInstance(context).get(MySpKey.SP_USER_HEAD_KEY)).
                        error(R.mipmap.img)
                        .transform(new GlideCircleTransform(context))
                        .into(holder_item.userHead);

                holder_item.userName.setText(AppSharedPreferences.getInstance(context).get(MySpKey.SP_USER_NAME_KEY));

                //判断是否登陆，未登录，显示登陆
                String token = AppSharedPreferences.getInstance(context).get(MySpKey.SP_USER_TOKEN_KEY);
                // Visibility is set in both branches because the header may be rebound after a
                // login or logout; an empty token, as after logout, shows the entrance again.
                if (token.length()>0)
                    holder_item.entrance.setVisibility(View.GONE);
                else
                    holder_item.entrance.setVisibility(View.VISIBLE);

                // Tapping the avatar opens MineFixActivity whether or not a user is logged in.
                holder_item.userHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MineFixActivity.startActivity(context);
                    }
                });

                holder_item.entrance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoginActivityNew.startActivity(context);
                    }
                });

                break;
            case ITEM:
                ViewHolder2 holder_item1 = (ViewHolder2) holder;

                // Defaults for an index outside 0 to 8, which the row count of 10 never produces,
                // since positions 1 to 9 map to indexes 0 to 8.
                String title = "";
                int iconId = 0;

                // Example: position 3 gives index 2, the class-group row with the logo_banqun
                // icon, and the click switch below sends that same index to ClusteredActivity.
                switch (position - 1) {
                    case 0:
                        title = "最近浏览";
                        iconId = R.mipmap.logo_zuijinliulan;
                        break;
                    case 1:
                        title = "下载记录";
                        iconId = R.mipmap.btn_download;
                        break;
                    case 2:
                        title = "我的班群";
                        iconId = R.mipmap.logo_banqun;
                        break;
                    case 3:
                        title = "我的作业";
                        iconId = R.mipmap.logo_work;
                        break;
                    case 4:
                        title = "教师分享";
                        iconId = R.mipmap.logo_share;
                        break;
                    case 5:
                        title = "我的收藏";
                        iconId = R.mipmap.logo_sc;
                        break;
                    case 6:
                        title = "我的消息";
                        iconId = R.mipmap.loog_messege;
                        break;
                    case 7:
                        title = "账户设置";
                        iconId = R.mipmap.logo_setting;
                        break;
                    case 8:
                        title = "更多";
                        iconId = R.mipmap.logo_more;
                        break;
                }

                holder_item1.title.setText(title);
                holder_item1.icon.setImageResource(iconId);

                // The listener uses the final position captured at bind time; this stays correct
                // because the adapter's rows are fixed and never move.
                holder_item1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (position - 1) {
                            case 0:
                                AndroidUtils.gotoActivity(context, ClassRoomHistoryListActivity.class, true);
                                break;
                            case 1:
                                DownLoadHistoryActivity.startActivity(context);
                                break;
                            case 2:
                                ClusteredActivity.startActivity(context);
                                break;
                            case 3:
                                HomeWorkActivity.startActivity(context);
                                break;
                            case 4:
                                TeachersShareActivity.startActivity(context);
                                break;
                            case 5:
                                MineClooectionListActivity.startActivity(context);
                                break;
                            case 6:
                                MessageActivity.startActivity(context);
                                break;
                            case 7:
                                MineSetActivity.startActivity(context);
                                break;
                            case 8:
                                MineMoreActivity.startActivity(context);
                                break;
                        }
                    }
                });

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a menu row.
        return position == 0 ? HEAD : ITEM;
    }

    /**
     * Holds the header's avatar, user name and login entrance views, found once per row.
     */
    public class ViewHolder1 extends RecyclerView.ViewHolder {

        private ImageView userHead;
        private TextView userName;
        private TextView entrance;

        public ViewHolder1(View itemView) {
            super(itemView);
            userHead = (ImageView) itemView.findViewById(R.id.userHead);
            userName = (TextView) itemView.findViewById(R.id.userName);
            entrance = (TextView) itemView.findViewById(R.id.entrance);
        }
    }

    /**
     * Holds a menu row's title and icon views, found once per row.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {

        private TextView title;
        private ImageView icon;

        public ViewHolder2(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }


    @Override
    public int getItemCount() {
        // One header plus nine menu entries. Adding an entry means raising this count and adding a
        // case to both switches in onBindViewHolder.
        return 10;
    }

}
