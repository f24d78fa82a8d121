package cn.melvezo.taike.ui.homestay;

import android.content.Context;

import cn.melvezo.net.model.BnbBean;

import java.util.ArrayList;

/**
 * Rows of the "最新推荐" list: the same homestay rows as the home tab.
 */
public class RecommendBnbAdapter extends HomeBnbsAdapter {

    public RecommendBnbAdapter(ArrayList<BnbBean> data, Context context) {
        super(data, context);
    }
}
