// Stands for RxJava 2's io.reactivex.functions.Action under its shrunk name.
package j.a.d0;

import io.reactivex.functions.Action;

public interface a_2 extends Action {
}
