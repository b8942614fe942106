/*
 * Supplies list rows for a list of materials, each showing a type icon and the material name.
 * getView reuses recycled rows through a ViewHolder stored in the row's tag. It chooses the icon
 * by checking the material's resource lists in a fixed order: documents, audio, images, videos,
 * then outside items. When every list is empty it uses a generic gallery icon.
 */
package com.ralridor.teachinginteraction_student.mynews.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.bean.MaterialListById;

import java.util.List;

public class DataContentDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter keeps the caller's list as given; getCount, getItem and getView read it on each
     * call.
     */
    private List<MaterialListById> materialListByIdList;
    public DataContentDetailAdapter(Context context, List<MaterialListById> materialListByIdList) {
        this.context = context;
        this.materialListByIdList=materialListByIdList;
    }

    @Override
    public int getCount() {
        return materialListByIdList.size();
    }

    @Override
    public Object getItem(int position) {
        return materialListByIdList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id follows the row position, not the material.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView=View.inflate(context, R.layout.recommend_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        final MaterialListById materialListById = materialListByIdList.get(position);
        // Only the first document decides the icon. For example, "notes.docx" gives the suffix
        // ".docx" and the Word icon. "slides.pptx", "readme.pdf" or a name with no dot all get the
        // PPT icon, and the check is case-sensitive, so ".DOC" also gets the PPT icon.
        if (materialListById.getMaterialInfo().getResDocList().size()!=0){
            String fileName =materialListById.getMaterialInfo().getResDocList().get(0).getOriginalName();
            String suffix="";
            if (fileName.contains(".")){
                // lastIndexOf keeps only the final extension, so "a.b.doc" gives ".doc".
                suffix=fileName.substring(fileName.lastIndexOf("."));
            }
            if (".docx".equals(suffix)||".doc".equals(suffix)){
                holder.head.setImageResource(R.mipmap.word_icon);
            }else {
                holder.head.setImageResource(R.mipmap.ppt_icon);
            }
        }else if (materialListById.getMaterialInfo().getResAudioList().size()!=0){
            // Audio materials use the same icon as videos.
            holder.head.setImageResource(R.mipmap.video_icon);
        }else if (materialListById.getMaterialInfo().getResImgList().size()!=0){
            holder.head.setImageResource(R.mipmap.img_icon);
        }else if (materialListById.getMaterialInfo().getResVideoList().size()!=0){
            holder.head.setImageResource(R.mipmap.video_icon);
        }else if (materialListById.getMaterialInfo().getOutsideList().size()!=0){
            holder.head.setImageResource(R.mipmap.outside_icon);
        }else {
            holder.head.setImageResource(android.R.drawable.ic_menu_gallery);
        }
        // The title shows the name when it is non-empty, and is cleared otherwise.
        if (!TextUtils.isEmpty(materialListById.getMaterialName())){
            holder.title.setText(materialListById.getMaterialName());
        }else {
            holder.title.setText("");
        }
        return convertView;
    }

    class ViewHolder{
        private ImageView head;
        private TextView title;
        public ViewHolder(View convertView) {
            head=convertView.findViewById(R.id.recommend_head_id);
            title=convertView.findViewById(R.id.recommend_title_id);
        }
    }
}
