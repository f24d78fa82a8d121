package cn.melvezo.taike.ui.search;

import android.content.Context;

import cn.melvezo.net.model.SearchListBean;

import java.util.ArrayList;

/**
 * Result list of SearchActivity. Type 0 is a section header whose text is the label (必住民宿,
 * 度假美学, 目的地, 主题); types 1 (homestay), 2 (holiday), 3 (city) and 5 (topic) are rows with
 * cover, title and subTitle, as the suggestions' homestay rows. Clicks are handled by SearchActivity.
 */
public class SearchResultAdapter extends SearchAdapter {

    public SearchResultAdapter(ArrayList<SearchListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return ((SearchListBean) getItem(position)).getType() == 0 ? VIEW_HEADER : VIEW_BNB;
    }

    @Override
    String headerText(SearchListBean item) {
        return item.getLabel();
    }
}
