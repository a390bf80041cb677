/*
 * Renders each ResolveEntry's answer_name as HTML, with images fetched through
 * ImageGetterUtils.MyImageGetter, and colours the row by comparing its option letter with the
 * answers given to setAnswer. setAnswer does not redraw, so it has to come before refresh or be
 * followed by one. Until setAnswer runs, both answers are empty and every row is grey with its tag
 * hidden. The divider under the last row is hidden.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ResolveEntry;
import com.evtevik.feichangyunke.utils.ImageGetterUtils;

import java.util.List;

/**
 * The options of a solved choice question. An option whose letter is in the correct answer is
 * green and tagged 正确答案; one the student picked that is not correct is red and tagged 我的答案.
 */
public class QuestionResolveChooseAdapter extends RecyclerView.Adapter<QuestionResolveChooseAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<ResolveEntry> list;
    private int mScreenWidth;
    /**
     * Both start empty so contains is never called on null.
     */
    private String myAns = "";
    private String correctAnswer = "";

    public QuestionResolveChooseAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    /**
     * correctAnswer holds only capital letters and brackets, e.g. "AC"; a null value counts as "".
     */
    public void setAnswer(String myAns, String correctAnswer) {
        this.myAns = myAns == null ? "" : myAns;
        this.correctAnswer = correctAnswer == null ? "" : correctAnswer;
    }

    public List<ResolveEntry> getList() {
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_resolve_choose, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ResolveEntry entry = list.get(position);
        // A null answer_name renders as empty text, which yields no letter and a grey row.
        holder.tv_info.setText(Html.fromHtml(entry.answer_name == null ? "" : entry.answer_name,
                new ImageGetterUtils.MyImageGetter(context, holder.tv_info), null));
        // The option letter is the first capital of the option text, e.g. "B. 12" gives "B".
        String s = filterAlphabet(holder.tv_info.getText().toString());
        // Text with no capital letters gives an empty letter, which matches neither answer.
        String letter = s.length() > 0 ? s.substring(0, 1) : "";
        // The correct check runs first, so a picked option that is also correct shows green.
        // Example: correctAnswer "AC" and myAns "AB" colour A and C green, B red and D grey.
        if (letter.length() > 0 && correctAnswer.contains(letter)) {
            holder.tv_info.setTextColor(Color.parseColor("#069f0b"));
            holder.tv_tag.setText("正确答案");
            holder.tv_tag.setTextColor(Color.parseColor("#069f0b"));
            holder.tv_tag.setVisibility(View.VISIBLE);
        } else if (letter.length() > 0 && myAns.contains(letter)) {
            holder.tv_info.setTextColor(Color.parseColor("#e12d2d"));
            holder.tv_tag.setText("我的答案");
            holder.tv_tag.setTextColor(Color.parseColor("#e12d2d"));
            holder.tv_tag.setVisibility(View.VISIBLE);
        } else {
            // The grey branch resets the colour and hides the tag, since recycled holders keep the
            // previous row's state.
            holder.tv_info.setTextColor(Color.parseColor("#333333"));
            holder.tv_tag.setVisibility(View.GONE);
        }
        // getItemCount - 1 is the last row, e.g. the fourth of four options, which gets no
        // divider.
        holder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    private String filterAlphabet(String answer) {
        // Drops everything but A to Z, so lower-case letters and other scripts never count as an
        // option letter.
        return answer.replaceAll("[^A-Z]", "");
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<ResolveEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_info;
        TextView tv_tag;
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            line = itemView.findViewById(R.id.line);
        }
    }
}
