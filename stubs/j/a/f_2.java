// Stands for RxJava 2's io.reactivex.Flowable under its shrunk name: compose = h, subscribe = W, doFinally = t.
package j.a;

import io.reactivex.Flowable;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Wraps any Publisher as a Flowable and hands each subscriber to it.
 */
public class f_2<T> extends Flowable<T> implements n.c.a_2<T> {

    private final Flowable<T> source;

    public f_2(Publisher<T> source) {
        this.source = Flowable.fromPublisher(source);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    public final <R> f_2<R> h(j_2<T, R> transformer) {
        n.c.a_2<R> result = transformer.b(this);
        return result instanceof f_2 ? (f_2<R>) result : new f_2<>(result);
    }

    public final void W(Subscriber<? super T> subscriber) {
        subscribe(subscriber);
    }

    public final f_2<T> t(j.a.d0.a_2 action) {
        return new f_2<>(doFinally(action));
    }
}
