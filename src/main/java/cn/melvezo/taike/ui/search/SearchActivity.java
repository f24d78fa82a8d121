/*
 * Shows a search screen: on start it fills one list with the newest homestays followed by hot
 * destination and theme words, and a keyboard search switches to a second list of grouped results.
 * Two requests chain: loadData fetches the newest list and, only when its reply reports SUCCESS,
 * calls loadHotWord, which appends to the same mData list, so the loading dialog spans both calls.
 * Each row is a SearchListBean whose integer type marks it as a header or an item, and the click
 * listeners map item types to detail or list screens. When a search leaves the result list empty,
 * a dialog appears and the handler closes it two seconds later.
 */
package cn.melvezo.taike.ui.search;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.melvezo.net.model.BnbBean;
import cn.melvezo.net.model.CityBean;
import cn.melvezo.net.model.HolidayAestheticBean;
import cn.melvezo.net.model.SearchHotwordResultRepDto;
import cn.melvezo.net.model.SearchListBean;
import cn.melvezo.net.model.SearchNewListResultRepDto;
import cn.melvezo.net.model.SearchResultBean;
import cn.melvezo.net.model.SearchResultRepDto;
import cn.melvezo.net.model.SearchTopicBean;
import cn.melvezo.net.model.TopicAndCityBean;
import cn.melvezo.net.model.response.SearchHotWordBan;
import cn.melvezo.sdk.SDK;
import cn.melvezo.sdk.interfaces.ITKNetListener;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.Util;
import cn.melvezo.taike.ui.base.TKBaseActivity;
import cn.melvezo.taike.ui.holiday.detail.HolidayDetailActivity;
import cn.melvezo.taike.ui.homestay.detail.BnbDetailActivity;
import cn.melvezo.taike.ui.homestay.list.CityBnbsListActivity;
import cn.melvezo.taike.ui.homestay.list.TopicBnbsListActivity;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;

import java.util.ArrayList;

