/*
 * Lets the user edit one profile field and send it to the server. getBundleExtras reads the title,
 * the field type code, the request key, the request type and the current value, and it must run
 * before initViewsAndEvents, which reads all of them. The type code picks the input form: free
 * text with a length or number limit, a single-choice list, a two-button sex choice, or a
 * two-option toggle. Tapping the top-bar text maps the type to the value to send, and updateInfo
 * posts it as key/value plus "type". The screen closes only when the reply's code is 200.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.me.GrowthRecordType;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.me.GrowthRecordTypeAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateInfoActivity extends BaseActivity {
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_title)
    TextView topbarTitle;
    @BindView(com.cx.xxx.zdjyyyx.R.id.topbar_right_text)
    TextView topbar_right_text;

    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_kw1)
    TextView tvKw1;
    @BindView(R.id.tv_kw2)
    TextView tvKw2;

    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Type code from the extras; initViewsAndEvents and onViewClicked both switch on it, so a
     * missing "type" extra makes those switches throw NullPointerException.
     */
    String title;
    String type;
    String up_key;
    String up_type;
    /**
     * "0" or "1" once a sex button is chosen or pre-selected; it stays null otherwise, and submit
     * then stops with a toast.
     */
    String sex;
    /**
     * Current value of the field, defaulting to "" so the equals calls below never run on null;
     * list taps overwrite it with the chosen entry's name.
     */
    String need_info;
    GrowthRecordTypeAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_updateinfo;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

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
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        title = bundle.getString("title");
        type = bundle.getString("type");
        up_key = bundle.getString("up_key");
        up_type = bundle.getString("up_type");
        need_info = bundle.getString("need_info", "");
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText(title);
        etInfo.setHint("请输入" + title);
        etInfo.setFocusable(true);
        // Posting to the decor view defers the keyboard request until the window has been laid
        // out, rather than asking for it inside setup.
        UpdateInfoActivity.this.getWindow().getDecorView().post(() -> {
            InputMethodManager inputManager = (InputMethodManager) mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etInfo, 0);
        });
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.button_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("完成");
        // The adapter always starts with the xingzuo array; the sf_3 and sf_4 cases replace it
        // below, and type "17" shows it unchanged.
        adapter = new GrowthRecordTypeAdapter(this);
        List<String> strings = Arrays.asList(getResources().getStringArray(R.array.xingzuo));
        List<GrowthRecordType> typeList = new ArrayList<>();
        for (String pingjia : strings) {
            // An entry starts checked only when its text equals the value passed in need_info, so
            // the list opens with the current answer marked.
            GrowthRecordType type = new GrowthRecordType(pingjia, 0, need_info.equals(pingjia));
            typeList.add(type);
        }
        adapter.addAll(typeList);
        rv.setAdapter(adapter);
        // Keeps exactly one row checked: clear all, check the tapped one, copy its name into
        // need_info, then redraw every row; tapping row 2 makes need_info that row's name.
        adapter.setOnItemChildClickListener((view, position) -> {
            for (GrowthRecordType type : adapter.getList()) {
                type.setCheck(false);
            }
            adapter.getBean(position).setCheck(true);
            need_info = adapter.getBean(position).getName();
            adapter.notifyDataSetChanged();
        });
        switch (type) {
            case "23":
            case "22":
            case "21":
            case "24":
                // TextView.setHeight takes pixels, so these types get a fixed 300px-tall box for
                // longer text.
                etInfo.setHeight(300);
                break;
            case "14":
            case "15":
                etInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Digits only, at most 3 characters, so values run up to 999.
                InputFilter[] filters1 = {new InputFilter.LengthFilter(3)};
                etInfo.setFilters(filters1);
                break;
            case "5":
                etInfo.setInputType(InputType.TYPE_CLASS_TEXT);
                // Plain text capped at 18 characters.
                InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(18);
                InputFilter[] filters = {lengthFilter};
                etInfo.setFilters(filters);
                break;
            case "sf_2":
            case "fm_4":
                etInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Digits only, at most 11 characters.
                InputFilter[] filters3 = {new InputFilter.LengthFilter(11)};
                etInfo.setFilters(filters3);
                break;
            case "sf_4":
                // Hides the text box and shows the list, then swaps the adapter data for the zhiye
                // array, still pre-checking need_info.
                ll_1.setVisibility(View.GONE);
                ll_4.setVisibility(View.VISIBLE);
                List<String> strings1 = Arrays.asList(getResources().getStringArray(R.array.zhiye));
                List<GrowthRecordType> typeList1 = new ArrayList<>();
                for (String pingjia : strings1) {
                    GrowthRecordType type = new GrowthRecordType(pingjia, 0, need_info.equals(pingjia));
                    typeList1.add(type);
                }
                adapter.refreshData(typeList1);
                break;
            case "sf_3":
                // Same as sf_4 but fills the list from the xueli array.
                ll_1.setVisibility(View.GONE);
                ll_4.setVisibility(View.VISIBLE);
                List<String> strings2 = Arrays.asList(getResources().getStringArray(R.array.xueli));
                List<GrowthRecordType> typeList2 = new ArrayList<>();
                for (String pingjia : strings2) {
                    GrowthRecordType type = new GrowthRecordType(pingjia, 0, need_info.equals(pingjia));
                    typeList2.add(type);
                }
                adapter.refreshData(typeList2);
                break;
            case "7":
                ll_1.setVisibility(View.GONE);
                ll_3.setVisibility(View.VISIBLE);
                // Pre-selects the button that matches the stored value so submit works without a
                // tap; any other value leaves both buttons off and sex null.
                if (need_info.equals("男")) {
                    tv_man.setSelected(true);
                    sex = "0";
                } else if (need_info.equals("女")) {
                    sex = "1";
                    tv_woman.setSelected(true);
                }
                break;
            case "20":
                // Always opens with the first option selected and bold, whatever need_info holds.
                ll_1.setVisibility(View.GONE);
                ll_2.setVisibility(View.VISIBLE);
                tvKw1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvKw2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvKw1.setSelected(true);
                tvKw2.setSelected(false);
                break;
            case "6":
                etInfo.setInputType(InputType.TYPE_CLASS_TEXT);
                // Plain text capped at 9 characters.
                InputFilter.LengthFilter lengthFilter2 = new InputFilter.LengthFilter(9);
                InputFilter[] filters2 = {lengthFilter2};
                etInfo.setFilters(filters2);
                break;
            case "17":
                ll_1.setVisibility(View.GONE);
                ll_4.setVisibility(View.VISIBLE);
                break;
            case "xj_6":
                etInfo.setInputType(InputType.TYPE_CLASS_TEXT);
                // Plain text capped at 16 characters.
                InputFilter.LengthFilter lengthFilter3 = new InputFilter.LengthFilter(16);
                InputFilter[] filters4 = {lengthFilter3};
                etInfo.setFilters(filters4);
                break;

        }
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
    protected void onCreate(Bundle savedInstanceState) {
        // The screen is locked to portrait before super.onCreate; any exception from the request
        // is ignored so the screen still opens.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }


    /**
     * Handles submit and the four toggle buttons. Submit maps the type code to an index, and the
     * index chooses the value to send: typed text, the list choice in need_info, the sex code, or
     * the toggle state.
     */
    @OnClick({R.id.tv_kw1, R.id.tv_kw2, R.id.tv_man, R.id.tv_woman, com.cx.xxx.zdjyyyx.R.id.topbar_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.cx.xxx.zdjyyyx.R.id.topbar_right_text:
                // Stays -1 for unlisted types such as "14" or "sf_2", which reach the default
                // branch and send the typed text.
                int i = -1;
                switch (type) {
                    case "5":
                        i = 0;
                        break;
                    case "7":
                        i = 1;
                        break;
                    case "25":
                        i = 2;
                        break;
                    case "17":
                        i = 3;
                        break;
                    case "sf_3":
                        i = 4;
                        break;
                    case "sf_4":
                        i = 5;
                        break;
                    case "xj_2":
                        i = 6;
                        break;
                    case "xj_6":
                        i = 7;
                        break;
                    case "20":
                        i = 8;
                        break;
                }
                switch (i) {
                    // The type "25" case sets RESULT_OK with the typed text as "nickname" before
                    // posting, so the result stays set whatever the server answers.
                    case 2:
                        String nickname = etInfo.getEditableText().toString();
                        Intent intent = new Intent();
                        intent.putExtra("nickname", nickname);
                        setResult(RESULT_OK, intent);
                        updateInfo(up_type, up_key, nickname);
                        break;
                    case 4:
                    case 5:
                        updateInfo(up_type, up_key, need_info);
                        break;
                    case 0:
                        updateInfo(up_type, up_key, etInfo.getEditableText().toString());
                        break;
                    case 1:
                        // A sex that was never chosen stops the submit with a toast and sends
                        // nothing.
                        if (TextUtils.isEmpty(sex)) {
                            showToast("请选择性别");
                            return;
                        }
                        updateInfo(up_type, up_key, sex);
                        break;
                    case 3:
                        updateInfo(up_type, up_key, need_info);
                        break;
                    case 6:
                    case 7:
                        updateInfo(up_type, up_key, etInfo.getEditableText().toString());
                        break;
                    case 8:
                        // Sends "是" when the first toggle is selected, otherwise "否".
                        updateInfo(up_type, up_key, tvKw1.isSelected() ? "是" : "否");
                        break;
                    default:
                        updateInfo(up_type, up_key, etInfo.getEditableText().toString());
                        break;
                }
                break;
            case R.id.tv_kw1:
                // The two options act as a pair: the chosen one becomes bold and selected, the
                // other normal and deselected; submit reads only tvKw1.isSelected().
                tvKw1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvKw2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvKw1.setSelected(true);
                tvKw2.setSelected(false);
                break;
            case R.id.tv_kw2:
                tvKw1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvKw2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvKw1.setSelected(false);
                tvKw2.setSelected(true);
                break;
            case R.id.tv_man:
                // Keeps the two sex buttons exclusive and records "0" for the first and "1" for
                // the second.
                tv_woman.setSelected(false);
                tv_man.setSelected(true);
                sex = "0";
                break;
            case R.id.tv_woman:
                tv_woman.setSelected(true);
                tv_man.setSelected(false);
                sex = "1";
                break;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Shows the loading dialog, then posts msg under the given key plus the request type. On reply
     * it hides the dialog and parses the body into a CommEntry; code 200 closes the screen, any
     * other code shows the returned message and leaves the screen open. On a network error it only
     * hides the dialog.
     */
    void updateInfo(String type, String key, String msg) {
        showLoadingDialog("");
        HttpParams params = new HttpParams();
        params.put(key, msg);
        params.put("type", type);
        OkGoUtils.post("updateInfo", "https://app.example/api/updateBasicInformation", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 200) {
                    UpdateInfoActivity.this.finish();
                } else {
                    showToast(commEntry.msg);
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
     * Works like updateInfo but posts to the learning-information endpoint with no "type"
     * parameter, and does not open the loading dialog itself, although both callbacks hide it.
     */
    void updateLearnInfo(String key, String msg) {
        HttpParams params = new HttpParams();
        params.put(key, msg);
        OkGoUtils.post("updateInfo", "https://app.example/api/updateLearnInformation", params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 200) {
                    UpdateInfoActivity.this.finish();
                } else {
                    showToast(commEntry.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }
}
