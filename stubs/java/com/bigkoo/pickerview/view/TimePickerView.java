/* Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): year, month, day, hour, minute and second wheels (as set by
   setType) in a dialog, kept within the range; submit hands the chosen time to the listener. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final Calendar start;
    private final Calendar end;
    /** The time the wheels show; fields without a wheel keep the value of the initial date. */
    private final Calendar current;
    private final NumberPicker[] wheels = new NumberPicker[6];
    /** The calendar value of each wheel's first row. */
    private final int[] firstValue = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        start = copyOf(options.startDate, 1900, 0, 1, 0, 0, 0);
        end = copyOf(options.endDate, 2100, 11, 31, 23, 59, 59);
        if (end.before(start)) {
            end.setTimeInMillis(start.getTimeInMillis());
        }
        current = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        clampCurrent();
        for (int i = 0; i < 6; i++) {
            final int index = i;
            wheels[i] = addWheel();
            boolean shown = options.type != null && i < options.type.length && options.type[i];
            wheels[i].setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    onWheelChanged(index);
                }
            });
        }
        fillFrom(0);
    }

    private static Calendar copyOf(Calendar source, int year, int month, int day, int hour, int minute, int second) {
        if (source != null) {
            return (Calendar) source.clone();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    private void clampCurrent() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void onWheelChanged(int index) {
        int value = firstValue[index] + wheels[index].getValue();
        if (index == 2) {
            current.set(Calendar.DAY_OF_MONTH, value);
        } else {
            // A shorter month takes the day along, e.g. 31 March becomes 30 April, not 1 May.
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[index], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampCurrent();
        fillFrom(index + 1);
    }

    /** Refills the wheels from the given one on, with the rows the range allows under the wheels before it. */
    private void fillFrom(int from) {
        for (int i = from; i < 6; i++) {
            int min = current.getActualMinimum(FIELDS[i]);
            int max = current.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else {
                if (sameUpTo(current, start, i)) {
                    min = start.get(FIELDS[i]);
                }
                if (sameUpTo(current, end, i)) {
                    max = end.get(FIELDS[i]);
                }
            }
            String[] rows = new String[Math.max(0, max - min + 1)];
            for (int r = 0; r < rows.length; r++) {
                int value = min + r;
                int shown = i == 1 ? value + 1 : value;
                rows[r] = (i == 0 ? String.valueOf(shown) : String.format(Locale.US, "%02d", shown)) + UNITS[i];
            }
            firstValue[i] = min;
            setWheelValues(wheels[i], rows, current.get(FIELDS[i]) - min);
        }
    }

    /** Whether both calendars agree in every field before the one at index. */
    private static boolean sameUpTo(Calendar a, Calendar b, int index) {
        for (int i = 0; i < index; i++) {
            if (a.get(FIELDS[i]) != b.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onSubmit(View clickView) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }
}
