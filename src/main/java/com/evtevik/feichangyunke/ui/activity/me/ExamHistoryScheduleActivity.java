/*
 * Shows a paged list of past scheduled courses for one tkId. It fetches ten rows per page and can
 * filter them by a date chosen in a date picker. initViewsAndEvents wires the row actions,
 * pull-to-refresh, load-more, the date dialog and the empty view, then requests page 1. The shared
 * fields page and date feed every getList call. Refresh, a date change, a cancelled picker, an
 * empty-view tap and a successful leave request reset page to 1 so the response replaces the rows,
 * while load-more increments page and appends.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.HistorySchedule;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.study.KcDetailActivity;
import com.evtevik.feichangyunke.ui.adapter.HistoryKBAdapter;
import com.evtevik.feichangyunke.ui.adapter.SelectSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.Calendar;

public class ExamHistoryScheduleActivity extends BaseActivity {

  @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title) TextView topbarTitle;
  @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1) ImageView topbar_right_iv1;
  HistoryKBAdapter adapter;
  @BindView(R.id.rv) LRecyclerView rv;
  @BindView(R.id.rl_tag) RelativeLayout rl_tag;
  @BindView(R.id.ll_empty) LinearLayout llEmpty;
  /**
   * One-based page counter, advanced before a load-more request; getList's callbacks compare it
   * with the page they asked for before stepping it back.
   */
  int page = 1;
  DatePickerDialog datePickerDialog;
  @BindView(R.id.tv_xk) TextView tv_xk;
  @BindView(R.id.tv_kc) TextView tv_kc;
  @BindView(R.id.tv_sj) TextView tv_sj;
  SelectSubjectAdapter selectSubjectAdapter;
  /**
   * Empty means no date filter; otherwise it holds the picked day as year-MM-dd with two-digit
   * month and day.
   */
  String date = "";
  String status = "";
  /**
   * Sent with every list request; set from the "tkId" extra, which Bundle.getString leaves null
   * when the key is absent.
   */
  String tkId = "";

  @Override protected void getBundleExtras(Bundle extras) {
    tkId = extras.getString("tkId");
  }

  @Override protected int getContentViewLayoutID() {
    return R.layout.activity_history_kb;
  }

  @Override protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected TransitionMode getOverridePendingTransitionMode() {
    return null;
  }

  @Override protected boolean isApplyStatusBarTranslucency() {
    return true;
  }

  @Override protected boolean isBindEventBusHere() {
    return false;
  }

  @Override protected void initViewsAndEvents() {
    topbarTitle.setText("回看");
    rl_tag.setVisibility(View.GONE);
    topbar_right_iv1.setImageResource(R.mipmap.ic_history_date);
    topbar_right_iv1.setVisibility(View.GONE);
    tv_kc.setText("状态");
    adapter = new HistoryKBAdapter(mContext, mScreenWidth);
    adapter.setOnItemClickListener(new HistoryKBAdapter.OnClick() {
      @Override public void onClick(int p) {

      }

      @Override public void onQingJia(int p) {
        // Position p indexes adapter.getList(), so the courseId is captured when the row button is
        // tapped, before the dialog opens.
        String courseid = adapter.getList().get(p).courseId;
        MyDialog.showConfimDidalog(mContext, "确定该课程请假吗？", "请假仅对课程状态进行标注不具备真实请假性质", "确认",
            new MyDialog.OnAlertViewClickListener() {
              @Override public void confirm(String value) {
                showLoadingDialog("");
                // The loading dialog opened here is closed by askForLeave's success or error
                // callback.
                askForLeave(courseid);
              }

              @Override public void cancel() {

              }
            });
      }

      @Override public void onReplay(int p) {
        String courseId = adapter.getList().get(p).courseId;
        Bundle b = new Bundle();
        b.putString("courseId", courseId);
        b.putString("title", "课程回看");
        readyGo(KcDetailActivity.class, b);
      }

      @Override public void onFollow(int p) {
        String courseid = adapter.getList().get(p).courseId;
        MyDialog.showFollowDidalog(mContext, new MyDialog.OnAlertViewClickListener() {
          @Override public void confirm(String value) {
            showLoadingDialog("");
            // The value returned by the follow dialog is posted as the score for this course.
            toScore(courseid, value);
          }

          @Override public void cancel() {

          }
        });
      }
    });
    rv.setAdapter(new LRecyclerViewAdapter(adapter));
    rv.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh() {
        page = 1;
        getList(page);
      }
    });
    rv.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore() {
        // The page is advanced before the request; if that page fails or is refused, the callbacks
        // step it back.
        page++;
        getList(page);
      }
    });
    // From API 24 DatePickerDialog can be built from a context alone, with the listener set
    // afterwards; older levels take the listener and the initial year, month and day in the
    // constructor.
    if (Build.VERSION.SDK_INT >= 24) {
      datePickerDialog = new DatePickerDialog(mContext);
      datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
        @Override public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
          showLoadingDialog("");
          // DatePicker months are zero-based
          month++;
          String mm = "" + month;
          String dd = "" + dayOfMonth;
          // Zero-padding keeps the format fixed: month index 2 becomes 3 and then "03", day 5
          // becomes "05", and day 12 stays "12".
          if (month < 10) mm = "0" + month;
          if (dayOfMonth < 10) dd = "0" + dayOfMonth;
          date = String.format("%d-%s-%s", year, mm, dd);
          page = 1;
          tv_sj.setText(date);
          getList(page);
        }
      });
    } else {
      Calendar calendar = Calendar.getInstance();//日历对象
      datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
          showLoadingDialog("");
          // DatePicker months are zero-based
          month++;
          String mm = "" + month;
          String dd = "" + dayOfMonth;
          if (month < 10) mm = "0" + month;
          if (dayOfMonth < 10) dd = "0" + dayOfMonth;
          date = String.format("%d-%s-%s", year, mm, dd);
          page = 1;
          tv_sj.setText(date);
          getList(page);
        }
      }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
          calendar.get(Calendar.DAY_OF_MONTH));
    }
    // Capping the picker at the current time keeps future days from being chosen.
    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    // Cancelling the picker drops the date filter, restores the label and reloads page 1 without a
    // date.
    datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override public void onCancel(DialogInterface dialog) {
        date = "";
        tv_sj.setText("时间");
        page = 1;
        getList(page);
      }
    });

    // Tapping the empty view retries page 1 behind a loading dialog.
    llEmpty.setOnClickListener(new OnMultiClickListener() {
      @Override public void onMultiClick(View v) {
        showLoadingDialog("");
        page = 1;
        getList(page);
      }
    });
    selectSubjectAdapter = new SelectSubjectAdapter(mContext);
    // Initial load, run once the adapter and listeners are in place.
    showLoadingDialog("");
    page = 1;
    getList(page);
  }

  @Override protected boolean toggleOverridePendingTransition() {
    return false;
  }

  @Override protected void onPubEvent(EventCenter eventCenter) {

  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onNetworkConnected(NetUtils.NetType type) {

  }

  @Override protected void onNetworkDisConnected() {

  }

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    try {
      // The orientation is requested before super.onCreate; any exception from the request is
      // swallowed so creation goes on.
      ExamHistoryScheduleActivity.this.setRequestedOrientation(
          ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } catch (Exception e) {

    }

    super.onCreate(savedInstanceState);
  }

  @OnClick({ com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1, R.id.tv_xk, R.id.tv_kc, R.id.tv_sj }) public void onViewClicked(
      View view) {
    // Only the top-bar icon and tv_sj have a case; both close the date dialog if it is showing and
    // then show it again.
    switch (view.getId()) {
      case com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1:
      case R.id.tv_sj:
        if (datePickerDialog.isShowing()) datePickerDialog.dismiss();
        datePickerDialog.show();
        break;
    }
  }

  void getList(int p) {
    // Each request asks for ten rows of page p, filtered by the current date and tkId.
    HttpParams params = new HttpParams();
    params.put("limit", "10");
    params.put("page", "" + p);
    params.put("date", date);
    params.put("tkId", tkId);
    OkGoUtils.post("getList", "http://app.example/bsyx/system/topicExamination/historySchedule", params, null, new StringCallback() {
      @Override public void onSuccess(Response<String> response) {
        hideLoadingDialog();
        HistorySchedule hs = JSonUtil.pramHistoryScedule(response.body());
        // Ends the refresh or load-more indicator whatever code the response carries.
        rv.refreshComplete(10);
        if (hs.commEntry.code == 200) {
          // Fewer than ten rows marks the last page and stops load-more; exactly ten leaves it on,
          // so the next load may come back empty.
          rv.setNoMore(hs.list.size() < 10 ? true : false);
          // Page 1 replaces the rows and shows the empty view only when none came back; later
          // pages append.
          if (p == 1) {
            if (hs.list.size() > 0) {
              llEmpty.setVisibility(View.GONE);
            } else {
              llEmpty.setVisibility(View.VISIBLE);
            }
            adapter.refresh(hs.list);
          } else {
            adapter.add(hs.list);
          }
        } else if (p > 1 && page == p) {
          // A refused later page is stepped back so it is asked for again.
          page = p - 1;
        }
      }

      // On error the loading dialog and indicators are ended, a failed later page is stepped back
      // so it is asked for again, and the list is left unchanged.
      @Override public void onError(Response<String> response) {
        super.onError(response);
        hideLoadingDialog();
        rv.refreshComplete(10);
        // The page == p check leaves page alone when a refresh has since reset it or a later load
        // has moved it on.
        if (p > 1 && page == p) page = p - 1;
      }
    });
  }

  /**
   * Posts the score for a course; only a code other than 200 gives feedback, a toast with the
   * server message, and the list is not reloaded.
   */
  void toScore(String courseId, String score) {
    HttpParams params = new HttpParams();
    params.put("score", score);
    params.put("courseId", courseId);
    OkGoUtils.post("toScore", "http://app.example/bsyx/api/toScore", params, null, new StringCallback() {
      @Override public void onSuccess(Response<String> response) {
        hideLoadingDialog();
        CommEntry ce = JSonUtil.pramCommJson(response.body());
        if (ce.code == 200) {
        } else {
          showToast(ce.msg);
        }
      }

      @Override public void onError(Response<String> response) {
        super.onError(response);
        hideLoadingDialog();
      }
    });
  }

  /**
   * Posts a leave request for a course; a 200 code is followed by a toast and a reload from page
   * 1, any other code by the server message.
   */
  void askForLeave(String courseId) {
    HttpParams params = new HttpParams();
    params.put("courseId", courseId);
    OkGoUtils.post("askForLeave", "http://app.example/bsyx/api/askForLeave", params, null, new StringCallback() {
      @Override public void onSuccess(Response<String> response) {
        hideLoadingDialog();
        CommEntry ce = JSonUtil.pramCommJson(response.body());
        if (ce.code == 200) {
          showToast("操作成功");
          // The list reloads from the first page, replacing its rows.
          page = 1;
          getList(page);
        } else {
          showToast(ce.msg);
        }
      }

      @Override public void onError(Response<String> response) {
        super.onError(response);
        hideLoadingDialog();
      }
    });
  }
}
