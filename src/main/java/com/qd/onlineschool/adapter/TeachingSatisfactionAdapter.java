/*
 * Lists the questions of a satisfaction form. Each row shows a numbered title and a nested list of
 * its Options, drawn by a fresh TeachingSatisfactionItemAdapter built with the question's Type.
 * Type 188 or 189 also gets a text box. Answers are written back into the bound beans, item.edit
 * here and option fields in the nested adapter, and every change passes a new PayEvent to
 * a_2.a().b.
 */
package com.qd.onlineschool.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.d.a_2;
import cn.droidlover.xdroidmvp.f.c;

import com.qd.onlineschool.R;
import com.qd.onlineschool.event.PayEvent;
import com.qd.onlineschool.model.TeachingSatisfactionBean;

public class TeachingSatisfactionAdapter extends b_2<TeachingSatisfactionBean.Questions, TeachingSatisfactionAdapter.ViewHolder> {

    /**
     * Replaced on every bind, so it refers only to the nested adapter of the row bound last.
     */
    TeachingSatisfactionItemAdapter itemAdapter;

    public TeachingSatisfactionAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder i(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TeachingSatisfactionBean.Questions item = b.get(position);

        holder.recycler.setLayoutManager(new LinearLayoutManager(a));

        // Numbering is one-based: position 0 shows "1. " followed by QuestionName.
        holder.tv_title.setText((position + 1) + ". " + item.QuestionName);

        // A recycled holder still carries the watcher of its previous question. Removing it first
        // keeps the setText below, and any later typing, from writing into that other question's
        // edit.
        if (holder.watcher != null) {
            holder.et_suggest.removeTextChangedListener(holder.watcher);
            holder.watcher = null;
        }

        if (item.Type == 189 || item.Type == 188) {
            holder.et_suggest.setVisibility(View.VISIBLE);
            holder.et_suggest.setText(item.edit);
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
            // Added after setText, so loading item.edit into the box does not fire a change or a
            // PayEvent on its own.
            holder.et_suggest.addTextChangedListener(holder.watcher);
        } else {
            holder.et_suggest.setVisibility(View.GONE);
        }


        // A new nested adapter per bind starts with no remembered selection and rebuilds it from
        // each option's isSelect.
        itemAdapter = new TeachingSatisfactionItemAdapter(a, item.Type);
        holder.recycler.setAdapter(itemAdapter);
        itemAdapter.setData(item.Options);

    }


    @Override
    public int h() {
        return R.layout.item_teaching_satisfaction;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView tv_title;

        @BindView
        RecyclerView recycler;

        @BindView
        EditText et_suggest;
        TextWatcher watcher;

        public ViewHolder(View itemview) {
            super(itemview);
            c.b(this, itemview);
        }
    }
}
