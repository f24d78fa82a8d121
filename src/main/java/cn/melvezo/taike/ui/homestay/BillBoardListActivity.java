/*
 * Shows a vertical list of ranking entries fetched from the path of the URL passed in the
 * launching intent, with an optional title from the intent. initViews sets up the header, adapter
 * and loading dialog, registers listeners and then triggers the first load; later loads come from
 * pull-to-refresh. Each load fills one of two lists shared with the adapter, with bill entries
 * taking precedence over bnb entries. Tapping an entry opens HorizontalTopBnbsListActivity with
 * that entry's id and title.
 */
package cn.melvezo.taike.ui.homestay;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.BnbBean;
import cn.melvezo.net.model.HomeRepDto;
import cn.melvezo.net.model.HotBnbsBean;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.homestay.list.HorizontalTopBnbsListActivity;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;

import com.elvovex.PullToRefreshView;

import java.net.URI;
import java.util.ArrayList;

public class BillBoardListActivity extends TKBaseActivity {

    @BindView(R.id.header_three_back)
    ImageView headerThreeBack;
    @BindView(R.id.header_three_title)
    TextView headerThreeTitle;
    @BindView(R.id.header_three_right_button)
    TextView headerThreeRightButton;
    @BindView(R.id.pull_to_refresh_view)
    PullToRefreshView mPullToRefreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String url;
    private String path;

    /**
     * Both lists are given to the adapter once in initViews; loads only clear and refill these
     * same instances and then call notifyDataSetChanged, never assign new ones.
     */
    private ArrayList<HotBnbsBean> mData;
    private ArrayList<BnbBean> mBnbData;
    private BillBoardListAdapter adapter;

    private TKLoadingDialog loadingDialog;
    /**
     * Stays true until the first loadData call shows the dialog, so refreshes after that run
     * without it.
     */
    private boolean isFirstEntry = true;
    @Override
    public int getLayoutId() {
        return R.layout.billboard_list_activity;
    }

    @Override
    public void initViews() {

        url = getIntent().getStringExtra("URL");
        String title = getIntent().getStringExtra("TITLE");
        path = URI.create(url).getPath();

        if(title!=null){
            headerThreeTitle.setText(title);
        }
        headerThreeRightButton.setVisibility(View.GONE);

        mData = new ArrayList<HotBnbsBean>();
        mBnbData = new ArrayList<BnbBean>();
        adapter = new BillBoardListAdapter(mData,mBnbData,BillBoardListActivity.this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The dialog is built only while isFirstEntry is still true.
        if(isFirstEntry){
            if (loadingDialog == null) {
                loadingDialog = new TKLoadingDialog.Builder(this).create();
            }
        }

        // setListener uses adapter, so it must come after the adapter is constructed.
        setListener();

        loadData();

    }

    @OnClick({R.id.header_three_back})
    void click(View view){
        switch (view.getId()) {
            case R.id.header_three_back:
                finish();
                break;
        }
    }

    private void loadData(){

        // The loading dialog is only shown for the first load
        if(isFirstEntry){
            if (loadingDialog != null) {
                loadingDialog.show();
                // The flag is cleared only when a dialog was actually shown; with a null dialog it
                // stays true.
                isFirstEntry = false;
            }
        }

        // The first load and every refresh request the same path, and the result arrives in one of
        // the two callbacks below.
        SDK.net().getList(BillBoardListActivity.this,path,"0","0", HomeRepDto.class,
                new ITKNetListener<HomeRepDto>() {
                    @Override
                    public void success(int code, HomeRepDto homeRepDto) {
                        // Null content or a msg other than exactly SUCCESS leaves both lists
                        // unchanged, but still falls through to dismiss the dialog and stop
                        // refreshing.
                        if(homeRepDto.getContent()!=null &&
                                "SUCCESS".equals(homeRepDto.getMsg())){
                            // bnbs are read only when the bill list is null or empty; if both are
                            // empty, the previously shown data stays.
                            if(homeRepDto.getContent().getBill_list()!=null &&
                                    homeRepDto.getContent().getBill_list().size()!=0){
                                mData.clear();
                                mData.addAll(homeRepDto.getContent().getBill_list());
                                adapter.notifyDataSetChanged();
                            }else if(homeRepDto.getContent().getBnbs()!=null &&
                                    homeRepDto.getContent().getBnbs().size()!=0){
                                mBnbData.clear();
                                mBnbData.addAll(homeRepDto.getContent().getBnbs());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Guarded by isShowing because refresh loads never show the dialog.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        if(mPullToRefreshView!=null){
                            mPullToRefreshView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void failed(int code, String msg) {
                        // Every failure code shows the same long toast and keeps the existing list
                        // data.
                        Toast.makeText(BillBoardListActivity.this,"网络连接异常，请稍后重试",Toast.LENGTH_LONG).show();

                        if(mPullToRefreshView!=null){
                            mPullToRefreshView.setRefreshing(false);
                        }
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    private void setListener(){
        adapter.setmOnItemClickListener(new BillBoardListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(BillBoardListActivity.this, HorizontalTopBnbsListActivity.class);
                // position indexes mData, so the id and title come from the bill entries.
                intent.putExtra("id", mData.get(position).getId());
                intent.putExtra("title", mData.get(position).getTitle());
                startActivity(intent);
            }
        });
        mPullToRefreshView.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull reruns loadData, whose callbacks both call setRefreshing(false) to end
                // the spinner.
                loadData();
            }

            @Override
            public void onRefreshComplete() {

            }

            @Override
            public void onBeginPullDown() {

            }
        });
    }

}
