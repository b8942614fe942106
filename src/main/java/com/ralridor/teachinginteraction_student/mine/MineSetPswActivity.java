/*
 * Lets the user change their password: each password field gets a show/hide toggle, and the
 * confirm text runs check() and, only if it passes, savePsd(). check() validates locally and
 * compares the old password's MD5 with a hash kept in AppSharedPreferences when one is stored.
 * savePsd() sends both hashes to changePassword and, on a successful response, stores the new hash
 * and closes the screen.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.ralridor.teachinginteraction_student.utils.Encryption;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MineSetPswActivity extends BaseAcivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_see_psw_new)
    ImageView imgSeePswNew;
    @BindView(R.id.edt_psw_old)
    EditText edtPswOld;
    @BindView(R.id.img_see_psw_old)
    ImageView imgSeePswOld;
    @BindView(R.id.edt_psw_new)
    EditText edtPswNew;

    /**
     * Each flag records whether its field currently shows plain text; both start false, so the
     * first tap on an eye icon reveals the text.
     */
    private boolean see = false;
    private boolean seeOld = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_set_psw);
        ButterKnife.bind(this);
        tvTitle.setText("修改密码");
        tvRight.setText("确定");
    }

    @OnClick({R.id.img_see_psw_old, R.id.img_see_psw_new, R.id.img_left, R.id.tv_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_see_psw_old:
                // The transformation is chosen from the flag before it flips: with seeOld false
                // the field turns to plain text and the icon to R.mipmap.see, then seeOld becomes
                // true so the next tap masks it again.
                edtPswOld.setTransformationMethod(seeOld ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                imgSeePswOld.setBackgroundResource(seeOld ? R.mipmap.nosee : R.mipmap.see);
                seeOld = !seeOld;
                break;
            case R.id.img_see_psw_new:
                seePassword();
                break;
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_right:
                //检测
                if (check()) {
                    // No request is sent unless every local check passes.
                    savePsd();
                }
                break;
        }
    }


    /**
     * 检测密码
     */
    private boolean check() {
        // The checks stop at the first failure and show one toast for it: empty old password, old
        // password not matching the stored hash, empty new password, new password too short.
        boolean bool = false;
        if ("".equals(edtPswOld.getText().toString())) {
            AndroidUtils.Toast(this, "请输入旧密码");
        } else if (!AppSharedPreferences.getInstance(this).get(MySpKey.SP_USER_PWD_KEY).isEmpty()//只有密码登录后才知道旧密码，验证码登录后由服务器检查
                && !AppSharedPreferences.getInstance(this).get(MySpKey.SP_USER_PWD_KEY).equals(Encryption.md5(edtPswOld.getText().toString()))) {
            // The stored value is compared with the MD5 of the untrimmed text, so the old password
            // must match exactly, spaces included.
            AndroidUtils.Toast(this, "输入的旧密码有误");
        } else if ("".equals(edtPswNew.getText().toString())) {
            AndroidUtils.Toast(this, "请输入新密码");
        } else if (edtPswNew.getText().toString().trim().length() < 6) {
            // Length is taken after trim(), so "  abc12  " counts as 5 and is rejected.
            AndroidUtils.Toast(this, "请输入6~20位的新密码");
        } else {
            bool = true;
        }
        return bool;
    }

    private void savePsd() {
        Map<String, Object> map = new HashMap<>();
        map.put("oldPassword", Encryption.md5(edtPswOld.getText().toString().trim()));
        map.put("newPassword", Encryption.md5(edtPswNew.getText().toString().trim()));
        // The request runs on the io scheduler and its result comes back on the main thread, which
        // the toast, preference write and finish() in onNext need.
        RetrofitUtils.getInstance().getApi().changePassword(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new MySubscriber<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                AndroidUtils.Toast(MineSetPswActivity.this, "修改成功");
                // Storing the new hash lets the next check() compare against the password just
                // set.
                AppSharedPreferences.getInstance(MineSetPswActivity.this).set(MySpKey.SP_USER_PWD_KEY, Encryption.md5(edtPswNew.getText().toString()));
                MineSetPswActivity.this.finish();
            }
        });
    }

    private void seePassword() {
        // Same toggle as the old-password case in onClick: see false reveals the text with
        // R.mipmap.see, see true masks it with R.mipmap.nosee, then the flag flips.
        if (!see) {//看密码
            edtPswNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imgSeePswNew.setBackgroundResource(R.mipmap.see);
        } else {
            edtPswNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imgSeePswNew.setBackgroundResource(R.mipmap.nosee);
        }
        see = !see;
    }

}
