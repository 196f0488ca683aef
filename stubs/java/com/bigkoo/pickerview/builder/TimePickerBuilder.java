/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): collects the settings of a time picker. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    /** Which wheels show: year, month, day, hour, minute, second. */
    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        options.textContentCancel = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        options.textContentConfirm = text;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        options.textSizeContent = size;
        return this;
    }

    public TimePickerBuilder setTitleSize(int size) {
        options.textSizeTitle = size;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        options.textContentTitle = text;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        options.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        options.textColorConfirm = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        options.textColorCancel = color;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int color) {
        options.bgColorTitle = color;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        options.bgColorWheel = color;
        return this;
    }

    /** The time selected when the picker opens; now when not set. */
    public TimePickerBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }

    /** The earliest and the latest time that can be chosen; either may be null. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /** The stand-in writes the unit (年, 月, ...) on every row either way. */
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    /** The stand-in always shows the picker as a dialog. */
    public TimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
