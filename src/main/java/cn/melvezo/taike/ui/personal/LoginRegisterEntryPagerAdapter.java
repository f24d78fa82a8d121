package cn.melvezo.taike.ui.personal;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melvezo.taike.R;

/**
 * The four intro pages of the entry screen, one line of text each. The activity wraps at 4 and has
 * four dots, so the page count must stay 4.
 */
public class LoginRegisterEntryPagerAdapter extends PagerAdapter {
    private static final String[] INTROS = {
            "发现值得一住的民宿",
            "试睡大师亲身入住，真实推荐",
            "度假美学，遇见理想的生活",
            "收藏喜欢的民宿，随时出发"
    };
    private LayoutInflater mInflater;

    public LoginRegisterEntryPagerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return INTROS.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mInflater.inflate(R.layout.login_register_entry_pager_item, container, false);
        TextView text = view.findViewById(R.id.intro_text);
        text.setText(INTROS[position]);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
