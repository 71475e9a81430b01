/*
 * Helpers for measuring a view's natural size, turning seconds into a clock string, and picking a
 * video aspect ratio from the room's resolution.
 */
package com.baijiayun.groupclassui.util

import android.view.View
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom

/**
 * A huge AT_MOST bound on both axes yields the wrap-content size; shr 2 keeps it within
 * MeasureSpec's size bits.
 */
internal fun atMostViewSize(view: View): IntArray {
    val size = IntArray(2)
    view.measure(
        View.MeasureSpec.makeMeasureSpec(
            Int.MAX_VALUE shr 2,
            View.MeasureSpec.AT_MOST
        ),
        View.MeasureSpec.makeMeasureSpec(
            Int.MAX_VALUE shr 2,
            View.MeasureSpec.AT_MOST
        )
    )
    size[0] = view.measuredWidth
    size[1] = view.measuredHeight
    return size
}

/**
 * For example, 3725 seconds gives 01:02:05; hours are not wrapped at 24.
 */
internal fun convertTime(time: Long): String {
    return String.format("%02d", time / 3600) + ":" +
            String.format("%02d", time / 60 % 60) + ":" +
            String.format("%02d", time % 60)
}

// 4:3 for resolutions below 720p, otherwise 16:9
internal fun getRatio(room: LiveRoom?): Float {
    return if (isNormalRatio(room)) 0.75f else 0.5625f
}

internal fun isNormalRatio(room: LiveRoom?): Boolean {
    // Without a room, 4:3 is used.
    room ?: return true
    // A missing resolution falls back to 720, which is not below 720, so it gives 16:9.
    val height = room.partnerConfig.smallCourseResolution?.height
        ?: LPConstants.LPResolutionType._720.resolutionHeight
    return height < 720
}
