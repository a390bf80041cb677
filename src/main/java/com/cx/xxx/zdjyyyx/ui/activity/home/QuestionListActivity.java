/*
 * Loads a list of practice or in-class test questions and shows them one page per question in a
 * ViewPager, with a running position counter and a question-type label. getBundleExtras stores the
 * launch extras, and initViewsAndEvents uses type, tk_type and search_type to pick one of five
 * POST loaders. On a 200 code, each loader passes the parsed QuestionEntry to setChildFragment,
 * which builds one QuestionFragment per question. The fragments call back through onClick to move
 * between pages or open the answer card. toDati gathers every fragment's answer and answered flag
 * for DaTiKaActivity, and the index it returns moves the pager.
 */
package com.cx.xxx.zdjyyyx.ui.activity.home;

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

import com.cx.xxx.zdjyyyx.R;
import com.cx.xxx.zdjyyyx.bean.QuestionEntry;
import com.cx.xxx.zdjyyyx.eventbus.EventCenter;
import com.cx.xxx.zdjyyyx.netstatus.NetUtils;
import com.cx.xxx.zdjyyyx.ui.activity.study.DaTiKaActivity;
import com.cx.xxx.zdjyyyx.ui.adapter.VPFragmentAdapter;
import com.cx.xxx.zdjyyyx.ui.base.BaseActivity;
import com.cx.xxx.zdjyyyx.ui.fragment.QuestionFragment;
import com.cx.xxx.zdjyyyx.utils.JSonUtil;
import com.cx.xxx.zdjyyyx.utils.MLog;
import com.cx.xxx.zdjyyyx.utils.OkGoUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class QuestionListActivity extends BaseActivity implements QuestionFragment.CallBack{
    //标题
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    //类型
    @BindView(R.id.tv_qustype)
    TextView tv_qustype;
    @BindView(R.id.tv_count)
    TextView tv_count;
    //viewpager
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Request id for the loaders: a chapter or knowledge-point id when type is "1", and the test
     * id when type is "2".
     */
    String chapterId;
    String type;
    String title;
    String tk_type;
    //1.知识点 2.章节
    String search_type;
    VPFragmentAdapter adapter;
    // 随堂练习的时候会用到
    String examinationId;
    /**
     * Posted by setChildFragment with a 1500 ms delay, so the loading dialog stays up and the
     * content layout stays hidden until the pages have had time to build.
     */
    Handler handler;


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * 读取传入的参数
     * @param bundle
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        chapterId = bundle.getString("chapterId");
        type=bundle.getString("type");
        title=bundle.getString("title");
        tk_type=bundle.getString("tk_type");
        search_type=bundle.getString("search_type");

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_question;
    }

    @Override
    protected void initViewsAndEvents() {
        if(TextUtils.isEmpty(title)){
            topbarTitle.setText("章节练习");
        }else{
            topbarTitle.setText(title);
        }
        topbar_right_iv1.setImageResource(R.mipmap.ic_dati);
        topbar_right_iv1.setVisibility(View.VISIBLE);
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                hideLoadingDialog();
                ll.setVisibility(View.VISIBLE);
            }
        };
        // Of the type "1" cases, only tk_type "1" or "2" combined with search_type "1" or "2"
        // starts a request. type "2" loads an in-class test.
        if(type.equals("1")){
            MLog.ce("sdfl "+tk_type);
            showLoadingDialog("");
            if(tk_type.equals("1")){//名师库
                if(search_type.equals("1")){//知识点
                    getFamousQuestionByKnow(chapterId);
                }else if(search_type.equals("2")){
                    getFamousQuestionByChapter(chapterId);
                }
            }else if(tk_type.equals("2")){//教练库
                if(search_type.equals("1")){//知识点
                    getAutoQuestionByKnow(chapterId);
                }else if(search_type.equals("2")){
                    getAutoQuestionByChapter(chapterId);
                }
            }

        }else if(type.equals("2")){
            showLoadingDialog("");
            getInClass(chapterId);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPubEvent(EventCenter pubEvent) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the top-bar icon's click listener to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * 按章节获取名师库题目
     */
    void getFamousQuestionByChapter(String ids){
        HttpParams params=new HttpParams();
        params.put("chapterId",ids);
        OkGoUtils.post("getInfo","http://api.quizhost.example/bsyx/api/getFamousQuestionByChapter",params,null,new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                QuestionEntry temp= JSonUtil.pramQuestion(response.body());
                // Any code other than 200 closes the screen after showing the server message. A
                // network error only hides the dialog and leaves the screen open.
                if(temp.commEntry.code==200){
                    setChildFragment(temp);
                }else{
                    hideLoadingDialog();
                    showToast(temp.commEntry.msg);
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
     * 按知识点获取名师库题目
     */
    void getFamousQuestionByKnow(String ids){
        HttpParams params=new HttpParams();
        // The knowledge-point endpoints take the id as tkId, while the chapter endpoints send it
        // as chapterId.
        params.put("tkId",ids);
        OkGoUtils.post("getInfo3","http://api.quizhost.example/bsyx/api/getFamousQuestionByKnowledge",params,null,new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                QuestionEntry temp= JSonUtil.pramQuestion(response.body());
                if(temp.commEntry.code==200){
                    setChildFragment(temp);
                }else{
                    hideLoadingDialog();
                    showToast(temp.commEntry.msg);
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
     * 按章节获取教练库题目
     */
    void getAutoQuestionByChapter(String ids){
        HttpParams params=new HttpParams();
        params.put("chapterId",ids);
        OkGoUtils.post("getInfo2","http://api.quizhost.example/bsyx/api/getAutoQuestionByChapter",params,null,new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                QuestionEntry temp= JSonUtil.pramQuestion(response.body());
                if(temp.commEntry.code==200){
                    setChildFragment(temp);
                }else{
                    hideLoadingDialog();
                    showToast(temp.commEntry.msg);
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
     * 按知识点获取教练库题目
     */
    void getAutoQuestionByKnow(String ids){
        HttpParams params=new HttpParams();
        params.put("tkId",ids);
        OkGoUtils.post("getInfo4","http://api.quizhost.example/bsyx/api/getAutoQuestionByKnowledge",params,null,new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                QuestionEntry temp= JSonUtil.pramQuestion(response.body());
                if(temp.commEntry.code==200){
                    setChildFragment(temp);
                }else{
                    hideLoadingDialog();
                    showToast(temp.commEntry.msg);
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
     * 获取随堂测试的题目
     * @param ids 测试id
     */
    void getInClass(String ids){
        HttpParams params=new HttpParams();
        params.put("eId",ids);
        OkGoUtils.post("getInfo","http://api.quizhost.example/bsyx/api/inClassTestDetails",params,null,new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // This parser is used only for in-class tests. The response has no test id of its
                // own, so the requested id is copied onto the entry for toDati to pass along.
                QuestionEntry temp= JSonUtil.pramQuestionInClass(response.body());
                if(temp.commEntry.code==200){
                    temp.examinationId=ids;
                    setChildFragment(temp);
                }else{
                    hideLoadingDialog();
                    showToast(temp.commEntry.msg);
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

    private void setChildFragment(QuestionEntry entryEntries) {
        handler.sendEmptyMessageDelayed(0,1500);
        examinationId=entryEntries.examinationId;
        int max = entryEntries.list.size();
        // Setting the offscreen limit to the question count keeps every page's fragment alive, so
        // toDati can read answers from pages that are not on screen.
        viewPager.setOffscreenPageLimit(max);
        // The counter starts at "1/max". For 5 questions it shows "1/5". With an empty list, the
        // counter and the type label keep whatever text they had.
        if(max>0){
            tv_count.setText(String.format("%d/%d",1,max));
            tv_qustype.setText(getTiName(entryEntries.list.get(0).questionType));
        }

        List<Fragment> data = new ArrayList<>();

        for (int i = 0; i < entryEntries.list.size(); i++) {
            QuestionEntry entry = entryEntries.list.get(i);
            Bundle bun = new Bundle();
            QuestionFragment question = new QuestionFragment();
            question.setCallBack(this);
            bun.putSerializable("question", entry);
            // Each fragment gets its zero-based index and the total. It sends the index back in
            // onClick, which uses it to work out the previous or next page.
            bun.putInt("count",i);
            bun.putInt("max",max);
            question.setArguments(bun);
            data.add(question);
        }
        adapter = new VPFragmentAdapter(getSupportFragmentManager(), data);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        // The listener captures max and entryEntries. Selecting page 2 of 5 shows "3/5" and that
        // question's type label.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_count.setText(String.format("%d/%d",position+1,max));
                tv_qustype.setText(getTiName(entryEntries.list.get(position).questionType));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Maps the questionType code to a label: "1" gives the choice label, "2" and "3" share the
     * fill-in label, and any other code gives an empty label.
     */
    String getTiName(String ss) {
        String tiName = "";
        switch (ss) {
            case "1":
                tiName = "选择题";
                break;
            case "2":
            case "3":
                tiName = "填空题";
                break;
            default:

                break;
        }
        return tiName;
    }

    /**
     * fragment 回调
     */
    @Override
    public void onClick(String codes, int count) {
        // Codes sent by a QuestionFragment: "1" is the previous question, "2" is the next and "3"
        // opens the answer card. Any other code is ignored.
        switch (codes) {
            case "1"://上一题
                // At index 0 the previous-question action does nothing, so the pager never
                // receives -1.
                int c = count-1;
                if (c < 0) {
                    return;
                }
                viewPager.setCurrentItem(c);
                break;
            case "2"://下一题
                // No upper bound is checked here. On the last page, ViewPager clamps count + 1 to
                // the final index.
                viewPager.setCurrentItem(count + 1);
                break;
            case "3"://答题卡
                toDati();
                break;
            default:
                break;
        }
    }

    private void toDati(){
        // The answer card cannot open until a loader has succeeded and built the adapter.
        if(adapter==null){
            return;
        }
        JSONArray ja=new JSONArray();
        int cou=adapter.getCount();
        boolean[] bb=new boolean[cou];
        for (int i = 0; i < cou; i++) {
            // The cast holds because setChildFragment fills the adapter with QuestionFragment
            // instances only.
            QuestionFragment f= (QuestionFragment) adapter.getItem(i);
            ja.put(f.getAnswer());
            // answers and b_list line up by index. Entry i of each belongs to question i.
            bb[i]=f.isDati();
        }
        Bundle bundle=new Bundle();
        bundle.putInt("maxcount",cou);
        bundle.putString("examinationId",examinationId);
        bundle.putBooleanArray("b_list",bb);
        bundle.putString("type",type);

        bundle.putString("answers",ja.toString());
        // Request code 256 must match the check in onActivityResult, or the jump back to the
        // chosen question is lost.
        readyGoForResult(DaTiKaActivity.class,256,bundle);

    }

    @OnClick({R.id.topbar_right_iv1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_iv1:
                toDati();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
                if(requestCode==256){

                    // The index chosen on the answer card. If the extra is missing, the pager goes
                    // to the first question.
                    int count=data.getIntExtra("count",0);
                    viewPager.setCurrentItem(count);
                }
        }
    }
}
