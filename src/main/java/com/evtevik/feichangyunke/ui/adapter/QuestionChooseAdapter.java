/*
 * Shows the options of one choice question in a RecyclerView, rendering each option's HTML text
 * with inline images. While binding, each option's answer letter is taken from the first uppercase
 * A to Z letter in its rendered text, and the row's marker mirrors its isCheck flag. getChoose and
 * getAllChoose read those letters back from the checked options. Both therefore depend on each
 * option having been bound at least once. Row taps go to the OnClick listener by position; the
 * adapter itself never changes isCheck.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.QuestionEntry;
import com.evtevik.feichangyunke.ui.weight.LollipopFixedWebView;
import com.evtevik.feichangyunke.utils.ImageGetterUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class QuestionChooseAdapter extends RecyclerView.Adapter<QuestionChooseAdapter.ViewHolder> {
    private Context context;
    private int mScreenWidth;
    private List<QuestionEntry> list;

    private OnClick onItemClickListener;
    private LayoutInflater inflater;

    private String myAns = "";
    private String correctAnswer = "";


    public QuestionChooseAdapter(Context context, int mScreenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<QuestionEntry> getList() {
        return list;
    }

    public void remove(int position) {
        if (position < 0) {
            return;
        }
        if (list == null || position == getList().size()) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getList().size() - position);
    }

    public void clear() {
        if (null != list) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    public void setAnswer(String myAns, String correctAnswer) {
        this.myAns = myAns;
        this.correctAnswer = correctAnswer;
    }

    /**
     * Joins the answer letters of all checked options with commas and drops the trailing comma.
     * Example: options A and C checked build "A,C," and return "A,C". With nothing checked the
     * result is "".
     */
    public String getAllChoose() {
        StringBuffer sb = new StringBuffer();
        for (QuestionEntry e : list) {
            if (e.isCheck) {
                sb.append(e.answer);
                sb.append(",");
            }
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        }
        return "";
    }

    private void initWebView(LollipopFixedWebView webview) {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.getSettings().setUserAgentString(System.getProperty("http.agent"));
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setDefaultTextEncodingName("utf-8");
        webview.getSettings().setNeedInitialFocus(false);
        webview.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Runs imgReset once each page finishes loading, so the script can reach the img elements of
     * the loaded document.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset(view);
        }
    }

    // Shrinks every image on the page to fit the view width.
    private void imgReset(WebView webView) {
        webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName('img'); " + "for(var i=0;i<objs.length;i++) " + " {" + "var img = objs[i];       " + "img.style.maxWidth = '100%'; img.style.height = 'auto'; " + " }" + "})()");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_queschoose, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        QuestionEntry entry = list.get(position);
        // Html.fromHtml turns the option markup into styled text. MyImageGetter supplies drawables
        // for img tags and draws into tv_info.
        viewHolder.tv_info.setText(Html.fromHtml(entry.name, new ImageGetterUtils.MyImageGetter(context, viewHolder.tv_info), null));
        viewHolder.iv_img.setSelected(entry.isCheck);
        // The letter comes from the rendered text, so HTML tags are already gone. Example: "B.
        // 3cm" filters to "B" and gives answer "B". "A Apple" filters to "AA", and only the first
        // "A" is kept.
        String s = filterAlphabet(viewHolder.tv_info.getText().toString());

        if (s.length() > 0) {
            entry.answer = s.substring(0, 1);
        } else {
            entry.answer = "";
        }

        // The divider is hidden only under the last row, and getItemCount decides which row that
        // is.
        if (position == getItemCount() - 1) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
        viewHolder.ll.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The tap reports the position captured at bind time. Updating isCheck and
                // refreshing the rows is left to the listener.
                onItemClickListener.onClick(position);
            }
        });
    }

    private String filterAlphabet(String answer) {
        // Removes every character except uppercase A to Z.
        String reg = "[^A-Z]";
        return answer.replaceAll(reg, "");
    }

    /**
     * Returns the answer of the first checked option in list order, or "" when none is checked.
     */
    public String getChoose() {
        String s = "";
        for (QuestionEntry entry : list) {
            if (entry.isCheck) {
                s = entry.answer;
                break;
            }
        }
        return s;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<QuestionEntry> list) {
        // Stores the given list object itself; bound rows write their answer letters back into
        // these entries.
        this.list = list;
        notifyDataSetChanged();
    }

    public void add(List<QuestionEntry> item) {
        // Appends into the list stored by refresh, which must accept addAll.
        this.list.addAll(item);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_info)
        TextView tv_info;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.ll)
        LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
}
