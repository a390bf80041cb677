/*
 * Shows one category of the user's messages as a paged, pull-to-refresh list with open and delete
 * actions on each row. getBundleExtras stores msgType, and initViewsAndEvents uses it for the
 * title, the click routing and every page request, so it must be set before the views are set up.
 * getMsg is the single loader for the first load, refresh, load-more and the empty-view retry. The
 * shared page field tracks the last page requested and is rolled back when a later page fails.
 * delMsg removes a row only after the server confirms with code 200.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.MsgHomeEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.MsgListAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppManager;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class MsgListActivity extends BaseActivity {


    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.rv)
    LRecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Category code read from the extras under "msgType". Values "1" to "5" select the title and
     * what tapping a message does; any other value leaves the title unset and makes taps do
     * nothing.
     */
    String msgType;
    /**
     * Last page requested, counted from 1; refresh and retry reset it to 1, and load-more advances
     * it before the request is sent.
     */
    int page = 1;
    MsgListAdapter adapter;


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait is requested before super.onCreate, and any exception from the request is
            // swallowed so creation continues.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key leaves msgType null, and switching on a null String in initViewsAndEvents
        // throws NullPointerException.
        msgType = extras.getString("msgType");
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_msgcenter;
    }

    @Override
    protected void initViewsAndEvents() {


        switch (msgType) {
            case "1":
                topbarTitle.setText("错题消息");
                break;
            case "2":
                topbarTitle.setText("作业消息");
                break;
            case "3":
                topbarTitle.setText("课程消息");
                break;
            case "4":
                topbarTitle.setText("其它消息");
                break;
            case "5":
                topbarTitle.setText("审核消息");
                break;
        }

        adapter = new MsgListAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new MsgListAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Rows without a message id are ignored before any navigation.
                String id = adapter.getList().get(position).msgId;
                if (TextUtils.isEmpty(id))
                    return;

                switch (msgType) {
                    case "1":
                        readyGo(WrongTopicActivity.class);
                        break;
                    // Types 2 and 3 call BaseAppManager.clearToTop and then post an EventCenter
                    // with code 104 or 103 and an empty payload for a subscriber elsewhere to act
                    // on.
                    case "2":
                        //作业
                        BaseAppManager.getInstance().clearToTop();
                        EventBus.getDefault().post(new EventCenter<String>(104, ""));
                        break;
                    case "3":
                        //课程
                        BaseAppManager.getInstance().clearToTop();
                        EventBus.getDefault().post(new EventCenter<String>(103, ""));
                        break;
                    case "4":
                        //其他
                        Bundle bunde = new Bundle();
                        // Other messages open a web page whose query carries the session token,
                        // the tapped message id and MyApplication.IDS, all formatted into one URL
                        // string.
                        bunde.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&msgId=%s&ids=%s", "http://api.school-portal.example/bsyx/statics/html/xxxq.html", MyApplication.TOKEN, id, MyApplication.IDS));
                        bunde.putString("BUNDLE_KEY_TITLE", "详情");
                        readyGo(BaseWebActivity.class, bunde);



                        break;
                    // Review messages take no action on tap.
                    case "5":
                        //审核
                        break;
                }
            }

            @Override
            public void onDel(int position) {
                // The id and position are captured now and used when the confirm button is
                // pressed; cancel leaves the list unchanged.
                String id = adapter.getList().get(position).msgId;
                MyDialog.showConfimDidalog(mContext,
                        "是否删除?",
                        "", "确认", new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String str) {
                        delMsg(id, position);
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        });

        // The item adapter is wrapped in an LRecyclerViewAdapter, which LRecyclerView takes in
        // place of a plain adapter.
        rv.setAdapter(new LRecyclerViewAdapter(adapter));
        rv.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                page = 1;
                getMsg(page, msgType);
            }
        });

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if that request fails, getMsg steps it
                // back so the next load-more asks for the same page again.
                page++;
                getMsg(page, msgType);
            }
        });

        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                showLoadingDialog("");
                page = 1;
                getMsg(page, msgType);
            }
        });

        // The first load shows the loading dialog, while pull-to-refresh relies on the list's own
        // indicator.
        page = 1;
        showLoadingDialog("");
        getMsg(page, msgType);
    }


    /**
     * The page parameter shadows the field, so each callback remembers which page it asked for
     * even if the field changes while the request is in flight.
     */
    void getMsg(int page, String type) {
        HttpParams params = new HttpParams();
        params.put("page", "" + page);
        params.put("msgType", type);
        // Page size of 10, matched by the refreshComplete and setNoMore calls below.
        params.put("limit", "10");
        OkGoUtils.post("getMsg", "http://api.school-portal.example/bsyx/api/listMessageByPage", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                MsgHomeEntry entry = JSonUtil.pramMsgList(response.body());
                // The list's refresh state ends before the code check, so a non-200 reply still
                // stops the spinner.
                rv.refreshComplete(10);
                if (entry.commEntry.code == 200) {
                    // A short page ends paging: 7 items on page 3 disables load-more, while
                    // exactly 10 keeps it on, and the next call may return an empty page.
                    rv.setNoMore(entry.list.size() < 10);
                    // Page 1 replaces the contents and toggles between the list and the empty
                    // view; later pages append.
                    if (page == 1) {
                        if (entry.list.size() > 0) {
                            llEmpty.setVisibility(View.GONE);
                            rv.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.GONE);
                        }
                        adapter.refresh(entry.list);
                    } else {
                        adapter.add(entry.list);
                    }
                } else if (page > 1 && MsgListActivity.this.page == page) {
                    MsgListActivity.this.page = page - 1;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                rv.refreshComplete(10);
                // Same rollback rule as for a non-200 reply.
                if (page > 1 && MsgListActivity.this.page == page) {
                    MsgListActivity.this.page = page - 1;
                }
            }
        });
    }


    void delMsg(String id, int pos) {
        HttpParams params = new HttpParams();
        params.put("msgId", id);
        OkGoUtils.post("delMsg", "http://api.school-portal.example/bsyx/api/delMessage", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry entry = JSonUtil.pramCommJson(response.body());
                if (entry.code == 200) {
                    // Removes the row at the position captured when the delete was requested.
                    adapter.remove(pos);
                } else {
                    // On failure the server's message is shown and the row stays.
                    showToast(entry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
                rv.refreshComplete(10);
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Subscribed to EventBus, though onPubEvent does nothing with any event.
        return true;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
