/*
 * A WebView subclass whose three constructors all call the same init after the base constructor.
 * init wraps a frame inflated from custom_screen in a new full-size FrameLayout and turns on
 * JavaScript, DOM storage, plugins and default caching. Callers get that wrapper through
 * getLayout, and the attach and detach callbacks keep mAttachedToWindow current. The pause and
 * resume helpers choose a direct or a reflective call by platform level.
 */
package com.valneZa.epaper.misc.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import ch.tdg.ePaper.R;

import com.valneZa.epaper.misc.helpers.L;

@SuppressLint("SetJavaScriptEnabled")
public class HTML5WebView extends WebView {

    private FrameLayout mLayout;
    private FrameLayout mBrowserFrameLayout;
    /**
     * One static MATCH_PARENT params object, shared by every instance, so the inflated frame fills
     * the wrapper.
     */
    static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);


    /**
     * True only between onAttachedToWindow and onDetachedFromWindow, each set after the base
     * callback returns.
     */
    protected boolean mAttachedToWindow;

    public HTML5WebView(Context context) {
        super(context);

        init(context);
    }

    public HTML5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public HTML5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    private void init(Context context) {
        mLayout = new FrameLayout(context);
        // Inflated with a null root, so the XML root's own layout params are not applied; addView
        // supplies COVER_SCREEN_PARAMS instead.
        mBrowserFrameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.custom_screen, null);
        mLayout.addView(mBrowserFrameLayout, COVER_SCREEN_PARAMS);
        WebSettings ws = getSettings();

        ws.setPluginState(WebSettings.PluginState.ON);

        // The class-level SetJavaScriptEnabled suppression covers this line.
        ws.setJavaScriptEnabled(true);

        ws.setDomStorageEnabled(true);

        // LOAD_DEFAULT lets cached responses be used as HTTP caching rules allow, going to the
        // network otherwise.
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);

        ws.setDomStorageEnabled(true);

    }

    private void callOnPause() {
        // Below HONEYCOMB (API 11) the direct call is replaced by a reflective lookup.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            oldOnPause();
        } else {
            onPause();
        }
    }

    private void callOnResume() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            oldOnResume();
        } else {
            onResume();
        }
    }

    // Older platform versions only reach these WebView methods via reflection.
    private void oldOnPause() {
        try {
            // Any failure to find or invoke the method is swallowed, so the view is simply left as
            // it was with no error raised.
            WebView.class.getMethod("onPause").invoke(this);
        } catch (Exception ignore) {
        }
    }

    private void oldOnResume() {
        try {
            WebView.class.getMethod("onPause").invoke(this);
        } catch (Exception ignore) {
        }
    }


    @Override
    public void destroy() {
        // Calls L.check with a fixed message before the base destroy runs.
        L.check("Html 5 view destroy");
        super.destroy();
    }

    public FrameLayout getLayout() {
        return mLayout;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttachedToWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttachedToWindow = false;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }
}
