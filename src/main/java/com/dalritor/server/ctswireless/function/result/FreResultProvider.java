/*
 * Describes what a result page needs from its source: header, body and footer views built for a
 * given activity, a category, a page key, a title, an ad switch and a parameter map that can be
 * read and replaced. Extending Parcelable lets an implementation be carried inside an Intent.
 */
package com.dalritor.server.ctswireless.function.result;

import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.result.viewmodel.ResultCategory;

import java.util.Map;

public interface FreResultProvider extends Parcelable {

    View createFooterView(FragmentActivity fragmentActivity);

    View createHeaderView(FragmentActivity fragmentActivity);

    View createView(FragmentActivity fragmentActivity);

    ResultCategory getCategory();

    Map<String, Object> getParams();

    String getPageKey();

    String getTitle(FragmentActivity fragmentActivity);

    boolean isAdEnabled();

    void setParams(Map<String, Object> map);
}
