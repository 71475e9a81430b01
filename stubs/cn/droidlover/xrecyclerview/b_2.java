// Stands for XRecyclerView's RecyclerItemCallback (not served): a list row's click handler (onItemClick = a).
package cn.droidlover.xrecyclerview;

public abstract class b_2<T, VH> {

    public void a(int position, T model, int tag, VH holder) {
    }
}
