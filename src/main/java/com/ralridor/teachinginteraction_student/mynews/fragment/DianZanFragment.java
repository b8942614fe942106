/*
 * Shows who liked an item: a list of user avatars and names fetched from the server, with a text
 * view shown instead when the list is empty. inStance stores refId, type and classGroupId as
 * arguments, and onCreateView binds the views and calls initData. initData passes those three
 * values to the clickLikeList request, which runs on an IO thread; the result is handled on the
 * main thread. The result is stored in dataBeanList, which the inner adapter reads for every row.
 */
package com.ralridor.teachinginteraction_student.mynews.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.DianZan;
import com.ralridor.teachinginteraction_student.utils.GlideCircleTransform;
import com.ralridor.teachinginteraction_student.utils.ListHeight;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DianZanFragment extends Fragment {


    @BindView(R.id.dianzan_listView_id)
    ListView dianzanListViewId;
    @BindView(R.id.dianzan_null_id)
    TextView dianzanNullId;
    /**
     * Null until the request returns. The adapter is created only after this is set, because every
     * adapter method reads it.
     */
    private List<DianZan> dataBeanList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dianzan_item, null);
        ButterKnife.bind(this, inflate);
        dianzanNullId.setText(getString(R.string.no_dianzan));
        // With the empty view set, the ListView shows the no-likes text while it has no adapter or
        // no rows, and hides it otherwise.
        dianzanListViewId.setEmptyView(dianzanNullId);
        initData();
        return inflate;
    }

    private void initData() {
        // Requires the arguments bundle that inStance sets; the three values are read back by the
        // same keys.
        RetrofitUtils.getInstance().getApi().clickLikeList(getArguments().getString("refId"),getArguments().getString("type"),getArguments().getString("classGroupId"))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new MySubscriber<BaseBean<List<DianZan>>>() {
                    @Override
                    public void onNext(BaseBean<List<DianZan>> listBaseBean) {
                        dataBeanList = listBaseBean.getData();
                        // A new adapter is built for each response, and it reads dataBeanList from
                        // the enclosing fragment.
                        DianZanAdapter adapter = new DianZanAdapter();
                        dianzanListViewId.setAdapter(adapter);
                        ListHeight.getListHeight(dianzanListViewId);
                    }
                });
    }

    /**
     * Creates the fragment with its three values stored in the arguments bundle, which initData
     * reads when the view is created.
     */
    public static DianZanFragment inStance(String refId,String type,String classGroupId) {
        DianZanFragment dianZanFragment = new DianZanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("refId", refId);
        bundle.putString("type", type);
        bundle.putString("classGroupId", classGroupId);
        dianZanFragment.setArguments(bundle);
        return dianZanFragment;
    }

   /**
    * Declared as an inner class so it can read dataBeanList and call getActivity on the enclosing
    * fragment.
    */
   public class DianZanAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return dataBeanList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataBeanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.dianzan_listing_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A row with a head URL loads it through Glide, cached on disk and passed through
            // GlideCircleTransform, with a white placeholder while loading. An empty or null URL
            // shows the default image instead. Both branches set an image, so a recycled row never
            // keeps the previous user's picture.
            if (!TextUtils.isEmpty(dataBeanList.get(position).getHeadUrl())) {
                Glide.with(getActivity()).load(dataBeanList.get(position).getHeadUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.color.color_white)
                        .transform(new GlideCircleTransform(getActivity())).into(holder.head);
            } else {
                holder.head.setImageResource(R.mipmap.img);
            }
            holder.name.setText(dataBeanList.get(position).getUserName());
            return convertView;
        }

        class ViewHolder {
            private ImageView head;
            private TextView name;

            private ViewHolder(View convertView) {
                head = convertView.findViewById(R.id.dianzan_head_id);
                name = convertView.findViewById(R.id.dianzan_user_name_id);
            }
        }
    }

}
