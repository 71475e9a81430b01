/*
 * A bottom-anchored dialog where the user types a chat message of up to 400 characters, sends it,
 * or switches to sending an emoji or a picture, and each action is reported through a
 * MessageSendCallBack. That callback is lateinit, so setMessageCallBack must run before the dialog
 * is shown. The draft lives in messageText: setMessage seeds it, onPause captures it, onResume
 * writes it back into the EditText, and onDetach hands it to onMessageEdited. Quick-reply phrases
 * come from setQuickReplyList and from use counts kept in shared preferences. combineListAndMap
 * reconciles the two sources, updateChatQuickReplyArea shows the phrases sorted by count, and
 * onDestroy writes the counts back.
 */
package com.baijiayun.groupclassui.chat

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.baijiayun.groupclassui.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.utils.BaseUIUtils
import com.baijiayun.liveuibase.utils.DisplayUtils

class MessageSendFragment : BaseDialogFragment() {
    /**
     * One limit drives three things: the input filter, the hint text and the over-limit toast.
     */
    private val MAX_MESSAGE_LENGTH = 400
    private lateinit var callBack: MessageSendCallBack
    private var messageText: String = ""
    /**
     * Tracks whether the field currently holds any text; only afterTextChanged updates it.
     */
    private var haveTextToSend = false
    /**
     * Maps each quick-reply phrase to how many times it was tapped; after combineListAndMap its
     * keys are exactly the phrases in chatQuickReplyList.
     */
    private var chatQuickReplyMap: MutableMap<String, Int>? = null
    private var chatQuickReplyList: MutableList<String>? = null

