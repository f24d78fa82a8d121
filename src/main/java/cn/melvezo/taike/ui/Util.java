/*
 * Static helpers for the UI layer: Glide image loading with various options, text spacing, screen
 * size and dp conversion, a device id with a stored fallback, random strings, dialog builders,
 * Base64, reading an image file into a Bitmap, and the current month as text. Most methods are
 * independent and keep no state. The exception is getImie, which keeps its fallback id in
 * SDK.sharedUtil() under the key "imie", so SDK must have an application before it runs.
 */
package cn.melvezo.taike.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melvezo.sdk.SDK;
import cn.melvezo.taike.R;
import cn.melvezo.taike.ui.widget.TKLoadingDialog;

import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Util {
    /**
     * Glide.with(context) ties the load to that context's lifecycle; the overloads below differ
     * only in the source and in placeholder, error and size options.
     */
    public static void loadPic2ImageView(Context context, String url2Load, ImageView iconView) {
        Glide.with(context).load(url2Load).into(iconView);
    }

    public static void loadPic2ImageView(Context context, Bitmap bitmap, ImageView iconView) {
        Glide.with(context).load(bitmap).into(iconView);
    }

    public static void loadPic2ImageView(Context context, int drawId, ImageView iconView) {
        Glide.with(context).load(drawId).into(iconView);
    }

    /**
     * override makes Glide decode the image at mWidth by mHeight pixels instead of the view's own
     * size.
     */
    public static void loadPic2ImageView(Context context, int drawId, ImageView iconView, int mWidth, int mHeight) {
        Glide.with(context).load(drawId).override(mWidth, mHeight).into(iconView);
    }

    /**
     * resId shows while the image loads and errorHolder replaces it if the load fails.
     */
    public static void loadPic2ImageView(Context context, String url2Load, int resId, int errorHolder, ImageView iconView) {
        // No cross-fade: its callers' CircleImageView keeps only a fade's first frame.
        Glide.with(context).load(url2Load).placeholder(resId).error(errorHolder).dontAnimate().into(iconView);
    }

    public static void loadPic2ImageView(Context context, String url2Load, ImageView iconView, int mWidth, int mHeight) {
        // The color resource tk_col_11 fills the view until the image arrives; with no error image
        // set, a failed load leaves Glide's default behaviour.
        Glide.with(context).load(url2Load).override(mWidth, mHeight).placeholder(R.color.tk_col_11).into(iconView);
    }

    public static void loadPic2ImageView(Context context, String url2Load, ImageView iconView, int mWidth, int mHeight, int errorHolder) {
        // Same as the overload above, but a failed load shows errorHolder.
        Glide.with(context).load(url2Load).placeholder(R.color.tk_col_11).error(errorHolder).override(mWidth, mHeight).into(iconView);
    }

    /**
     * Puts space spaces after every character, the last one included; values 1 to 5 give that
     * many, and any other value, including 0 or negative, gives six. Example: ("ab", 2) yields "a
     * b  ", and null or empty input yields "".
     */
    public static String insertSpaceIntoText(String content, int space) {
        String result = "";
        if (content == null || "".equals(content)) {
            return result;
        }
        char[] array = content.toCharArray();
        for (int i = 0; i < array.length; i++) {
            switch (space) {
                case 1:
                    // Adding a char to a String makes a String, so String.valueOf leaves it
                    // unchanged.
                    result += String.valueOf(array[i] + " ");
                    break;
                case 2:
                    result += String.valueOf(array[i] + "  ");
                    break;
                case 3:
                    result += String.valueOf(array[i] + "   ");
                    break;
                case 4:
                    result += String.valueOf(array[i] + "    ");
                    break;
                case 5:
                    result += String.valueOf(array[i] + "     ");
                    break;
                default:
                    result += String.valueOf(array[i] + "      ");
                    break;
            }
        }
        return result;
    }

    public static int getScreenWidth(Context mContext) {
        Point point = new Point();
        // Uses the application context's window manager, so any Context works, not only an
        // Activity.
        WindowManager wm = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(point);
        return point.x;
    }

    public static int getScreenHeight(Context mContext) {
        Point point = new Point();
        WindowManager wm = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(point);
        return point.y;
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel for non-negative input. Example: 10dp
     * at density 2.75 gives 27.5 + 0.5 = 28.0, which casts to 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getImie(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getDeviceId may return null or empty, which is why the stored value below is used.
        String deviceId = tm.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            // A device without an id keeps the one made for it the first time.
            deviceId = SDK.sharedUtil().getString("imie", "");
            if (TextUtils.isEmpty(deviceId)) {
                // The fallback is 16 characters from ALLCHAR, saved so later calls return the same
                // id.
                deviceId = generateString(16);
                SDK.sharedUtil().saveString("imie", deviceId);
            }
        }
        return deviceId;
    }

    /**
     * 62 symbols: ten digits, then lowercase and uppercase letters.
     */
    public static final String ALLCHAR = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Each position is drawn independently and uniformly from ALLCHAR, so 16 characters allow
     * 62^16 strings. A length of 0 or less returns "".
     */
    public static String generateString(int length) {
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            sb.append(ALLCHAR.charAt(random.nextInt(ALLCHAR.length())));
        }
        return sb.toString();
    }

    /**
     * Builds the phone dialog without showing it; the caller must call show(). A tap outside the
     * content cancels it.
     */
    public static Dialog callDialog(final Context context, final String phone) {
        LayoutInflater inflater = LayoutInflater.from(context);
        final Dialog dialog = new Dialog(context, R.style.loading_style);

        View v = inflater.inflate(R.layout.call_alert_layout, null);
        dialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCanceledOnTouchOutside(true);

        TextView downText = v.findViewById(R.id.down_text);
        TextView upText = v.findViewById(R.id.up_text);
        // With a null or empty phone, down_text gets no listener, so tapping it does nothing.
        if(!TextUtils.isEmpty(phone)) {
            upText.setText(phone);
            downText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // ACTION_CALL places the call directly rather than opening the dialer, which
                    // needs the CALL_PHONE permission.
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phone));
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            });
        }else {
            upText.setText("电话更新中");
        }
        return dialog;
    }

    //展示提示框
    public static Dialog tipDailog(Context ctx, View view){
        // The dialog is only built here; the caller must call show() to display it.
        TKLoadingDialog dialog = new TKLoadingDialog(ctx, R.style.loading_style);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public static Dialog callSearchResultDialog(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Built like tipDailog, but setCanceledOnTouchOutside is not called, so outside touches
        // follow the dialog's defaults.
        final Dialog dialog = new TKLoadingDialog(context, R.style.loading_style);

        View v = inflater.inflate(R.layout.search_nothing_dialog, null);
        dialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return dialog;
    }

    public static String encodeByteArrayToString(byte[] b) {
        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, so callers may
        // need to strip those.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Reads the whole file into memory, then decodes it; the url argument is not read. Returns
     * null when reading throws an IOException, such as a missing file, or when the bytes are not a
     * decodable image.
     */
    public static Bitmap GetLocalOrNetBitmap(String url, File file) {
        Bitmap bitmap = null;
        InputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file), 1024);
            final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            out = new BufferedOutputStream(dataStream, 1024);
            copy(in, out);
            // BufferedOutputStream keeps up to 1024 bytes of its own, so without this flush the
            // byte array would miss the file's tail.
            out.flush();
            final byte[] data = dataStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Only the file stream needs closing; the output side writes to memory.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Copies in 2048-byte chunks until read returns -1, writing only the bytes actually read in
     * each pass.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[1024 * 2];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }


    /**
     * Six digits in the default time zone: the four-digit year, then the two-digit month, so July
     * ends in "07". The value also goes to stdout and the verbose log.
     */
    public static String getCurrentMonth() {
        DateTime dateTime = DateTime.now();
        System.out.print(dateTime.toString() + "===");
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyyMM");
        String month = dateTimeFormatter.print(dateTime);
        Log.v("Util",month);
        return month;
    }
}
