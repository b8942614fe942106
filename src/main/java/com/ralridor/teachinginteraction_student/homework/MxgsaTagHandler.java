/*
 * Html.fromHtml calls handleTag at the opening and at the closing of each tag it has no rule for;
 * the empty body adds nothing to output.
 */
package com.ralridor.teachinginteraction_student.homework;

import android.content.Context;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * 题目、选项 HTML 的标签处理：Html.fromHtml 不认识的标签交到这里，标签去掉，里面的文字原样保留。
 */
public class MxgsaTagHandler implements Html.TagHandler {

    private Context context;

    public MxgsaTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }
}
