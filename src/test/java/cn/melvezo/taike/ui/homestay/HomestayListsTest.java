/*
 * Robolectric tests for the homestay browsing screens: the home tab's list, banner pager, city and
 * topic strips and column links, the full city and topic lists, the billboard and recommendation
 * lists, and how a list handles a failed load. Each test starts screens through the AppTest
 * helpers and drives them with clicks, item taps and synthetic drag gestures. It checks each
 * action by popping the intent it started with expect, so clicks and checks must stay in the same
 * order. The helpers share one pattern: move a list or grid to a position, call settle, then read
 * the child view. Backend data comes from stubData, which the banner test edits in place and
 * restores.
 */
package cn.melvezo.taike.ui.homestay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melvezo.net.model.ShareBean;
import cn.melvezo.taike.AppTest;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.TKWebActivity;
import cn.melvezo.taike.ui.frontpage.HomePageActivity;
import cn.melvezo.taike.ui.homestay.detail.BnbDetailActivity;
import cn.melvezo.taike.ui.homestay.list.CityBnbsListActivity;
import cn.melvezo.taike.ui.homestay.list.CitysListActivity;
import cn.melvezo.taike.ui.homestay.list.HorizontalTopBnbsListActivity;
import cn.melvezo.taike.ui.homestay.list.TopicBnbsListActivity;
import cn.melvezo.taike.ui.homestay.list.TopicsListActivity;
import cn.melvezo.taike.wxapi.WXEntryActivity;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomestayListsTest extends AppTest {

    /**
     * Walks the home tab from top to bottom: list rows, the five banner pages, the city and topic
     * strips with their more links, the three column links and a row tap, and ends with a located
     * refresh that turns distances on.
     */
    @Test
    public void homestaysTabFillsHeadersAndListAndOpensEveryEntry() {
        View home = homeTab();
        ListView list = (ListView) home.findViewById(R.id.pull_to_refresh_list);
        // The count is two leading positions plus six homestays; the checks below show position 2
        // is the first homestay and position 3 the second.
        assertEquals(2 + 6, list.getCount());
        assertEquals("大理·苍山隐舍", text(row(list, 2), R.id.title));
        // With no location fix the distance label stays hidden; the end of this test checks that
        // it turns visible once a fix arrives.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.distance).getVisibility());
        // The list is scrolled back to position 0 so the header views holding the pager and strips
        // are laid out before they are read.
        list.setSelection(0);
        settle();

        List<View> banners = banners(home);
        assertEquals(5, banners.size());
        click(banners.get(1));
        // Each banner click is checked at once, because expect pops the next started intent and a
        // second click first would put its intent ahead.
        assertEquals(backend.url() + "api/v4/recommend", expect(RecommendBnbActivity.class).getStringExtra("URL"));
        click(banners.get(2));
        assertEquals(backend.url() + "api/v4/billboards", expect(BillBoardListActivity.class).getStringExtra("URL"));
        click(banners.get(3));
        assertEquals(backend.url() + "web/summer.html", expect(TKWebActivity.class).getStringExtra("URL"));

        RecyclerView cities = (RecyclerView) home.findViewById(R.id.home_header_pager_city);
        assertEquals(4, cities.getAdapter().getItemCount());
        // The second city in the strip starts the city list with that city's title and id 2 as
        // extras.
        click(cities.getChildAt(1));
        Intent city = expect(CityBnbsListActivity.class);
        assertEquals("丽江", city.getStringExtra("title"));
        assertEquals(2, city.getIntExtra("id", -1));
        RecyclerView topics = (RecyclerView) home.findViewById(R.id.home_header_pager_topic);
        assertEquals(4, topics.getAdapter().getItemCount());
        click(topics.getChildAt(2));
        Intent topic = expect(TopicBnbsListActivity.class);
        assertEquals("古镇", topic.getStringExtra("title"));
        assertEquals(3, topic.getIntExtra("id", -1));
        click(home.findViewById(R.id.show_more_city));
        // The strip shows four cities but the more link passes all five to the list screen as a
        // serializable list; topics are four in both places.
        assertEquals(5, ((List<?>) expect(CitysListActivity.class).getSerializableExtra("Citys_Data")).size());
        click(home.findViewById(R.id.show_more_topic));
        assertEquals(4, ((List<?>) expect(TopicsListActivity.class).getSerializableExtra("Topic_Data")).size());
        int[] columns = {R.id.want_sleep_container, R.id.by_sleep_container, R.id.want_build_container};
        String[] pages = {"want_sleep", "by_sleep", "want_build"};
        // columns and pages are paired by index, so both arrays must keep the same length and
        // order.
        for (int i = 0; i < columns.length; i++) {
            click(home.findViewById(columns[i]));
            assertEquals(backend.url() + "web/columns/" + pages[i] + ".html", expect(TKWebActivity.class).getStringExtra("URL"));
        }

        click(row(list, 3));
        assertEquals(2, expect(BnbDetailActivity.class).getIntExtra(BnbDetailActivity.BID, -1));

        // The fix must reach the list's LocationManager before the pull, so the reload that the
        // pull starts knows a position and fills the distance label.
        locate(list.getContext());
        pull(list);
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.distance).getVisibility());
    }

    /**
     * Loads the home tab once with an empty banner array and once with the seeded banners, which
     * are reversed after the first load to check that a refresh replaces them.
     */
    @Test
    public void homestaysTabTakesNoBannersAndChangedBannersOnRefresh() throws Exception {
        // stubData returns the array the backend serves, so edits here change later responses;
        // seeded keeps a copy that the finally block puts back for other tests.
        JSONArray banners = stubData("banners");
        List<Object> seeded = new ArrayList<>(banners);
        try {
            banners.clear();
            View bare = homeTab();
            // Having no banners leaves the list unchanged: two leading positions and six
            // homestays.
            assertEquals(2 + 6, ((ListView) bare.findViewById(R.id.pull_to_refresh_list)).getCount());
            assertEquals(0, banners(bare).size());

            banners.addAll(seeded);
            View home = homeTab();
            // Reversing after the load and before the pull means only a fresh fetch can change the
            // pages; index 1 then opens the page that index 3 opened in the first test.
            Collections.reverse(banners);
            pull((ListView) home.findViewById(R.id.pull_to_refresh_list));
            click(banners(home).get(1));
            assertEquals(backend.url() + "web/summer.html", expect(TKWebActivity.class).getStringExtra("URL"));
        } finally {
            banners.clear();
            banners.addAll(seeded);
        }
    }

    @Test
    public void citiesListAllCitiesAndOpenTheTappedCityWithItsHomestays() {
        View home = homeTab();
        click(home.findViewById(R.id.show_more_city));
        // The city list is created from the intent the more link just started, so it gets the same
        // extras.
        CitysListActivity cities = start(CitysListActivity.class, nextStarted());
        AbsListView grid = (AbsListView) cities.findViewById(R.id.citys_bnb_list_view);
        // Two leading positions come before the five cities, so position 6 is the last city.
        assertEquals(2 + 5, grid.getCount());
        assertEquals("阳朔", text(row(grid, 6), R.id.title));
        // Position 1 is not a city and starts nothing; position 4 is the third city, id 3.
        tap(grid, 1);
        assertNull(nextStarted());
        tap(grid, 4);
        Intent open = expect(CityBnbsListActivity.class);
        assertEquals(3, open.getIntExtra("id", -1));

        CityBnbsListActivity city = start(CityBnbsListActivity.class, open);
        assertEquals("莫干山", text(city, R.id.header_two_title));
        ListView list = (ListView) city.findViewById(R.id.pull_to_refresh_list);
        // One leading position plus the single homestay of that city, at position 1 with bid 4.
        assertEquals(1 + 1, list.getCount());
        assertEquals("莫干山·竹林深处", text(row(list, 1), R.id.title));
        click(row(list, 1));
        assertEquals(4, expect(BnbDetailActivity.class).getIntExtra(BnbDetailActivity.BID, -1));
    }

    @Test
    public void aListReportsAServerThatIsDownOrAnswersWithAnErrorPage() throws Exception {
        // The two bodies cover a server that gives no answer and one that answers with an HTML
        // error page; each pass must show exactly one network toast.
        for (String body : new String[]{null, "<html><body>502 Bad Gateway</body></html>"}) {
            serverAnswers(body);
            // The toast count is read at the start of each pass, so the second pass checks only
            // its own toast.
            int toasts = ShadowToast.shownToastCount();
            start(CityBnbsListActivity.class, new Intent(app, CityBnbsListActivity.class).putExtra("id", 1));
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("网络连接异常，请稍后重试", ShadowToast.getTextOfLatestToast());
            // After the failure the loading dialog must be closed again.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void topicsListAllTopicsAndOpenTheTappedTopicWithItsHomestays() {
        View home = homeTab();
        click(home.findViewById(R.id.show_more_topic));
        TopicsListActivity topics = start(TopicsListActivity.class, nextStarted());
        AbsListView grid = (AbsListView) topics.findViewById(R.id.topic_list_view);
        // Two leading positions come before four topics; position 1 starts nothing, and position
        // 3, the second topic, opens id 2.
        assertEquals(2 + 4, grid.getCount());
        tap(grid, 1);
        assertNull(nextStarted());
        tap(grid, 3);
        Intent open = expect(TopicBnbsListActivity.class);
        assertEquals(2, open.getIntExtra("id", -1));

        TopicBnbsListActivity topic = start(TopicBnbsListActivity.class, open);
        assertEquals("海边", text(topic, R.id.header_two_title));
        ListView list = (ListView) topic.findViewById(R.id.pull_to_refresh_list);
        // One leading position plus the topic's two homestays; position 2 is the second one, bid
        // 5.
        assertEquals(1 + 2, list.getCount());
        assertEquals("厦门·曾厝垵海景房", text(row(list, 2), R.id.title));
        click(row(list, 2));
        assertEquals(5, expect(BnbDetailActivity.class).getIntExtra(BnbDetailActivity.BID, -1));
    }

    @Test
    public void billboardBannerListsBillsAndABillShowsItsHomestaysAndShares() {
        // Banner page 2 starts BillBoardListActivity, which is then created from that same intent.
        click(banners(homeTab()).get(2));
        BillBoardListActivity bills = start(BillBoardListActivity.class, nextStarted());
        assertEquals("年 度 榜 单", text(bills, R.id.header_three_title));
        RecyclerView recycler = (RecyclerView) bills.findViewById(R.id.recycler_view);
        // The adapter holds three bills; child 1 is the bill with id 2, whose screen repeats its
        // title and shows a two-line summary.
        assertEquals(3, recycler.getAdapter().getItemCount());
        assertEquals("年度最美海景民宿", text(recycler.getChildAt(1), R.id.title));
        click(recycler.getChildAt(1));
        Intent open = expect(HorizontalTopBnbsListActivity.class);
        assertEquals(2, open.getIntExtra("id", -1));

        HorizontalTopBnbsListActivity bill = start(HorizontalTopBnbsListActivity.class, open);
        assertEquals("年度最美海景民宿", text(bill, R.id.header_two_title));
        assertEquals("推开窗，\n就是整片大海。", text(bill, R.id.header_summary));
        ListView list = (ListView) bill.findViewById(R.id.pull_to_refresh_list);
        assertEquals(1 + 2, list.getCount());
        assertEquals("大理·洱海边的白房子", text(row(list, 1), R.id.title));
        // Sharing starts WXEntryActivity with a ShareBean that carries the bill's title.
        click(bill.findViewById(R.id.share));
        ShareBean share = (ShareBean) expect(WXEntryActivity.class).getSerializableExtra("share_data");
        assertEquals("年度最美海景民宿", share.getTitle());
    }

    @Test
    public void recommendBannerListsLatestHomestaysAndReloadsOnPull() {
        click(banners(homeTab()).get(1));
        // Built through an ActivityController instead of start so the test can later pause, stop
        // and destroy the screen and watch its location listener go away.
        ActivityController<RecommendBnbActivity> screen = Robolectric.buildActivity(RecommendBnbActivity.class, nextStarted()).setup();
        settle();
        RecommendBnbActivity recommend = screen.get();
        ListView list = (ListView) recommend.findViewById(R.id.pull_to_refresh_list);
        // This list has no leading positions, so position 0 is already the first homestay.
        assertEquals(4, list.getCount());
        assertEquals("阳朔·遇龙河畔", text(row(list, 0), R.id.title));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.distance).getVisibility());
        click(row(list, 1));
        assertEquals(5, expect(BnbDetailActivity.class).getIntExtra(BnbDetailActivity.BID, -1));

        locate(recommend);
        pull(list);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.distance).getVisibility());
        LocationManager locations = (LocationManager) recommend.getSystemService(Context.LOCATION_SERVICE);
        // The listener count is read while the screen is live; tearing the screen down must remove
        // exactly one listener.
        int listening = shadowOf(locations).getLocationUpdateListeners().size();
        screen.pause().stop().destroy();
        assertEquals(listening - 1, shadowOf(locations).getLocationUpdateListeners().size());
    }

    /** Starts the home screen as the launch screen does and returns the view of its first tab. */
    private View homeTab() {
        HomePageActivity activity = start(HomePageActivity.class);
        // Drains every intent queued during start-up, so later expect calls see only intents the
        // test's own clicks start.
        while (nextStarted() != null) {
            // the sleep sign of the day
        }
        // The first tab is the fragment the home screen puts into R.id.container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** The banner pages in the order of the padded banner list. */
    private static List<View> banners(View home) {
        ViewGroup pager = (ViewGroup) home.findViewById(R.id.home_header_horizontal_list);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(pager.getChildAt(i));
        }
        // Child order in the pager need not match on-screen order, so pages are sorted by left
        // edge, and Collections.sort keeps pages with equal left edges in their original order.
        Collections.sort(pages, new Comparator<View>() {
            @Override
            public int compare(View a, View b) {
                return a.getLeft() - b.getLeft();
            }
        });
        return pages;
    }

    /**
     * Pops the next started intent, fails unless it targets type, and returns it so the caller can
     * read extras or start that screen.
     */
    private Intent expect(Class<?> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A tap on the grid cell at this adapter position. */
    private void tap(AbsListView grid, int position) {
        View cell = row(grid, position);
        // performItemClick runs the grid's item click listener with the position and its adapter
        // id, as a real tap would, and settle lets any work that follows finish.
        grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
        settle();
    }

    private View row(AbsListView list, int position) {
        // setSelection brings the position into view, and child indexes count from the first
        // visible position; for example, position 6 with position 4 first visible is child 2.
        list.setSelection(position);
        settle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A location fix as the network provider reports it. */
    private static void locate(Context context) {
        // simulateLocation hands this network fix to the listeners registered with the context's
        // LocationManager.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(25.60);
        location.setLongitude(100.27);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Scrolls the list to its top, then drags its pull-to-refresh view down well past the header and lets go. */
    private void pull(ListView list) {
        list.setSelection(0);
        settle();
        // The touch events are sent to the list's parent, not to the list itself.
        View view = (View) list.getParent();
        float x = view.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Twenty moves, 10 ms and 40 px apart, take the finger from y 10 to y 810, where ACTION_UP
        // lets go at 300 ms.
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 40, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, 810, 0));
        settle();
    }
}
