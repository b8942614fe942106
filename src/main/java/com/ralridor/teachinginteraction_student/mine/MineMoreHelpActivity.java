/*
 * Shows a fixed help center: six built-in questions and answers are paired by index into
 * HelpQuestionInfo items and handed to a HelpAdapter that fills an ExpandableListView. onCreate
 * binds the views through ButterKnife, sets the title, hides the right-hand text and builds the
 * list once. The back image is the only click that does anything, and it closes the screen.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.adapter.HelpAdapter;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.infos.HelpQuestionInfo;

import java.util.ArrayList;

/**
 * 帮助中心
 */
public class MineMoreHelpActivity extends BaseAcivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.listview)
    ExpandableListView listView;

    private HelpAdapter adapter;

    /**
     * Parallel to answers: entry i here is answered by entry i there, so both arrays must keep the
     * same length and order.
     */
    private String questions[] = new String[]{"如何加入班级？", "如何写作业并交作业？", "我在班级里可以做什么？", "做错的题目可以重做吗？", "题目不会做怎么办？", "我可以更换我的头像吗？"};
    private String answers[] = new String[]{"请先向老师要班级号，然后在【班级】页点击右上【添加】，输入班级号就能搜索到班级，再次点击【加入】即可。如果提示加入失败，请先找老师开放 加入班级的权限。", "老师布置作业以后，会有消息提醒哦~在【作业】页点击未提交的作业，就可以开始写作业了。记得及时提交哦，否则过了时间就不能再交了。",
            "你可以在班级里查看老师发布的作业，分享的资料和优秀作业。然后还可以在下面发表你的想法，和其他同学互动哦。",
            "做错的题目不能重做哦，但是你可以在【我的】里面的【错题本】，去查看自己的错题。", "如果遇到题目不会做，你可以点击右上角的【找老师】，去问老师哦。", "可以哦，你可以在【我的】里，点击头像，更改你的个人信息。"};
    private ArrayList<HelpQuestionInfo> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_more_help);
        ButterKnife.bind(this);
        tvTitle.setText("帮助中心");
        tvRight.setVisibility(View.GONE);
        // Null removes the default expand arrow drawn beside each group.
        listView.setGroupIndicator(null);
        arrayList = new ArrayList<>();
        // The loop runs on questions.length and reads answers[i], so an answers array shorter than
        // questions throws ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < questions.length; i++) {
            HelpQuestionInfo helpQuestionInfo = new HelpQuestionInfo();
            helpQuestionInfo.setQuestion(questions[i]);
            helpQuestionInfo.setAnswer(answers[i]);
            arrayList.add(helpQuestionInfo);
        }
        adapter = new HelpAdapter(this, this, arrayList);
        listView.setAdapter(adapter);

    }

    @OnClick({R.id.img_left, R.id.tv_right})
    @Override
    public void onClick(View v) {
        // tv_right is wired to this handler too but has no case, so its clicks fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
        }
    }
}
