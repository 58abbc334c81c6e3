/*
 * Launches the Invoker activity and checks that its frame holds exactly one AdViewLayout and that
 * the "AdView SDK" log tag received a single message, the generic callback.
 */
package com.selrorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InvokerTest {

    @Test
    public void invokerHostsTheAdLayoutAndLogsItsGenericCallbackOnce() {
        Invoker invoker = Robolectric.buildActivity(Invoker.class).setup().get();

        // The frame id comes from another package's R class.
        ViewGroup frame = (ViewGroup) invoker.findViewById(com.adchina.android.test.R.id.frame);
        assertEquals(1, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof AdViewLayout);
        assertEquals(1, ShadowLog.getLogsForTag("AdView SDK").size());
        assertEquals("In adViewGeneric()", ShadowLog.getLogsForTag("AdView SDK").get(0).msg);
    }
}
