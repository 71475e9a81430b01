/*
 * Renders the options of one satisfaction question and records the user's answer back into the
 * option beans. The viewType given at construction picks the mode. In mode 187, each option's
 * isSelect toggles on its own. In 186 and 188, a click moves a single choice through
 * selectedPosition and repaints every row. A suggestion EditText appears under a selected option
 * whose IsSuggestion is set, and it writes its text to that option's edit. Every answer change
 * passes a new PayEvent to a_2.a().b.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.d.a_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;
import com.qd.onlineschool.event.PayEvent;
import com.qd.onlineschool.model.TeachingSatisfactionBean;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import com.jakewharton.rxbinding4.view.RxView;

public class TeachingSatisfactionItemAdapter extends b_2<TeachingSatisfactionBean.Questions.Options, TeachingSatisfactionItemAdapter.ViewHolder> {

    private int viewType = 0;
    /**
     * -1 means no choice yet; a bound row whose isSelect is set becomes the choice.
     */
    private int selectedPosition = -1;
    public TeachingSatisfactionItemAdapter(Context context, int viewType1) {
        super(context);

        viewType = viewType1;
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TeachingSatisfactionBean.Questions.Options item = b.get(position);

        holder.tv_title.setText(item.Option);

        // For 186 and 188 the icon state is redrawn from selectedPosition, for 187 from
        // item.isSelect. Any type other than 186, 187 or 188 gets no click handler.
        if (viewType == 186) {
            // Example: options A, B and C bind in order with only B.isSelect true. B sets
            // selectedPosition to 1, so only B's icon is drawn selected.
            if (item.isSelect) {
                selectedPosition = position;
            }
            if (position == selectedPosition) {
                holder.iv_icon.setSelected(true);
            } else {
                holder.iv_icon.setSelected(false);
            }

            // Throttled to the first click per second. The lambda keeps this bind's holder, item
            // and position.
            RxView.clicks(holder.iv_icon).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
                onSingleSelect(holder, item, position, unit);
            });
        } else if (viewType == 187) {
            // In this mode the state lives only in item.isSelect. A toggle flips the icon and the
            // bean together and does not rebind other rows.
            holder.iv_icon.setSelected(item.isSelect);
            RxView.clicks(holder.iv_icon).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
                if (!holder.iv_icon.isSelected()) {
                    holder.iv_icon.setSelected(true);
                    item.isSelect = true;
                } else {
                    holder.iv_icon.setSelected(false);
                    item.isSelect = false;
                }
                a_2.a().b(new PayEvent());
            });

        } else if (viewType == 188) {
            if (item.isSelect) {
                selectedPosition = position;
            }
            if (position == selectedPosition) {
                holder.iv_icon.setSelected(true);
            } else {
                holder.iv_icon.setSelected(false);
            }

            RxView.clicks(holder.iv_icon).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
                onRadioSelect(holder, item, position, unit);
            });
        }
        // The old watcher must be removed first on a recycled row. Otherwise typing would keep
        // writing into the option this holder showed earlier.
        if (holder.watcher != null) {
            holder.et_suggest.removeTextChangedListener(holder.watcher);
            holder.watcher = null;
        }
        // This reads the icon state set in the mode branches above, which is why this block comes
        // after them. The suggestion box follows the selection drawn in this bind.
        if (item.IsSuggestion && holder.iv_icon.isSelected()) {
            holder.et_suggest.setVisibility(View.VISIBLE);

            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    item.edit = s.toString();
                    a_2.a().b(new PayEvent());

                }
            };
            holder.et_suggest.addTextChangedListener(holder.watcher);


        } else {
            holder.et_suggest.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the tapped option is already selected, so tapping a choice again cannot
     * clear it. Otherwise the previous choice's bean is cleared, this one is set, and
     * notifyDataSetChanged rebinds every row. Example: with B chosen (selectedPosition 1), tapping
     * C clears B.isSelect, sets C.isSelect and moves selectedPosition to 2. Rebinding then selects
     * only C.
     */
    private void onSingleSelect(ViewHolder holder, TeachingSatisfactionBean.Questions.Options item, int position, Unit unit) throws Throwable {
        if (!holder.iv_icon.isSelected()) {
            if (selectedPosition != -1) {
                b.get(selectedPosition).isSelect = false;
            }
            item.isSelect = true;
            selectedPosition = position;
            notifyDataSetChanged();
            a_2.a().b(new PayEvent());
        }

    }

    /**
     * Same steps as onSingleSelect, used for type 188. The very first choice skips the clearing
     * step because selectedPosition is still -1.
     */
    private void onRadioSelect(ViewHolder holder, TeachingSatisfactionBean.Questions.Options item, int position, Unit unit) throws Throwable {
        if (!holder.iv_icon.isSelected()) {
            if (selectedPosition != -1) {
                b.get(selectedPosition).isSelect = false;
            }
            item.isSelect = true;
            selectedPosition = position;
            notifyDataSetChanged();
            a_2.a().b(new PayEvent());
        }
    }

    @Override
    public int h() {
        return R.layout.item_teaching_satisfaction_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView tv_title;

        @BindView
        ImageView iv_icon;

        @BindView
        EditText et_suggest;

        TextWatcher watcher;

        public ViewHolder(View itemview) {
            super(itemview);
            c.b(this, itemview);

        }
    }
}
