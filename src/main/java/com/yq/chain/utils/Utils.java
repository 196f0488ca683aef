/*
 * Static helpers for page counts, rounding doubles to one or two decimals, and loading images into
 * an ImageView with Glide.
 */
package com.yq.chain.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Utils {
	/**
	 * 获取分页页数
	 * 
	 * @param total
	 * @return
	 */
	public static int getPageTotal(int total) {
		int pageTotal;
		// Ceiling division by a fixed page size of 15, so 30 gives 2, 31 gives 3 and 0 gives 0.
		if (total % 15 == 0)
			pageTotal = total / 15;
		else
			pageTotal = total / 15 + 1;
		return pageTotal;
	}

	/**
	 * double保留两位小数
	 * 
	 * @param d
	 * @return
	 */
	public static double formatDouble2(double d) {
		// Locale.US fixes "." as the decimal separator, so Double.valueOf can parse the text even
		// where the device locale uses a comma; 1.5 formats as "1.50" and returns 1.5.
		DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
		return Double.valueOf(df.format(d));
	}

	/**
	 * double保留两位小数
	 * 
	 * @param d
	 * @return
	 */
	public static double formatDouble2(String d) {
		DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
		// A null or non-numeric string makes Double.parseDouble throw before any rounding happens.
		return Double.valueOf(df.format(Double.parseDouble(d)));
	}

	/**
	 * double保留一位小数
	 * 
	 * @param d
	 * @return
	 */
	public static double formatDouble1(double d) {
		DecimalFormat df = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
		return Double.valueOf(df.format(d));
	}

	/**
	 * 加载图片
	 * 
	 * @param context
	 * @param url
	 * @param imageView
	 */
	public static void loadImg(Context context, String url, int errorRes, ImageView imageView) {
		// FIT_XY stretches the image to fill the view in both directions, ignoring its aspect
		// ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The errorRes drawable is shown as the placeholder while Glide loads the URL.
		Glide.with(context).load(url).placeholder(errorRes).into(imageView);
	}

	/**
	 * 加载图片
	 * 
	 * @param context
	 * @param url
	 * @param imageView
	 */
	public static void loadImg(Context context, String url, ImageView imageView) {
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		Glide.with(context).load(url).into(imageView);
	}

}