    /**
     * Caps the field's total length at mMax UTF-16 chars, whether text is typed, pasted or set
     * with setText.
     */
    inner class LengthFilter(val mMax: Int) : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int,
                            dend: Int): CharSequence? {
            // Room left once the replaced range is removed. Example: dest has 398 chars and
            // nothing is selected, so keep is 2; pasting "hello" is then trimmed to "he". With
            // dest at 400, keep is 0, so the input is rejected and a toast is shown.
            var keep = mMax - (dest.length - (dend - dstart))
            if (keep <= 0) {
                showToast(context?.getString(R.string.chat_input_text_beyond_tips, MAX_MESSAGE_LENGTH))
                return ""
            } else if (keep < (end - start)) {
                // Do not cut a surrogate pair in half.
                var offset = if (Character.isHighSurrogate(source[start + keep - 1])) -1 else 0
                // If the last kept char is a high surrogate, keep shrinks by one, so an emoji at
                // the cut point is dropped whole.
                keep += offset
                return source.subSequence(start, start + keep)
            }
            // Null tells the framework to accept the source unchanged.
            return null
        }

        fun getMax() = mMax
    }

    /**
     * Each key in this preferences file is a phrase and each value is its int use count.
     */
    private val QUICK_REPLY_FILE_NAME = "group_class_quick_reply"

    override fun getLayoutId() = R.layout.bjy_group_layout_message_send_fragment
    override fun init(savedInstanceState: Bundle?, bundle: Bundle?) {
        hideTitleBar()
        contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).hint = context?.getString(R.string.chat_enter_editText_hint, MAX_MESSAGE_LENGTH)
        // Shows the keyboard after a 100 ms delay, bailing out if the fragment lost its activity
        // in the meantime.
        contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).postDelayed({
            activity ?: return@postDelayed
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(contentView.findViewById(R.id.bjy_group_chat_editText), InputMethodManager.SHOW_IMPLICIT)
        }, 100)
        contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).setOnClickListener {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Only asks for the keyboard when the input method manager reports it is not active.
            val isOpen = imm.isActive
            if (!isOpen)
                imm.showSoftInput(contentView.findViewById(R.id.bjy_group_chat_editText), InputMethodManager.SHOW_IMPLICIT)
        }
        // The IME send action sends non-empty text, clears the field and hides the keyboard, but
        // unlike the send button it leaves the dialog open. Returning false lets default handling
        // continue.
        contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    messageText = contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).text.toString()
                    if (!TextUtils.isEmpty(messageText)) {
                        callBack.onSendMessage(messageText)
                        contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).text.clear()
                        BaseUIUtils.hideSoftInput(contentView.findViewById<EditText>(R.id.bjy_group_chat_editText), context)
                    }
                }
            }
            false
        }
        contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).addTextChangedListener(object : TextWatcher {
            // With text, the send button shows ic_chat_send with no padding. Empty, it shows the
            // selector with 2dp padding, and a tap then sends a picture instead.
            override fun afterTextChanged(s: Editable?) {
                s ?: return
                if (s.isNotEmpty()) {
                    haveTextToSend = true
                    contentView.findViewById<AppCompatImageView>(R.id.bjy_group_text_send_iv).setImageResource(R.drawable.ic_chat_send)
                    contentView.findViewById<AppCompatImageView>(R.id.bjy_group_text_send_iv).setPadding(0, 0, 0, 0)
                } else {
                    haveTextToSend = false
                    contentView.findViewById<AppCompatImageView>(R.id.bjy_group_text_send_iv).setImageResource(R.drawable.bg_chat_send_img_selector)
                    val padding = DisplayUtils.dip2px(context!!, 2f)
                    contentView.findViewById<AppCompatImageView>(R.id.bjy_group_text_send_iv).setPadding(padding, padding, padding, padding)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // The filter is installed before the draft is restored, so a restored draft longer than
        // 400 chars is trimmed too.
        contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).filters = arrayOf<InputFilter>(LengthFilter(MAX_MESSAGE_LENGTH))
        contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).editableText.clear()
        contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).setText(contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).editableText.append(messageText))
        contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).requestFocus()
        contentView.findViewById<AppCompatImageView>(R.id.bjy_group_dialog_message_emoji).setOnClickListener {
            callBack.onSendEmoji()
            BaseUIUtils.hideSoftInput(contentView.findViewById<EditText>(R.id.bjy_group_chat_editText), context)
            // dismissAllowingStateLoss lets the dialog close even after the host's state was
            // saved.
            dismissAllowingStateLoss()
        }
        // An empty field routes to onSendPicture and non-empty text is sent, and both paths close
        // the dialog.
        contentView.findViewById<AppCompatImageView>(R.id.bjy_group_text_send_iv).setOnClickListener {
            messageText = contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).text.toString()
            if (TextUtils.isEmpty(messageText))
                callBack.onSendPicture()
            else {
                callBack.onSendMessage(messageText)
                contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).text.clear()
                BaseUIUtils.hideSoftInput(contentView.findViewById<EditText>(R.id.bjy_group_chat_editText), context)
            }
            dismissAllowingStateLoss()
        }
        // Get Chat Quick Reply Data.
        val sharedPreference = context?.getSharedPreferences(QUICK_REPLY_FILE_NAME, Context.MODE_PRIVATE)
        if (sharedPreference != null) {
            // Values are read as Int counts, matching what onDestroy stores with putInt.
            chatQuickReplyMap = sharedPreference.all as MutableMap<String, Int>
        }
        // Stored counts are merged with any list passed to setQuickReplyList before the dialog was
        // shown.
        combineListAndMap()
        // Deal with UI.
        if (chatQuickReplyMap == null || chatQuickReplyMap!!.isEmpty()) {
            contentView.findViewById<HorizontalScrollView>(R.id.bjy_group_dialog_quick_reply_sclv).visibility = View.GONE
        } else {
            contentView.findViewById<HorizontalScrollView>(R.id.bjy_group_dialog_quick_reply_sclv).visibility = View.VISIBLE
            updateChatQuickReplyArea()
        }
    }

    /**
     * The file is cleared and then rewritten, so phrases dropped from the list also vanish from
     * storage. An empty map skips the save and leaves the old file as it was.
     */
    override fun onDestroy() {
        super.onDestroy()
        val sharedPreference: SharedPreferences? = context?.getSharedPreferences(QUICK_REPLY_FILE_NAME,
            Context.MODE_PRIVATE)
        // Save modified quick reply data to local.
        if (sharedPreference != null && chatQuickReplyMap != null && chatQuickReplyMap!!.isNotEmpty()) {
            val editor = sharedPreference.edit()
            editor.clear()
            for ((k, v) in chatQuickReplyMap!!) {
                editor.putInt(k, v)
            }
            editor.apply()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The draft is reported so the caller can seed it again later with setMessage.
        messageText = contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).text.toString()
        callBack.onMessageEdited(messageText)
    }

    override fun onPause() {
        super.onPause()
        messageText = contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).text.toString()
    }

    override fun onResume() {
        super.onResume()
        // Restores the draft with the cursor at its end, then rebuilds the strip so counts bumped
        // by taps reorder it.
        contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).editableText.clear()
        contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).setText(contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).editableText.append(messageText))
            contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).setSelection(messageText.length)
        updateChatQuickReplyArea()
    }

    fun setMessage(message: String) {
        messageText = message
    }

    /**
     * May run before or after init; either way the map is reconciled against the new list right
     * away.
     */
    fun setQuickReplyList(list: MutableList<String>) {
        chatQuickReplyList = list
        combineListAndMap()
    }

    /**
     * Example: stored {A:3, B:1} with list [B, C] gives {B:1, C:0}. C is added at 0, A is removed,
     * and B keeps its count.
     */
    private fun combineListAndMap() {
        if (chatQuickReplyMap == null)
            chatQuickReplyMap = LinkedHashMap()
        if (chatQuickReplyList == null)
            chatQuickReplyList = ArrayList()
        // Put new quick reply list to local map.
        for (item in chatQuickReplyList!!) {
            if (!chatQuickReplyMap!!.containsKey(item)) {
                chatQuickReplyMap!!.put(item, 0)
            }
        }
        // Remove nonexistent item in local map.
        val tmpList = ArrayList<String>()
        // Keys to remove are collected first, because removing them while iterating over keys
        // would throw ConcurrentModificationException.
        for (s in chatQuickReplyMap!!.keys) {
            if (!chatQuickReplyList!!.contains(s)) {
                tmpList.add(s)
            }
        }
        for (s in tmpList) {
            chatQuickReplyMap!!.remove(s)
        }
    }

    /**
     * Builds one clickable TextView per phrase in the quick-reply container; with no phrases it
     * does nothing.
     */
    private fun updateChatQuickReplyArea() {
        if (chatQuickReplyMap == null || chatQuickReplyMap!!.isEmpty())
            return
        // Trans HashMap to List.
        val infoList: MutableList<Map.Entry<String, Int>> = ArrayList()
        for (msg in chatQuickReplyMap!!.entries) {
            infoList.add(msg)
        }
        // Sort list by use count, most used first.
        infoList.sortWith { o1: Map.Entry<String, Int>, o2: Map.Entry<String,
                Int> -> o2.value.compareTo(o1.value) }
        // Update UI.
        contentView.findViewById<LinearLayout>(R.id.bjy_group_dialog_quick_reply_container).removeAllViews()
        for (entry in infoList) {
            // Show quick reply list.

            val textView = TextView(context)
            textView.setTextColor(Color.parseColor("#FF999999"))
            textView.text = entry.key
            textView.background = ContextCompat.getDrawable(context!!, R.drawable.bjy_group_bg_chat_quick_reply)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            // Margins and padding here are raw pixels, not dp.
            params.setMargins(20, 0, 20, 0)
            textView.setPadding(11, 4, 11, 4)
            textView.setOnClickListener {
                // Fill in EditText.
                contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).post {
                    contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).setText(textView.text)
                    contentView.findViewById<EditText>(R.id.bjy_group_chat_editText).setSelection(textView.text.length)
                }
                // Update chatQuickReplyMap
                chatQuickReplyMap!![textView.text as String] = chatQuickReplyMap!![textView.text as String]!! + 1
            }
            contentView.findViewById<LinearLayout>(R.id.bjy_group_dialog_quick_reply_container).addView(textView, params)
        }
    }

    /**
     * The dialog spans the full width, sits at the bottom and wraps its content's height.
     */
    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
        windowParams.windowAnimations = R.style.BJYGroupLiveBaseSendMsgDialogAnim
    }

    /**
     * Must be called before the dialog is shown, since the send, emoji, IME and onDetach paths all
     * use callBack.
     */
    fun setMessageCallBack(messageSendCallBack: MessageSendCallBack) {
        callBack = messageSendCallBack
    }

    /**
     * The host implements this to receive the edited draft, a sent text, and requests to send a
     * picture or an emoji.
     */
    interface MessageSendCallBack {
        fun onMessageEdited(message: String?)
        fun onSendMessage(message: String?)
        fun onSendPicture()
        fun onSendEmoji()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
