/*
 * Connects a HomeWorkMoreInfoGroupActivity to the views of its layout. The constructor resolves
 * every required view in source through the Finder, writes it into the matching field of target,
 * and gives eight of them a debouncing click listener that calls target.onClick. unbind later sets
 * all those fields to null, removes the eight listeners and drops target. The binding must be
 * created after the layout is in place, and unbind may run only once.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.mynews.widgets.MultiImageView;

/**
 * The type parameter allows a subclass of the activity to be bound with the same code. target
 * stays non-null from construction until unbind.
 */
public class HomeWorkMoreInfoGroupActivity_ViewBinding<T extends HomeWorkMoreInfoGroupActivity> implements Unbinder {
  protected T target;

  /**
   * These private fields hold the eight clickable views apart from the target's fields. unbind
   * nulls the target's fields first and still needs these references to detach the listeners.
   */
  private View imgLeftView;

  private View viewTimePublishView;

  private View viewTimeLineView;

  private View viewCommentView;

  private View viewBeginView;

  private View viewMakeView;

  private View sendIdView;

  private View tvShowView;

  /**
   * Each lookup throws when its id is absent from source or the view cannot be cast to the stated
   * class. The quoted text identifies the field in that message. An exception part way through
   * leaves the earlier assignments on target in place.
   */
  public HomeWorkMoreInfoGroupActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A clickable view is fetched untyped first so the same object can be cast into the target
    // field and also kept for unbind.
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The listener holds a reference to target, so unbind has to clear it. The debouncing base
    // class drops a click that comes in while a previous click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding ends up in the one target.onClick. That method
        // receives the clicked view and must work out which one it was.
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTimePublish = finder.findRequiredViewAsType(source, R.id.tv_time_publish, "field 'tvTimePublish'", TextView.class);
    target.imgJt = finder.findRequiredViewAsType(source, R.id.img_jt, "field 'imgJt'", ImageView.class);
    view = finder.findRequiredView(source, R.id.view_time_publish, "field 'viewTimePublish' and method 'onClick'");
    target.viewTimePublish = finder.castView(view, R.id.view_time_publish, "field 'viewTimePublish'", RelativeLayout.class);
    viewTimePublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTimeLine = finder.findRequiredViewAsType(source, R.id.tv_time_line, "field 'tvTimeLine'", TextView.class);
    target.imgJt2 = finder.findRequiredViewAsType(source, R.id.img_jt2, "field 'imgJt2'", ImageView.class);
    view = finder.findRequiredView(source, R.id.view_time_line, "field 'viewTimeLine' and method 'onClick'");
    target.viewTimeLine = finder.castView(view, R.id.view_time_line, "field 'viewTimeLine'", RelativeLayout.class);
    viewTimeLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv = finder.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvSummary = finder.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvCommentCount = finder.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    view = finder.findRequiredView(source, R.id.view_comment, "field 'viewComment' and method 'onClick'");
    target.viewComment = finder.castView(view, R.id.view_comment, "field 'viewComment'", LinearLayout.class);
    viewCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_begin, "field 'viewBegin' and method 'onClick'");
    target.viewBegin = finder.castView(view, R.id.view_begin, "field 'viewBegin'", LinearLayout.class);
    viewBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewBottom gets only a field and no listener, unlike viewBegin before it and viewMake after
    // it.
    target.viewBottom = finder.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.view_make_mewspaper, "field 'viewMake' and method 'onClick'");
    target.viewMake = finder.castView(view, R.id.view_make_mewspaper, "field 'viewMake'", LinearLayout.class);
    viewMakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentSendView = finder.findRequiredViewAsType(source, R.id.comment_send_id, "field 'commentSendView'", LinearLayout.class);
    target.mainLayout = finder.findRequiredViewAsType(source, R.id.mainlayout, "field 'mainLayout'", RelativeLayout.class);
    target.messageContentId = finder.findRequiredViewAsType(source, R.id.message_content_id, "field 'messageContentId'", EditText.class);
    view = finder.findRequiredView(source, R.id.send_id, "field 'sendId' and method 'onClick'");
    target.sendId = finder.castView(view, R.id.send_id, "field 'sendId'", ImageView.class);
    sendIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMake = finder.findRequiredViewAsType(source, R.id.tv_make, "field 'tvMake'", TextView.class);
    target.tvQuestionContext = finder.findRequiredViewAsType(source, R.id.tv_question_context, "field 'tvQuestionContext'", TextView.class);
    target.viewImages = finder.findRequiredViewAsType(source, R.id.view_images, "field 'viewImages'", MultiImageView.class);
    target.viewVoice = finder.findRequiredViewAsType(source, R.id.view_voice, "field 'viewVoice'", LinearLayout.class);
    target.viewVideo = finder.findRequiredViewAsType(source, R.id.view_video, "field 'viewVideo'", LinearLayout.class);
    target.viewDocs = finder.findRequiredViewAsType(source, R.id.view_docs, "field 'viewDocs'", LinearLayout.class);
    target.viewShow = finder.findRequiredViewAsType(source, R.id.view_show, "field 'viewShow'", LinearLayout.class);
    target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.viewRecylerview = finder.findRequiredViewAsType(source, R.id.view_recylerview, "field 'viewRecylerview'", LinearLayout.class);
    // tvShow is the only view in this later group that gets a click listener, and it is the eighth
    // view routed to target.onClick.
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onClick'");
    target.tvShow = finder.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    tvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShowText = finder.findRequiredViewAsType(source, R.id.tv_show_text, "field 'tvShowText'", TextView.class);
    target.viewHorizontalListview = finder.findRequiredViewAsType(source, R.id.view_horizontal_listview, "field 'viewHorizontalListview'", LinearLayout.class);
    target.recyclerViewPaixu = finder.findRequiredViewAsType(source, R.id.recyclerView_paixu, "field 'recyclerViewPaixu'", RecyclerView.class);
    // This id is read from com.tt.R rather than the activity's own R class. The lookup still fails
    // if the inflated layout has no view with that id.
    target.scrollView = finder.findRequiredViewAsType(source, com.tt.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // recyclerview, recyclerViewPaixu and recyclerViewGroup are three separate RecyclerView ids.
    // Each must be present in the layout or binding stops with an exception.
    target.recyclerViewGroup = finder.findRequiredViewAsType(source, R.id.recyclerview_group, "field 'recyclerViewGroup'", RecyclerView.class);
    target.viewNumber = finder.findRequiredViewAsType(source, R.id.view_number, "field 'viewNumber'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy and testing it first turns a repeated unbind into an
    // IllegalStateException, rather than a NullPointerException on the already cleared click
    // views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field that was assigned releases the activity's references to the layout's
    // views. Each field set in the constructor appears once here.
    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTimePublish = null;
    target.imgJt = null;
    target.viewTimePublish = null;
    target.tvTimeLine = null;
    target.imgJt2 = null;
    target.viewTimeLine = null;
    target.tv = null;
    target.tvSummary = null;
    target.tvCommentCount = null;
    target.listview = null;
    target.viewComment = null;
    target.viewBegin = null;
    target.viewBottom = null;
    target.viewMake = null;
    target.commentSendView = null;
    target.mainLayout = null;
    target.messageContentId = null;
    target.sendId = null;
    target.tvMake = null;
    target.tvQuestionContext = null;
    target.viewImages = null;
    target.viewVoice = null;
    target.viewVideo = null;
    target.viewDocs = null;
    target.viewShow = null;
    target.recyclerview = null;
    target.viewRecylerview = null;
    target.tvShow = null;
    target.tvShowText = null;
    target.viewHorizontalListview = null;
    target.recyclerViewPaixu = null;
    target.scrollView = null;
    target.recyclerViewGroup = null;
    target.viewNumber = null;

    // Detaching each listener removes the captured reference to target. A view kept alive
    // elsewhere then does not keep the activity reachable.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    viewTimePublishView.setOnClickListener(null);
    viewTimePublishView = null;
    viewTimeLineView.setOnClickListener(null);
    viewTimeLineView = null;
    viewCommentView.setOnClickListener(null);
    viewCommentView = null;
    viewBeginView.setOnClickListener(null);
    viewBeginView = null;
    viewMakeView.setOnClickListener(null);
    viewMakeView = null;
    sendIdView.setOnClickListener(null);
    sendIdView = null;
    tvShowView.setOnClickListener(null);
    tvShowView = null;

    // target is cleared last, so the check at the top of unbind rejects any later call.
    this.target = null;
  }
}
