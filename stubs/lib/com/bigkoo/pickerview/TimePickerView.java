/*
 * Small stand-in for the outside library com.bigkoo:pickerview (class
 * com.bigkoo.pickerview.TimePickerView, a wheel date picker). It offers only the members the app
 * calls and shows the platform DatePickerDialog instead of wheels.
 */
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context mContext;
    private Date mTime;
    private boolean mCancelable = true;
    private int mStartYear;
    private int mEndYear;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        mContext = context;
    }

    public void setTime(Date date) {
        mTime = date;
    }

    /**
     * The platform picker has no cyclic wheels; kept for the callers.
     */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    /**
     * Limits the choice to 1 January of startYear through 31 December of endYear.
     */
    public void setRange(int startYear, int endYear) {
        mStartYear = startYear;
        mEndYear = endYear;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        Calendar calendar = Calendar.getInstance();
        if (mTime != null) {
            calendar.setTime(mTime);
        }
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                mListener.onTimeSelect(picked.getTime());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.setCancelable(mCancelable);
        if (mStartYear > 0 && mEndYear >= mStartYear) {
            Calendar min = Calendar.getInstance();
            min.clear();
            min.set(mStartYear, Calendar.JANUARY, 1);
            Calendar max = Calendar.getInstance();
            max.clear();
            max.set(mEndYear, Calendar.DECEMBER, 31);
            dialog.getDatePicker().setMinDate(min.getTimeInMillis());
            dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        }
        dialog.show();
    }
}
