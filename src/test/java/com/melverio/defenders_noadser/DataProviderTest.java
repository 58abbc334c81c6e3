/*
 * Checks DataProvider.checkBillID: it returns true the first time an order id is seen and false
 * afterwards, even after a new init on the same application storage.
 */
package com.melverio.defenders_noadser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {

    @Test
    public void anOrderIdIsCreditedOnceEvenAfterARestart() {
        DataProvider.init(RuntimeEnvironment.getApplication());
        assertTrue(DataProvider.getDP().checkBillID("12999763169054705758.1371079406387615"));
        assertFalse(DataProvider.getDP().checkBillID("12999763169054705758.1371079406387615"));
        // An id that differs only in its last digit counts as a separate order.
        assertTrue(DataProvider.getDP().checkBillID("12999763169054705758.1371079406387616"));

        // the next run builds a new provider from the same storage
        DataProvider.init(RuntimeEnvironment.getApplication());
        assertFalse(DataProvider.getDP().checkBillID("12999763169054705758.1371079406387615"));
    }
}
