/*
 * Shows the page named by the intent's "URL" extra in an AdvancedWebView, under a header reduced
 * to back, share and the page title. Sharing is a round trip: the share button runs the page's
 * shareForAndroid() script, a page script is expected to call androidShare.jsMethod with JSON, and
 * JsToJava parses that into mShareBean and opens WXEntryActivity with it. Back walks the web
 * view's history first, and lifecycle events and activity results are forwarded to the web view.
 */
package cn.melvezo.taike.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.ShareBean;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.widget.AdvancedWebView;
import cn.melvezo.taike.wxapi.WXEntryActivity;

import com.google.gson.Gson;

public class TKWebActivity extends TKBaseActivity implements AdvancedWebView.Listener {
    public static final String TAG = TKWebActivity.class.getCanonicalName();

    private String url, mShareTitle;
    /**
     * Filled only by jsMethod from the page's JSON, then sent to the share screen.
     */
    private ShareBean mShareBean;

    private static final int FILECHOOSER_RESULTCODE = 1;
    private ValueCallback<Uri[]> mUploadMessage;

    @BindView(R.id.title)
    View header;
    @BindView(R.id.header_seven_title)
    TextView headerSevenTitle;

    @Override
    public int getLayoutId() {
        return R.layout.tk_web_view;
    }

    @BindView(R.id.web)
    AdvancedWebView web;

    @BindView(R.id.header_seven_favorite_count)
    TextView mHeaderSevenFavoriteCount;
    @BindView(R.id.header_seven_favorite)
    ImageView mHeaderSevenFavorite;
    @BindView(R.id.header_seven_tel)
    ImageView mHeaderSevenTel;


    @Override
    public void initViews() {
        this.url = getIntent().getStringExtra("URL");
        // The shared header layout also has favorite and phone controls; this screen uses only
        // back, title and share.
        mHeaderSevenFavoriteCount.setVisibility(View.GONE);
        mHeaderSevenFavorite.setVisibility(View.GONE);
        mHeaderSevenTel.setVisibility(View.GONE);
        // Starts blank; onReceivedTitle fills it once the page reports its title.
        headerSevenTitle.setText("");
        header.setBackgroundColor(Color.WHITE);
        // Registers this activity, which implements AdvancedWebView.Listener, so onPageFinished
        // and the other callbacks below reach it.
        web.setListener(this, this);
        web.loadUrl(url);
        // The bridge object is exposed to page scripts under the global name androidShare.
        web.addJavascriptInterface(new JsToJava(), "androidShare");
        // Replaces the chrome client so page titles flow into the header; progress updates are
        // ignored.
        web.setWebChromeClient(new WebChromeClient(){
            public void onProgressChanged(WebView view,int progress){

            }
            // Called again for each page that reports a title, so the header follows navigation
            // and mShareTitle holds the latest one.
            public void onReceivedTitle(WebView view,String title){
                headerSevenTitle.setText(title);
                mShareTitle = title;
                super.onReceivedTitle(view, title);
            }
        });
    }

    @OnClick({R.id.header_seven_back ,R.id.header_seven_share})
    void click(View view) {
        switch (view.getId()) {
            // Back in the header closes the activity at once, even when the web view has history,
            // unlike the system back key.
            case R.id.header_seven_back:
                finish();
                break;
            case R.id.header_seven_share:
                loadJS();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when web.onBackPressed() returns true; a false result keeps it
        // open.
        if (!web.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the page history is walked before the activity's own
        // back handling; with no history the default path runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && web.canGoBack()) {
            web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result also reaches the web view, so requests it started itself can complete.
        web.onActivityResult(requestCode, resultCode, intent);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onResume() {
        super.onResume();
        // The web view pauses and resumes with the activity, through the overrides here.
        web.onResume();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onPause() {
        super.onPause();
        web.onPause();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        web.onDestroy();
    }

    /**
     * Only onPageFinished acts; the other Listener callbacks are left empty.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url) {
//      隐藏页面中的下载按钮
        web.loadUrl("javascript:(function(){var navs = document.getElementsByClassName('download_on') ;for (var i=0;i<navs.length;i++) {navs[i].style.display = 'none';}})()");

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType,
                                    long contentLength, String contentDisposition, String userAgent) {
    }

    @Override
    public void onExternalPageRequest(String url) {
    }

    //接收JS信息
    private class JsToJava {

        @JavascriptInterface
        public void jsMethod(String paramFromJS) {
            // paramFromJS must be a JSON object whose keys match ShareBean's fields; Gson maps
            // them by name.
            Log.v(TAG, "p=" + paramFromJS);
            Gson gson = new Gson();
            mShareBean = gson.fromJson(paramFromJS, ShareBean.class);
            // Whatever cover the page sent is replaced by one fixed image address before sharing.
            mShareBean.setCover("http://cdn.melvezo.cn/10.pic_hd.jpg?imageView2/2/w/150/h/150/q/75");
            goToShareActivity();
        }
    }

    //调用页面的分享方法后重新加载页面
    private void loadJS() {
        // shareForAndroid must exist in the current page; the second load returns to the starting
        // url, not to the page the user navigated to.
        web.loadUrl("javascript:shareForAndroid()");
        web.loadUrl(url);
    }

    //去分享页
    private void goToShareActivity(){
        Intent intent = new Intent(this,WXEntryActivity.class);
        // The share screen reads the bean back under the key "share_data".
        intent.putExtra("share_data",mShareBean);
        startActivity(intent);
        // The share screen slides in from the bottom; 0 means this activity gets no exit
        // animation.
        overridePendingTransition(R.anim.bottom_popup_window_in,0);
    }
}
