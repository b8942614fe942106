/*
 * Connects the search-group screen's views to the fields of a SearchGroupActivity and sends clicks
 * on three views to its onClick. The constructor looks up each view by id in source and stores the
 * typed view in the matching target field. For the title-bar text, the back button and the join
 * button it also keeps its own reference and installs a debounced listener that forwards to
 * target.onClick. unbind reverses this once: it nulls the target's fields, removes the listeners
 * and drops the target, and a second call throws.
 */
package com.ralridor.teachinginteraction_student.group;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

public class SearchGroupActivity_ViewBinding<T extends SearchGroupActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * These clickable views are kept here as well as in the target so that unbind can still remove
     * their listeners after clearing the target's fields; the back and join views have no target
     * field at all.
     */
    private View topRightTextId;
    private View topBackId;
    private View joinGroupBtnId;


    public SearchGroupActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
        // One lookup serves both the field and the click listener, and the description names both
        // uses, so the finder's error for a missing view says what needed it.
        View view = finder.findRequiredView(source, R.id.top_right_text_id, "field 'topRightTextId' and method 'onClick'");
        target.topRightTextId = finder.castView(view, R.id.top_right_text_id, "field 'topRightTextId'", TextView.class);
        topRightTextId = view;
        // The debounced listener ignores clicks that come in quick succession, so one tap reaches
        // onClick only once.
        topRightTextId.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchAccountId = finder.findRequiredViewAsType(source, R.id.search_account_id, "field 'searchAccountId'", EditText.class);
        target.addGroupHeadId = finder.findRequiredViewAsType(source, R.id.add_group_head_id, "field 'addGroupHeadId'", ImageView.class);
        target.addGroupNameId = finder.findRequiredViewAsType(source, R.id.add_group_name_id, "field 'addGroupNameId'", TextView.class);
        target.addClassNameId = finder.findRequiredViewAsType(source, R.id.add_class_name_id, "field 'addClassNameId'", TextView.class);
        target.addTeacherNameId = finder.findRequiredViewAsType(source, R.id.add_teacher_name_id, "field 'addTeacherNameId'", TextView.class);
        target.addGroupFullschoollNameId = finder.findRequiredViewAsType(source, R.id.add_group_fullschooll_name_id, "field 'addGroupFullschoollNameId'", TextView.class);

        // The view variable is reused; the back and join views are only wired for clicks and never
        // stored in the target.
        view = finder.findRequiredView(source, R.id.top_back_id, "method 'onClick'");
        topBackId = view;
        topBackId.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.join_group_btn_id, "method 'onClick'");
        joinGroupBtnId = view;
        joinGroupBtnId.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.topTitleId = null;
        target.topRightTextId = null;
        target.searchAccountId = null;
        target.addGroupHeadId = null;
        target.addGroupNameId = null;
        target.addClassNameId = null;
        target.addTeacherNameId = null;
        target.addGroupFullschoollNameId = null;

        // The target's fields are already null, so the listeners are detached through this
        // object's own references.
        topRightTextId.setOnClickListener(null);
        topRightTextId = null;
        topBackId.setOnClickListener(null);
        topBackId = null;
        joinGroupBtnId.setOnClickListener(null);
        joinGroupBtnId = null;
        this.target = null;
    }
}
