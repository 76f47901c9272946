/*
 * Shows a full-width confirmation dialog with a transparent background and two text buttons, and
 * forwards their clicks to a CallBack supplied by the caller. The layout is inflated and the
 * listeners are attached only inside show(), after super.show() has created the window. This means
 * tvNo and tvYes exist only once the dialog has been shown.
 */
package com.dalsavan.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalsavan.daldero.R;

public class DiaLogMainWeiXin extends Dialog {
    private Context context;
    private TextView tvNo;
    private TextView tvYes;
    private CallBack callback;

    public DiaLogMainWeiXin(Context context, CallBack callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    /**
     * Leaves context and callback unset. show() and the click handlers use both, and only the
     * two-argument constructor supplies them.
     */
    public DiaLogMainWeiXin(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DiaLogMainWeiXin(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public interface CallBack {
        void onClickNo();
        void onClickYes();
    }

    @Override
    public void show(){
        super.show();

        Window window=getWindow();
        // The transparent window background lets the inflated layout's own drawing show in place
        // of the default dialog backdrop.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams wlp=window.getAttributes();
        wlp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);

        View view= View.inflate(context, R.layout.dialog_main_weixin,null);
        // The content is set after super.show(), so every call to show() inflates a fresh view and
        // binds the listeners again.
        window.setContentView(view);

        setViews(view);

        setListener();
    }

    private void setViews(View view) {
        tvNo = (TextView) view.findViewById(R.id.tv_no);
        tvYes = (TextView) view.findViewById(R.id.tv_yes);
    }

    private void setListener(){
        // Clicks only report to the callback. The dialog is not dismissed here, so the callback
        // has to dismiss it if needed.
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClickNo();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClickYes();
            }
        });
    }
}