public class SearchActivity extends TKBaseActivity {
	@BindView(R.id.search_edit_text)
	EditText searchEditText;
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.list_view)
	ListView listView;
	@BindView(R.id.list_view_search_result)
	ListView list_view_search_result;
	/**
	 * Adapter for listView, built over mData, so every change to mData needs notifyDataSetChanged
	 * to show.
	 */
	private SearchAdapter mAdapter;
	private SearchResultAdapter mAdapterSearchResult;
	/**
	 * Rows for the start list: types 0 and 2 are section headers, 1 is a homestay, and 3 and 5 are
	 * hot-word entries.
	 */
	private ArrayList<SearchListBean> mData;
	/**
	 * Rows for the search list: type 0 is a header, 1 a homestay, 2 a holiday, 3 a city and 5 a
	 * topic.
	 */
	private ArrayList<SearchListBean> mDataSearchResult;
	private TKLoadingDialog loadingDialog;
	/**
	 * Holds the most recent no-result dialog so the handler can close it later.
	 */
	private Dialog mCallDialog;
	
	@Override
	public int getLayoutId() {
		return R.layout.search_layout;
	}

	@Override
	public void initViews() {
		// Lists, adapters and the loading dialog are all created before loadData, because loadData
		// shows the dialog and its callbacks append to mData.
		mData = new ArrayList<SearchListBean>();
		mDataSearchResult = new ArrayList<SearchListBean>();
		mAdapter = new SearchAdapter(mData,this);
		mAdapterSearchResult = new SearchResultAdapter(mDataSearchResult,this);
		listView.setAdapter(mAdapter);
		list_view_search_result.setAdapter(mAdapterSearchResult);
		loadingDialog = new TKLoadingDialog.Builder(this).create();
		loadData();
		setListener();
	}

	@OnClick(R.id.back)
	void click(View v){
		// Only the back button is bound, and it closes the screen.
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}
	
	private void loadData() {
		if (loadingDialog != null) {
			loadingDialog.show();
		}
		// The loading dialog shown above stays open until this request fails, reports something
		// other than SUCCESS, or loadHotWord finishes.
		SDK.net().getList(SearchActivity.this, "api/v2/newwords/list ", "",
				"", SearchNewListResultRepDto.class,
				new ITKNetListener<SearchNewListResultRepDto>() {
					@Override
					public void success(int code,
							SearchNewListResultRepDto dataRep) {
						if ("SUCCESS".equals(dataRep.getMsg())) {
							ArrayList<BnbBean> data = dataRep.getContent();
							if (data != null && data.size() != 0) {
								// mData is cleared only when the reply has homestays, so an empty
								// reply keeps earlier rows.
								mData.clear();
								// One header row, then one type 1 row per homestay; three
								// homestays give four rows.
								mData.add(new SearchListBean(
										0,
										0, "", "最新必住民宿", "", ""));
								for (int i = 0; i < data.size(); i++) {
									mData.add(new SearchListBean(
											1,
											data.get(i).getBid(), data.get(i)
													.getCover(), data.get(i)
													.getTitle(), data.get(i)
													.getSubTitle1(), ""));
								}
								mAdapter.notifyDataSetChanged();
							}
							// Called even when the homestay list is empty.
							loadHotWord();
						} else {
							// Without SUCCESS the hot words are never requested, so the dialog
							// must be closed here.
							if (loadingDialog != null && loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}
						}
					}

					@Override
					public void failed(int code, String msg) {
						Toast.makeText(SearchActivity.this,
								"网络连接异常，请稍后重试", Toast.LENGTH_LONG)
								.show();
						if (loadingDialog != null && loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
					}
				});
	}
	
	// 2.加载热门词
		private void loadHotWord() {
			// Rows are appended after the homestay rows in mData, so this call depends on loadData
			// having run first.
			SDK.net().getList(SearchActivity.this, "api/v2/hotwords", "", "",
					SearchHotwordResultRepDto.class,
					new ITKNetListener<SearchHotwordResultRepDto>() {
						@Override
						public void success(int code,
								SearchHotwordResultRepDto dataRep) {
							if ("SUCCESS".equals(dataRep.getMsg())) {
								SearchHotWordBan data = dataRep.getContent();
								if (data != null) {
									ArrayList<TopicAndCityBean> topic = data.getTopic();
									if (topic != null && topic.size() != 0) {
										// Example: two topics and one city add a header, two type
										// 3 rows, a header and one type 5 row, so after four
										// homestay rows mData holds nine.
										mData.add(new SearchListBean(
												2,
												0, "", "必住目的地推荐", "", ""));
										for (int i = 0; i < topic.size(); i++) {
											// Type 3 rows open CityBnbsListActivity when clicked.
											mData.add(new SearchListBean(
													3,
													topic.get(i)
															.getSourceId(), "",
													topic.get(i).getName(), "",
													""));
										}
									}
									ArrayList<TopicAndCityBean> city = data.getCity();
									if (city != null && city.size() != 0) {
										mData.add(new SearchListBean(
												2,
												0, "", "情绪主题推荐", "", ""));
										for (int i = 0; i < city.size(); i++) {
											// Type 5 rows open TopicBnbsListActivity when clicked.
											mData.add(new SearchListBean(
													5,
													city
															.get(i)
															.getSourceId(), "",
													city.get(i).getName(), "",
													""));
										}
									}
									mAdapter.notifyDataSetChanged();
								}
							}
							// Runs whether or not the reply reported SUCCESS, ending the dialog
							// opened in loadData.
							if (loadingDialog != null && loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}

						}

						@Override
						public void failed(int code, String msg) {
							Toast.makeText(SearchActivity.this,
									"网络连接异常，请稍后重试", Toast.LENGTH_LONG).show();
							if (loadingDialog != null && loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}
						}
					});

		}

		private void setListener() {
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					// position indexes mData directly because the adapter is built on it; header
					// types 0 and 2 match no branch, so tapping a header does nothing.
					if (1 == mData
							.get(position).getType()) {
						Intent intent = new Intent(SearchActivity.this,BnbDetailActivity.class);
						intent.putExtra("bid", mData.get(position).getId());
						startActivity(intent);
					}else if(3
							== mData.get(position).getType()){
						Intent intent = new Intent(SearchActivity.this,CityBnbsListActivity.class);
						intent.putExtra("id", mData.get(position).getId());
						intent.putExtra("title", mData.get(position).getTitle());
						startActivity(intent);
					}else if(5
							== mData.get(position).getType()){
						Intent intent = new Intent(SearchActivity.this,TopicBnbsListActivity.class);
						intent.putExtra("id", mData.get(position).getId());
						intent.putExtra("title", mData.get(position).getTitle());
						startActivity(intent);
					}
				}
			});

			list_view_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Here type 2 means a holiday, unlike the start list, where 2 is a header.
					if (1 ==  mDataSearchResult
							.get(position).getType()) {
						Intent intent = new Intent(SearchActivity.this,BnbDetailActivity.class);
						intent.putExtra("bid", mDataSearchResult.get(position).getId());
						startActivity(intent);
					}else if (2 ==  mDataSearchResult
							.get(position).getType()) {
						Intent intent = new Intent(SearchActivity.this,HolidayDetailActivity.class);
						intent.putExtra("holiday_id",mDataSearchResult.get(position).getId());
						intent.putExtra("holiday_title", mDataSearchResult.get(position).getTitle());
						startActivity(intent);
					}else if(3
							== mDataSearchResult.get(position).getType()){
						Intent intent = new Intent(SearchActivity.this,CityBnbsListActivity.class);
						intent.putExtra("id", mDataSearchResult.get(position).getId());
						intent.putExtra("title", mDataSearchResult.get(position).getTitle());
						startActivity(intent);
					}else if(5
							== mDataSearchResult.get(position).getType()){
						Intent intent = new Intent(SearchActivity.this,TopicBnbsListActivity.class);
						intent.putExtra("id", mDataSearchResult.get(position).getId());
						intent.putExtra("title", mDataSearchResult.get(position).getTitle());
						startActivity(intent);
					}
				}
			});
			
			//点击键盘的搜索
			searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				
				@Override
				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event) {
					// Reacts to the keyboard's send action or to the Enter key.
					if (actionId == EditorInfo.IME_ACTION_SEND
							|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
						// soft keyboard actions arrive without a key event
						if (event == null) {
							search(v.getText().toString().trim());
						} else {
							// A hardware Enter sends both DOWN and UP; searching only on UP runs
							// one search per press, while returning true consumes both.
							switch (event.getAction()) {
							case KeyEvent.ACTION_UP:
								search(v.getText().toString().trim());
								break;
							}
						}
						return true;
					}
					return false;
				}
			});
		}

		private void search(String search) {
			if (loadingDialog != null) {
				loadingDialog.show();
			}
			// Uri.encode escapes the query so it fits in one path segment, e.g. "a b" becomes
			// "a%20b".
			SDK.net().getList(SearchActivity.this, "api/v2/search/" + Uri.encode(search), "",
					"", SearchResultRepDto.class,
					new ITKNetListener<SearchResultRepDto>() {
						@Override
						public void success(int code,
								SearchResultRepDto data) {
							if ("SUCCESS".equals(data.getMsg())) {
								Log.v("TAG", "================");
								SearchResultBean content = data.getContent();
								if (content != null) {
									// Old results are cleared only when content is present; a null
									// content leaves the previous rows in place and unredrawn.
									mDataSearchResult.clear();
									ArrayList<BnbBean> bnbs = content.getBnbs();
									if (bnbs != null && bnbs.size() != 0) {
										// Search headers carry their label in the last argument
										// and leave the title empty, unlike the start list
										// headers.
										mDataSearchResult.add(new SearchListBean(
												0,
												0, "", "", "", "必住民宿"));
										for (int i = 0; i < bnbs.size(); i++) {
											mDataSearchResult.add(new SearchListBean(
													1,
													bnbs.get(i).getBid(), bnbs.get(i)
															.getCover(), bnbs.get(i)
															.getTitle(), bnbs.get(i)
															.getSubTitle1(), ""));
										}
									}

									// Each group adds its own header only when it has items; two
									// homestays and one city give five rows: header, two
									// homestays, header, one city.
									ArrayList<HolidayAestheticBean> aesthetics = content
											.getAesthetics();
									if (aesthetics != null && aesthetics.size() != 0) {
										mDataSearchResult.add(new SearchListBean(
												0,
												0, "", "", "", "度假美学"));
										for (int i = 0; i < aesthetics.size(); i++) {
											mDataSearchResult.add(new SearchListBean(
													2,
													aesthetics.get(i).getAid(),
													aesthetics.get(i).getCover(),
													aesthetics.get(i).getTitle(),
													aesthetics.get(i).getSubTitle(),
													""));
										}
									}

									ArrayList<CityBean> citys = content.getCitys();
									if (citys != null && citys.size() != 0) {
										mDataSearchResult.add(new SearchListBean(
												0,
												0, "", "", "", "目的地"));
										for (int i = 0; i < citys.size(); i++) {
											mDataSearchResult.add(new SearchListBean(
													3,
													citys.get(i).getId(), citys
															.get(i).getImage(), citys
															.get(i).getName(), citys
															.get(i).getSubTitle1(),
													""));
										}
									}

									ArrayList<SearchTopicBean> topics = content.getTopics();
									if (topics != null && topics.size() != 0) {
										mDataSearchResult.add(new SearchListBean(
												0,
												0, "", "", "", "主题"));
										for (int i = 0; i < topics.size(); i++) {
											mDataSearchResult.add(new SearchListBean(
													5,
													topics.get(i).getId(), topics
															.get(i).getImage(), topics
															.get(i).getName(), topics
															.get(i).getSubTitle1(), ""));
										}
									}
									
									// The views swap to the result list only when at least one row
									// was added.
									if (mDataSearchResult != null
											&& mDataSearchResult.size() != 0) {
										mAdapterSearchResult.notifyDataSetChanged();
										list_view_search_result.setVisibility(View.VISIBLE);
										listView.setVisibility(View.GONE);
									}
								}
							}
							if (loadingDialog != null && loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}
							// Also reached when the reply lacks SUCCESS and the list was already
							// empty: the no-result dialog shows, the start list returns, and
							// message 1 is posted to close the dialog after 2000 ms.
							if (mAdapterSearchResult != null
									&& mDataSearchResult.size() == 0) {
								mCallDialog = Util
										.callSearchResultDialog(SearchActivity.this);
								mCallDialog.show();
								list_view_search_result.setVisibility(View.GONE);
								listView.setVisibility(View.VISIBLE);
								handler.sendEmptyMessageDelayed(1, 2000);
							}
						}
						@Override
						public void failed(int code, String msg) {
							if (loadingDialog != null && loadingDialog.isShowing()) {
								loadingDialog.dismiss();
							}
						}
					});
		}

		private int t = 0;
		/**
		 * Created when the activity is built, so its messages run on that thread's looper, the
		 * same one the views use.
		 */
		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Because each empty search replaces mCallDialog, the delayed message closes
				// whichever dialog is newest; the isShowing check skips one the user already
				// dismissed.
				if (msg.what == 1 && mCallDialog != null) {
					if (mCallDialog.isShowing()) {
						mCallDialog.dismiss();
					}
				}
			}
		};

}
