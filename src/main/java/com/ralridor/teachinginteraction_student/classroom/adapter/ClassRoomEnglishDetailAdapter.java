/*
 * Builds the rows of a two-level expandable list of book index entries (BookIndex); each entry's
 * children come from parsing its son-index JSON through JsonUtils, and levels below the second are
 * drawn as rows nested inside a child row. Group rows with no children and child rows marked last
 * level show a browse count, and a row click raises that count and opens either
 * SubjectAnalysisActivity or ClassRoomEnglishDetailQuestionActivity. When such a row has a video
 * URL, its button downloads the file with Aria into the app's external music directory. A Handler
 * then polls once a second until the download stops, restores the button and, if the file now
 * exists, saves a FileEntity record through FileUtils. Off WiFi, a shared dialog asks first, and
 * confirming sets the app-wide MyApp.DOWN_STATE flag so later taps skip the prompt.
 */
package com.ralridor.teachinginteraction_student.classroom.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.MyApp;
import com.ralridor.teachinginteraction_student.bean.FileEntity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomEnglishDetailQuestionActivity;
import com.ralridor.teachinginteraction_student.classroom.bean.BookIndex;
import com.ralridor.teachinginteraction_student.easylearn.model.BrowerNumUtil;
import com.ralridor.teachinginteraction_student.easylearn.view.activity.SubjectAnalysisActivity;
import com.ralridor.teachinginteraction_student.utils.FileUtils;
import com.ralridor.teachinginteraction_student.utils.HttpUtils;
import com.ralridor.teachinginteraction_student.utils.JsonUtils;
import com.ralridor.teachinginteraction_student.view.RingProgressBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClassRoomEnglishDetailAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate rows, read colours, find the external files directory, drive Aria and start
     * the detail activities.
     */
    private Context context;
    /**
     * Top-level entries, one per group row; the whole list is also handed to each saved FileEntity
     * and to ClassRoomEnglishDetailQuestionActivity.
     */
    private List<BookIndex> groups;
    private String bookTitle;
    private long bookId;
    /**
     * The instance made in the constructor is replaced by initData with a fresh one before each
     * use.
     */
    private LinearLayout.LayoutParams params; //设置margin
    /**
     * One instance shared by every nested row that initData adds; initData sets its top margin to
     * 32 px.
     */
    private LinearLayout.LayoutParams lineParams;
    private Map<String, Integer> map;
    /**
     * Handler() binds to the Looper of the thread that builds the adapter, so the adapter must be
     * built on the main thread: the polling runnables posted here change views.
     */
    private Handler handler = new Handler();
    /**
     * One builder serves every row. Each off-WiFi tap replaces its positive button with a listener
     * for the tapped row before show(), so the dialog always acts on the row tapped last. The
     * cancel button only closes it.
     */
    private AlertDialog.Builder builder;

    //设置map
    public void setMap(Map<String, Integer> map) {
        this.map = map;
    }

    public ClassRoomEnglishDetailAdapter(Context context, ArrayList<BookIndex> groups, String bookTitle, long bookId) {
        this.context = context;
        this.groups = groups;
        this.bookTitle = bookTitle;
        this.bookId = bookId;
        params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lineParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Title and message are fixed here; the positive button is added later, per tap.
        builder = new AlertDialog.Builder(context).setTitle("提示").setMessage("当前处于非WIFI模式，是否继续进行下载操作").setNegativeButton("取消", null);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The children are parsed from the entry's JSON on every call; an entry whose son list is
        // empty reports 0 children, and getGroupView then treats it as a leaf.
        List<BookIndex> bookIndexList = JsonUtils.getBookIndexList(groups.get(groupPosition).getSonIndexs());
        return bookIndexList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Parses the son list again, as getChildrenCount does, so childPosition must be below the
        // count that method returned.
        List<BookIndex> bookIndexList = JsonUtils.getBookIndexList(groups.get(groupPosition).getSonIndexs());
        return bookIndexList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView may be a recycled row from another group, so each branch below must reset
        // visibility, icons and listeners itself.
        final BookIndex bookIndex = groups.get(groupPosition);
        final ViewHolder1 holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_group_class_room_english_1, parent, false);
            holder = new ViewHolder1(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder1) convertView.getTag();
        }

        holder.groupName.setText(bookIndex.getListName());
        List<BookIndex> bookIndexList = JsonUtils.getBookIndexList(bookIndex.getSonIndexs());
        // A group with no children is a leaf: it can be opened and downloaded instead of expanded.
        if (bookIndexList.size() <= 0) {
            final String url = bookIndex.getVideoUrl();
            final String suffix;
            final String path;
            final File file;
            holder.downloadState.setVisibility(View.VISIBLE);
            // Clears a listener left by a recycled row, so a leaf without a URL can't start
            // another row's download.
            holder.downloadState.setOnClickListener(null);
            if (!TextUtils.isEmpty(url) && !"".equals(url)) {
                // The entry id is put before the URL's last path segment so that entries whose
                // URLs end in the same name get separate files; for example, id 12 with a URL
                // ending in /lesson1.mp3 gives 12lesson1.mp3 in the app's music directory.
                suffix = bookIndex.getId() + url.substring(url.lastIndexOf("/") + 1);
                path = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + File.separator + suffix;
                file = new File(path);
                //判断文件存不存在，然后来确定点击后是否进行下载
                if (!file.exists()) {
                    holder.downloadState.setImageResource(R.mipmap.btn_xiazai);
                } else {
                    holder.downloadState.setImageResource(R.mipmap.btn_done_page);
                }

                holder.downloadState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Downloads start without asking on WiFi, or when the user has already
                        // agreed once to download off WiFi.
                        if (HttpUtils.isWifi(context) || MyApp.DOWN_STATE) {
                            // If the file is already there, the tap does nothing.
                            if (!file.exists()) {
                                holder.downloadState.setVisibility(View.GONE);
                                holder.progressBar.setVisibility(View.VISIBLE);
                                DownloadEntity downloadEntity = new DownloadEntity();
                                downloadEntity.setUrl(url);
                                downloadEntity.setDownloadPath(path);
                                // Aria is given both the URL and the target path; the poll below
                                // then looks the task up again by URL alone.
                                Aria.download(context).load(downloadEntity).start();
                                // The timer checks every 1000 ms until the download has ended. Then
                                // the button is restored, and the metadata saved only if the file
                                // was downloaded.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // isDownloading() is false both after success and after
                                        // failure, so the check of the file further down tells the
                                        // two apart.
                                        if (Aria.download(context).load(url).isDownloading()) {
                                            handler.postDelayed(this, 1000);
                                            return;
                                        }
                                        holder.progressBar.setVisibility(View.GONE);
                                        holder.downloadState.setVisibility(View.VISIBLE);
                                        if (!file.exists()) {
                                            return;
                                        }
                                        // The record is stored under suffix, the same name as the
                                        // downloaded file, together with the book and entry
                                        // details.
                                        FileEntity entity = new FileEntity();
                                        entity.setId(bookIndex.getId());
                                        entity.setBookId(bookId);
                                        entity.setBookTitle(bookTitle);
                                        entity.setGroups(groups);
                                        entity.setListName(bookIndex.getListName());
                                        entity.setHearingContent(bookIndex.getHearingContent());
                                        FileUtils.savaFile(context, suffix, entity);
                                    }
                                }, 1000);
                            }
                        } else {
                            //添加弹窗提示是否在非wifi下进行下载,选择确定进行所有下载操作，取消，则不进行操作
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The flag is static on MyApp, so after one confirmation every
                                    // row in the app downloads without asking until something
                                    // resets it.
                                    MyApp.DOWN_STATE = true;
                                    dialog.dismiss();
                                    if (!file.exists()) {
                                        holder.downloadState.setVisibility(View.GONE);
                                        holder.progressBar.setVisibility(View.VISIBLE);
                                        DownloadEntity downloadEntity = new DownloadEntity();
                                        downloadEntity.setUrl(url);
                                        downloadEntity.setDownloadPath(path);
                                        Aria.download(context).load(downloadEntity).start();
                                    }
                                    // This poll is posted whether or not a download was started;
                                    // if the file already existed, its first run finds no
                                    // download, shows the button and writes the record again.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (Aria.download(context).load(url).isDownloading()) {
                                                handler.postDelayed(this, 1000);
                                                return;
                                            }
                                            holder.progressBar.setVisibility(View.GONE);
                                            holder.downloadState.setVisibility(View.VISIBLE);
                                            if (!file.exists()) {
                                                return;
                                            }
                                            FileEntity entity = new FileEntity();
                                            entity.setId(bookIndex.getId());
                                            entity.setBookId(bookId);
                                            entity.setBookTitle(bookTitle);
                                            entity.setGroups(groups);
                                            entity.setListName(bookIndex.getListName());
                                            entity.setHearingContent(bookIndex.getHearingContent());
                                            FileUtils.savaFile(context, suffix, entity);
                                        }
                                    }, 1000);
                                }
                            });
                            builder.show();
                        }
                    }
                });
            }
            // Only leaf groups show the browse count.
            holder.countView.setVisibility(View.VISIBLE);
            holder.countTv.setText(groups.get(groupPosition).getBrowerNum() + "");

            // The whole row is the click target for a leaf group; the count is raised on the
            // in-memory entry and shown at once, with no reload of the list.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    groups.get(groupPosition).setBrowerNum(groups.get(groupPosition).getBrowerNum() + 1);
                    holder.countTv.setText(groups.get(groupPosition).getBrowerNum() + "");
                    // Entries flagged with isShengCiFlag open SubjectAnalysisActivity with the
                    // entry's URL, and only that branch also calls BrowerNumUtil.bookWithUrl; all
                    // others open the question screen for this entry with the full group list.
                    if (groups.get(groupPosition).isShengCiFlag()) {
                        SubjectAnalysisActivity.startActivity(context, groups.get(groupPosition).getUrl(), 2, 3, groups.get(groupPosition).getListName(),bookId);
                        BrowerNumUtil.bookWithUrl(groups.get(groupPosition).getId());
                    } else {
                        ClassRoomEnglishDetailQuestionActivity.startActivity(context, bookIndex.getId(), bookIndex.getListName(), groups, bookTitle, bookId);
                    }
                }
            });
        } else {
            // Groups with children hide the count and download views and drop the row listener.
            // setOnClickListener(null) leaves the view clickable, so setClickable(false) is also
            // needed for the tap to reach the list and expand or collapse the group.
            holder.countView.setVisibility(View.GONE);
            holder.downloadState.setVisibility(View.GONE);
            convertView.setOnClickListener(null);
            convertView.setClickable(false);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child list is parsed from the parent group's JSON again, in step with
        // getChildrenCount.
        final List<BookIndex> bookIndexList = JsonUtils.getBookIndexList(groups.get(groupPosition).getSonIndexs());
        final BookIndex bookIndex = bookIndexList.get(childPosition);
        View view;
        ViewHolder2 holder;
        // A new row is inflated on every call and convertView is ignored, so a child row never
        // carries state left by another row.
        view = LayoutInflater.from(context).inflate(R.layout.item_chlid_class_room_english_1, parent, false);
        holder = new ViewHolder2(view);
        holder.childName.setText(bookIndex.getListName());
        holder.linearLayout.removeAllViews();
        // A last-level child is a leaf: it gets a count, a click handler and, with a URL, a
        // download button; any other child draws its own children nested inside it.
        if (bookIndex.isLastLevel()) {
            holder.countView.setVisibility(View.VISIBLE);
            holder.countTv.setText(bookIndex.getBrowerNum() + "");
            holder.childName.setTextColor(context.getResources().getColor(R.color.tv_item_class_room_clild));
            // A non-clickable title does not take the tap, so it reaches the row listener set
            // below.
            holder.childName.setClickable(false);

            final String url = bookIndex.getVideoUrl();
            final String suffix;
            final String path;
            final File file;
            // Without a URL, no download listener is set and the button keeps the look given by
            // the layout.
            if (!TextUtils.isEmpty(url) && !"".equals(url)) {
                suffix = bookIndex.getId() + url.substring(url.lastIndexOf("/") + 1);
                path = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + File.separator + suffix;
                file = new File(path);
                //判断文件存不存在，然后来确定点击后是否进行下载
                if (!file.exists()) {
                    holder.downloadState.setImageResource(R.mipmap.btn_xiazai);
                } else {
                    holder.downloadState.setImageResource(R.mipmap.btn_done_page);
                }

                final ViewHolder2 finalHolder = holder;
                holder.downloadState.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same test as in the group row: WiFi, or an earlier confirmation in the
                        // dialog.
                        if (HttpUtils.isWifi(context) || MyApp.DOWN_STATE) {
                            // If the file is already present, the tap does nothing.
                            if (!file.exists()) {
                                finalHolder.downloadState.setVisibility(View.GONE);
                                finalHolder.progressBar.setVisibility(View.VISIBLE);
                                DownloadEntity downloadEntity = new DownloadEntity();
                                downloadEntity.setUrl(url);
                                downloadEntity.setDownloadPath(path);
                                // The task is started with the target path; later polls find it by
                                // URL alone.
                                Aria.download(context).load(downloadEntity).start();

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The timer checks again every 1000 ms while the download runs.
                                        if (Aria.download(context).load(url).isDownloading()) {
                                            handler.postDelayed(this, 1000);
                                            return;
                                        }
                                        finalHolder.progressBar.setVisibility(View.GONE);
                                        // Once the download has ended, the child row switches itself to
                                        // the done icon (or back to the download icon if it failed). The
                                        // group row only shows it the next time getGroupView checks the file.
                                        finalHolder.downloadState.setImageResource(file.exists() ? R.mipmap.btn_done_page : R.mipmap.btn_xiazai);
                                        finalHolder.downloadState.setVisibility(View.VISIBLE);
                                        // Only a file that exists after the download gets a saved
                                        // record, stored under the same name as the file.
                                        if (!file.exists()) {
                                            return;
                                        }
                                        FileEntity entity = new FileEntity();
                                        entity.setId(bookIndex.getId());
                                        entity.setBookId(bookId);
                                        entity.setBookTitle(bookTitle);
                                        entity.setGroups(groups);
                                        entity.setListName(bookIndex.getListName());
                                        entity.setHearingContent(bookIndex.getHearingContent());
                                        FileUtils.savaFile(context, suffix, entity);
                                    }
                                }, 1000);
                            }
                        } else {
                            //添加弹窗提示是否在非wifi下进行下载,选择确定进行所有下载操作，取消，则不进行操作
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    MyApp.DOWN_STATE = true;
                                    dialog.dismiss();
                                    // Here the poll is only started along with a download, so a
                                    // file that already exists is not saved again.
                                    if (!file.exists()) {
                                        finalHolder.downloadState.setVisibility(View.GONE);
                                        finalHolder.progressBar.setVisibility(View.VISIBLE);
                                        DownloadEntity downloadEntity = new DownloadEntity();
                                        downloadEntity.setUrl(url);
                                        downloadEntity.setDownloadPath(path);
                                        Aria.download(context).load(downloadEntity).start();

                                        handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (Aria.download(context).load(url).isDownloading()) {
                                                    handler.postDelayed(this, 1000);
                                                    return;
                                                }
                                                finalHolder.progressBar.setVisibility(View.GONE);
                                                // As in the WiFi branch, the icon is chosen from
                                                // whether the file exists once the download has
                                                // stopped.
                                                finalHolder.downloadState.setImageResource(file.exists() ? R.mipmap.btn_done_page : R.mipmap.btn_xiazai);
                                                finalHolder.downloadState.setVisibility(View.VISIBLE);
                                                if (!file.exists()) {
                                                    return;
                                                }
                                                FileEntity entity = new FileEntity();
                                                entity.setId(bookIndex.getId());
                                                entity.setBookId(bookId);
                                                entity.setBookTitle(bookTitle);
                                                entity.setGroups(groups);
                                                entity.setListName(bookIndex.getListName());
                                                entity.setHearingContent(bookIndex.getHearingContent());
                                                FileUtils.savaFile(context, suffix, entity);
                                            }
                                        }, 1000);
                                    }
                                }
                            });
                            builder.show();
                        }
                    }
                });
            }

            final ViewHolder2 finalHolder1 = holder;
            // The whole child row is the click target; the count is raised on this parsed entry
            // and shown at once.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookIndex.setBrowerNum(bookIndex.getBrowerNum() + 1);
                    finalHolder1.countTv.setText(bookIndex.getBrowerNum() + "");
                    // Flagged entries go to SubjectAnalysisActivity and are reported to
                    // BrowerNumUtil; the rest open the question screen for this entry.
                    if (bookIndex.isShengCiFlag()) {
                        SubjectAnalysisActivity.startActivity(context, bookIndex.getUrl(), 2, 3, bookIndex.getListName(),bookId);
                        BrowerNumUtil.bookWithUrl(bookIndex.getId());
                    } else {
                        ClassRoomEnglishDetailQuestionActivity.startActivity(context, bookIndex.getId(), bookIndex.getListName(), groups, bookTitle, bookId);
                    }
                }
            });
        } else {
            // A child that is not last level shows no count and no download button and can't be
            // opened itself; its children are drawn inside it, starting at depth 1.
            holder.childName.setTextColor(context.getResources().getColor(R.color.black_light));
            holder.childName.setClickable(false);
            holder.countView.setVisibility(View.GONE);
            holder.downloadState.setVisibility(View.GONE);
            final List<BookIndex> bookIndexList1 = JsonUtils.getBookIndexList(bookIndex.getSonIndexs());
            // Depth 1 gives the first nested rows a 40 px indent; initData adds 40 px for each
            // deeper level.
            initData(bookIndexList1, 1, holder.linearLayout);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes the list treat children as not selectable, so child taps are
        // handled only by the listeners set in getChildView and initData.
        return false;
    }

    /**
     * Caches the views of a group row in the row's tag, so a recycled row needs no new lookups.
     */
    public class ViewHolder1 {
        private TextView groupName;
        private TextView countTv;
        private LinearLayout countView;
        private ImageView xiala;
        private ImageView downloadState;
        private RingProgressBar progressBar;

        public ViewHolder1(View itemView) {
            groupName = ((TextView) itemView.findViewById(R.id.group_title_id));
            countTv = (TextView) itemView.findViewById(R.id.tv_count);
            countView = ((LinearLayout) itemView.findViewById(R.id.view));
            xiala = ((ImageView) itemView.findViewById(R.id.xiala_id));
            downloadState = (ImageView) itemView.findViewById(R.id.download_state);
            progressBar = (RingProgressBar) itemView.findViewById(R.id.downProgressBar);
        }
    }

    /**
     * Views of one child row; getChildView builds a new holder for each row it inflates.
     */
    public class ViewHolder2 {
        private LinearLayout countView;
        private TextView countTv;
        private TextView childName;
        private LinearLayout linearLayout; //扩展布局
        private ImageView downloadState;
        private RingProgressBar progressBar;

        public ViewHolder2(View itemView) {
            childName = (TextView) itemView.findViewById(R.id.child_content_id);
            countTv = (TextView) itemView.findViewById(R.id.tv_count);
            countView = (LinearLayout) itemView.findViewById(R.id.view);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayout);
            downloadState = (ImageView) itemView.findViewById(R.id.download_state);
            progressBar = (RingProgressBar) itemView.findViewById(R.id.downProgressBar);
        }
    }

    /**
     * Adds one row to linearLayout for each entry, calling itself for entries that aren't last
     * level. index is the depth and sets the indent. The recursion ends at last-level entries and
     * at entries whose son list parses to nothing, since the loop then runs zero times.
     */
    private void initData(final List<BookIndex> bookIndexList, int index, LinearLayout linearLayout) {
        //添加子布局
        for (int j = 0; j < bookIndexList.size(); j++) {
            // params gets a new object on each iteration, so every title keeps its own margin.
            // lineParams is a shared field, so every view given it holds the same object.
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margin and padding both use index * 40 px, so the title text starts 80 px in at
            // depth 1 and 160 px in at depth 2.
            params.setMargins(index * 40, 0, 0, 0);
            lineParams.setMargins(0, 32, 0, 0);
            // The row uses the child-row layout and is inflated with attachToRoot false, so
            // addView below decides where it goes.
            View view1 = LayoutInflater.from(context).inflate(R.layout.item_chlid_class_room_english_1, linearLayout, false);
            TextView childContentTv = (TextView) view1.findViewById(R.id.child_content_id);
            final TextView countTv = (TextView) view1.findViewById(R.id.tv_count);
            LinearLayout countView = (LinearLayout) view1.findViewById(R.id.view);
            LinearLayout extendLinearLayout = (LinearLayout) view1.findViewById(R.id.linearLayout);

            childContentTv.setText(bookIndexList.get(j).getListName());
            childContentTv.setPadding(index * 40, 0, 0, 0);
            // Every nested row gets the 32 px top margin through the shared lineParams.
            view1.setLayoutParams(lineParams);
            view1.setBackgroundResource(R.color.gray_dark);
            childContentTv.setLayoutParams(params);
            linearLayout.addView(view1);

            // Nested leaves get a count and a click handler but no download button handling.
            if (bookIndexList.get(j).isLastLevel()) {
                countTv.setText(bookIndexList.get(j).getBrowerNum() + "");
                countView.setVisibility(View.VISIBLE);
                childContentTv.setTextColor(context.getResources().getColor(R.color.tv_item_class_room_clild));

                // The loop index is copied to a final local so the listener can use it after the
                // loop has moved on.
                final int finalJ = j;
                childContentTv.setClickable(true);
                // The listener goes on the title view, which is marked clickable as part of the
                // leaf styling.
                childContentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The count is raised on the entry in this parsed list and shown in the
                        // row's own count view.
                        bookIndexList.get(finalJ).setBrowerNum(bookIndexList.get(finalJ).getBrowerNum() + 1);
                        countTv.setText(bookIndexList.get(finalJ).getBrowerNum() + "");
                        // Unlike getChildView, this branch does not report the opening to
                        // BrowerNumUtil.
                        if (bookIndexList.get(finalJ).isShengCiFlag()) {
                            SubjectAnalysisActivity.startActivity(context, bookIndexList.get(finalJ).getUrl(), 2, 3, bookIndexList.get(finalJ).getListName(),bookId);
                        } else {
                            ClassRoomEnglishDetailQuestionActivity.startActivity(context, bookIndexList.get(finalJ).getId(),
                                    bookIndexList.get(finalJ).getListName(), groups, bookTitle, bookId);
                        }
                    }
                });
            } else {
                // A nested entry that is not last level gets no count and no click; its children
                // are added inside this row's own extension layout, one level deeper.
                countView.setVisibility(View.GONE);
                childContentTv.setTextColor(context.getResources().getColor(R.color.black_light));
                childContentTv.setClickable(false);
                List<BookIndex> indexList2 = JsonUtils.getBookIndexList(bookIndexList.get(j).getSonIndexs());
                // children are indented one level deeper than this item
                initData(indexList2, index + 1, extendLinearLayout);
            }
        }
    }
}
