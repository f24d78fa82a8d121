/*
 * A full-screen dialog that its Builder creates in one of two forms. One is a loading view whose
 * image keeps stretching horizontally; the other is a two-line alert whose lower text dials the
 * number in the upper text. The dialog holds the animator, starting it in onStart and cancelling
 * it in onStop, so it runs only while shown.
 */
package cn.melvezo.taike.ui.widget;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvezo.taike.R;

public class TKLoadingDialog extends Dialog {
    /** The loading animation; it runs only while the dialog is shown. */
    private ObjectAnimator animator;

    public TKLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The two-text form never gets an animator, so this null check is needed.
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (animator != null) {
            animator.cancel();
        }
    }

    public static class Builder {
        private Context context;
        private ImageView loadingImg;
        private TextView upText;
        private TextView downText;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Adds 0.5 before truncating to round to the nearest pixel; for example, 70 dp at density
         * 3.0 gives 210.5, which becomes 210.
         */
        public static int dip2px(Context context, float dipValue) {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dipValue * scale + 0.5f);
        }

        public TKLoadingDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            TKLoadingDialog dialog = new TKLoadingDialog(context, R.style.loading_style);
            View view = inflater.inflate(R.layout.dialog_net_loading, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            //加载图片
            loadingImg = view.findViewById(R.id.loading_img);
            // scaleX runs from 1 to a pixel count used as a scale factor, so the peak stretch
            // depends on density; at density 2 the image widens up to 140 times.
            ObjectAnimator animator = ObjectAnimator.ofFloat(loadingImg, "scaleX", 1, dip2px(context, 70));
            animator.setRepeatMode(ObjectAnimator.REVERSE);
            animator.setDuration(1200);
            // INFINITE repeats forever. With REVERSE, each 1200 ms run goes out and the next comes
            // back. The dialog starts the animator when shown and cancels it when dismissed.
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            dialog.animator = animator;
            return dialog;
        }

        /**
         * Each call overwrites the Builder's text-view fields, so they refer to the most recently
         * created dialog.
         */
        public TKLoadingDialog create(final String upText, final String downText) {
            LayoutInflater inflater = LayoutInflater.from(context);
            TKLoadingDialog dialog = new TKLoadingDialog(context, R.style.loading_style);
            View view = inflater.inflate(R.layout.call_alert_layout, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            this.upText = view.findViewById(R.id.up_text);
            this.downText = view.findViewById(R.id.down_text);
            this.upText.setText(upText);
            this.downText.setText(downText);
            this.downText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent call = new Intent();
                    call.setAction(Intent.ACTION_CALL);
                    // The upper text becomes the number in a tel: URI. ACTION_CALL dials directly
                    // and needs the CALL_PHONE permission; without it startActivity throws
                    // SecurityException.
                    call.setData(Uri.parse("tel:"+upText));
                    context.startActivity(call);
                }
            });
            return dialog;
        }
    }

    /**
     * Skipping super keeps Dialog's default handling, which cancels on a touch outside when
     * configured, from running.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 防止外部点击
        return false;
    }
}
