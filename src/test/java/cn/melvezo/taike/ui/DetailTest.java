/*
 * Robolectric checks of the homestay, video homestay and holiday detail screens and of the holiday
 * and sleeper tabs, run against the backend stub that AppTest starts. Each test opens screens with
 * start() and taps with click(), both of which wait for pending requests. It then reads views and
 * pops started intents with nextStarted(). homeWithTab and tab reach a tab's fragment view, and
 * signIn logs the seeded user in by reading the SMS code printed to standard output. The stub
 * lives for the whole class, so a test that changes its state must put it back.
 */
package cn.melvezo.taike.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melvezo.sdk.SDK;
import cn.melvezo.taike.AppTest;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.frontpage.HomePageActivity;
import cn.melvezo.taike.ui.holiday.HomeHolidayFragment;
import cn.melvezo.taike.ui.holiday.detail.HolidayDetailActivity;
import cn.melvezo.taike.ui.homestay.detail.BnbDetailActivity;
import cn.melvezo.taike.ui.homestay.detail.BnbWithVideoDetailActivity;
import cn.melvezo.taike.ui.personal.LoginActivity;
import cn.melvezo.taike.ui.personal.LoginRegisterEntryActivity;
import cn.melvezo.taike.ui.personal.SendSMSActivity;
import cn.melvezo.taike.ui.sleeper.HomeSleeperFragment;
import cn.melvezo.taike.ui.sleeper.ImageFullScreenActivity;
import cn.melvezo.taike.wxapi.WXEntryActivity;

