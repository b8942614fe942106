package com.ralridor.teachinginteraction_student.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;

/**
 * Describe:我的-修改生日-Activity
 */

public class MineFixBirthdayActivity extends BaseAcivity {
    /**
     * Only shows the layout; this screen binds no views and handles no clicks.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fix_birthday);
    }
}
