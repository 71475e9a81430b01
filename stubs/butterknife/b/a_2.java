// Stands for ButterKnife's butterknife.internal.Utils under its shrunk name.
package butterknife.b;

import android.view.View;

import butterknife.internal.Utils;

public final class a_2 {

    private a_2() {
    }

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    public static <T> T d(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
