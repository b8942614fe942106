/*
 * Shows the image slots of the first AnswerInfo only. getCount and getItem read its resImgList,
 * and getView shows a thumbnail or an add icon depending on whether the slot's key is empty.
 */
package com.ralridor.teachinginteraction_student.homework.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.common.CommonData;
import com.ralridor.teachinginteraction_student.infos.AnswerInfo;
import com.ralridor.teachinginteraction_student.infos.ResItemInfo;

import java.util.ArrayList;

/**
 * 拍照题的图片格子：一格对应 submitAnswer 第一项的一个图片位置（resImgList 的下标），
 * 已上传的显示缩略图，空的显示添加图标。
 */
public class GrideAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<AnswerInfo> submitAnswer;

    public GrideAdapter(Context context, ArrayList<AnswerInfo> submitAnswer) {
        this.context = context;
        this.submitAnswer = submitAnswer;
    }

    @Override
    public int getCount() {
        // An empty answer list gives zero cells, so the grid asks for no items.
        return submitAnswer.size() > 0 ? submitAnswer.get(0).getResImgList().size() : 0;
    }

    @Override
    public ResItemInfo getItem(int position) {
        return submitAnswer.get(0).getResImgList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so ids change if slots move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused; both branches below set the image so no old picture stays
        // shown.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gride, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.img);
        String key = getItem(position).getKey();
        if (TextUtils.isEmpty(key)) {
            img.setImageResource(R.mipmap.zy_add_photo);
        } else {
            // The thumbnail address is the key with CommonData.THUMBNAIL_SIZE appended;
            // btn_add_img shows while it loads.
            Glide.with(context).load(key + CommonData.THUMBNAIL_SIZE).placeholder(R.mipmap.btn_add_img).into(img);
        }
        return convertView;
    }
}
