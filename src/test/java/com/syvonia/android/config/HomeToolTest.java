/*
 * Checks HomeTool's static helpers under Robolectric. finByOperationType is expected to return the
 * first tool with a matching type and to fall back to videoWm. The list helper drops only the tool
 * it is given and keeps the whole list for null. Every tool's tab and save icons must resolve as
 * drawables through the app context.
 */
package com.syvonia.android.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.syvonia.android.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeToolTest {

    @Test
    public void lookupByOperationTypeTakesTheFirstMatchAndFallsBackToWatermark() {
        // Type 12 must give weight_reduction, the first tool matching it; 99 matches none and must
        // give videoWm.
        assertSame(HomeTool.weight_reduction, HomeTool.finByOperationType(12));
        assertSame(HomeTool.videoTransmission, HomeTool.finByOperationType(8));
        assertSame(HomeTool.videoWm, HomeTool.finByOperationType(99));
    }

    @Test
    public void toolListLeavesOutTheFilteredTool() {
        HomeTool[] all = HomeTool.getHomeToolValues();
        HomeTool[] rest = HomeTool.getHomeToolValues(HomeTool.updateMD5);
        // Filtering one tool must shorten the list by exactly one and leave that tool out.
        assertEquals(all.length - 1, rest.length);
        assertEquals(-1, Arrays.asList(rest).indexOf(HomeTool.updateMD5));
        assertArrayEquals(all, HomeTool.getHomeToolValues(null));
    }

    @Test
    public void iconsResolveInTheAppsResources() {
        for (HomeTool tool : HomeTool.values()) {
            assertNotNull(tool.name(), MyApplication.getContext().getDrawable(tool.tabIcon));
            assertNotNull(tool.name(), MyApplication.getContext().getDrawable(tool.saveIcon));
        }
    }
}
