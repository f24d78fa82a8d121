/*
 * Loads one billboard from the SDK network layer, using the id and title from the launching
 * Intent, and shows it as a square cover and summary header above its entries. A successful reply
 * fills the header and refills, in place, the one list the adapter was built on, so the adapter
 * only needs a change notification. The same load runs again on every pull-down refresh. The
 * loading dialog appears on the first load only, and later loads rely on the refresh indicator,
 * which both success and failure stop. The share button passes the loaded share data to
 * WXEntryActivity.
 */
package cn.melvezo.taike.ui.homestay.list;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.BillBoardBean;
import cn.melvezo.net.model.BillBoardListBean;
import cn.melvezo.net.model.BillBoardListRepDto;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;
import cn.melvezo.taike.wxapi.WXEntryActivity;

import com.elvovex.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one billboard, chosen by the int extra BILLBOARD_ID, as a cover and summary header above
 * its entry list. Pulling down reloads the whole billboard.
 */
public class HorizontalTopBnbsListActivity extends TKBaseActivity{

    @BindView(R.id.header_two_title)
    TextView title;

    @BindView(R.id.tel)
    ImageView tel;

    @BindView(R.id.favorite)
    ImageView favorite;

    @BindView(R.id.share)
    ImageView share;
    /** 刷新View。 */
    @BindView(R.id.pull_to_refresh_view)
    PullToRefreshView pull_to_refresh_view;

    @BindView(R.id.pull_to_refresh_list)
    ListView pull_to_refresh_list;
    /** ListView顶部Header底图。 */
    private ImageView mHeaderCover;
    /** ListView顶部Header介绍。 */
    private TextView mHeaderSummary;
    /** ListView数据的适配器。 */
    private HorizontalTopListAdapter mAdpter;
    /** 榜单id。 */
    private int id;
    /** 请求到得榜单靠顶部信息。 */
    private BillBoardListBean mData;
    /** 榜单里得信息。 */
    private ArrayList<BillBoardBean> mBillBoardBeen;
    /** 是否第一次进入加载Loading显示。 */
    private boolean isFirstEntry = true;
    /** 加载Loading。 */
    private TKLoadingDialog loadingDialog;

    /** 榜单ID。 */
    public static final String BILLBOARD_ID = "id";
    public static final String BILLBOARD_TITLE = "title";

    @Override
    public int getLayoutId() {
        return R.layout.horizontal_top_bnbs_list;
    }

    @Override
    public void initViews() {
        // Only the share action stays visible in the title bar; tel and favorite are hidden.
        tel.setVisibility(View.GONE);
        favorite.setVisibility(View.GONE);
        title.setText(getIntent().getStringExtra(BILLBOARD_TITLE));
        View header = getLayoutInflater().inflate(R.layout.horizontal_top_list_header, null);
        mHeaderCover = header.findViewById(R.id.header_cover);
        mHeaderSummary = header.findViewById(R.id.header_summary);
        // Fixing the cover height to the screen width before any image arrives gives a square slot
        // that matches the screen-width by screen-width size setHeader loads into.
        mHeaderCover.getLayoutParams().height = Util.getScreenWidth(this);
        // -1 marks an absent extra and skips the initial request; a pull-down still calls
        // loadData.
        id = getIntent().getIntExtra(BILLBOARD_ID, -1);
        mBillBoardBeen = new ArrayList<BillBoardBean>();
        // The dialog is built once here and reused; loadData shows it only while isFirstEntry is
        // still true.
        if (isFirstEntry && loadingDialog == null)
            loadingDialog = new TKLoadingDialog.Builder(this).create();
        // The adapter keeps this same list instance, which loadData clears and refills in place,
        // so it must not be replaced by a new list.
        mAdpter = new HorizontalTopListAdapter(this, mBillBoardBeen);
        // The header is added before setAdapter, the order older ListView versions require; as
        // position 0 it is what the title tap scrolls back to.
        pull_to_refresh_list.addHeaderView(header);
        pull_to_refresh_list.setAdapter(mAdpter);
        if (id != -1)
            loadData();
        setListener();
    }

