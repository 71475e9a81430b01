// Stands for RxJava 3's io.reactivex.rxjava3.core.Observable under its shrunk name, as the code uses it: a view's clicks (throttleFirst = e, subscribe = b).
package j.a.j0.b;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import k.t;

public class a_2 extends Observable<t> {

    private final ObservableSource<t> source;

    public a_2(ObservableSource<t> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super t> observer) {
        source.subscribe(observer);
    }

    public final a_2 e(long windowDuration, TimeUnit unit) {
        return new a_2(throttleFirst(windowDuration, unit));
    }

    public final Disposable b(Consumer<? super t> onNext) {
        return subscribe(onNext);
    }
}
