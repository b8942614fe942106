/*
 * Shows the student's profile settings screen and sends each change to the server. Each time the
 * screen resumes, initData fetches the profile, keeps it in userInfo and fills the rows. Gender,
 * birthday and head-image edits post to the API and call initData again on success. Name, school
 * and grade open other screens, and their results appear through the reload that runs when this
 * screen resumes. A head image comes either from the camera thumbnail, written to a timestamped
 * file, or from the gallery through a crop step; the tempFile and photoName fields carry that file
 * across onActivityResult calls to the multipart upload.
 */
package com.ralridor.teachinginteraction_student.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralridor.jxhd.student.R;
import com.ralridor.teachinginteraction_student.base.BaseAcivity;
import com.ralridor.teachinginteraction_student.base.BaseBean;
import com.ralridor.teachinginteraction_student.bean.Url;
import com.ralridor.teachinginteraction_student.bean.UserInfo;
import com.ralridor.teachinginteraction_student.common.MySpKey;
import com.ralridor.teachinginteraction_student.utils.AndroidUtils;
import com.ralridor.teachinginteraction_student.utils.AppSharedPreferences;
import com.ralridor.teachinginteraction_student.utils.CameraUtils;
import com.ralridor.teachinginteraction_student.utils.ImageLoader;
import com.ralridor.teachinginteraction_student.utils.MySubscriber;
import com.ralridor.teachinginteraction_student.utils.RetrofitUtils;
import com.ralridor.teachinginteraction_student.utils.TimeUtils;
import com.ralridor.teachinginteraction_student.utils.WheelListUtils;
import com.ralridor.teachinginteraction_student.view.WheelView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MineFixActivity extends BaseAcivity {

    @BindView(R.id.img_jt6)
    ImageView imgJt6;
    @BindView(R.id.view_head)
    RelativeLayout viewHead;
    @BindView(R.id.view_name)
    RelativeLayout viewName;
    @BindView(R.id.view_gender)
    RelativeLayout viewGender;
    @BindView(R.id.view_birthday)
    RelativeLayout viewBirthday;
    @BindView(R.id.img_jt4)
    ImageView imgJt4;
    @BindView(R.id.view_school)
    RelativeLayout viewSchool;
    @BindView(R.id.img_jt1)
    ImageView imgJt1;
    @BindView(R.id.img_jt5)
    ImageView imgJt5;
    @BindView(R.id.view_grade)
    RelativeLayout viewGrade;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.img_jt2)
    ImageView imgJt2;
    @BindView(R.id.img_jt3)
    ImageView imgJt3;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ImageLoader imageLoader;
    /**
     * The three request codes are distinct so onActivityResult can tell a camera result (111), a
     * gallery pick (222) and a crop result (333) apart.
     */
    private int CODE_PHONE_CAMERA = 111;
    private int CODE_PHONE_PICK = 222;
    private int CODE_PHONE_CUT = 333;
    /**
     * Shared between onActivityResult, saveCropPic and saveHeadImg: it is set before the image is
     * written and read by the upload, and saveCropPic resets it to null when the write fails.
     */
    private File tempFile;
    private String photoName;
    /**
     * Last profile loaded by initData; it stays null until the first response arrives, which
     * setGender allows for.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fix);
        ButterKnife.bind(this);
        tvTitle.setText("个人设置");
        tvRight.setVisibility(View.GONE);
        imageLoader = new ImageLoader(this);

    }


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MineFixActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.view_head, R.id.view_name, R.id.view_gender, R.id.view_birthday, R.id.view_school, R.id.view_grade,
            R.id.img_left,})
    @Override
    public void onClick(View view) {
        // Gender and birthday are edited in dialogs on this screen, while name, school and grade
        // open separate screens.
        switch (view.getId()) {
            case R.id.view_head://设置头像
                showDialog();
                break;
            case R.id.view_name://设置昵称
                Bundle bundle = new Bundle();
                // Passes the name as currently shown, under the key "name", so the name screen can
                // start from it.
                bundle.putString("name", tvName.getText().toString().trim());
                AndroidUtils.gotoActivity(this, MineFixNameActivity.class, true, bundle);
                break;
            case R.id.view_gender://设置性别
                setGender();
                break;

            case R.id.view_birthday://设置生日
                showBirthDialog();
                break;
            case R.id.view_school://设置学校
                AndroidUtils.gotoActivity(this, MineFixSchoolActivity.class, true);
                break;
            case R.id.view_grade://设置年级
                AndroidUtils.gotoActivity(this, MineFixGradeActivity.class, true);
                break;


            case R.id.img_left:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the profile on every resume rather than once in onCreate, so edits made in the
        // name, school and grade screens show when the user comes back.
        initData();
    }

    private void initData() {
        // The request runs on the io scheduler and delivers on the main thread, which lets onNext
        // touch the views directly.
        RetrofitUtils.getInstance().getApi()
                .getInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<UserInfo>>() {
                    @Override
                    public void onNext(BaseBean<UserInfo> userInfoBaseBean) {
                        UserInfo userInfo = userInfoBaseBean.getData();
                        // Stored in the field before the views are filled so that setGender can
                        // read the current genderId.
                        MineFixActivity.this.userInfo = userInfo;
                        setDataToView(userInfo);
                    }
                });
    }


    /**
     * Also stores head URL and name in shared preferences. A gender id of 0 or less without a
     * gender text, a birth day of 0 or less, or an empty school or grade code, shows a prompt
     * instead.
     */
    private void setDataToView(UserInfo userInfo) {
        AppSharedPreferences.getInstance(this).set(MySpKey.SP_USER_HEAD_KEY, userInfo.getHeaderUrl());
        AppSharedPreferences.getInstance(this).set(MySpKey.SP_USER_NAME_KEY, userInfo.getName());
        imageLoader.loadCircularImage(userInfo.getHeaderUrl(), R.mipmap.img, R.mipmap.img, imgHead);

        tvName.setText(userInfo.getName());
        if (userInfo.getGenderId() > 0 || !TextUtils.isEmpty(userInfo.getGenderStr())) {
            tvGender.setText(userInfo.getGenderStr());
        } else {
            tvGender.setText("设置性别");
        }

        if (userInfo.getBirthDay() > 0) {
            // The date parts are joined with Chinese year, month and day markers, so year 2005,
            // month 3, day 9 shows as 2005年3月9日.
            tvBirthday.setText(userInfo.getBirthYear() + "年" + userInfo.getBirthMonth() + "月" + userInfo.getBirthDay() + "日");
        } else {
            tvBirthday.setText("设置生日");

        }

        if (userInfo.getSchoolCode().length() > 0) {

            tvSchool.setText(userInfo.getSchoolName());
        } else {
            tvSchool.setText("请选择学校");

        }

        if (userInfo.getGradeCode().length() > 0) {
            tvGrade.setText(userInfo.getGradeName());
        } else {
            tvGrade.setText("请设置年级");
        }


    }


    /**
     * Turns the saved genderId into the preselected row: 1 gives position 0 (男), 2 gives position
     * 1 (女), and any other id, or no loaded profile, gives 2, which is outside the two item
     * positions 0 and 1.
     */
    private void setGender() {
        final int index;
        if (userInfo != null && userInfo.getGenderId() == 1) {
            index = 0;
        } else if (userInfo != null && userInfo.getGenderId() == 2) {
            index = 1;
        } else {
            index = 2;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择性别");
        builder.setSingleChoiceItems(new String[]{"男", "女"}, index, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // List positions start at 0 while gender ids start at 1, so tapping 女 at position
                // 1 sends genderId 2.
                changeGender(i + 1);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Sends the id as a string together with its matching label; any index other than 1 is
     * labelled 女. A successful reply triggers initData, so the row updates from the server's data
     * instead of local state.
     */
    private void changeGender(int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("genderId", index + "");
        if (index == 1) {
            map.put("genderStr", "男");
        } else {
            map.put("genderStr", "女");
        }

        RetrofitUtils.getInstance()
                .getApi()
                .update(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        initData();
                    }
                });
    }

    /**
     * Each option asks for its permissions first. The chooser dialog is dismissed only after the
     * permissions are granted and the pick activity has started, so on a denial it stays open
     * behind the toast.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_mine_head, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final Dialog dialog = builder.show();

        RelativeLayout viewCamera = view.findViewById(R.id.view_camera);
        RelativeLayout viewPhoto = view.findViewById(R.id.view_photo);
        viewCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        // ACTION_IMAGE_CAPTURE without an output URI returns a small bitmap in the
                        // result's "data" extra, which onActivityResult passes on to saveCropPic.
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(intent, CODE_PHONE_CAMERA);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDenied() {
                        super.onDenied();
                        AndroidUtils.Toast(MineFixActivity.this, "拒绝");
                    }
                });


            }
        });

        viewPhoto.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, CODE_PHONE_PICK);
                        dialog.dismiss();
                    }

                    @Override
                    public void onDenied() {
                        super.onDenied();
                        AndroidUtils.Toast(MineFixActivity.this, "拒绝");
                    }
                });


            }
        });


    }

    private void showBirthDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_mine_birthday, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final Dialog dialog = builder.show();

        final WheelView wheelYear = view.findViewById(R.id.wheel_year);
        final WheelView wheelMonth = view.findViewById(R.id.wheel_month);
        final WheelView wheelDay = view.findViewById(R.id.wheel_day);
        Button btnCancle = view.findViewById(R.id.btn_cancle);
        Button btnOk = view.findViewById(R.id.btn_ok);
        // The wheels start from fixed lists built from the ranges 1990–2050, 1–12 and 1–31; the
        // listeners below replace the day list whenever the year or month changes.
        wheelYear.setItems(Arrays.asList(WheelListUtils.getList(1990, 2050)));
        wheelMonth.setItems(Arrays.asList(WheelListUtils.getList(1, 12)));
        wheelDay.setItems(Arrays.asList(WheelListUtils.getList(1, 31)));


        wheelYear.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                int year = Integer.valueOf(item);
                // Here the month wheel's selected index is tested: index 1 gets the 28/29-day
                // list, with 29 days when the year divides by 4 (2024 gives 29, 2023 gives 28).
                // The indexes listed next get 31 days and all others get 30.
                if (wheelMonth.getSeletedIndex() == 1) {
                    if (year % 4 == 0) {
                        wheelDay.setItems(Arrays.asList(WheelListUtils.getList(1, 29)));
                    } else {
                        wheelDay.setItems(Arrays.asList(WheelListUtils.getList(1, 28)));
                    }
                } else {


                    if (wheelMonth.getSeletedIndex() == 0 || wheelMonth.getSeletedIndex() == 2
                            || wheelMonth.getSeletedIndex() == 4 || wheelMonth.getSeletedIndex() == 6
                            || wheelMonth.getSeletedIndex() == 7 || wheelMonth.getSeletedIndex() == 9 || wheelMonth.getSeletedIndex() == 11) {
                        wheelDay.setItems(Arrays.asList(WheelListUtils.getList(1, 31)));
                    } else {
                        wheelDay.setItems(Arrays.asList(WheelListUtils.getList(1, 30)));
                    }

                }
            }
        });


        wheelMonth.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);
                // In this listener the selected index itself is used as the month number and
                // compared with 2 for the 28/29-day case and with 1, 3, 5, 7, 8, 10 and 12 for 31
                // days.
                int month = selectedIndex;
                int year = Integer.valueOf(wheelYear.getSeletedItem());
                if (month == 2) {
                    if (year % 4 == 0) {
                        wheelDay.setItems(Arrays.asList(WheelListUtils.getList(1, 29)));
                    } else {
                        wheelDay.setItems(Arrays.asList(WheelListUtils.getList(1, 28)));
                    }
                } else {
                    if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                        wheelDay.setItems(Arrays.asList(WheelListUtils.getList(1, 31)));
                    } else {
                        wheelDay.setItems(Arrays.asList(WheelListUtils.getList(1, 30)));
                    }
                }
            }
        });

        wheelDay.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                super.onSelected(selectedIndex, item);


            }
        });


        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The chosen date is rebuilt as text such as "2010-5-7 00:00:00", parsed by
                // TimeUtils and compared with now. A date later than the current time shows the
                // invalid-choice toast and leaves the dialog open; otherwise the dialog closes and
                // the values are saved.
                long time = System.currentTimeMillis();
                String birth = wheelYear.getSeletedItem() + "-" + wheelMonth.getSeletedItem() + "-" + wheelDay.getSeletedItem() + " 00:00:00";

                if (time < TimeUtils.stirng2long(birth)) {
                    AndroidUtils.Toast(MineFixActivity.this, "时间选择无效");
                } else {
                    dialog.dismiss();
                    saveBirthday(wheelYear.getSeletedItem(), wheelMonth.getSeletedItem(), wheelDay.getSeletedItem());
                }
            }
        });
    }

    /**
     * Year, month and day are sent as the strings taken from the wheels, and the updateNew
     * endpoint is used here rather than the update call used for gender. A success reloads the
     * profile.
     */
    private void saveBirthday(String year, String month, String day) {
        Map<String, Object> map = new HashMap<>();
        map.put("birthYear", year);
        map.put("birthMonth", month);
        map.put("birthDay", day);
        RetrofitUtils.getInstance()
                .getApi()
                .updateNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<String>>() {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        initData();
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, and super still runs for every result.
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_PHONE_CAMERA) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // Each result gets a new timestamped file in the root of external storage, and
                    // the upload later reads that same file.
                    photoName = getPhotoFileName();
                    tempFile = new File(Environment.getExternalStorageDirectory(), photoName);
                    saveCropPic(bundle);
                    // saveCropPic sets tempFile to null when writing fails, so this check skips
                    // the upload in that case.
                    if (tempFile != null) {
                        saveHeadImg(bundle);
                    }
                }


            } else if (requestCode == CODE_PHONE_PICK) {
                // The gallery image is not uploaded directly: it is handed to a crop activity
                // whose output goes to tempFile, and the result comes back with CODE_PHONE_CUT.
                photoName = getPhotoFileName();
                tempFile = new File(Environment.getExternalStorageDirectory(), photoName);
                CameraUtils.startPhotoZoom(this, data.getData(), 0, 1, 1, CODE_PHONE_CUT, tempFile);
            } else if (requestCode == CODE_PHONE_CUT) {
                // The crop branch has no file of its own; it relies on the tempFile and photoName
                // set by the preceding pick branch, so it only works after a pick result has been
                // handled in this same activity instance.
                saveHeadImg(null);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Writes the camera's "data" bitmap into tempFile. PNG is lossless, so the quality 100 has no
     * effect. On a write error tempFile is cleared so no upload starts, and both streams are
     * closed in finally.
     */
    private void saveCropPic(Bundle bundle) {
        Bitmap bmp = bundle.getParcelable("data");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        FileOutputStream outStream = null;
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        try {
            outStream = new FileOutputStream(tempFile);
            outStream.write(baos.toByteArray());
            outStream.flush();

        } catch (Exception e) {
            e.printStackTrace();
            tempFile = null;
        } finally {
            try {
                if (baos != null)
                    baos.close();
                if (outStream != null)
                    outStream.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Sends tempFile as a multipart part named "image" with photoName as its file name. The bundle
     * argument is not read. On success it shows a toast and reloads, and the reload brings in the
     * new head URL.
     */
    private void saveHeadImg(Bundle bundle) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), tempFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", photoName, requestFile);
        RetrofitUtils.getInstance()
                .getApi()
                .uploadHeader(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySubscriber<BaseBean<Url>>() {
                    @Override
                    public void onNext(BaseBean<Url> urlBaseBean) {
                        AndroidUtils.Toast(MineFixActivity.this, "头像设置成功");
                        initData();
                    }
                });
    }


    /**
     * The quoted 'PNG' in the pattern is literal text, so 14:05:09 on some day gives a name like
     * PNG_yyyyMMdd_140509.png with that day's digits. The name only changes once per second, so
     * two calls within the same second return the same name.
     */
    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "'PNG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".png";
    }
}
