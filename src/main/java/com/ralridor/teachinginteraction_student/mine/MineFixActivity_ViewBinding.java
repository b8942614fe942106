/*
 * Binds the profile-editing screen's views into a MineFixActivity. The constructor looks up each
 * view by id in source and stores it in the target's matching field. Eight views get a click
 * listener that forwards to target.onClick: the back arrow, the avatar image and the six row
 * layouts (avatar, name, gender, birthday, school, grade). The activity's onClick therefore
 * receives all eight clicks and must tell them apart by the view passed in. Text views and arrow
 * icons are bound without listeners. unbind reverses this once: it clears every target field,
 * detaches the eight listeners and drops the target, and a second call throws.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ralridor.jxhd.student.R;

/**
 * 我的--修改资料
 */
public class MineFixActivity_ViewBinding<T extends MineFixActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Private copies of the eight views that got listeners; unbind needs them because it nulls the
   * target's own fields before it detaches the listeners.
   */
  private View imgLeftView;

  private View imgHeadView;

  private View viewHeadView;

  private View viewNameView;

  private View viewGenderView;

  private View viewBirthdayView;

  private View viewSchoolView;

  private View viewGradeView;

  /**
   * Every lookup must succeed: findRequiredView and findRequiredViewAsType throw, with the quoted
   * description in the message, when source lacks the id or the view is not of the requested
   * class. A renamed or removed layout id therefore fails here, at bind time.
   */
  public MineFixActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // 返回
    view = finder.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onClick'");
    // For clickable views the raw View is fetched once, cast to the field's type, and the same
    // reference is kept for the listener.
    target.imgLeft = finder.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the previous one has
    // been released on the main thread, so a quick double tap reaches onClick once; p0 is the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 标题
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // 右侧
    target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // 头像
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onClick'");
    // The avatar image and its row layout below each forward to onClick, so a tap on either
    // reaches the activity with a different view id.
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // 头像右箭头
    target.imgJt1 = finder.findRequiredViewAsType(source, R.id.img_jt1, "field 'imgJt1'", ImageView.class);

    // Each profile row is bound as a RelativeLayout with its own listener; the text and arrow
    // inside it get no listener.
    view = finder.findRequiredView(source, R.id.view_head, "field 'viewHead' and method 'onClick'");
    target.viewHead = finder.castView(view, R.id.view_head, "field 'viewHead'",
        RelativeLayout.class);
    viewHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // 姓名
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // 姓名右箭头
    target.imgJt2 = finder.findRequiredViewAsType(source, R.id.img_jt2, "field 'imgJt2'", ImageView.class);
    view = finder.findRequiredView(source, R.id.view_name, "field 'viewName' and method 'onClick'");
    target.viewName = finder.castView(view, R.id.view_name, "field 'viewName'",
        RelativeLayout.class);
    viewNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The gender, birthday, school and grade rows repeat the name row's pattern: a value text, an
    // arrow icon and a clickable layout.
    target.tvGender = finder.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // 性别右箭头
    target.imgJt3 = finder.findRequiredViewAsType(source, R.id.img_jt3, "field 'imgJt3'", ImageView.class);
    view = finder.findRequiredView(source, R.id.view_gender, "field 'viewGender' and method 'onClick'");
    target.viewGender = finder.castView(view, R.id.view_gender, "field 'viewGender'",
        RelativeLayout.class);
    viewGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tvBirthday = finder.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    // 生日箭头
    target.imgJt4 = finder.findRequiredViewAsType(source, R.id.img_jt4, "field 'imgJt4'", ImageView.class);
    view = finder.findRequiredView(source, R.id.view_birthday, "field 'viewBirthday' and method 'onClick'");
    target.viewBirthday = finder.castView(view, R.id.view_birthday, "field 'viewBirthday'",
        RelativeLayout.class);
    viewBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tvSchool = finder.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    // 学校箭头
    target.imgJt5 = finder.findRequiredViewAsType(source, R.id.img_jt5, "field 'imgJt5'", ImageView.class);
    view = finder.findRequiredView(source, R.id.view_school, "field 'viewSchool' and method 'onClick'");
    target.viewSchool = finder.castView(view, R.id.view_school, "field 'viewSchool'",
        RelativeLayout.class);
    viewSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    // 年级箭头
    target.imgJt6 = finder.findRequiredViewAsType(source, R.id.img_jt6, "field 'imgJt6'", ImageView.class);
    view = finder.findRequiredView(source, R.id.view_grade, "field 'viewGrade' and method 'onClick'");
    target.viewGrade = finder.castView(view, R.id.view_grade, "field 'viewGrade'",
        RelativeLayout.class);
    viewGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Callable once: the first call nulls this.target, so a second one throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each anonymous listener captures target, so the fields are cleared and the listeners removed
    // below to keep the views from holding the activity.
    target.imgLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imgHead = null;
    target.imgJt1 = null;
    target.viewHead = null;
    target.tvName = null;
    target.imgJt2 = null;
    target.viewName = null;
    target.tvGender = null;
    target.imgJt3 = null;
    target.viewGender = null;
    target.tvBirthday = null;
    target.imgJt4 = null;
    target.viewBirthday = null;
    target.tvSchool = null;
    target.imgJt5 = null;
    target.viewSchool = null;
    target.tvGrade = null;
    target.imgJt6 = null;
    target.viewGrade = null;

    // Uses the private copies, since the target fields were just set to null.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    viewHeadView.setOnClickListener(null);
    viewHeadView = null;
    viewNameView.setOnClickListener(null);
    viewNameView = null;
    viewGenderView.setOnClickListener(null);
    viewGenderView = null;
    viewBirthdayView.setOnClickListener(null);
    viewBirthdayView = null;
    viewSchoolView.setOnClickListener(null);
    viewSchoolView = null;
    viewGradeView.setOnClickListener(null);
    viewGradeView = null;

    this.target = null;
  }
}
