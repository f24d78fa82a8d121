package cn.melvezo.taike.ui.homestay.list;

import android.content.Context;

import cn.melvezo.net.model.BnbBean;
import cn.melvezo.taike.ui.homestay.HomeBnbsAdapter;

import java.util.ArrayList;

/**
 * Rows of the homestays of one city, below the city header: the same rows as the home tab.
 */
public class CityBnbsListAdapter extends HomeBnbsAdapter {

    public CityBnbsListAdapter(Context context, ArrayList<BnbBean> data) {
        super(data, context);
    }
}
