/*
 * Shows one template preview image whose drawable id comes from the fragment's arguments.
 */
package com.ralridor.teachinginteraction_student.homework.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralridor.jxhd.student.R;

/**
 * 科学小报模板选择页中的一页：显示一张模板预览图。
 */
@SuppressLint("ValidFragment")
public class FragmentNewsPaperType extends Fragment {

    /**
     * Bundle key under which the drawable resource id is stored.
     */
    private static final String DRAWABLE_RES = "drawableRes";

    /**
     * The system recreates fragments through this no-argument constructor and restores the
     * arguments set earlier.
     */
    public FragmentNewsPaperType() {
    }

    /** 预览图放在 arguments 里，页面被系统重建时（旋转、进程恢复）仍能读到。 */
    public FragmentNewsPaperType(int drawableRes) {
        Bundle args = new Bundle();
        args.putInt(DRAWABLE_RES, drawableRes);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newspaper_type, container, false);
        ((ImageView) view.findViewById(R.id.img_style)).setImageResource(getArguments().getInt(DRAWABLE_RES));
        return view;
    }
}
