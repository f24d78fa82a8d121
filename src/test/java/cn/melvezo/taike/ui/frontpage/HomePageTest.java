/*
 * Checks the entry screen's self-advancing pager and the home screen: its bottom tabs, its search
 * shortcuts, the bus events that close screens, and the sleep-sign screen that home opens. idleFor
 * moves main-looper time in 100 ms steps so that tasks which repost themselves fire on schedule.
 * startHomeOnNewDevice sets a fresh device id before starting home, so the first home start for
 * that id opens the sign screen while a later start does not. shownTab finds the single visible
 * base fragment and fails if two are visible.
 */
package cn.melvezo.taike.ui.frontpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import cn.melvezo.net.EventMsgBean;
import cn.melvezo.net.core.Bus;
import cn.melvezo.net.model.ShareBean;
import cn.melvezo.taike.AppTest;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.base.TKBaseFragment;
import cn.melvezo.taike.ui.holiday.HomeHolidayFragment;
import cn.melvezo.taike.ui.homestay.HomeBnbsFragment;
import cn.melvezo.taike.ui.personal.LoginRegisterEntryActivity;
import cn.melvezo.taike.ui.personal.PersonalCenterFragment;
import cn.melvezo.taike.ui.search.SearchActivity;
import cn.melvezo.taike.ui.sleeper.HomeSleeperFragment;
import cn.melvezo.taike.wxapi.WXEntryActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomePageTest extends AppTest {

    /** Lets time pass in small steps, so a task that posts itself again runs on time. */
    private static void idleFor(long ms) {
        // Time rounds up to whole steps, so idleFor(150) runs two 100 ms steps, 200 ms in all.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static int dot(LoginRegisterEntryActivity activity, int id) {
        // Returns the drawable resource the dot image was made from, which tells dot_select from
        // dot_normal.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The stand-in marks a sign read per device id (Util.getImie); each call takes a new one. */
    private HomePageActivity startHomeOnNewDevice() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("t1-" + System.nanoTime());
        return start(HomePageActivity.class);
    }

    private static Class<?> shownTab(HomePageActivity home) {
        Class<?> shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only TKBaseFragment tabs count; a second visible one fails assertNull, and none
            // visible gives null.
            if (f instanceof TKBaseFragment && !f.isHidden()) {
                assertNull(shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    @Test
    public void entryScreenAdvancesPagerShowsLogoOpensHomeAndClosesOnBus() {
        ActivityController<LoginRegisterEntryActivity> screen = Robolectric.buildActivity(LoginRegisterEntryActivity.class).setup();
        // settle lets start-up work run before the timed checks begin.
        settle();
        LoginRegisterEntryActivity entry = screen.get();
        ViewPager pager = (ViewPager) entry.findViewById(R.id.view_pager);
        View logo = entry.findViewById(R.id.logo);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, logo.getVisibility());
        // The timeline runs as follows: the logo shows by 1200 ms and the pager reaches page 1 by
        // 3000 ms. It reaches page 3 by 9000 ms and wraps to page 0 by 12000 ms, one page per 3000
        // ms.
        idleFor(1200);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertEquals(0, pager.getCurrentItem());
        idleFor(1800);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(R.drawable.dot_select, dot(entry, R.id.dot_two));
        assertEquals(R.drawable.dot_normal, dot(entry, R.id.dot_one));
        idleFor(6000);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(R.drawable.dot_select, dot(entry, R.id.dot_four));
        assertEquals(R.drawable.dot_normal, dot(entry, R.id.dot_three));
        idleFor(3000);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.dot_select, dot(entry, R.id.dot_one));
        assertEquals(R.drawable.dot_normal, dot(entry, R.id.dot_four));

        assertTrue(text(entry, R.id.login_register_button).startsWith("点击进入"));
        // Entering starts home but leaves this screen open; the "close" bus message is what
        // finishes it.
        click(entry.findViewById(R.id.login_register_button));
        assertEquals(HomePageActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(entry.isFinishing());
        Bus.bus.post("close");
        assertTrue(entry.isFinishing());
        screen.pause().stop().destroy();
        // After destroy the page must stay put for another 3000 ms, showing that the advancing
        // task no longer runs.
        int page = pager.getCurrentItem();
        idleFor(3000);
        assertEquals(page, pager.getCurrentItem());
    }

    @Test
    public void entryPagerGoesOnFromASwipedPage() {
        LoginRegisterEntryActivity entry = start(LoginRegisterEntryActivity.class);
        ViewPager pager = (ViewPager) entry.findViewById(R.id.view_pager);
        idleFor(1000);
        // The next advance goes on from the swiped page, giving page 3 at 3000 ms where the
        // unswiped schedule would give page 1.
        pager.setCurrentItem(2);
        idleFor(2000);
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void homeTabsSwitchSearchOpensAndLogoutCloses() {
        HomePageActivity home = startHomeOnNewDevice();
        // On a fresh device id, home first opens the sign screen with a sign image URL from the
        // backend.
        Intent sign = nextStarted();
        assertEquals(SleeperSignsActivity.class.getName(), sign.getComponent().getClassName());
        assertTrue(sign.getStringExtra(SleeperSignsActivity.SLEEP_SIGN_URL).startsWith(backend.url() + "img/sign"));
        assertEquals(HomeBnbsFragment.class, shownTab(home));
        int[] tabs = {R.id.bottom_tab_holiday, R.id.bottom_tab_sleeper, R.id.bottom_tab_personal, R.id.bottom_tab_homestay};
        Class<?>[] fragments = {HomeHolidayFragment.class, HomeSleeperFragment.class, PersonalCenterFragment.class,
                HomeBnbsFragment.class};
        String[] titles = {"度 假 美 学", "试 睡 大 师", "个 人 中 心", "城外游的100种玩法"};
        // Clicking each tab in turn shows its fragment alone and sets its header title, ending
        // back on the homestay tab.
        for (int i = 0; i < tabs.length; i++) {
            click(home.findViewById(tabs[i]));
            assertEquals(fragments[i], shownTab(home));
            assertEquals(titles[i], text(home, R.id.header_title));
        }

        // Tab switches start nothing, and the queue must be empty here so the next intent surely
        // comes from the search field.
        assertNull(nextStarted());
        // Focusing the search field, rather than clicking it, opens search once pending work has
        // run.
        home.findViewById(R.id.search).requestFocus();
        settle();
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(home.findViewById(R.id.header_right_button));
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());

        Bus.bus.post(new EventMsgBean("Logout", false));
        assertTrue(home.isFinishing());
    }

    @Test
    public void recreatedHomeShowsOneTab() {
        ActivityController<HomePageActivity> home = Robolectric.buildActivity(HomePageActivity.class).setup();
        settle();
        // After recreate, the restored fragments must still leave a single visible tab, the
        // homestay one.
        home.recreate();
        settle();
        assertEquals(HomeBnbsFragment.class, shownTab(home.get()));
    }

    @Test
    public void sleepSignEnlargesSharesAndClosesOnBackground() {
        startHomeOnNewDevice();
        Intent intent = nextStarted();
        String url = intent.getStringExtra(SleeperSignsActivity.SLEEP_SIGN_URL);
        SleeperSignsActivity signs = start(SleeperSignsActivity.class, intent);
        View image = signs.findViewById(R.id.sleep_sign);
        View share = signs.findViewById(R.id.share);
        // After 1500 ms the sign has shrunk to 0.65 scale with the share button hidden.
        idleFor(1500);
        assertEquals(0.65f, image.getScaleX(), 0.01f);
        assertEquals(View.GONE, share.getVisibility());

        // A tap toggles the sign to full size and shows the share button; a second tap returns it
        // to 0.65 with share hidden.
        click(image);
        idleFor(500);
        assertEquals(1f, image.getScaleX(), 0.01f);
        assertEquals(View.VISIBLE, share.getVisibility());
        click(share);
        Intent shared = nextStarted();
        assertEquals(WXEntryActivity.class.getName(), shared.getComponent().getClassName());
        // The shared cover is the sign image URL the screen was given.
        assertEquals(url, ((ShareBean) shared.getSerializableExtra("share_data")).getCover());

        click(image);
        idleFor(500);
        assertEquals(0.65f, image.getScaleX(), 0.01f);
        assertEquals(View.GONE, share.getVisibility());

        assertFalse(signs.isFinishing());
        click(signs.findViewById(R.id.sleep_sign_bg));
        assertTrue(signs.isFinishing());
    }

    @Test
    public void readSignIsNotShownAgainAndNoUrlClosesTheSign() {
        startHomeOnNewDevice();
        assertEquals(SleeperSignsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // This start uses the same device id, so the sign is not opened again.
        start(HomePageActivity.class);
        assertNull(nextStarted());

        // Started without the URL extra, the sign screen finishes at once.
        assertTrue(start(SleeperSignsActivity.class).isFinishing());
    }
}
