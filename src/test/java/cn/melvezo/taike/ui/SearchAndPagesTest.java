/*
 * Drives the search, about, web, share, full-screen image and call-dialog screens under
 * Robolectric, and checks what each shows and which screen a tap starts. Screens are started with
 * the inherited start helper, and the next started intent is read with nextStarted, which gives
 * null when nothing was started. Search steps go through openSearch and searchFor. Both wait in
 * loaded until the latest dialog closes, so the lists hold the backend's answers before any
 * assertion. Share checks count the SDK's sendReq log lines to tell how many requests reached it.
 */
package cn.melvezo.taike.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.melvezo.TestActivity;
import cn.melvezo.net.model.ShareBean;
import cn.melvezo.taike.AppTest;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.holiday.detail.HolidayDetailActivity;
import cn.melvezo.taike.ui.homestay.detail.BnbDetailActivity;
import cn.melvezo.taike.ui.homestay.list.CityBnbsListActivity;
import cn.melvezo.taike.ui.homestay.list.TopicBnbsListActivity;
import cn.melvezo.taike.ui.personal.AboutTKActivity;
import cn.melvezo.taike.ui.search.SearchActivity;
import cn.melvezo.taike.ui.sleeper.ImageFullScreenActivity;
import cn.melvezo.taike.ui.widget.AdvancedWebView;
import cn.melvezo.taike.wxapi.WXEntryActivity;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class SearchAndPagesTest extends AppTest {

    @Test
    public void searchShowsSuggestionsAndFoundSectionsAndOpensThem() {
        SearchActivity search = openSearch();
        // Two lists share the screen: suggestions before a search and results after one, and only
        // one of them is visible at a time.
        ListView suggestions = (ListView) search.findViewById(R.id.list_view);
        ListView results = (ListView) search.findViewById(R.id.list_view_search_result);
        // The twelve rows form three sections, each a header followed by its entries: a header at
        // 0 with four homestays, a header at 5 with three cities, and a header at 9 with two
        // topics.
        assertEquals(12, suggestions.getAdapter().getCount());
        assertEquals("最新必住民宿", row(suggestions, 0));
        assertEquals("阳朔·遇龙河畔", row(suggestions, 1));
        assertEquals("必住目的地推荐", row(suggestions, 5));
        assertEquals("大理", row(suggestions, 6));
        assertEquals("情绪主题推荐", row(suggestions, 9));
        assertEquals("山居", row(suggestions, 10));
        // Each entry row opens its own screen with the entry's id in an int extra, under "bid" for
        // a homestay and "id" for a city or topic.
        assertOpened(tap(suggestions, 1), BnbDetailActivity.class, "bid", 6);
        assertOpened(tap(suggestions, 6), CityBnbsListActivity.class, "id", 1);
        assertOpened(tap(suggestions, 10), TopicBnbsListActivity.class, "id", 1);

        // A search hides the suggestions and fills the result list with matches grouped under
        // section headers.
        searchFor(search, "山");
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals(10, results.getAdapter().getCount());
        // The ten rows fall into four groups: a homestay header with three matches, then a holiday
        // header, a destination header and a topic header with one match each.
        String[] shown = {"必住民宿", "大理·苍山隐舍", "丽江·雪山下的院子", "莫干山·竹林深处", "度假美学",
                "住进山里的一周", "目的地", "莫干山", "主题", "山居"};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i], row(results, i));
        }
        assertOpened(tap(results, 2), BnbDetailActivity.class, "bid", 3);
        assertOpened(tap(results, 5), HolidayDetailActivity.class, "holiday_id", 2);
        assertOpened(tap(results, 7), CityBnbsListActivity.class, "id", 3);
        assertOpened(tap(results, 9), TopicBnbsListActivity.class, "id", 1);
        // Tapping a header row starts no screen, so tap returns null.
        assertNull(tap(results, 0));

        click(search.findViewById(R.id.back));
        assertTrue(search.isFinishing());
    }

    @Test
    public void suggestionsShowTheLatestHomestaysWhenHotWordsFail() throws Exception {
        JSONObject hotWords = stubData("hotWords");
        Object cities = hotWords.remove("cities"); // the stand-in then fails on api/v2/hotwords
        try {
            ListView suggestions = (ListView) openSearch().findViewById(R.id.list_view);
            // Only the latest-homestay section is left: its header and four rows.
            assertEquals(1 + 4, suggestions.getCount());
        } finally {
            // The data is put back in finally, so later tests get the full hot-word data even when
            // the assertion above fails.
            hotWords.put("cities", cities);
        }
    }

    @Test
    public void searchWithoutMatchShowsNothingFoundDialogAndSuggestionsAgain() {
        SearchActivity search = openSearch();
        // Each round first searches a word with matches so the result list is visible. It then
        // checks that an unknown, empty or blank word brings back the suggestions along with the
        // dialog.
        for (String word : new String[]{"火星", "", " "}) {
            searchFor(search, "大理");
            assertEquals(View.VISIBLE, search.findViewById(R.id.list_view_search_result).getVisibility());
            searchFor(search, word);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(texts(dialog.getWindow().getDecorView()).contains("没有找到相关内容"));
            assertEquals(View.GONE, search.findViewById(R.id.list_view_search_result).getVisibility());
            assertEquals(View.VISIBLE, search.findViewById(R.id.list_view).getVisibility());
            // The dialog dismisses itself; after two seconds of main-looper time it is no longer
            // showing.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void aboutShowsSixPagesWithCounter() {
        AboutTKActivity about = start(AboutTKActivity.class);
        ViewPager pager = (ViewPager) about.findViewById(R.id.cover);
        assertEquals(6, pager.getAdapter().getCount());
        // The counter shows the item plus one over the page count, so item 5 reads "6/6".
        assertEquals("1/6", text(about, R.id.page));
        pager.setCurrentItem(5);
        assertEquals("6/6", text(about, R.id.page));
        pager.setCurrentItem(2);
        assertEquals("3/6", text(about, R.id.page));
    }

    @Test
    public void webPageLoadsUrlTakesTitleAndSharesThroughScript() throws Exception {
        String url = backend.url() + "web/ssform.html";
        TKWebActivity page = start(TKWebActivity.class, new Intent(app, TKWebActivity.class).putExtra("URL", url));
        AdvancedWebView web = (AdvancedWebView) page.findViewById(R.id.web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The title callback is fired by hand, as the page would fire it on load, and the header
        // copies the title.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "试睡员招募");
        assertEquals("试睡员招募", text(page, R.id.header_seven_title));

        click(page.findViewById(R.id.header_seven_share));
        // The page's script reaches the app through the object registered as "androidShare". The
        // test calls its jsMethod the same way, by reflection, after checking that the method is
        // exposed to JavaScript.
        Object js = shadowOf(web).getJavascriptInterface("androidShare");
        Method share = js.getClass().getMethod("jsMethod", String.class);
        assertTrue(share.isAnnotationPresent(JavascriptInterface.class));
        share.setAccessible(true);
        share.invoke(js, "{\"url\":\"" + url + "\",\"title\":\"试睡员招募\",\"desc\":\"替你睡遍全国\"}");
        Intent sent = nextStarted();
        assertEquals(WXEntryActivity.class.getName(), sent.getComponent().getClassName());
        ShareBean bean = (ShareBean) sent.getSerializableExtra("share_data");
        assertEquals(url, bean.getUrl());
        assertEquals("试睡员招募", bean.getTitle());
        // The JSON has no cover field, so the cover checked here is filled in by the app with an
        // image under a fixed CDN prefix.
        assertTrue(bean.getCover().startsWith("http://cdn.melvezo.cn/"));
    }

    @Test
    public void shareSendsToChatOrMomentsAndClosesOnTapOutside() {
        // The count is a running total because the log keeps the sendReq lines from earlier
        // rounds.
        int sent = 0;
        for (int entry : new int[]{R.id.share_micro_msg, R.id.share_friend_circle}) {
            final WXEntryActivity sheet = openShare();
            click(sheet.findViewById(entry));
            // The sheet finishes asynchronously after the tap, so the log is counted only once it
            // has finished.
            waitFor(new BooleanSupplier() {
                @Override
                public boolean getAsBoolean() {
                    return sheet.isFinishing();
                }
            });
            assertEquals(++sent, sendReqLogs());
        }
        WXEntryActivity sheet = openShare();
        assertFalse(sheet.isFinishing());
        // A tap on the empty area around the sheet closes it without a request, so the count stays
        // the same.
        click(sheet.findViewById(R.id.place_holder));
        assertTrue(sheet.isFinishing());
        assertEquals(sent, sendReqLogs());
    }

    @Test
    public void fullScreenImageShowsAndClosesOnTouch() {
        final ImageFullScreenActivity screen = start(ImageFullScreenActivity.class,
                new Intent(app, ImageFullScreenActivity.class).putExtra(ImageFullScreenActivity.URL, backend.url() + "img/avatar_1.png"));
        final ImageView image = (ImageView) screen.findViewById(R.id.image);
        // The image loads asynchronously, and a ColorDrawable does not count as loaded, so the
        // wait lasts until some other drawable is set.
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return image.getDrawable() != null && !(image.getDrawable() instanceof ColorDrawable);
            }
        });
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (10, 10) is enough to close the screen; no up event is sent.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void callDialogShowsNumberAndCalls() {
        // Starting this activity shows a call dialog with the number in the upper text and the
        // call action in the lower one.
        start(TestActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("13800000000", ((TextView) dialog.findViewById(R.id.up_text)).getText().toString());
        click(dialog.findViewById(R.id.down_text));
        // The call action starts an ACTION_CALL intent for the shown number and dismisses the
        // dialog.
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000000", call.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void testMainPrintsSpacedTextAndDate() throws Exception {
        // System.out is swapped for a UTF-8 buffer to capture what main prints, and it is restored
        // in finally even if the call throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // The cast to Object passes the empty array as main's single argument instead of
            // spreading it as varargs.
            Class.forName("Test").getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        } finally {
            System.setOut(out);
        }
        // The match is exact, so the output must carry no trailing newline.
        assertEquals("张 三 1990-07-01", printed.toString("UTF-8"));
    }

    private WXEntryActivity openShare() {
        // The share data points at a backend page and image, and start hands it to the sheet as a
        // serializable extra.
        ShareBean bean = new ShareBean();
        bean.setUrl(backend.url() + "web/bills/1.html");
        bean.setCover(backend.url() + "img/bill_1.png");
        bean.setTitle("年度榜单");
        bean.setDesc("态客榜单");
        return start(WXEntryActivity.class, new Intent(app, WXEntryActivity.class).putExtra("share_data", bean));
    }

    /** WeChat is not installed: the SDK logs each request it was given and refuses it. */
    private static int sendReqLogs() {
        int n = 0;
        // Only lines under the SDK's API tag that begin with sendReq are counted, one per request
        // handed over.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (item.msg.startsWith("sendReq")) {
                n++;
            }
        }
        return n;
    }

    private SearchActivity openSearch() {
        SearchActivity search = start(SearchActivity.class);
        loaded();
        return search;
    }

    private void searchFor(SearchActivity search, String word) {
        EditText field = (EditText) search.findViewById(R.id.search_edit_text);
        field.setText(word);
        // Firing the send editor action runs the search, as the keyboard's send key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
        loaded();
    }

    /** The screen's loading dialog goes once its requests are answered (a request may start after settle() saw none). */
    private void loaded() {
        // The dialog is captured before waiting, so the wait tracks that one dialog even if a
        // later one appears.
        final Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(new BooleanSupplier() {
            @Override
            public boolean getAsBoolean() {
                return !loading.isShowing();
            }
        });
    }

    private static String row(ListView list, int position) {
        // Row views are built from the adapter rather than read off the screen, so rows outside
        // the visible area can be checked too.
        View view = list.getAdapter().getView(position, null, list);
        return ((TextView) view.findViewById(R.id.title)).getText().toString();
    }

    private Intent tap(ListView list, int position) {
        // The position doubles as the row id, and the result is the started intent, or null when
        // the tap started nothing.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return nextStarted();
    }

    private static void assertOpened(Intent intent, Class<? extends Activity> screen, String key, int id) {
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The -1 default makes a missing extra fail against the expected id.
        assertEquals(id, intent.getIntExtra(key, -1));
    }

    /**
     * Collects every TextView's text depth-first with no separators, so a message can be found
     * with contains.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
