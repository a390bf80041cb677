/*
 * Starts each agreement screen through AppTest.start. It checks the top-bar title and that the
 * text in tv_xy begins with the expected heading. On the agreement screen the web view must stay
 * hidden, because the text is read from the TextView instead.
 */
package com.evtevik.feichangyunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.evtevik.feichangyunke.ui.activity.XieYiActivity;
import com.evtevik.feichangyunke.ui.activity.YinSiXieYiActivity;

import org.junit.Test;

/** The agreement and privacy pages show their texts from the app's assets. */
public class AgreementTest extends AppTest {

    @Test
    public void agreementAndPrivacyTexts() {
        XieYiActivity agreement = start(XieYiActivity.class);
        assertEquals("协议", ((TextView) agreement.findViewById(R.id.topbar_title)).getText().toString());
        assertTrue(((TextView) agreement.findViewById(R.id.tv_xy)).getText().toString().startsWith("用户协议"));
        assertEquals(View.GONE, agreement.findViewById(R.id.web).getVisibility());

        YinSiXieYiActivity privacy = start(YinSiXieYiActivity.class);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.topbar_title)).getText().toString());
        assertTrue(((TextView) privacy.findViewById(R.id.tv_xy)).getText().toString().startsWith("隐私政策"));
    }
}
