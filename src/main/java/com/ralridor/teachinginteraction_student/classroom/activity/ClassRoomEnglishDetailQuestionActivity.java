/*
 * Shows one listening exam from an English book's catalogue. It reads the entry id, titles and
 * book id from the launching intent, fetches the exam, sets up an audio player (a local download
 * first, the remote address otherwise) and builds one pager page per sub-question. A second
 * request fills a right-side drawer with the book's catalogue, where tapping a last-level entry
 * changes indexId and title and reruns initData to load another exam in the same screen. The
 * shared answers list holds one chosen option per page, and submit grades them and posts the
 * record before opening the result screen.
 */
package com.ralridor.teachinginteraction_student.classroom.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.PlayerProgressbar;
import com.ralridor.teachinginteraction_student.classroom.bean.BookIndex;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishQuestion;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishQuestionExamOption;
import com.ralridor.teachinginteraction_student.classroom.bean.ClassRoomEnglishSubmitResult;
import com.ralridor.teachinginteraction_student.classroom.fragment.ClassRoomEnglishQuestionExamFragment;
import com.ralridor.teachinginteraction_student.mine.adapter.CollectAdapter;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.HttpUtils;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.ralridor.teachinginteraction_student.view.CustomViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Registers itself as the click listener for every button set up in initView, so all taps end in
 * the switch in onClick, keyed by view id.
 */
public class ClassRoomEnglishDetailQuestionActivity extends BaseAcivity implements View.OnClickListener {

