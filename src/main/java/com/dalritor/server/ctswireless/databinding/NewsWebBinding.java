/*
 * Exposes the news page's title text and its WebView, both found once under the root. The binding
 * does no WebView setup of its own.
 */
package com.dalritor.server.ctswireless.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalritor.server.ctswireless.R;

/**
 * Binding of layout news_web.
 */
public class NewsWebBinding extends LayoutBinding {
    public final TextView titleText;
    public final WebView webView;

    public NewsWebBinding(Object component, View root) {
        super(component, root);
        titleText = root.findViewById(R.id.title_text);
        webView = root.findViewById(R.id.web_view);
    }
}
