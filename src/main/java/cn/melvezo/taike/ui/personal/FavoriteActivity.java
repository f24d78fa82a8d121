/*
 * Lists the user's favorites fetched from "api/v2/stars", grouped into a 民宿 group built from the
 * bnb list and a 专题 group built from the aesthetics list. loadData sends the request and shows a
 * loading dialog only on the first load. Its success callback stores the content in mData and
 * calls setData, which rebuilds the group list the adapter was given and notifies it.
 * Pull-to-refresh calls loadData again. Both callbacks stop the dialog and the refresh indicator,
 * and when both lists are empty an empty-state layout replaces the list.
 */
package cn.melvezo.taike.ui.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.BnbBean;
import cn.melvezo.net.model.FavoriteListBean;
import cn.melvezo.net.model.HolidayAestheticBean;
import cn.melvezo.net.model.response.FavoriteGroupByType;
import cn.melvezo.net.model.response.FavoriteRepDto;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;

import com.elvovex.PullToRefreshView;

import java.util.ArrayList;

/**
 * 收藏
 */
public class FavoriteActivity extends TKBaseActivity {
    @BindView(R.id.pull_to_refresh_list)
    ListView pull_to_refresh_list;
    @BindView(R.id.pull_to_refresh_view)
    PullToRefreshView pull_to_refresh_view;
    @BindView(R.id.header_three_right_button)
    TextView header_three_right_button;
    @BindView(R.id.header_three_title)
    TextView header_three_title;
    @BindView(R.id.no_favorite_layout)
    LinearLayout no_favorite_layout;
    private FavoriteListBean mData;
    private FavoriteAdapter mAdapter;
    /**
     * Passed to the adapter once in initViews. setData clears and refills this same instance and
     * then calls notifyDataSetChanged, instead of handing the adapter a new list.
     */
    private ArrayList<FavoriteGroupByType> mFavoriteGroupByType;
    /**
     * True until the first loadData shows the dialog; later loads, including pull-to-refresh, run
     * without it.
     */
    private boolean isFirstEntry = true;

    private ArrayList<BnbBean> mBnbs;
    private ArrayList<HolidayAestheticBean> mAesthetics;
    private TKLoadingDialog loadingDialog;

    @Override public int getLayoutId() {
        return R.layout.favorite;
    }

    @Override public void initViews() {
        header_three_right_button.setVisibility(View.GONE);
        header_three_title.setText("收 藏");
        mFavoriteGroupByType = new ArrayList<>();
        mAdapter = new FavoriteAdapter(this, mFavoriteGroupByType);
        pull_to_refresh_list.setAdapter(mAdapter);

        // The dialog is built while isFirstEntry is still true, before the first loadData, so that
        // call can show it.
        if (isFirstEntry) {
            if (loadingDialog == null) {
                loadingDialog = new TKLoadingDialog.Builder(this).create();
            }
        }
        loadData();
        setListener();
    }

