/*
 * Edits the student's name. The starting Intent's bundle supplies the current name to prefill the
 * field, and the 修改 button sends the trimmed text to the server. Empty input is rejected with a
 * toast before any request is made. Once the server accepts the name, it is also written to shared
 * preferences under MySpKey.SP_USER_NAME_KEY and the screen closes.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe:我的-修改姓名-Activity
 */

public class MineFixNameActivity extends BaseAcivity {


    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_name)
    EditText edtName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fix_name);
        ButterKnife.bind(this);

        // The caller must put a Bundle extra named bundle carrying a name string; a missing bundle
        // makes getString fail with a NullPointerException, while a missing name just leaves the
        // field empty.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String name = bundle.getString("name");
        edtName.setText(name);
        tvTitle.setText("修改姓名");
        tvRight.setText("修改");
    }

    @OnClick({R.id.img_left, R.id.tv_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_right:
                // Trimming first means input of only spaces counts as empty and is refused.
                String name = edtName.getText().toString().trim();
                if (name.length() <= 0) {
                    AndroidUtils.Toast(this, "请先输入名字");
                } else {
                    //修改姓名
                    save();
                }
                break;
        }
    }

    /**
     * Re-reads the field rather than taking the checked value, so what is sent is the field's
     * trimmed text at the moment of the tap.
     */
    private void save() {
        //修改姓名
        Map<String, Object> map = new HashMap<>();
        map.put("name", edtName.getText().toString().trim());

        RetrofitUtils.getInstance().getApi().updateNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // The local copy is updated only after the server call succeeds, so other
                        // readers of that key do not see a name the server has not accepted.
                        AppSharedPreferences.getInstance(MineFixNameActivity.this)
                                .set(MySpKey.SP_USER_NAME_KEY, edtName.getText().toString().trim());
                        finish();
                    }
                });
    }
}
