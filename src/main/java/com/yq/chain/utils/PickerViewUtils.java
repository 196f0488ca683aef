/*
 * Opens pickerview dialogs at the bottom of the screen: a three-level area picker fed by the
 * static lists in CityDataHandler, a single-column picker over a caller's list of BaseSelectBean,
 * and several date/time pickers. The date/time pickers differ in which wheels are shown, the
 * earliest allowed moment and the DateUtils format they return. Each method builds a picker with
 * the same styling, fills it, reshapes its dialog container and window so it sits at the bottom
 * with a slide animation, then calls show. A selection flows back through the picker's listener
 * into an optional TextView and an optional callback (BaseStatusCallback or PickerViewDao), and
 * each of these is null-checked before use.
 */
package com.yq.chain.utils;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.yq.chain.R;
import com.yq.chain.bean.BaseSelectBean;
import com.yq.chain.bean.ProCityCunBean;
import com.yq.chain.callback.BaseStatusCallback;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Has only static methods, and each call builds a fresh picker, so the only data kept between
 * dialogs is what CityDataHandler holds.
 */
public class PickerViewUtils {

    /**
     * 选择 地区
     */
    public static void selectAreaStatus(Context context, String selectTitle, final TextView tvStatus, final BaseStatusCallback callback) {

        // With no provinces the method returns before anything is built, so neither the callback
        // nor the TextView is touched.
        if (CityDataHandler.provinceList.size() == 0) {
            return;
        }
        // The dialog is skipped when either the city list or the county list is empty.
        // Both must have entries to continue.
        if (CityDataHandler.cityList.size() == 0 || CityDataHandler.cuntryList.size() == 0) {
            return;
        }

        // The listener indexes the three CityDataHandler lists with the wheel positions, so the
        // lists must stay parallel: cityList.get(i) holds the cities of provinceList.get(i), and
        // cuntryList.get(i).get(j) holds the counties of cityList.get(i).get(j), which may be
        // empty. The title is built as "" + selectTitle, so a null title appears as the text null.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {


                if (CityDataHandler.cuntryList == null || CityDataHandler.cuntryList.size() <= 0) {
                    return;
                }
                String tx;
                BaseSelectBean selectBean = new BaseSelectBean();
                // A city with counties gives a three-part label and takes its code and name from
                // the county. A city whose county list is empty falls back to the city. Example:
                // options1=0 and options2=2 with cuntryList.get(0).get(2) empty give the text
                // province-city, and the code and label of cityList.get(0).get(2); options3 is
                // ignored.
                if (CityDataHandler.cuntryList.get(options1).get(options2).size() > 0) {
                    ProCityCunBean.Child proBean = CityDataHandler.provinceList.get(options1);
                    ProCityCunBean.Child cityBean = CityDataHandler.cityList.get(options1).get(options2);
                    ProCityCunBean.Child cuntryBean = CityDataHandler.cuntryList.get(options1).get(options2).get(options3);
                    tx = proBean.getPickerViewText() + "-" + cityBean.getPickerViewText() + "-" + cuntryBean.getPickerViewText();
                    selectBean.setCode(cuntryBean.getValue());
                    selectBean.setName(cuntryBean.getLabel());
                } else {
                    ProCityCunBean.Child proBean = CityDataHandler.provinceList.get(options1);
                    ProCityCunBean.Child cityBean = CityDataHandler.cityList.get(options1).get(options2);
                    selectBean.setCode(cityBean.getValue());
                    selectBean.setName(cityBean.getLabel());
                    tx = proBean.getPickerViewText() + "-" + cityBean.getPickerViewText();
                }
                // The callback receives the bean before the TextView is updated, and either may be
                // null on its own.
                if (callback != null) {
                    callback.onSelectStatus(selectBean);
                }
                if (tvStatus != null) {
                    tvStatus.setText(tx);
                }
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("" + selectTitle)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(context, R.color.font_3_color))
                .setSubmitColor(ContextCompat.getColor(context, R.color.red_1_color))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.font_6_color))//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setContentTextSize(16)
                .isDialog(true)
                .build();


        if (pvOptions != null) {
            // Data is attached after build and before show. The listener reads the same static
            // lists when a selection is made, so they should not change while the dialog is open.
            pvOptions.setPicker(CityDataHandler.provinceList, CityDataHandler.cityList, CityDataHandler.cuntryList);//三级选择器
        }
        // The builder used isDialog(true), so the picker is hosted in a Dialog. Its container and
        // window are adjusted here, before show, so the first display already uses the bottom
        // layout.
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            //设置view的layoutParams ---> android.widget.FrameLayout.LayoutParams
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            // Zero side margins together with MATCH_PARENT let the picker content span the
            // dialog's width, and Gravity.BOTTOM in the params pins it to the bottom of its
            // parent.
            params.leftMargin = 0;
            params.rightMargin = 0;
            ViewGroup dialogContainerLayout = pvOptions.getDialogContainerLayout();
            dialogContainerLayout.setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // The window width is set to the display's pixel width from DisplayMetrics, for
                // example 1080 on a 1080x1920 screen, replacing the width the dialog window would
                // otherwise get.
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(dm);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = dm.widthPixels;
                dialogWindow.setAttributes(lp);
                // The animation and gravity are applied to the window itself, so the sheet slides
                // in at the bottom edge and stays there.
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        // show is called last, so the dialog opens with its data and layout in place. The method
        // returns at once, and the result arrives later through the listener.
        pvOptions.show();
    }

    /**
     * 选择 通用状态
     */
    public static void selectStatus(Context context, String selectTitle, final List<BaseSelectBean> options1Items,
                                    final TextView tvStatus, final BaseStatusCallback callback) {

        // A null or empty list returns before any dialog is built, so nothing is shown and no
        // callback fires.
        if (options1Items == null || options1Items.size() == 0) {
            return;
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // If the list has no item at options1 when the user confirms, the selection is
                // ignored. The list is captured by reference in the listener.
                if (options1Items == null || options1Items.size() <= options1) {
                    return;
                }
                // Only options1 matters in this single-column picker. The TextView shows the
                // item's getPickerViewText, and the callback receives that same item object from
                // the list.
                String tx = options1Items.get(options1).getPickerViewText();
                if (callback != null) {
                    callback.onSelectStatus(options1Items.get(options1));
                }
                if (tvStatus != null) {
                    tvStatus.setText(tx);
                }
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("" + selectTitle)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setTitleColor(ContextCompat.getColor(context, R.color.font_3_color))
                .setSubmitColor(ContextCompat.getColor(context, R.color.red_1_color))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.font_6_color))//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)
                .setBgColor(0xFFFFFFFF)
                .setContentTextSize(16)
                .isDialog(true)
                .build();


        if (pvOptions != null) {
            pvOptions.setPicker(options1Items);//一级选择器
        }
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            ViewGroup dialogContainerLayout = pvOptions.getDialogContainerLayout();
            dialogContainerLayout.setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                // The window is sized to the full display width here too, as in selectAreaStatus.
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(dm);

                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = dm.widthPixels;// 设置宽度
                dialogWindow.setAttributes(lp);
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式 R.style.picker_view_slide_anim

                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }

        pvOptions.show();
    }

    /**
     * 选择时间控件
     */
    public static void showTimeDialog(Context context, final TextView textView) {
        // Calendar.set(year, month, day) uses zero-based months, so 0 is January and 11 is
        // December. The range therefore runs from 1998-01-01 to 2050-12-31, and the hour and
        // minute of both bounds come from the current time because set leaves them unchanged. The
        // initial selection is now.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1998, 0, 1);
        endDate.set(2050, 11, 31);

        // The type flags turn on the year, month, day, hour and minute wheels and turn seconds
        // off. On confirm the chosen Date is formatted with DateUtils.dateToStr1 and written only
        // to the TextView, because this variant takes no callback.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (textView != null) {
                    textView.setText(DateUtils.dateToStr1(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(context.getResources().getString(R.string.yq_cancel_str))//取消按钮文字
                .setSubmitText(context.getResources().getString(R.string.yq_ok_str))//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(ContextCompat.getColor(context, R.color.red_1_color))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.font_6_color))//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        // Only the content container and the window's animation and gravity are adjusted. Unlike
        // the option pickers, the window width is not forced to the screen width.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            ViewGroup dialogContainerLayout = pvTime.getDialogContainerLayout();
            dialogContainerLayout.setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式 R.style.picker_view_slide_anim
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        pvTime.show();
    }


    /**
     * Works like showTimeDialog but shows all six wheels including seconds, formats with
     * DateUtils.dateToStr3, and also passes that string to dao. A non-null date becomes the
     * earliest selectable moment, and a null date falls back to 1998-01-01.
     */
    public static void showTime2Dialog(Context context, final TextView textView, Date date,
                                       final PickerViewDao dao) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // setTime copies the whole instant, so the lower bound includes the given date's time of
        // day. The else branch keeps the current time of day on 1998-01-01.
        if (date != null) {
            startDate.setTime(date);
        } else {
            startDate.set(1998, 0, 1);
        }
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);

        // The listener's date parameter shadows the method's date argument. Inside the listener,
        // date is the picked value, not the lower bound.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (textView != null) {
                    textView.setText(DateUtils.dateToStr3(date));
                }
                if (dao != null) {
                    dao.onOkBtnClick(DateUtils.dateToStr3(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true})
                .setCancelText(context.getResources().getString(R.string.yq_cancel_str))//取消按钮文字
                .setSubmitText(context.getResources().getString(R.string.yq_ok_str))//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(ContextCompat.getColor(context, R.color.red_1_color))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.font_6_color))//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(false)
                .isDialog(true)
                .build();


        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            ViewGroup dialogContainerLayout = pvTime.getDialogContainerLayout();
            dialogContainerLayout.setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式 R.style.picker_view_slide_anim
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        pvTime.show();
    }


    /**
     * 选择日期（年月日）
     *
     * @param context
     * @param textView 要显示的控件
     * @param date     可选起始日期，为空时从 1998-01-01 开始
     */
    public static void showTime3Dialog(Context context, final TextView textView, Date date,
                                       final PickerViewDao dao) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        if (date != null) {
            startDate.setTime(date);
        } else {
            startDate.set(1998, 0, 1);
        }
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);

        // The same shadowing applies here: date is the chosen day. Only the year, month and day
        // wheels are shown, and the string is formatted twice, once for the view and once for dao.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (textView != null) {
                    textView.setText(DateUtils.dateToStr(date));
                }
                if (dao != null) {
                    dao.onOkBtnClick(DateUtils.dateToStr(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(context.getResources().getString(R.string.yq_cancel_str))//取消按钮文字
                .setSubmitText(context.getResources().getString(R.string.yq_ok_str))//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(ContextCompat.getColor(context, R.color.red_1_color))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.font_6_color))//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(false)
                .isDialog(true)
                .build();


        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            ViewGroup dialogContainerLayout = pvTime.getDialogContainerLayout();
            dialogContainerLayout.setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式 R.style.picker_view_slide_anim
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        pvTime.show();
    }


    /**
     * 选择 年月日时分
     *
     * @param context
     * @param textView        要显示的控件
     * @param isSelectCurrent 为 true 时默认选中 2010-01-01，否则默认选中当前时间
     * @param dao             接口回调
     */
    public static void showDateDialog1(Context context, final TextView textView, boolean isSelectCurrent,
                                       final PickerViewDao dao) {
        // selectedDate starts at now. When isSelectCurrent is true, only the year, month and day
        // move to 2010-01-01, so the hour and minute wheels still open at the current time.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        if (isSelectCurrent) {
            selectedDate.set(2010, 0, 1);
        }
        startDate.set(1998, 0, 1);
        endDate.set(2050, 11, 31);

        // The confirm button here and in showDateDialog uses R.color.bule_color instead of the
        // red_1_color used by the other pickers.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The string is formatted once and shared, so the TextView and dao always receive
                // identical text.
                String dateStr = DateUtils.dateToStr1(date);
                if (textView != null) {
                    textView.setText(dateStr);
                }
                if (dao != null) {
                    dao.onOkBtnClick(dateStr);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText(context.getResources().getString(R.string.yq_cancel_str))//取消按钮文字
                .setSubmitText(context.getResources().getString(R.string.yq_ok_str))//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(ContextCompat.getColor(context, R.color.bule_color))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.font_6_color))//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(false)
                .isDialog(true)
                .build();


        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            ViewGroup dialogContainerLayout = pvTime.getDialogContainerLayout();
            dialogContainerLayout.setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式 R.style.picker_view_slide_anim
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        pvTime.show();
    }

    /**
     * Date-only counterpart of showDateDialog1. It uses the year, month and day wheels,
     * DateUtils.dateToStr formatting, the same 1998–2050 range and the same isSelectCurrent rule
     * for the initial day.
     */
    public static void showDateDialog(Context context, final TextView textView, boolean isSelectCurrent,
                                      final PickerViewDao dao) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        if (isSelectCurrent) {
            selectedDate.set(2010, 0, 1);
        }
        startDate.set(1998, 0, 1);
        endDate.set(2050, 11, 31);

        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String str = DateUtils.dateToStr(date);
                if (textView != null) {
                    textView.setText(str);
                }
                if (dao != null) {
                    dao.onOkBtnClick(str);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(context.getResources().getString(R.string.yq_cancel_str))//取消按钮文字
                .setSubmitText(context.getResources().getString(R.string.yq_ok_str))//确认按钮文字
                .setContentTextSize(16)//滚轮文字大小
                .setTitleSize(16)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(ContextCompat.getColor(context, R.color.bule_color))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.font_6_color))//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(false)
                .isDialog(true)
                .build();


        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            ViewGroup dialogContainerLayout = pvTime.getDialogContainerLayout();
            dialogContainerLayout.setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式 R.style.picker_view_slide_anim
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        pvTime.show();
    }

    /**
     * Callback used by the date pickers that accept one. The picker's select listener passes
     * onOkBtnClick the same formatted string it writes to the TextView.
     */
    public interface PickerViewDao {

        void onOkBtnClick(String dateTime);
    }


}
