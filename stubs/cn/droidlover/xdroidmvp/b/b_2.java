// Stands for XDroidMvp's SimpleRecAdapter (not served): rows of one layout (getLayoutId = h, newViewHolder = i).
package cn.droidlover.xdroidmvp.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class b_2<T, VH extends RecyclerView.ViewHolder> extends a_2<T, VH> {

    public b_2(Context context) {
        super(context);
    }

    public abstract int h();

    public abstract VH i(View view);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return i(LayoutInflater.from(parent.getContext()).inflate(h(), parent, false));
    }
}
