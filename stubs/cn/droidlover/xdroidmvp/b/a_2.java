// Stands for XDroidMvp's RecyclerAdapter (not served): a RecyclerView adapter over a list, with a row click handler.
package cn.droidlover.xdroidmvp.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class a_2<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** context */
    protected Context a;
    /** data */
    protected List<T> b = new ArrayList<>();

    private b_2<T, VH> recItemClick;

    public a_2(Context context) {
        this.a = context;
    }

    /** Replaces the rows; null leaves none. */
    public void setData(List<T> data) {
        b.clear();
        if (data != null) {
            b.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            b.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** setData(T[]) */
    public void f(T[] data) {
        setData(data == null ? null : Arrays.asList(data));
    }

    /** setRecItemClick */
    public void g(b_2<T, VH> recItemClick) {
        this.recItemClick = recItemClick;
    }

    /** getRecItemClick */
    public b_2<T, VH> d() {
        return recItemClick;
    }

    /** getColor */
    public int a(int resId) {
        return ContextCompat.getColor(a, resId);
    }

    /** getDrawable */
    public Drawable b(int resId) {
        return ContextCompat.getDrawable(a, resId);
    }

    /** getString */
    public String e(int resId) {
        return a.getString(resId);
    }

    @Override
    public int getItemCount() {
        return b.size();
    }
}
