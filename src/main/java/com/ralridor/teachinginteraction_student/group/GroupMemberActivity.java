/*
 * Lists the members of one class group in a grid and opens a member's profile when a cell is
 * tapped. initView sets the title and reads the discussId extra, which initData then uses to
 * request the members on an IO thread. On the main thread the result is stored in groupMembers and
 * a GroupMemberAdapter is installed; the adapter reads that field on every call. A tap passes the
 * group id and the member's userUuid to UserInfoActivity, and the back view finishes the screen.
 */
package com.ralridor.teachinginteraction_student.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.GroupMember;
import com.ralridor.teachinginteraction_student.utils.GlideCircleTransform;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 显示所有的班级成员的信息
 */

public class GroupMemberActivity extends BaseAcivity {
    @BindView(R.id.top_title_id)
    TextView topTitleId;
    @BindView(R.id.group_member_id)
    GridView groupMemberId;

    /**
     * Taken from the "discussId" extra; getStringExtra yields null when the extra is absent.
     */
    private String discussId;
    /**
     * Assigned just before the adapter is created in onNext, so the adapter's methods only run
     * once it has been set.
     */
    private List<GroupMember> groupMembers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_member);
        ButterKnife.bind(this);
        // initView must run first, because it sets discussId, which initData sends in the request.
        initView();
        initData();
        initListen();
    }

    private void initListen() {
        groupMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GroupMemberActivity.this, UserInfoActivity.class);
                intent.putExtra("discussId",discussId);
                // Grid positions map one-to-one onto groupMembers, so position selects the tapped
                // member.
                intent.putExtra("userUuid",groupMembers.get(position).getUserUuid());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        RetrofitUtils.getInstance()
                .getApi()
                .getMembers(discussId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<List<GroupMember>>>() {

                    @Override
                    public void onNext(BaseBean<List<GroupMember>> listBaseBean) {
                        List<GroupMember> groupMembers = listBaseBean.getData();
                        GroupMemberActivity.this.groupMembers = groupMembers;
                        GroupMemberAdapter groupMemberAdapter=new GroupMemberAdapter();
                        groupMemberId.setAdapter(groupMemberAdapter);
                    }

                });
    }

    private void initView() {
        topTitleId.setText("成员");
        discussId=getIntent().getStringExtra("discussId");
    }


    /**
     * Holds no copy of the data; each method reads the activity's groupMembers list.
     */
    public class GroupMemberAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return groupMembers.size();
        }

        @Override
        public Object getItem(int position) {
            return groupMembers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A cell is only inflated when no recycled view is offered; its ViewHolder is stored
            // in the tag so reused cells skip the findViewById lookups.
            if (convertView == null) {
                convertView = View.inflate(GroupMemberActivity.this, R.layout.member_grid_item, null);
                holder=new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A non-empty header URL is loaded as a circle with a white placeholder. An empty
            // string or a null URL shows the local default image instead.
            if (groupMembers.get(position).getHeaderUrl() != null
                    && !"".equals(groupMembers.get(position).getHeaderUrl())) {
                Glide
                        .with(GroupMemberActivity.this)
                        .load(groupMembers.get(position).getHeaderUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.color.color_white)
                        .transform(new GlideCircleTransform(GroupMemberActivity.this))
                        .into(holder.head);
            } else {
                // Setting the default image explicitly also replaces whatever a recycled cell
                // showed for an earlier member.
                holder.head.setImageResource(R.mipmap.img);
            }
            holder.name.setText(groupMembers.get(position).getName());
            return convertView;
        }

        /**
         * Caches the avatar and name views of one grid cell.
         */
        class ViewHolder {
            private ImageView head;
            private TextView name;
            public ViewHolder(View convertView) {
                head = (ImageView) convertView.findViewById(R.id.member_head_id);
                name = (TextView) convertView.findViewById(R.id.member_name_id);
            }
        }
    }

    /**
     * Bound to the back view by GroupMemberActivity_ViewBinding.
     */
    @OnClick(R.id.top_back_id)
    public void onClick() {
        finish();
    }
}
