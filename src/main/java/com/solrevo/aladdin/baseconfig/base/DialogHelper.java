/*
 * Holds the text for loading dialogs; BaseFrameActivity creates one helper per screen through
 * getDialogHelper.
 */
package com.solrevo.aladdin.baseconfig.base;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Builds a screen's progress dialog with the text set for the request that is about to start.
 */
public class DialogHelper {
    private final Context context;
    private String loadingText = "加载中...";

    DialogHelper(Context context) {
        this.context = context;
    }

    public void setLoadingText(String text) {
        loadingText = text;
    }

    public MaterialDialog createLoadingDialog() {
        // Builds a new dialog on every call, with the current text and an indeterminate spinner;
        // the caller shows and dismisses it.
        return new MaterialDialog.Builder(context)
                .content(loadingText)
                .progress(true, 0)
                .build();
    }
}