import com.junit.exoplayview.ExoPlayerActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class DetailTest extends AppTest {

    @Test
    public void homestayDetailShowsTheRecordAndItsActions() {
        // Record 1 shows a four-picture carousel; four seconds of looper time move it one page,
        // and the page must stay scrolled to the top.
        BnbDetailActivity a = start(BnbDetailActivity.class, new Intent(app, BnbDetailActivity.class).putExtra("bid", 1));
        assertEquals("1/4", text(a, R.id.page));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("2/4", text(a, R.id.page));
        assertEquals(0, a.findViewById(R.id.my_scrollview).getScrollY());
        ViewGroup tags = (ViewGroup) a.findViewById(R.id.tag_container);
        assertEquals(3, tags.getChildCount());
        assertEquals("白族院落", ((TextView) tags.getChildAt(0)).getText().toString());
        // The wow text arrives as styled text, so both the count of bold StyleSpans and the bounds
        // of the first one are checked, not just the plain string.
        Spanned wow = (Spanned) ((TextView) a.findViewById(R.id.bnb_detail_wow)).getText();
        assertEquals("推开木门，苍山就在眼前。\n院子里有一棵百年的缅桂花树。", wow.toString());
        StyleSpan[] bold = wow.getSpans(0, wow.length(), StyleSpan.class);
        assertEquals(2, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals("苍山就在眼前", wow.subSequence(wow.getSpanStart(bold[0]), wow.getSpanEnd(bold[0])).toString());
        assertEquals("图文/小鹿", text(a, R.id.author_name));
        assertEquals("摄影师态客民宿试睡员", text(a, R.id.author_profession));
        // The half container shows 4 of the 6 blocks. Tapping show-all makes the full one visible
        // and takes the half wrapper out of the layout, so findViewById returns null.
        assertEquals(4, ((ViewGroup) a.findViewById(R.id.content_container_half)).getChildCount());
        ViewGroup all = (ViewGroup) a.findViewById(R.id.content_container_all);
        assertEquals(6, all.getChildCount());
        click(a.findViewById(R.id.show_all_content));
        assertEquals(View.VISIBLE, all.getVisibility());
        assertNull(a.findViewById(R.id.content_container_half_container));
        assertEquals("价格:\n￥680-￥1280", text(a, R.id.content_bottom_price));
        assertEquals("地址\n云南省大理市喜洲镇\n苍山脚下城北村12号", text(a, R.id.content_bottom_address));
        assertEquals("阿朵", text(a, R.id.hoster_nickname));
        assertEquals(4, ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter().getCount());

        // While signed out, favourite opens the SMS sign-in screen instead of toggling. The phone
        // button shows a dialog holding the host's number, and share passes "share_data" to
        // WXEntryActivity.
        click(a.findViewById(R.id.header_five_favorite));
        assertEquals(SendSMSActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(a.findViewById(R.id.header_five_tel));
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call.isShowing());
        assertEquals("0872-2468101", ((TextView) call.findViewById(R.id.up_text)).getText().toString());
        click(a.findViewById(R.id.header_five_share));
        Intent share = nextStarted();
        assertEquals(WXEntryActivity.class.getName(), share.getComponent().getClassName());
        assertNotNull(share.getSerializableExtra("share_data"));
        click(a.findViewById(R.id.author_pic));
        Intent avatar = nextStarted();
        assertEquals(ImageFullScreenActivity.class.getName(), avatar.getComponent().getClassName());
        assertEquals(backend.url() + "img/sleeper1.png", avatar.getStringExtra("url"));

        BnbDetailActivity plain = start(BnbDetailActivity.class, new Intent(app, BnbDetailActivity.class).putExtra("bid", 5));
        TextView plainWow = (TextView) plain.findViewById(R.id.bnb_detail_wow);
        assertEquals("屋顶的吊床正对着大海。\n夜里能听见海浪声。", plainWow.getText().toString());
        assertEquals(View.VISIBLE, plain.findViewById(R.id.bnb_detail_wow_container).getVisibility());

        // The video screen asks for its record 500 ms after start, so the clock is advanced that
        // far and the request waited for before any view is read.
        BnbWithVideoDetailActivity v = start(BnbWithVideoDetailActivity.class,
                new Intent(app, BnbWithVideoDetailActivity.class).putExtra("bid", 3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
        assertEquals("1/4", text(v, R.id.page));
        assertEquals(0, v.findViewById(R.id.my_scrollview).getScrollY());
        assertEquals("72", text(v, R.id.header_five_favorite_count));
        assertEquals("态客WOW丽江·雪山下的院子", text(v, R.id.wow_title));
        assertEquals("和师傅", text(v, R.id.hoster_nickname));
        assertEquals("价格:\n￥760-￥1580", text(v, R.id.content_bottom_price));
        assertEquals(3, ((ViewPager) v.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void tapsThatNeedTheRecordWaitForItsLoad() throws Exception {
        // Each of these taps needs a loaded record. The bid 99 screen has none, and the video
        // screen has not yet reached its delayed request, so none of the eight clicks may start a
        // screen.
        int[] taps = {R.id.header_five_tel, R.id.header_five_share, R.id.author_pic, R.id.hoster_pic};
        BnbDetailActivity missing = start(BnbDetailActivity.class, new Intent(app, BnbDetailActivity.class).putExtra("bid", 99));
        BnbWithVideoDetailActivity early = start(BnbWithVideoDetailActivity.class,
                new Intent(app, BnbWithVideoDetailActivity.class).putExtra("bid", 3)); // asks 500 ms later
        for (int id : taps) {
            click(missing.findViewById(id));
            click(early.findViewById(id));
        }
        // nextStarted pops one intent at a time, so null here means no click started anything.
        assertNull(nextStarted());

        // With the API pointed at a port where nothing listens, the sleeper tab's load fails, and
        // its cover must then open nothing.
        serverAnswers(null);
        View sleeper = tab(homeWithTab(R.id.bottom_tab_sleeper), HomeSleeperFragment.class);
        click(sleeper.findViewById(R.id.header_cover));
        assertNull(nextStarted());
    }

    @Test
    public void closedDetailStopsItsCarouselAndGivesTheMusicVolumeBack() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Setting 7 first shows who changes the volume: the video screen mutes music while in
        // front, gives 7 back on pause and mutes again on resume.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        ActivityController<BnbWithVideoDetailActivity> video = Robolectric.buildActivity(BnbWithVideoDetailActivity.class,
                new Intent(app, BnbWithVideoDetailActivity.class).putExtra("bid", 3)).setup();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        video.pause();
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        video.resume();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Lets the video screen's delayed request run before the plain screen starts, so both
        // carousels are running when they are destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
        ActivityController<BnbDetailActivity> plain = Robolectric.buildActivity(BnbDetailActivity.class,
                new Intent(app, BnbDetailActivity.class).putExtra("bid", 1)).setup();
        settle();
        video.pause().stop().destroy();
        plain.pause().stop().destroy();
        // Once both screens are destroyed the volume is 7 again. Five seconds of looper time leave
        // both indicators on page one, where a running carousel moves within four.
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("1/4", text(video.get(), R.id.page));
        assertEquals("1/4", text(plain.get(), R.id.page));
    }

    @Test
    public void holidayTabListsAestheticsAndOpensTheirDetail() {
        HomePageActivity home = homeWithTab(R.id.bottom_tab_holiday);
        ListView list = (ListView) tab(home, HomeHolidayFragment.class).findViewById(R.id.pull_to_refresh_list);
        // The list counts one extra row besides the four holiday records. Position 1 opens holiday
        // 1, with its id and title carried as intent extras.
        assertEquals(1 + 4, list.getAdapter().getCount());
        list.performItemClick(null, 1, 0);
        Intent open = nextStarted();
        assertEquals(HolidayDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("holiday_id", -1));
        assertEquals("大理的慢时光", open.getStringExtra("holiday_title"));

        HolidayDetailActivity d = start(HolidayDetailActivity.class, open);
        assertEquals("大理的慢时光", text(d, R.id.header_two_title));
        assertEquals("大理的慢时光", text(d, R.id.holiday_title));
        assertEquals("在洱海边发一整天的呆", text(d, R.id.holiday_subtitle));
        assertEquals("作者：小鹿", text(d, R.id.holiday_author));
        // The article reaches the WebView as an HTML string through loadDataWithBaseURL, so the
        // check searches that string.
        String html = shadowOf((WebView) d.findViewById(R.id.holiday_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<p>在大理，时间好像走得特别慢。</p>"));
        assertEquals(3, ((ViewPager) d.findViewById(R.id.view_pager)).getAdapter().getCount());
        click(d.findViewById(R.id.share));
        assertEquals(WXEntryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void sleeperTabShowsTestersAndOpensVideoAvatarAndSignUp() {
        HomePageActivity home = homeWithTab(R.id.bottom_tab_sleeper);
        View tab = tab(home, HomeSleeperFragment.class);
        assertEquals("态客试睡员\n替你睡遍全国的好民宿", ((TextView) tab.findViewById(R.id.naviSummary)).getText().toString());
        ListView list = (ListView) tab.findViewById(R.id.pull_to_refresh_list);
        // Two extra rows come before the three testers, so position 2 is the first tester; getView
        // builds it directly so its avatar can be tapped.
        assertEquals(2 + 3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("小鹿", ((TextView) row.findViewById(R.id.sleeper_name)).getText().toString());

        click(tab.findViewById(R.id.header_cover));
        Intent video = nextStarted();
        assertEquals(ExoPlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(backend.url() + "video/sleepmaster.mp4", video.getStringExtra("URL"));
        click(row.findViewById(R.id.circle_image));
        Intent avatar = nextStarted();
        assertEquals(ImageFullScreenActivity.class.getName(), avatar.getComponent().getClassName());
        assertEquals(backend.url() + "img/sleeper1.png", avatar.getStringExtra("url"));

        click(tab.findViewById(R.id.registerBtn));
        assertEquals(LoginRegisterEntryActivity.class.getName(), nextStarted().getComponent().getClassName());
        signIn();
        click(tab.findViewById(R.id.registerBtn));
        Intent form = nextStarted();
        assertEquals(TKWebActivity.class.getName(), form.getComponent().getClassName());
        assertNotNull(form.getStringExtra("URL"));
    }

    @Test
    public void favouriteTogglesWhenSignedIn() {
        // Favourite only toggles with a token. Record 3 starts at 72, so one tap shows the filled
        // icon and 73, and a second tap brings the empty icon back.
        signIn();
        BnbWithVideoDetailActivity v = start(BnbWithVideoDetailActivity.class,
                new Intent(app, BnbWithVideoDetailActivity.class).putExtra("bid", 3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
        ImageView bnbIcon = (ImageView) v.findViewById(R.id.header_five_favorite);
        click(bnbIcon);
        assertEquals(R.drawable.favorite_on, shadowOf(bnbIcon.getDrawable()).getCreatedFromResId());
        assertEquals("73", text(v, R.id.header_five_favorite_count));
        click(bnbIcon);
        assertEquals(R.drawable.favorite, shadowOf(bnbIcon.getDrawable()).getCreatedFromResId());

        // Holiday 2 starts unfavourited. After one tap, a freshly started screen for it also shows
        // the filled icon, so the state outlives the screen that set it. The last tap leaves it
        // unfavourited again for later tests in the class.
        Intent holiday = new Intent(app, HolidayDetailActivity.class).putExtra("holiday_id", 2).putExtra("holiday_title", "住进山里的一周");
        HolidayDetailActivity d = start(HolidayDetailActivity.class, holiday);
        ImageView icon = (ImageView) d.findViewById(R.id.favorite);
        assertEquals(R.drawable.favorite, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(icon);
        assertEquals(R.drawable.favorite_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        HolidayDetailActivity again = start(HolidayDetailActivity.class, holiday);
        ImageView shown = (ImageView) again.findViewById(R.id.favorite);
        assertEquals(R.drawable.favorite_on, shadowOf(shown.getDrawable()).getCreatedFromResId());
        click(shown);
        assertEquals(R.drawable.favorite, shadowOf(shown.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void unknownTokenOpensSignInThroughTheLoginAction() {
        // With a token the backend does not accept, favourite sends the implicit login action,
        // which resolves to SendSMSActivity. The count stays at record 1's 36.
        SDK.sharedUtil().saveString("token", "expired");
        BnbDetailActivity a = start(BnbDetailActivity.class, new Intent(app, BnbDetailActivity.class).putExtra("bid", 1));
        click(a.findViewById(R.id.header_five_favorite));
        Intent login = nextStarted();
        assertEquals("cn.melvezo.taike.ui.login", login.getAction());
        assertEquals(SendSMSActivity.class.getName(),
                app.getPackageManager().resolveActivity(login, 0).activityInfo.name);
        assertEquals("36", text(a, R.id.header_five_favorite_count));
    }

    private HomePageActivity homeWithTab(int tabId) {
        HomePageActivity home = start(HomePageActivity.class);
        // Starting home can queue other screens, such as the day's sleep sign. Draining them
        // leaves nextStarted with only what the test itself opens.
        while (nextStarted() != null) {
            // the day's sleep sign may open first
        }
        click(home.findViewById(tabId));
        return home;
    }

    private static View tab(HomePageActivity home, Class<? extends Fragment> type) {
        // Returns the root view of the first added fragment of the given type, and fails the test
        // when there is none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Signs the seeded user in through the app's SMS and login screens. */
    private void signIn() {
        SendSMSActivity sms = start(SendSMSActivity.class);
        ((EditText) sms.findViewById(R.id.phone)).setText("13800000000");
        // The SMS code reaches the test only through standard output. TeeStream copies each byte
        // to the real stream and to a buffer, and finally restores System.out even when the click
        // throws.
        PrintStream out = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new TeeStream(out, seen), true));
        try {
            click(sms.findViewById(R.id.next));
        } finally {
            System.setOut(out);
        }
        // The code is the run of digits after the number in the printed line; if no such line was
        // printed, the test fails.
        Matcher code = Pattern.compile("SMS to 13800000000: (\\d+)").matcher(seen.toString());
        assertTrue(code.find());
        // The login screen gets the exact intent the SMS screen fired, so whatever that intent
        // carries is kept.
        LoginActivity login = start(LoginActivity.class, nextStarted());
        ((EditText) login.findViewById(R.id.auth_code)).setText(code.group(1));
        click(login.findViewById(R.id.login));
        assertTrue(login.isFinishing());
        assertFalse(SDK.sharedUtil().getString("token", "").isEmpty());
    }

    private static class TeeStream extends java.io.OutputStream {
        private final java.io.OutputStream a, b;

        TeeStream(java.io.OutputStream a, java.io.OutputStream b) {
            this.a = a;
            this.b = b;
        }

        @Override
        public void write(int c) throws java.io.IOException {
            a.write(c);
            b.write(c);
        }
    }
}
