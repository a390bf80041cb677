/*
 * Fills in the abstract hooks of BaseAppCompatActivity with do-nothing or off answers, so a screen
 * only supplies its layout and setup. It also adds a shared loading dialog and two network
 * helpers. toggle and sendComment post through OkGoUtils and read the reply with
 * JSonUtil.pramCommJson. They treat code 200 as success and show msg otherwise. The dialog is made
 * once per screen, reused by every showLoadingDialog call and dismissed in onDestroy.
 */
package com.evtevik.feichangyunke.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.google.gson.Gson;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * Base of most screens: the loading dialog, and plain answers for the hooks a screen does not need.
 */
public abstract class BaseActivity extends BaseAppCompatActivity {

    /** Reads the answers that the screens map onto beans. */
    protected Gson gson = new Gson();

    /**
     * Created lazily on first show and reused afterwards; null until then.
     */
    private ProgressDialog mLoadingDialog;

    public void showLoadingDialog(String content) {
        // A finishing screen can no longer show a window, so the call is dropped.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setMessage(TextUtils.isEmpty(content) ? "加载中..." : content);
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Sends to url the like / collect change that box now shows for the item key=id, and shows the item's new
     * count after label; the box goes back when it fails.
     */
    protected void toggle(final CheckBox box, String url, String key, String id, final TextView count, final String label) {
        // Read before the request: the box has already flipped on the user's tap, so checked is
        // the state being asked for and !checked is the one to restore.
        final boolean checked = box.isChecked();
        HttpParams params = new HttpParams();
        params.put(key, id);
        // Only key=id is posted; the box state is not part of the request.
        OkGoUtils.post(url, url, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                if (entry.code == 200) {
                    // value1 carries the new count; with label "赞 " and value1 5 the view reads 赞
                    // 5.
                    count.setText(label + entry.value1);
                } else {
                    // setChecked fires an OnCheckedChangeListener but not an OnClickListener, so a
                    // box driven by clicks does not resend when it is reverted.
                    box.setChecked(!checked);
                    showToast(entry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure reverts the box without showing a message.
                box.setChecked(!checked);
            }
        });
    }

    /**
     * Sends what input holds to url as a comment on the item key=id (an empty one is not sent); once it is taken
     * the input is cleared and reload runs.
     */
    protected void sendComment(String url, String key, String id, final TextView input, final Runnable reload) {
        // Trimmed first, so input made only of spaces counts as empty and is not sent.
        String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入评论内容");
            return;
        }
        // The dialog must be hidden on every path, which is why both callbacks call
        // hideLoadingDialog.
        showLoadingDialog("");
        HttpParams params = new HttpParams();
        params.put(key, id);
        params.put("content", content);
        OkGoUtils.post(url, url, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                if (entry.code == 200) {
                    // The input is cleared and reload runs only on code 200; on any other code the
                    // text stays so the user can try again.
                    input.setText("");
                    showToast("评论成功");
                    reload.run();
                } else {
                    showToast(entry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive its screen.
        hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected View getLoadingTargetView() {
        // null: this screen has no loading view target.
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * false: the screen is not registered with EventBus, so onPubEvent receives nothing unless a
     * subclass returns true.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        // false: the screen uses no custom open and close animations.
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }
}