    private DrawerLayout drawerLayout;
    private LinearLayout drawerRight;
    private LinearLayout questionView;
    private ImageView imgLeft, imgPlay, imgLast, imgNext, imgShow, imgClose;
    private Button submitBtn;
    private TextView titleTv, rightTv, showTv, contextTv, indexTv, countTv;
    private SeekBar progressBar;
    private Chronometer timeTv, timeTotalTv;
    /**
     * Id of the catalogue entry whose exam is shown. It is sent to hearingExamDetail, is part of
     * the local audio file name, and is replaced by catalogue taps before initData reruns; it is 0
     * when the intent lacks it.
     */
    private int indexId;
    /**
     * Player bound to the play button, seek bar and both time labels; recreated for each loaded
     * exam, stopped on pause and released on destroy.
     */
    private PlayerProgressbar player;
    /**
     * Name of the current entry, shown in the title bar and submitted as bigExamUnit.
     */
    private String title;
    /**
     * Submitted as bigExamName with each record.
     */
    private String bookTitle;
    /**
     * Chosen option per exam position, reset to all nulls each time an exam loads. This activity
     * only resets and reads the entries, so they are set from outside it through this public
     * static field.
     */
    public static ArrayList<ClassRoomEnglishQuestionExamOption> answers;
    /**
     * Grade per position: 0 until submit sets matching positions to 1, then joined into
     * answerFlags.
     */
    private ArrayList<Integer> isRights;
    /**
     * Last exam returned by hearingExamDetail; null until the first response, so code that reads
     * it must run after that response arrives.
     */
    private ClassRoomEnglishQuestion questionData;
    /**
     * Identifies the book for the catalogue request and the submitted record; 0 when the intent
     * lacks it.
     */
    private long bookId;
    private CustomViewPager viewPager;
    /**
     * One page per sub-question of the current exam; stays null until an exam loads, which is what
     * the guards in onClick test.
     */
    private List<Fragment> fragments;
    private LinearLayout viewContext, viewShow;
    ClassRoomEnglishDetailAdapter adapter;
    /**
     * Children of the first top-level catalogue entry; null until initGroups succeeds, and the
     * drawer adapter reads it on every call.
     */
    ArrayList<BookIndex> groups;
    private ExpandableListView expandableListView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_room_english_detail_question);
        // Extras are read first because initView, initData and initGroups all depend on them.
        indexId = getIntent().getIntExtra("indexId", 0);
        title = getIntent().getStringExtra("listName");
        bookTitle = getIntent().getStringExtra("bookTitle");
        bookId = getIntent().getLongExtra("bookId", 0);

        // initView must come before the two requests, since their response handlers write into the
        // views it looks up.
        initView();
        initData();
        initGroups();
    }

    /**
     * Launches without a local audio path, so offline there is nothing to play until an exam
     * loads. groups is cast to Serializable, so the list passed in must be serializable or the
     * cast throws.
     */
    public static void startActivity(Context context, int indexId, String listName, List<BookIndex> groups
            , String bookTitle, long bookId) {
        Intent intent = new Intent(context, ClassRoomEnglishDetailQuestionActivity.class);
        intent.putExtra("indexId", indexId);
        intent.putExtra("listName", listName);
        intent.putExtra("bookTitle", bookTitle);
        intent.putExtra("bookId", bookId);
        intent.putExtra("groups", (Serializable) groups);
        context.startActivity(intent);
    }

    /**
     * Same as the other launcher plus a filePath extra, which initView plays when the device is
     * offline and the file exists.
     */
    public static void startActivity(Context context, int indexId, String listName, List<BookIndex> groups
            , String bookTitle, String filePath, long bookId) {
        Intent intent = new Intent(context, ClassRoomEnglishDetailQuestionActivity.class);
        intent.putExtra("indexId", indexId);
        intent.putExtra("listName", listName);
        intent.putExtra("bookTitle", bookTitle);
        intent.putExtra("filePath", filePath);
        intent.putExtra("bookId", bookId);
        intent.putExtra("groups", (Serializable) groups);
        context.startActivity(intent);
    }

    /**
     * Looks up every view, wires the click handlers and keeps the question counter and submit
     * button in step with the pager.
     */
    private void initView() {
        imgLeft = (ImageView) findViewById(R.id.img_left);
        imgPlay = (ImageView) findViewById(R.id.img_play);
        imgLast = (ImageView) findViewById(R.id.img_last);
        imgNext = (ImageView) findViewById(R.id.img_next);
        imgShow = (ImageView) findViewById(R.id.img_show);
        imgClose = (ImageView) findViewById(R.id.img_close);
        titleTv = (TextView) findViewById(R.id.tv_title);
        rightTv = (TextView) findViewById(R.id.tv_right);
        showTv = (TextView) findViewById(R.id.tv_show);
        contextTv = (TextView) findViewById(R.id.tv_context);
        indexTv = (TextView) findViewById(R.id.tv_index);

        progressBar = (SeekBar) findViewById(R.id.progressBar);
        timeTv = (Chronometer) findViewById(R.id.tv_time);
        timeTotalTv = (Chronometer) findViewById(R.id.tv_time_total);
        countTv = (TextView) findViewById(R.id.tv_count);
        viewShow = (LinearLayout) findViewById(R.id.view_show);
        viewContext = (LinearLayout) findViewById(R.id.view_context);
        drawerRight = (LinearLayout) findViewById(R.id.right);
        questionView = (LinearLayout) findViewById(R.id.view_question);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        expandableListView = (ExpandableListView) findViewById(R.id.expand_listView_id);
        submitBtn = (Button) findViewById(R.id.btn_submit);

        // The right title text opens the catalogue drawer through onClick.
        rightTv.setText("目录");

        imgLeft.setOnClickListener(this);
        rightTv.setOnClickListener(this);

        imgClose.setOnClickListener(this);
        imgPlay.setOnClickListener(this);
        viewShow.setOnClickListener(this);
        imgLast.setOnClickListener(this);
        imgNext.setOnClickListener(this);
        submitBtn.setOnClickListener(this);

        // Offline: play the local audio file handed over by the caller, if any
        if (!HttpUtils.isNetworkConnected(this)) {
            imgLast.setVisibility(View.GONE);
            imgNext.setVisibility(View.GONE);
            player = new PlayerProgressbar(imgPlay
                    , progressBar, timeTv, timeTotalTv);
            String filePath = getIntent().getStringExtra("filePath");
            if (filePath != null) {
                File file = new File(filePath);
                if (file.exists()) {
                    player.setUrl(filePath);
                }
            }
        }

        // fragments is read in onPageSelected; pages only exist once setValueToView has built that
        // list.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With 5 pages, selecting position 4 shows 第5题/共5题 and reveals submit, while
                // positions 0 to 3 hide it.
                indexTv.setText("第" + (position + 1) + "题/共" + fragments.size() + "题");
                if (position >= fragments.size() - 1) {
                    submitBtn.setVisibility(View.VISIBLE);
                } else {
                    submitBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Clears pages left from a previous exam, then requests the exam for the current indexId; runs
     * at start and again after every catalogue tap.
     */
    private void initData() {
        titleTv.setText(title);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Removes every fragment the manager holds and commits at once, so the removal is finished
        // before the new pager adapter is set; the state-loss variant does not throw if state was
        // already saved.
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i) != null) {
                    ft.remove(fragments.get(i));
                }
            }
        }
        ft.commitNowAllowingStateLoss();

        // The request runs on the io scheduler and its result is handled on the main thread, so
        // the handler may touch views; there is no onError override here.
        RetrofitUtils.getInstance().getApi().hearingExamDetail(indexId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<ClassRoomEnglishQuestion>>() {

                    @Override
                    public void onNext(BaseBean<ClassRoomEnglishQuestion> classRoomEnglishQuestionBaseBean) {
                        questionData = classRoomEnglishQuestionBaseBean.getData();
                        setValueToView();
                        // Closes the drawer once a catalogue tap has loaded the new exam.
                        if (drawerLayout.isDrawerOpen(drawerRight))
                            drawerLayout.closeDrawer(drawerRight);
                    }
                });

    }

    /**
     * Fills the screen from questionData: text and view count, a fresh player, then new pages and
     * answer slots sized to the exam list.
     */
    private void setValueToView() {
        contextTv.setText(Html.fromHtml(questionData.getContent()));
        countTv.setText("浏览" + questionData.getBrowerNum() + "次");

        // The previous exam's player is released before it is replaced.
        if (player != null)
            player.release();
        player = new PlayerProgressbar(imgPlay
                , progressBar, timeTv, timeTotalTv);
        // A local file under the app's music folder, named as the catalogue's download saves it
        // (index id + last segment of the audio address), takes precedence over the remote audio
        // address. The player is recreated for every loaded exam.
        String filePath = getExternalFilesDir(Environment.DIRECTORY_MUSIC).
                getAbsolutePath() + File.separator + indexId + questionData.getAudioHtml().substring(questionData.getAudioHtml().lastIndexOf("/") + 1);
        File file = new File(filePath);

        if (file.exists()) {
            player.setUrl(filePath);
        }else{
            player.setUrl(questionData.getAudioHtml());
        }

        // The three lists are rebuilt together, so position i in answers, isRights and fragments
        // refers to exam i, and every answer starts null, meaning unanswered.
        fragments = new ArrayList<>();
        answers = new ArrayList<>();
        isRights = new ArrayList<>();
        for (int i = 0; i < questionData.getExams().size(); i++) {
            isRights.add(0);
            answers.add(null);
            fragments.add(ClassRoomEnglishQuestionExamFragment.newInstance(questionData.getExams(), i, false));
        }
        CollectAdapter collectAdapter = new CollectAdapter(getSupportFragmentManager());
        collectAdapter.setFragments(this, fragments);
        viewPager.setAdapter(collectAdapter);
        // The pager has just been given a new adapter, so the counter is recomputed from its
        // current item; with 3 exams and item 0 it reads 第1题/共3题.
        indexTv.setText("第" + (viewPager.getCurrentItem() + 1) + "题/共" + fragments.size() + "题");
        // An exam with no sub-questions hides the whole question area.
        if (fragments.size() <= 0)
            questionView.setVisibility(View.GONE);
        else questionView.setVisibility(View.VISIBLE);

        // A single page is already the last one and onPageSelected does not fire for it, so submit
        // has to be shown here.
        if (fragments.size() == 1)
            submitBtn.setVisibility(View.VISIBLE);
        else
            submitBtn.setVisibility(View.GONE);


        // Guards the Glide calls to the main thread, then sets the label and icon from the text
        // area's current visibility, so a reload keeps the shown or hidden choice.
        if (Util.isOnMainThread()) {
            if (viewContext.getVisibility() == View.GONE) {
                viewContext.setVisibility(View.GONE);
                showTv.setText("展开听力原文");
                Glide.with(this).load(R.mipmap.btn_zk).into(imgShow);
            } else {
                viewContext.setVisibility(View.VISIBLE);
                showTv.setText("隐藏听力原文");
                Glide.with(this).load(R.mipmap.btn_yc).into(imgShow);
            }
        }
    }

    /**
     * Fetches the book with its index, keeps the sub-indexes of its first top-level entry as the
     * drawer's groups, and expands every group.
     */
    private void initGroups() {
        RetrofitUtils.getInstance().getApi().bookDetailWithIndex(bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseBody>() {

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            // body.string() consumes the response body, so it is read once into
                            // response.
                            String response = body.string().toString();
                            if (JsonUtils.getSuccess(response)) {
                                // Takes entry 0 of the book index list, so the data must hold at
                                // least one top-level entry.
                                groups = JsonUtils.getBookIndexList(
                                        JsonUtils.getClassRoomEnglishDetail(
                                                JsonUtils.getData(response)
                                        ).getBookIndexList().get(0).getSonIndexs());
                                adapter = new ClassRoomEnglishDetailAdapter();
                                expandableListView.setAdapter(adapter);
                                // Every group is expanded so all entries are visible when the
                                // drawer opens.
                                for (int i = 0; i < groups.size(); i++) {
                                    expandableListView.expandGroup(i);
                                }
                            }
                        } catch (IOException e) {
                            // A failed body read is only logged, and the drawer stays empty.
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Drawer adapter over groups. Each group row is a catalogue entry, its children come from
     * parsing that entry's sub-index data, and deeper levels are drawn as indented text rows
     * inside each child row.
     */
    private class ClassRoomEnglishDetailAdapter extends BaseExpandableListAdapter {
        /**
         * Shared by every text row initView adds; their margins are set on these same objects
         * before each add.
         */
        private LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        /**
         * Separator line one pixel high, spanning the full width.
         */
        private LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int i) {
            // Parses the sub-index data again on each call; getChild and getChildView parse it the
            // same way, so counts and items agree.
            return JsonUtils.getBookIndexList(groups.get(i).getSonIndexs()).size();

        }

        @Override
        public Object getGroup(int i) {
            return groups.get(i);
        }

        @Override
        public Object getChild(int i, int i1) {
            return JsonUtils.getBookIndexList(groups.get(i).getSonIndexs()).get(i1);
        }

        @Override
        public long getGroupId(int i) {
            // Ids are plain positions, reported as stable.
            return i;
        }

        @Override
        public long getChildId(int i, int i1) {
            return i1;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
            final BookIndex bookIndex = groups.get(i);
            ViewHolder1 holder1;
            if (view == null) {
                view = LayoutInflater.from(ClassRoomEnglishDetailQuestionActivity.this).inflate(R.layout.item_group_class_room_english, viewGroup, false);
                holder1 = new ViewHolder1(view);
                view.setTag(holder1);
            } else {
                holder1 = (ViewHolder1) view.getTag();
            }

            holder1.groupName.setText(bookIndex.getListName());
            // Groups without sub-indexes open their own exam when tapped
            if (JsonUtils.getBookIndexList(bookIndex.getSonIndexs()).size() <= 0) {
                holder1.groupName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switching exam: the player is stopped and the progress display reset
                        // before initData requests the new exam.
                        indexId = bookIndex.getId();
                        title = groups.get(i).getListName();
                        if (player != null)
                            player.stop();
                        progressBar.setProgress(0);
                        timeTv.setText("00:00");
                        timeTotalTv.setText("00:00");
                        initData();
                    }
                });
            } else {
                // Rows are recycled, so a group with children must drop a listener left over from
                // an earlier leaf group.
                holder1.groupName.setOnClickListener(null);
                holder1.groupName.setClickable(false);
            }

            return view;
        }

        @Override
        public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
            final BookIndex bookIndex = JsonUtils.getBookIndexList(groups.get(i).getSonIndexs()).get(i1);

            ViewHolder2 holder2;
            if (view == null) {
                view = LayoutInflater.from(ClassRoomEnglishDetailQuestionActivity.this).inflate(R.layout.item_chlid_class_room_english, viewGroup, false);
                holder2 = new ViewHolder2(view);
                view.setTag(holder2);
            } else {
                holder2 = (ViewHolder2) view.getTag();
            }

            holder2.childName.setText(bookIndex.getListName());
            holder2.tv_count.setText("" + bookIndex.getBrowerNum());
            // A recycled row may still hold nested rows from another entry, so they are removed
            // before this entry's are added.
            holder2.linearLayout.removeAllViews();
            // Last-level entries are tappable exams; other entries act as headings for the nested
            // rows added under them.
            if (bookIndex.isLastLevel()) {
                holder2.childName.setTextColor(getResources().getColor(R.color.tv_item_class_room_clild));
                holder2.childName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        indexId = bookIndex.getId();
                        title = bookIndex.getListName();

                        progressBar.setProgress(0);
                        timeTv.setText("00:00");
                        timeTotalTv.setText("00:00");

                        if (player != null)
                            player.stop();
                        initData();
                    }
                });
            } else {
                // Undoes the colour and listener a recycled last-level row may have left.
                holder2.childName.setTextColor(holder2.childColors);
                holder2.childName.setOnClickListener(null);
                holder2.childName.setClickable(false);
                List<BookIndex> bookIndexList = JsonUtils.getBookIndexList(bookIndex.getSonIndexs());
                // Starts at depth 1, so the first nested level is padded 40 pixels.
                initView(bookIndexList, 1, holder2.linearLayout);
            }

            return view;
        }

        // Recursively adds deeper index levels as indented rows with separator lines
        private void initView(final List<BookIndex> bookIndexList, int index, LinearLayout linearLayout) {
            for (int i = 0; i < bookIndexList.size(); i++) {
                // These calls change the shared params objects, so every added row gets the same
                // margins.
                params.setMargins(0, 26, 0, 0);
                lineParams.setMargins(0, 32, 0, 0);
                View view = new View(ClassRoomEnglishDetailQuestionActivity.this);
                TextView textView = new TextView(ClassRoomEnglishDetailQuestionActivity.this);
                textView.setText(bookIndexList.get(i).getListName());
                // Padding is depth times 40 pixels; depth 2 indents 80.
                textView.setPadding(index * 40, 0, 0, 0);

                view.setLayoutParams(lineParams);
                view.setBackgroundResource(R.color.gray_dark);
                textView.setLayoutParams(params);
                linearLayout.addView(view);
                linearLayout.addView(textView);

                // Last-level entries load their exam on tap; other entries recurse so their
                // sub-indexes follow them in the same layout.
                if (bookIndexList.get(i).isLastLevel()) {
                    textView.setTextColor(getResources().getColor(R.color.tv_item_class_room_clild));
                    // Final copy of the loop index for the listener to read.
                    final int finalI1 = i;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            indexId = bookIndexList.get(finalI1).getId();
                            title = bookIndexList.get(finalI1).getListName();

                            if (player != null)
                                player.stop();
                            progressBar.setProgress(0);
                            timeTv.setText("00:00");
                            timeTotalTv.setText("00:00");
                            initData();
                        }
                    });

                } else {
                    index++;
                    initView(JsonUtils.getBookIndexList(bookIndexList.get(i).getSonIndexs()), index, linearLayout);
                }
            }

        }

        @Override
        public boolean isChildSelectable(int i, int i1) {
            return true;
        }

        /**
         * Holds the group row's views, kept in the view's tag so recycled rows skip the lookups.
         */
        public class ViewHolder1 {
            private TextView groupName;
            private ImageView xiala;

            public ViewHolder1(View itemView) {
                groupName = itemView.findViewById(R.id.group_title_id);
                xiala = itemView.findViewById(R.id.xiala_id);
            }
        }

        /**
         * Holds the child row's views, kept in the view's tag for recycled rows.
         */
        public class ViewHolder2 {
            private TextView childName, tv_count;
            private LinearLayout linearLayout;
            // The layout's own colours, put back when the row shows an entry that is not last level
            private ColorStateList childColors;

            public ViewHolder2(View itemView) {
                childName = itemView.findViewById(R.id.child_content_id);
                childColors = childName.getTextColors();
                linearLayout = itemView.findViewById(R.id.linearLayout);
                tv_count = itemView.findViewById(R.id.tv_count);
            }
        }
    }

    /**
     * Dispatches every click registered in initView by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.img_close:
                drawerLayout.closeDrawer(drawerRight);
                break;
            case R.id.tv_right:
                drawerLayout.openDrawer(drawerRight);
                break;
            case R.id.view_show:
                // Toggles the listening text area along with its label and icon.
                if (viewContext.getVisibility() == View.GONE) {
                    viewContext.setVisibility(View.VISIBLE);
                    showTv.setText("隐藏听力原文");
                    Glide.with(this).load(R.mipmap.btn_yc).into(imgShow);
                } else {
                    viewContext.setVisibility(View.GONE);
                    showTv.setText("展开听力原文");
                    Glide.with(this).load(R.mipmap.btn_zk).into(imgShow);
                }
                break;
            case R.id.img_last:
                // Until an exam has loaded (its request failed, or offline) there are no pages to
                // move through or submit.
                if (fragments == null) {
                    break;
                }
                // On the first page only a toast is shown; otherwise the pager moves back one
                // page.
                if (viewPager.getCurrentItem() <= 0) {
                    AndroidUtils.Toast(this, "已经是第一题");
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                // The counter is refreshed here as well as in onPageSelected.
                indexTv.setText("第" + (viewPager.getCurrentItem() + 1) + "题/共" + fragments.size() + "题");
                break;
            case R.id.img_next:
                if (fragments == null) {
                    break;
                }
                // On the last page only a toast is shown; otherwise the pager moves forward one
                // page.
                if (viewPager.getCurrentItem() >= fragments.size() - 1) {
                    AndroidUtils.Toast(this, "已经是最后一题");
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                indexTv.setText("第" + (viewPager.getCurrentItem() + 1) + "题/共" + fragments.size() + "题");
                break;
            case R.id.btn_submit:
                if (fragments == null) {
                    break;
                }
                // Submission needs every slot in answers filled; a single null blocks it with a
                // toast.
                boolean isFinish = true;
                for (int i = 0; i < answers.size(); i++) {
                    if (answers.get(i) == null)
                        isFinish = false;
                }
                if (isFinish)
                    submit();
                else
                    AndroidUtils.Toast(this, "题目还没完成哦");
                break;

            default:
                break;
        }
    }

    /**
     * Grades each answer against its exam's right option by id, joins exam ids, option ids and
     * grades into comma-separated strings, and posts them with the exam and book details.
     */
    private void submit() {
        for (int i = 0; i < answers.size(); i++) {
            // Relies on answers matching the exam list in length, as setValueToView built them.
            // For right option ids 7 and 9 with answers 7 and 8, isRights becomes [1, 0].
            if (answers.get(i).getId() == questionData.getExams().get(i).getRightOption().getId()) {
                isRights.set(i, 1);
            }
        }

        String smallExamIds = "";
        String optionIds = "";
        String answerFlags = "";
        for (int i = 0; i < questionData.getExams().size(); i++) {
            smallExamIds += questionData.getExams().get(i).getId() + ",";
            optionIds += answers.get(i).getId() + ",";
            answerFlags += isRights.get(i) + ",";
        }
        // Drops the trailing comma: ids 3 and 4 build "3,4," and leave "3,4"; an empty exam list
        // leaves all three strings empty.
        if (smallExamIds.length() > 0)
            smallExamIds = smallExamIds.substring(0, smallExamIds.length() - 1);
        if (optionIds.length() > 0)
            optionIds = optionIds.substring(0, optionIds.length() - 1);
        if (answerFlags.length() > 0)
            answerFlags = answerFlags.substring(0, answerFlags.length() - 1);

        Map<String, Object> map = new HashMap<>();
        map.put("bigExamId", questionData.getId());
        map.put("smallExamIds", smallExamIds);
        map.put("optionIds", optionIds);
        map.put("answerFlags", answerFlags);
        map.put("bigExamName", bookTitle);
        map.put("bigExamUnit", title);
        map.put("bookId", bookId);
        // Runs off the main thread and handles the reply on it, like the other requests.
        RetrofitUtils.getInstance().getApi().hearingRecordLogs(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<ResponseBody>() {

                    @Override
                    public void onNext(ResponseBody body) {
                        try {
                            String response = body.string().toString();
                            // On success the result screen opens with the record id, exam id and
                            // book id and this screen finishes; otherwise the response's data text
                            // is shown as a toast.
                            if (JsonUtils.getSuccess(response)) {
                                AndroidUtils.Toast(ClassRoomEnglishDetailQuestionActivity.this, "提交成功");
                                ClassRoomEnglishSubmitResult submitResult = JsonUtils.getEnglishSubmitResult(
                                        JsonUtils.getData(response)
                                );
                                ClassRoomEnglishDetailQuestionFinishActivity.startActivity(
                                        ClassRoomEnglishDetailQuestionActivity.this
                                        , submitResult.getId()
                                        , submitResult.getBigExamId()
                                        , bookId);
                                finish();
                            } else {
                                AndroidUtils.Toast(ClassRoomEnglishDetailQuestionActivity.this, JsonUtils.getData(response));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        // Audio stops whenever the screen leaves the foreground.
        super.onPause();
        if (player != null)
            player.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any Glide load still targeting the toggle icon.
        Glide.clear(imgShow);
        // Frees the native player and ends its progress timer.
        if (player != null)
            player.release();
    }
}
