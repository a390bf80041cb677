/*
 * Reuses MXTKActivity's question bank screen and supplies only its title, the subject-list address
 * and the question bank type "2".
 */
package com.evtevik.feichangyunke.ui.activity.home;

/**
 * Autonomous (school's own) question bank: MXTKActivity's screen with tk_type "2" and the
 * autonomous subject list.
 */
public class ZZTKActivity extends MXTKActivity {

    @Override
    protected String getTitleText() {
        return "自主题库";
    }

    @Override
    protected String getSubjectUrl() {
        return "http://app.example/bsyx/api/getAllAutonomousSubject";
    }

    @Override
    protected String getTkType() {
        return "2";
    }
}
