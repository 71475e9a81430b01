/*
 * Binds a writing-board status icon to the live room's zxybvm view model. Construction subscribes
 * to its scan-status, scanned-device and connect-status streams on the main thread, and setting
 * config draws the initial icon and installs the click handler. A click branches on connect type
 * and status: it may confirm a manual disconnect, show a wake-up toast, wake a serial-port board,
 * start a connect, or, for Bluetooth, check the adapter, GPS and location permission before
 * opening the device-list dialog. Status events swap the icon, show toasts or a reconnect dialog,
 * and then reach connectStateCallback. Nothing visual happens until a config with all six resource
 * ids is set, and onDestroy drops the subscriptions.
 */
package com.baijiayun.liveuibase.toolbox.zxyb

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.baijiahulian.common.permission.AppPermissions
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.utils.LPLogger
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.livecore.utils.ToastCompat
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.widgets.dialog.BluetoothDeviceDialog
import com.baijiayun.liveuibase.widgets.dialog.CommonDialog
import com.zxyb.zxybbaselib.a.a.a_2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 智学优板Wrapper
 */
class WritingboardWrapper(private val context: AppCompatActivity,
                          private val liveRoom: LiveRoom,
                          private val icon: ImageView) {
    /**
     * Holds the pending permission request, so that a newer request disposes the older one;
     * onDestroy disposes it too.
     */
    private var permissionDisposable: Disposable? = null
    /**
     * Collects the three view-model subscriptions made from init; only onDestroy disposes them.
     */
    private val disposables = CompositeDisposable()
    /**
     * Created on the first showBluetoothDevicesDialog call and reused after that, so later
     * reconnects refresh the same dialog instance.
     */
    private val bleDialog: BluetoothDeviceDialog by lazy { BluetoothDeviceDialog(liveRoom) }

    /**
     * Gets each status after the icon has been updated, but only once a complete config is set,
     * because the status consumer returns early otherwise.
     */
    var connectStateCallback: ConnectStateCallback? = null
    /**
     * Invoked on the main thread; while null, scan events are dropped without effect.
     */
    var deviceScanCallback: DeviceScanCallback? = null
    /**
     * Each assignment reruns initView, which redraws the icon and installs a fresh click listener;
     * assigning null leaves the previous icon and listener in place.
     */
    var config: Config? = null
        set(value) {
            field = value
            initView()
        }


    /**
     * Runs after the property initializers, so disposables already exists; callbacks and config
     * are still null here, so early events reach no listener.
     */
    init {
        initZXYBSDK()
    }

    interface DeviceScanCallback {
        fun onStartScan()
        fun onStopScan()
        fun onScanDevice(device: a_2)
    }

    interface ConnectStateCallback {
        fun onConnectState(status: LPConstants.ZXYBConnectStatus)
    }

    /**
     * -1 means unset; initView and the status consumer both do nothing unless all six ids differ
     * from -1, so a partly filled Config shows no icon.
     */
    class Config {
        var bleConnectResId: Int = -1
        var bleDisconnectResId: Int = -1
        var bleSleepResId: Int = -1
        var usbConnectResId: Int = -1
        var usbDisconnectResId: Int = -1
        var usbSleepResId: Int = -1
    }

    /**
     * Returns false and shows one tip dialog when Bluetooth is off or, from Android P on, the GPS
     * provider is disabled. Example: Bluetooth on and GPS off on Android 10 gives isGpsEnable
     * false, so the second branch shows the GPS tip; with both off, the first branch shows the
     * combined Bluetooth-and-GPS text instead.
     */
    @SuppressLint("MissingPermission")
    private fun checkBluetoothAvailable(): Boolean {
        var isOk = true
        var isGpsEnable = true
        // Below P the location provider is not checked and isGpsEnable stays true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lm = ContextCompat.getSystemService(context, LocationManager::class.java)
            if (lm == null || !lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                isGpsEnable = false
                isOk = false
            }
        }
        // A device without Bluetooth yields null and is handled like a disabled adapter.
        val adapter = BluetoothAdapter.getDefaultAdapter()
        if (adapter == null || !adapter.isEnabled) {
            isOk = false
            CommonDialog(context, CommonDialog.ChoiceMode.Double_Blue)
                .setMainDisplayText(if (isGpsEnable) context.resources.getString(R.string.base_live_ble_open_tips)
                else context.resources.getString(R.string.base_live_ble_gps_open_tips))
                .setPositive(context.resources.getString(R.string.base_live_i_know_ok)) { dialog, _ -> dialog.dismiss() }
                .show()
        } else if (!isGpsEnable) {
            isOk = false
            CommonDialog(context, CommonDialog.ChoiceMode.Double_Blue)
                .setMainDisplayText(context.resources.getString(R.string.base_live_gps_open_tips))
                .setPositive(context.resources.getString(R.string.base_live_i_know_ok)) { dialog, _ -> dialog.dismiss() }
                .show()

        }

        return isOk
    }

    /**
     * Returns true when fine location is already granted. Otherwise it starts an asynchronous
     * request for fine location and Bluetooth admin and returns false, so the caller opens nothing
     * now; a grant re-enters showBleDialogWithPermission, which runs both checks again.
     */
    private fun checkBluetoothPermission(): Boolean {
        val fineLocation = Manifest.permission.ACCESS_FINE_LOCATION
        val bluetoothPermission = Manifest.permission.BLUETOOTH_ADMIN
        if (ContextCompat.checkSelfPermission(context, fineLocation) == PackageManager.PERMISSION_GRANTED)
            return true
        // Drops an earlier request first, so repeated taps do not stack permission flows.
        LPRxUtils.dispose(permissionDisposable)
        permissionDisposable = Observable.just("")
            .compose(AppPermissions.newPermissions(context)
                .ensure(fineLocation, bluetoothPermission))
            .subscribe(Consumer {
                // A denied result does nothing.
                if (it) showBleDialogWithPermission()
            })
        return false
    }

    private fun initView() {
        val config = config ?: return
        if (config.bleConnectResId == -1
            || config.bleDisconnectResId == -1
            || config.bleSleepResId == -1
            || config.usbConnectResId == -1
            || config.usbDisconnectResId == -1
            || config.usbSleepResId == -1) return
        //初始化图标状态
        when(liveRoom.zxybvm.connectType){
            // The initial icon is the disconnected one whatever the current status; status events
            // replace it later. Other connect types keep the current image but still get the
            // listener.
            LPConstants.ZXYBConnectType.TYPE_BLE -> icon.setImageResource(config.bleDisconnectResId)
            LPConstants.ZXYBConnectType.TYPE_SERIALPORT, LPConstants.ZXYBConnectType.TYPE_USB -> icon.setImageResource(config.usbDisconnectResId)
            else -> {}
        }
        // Type and status are read at click time, so a switch between Bluetooth and wired takes
        // effect on the next tap.
        icon.setOnClickListener {
            if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_BLE) {// 蓝牙的执行逻辑
                when (liveRoom.zxybvm.connectStatus) {
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS-> {
                        CommonDialog(context, CommonDialog.ChoiceMode.Double_Blue)
                            .setMainDisplayText(context.resources.getString(R.string.base_live_ble_disconnect_by_hand))
                            .setPositive(context.resources.getString(R.string.base_confirm)) { dialog, _ ->
                                dialog?.dismiss()
                                // The icon switches to disconnected at once instead of waiting for
                                // a status event; config is read again because it may have been
                                // replaced since the listener was set.
                                liveRoom.zxybvm.closeZXYB()
                                this@WritingboardWrapper.config?.bleDisconnectResId?.let { icon.setImageResource(it) }
                            }
                            .setNegative(context.resources.getString(R.string.base_cancel)) { dialog, _ -> dialog?.dismiss() }
                            .show()
                    }
                    // A tap while connecting does nothing.
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_CONNECTING -> {
                    }
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SLEEP -> {
                        ToastCompat.showToast(context, context.getString(R.string.base_live_usb_awake_tips), Toast.LENGTH_SHORT)
                    }
                    else -> {
                        // Fail, unknown and any other status open the device list, but only after
                        // the availability and permission checks pass.
                        showBleDialogWithPermission()
                    }
                }
            } else {// 非蓝牙的执行逻辑
                when (liveRoom.zxybvm.connectStatus) {
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS -> {
                        CommonDialog(context, CommonDialog.ChoiceMode.Double_Blue)
                            .setMainDisplayText(context.resources.getString(R.string.base_live_usb_disconnect_by_hand))
                            .setPositive(context.resources.getString(R.string.base_confirm)) { dialog, _ ->
                                dialog?.dismiss()
                                liveRoom.zxybvm.closeZXYB()
                                this@WritingboardWrapper.config?.usbDisconnectResId?.let { icon.setImageResource(it) }
                            }
                            .setNegative(context.resources.getString(R.string.base_cancel)) { dialog, _ -> dialog?.dismiss() }
                            .show()
                    }
                    // A serial-port board is woken directly through setWorkState(true); a USB
                    // board only gets the toast, and other types get nothing.
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SLEEP -> {
                        if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_SERIALPORT){
                            liveRoom.zxybvm.setWorkState(true)
                        } else if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_USB) {
                            ToastCompat.showToast(context, context.getString(R.string.base_live_usb_awake_tips), Toast.LENGTH_SHORT)
                        }
                    }
                    // For wired types only the unknown status starts connectZXYB; fail and
                    // connecting fall into the empty branch.
                    LPConstants.ZXYBConnectStatus.CONNECT_STATUS_UNKOWN -> {
                        liveRoom.zxybvm.connectZXYB()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * 初始化智学优板SDK，并监听相关信息
     */
    private fun initZXYBSDK() {
        //监听ble扫描状态
        disposables.add(liveRoom.zxybvm.observableOfScanStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (it) deviceScanCallback?.onStartScan()
                else deviceScanCallback?.onStopScan()
            }))
        //监听扫描到的ble设备
        disposables.add(liveRoom.zxybvm.observableOfScanDevice
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Runs on the main thread after observeOn, then forwards the device unchanged.
                LPLogger.d("zxyb-ble", "onScanDevice name=" + it.b + ", address=" + it.a)
                deviceScanCallback?.onScanDevice(it)
            }))

        //监听连接智学优板状态(ble和usb)
        disposables.add(liveRoom.zxybvm.observableOfConnectStatus
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                LPLogger.d("zxyb-ble", "connectStatus=$it")
                // Events that arrive before a complete config is set are dropped entirely, so
                // connectStateCallback never sees those earlier states either.
                val config = config ?: return@Consumer
                if (config.bleConnectResId == -1
                    || config.bleDisconnectResId == -1
                    || config.bleSleepResId == -1
                    || config.usbConnectResId == -1
                    || config.usbDisconnectResId == -1
                    || config.usbSleepResId == -1) return@Consumer

                onConnectStatus(it)
                connectStateCallback?.onConnectState(it)
            }))
    }

    /**
     * Called only from the status consumer after it has checked config, which the non-null
     * assertions here rely on.
     */
    private fun onConnectStatus(status: LPConstants.ZXYBConnectStatus) {
        when (status) {
            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SUCCESS -> {
                (if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_BLE) config!!.bleConnectResId
                else config!!.usbConnectResId).let { icon.setImageResource(it) }
                ToastCompat.showToast(context, context.getString(R.string.base_live_writing_board_connect_success), Toast.LENGTH_SHORT)
            }
            // Only Bluetooth gets a dialog here, and its reconnect button opens the device list
            // directly, without the availability and permission checks that an icon tap runs.
            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_FAIL -> {//断开连接
                //当前是蓝牙连接的话，就显示弹窗提示
                if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_BLE) {
                    CommonDialog(context, CommonDialog.ChoiceMode.Double_Blue)
                        .setMainDisplayText(context.resources.getString(R.string.base_live_writing_board_lose_connection))
                        .setSubtitleDisplayText(context.resources.getString(R.string.base_live_writing_board_lose_connection_tips))
                        .setSubtitleTextColor(ContextCompat.getColor(context, R.color.base_live_bluetooth_disconnected_tips))
                        .setNegative(context.resources.getString(R.string.base_cancel)) { dialog, _ -> dialog.dismiss() }
                        .setPositive(context.resources.getString(R.string.base_live_reconnect)) { _, _ -> showBluetoothDevicesDialog() }
                        .show()
                }
            }
            // Picks the sleep icon by connect type and uses a long toast for the wake-up hint.
            LPConstants.ZXYBConnectStatus.CONNECT_STATUS_SLEEP -> {//进入休眠
                (if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_BLE) config!!.bleSleepResId
                else config!!.usbSleepResId).let { icon.setImageResource(it) }
                ToastCompat.showToast(context, context.getString(R.string.base_live_usb_awake_tips), Toast.LENGTH_LONG)//显示唤醒
            }
            else -> {
                (if (liveRoom.zxybvm.connectType == LPConstants.ZXYBConnectType.TYPE_BLE) config!!.bleDisconnectResId
                else config!!.usbDisconnectResId).let { icon.setImageResource(it) }//断开连接，显示断开图标
            }
        }
    }

    /**
     * If the dialog is already added, it receives the latest recent devices and refreshes in
     * place; otherwise it is shown under a fixed tag.
     */
    private fun showBluetoothDevicesDialog() {
        if (bleDialog.isAdded) {
            bleDialog.setData(liveRoom.zxybvm.recentBleDevices).refresh()
        } else {
            bleDialog.setData(liveRoom.zxybvm.recentBleDevices).show(context.supportFragmentManager, "BluetoothDeviceDialog")
        }
    }

    /**
     * Stops all stream events and any pending permission result; the host should call this when
     * its screen is destroyed.
     */
    fun onDestroy() {
        LPRxUtils.dispose(disposables)
        LPRxUtils.dispose(permissionDisposable)
    }

    @SuppressLint("MissingPermission")
    fun showBleDialogWithPermission() {
        // Because && short-circuits, no permission request starts while Bluetooth or GPS is off;
        // the user sees only the availability tip.
        if (checkBluetoothAvailable() && checkBluetoothPermission()) {
            showBluetoothDevicesDialog()
        }
    }

}
