/*
 * Keeps one static, full-screen, non-cancelable update prompt with a title, scrollable text and ok
 * and cancel buttons. getInstance inflates the layout and wires both buttons only when no instance
 * exists; show creates the Dialog lazily on first use. Either button calls the listener and then
 * dismiss, which clears the dialog, the instance and the listener. The next getInstance therefore
 * inflates fresh views, and the caller must set texts and the listener again.
 */
package com.yq.chain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.yq.chain.R;

/**
 * 更新dialog
 */

public class UpdateDialogUtils {

    /**
     * Null until the first getInstance and again after dismiss; all views and state below are
     * static and shared through it.
     */
    private static UpdateDialogUtils dialogUtils;

    private static Button ok,cancel;
    private static TextView txt,title;

    private static Context context;
    public static Dialog dialog ;
    private static View view;

    private static UpdateVersionDialogListen listen;

    /**
     * The Context is used only when a new instance is built; while one exists, later calls return
     * it and ignore c.
     */
    public static UpdateDialogUtils getInstance(Context c){
        if(dialogUtils == null){
            dialogUtils = new UpdateDialogUtils();
            context = c;

            view = LayoutInflater.from(context).inflate(R.layout.yq_update_dialog_layout, null);
            ok = (Button) view.findViewById(R.id.ok);
            ok.setVisibility(View.VISIBLE);
            cancel = (Button) view.findViewById(R.id.cancel);
            txt = (TextView) view.findViewById(R.id.txt);
            // Lets long update text scroll inside the TextView instead of being cut off.
            txt.setMovementMethod(ScrollingMovementMethod.getInstance());
            title = (TextView) view.findViewById(R.id.title);

            ok.setOnClickListener(new OnMyClick());
            cancel.setOnClickListener(new OnMyClick());
        }
        return dialogUtils;
    }

    public void setListen(UpdateVersionDialogListen l){
        listen = l;
    }

    /**
     * Exceptions from creating or showing the window are printed and swallowed, so a failed show
     * leaves no visible dialog and raises nothing to the caller.
     */
    public void show(){
        try {
            if(dialog == null){
                dialog = new Dialog(context, R.style.YQ_MyDialogStyle);
                Window window = dialog.getWindow();
                // Clearing the decor padding and matching the parent in both directions makes the
                // content fill the whole window.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width  = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                dialog.setContentView(view);
                // Back and outside taps cannot close it, so only the ok and cancel buttons end the
                // prompt.
                dialog.setCancelable(false);
                dialog.show();
            }else if(!dialog.isShowing()){
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void hideOkBtn(){
        if(ok != null){
            ok.setVisibility(View.GONE);
        }
    }

    public void hideCancelBtn(){
        if(cancel != null){
            cancel.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog reference is cleared only if it was showing, but the instance and listener are
     * always cleared, so any later use starts from getInstance again.
     */
    public static void dismiss() {
        if(dialog != null){
            if(dialog.isShowing()){
                dialog.dismiss();
                dialog = null;
            }
        }
        if(dialogUtils != null){
            dialogUtils = null;
        }

        if(listen != null){
            listen = null;
        }
    }


    public void setDialogContant(String contant){
        if(txt != null){
            txt.setText(contant);
        }
    }

    public void setDialogCancel(String cancel_txt){
        if(cancel != null){
            cancel.setText(cancel_txt);
        }
    }

    public void setDialogOk(String ok_txt){
        if(ok != null){
            ok.setText(ok_txt);
        }
    }


    public void setDialogTitle(String t){
        if(title != null){
            title.setText(t);
        }
    }


    private static class OnMyClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The listener is called before dismiss because dismiss nulls it; the other order
            // would drop the callback.
            switch (v.getId()){
                case R.id.cancel:
                    if(listen != null){
                        listen.cancelClickListen();
                    }
                    dismiss();
                    break;
                case R.id.ok:
                    if(listen != null){
                        listen.okClickListen();
                    }
                    dismiss();
                    break;
            }
        }
    }

    public interface UpdateVersionDialogListen{
        void okClickListen();
        void cancelClickListen();
    }
}
