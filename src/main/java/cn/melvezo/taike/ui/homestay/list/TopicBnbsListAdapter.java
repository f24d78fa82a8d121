package cn.melvezo.taike.ui.homestay.list;

import android.content.Context;

import cn.melvezo.net.model.BnbBean;
import cn.melvezo.taike.ui.homestay.HomeBnbsAdapter;

import java.util.ArrayList;

/**
 * Rows of the homestays of one topic, below the topic header: the same rows as the home tab.
 */
public class TopicBnbsListAdapter extends HomeBnbsAdapter {

    public TopicBnbsListAdapter(Context context, ArrayList<BnbBean> data) {
        super(data, context);
    }
}
