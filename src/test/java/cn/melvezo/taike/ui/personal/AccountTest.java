/*
 * Robolectric tests for SMS sign-in, the personal centre and personal home, profile editing,
 * favourites and sleep labels. signIn drives the real screens: sendSms types a phone into
 * SendSMSActivity and captures the code printed to System.out, and signIn then fills in the login
 * or register screen that follows. Signed-in state lives in SDK.sharedUtil under token and user,
 * which token() and user() read back. newPhone gives a test a fresh account so edited profiles do
 * not carry over. Started intents are popped in order with expect, and list rows are read after
 * setSelection and settle.
 */
package cn.melvezo.taike.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.melvezo.net.model.ShareBean;
import cn.melvezo.net.model.UserBean;
import cn.melvezo.sdk.SDK;
import cn.melvezo.taike.AppTest;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.TKWebActivity;
import cn.melvezo.taike.ui.frontpage.HomePageActivity;
import cn.melvezo.taike.ui.homestay.detail.BnbDetailActivity;
import cn.melvezo.taike.wxapi.WXEntryActivity;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.joda.time.YearMonth;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTest {
    /**
     * This phone is already known to the backend, so signIn lands on LoginActivity with it, while
     * a newPhone number lands on RegisterActivity.
     */
    private static final String KNOWN = "13800000000";

    @Test
    public void signInLogsInAKnownPhoneAndRegistersANewOne() {
        LoginRegisterEntryActivity entry = start(LoginRegisterEntryActivity.class);
        Activity login = signIn(KNOWN);
        assertTrue(login instanceof LoginActivity);
        assertEquals(KNOWN, text(login, R.id.phone));
        // Signing in finishes the entry screen that began the flow.
        assertTrue(entry.isFinishing());
        String token = token();
        assertFalse(token.isEmpty());
        assertEquals("小态", user().getUsername());
        assertEquals("1990-05-21", user().getBirthday());

        entry = start(LoginRegisterEntryActivity.class);
        String phone = newPhone();
        Activity register = signIn(phone);
        assertTrue(register instanceof RegisterActivity);
        assertEquals(phone, text(register, R.id.phone));
        assertTrue(entry.isFinishing());
        // Registering replaces the stored token with a new one.
        assertNotEquals(token, token());
        // A new user is named with a prefix plus the phone's last four digits; for example,
        // 13900001234 gives 1234 from substring(7).
        assertEquals("态客" + phone.substring(7), user().getUsername());
    }

    @Test
    public void signInNeedsAPhoneAndTheRightCode() {
        SendSMSActivity sms = start(SendSMSActivity.class);
        // Loading dialogs are counted, because a click that never reaches the server shows no new
        // dialog.
        int loadings = ShadowDialog.getShownDialogs().size();
        // With no phone typed, next must neither load nor finish the screen.
        click(sms.findViewById(R.id.next));
        assertEquals(loadings, ShadowDialog.getShownDialogs().size());
        assertFalse(sms.isFinishing());

        String code = sendSms(KNOWN);
        LoginActivity login = start(LoginActivity.class, expect(LoginActivity.class));
        loadings = ShadowDialog.getShownDialogs().size();
        click(login.findViewById(R.id.login));
        assertEquals(loadings, ShadowDialog.getShownDialogs().size());
        // The wrong code is sure to differ from the real one: 000001 when the real code is 000000,
        // and 000000 otherwise.
        type(login, R.id.auth_code, code.equals("000000") ? "000001" : "000000");
        click(login.findViewById(R.id.login));
        // The wrong code does reach the server, as one new loading dialog shows, and is refused
        // with a toast and no stored token.
        assertEquals(loadings + 1, ShadowDialog.getShownDialogs().size());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals("", token());
        type(login, R.id.auth_code, code);
        click(login.findViewById(R.id.login));
        assertTrue(login.isFinishing());
        assertFalse(token().isEmpty());
    }

    @Test
    public void personalCentreSignedOutAndInAndPersonalHomeLogsOut() {
        // Built with a controller so the screen can be paused while a sign-in runs and then
        // resumed; after the resume the tab shows the new user.
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        settle();
        while (nextStarted() != null) {
            // the day's sleep sign may open first
        }
        click(home.get().findViewById(R.id.bottom_tab_personal));
        View tab = null;
        // The personal tab is found by type among the attached fragments.
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonalCenterFragment) {
                tab = f.getView();
            }
        }
        TextView name = (TextView) tab.findViewById(R.id.personal_center_nickname);
        assertEquals("请登录", name.getText().toString());
        // When signed out, the edit button and logout row are invisible, and both the name and
        // favourites lead to the SMS screen.
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.personal_center_edit).getVisibility());
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.personal_logout_layout).getVisibility());
        click(name);
        expect(SendSMSActivity.class);
        click(tab.findViewById(R.id.personal_favorite_layout));
        expect(SendSMSActivity.class);
        // Sleep labels, the try-sleep page and About open without a sign-in.
        click(tab.findViewById(R.id.personal_sleep_label_layout));
        expect(SleepLabelActivity.class);
        click(tab.findViewById(R.id.personal_try_sleep_layout));
        assertEquals("http://m.sleepapp.example/?r=site/ssform", expect(TKWebActivity.class).getStringExtra("URL"));
        click(tab.findViewById(R.id.personal_about_layout));
        expect(AboutTKActivity.class);

        // The home screen is paused while signIn runs other activities, then resumed so the tab
        // rereads the stored user.
        home.pause();
        signIn(KNOWN);
        home.resume();
        settle();
        assertEquals("小态", name.getText().toString());
        final ImageView photo = (ImageView) tab.findViewById(R.id.personal_center_image);
        // Glide sets the avatar asynchronously, so the test polls until a Glide drawable appears.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return photo.getDrawable() instanceof GlideDrawable;
            }
        });
        ScrollView scroll = (ScrollView) tab.findViewById(R.id.scroll);
        // The scroll view is moved away first, so returning to 0 proves that the title-bar click
        // scrolls it back.
        scroll.scrollTo(0, 300);
        assertEquals(300, scroll.getScrollY());
        click(home.get().findViewById(R.id.title_bar));
        for (int frame = 0; frame < 30; frame++) { // each frame drawn runs the scroll view's scroller
            // Thirty frames of 20 ms give the smooth scroll 600 ms of looper time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            scroll.computeScroll();
        }
        assertEquals(0, scroll.getScrollY());
        // When signed in, edit is visible, and both edit and favourites open their own screens
        // instead of the SMS screen.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.personal_center_edit).getVisibility());
        click(tab.findViewById(R.id.personal_center_edit));
        expect(PersonalInfoActivity.class);
        click(tab.findViewById(R.id.personal_favorite_layout));
        expect(FavoriteActivity.class);
        // Logging out from the tab clears the token and shows the signed-out name again.
        click(tab.findViewById(R.id.personal_logout_layout));
        assertEquals("请登录", name.getText().toString());
        assertEquals("", token());

        signIn(KNOWN);
        PersonalHomeActivity personal = start(PersonalHomeActivity.class);
        assertEquals("小态", text(personal, R.id.personal_center_nickname));
        View edit = personal.findViewById(R.id.personal_center_edit);
        assertTrue(edit.isShown());
        click(edit);
        expect(PersonalInfoActivity.class);
        // On the personal home, the header's right button logs out: it clears the token, opens the
        // entry screen and finishes this one.
        View logout = personal.findViewById(R.id.header_three_right_button);
        assertTrue(logout.isShown());
        click(logout);
        expect(LoginRegisterEntryActivity.class);
        assertTrue(personal.isFinishing());
        assertEquals("", token());
    }

    @Test
    public void profileShowsTheUserAndEditsFieldsBirthdayAndAvatar() throws Exception {
        // A fresh phone gives a fresh profile with the default name and birthday.
        String phone = newPhone();
        signIn(phone);
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        assertEquals("态客" + phone.substring(7), text(info, R.id.personal_info_name_text));
        assertEquals(phone, text(info, R.id.personal_info_phone_text));
        assertEquals("1990-01-01", text(info, R.id.personal_info_birthday_text));

        // Each row pairs the layout to click with the text view that must show the new value;
        // values lines up with fields by index.
        int[][] fields = {{R.id.personal_info_name_layout, R.id.personal_info_name_text},
                {R.id.personal_info_profession_layout, R.id.personal_info_profession_text},
                {R.id.personal_info_mail_layout, R.id.personal_info_mail_text}};
        String[] values = {"小睡", "摄影师", "sleep@example.com"};
        for (int i = 0; i < fields.length; i++) {
            click(info.findViewById(fields[i][0]));
            Intent edit = expect(ChangePersonalInfoActivity.class);
            ChangePersonalInfoActivity change = start(ChangePersonalInfoActivity.class, edit);
            type(change, R.id.personal_info, values[i]);
            click(change.findViewById(R.id.done));
            assertTrue(change.isFinishing());
            // receiveResult hands the finished editor's result code and intent to info's
            // onActivityResult, which must update the matching text.
            shadowOf(info).receiveResult(edit, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
            assertEquals(values[i], text(info, fields[i][1]));
        }
        // After the loop the stored user holds all three edits.
        assertEquals("小睡", user().getUsername());
        assertEquals("摄影师", user().getProfession());
        assertEquals("sleep@example.com", user().getEmail());

        click(info.findViewById(R.id.personal_info_birthday_layout));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on the year of the stored birthday.
        assertEquals(1990, picker.getDatePicker().getYear());
        // DatePicker months count from 0, so month 1 is the second month and appears as 02 in the
        // text.
        picker.updateDate(2000, 1, 29);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("2000-02-29", text(info, R.id.personal_info_birthday_text));
        assertEquals("2000-02-29", user().getBirthday());
        // Saving the birthday must not overwrite the name edited earlier.
        assertEquals("小睡", user().getUsername());

        // Gallery.image must be set before the provider is queried; an 800 by 600 PNG in the cache
        // directory gives the upload a real file.
        Gallery.image = new File(app.getCacheDir(), "gallery.png");
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", Gallery.image);
        // Registering Gallery under the media store authority makes the app's query for the picked
        // URI return that file's path.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Gallery ignores the URI, so id 7 only has to form a media content URI.
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        click(info.findViewById(R.id.personal_info_photo_layout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_picture));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result is delivered by hand, as if the gallery had returned this URI.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        String avatar = user().getAvatar();
        // The avatar now points at an upload on the backend, and it is served as JPEG although the
        // picked file is PNG.
        assertTrue(avatar, avatar.startsWith(backend.url() + "img/upload_"));
        HttpURLConnection uploaded = (HttpURLConnection) new URL(avatar).openConnection();
        assertEquals("image/jpeg", uploaded.getContentType());
        // Uploading the avatar leaves the other profile fields unchanged.
        assertEquals("摄影师", user().getProfession());

        signIn(phone); // the stand-in's profile
        // Signing in again reloads the profile from the backend, so these checks show the edits
        // were saved there and not only locally.
        assertEquals("小睡", user().getUsername());
        assertEquals("摄影师", user().getProfession());
        assertEquals("sleep@example.com", user().getEmail());
        assertEquals("2000-02-29", user().getBirthday());
    }

    @Test
    public void noStoredUserSignsInFirstAndAUserWithoutBirthdaySignsInAndOpensTheProfile() throws Exception {
        // With no user stored, saving a name sends the user to the sign-in entry screen instead.
        ChangePersonalInfoActivity change = start(ChangePersonalInfoActivity.class,
                new Intent(app, ChangePersonalInfoActivity.class).putExtra("type", "name"));
        type(change, R.id.personal_info, "小睡");
        click(change.findViewById(R.id.done));
        expect(LoginRegisterEntryActivity.class);

        String phone = newPhone();
        signIn(phone);
        // The users map is keyed by phone and is what the backend serves, so removing birthday and
        // signing in again stores a user without one.
        Map<String, JSONObject> users = stubData("users");
        users.get(phone).remove("birthday");
        signIn(phone);
        assertNull(user().getBirthday());
        PersonalInfoActivity info = start(PersonalInfoActivity.class);
        // An absent birthday shows as empty text, and the picker then falls back to the current
        // year.
        assertEquals("", text(info, R.id.personal_info_birthday_text));
        click(info.findViewById(R.id.personal_info_birthday_layout));
        assertEquals(YearMonth.now().getYear(), ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getYear());
    }

    @Test
    public void favouritesGroupedRefreshedAndOpened() throws Exception {
        signIn(newPhone());
        // Four homestays and one aesthetics item are starred before the screen loads, which gives
        // two groups.
        for (int bid = 1; bid <= 4; bid++) {
            star("api/v2/bnbs/" + bid + "/star");
        }
        star("api/v2/aesthetics/1/star");
        FavoriteActivity favorites = start(FavoriteActivity.class);
        ListView list = (ListView) favorites.findViewById(R.id.pull_to_refresh_list);
        assertEquals(2, list.getCount());
        View bnbs = row(list, 0);
        assertEquals("民宿", text(bnbs, R.id.content_title));
        // The homestay group shows bid 4 first; with a single aesthetics item, that group's second
        // slot is hidden.
        assertEquals("莫干山·竹林深处", text(bnbs, R.id.content_list_one_title));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.content_two).getVisibility());

        // A second aesthetics star appears only after a refresh.
        star("api/v2/aesthetics/2/star");
        // row(list, 0) scrolls back to the top before the downward drag from y 20 to 400.
        row(list, 0);
        View pull = favorites.findViewById(R.id.pull_to_refresh_view);
        touch(pull, MotionEvent.ACTION_DOWN, 20);
        touch(pull, MotionEvent.ACTION_MOVE, 60);
        touch(pull, MotionEvent.ACTION_MOVE, 400);
        touch(pull, MotionEvent.ACTION_UP, 400);
        assertEquals(2, list.getCount());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.content_two).getVisibility());

        bnbs = row(list, 0);
        click(bnbs.findViewById(R.id.content_one));
        assertEquals(4, expect(BnbDetailActivity.class).getIntExtra("bid", 0));
        // The aesthetics group, with two items, hides its see-all link, while the homestay group's
        // link opens the full list.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.content_check_all_list).getVisibility());
        click(bnbs.findViewById(R.id.content_check_all_list));
        FavoriteAllListActivity all = start(FavoriteAllListActivity.class, expect(FavoriteAllListActivity.class));
        assertEquals("民宿", text(all, R.id.header_three_title));
        ListView allList = (ListView) all.findViewById(R.id.list_view);
        // The full list holds all four in reverse star order, so position 3 is bid 1.
        assertEquals(4, allList.getCount());
        allList.performItemClick(row(allList, 3), 3, 3);
        assertEquals(1, expect(BnbDetailActivity.class).getIntExtra("bid", 0));
    }

    @Test
    public void sleepLabelsLoadEarlierMonthsAndOpenFullScreen() throws Exception {
        SleepLabelActivity labels = start(SleepLabelActivity.class);
        settle(); // this month's reply asks for the month before
        ListView list = (ListView) labels.findViewById(R.id.pull_to_refresh_list);
        YearMonth now = YearMonth.now();
        // Footer views are subtracted so only month rows are counted: this month and the one
        // before.
        assertEquals(2, list.getCount() - list.getFooterViewsCount());
        assertEquals(now.toString("yyyy年MM月"), text(row(list, 0), R.id.month));
        assertEquals(now.minusMonths(1).toString("yyyy年MM月"), text(row(list, 1), R.id.month));

        View pull = labels.findViewById(R.id.pull_to_refresh_view);
        serverAnswers(null); // a failed load leaves the next asking for the same month
        // The failed load adds no month.
        loadMore(pull);
        assertEquals(2, list.getCount() - list.getFooterViewsCount());
        // After the API base property points at the backend again, the following loads succeed.
        System.setProperty("tk.api.url", backend.url());
        // Each successful loadMore adds the next earlier month, so two loads add the rows for two
        // and three months back, four rows in all.
        for (int month = 2; month <= 3; month++) {
            loadMore(pull);
            assertEquals(month + 1, list.getCount() - list.getFooterViewsCount());
            assertEquals(now.minusMonths(month).toString("yyyy年MM月"), text(row(list, month), R.id.month));
        }
        // The oldest loaded month has one label image, and this month has two.
        assertEquals(1, labelImages(row(list, 3)).getChildCount());

        ViewGroup thisMonth = labelImages(row(list, 0));
        assertEquals(2, thisMonth.getChildCount());
        // Tapping the second image opens full screen on page 1 with both image URLs.
        click(thisMonth.getChildAt(1));
        Intent open = expect(SleepLabelFullScreenActivity.class);
        assertEquals(2, open.getStringArrayListExtra("url").size());
        SleepLabelFullScreenActivity full = start(SleepLabelFullScreenActivity.class, open);
        ViewPager pager = (ViewPager) full.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        // After moving to page 0, share sends that page's URL.
        pager.setCurrentItem(0);
        click(full.findViewById(R.id.share));
        ShareBean share = (ShareBean) expect(WXEntryActivity.class).getSerializableExtra("share_data");
        assertEquals(open.getStringArrayListExtra("url").get(0), share.getUrl());
    }

    @Test
    public void lastMonthRollsOverTheYear() {
        SleepLabelActivity labels = start(SleepLabelActivity.class);
        // January rolls back to December of the year before; any other month steps back one within
        // its year.
        assertEquals("201712", labels.getLastMonth("201801"));
        assertEquals("201710", labels.getLastMonth("201711"));
        assertEquals("201809", labels.getLastMonth("201810"));
    }

    /** Sends the SMS code from SendSMSActivity and returns the code the stand-in printed. */
    private String sendSms(String phone) {
        SendSMSActivity sms = start(SendSMSActivity.class);
        type(sms, R.id.phone, phone);
        // System.out is teed: every byte still reaches the real stream and is also kept in seen
        // for the code search.
        final PrintStream out = System.out;
        final ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                seen.write(b);
            }
        }, true));
        try {
            click(sms.findViewById(R.id.next));
        } finally {
            System.setOut(out);
        }
        assertTrue(sms.isFinishing());
        // The phone is digits only, so it needs no quoting in the pattern; group 1 is the code up
        // to the next whitespace.
        Matcher code = Pattern.compile("SMS to " + phone + ": (\\S+)").matcher(seen.toString());
        assertTrue(code.find());
        return code.group(1);
    }

    /** Signs in through the SMS screen and the login or register screen it opens; returns that screen. */
    private Activity signIn(String phone) {
        String code = sendSms(phone);
        Intent next = nextStarted();
        // The started screen decides the path: LoginActivity for a known phone, RegisterActivity
        // otherwise, each with its own submit button.
        boolean known = LoginActivity.class.getName().equals(next.getComponent().getClassName());
        Class<? extends Activity> screenType = known ? LoginActivity.class : RegisterActivity.class;
        Activity screen = start(screenType, next);
        type(screen, R.id.auth_code, code);
        click(screen.findViewById(known ? R.id.login : R.id.register));
        assertTrue(screen.isFinishing());
        return screen;
    }

    private static String newPhone() {
        // The number is 139 plus eight zero-padded digits taken from microseconds modulo 10^8,
        // with floorMod keeping them non-negative; for example, 123456789012 ns gives 123456789
        // µs, then 23456789, so 13923456789.
        return String.format("139%08d", Math.floorMod(System.nanoTime() / 1000, 100000000L));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String token() {
        // An empty string means no token is stored, which the signed-out checks compare against.
        return SDK.sharedUtil().getString("token", "");
    }

    private static UserBean user() {
        // Reads back the user object the app stored after sign-in or an edit.
        return SDK.sharedUtil().getObject("user", UserBean.class);
    }

    /** A favourite toggled on the stand-in for the signed-in user, as the detail screens do. */
    private static void star(String path) throws Exception {
        // The token header ties the request to the signed-in user; getResponseCode sends the
        // request, which is a GET by default.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestProperty("token", token());
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    private Intent expect(Class<?> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private View row(ListView list, int position) {
        list.setSelection(position);
        settle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static ViewGroup labelImages(View row) {
        // Child 0 of label_container holds the month's image views.
        return (ViewGroup) ((ViewGroup) row.findViewById(R.id.label_container)).getChildAt(0);
    }

    /** Drags the pull-to-refresh view up, past the list's end. */
    private void loadMore(View pull) {
        // An upward drag from y 300 to 150, past the list's end, asks for the next page.
        touch(pull, MotionEvent.ACTION_DOWN, 300);
        touch(pull, MotionEvent.ACTION_MOVE, 250);
        touch(pull, MotionEvent.ACTION_MOVE, 150);
        touch(pull, MotionEvent.ACTION_UP, 150);
    }

    private void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0);
        view.dispatchTouchEvent(event);
        // Each event is recycled after dispatch, and settle runs after every step so each stage is
        // handled before the next one.
        event.recycle();
        settle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The media store as the gallery leaves it: the picked image's row with its file path. */
    public static class Gallery extends ContentProvider {
        /**
         * The test sets this before registering the provider, and query reads it on every call.
         */
        static File image;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{image.getPath()});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // No setup is needed; returning true reports the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // The other operations return null or 0 and change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
