/*
 * Shows a paged list of comments for one referenced item, using the refId and type that instance
 * stores in the arguments. onCreateView inflates the list with an empty-state label and a
 * load-more footer, and resets paging. initData then requests a page of ten on an IO thread. On
 * the main thread it appends the parsed items to the shared itemsBeens list and rebuilds the
 * adapter over that list. Tapping the footer waits two seconds, advances pageIndex and requests
 * again, while row taps go to the host activity through OnItemListen.
 */
package com.ralridor.teachinginteraction_student.mynews.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.CommentUser;
import com.ralridor.teachinginteraction_student.mynews.widgets.ExpandTextView;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.GlideCircleTransform;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.ListHeight;
import com.ralridor.teachinginteraction_student.utils.MyDate;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 评论列表页面
 */

public class PingLunFragment extends Fragment {
    @BindView(R.id.pinglun_listView_id)
    ListView pinglunListViewId;

    @BindView(R.id.data_null_id)
    TextView dataNullId;

    private CommentAdapter adapter;

    // 页号
    private int pageIndex = 1;

    // 点击加载更多
    private TextView more;

    private View view;

    private View footerView;

    /**
     * Each loaded page is appended here and the adapter reads rows straight from it, so it grows
     * across load-more taps and is cleared only in onCreateView.
     */
    private List<CommentUser.DataBean.ItemsBean> itemsBeens = new ArrayList<>();

