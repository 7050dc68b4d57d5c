/*
 * Stand-in for LoadingLayout (com.weavey.loading.lib), which is not served for the
 * support-library generation: a frame around the content declared in the layout that shows the
 * content (0), an empty page (1), an error page with a reload button (2) or a loading page (4).
 * Only the members that the app calls; its pages are built in code.
 */
package com.weavey.loading.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int Loading = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    private final TextView emptyText;
    private final TextView errorText;
    private final LinearLayout emptyPage;
    private final LinearLayout errorPage;
    private final LinearLayout loadingPage;
    private OnReloadListener listener;
    private int status = Success;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPage = page(context);
        emptyText = text(emptyPage, "暂无数据");
        errorPage = page(context);
        errorText = text(errorPage, "加载失败，请稍后重试");
        Button reload = new Button(context);
        reload.setText("点击重试");
        reload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReload(v);
                }
            }
        });
        errorPage.addView(reload);
        loadingPage = page(context);
        loadingPage.addView(new ProgressBar(context));
        text(loadingPage, "加载中...");
    }

    private LinearLayout page(Context context) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setVisibility(GONE);
        return page;
    }

    private TextView text(LinearLayout page, String text) {
        TextView view = new TextView(page.getContext());
        view.setText(text);
        page.addView(view);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children from the layout are the content; the pages go on top of them.
        for (LinearLayout page : new LinearLayout[]{emptyPage, errorPage, loadingPage}) {
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setStatus(status);
    }

    /**
     * Status 3 hides the content and every page here, since no page is kept for it; the library
     * shows its no-network page for 3.
     */
    public void setStatus(int status) {
        this.status = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean page = child == emptyPage || child == errorPage || child == loadingPage;
            if (!page) {
                child.setVisibility(status == Success ? VISIBLE : GONE);
            }
        }
        emptyPage.setVisibility(status == Empty ? VISIBLE : GONE);
        errorPage.setVisibility(status == Error ? VISIBLE : GONE);
        loadingPage.setVisibility(status == Loading ? VISIBLE : GONE);
    }

    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    public void setErrorText(String text) {
        errorText.setText(text);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
    }
}
