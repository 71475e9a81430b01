// Stands for RxJava 2's io.reactivex.FlowableTransformer under its shrunk name (apply = b).
package j.a;

public interface j_2<T, R> {

    n.c.a_2<R> b(f_2<T> upstream);
}
