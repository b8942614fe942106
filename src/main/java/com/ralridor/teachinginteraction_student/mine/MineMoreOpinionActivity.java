/*
 * A feedback screen. onCreate sets the layout, binds the views and labels the title bar. Clicks on
 * the back icon or the right-hand text arrive in onClick. The back icon closes the screen; the
 * right-hand text checks the input and, if anything is left after trimming, hands it to submit.
 * submit sends the text off the main thread and handles the reply on it.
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
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Describe:我的-更多-意见反馈-Activity. A non-empty text is sent with addFeedback; the screen
 * closes once the server has taken it.
 */
public class MineMoreOpinionActivity extends BaseAcivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edt_opinion)
    EditText edtOpinion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_more_opinion);
        // Binding must come after setContentView, because the views are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        tvTitle.setText("意见反馈");
        tvRight.setText("提交");
    }

    @OnClick({R.id.img_left, R.id.tv_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_right:
                // Whitespace alone counts as empty: "   " trims to length 0, so only the hint
                // toast is shown and nothing is sent.
                if (edtOpinion.getText().toString().trim().length() <= 0) {
                    AndroidUtils.Toast(this, "请先输入您的意见");
                } else {
                    submit();
                }
                break;
        }
    }

    private void submit() {
        // The request runs on an io thread and its result is observed on the main thread, which
        // the Toast and finish in onNext need. Errors are left to MySubscriber.
        RetrofitUtils.getInstance().getApi().addFeedback(edtOpinion.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // onNext does not look at the bean's content: any delivered response
                        // thanks the user and closes the screen.
                        AndroidUtils.Toast(MineMoreOpinionActivity.this, "感谢您的反馈");
                        finish();
                    }
                });
    }
}
