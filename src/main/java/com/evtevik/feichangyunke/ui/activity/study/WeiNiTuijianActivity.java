/*
 * Reuses XueQianXianJieActivity's screen with its own layout. It puts a category id into the
 * parent's date field and shows the category name as the title.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.os.Bundle;
import android.text.TextUtils;

import com.evtevik.feichangyunke.R;

/**
 * XueQianXianJieActivity as the home page opens it: "category_id" or "sonType" narrows the list to one
 * category (sent as its category), whose name ("category_name" or "sonTypeName") becomes the title.
 */
public class WeiNiTuijianActivity extends XueQianXianJieActivity {

    String categoryName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_weinituijian;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The first key wins. When neither key is present, date becomes "" rather than null.
        date = extras.getString("category_id", extras.getString("sonType", ""));
        categoryName = extras.getString("category_name", extras.getString("sonTypeName"));
    }

    @Override
    protected void initViewsAndEvents() {
        // Runs the parent setup first so that topbarTitle exists. An empty name leaves the
        // parent's title in place.
        super.initViewsAndEvents();
        if (!TextUtils.isEmpty(categoryName)) {
            topbarTitle.setText(categoryName);
        }
    }
}