    private OnItemListen onItemListen;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the attaching context does not implement OnItemListen.
        onItemListen = (OnItemListen) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.pinglun_item, null);

        footerView = inflater.inflate(R.layout.click_more_item, null);

        // 获取加载更多
        more = (TextView) footerView.findViewById(R.id.more_id);

        // Binding must come before the uses below, because ButterKnife is what fills
        // pinglunListViewId and dataNullId.
        ButterKnife.bind(this, view);

        // Fields outlive the view, so a view recreated on the same instance starts from an empty
        // list and page 1 instead of appending duplicate rows.
        itemsBeens.clear();

        // 数据为空是提示的TextView
        dataNullId.setText(getString(R.string.no_pinglun));

        pinglunListViewId.setEmptyView(dataNullId);

        // The footer is added after the rows, so it sits at list position itemsBeens.size(), which
        // the item-click check depends on.
        pinglunListViewId.addFooterView(footerView);

        pageIndex = 1;

        initData();

        initListen();

        return view;
    }

    private void initListen() {

        pinglunListViewId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 点击底部“加载更多”时不回调
                if(position != itemsBeens.size()){
                    // With 10 loaded rows, the footer is position 10 and is skipped, while
                    // positions 0 to 9 go to the host with the whole list.
                    onItemListen.onItemClick(itemsBeens, position);
                }

            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                more.setText("正在加载...");

                // The request starts only after a two-second delay on the main thread, and
                // pageIndex is advanced inside the delayed task.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex++;

                        initData();
                    }
                }, 2 * 1000);
            }
        });

    }

    /**
     * Reads refId and type from the arguments, so the fragment must be created through instance,
     * or getArguments() returns null.
     */
    private void initData() {
        Map<String, Object> map = new HashMap<>();

        map.put("refId", getArguments().getString("refId"));

        map.put("refType", getArguments().getString("type"));

        map.put("pageIndex", pageIndex + "");

        // This page size must match the 10 used below when deciding whether to hide the footer.
        map.put("pageSize", "10");

        RetrofitUtils.getInstance()
                .getApi()
                .commentList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // 页面已关闭（如点击加载更多后2秒内返回）时不再填充列表
                        if (getActivity() == null) return;
                        try {
                            String response = responseBody.string();
                            if (JsonUtils.getSuccess(response)) {
                                CommentUser commentUser = new Gson().fromJson(response, CommentUser.class);

                                // 获取页号 当页号 * 每页显示最多数目 > 集合中有效的数目时 隐藏加载更多
                                if (commentUser.getData().getTotal() < pageIndex * 10) {
                                    // For example, a total of 25 on page 3 gives 25 < 30, so the
                                    // footer hides; on page 2, 25 < 20 fails, so it stays.
                                    more.setVisibility(View.GONE);
                                }

                                List<CommentUser.DataBean.ItemsBean> itemsBeen = commentUser.getData().getItems();

                                // Appends rather than replaces, so the list holds every page
                                // fetched so far.
                                itemsBeens.addAll(itemsBeen);

                                // A new adapter is set for each page, and because it reads the
                                // shared list, all accumulated rows are shown.
                                adapter = new CommentAdapter();

                                pinglunListViewId.setAdapter(adapter);

                                ListHeight.getListHeight(pinglunListViewId);

                                more.setText("点击加载更多...");
                            } else {
                                // On an unsuccessful response, JsonUtils.getData(response) is
                                // toasted, and the list, page and footer label are left unchanged.
                                AndroidUtils.Toast(getActivity(), JsonUtils.getData(response));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Rolls back the page advanced by the footer tap so the next tap asks
                            // for the same page again; page 1 is never decremented.
                            if (pageIndex > 1) {
                                pageIndex--;
                            }
                            more.setText("点击加载更多...");
                        }

                    }
                });

    }

    /**
     * Stores the arguments under the keys initData reads, "refId" and "type"; the type is sent to
     * the server as refType.
     */
    public static PingLunFragment instance(String refId, String type) {
        PingLunFragment fragment = new PingLunFragment();

        Bundle bundle = new Bundle();

        bundle.putString("refId", refId);

        bundle.putString("type", type);

        fragment.setArguments(bundle);

        return fragment;
    }

    public class CommentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return itemsBeens.size();
        }

        @Override
        public Object getItem(int position) {
            return itemsBeens.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // Rows are inflated only when no recycled view is given, and the ViewHolder kept in
            // the tag lets recycled rows skip the id lookups.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.pinglun_listing_item, null);

                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 填充数据的代码
            if (!TextUtils.isEmpty(itemsBeens.get(position).getHeadUrl())) {
                // Loads the avatar with full disk caching, a white placeholder and a circular
                // transform; an empty URL falls back to the default image.
                Glide.with(getActivity())
                        .load(itemsBeens.get(position).getHeadUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.color.color_white)
                        .transform(new GlideCircleTransform(getActivity()))
                        .into(holder.head);
            } else {
                holder.head.setImageResource(R.mipmap.img);
            }

            // With a reply target, name gets the user plus a reply marker and relay gets the
            // target; otherwise relay is cleared so a recycled row keeps no old target.
            if (!TextUtils.isEmpty(itemsBeens.get(position).getReplyName())) {
                holder.name.setText(itemsBeens.get(position).getUserName() + "  回复  ");
                holder.relay.setText(itemsBeens.get(position).getReplyName());
            } else {
                holder.name.setText(itemsBeens.get(position).getUserName());
                holder.relay.setText("");
            }

            holder.time.setText(MyDate.getTime(itemsBeens.get(position).getInDate()));

            holder.content.setText(itemsBeens.get(position).getCommentContent());


            return convertView;
        }
        class ViewHolder {
            private ImageView head;
            private TextView name;
            private TextView relay;
            private TextView time;
            private ExpandTextView content;
            private ViewHolder(View convertView) {

                head = (ImageView) convertView.findViewById(R.id.pinglun_head_id);

                name = (TextView) convertView.findViewById(R.id.pinglun_name_id);

                relay = (TextView) convertView.findViewById(R.id.pinglun_relay_id);

                time = (TextView) convertView.findViewById(R.id.pinglun_time_id);

                content = (ExpandTextView) convertView.findViewById(R.id.pinglun_comment_id);

            }
        }
    }

    /**
     * Implemented by the host activity, which receives the whole loaded list and the tapped row
     * position, never the footer's.
     */
    public interface OnItemListen {
        void onItemClick(List<CommentUser.DataBean.ItemsBean> itemsBeens, int position);
    }
}
