/*
 * Shows a paged set of questions loaded from one of six server endpoints, chosen by the "type",
 * "tk_type" and "search_type" extras read in getBundleExtras. initViewsAndEvents shows a loading
 * dialog and starts the matching request. On code 200 the callback passes the parsed QuestionEntry
 * to setChildFragment, which builds one QuestionFragment per question in a ViewPager and keeps the
 * page counter and question-type label in step with the selected page; any other code toasts the
 * server message and closes the screen. Fragments report previous, next and answer-card taps
 * through onClick. The answer card starts DaTiKaActivity for result 256, and the index it returns
 * picks the page to jump to.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.QuestionEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.study.DaTiKaActivity;
import com.evtevik.feichangyunke.ui.adapter.VPFragmentAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.fragment.QuestionFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.MLog;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class QuestionListActivity extends BaseActivity implements QuestionFragment.CallBack {

  /**
   * Launch extras filled in getBundleExtras; type, tk_type and search_type only choose the request
   * in initViewsAndEvents, while sid and type are also sent on to the answer card.
   */
  String title;
  String chapterId;
  String type;
  String sid;
  @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
  TextView topbarTitle;
  @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1)
  ImageView topbar_right_iv1;
  @BindView(R.id.tv_qustype)
  TextView tv_qustype;
  @BindView(R.id.tv_count)
  TextView tv_count;
  @BindView(R.id.vp)
  ViewPager viewPager;
  /**
   * Stays null until a request succeeds, and toDati returns early while it is null, so the answer
   * card cannot open before questions exist.
   */
  VPFragmentAdapter adapter;
  /**
   * Its only message is the delayed one from setChildFragment, which ends the loading state.
   */
  Handler handler;
  String tk_type;
  String search_type;
  /**
   * Copied from the loaded entry in setChildFragment and handed to the answer card; stays null
   * until a request succeeds.
   */
  String examinationId;
  @BindView(R.id.ll)
  LinearLayout ll;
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
    // getString returns null for any key the launching screen did not put in the bundle.
    this.chapterId= extras.getString("chapterId");
    this.sid = extras.getString("sid");
    this.type = extras.getString("type");
    this.title = extras.getString("title");
    this.tk_type = extras.getString("tk_type");
    this.search_type = extras.getString("search_type");
  }

  @Override
  protected boolean isApplyStatusBarTranslucency() {
    return true;
  }

  @Override
  protected boolean isBindEventBusHere() {
    return false;
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_question;
  }

  @Override
  protected View getLoadingTargetView() {
    return null;
  }

  @Override
  protected void initViewsAndEvents() {
    // Falls back to the chapter-practice title when the title extra is absent or empty.
    if(TextUtils.isEmpty(title))
      topbarTitle.setText("章节练习");
    else
      topbarTitle.setText(title);
    topbar_right_iv1.setImageResource(R.mipmap.ic_dati);
    topbar_right_iv1.setVisibility(View.VISIBLE);
    // Created before any request is sent because setChildFragment posts to it from the success
    // callback; the no-argument constructor binds it to the thread running this method.
    handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Reached only through the message sent in setChildFragment, so on success the dialog
        // stays up about 1.5 s after the data arrives and ll is shown at that same moment.
        hideLoadingDialog();
        ll.setVisibility(View.VISIBLE);
      }
    };
    // type "1" is question-bank practice: tk_type "1" loads fixed questions by knowledge point
    // (search_type "1") or chapter ("2"); tk_type "2" draws questions by knowledge point ("1") or
    // chapter ("2"), or loads course exam questions ("3").
    if(type.equals("1")){
      showLoadingDialog("");
      if(tk_type.equals("1")){
        if(search_type.equals("1"))
          getFamousQuestionByKnow(chapterId,sid);

        else if(search_type.equals("2"))
          getFamousQuestionByChapter(chapterId,sid);
      }else if(tk_type.equals("2")){
        if(search_type.equals("1"))
          getAutoQuestionByKnow(chapterId,sid);
        else if(search_type.equals("2"))
          getAutoQuestionByChapter(chapterId);
        else if(search_type.equals("3"))
          getCourseQuest(chapterId,sid);
      }
    }else  if(type.equals("2")){
      //课堂测试
      showLoadingDialog("");
      // In-class test: chapterId carries the exam id, sent as eId.
      getInClass(chapterId);
    }
  }

  @Override
  protected void onNetworkDisConnected() {
  }

  @Override
  protected void onNetworkConnected(NetUtils.NetType type) {
  }
  @Override
  protected void onResume() {
    super.onResume();
  }
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  protected void onPubEvent(EventCenter center) {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields and wires the top-bar click through
    // QuestionListActivity_ViewBinding.
    ButterKnife.bind(this);
  }

  //章节 题目列表
  void getFamousQuestionByChapter(String chapterId,String sid){
    // On code 200 the entry goes to setChildFragment; otherwise the server message is toasted
    // as-is and the screen closes. A network error only hides the dialog and leaves the screen
    // open.
    HttpParams params = new HttpParams();
    params.put("chapterId", chapterId);
    params.put("sid",sid);
    OkGoUtils.post("getInfo", "http://app.example/api/getFamousQuestionByChapter", params, null, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        QuestionEntry bean = JSonUtil.pramQuestion(response.body());
        if (bean.commEntry.code == 200) {
          setChildFragment(bean);
        }else {
          hideLoadingDialog();
          showToast(bean.commEntry.msg);
          finish();
        }
      }
      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        hideLoadingDialog();
      }
    });
  }

  //考点 题目列表
  void getFamousQuestionByKnow(String knowId,String sid){
    // Same flow as getFamousQuestionByChapter, but the id is sent as tkId and an empty server
    // message is replaced with a no-questions text before the toast.
    HttpParams params = new HttpParams();
    params.put("tkId", knowId);
    params.put("sid",sid);
    OkGoUtils.post("getInfo3", "http://app.example/api/getFamousQuestionByKnowledge", params, null, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        QuestionEntry bean = JSonUtil.pramQuestion(response.body());
        if (bean.commEntry.code == 200) {
          setChildFragment(bean);
        }else {
          hideLoadingDialog();
          if(TextUtils.isEmpty(bean.commEntry.msg))
            bean.commEntry.msg="暂无试题";
          showToast(bean.commEntry.msg);
          finish();
        }
      }
      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        hideLoadingDialog();
      }
    });
  }

  //章节 自动抽题
  void getAutoQuestionByChapter(String chapterId){
    // Sends only chapterId, without sid; otherwise it follows getFamousQuestionByKnow.
    HttpParams params = new HttpParams();
    params.put("chapterId", chapterId);
    OkGoUtils.post("getInfo2", "http://app.example/api/getAutoQuestionByChapter", params, null, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        QuestionEntry bean = JSonUtil.pramQuestion(response.body());
        if (bean.commEntry.code == 200) {
          setChildFragment(bean);
        }else {
          hideLoadingDialog();
          if(TextUtils.isEmpty(bean.commEntry.msg))
            bean.commEntry.msg="暂无试题";
          showToast(bean.commEntry.msg);
          finish();
        }
      }
      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        hideLoadingDialog();
      }
    });
  }

  // 考点 自动抽题
  void getAutoQuestionByKnow(String knowId,String sid){
    // Same flow as getFamousQuestionByKnow against the automatic-draw endpoint, and it also logs
    // the server message on failure.
    HttpParams params = new HttpParams();
    params.put("tkId", knowId);
    params.put("sid",sid);
    OkGoUtils.post("getInfo4", "http://app.example/api/getAutoQuestionByKnowledge", params, null, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        QuestionEntry bean = JSonUtil.pramQuestion(response.body());
        if (bean.commEntry.code == 200) {
          setChildFragment(bean);
        }else {
          hideLoadingDialog();
          MLog.ce(""+bean.commEntry.msg);
          if(TextUtils.isEmpty(bean.commEntry.msg))
            bean.commEntry.msg="暂无试题";
          showToast(bean.commEntry.msg);
          finish();
        }
      }
      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        hideLoadingDialog();
      }
    });
  }

  //课堂抽题
  void getInClass(String ids){
    // Parsed with pramQuestionInClass rather than pramQuestion. On success the request id is
    // stamped onto the result as examinationId, which setChildFragment then copies for the answer
    // card.
    HttpParams params = new HttpParams();
    params.put("eId", ids);
    OkGoUtils.post("getInfo", "http://app.example/api/inClassTestDetails", params, null, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        QuestionEntry bean = JSonUtil.pramQuestionInClass(response.body());
        if (bean.commEntry.code == 200) {
          bean.examinationId= ids;
          setChildFragment(bean);
        }else {
          hideLoadingDialog();
          if(TextUtils.isEmpty(bean.commEntry.msg))
            bean.commEntry.msg="暂无试题";
          showToast(bean.commEntry.msg);
          finish();
        }
      }
      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        hideLoadingDialog();
      }
    });
  }

  //课程考试习题
  void getCourseQuest(String knowId,String sid){
    // Same flow as getAutoQuestionByKnow against the course-question endpoint.
    HttpParams params = new HttpParams();
    params.put("tkId", knowId);
    params.put("sid",sid);
    OkGoUtils.post("getCourseQuest", "http://app.example/api/getCourseQuestionByKnowledge", params, null, new StringCallback() {
      @Override
      public void onSuccess(Response<String> response) {
        QuestionEntry bean = JSonUtil.pramQuestion(response.body());
        if (bean.commEntry.code == 200) {
          setChildFragment(bean);
        }else {
          hideLoadingDialog();
          MLog.ce(""+bean.commEntry.msg);
          if(TextUtils.isEmpty(bean.commEntry.msg))
            bean.commEntry.msg="暂无试题";
          showToast(bean.commEntry.msg);
          finish();
        }
      }
      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        hideLoadingDialog();
      }
    });
  }

  /**
   * bean.list holds the questions in page order; each entry becomes one page.
   */
  private void setChildFragment(QuestionEntry bean) {
    //viewpager
    handler.sendEmptyMessageDelayed(0,1500);
    examinationId = bean.examinationId;
    final int max = bean.list.size();
    // Keeps every page attached, so each QuestionFragment keeps its answer while the user pages
    // away; with 30 questions all 30 stay alive.
    viewPager.setOffscreenPageLimit(max);//保持两边个数
    // Labels are set only when at least one question exists; for 12 questions the counter starts
    // at 1/12.
    if(max>0){
      tv_count.setText(String.format("%d/%d",1,max));
      tv_qustype.setText(getTiName(bean.list.get(0).questionType));
    }

    int count=0;
    //初始化fragment的列表
    List<Fragment> list = new ArrayList<>();
    for (int i = 0; i < bean.list.size(); i++) {
      QuestionEntry entry = bean.list.get(i);
      Bundle bd = new Bundle();
      QuestionFragment fragment = new QuestionFragment();
      fragment.setCallBack(this);
      bd.putSerializable("question",entry);
      // count is the zero-based page index, so the first fragment gets 0 and the last gets max-1.
      bd.putInt("count",count++);
      bd.putInt("max",max);
      fragment.setArguments(bd);
      list.add(fragment);

    }
    adapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
    viewPager.setAdapter(adapter);
    //设置viewpager的滑动事件
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }
      @Override
      public void onPageSelected(int position) {
        // position is zero-based, so selecting the third of 12 pages shows 3/12; bean and max are
        // the values captured from this call.
        tv_count.setText(String.format("%d/%d",position+1,max));
        tv_qustype.setText(getTiName(bean.list.get(position).questionType));
      }
      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  //获取题的类型
  String getTiName(String type){
    // Codes "2" and "3" both give the fill-in label, and any code not listed gives an empty label.
    switch (type){
      case "1":return "选择题";
      case "2":return "填空题";
      case "3":return "填空题";
      case "4":return "多选题";
    }
    return "";
  }

  @Override
  public void onClick(String type,int pos) {
    // type is the action code from QuestionFragment and pos is that fragment's page index.
    // Previous stops at page 0; next relies on ViewPager clamping an index past the end to the
    // last page.
    switch (type){
      case "1":
        //上一题
        int p = pos - 1;
        if(p<0)return;
        viewPager.setCurrentItem(p);
        break;
      case "2":
        //下一题
        viewPager.setCurrentItem(pos + 1);
        break;
      case "3":
        //答题卡
        toDati();
        break;
    }
  }

  /**
   * Reads every fragment in adapter order, so index i in both outputs is page i. For 3 questions
   * with only the second answered, b_list is {false,true,false} and answers is a three-element
   * JSON array string.
   */
  private void toDati() {
    if(adapter==null)return;
    JSONArray array = new JSONArray();
    int count = adapter.getCount();
    boolean[] b_list = new boolean[count];
    for (int i = 0;i<count;i++){
      QuestionFragment item = (QuestionFragment)adapter.getItem(i);
      array.put(item.getAnswer());
      b_list[i] = item.isDati();
    }
    //传给答题卡 当前答案 各题是否答题 题数
    Bundle bd = new Bundle();
    bd.putInt("maxcount",count);//题数
    bd.putString("examinationId",examinationId);
    bd.putBooleanArray("b_list",b_list);//各题是否已答
    bd.putString("type",type);
    bd.putString("sid",sid);
    bd.putString("answers",array.toString());//当前答案
    // Request code 256 is matched in onActivityResult.
    readyGoForResult(DaTiKaActivity.class,256,bd);
  }

  /**
   * The top-bar icon opens the same answer card as a fragment's "3" action.
   */
  @OnClick({  com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1 })
  public void onViewClicked(View view) {
    if(view.getId()==com.cx.xxx.zdjyyyx.R.id.topbar_right_iv1) {
      //答题卡
      toDati();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The answer card returns the zero-based page to show in "count"; if that extra is missing the
    // pager goes to page 0.
    if(resultCode == RESULT_OK && requestCode == 256){
      int index = data.getIntExtra("count",0);
      viewPager.setCurrentItem(index);
    }
  }
}
