/*
 * Fills the view fields of a DataDetailsActivity from its layout and sends clicks on four of those
 * views to the activity's onClick. The constructor does every lookup and attaches every listener
 * at once. It keeps the activity and the four clickable views so that unbind can undo both steps.
 * unbind nulls the activity's fields, removes the listeners and clears its own references, so it
 * may run only once per binding.
 */
package com.ralridor.teachinginteraction_student.mynews.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.mynews.widgets.ExpandTextView;
import com.ralridor.teachinginteraction_student.view.CustomViewPager;

public class DataDetailsActivity_ViewBinding<T extends DataDetailsActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * This and the next three fields keep the clickable views so unbind can remove their listeners
   * through them, since the matching activity fields are cleared first.
   */
  private View topBackView;

  private View dataPinglunView;

  private View dataDianzanView;

  private View sendView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes the finder throw, so
   * the layout behind source must contain all of these ids. Each quoted description names the
   * field, and the method where there is one, in that error message.
   */
  public DataDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Uses findRequiredView and then castView instead of findRequiredViewAsType because the
    // untyped View is needed again for the listener and is stored for unbind.
    view = finder.findRequiredView(source, R.id.top_back_id, "field 'topBackId' and method 'onClick'");
    target.topBackId = finder.castView(view, R.id.top_back_id, "field 'topBackId'", ImageView.class);
    topBackView = view;
    // Butter Knife's debouncing listener drops further clicks on any debounced view until its
    // posted re-enable runs, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back, comment, like and send views all share target.onClick, so that method has to
        // tell them apart by the View it receives.
        target.onClick(p0);
      }
    });
    target.topTitleId = finder.findRequiredViewAsType(source, R.id.top_title_id, "field 'topTitleId'", TextView.class);
    target.newsHeadId = finder.findRequiredViewAsType(source, R.id.news_head_id, "field 'newsHeadId'", ImageView.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.contentTv = finder.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", ExpandTextView.class);
    target.newsTitleId = finder.findRequiredViewAsType(source, R.id.news_title_id, "field 'newsTitleId'", TextView.class);
    target.newsTimeId = finder.findRequiredViewAsType(source, R.id.news_time_id, "field 'newsTimeId'", TextView.class);
    target.newsShareTeacherNameId = finder.findRequiredViewAsType(source, R.id.news_share_teacher_name_id, "field 'newsShareTeacherNameId'", TextView.class);
    target.newsClassId = finder.findRequiredViewAsType(source, R.id.news_class_id, "field 'newsClassId'", TextView.class);
    target.dataDetailsViewPagerId = finder.findRequiredViewAsType(source, R.id.data_details_viewPager_id, "field 'dataDetailsViewPagerId'", CustomViewPager.class);
    // Same pattern as the back view: a typed field, a saved view for unbind, and a debounced click
    // forwarded to onClick.
    view = finder.findRequiredView(source, R.id.data_pinglun_id, "field 'dataPinglunId' and method 'onClick'");
    target.dataPinglunId = finder.castView(view, R.id.data_pinglun_id, "field 'dataPinglunId'", TextView.class);
    dataPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.data_dianzan_id, "field 'dataDianzanId' and method 'onClick'");
    target.dataDianzanId = finder.castView(view, R.id.data_dianzan_id, "field 'dataDianzanId'", TextView.class);
    dataDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dataTabLayoutId = finder.findRequiredViewAsType(source, R.id.data_tabLayout_id, "field 'dataTabLayoutId'", TabLayout.class);
    target.newDianzaiId = finder.findRequiredViewAsType(source, R.id.new_dianzai_id, "field 'newDianzaiId'", TextView.class);
    target.newsPinglunId = finder.findRequiredViewAsType(source, R.id.news_pinglun_id, "field 'newsPinglunId'", TextView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.data_details_swipeRefreshLayout_id, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.messageContentId = finder.findRequiredViewAsType(source, R.id.message_content_id, "field 'messageContentId'", EditText.class);
    target.messageSendId = finder.findRequiredViewAsType(source, R.id.message_send_id, "field 'messageSendId'", LinearLayout.class);
    target.mainlayout = finder.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainlayout'", RelativeLayout.class);
    // The send view is the fourth and last clickable view; the fields after it are only looked up
    // and cast.
    view = finder.findRequiredView(source, R.id.send_id, "field 'sendId' and method 'onClick'");
    target.sendId = finder.castView(view, R.id.send_id, "field 'sendId'", ImageView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mynewsshowid = finder.findRequiredViewAsType(source, R.id.mynews_show_id, "field 'mynewsshowid'", RelativeLayout.class);
    target.homeworkshowid = finder.findRequiredViewAsType(source, R.id.homework_show_id, "field 'homeworkshowid'", RelativeLayout.class);
    target.teacherHeadId = finder.findRequiredViewAsType(source, R.id.teacher_head_id, "field 'teacherHeadId'", ImageView.class);
    target.teachName = finder.findRequiredViewAsType(source, R.id.teach_name, "field 'teachName'", TextView.class);
    target.shareTipsId = finder.findRequiredViewAsType(source, R.id.share_tips_id, "field 'shareTipsId'", ExpandTextView.class);
    target.workTimeId = finder.findRequiredViewAsType(source, R.id.work_time_id, "field 'workTimeId'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first; if it is already null, unbind has run before, and a second
    // call throws instead of dereferencing the cleared fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor set, so after unbinding the activity holds no view
    // references and any later use of these fields gets null.
    target.topBackId = null;
    target.topTitleId = null;
    target.newsHeadId = null;
    target.nameTv = null;
    target.contentTv = null;
    target.newsTitleId = null;
    target.newsTimeId = null;
    target.newsShareTeacherNameId = null;
    target.newsClassId = null;
    target.dataDetailsViewPagerId = null;
    target.dataPinglunId = null;
    target.dataDianzanId = null;
    target.dataTabLayoutId = null;
    target.newDianzaiId = null;
    target.newsPinglunId = null;
    target.swipeRefreshLayout = null;
    target.messageContentId = null;
    target.messageSendId = null;
    target.mainlayout = null;
    target.sendId = null;
    target.mynewsshowid = null;
    target.homeworkshowid = null;
    target.teacherHeadId = null;
    target.teachName = null;
    target.shareTipsId = null;
    target.workTimeId = null;

    // Listeners are removed through the saved views because each anonymous listener captures
    // target, so a view left with its listener would still reach the activity.
    topBackView.setOnClickListener(null);
    topBackView = null;
    dataPinglunView.setOnClickListener(null);
    dataPinglunView = null;
    dataDianzanView.setOnClickListener(null);
    dataDianzanView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    // Cleared last so the null check at the start of unbind sees a finished unbind.
    this.target = null;
  }
}
