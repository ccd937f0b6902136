/*
 * Reads url and title from the arguments. Once the views are built, it sets the title and loads
 * the url in the binding's WebView. The WebView is destroyed when the page is.
 */
package com.dalritor.server.ctswireless.function.outside;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.base.FreBaseActivity;
import com.dalritor.server.ctswireless.databinding.NewsWebBinding;

import app.ads.dialog.BaseViewModel;

/**
 * A web page: shows the "url" extra in a WebView under the "title" extra.
 */
public final class NewsWebActivity extends FreBaseActivity<BaseViewModel, NewsWebBinding> {
    private String url;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.news_web;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void readArguments(@NonNull Bundle bundle) {
        url = bundle.getString("url");
        title = bundle.getString("title");
    }

    @Override
    public void initViews() {
        // A null title leaves the text empty.
        getBinding().titleText.setText(title);
        // Links open in this page rather than in a browser.
        getBinding().webView.setWebViewClient(new WebViewClient());
        // Without a url the WebView stays blank.
        if (url != null) {
            getBinding().webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed first, before the base class's own teardown.
        getBinding().webView.destroy();
        super.onDestroy();
    }
}
