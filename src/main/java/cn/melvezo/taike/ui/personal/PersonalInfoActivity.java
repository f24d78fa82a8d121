/*
 * Shows the signed-in user's profile and lets the user change the avatar, name, profession,
 * birthday and email. initViews reads the "user" object from shared storage, fills the text views,
 * and builds the birthday picker and loading dialog. The name, profession and email rows open
 * ChangePersonalInfoActivity with request codes 3, 4 and 5, and their results only update the
 * displayed text. The avatar row offers the camera (code 1, written to cameraPath) or the gallery
 * (code 2); onActivityResult compresses and encodes the chosen image and passes it to uploadPhoto.
 * A picked birthday goes to changeBirthdayToServer, and both posts patch the stored user on
 * "SUCCESS" or open the login screen on "NOLOGIN".
 */
package cn.melvezo.taike.ui.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.ChangePersonalInfoReqDto;
import cn.melvezo.net.model.UserBean;
import cn.melvezo.net.model.request.ChangePersonalInfoReqBean;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.WXUtil;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;

import com.bigkoo.pickerview.TimePickerView;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class PersonalInfoActivity extends TKBaseActivity {
    public final static String TAG = PersonalInfoActivity.class.getName();
    /**
     * Directory under the external storage root where camera shots are written; savePhotoToSDCard
     * creates it if needed and names each file by the current millisecond time.
     */
    public static String SAVED_IMAGE_DIR_PATH =
            Environment.getExternalStorageDirectory().getPath()+"/TK/camera/";
    private Bitmap head;// 头像Bitmap
    /**
     * Profile last read from the "user" key, reloaded in initViews and at the start of every
     * onActivityResult. changeBirthdayToServer builds its request from it, and uploadPhoto saves
     * it back after setting the new avatar.
     */
    private UserBean user;
    private Button btn_cancle;
    private Button btn_photo;
    private Button btn_picture;
    /**
     * File the camera app is asked to write into. It is set just before request 1 is launched and
     * read when that result comes back; it stays null until the first capture.
     */
    private String cameraPath;
    @BindView(R.id.header_three_back)
    ImageView headerThreeBack;
    @BindView(R.id.header_three_title)
    TextView headerThreeTitle;
    @BindView(R.id.header_three_right_button)
    TextView headerThreeRightButton;

    @BindView(R.id.personal_info_photo_image)
    CircleImageView personalInfoPhotoImage;
    @BindView(R.id.personal_info_photo_layout)
    LinearLayout personalInfoPhotoLayout;
    @BindView(R.id.personal_info_name_text)
    TextView personalInfoNameText;
    @BindView(R.id.personal_info_name_layout)
    LinearLayout personalInfoNameLayout;
    @BindView(R.id.personal_info_profession_text)
    TextView personalInfoProfessionText;
    @BindView(R.id.personal_info_profession_layout)
    LinearLayout personalInfoProfessionLayout;
    @BindView(R.id.personal_info_birthday_text)
    TextView personalInfoBirthdayText;
    @BindView(R.id.personal_info_birthday_layout)
    LinearLayout personalInfoBirthdayLayout;
    @BindView(R.id.personal_info_phone_text)
    TextView personalInfoPhoneText;
    @BindView(R.id.personal_info_phone_layout)
    LinearLayout personalInfoPhoneLayout;
    @BindView(R.id.personal_info_mail_text)
    TextView personalInfoMailText;
    @BindView(R.id.personal_info_mail_layout)
    LinearLayout personalInfoMailLayout;

    /**
     * Built once in initViews; its select listener is the only path that sends a birthday change.
     */
    private TimePickerView pickerView;
    /**
     * Shown only while the birthday post is in flight; the avatar upload does not use it.
     */
    private TKLoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.person_info_layout;
    }

    @Override
    public void initViews() {
        // Expects a user to have been saved under "user" already (RegisterActivity stores one on
        // sign-up), since every field below is read from it directly.
        user = SDK.sharedUtil().getObject("user", UserBean.class);
        Util.loadPic2ImageView(this, user.getAvatar(), personalInfoPhotoImage);
        personalInfoNameText.setText(user.getUsername());
        personalInfoProfessionText.setText(user.getProfession());
        personalInfoBirthdayText.setText(user.getBirthday());
        personalInfoPhoneText.setText(user.getTelephone());
        personalInfoMailText.setText(user.getEmail());

        headerThreeRightButton.setVisibility(View.GONE);

        // Must run after the birthday text is set, because the picker's starting date is parsed
        // from that text by getDateTime.
        initDatePicker();

        // 创建加载dialog
        if (loadingDialog == null) {
            loadingDialog = new TKLoadingDialog.Builder(this).create();
        }
    }

    @OnClick({R.id.header_three_back, R.id.personal_info_photo_layout, R.id.personal_info_name_layout,
            R.id.personal_info_profession_layout, R.id.personal_info_birthday_layout, R.id.personal_info_mail_layout})
    void click(View view) {
        // Built for every tap but used only by the name, profession and email rows. Its "type"
        // extra selects the field to edit, and the request codes 3, 4 and 5 match the cases in
        // onActivityResult.
        Intent intent = new Intent(this, ChangePersonalInfoActivity.class);
        switch (view.getId()) {
            case R.id.header_three_back:
                finish();
                break;
            case R.id.personal_info_photo_layout:
                // Each row reports an analytics event named after its layout before acting.
                MobclickAgent.onEvent(this, "personal_info_photo_layout");
                showDialog();
                break;
            case R.id.personal_info_name_layout:
                MobclickAgent.onEvent(this, "personal_info_name_layout");
                intent.putExtra("type", "name");
                startActivityForResult(intent, 3);
                break;
            case R.id.personal_info_profession_layout:
                MobclickAgent.onEvent(this, "personal_info_profession_layout");
                intent.putExtra("type", "profession");
                startActivityForResult(intent, 4);
                break;
            case R.id.personal_info_birthday_layout:
                MobclickAgent.onEvent(this, "personal_info_birthday_layout");
                if (pickerView != null) {
                    // Re-seeded on every open so the wheels start at the birthday currently shown,
                    // including one just changed on the server.
                    pickerView.setTime(getDateTime());
                    pickerView.show();
                }
                break;
            case R.id.personal_info_mail_layout:
                MobclickAgent.onEvent(this, "personal_info_mail_layout");
                intent.putExtra("type", "email");
                startActivityForResult(intent, 5);
                break;
        }
    }

    /**
     * Parses the displayed birthday as yyyy-MM-dd, e.g. "1990-05-21"; no birthday yet gives today.
     * Differently shaped text makes Joda throw IllegalArgumentException.
     */
    private Date getDateTime() {
        String birthday = personalInfoBirthdayText.getText().toString();
        if (TextUtils.isEmpty(birthday)) {
            return new Date();
        }
        DateTime dateTime = DateTime.parse(birthday, DateTimeFormat.forPattern("yyyy-MM-dd"));
        return dateTime.toDate();
    }

    /**
     * 显示修改头像的对话框
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.choose_photo_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        // The content fills the width and wraps its height.
        dialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        // The window is given x 0, y equal to the display height, full width and wrap-content
        // height, and these are applied through onWindowAttributesChanged before show.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Buttons are looked up in the dialog's window after it is shown. The btn_* fields are
        // reassigned each time the dialog opens.
        btn_picture = window.findViewById(R.id.btn_picture);
        btn_photo = window.findViewById(R.id.btn_photo);
        btn_cancle = window.findViewById(R.id.btn_cancle);
        btn_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(
                        Intent.ACTION_PICK, null);
                // Asks for an image from external media; the result arrives as request 2, and its
                // data Uri is resolved to a file path by getAbsolutePath.
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, 2);
                dialog.dismiss();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the camera as request 1 if storage is mounted; the dialog closes either
                // way.
                savePhotoToSDCard();
                dialog.dismiss();
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bitmap = null;
        byte[] imageData = null;
        // ChangePersonalInfoActivity has saved its edit in the stored user, which later posts and saves start from.
        user = SDK.sharedUtil().getObject("user", UserBean.class);
        switch (requestCode) {
            case 1:
                // The camera result carries no image in its Intent, so the file at cameraPath is
                // read instead. Only this case checks RESULT_OK; a cancelled camera leaves nothing
                // to upload.
                if (resultCode == Activity.RESULT_OK && !"".equals(cameraPath)  &&cameraPath!=null) {
                    File f = new File(cameraPath);
                    if (f != null) {
                        // The file is decoded, compressed with WXUtil.compressBitmapToData,
                        // encoded to a string and handed to uploadPhoto along with its path.
                        bitmap = Util.GetLocalOrNetBitmap(cameraPath, f);
                        imageData = WXUtil.compressBitmapToData(bitmap, 300f);
                        String imageString=Util.encodeByteArrayToString(imageData);
                        uploadPhoto(imageString, cameraPath);
                    }
                }
                break;
            case 2:
                // A cancelled pick returns null data, so nothing happens; a Uri whose path cannot
                // be resolved also stops here.
                if (data != null) {
                    Uri uri = data.getData();
                    String absolutePath = getAbsolutePath(uri);
                    if(absolutePath ==null)
                        break;
                    File f = new File(absolutePath);
                    if(f !=null) {
                        bitmap = Util.GetLocalOrNetBitmap(absolutePath, f);
                        imageData = WXUtil.compressBitmapToData(bitmap, 300f);
                        String imageString=Util.encodeByteArrayToString(imageData);
                        uploadPhoto(imageString, absolutePath);
                    }
                }
                break;
            case 3:
                // 昵称修改
                if (data != null) {
                    String name = data.getStringExtra("data");
                    // Only the displayed text changes here; the stored user was already reloaded
                    // above, so later posts carry the new value.
                    personalInfoNameText.setText(name);
                }
                break;
            case 4:
                // 职业修改
                if (data != null) {
                    String profession = data.getStringExtra("data");
                    personalInfoProfessionText.setText(profession);
                }
                break;
            case 5:
                // 邮箱修改
                if (data != null) {
                    String email = data.getStringExtra("data");
                    personalInfoMailText.setText(email);
                }
                break;
        }
        // Forwarded after handling so the base activity still receives every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private String getAbsolutePath(Uri uri) {
        String path = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null)
                path = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (columnIndex > -1) {
                            path = cursor.getString(columnIndex);
                        }
                    }
                    // Closed whether or not a row was found, once the query returned a cursor.
                    cursor.close();
                }
            }
        }
        return path;
    }

    /**
     * 保存拍摄的照片到SD卡
     */
    private void savePhotoToSDCard() {
        // 判断SD卡是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // For example "/TK/camera/1234.png" under the storage root when the clock reads 1234
            // ms.
            cameraPath = SAVED_IMAGE_DIR_PATH + System.currentTimeMillis() + ".png";// 照片命名
            Intent intent = new Intent();
            intent.setAction(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(SAVED_IMAGE_DIR_PATH);
            // The directory must exist before launch because the camera app writes straight into
            // it.
            if(!file.exists()) file.mkdirs();
            Uri uri = Uri.fromFile(new File(cameraPath));
            // The output Uri makes the camera store the full image at cameraPath, which is why
            // result 1 reads that file rather than the returned Intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 1);
        } else {
            // Storage not mounted: a long toast asks for an SD card and the camera is not
            // launched.
            Toast.makeText(getApplicationContext(), "请确认已经插入SD卡",
                    Toast.LENGTH_LONG).show();
        }
    }

    private void initDatePicker() {
        // Year-month-day wheels that wrap around, can be dismissed, and span years 1900 to 2900.
        pickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pickerView.setTime(getDateTime());
        pickerView.setCyclic(true);
        pickerView.setCancelable(true);
        pickerView.setRange(1900, 2900);
        //时间选择后回调
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The chosen date is formatted as yyyy-MM-dd, the same shape getDateTime parses,
                // and sent to the server. The displayed text changes only after the server accepts
                // it.
                changeBirthdayToServer(getTime(date));
            }
        });
    }

    /**
     * Formats with the default locale and time zone, e.g. a Date on 21 May 1990 gives
     * "1990-05-21".
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private void changeBirthdayToServer(final String birthday) {
        // 弹出dialog
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        // Every field of the cached user is sent so the other fields are resubmitted unchanged;
        // only the birthday is then replaced.
        ChangePersonalInfoReqBean userInfo = new ChangePersonalInfoReqBean(user.getUsername(), user.getBirthday(),
                user.getProfession(), user.getSlogan(), user.getGender(), user.getEmail());
        userInfo.setBirthday(birthday);
        SDK.net().post(this, "api/v2/accounts/users", userInfo,
                ChangePersonalInfoReqDto.class, new ITKNetListener<ChangePersonalInfoReqDto>() {
                    @Override
                    public void success(int code, ChangePersonalInfoReqDto data) {
                        // On "SUCCESS" the view, the stored user and the in-memory user all get
                        // the new birthday. "NOLOGIN" opens the login screen. Any other message
                        // changes nothing, and the dialog is closed in every case.
                        if ("SUCCESS".equals(data.getMsg())) {
                            // 成功
                            personalInfoBirthdayText.setText(birthday);
                            // 保存用户信息
                            UserBean userBean = SDK.sharedUtil().getObject("user", UserBean.class);
                            userBean.setBirthday(birthday);
                            user.setBirthday(birthday);
                            SDK.sharedUtil().saveObject("user", userBean);
                        } else if ("NOLOGIN".equals(data.getMsg())) {
                            goToLogin();
                        }
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void failed(int code, String msg) {
                        Toast.makeText(PersonalInfoActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    private void uploadPhoto(String imageString, String absolutPath) {
        // Sends the encoded image string with the flag set to true. No loading dialog is shown,
        // and the path argument is not used in the request.
        SDK.net().post(this, "api/v2/accounts/users", imageString, true,
                ChangePersonalInfoReqDto.class, new ITKNetListener<ChangePersonalInfoReqDto>() {
                    @Override
                    public void success(int code, ChangePersonalInfoReqDto data) {
                        if ("SUCCESS".equals(data.getMsg())) {
                            // 成功
                            String photoUrl = data.getContent().getAvatar();
                            Util.loadPic2ImageView(PersonalInfoActivity.this, photoUrl, personalInfoPhotoImage);
                            user.setAvatar(photoUrl);
                            // Saves the in-memory user, which was reloaded at the start of
                            // onActivityResult, so edits stored by ChangePersonalInfoActivity are
                            // kept.
                            SDK.sharedUtil().saveObject("user", user);
                        } else if ("NOLOGIN".equals(data.getMsg())) {
                            goToLogin();
                        } else {
                            Toast.makeText(PersonalInfoActivity.this, "上传失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void failed(int code, String msg) {
                        Toast.makeText(PersonalInfoActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Starts the login screen without finishing this activity, so it stays underneath.
     */
    private void goToLogin() {
        Intent intent = new Intent(this, LoginRegisterEntryActivity.class);
        startActivity(intent);
    }
}
