/*
 * Shows downloaded resources as RecyclerView rows, each with a display title, the size of its file
 * under the app's external music directory, and a delete checkbox. The title comes from
 * FileUtils.readFile, keyed by the resource title. When that returns an entity, the row shows its
 * book title and list name, and a tap opens ClassRoomEnglishDetailQuestionActivity with the local
 * path. Otherwise the row shows the raw title, and a tap only shows a toast. setManage switches
 * taps to toggling each resource's delete flag. Rows already on screen pick up the change only
 * when they are rebound.
 */
package com.ralridor.teachinginteraction_student.classroom.adapter;

import android.content.Context;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.DownResource;
import com.ralridor.teachinginteraction_student.bean.FileEntity;
import com.ralridor.teachinginteraction_student.classroom.activity.ClassRoomEnglishDetailQuestionActivity;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.FileUtils;

import java.io.File;
import java.util.List;

public class DownLoadHistoryAdapter extends RecyclerView.Adapter<DownLoadHistoryAdapter.ViewHolder> {

    private Context context;
    /**
     * Read in two places: at bind time for checkbox visibility, and at tap time to choose between
     * toggling and opening.
     */
    private boolean isManage;

    public void setManage(boolean isManage) {
        this.isManage = isManage;
    }

    /**
     * Kept by reference, not copied, so the path written during binding and the delete flags
     * flipped by taps show up in the caller's own list.
     */
    private List<DownResource> resourceList;
    public DownLoadHistoryAdapter(Context context,List<DownResource> resourceList){
        this.context=context;
        this.resourceList=resourceList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.download_his_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final DownResource downResource=resourceList.get(position);
        // Read once per bind and captured by the listener, so a tap uses the entity found at bind
        // time. A null result only selects the fallback title and the toast.
        final FileEntity kaoshi = FileUtils.readFile(context, downResource.getTitle());
        // For example, book title "A" and list name "B" are shown as "AB", with no separator.
        holder.title.setText(kaoshi != null ? kaoshi.getBookTitle()+kaoshi.getListName() :downResource.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isManage) {
                    // Flips the flag on the shared resource, then mirrors it on the checkbox
                    // directly instead of rebinding the row.
                    downResource.setDelete(!downResource.isDelete());
                    holder.cb_delete.setChecked(downResource.isDelete());
                } else {
                    String path = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + File.separator + downResource.getTitle();
                    if (kaoshi != null) {
                        ClassRoomEnglishDetailQuestionActivity.startActivity(context, kaoshi.getId(), kaoshi.getListName(), kaoshi.getGroups(), kaoshi.getBookTitle(), path, kaoshi.getBookId());
                    } else {
                        AndroidUtils.Toast(context, "资源下载失效");
                    }
                }
            }
        });
        // Recomputed on every bind and stored on the resource, so only items that have been bound
        // carry a path.
        String path = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath() + File.separator + downResource.getTitle();
        downResource.setPath(path);
        // The "MB" suffix is added here, so the size helper is expected to return a number in
        // megabytes.
        holder.size.setText(FileUtils.getFileOrFilesSize(path) + "MB");
        holder.cb_delete.setVisibility(isManage ? View.VISIBLE : View.GONE);
        holder.cb_delete.setChecked(downResource.isDelete());
        // A non-clickable checkbox does not consume the touch, so the tap reaches the row listener
        // that toggles the flag.
        holder.cb_delete.setClickable(false);
    }

    @Override
    public int getItemCount() {
        return resourceList.size();
    }

    public  class ViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private TextView size;
        private CheckBox cb_delete;
        public ViewHolder(View itemView) {
            super(itemView);
            title= (TextView) itemView.findViewById(com.tt.R.id.title);
            size= (TextView) itemView.findViewById(R.id.size);
            cb_delete= (CheckBox) itemView.findViewById(R.id.radioB);
        }
    }
}
