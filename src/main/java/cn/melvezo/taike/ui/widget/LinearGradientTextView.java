package cn.melvezo.taike.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose text is painted with a left-to-right gradient, from the text colour to the same
 * colour at 40% opacity.
 */
public class LinearGradientTextView extends TextView {

    public LinearGradientTextView(Context context) {
        super(context);
    }

    public LinearGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int start = getCurrentTextColor();
        int end = Color.argb(Color.alpha(start) * 2 / 5, Color.red(start), Color.green(start), Color.blue(start));
        getPaint().setShader(new LinearGradient(0, 0, w, 0, start, end, Shader.TileMode.CLAMP));
    }
}
