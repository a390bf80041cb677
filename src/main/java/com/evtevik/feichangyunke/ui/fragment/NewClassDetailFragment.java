/*
 * Shows one chapter entry on a page: the video, the title, the HTML content and the list of words.
 * The entry comes from the constructor, or from its JSON copy in the arguments when the system
 * rebuilt the page through the no-argument constructor. The player is set up only when there is a
 * video address. It is paused when the page stops being visible to the user and released when the
 * view is destroyed, so each page holds a player only while its view exists.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.NewClassDetailListEntity;
import com.evtevik.feichangyunke.ui.adapter.UnLearnWordListItemAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.weight.SampleControlVideo;

/**
 * One page of 新授课程详情: the video, title and content of one chapter child, and its new words.
 */
public class NewClassDetailFragment extends BaseFragment {

    /**
     * Set by the one-argument constructor or rebuilt from the "entity" argument in
     * initViewsAndEvents; it stays null when neither exists.
     */
    NewClassDetailListEntity entity;
    TextView tvTitle;
    TextView tvContent;
    TextView tvWordLabel;
    RecyclerView rvWord;
    SampleControlVideo playerView;

    /**
     * The system uses this constructor to recreate the page, so the entry then comes only from the
     * arguments.
     */
    public NewClassDetailFragment() {
    }

    public NewClassDetailFragment(NewClassDetailListEntity entity) {
        this.entity = entity;
        // Kept in the arguments too, so that the page the system recreates (rotation, restore) shows the same entry.
        Bundle arguments = new Bundle();
        arguments.putString("entity", GsonUtils.toJson(entity));
        setArguments(arguments);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_new_class_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        View view = getView();
        tvTitle = view.findViewById(R.id.tv_title);
        tvContent = view.findViewById(R.id.tv_content);
        tvWordLabel = view.findViewById(R.id.tv_word_label);
        rvWord = view.findViewById(R.id.rv_word);
        playerView = view.findViewById(R.id.playerView);
        // The field wins over the arguments, so a page built by the constructor skips the JSON
        // round trip.
        if (entity == null && getArguments() != null) {
            entity = GsonUtils.fromJson(getArguments().getString("entity"), NewClassDetailListEntity.class);
        }
        NewClassDetailListEntity.NewClassDetailListInfo info = entity == null ? null : entity.getData();
        // With no entry, or with an empty video address, the player is hidden and setUp is never
        // called on it.
        if (info == null || TextUtils.isEmpty(info.getVideo_ulr())) {
            playerView.setVisibility(View.GONE);
        } else {
            playerView.setUp(info.getVideo_ulr(), false, info.getTitle());
        }
        // With no entry, the title and content keep what the layout gives them and only the words
        // label is hidden.
        if (info == null) {
            tvWordLabel.setVisibility(View.GONE);
            return;
        }
        tvTitle.setText(info.getTitle());
        String content = info.getContent();
        // Html.fromHtml is only given non-empty content; null or empty content clears the text.
        tvContent.setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        // With no words, only the label is hidden; the list gets no adapter and so shows nothing.
        if (info.getGetword() == null || info.getGetword().isEmpty()) {
            tvWordLabel.setVisibility(View.GONE);
        } else {
            rvWord.setLayoutManager(new LinearLayoutManager(mContext));
            // Nested scrolling is turned off for the word list so that it does not take part in
            // nested scrolling with the page around it.
            rvWord.setNestedScrollingEnabled(false);
            rvWord.setAdapter(new UnLearnWordListItemAdapter(R.layout.item_unlearn_word_item_list, info.getGetword()));
        }
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    /** A page swiped away pauses its video, as the replay screens do when they leave. */
    @Override
    protected void onUserInvisible() {
        playerView.onVideoPause();
    }

    @Override
    public void onDestroyView() {
        // The player is released before the superclass tears the view down, while playerView still
        // refers to this view's player.
        playerView.release();
        super.onDestroyView();
    }
}