    /**
     * 获取数据
     */
    private void loadData() {
        if (isFirstEntry) {
            if (loadingDialog != null) {
                loadingDialog.show();
                // Cleared only once the dialog has actually been shown, so every refresh relies on
                // the pull indicator instead.
                isFirstEntry = false;
            }
        }

        SDK.net().getList(this, "api/v2/stars", "", "", FavoriteRepDto.class, new ITKNetListener<FavoriteRepDto>() {
            @Override
            public void success(int code, FavoriteRepDto data) {
                // Only SUCCESS replaces the list. NOLOGIN shows a toast saying the login has
                // expired and keeps the old rows; any other message changes nothing. In every case
                // the dialog and the refresh indicator are stopped below.
                if ("SUCCESS".equals(data.getMsg())) {
                    mData = data.getContent();
                    setData();
                } else if ("NOLOGIN".equals(data.getMsg())) {
                    Toast.makeText(FavoriteActivity.this, "登录状态失效,请重新登录", Toast.LENGTH_LONG).show();
                }
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // The null check guards against the view no longer being bound when the reply
                // arrives.
                if (pull_to_refresh_view != null) {
                    pull_to_refresh_view.setRefreshing(false);
                }
            }
            @Override
            public void failed(int code, String msg) {
                // On failure the current list stays as it was, and the user can pull again to
                // retry.
                Toast.makeText(FavoriteActivity.this, "网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (pull_to_refresh_view != null) {
                    pull_to_refresh_view.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Each list counts as empty when it is null or has size 0. There are four cases: both
        // empty shows the empty layout; only bnbs empty gives one 专题 group; only aesthetics empty
        // gives one 民宿 group; both present gives 民宿 first, then 专题.
        mBnbs = mData.getBnbs();
        mAesthetics = mData.getAesthetics();
        // Cleared before rebuilding so a refresh does not append duplicate groups. In the
        // both-empty case the adapter is also left with nothing.
        mFavoriteGroupByType.clear();

        if ((mBnbs == null || mBnbs.size() == 0) && (mAesthetics == null || mAesthetics.size() == 0)) {
            pull_to_refresh_view.setVisibility(View.GONE);
            no_favorite_layout.setVisibility(View.VISIBLE);
        } else {
            if (mBnbs == null || mBnbs.size() == 0) {
                pull_to_refresh_view.setVisibility(View.VISIBLE);
                no_favorite_layout.setVisibility(View.GONE);
                FavoriteGroupByType as = new FavoriteGroupByType();
                as.setType("专题");
                ArrayList<FavoriteGroupByType.FavoriteList> listAs = new ArrayList<>();
                // The flag is set only for more than three items: 4 aesthetics set it true,
                // exactly 3 set it false. The 民宿 group uses the same threshold.
                if (mAesthetics.size() > 3) {
                    as.setShowBnbButton(true);
                } else {
                    as.setShowBnbButton(false);
                }
                for (int i = 0; i < mAesthetics.size(); i++) {
                    FavoriteGroupByType.FavoriteList itemAs = new FavoriteGroupByType.FavoriteList();
                    // The aesthetic id goes into the bid slot, so both kinds of favorite share one
                    // row type.
                    itemAs.setBid(mAesthetics.get(i).getAid());
                    itemAs.setTitle(mAesthetics.get(i).getTitle());
                    itemAs.setSubTitle(mAesthetics.get(i).getSubTitle());
                    itemAs.setCover(mAesthetics.get(i).getCover());
                    listAs.add(itemAs);
                }
                as.setList(listAs);
                mFavoriteGroupByType.add(as);
            } else {
                if (mAesthetics == null || mAesthetics.size() == 0) {
                    pull_to_refresh_view.setVisibility(View.VISIBLE);
                    no_favorite_layout.setVisibility(View.GONE);
                    FavoriteGroupByType bnbType = new FavoriteGroupByType();
                    bnbType.setType("民宿");
                    ArrayList<FavoriteGroupByType.FavoriteList> listBnbs = new ArrayList<>();
                    if (mBnbs.size() > 3) {
                        bnbType.setShowBnbButton(true);
                    } else {
                        bnbType.setShowBnbButton(false);
                    }
                    for (int i = 0; i < mBnbs.size(); i++) {
                        FavoriteGroupByType.FavoriteList itemBnbs = new FavoriteGroupByType.FavoriteList();
                        itemBnbs.setBid(mBnbs.get(i).getBid());
                        itemBnbs.setTitle(mBnbs.get(i).getTitle());
                        // Bnb rows take getSubTitle1, where aesthetic rows take getSubTitle.
                        itemBnbs.setSubTitle(mBnbs.get(i).getSubTitle1());
                        itemBnbs.setCover(mBnbs.get(i).getCover());
                        listBnbs.add(itemBnbs);
                    }
                    bnbType.setList(listBnbs);
                    mFavoriteGroupByType.add(bnbType);
                } else {
                    // Both lists have items: the 民宿 group is added before 专题, which fixes their
                    // order in the list.
                    pull_to_refresh_view.setVisibility(View.VISIBLE);
                    no_favorite_layout.setVisibility(View.GONE);
                    FavoriteGroupByType bnbType = new FavoriteGroupByType();
                    bnbType.setType("民宿");
                    ArrayList<FavoriteGroupByType.FavoriteList> listBnbs = new ArrayList<>();
                    if (mBnbs.size() > 3) {
                        bnbType.setShowBnbButton(true);
                    } else {
                        bnbType.setShowBnbButton(false);
                    }
                    for (int i = 0; i < mBnbs.size(); i++) {
                        FavoriteGroupByType.FavoriteList itemBnbs = new FavoriteGroupByType.FavoriteList();
                        itemBnbs.setBid(mBnbs.get(i).getBid());
                        itemBnbs.setTitle(mBnbs.get(i).getTitle());
                        itemBnbs.setSubTitle(mBnbs.get(i).getSubTitle1());
                        itemBnbs.setCover(mBnbs.get(i).getCover());
                        listBnbs.add(itemBnbs);
                    }
                    bnbType.setList(listBnbs);
                    mFavoriteGroupByType.add(bnbType);

                    FavoriteGroupByType as = new FavoriteGroupByType();
                    as.setType("专题");
                    ArrayList<FavoriteGroupByType.FavoriteList> listAs = new ArrayList<>();
                    if (mAesthetics.size() > 3) {
                        as.setShowBnbButton(true);
                    } else {
                        as.setShowBnbButton(false);
                    }
                    for (int i = 0; i < mAesthetics.size(); i++) {
                        FavoriteGroupByType.FavoriteList itemAs = new FavoriteGroupByType.FavoriteList();
                        itemAs.setBid(mAesthetics.get(i).getAid());
                        itemAs.setTitle(mAesthetics.get(i).getTitle());
                        itemAs.setSubTitle(mAesthetics.get(i).getSubTitle());
                        itemAs.setCover(mAesthetics.get(i).getCover());
                        listAs.add(itemAs);
                    }
                    as.setList(listAs);
                    mFavoriteGroupByType.add(as);
                }
            }
        }
        // Runs in every case, including the empty one, so the adapter matches the cleared or
        // rebuilt list.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.header_three_back)
    void click(View view) {
        switch (view.getId()) {
            case R.id.header_three_back:
                // Back closes the screen without refreshing anything.
                finish();
                break;
        }
    }

    /**
     * 下拉刷新的监听事件
     */
    private void setListener() {
        // Each pull runs loadData again. Both loadData callbacks call setRefreshing(false), so the
        // indicator stops on success and on failure alike.
        pull_to_refresh_view.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override public void onRefresh() {
                loadData();
            }

            @Override public void onBeginPullDown() {
            }

            @Override public void onRefreshComplete() {
            }
        });
    }
}
