/*
 * Lets the student pick a birthday on three wheels and saves it to the server. onCreate fills the
 * wheels (years 1990 to 2050, months 1 to 12, days 1 to 31) and calls initData, which reads the
 * profile and shows the stored date in tvBirthday. onClick checks the pick against the clock and
 * against the real month length, and save posts it. The success callback calls initData again so
 * the label reflects what the server now holds; the screen stays open until the cancel button is
 * tapped.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;

import android.view.View;
import android.widget.TextView;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.UserInfo;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.ralridor.teachinginteraction_student.utils.TimeUtils;
import com.ralridor.teachinginteraction_student.utils.WheelListUtils;
import com.ralridor.teachinginteraction_student.view.WheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Describe:我的-修改生日-Activity
 */

public class MineFixBirthdayActivity extends BaseAcivity {
    /**
     * Shows the saved birthday, never the wheel selection; only initData writes it.
     */
    private TextView tvBirthday;
    private WheelView wheelYear;
    private WheelView wheelMonth;
    private WheelView wheelDay;

    /**
     * Shows the stored birthday above the wheels of the profile screen's birthday dialog; 确定
     * saves the picked date (a future one is refused) and shows the stored value again.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fix_birthday);
        tvBirthday = (TextView) findViewById(R.id.tv_birthday);
        wheelYear = (WheelView) findViewById(R.id.wheel_year);
        wheelMonth = (WheelView) findViewById(R.id.wheel_month);
        wheelDay = (WheelView) findViewById(R.id.wheel_day);
        // The day wheel always offers 31 entries whatever month is chosen, so impossible dates are
        // caught in onClick rather than by the wheels.
        wheelYear.setItems(Arrays.asList(WheelListUtils.getList(1990, 2050)));
        wheelMonth.setItems(Arrays.asList(WheelListUtils.getList(1, 12)));
        wheelDay.setItems(Arrays.asList(WheelListUtils.getList(1, 31)));
        findViewById(R.id.btn_cancle).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        initData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancle) {
            finish();
        } else if (v.getId() == R.id.btn_ok) {
            // The picked values are read as the wheels' item text and joined as year-month-day at
            // midnight for TimeUtils.stirng2long; a birthday whose midnight is still ahead of the
            // current time is refused with a toast.
            String birth = wheelYear.getSeletedItem() + "-" + wheelMonth.getSeletedItem() + "-" + wheelDay.getSeletedItem() + " 00:00:00";
            if (System.currentTimeMillis() < TimeUtils.stirng2long(birth)) {
                AndroidUtils.Toast(this, "时间选择无效");
            } else if (Integer.parseInt(String.valueOf(wheelDay.getSeletedItem()).trim()) > daysInSelectedMonth()) {
                AndroidUtils.Toast(this, "时间选择无效");
            } else {
                save();
            }
        }
    }

    /**
     * Length of the month shown on the wheels. clear() drops the current time so only the set
     * fields count, and the month is shifted down one because Calendar months start at 0.
     * getActualMaximum accounts for leap years, e.g. 2024 and 2 give set(2024, 1, 1) and 29.
     */
    private int daysInSelectedMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(String.valueOf(wheelYear.getSeletedItem()).trim()),
                Integer.parseInt(String.valueOf(wheelMonth.getSeletedItem()).trim()) - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void initData() {
        RetrofitUtils.getInstance().getApi().getInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<UserInfo>>() {
                    @Override
                    public void onNext(BaseBean<UserInfo> userInfoBaseBean) {
                        UserInfo userInfo = userInfoBaseBean.getData();
                        // A birthDay of 0 or less is taken as unset and shows the 设置生日 prompt;
                        // otherwise the three parts are joined, e.g. 2008, 5, 3 becomes 2008年5月3日.
                        tvBirthday.setText(userInfo.getBirthDay() > 0
                                ? userInfo.getBirthYear() + "年" + userInfo.getBirthMonth() + "月" + userInfo.getBirthDay() + "日" : "设置生日");
                    }
                });
    }

    private void save() {
        Map<String, Object> map = new HashMap<>();
        // Values go to the server as the wheels' item objects, not as the parsed ints used for
        // validation.
        map.put("birthYear", wheelYear.getSeletedItem());
        map.put("birthMonth", wheelMonth.getSeletedItem());
        map.put("birthDay", wheelDay.getSeletedItem());
        RetrofitUtils.getInstance().getApi().updateNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        // Re-reading the profile instead of copying the wheel values makes the
                        // label show what the server stored.
                        initData();
                    }
                });
    }
}
