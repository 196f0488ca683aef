/*
 * Shows an image in a centered, screen-wide dialog with a pinch-zoomable view and a close icon. If
 * the URL string is non-empty, it hands the URL and a placeholder resource to Utils.loadImg;
 * otherwise it decodes a drawable resource directly into the view. The constructors build the
 * dialog and inflate the view first, then wire the image and the close action. Closing discards
 * the dialog, so each instance can only be closed once.
 */
package com.yq.chain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.yq.chain.R;
import com.yq.chain.ui.PinchImageView;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

/**
 * 点击查看大图功能
 */
public class ZoomImgDialogManager {
    private Context context;
    private Dialog dialog;
    private View view;
    private String imgurl;
    /**
     * A value of 0 or less, including the two-argument constructor's default, selects
     * yq_account_skqr as the fallback image.
     */
    private int defRes;

    public ZoomImgDialogManager(Context context, String imgurl,int defRes) {
        this.context = context;
        this.imgurl = imgurl;
        this.defRes = defRes;
        initDialog();
        initView();
    }

    /**
     * defRes is left at 0 here, so the built-in fallback drawable is used.
     */
    public ZoomImgDialogManager(Context context, String imgurl) {
        this.context = context;
        this.imgurl = imgurl;
        initDialog();
        initView();
    }

    private void initDialog(){
        if(dialog == null){
            dialog = new Dialog(context,R.style.YQ_MyDialogStyle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The view is inflated here rather than in initView, which depends on it, so
            // initDialog must run first.
            view = LayoutInflater.from(context).inflate(R.layout.yq_dialog_zoom_image, null);

            Window dialog_window = dialog.getWindow();
            dialog_window.setGravity(Gravity.CENTER);
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics d = new DisplayMetrics();
            m.getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸,方法1

            WindowManager.LayoutParams params = dialog_window.getAttributes(); // 获取对话框当前的参数值
            // Width becomes the display's full pixel width; the height is left as the style gives
            // it.
            params.width = d.widthPixels;
            dialog_window.setAttributes(params);
        }
    }

    private void initView() {
        PinchImageView zoom_img = (PinchImageView) view.findViewById(R.id.zoom_img);
        ImageView close_img = (ImageView) view.findViewById(R.id.detele_img);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog != null){
                    dialog.dismiss();
                    // Nulling the reference makes later show() calls on this instance do nothing,
                    // so a new manager is needed to show the image again.
                    dialog = null;
                }
            }
        });


        // Four cases: with a URL and defRes 5, loadImg gets defRes 5; with a URL and defRes 0, it
        // gets yq_account_skqr; with an empty URL, that same resource choice is decoded and set
        // directly.
        if(!StringUtils.isEmpty(imgurl)){
            if(defRes > 0){
                Utils.loadImg(context,imgurl,defRes,zoom_img);
            }else{
                Utils.loadImg(context,imgurl,R.drawable.yq_account_skqr,zoom_img);
            }

        }else{

            if(defRes > 0){
                zoom_img.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),defRes));
            }else{
                zoom_img.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.yq_account_skqr));
            }
        }


        // The content view is set last, after the image and close listener are prepared on the
        // inflated view.
        dialog.setContentView(view);

    }



    /**
     * Once the close icon has nulled the dialog, this does nothing.
     */
    public void show(){
        if(dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }
}
