/*
 * A dialog that asks for a four-part code. newInstance stores the subject name in the arguments,
 * and onCreateView shows it in the prompt. onViewClicked either closes the dialog or, once all
 * four fields hold text, lets activate join them and send them to the server. The caller learns of
 * a success only through the listener given to setOnActivateSuccess.
 */
package com.ralridor.teachinginteraction_student.mynews.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.ActivityResult;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 激活码弹窗：输入四段激活码开通学科资料。只有服务器确认激活后才回调 activateSuccess；被拒绝时
 * MySubscriber 提示原因，弹窗留着。
 */
public class ActivationCodeFragment extends DialogFragment {

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.et_id1)
    EditText etId1;
    @BindView(R.id.et_id2)
    EditText etId2;
    @BindView(R.id.et_id3)
    EditText etId3;
    @BindView(R.id.et_id4)
    EditText etId4;
    Unbinder unbinder;
    /**
     * Optional and may stay null. It is not in the arguments, so only the instance it was set on
     * will call it.
     */
    private OnActivateSuccess onActivateSuccess;

    public interface OnActivateSuccess {
        void activateSuccess();
    }

    /**
     * Create the dialog through this method: onCreateView reads subjectName from the arguments,
     * which a plain constructor leaves unset.
     */
    public static ActivationCodeFragment newInstance(String subjectName) {
        Bundle bundle = new Bundle();
        bundle.putString("subjectName", subjectName);
        ActivationCodeFragment fragment = new ActivationCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnActivateSuccess(OnActivateSuccess onActivateSuccess) {
        this.onActivateSuccess = onActivateSuccess;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activation_code, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        content.setText("您还没有开通" + getArguments().getString("subjectName") + "的资料，请输入激活码");
        return view;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle_id:
                dismiss();
                break;
            case R.id.tv_sure_id:
                // The fields are checked without trimming, so a field holding only a space passes.
                // Any empty field stops the request with a toast, and nothing is sent.
                if (TextUtils.isEmpty(etId1.getText().toString()) || TextUtils.isEmpty(etId2.getText().toString())
                        || TextUtils.isEmpty(etId3.getText().toString()) || TextUtils.isEmpty(etId4.getText().toString())) {
                    AndroidUtils.Toast(getActivity(), "激活码不能为空");
                } else {
                    activate();
                }
                break;
        }
    }

    /**
     * 激活码是四段用 "-" 连起来，如 "AB12-CD34-EF56-GH78"。
     */
    private void activate() {
        // Each part is used as typed, spaces included; the code adds only the three separators
        // between the four parts.
        String activityKey = etId1.getText().toString() + "-" + etId2.getText().toString() + "-"
                + etId3.getText().toString() + "-" + etId4.getText().toString();
        // The call runs on an io thread and its result is handled on the main thread, where
        // dismiss and the callback must run.
        RetrofitUtils.getInstance().getApi().activeNoCheck(activityKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<ActivityResult>>() {
                    @Override
                    public void onNext(BaseBean<ActivityResult> activityResultBaseBean) {
                        if (!activityResultBaseBean.isSuccess()) return;
                        // Dismiss comes before the callback, so the listener runs after the dialog
                        // has been asked to close.
                        dismiss();
                        if (onActivateSuccess != null) {
                            onActivateSuccess.activateSuccess();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound EditText and TextView fields once the view is
        // gone.
        unbinder.unbind();
    }
}