    /**
     * 根据榜单id，请求该榜单全部信息。
     */
    private void loadData(){
        // Clearing isFirstEntry here means loads started by pull-down never bring the dialog back.
        if (isFirstEntry && loadingDialog != null) {
            loadingDialog.show();
            isFirstEntry = false;
        }
        // The billboard id is appended to the path, e.g. id 12 gives api/v2/billboard/billList/12;
        // lat and lng are passed along as they stand.
        SDK.net().getList(this, "api/v2/billboard/billList/" + id, lat, lng, BillBoardListRepDto.class, new ITKNetListener<BillBoardListRepDto>() {

            @Override
            public void success(int code, BillBoardListRepDto data) {
                // The dialog is dismissed before the null check, so a null reply still clears it.
                if (loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                if (data != null) {
                    mData = data.getContent();
                    setHeader();
                    // Replacing rather than appending keeps a refresh from duplicating entries.
                    mBillBoardBeen.clear();
                    mBillBoardBeen.addAll(mData.getBillboardList());
                    mAdpter.notifyDataSetChanged();
                }
                // The refresh indicator is stopped on every success, whether or not data came
                // back.
                if (pull_to_refresh_view != null)
                    pull_to_refresh_view.setRefreshing(false);
            }

            @Override
            public void failed(int code, String msg) {
                // Shows a fixed network-error message whatever code and msg carry; the current
                // header and list are left as they were.
                Toast.makeText(HorizontalTopBnbsListActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
                if (pull_to_refresh_view != null)
                    pull_to_refresh_view.setRefreshing(false);
                if (loadingDialog !=null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
            }
        });
    }

    /**
     * 顶部封面和介绍控件赋值。
     */
    private void setHeader() {
        // The cover image is requested at screen width in both dimensions, matching the square
        // slot set in initViews.
        Util.loadPic2ImageView(this, mData.getBillboard().getHeader(), mHeaderCover, Util.getScreenWidth(this), Util.getScreenWidth(this));
        // Each '#' in the introduction becomes a line break, so 'A#B' shows as two lines.
        mHeaderSummary.setText(mData.getBillboard().getIntroduce().replace("#", "\n"));
    }

    /**
     * 标题、返回以及分享功能。
     */
    @OnClick({R.id.header_two_back, R.id.share, R.id.title})
    void click (View view) {
        switch (view.getId()) {
            case R.id.header_two_back:
                finish();
                break;
            case R.id.title:
                // Scrolls to the first row, which is the cover header.
                pull_to_refresh_list.smoothScrollToPosition(0);
                break;
            case R.id.share:
                goToShareActivity();
                break;
        }
    }

    /**
     * 列表下拉刷新功能。
     */
    private void setListener() {
        // Only onRefresh does work: each pull-down reruns the full load, and the begin and
        // complete callbacks are left empty.
        pull_to_refresh_view.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadData();
            }

            @Override
            public void onBeginPullDown() {
            }

            @Override
            public void onRefreshComplete() {
            }
        });
    }

    /**
     * 打开分享界面。
     */
    private void goToShareActivity() {
        // 数据尚未加载时无可分享内容
        if (mData == null)
            return;
        // Logs a share analytics event tagged with type horizontal_bnb before leaving the screen.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "horizontal_bnb");
        MobclickAgent.onEvent(this, "share", map);
        Intent intent = new Intent(this, WXEntryActivity.class);
        // Hands over the share payload of the loaded billboard under the share_data key.
        intent.putExtra("share_data", mData.getShare());
        startActivity(intent);
        // Slides the share screen in from the bottom; 0 gives this screen no exit animation.
        overridePendingTransition(R.anim.bottom_popup_window_in, 0);
    }
}
