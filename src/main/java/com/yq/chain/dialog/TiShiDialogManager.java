/*
 * Shows a non-cancelable prompt with a message, OK and cancel buttons and an optional tappable QR
 * image, and reports the pressed button to a TiShiDialogListen. The AlertDialog is built once in
 * the constructor with an overlay window type, so it can appear above other windows. Each button
 * calls the listener and then dismisses, but the dialog reference is kept, so show() can reopen
 * the same dialog.
 */
package com.yq.chain.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yq.chain.R;
import com.yq.chain.utils.StringUtils;
import com.yq.chain.utils.Utils;

public class TiShiDialogManager implements OnClickListener {
	private Context context;
	private AlertDialog dialog;
	private Button okBtn, cancelBtn;
	private TextView contentTxt;
	private TiShiDialogListen dao;
	private View view;
	private LinearLayout llQr;
	private ImageView ivQr;
	/**
	 * Null at construction, so initView always starts with the QR row hidden; only setImgQrUrl
	 * turns it on.
	 */
	private String imgQrUrl = null;



	public void setTiShiDialogListen(TiShiDialogListen dao) {
		this.dao = dao;
	}

	public interface TiShiDialogListen {

		public void okClickListen();

		public void cancelClickListen();
	}

	public TiShiDialogManager(Context context) {
		this.context = context;
		initDialog();
		initView();
	}

	public void setContextTxt(String message) {
		if (contentTxt != null) {
			contentTxt.setText(message);
		}

	}

	public void setOkBtnTxt(String message) {
		if (okBtn != null) {
			okBtn.setText(message);
		}

	}

	public void setCancelBtnTxt(String message) {
		if (cancelBtn != null) {
			cancelBtn.setText(message);
		}

	}

    public void hideCancelBtn() {
        if (cancelBtn != null) {
            cancelBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Needs the constructor to have run, since it touches llQr. A URL that StringUtils.isEmpty
     * rejects hides the row; otherwise the image is loaded into ivQr through Utils.loadImg. It can
     * be called again to swap or hide the image.
     */
    public void setImgQrUrl(String imgQrUrl) {
        this.imgQrUrl = imgQrUrl;
        if(StringUtils.isEmpty(this.imgQrUrl)){
            llQr.setVisibility(View.GONE);
        }else{
            llQr.setVisibility(View.VISIBLE);
            Utils.loadImg(context, this.imgQrUrl, R.drawable.yq_account_skqr, ivQr);
        }
    }

    private void initDialog() {
		if (dialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setCancelable(false);// 触摸屏幕与返回键都无法消除掉该Dialog
			view = View.inflate(context, R.layout.yq_dialog_tishi_layout, null);
			builder.setView(view);
			dialog = builder.create();
			// TYPE_APPLICATION_OVERLAY is the overlay type from API 26 on, and TYPE_SYSTEM_ALERT
			// is used before that; both are window types drawn over other apps.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
			} else {
				dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			}
			// setFlags changes only the bits named in the second argument (the mask), taking their
			// values from the first argument.
			dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
	}

	private void initView() {
        ivQr = (ImageView) view.findViewById(R.id.iv_qr);
        llQr = (LinearLayout) view.findViewById(R.id.ll_qr);
        contentTxt = (TextView) view.findViewById(R.id.content_txt);
		okBtn = (Button) view.findViewById(R.id.ok_btn);
		okBtn.setOnClickListener(this);
		cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
		cancelBtn.setOnClickListener(this);
        ivQr.setOnClickListener(this);
        if(StringUtils.isEmpty(imgQrUrl)){
            llQr.setVisibility(View.GONE);
        }else{
            llQr.setVisibility(View.VISIBLE);
            Utils.loadImg(context, imgQrUrl, R.drawable.yq_account_skqr, ivQr);
        }
    }

	public void show() {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_btn) {
            if (dao != null) {
                dao.cancelClickListen();
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } else if (v.getId() == R.id.ok_btn) {
            if (dao != null) {
                dao.okClickListen();
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } else if (v.getId() == R.id.iv_qr) {
            if (!StringUtils.isEmpty(imgQrUrl)) {
                ZoomImgDialogManager dialogManager = new ZoomImgDialogManager(context, imgQrUrl);
                dialogManager.show();
            }

        }
    }

}
