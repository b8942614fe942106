/*
 * Builds a book's chapter index as an expandable list: groups are top-level entries, and childs
 * maps each group position to its children. For a child that is not last-level, the recursive
 * initData parses its deeper levels from the son-index JSON and draws them as indented text rows
 * inside the child view. Every tap target opens either the analysis screen with its URL when its
 * ShengCi flag is set, or the exam list for its id, and each passes bookId. Views are recycled, so
 * each bind resets colour, listeners and nested rows.
 */
package com.ralridor.teachinginteraction_student.easylearn.model.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.easylearn.model.bean.BookIndexLists;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.ExamsUnderActivity;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectAnalysisActivity;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;

import java.util.List;
import java.util.Map;

/**
 * 书本章节目录的可展开列表适配器
 */
public class SubjectDetailsAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<BookIndexLists> groups;
    /**
     * Keyed by group position, not by entry id; a position with no entry or an empty list counts
     * as having no children.
     */
    private Map<Integer, List<BookIndexLists>> childs;
    private long bookId;

    public SubjectDetailsAdapter(Context context, List<BookIndexLists> groups, Map<Integer, List<BookIndexLists>> childs, long bookId) {
        this.context = context;
        this.groups = groups;
        this.childs = childs;
        this.bookId = bookId;
        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return childs.get(i) != null ? childs.get(i).size() : 0;
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Unlike getChildrenCount, this assumes the group has a list, which holds whenever the
        // list view asks for a child index below that count.
        return childs.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they stay stable only while the groups and child lists are
        // not reordered.
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        ViewHolder1 viewHolder1 = null;
        final BookIndexLists bookIndexLists = groups.get(groupPosition);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.group_item, viewGroup, false);
            viewHolder1 = new ViewHolder1(view);
            view.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder1) view.getTag();
        }
        viewHolder1.groupName.setText(bookIndexLists.getListName());
        // Only groups without children open a screen on tap; groups with children leave taps to
        // the list so they can expand.
        if (childs.get(groupPosition) == null || childs.get(groupPosition).size() <= 0) {
            viewHolder1.groupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (groups.get(groupPosition).isShengCiFlag()) {
                        SubjectAnalysisActivity.startActivity(context, groups.get(groupPosition).getUrl(), 2, 3, groups.get(groupPosition).getListName(),bookId);
                    } else {
                        ExamsUnderActivity.startActivity(context, groups.get(groupPosition).getId(), groups.get(groupPosition).getListName(), false, bookId);
                    }
                }
            });
        } else {
            viewHolder1.groupName.setOnClickListener(null);
            // setOnClickListener makes a view clickable even when given null, so clickability is
            // switched off again; otherwise the title would swallow the tap and a recycled group
            // could not expand.
            viewHolder1.groupName.setClickable(false);
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int i1, boolean b, View view, ViewGroup viewGroup) {
        ViewHolder2 viewHolde2 = null;
        final BookIndexLists bookIndexLists = childs.get(groupPosition).get(i1);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.child_item, viewGroup, false);
            viewHolde2 = new ViewHolder2(view);
            view.setTag(viewHolde2);
        } else {
            viewHolde2 = (ViewHolder2) view.getTag();
        }
        viewHolde2.childName.setText(bookIndexLists.getListName());
        // Clears nested rows left from a previous use of this recycled view before new ones are
        // added.
        viewHolde2.linearLayout.removeAllViews();
        if (bookIndexLists.isLastLevel()) {
            viewHolde2.childName.setTextColor(Color.BLUE);
            viewHolde2.childName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bookIndexLists.isShengCiFlag()) {
                        SubjectAnalysisActivity.startActivity(context, bookIndexLists.getUrl(), 2, 3, bookIndexLists.getListName(),bookId);
                    } else {
                        ExamsUnderActivity.startActivity(context, bookIndexLists.getId(), bookIndexLists.getListName(), false, bookId);
                    }
                }
            });
        } else {
            // The original colour saved in the holder undoes the blue that a recycled leaf row may
            // have set.
            viewHolde2.childName.setTextColor(viewHolde2.defaultColor);
            viewHolde2.childName.setOnClickListener(null);
            viewHolde2.childName.setClickable(false);
            List<BookIndexLists> bookIndexListses = JsonUtils.getBookIndexLits(bookIndexLists.getSonIndexs());
            // Depth 1 indents the first nested level by 40 px of padding.
            initData(bookIndexListses, 1, viewHolde2.linearLayout);
        }
        return view;
    }


    // 递归添加下级目录，linearLayoutNum为缩进层级
    private void initData(final List<BookIndexLists> bookIndexListses, int linearLayoutNum, LinearLayout linearLayout) {
        // Each entry adds a 1 px divider and then its text row; a non-leaf entry is followed at
        // once by its own descendants, so the rows read depth-first.
        for (int i = 0; i < bookIndexListses.size(); i++) {
            // The same two LayoutParams objects are shared by every added view, so the margins set
            // here apply to all of them: 32 above each divider and 26 above each text.
            params.setMargins(0, 26, 0, 0);
            lineParams.setMargins(0, 32, 0, 0);
            View view = new View(context);
            TextView textView = new TextView(context);
            textView.setText(bookIndexListses.get(i).getListName());
            // Padding grows by 40 px per level: depth 1 gives 40 and depth 3 gives 120.
            textView.setPadding(linearLayoutNum * 40, 0, 0, 0);
            view.setLayoutParams(lineParams);
            view.setBackgroundResource(R.color.gray_dark);

            textView.setLayoutParams(params);
            linearLayout.addView(view);
            linearLayout.addView(textView);
            if (bookIndexListses.get(i).isLastLevel()) {
                textView.setTextColor(Color.BLUE);
                // Copies the index into a final variable so the listener reads this entry when
                // tapped.
                final int finalI = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bookIndexListses.get(finalI).isShengCiFlag()) {
                            SubjectAnalysisActivity.startActivity(context, bookIndexListses.get(finalI).getUrl(), 2, 3, bookIndexListses.get(finalI).getListName(),bookId);
                        } else {
                            ExamsUnderActivity.startActivity(context, bookIndexListses.get(finalI).getId(), bookIndexListses.get(finalI).getListName(), false, bookId);
                        }
                    }
                });
            } else {
                initData(JsonUtils.getBookIndexLits(bookIndexListses.get(i).getSonIndexs()), linearLayoutNum + 1, linearLayout);
            }

        }
    }
    /**
     * Created once in the constructor and reused by initData for every nested row.
     */
    private LinearLayout.LayoutParams params, lineParams;


    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    public class ViewHolder1 {
        private TextView groupName;
        private ImageView xiala;

        public ViewHolder1(View view) {
            groupName = (TextView) view.findViewById(R.id.group_title_id);
            xiala = (ImageView) view.findViewById(R.id.xiala_id);
        }
    }
    public class ViewHolder2 {
        private TextView childName;
        private LinearLayout linearLayout;
        private ColorStateList defaultColor;

        public ViewHolder2(View view) {
            childName = (TextView) view.findViewById(R.id.child_content_id);
            // Captured from the freshly inflated layout before any bind turns the text blue.
            defaultColor = childName.getTextColors();
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        }
    }
}
