/*
 * Shows a popup with the device brand, model and IP, plus live uplink and downlink audio and video
 * bitrates and loss rates. Constructing it inflates the layout, gives a StatusBarPresenter the
 * router and subscribes it. The presenter then calls back into this view, and each callback
 * rewrites one value text and tints its quality icon. A value of -1 or below resets a row to a
 * placeholder with the unknown tint. onDestroy tears the presenter down, and the callbacks for
 * class name, class time and overall quality are left empty here.
 */
package com.baijiayun.groupclassui.window.status

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.baijiayun.groupclassui.R
import com.baijiayun.groupclassui.global.IRouter
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.liveuibase.utils.NetworkUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.widgets.popupwindow.BaseAutoArrangePopupWindow
import java.util.Locale

internal class NetworkPopuwindow(context: Context?, router: IRouter)
    : BaseAutoArrangePopupWindow(context),
    StatusBarContract.View {

    /**
     * Inflated once on first use and kept; every callback looks its rows up in this same view, so
     * replacing it would detach the updates from what is shown.
     */
    private val container by lazy {
        View.inflate(context, R.layout.bjy_group_network_window, null)
    }
    /**
     * Built with this window as its view, so its callbacks land in the show methods below; the
     * window does not take a presenter through setPresenter.
     */
    private val presenter by lazy {
        StatusBarPresenter(this, context)
    }

    init {
        initView(router)
    }

    @SuppressLint("SetTextI18n")
    private fun initView(router: IRouter) {
        // Assigned before subscribe() so nothing the presenter starts there finds it unset.
        presenter.router = router
        presenter.subscribe()
        directionMode = 1
        // A rounded card with a thin stroke and a fill taken from the current theme's brand
        // container colour.
        container?.background =
            DrawableBuilder()
                .cornerRadius(
                    context.resources.getDimensionPixelSize(R.dimen.base_common_bg_radius),
                )
                .strokeColor(
                    ContextCompat.getColor(
                        context,
                        R.color.base_bg_stroke_10,
                    ),
                )
                .strokeWidth(1)
                .solidColor(
                    ThemeDataUtil.getColorFromThemeConfigByAttrId(
                        context,
                        R.attr.base_theme_brand_container_color,
                    ),
                )
                .build()
        // The device name and IP are read once here and are not refreshed while the window lives.
        container.findViewById<TextView>(R.id.window_network_device_type_value).text =
            Build.BRAND + " " + Build.MODEL
        container.findViewById<TextView>(R.id.window_network_device_ip_value).text =
            NetworkUtils.getIPAddress(context)

        // Hands the filled layout to the base popup as its content; it comes last so the
        // background and device rows are already set.
        createView(container, false)
    }

    /**
     * Tints an icon by quality level; any other level leaves whatever tint the icon already had.
     */
    private fun updateNetworkStatusIcon(
        imageView: AppCompatImageView,
        networkQuality: LPConstants.MediaNetworkQuality,
    ) {
        when (networkQuality) {
            LPConstants.MediaNetworkQuality.EXCELLENT -> {
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.bjysc_net_excellent))
            }

            LPConstants.MediaNetworkQuality.GOOD -> {
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.bjysc_net_good))
            }

            LPConstants.MediaNetworkQuality.BAD -> {
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.bjysc_net_bad))
            }

            LPConstants.MediaNetworkQuality.TERRIBLE -> {
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.bjysc_net_terrible))
            }

            else -> {}
        }
    }

    /**
     * No view data map is kept; rows are found by id on each update.
     */
    override fun initViewDataHashMap() {
    }

    /**
     * The presenter is created locally, so one handed in here is not stored.
     */
    override fun setPresenter(presenter: StatusBarContract.Presenter) {
    }

    /**
     * Base cleanup runs first, then the presenter is destroyed so it stops driving this window.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.destroy()
    }

    /**
     * Positions the popup against the anchor through the base class, passing WRAP_CONTENT as the
     * size.
     */
    override fun show(anchor: View) {
        showWithViewOfDirection(anchor, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun showClassName(className: String) {
    }

    override fun showClassTime(classTime: String) {
    }

    /**
     * The value in onlineTime is shown as kbps when above -1, with two decimals in the CHINA
     * locale so the separator is a dot (12.3 becomes 12.30kbps), and the icon follows
     * audioNetWorkQuality; -1 or lower shows "- -" with the unknown tint.
     */
    override fun showDownAudioBitrate(
        onlineTime: Double,
        audioNetWorkQuality: LPConstants.MediaNetworkQuality,
    ) {
        if (onlineTime > -1) {
            container.findViewById<TextView>(R.id.window_network_audio_down_link_value).text =
                "${String.format(Locale.CHINA, "%.2f", onlineTime)}kbps"
            updateNetworkStatusIcon(
                container.findViewById<AppCompatImageView>(R.id.window_network_audio_down_link_icon),
                audioNetWorkQuality,
            )
        } else {
            container.findViewById<TextView>(R.id.window_network_audio_down_link_value).text = "- -"
            container.findViewById<AppCompatImageView>(R.id.window_network_audio_down_link_icon)
                .setColorFilter(
                    ContextCompat.getColor(context, R.color.bjysc_net_unknown),
                )
        }
    }

    /**
     * Same pattern for the downlink loss rate, shown as a percentage, so 1.5 becomes 1.50%.
     */
    @SuppressLint("SetTextI18n")
    override fun showDownLinkLossRate(
        onlineTime: Double,
        downLinkNetStatus: LPConstants.MediaNetworkQuality,
    ) {
        if (onlineTime > -1) {
            container.findViewById<TextView>(R.id.window_network_loss_rate_down_link_value).text =
                "${String.format(Locale.CHINA, "%.2f", onlineTime)}%"
            updateNetworkStatusIcon(
                container.findViewById<AppCompatImageView>(R.id.window_network_loss_rate_down_link_icon),
                downLinkNetStatus,
            )
        } else {
            container.findViewById<TextView>(R.id.window_network_loss_rate_down_link_value).text =
                "- -"
            container.findViewById<AppCompatImageView>(R.id.window_network_loss_rate_down_link_icon)
                .setColorFilter(
                    ContextCompat.getColor(context, R.color.bjysc_net_unknown),
                )
        }
    }

    /**
     * Same rule as the audio row, filling the downlink video bitrate row and tinting it by
     * videoNetWorkQuality.
     */
    override fun showDownVideoBitrate(
        onlineTime: Double,
        videoNetWorkQuality: LPConstants.MediaNetworkQuality,
    ) {
        if (onlineTime > -1) {
            container.findViewById<TextView>(R.id.window_network_video_down_link_value).text =
                "${String.format(Locale.CHINA, "%.2f", onlineTime)}kbps"
            updateNetworkStatusIcon(
                container.findViewById<AppCompatImageView>(R.id.window_network_video_down_link_icon),
                videoNetWorkQuality,
            )
        } else {
            container.findViewById<TextView>(R.id.window_network_video_down_link_value).text = "- -"
            container.findViewById<AppCompatImageView>(R.id.window_network_video_down_link_icon)
                .setColorFilter(
                    ContextCompat.getColor(context, R.color.bjysc_net_unknown),
                )
        }
    }

    override fun showResetStatusBarText() {
    }

    /**
     * Uplink counterpart of the downlink audio row; -1 or below again resets it to the
     * placeholder.
     */
    override fun showUpAudioBitrate(
        onlineTime: Double,
        audioNetWorkQuality: LPConstants.MediaNetworkQuality,
    ) {
        if (onlineTime > -1) {
            container.findViewById<TextView>(R.id.window_network_audio_up_link_value).text =
                "${String.format(Locale.CHINA, "%.2f", onlineTime)}kbps"
            updateNetworkStatusIcon(
                container.findViewById<AppCompatImageView>(R.id.window_network_audio_up_link_icon),
                audioNetWorkQuality,
            )
        } else {
            container.findViewById<TextView>(R.id.window_network_audio_up_link_value).text = "- -"
            container.findViewById<AppCompatImageView>(R.id.window_network_audio_up_link_icon)
                .setColorFilter(
                    ContextCompat.getColor(context, R.color.bjysc_net_unknown),
                )
        }
    }

    /**
     * Uplink loss rate, formatted like the downlink one: 0 shows 0.00% and -1 shows "- -".
     */
    @SuppressLint("SetTextI18n")
    override fun showUpLinkLossRate(
        onlineTime: Double,
        upLinkNetStatus: LPConstants.MediaNetworkQuality,
    ) {
        if (onlineTime > -1) {
            container.findViewById<TextView>(R.id.window_network_loss_rate_up_link_value).text =
                "${String.format(Locale.CHINA, "%.2f", onlineTime)}%"
            updateNetworkStatusIcon(
                container.findViewById<AppCompatImageView>(R.id.window_network_loss_rate_up_link_icon),
                upLinkNetStatus,
            )
        } else {
            container.findViewById<TextView>(R.id.window_network_loss_rate_up_link_value).text =
                "- -"
            container.findViewById<AppCompatImageView>(R.id.window_network_loss_rate_up_link_icon)
                .setColorFilter(
                    ContextCompat.getColor(context, R.color.bjysc_net_unknown),
                )
        }
    }

    /**
     * Uplink video bitrate row, using the same threshold and format as the other bitrate rows.
     */
    override fun showUpVideoBitrate(
        onlineTime: Double,
        videoNetWorkQuality: LPConstants.MediaNetworkQuality,
    ) {
        if (onlineTime > -1) {
            container.findViewById<TextView>(R.id.window_network_video_up_link_value).text =
                "${String.format(Locale.CHINA, "%.2f", onlineTime)}kbps"
            updateNetworkStatusIcon(
                container.findViewById<AppCompatImageView>(R.id.window_network_video_up_link_icon),
                videoNetWorkQuality,
            )
        } else {
            container.findViewById<TextView>(R.id.window_network_video_up_link_value).text = "- -"
            container.findViewById<AppCompatImageView>(R.id.window_network_video_up_link_icon)
                .setColorFilter(
                    ContextCompat.getColor(context, R.color.bjysc_net_unknown),
                )
        }
    }

    /**
     * The overall worst-quality summary is not shown in this window, so both values go unused.
     */
    override fun updateWorstNetworkQuality(
        cloud: LPConstants.MediaNetworkQuality?,
        userAction: LPConstants.MediaNetworkQuality?,
    ) {
    }
}
