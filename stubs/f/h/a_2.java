// Stands for an unidentified library's start-up call (f.h.a_2.l(Application)); nothing else of it is used, so it does nothing.
package f.h;

import android.app.Application;

public final class a_2 {

    private a_2() {
    }

    public static void l(Application application) {
    }
}
