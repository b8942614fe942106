/*
 * Shows the user agreement screen behind a shared title bar, where the left arrow closes the
 * screen and the right-hand text is hidden.
 */
package com.ralridor.teachinginteraction_student.login_register;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;

/**
 * 用户协议: the service agreement the register screen links to. The text is in the layout.
 */
public class ServiceActivity extends BaseAcivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        // bind must come after setContentView because it looks the fields up in the inflated
        // layout. Before it, tvTitle and tvRight are null.
        ButterKnife.bind(this);
        tvTitle.setText("用户协议");
        // GONE rather than INVISIBLE, so the unused right-hand slot takes no space.
        tvRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.img_left})
    @Override
    public void onClick(View v) {
        // Only img_left is routed here, so any other id falls through without doing anything.
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
        }
    }
}
