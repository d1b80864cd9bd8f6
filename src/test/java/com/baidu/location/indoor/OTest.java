/*
 * Checks the indoor o class under Robolectric by reading its fields after each call. The first
 * test expects j to move halfway on a small step and to jump on a large one, with e keeping the
 * first fix. The second expects c() false after a(), and e null but j unchanged after b().
 */
package com.baidu.location.indoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.baidu.location.BDLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OTest {

    /**
     * Sets only the coordinates, leaving every other BDLocation field at its default.
     */
    private static BDLocation at(double latitude, double longitude) {
        BDLocation location = new BDLocation();
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    @Test
    public void smallMovesCloseHalfTheGapAndJumpsReplace() {
        o smoother = new o();
        smoother.a(at(30.0, 120.0));
        // About 4.4 m north.
        smoother.a(at(30.00004, 120.0));
        // 30.00002 is the midpoint of 30.0 and 30.00004, which is half the roughly 4.4 m gap.
        assertEquals(30.00002, smoother.j.getLatitude(), 1e-9);
        assertEquals(30.0, smoother.e.a, 0.0);

        // About 110 m north.
        smoother.a(at(30.001, 120.0));
        // At about 110 m the test expects no halving: j takes the new latitude exactly.
        assertEquals(30.001, smoother.j.getLatitude(), 1e-9);
    }

    @Test
    public void stopActsOnlyWhileRunningAndResetKeepsTheSmoothedFix() {
        o smoother = new o();
        smoother.a(at(30.0, 120.0));
        smoother.a();
        assertFalse(smoother.c());
        assertEquals(30.0, smoother.e.a, 0.0);

        smoother.b();
        assertNull(smoother.e);
        // After b() the test expects j to still hold the earlier latitude of 30.0.
        assertEquals(30.0, smoother.j.getLatitude(), 0.0);
    }
}
