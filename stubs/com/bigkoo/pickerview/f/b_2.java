// Stand-in for Android-PickerView's OptionsPickerView (scrambled name): lists the options level by level; tapping the last level confirms.
package com.bigkoo.pickerview.f;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.bigkoo.pickerview.d.e_2;

import java.util.List;

public class b_2<T> {
    private final Context context;
    private final e_2 listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public b_2(Context context, e_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    public void z(List<T> options1) {
        B(options1, null, null);
    }

    public void A(List<T> options1, List<List<T>> options2) {
        B(options1, options2, null);
    }

    public void B(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    /**
     * The library shows all levels as linked wheels in one view; here each level opens its own
     * list dialog after a tap in the level above, and cancelling any of them reports nothing.
     */
    public void u() {
        showLevel(options1, new LevelPicked() {
            @Override
            public void picked(final int index1) {
                List<T> level2 = childrenOf(options2, index1);
                if (level2 == null) {
                    // The View argument is null in this stub, whereas the library passes the
                    // clicked submit button.
                    listener.a(index1, 0, 0, null);
                    return;
                }
                showLevel(level2, new LevelPicked() {
                    @Override
                    public void picked(final int index2) {
                        List<T> level3 = childrenOf(childrenOf(options3, index1), index2);
                        if (level3 == null) {
                            listener.a(index1, index2, 0, null);
                            return;
                        }
                        showLevel(level3, new LevelPicked() {
                            @Override
                            public void picked(int index3) {
                                listener.a(index1, index2, index3, null);
                            }
                        });
                    }
                });
            }
        });
    }

    private interface LevelPicked {
        void picked(int index);
    }

    /**
     * The list under the given index, or null when there is no non-empty one.
     */
    private static <E> E childrenOf(List<E> lists, int index) {
        if (lists == null || index >= lists.size()) {
            return null;
        }
        E children = lists.get(index);
        return children instanceof List && ((List<?>) children).isEmpty() ? null : children;
    }

    private void showLevel(List<T> items, final LevelPicked picked) {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            T item = items.get(i);
            labels[i] = item instanceof i.c.b.a_2 ? ((i.c.b.a_2) item).getPickerViewText() : String.valueOf(item);
        }
        new AlertDialog.Builder(context)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        picked.picked(which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
