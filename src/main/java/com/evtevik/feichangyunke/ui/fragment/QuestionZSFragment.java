/*
 * Changes only the last page's button text; answering, navigation and the "3" callback all work as
 * in QuestionFragment.
 */
package com.evtevik.feichangyunke.ui.fragment;

/**
 * One question of the timed challenge (ZSCGDetailActivity): the same page as QuestionFragment,
 * whose last button hands the paper in. It is bound by QuestionFragment_ViewBinding through
 * ButterKnife's superclass lookup.
 */
public class QuestionZSFragment extends QuestionFragment {

    @Override
    protected String getConfirmText() {
        return "交卷";
    }
}
