/*
 * Lets the user edit one line of search text and hands it back. The top-bar 搜索 and the keyboard's
 * search action both call back(), which returns the trimmed text and closes.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity;

/**
 * Search text input. It starts with the "info" extra and returns the edited text with RESULT_OK
 * under "edit_info" (an empty text clears the caller's search).
 */
public class GetEditInfoActivity extends BaseActivity {

    TextView topbarTitle;
    TextView topbar_right_text;
    EditText etInfo;
    String info;

    @Override
    protected void getBundleExtras(Bundle extras) {
        info = extras.getString("info", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_get_edit_info;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle = findViewById(R.id.topbar_title);
        topbar_right_text = findViewById(R.id.topbar_right_text);
        etInfo = findViewById(R.id.et_info);
        topbarTitle.setText("搜索");
        topbar_right_text.setText("搜索");
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        if (info != null) {
            etInfo.setText(info);
            // The cursor goes after the prefilled text: "abc" gets selection 3.
            etInfo.setSelection(info.length());
        }
        topbar_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        etInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for any other action leaves
                // it to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    back();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Leaving with the system back key sets no result, so the caller gets RESULT_CANCELED and
     * keeps its old text.
     */
    private void back() {
        Intent intent = new Intent();
        // Trimmed, so text of only spaces comes back as "".
        intent.putExtra("edit_info", etInfo.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
